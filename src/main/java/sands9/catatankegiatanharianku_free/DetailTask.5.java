package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

public class DetailTask extends Activity {

    LinearLayout llMain_puct;

    TextView tvOk_puct;

    LinearLayout llInputTime_DT, llInputDuration_DT;
    RelativeLayout rlList2_DT;
    RelativeLayout.LayoutParams llInputTime_DT_params, llInputDuration_DT_params;
    RelativeLayout.LayoutParams llInputTime_DT_0_params, llInputDuration_DT_0_params;

    RelativeLayout.LayoutParams rlList2_DT_params, rlList2_DT_0_params;

    boolean bInputTimeOrDuration = true;

    TextView tvInputTimeStart_DT,tvInputTimeEnd_DT;
    TextView tvInputTanggal;
    TextView tvInputCategory_DT;
    TextView tvUnitPicked_DT;
    EditText etInputName_DT, etKeterangan_DT, etInputPeriodHour_DT, etInputPeriodMinute_DT;
    EditText etInputUnitTask_DT;

    TextView tvTime_DT;
    TextView tvInputTanggal_puct;
    Calendar myCalendar;
    Calendar myCalendar1;

    int date1,month1,year1;

    SharedPreferences sharedpreferences;
    AlertDialog alertDialog;
    int book_id;

    Switch swList_DT;

    int dayOfWeek;

    int totalItemInList = 0;


    List<String> sTaskIDsInSpecificDate = new LinkedList<>();
    List<String> sTaskNamesInSpecificDate = new LinkedList<>();
    List<String> sTaskDatesInSpecificDate = new LinkedList<>();

    List<Boolean> bInputTimeOrDurationInSpecificDate = new LinkedList<>();

    List<String> sTaskStartTimesInSpecificDate = new LinkedList<>();
    List<String> sTaskEndTimesInSpecificDate = new LinkedList<>();

    List<String> sTaskDurationHourInSpecificDate = new LinkedList<>();
    List<String> sTaskDurationMinuteInSpecificDate = new LinkedList<>();

    List<String> sTaskCategoriesInSpecificDate = new LinkedList<>();
    List<String> sTaskNotesInSpecificDate = new LinkedList<>();

    List<String> sTaskUnitInputInSpecificDate = new LinkedList<>();
    List<String> sTaskUnitNameInSpecificDate = new LinkedList<>();

    //index daftar kegiatan asal di daftar kegiatan asli
    List<Integer> iTasksIndexesInSpecificDate = new LinkedList<>();

    int[] indexCopyTask;
    int jlhCopyTaskList;


    private void updateLabel1(){

        SimpleDateFormat sdf0 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String sDateSelected = sdf0.format(myCalendar1.getTime());

        createTasksList(sDateSelected);

        //Showing the time/date in the TextView
        tvInputTanggal_puct.setText(getDayIndonesia(myCalendar1.get(Calendar.DAY_OF_WEEK))+", "+
                myCalendar1.get(Calendar.DAY_OF_MONTH) + " " +
                getMonthName(myCalendar1.get(Calendar.MONTH)+1)+ " " +
                myCalendar1.get(Calendar.YEAR));
    }

