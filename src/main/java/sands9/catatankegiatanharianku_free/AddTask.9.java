package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import java.util.UUID;

public class AddTask extends Activity {

    LinearLayout llInputTime_AT, llInputDuration_AT;
    RelativeLayout.LayoutParams llInputTime_AT_params, llInputTime_AT_0_params, llInputDuration_AT_params, llInputDuration_AT_0_params;
    TextView tvTime_AT, tvInputTimeStart_AT, tvInputTimeEnd_AT;
    EditText etInputPeriodHour_AT, etInputPeriodMinute_AT,etInputUnitTask_puali;
    boolean bInputTimeOrDuration = true;
    TextView etInputPeriodHour_puali, etInputPeriodMinute_puali, tvInputTimeStart_puali;
    LinearLayout llInputTime_puali;
    AlertDialog alertDialog,alertDialog1;
    boolean bInputTimeOrDuration_puali = true;
    SharedPreferences sharedpreferences;
    LinearLayout llInputDuration_puali;
    RelativeLayout.LayoutParams llInputTime_puali_params, llInputTime_puali_0_params, llInputDuration_puali_params, llInputDuration_puali_0_params;
    TextView tvInputTimeEnd_puali, tvTime_puali,tvUnitPicked_puali;
    int iAscending = 1;
    int totalItemInList = 0;

    /**
     * Deletes the item at index i from the "Temporary List Item" keys in "mypref" by moving every
     * later item down one slot. All eight keys of an item move together. If one key is added to an
     * item, it must also be read, written and removed here, or its values stay at the old indices.
     * Expects 0 <= i < totalItemInList, and totalItemInList must match the stored count. A
     * negative array length throws if i is beyond the end.
     */
    private void deleteItemList(int i) {

        sharedpreferences = getSharedPreferences("mypref", 0);
        // Every array holds the items after index i, so its length is totalItemInList - (i+1).
        // With 5 items and i = 1 that is 3. Deleting the last item gives length 0 and the loops do
        // nothing.
        String sNama[] = new String[totalItemInList - (i+1)];
        Boolean bInputTimeOrDuration[] = new Boolean[totalItemInList - (i+1)];
        String sWaktuMulai[] = new String[totalItemInList - (i+1)];
        String sWaktuSelesai[] = new String[totalItemInList - (i+1)];
        String sDurasiJam[] = new String[totalItemInList - (i+1)];
        String sDurasiMenit[] = new String[totalItemInList - (i+1)];
        String sInputSatuanKegiatan[] = new String[totalItemInList - (i+1)];
        String sNamaSatuanKegiatan[] = new String[totalItemInList - (i+1)];
        // iCount starts at i and is incremented before each read, so reading begins at slot i+1.
        int iCount = i;

        // read every item after the removed one
        for(int iRetreiveQty = 0; iRetreiveQty < (totalItemInList - (i+1)); iRetreiveQty++) {
            iCount++;
            sNama[iRetreiveQty] = sharedpreferences.getString("Temporary List Item Nama"+(iCount), "");
            bInputTimeOrDuration[iRetreiveQty] = sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration"+(iCount), true);
            sWaktuMulai[iRetreiveQty] = sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+(iCount), "");
            sWaktuSelesai[iRetreiveQty] = sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan"+(iCount), "");
            sDurasiJam[iRetreiveQty] = sharedpreferences.getString("Temporary List Item Durasi Input Jam Kegiatan"+(iCount), "");
            sDurasiMenit[iRetreiveQty] = sharedpreferences.getString("Temporary List Item Durasi Input Menit Kegiatan"+(iCount), "");
            sInputSatuanKegiatan[iRetreiveQty] = sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan"+(iCount), "");
            sNamaSatuanKegiatan[iRetreiveQty] = sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan"+(iCount), "");
        }

        // write them back one index lower
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Reset to i so that writing begins at the removed slot, and each item lands one index
        // lower than the slot it was read from.
        iCount = i;
        for(int iRetreiveQty = 0; iRetreiveQty < (totalItemInList - (i+1)); iRetreiveQty++) {
            editor.putString("Temporary List Item Nama"+(iCount), sNama[iRetreiveQty]);
            editor.putBoolean("Temporary List Item bInputTimeOrDuration"+(iCount), bInputTimeOrDuration[iRetreiveQty]);
            editor.putString("Temporary List Item Waktu Mulai Kegiatan"+(iCount), sWaktuMulai[iRetreiveQty]);
            editor.putString("Temporary List Item Waktu Selesai Kegiatan"+(iCount), sWaktuSelesai[iRetreiveQty]);
            editor.putString("Temporary List Item Durasi Input Jam Kegiatan"+(iCount), sDurasiJam[iRetreiveQty]);
            editor.putString("Temporary List Item Durasi Input Menit Kegiatan"+(iCount), sDurasiMenit[iRetreiveQty]);
            editor.putString("Temporary List Item Input Satuan Kegiatan"+(iCount), sInputSatuanKegiatan[iRetreiveQty]);
            editor.putString("Temporary List Item Nama Satuan Kegiatan"+(iCount), sNamaSatuanKegiatan[iRetreiveQty]);
            iCount++;
        }


