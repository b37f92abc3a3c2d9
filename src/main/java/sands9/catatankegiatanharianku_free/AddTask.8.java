package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Screen for building a temporary task list kept in SharedPreferences under keys of the form
 * "Temporary List Item <field>" plus the item index 0..totalItemInList-1, with the count under
 * "Total Temporary List Item".
 */
public class AddTask extends Activity {

    SharedPreferences sharedpreferences;

    LinearLayout llInputTime_puali;
    RelativeLayout.LayoutParams llInputTime_puali_params, llInputTime_puali_0_params;
    LinearLayout llInputDuration_puali;
    RelativeLayout.LayoutParams llInputDuration_puali_params, llInputDuration_puali_0_params;

    /**
     * Next free item index; a new item is written under this suffix and then the count is raised,
     * so indices stay dense from 0.
     */
    int totalItemInList = 0;

    AlertDialog alertDialog;

    TextView tvUnitPicked_puali;

    EditText etInputUnitTask_puali;

    //dialog_time
    TextView tvInputTimeStart_puali;
    TextView tvInputTimeEnd_puali;

    //dialog
    TextView tvTime_puali;
    /**
     * True while the dialog is in start/end time mode, false in duration mode; saved with each
     * item so the list knows whether its start time applies.
     */
    boolean bInputTimeOrDuration_puali = true;

    //dialog_duration
    TextView etInputPeriodHour_puali;
    TextView etInputPeriodMinute_puali;


    //dialog_unit
    int iAscending = 1;

