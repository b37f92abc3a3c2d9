package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.TimePickerDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.TimePicker;
import android.widget.Toast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.LinkedList;
import java.util.List;
import java.util.Locale;

/**
 * Form screen for adding a task. All task data lives in SharedPreferences under keys built as
 * book_id + field name + index, so every stored field of one task shares the same index.
 */
public class AddTask extends Activity {
    AlertDialog alertDialog;
    int totalItemInList = 0;

    /**
     * Parallel lists: entry k of each list describes the same task, so they must always be cleared
     * and filled together, in the same order.
     */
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
    /**
     * Holds the stored index i of each one-off task. It is used later to read that task's unit and
     * extra-list keys, which are keyed by that stored index.
     */
    List<Integer> iTasksIndexesInSpecificDate = new LinkedList<>();

    /**
     * Rebuilds the picker for one date given as dd/MM/yyyy. It collects the one-off tasks stored
     * for that date, then the repeated tasks flagged for that weekday, sorts them by start time,
     * and draws one checkbox row per task in llMain_puct. It also rewires tvOk_puct to copy the
     * chosen task into the form.
     */
    private void createTasksList(String sDateToDisplay) {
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
        iTasksIndexesInSpecificDate.clear();

        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);

        // The stored count bounds the indexes: valid one-off tasks are 0 to count-1, and a missing
        // count gives 0 and an empty loop.
        int iPrevDateIndex = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
        for(int i=0; i<iPrevDateIndex; i++) {
            // This is an exact string match, so stored dates must use the same dd/MM/yyyy form as
            // sDateToDisplay.
            if (sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, "").equals(sDateToDisplay)) {
                sTaskIDsInSpecificDate.add(sharedpreferences.getString(book_id + "Task ID" + i, ""));
                sTaskNamesInSpecificDate.add(sharedpreferences.getString(book_id + "Nama Kegiatan" + i, ""));
                sTaskDatesInSpecificDate.add(sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, ""));
                // A missing flag defaults to true, which is the start/end time mode.
                bInputTimeOrDurationInSpecificDate.add(sharedpreferences.getBoolean(book_id + "bInputTimeOrDuration" + i, true));
                sTaskStartTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan" + i, ""));
                sTaskEndTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Selesai Kegiatan" + i, ""));
                sTaskDurationHourInSpecificDate.add(sharedpreferences.getString(book_id + "Durasi Input Jam Kegiatan" + i, ""));
                sTaskDurationMinuteInSpecificDate.add(sharedpreferences.getString(book_id + "Durasi Input Menit Kegiatan" + i, ""));
                sTaskCategoriesInSpecificDate.add(sharedpreferences.getString(book_id + "Kategori Kegiatan" + i, ""));
                sTaskNotesInSpecificDate.add(sharedpreferences.getString(book_id + "Keterangan Kegiatan" + i, ""));
                iTasksIndexesInSpecificDate.add(i);
            }
        }
        iPrevDateIndex = sharedpreferences.getInt(book_id + "Jumlah Repeat", 0);
        int iDayThisDate = 0;
        String sDayThisDate = "";
        Date dDate;
        // If parsing fails, a toast is shown and sDayThisDate stays empty. The repeat lookups
        // below then read keys with an empty day suffix, which default to false.
        try {
            dDate = dateFormat.parse(sDateToDisplay);
            myCalendar.setTime(dDate);
            iDayThisDate = myCalendar1.get(Calendar.DAY_OF_WEEK);

            switch (iDayThisDate) {
                case Calendar.SUNDAY:
                    sDayThisDate = getDay(Calendar.SUNDAY);
                    break;
                case Calendar.MONDAY:
                    sDayThisDate = getDay(Calendar.MONDAY);
                    break;
                case Calendar.TUESDAY:
                    sDayThisDate = getDay(Calendar.TUESDAY);
                    break;
                case Calendar.WEDNESDAY:
                    sDayThisDate = getDay(Calendar.WEDNESDAY);
                    break;
                case Calendar.THURSDAY:
                    sDayThisDate = getDay(Calendar.THURSDAY);
                    break;
                case Calendar.FRIDAY:
                    sDayThisDate = getDay(Calendar.FRIDAY);
                    break;
                case Calendar.SATURDAY:
                    sDayThisDate = getDay(Calendar.SATURDAY);
                    break;
            }
        } catch (Exception e) {
            Toast.makeText(this, "exception e in dDate", Toast.LENGTH_SHORT).show();
        }
        for(int i=0; i<iPrevDateIndex; i++) {
            // The key joins book_id, "Daftar Kegiatan Repeat", the repeat index, "b" and the day
            // name returned by getDay. A repeat is listed only when its flag for this weekday is
            // set.
            if(sharedpreferences.getBoolean(book_id + "Daftar Kegiatan Repeat" + i + "b" + sDayThisDate, false)) {
                // The repeat is skipped when an identical one-off task is already stored for this
                // date, so the same activity is not listed twice.
                if(!checkIfTasksInSpecificDateSameWithRepeatedTask(sDateToDisplay, i)) {
                    sTaskIDsInSpecificDate.add(sharedpreferences.getString(book_id + "Task Repeat ID" + i, ""));
                    sTaskStartTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + i, ""));
                    sTaskNamesInSpecificDate.add(sharedpreferences.getString(book_id + "Nama Kegiatan Repeat" + i, ""));
                }
            }
        }

        // The arrays are sized to the combined one-off plus repeat list. indexCopyTask becomes the
        // display order.
        indexCopyTask = new int[sTaskIDsInSpecificDate.size()];
        int[] iArTaskHour = new int[sTaskIDsInSpecificDate.size()];
        int[] iArTaskMinute = new int[sTaskIDsInSpecificDate.size()];

        for(int i=0; i<sTaskIDsInSpecificDate.size(); i++) {
            iPrevDateIndex = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
            for(int j=0; j<iPrevDateIndex; j++) {
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id + "Task ID" + j, ""))) {
                    // The start time is found by matching task ID, and "24:00" is the fallback
                    // when the key is missing. Setting j past the bound stops at the first match.
                    iArTaskHour[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan" + j, "24:00"))[0];
                    iArTaskMinute[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan" + j, "24:00"))[1];
                    j = iPrevDateIndex + 1;
                }
            }
            // The repeat search runs after the one-off search, so a matching repeat ID overwrites
            // the hour and minute found above.
            iPrevDateIndex = sharedpreferences.getInt(book_id + "Jumlah Repeat", 0);
            for(int j=0; j<iPrevDateIndex; j++) {
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id + "Task Repeat ID" + j, ""))) {
                    iArTaskHour[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + j, "24:00"))[0];
                    iArTaskMinute[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + j, "24:00"))[1];
                    j = iPrevDateIndex + 1;
                }
            }
            // Starts as the identity order 0..n-1 before sorting.
            indexCopyTask[i] = i;
        }

        // The result lists positions into the parallel lists, ordered by hour and then by minute.
        indexCopyTask = sortTime(sTaskIDsInSpecificDate.size(), indexCopyTask, iArTaskHour, iArTaskMinute);

        llMain_puct.removeAllViews();
        // View ids start here, and each row uses two of them: one for the checkbox and one for the
        // time label. The RelativeLayout RIGHT_OF and LEFT_OF rules below refer to these ids.
        int iLabelIdPuct = 899998;
        // Reset on every rebuild because the click listeners and tvOk_puct read this field.
        jlhCopyTaskList = 0;
        if(indexCopyTask.length>0) {
            jlhCopyTaskList = indexCopyTask.length;
        }
        int iTaskIndex = 0;
        final CheckBox[] cb = new CheckBox[jlhCopyTaskList];

        for(int i=0; i<jlhCopyTaskList; i++) {
            if(indexCopyTask.length>0) {
                iTaskIndex = indexCopyTask[i];
            } else {
                iTaskIndex = 0;
            }

            if(i>0) {
                LinearLayout llBorderList = new LinearLayout(this);
                llBorderList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                llBorderList.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(llBorderList);
            }

            RelativeLayout rlMain = new RelativeLayout(this);
            rlMain.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            rlMain.setPadding(0, 5, 0, 5);

            cb[i] = new CheckBox(this);
            cb[i].setId(iLabelIdPuct);
            iLabelIdPuct++;
            cb[i].setButtonTintList(ColorStateList.valueOf(Color.parseColor("#0000FF")));
            RelativeLayout.LayoutParams paramscb = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramscb.addRule(RelativeLayout.CENTER_VERTICAL);
            paramscb.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            cb[i].setLayoutParams(paramscb);

            final int iFinal = i;
            cb[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Acts like a radio group: clicking a box checks it and unchecks all others,
                    // so at most one box is checked.
                    cb[iFinal].setChecked(true);
                    for(int j=0; j<jlhCopyTaskList; j++) {
                        if(j != iFinal) {
                            cb[j].setChecked(false);
                        }
                    }
                }
            });

            TextView tvLabelTime = new TextView(this);
            tvLabelTime.setId(iLabelIdPuct);
            iLabelIdPuct++;
            if(indexCopyTask.length>0) {
                if (bInputTimeOrDurationInSpecificDate.get(iTaskIndex)) {
                    // "24:00" means no start time is set, so the label is left blank.
                    if (!sTaskStartTimesInSpecificDate.get(iTaskIndex).equals("24:00")) {
                        tvLabelTime.setText(sTaskStartTimesInSpecificDate.get(iTaskIndex));
                    } else {
                        tvLabelTime.setText("");
                    }
                } else {
                    tvLabelTime.setText("");
                }
            } else {
                tvLabelTime.setText("");
            }
            setTextViewSize17(tvLabelTime);
            tvLabelTime.setTextColor(Color.parseColor("#880000"));
            tvLabelTime.setTypeface(null, Typeface.BOLD);

            RelativeLayout.LayoutParams paramstvLabelTime = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramstvLabelTime.addRule(RelativeLayout.CENTER_VERTICAL);
            paramstvLabelTime.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            tvLabelTime.setLayoutParams(paramstvLabelTime);

            TextView tvLabelTask = new TextView(this);
            if(indexCopyTask.length>0) {
                tvLabelTask.setText(sTaskNamesInSpecificDate.get(iTaskIndex));
            } else {
                tvLabelTask.setText("");
            }
            setTextViewSize17(tvLabelTask);
            tvLabelTask.setTextColor(Color.BLACK);
            tvLabelTask.setPadding(dpAnySize_to_int(5), 0, 0, 0);

            RelativeLayout.LayoutParams paramstvLabelTask = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            paramstvLabelTask.addRule(RelativeLayout.CENTER_VERTICAL);
            paramstvLabelTask.addRule(RelativeLayout.RIGHT_OF, tvLabelTime.getId());
            // The name fills the space between the time label on the left and the checkbox on the
            // right.
            paramstvLabelTask.addRule(RelativeLayout.LEFT_OF, cb[i].getId());
            tvLabelTask.setLayoutParams(paramstvLabelTask);

            if(!tvLabelTask.getText().toString().isEmpty()) {
                tvLabelTask.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {

                    }
                });
            }

            rlMain.addView(cb[i]);
            rlMain.addView(tvLabelTime);
            rlMain.addView(tvLabelTask);
            llMain_puct.addView(rlMain);

            // The last row ends with a 4px border, and the other rows end with a 2px border.
            if(i==(jlhCopyTaskList-1)) {
                LinearLayout llBorderList = new LinearLayout(this);
                llBorderList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4));
                llBorderList.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(llBorderList);
            } else {
                LinearLayout llBorderList = new LinearLayout(this);
                llBorderList.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2));
                llBorderList.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(llBorderList);
            }
        }

        tvOk_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // If no box is checked, list position 0 is used.
                int iTaskOfTheTime = 0;

                for(int i=0; i<jlhCopyTaskList; i++) {
                    if(cb[i].isChecked()) {
                        iTaskOfTheTime = indexCopyTask[i];
                        break;
                    }
                }

                // With an empty list, nothing is copied and the dialog only closes.
                if(jlhCopyTaskList>0) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    // Converts the list position into the task's stored index. That index is
                    // needed for the unit and extra-list keys, which are not held in the parallel
                    // lists.
                    int iTaskOfTheTheme = iTasksIndexesInSpecificDate.get(iTaskOfTheTime);

                    etInputName_AT.setText(sTaskNamesInSpecificDate.get(iTaskOfTheTime));
                    // The date is cleared so that the copied task must be given a new date.
                    tvInputTanggal.setText("");
                    bInputTimeOrDuration = bInputTimeOrDurationInSpecificDate.get(iTaskOfTheTime);
                    tvInputTimeStart_AT.setText(sTaskStartTimesInSpecificDate.get(iTaskOfTheTime));
                    tvInputTimeEnd_AT.setText(sTaskEndTimesInSpecificDate.get(iTaskOfTheTime));
                    etInputPeriodHour_AT.setText(sTaskDurationHourInSpecificDate.get(iTaskOfTheTime));
                    etInputPeriodMinute_AT.setText(sTaskDurationMinuteInSpecificDate.get(iTaskOfTheTime));
                    tvInputCategory_AT.setText(sTaskCategoriesInSpecificDate.get(iTaskOfTheTime));
                    etKeterangan_AT.setText(sTaskNotesInSpecificDate.get(iTaskOfTheTime));
                    etInputUnitTask_AT.setText(sharedpreferences.getString(book_id + "Input Satuan Kegiatan" + iTaskOfTheTheme, ""));
                    tvUnitPicked_AT.setText(sharedpreferences.getString(book_id + "Nama Satuan Kegiatan" + iTaskOfTheTheme, ""));

                    swList_AT.setChecked(sharedpreferences.getBoolean(book_id + "Enable Daftar Tambahan" + iTaskOfTheTheme, false));

                    // The task's extra-list items are copied into "Temporary List Item" keys,
                    // which carry no book_id prefix. Each copied item starts unchecked.
                    totalItemInList = sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + iTaskOfTheTheme, 0);
                    for(int i=0; i<totalItemInList; i++) {
                        editor.putString("Temporary List Item Nama" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "Nama" + i, ""));
                        editor.putBoolean("Temporary List Item bInputTimeOrDuration" + i, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "bInputTimeOrDuration" + i, true));
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "Waktu Mulai Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Waktu Selesai Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "Waktu Selesai Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "Durasi Input Jam Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "Durasi Input Menit Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "Input Satuan Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + iTaskOfTheTheme + "Nama Satuan Kegiatan" + i, ""));
                        editor.putBoolean("Temporary List Item Checked" + i, false);
                    }
                    // commit writes synchronously, so createList reads the temporary items just
                    // written.
                    editor.commit();
                    createList();

                    // The unused input section is collapsed by swapping in its _0 layout params,
                    // and the label follows the mode.
                    if(bInputTimeOrDuration) {
                        llInputTime_AT.setLayoutParams(llInputTime_AT_params);
                        llInputDuration_AT.setLayoutParams(llInputDuration_AT_0_params);
                        tvTime_AT.setText("Jam");
                    } else {
                        llInputDuration_AT.setLayoutParams(llInputDuration_AT_params);
                        llInputTime_AT.setLayoutParams(llInputTime_AT_0_params);
                        tvTime_AT.setText("Durasi");
                    }

                    if(swList_AT.isChecked()) {
                        rlList2_AT.setLayoutParams(rlList2_AT_params);
                    } else {
                        rlList2_AT.setLayoutParams(rlList2_AT_0_params);
                    }
                }
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Reorders iarTIndex in place and returns it. The first loop bubble-sorts by hour. The second
     * loop swaps adjacent entries that share an hour until their minutes ascend. jlh must not
     * exceed the array lengths.
     */
    private int[] sortTime(int jlh, int[] iarTIndex, int[] iarTHour, int[] iarTMinute) {
        boolean done = false;
        //urutkan berdasarkan jam
        int[] iarTempIndex = copy(iarTHour, iarTIndex);
        while (!done){
            done = true;
            for (int i = 0; i < jlh - 1; i++){
                if (iarTempIndex[i] > iarTempIndex[i + 1]){
                    int temp = iarTempIndex[i];
                    iarTempIndex[i] = iarTempIndex[i + 1];
                    iarTempIndex[i + 1] = temp;

                    temp = iarTIndex[i];
                    iarTIndex[i] = iarTIndex[i + 1];
                    iarTIndex[i + 1] = temp;

                    done = false;
                }
            }
        }
        //urutkan menit pada jam yang sama
        int[] iarTempMinute = copy(iarTMinute, iarTIndex);
        done = false;
        while (!done){
            done = true;
            for (int i = 0; i < jlh - 1; i++){
                // Only neighbours with equal hours are compared here, so the hour order from the
                // first pass is kept.
                if(iarTempIndex[i] == iarTempIndex[i + 1]) {
                    if (iarTempMinute[i] > iarTempMinute[i + 1]) {
                        int temp = iarTempMinute[i];
                        iarTempMinute[i] = iarTempMinute[i + 1];
                        iarTempMinute[i + 1] = temp;

                        temp = iarTIndex[i];
                        iarTIndex[i] = iarTIndex[i + 1];
                        iarTIndex[i + 1] = temp;

                        done = false;
                    }
                }
            }
        }

        return iarTIndex;
    }

    /**
     * Returns true when a one-off task with date sDate matches repeat j on name, start time, end
     * time, category, note and list-enable value. Setting i past the bound ends the search at the
     * first match.
     */
    private boolean checkIfTasksInSpecificDateSameWithRepeatedTask(String sDate, int j) {
        boolean b = false;
        int iTaskIndex = sharedpreferences.getInt(book_id+"Jumlah Kegiatan", 0);
        for(int i=0; i<iTaskIndex; i++) {
            if(sharedpreferences.getString(book_id+"Tanggal Kegiatan"+iTaskIndex, "").equals(sDate)
                    &&
                    sharedpreferences.getString(book_id+"Nama Kegiatan"+iTaskIndex, "").equals(sharedpreferences.getString(book_id+"Nama Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan"+iTaskIndex, "").equals(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Waktu Selesai Kegiatan"+iTaskIndex, "").equals(sharedpreferences.getString(book_id+"Waktu Selesai Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Kategori Kegiatan"+iTaskIndex, "").equals(sharedpreferences.getString(book_id+"Kategori Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Keterangan Kegiatan"+iTaskIndex, "").equals(sharedpreferences.getString(book_id+"Keterangan Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Enable Daftar Kegiatan"+iTaskIndex, "").equals(sharedpreferences.getString(book_id+"Enable Daftar Kegiatan Repeat"+j, ""))) {
                i = iTaskIndex + 1;
                b = true;
            }
        }
        return b;
    }

    private void updateLabel() {
        // These are the old Date getters: getMonth is zero-based (January gives 0), and getYear
        // counts from 1900 (year 1900+n gives n).
        date1 = myCalendar.getTime().getDate();
        month1 = myCalendar.getTime().getMonth();
        year1 = myCalendar.getTime().getYear();

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        // Uses Calendar's numbering, where SUNDAY is 1 and SATURDAY is 7.
        dayOfWeek = myCalendar.get(Calendar.DAY_OF_WEEK);
        tvInputTanggal.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Time picker for the start time. The result is zero-padded to HH:mm, so 9 and 5 give "09:05",
     * which matches the form compared against "24:00" and the end time.
     */
    private void showTimeDialog1() {
        Calendar cal = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener time = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hour, int minute) {
                String tempHour = "";
                String tempMinute = "";
                if(hour < 10) {
                    tempHour = "0" + hour;
                } else {
                    tempHour = String.valueOf(hour);
                }

                if(minute < 10) {
                    tempMinute = "0" + minute;
                } else {
                    tempMinute = String.valueOf(minute);
                }

                String tempTime = tempHour + ":" + tempMinute;
                String stimeEnd = tvInputTimeEnd_AT.getText().toString();
                // A start time equal to the end time is rejected with a toast. When no end time is
                // set, any start time is accepted.
                if (!stimeEnd.isEmpty() && tempTime.equals(stimeEnd)) {
                    Toast.makeText(AddTask.this, "Jam mulai tidak boleh sama dengan jam akhir", Toast.LENGTH_SHORT).show();
                } else {
                    tvInputTimeStart_AT.setText(tempHour + ":" + tempMinute);
                }
            }
        };

        // Opens at the current time in 24-hour mode.
        TimePickerDialog dpd = new TimePickerDialog(this, time, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
        dpd.show();
    }

    Calendar myCalendar;
    Calendar myCalendar1;
    int date1;
    int month1;
    int year1;
    int dayOfWeek;
    int[] indexCopyTask;
    int jlhCopyTaskList;
    /**
     * Prefix on every stored key, which keeps each book's tasks apart in the same preferences
     * file.
     */
    int book_id;

    Switch swList_AT;
    LinearLayout llMain_puct;

    EditText etInputName_AT;
    TextView tvInputTanggal;
    LinearLayout llInputTime_AT;
    LinearLayout llInputDuration_AT;
    TextView tvTime_AT;

    TextView tvInputTimeStart_AT;
    TextView tvInputTimeEnd_AT;
    TextView tvInputCategory_AT;
    TextView tvOk_puct;

    EditText etInputPeriodHour_AT;
    EditText etInputPeriodMinute_AT;

    TextView etKeterangan_AT;
    EditText etInputUnitTask_AT;
    TextView tvUnitPicked_AT;

    RelativeLayout rlList2_AT;

    /**
     * Each view has a pair of params: the plain one shows the view and the _0 one collapses it.
     */
    RelativeLayout.LayoutParams rlList2_AT_params;
    RelativeLayout.LayoutParams rlList2_AT_0_params;
    RelativeLayout.LayoutParams llInputDuration_AT_params;
    RelativeLayout.LayoutParams llInputDuration_AT_0_params;
    RelativeLayout.LayoutParams llInputTime_AT_params;
    RelativeLayout.LayoutParams llInputTime_AT_0_params;

    SharedPreferences sharedpreferences;
    /**
     * true means start/end time input, and false means duration input in hours and minutes.
     */
    boolean bInputTimeOrDuration = true;
}
