package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

/**
 * Edits a persisted list of items: it stores each item's fields under prefs keys ending with the
 * item's index, and keeps the count under "Total Temporary List Item".
 */
public class DetailTask extends Activity {

    /**
     * Number of stored items. Item indices run from 0 to totalItemInList - 1, and the next added
     * item takes index totalItemInList.
     */
    int totalItemInList = 0;

    TextView tvTime_puali, tvInputTimeStart_puali, tvInputTimeEnd_puali, etInputPeriodHour_puali, etInputPeriodMinute_puali;
    /**
     * True while the dialog takes a start/end time, false while it takes a duration. It decides
     * whether the start time is saved and shown.
     */
    boolean bInputTimeOrDuration_puali = true;
    int iAscending = 1;

    RelativeLayout.LayoutParams llInputTime_puali_params;
    RelativeLayout.LayoutParams llInputTime_puali_0_params;
    RelativeLayout.LayoutParams llInputDuration_puali_params;
    RelativeLayout.LayoutParams llInputDuration_puali_0_params;
    LinearLayout llInputTime_puali;
    LinearLayout llInputDuration_puali;

    EditText etInputUnitTask_puali;
    TextView tvUnitPicked_puali;

    SharedPreferences sharedpreferences;
    /**
     * Only the value 1 makes list rows and checkboxes clickable and lets the popup menu open. Any
     * other value leaves the list read-only.
     */
    int i_edit = 0;
    /**
     * Rebuilds every row from prefs in start-time order. Rows are laid out in sorted order, but
     * prefs are still read and written by the stored index (item_index), so a row's place on
     * screen and its key suffix can differ.
     */
    private void createList() {
        // sorted by start time
        int[] eaa0_small_grade_index = new int[totalItemInList];
        int[] eba1_hour_grade = new int[totalItemInList];
        int[] eca1_minute_grade = new int[totalItemInList];

        for (int i = 0; i < totalItemInList; i++) {
            // A missing start time reads as "24:00", so items without a start time sort after
            // every real time of day.
            eba1_hour_grade[i] = (getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+i, "24:00")))[0];
            eca1_minute_grade[i] = (getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+i, "24:00")))[1];

            eaa0_small_grade_index[i] = i;
        }

        // The returned array maps display position to stored index. For example, start times
        // {"09:00","24:00","07:30"} give {2,0,1}.
        int[] sorted_element_index = sortTime(totalItemInList, eaa0_small_grade_index, eba1_hour_grade, eca1_minute_grade);

        LinearLayout ll = findViewById(R.id.llListMain_DT);
        // Clearing first lets a second call redraw the list without adding a copy of every row.
        ll.removeAllViews(); // if this is called to edit items in list

        // Views need ids so the RIGHT_OF and LEFT_OF rules can refer to them. Each row uses two
        // ids, so n items use 59999 up to 59999 + 2n - 1.
        int view_id = 59999;
        RelativeLayout[] rl = new RelativeLayout[totalItemInList];
        LinearLayout.LayoutParams rlp;

        CheckBox[] cb = new CheckBox[totalItemInList];
        RelativeLayout.LayoutParams cbp;

        TextView[] tv_start_time = new TextView[totalItemInList];
        RelativeLayout.LayoutParams tvp_start_time;

        TextView[] tv_main = new TextView[totalItemInList];
        RelativeLayout.LayoutParams tvp_main;

        LinearLayout.LayoutParams llp;
        // Holds one slot more than the item count, for a divider between rows plus one below the
        // last row.
        LinearLayout[] ll_divider = new LinearLayout[totalItemInList+1];

        // A single editor is shared by every checkbox listener made in this pass.
        SharedPreferences.Editor editor = sharedpreferences.edit();

        for (int i = 0; i < totalItemInList; i++) {
            // Final copies are needed because the anonymous listeners capture these values.
            final int item_index = sorted_element_index[i];
            final int final_i = i;
            // The divider above row 0 is skipped. Every later divider above a row is added here,
            // and then another divider is added at the end of each row, so rows after the first
            // get two dividers.
            if (i > 0) {
                ll_divider[i] = new LinearLayout(this); // Parent to child layout
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                ll_divider[i].setLayoutParams(llp);
                ll_divider[i].setBackgroundColor(Color.parseColor("#000000"));
                ll.addView(ll_divider[i]);
            }

            rl[i] = new RelativeLayout(this); // Parent to child layout
            rlp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rl[i].setLayoutParams(rlp);
            rl[i].setPadding(0, 5, 0, 5);
            // Rows are disabled when editing is off, so their click listener does not fire.
            if (i_edit != 1) {
                rl[i].setEnabled(false);
            }
            rl[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpEditListItem(item_index);
                }
            });

            tv_start_time[i] = new TextView(this);
            tv_start_time[i].setId(view_id++); // Tambah untuk nilai baru
            // The start time is shown only for items entered in time mode that have a real time.
            // "24:00" means no time is set and shows as blank.
            if (sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration"+item_index, false) &&
                    !sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+item_index,  "24:00").equals("24:00")) {
                tv_start_time[i].setText(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+item_index,  "24:00"));
            }
            else {
                tv_start_time[i].setText("");
            }
            setTextViewSize(tv_start_time[i]);
            tv_start_time[i].setTypeface(null, Typeface.BOLD); // Untuk text bold
            tv_start_time[i].setTextColor(Color.parseColor("#880000"));
            tv_start_time[i].setPadding(0, 0, dpAnySize_to_int(5), 0);

            tvp_start_time = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvp_start_time.addRule(RelativeLayout.CENTER_VERTICAL);
            tvp_start_time.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tv_start_time[i].setLayoutParams(tvp_start_time);

            cb[i] = new CheckBox(this); // Parent to child layout
            cb[i].setId(view_id++); // Tambah untuk nilai baru
            ColorStateList colorStateList = ColorStateList.valueOf(Color.parseColor("#000000"));
            cb[i].setButtonTintList(colorStateList);
            cbp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cbp.addRule(RelativeLayout.CENTER_VERTICAL);
            cbp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            cb[i].setLayoutParams(cbp);
            if (i_edit != 1) {
                cb[i].setEnabled(false);
            }

            // The checked state is read and written under the stored index, not the display
            // position. This keeps it tied to the item after re-sorting.
            cb[i].setChecked(sharedpreferences.getBoolean("Temporary List Item Checked" + item_index, false));
            cb[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (cb[final_i].isChecked())
                        editor.putBoolean("Temporary List Item Checked" + item_index, true);
                    else
                        editor.putBoolean("Temporary List Item Checked" + item_index, false);
                    // The write is committed at once, so the tick survives even if the activity
                    // ends without another save.
                    editor.commit(); // Commit the edits!
                }
            });

            tv_main[i] = new TextView(this);
            // If no name is stored, the fallback label uses the display position i, not the stored
            // index.
            tv_main[i].setText(sharedpreferences.getString("Temporary List Item Nama" + item_index, "item " + i));
            setTextViewSize(tv_main[i]);
            tv_main[i].setTextColor(Color.parseColor("#000000"));
            tvp_main = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvp_main.addRule(RelativeLayout.CENTER_VERTICAL);
            // The name fills the space between the start time on the left and the checkbox on the
            // right. This depends on both views having had their ids set before this point.
            tvp_main.addRule(RelativeLayout.RIGHT_OF, tv_start_time[i].getId());
            tvp_main.addRule(RelativeLayout.LEFT_OF, cb[i].getId());
            tv_main[i].setLayoutParams(tvp_main);

            rl[i].addView(tv_start_time[i]);
            rl[i].addView(cb[i]);
            rl[i].addView(tv_main[i]);
            ll.addView(rl[i]);

            // A thicker divider (4 px instead of 2) closes off the last row.
            if(i == totalItemInList-1) {
                ll_divider[i+1] = new LinearLayout(this); // Parent to child layout
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4);
                ll_divider[i+1].setLayoutParams(llp);
                ll_divider[i+1].setBackgroundColor(Color.parseColor("#000000"));
                ll.addView(ll_divider[i+1]);
            }
            else {
                ll_divider[i + 1] = new LinearLayout(this); // Parent to child layout
                llp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                ll_divider[i + 1].setLayoutParams(llp);
                ll_divider[i + 1].setBackgroundColor(Color.parseColor("#000000"));
                ll.addView(ll_divider[i + 1]);
            }
        }
    }

    /**
     * The popup menu opens only in edit mode. Menu items are matched by their title text, so
     * renaming "Tambah baru" in the menu resource would stop that item from working.
     */
    private void menuCatatan(View v)
    {
        PopupMenu popupMenu = new PopupMenu(DetailTask.this, v);

        popupMenu.inflate(R.menu.menu_catatan);

        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {

            @Override

            public boolean onMenuItemClick(MenuItem item) {

                String value = item.getTitle().toString();

                if (value.equals("Tambah baru")) {
                    popUpAddListItem();
                }

                return true;
            }
        });

        if (i_edit == 1) // if edit menu
            popupMenu.show();
    }

    /**
     * A field, not a local, because the button listeners made before create() must reach the
     * dialog that is built later.
     */
    AlertDialog alertDialog;
    /**
     * Shows the add-item dialog. Every new dialog starts in time mode with no unit picked.
     */
    private void popUpAddListItem() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.pop_up_add_list_item, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        alertDialogBuilder.setView(promptsView);

        // Resets to time mode, so a duration choice made in an earlier dialog does not carry over.
        bInputTimeOrDuration_puali = true;

        TextView tvAdditionalList_puali = (TextView) promptsView.findViewById(R.id.tvAdditionalList_puali);
        setTextViewSize25(tvAdditionalList_puali);

        TextView tvNameSpace_puali = (TextView) promptsView.findViewById(R.id.tvNameSpace_puali);
        setTextViewSize(tvNameSpace_puali);

        TextView tvName_puali = (TextView) promptsView.findViewById(R.id.tvName_puali);
        setTextViewSize(tvName_puali);

        EditText etInputName = (EditText) promptsView.findViewById(R.id.etInputName_puali);
        setTextViewSize(etInputName);

        tvInputTimeStart_puali = (TextView) promptsView.findViewById(R.id.tvInputTimeStart_puali);
        setTextViewSize(tvInputTimeStart_puali);
        tvInputTimeStart_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog1_puali();
            }
        });

        TextView tvDash_puali = (TextView) promptsView.findViewById(R.id.tvDash_puali);
        setTextViewSize(tvDash_puali);

        tvInputTimeEnd_puali = (TextView) promptsView.findViewById(R.id.tvInputTimeEnd_puali);
        setTextViewSize(tvInputTimeEnd_puali);
        tvInputTimeEnd_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end time can be picked only after a start time is set.
                if (tvInputTimeStart_puali.getText().toString().isEmpty())
                    Toast.makeText(DetailTask.this, "Isi jam mulai", Toast.LENGTH_SHORT).show();
                else
                    showTimeDialog2_puali();
            }
        });

        // These are declared as TextView but hold EditText inputs, which works because EditText
        // extends TextView.
        etInputPeriodHour_puali = (TextView) promptsView.findViewById(R.id.etInputPeriodHour_puali);
        setTextViewSize(etInputPeriodHour_puali);

        etInputPeriodMinute_puali = (TextView) promptsView.findViewById(R.id.etInputPeriodMinute_puali);
        setTextViewSize(etInputPeriodMinute_puali);

        tvTime_puali = (TextView) promptsView.findViewById(R.id.tvTime_puali);
        setTextViewSize(tvTime_puali);

        TextView tvTimeSpace_puali = (TextView) promptsView.findViewById(R.id.tvTimeSpace_puali);
        setTextViewSize(tvTimeSpace_puali);

        ImageView ivMoreTimeOption_puali = (ImageView) promptsView.findViewById(R.id.ivMoreTimeOption_puali);
        ivMoreTimeOption_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuJamDurasi_puali(v);
            }
        });

        llInputTime_puali = (LinearLayout) promptsView.findViewById(R.id.llInputTime_puali);
        // The two input blocks switch views by swapping between full layout params and zero-size
        // params. A block with 0x0 params takes no space.
        llInputTime_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputTime_puali_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        llInputTime_puali_params.setMargins(0, 0, dpAnySize_to_int(5),0);
        llInputTime_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputTime_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_puali.getId());
        llInputTime_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_puali.getId());
        llInputTime_puali.setLayoutParams(llInputTime_puali_params);

        llInputDuration_puali = (LinearLayout) promptsView.findViewById(R.id.llInputDuration_puali);
        llInputDuration_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputDuration_puali_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT
        );
        llInputDuration_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputDuration_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_puali.getId());
        llInputDuration_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_puali.getId());
        // The duration block starts at zero size, to match time mode.
        llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);

        TextView tvUnitSpace_puali = (TextView) promptsView.findViewById(R.id.tvUnitSpace_puali);
        setTextViewSize(tvUnitSpace_puali);

        TextView tvUnit_puali = (TextView) promptsView.findViewById(R.id.tvUnit_puali);
        setTextViewSize(tvUnit_puali);

        TextView tvUnit1Option_Space_puali = (TextView) promptsView.findViewById(R.id.tvUnit1Option_Space_puali);
        setTextViewSize(tvUnit1Option_Space_puali);

        etInputUnitTask_puali = (EditText) promptsView.findViewById(R.id.etInputUnitTask_puali);
        setTextViewSize(etInputUnitTask_puali);
        // The amount field stays disabled until a unit is picked. Cancelling the unit disables it
        // again.
        etInputUnitTask_puali.setEnabled(false);
        tvUnitPicked_puali = (TextView) promptsView.findViewById(R.id.tvUnitPicked_puali);
        setTextViewSize(tvUnitPicked_puali);
        // The three-space value is checked on save, so it must match the string used in the cancel
        // listener and in the OK handler.
        tvUnitPicked_puali.setText("   "); // three spaces mean no unit picked

        RelativeLayout rlInputUnit2_puali = (RelativeLayout) promptsView.findViewById(R.id.rlInputUnit2_puali);
        rlInputUnit2_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }
        });

        ImageView ivCancelUnit_puali = (ImageView) promptsView.findViewById(R.id.ivCancelUnit_puali);
        ivCancelUnit_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInputUnitTask_puali.setEnabled(false);
                etInputUnitTask_puali.setText("");
                tvUnitPicked_puali.setText("   ");
            }
        });

        Button btCancel_puali = (Button) promptsView.findViewById(R.id.btCancel_puali);
        setTextViewSize(btCancel_puali);
        btCancel_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Button btOk_puali = (Button) promptsView.findViewById(R.id.btOk_puali);
        setTextViewSize(btOk_puali);
        btOk_puali.setOnClickListener(
                new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        // Only the name is required. Saving with an empty name just shows a toast
                        // and keeps the dialog open.
                        String cat_name_puali = etInputName.getText().toString();

                        if (!cat_name_puali.isEmpty()) {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // The new item takes the next free index, equal to the current count.
                            int this_t_lst_item = totalItemInList;

                            editor.putString("Temporary List Item Nama" + this_t_lst_item, cat_name_puali);
                            editor.putBoolean("Temporary List Item bInputTimeOrDuration" + this_t_lst_item, bInputTimeOrDuration_puali);

                            editor.putString("Temporary List Item Waktu Mulai Kegiatan" + this_t_lst_item, tvInputTimeStart_puali.getText().toString());
                            // A start time is kept only if one was entered and time mode is on.
                            // Otherwise "24:00" is stored, which sorts last and shows as blank.
                            if (!(!tvInputTimeStart_puali.getText().toString().isEmpty() && bInputTimeOrDuration_puali))
                                editor.putString("Temporary List Item Waktu Mulai Kegiatan" + this_t_lst_item, "24:00");
                            editor.putString("Temporary List Item Waktu Selesai Kegiatan" + this_t_lst_item, tvInputTimeEnd_puali.getText().toString());

                            editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + this_t_lst_item, etInputPeriodHour_puali.getText().toString());
                            editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + this_t_lst_item, etInputPeriodMinute_puali.getText().toString());

                            // Only a positive number is stored as the amount. If the text does not
                            // parse as a number, Double.valueOf throws NumberFormatException
                            // before anything is committed.
                            if (           !etInputUnitTask_puali.getText().toString().isEmpty() &&
                                    Double.valueOf(etInputUnitTask_puali.getText().toString()) > 0.0      )
                                editor.putString("Temporary List Item Input Satuan Kegiatan" + this_t_lst_item, etInputUnitTask_puali.getText().toString());
                            else
                                editor.putString("Temporary List Item Input Satuan Kegiatan" + this_t_lst_item, "");

                            if (           tvUnitPicked_puali.getText().toString().isEmpty() ||
                                    tvUnitPicked_puali.getText().toString().equals("   ")  )
                                editor.putString("Temporary List Item Nama Satuan Kegiatan" + this_t_lst_item, "");
                            else
                                editor.putString("Temporary List Item Nama Satuan Kegiatan" + this_t_lst_item, tvUnitPicked_puali.getText().toString());

                            // The count goes up only after every key for the new index is written,
                            // and the new count is committed in the same batch.
                            totalItemInList++; // Tambahkan total list item
                            editor.putInt("Total Temporary List Item", totalItemInList); // Tambahkan total list item

                            editor.commit(); // Commit the edits!
                            // Redraws the list so the new item appears in its sorted place.
                            createList();
                            alertDialog.dismiss();
                        } else {
                            Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

        // Uses the stored theme colour when one exists. Color.parseColor throws if the stored
        // string is not a valid colour.
        if (sharedpreferences.contains("Colour")) {
            btCancel_puali.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puali.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        } else {
            btCancel_puali.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puali.setBackgroundColor(Color.parseColor("#00574B"));
        }

        // create alert dialog
        alertDialog = alertDialogBuilder.create();

        // show it
        alertDialog.show();
    }

}