        // The shift above leaves the old last slot as a duplicate of its neighbour, so its keys
        // are dropped here. With 5 items and i = 1, items 2..4 move to 1..3 and slot 4 is removed.
        editor.remove("Temporary List Item Nama"+((totalItemInList - 1)));
        editor.remove("Temporary List Item bInputTimeOrDuration"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Waktu Mulai Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Waktu Selesai Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Durasi Input Jam Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Durasi Input Menit Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Input Satuan Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Nama Satuan Kegiatan"+((totalItemInList - 1)));

        // The count is lowered only after the removals, because they use the old count to find the
        // last slot.
        totalItemInList-=1;
        editor.putInt("Total Temporary List Item", totalItemInList);

        // commit() writes synchronously. Callers rebuild the list right after this, so the new
        // values must already be stored.
        editor.commit();
    }

    /**
     * Asks for confirmation before deleting the item at final_index. The dialog goes into
     * alertDialog1, so it can sit on top of the edit dialog held in alertDialog.
     */
    private void popUpDeleteListItem(final int final_index) {

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AddTask.this);

        dialogBuilder.setView(dialogView);

        RelativeLayout rl_ddt = (RelativeLayout) dialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams rl_ddt_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl_ddt_params.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rl_ddt_params.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_ddt.setLayoutParams(rl_ddt_params);
        rl_ddt.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));



        TextView tv_ddt = (TextView) dialogView.findViewById(R.id.tv_ddt);
        tv_ddt.setText("Hapus dari daftar tambahan?");
        setTextViewSize(tv_ddt);
        // The fixed id gives the button row a view to place itself BELOW.
        tv_ddt.setId(3820);

        LinearLayout ll_ddt = (LinearLayout) dialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams ll_ddt_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_ddt_params.setMargins(0, dpAnySize_to_int(10), 0, 0);
        ll_ddt_params.addRule(RelativeLayout.BELOW, tv_ddt.getId());
        ll_ddt.setLayoutParams(ll_ddt_params);

        Button btCancel_adt = (Button) dialogView.findViewById(R.id.btCancel_adt);
        btCancel_adt.setText("Tidak");
        setTextViewSize(btCancel_adt);
        LinearLayout.LayoutParams btCancel_adt_params = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        btCancel_adt_params.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btCancel_adt.setLayoutParams(btCancel_adt_params);

        btCancel_adt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        Button btOk_adt = (Button) dialogView.findViewById(R.id.btOk_adt);
        btOk_adt.setText("Ya");
        setTextViewSize(btOk_adt);
        LinearLayout.LayoutParams btOk_adt_params = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        btOk_adt_params.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk_adt.setLayoutParams(btOk_adt_params);

        // Uses sharedpreferences, so the field must already be set before this runs. The stored
        // "Colour" must be a string that Color.parseColor accepts, or it throws.
        if(sharedpreferences.contains("Colour")) {
            btOk_adt.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btCancel_adt.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        } else {
            btOk_adt.setBackgroundColor(Color.parseColor("#00574B"));
            btCancel_adt.setBackgroundColor(Color.parseColor("#00574B"));
        }

        btOk_adt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The delete is stored before createList rebuilds the list from preferences. Both
                // dialogs are then closed, because the edit dialog still refers to the old index.
                deleteItemList(final_index);

                createList();
                alertDialog1.dismiss();
                alertDialog.dismiss();
            }
        });

        alertDialog1 = dialogBuilder.create();
        alertDialog1.show();
    }

    /**
     * Opens the edit dialog for the stored item at itemIndex and fills it from that item's keys.
     * OK overwrites the same index, and the trash icon opens the delete confirmation.
     */
    private void popUpEditListItem(final int itemIndex) {
        LayoutInflater inflater = LayoutInflater.from(this);
        final View dialogView = inflater.inflate(R.layout.pop_up_add_list_item, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(AddTask.this);

        dialogBuilder.setView(dialogView);

        TextView tvAdditionalList_puali = (TextView) dialogView.findViewById(R.id.tvAdditionalList_puali);
        setTextViewSize25(tvAdditionalList_puali);
        TextView tvNameSpace_puali = (TextView) dialogView.findViewById(R.id.tvNameSpace_puali);
        setTextViewSize(tvNameSpace_puali);
        TextView tvName_puali = (TextView) dialogView.findViewById(R.id.tvName_puali);
        setTextViewSize(tvName_puali);
        final EditText etInputName_puali = (EditText) dialogView.findViewById(R.id.etInputName_puali);
        setTextViewSize(etInputName_puali);

        // If no name is stored, the field shows "item " followed by the index.
        etInputName_puali.setText(sharedpreferences.getString("Temporary List Item Nama"+itemIndex,"item "+itemIndex));

        tvTime_puali = (TextView) dialogView.findViewById(R.id.tvTime_puali);
        setTextViewSize(tvTime_puali);
        tvInputTimeStart_puali = (TextView) dialogView.findViewById(R.id.tvInputTimeStart_puali);
        setTextViewSize(tvInputTimeStart_puali);
        tvInputTimeStart_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showTimeDialog1_puali();
            }
        });

        TextView tvDash_puali = (TextView) dialogView.findViewById(R.id.tvDash_puali);
        setTextViewSize(tvDash_puali);
        tvInputTimeEnd_puali = (TextView) dialogView.findViewById(R.id.tvInputTimeEnd_puali);
        setTextViewSize(tvInputTimeEnd_puali);
        tvInputTimeEnd_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(tvInputTimeStart_puali.getText().toString().isEmpty()) {
                    Toast.makeText(AddTask.this, "Isi jam mulai", Toast.LENGTH_SHORT).show();
                } else {
                    showTimeDialog2_puali();
                }
            }
        });

        etInputPeriodHour_puali = (TextView) dialogView.findViewById(R.id.etInputPeriodHour_puali);
        setTextViewSize(etInputPeriodHour_puali);
        TextView tvJ_puali = (TextView) dialogView.findViewById(R.id.tvJ_puali);
        setTextViewSize(tvJ_puali);

        etInputPeriodMinute_puali = (TextView) dialogView.findViewById(R.id.etInputPeriodMinute_puali);
        setTextViewSize(etInputPeriodMinute_puali);
        TextView tvM_puali = (TextView) dialogView.findViewById(R.id.tvM_puali);
        setTextViewSize(tvM_puali);

        tvTime_puali = (TextView) dialogView.findViewById(R.id.tvTime_puali);
        setTextViewSize(tvTime_puali);
        TextView tvTimeSpace_puali = (TextView) dialogView.findViewById(R.id.tvTimeSpace_puali);
        setTextViewSize(tvTimeSpace_puali);
        etInputPeriodHour_puali = (TextView) dialogView.findViewById(R.id.etInputPeriodHour_puali);
        setTextViewSize(etInputPeriodHour_puali);
        etInputPeriodMinute_puali = (TextView) dialogView.findViewById(R.id.etInputPeriodMinute_puali);
        setTextViewSize(etInputPeriodMinute_puali);
        ImageView ivMoreTimeOption_puali = (ImageView) dialogView.findViewById(R.id.ivMoreTimeOption_puali);
        ivMoreTimeOption_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                menuJamDurasi_puali(view);
            }
        });

        llInputTime_puali = (LinearLayout) dialogView.findViewById(R.id.llInputTime_puali);
        llInputTime_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputTime_puali_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llInputTime_puali_params.setMargins(0, 0, dpAnySize_to_int(5), 0);
        llInputTime_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputTime_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_puali.getId());
        llInputTime_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_puali.getId());

        llInputDuration_puali = (LinearLayout) dialogView.findViewById(R.id.llInputDuration_puali);
        llInputDuration_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputDuration_puali_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llInputDuration_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputDuration_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_puali.getId());
        llInputDuration_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_puali.getId());

        bInputTimeOrDuration_puali = sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration"+itemIndex,true);
        // "24:00" means no start time is stored. The time fields stay empty in that case.
        String sWaktuMulai = sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+itemIndex,"24:00");
        // true means the item is entered as start and end times, false means as a duration. The
        // unused input row is hidden by giving it 0x0 layout params.
        if(bInputTimeOrDuration_puali) {
            llInputTime_puali.setLayoutParams(llInputTime_puali_params);
            llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);
            tvTime_puali.setText("Jam");
            if(!sWaktuMulai.equals("24:00")) {
                tvInputTimeStart_puali.setText(sWaktuMulai);
                tvInputTimeEnd_puali.setText(sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan"+itemIndex,""));
            }
        } else {
            llInputTime_puali.setLayoutParams(llInputTime_puali_0_params);
            llInputDuration_puali.setLayoutParams(llInputDuration_puali_params);
            tvTime_puali.setText("Durasi");
            etInputPeriodHour_puali.setText(sharedpreferences.getString("Temporary List Item Durasi Input Jam Kegiatan"+itemIndex,""));
            etInputPeriodMinute_puali.setText(sharedpreferences.getString("Temporary List Item Durasi Input Menit Kegiatan"+itemIndex,""));
        }

        etInputUnitTask_puali = (EditText) dialogView.findViewById(R.id.etInputUnitTask_puali);
        setTextViewSize(etInputUnitTask_puali);
        etInputUnitTask_puali.setText(sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan"+itemIndex,""));
        if(etInputUnitTask_puali.getText().toString().isEmpty()) {
            etInputUnitTask_puali.setEnabled(false);
        } else {
            etInputUnitTask_puali.setEnabled(true);
        }

        tvUnitPicked_puali = (TextView) dialogView.findViewById(R.id.tvUnitPicked_puali);
        setTextViewSize(tvUnitPicked_puali);
        tvUnitPicked_puali.setText(sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan"+itemIndex,""));
        if(tvUnitPicked_puali.getText().toString().isEmpty()) {
            // The three-space text marks that no unit was picked. The OK handler checks for this
            // exact string.
            tvUnitPicked_puali.setText("   ");
        }

        TextView tvUnitSpace_puali = (TextView) dialogView.findViewById(R.id.tvUnitSpace_puali);
        setTextViewSize(tvUnitSpace_puali);
        TextView tvUnit_puali = (TextView) dialogView.findViewById(R.id.tvUnit_puali);
        setTextViewSize(tvUnit_puali);
        TextView tvUnit1Option_Space_puali = (TextView) dialogView.findViewById(R.id.tvUnit1Option_Space_puali);
        setTextViewSize(tvUnit1Option_Space_puali);

        // This lookup runs again after the stored unit values were loaded, and it resets them to
        // disabled and blank.
        etInputUnitTask_puali = (EditText) dialogView.findViewById(R.id.etInputUnitTask_puali);
        etInputUnitTask_puali.setEnabled(false);
        tvUnitPicked_puali = (TextView) dialogView.findViewById(R.id.tvUnitPicked_puali);
        tvUnitPicked_puali.setText("   ");

        RelativeLayout rlInputUnit2_puali = (RelativeLayout) dialogView.findViewById(R.id.rlInputUnit2_puali);
        rlInputUnit2_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }
        });

        final ImageView ivCancelUnit_puali = (ImageView) dialogView.findViewById(R.id.ivCancelUnit_puali);
        ivCancelUnit_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                etInputUnitTask_puali.setEnabled(false);
                etInputUnitTask_puali.setText("");
                tvUnitPicked_puali.setText("   ");
            }
        });

        LinearLayout llMain_puali = (LinearLayout) dialogView.findViewById(R.id.llMain_puali);

        ImageView ivDelete_puali = (ImageView) dialogView.findViewById(R.id.ivDelete_puali);
        ivDelete_puali.setPadding(dpAnySize_to_int(10), dpAnySize_to_int(10), dpAnySize_to_int(10), dpAnySize_to_int(10));
        RelativeLayout.LayoutParams llMain_puali_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llMain_puali_params.addRule(RelativeLayout.BELOW, llMain_puali.getId());
        llMain_puali_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        ivDelete_puali.setLayoutParams(llMain_puali_params);

        ivDelete_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpDeleteListItem(itemIndex);
            }
        });

        Button btCancel_puali = (Button) dialogView.findViewById(R.id.btCancel_puali);
        setTextViewSize(btCancel_puali);
        btCancel_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        Button btOk_puali = (Button) dialogView.findViewById(R.id.btOk_puali);
        setTextViewSize(btOk_puali);
        btOk_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String sNamaTugas = etInputName_puali.getText().toString();
                // An empty name blocks saving and shows a toast instead.
                if(!sNamaTugas.isEmpty()){
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("Temporary List Item Nama"+itemIndex, sNamaTugas);
                    editor.putBoolean("Temporary List Item bInputTimeOrDuration"+itemIndex,bInputTimeOrDuration_puali);
                    editor.putString("Temporary List Item Waktu Mulai Kegiatan"+itemIndex, tvInputTimeStart_puali.getText().toString());
                    // A blank start time, or duration mode, is stored as the "24:00" sentinel,
                    // replacing the value written just above.
                    if(tvInputTimeStart_puali.getText().toString().isEmpty() || (!bInputTimeOrDuration_puali)) {
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan"+itemIndex, "24:00");
                    }
                    editor.putString("Temporary List Item Waktu Selesai Kegiatan"+itemIndex, tvInputTimeEnd_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Jam Kegiatan"+itemIndex, etInputPeriodHour_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Menit Kegiatan"+itemIndex, etInputPeriodMinute_puali.getText().toString());
                    if(!etInputUnitTask_puali.getText().toString().isEmpty()) {
                        // Double.valueOf throws on text that is not a number. A value of zero or
                        // below is stored as an empty string.
                        if(Double.valueOf(etInputUnitTask_puali.getText().toString()) > 0) {
                            editor.putString("Temporary List Item Input Satuan Kegiatan" + itemIndex, etInputUnitTask_puali.getText().toString());
                        } else {
                            editor.putString("Temporary List Item Input Satuan Kegiatan" + itemIndex, "");
                        }
                    } else {
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + itemIndex, "");
                    }
                    // The three-space placeholder is stored as an empty string, so it is never
                    // saved as a unit name.
                    if(!tvUnitPicked_puali.getText().toString().isEmpty() && !tvUnitPicked_puali.getText().toString().equals("   ")) {
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + itemIndex, tvUnitPicked_puali.getText().toString());
                    } else {
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + itemIndex, "");
                    }
                    editor.commit();

                    createList();
                    alertDialog.dismiss();

                } else {
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });

        if(sharedpreferences.contains("Colour")) {
            btCancel_puali.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puali.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        } else {
            btCancel_puali.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puali.setBackgroundColor(Color.parseColor("#00574B"));
        }




        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Returns a new random UUID string, such as a 36-character hyphenated value.
     */
    private String generateKey() {
        return UUID.randomUUID().toString();
    }
    // parses an "HH:mm" string into {hour, minute}
    private int[] getHourMinute(String StartTime) {
        int[] hasil = new int[2];
        char[] iMember = new char[2];

        iMember[0] = StartTime.charAt(0);
        iMember[1] = StartTime.charAt(1);
        hasil[0] = Integer.valueOf(String.valueOf(iMember));
        iMember[0] = StartTime.charAt(3);
        iMember[1] = StartTime.charAt(4);
        hasil[1] = Integer.valueOf(String.valueOf(iMember));

        return hasil;
    }
    /**
     * Returns a copy of a in the order given by the index array b, so out[i] = a[b[i]]. For a =
     * {10, 20, 30} and b = {2, 0, 1} the result is {30, 10, 20}. b must be at least as long as a,
     * and each entry must be a valid index into a.
     */
    private static int[] copy(int [] a, int [] b){
        int [] out = new int[a.length];
        for(int i = 0; i < a.length; i++)
            out[i] = a[b[i]];
        return out;
    }

    /**
     * Builds the popup menu for the main screen's time input. It adds the option that switches to
     * the other mode, plus "Hapus", which clears both the time inputs and the duration inputs.
     */
    private void menuJamDurasi(View view) {

        PopupMenu popupMenu = new PopupMenu(this, view);
        popupMenu.inflate(R.menu.menu_jam_durasi);
        if(bInputTimeOrDuration) {
            popupMenu.getMenu().add("Masukkan durasi kegiatan");
        } else {
            popupMenu.getMenu().add("Masukkan jam mulai & jam selesai");
        }
        popupMenu.getMenu().add("Hapus");
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Items are matched by their title text, so any change to these titles must also
                // be made here.
                if (item.getTitle().toString().equals("Hapus")) {
                    tvInputTimeStart_AT.setText("");
                    tvInputTimeEnd_AT.setText("");
                    etInputPeriodHour_AT.setText("");
                    etInputPeriodMinute_AT.setText("");
                } else {
                    if (bInputTimeOrDuration) {
                        bInputTimeOrDuration = false;
                        llInputDuration_AT.setLayoutParams(llInputDuration_AT_params);
                        llInputTime_AT.setLayoutParams(llInputTime_AT_0_params);
                        tvTime_AT.setText("Durasi");
                    } else {
                        bInputTimeOrDuration = true;
                        llInputTime_AT.setLayoutParams(llInputTime_AT_params);
                        llInputDuration_AT.setLayoutParams(llInputDuration_AT_0_params);
                        tvTime_AT.setText("Jam");
                    }
                }
                return true;
            }
        });
        popupMenu.show();
    }
}
