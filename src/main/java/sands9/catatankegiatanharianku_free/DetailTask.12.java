package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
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

/*
 * Pop-up dialogs for editing and deleting temporary list items,
 * the time/duration options menu, and helper routines for storing and reordering items.
 */
public class DetailTask extends Activity {

    /* variable pop_up_delete */
    AlertDialog alertDialog1;

    /* variable pop_up_add_list_item */
    AlertDialog alertDialog;

    RelativeLayout.LayoutParams llInputTime_puali_params;
                                        RelativeLayout.LayoutParams llInputDuration_puali_params;

    TextView tvTime_puali;
    boolean
            bInputTimeOrDuration_puali = true;
                                        RelativeLayout.LayoutParams llInputTime_puali_0_params;
                                        RelativeLayout.LayoutParams llInputDuration_puali_0_params;
    LinearLayout llInputTime_puali;
    LinearLayout llInputDuration_puali;
    TextView   etInputPeriodHour_puali;
    TextView   etInputPeriodMinute_puali;
                                        EditText etInputUnitTask_puali;
                                        TextView tvUnitPicked_puali;
    TextView  tvInputTimeStart_puali;
    TextView  tvInputTimeEnd_puali;

    int iAscending = 1;

    /**
     * iJ is the item index used as the suffix on every "Temporary List Item" key. The dialog reads
     * that item's stored values into the fields, and OK writes them back under the same index.
     */
    private void popUpEditListItem(final int iJ
    ) {
        View mView = LayoutInflater.from(DetailTask.this).
                inflate(R.layout.pop_up_add_list_item, null);
        AlertDialog.Builder mBuilder = new AlertDialog.Builder(DetailTask.this);
        mBuilder.setView(mView);

        TextView tvAdditionalList_puali = (TextView) mView.findViewById(R.id.tvAdditionalList_puali);
        setTextViewSize25(tvAdditionalList_puali);

        TextView tvNameSpace_puali = (TextView) mView.findViewById(R.id.tvNameSpace_puali);
        setTextViewSize(tvNameSpace_puali);

        TextView tvName_puali = (TextView) mView.findViewById(R.id.tvName_puali);
        setTextViewSize(tvName_puali);

        final EditText etInputName_puali = (EditText) mView.findViewById(R.id.etInputName_puali);
        setTextViewSize(etInputName_puali);
        etInputName_puali.setText(
                sharedpreferences.getString("Temporary List Item Nama"+iJ, "item "+iJ)
        );

        tvInputTimeStart_puali = (TextView) mView.findViewById(R.id.tvInputTimeStart_puali);
        setTextViewSize(tvInputTimeStart_puali);
        tvInputTimeStart_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                showTimeDialog1_puali();
            }
        });

        tvInputTimeEnd_puali = (TextView) mView.findViewById(R.id.tvInputTimeEnd_puali);
        setTextViewSize(tvInputTimeEnd_puali);
        tvInputTimeEnd_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The end time can only be chosen once a start time exists.
                if(tvInputTimeStart_puali.getText().toString().isEmpty()){
                    Toast.makeText(DetailTask.this,
                            "Isi jam mulai",
                            Toast.LENGTH_SHORT).show();
                }
                else {
                    showTimeDialog2_puali();
                }
            }
        });

        etInputPeriodHour_puali = (TextView) mView.findViewById(R.id.etInputPeriodHour_puali);
        setTextViewSize(etInputPeriodHour_puali);

        TextView tvJ_puali = (TextView) mView.findViewById(R.id.tvJ_puali);
        setTextViewSize(tvJ_puali);

        etInputPeriodMinute_puali = (TextView) mView.findViewById(R.id.etInputPeriodMinute_puali);
        setTextViewSize(etInputPeriodMinute_puali);

        TextView tvM_puali = (TextView) mView.findViewById(R.id.tvM_puali);
        setTextViewSize(tvM_puali);

        tvTime_puali = (TextView) mView.findViewById(R.id.tvTime_puali);
        setTextViewSize(tvTime_puali);

        TextView tvTimeSpace_puali = (TextView) mView.findViewById(R.id.tvTimeSpace_puali);
        setTextViewSize(tvTimeSpace_puali);

        ImageView ivMoreTimeOption_puali = (ImageView) mView.findViewById(R.id.ivMoreTimeOption_puali);
        ivMoreTimeOption_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                menuJamDurasi_puali(v);
            }
        });

        // The time and duration rows share one slot between tvTimeSpace_puali and
        // ivMoreTimeOption_puali. The one not in use is given 0x0 params instead of being hidden,
        // so only the active row takes up space.
        llInputTime_puali = (LinearLayout) mView.findViewById(R.id.llInputTime_puali);
        llInputTime_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputTime_puali_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llInputTime_puali_params.setMargins(0, 0, dpAnySize_to_int(5), 0);
        llInputTime_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputTime_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_puali.getId());
        llInputTime_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_puali.getId());

        llInputDuration_puali = (LinearLayout) mView.findViewById(R.id.llInputDuration_puali);
        llInputDuration_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputDuration_puali_params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llInputDuration_puali_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputDuration_puali_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_puali.getId());
        llInputDuration_puali_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_puali.getId());


        /* Input time or duration */
        bInputTimeOrDuration_puali
                = sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration"+iJ, true);
        // "24:00" marks an item with no start time. It is the default here and is also what OK
        // stores when the start is empty or duration mode is on.
        String sWaktuMulaiKegiatan
                = sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+iJ, "24:00");
        if(bInputTimeOrDuration_puali){
            llInputTime_puali.setLayoutParams(llInputTime_puali_params);
            llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);
            tvTime_puali.setText("Jam");
            // The end time is only restored when a real start time exists, which keeps an end time
            // from showing without its start.
            if(!sWaktuMulaiKegiatan.equals("24:00")){
                tvInputTimeStart_puali.setText(sWaktuMulaiKegiatan);
                tvInputTimeEnd_puali.setText(
                        sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan"+iJ, ""));
            }
        }
        else {
            llInputTime_puali.setLayoutParams(llInputTime_puali_0_params);
            llInputDuration_puali.setLayoutParams(llInputDuration_puali_params);
            tvTime_puali.setText("Durasi");
            etInputPeriodHour_puali.setText(
                    sharedpreferences.
                            getString("Temporary List Item Durasi Input Jam Kegiatan"+iJ, ""));
            etInputPeriodMinute_puali.setText(
                    sharedpreferences.
                            getString("Temporary List Item Durasi Input Menit Kegiatan"+iJ, ""));
        }


        etInputUnitTask_puali = (EditText) mView.findViewById(R.id.etInputUnitTask_puali);
        setTextViewSize(etInputUnitTask_puali);
        etInputUnitTask_puali.setText(
                sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan"+iJ, ""));
        // An empty amount leaves the field disabled until a unit is picked. The cancel-unit button
        // returns the field to the same disabled, empty state.
        if(etInputUnitTask_puali.getText().toString().isEmpty()){
            etInputUnitTask_puali.setEnabled(false);
        }
        else {
            etInputUnitTask_puali.setEnabled(true);
        }

        TextView tvUnitSpace_puali = (TextView) mView.findViewById(R.id.tvUnitSpace_puali);
        setTextViewSize(tvUnitSpace_puali);

        TextView tvUnit1_puali = (TextView) mView.findViewById(R.id.tvUnit_puali);
        setTextViewSize(tvUnit1_puali);

        TextView tvUnit1Option_Space_puali = (TextView) mView.findViewById(R.id.tvUnit1Option_Space_puali);
        setTextViewSize(tvUnit1Option_Space_puali);

        tvUnitPicked_puali = (TextView) mView.findViewById(R.id.tvUnitPicked_puali);
        setTextViewSize(tvUnitPicked_puali);
        tvUnitPicked_puali.setText(
                sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan"+iJ, "")
        );
        // Three spaces stand for "no unit picked" in the label. OK treats both "" and "   " as no
        // unit and stores "".
        if(tvUnitPicked_puali.getText().toString().isEmpty()){
            tvUnitPicked_puali.setText("   ");
        }

        RelativeLayout rlInputUnit2_puali = (RelativeLayout) mView.findViewById(R.id.rlInputUnit2_puali);
        rlInputUnit2_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }
        });

        ImageView ivCancelUnit_puali = (ImageView) mView.findViewById(R.id.ivCancelUnit_puali);
        ivCancelUnit_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                etInputUnitTask_puali.setEnabled(false);
                etInputUnitTask_puali.setText("");
                tvUnitPicked_puali.setText("   ");
            }
        });


        LinearLayout llMain_puali = (LinearLayout) mView.findViewById(R.id.llMain_puali);
        ImageView ivDelete_puali = (ImageView) mView.findViewById(R.id.ivDelete_puali);
        int i10 = dpAnySize_to_int(10);
        ivDelete_puali.setPadding(i10, i10, i10, i10);
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lp.addRule(RelativeLayout.BELOW, llMain_puali.getId());
        lp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
        ivDelete_puali.setLayoutParams(lp);
        ivDelete_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpDeleteListItem(iJ);
            }
        });

        Button btCancel_puali = (Button) mView.findViewById(R.id.btCancel_puali);
        setTextViewSize(btCancel_puali);
        btCancel_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Button btOk_puali = (Button) mView.findViewById(R.id.btOk_puali);
        setTextViewSize(btOk_puali);
        btOk_puali.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String sInputName = etInputName_puali.getText().toString();

                // An empty name is refused with a toast and nothing is saved, so a stored item
                // always keeps a name.
                if (!sInputName.isEmpty()) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    /* save parameter pop-up */
                    editor.putString("Temporary List Item Nama"+iJ, sInputName);
                    editor.putBoolean("Temporary List Item bInputTimeOrDuration"+iJ, bInputTimeOrDuration_puali);
                    editor.putString("Temporary List Item Waktu Mulai Kegiatan"+iJ,
                            tvInputTimeStart_puali.getText().toString());
                    // Overrides the start time written just above, so an empty start or duration
                    // mode is saved as "24:00". The end time and the duration fields are saved as
                    // they are, whichever mode is active.
                    if(tvInputTimeStart_puali.getText().toString().isEmpty() || !bInputTimeOrDuration_puali){
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan"+iJ, "24:00");
                    }
                    editor.putString("Temporary List Item Waktu Selesai Kegiatan"+iJ,
                            tvInputTimeEnd_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Jam Kegiatan"+iJ,
                            etInputPeriodHour_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Menit Kegiatan"+iJ,
                            etInputPeriodMinute_puali.getText().toString());
                    // The amount is kept only if it parses to a number greater than 0. Zero, a
                    // negative value or NaN is stored as "". Text that Double.valueOf cannot parse
                    // throws NumberFormatException here before commit, so nothing is saved in that
                    // case.
                    if(etInputUnitTask_puali.getText().toString().isEmpty()
                            || !(Double.valueOf(etInputUnitTask_puali.getText().toString())>0)
                    ){
                        editor.putString("Temporary List Item Input Satuan Kegiatan"+iJ,
                                "");
                    }
                    else {
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + iJ,
                                etInputUnitTask_puali.getText().toString());
                    }
                    if(tvUnitPicked_puali.getText().toString().isEmpty()
                            || tvUnitPicked_puali.getText().toString().equals("   ")
                    ){
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + iJ, "");
                    }
                    else {
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + iJ,
                                tvUnitPicked_puali.getText().toString());
                    }
                    /* SELESAI SAVE PARAMETER POP-UP */

                    editor.commit();

                    createList();
                    alertDialog.dismiss();
                }
                else {
                    Toast.makeText(DetailTask.this,
                            "Isi",
                            Toast.LENGTH_SHORT).show();
                }
            }
        });

        /* warna tombol */
        if(sharedpreferences.contains("Colour")){
            btCancel_puali.setBackgroundColor(
                    Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk_puali.setBackgroundColor(
                    Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }
        else {
            btCancel_puali.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puali.setBackgroundColor(Color.parseColor("#00574B"));
        }
        /* selesai warna tombol */

        alertDialog= mBuilder.create();
        alertDialog.show();
    }

    /* working with pop_up_delete.xml */
    private void popUpDeleteListItem(final int final_index) {
        View mView1 = LayoutInflater.from(DetailTask.this).
                inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder mBuilder1 = new AlertDialog.Builder(DetailTask.this);
        mBuilder1.setView(mView1);

        RelativeLayout rl_ddt = (RelativeLayout) mView1.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams rl_ddt_p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rl_ddt_p.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rl_ddt_p.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_ddt.setLayoutParams(rl_ddt_p);
        rl_ddt.setPadding(0, dpAnySize_to_int(20), 0, dpAnySize_to_int(10));

        TextView tv_ddt = (TextView) mView1.findViewById(R.id.tv_ddt);
        tv_ddt.setText("Hapus dari daftar tambahan?");
        setTextViewSize(tv_ddt);
        // tv_ddt is given a fixed id before ll_ddt is placed BELOW it, because the rule refers to
        // tv_ddt.getId().
        tv_ddt.setId(3820);

        LinearLayout ll_ddt = (LinearLayout) mView1.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams ll_ddt_p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        ll_ddt_p.setMargins(0, dpAnySize_to_int(10), 0, 0);
        ll_ddt_p.addRule(RelativeLayout.BELOW, tv_ddt.getId());
        ll_ddt.setLayoutParams(ll_ddt_p);

        Button btCancel_adt = (Button) mView1.findViewById(R.id.btCancel_adt);
        btCancel_adt.setText("Tidak");
        setTextViewSize(btCancel_adt);
        // Width 0 with weight 1 on both buttons splits the row equally. The 3dp margins leave a
        // 6dp gap between them.
        LinearLayout.LayoutParams btCancel_adt_p = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), (float)1.0);
        btCancel_adt_p.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btCancel_adt.setLayoutParams(btCancel_adt_p);
        btCancel_adt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog1.dismiss();
            }
        });

        Button btOk_adt = (Button) mView1.findViewById(R.id.btOk_adt);
        btOk_adt.setText("Ya");
        setTextViewSize(btOk_adt);
        LinearLayout.LayoutParams btOk_adt_p = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), (float)1.0);
        btOk_adt_p.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk_adt.setLayoutParams(btOk_adt_p);
        btOk_adt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is deleted and the list rebuilt before closing both dialogs.
                // alertDialog is the edit dialog this delete was opened from, so it closes too.
                deleteItemList(final_index);
                createList();
                alertDialog1.dismiss();
                alertDialog.dismiss();
            }
        });

        if(sharedpreferences.contains("Colour")){
            btCancel_adt.setBackgroundColor(
                    Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk_adt.setBackgroundColor(
                    Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }
        else {
            btCancel_adt.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_adt.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog1 = mBuilder1.create();
        alertDialog1.show();
    }
    private void deleteItemList(int index_start){
        // The preferences are fetched again here so the delete does not depend on the field having
        // been set earlier.
        sharedpreferences = getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        // Items after the deleted one are index_start+1 .. totalItemInList-1, so iReload is their
        // count. Example: 5 items, delete index 1, iReload = 5-(1+1) = 3, and items 2, 3, 4 move
        // to 1, 2, 3. Deleting the last item gives 0, so nothing is shifted and only that item's
        // keys are removed.
        int iReload = totalItemInList-(index_start+1);

        String [] sNames = new String[iReload];
        Boolean[] bInputTimeOrDurations
                = new Boolean[iReload];
                            String [] sWaktuMulaiKegiatans
                                    = new String[iReload];
                            String [] sWaktuSelesaiKegiatans
                                    = new String[iReload];
                            String [] sDurasiInputJamKegiatans
                                    = new String[iReload];
                            String [] sDurasiInputMenitKegiatans
                                    = new String[iReload];
                            String [] sInputSatuanKegiatans
                                    = new String[iReload];
        String [] sNamaSatuanKegiatans = new String[iReload];
        Boolean[] bCheckeds = new Boolean[iReload];

        /* assign value */
        for(int i=0; i<iReload; i++){
            sNames[i] = sharedpreferences.getString("Temporary List Item Nama" + (i + index_start + 1), "");
            bInputTimeOrDurations[i] = sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration" + (i + index_start + 1), true);
            sWaktuMulaiKegiatans[i] = sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + (i + index_start + 1), "");
            sWaktuSelesaiKegiatans[i] = sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan" + (i + index_start + 1), "");
            sDurasiInputJamKegiatans[i] = sharedpreferences.getString("Temporary List Item Durasi Input Jam Kegiatan" + (i + index_start + 1), "");
            sDurasiInputMenitKegiatans[i] = sharedpreferences.getString("Temporary List Item Durasi Input Menit Kegiatan" + (i + index_start + 1), "");
            sInputSatuanKegiatans[i] = sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan" + (i + index_start + 1), "");
            sNamaSatuanKegiatans[i] = sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan" + (i + index_start + 1), "");
            bCheckeds[i] = sharedpreferences.getBoolean("Temporary List Item Checked" + (i + index_start + 1), false);
        }
        /* shift values one index down */
        for(int i=0; i<iReload; i++){
            int j = index_start+i;
            editor.putString("Temporary List Item Nama" + j,sNames[i]);
            editor.putBoolean("Temporary List Item bInputTimeOrDuration" + j, bInputTimeOrDurations[i]);
            editor.putString("Temporary List Item Waktu Mulai Kegiatan" + j, sWaktuMulaiKegiatans[i]);
            editor.putString("Temporary List Item Waktu Selesai Kegiatan" + j, sWaktuSelesaiKegiatans[i]);
            editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + j, sDurasiInputJamKegiatans[i]);
            editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + j, sDurasiInputMenitKegiatans[i]);
            editor.putString("Temporary List Item Input Satuan Kegiatan" + j, sInputSatuanKegiatans[i]);
            editor.putString("Temporary List Item Nama Satuan Kegiatan" + j, sNamaSatuanKegiatans[i]);
            editor.putBoolean("Temporary List Item Checked" + j,bCheckeds[i]);
        }
        /* remove last index */
        editor.remove("Temporary List Item Nama" + (index_start + iReload));
        editor.remove("Temporary List Item bInputTimeOrDuration" + (index_start + iReload));
        editor.remove("Temporary List Item Waktu Mulai Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Waktu Selesai Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Durasi Input Jam Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Durasi Input Menit Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Input Satuan Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Nama Satuan Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Checked" + (index_start + iReload));

        // The stored count must match the highest index plus one, since loops elsewhere are driven
        // by totalItemInList.
        totalItemInList--;
        editor.putInt("Total Temporary List Item", totalItemInList);

        editor.commit();
    }

    /**
     * Returns a random UUID string on every call, so two calls return different keys.
     */
    private String generateKey(){
        return UUID.randomUUID().toString();
    }

    /**
     * Expects "HH:mm" with two-digit fields at positions 0-1 and 3-4, for example "07:45" gives
     * {7, 45}. A shorter string throws StringIndexOutOfBoundsException and non-digits throw
     * NumberFormatException.
     */
    private int [] getHourMinute(String sTime){
        int[] arr_time = new int[2];
        char[] X = new char[2];

        X[0] = sTime.charAt(0);
        X[1] = sTime.charAt(1);
        arr_time[0] = Integer.valueOf(String.valueOf(X));
        X[0] = sTime.charAt(3);
        X[1] = sTime.charAt(4);
        arr_time[1] = Integer.valueOf(String.valueOf(X));

        return arr_time;
    }

    /**
     * Builds a new array with x[i] = arr[array_sort[i]], so array_sort is a permutation of
     * indices. Example: arr {30, 10, 20} with array_sort {1, 2, 0} gives {10, 20, 30}. array_sort
     * must be at least as long as arr and every entry must be a valid index of arr.
     */
    private static int[] copy(int[] arr, int[] array_sort) {
        int[] x = new int[arr.length];
        for(int i = 0; i<arr.length;i++){
            x[i] = arr[array_sort[i]];
        }
        return x;
    }

    /* Hour and Minute period */
    boolean bInputTimeOrDuration = true;
    LinearLayout llInputDuration_DT;
    RelativeLayout.LayoutParams llInputDuration_DT_params;
    RelativeLayout.LayoutParams llInputDuration_DT_0_params;
    RelativeLayout.LayoutParams llInputTime_DT_params;
    RelativeLayout.LayoutParams llInputTime_DT_0_params;
    LinearLayout llInputTime_DT;
    TextView tvTime_DT;
    EditText etInputPeriodHour_DT;
    EditText etInputPeriodMinute_DT;
    TextView tvInputTimeStart_DT;
    TextView tvInputTimeEnd_DT;
    /**
     * The menu shows only the switch to the mode not currently active, plus "Hapus". Clicks are
     * told apart by title text, so the menu titles must match the strings compared below.
     */
    private void menuJamDurasi(View v){
        PopupMenu mPopupMenu = new PopupMenu(DetailTask.this, v);
        mPopupMenu.inflate(R.menu.menu_jam_durasi);
        /* add the option to switch between time and duration input */
        if(bInputTimeOrDuration){
            mPopupMenu.getMenu().add("Masukkan durasi kegiatan");
        }
        else {
            mPopupMenu.getMenu().add("Masukkan jam mulai & jam selesai");
        }
        mPopupMenu.getMenu().add("Hapus");
        mPopupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                String sItemName = item.getTitle().toString();
                // "Hapus" clears both the time and the duration fields and keeps the current mode.
                if(sItemName.equals("Hapus")){
                    tvInputTimeStart_DT.setText("");
                    tvInputTimeEnd_DT.setText("");
                    etInputPeriodHour_DT.setText("");
                    etInputPeriodMinute_DT.setText("");
                }
                else if(bInputTimeOrDuration){
                    bInputTimeOrDuration = false;
                    llInputDuration_DT.setLayoutParams(llInputDuration_DT_params);
                    llInputTime_DT.setLayoutParams(llInputTime_DT_0_params);
                    tvTime_DT.setText("Durasi");
                }
                else {
                    bInputTimeOrDuration = true;
                    llInputTime_DT.setLayoutParams(llInputTime_DT_params);
                    llInputDuration_DT.setLayoutParams(llInputDuration_DT_0_params);
                    tvTime_DT.setText("Jam");
                }
                return true;
            }
        });
        mPopupMenu.show();
    }

    SharedPreferences sharedpreferences;
    /**
     * Number of stored temporary items, whose indices run from 0 to totalItemInList-1.
     * deleteItemList decrements it and saves it as "Total Temporary List Item".
     */
    int totalItemInList = 0;

}