    /**
     * Rebuilds the whole list view from SharedPreferences, ordered by start time, with a thin
     * divider between rows and a thicker one after the last row.
     */
    private void createList() {

        //sort -------------------------------------------
        int[] position = new int[totalItemInList];
        int[] hour = new int[totalItemInList];
        int[] minute = new int[totalItemInList];
        for (int i = 0; i < totalItemInList; ++i) {

            // "24:00" marks an item with no start time; as it is past every real time of day, such
            // items sort after timed ones.
            hour[i] = getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + i, "24:00"))[0];
            minute[i] = getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + i, "24:00"))[1];
            position[i] = i;

        }
        // position_sorted[k] is the stored index of the k-th row to show, so rows are drawn in
        // time order while clicks and reads still use the stored index.
        int[] position_sorted = sortTime(totalItemInList, position, hour, minute);
        //^sort---------------------------------------------------
        //TEMPEL LIST------------------------------------------------------------

        LinearLayout LL_A = findViewById(R.id.llListMain_AT);
        (LL_A).removeAllViews();

        // Generated ids start at 59999 and go up by one per row, so each time view has its own id
        // for the RIGHT_OF rule below.
        int i = 59999;
        RelativeLayout rl[] = new RelativeLayout[totalItemInList];

        for (int ix = 0; ix < (totalItemInList); ++ix) {

            // Stored index of this row; it is final so the click listener edits the right stored
            // item rather than the display position.
            final int p = position_sorted[ix];

            // Divider before every row except the first; with the one added after each row, middle
            // rows get two dividers of 2 px each.
            if (ix > 0) {

                LinearLayout line = new LinearLayout(this);
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                line.setBackgroundColor(Color.BLACK);
                (LL_A).addView(line);
            }

            rl[ix] = new RelativeLayout(this);
            LinearLayout.LayoutParams rlParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl[ix].setLayoutParams(rlParams);
            rl[ix].setPadding(0, 5, 0, 5);
            rl[ix].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //edit

                    popUpEditListItem(p);
                }
            });


            TextView tvTime = new TextView(this);
            tvTime.setId(i++);

            // The start time is shown only for items saved in time mode whose time is not the
            // "24:00" sentinel; other rows leave the column empty.
            if (sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration" + p, false)
                    && !sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + p, "24:00").equals("24:00")) {

                tvTime.setText(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + p, "24:00"));
            } else {

                tvTime.setText("");
            }
            setTextViewSize(tvTime);
            tvTime.setTypeface(null, Typeface.BOLD);
            tvTime.setTextColor(Color.parseColor("#880000"));
            tvTime.setPadding(0, 0, dpAnySize_to_int(5), 0);
            RelativeLayout.LayoutParams rlTime = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlTime.addRule(RelativeLayout.CENTER_VERTICAL);
            rlTime.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tvTime.setLayoutParams(rlTime);

            TextView tvTask = new TextView(this);

            // The fallback name uses the display position, not the stored index, so it can change
            // when the sort order changes.
            tvTask.setText(sharedpreferences.getString("Temporary List Item Nama" + p, "item " + (ix)));
            setTextViewSize(tvTask);
            tvTask.setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams rlTask = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rlTask.addRule(RelativeLayout.CENTER_VERTICAL);
            rlTask.addRule(RelativeLayout.RIGHT_OF, tvTime.getId());
            tvTask.setLayoutParams(rlTask);


            rl[ix].addView(tvTime);
            rl[ix].addView(tvTask);
            (LL_A).addView(rl[ix]);

            // The last row gets a 4 px divider and every other row a 2 px one.
            if (ix == totalItemInList - 1) {

                LinearLayout line = new LinearLayout(this);
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
                line.setBackgroundColor(Color.BLACK);
                (LL_A).addView(line);
            } else {

                LinearLayout line = new LinearLayout(this);
                line.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                line.setBackgroundColor(Color.BLACK);
                (LL_A).addView(line);
            }
        }
    }

    private void menuCatatan(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.inflate(R.menu.menu_catatan);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                // The menu item is matched by its visible title, so changing that title text in
                // the menu resource stops this branch from running.
                if (item.getTitle().toString().equals("Tambah baru")) {

                    popUpAddListItem();
                }

                return true;
            }
        });

        popup.show(); //showing popup menu
    }

    /**
     * Opens the dialog for a new item; on OK it appends the item at index totalItemInList,
     * commits, and redraws the list.
     */
    private void popUpAddListItem() {

        // create an alert builder
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.pop_up_add_list_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(viewInflated);

        // Each new dialog starts in time mode, whatever mode the previous dialog ended in.
        bInputTimeOrDuration_puali = true;

        TextView tvAdditionalList = viewInflated.findViewById(R.id.tvAdditionalList_puali);
        setTextViewSize25(tvAdditionalList);

        //name
        //-----------------------------------------------------------------------------------------
        TextView tvNameSpace = viewInflated.findViewById(R.id.tvNameSpace_puali);
        setTextViewSize(tvNameSpace);

        TextView tvName = viewInflated.findViewById(R.id.tvName_puali);
        setTextViewSize(tvName);

        final EditText etInputName = viewInflated.findViewById(R.id.etInputName_puali);
        setTextViewSize(etInputName);
        //-----------------------------------------------------------------------------------------

        //time
        //-----------------------------------------------------------------------------------------
        tvTime_puali = viewInflated.findViewById(R.id.tvTime_puali);
        setTextViewSize(tvTime_puali);

        tvInputTimeStart_puali = viewInflated.findViewById(R.id.tvInputTimeStart_puali);
        setTextViewSize(tvInputTimeStart_puali);
        tvInputTimeStart_puali.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                showTimeDialog1_puali();
            }
        });

        TextView tvDash = viewInflated.findViewById(R.id.tvDash_puali);
        setTextViewSize(tvDash);

        tvInputTimeEnd_puali = viewInflated.findViewById(R.id.tvInputTimeEnd_puali);
        setTextViewSize(tvInputTimeEnd_puali);
        tvInputTimeEnd_puali.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                //if 1 belum diisi
                if (tvInputTimeStart_puali.getText().toString().isEmpty()) {

                    Toast.makeText(AddTask.this, "Isi jam mulai", Toast.LENGTH_SHORT).show();
                } else {

                    showTimeDialog2_puali();
                }
            }
        });

        etInputPeriodHour_puali = viewInflated.findViewById(R.id.etInputPeriodHour_puali);
        setTextViewSize(etInputPeriodHour_puali);

        TextView tvJ = viewInflated.findViewById(R.id.tvJ_puali);
        setTextViewSize(tvJ);

        etInputPeriodMinute_puali = viewInflated.findViewById(R.id.etInputPeriodMinute_puali);
        setTextViewSize(etInputPeriodMinute_puali);

        TextView tvM = viewInflated.findViewById(R.id.tvM_puali);
        setTextViewSize(tvM);


        tvTime_puali = viewInflated.findViewById(R.id.tvTime_puali);
        setTextViewSize(tvTime_puali);

        TextView tvTimeSpace = viewInflated.findViewById(R.id.tvTimeSpace_puali);
        setTextViewSize(tvTimeSpace);

        ImageView ivMoreTimeOption = viewInflated.findViewById(R.id.ivMoreTimeOption_puali);
        ivMoreTimeOption.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                menuJamDurasi_puali(v);
            }
        });

        llInputTime_puali = viewInflated.findViewById(R.id.llInputTime_puali);

        // Zero-size params hide a block while it stays in the layout; switching modes swaps
        // between these and the full params.
        llInputTime_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputTime_puali_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llInputTime_puali_params.setMargins(0, 0, dpAnySize_to_int(5), 0);
        llInputTime_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputTime_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace.getId());
        llInputTime_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption.getId());
        llInputTime_puali.setLayoutParams(llInputTime_puali_params);

        llInputDuration_puali = viewInflated.findViewById(R.id.llInputDuration_puali);

        llInputDuration_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputDuration_puali_params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llInputDuration_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputDuration_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace.getId());
        llInputDuration_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption.getId());
        // The duration block starts hidden to match time mode being the default.
        llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);
        //-----------------------------------------------------------------------------------------

        //unit
        //-----------------------------------------------------------------------------------------
        TextView tvUnitSpace = viewInflated.findViewById(R.id.tvUnitSpace_puali);
        setTextViewSize(tvUnitSpace);

        TextView tvUnit = viewInflated.findViewById(R.id.tvUnit_puali);
        setTextViewSize(tvUnit);

        TextView tvUnit1Option_Space = viewInflated.findViewById(R.id.tvUnit1Option_Space_puali);
        setTextViewSize(tvUnit1Option_Space);

        etInputUnitTask_puali = viewInflated.findViewById(R.id.etInputUnitTask_puali);
        setTextViewSize(etInputUnitTask_puali);
        // The unit amount stays disabled until a unit is chosen; cancelling the unit disables it
        // again.
        etInputUnitTask_puali.setEnabled(false);


        tvUnitPicked_puali = viewInflated.findViewById(R.id.tvUnitPicked_puali);
        setTextViewSize(tvUnitPicked_puali);
        // Three spaces mean no unit is picked; OK checks for this exact text.
        tvUnitPicked_puali.setText("   ");

        final RelativeLayout rlInputUnit2 = viewInflated.findViewById(R.id.rlInputUnit2_puali);
        rlInputUnit2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // The unit picker gets the list sorted in the order set by iAscending.
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }

        });

        ImageView ivCancelUnit = viewInflated.findViewById(R.id.ivCancelUnit_puali);
        ivCancelUnit.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                etInputUnitTask_puali.setEnabled(false);
                etInputUnitTask_puali.setText("");
                tvUnitPicked_puali.setText("   ");
            }
        });

        //-----------------------------------------------------------------------------------------

        //button
        //-----------------------------------------------------------------------------------------
        Button btCancel = viewInflated.findViewById(R.id.btCancel_puali);
        setTextViewSize(btCancel);
        btCancel.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });

        Button btOk = viewInflated.findViewById(R.id.btOk_puali);
        setTextViewSize(btOk);
        btOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String sName = etInputName.getText().toString();

                // An empty name rejects the whole item, and nothing is written.
                if (!sName.isEmpty()) {

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("Temporary List Item Nama" + totalItemInList, sName);

                    editor.putBoolean("Temporary List Item bInputTimeOrDuration" + totalItemInList, bInputTimeOrDuration_puali);


                    //-----------------
                    editor.putString("Temporary List Item Waktu Mulai Kegiatan" + totalItemInList, tvInputTimeStart_puali.getText().toString());

                    // The start time written just above is replaced with "24:00" when it is blank
                    // or the item is in duration mode, so sorting and display treat it as untimed.
                    if (tvInputTimeStart_puali.getText().toString().isEmpty() || !bInputTimeOrDuration_puali) {

                        editor.putString("Temporary List Item Waktu Mulai Kegiatan" + totalItemInList, "24:00");
                    }

                    // End time and both duration fields are stored as raw text whatever the mode;
                    // only the stored mode flag tells which ones apply.
                    editor.putString("Temporary List Item Waktu Selesai Kegiatan" + totalItemInList, tvInputTimeEnd_puali.getText().toString());
                    //-----------------

                    //-----------------
                    editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + totalItemInList, etInputPeriodHour_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + totalItemInList, etInputPeriodMinute_puali.getText().toString());
                    //-----------------

                    //-----------------
                    if (!etInputUnitTask_puali.getText().toString().isEmpty()) {

                        // Only a positive amount is kept; zero or negative amounts are stored as
                        // an empty string. Text that does not parse as a number throws here.
                        if (Double.valueOf(etInputUnitTask_puali.getText().toString()) > 0) {

                            editor.putString("Temporary List Item Input Satuan Kegiatan" + totalItemInList, etInputUnitTask_puali.getText().toString());
                        } else {

                            editor.putString("Temporary List Item Input Satuan Kegiatan" + totalItemInList, "");
                        }
                    } else {

                        editor.putString("Temporary List Item Input Satuan Kegiatan" + totalItemInList, "");
                    }

                    // The unit name is stored only when something other than the "   " placeholder
                    // is shown.
                    if (!tvUnitPicked_puali.getText().toString().isEmpty() && !tvUnitPicked_puali.getText().toString().equals("   ")) {

                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + totalItemInList, tvUnitPicked_puali.getText().toString());
                    } else {

                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + totalItemInList, "");
                    }
                    //-----------------
                    totalItemInList += 1;
                    editor.putInt("Total Temporary List Item", totalItemInList);
                    editor.commit();

                    createList();

                    //tutup
                    alertDialog.dismiss();
                } else {

                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });

        //warna background button
        if (sharedpreferences.contains("Colour")) {

            btCancel.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        } else {

            btCancel.setBackgroundColor(Color.parseColor("#00574B"));
            btOk.setBackgroundColor(Color.parseColor("#00574B"));
        }
        //-----------------------------------------------------------------------------------------

        // show alert dialog
        alertDialog = builder.create();
        alertDialog.show();
    }

}
