package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class AddTask extends Activity {
    TextView tvInputTimeStart_AT;
    TextView tvInputTimeEnd_AT;
    TextView tvInputTimeStart_puali;
    TextView tvInputTimeEnd_puali;
    TextView tvInputCategory_AT;
    SharedPreferences sharedpreferences;
    AlertDialog alertDialog;
    AlertDialog alertDialog1;
    AlertDialog alertDialog2;
    /**
     * 1 means ascending for sortByNames; every rebuild of the picker passes this value.
     */
    int iAscending = 1;

    /**
     * Opens a 24-hour time picker that starts at the current time and sets the start time for the
     * _puali fields. A start equal to the existing end is rejected with a toast; only equality is
     * checked, not order.
     */
    private void showTimeDialog1_puali(){
        final Calendar calendario = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            // Hour and minute are zero-padded to "HH:mm" so the equality check compares strings of
            // the same shape. For example, 9:5 becomes "09:05", which matches a stored "09:05".
            // This is also the exact layout getHourMin reads by character position.
            String sHour = String.valueOf(hour);
            if(hour < 10)sHour = "0"+hour;
            String sMin = String.valueOf(minute);
            if(minute < 10)sMin = "0"+minute;
            String sTimeStart = sHour+":"+sMin;
            String sTimeEnd = tvInputTimeEnd_puali.getText().toString();
            // When no end time has been chosen yet, any start time is accepted.
            if(!sTimeEnd.isEmpty()) {
                if (sTimeStart.equals(sTimeEnd))
                    Toast.makeText(AddTask.this, "Jam mulai tidak boleh sama dengan jam akhir", Toast.LENGTH_SHORT).show();
                else
                    tvInputTimeStart_puali.setText(sHour + ":" + sMin);
            } else {
                tvInputTimeStart_puali.setText(sHour + ":" + sMin);
            }
        }
    };

    int hour = calendario.get(Calendar.HOUR_OF_DAY);
    int minute = calendario.get(Calendar.MINUTE);
    TimePickerDialog timePickerDialog = new TimePickerDialog(AddTask.this, mTimeSetListener, hour, minute, true);
        timePickerDialog.show();

}

    /**
     * Sets the end time for the _AT fields, rejecting a value equal to the _AT start time. An
     * empty start accepts any end.
     */
    private void showTimeDialog2(){
        final Calendar calendario = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            String sHour = String.valueOf(hour);
            if(hour < 10)sHour = "0"+hour;
            String sMin = String.valueOf(minute);
            if(minute < 10)sMin = "0"+minute;
            String sTimeStart= tvInputTimeStart_AT.getText().toString();
            String sTimeEnd = sHour+":"+sMin;
            if(!sTimeStart.isEmpty()) {
                if (sTimeStart.equals(sTimeEnd))
                    Toast.makeText(AddTask.this, "Jam selesai tidak boleh sama dengan jam mulai", Toast.LENGTH_SHORT).show();
                else
                    tvInputTimeEnd_AT.setText(sHour + ":" + sMin);
            } else {
                tvInputTimeEnd_AT.setText(sHour + ":" + sMin);
            }
        }
    };

    int hour = calendario.get(Calendar.HOUR_OF_DAY);
    int minute = calendario.get(Calendar.MINUTE);
    TimePickerDialog timePickerDialog = new TimePickerDialog(AddTask.this, mTimeSetListener, hour, minute, true);
        timePickerDialog.show();

}

    /**
     * Sets the end time for the _puali fields, rejecting a value equal to the _puali start. It
     * uses the same "HH:mm" padding as the other pickers.
     */
    private void showTimeDialog2_puali(){
        final Calendar calendario = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, final int hour, final int minute) {
            String sHour = String.valueOf(hour);
            if(hour < 10)sHour = "0"+hour;
            String sMin = String.valueOf(minute);
            if(minute < 10)sMin = "0"+minute;
            String sTimeStart= tvInputTimeStart_puali.getText().toString();
            String sTimeEnd = sHour+":"+sMin;
            if(!sTimeStart.isEmpty()) {
                if (sTimeStart.equals(sTimeEnd))
                    Toast.makeText(AddTask.this, "Jam selesai tidak boleh sama dengan jam mulai", Toast.LENGTH_SHORT).show();
                else
                    tvInputTimeEnd_puali.setText(sHour + ":" + sMin);

            } else {
                tvInputTimeEnd_puali.setText(sHour + ":" + sMin);
            }
        }
    };

    int hour = calendario.get(Calendar.HOUR_OF_DAY);
    int minute = calendario.get(Calendar.MINUTE);
    TimePickerDialog timePickerDialog = new TimePickerDialog(AddTask.this, mTimeSetListener, hour, minute, true);
        timePickerDialog.show();

}


    /**
     * Reads the hour (bHour true) or minute from a string in exactly "HH:mm" form, using
     * characters 0-1 or 3-4. For example, "07:45" gives 7 or 45. Shorter strings throw
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private int getHourMin(String sTime, boolean bHour){
        int h;
        StringBuilder sbTime = new StringBuilder();
        if(bHour) {
            sbTime.append(sTime.charAt(0)).append(sTime.charAt(1));
            h = Integer.valueOf(sbTime.toString());
        }
        else {
            sbTime.append(sTime.charAt(3)).append(sTime.charAt(4));
            h = Integer.valueOf(sbTime.toString());
        }

        return h;
    }


    /**
     * Builds the category picker dialog with one row per stored category, in the order given by
     * iOrder. iOrder must hold each index 0..n-1 exactly once, where n is "Jlh Kategori". Each
     * row's views are stored at slot iK, not at loop position i, so a missing or repeated index
     * leaves a slot empty or overwrites one. The dialog is kept in alertDialog so the edit, delete
     * and add popups can close it before rebuilding it.
     */
    private void popUpKategori(final int[] iOrder){
        View popUpView;
        LayoutInflater inflaterPopUp = LayoutInflater.from(AddTask.this);

        popUpView = inflaterPopUp.inflate(R.layout.pop_up_kategori, null);
        AlertDialog.Builder alertadd_tugas = new AlertDialog.Builder(AddTask.this);

        alertadd_tugas.setView(popUpView);

        final LinearLayout ll_puk = (LinearLayout) popUpView.findViewById(R.id.llList_puk);

        ImageButton ib = (ImageButton) popUpView.findViewById(R.id.ibBack_puk);
        ib.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });
        final TextView tv_puk = (TextView) popUpView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tv_puk);

        TextView tv_puk2 = (TextView) popUpView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tv_puk2);

        // When there are no categories, the loop makes no rows and only the "add" entry is shown.
        int iJlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
        final TextView[] tvKategori = new TextView[iJlhKategori];
        final ImageButton[]ibDelete = new ImageButton[iJlhKategori];
        final ImageButton []ibEdit = new ImageButton[iJlhKategori];
        final RelativeLayout []rlKategori = new RelativeLayout[iJlhKategori];
        // Each row takes three consecutive view ids (text, edit, delete), so the RelativeLayout
        // rules below can refer to sibling views by id. For example, row 0 uses 810000 to 810002
        // and row 1 uses 810003 to 810005.
        int iid = 810000;

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        for(int i=0;i<iJlhKategori;i++){
            // iK is the category's storage index, the number in its "Kategori"+iK key. The click
            // handlers capture it so edit, delete and pick act on the stored entry rather than on
            // its position in the sorted list.
            final int iK = iOrder[i];
            String sKategori = sharedpreferences.getString("Kategori"+iK, "");

            rlKategori[iK] = new RelativeLayout(AddTask.this);
            rlKategori[iK].setPadding(0,0, 0,dpAnySize_to_int(5));
            rlKategori[iK].setLayoutParams(params1);
            tvKategori[iK] = new Button(AddTask.this);
            // The TextView replaces the Button created on the line above. Only this TextView is
            // ever laid out or shown.
            tvKategori[iK] = new TextView(AddTask.this);
            tvKategori[iK].setId(iid);
            iid++;
            ibEdit[iK] = new ImageButton(AddTask.this);
            ibEdit[iK].setId(iid);
            iid++;
            ibDelete[iK] = new ImageButton(AddTask.this);
            ibDelete[iK].setId(iid);
            iid++;
            ibDelete[iK].setImageResource(R.drawable.ic_delete);
            ibDelete[iK].setBackgroundColor(Color.parseColor("#00574B"));
            // A saved "Colour" value overrides the default background. It must be a string that
            // Color.parseColor accepts, or building the row throws.
            if(sharedpreferences.contains("Colour")){
                ibDelete[iK].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }
            ibDelete[iK].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(dpAnySize_to_int(5), 0,0,0);
            // The delete button is pinned to the right edge and stretched to the row text's top
            // and bottom, so both icons match the text's height.
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            params2.addRule(RelativeLayout.ALIGN_TOP, tvKategori[iK].getId());
            params2.addRule(RelativeLayout.ALIGN_BOTTOM, tvKategori[iK].getId());
            ibDelete[iK].setLayoutParams(params2);
            ibDelete[iK].setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    popUpDeleteKategori(iK);
                }
            });
            ibEdit[iK].setImageResource(R.drawable.ic_edit);
            ibEdit[iK].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")){
                ibEdit[iK].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }

            ibEdit[iK].setPadding(dpAnySize_to_int(5),0, dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams params3 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params3.addRule(RelativeLayout.ALIGN_TOP, tvKategori[iK].getId());
            params3.addRule(RelativeLayout.ALIGN_BOTTOM, tvKategori[iK].getId());
            // The edit button sits left of the delete button, and the text (below) sits left of
            // the edit button. This chain relies on the ids set above being unique within the row.
            params3.addRule(RelativeLayout.LEFT_OF,ibDelete[iK].getId());
            params3.setMargins(dpAnySize_to_int(5),0,0,0);

            ibEdit[iK].setLayoutParams(params3);
            ibEdit[iK].setOnClickListener(new View.OnClickListener(){
                @Override
                public void onClick(View v){
                    popUpEditKategori(iK);
                }
            });
            tvKategori[iK].setText(sKategori);
            setTextViewSize(tvKategori[iK]);
            tvKategori[iK].setTextColor(Color.parseColor("#FFFFFF"));
            tvKategori[iK].setAllCaps(false);
            tvKategori[iK].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")){
                tvKategori[iK].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }

            tvKategori[iK].setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));

            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            params.removeRule(RelativeLayout.LEFT_OF);
            params.addRule(RelativeLayout.LEFT_OF, ibEdit[iK].getId());
            tvKategori[iK].setLayoutParams(params);
            tvKategori[iK].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    // Picking a category copies its displayed text into the task form and closes
                    // the picker.
                    tvInputCategory_AT.setText(tvKategori[iK].getText().toString());
                    alertDialog.dismiss();
                }
            });
            rlKategori[iK].addView(tvKategori[iK]);
            rlKategori[iK].addView(ibEdit[iK]);
            rlKategori[iK].addView(ibDelete[iK]);
            ll_puk.addView(rlKategori[iK]);

        }
        RelativeLayout rl_puk = (RelativeLayout)
                popUpView.findViewById(R.id.rlAddKategori_puk);
        rl_puk.setPadding(dpAnySize_to_int(5),
                dpAnySize_to_int(5),
                dpAnySize_to_int(5),
                dpAnySize_to_int(5));
        RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params2.setMargins(dpAnySize_to_int(5),
                dpAnySize_to_int(5),
                0,
                dpAnySize_to_int(5));
        rl_puk.setLayoutParams(params2);
        rl_puk.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                popUpTambahKategori();
            }
        });

        alertDialog = alertadd_tugas.create();
        alertDialog.show();
    }

    /**
     * Renames category iK in place, keeping its storage index, so its position in the key sequence
     * does not change.
     */
    private void popUpEditKategori(final int iK){
        View popUpView;
        LayoutInflater inflaterPopUp = LayoutInflater.from(AddTask.this);

        popUpView = inflaterPopUp.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder alertadd_tugas = new AlertDialog.Builder(AddTask.this);
        alertadd_tugas.setView(popUpView);

        RelativeLayout rl = (RelativeLayout) popUpView.findViewById(R.id.rlParent_puek);
        rl.setPadding(0, dpAnySize_to_int(20), 0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params0.setMargins(dpAnySize_to_int(5), 0,dpAnySize_to_int(5), 0);
        rl.setLayoutParams(params0);

        TextView tv = (TextView) popUpView.findViewById(R.id.tv_puek);
        tv.setText("Kategori :");
        setTextViewSize(tv);
        tv.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et = (EditText) popUpView.findViewById(R.id.et_puek);
        setTextViewSize(et);

        LinearLayout ll = (LinearLayout) popUpView.findViewById(R.id.llBt_puek);
        ll.setPadding(0, dpAnySize_to_int(20),0,0);

        Button bt1 = (Button) popUpView.findViewById(R.id.btCancel_puek);
        setTextViewSize(bt1);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        params4.setMargins(0,0,dpAnySize_to_int(3),0);
        bt1.setLayoutParams(params4);

        Button bt2 = (Button) popUpView.findViewById(R.id.btOk_puek);
        setTextViewSize(bt2);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        params5.setMargins(dpAnySize_to_int(3),0,0,0);
        bt2.setLayoutParams(params5);

        et.setText(sharedpreferences.getString("Kategori"+iK, ""));
        bt1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                alertDialog1.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                String sE = et.getText().toString();
                if(!sE.isEmpty()){
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    int jk= sharedpreferences.getInt("Jlh Kategori", 0);
                    boolean B =false;

                    // The name match ignores case, and the scan includes entry iK itself. Setting
                    // i past jk ends the loop at the first match.
                    for (int i = 0; i < jk; i++) {
                        if (sE.toLowerCase().equals(sharedpreferences.getString("Kategori"+i, "").toLowerCase())) {
                            i = jk + 1;
                            B = true;
                        }

                    }
                    // The new name is written only when no match was found, and commit runs only
                    // on that path, so a rejected name leaves storage unchanged.
                    if(!B)  editor.putString("Kategori"+iK, sE);

                    if(B)Toast.makeText(AddTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
                    else {
                        editor.commit();
                        alertDialog1.dismiss();
                        alertDialog.dismiss();
                        // The picker is rebuilt from storage rather than patched, so the renamed
                        // row shows in its new sorted position.
                        popUpKategori(sortByNames(iAscending));
                    }
                } else {
                    Toast.makeText(AddTask.this, "Isi kategori", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")){
            bt1.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            bt2.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }else {
            bt1.setBackgroundColor(Color.parseColor("#00574B"));
            bt2.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog1 = alertadd_tugas.create();
        alertDialog1.show();

    }

    /**
     * Returns category storage indices ordered by name. Names are compared after capitalize(), so
     * only the first letter is case-folded and the rest of the comparison is case-sensitive. For
     * example, "apel" is compared as "Apel" and sorts before "Buah". iAscending == 1 returns the
     * ascending order; any other value returns the same list reversed. Missing keys read as "",
     * which sorts first when ascending.
     */
    private int[] sortByNames(final int iAscending){
        String[]sArray1;

        int iJlh = sharedpreferences.getInt("Jlh Kategori", 0);
        int[]iArray2 = new int[iJlh];
        int[]iArray4 = new int[iJlh];
        sArray1 = new String[iJlh];

        for(int i=0;i<iJlh;i++){
            sArray1[i] = sharedpreferences.getString("Kategori"+i, "");
            sArray1[i] = capitalize(sArray1[i]);
            iArray2[i] = i;
        }

        // This is an exchange sort. Each swap of names also swaps the matching index in iArray2,
        // so iArray2[k] stays the storage index of the k-th name. Equal names may change their
        // relative order.
        for (int i = 0; i < iJlh; i++) {
            for (int j = i + 1; j < iJlh; j++) {
                if (sArray1[i].compareTo(sArray1[j]) > 0)
                {

                    String temp = sArray1[i];
                    sArray1[i] = sArray1[j];
                    sArray1[j] = temp;

                    int t = iArray2[i];
                    iArray2[i] = iArray2[j];
                    iArray2[j] = t;
                }
            }

        }

        int x = iJlh;
        if(iAscending == 1) return iArray2;
        else{
            // This reverses iArray2 into iArray4. For example, [2,0,1] becomes [1,0,2].
            for(int i=0;i<iJlh;i++){
                x--;
                iArray4[i] = iArray2[x];
            }
            return iArray4;
        }
    }
    /**
     * Upper-cases only the first character. Null and empty strings are returned unchanged.
     */
    private String capitalize(String sCap){
        if(sCap != null && !sCap.isEmpty())
            return sCap.substring(0,1).toUpperCase()+sCap.substring(1);
        else
            return sCap;
    }

    /**
     * Removes category iP by shifting every later name down one key, then dropping the last key
     * and decrementing the count. For example, with 4 categories and iP = 1, it reads keys 2, 3
     * and 4 (key 4 is absent and reads ""). It writes those values to keys 1, 2 and 3, then
     * removes key 3 and stores a count of 3. iP must lie in 0..count-1. Entries are kept only by
     * name and count, so keys stay packed from 0.
     */
    private void deleteKategori(int iP){
        // The preferences are reloaded from "mypref" here, so the edits and the count below all
        // use that file.
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        int iJlh = sharedpreferences.getInt("Jlh Kategori", 0);
        int coun = iJlh-iP;
        String[]sArray = new String[coun];

        // Shift the following categories one slot down
        int iNext = iP;
        for(int i=0;i<coun;i++){
            iNext++;
            sArray[i] = sharedpreferences.getString("Kategori"+iNext, "");
        }

        for(int i=0;i<coun;i++){
            editor.putString("Kategori"+iP,sArray[i]);
            iP++;
        }
        iJlh--;

        editor.remove("Kategori"+iJlh);
        editor.putInt("Jlh Kategori", iJlh);

        editor.commit();
    }

    /**
     * Asks to confirm deleting category final_iK. On "Ya" it deletes, closes this dialog and the
     * picker, then reopens the picker with fresh sorting, because storage indices after final_iK
     * have shifted down by one.
     */
    private void popUpDeleteKategori(final int final_iK){
        View popUpView;
        LayoutInflater inflaterPopUp = LayoutInflater.from(AddTask.this);

        popUpView = inflaterPopUp.inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder alertadd_tugas = new AlertDialog.Builder(AddTask.this);

        alertadd_tugas.setView(popUpView);

        RelativeLayout rl_ddt = (RelativeLayout) popUpView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params0.setMargins(dpAnySize_to_int(5), 0,dpAnySize_to_int(5), 0);
        params0.addRule(RelativeLayout.CENTER_VERTICAL);
        rl_ddt.setLayoutParams(params0);
        rl_ddt.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));

        TextView tv1 = (TextView) popUpView.findViewById(R.id.tv_ddt);
        tv1.setText("Hapus kategori : "+sharedpreferences.getString("Kategori"+final_iK, ""));
        setTextViewSize(tv1);
        // An explicit id lets the button row below be placed under this text with a BELOW rule.
        tv1.setId(3333);

        LinearLayout ll_ddt = (LinearLayout) popUpView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params1.setMargins(0,
                dpAnySize_to_int(10),
                0,
                0);
        params1.addRule(RelativeLayout.BELOW, tv1.getId());
        ll_ddt.setLayoutParams(params1);

        Button bt = (Button) popUpView.findViewById(R.id.btCancel_adt);
        bt.setText("Tidak");
        setTextViewSize(bt);
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        params.setMargins(0,0,dpAnySize_to_int(3),0);
        bt.setLayoutParams(params);
        bt.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                alertDialog2.dismiss();
            }
        });

        Button bt2 = (Button) popUpView.findViewById(R.id.btOk_adt);
        bt2.setText("Ya");
        setTextViewSize(bt2);
        LinearLayout.LayoutParams params2 = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        params2.setMargins(dpAnySize_to_int(3),0,0,0);
        bt2.setLayoutParams(params2);
        bt2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                deleteKategori(final_iK);
                alertDialog2.dismiss();
                alertDialog.dismiss();
                popUpKategori(sortByNames(iAscending));
            }
        });

        if(sharedpreferences.contains("Colour")){
            bt.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            bt2.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }else {
            bt.setBackgroundColor(Color.parseColor("#00574B"));
            bt2.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = alertadd_tugas.create();
        alertDialog2.show();
    }

    /**
     * Adds a category at the next free index, "Kategori"+count, then raises the count. Names that
     * differ only in case from an existing one are rejected.
     */
    private void popUpTambahKategori(){
        View popUpView;
        LayoutInflater inflaterPopUp = LayoutInflater.from(AddTask.this);

        popUpView = inflaterPopUp.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder alertadd_tugas = new AlertDialog.Builder(AddTask.this);
        alertadd_tugas.setView(popUpView);

        RelativeLayout rl = (RelativeLayout) popUpView.findViewById(R.id.rlParent_puek);
        rl.setPadding(0, dpAnySize_to_int(20), 0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams params0 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        params0.setMargins(dpAnySize_to_int(5), 0,dpAnySize_to_int(5), 0);
        rl.setLayoutParams(params0);

        TextView tv = (TextView) popUpView.findViewById(R.id.tv_puek);
        tv.setText("Kategori Baru :");
        setTextViewSize(tv);
        tv.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et = (EditText) popUpView.findViewById(R.id.et_puek);
        setTextViewSize(et);

        LinearLayout ll = (LinearLayout) popUpView.findViewById(R.id.llBt_puek);
        ll.setPadding(0, dpAnySize_to_int(20),0,0);

        Button bt1 = (Button) popUpView.findViewById(R.id.btCancel_puek);
        setTextViewSize(bt1);
        LinearLayout.LayoutParams params4 = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        params4.setMargins(0,0,dpAnySize_to_int(3),0);
        bt1.setLayoutParams(params4);

        Button bt2 = (Button) popUpView.findViewById(R.id.btOk_puek);
        setTextViewSize(bt2);
        LinearLayout.LayoutParams params5 = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        params5.setMargins(dpAnySize_to_int(3),0,0,0);
        bt2.setLayoutParams(params5);


        bt1.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View view){
                alertDialog1.dismiss();
            }
        });
        bt2.setOnClickListener(new View.OnClickListener(){
            @Override
            public void onClick(View v){
                String sE = et.getText().toString();
                if(!sE.isEmpty()){
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar cl_date = Calendar.getInstance();
                    String sDateKategoriCreated = new SimpleDateFormat("dd/MM/yyyy").format(cl_date.getTime());
                    int jk= sharedpreferences.getInt("Jlh Kategori", 0);

                    boolean B =false;

                    // Setting i to jk + 1 stops the scan at the first case-insensitive match.
                    for (int i = 0; i < jk; i++) {
                        if (sE.toLowerCase().equals(sharedpreferences.getString("Kategori"+i, "").toLowerCase())) {
                            i = jk + 1;
                            B = true;
                        }

                    }
                    if(!B){
                        editor.putString("Kategori"+jk, sE);
                        // The date key is written with the count after it has been incremented.
                        jk++;
                        editor.putString("Date Category Created"+jk, sDateKategoriCreated);
                        editor.putInt("Jlh Kategori", jk);
                    }

                    if(B)Toast.makeText(AddTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
                    else {
                        // Nothing is saved until commit. Cancelling or hitting a duplicate leaves
                        // preferences untouched.
                        editor.commit();
                        alertDialog1.dismiss();
                        alertDialog.dismiss();
                        popUpKategori(sortByNames(iAscending));
                    }
                } else {
                    Toast.makeText(AddTask.this, "Isi kategori", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")){
            bt1.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            bt2.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }else {
            bt1.setBackgroundColor(Color.parseColor("#00574B"));
            bt2.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog1 = alertadd_tugas.create();
        alertDialog1.show();

    }

}