    private void createTasksList(String sDateSelected){

        // These lists are parallel: position k in each one describes the same task. They are
        // cleared together so positions never drift when a new date is chosen.
        sTaskIDsInSpecificDate.clear();
        sTaskNamesInSpecificDate.clear();
        sTaskDatesInSpecificDate.clear();
        bInputTimeOrDurationInSpecificDate.clear();
        sTaskStartTimesInSpecificDate.clear();
        sTaskEndTimesInSpecificDate.clear();
        sTaskDurationHourInSpecificDate.clear();
        sTaskDurationMinuteInSpecificDate.clear();
        sTaskCategoriesInSpecificDate.clear();
        sTaskNotesInSpecificDate.clear();
        sTaskUnitInputInSpecificDate.clear();
        sTaskUnitNameInSpecificDate.clear();
        iTasksIndexesInSpecificDate.clear();

        SimpleDateFormat sdf0 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        // Every stored field is keyed as book_id + field name + index, for indexes 0 to the stored
        // count minus one. The count defaults to 0, so an unset book simply yields an empty list.
        int jumlahDaftarKegiatan = sharedpreferences.getInt(book_id+"Jumlah Kegiatan", 0);

        for(int i=0; i<jumlahDaftarKegiatan;i++){
            if(sharedpreferences.getString(book_id+"Tanggal Kegiatan"+i, "").equals(sDateSelected)) {
                sTaskIDsInSpecificDate.add(sharedpreferences.getString(book_id+"Task ID" + i, ""));
                sTaskNamesInSpecificDate.add(sharedpreferences.getString(book_id+"Nama Kegiatan" + i, ""));
                sTaskDatesInSpecificDate.add(sharedpreferences.getString(book_id+"Tanggal Kegiatan" + i, ""));
                bInputTimeOrDurationInSpecificDate.add(sharedpreferences.getBoolean(book_id+"bInputTimeOrDuration" + i, true));
                sTaskStartTimesInSpecificDate.add(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan" + i, ""));
                sTaskEndTimesInSpecificDate.add(sharedpreferences.getString(book_id+"Waktu Selesai Kegiatan" + i, ""));
                sTaskDurationHourInSpecificDate.add(sharedpreferences.getString(book_id+"Durasi Input Jam Kegiatan" + i, ""));
                sTaskDurationMinuteInSpecificDate.add(sharedpreferences.getString(book_id+"Durasi Input Menit Kegiatan" + i, ""));
                sTaskCategoriesInSpecificDate.add(sharedpreferences.getString(book_id+"Kategori Kegiatan" + i, ""));
                sTaskNotesInSpecificDate.add(sharedpreferences.getString(book_id+"Keterangan Kegiatan" + i, ""));
                sTaskUnitInputInSpecificDate.add(sharedpreferences.getString(book_id+"Input Satuan Kegiatan" + i, ""));
                // The unit name defaults to three spaces, not an empty string, when the key is
                // missing.
                sTaskUnitNameInSpecificDate.add(sharedpreferences.getString(book_id+"Nama Satuan Kegiatan" + i, "   "));

                // This records where the task sits in the full stored task list. The "Daftar
                // Tambahan" keys read in the OK handler are built from this index, not from the
                // position in these per-date lists.
                iTasksIndexesInSpecificDate.add(i);
            }
        }

        //Menambahkan kegiatan berulang yang aktif pada hari dari tanggal yang dipilih
        String dDate = "";
        // Repeat tasks are stored under their own count and key set, separate from the dated
        // tasks.
        int jlhRepeat = sharedpreferences.getInt(book_id+"Jumlah Repeat",0);

        try {

            // If parsing fails, the toast is shown and dDate stays "". In that case only repeat
            // flags stored with an empty weekday suffix are read.
            Date hariIni = sdf0.parse(sDateSelected);

            myCalendar.setTime(hariIni);

            dDate = getDay(myCalendar1.get(Calendar.DAY_OF_WEEK));
        }catch (Exception e){
            Toast.makeText(this, "exception e in dDate", Toast.LENGTH_SHORT).show();
        }

        for(int i=0;i<jlhRepeat;i++){
            // A repeat task counts for this date only when its flag for the weekday name in dDate
            // is true.
            if(sharedpreferences.getBoolean(book_id+"Daftar Kegiatan Repeat"+i+"b"+dDate, false)){
                // A repeat task is skipped when a dated task on this date already matches it field
                // for field. This stops the same activity from appearing twice.
                if(!checkIfTasksInSpecificDateSameWithRepeatedTask(sDateSelected, i)) {
                    sTaskIDsInSpecificDate.add(sharedpreferences.getString(book_id + "Task Repeat ID" + i, ""));
                    sTaskStartTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + i, ""));
                    sTaskNamesInSpecificDate.add(sharedpreferences.getString(book_id + "Nama Kegiatan Repeat" + i, ""));
                }
            }
        }

        indexCopyTask = new int[sTaskIDsInSpecificDate.size()];
        int[] indexInputHour = new int[sTaskIDsInSpecificDate.size()];
        int[] indexInputMinute = new int[sTaskIDsInSpecificDate.size()];

        // This builds the sort keys by looking up each listed ID's start time. Dated tasks are
        // searched first, then repeat tasks, so a repeat match overwrites a dated match with the
        // same ID. An ID found in neither keeps 0 for both hour and minute.
        for(int i=0;i<sTaskIDsInSpecificDate.size();i++){
            for(int j=0;j<jumlahDaftarKegiatan;j++){
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id+"Task ID"+j,""))){
                    // "24:00" is the same value that the display code treats as "no start time".
                    indexInputHour[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan"+j,"24:00"))[0];
                    indexInputMinute[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan"+j,"24:00"))[1];
                    // Pushing j past the bound ends the search, so only the first task with a
                    // matching ID is used.
                    j = jumlahDaftarKegiatan+1;
                }
            }

            for(int j=0;j<jlhRepeat;j++){
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id+"Task Repeat ID"+j,""))){
                    indexInputHour[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan Repeat"+j,"24:00"))[0];
                    indexInputMinute[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan Repeat"+j,"24:00"))[1];
                    j = jlhRepeat+1;
                }
            }

            // The identity order 0..n-1 is what sortTime rearranges.
            indexCopyTask[i] = i;
        }

        // After sorting, indexCopyTask[displayRow] gives the position in the per-date lists to
        // show in that row. The rows are ordered by start hour, then by minute.
        indexCopyTask = sortTime(sTaskIDsInSpecificDate.size(), indexCopyTask, indexInputHour, indexInputMinute);

        llMain_puct.removeAllViews();

        // Each row takes two consecutive view IDs, one for the checkbox and one for the time
        // label, starting from this base. The RIGHT_OF and LEFT_OF rules below refer to these IDs,
        // so they must be set before the rules are added.
        int idView = 899998;

        jlhCopyTaskList = 0;

        if (indexCopyTask.length > 0) {
            jlhCopyTaskList = indexCopyTask.length;
        }

        // The array is sized to the number of rows. Its entries are captured by the click
        // listeners, which read the whole array later.
        final CheckBox[] cb = new CheckBox[jlhCopyTaskList];

        int indexTugasDipilih = 0;

        for(int i=0;i<jlhCopyTaskList;i++){
            if(indexCopyTask.length>0){
                indexTugasDipilih = indexCopyTask[i];
            }

            // Rows are separated by 2-pixel black bars. The row loop also adds a bar after each
            // row: 2 pixels normally, 4 pixels after the last row.
            if(i>0){
                LinearLayout ll = new LinearLayout(this);
                ll.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                ll.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(ll);
            }

            RelativeLayout rl = new RelativeLayout(this);

            rl.setLayoutParams(new LinearLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT));
            rl.setPadding(0,5,0,5);

            cb[i] = new CheckBox(this);
            cb[i].setId(idView);
            idView++;
            cb[i].setButtonTintList(ColorStateList.valueOf(Color.parseColor("#0000FF")));

            RelativeLayout.LayoutParams rlCb_params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rlCb_params.addRule(RelativeLayout.CENTER_VERTICAL);
            rlCb_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);

            cb[i].setLayoutParams(rlCb_params);

            final int heihei = i;
            // Clicking any box checks it and unchecks all the others, which makes the checkboxes a
            // single-choice group. Clicking a box that is already checked keeps it checked.
            cb[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb[heihei].setChecked(true);
                    for(int j=0;j<jlhCopyTaskList;j++){
                        if(j!=heihei) {
                            cb[j].setChecked(false);
                        }
                    }
                }
            });

            TextView tv1 = new TextView(this);
            tv1.setId(idView);
            idView++;

            // A start time is shown only for tasks entered as a time rather than a duration, and
            // only when the start time is not the "24:00" marker.
            if(indexCopyTask.length>0&&bInputTimeOrDurationInSpecificDate.get(indexTugasDipilih)&&!sTaskStartTimesInSpecificDate.get(indexTugasDipilih).equals("24:00")) {
                //Kegiatan dengan waktu mulai kegiatan
                tv1.setText(sTaskStartTimesInSpecificDate.get(indexTugasDipilih));
            }else{
                //Kegiatan tidak dengan waktu mulai kegiatan
                tv1.setText("");
            }

            setTextViewSize17(tv1);

            tv1.setTextColor(Color.parseColor("#880000"));
            tv1.setTypeface(null, Typeface.BOLD);

            RelativeLayout.LayoutParams rlTv1_params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rlTv1_params.addRule(RelativeLayout.CENTER_VERTICAL);
            rlTv1_params.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            tv1.setLayoutParams(rlTv1_params);


            TextView tv2 = new TextView(this);
            if(indexCopyTask.length>0) {
                tv2.setText(sTaskNamesInSpecificDate.get(indexTugasDipilih));
            }else{
                tv2.setText("");
            }

            setTextViewSize17(tv2);

            tv2.setTextColor(Color.parseColor("#000000"));
            tv2.setPadding(dpAnySize_to_int(5),0,0,0);

            RelativeLayout.LayoutParams rlTv2_params = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

            rlTv2_params.addRule(RelativeLayout.CENTER_VERTICAL);
            rlTv2_params.addRule(RelativeLayout.RIGHT_OF, tv1.getId());
            // The name fills the space between the time label on the left and the checkbox on the
            // right.
            rlTv2_params.addRule(RelativeLayout.LEFT_OF, cb[i].getId());

            tv2.setLayoutParams(rlTv2_params);

            // Only rows with a non-empty name get a click listener.
            if(!tv2.getText().toString().isEmpty()) {
                tv2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                });
            }


            rl.addView(cb[i]);
            rl.addView(tv1);
            rl.addView(tv2);

            llMain_puct.addView(rl);

            if(i==jlhCopyTaskList-1){
                LinearLayout ll1 = new LinearLayout(this);
                ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4));
                ll1.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(ll1);
            }else{
                LinearLayout ll1 = new LinearLayout(this);
                ll1.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                ll1.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(ll1);
            }
        }

        tvOk_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // If no box is checked, this stays 0. That means position 0 of the per-date lists,
                // which is not necessarily the first row shown after sorting.
                int indexTugasDipilih = 0;

                for(int i=0;i<jlhCopyTaskList;i++) {
                    if(cb[i].isChecked()){
                        // The checked row number is mapped back through the sort order to a
                        // per-date list position.
                        indexTugasDipilih = indexCopyTask[i];
                        break;
                    }
                }

                // With no rows, nothing is loaded and the dialog is only dismissed.
                if(jlhCopyTaskList>0) {

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    int idTugasDipilih = iTasksIndexesInSpecificDate.get(indexTugasDipilih);

                    etInputName_DT.setText(sTaskNamesInSpecificDate.get(indexTugasDipilih));

                    bInputTimeOrDuration = bInputTimeOrDurationInSpecificDate.get(indexTugasDipilih);
                    tvInputTimeStart_DT.setText(sTaskStartTimesInSpecificDate.get(indexTugasDipilih));

                    // "24:00" marks a missing start time, so the field is shown blank instead.
                    if(tvInputTimeStart_DT.getText().toString().equals("24:00")){
                        tvInputTimeStart_DT.setText("");
                    }

                    tvInputTimeEnd_DT.setText(sTaskEndTimesInSpecificDate.get(indexTugasDipilih));
                    etInputPeriodHour_DT.setText(sTaskDurationHourInSpecificDate.get(indexTugasDipilih));
                    etInputPeriodMinute_DT.setText(sTaskDurationMinuteInSpecificDate.get(indexTugasDipilih));
                    tvInputCategory_DT.setText(sTaskCategoriesInSpecificDate.get(indexTugasDipilih));
                    etKeterangan_DT.setText(sTaskNotesInSpecificDate.get(indexTugasDipilih));
                    etInputUnitTask_DT.setText(sTaskUnitInputInSpecificDate.get(indexTugasDipilih));
                    tvUnitPicked_DT.setText(sTaskUnitNameInSpecificDate.get(indexTugasDipilih));

                    // The extra-list switch and the item count use the task's original stored
                    // index, not its per-date position.
                    swList_DT.setChecked(sharedpreferences.getBoolean(book_id+"Enable Daftar Tambahan"+ idTugasDipilih, false));
                    totalItemInList = sharedpreferences.getInt(book_id+"Total Daftar Tambahan"+ idTugasDipilih, 0);

                    //tmp atau database, yang dipilih database
                    for(int i=0;i<totalItemInList;i++){
                        editor.putString("Temporary List Item Nama"+i, sharedpreferences.getString(book_id+"Daftar Tambahan"+ idTugasDipilih + "Nama" + i, ""));
                        editor.putBoolean("Temporary List Item bInputTimeOrDuration"+i, sharedpreferences.getBoolean(book_id+"Daftar Tambahan"+ idTugasDipilih + "bInputTimeOrDuration" + i, true));
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan"+i, sharedpreferences.getString(book_id+"Daftar Tambahan"+ idTugasDipilih + "Waktu Mulai Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Waktu Selesai Kegiatan"+i, sharedpreferences.getString(book_id+"Daftar Tambahan"+ idTugasDipilih + "Waktu Selesai Kegiatan" + i, ""));

                        editor.putString("Temporary List Item Durasi Input Jam Kegiatan"+i, sharedpreferences.getString(book_id+"Daftar Tambahan"+ idTugasDipilih + "Durasi Input Jam Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Durasi Input Menit Kegiatan"+i, sharedpreferences.getString(book_id+"Daftar Tambahan"+ idTugasDipilih + "Durasi Input Menit Kegiatan" + i, ""));

                        editor.putString("Temporary List Item Input Satuan Kegiatan"+i, sharedpreferences.getString(book_id+"Daftar Tambahan"+ idTugasDipilih + "Input Satuan Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Nama Satuan Kegiatan"+i, sharedpreferences.getString(book_id+"Daftar Tambahan"+ idTugasDipilih + "Nama Satuan Kegiatan" + i, ""));

                        editor.putBoolean("Temporary List Item Checked"+i, false);
                    }

                    // commit() writes synchronously, so the copied items are stored before
                    // createList runs on the next line.
                    editor.commit();

                    createList();

                    // Only one of the two input panels is given its full layout; the other gets
                    // its "_0" layout. Which one depends on whether the task was entered as a time
                    // or as a duration.
                    if (bInputTimeOrDuration) {
                        llInputTime_DT.setLayoutParams(llInputTime_DT_params);
                        llInputDuration_DT.setLayoutParams(llInputDuration_DT_0_params);
                        tvTime_DT.setText("Jam");
                    } else {
                        llInputDuration_DT.setLayoutParams(llInputDuration_DT_params);
                        llInputTime_DT.setLayoutParams(llInputTime_DT_0_params);
                        tvTime_DT.setText("Durasi");
                    }

                    // The extra-list area is laid out according to the switch state that was just
                    // loaded.
                    if (swList_DT.isChecked()) {
                        rlList2_DT.setLayoutParams(rlList2_DT_params);
                    } else {
                        rlList2_DT.setLayoutParams(rlList2_DT_0_params);
                    }
                }

                // The dialog closes whether or not a task was loaded.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * This sorts the index array in place and returns that same array, so the caller's array is
     * reordered. The first bubble-sort pass orders by hour. The second swaps neighbours only when
     * their hours are equal, which orders minutes within each hour without disturbing the hour
     * order. Zero or one entry returns unchanged.
     */
    private int[] sortTime(int size, int[] tempIndex, int[] tempHour, int[] tempMinute){
        boolean changed = false;
        int tempJam;
        int indexSlot;

        // Hours are sorted on a copy so that the caller's hour array is left unchanged.
        int[] hourCopy = copy(tempHour, tempIndex);

        // The flag works inversely: it starts each pass as true, and any swap sets it to false.
        // The loop therefore ends after a full pass with no swaps.
        while(!changed){
            changed = true;
            for(int i=0;i<size-1;i++){
                if(hourCopy[i]>hourCopy[i+1]){
                    tempJam = hourCopy[i];
                    hourCopy[i] = hourCopy[i+1];
                    hourCopy[i+1] = tempJam;

                    indexSlot = tempIndex[i];
                    tempIndex[i] = tempIndex[i+1];
                    tempIndex[i+1] = indexSlot;

                    changed = false;
                }
            }
        }

        // Minutes are copied only after the hour pass, using the index array in its hour-sorted
        // order.
        int[] minuteCopy = copy(tempMinute, tempIndex);

        changed = false;
        int tempMenit;

        while(!changed){
            changed = true;
            for(int i=0;i<size-1;i++){
                // menit hanya diurutkan di antara kegiatan dengan jam yang sama
                if(hourCopy[i]==hourCopy[i+1]&&minuteCopy[i]>minuteCopy[i+1]){
                    tempMenit = minuteCopy[i];
                    minuteCopy[i] = minuteCopy[i+1];
                    minuteCopy[i+1] = tempMenit;

                    indexSlot = tempIndex[i];
                    tempIndex[i] = tempIndex[i+1];
                    tempIndex[i+1] = indexSlot;

                    changed = false;
                }
            }
        }

        return tempIndex;
    }

    /**
     * This returns true when any dated task on the given date matches the repeat task in name,
     * start time, end time, category, note and the "Enable Daftar Kegiatan" value. All of these
     * must be equal for a match.
     */
    private boolean checkIfTasksInSpecificDateSameWithRepeatedTask(String sDateSelected, int idRepeat) {

        boolean sameTaskDatabase = false;

        int jumlahDaftarKegiatan = sharedpreferences.getInt(book_id+"Jumlah Kegiatan", 0);

        int i=0;
        while(i<jumlahDaftarKegiatan){
            if(sharedpreferences.getString(book_id+"Tanggal Kegiatan"+i, "").equals(sDateSelected)&&
                    sharedpreferences.getString(book_id+"Nama Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Nama Kegiatan Repeat"+idRepeat, ""))&&
                    sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan Repeat"+idRepeat, ""))&&
                    sharedpreferences.getString(book_id+"Waktu Selesai Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Waktu Selesai Kegiatan Repeat"+idRepeat, ""))&&
                    sharedpreferences.getString(book_id+"Kategori Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Kategori Kegiatan Repeat"+idRepeat, ""))&&
                    sharedpreferences.getString(book_id+"Keterangan Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Keterangan Kegiatan Repeat"+idRepeat, ""))&&
                    sharedpreferences.getString(book_id+"Enable Daftar Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Enable Daftar Kegiatan Repeat"+idRepeat, ""))){
                sameTaskDatabase = true;
                // Setting i past the count stops the scan at the first match.
                i = jumlahDaftarKegiatan+1;
            }
            i++;
        }

        return sameTaskDatabase;
    }

    private void updateLabel(){

        // These Date getters follow java.util.Date rules: getMonth is 0-based (January is 0), and
        // getYear counts years since 1900.
        date1 = myCalendar.getTime().getDate();
        month1 = myCalendar.getTime().getMonth();
        year1 = myCalendar.getTime().getYear();

        //Showing the picked value in the textView
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // The Calendar day of the week runs from 1 for Sunday to 7 for Saturday.
        int day = myCalendar.get(Calendar.DAY_OF_WEEK);
        dayOfWeek = day;
        tvInputTanggal.setText(simpleDateFormat.format(myCalendar.getTime()));
    }
}
