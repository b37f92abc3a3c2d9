/*
 * Collects one new task in a form and appends it under the current book's keys in
 * SharedPreferences, then returns to MainActivity. Nested AlertDialogs edit the indexed category
 * and unit lists, the repeat day flags and the time-or-duration choice, which swaps the sizes of
 * two input panels. Extra list items are committed under temporary keys, redrawn by createList in
 * start-time order and copied to the task only by saveTask. The copy dialog gathers one date's
 * tasks and matching repeats into parallel lists, so its OK can load one of them into the form.
 * The alertDialog fields and the *_puali view fields are reassigned by each dialog that opens, so
 * handlers act on the latest one.
 */
package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RadioButton;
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
import java.util.UUID;

/**
 * Screen for entering one task into the book book_id. All task data is stored in SharedPreferences
 * as flat keys, each built from the book id, a field label and the task index, so every stored
 * field of one task shares the same index.
 * <p>
 * The seven day flags are the single record of which weekdays the task
 * repeats on. The repeat dialog edits these flags directly, and the day labels are recoloured from
 * them.
 * <p>
 * The additional list is built in a temporary list kept in SharedPreferences under keys of the form
 * "Temporary List Item <field>" plus the item index 0..totalItemInList-1, with the count under
 * "Total Temporary List Item".
 */
public class AddTask extends Activity {

    /**
     * Single store for every key this screen reads or writes, opened in onCreate. deleteKategori,
     * deleteUnit and deleteItemList reopen it under the literal "mypref", which equals
     * mypreference, so the field still points at the same file. setTextViewSize and its variants
     * read "Ukuran Teks" from it, so it has to be assigned before the first view is sized.
     */
    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";

    EditText etInputName_AT;
    /**
     * etKeterangan_AT is held as a TextView; saveTask looks the same view id up again as an
     * EditText to read the note. tvTime_AT is the label switched between "Jam" and "Durasi" when
     * the input mode changes. tvUnitPicked_AT holds three spaces while no unit is chosen.
     */
    TextView tvInputTanggal, tvInputTimeStart_AT, tvInputTimeEnd_AT, tvInputCategory_AT, etKeterangan_AT, tvTime_AT, tvUnitPicked_AT;
    /**
     * Day labels of the form. The repeat dialog's OK handler repaints them from the day flags
     * after clearDaysColor has reset all seven.
     */
    TextView tvMonday_AT, tvTuesday_AT, tvWednesday_AT, tvThursday_AT, tvFriday_AT, tvSaturday_AT, tvSunday_AT;
    /**
     * Amount for the chosen unit. It stays disabled until popUpUnit picks a unit in mode 0, and
     * saveTask keeps the text only when isAboveZero accepts it.
     */
    EditText etInputUnitTask_AT;

    /**
     * book_id is read once in onCreate and prefixes every task key. dayOfWeek is a
     * Calendar.DAY_OF_WEEK value set only by updateLabel. The date text is filled only there (the
     * copy dialog clears it), so a non-empty date at save time means dayOfWeek matches that date,
     * and saveTask stores its name through getDayIndonesia.
     */
    int book_id, dayOfWeek;
    /**
     * myCalendar backs the task date picker and keeps the last picked day. myCalendar1 backs the
     * copy dialog's picker and is also overwritten by createTasksList with the parsed date whose
     * tasks it lists.
     */
    Calendar myCalendar, myCalendar1;
    /**
     * bMonday to bSunday: all false means no repeat day is chosen. popUpRepeat reads these flags
     * when it opens and writes them on every tap, so they persist between openings of the dialog.
     * <p>
     * bInputTimeOrDuration: true means start/end time input, and false means duration input in
     * hours and minutes. bInputTimeOrDuration_puali is the same for the list item dialog; it is
     * saved with each item so the list knows whether its start time applies.
     */
    boolean bMonday = false, bTuesday = false, bWednesday = false, bThursday = false, bFriday = false, bSaturday = false, bSunday = false, bInputTimeOrDuration = true, bSave = false, bInputTimeOrDuration_puali = true;
    boolean bUnit_TaskOrList = true;
    /**
     * iAscending: 1 means ascending for sortByNames and sortByNamesUnit; every rebuild of a
     * picker passes this value. iUnitPick_Task_AddList_EditList tells whose unit the unit picker
     * sets. 0: Task, 1: Add List, 2: Edit List
     */
    int iAscending = 1, iUnitPick_Task_AddList_EditList =0;
    /**
     * Only this switch's OnClickListener resizes the list panel, so code that calls setChecked
     * must resize rlList2_AT itself, as the copy dialog's OK does.
     */
    Switch swList_AT;
    /**
     * Duration hour and minute entries. Their text is stored as typed, with no range or number
     * check, whichever input mode is active.
     */
    EditText etInputPeriodHour_AT, etInputPeriodMinute_AT;
    RelativeLayout rlList2_AT;
    /**
     * rlList2_AT_params shows the extra-list panel below llList_AT. rlList2_AT_0_params keeps the
     * same position with zero height, which hides the panel without removing it from the layout.
     */
    RelativeLayout.LayoutParams rlList2_AT_params, rlList2_AT_0_params;
    /**
     * One field for each level of popup: alertDialog holds a popup opened from the form,
     * alertDialog1 the unit list or a popup opened from another one, and alertDialog2 a popup
     * opened from that. Each is assigned just before its dialog is shown. The Cancel and OK
     * listeners read it when clicked, not when registered, so it is always set by the time either
     * can run.
     */
    AlertDialog alertDialog, alertDialog1, alertDialog2;

    //dialog_time
    TextView tvInputTimeStart_puali, tvInputTimeEnd_puali;
    //dialog
    TextView tvTime_puali, tvUnitPicked_puali;
    //dialog_duration
    TextView etInputPeriodHour_puali, etInputPeriodMinute_puali;
    /**
     * The *_puali views declared here are reassigned each time popUpAddListItem or
     * popUpEditListItem inflates a dialog. As a result, the time pickers, the list-item unit list
     * and the time/duration menu act on the list-item dialog opened most recently.
     */
    EditText etInputUnitTask_puali;
    /**
     * Each input panel has two LayoutParams: the full one shows it and the (0, 0) one collapses
     * it. Switching modes swaps these instead of changing visibility. llMain_puct is the copy
     * dialog's row container, which createTasksList empties and refills.
     */
    LinearLayout llInputDuration_AT, llInputTime_AT,  llInputDuration_puali, llInputTime_puali, llMain_puct;
    RelativeLayout.LayoutParams llInputDuration_AT_0_params, llInputDuration_AT_params, llInputTime_AT_0_params, llInputTime_AT_params, llInputDuration_puali_params, llInputDuration_puali_0_params, llInputTime_puali_params, llInputTime_puali_0_params;
    /**
     * totalItemInList is the number of temporary list items, at indices 0..totalItemInList-1.
     * popUpAddListItem writes at this index before incrementing it, and saveTask and createList
     * read this field rather than the stored count. jlhCopyTaskList is the number of rows
     * currently shown in the copy dialog.
     */
    int totalItemInList = 0,   month1, year1, date1, jlhCopyTaskList;
    /**
     * tvOk_puct is kept as a field so createTasksList can replace the copy dialog's OK listener
     * once the rows for a date exist.
     */
    TextView tvInputTanggal_puct, tvInputUnit1_AT, tvOk_puct, tvUnitList_puali;
    /**
     * Row order of the copy dialog. Entry r is the position, in the parallel lists below, of the
     * task shown in row r after sortTime has run.
     */
    int[] indexCopyTask;
    /**
     * The lists from here down are parallel: position k in each one describes the same task
     * collected by createTasksList, with stored tasks first and matching repeats after them. They
     * must grow together, because the rows and the OK handler index every list with the same
     * position.
     */
    List<String> sTaskIDsInSpecificDate = new LinkedList<String>();
    List<String> sTaskNamesInSpecificDate = new LinkedList<String>();
    List<String> sTaskDatesInSpecificDate = new LinkedList<String>();
    List<Boolean> bInputTimeOrDurationInSpecificDate = new LinkedList<Boolean>();
    List<String> sTaskStartTimesInSpecificDate = new LinkedList<String>();
    List<String> sTaskEndTimesInSpecificDate = new LinkedList<String>();
    List<String> sTaskDurationHourInSpecificDate = new LinkedList<String>();
    List<String> sTaskDurationMinuteInSpecificDate = new LinkedList<String>();
    List<String> sTaskCategoriesInSpecificDate = new LinkedList<String>();
    List<String> sTaskNotesInSpecificDate = new LinkedList<String>();
    /**
     * Stored task index for each position, or -1 for a repeat. OK uses it to read the unit and
     * extra-list keys of the chosen task.
     */
    List<Integer> iTasksIndexesInSpecificDate = new LinkedList<Integer>();

    // listener tanggal untuk myCalendar1
    private DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Only the date fields change, so the time of day from Calendar.getInstance stays.
            // updateLabel1 then formats the date and rebuilds the copy list.
            myCalendar1.set(Calendar.YEAR, year);
            myCalendar1.set(Calendar.MONTH, monthOfYear);
            myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel1();
        }
    };

    // listener tanggal untuk tanggal task
    private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
            // Keeps the picked day in myCalendar, so reopening the picker starts there.
            // updateLabel turns it into the dd/MM/yyyy form text and sets dayOfWeek.
            myCalendar.set(Calendar.YEAR, year);
            myCalendar.set(Calendar.MONTH, monthOfYear);
            myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
            updateLabel();
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add_task);

        //to hide keyboard at start
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // Keeps the soft keyboard closed when the screen opens. The version check limits this
            // call to API level 21 and up.
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        // Must come before the first setTextViewSize call below, which reads the text-size setting
        // from this store.
        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // False until saveTask succeeds. addToMain uses it to pick which date to send back.
        bSave = false;

        // buat set tanggal
        myCalendar = Calendar.getInstance();
        // kalender kedua, dipakai datePicker
        myCalendar1 = Calendar.getInstance();

        // Book chosen elsewhere; it defaults to 0 when never set. Every task key read or written
        // here starts with this number, e.g. book 2 gives "2Jumlah Kegiatan".
        book_id = sharedpreferences.getInt("book_id", 0);

        // hapus tempory list kalau ada...
        int iTotalTempListItems = sharedpreferences.getInt("Total Temporary List Item", 0);
        // Runs only when a count is stored. It removes "Temporary List Item"+i for each old index
        // and sets the count to 0. That matches totalItemInList, which starts at 0, so new items
        // write their field keys from index 0 upward.
        if (iTotalTempListItems > 0) {
            SharedPreferences.Editor editTempListItems = sharedpreferences.edit();
            for (int i = 0; i < iTotalTempListItems; i++) {
                editTempListItems.remove("Temporary List Item" + i);
            }
            editTempListItems.putInt("Total Temporary List Item", 0);
            editTempListItems.commit();
        }


        // Back button
        ImageButton ibBack_AT = (ImageButton) findViewById(R.id.ibBack_AT);
        // A padding of 5 on the 720-unit design is scaled to the screen width by dpAnySize_to_int,
        // so the back button keeps the same proportion on every width.
        ibBack_AT.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));
        ibBack_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Leaves without saving. bSave is still false, so MainActivity gets back the date
                // this screen was opened with.
                addToMain();
            }
        });


        // Save button
        ImageButton ibSave_AT = (ImageButton) findViewById(R.id.ibSave_AT);
        ibSave_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Validates the form, writes the task and leaves on success. On a missing name or
                // date it only shows a toast and stays on the form.
                saveTask();

            }
        });



        // drop down nama task
        ImageView ivdropDownName_AT = (ImageView) findViewById(R.id.ivdropDownName_AT);
        // Opens the copy dialog, where a task from a chosen date can be loaded into this form.
        ivdropDownName_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buka drop down list
                popUpCopyTask();

            }
        });


        //nama task
        TextView tvNameSpace_AT = (TextView) findViewById(R.id.tvNameSpace_AT);
        // Every text view on the form is sized from the screen width and the stored text-size
        // setting, not from the sizes in the layout file.
        setTextViewSize(tvNameSpace_AT);
        TextView tvName_AT = (TextView) findViewById(R.id.tvName_AT);
        setTextViewSize(tvName_AT);
        etInputName_AT = (EditText) findViewById(R.id.etInputName_AT);
        setTextViewSize(etInputName_AT);


        //tanggal pada adding Task
        TextView tvDateSpace_AT = (TextView) findViewById(R.id.tvDateSpace_AT);
        setTextViewSize(tvDateSpace_AT);
        TextView tvDate_AT = (TextView) findViewById(R.id.tvDate_AT);
        setTextViewSize(tvDate_AT);
        tvInputTanggal = (TextView) findViewById(R.id.tvInputTanggal);
        setTextViewSize(tvInputTanggal);
        tvInputTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens on the day held by myCalendar: today at first, and the last picked day
                // afterwards. The date listener then updates the form.
                new DatePickerDialog(AddTask.this, date, myCalendar
                        .get(Calendar.YEAR), myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });



        // time space di AddTask
        tvTime_AT = (TextView) findViewById(R.id.tvTime_AT);
        setTextViewSize(tvTime_AT);
        TextView tvTimeSpace_AT = (TextView) findViewById(R.id.tvTimeSpace_AT);
        setTextViewSize(tvTimeSpace_AT);

        // tombol option waktu durasi
        ImageView ivMoreTimeOption_AT = (ImageView) findViewById(R.id.ivMoreTimeOption_AT);
        ivMoreTimeOption_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Menu to clear the times and durations or to switch between start/end time input
                // and duration input.
                menuJamDurasi(v);
            }
        });


        //default tampilin edit text jam
        llInputTime_AT = (LinearLayout) findViewById(R.id.llInputTime_AT);
        // Time input starts visible with full params and duration starts collapsed, matching
        // bInputTimeOrDuration = true. Both params sit between tvTimeSpace_AT and the option icon,
        // so either panel occupies the same slot when it is shown.
        llInputTime_AT_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputTime_AT_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llInputTime_AT_params.setMargins(0,0,dpAnySize_to_int(5),0);
        llInputTime_AT_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputTime_AT_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_AT.getId());
        llInputTime_AT_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_AT.getId());
        llInputTime_AT.setLayoutParams(llInputTime_AT_params);

        // ini buat durasi, default dipisain. ketika time di pilih, duration di nolin
        llInputDuration_AT = (LinearLayout) findViewById(R.id.llInputDuration_AT);
        llInputDuration_AT_0_params = new RelativeLayout.LayoutParams(0, 0);
        llInputDuration_AT_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        llInputDuration_AT_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputDuration_AT_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_AT.getId());
        llInputDuration_AT_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_AT.getId());
        // Collapsed at start. menuJamDurasi and the copy dialog's OK swap in
        // llInputDuration_AT_params when duration mode is chosen.
        llInputDuration_AT.setLayoutParams(llInputDuration_AT_0_params);


        //set menu start
        tvInputTimeStart_AT = (TextView) findViewById(R.id.tvInputTimeStart_AT);
        setTextViewSize(tvInputTimeStart_AT);
        tvInputTimeStart_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A start time may be picked at any time. showTimeDialog1 refuses only a value
                // equal to the current end time.
                showTimeDialog1();
            }
        });

        //tanda strip antara start dan end
        TextView tvDashTimeStart_AT = (TextView) findViewById(R.id.tvDashTimeStart_AT);
        setTextViewSize(tvDashTimeStart_AT);

        //set menu end
        tvInputTimeEnd_AT = (TextView) findViewById(R.id.tvInputTimeEnd_AT);
        setTextViewSize(tvInputTimeEnd_AT);
        tvInputTimeEnd_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // An end time needs a start time first, because showTimeDialog2 compares the new
                // end against it.
                if(tvInputTimeStart_AT.getText().toString().isEmpty()){
                    Toast.makeText(AddTask.this, "Isi jam mulai", Toast.LENGTH_SHORT).show();
                }else {
                    showTimeDialog2();
                }
            }
        });

        // durasi jam
        etInputPeriodHour_AT = (EditText) findViewById(R.id.etInputPeriodHour_AT);
        setTextViewSize(etInputPeriodHour_AT);
        TextView tvJ_AT = (TextView) findViewById(R.id.tvJ_AT);
        setTextViewSize(tvJ_AT);

        // durasi menit
        etInputPeriodMinute_AT = (EditText) findViewById(R.id.etInputPeriodMinute_AT);
        setTextViewSize(etInputPeriodMinute_AT);
        TextView tvM_AT = (TextView) findViewById(R.id.tvM_AT);
        setTextViewSize(tvM_AT);



        // buat set kategori
        TextView tvCategorySpace_AT = (TextView) findViewById(R.id.tvCategorySpace_AT);
        setTextViewSize(tvCategorySpace_AT);
        TextView tvCategory_AT = (TextView) findViewById(R.id.tvCategory_AT);
        setTextViewSize(tvCategory_AT);
        tvInputCategory_AT = (TextView) findViewById(R.id.tvInputCategory_AT);
        setTextViewSize(tvInputCategory_AT);

        // set bisa dari teksnya
        tvInputCategory_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The order is computed on each opening, so categories added or renamed since the
                // last opening appear in their sorted place.
                popUpKategori(sortByNames(iAscending));
            }
        });
        //set bisa dari gambarnya
        ImageView ivdropDownCategory_AT = (ImageView) findViewById(R.id.ivdropDownCategory_AT);
        ivdropDownCategory_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popUpKategori(sortByNames(iAscending));
            }
        });


        // buat nambah keterangan
        TextView tvDescriptionSpace_AT = (TextView) findViewById(R.id.tvDescriptionSpace_AT);
        setTextViewSize(tvDescriptionSpace_AT);
        TextView tvDescription_AT = (TextView) findViewById(R.id.tvDescription_AT);
        setTextViewSize(tvDescription_AT);
        etKeterangan_AT = (TextView) findViewById(R.id.etKeterangan_AT);
        setTextViewSize(etKeterangan_AT);


        // ngatur listener buat popUp dialog pilihan repeat
        LinearLayout llInputRepeat_AT = (LinearLayout) findViewById(R.id.llInputRepeat_AT);
        llInputRepeat_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The repeat dialog edits the day flags directly. The form's day labels are
                // repainted only by that dialog's OK.
                popUpRepeat();
            }
        });

        // teks hari untuk repeat
        tvMonday_AT = (TextView) findViewById(R.id.tvMonday_AT);
        tvTuesday_AT = (TextView) findViewById(R.id.tvTuesday_AT);
        tvWednesday_AT = (TextView) findViewById(R.id.tvWednesday_AT);
        tvThursday_AT = (TextView) findViewById(R.id.tvThursday_AT);
        tvFriday_AT = (TextView) findViewById(R.id.tvFriday_AT);
        tvSaturday_AT = (TextView) findViewById(R.id.tvSaturday_AT);
        tvSunday_AT = (TextView) findViewById(R.id.tvSunday_AT);
        RelativeLayout.LayoutParams rlHiddenRepeat_Params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlHiddenRepeat_Params.addRule(RelativeLayout.CENTER_VERTICAL);


        // ngatur listener buat popUp dialog pilihan unit
        TextView tvUnitSpace_AT = (TextView) findViewById(R.id.tvUnitSpace_AT);
        setTextViewSize(tvUnitSpace_AT);
        TextView tvUnit_AT = (TextView) findViewById(R.id.tvUnit_AT);
        setTextViewSize(tvUnit_AT);
        TextView tvUnit1Option_Space_AT = (TextView) findViewById(R.id.tvUnit1Option_Space_AT);
        setTextViewSize(tvUnit1Option_Space_AT);
        etInputUnitTask_AT = (EditText) findViewById(R.id.etInputUnitTask_AT);
        setTextViewSize(etInputUnitTask_AT);
        // Disabled until a unit is picked in popUpUnit, which enables it in mode 0.
        etInputUnitTask_AT.setEnabled(false);
        tvUnitPicked_AT = (TextView) findViewById(R.id.tvUnitPicked_AT);
        setTextViewSize(tvUnitPicked_AT);
        // Three spaces mark "no unit". saveTask treats this text and empty text alike and then
        // writes no unit name key.
        tvUnitPicked_AT.setText("   ");
        RelativeLayout rlUnit_AT = (RelativeLayout) findViewById(R.id.rlUnit_AT);
        RelativeLayout rlInputUnit2_AT = (RelativeLayout) findViewById(R.id.rlInputUnit2_AT);
        rlInputUnit2_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mode 0 tells the shared unit list to write into this form's unit label and to
                // enable the amount field.
                iUnitPick_Task_AddList_EditList = 0;
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });
        ImageView ivCancelUnit_AT  =(ImageView) findViewById(R.id.ivCancelUnit_AT);
        ivCancelUnit_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Clearing the unit also disables and empties the amount, returning both to the
                // state onCreate set.
                etInputUnitTask_AT.setEnabled(false);
                etInputUnitTask_AT.setText("");
                tvUnitPicked_AT.setText("   ");

            }
        });




        //list
        TextView tvList_AT = (TextView) findViewById(R.id.tvList_AT);
        setTextViewSize(tvList_AT);

        LinearLayout llList_AT = (LinearLayout) findViewById(R.id.llList_AT);

        rlList2_AT = (RelativeLayout) findViewById(R.id.rlList2_AT);
        // The panel starts with zero height, which keeps it hidden until the switch is turned on.
        rlList2_AT.setPadding(dpAnySize_to_int(20), dpAnySize_to_int(10), dpAnySize_to_int(5), 0);
        rlList2_AT_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlList2_AT_params.addRule(RelativeLayout.BELOW, llList_AT.getId());
        rlList2_AT_0_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        rlList2_AT_0_params.addRule(RelativeLayout.BELOW, llList_AT.getId());
        rlList2_AT.setLayoutParams(rlList2_AT_0_params);


        // swicth buat on off add list
        swList_AT = (Switch) findViewById(R.id.swList_AT);
        // Starts off, so saveTask writes the list flag as false and copies no items unless the
        // user turns it on or the copy dialog sets it.
        swList_AT.setChecked(false);

        swList_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Switching off only hides the panel. The temporary items stay and come back when
                // the switch is turned on again, but saveTask copies them only while it is on.
                if(swList_AT.isChecked()) {
                    rlList2_AT.setLayoutParams(rlList2_AT_params);
                }else{
                    rlList2_AT.setLayoutParams(rlList2_AT_0_params);
                }

            }
        });

        LinearLayout llListMain_AT = (LinearLayout) findViewById(R.id.llListMain_AT);

        // Builds two empty placeholder rows whose labels take ids 59999 and 60000. createList
        // later clears llListMain_AT and numbers its time labels from 59999 again. The two sets
        // never coexist, because removeAllViews runs first.
        int id = 59999;
        TextView tvTotalList_Label[] = new TextView[2];
        TextView tvTotalList_Picked[] = new TextView[2];
        RelativeLayout rlTotalList[] = new RelativeLayout[2];
        for(int i = 0; i < 2; i++){

            // A 2-pixel line goes before every row but the first, and another follows each row.
            // The line before row 1 therefore stacks with the one after row 0, giving 4 pixels
            // between rows, and the list ends with a 4-pixel line.
            if(i>0) {
                LinearLayout llListSeperator = new LinearLayout(this);
                llListSeperator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                llListSeperator.setBackgroundColor(Color.BLACK);
                llListMain_AT.addView(llListSeperator);
            }

            rlTotalList[i] = new RelativeLayout(AddTask.this);
            LinearLayout.LayoutParams rlTotalListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rlTotalList[i].setLayoutParams(rlTotalListParams);
            rlTotalList[i].setPadding(0,5,0,5);


            tvTotalList_Label[i] = new TextView(AddTask.this);
            tvTotalList_Label[i].setId(id);
            id++;
            setTextViewSize17(tvTotalList_Label[i]);
            tvTotalList_Label[i].setTextColor(Color.parseColor("#880000"));
            tvTotalList_Label[i].setPadding(dpAnySize_to_int(5),0,0,0);
            RelativeLayout.LayoutParams tvTotalList_Label_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvTotalList_Label_params.addRule(RelativeLayout.CENTER_VERTICAL);
            tvTotalList_Label_params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvTotalList_Label[i].setLayoutParams(tvTotalList_Label_params);

            tvTotalList_Picked[i] = new TextView(AddTask.this);
            tvTotalList_Picked[i].setText(" ");
            setTextViewSize17(tvTotalList_Picked[i]);
            tvTotalList_Picked[i].setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams tvTotalList_Picked_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvTotalList_Picked_params.addRule(RelativeLayout.CENTER_VERTICAL);
            // The picked-text view fills the space to the left of the label, which is why the
            // label needs its id set before this rule is built.
            tvTotalList_Picked_params.addRule(RelativeLayout.LEFT_OF, tvTotalList_Label[i].getId());
            tvTotalList_Picked[i].setLayoutParams(tvTotalList_Picked_params);
            tvTotalList_Picked[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            });


            rlTotalList[i].addView(tvTotalList_Label[i]);
            rlTotalList[i].addView(tvTotalList_Picked[i]);
            llListMain_AT.addView(rlTotalList[i]);


            if(i==1){
                LinearLayout llListSeperator = new LinearLayout(this);
                llListSeperator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4));
                llListSeperator.setBackgroundColor(Color.BLACK);
                llListMain_AT.addView(llListSeperator);
            }else{
                LinearLayout llListSeperator = new LinearLayout(this);
                llListSeperator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                llListSeperator.setBackgroundColor(Color.BLACK);
                llListMain_AT.addView(llListSeperator);
            }
        }

        ImageView ivAddItemList_AT = (ImageView) findViewById(R.id.ivAddItemList_AT);
        ivAddItemList_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each new item is committed to the temporary keys at once, before the task itself
                // is saved.
                popUpAddListItem();
            }
        });



        // set warna dari sharedpreference
        RelativeLayout rlHeader_AT = (RelativeLayout) findViewById(R.id.rlHeader_AT);
        TextView tvAddTask_AT = (TextView) findViewById(R.id.tvAddTask_AT);
        setTextViewSize25(tvAddTask_AT);
        LinearLayout llLineName_AT = (LinearLayout) findViewById(R.id.llLineName_AT);
        LinearLayout llLineDate_AT = (LinearLayout) findViewById(R.id.llLineDate_AT);
        LinearLayout llLineTime_AT = (LinearLayout) findViewById(R.id.llLineTime_AT);
        LinearLayout llLineCategory_AT = (LinearLayout) findViewById(R.id.llLineCategory_AT);
        LinearLayout llDescription_AT = (LinearLayout) findViewById(R.id.llDescription_AT);
        LinearLayout llUnit_AT = (LinearLayout) findViewById(R.id.llUnit_AT);


        // The stored colour string is parsed each time it is used. When no colour key exists, the
        // fixed default in the else branch is applied to the same views.
        if(sharedpreferences.contains("Colour")) {
            rlHeader_AT.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibBack_AT.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            tvAddTask_AT.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibSave_AT.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            llLineName_AT.setBackgroundColor(Color.parseColor((sharedpreferences.getString("Colour","#00574B"))));
            llLineDate_AT.setBackgroundColor(Color.parseColor((sharedpreferences.getString("Colour","#00574B"))));
            llLineTime_AT.setBackgroundColor(Color.parseColor((sharedpreferences.getString("Colour","#00574B"))));
            llLineCategory_AT.setBackgroundColor(Color.parseColor((sharedpreferences.getString("Colour","#00574B"))));
            llDescription_AT.setBackgroundColor(Color.parseColor((sharedpreferences.getString("Colour","#00574B"))));
            llUnit_AT.setBackgroundColor(Color.parseColor((sharedpreferences.getString("Colour","#00574B"))));
            llList_AT.setBackgroundColor(Color.parseColor((sharedpreferences.getString("Colour","#00574B"))));

            // Window.setStatusBarColor exists from API level 21, and the system bar background
            // flag is needed for that colour to be drawn.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            }
        }else{
            //default
            rlHeader_AT.setBackgroundColor(Color.parseColor("#00574B"));
            ibBack_AT.setBackgroundColor(Color.parseColor("#00574B"));
            tvAddTask_AT.setBackgroundColor(Color.parseColor("#00574B"));
            ibSave_AT.setBackgroundColor(Color.parseColor("#00574B"));
            llLineName_AT.setBackgroundColor(Color.parseColor("#00574B"));
            llLineDate_AT.setBackgroundColor(Color.parseColor("#00574B"));
            llLineTime_AT.setBackgroundColor(Color.parseColor("#00574B"));
            llLineCategory_AT.setBackgroundColor(Color.parseColor("#00574B"));
            llDescription_AT.setBackgroundColor(Color.parseColor("#00574B"));
            llUnit_AT.setBackgroundColor(Color.parseColor("#00574B"));
            llList_AT.setBackgroundColor(Color.parseColor("#00574B"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#00574B"));

            }
        }

    }



    @Override
    public void onBackPressed() {
        // Back goes through addToMain, so MainActivity is restarted with the date and password
        // extras instead of the screen simply closing.
        addToMain();
    }

    /**
     * Starts MainActivity and finishes this screen, so the form is not left on the back stack. The
     * date extra tells MainActivity which day to show.
     */
    private void addToMain(){
        //bSave = true kalau datanya di save, bSave == false kalau balik tanpa save

        Intent intent = new Intent(AddTask.this, MainActivity.class);

        //kirim date agar masuk di tanggal user sebelumnya
        if(bSave) {
            // After a save, the form's date text (dd/MM/yyyy from updateLabel) is sent, so the new
            // task's day is shown.
            intent.putExtra("date", tvInputTanggal.getText().toString());
        }else{
            // Without a save, the incoming "date" extra is passed through unchanged; it is null
            // when the caller sent none.
            intent.putExtra("date", getIntent().getStringExtra("date"));
        }

        // kirim status password ke MainActivity
        if(sharedpreferences.getInt("Password enable", 0) == 1){
            // The incoming "Pass" extra is forwarded only when a password is enabled, and it
            // defaults to 1 when absent.
            intent.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }

        startActivity(intent);
        // finish after startActivity removes this screen, so pressing back from MainActivity does
        // not return to the form.
        finish();
    }

    /**
     * Checks the name, then the date, and generates a task id that no book uses. It writes all
     * fields under book_id at the next free index, optionally copies the temporary list, raises
     * the count and commits everything through one editor before calling addToMain. Example: with
     * "Jumlah Kegiatan" at 3 in book 1, the task goes under index 3 (keys like "1Nama Kegiatan3")
     * and the count becomes 4.
     */
    private void saveTask() {
        if (etInputName_AT.getText().toString().isEmpty()) {
            Toast.makeText(AddTask.this, "Isi nama", Toast.LENGTH_SHORT).show();
        } else if (tvInputTanggal.getText().toString().isEmpty()) {
            Toast.makeText(AddTask.this, "Isi tanggal", Toast.LENGTH_SHORT).show();
        } else {
            bSave = true;
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // Looks the note view up again as an EditText; the field holds the same view typed as
            // a TextView.
            EditText etKeterangan_AT = (EditText) findViewById(R.id.etKeterangan_AT);

            //Generating random key for taskId
            String taskGeneratedKey = null;
            // A missing book count is taken as 1, while a missing task count for this book is
            // taken as 0, so the first task gets index 0. Inside the scan below, missing book ids
            // and task counts default to 1.
            int totalBook = sharedpreferences.getInt("jlh_Book", 1);
            int itemNumber = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
            boolean bFlag = true;
            // Repeats until a fresh UUID matches no "Task ID" in any book listed under
            // 1.."jlh_Book".
            while(bFlag){
                taskGeneratedKey = generateKey();
                boolean bFlag2 = false;
                for (int book = 1; book <= totalBook; book++) {
                    // This local book_id shadows the field inside the loop, so keys here use each
                    // scanned book's id. After the loop, book_id again means the current book.
                    int book_id = sharedpreferences.getInt(book + "book_id", 1);
                    int totalTask = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 1);
                    for (int task = 0; task < totalTask; task++) {
                        // A match sets bFlag2 and pushes both counters past their ends, which
                        // stops the scan at once. Each non-match resets bFlag2 to false, so it
                        // ends true only when some stored id equals the new key, and stays false
                        // when no book holds any task.
                        String taskId = sharedpreferences.getString(book_id + "Task ID" + task, "");
                        if (taskGeneratedKey.equals(taskId)) {
                            bFlag2 = true;
                            book = totalBook+1;
                            task = totalTask;
                        }else {
                            bFlag2 = false;
                        }
                    }
                }
                if(bFlag2){
                    //continue generating new keys
                }else {
                    //New Key has been formed. Break out of the loop
                    bFlag = false;
                }
            }

            // From here book_id is the field again, so every key lands in the current book at
            // itemNumber.
            editor.putString(book_id + "Task ID" + itemNumber, taskGeneratedKey);


            editor.putString(book_id + "Nama Kegiatan" + itemNumber, etInputName_AT.getText().toString());
            editor.putString(book_id + "Tanggal Kegiatan" + itemNumber, tvInputTanggal.getText().toString());
            // Stores the weekday name of the picked date; dayOfWeek was set by updateLabel
            // together with the date text.
            editor.putString(book_id + "Hari Kegiatan" + itemNumber, getDayIndonesia(dayOfWeek));
            editor.putBoolean(book_id + "bInputTimeOrDuration" + itemNumber, bInputTimeOrDuration);
            editor.putString(book_id + "Waktu Mulai Kegiatan" + itemNumber, tvInputTimeStart_AT.getText().toString());
            // The typed start is written first and then overwritten with "24:00" when it is empty
            // or duration mode is on. getHourMinute reads "24:00" as hour 24, so sortTime places
            // such tasks after every picked time (hours 0-23), and the copy dialog shows no time
            // for them.
            if (tvInputTimeStart_AT.getText().toString().isEmpty() || !bInputTimeOrDuration) {
                editor.putString(book_id + "Waktu Mulai Kegiatan" + itemNumber, "24:00");
            }
            // The end time and both duration fields are stored as they stand in either mode, so
            // the values of the hidden input mode are kept too.
            editor.putString(book_id + "Waktu Selesai Kegiatan" + itemNumber, tvInputTimeEnd_AT.getText().toString());
            editor.putString(book_id + "Durasi Input Jam Kegiatan" + itemNumber, etInputPeriodHour_AT.getText().toString());
            editor.putString(book_id + "Durasi Input Menit Kegiatan" + itemNumber, etInputPeriodMinute_AT.getText().toString());
            editor.putString(book_id + "Kategori Kegiatan" + itemNumber, tvInputCategory_AT.getText().toString());
            editor.putString(book_id + "Keterangan Kegiatan" + itemNumber, etKeterangan_AT.getText().toString());
            // A new task starts unchecked.
            editor.putBoolean(book_id + "Checked" + itemNumber, false);


            // The amount is stored only when it parses as a number greater than zero.
            if (!etInputUnitTask_AT.getText().toString().isEmpty() && isAboveZero(etInputUnitTask_AT.getText().toString())) {
                editor.putString(book_id + "Input Satuan Kegiatan" + itemNumber, etInputUnitTask_AT.getText().toString());
            }
            // Three spaces or empty text means no unit was chosen. In that case no unit name key
            // is written, and readers fall back to their defaults.
            if (!tvUnitPicked_AT.getText().toString().isEmpty() && !tvUnitPicked_AT.getText().toString().equals("   ")) {
                editor.putString(book_id + "Nama Satuan Kegiatan" + itemNumber, tvUnitPicked_AT.getText().toString());
            }


            // The flag is written in both cases, so every saved task has this key at its index.
            if (swList_AT.isChecked()) {
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + itemNumber, true);
            } else {
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + itemNumber, false);
            }


            // Items are read from the committed temporary keys, not from this editor, so they must
            // already have been committed by the list dialogs, which commit on each change. Each
            // item keeps its position list_pos, so the stored order is entry order, not the sorted
            // display order. A total count is written only when items are copied.
            if (swList_AT.isChecked() && totalItemInList > 0) {
                editor.putInt(book_id + "Total Daftar Tambahan" + itemNumber, totalItemInList);

                for (int list_pos = 0; list_pos < totalItemInList; list_pos++) {
                    editor.putString(book_id + "Daftar Tambahan" + itemNumber + "Nama" + list_pos, sharedpreferences.getString("Temporary List Item Nama" + list_pos, ""));
                    editor.putBoolean(book_id + "Daftar Tambahan" + itemNumber + "bInputTimeOrDuration" + list_pos, sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration" + list_pos, true));
                    editor.putString(book_id + "Daftar Tambahan" + itemNumber + "Waktu Mulai Kegiatan" + list_pos, sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + list_pos, ""));
                    editor.putString(book_id + "Daftar Tambahan" + itemNumber + "Waktu Selesai Kegiatan" + list_pos, sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan" + list_pos, ""));
                    editor.putString(book_id + "Daftar Tambahan" + itemNumber + "Durasi Input Jam Kegiatan" + list_pos, sharedpreferences.getString("Temporary List Item Durasi Input Jam Kegiatan" + list_pos, ""));
                    editor.putString(book_id + "Daftar Tambahan" + itemNumber + "Durasi Input Menit Kegiatan" + list_pos, sharedpreferences.getString("Temporary List Item Durasi Input Menit Kegiatan" + list_pos, ""));
                    editor.putString(book_id + "Daftar Tambahan" + itemNumber + "Input Satuan Kegiatan" + list_pos, sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan" + list_pos, ""));
                    editor.putString(book_id + "Daftar Tambahan" + itemNumber + "Nama Satuan Kegiatan" + list_pos, sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan" + list_pos, ""));
                    editor.putBoolean(book_id + "Daftar Tambahan" + itemNumber + "Checked" + list_pos, false);
                }
            }

            // The count is raised last, and all writes go through one commit, so the new index
            // becomes visible to readers together with its fields.
            editor.putInt(book_id + "Jumlah Kegiatan", itemNumber + 1);
            editor.commit();


            Toast.makeText(AddTask.this, "Kegiatan sudah disimpan", Toast.LENGTH_SHORT).show();
            // bSave is true now, so addToMain sends the saved date.
            addToMain();
        }
    }
    /**
     * Shows the copy dialog with five empty placeholder rows whose check boxes are disabled, and
     * an OK that only closes it. Picking a date runs updateLabel1 and createTasksList, which
     * replace the rows and the OK listener. Copying therefore works only after a date has been
     * chosen.
     */
    private void popUpCopyTask() {
        LayoutInflater ll = LayoutInflater.from(this);
        View myView = ll.inflate(R.layout.pop_up_copy_task, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(myView);

        TextView tvRepeat_puct = (TextView) myView.findViewById(R.id.tvRepeat_puct);
        setTextViewSize25(tvRepeat_puct);

        tvInputTanggal_puct = (TextView) myView.findViewById(R.id.tvInputTanggal_puct);
        setTextViewSize(tvInputTanggal_puct);
        tvInputTanggal_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Uses datePicker and myCalendar1, separate from the form's date, so browsing
                // other days here leaves the task date alone.
                new DatePickerDialog(AddTask.this, datePicker,
                                myCalendar1.get(Calendar.YEAR),
                                myCalendar1.get(Calendar.MONTH),
                                myCalendar1.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });


        llMain_puct = (LinearLayout) myView.findViewById(R.id.llMain_puct);
        // Placeholder ids start at 899998, two per row (check box and time label). createTasksList
        // restarts at the same number after removing these rows.
        int nextViewId = 899998;
        for (int i = 0; i < 5; i++) {
            if (i > 0) {
                LinearLayout line = new LinearLayout(this);
                LinearLayout.LayoutParams myLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                line.setLayoutParams(myLayoutParams1);
                line.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(line);
            }
            RelativeLayout rl = new RelativeLayout(this);
            LinearLayout.LayoutParams rlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rl.setLayoutParams(rlParam);
            rl.setPadding(0, 5, 0, 5);

            CheckBox checkBox = new CheckBox(this);
            checkBox.setId(nextViewId);
            nextViewId++;
            // setButtonTintList needs API level 21.
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
            RelativeLayout.LayoutParams cParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cParam.addRule(RelativeLayout.CENTER_VERTICAL);
            cParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            checkBox.setLayoutParams(cParam);
            // Disabled because a placeholder row has no task to select.
            checkBox.setEnabled(false);


            TextView textView = new TextView(this);
            textView.setId(nextViewId);
            nextViewId++;
            textView.setText("");
            setTextViewSize17(textView);
            textView.setTextColor(0xFF880000);
            textView.setPadding(dpAnySize_to_int(5), 0, 0, 0);
            RelativeLayout.LayoutParams tParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tParam.addRule(RelativeLayout.CENTER_VERTICAL);
            tParam.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            textView.setLayoutParams(tParam);

            TextView textView2 = new TextView(this);
            textView2.setText("");
            setTextViewSize17(textView2);
            textView2.setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams t2Param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            t2Param.addRule(RelativeLayout.CENTER_VERTICAL);
            t2Param.addRule(RelativeLayout.RIGHT_OF, checkBox.getId());
            // The name sits between the check box on the left and the label on the right. The rows
            // built later by createTasksList swap those sides.
            t2Param.addRule(RelativeLayout.LEFT_OF, textView.getId());
            textView2.setLayoutParams(t2Param);

            rl.addView(checkBox);
            rl.addView(textView);
            rl.addView(textView2);
            llMain_puct.addView(rl);
            // Same framing as the list panel: the 2-pixel lines between rows stack to 4, and a
            // 4-pixel line closes the list.
            if (i == 4) {
                LinearLayout line = new LinearLayout(this);
                LinearLayout.LayoutParams lineParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4);
                line.setLayoutParams(lineParam1);
                line.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(line);
            } else {
                LinearLayout line = new LinearLayout(this);
                LinearLayout.LayoutParams lineParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                line.setLayoutParams(lineParam1);
                line.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(line);
            }

        }


        TextView tvCancel_puct = (TextView) myView.findViewById(R.id.tvCancel_puct);
        setTextViewSize(tvCancel_puct);
        tvCancel_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();

            }
        });

        // Kept in a field because createTasksList swaps this listener for one that copies the
        // chosen task.
        tvOk_puct = (TextView) myView.findViewById(R.id.tvOk_puct);
        setTextViewSize(tvOk_puct);
        tvOk_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                alertDialog.dismiss();
            }
        });


        // alertDialog is set here before show, and Cancel and OK read it only when clicked.
        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Formats the picked day as dd/MM/yyyy with Locale.US, so it equals the "Tanggal Kegiatan"
     * strings written through updateLabel, rebuilds the rows and then labels the dialog.
     * Calendar.MONTH counts from 0, so 1 is added for getMonthName, which takes 1 to 12.
     */
    private void updateLabel1() {
        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        createTasksList(sdf.format(myCalendar1.getTime()));
        // createTasksList has already reset myCalendar1 from the parsed string, which holds the
        // same day, so this label still matches the picked date.
        tvInputTanggal_puct.setText(getDayIndonesia(myCalendar1.get(Calendar.DAY_OF_WEEK)) + ", "
                + myCalendar1.get(Calendar.DAY_OF_MONTH) + " "
                + getMonthName(myCalendar1.get(Calendar.MONTH) + 1) + " "
                + myCalendar1.get(Calendar.YEAR));
    }

    /**
     * Collects the tasks of one dd/MM/yyyy date into the parallel lists, sorts them by start time
     * and rebuilds the copy dialog's rows and OK handler. Stored tasks come first, by exact string
     * match on their date. Repeats follow when their flag for that weekday is set and no stored
     * task on the date has the same fields.
     */
    private void createTasksList(String sDateToDisplay) {
        // All eleven lists are cleared together, so positions stay aligned when the list is
        // rebuilt for another date.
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

        int iJlh = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
        for(int i=0; i<iJlh; i++) {
            // This is plain string equality: the date must be in exactly the same dd/MM/yyyy form,
            // with a two-digit day and month.
            if (sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, "").equals(sDateToDisplay)) {
                sTaskIDsInSpecificDate.add(sharedpreferences.getString(book_id + "Task ID" + i, ""));
                sTaskNamesInSpecificDate.add(sharedpreferences.getString(book_id + "Nama Kegiatan" + i, ""));
                sTaskDatesInSpecificDate.add(sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, ""));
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
        // Reuses iJlh for the number of repeat entries in this book.
        iJlh = sharedpreferences.getInt(book_id + "Jumlah Repeat", 0);
        int iDayThisDate = 0;
        String sDayThisDate = "";
        Date dDate;
        try {
            // Parsing also resets myCalendar1 to this day at midnight. On failure a toast is shown
            // and sDayThisDate stays empty, so every repeat flag key is looked up with nothing
            // after "b".
            dDate = dateFormat.parse(sDateToDisplay);
            myCalendar1.setTime(dDate);
            iDayThisDate = myCalendar1.get(Calendar.DAY_OF_WEEK);

            // Maps the weekday to the English name used in repeat flag keys. For the seven
            // Calendar weekdays, the cases give the same result as getDay(iDayThisDate).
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
        for(int i=0; i<iJlh; i++) {
            // Example: for book 1 and repeat 2 on a Monday, the key is "1Daftar Kegiatan
            // Repeat2bMonday". A missing key counts as not repeating.
            if(sharedpreferences.getBoolean(book_id + "Daftar Kegiatan Repeat" + i + "b" + sDayThisDate, false)) {
                // A repeat already saved as an ordinary task on this date is left out, so the same
                // task is not listed twice.
                if(!checkIfTasksInSpecificDateSameWithRepeatedTask(sDateToDisplay, i)) {
                    sTaskIDsInSpecificDate.add(sharedpreferences.getString(book_id + "Task Repeat ID" + i, ""));
                    sTaskStartTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + i, ""));
                    sTaskNamesInSpecificDate.add(sharedpreferences.getString(book_id + "Nama Kegiatan Repeat" + i, ""));
                    // The other parallel lists get an entry too, so the rows and the OK handler
                    // find one at every position. A repeat has no stored task index: -1 reads no
                    // unit or extra-list keys.
                    sTaskDatesInSpecificDate.add(sDateToDisplay);
                    bInputTimeOrDurationInSpecificDate.add(true);
                    sTaskEndTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Selesai Kegiatan Repeat" + i, ""));
                    sTaskDurationHourInSpecificDate.add("");
                    sTaskDurationMinuteInSpecificDate.add("");
                    sTaskCategoriesInSpecificDate.add(sharedpreferences.getString(book_id + "Kategori Kegiatan Repeat" + i, ""));
                    sTaskNotesInSpecificDate.add(sharedpreferences.getString(book_id + "Keterangan Kegiatan Repeat" + i, ""));
                    iTasksIndexesInSpecificDate.add(-1);
                }
            }
        }

        // One slot per collected task. The hour and minute arrays start at 0 and keep 0:00 for any
        // row whose id is found neither among stored tasks nor among repeats.
        indexCopyTask = new int[sTaskIDsInSpecificDate.size()];
        int[] iArTaskHour = new int[sTaskIDsInSpecificDate.size()];
        int[] iArTaskMinute = new int[sTaskIDsInSpecificDate.size()];

        for(int i=0; i<sTaskIDsInSpecificDate.size(); i++) {
            // Looks the row's id up among stored tasks and parses its start time, with "24:00" as
            // the default. Setting j past the bound stops the search at the first match.
            iJlh = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
            for(int j=0; j<iJlh; j++) {
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id + "Task ID" + j, ""))) {
                    iArTaskHour[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan" + j, "24:00"))[0];
                    iArTaskMinute[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan" + j, "24:00"))[1];
                    j = iJlh + 1;
                }
            }
            // Then searches the repeats. This search runs even after a task match, so if both held
            // the same id, the repeat's start time is the one kept.
            iJlh = sharedpreferences.getInt(book_id + "Jumlah Repeat", 0);
            for(int j=0; j<iJlh; j++) {
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id + "Task Repeat ID" + j, ""))) {
                    iArTaskHour[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + j, "24:00"))[0];
                    iArTaskMinute[i] = getHourMinute(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + j, "24:00"))[1];
                    j = iJlh + 1;
                }
            }
            // Starts as the identity order, which sortTime requires before it reorders.
            indexCopyTask[i] = i;
        }

        // Gives the row order by hour, then by minute. The "24:00" starts stored for tasks without
        // a start time sort last.
        indexCopyTask = sortTime(sTaskIDsInSpecificDate.size(), indexCopyTask, iArTaskHour, iArTaskMinute);

        // Removes the placeholders or the rows of a previous date; ids restart at 899998, two per
        // row.
        llMain_puct.removeAllViews();
        int iLabelIdPuct = 899998;
        // jlhCopyTaskList equals the number of collected tasks. Zero leaves the dialog empty and
        // makes OK only close it.
        jlhCopyTaskList = 0;
        if(indexCopyTask.length>0) {
            jlhCopyTaskList = indexCopyTask.length;
        }
        int iTaskIndex = 0;
        // Declared final so each row's listener can reach every check box and clear the others.
        final CheckBox[] cb = new CheckBox[jlhCopyTaskList];

        for(int i=0; i<jlhCopyTaskList; i++) {
            if(indexCopyTask.length>0) {
                // iTaskIndex is the list position of the task shown in row i; every lookup for
                // this row uses it.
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
            // Makes the check boxes act as a single choice. The clicked one is forced on, so
            // clicking it again keeps it checked, and all the others are cleared.
            cb[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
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
            // A time is shown only for time-mode tasks with a real start. "24:00" marks no start,
            // and duration-mode tasks show nothing.
            if(indexCopyTask.length>0) {
                if (bInputTimeOrDurationInSpecificDate.get(iTaskIndex)) {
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

            // Rows are framed like the placeholders: stacked 2-pixel lines between rows and a
            // 4-pixel line after the last.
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

        // Replaces the placeholder OK. The selected row is the first checked one. With none
        // checked, indexTugasDipilih stays 0, which is list position 0: the first task collected,
        // not necessarily the first row shown.
        tvOk_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int indexTugasDipilih = 0;

                for(int i=0; i<jlhCopyTaskList; i++) {
                    if(cb[i].isChecked()) {
                        indexTugasDipilih = indexCopyTask[i];
                        break;
                    }
                }

                // With no rows, nothing is copied and the dialog just closes.
                if(jlhCopyTaskList>0) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    int idTugasDipilih = iTasksIndexesInSpecificDate.get(indexTugasDipilih);

                    etInputName_AT.setText(sTaskNamesInSpecificDate.get(indexTugasDipilih));
                    // The date is cleared so a new date must be picked. Picking it also refreshes
                    // dayOfWeek through updateLabel before saveTask can run.
                    tvInputTanggal.setText("");
                    // Mode, times and durations come from the chosen entry. For a repeat, the mode
                    // is true and the durations are empty, as createTasksList filled them.
                    bInputTimeOrDuration = bInputTimeOrDurationInSpecificDate.get(indexTugasDipilih);
                    tvInputTimeStart_AT.setText(sTaskStartTimesInSpecificDate.get(indexTugasDipilih));
                    tvInputTimeEnd_AT.setText(sTaskEndTimesInSpecificDate.get(indexTugasDipilih));
                    etInputPeriodHour_AT.setText(sTaskDurationHourInSpecificDate.get(indexTugasDipilih));
                    etInputPeriodMinute_AT.setText(sTaskDurationMinuteInSpecificDate.get(indexTugasDipilih));
                    tvInputCategory_AT.setText(sTaskCategoriesInSpecificDate.get(indexTugasDipilih));
                    etKeterangan_AT.setText(sTaskNotesInSpecificDate.get(indexTugasDipilih));
                    etInputUnitTask_AT.setText(sharedpreferences.getString(book_id + "Input Satuan Kegiatan" + idTugasDipilih, ""));
                    // A missing unit name gives empty text rather than the three-space
                    // placeholder; saveTask treats both as no unit.
                    tvUnitPicked_AT.setText(sharedpreferences.getString(book_id + "Nama Satuan Kegiatan" + idTugasDipilih, ""));

                    // setChecked does not trigger the switch's OnClickListener, so the panel size
                    // is set further down from the new state.
                    swList_AT.setChecked(sharedpreferences.getBoolean(book_id + "Enable Daftar Tambahan" + idTugasDipilih, false));

                    // totalItemInList takes the source's item count, and temporary keys 0..count-1
                    // are overwritten with its items. The stored temporary count is not written
                    // here; saveTask and createList use the field.
                    totalItemInList = sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + idTugasDipilih, 0);
                    for(int i=0; i<totalItemInList; i++) {
                        // Source keys are built from the stored index. For example, index 4 in
                        // book 1 gives "1Daftar Tambahan4Nama0" for its first item.
                        editor.putString("Temporary List Item Nama" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + idTugasDipilih + "Nama" + i, ""));
                        editor.putBoolean("Temporary List Item bInputTimeOrDuration" + i, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + idTugasDipilih + "bInputTimeOrDuration" + i, true));
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + idTugasDipilih + "Waktu Mulai Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Waktu Selesai Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + idTugasDipilih + "Waktu Selesai Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + idTugasDipilih + "Durasi Input Jam Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + idTugasDipilih + "Durasi Input Menit Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + idTugasDipilih + "Input Satuan Kegiatan" + i, ""));
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + i, sharedpreferences.getString(book_id + "Daftar Tambahan" + idTugasDipilih + "Nama Satuan Kegiatan" + i, ""));
                        editor.putBoolean("Temporary List Item Checked" + i, false);
                    }
                    // Committed before createList, because createList reads the temporary items
                    // back from preferences.
                    editor.commit();
                    createList();

                    // Shows the input panel that matches the copied mode and relabels it, the same
                    // swap menuJamDurasi performs.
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
                // Closes the copy dialog in both cases, including when no rows existed.
                alertDialog.dismiss();
            }
        });
    }

    /**
     * Orders positions by start time in two bubble-sort passes: first by hour, then by minute,
     * comparing only neighbours with equal hours. iarTIndex must enter in identity order; it is
     * reordered in place and returned. Example: hours {9,8,9} and minutes {30,15,5}. The hour pass
     * gives index {1,0,2}, the minutes copied in that order are {15,30,5}, and the minute pass
     * swaps the last two. The result {1,2,0} lists 8:15, 9:05, 9:30.
     */
    private int[] sortTime(int jlh, int[] iarTIndex, int[] iarTHour, int[] iarTMinute) {
        boolean done = false;
        //urutkan berdasarkan jam
        int[] iarTempHour = copy(iarTHour, iarTIndex);
        // iarTempHour holds the hours in the current index order, here the entry order, so swaps
        // on it and on iarTIndex stay aligned.
        while (!done){
            done = true;
            // jlh must not exceed the array lengths. With 0 or 1 entries the loop body never runs,
            // and the index comes back unchanged.
            for (int i = 0; i < jlh - 1; i++){
                // Each swap moves an hour and its position index together; the sweep repeats until
                // one full pass makes no swap.
                if (iarTempHour[i] > iarTempHour[i + 1]){
                    int temp = iarTempHour[i];
                    iarTempHour[i] = iarTempHour[i + 1];
                    iarTempHour[i + 1] = temp;

                    temp = iarTIndex[i];
                    iarTIndex[i] = iarTIndex[i + 1];
                    iarTIndex[i + 1] = temp;

                    done = false;
                }
            }
        }
        //urutkan menit pada jam yang sama
        int[] iarTempMinute = copy(iarTMinute, iarTIndex);
        // The minutes were copied through the hour-sorted index, so they line up with iarTempHour
        // before this pass starts.
        done = false;
        while (!done){
            done = true;
            for (int i = 0; i < jlh - 1; i++){
                // Only neighbours with equal hours are compared, so this pass never breaks the
                // hour order from the first pass.
                if(iarTempHour[i] == iarTempHour[i + 1]) {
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
     * True when a stored task on sDate has the same name, start, end, category, note and "Enable
     * Daftar Kegiatan" text as repeat j. All values are read with getString and the default "", so
     * a key absent on both sides counts as equal. The first match ends the loop by pushing i past
     * its bound.
     */
    private boolean checkIfTasksInSpecificDateSameWithRepeatedTask(String sDate, int j) {
        boolean b = false;
        int iTaskIndex = sharedpreferences.getInt(book_id+"Jumlah Kegiatan", 0);
        for(int i=0; i<iTaskIndex; i++) {
            if(sharedpreferences.getString(book_id+"Tanggal Kegiatan"+i, "").equals(sDate)
                    &&
                    sharedpreferences.getString(book_id+"Nama Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Nama Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Waktu Selesai Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Waktu Selesai Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Kategori Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Kategori Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Keterangan Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Keterangan Kegiatan Repeat"+j, ""))
                    &&
                    sharedpreferences.getString(book_id+"Enable Daftar Kegiatan"+i, "").equals(sharedpreferences.getString(book_id+"Enable Daftar Kegiatan Repeat"+j, ""))) {
                i = iTaskIndex + 1;
                b = true;
            }
        }
        return b;
    }

    /**
     * Shows the picked task date as dd/MM/yyyy in Locale.US, the same form createTasksList
     * matches, and records its weekday for saveTask. date1, month1 and year1 come from the
     * deprecated Date getters, which give the day of the month, a 0-based month and the year minus
     * 1900.
     */
    private void updateLabel() {
        date1 = myCalendar.getTime().getDate();
        month1 = myCalendar.getTime().getMonth();
        year1 = myCalendar.getTime().getYear();

        String myFormat = "dd/MM/yyyy";
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);

        dayOfWeek = myCalendar.get(Calendar.DAY_OF_WEEK);
        tvInputTanggal.setText(sdf.format(myCalendar.getTime()));
    }

    /**
     * Opens a 24-hour time picker at the current time for the task start. The picked time is
     * zero-padded to HH:mm (e.g. 7 and 5 become "07:05"), because getHourMinute reads fixed
     * character positions. Only a start equal to the end is refused; a start later than the end is
     * accepted.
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
                // The end may still be empty, in which case any start is accepted.
                if (!stimeEnd.isEmpty() && tempTime.equals(stimeEnd)) {
                    Toast.makeText(AddTask.this, "Jam mulai tidak boleh sama dengan jam akhir", Toast.LENGTH_SHORT).show();
                } else {
                    tvInputTimeStart_AT.setText(tempHour + ":" + tempMinute);
                }
            }
        };

        TimePickerDialog dpd = new TimePickerDialog(this, time, cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE), true);
        dpd.show();
    }

    /**
     * Same as showTimeDialog1 but for the list-item dialog. It writes tvInputTimeStart_puali and
     * compares against tvInputTimeEnd_puali of the dialog opened most recently.
     */
    private void showTimeDialog1_puali(){
        final Calendar calendario = Calendar.getInstance();
        TimePickerDialog.OnTimeSetListener mTimeSetListener = new TimePickerDialog.OnTimeSetListener() {
        @Override
        public void onTimeSet(TimePicker view, int hour, int minute) {
            String sHour = String.valueOf(hour);
            if(hour < 10)sHour = "0"+hour;
            String sMin = String.valueOf(minute);
            if(minute < 10)sMin = "0"+minute;
            String sTimeStart = sHour+":"+sMin;
            String sTimeEnd = tvInputTimeEnd_puali.getText().toString();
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
     * Picks the task end time; it is reached only when a start exists. An end equal to that start
     * is refused, while an end earlier than the start is accepted.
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
     * End-time picker for the list-item dialog, with the same equality check against
     * tvInputTimeStart_puali.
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


    /** True when the amount text is a number greater than zero; text that is not a number, such as ".", is not. */
    private boolean isAboveZero(String sAmount) {
        try {
            // Double.parseDouble trims surrounding spaces and accepts forms such as "1.5" or
            // "1e2". "NaN" parses, but it is not greater than 0, so it is refused.
            return Double.parseDouble(sAmount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Reads two digits from fixed positions of an "HH:mm" string: 0-1 for the hour and 3-4 for the
     * minute. A shorter string throws StringIndexOutOfBoundsException and non-digits throw
     * NumberFormatException; e.g. "08:30" gives 8 for the hour or 30 for the minute.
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
     * Shows the category list in the order given by iOrder, with a name, an edit and a delete
     * button per row. The arrays are indexed by the storage index iK, not the row position, so
     * each row's listeners capture the index of its "Kategori" key. Picking a name fills the
     * form's category. Edit, delete and add open child dialogs that, on success, close this list
     * and reopen it re-sorted.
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

        // iOrder must hold one index per category. It comes from sortByNames, which reads the same
        // count just before.
        int iJlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
        final TextView[] tvKategori = new TextView[iJlhKategori];
        final ImageButton[]ibDelete = new ImageButton[iJlhKategori];
        final ImageButton []ibEdit = new ImageButton[iJlhKategori];
        final RelativeLayout []rlKategori = new RelativeLayout[iJlhKategori];
        // Each row takes three ids from 810000 up (name, edit, delete), so the RelativeLayout
        // rules below can refer to them.
        int iid = 810000;

        RelativeLayout.LayoutParams params1 = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        for(int i=0;i<iJlhKategori;i++){
            final int iK = iOrder[i];
            String sKategori = sharedpreferences.getString("Kategori"+iK, "");

            rlKategori[iK] = new RelativeLayout(AddTask.this);
            rlKategori[iK].setPadding(0,0, 0,dpAnySize_to_int(5));
            rlKategori[iK].setLayoutParams(params1);
            tvKategori[iK] = new Button(AddTask.this);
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
            if(sharedpreferences.contains("Colour")){
                ibDelete[iK].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }
            ibDelete[iK].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams params2 = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            params2.setMargins(dpAnySize_to_int(5), 0,0,0);
            params2.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Aligning to the name's top and bottom makes the button as tall as the name row.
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
            // The name fills the width up to the edit button, which in turn sits to the left of
            // the delete button at the right edge.
            params.addRule(RelativeLayout.LEFT_OF, ibEdit[iK].getId());
            tvKategori[iK].setLayoutParams(params);
            tvKategori[iK].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view){
                    // Only the text goes into the form; saveTask stores the category as that text,
                    // not as an index.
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
                // The add dialog opens in alertDialog1, on top of this list.
                popUpTambahKategori();
            }
        });

        // alertDialog now refers to this list, which the child dialogs close before reopening it.
        alertDialog = alertadd_tugas.create();
        alertDialog.show();
    }

    /**
     * Renames category iK in alertDialog1, above the list. OK rejects empty text and any name
     * equal, ignoring case, to an existing category, including iK's own name. Saving the name
     * unchanged, or with only its case changed (e.g. "Sport" to "sport"), therefore shows
     * "Kategori sudah ada". On success it commits, closes both dialogs and reopens the list
     * re-sorted; this handler does not touch task keys that hold the old text.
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

        // The field opens with the current name in slot iK.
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

                    for (int i = 0; i < jk; i++) {
                        if (sE.toLowerCase().equals(sharedpreferences.getString("Kategori"+i, "").toLowerCase())) {
                            i = jk + 1;
                            B = true;
                        }

                    }
                    // The rename is only queued. On a duplicate the editor is never committed, so
                    // nothing changes.
                    if(!B)  editor.putString("Kategori"+iK, sE);

                    if(B)Toast.makeText(AddTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
                    else {
                        editor.commit();
                        alertDialog1.dismiss();
                        alertDialog.dismiss();
                        // The list is rebuilt so the renamed entry moves to its sorted place.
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
     * Returns category indices sorted by name. The names are capitalized and exchange-sorted with
     * String.compareTo, with the index array swapped along; when iAscending is not 1 the result is
     * reversed. compareTo orders by UTF-16 code, so uppercase letters after the first still sort
     * before lowercase. Example: {"b","Apel","cat"} become {"B","Apel","Cat"}, giving {1,0,2}
     * ascending and {2,0,1} otherwise.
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
        // The parameter shadows the iAscending field, so callers decide the direction.
        if(iAscending == 1) return iArray2;
        else{
            for(int i=0;i<iJlh;i++){
                x--;
                iArray4[i] = iArray2[x];
            }
            return iArray4;
        }
    }
    /**
     * Uppercases only the first character: "aBC" becomes "ABC" and "abc" becomes "Abc". Null and
     * empty input come back unchanged.
     */
    private String capitalize(String sCap){
        if(sCap != null && !sCap.isEmpty())
            return sCap.substring(0,1).toUpperCase()+sCap.substring(1);
        else
            return sCap;
    }

    /**
     * Deletes category iP by shifting the later names down one slot, removing the last key and
     * lowering "Jlh Kategori". Example: with 4 categories and iP 1, slots 2 and 3 move to 1 and 2,
     * "Kategori3" is removed and the count becomes 3. iP must be in 0..count-1, or the array size
     * goes negative.
     */
    private void deleteKategori(int iP){
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();
        int iJlh = sharedpreferences.getInt("Jlh Kategori", 0);
        // coun slots are read starting at iP+1, so the last read is the slot whose number equals
        // the count. That slot does not exist and gives "", and this empty value goes to the last
        // slot, the same key removed below.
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
     * Asks in alertDialog2 before deleting category final_iK, showing its current name. "Ya"
     * deletes it, closes the confirmation and the list, and reopens the list re-sorted; "Tidak"
     * closes only the confirmation.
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
        // The fixed id lets the button row be placed below this text through the BELOW rule.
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
     * Adds a category in alertDialog1, above the list. Empty text and names equal to an existing
     * one, ignoring case, are refused; otherwise the name goes into the next free slot. Example:
     * with 3 categories, the name is stored as "Kategori3", its creation date under "Date Category
     * Created4", and the count becomes 4, because the date key uses the count after the increment.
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
                    // SimpleDateFormat without a locale uses the device's default locale, while
                    // task dates are formatted with Locale.US.
                    String sDateKategoriCreated = new SimpleDateFormat("dd/MM/yyyy").format(cl_date.getTime());
                    int jk= sharedpreferences.getInt("Jlh Kategori", 0);

                    boolean B =false;

                    for (int i = 0; i < jk; i++) {
                        if (sE.toLowerCase().equals(sharedpreferences.getString("Kategori"+i, "").toLowerCase())) {
                            i = jk + 1;
                            B = true;
                        }

                    }
                    if(!B){
                        editor.putString("Kategori"+jk, sE);
                        jk++;
                        editor.putString("Date Category Created"+jk, sDateKategoriCreated);
                        editor.putInt("Jlh Kategori", jk);
                    }

                    if(B)Toast.makeText(AddTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
                    else {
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

    /**
     * Edits the repeat day flags. The check boxes and radio buttons are set from the flags when
     * the dialog opens, and every tap writes the flags at once, so Cancel closes without undoing
     * them; only OK repaints the form's day labels. Everyday sets all seven flags, Workdays sets
     * Monday to Friday and clears the weekend, and Single clears all of them.
     */
    private void popUpRepeat() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_repeat, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(view);

        TextView tvCancel_PUR, tvOk_PUR;

        tvCancel_PUR = view.findViewById(R.id.tvCancel_pur);
        tvCancel_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvOk_PUR = view.findViewById(R.id.tvOk_pur);
        tvOk_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All labels go back to the unselected background first, so days turned off since
                // the last OK lose their highlight.
                clearDaysColor();
                if (bMonday) {
                    tvMonday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bTuesday) {
                    tvTuesday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bWednesday) {
                    tvWednesday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bThursday) {
                    tvThursday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bFriday) {
                    tvFriday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bSaturday) {
                    tvSaturday_AT.setBackgroundColor(Color.WHITE);
                }

                if (bSunday) {
                    tvSunday_AT.setBackgroundColor(Color.WHITE);
                }

                alertDialog.dismiss();
            }
        });

        RelativeLayout rlEveryday_PUR, rlWorkdays_PUR, rlSingle_PUR;
        RadioButton rbEveryday_PUR, rbWorkdays_PUR, rbSingle_PUR;

        rlEveryday_PUR = view.findViewById(R.id.rlEveryday_pur);
        rlWorkdays_PUR = view.findViewById(R.id.rlWorkdays_pur);
        rlSingle_PUR = view.findViewById(R.id.rlSingle_pur);

        rbEveryday_PUR = view.findViewById(R.id.rbEveryday_pur);
        rbWorkdays_PUR = view.findViewById(R.id.rbWorkdays_pur);
        rbSingle_PUR = view.findViewById(R.id.rbSingle_pur);

        RelativeLayout rlMonday_PUR, rlTuesday_PUR, rlWednesday_PUR, rlThursday_PUR, rlFriday_PUR, rlSaturday_PUR, rlSunday_PUR;
        CheckBox cbMonday_PUR, cbTuesday_PUR, cbWednesday_PUR, cbThursday_PUR, cbFriday_PUR, cbSaturday_PUR, cbSunday_PUR;

        rlMonday_PUR = view.findViewById(R.id.rlMonday_pur);
        rlTuesday_PUR = view.findViewById(R.id.rlTuesday_pur);
        rlWednesday_PUR = view.findViewById(R.id.rlWednesday_pur);
        rlThursday_PUR = view.findViewById(R.id.rlThursday_pur);
        rlFriday_PUR = view.findViewById(R.id.rlFriday_pur);
        rlSaturday_PUR = view.findViewById(R.id.rlSaturday_pur);
        rlSunday_PUR = view.findViewById(R.id.rlSunday_pur);

        cbMonday_PUR = view.findViewById(R.id.cbMonday_pur);
        cbTuesday_PUR = view.findViewById(R.id.cbTuesday_pur);
        cbWednesday_PUR = view.findViewById(R.id.cbWednesday_pur);
        cbThursday_PUR = view.findViewById(R.id.cbThursday_pur);
        cbFriday_PUR = view.findViewById(R.id.cbFriday_pur);
        cbSaturday_PUR = view.findViewById(R.id.cbSaturday_pur);
        cbSunday_PUR = view.findViewById(R.id.cbSunday_pur);

        // At opening, Everyday is checked when all seven flags are set, and Workdays when Monday
        // to Friday are set but not both weekend days. With any weekday missing, no radio is
        // checked.
        if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
            if (bSaturday && bSunday) {
                rbEveryday_PUR.setChecked(true);
            }   else {
                rbWorkdays_PUR.setChecked(true);
            }
        }
        if (bMonday) {
            cbMonday_PUR.setChecked(true);
        }

        if (bTuesday) {
            cbTuesday_PUR.setChecked(true);
        }

        if (bWednesday) {
            cbWednesday_PUR.setChecked(true);
        }

        if (bThursday) {
            cbThursday_PUR.setChecked(true);
        }

        if (bFriday) {
            cbFriday_PUR.setChecked(true);
        }

        if (bSaturday) {
            cbSaturday_PUR.setChecked(true);
        }

        if (bSunday) {
            cbSunday_PUR.setChecked(true);
        }

        // The row and its radio button get the same listener body, because a tap on the radio
        // itself is handled by the radio and does not reach the row's listener.
        rlEveryday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                cbSaturday_PUR.setChecked(true);
                cbSunday_PUR.setChecked(true);

                rbWorkdays_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;

            }
        });

        rbEveryday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                cbSaturday_PUR.setChecked(true);
                cbSunday_PUR.setChecked(true);

                rbWorkdays_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;
            }
        });

        // Workdays turns Monday to Friday on and the weekend off, in both the check boxes and the
        // flags.
        rlWorkdays_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                // The weekend boxes and flags are cleared here, so a previous Everyday choice is
                // undone for Saturday and Sunday.
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;
            }
        });

        rbWorkdays_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_PUR.setChecked(true);
                cbMonday_PUR.setChecked(true);
                cbTuesday_PUR.setChecked(true);
                cbWednesday_PUR.setChecked(true);
                cbThursday_PUR.setChecked(true);
                cbFriday_PUR.setChecked(true);
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbSingle_PUR.setChecked(false);

                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;
            }
        });

        // Single clears every day flag, returning to the state the fields start in.
        rlSingle_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_PUR.setChecked(true);
                cbMonday_PUR.setChecked(false);
                cbTuesday_PUR.setChecked(false);
                cbWednesday_PUR.setChecked(false);
                cbThursday_PUR.setChecked(false);
                cbFriday_PUR.setChecked(false);
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbWorkdays_PUR.setChecked(false);

                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;
            }
        });

        rbSingle_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_PUR.setChecked(true);
                cbMonday_PUR.setChecked(false);
                cbTuesday_PUR.setChecked(false);
                cbWednesday_PUR.setChecked(false);
                cbThursday_PUR.setChecked(false);
                cbFriday_PUR.setChecked(false);
                cbSaturday_PUR.setChecked(false);
                cbSunday_PUR.setChecked(false);

                rbEveryday_PUR.setChecked(false);
                rbWorkdays_PUR.setChecked(false);

                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;
            }
        });

        // Toggles Monday from its flag rather than from the check box, then sets the box to match,
        // so box and flag stay equal whether the row or the box was tapped.
        rlMonday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bMonday) {
                    cbMonday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bMonday = false;
                    cbMonday_PUR.setChecked(false);
                }   else {
                    cbMonday_PUR.setChecked(true);
                    bMonday = true;
                    cbMonday_PUR.setChecked(true);
                }

                // Recomputes the radios from all seven flags. All set checks Everyday; Monday to
                // Friday with no weekend day checks Workdays; Monday to Friday with one weekend
                // day checks neither; anything less clears Everyday and Workdays. Single is
                // cleared only when one of the other two becomes checked.
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // The check box has its own copy of the row logic, because a tap on the box is handled by
        // the box and does not reach the row. A tap already flips the box before onClick runs, and
        // the explicit setChecked calls bring it back in line with the flag.
        cbMonday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bMonday) {
                    cbMonday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bMonday = false;
                    cbMonday_PUR.setChecked(false);
                }   else {
                    cbMonday_PUR.setChecked(true);
                    bMonday = true;
                    cbMonday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Tuesday row: the same toggle and radio recomputation as Monday.
        rlTuesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bTuesday = false;
                    cbTuesday_PUR.setChecked(false);
                }   else {
                    cbTuesday_PUR.setChecked(true);
                    bTuesday = true;
                    cbTuesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Check-box copy of the Tuesday row handler.
        cbTuesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bTuesday = false;
                    cbTuesday_PUR.setChecked(false);
                }   else {
                    cbTuesday_PUR.setChecked(true);
                    bTuesday = true;
                    cbTuesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Wednesday row: the same toggle and radio recomputation as Monday.
        rlWednesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bWednesday = false;
                    cbWednesday_PUR.setChecked(false);
                }   else {
                    cbWednesday_PUR.setChecked(true);
                    bWednesday = true;
                    cbWednesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Check-box copy of the Wednesday row handler.
        cbWednesday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bWednesday = false;
                    cbWednesday_PUR.setChecked(false);
                }   else {
                    cbWednesday_PUR.setChecked(true);
                    bWednesday = true;
                    cbWednesday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Thursday row: the same toggle and radio recomputation as Monday.
        rlThursday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bThursday = false;
                    cbThursday_PUR.setChecked(false);
                }   else {
                    cbThursday_PUR.setChecked(true);
                    bThursday = true;
                    cbThursday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Check-box copy of the Thursday row handler.
        cbThursday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bThursday = false;
                    cbThursday_PUR.setChecked(false);
                }   else {
                    cbThursday_PUR.setChecked(true);
                    bThursday = true;
                    cbThursday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Friday row: the same toggle and radio recomputation as Monday.
        rlFriday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bFriday = false;
                    cbFriday_PUR.setChecked(false);
                }   else {
                    cbFriday_PUR.setChecked(true);
                    bFriday = true;
                    cbFriday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Check-box copy of the Friday row handler.
        cbFriday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                    bFriday = false;
                    cbFriday_PUR.setChecked(false);
                }   else {
                    cbFriday_PUR.setChecked(true);
                    bFriday = true;
                    cbFriday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Saturday differs from the weekdays: turning it off clears only Everyday directly, and
        // the recomputation below decides Workdays. Example: with Monday to Friday set and Sunday
        // off, turning Saturday off checks Workdays.
        rlSaturday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSaturday) {
                    cbSaturday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSaturday = false;
                    cbSaturday_PUR.setChecked(false);
                }   else {
                    cbSaturday_PUR.setChecked(true);
                    bSaturday = true;
                    cbSaturday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Check-box copy of the Saturday row handler.
        cbSaturday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSaturday) {
                    cbSaturday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSaturday = false;
                    cbSaturday_PUR.setChecked(false);
                }   else {
                    cbSaturday_PUR.setChecked(true);
                    bSaturday = true;
                    cbSaturday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Sunday row: like Saturday, turning it off clears only Everyday before the recomputation.
        rlSunday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSunday = false;
                    cbSunday_PUR.setChecked(false);
                }   else {
                    cbSunday_PUR.setChecked(true);
                    bSunday = true;
                    cbSunday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Check-box copy of the Sunday row handler.
        cbSunday_PUR.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_PUR.setChecked(false);
                    rbEveryday_PUR.setChecked(false);
                    bSunday = false;
                    cbSunday_PUR.setChecked(false);
                }   else {
                    cbSunday_PUR.setChecked(true);
                    bSunday = true;
                    cbSunday_PUR.setChecked(true);
                }

                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    if (bSaturday && bSunday) {
                        rbEveryday_PUR.setChecked(true);
                        rbWorkdays_PUR.setChecked(false);
                        rbSingle_PUR.setChecked(false);
                    }   else {
                        rbEveryday_PUR.setChecked(false);
                        if (bSaturday || bSunday) {
                            rbWorkdays_PUR.setChecked(false);
                        }   else {
                            rbWorkdays_PUR.setChecked(true);
                            rbSingle_PUR.setChecked(false);
                        }
                    }
                }   else {
                    rbEveryday_PUR.setChecked(false);
                    rbWorkdays_PUR.setChecked(false);
                }
            }
        });

        // Assigned to alertDialog, so while this dialog is open, alertDialog refers to it and not
        // to any earlier top-level popup.
        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Resets all seven day labels to the unselected background; popUpRepeat's OK then paints the
     * chosen days white.
     */
    private void clearDaysColor(){
        tvMonday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvTuesday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvWednesday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvThursday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvFriday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSaturday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSunday_AT.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }



    /**
     * Shows the unit list in alertDialog1, in the order given by its argument, with a name, an
     * edit and a delete button per row. Picking a name writes it to the target chosen by
     * iUnitPick_Task_AddList_EditList and closes the list. Edit, delete and add open dialogs in
     * alertDialog2 that, on success, close this list and reopen it re-sorted.
     */
    private void popUpUnit(int[] ints_forEditUnit) {

        // this is the alert dialog box
        View dialogView = LayoutInflater.from(AddTask.this).inflate(R.layout.pop_up_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddTask.this);
        builder.setView(dialogView);

        final int aridButton = 810000;

        final LinearLayout llList_puk = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack_puk = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack_puk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        // == TextView Kategori ==

        TextView tvKategori_AA = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori_AA);
        // The category layout is reused, so its title is replaced here.
        tvKategori_AA.setText("Satuan");

        // == Daftar Unit

        //get the highest len of all units
        String string_ButtonAddTitle = "88";
        int unitListNr = sharedpreferences.getInt("Jlh Unit", 0);
        int int_charNr = 0;

        for (int i = 0; i < unitListNr; i++) {
            int int_thisCharNr = sharedpreferences.getString("Unit" + i, "jam").length();
            if (i == 0) {
                int_charNr = int_thisCharNr;
            }

            if (int_thisCharNr > int_charNr) {
                int_charNr = int_thisCharNr;
            }
        }

        for (int i = 0; i < int_charNr; i++) {
            string_ButtonAddTitle = string_ButtonAddTitle + "8";
        }
        // ===================

        RelativeLayout[] rl_LLList_AMU = new RelativeLayout[unitListNr];
        ImageButton[] btDelete = new ImageButton[unitListNr];
        ImageButton[] btEdit = new ImageButton[unitListNr];
        // The arrays are indexed by the unit's storage number, not the row position, so the
        // listeners capture the number of the "Unit" key behind each row.
        TextView[] tvUnitName = new TextView[unitListNr];// change Button into TextView

        RelativeLayout.LayoutParams[] lpRLParams_LLList_AMU2_TV = new RelativeLayout.LayoutParams[unitListNr];
        RelativeLayout.LayoutParams[] rl_lpButtonParams = new RelativeLayout.LayoutParams[unitListNr];
        int buttonNr = aridButton;// for setting id button

        // Kategori sortByNames
        int unitNr,unitListNr2 = sharedpreferences.getInt("Jlh Unit", 0);

        for (int i = 0; i < unitListNr2; i++) {

            // ints_forEditUnit must hold one entry per unit; sortByNamesUnit builds it from the
            // same count.
            unitNr = ints_forEditUnit[i];

            final int final_unitNr = unitNr;

            String unitName = sharedpreferences.getString("Unit" + unitNr, "");

            rl_LLList_AMU[unitNr] = new RelativeLayout(AddTask.this);
            rl_LLList_AMU[unitNr].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rl_LLList_AMU[unitNr].setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // change Button into TextView
            tvUnitName[unitNr] = new Button(AddTask.this);
            tvUnitName[unitNr] = new TextView(AddTask.this);
            // Ids run from 810000, three per row (name, edit, delete), so the layout rules below
            // can refer to them.
            tvUnitName[unitNr].setId(buttonNr);
            buttonNr++;

            btEdit[unitNr] = new ImageButton(AddTask.this);
            btEdit[unitNr].setId(buttonNr);
            buttonNr++;

            btDelete[unitNr] = new ImageButton(AddTask.this);
            btDelete[unitNr].setId(buttonNr);
            buttonNr++;

            RelativeLayout.LayoutParams paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // delete
            btDelete[unitNr].setImageResource(R.drawable.ic_delete);
            btDelete[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                btDelete[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btDelete[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            paramsBtVier.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());

            btDelete[unitNr].setLayoutParams(paramsBtVier);
            btDelete[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpDeleteUnit(final_unitNr);
                }
            });

            // edit
            btEdit[unitNr].setImageResource(R.drawable.ic_edit);
            btEdit[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                btEdit[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btEdit[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

            paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.LEFT_OF, btDelete[unitNr].getId());
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);

            btEdit[unitNr].setLayoutParams(paramsBtVier);
            btEdit[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpEditUnit(final_unitNr);
                }
            });

            tvUnitName[unitNr].setText(unitName);
            setTextViewSize(tvUnitName[unitNr]);
            tvUnitName[unitNr].setTextColor(Color.parseColor("#FFFFFF"));
            tvUnitName[unitNr].setAllCaps(false);
            tvUnitName[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                tvUnitName[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            tvUnitName[unitNr].setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                    dpAnySize_to_int(5));

            rl_lpButtonParams[unitNr] = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl_lpButtonParams[unitNr].removeRule(RelativeLayout.LEFT_OF);
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.LEFT_OF, btEdit[unitNr].getId());

            tvUnitName[unitNr].setLayoutParams(rl_lpButtonParams[unitNr]);

            tvUnitName[unitNr].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Mode 0 fills the task form's unit and enables its amount field; modes 1 and
                    // 2 write tvUnitList_puali instead.
                    if (iUnitPick_Task_AddList_EditList == 0) {
                        tvUnitPicked_AT.setText(tvUnitName[final_unitNr].getText().toString());
                        etInputUnitTask_AT.setEnabled(true);
                    } else if (iUnitPick_Task_AddList_EditList == 1) {
                        tvUnitList_puali.setText(tvUnitName[final_unitNr].getText().toString());
                    } else if (iUnitPick_Task_AddList_EditList == 2) {
                        tvUnitList_puali.setText(tvUnitName[final_unitNr].getText().toString());
                    }

                    alertDialog1.dismiss();
                }
            });

            rl_LLList_AMU[unitNr].addView(tvUnitName[unitNr]);
            rl_LLList_AMU[unitNr].addView(btEdit[unitNr]);
            rl_LLList_AMU[unitNr].addView(btDelete[unitNr]);

            llList_puk.addView(rl_LLList_AMU[unitNr]);
        }

        RelativeLayout rlAddKategori_puk = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori_puk.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                dpAnySize_to_int(5));

        RelativeLayout.LayoutParams rllpAddList = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rllpAddList.setMargins(dpAnySize_to_int(5), dpAnySize_to_int(5), 0, dpAnySize_to_int(5));
        rlAddKategori_puk.setLayoutParams(rllpAddList);
        rlAddKategori_puk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The add dialog opens in alertDialog2, above this list.
                popUpTambahUnit();
            }
        });

        TextView tvAdd_puk = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAdd_puk);
        tvAdd_puk.setText("Tambah");

        // == End Tambah Daftar

        alertDialog1 = builder.create();
        alertDialog1.show();

    }

    /**
     * Unit list for the list-item dialog. It has the same rows and order as popUpUnit, but a
     * picked name goes to tvUnitPicked_puali and enables etInputUnitTask_puali of the most
     * recently opened list-item dialog. Its edit, delete and add buttons open the _puali dialogs,
     * which reopen this version of the list afterwards.
     */
    private void popUpUnit_puali(int[] ints_forEditUnit) {

        // this is the alert dialog box
        View dialogView = LayoutInflater.from(AddTask.this).inflate(R.layout.pop_up_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddTask.this);
        builder.setView(dialogView);

        final int aridButton = 810000;

        final LinearLayout llList_puk = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack_puk = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack_puk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        // == TextView Kategori ==

        TextView tvKategori_AA = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori_AA);
        tvKategori_AA.setText("Satuan");

        // == Daftar Unit

        //get the highest len of all units
        String string_ButtonAddTitle = "88";
        int unitListNr = sharedpreferences.getInt("Jlh Unit", 0);
        int int_charNr = 0;

        for (int i = 0; i < unitListNr; i++) {
            int int_thisCharNr = sharedpreferences.getString("Unit" + i, "jam").length();
            if (i == 0) {
                int_charNr = int_thisCharNr;
            }

            if (int_thisCharNr > int_charNr) {
                int_charNr = int_thisCharNr;
            }
        }

        for (int i = 0; i < int_charNr; i++) {
            string_ButtonAddTitle = string_ButtonAddTitle + "8";
        }
        // ===================

        RelativeLayout[] rl_LLList_AMU = new RelativeLayout[unitListNr];
        ImageButton[] btDelete = new ImageButton[unitListNr];
        ImageButton[] btEdit = new ImageButton[unitListNr];
        TextView[] tvUnitName = new TextView[unitListNr];// change Button into TextView

        RelativeLayout.LayoutParams[] lpRLParams_LLList_AMU2_TV = new RelativeLayout.LayoutParams[unitListNr];
        RelativeLayout.LayoutParams[] rl_lpButtonParams = new RelativeLayout.LayoutParams[unitListNr];
        int buttonNr = aridButton;// for setting id button

        // Kategori sortByNames
        int unitNr,unitListNr2 = sharedpreferences.getInt("Jlh Unit", 0);

        for (int i = 0; i < unitListNr2; i++) {

            unitNr = ints_forEditUnit[i];

            final int final_unitNr = unitNr;

            String unitName = sharedpreferences.getString("Unit" + unitNr, "");

            rl_LLList_AMU[unitNr] = new RelativeLayout(AddTask.this);
            rl_LLList_AMU[unitNr].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rl_LLList_AMU[unitNr].setLayoutParams(new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));

            // change Button into TextView
            tvUnitName[unitNr] = new Button(AddTask.this);
            tvUnitName[unitNr] = new TextView(AddTask.this);
            tvUnitName[unitNr].setId(buttonNr);
            buttonNr++;

            btEdit[unitNr] = new ImageButton(AddTask.this);
            btEdit[unitNr].setId(buttonNr);
            buttonNr++;

            btDelete[unitNr] = new ImageButton(AddTask.this);
            btDelete[unitNr].setId(buttonNr);
            buttonNr++;

            RelativeLayout.LayoutParams paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            // delete
            btDelete[unitNr].setImageResource(R.drawable.ic_delete);
            btDelete[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                btDelete[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btDelete[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            paramsBtVier.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());

            btDelete[unitNr].setLayoutParams(paramsBtVier);
            btDelete[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpDeleteUnit_puali(final_unitNr);
                }
            });

            // edit
            btEdit[unitNr].setImageResource(R.drawable.ic_edit);
            btEdit[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                btEdit[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btEdit[unitNr].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

            paramsBtVier = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);

            paramsBtVier.addRule(RelativeLayout.ALIGN_TOP, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.ALIGN_BOTTOM, tvUnitName[unitNr].getId());
            paramsBtVier.addRule(RelativeLayout.LEFT_OF, btDelete[unitNr].getId());
            paramsBtVier.setMargins(dpAnySize_to_int(5), 0, 0, 0);

            btEdit[unitNr].setLayoutParams(paramsBtVier);
            btEdit[unitNr].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpEditUnit_puali(final_unitNr);
                }
            });

            tvUnitName[unitNr].setText(unitName);
            setTextViewSize(tvUnitName[unitNr]);
            tvUnitName[unitNr].setTextColor(Color.parseColor("#FFFFFF"));
            tvUnitName[unitNr].setAllCaps(false);
            tvUnitName[unitNr].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour"))
                tvUnitName[unitNr].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            tvUnitName[unitNr].setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                    dpAnySize_to_int(5));

            rl_lpButtonParams[unitNr] = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            rl_lpButtonParams[unitNr].removeRule(RelativeLayout.LEFT_OF);
            rl_lpButtonParams[unitNr].addRule(RelativeLayout.LEFT_OF, btEdit[unitNr].getId());

            tvUnitName[unitNr].setLayoutParams(rl_lpButtonParams[unitNr]);

            tvUnitName[unitNr].setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    tvUnitPicked_puali.setText(tvUnitName[final_unitNr].getText().toString());

                    etInputUnitTask_puali.setEnabled(true);

                    alertDialog1.dismiss();
                }
            });

            rl_LLList_AMU[unitNr].addView(tvUnitName[unitNr]);
            rl_LLList_AMU[unitNr].addView(btEdit[unitNr]);
            rl_LLList_AMU[unitNr].addView(btDelete[unitNr]);

            llList_puk.addView(rl_LLList_AMU[unitNr]);
        }

        RelativeLayout rlAddKategori_puk = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori_puk.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5),
                dpAnySize_to_int(5));

        RelativeLayout.LayoutParams rllpAddList = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        rllpAddList.setMargins(dpAnySize_to_int(5), dpAnySize_to_int(5), 0, dpAnySize_to_int(5));
        rlAddKategori_puk.setLayoutParams(rllpAddList);
        rlAddKategori_puk.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                popUpTambahUnit_puali();
            }
        });

        TextView tvAdd_puk = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAdd_puk);
        tvAdd_puk.setText("Tambah");

        // == End Tambah Daftar

        alertDialog1 = builder.create();
        alertDialog1.show();

    }

    /**
     * Renames unit unitNr in alertDialog2, above the unit list. OK rejects empty text, any name
     * equal to an existing unit ignoring case (the unit's own name included), and the names "jam"
     * and "menit" in any case. On success it commits, closes both dialogs and reopens popUpUnit
     * re-sorted.
     */
    private void popUpEditUnit(int unitNr) {
        View dialogView = LayoutInflater.from(AddTask.this).inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(AddTask.this);
        builder.setView(dialogView);

        // == RelativeLayout puek parent ==
        RelativeLayout rlParent_puek = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0, dpAnySize_to_int(20), 0, dpAnySize_to_int(10));

        RelativeLayout.LayoutParams puekParentParams = new RelativeLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        puekParentParams.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

        rlParent_puek.setLayoutParams(puekParentParams);

        // == RelativeLayout puek child ==
        TextView tv_puek = (TextView) dialogView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0, 0, 0, dpAnySize_to_int(5));

        final EditText et_puek = (EditText) dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        // == RelativeLayout puek bt ==
        LinearLayout llBt_puek = (LinearLayout) dialogView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0, dpAnySize_to_int(20), 0, 0);

        Button btCancel_puek = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams lpBt1 = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lpBt1.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btCancel_puek.setLayoutParams(lpBt1);

        Button btOk_puek = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        LinearLayout.LayoutParams lpBt2 = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lpBt2.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk_puek.setLayoutParams(lpBt2);

        // The field opens with the unit's current name.
        et_puek.setText(sharedpreferences.getString("Unit" + unitNr, ""));

        btCancel_puek.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                String string_UnitEdited = et_puek.getText().toString();

                if (!string_UnitEdited.isEmpty()) {

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    //check if text sudah pernah
                    int unitListNr = sharedpreferences.getInt("Jlh Unit", 0);
                    int iSudahAda = 0;
                    for (int i = 0; i < unitListNr; i++) {
                        if (string_UnitEdited.toLowerCase()
                                .equals(sharedpreferences.getString("Unit" + i, "").toLowerCase())) {
                            i = unitListNr + 1;
                            iSudahAda = 1;//Toast "Sudah ada"
                        }
                    }

                    if (iSudahAda == 0) {
                        // The rename is queued before the reserved-name check, but commit runs
                        // only in the branch after that check, so a reserved name is never saved.
                        editor.putString("Unit" + unitNr, string_UnitEdited);
                    }
                    if (iSudahAda == 1) {
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    } else {

                        // "jam" and "menit" are reserved unit names
                        if (string_UnitEdited.toLowerCase().equals("jam")
                                || string_UnitEdited.toLowerCase().equals("menit")) {
                            Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'",
                                    Toast.LENGTH_LONG).show();
                        }

                        else {
                            editor.commit();

                            alertDialog2.dismiss();
                            alertDialog1.dismiss();

                            // sort and display
                            popUpUnit(sortByNamesUnit(iAscending));
                        }
                    }

                } else {// if nothing is typed
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }

            }
        });

        if (sharedpreferences.contains("Colour")) {
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        } else {
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * Rename dialog used from popUpUnit_puali. It applies the same checks as popUpEditUnit and
     * afterwards reopens popUpUnit_puali, so the list-item dialog stays the target.
     */
    private void popUpEditUnit_puali(final int idUnitEdit) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rlParent_puek = (RelativeLayout) builderView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(par);
        TextView tv_puek = (TextView) builderView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et_puek =(EditText) builderView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        LinearLayout llBt_puek = builderView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0,dpAnySize_to_int(20),0,0);
        final Button btCancel_puek=(Button) builderView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(parGoalsActivity);
        final Button btOk_puek=(Button) builderView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(parGoalsActivity);
        et_puek.setText(sharedpreferences.getString("Unit"+idUnitEdit,""));

        btCancel_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inp= et_puek.getText().toString();
                if (!inp.isEmpty() ) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    int jlhKeg = sharedpreferences.getInt("Jlh Unit",0);
                    int ada=0;
                    for (int i=0; i<jlhKeg; i++) {
                        if(inp.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i=jlhKeg+1;
                            ada=1;
                        }
                    }

                    if(ada==0){
                        editor.putString("Unit" + idUnitEdit, inp);
                    }
                    if(ada==1){
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(inp.toLowerCase().equals("jam")||inp.toLowerCase().equals("menit")){
                        Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    // Returns the unit indices ordered by name; ascending when iAscending == 1, descending otherwise
    private int[] sortByNamesUnit(int iAscending) {
        // Works like sortByNames: capitalized names are exchange-sorted with String.compareTo and
        // the ids swapped along, then reversed for any value other than 1. Example: units
        // {"kg","Box"} become {"Kg","Box"} and give {1,0} ascending.
        int jlhUnit=sharedpreferences.getInt("Jlh Unit", 0), i=0;
        int[] idUnit = new int[jlhUnit];
        int[] idUnitSorted = new int[jlhUnit];
        String[] namesUnit = new String[jlhUnit];
        for(int j=0;j<jlhUnit;j++){
            namesUnit[j]= sharedpreferences.getString("Unit"+j,"");
            namesUnit[j]=capitalize(namesUnit[j]);
            idUnit[j]=j;
        }
        String temp;
        int temp2;
        for(int j=0;j<jlhUnit;++j){
            for(int n=j+1;n<jlhUnit;++n){
                if(namesUnit[j].compareTo(namesUnit[n]) > 0){
                    temp = namesUnit[j];
                    namesUnit[j] = namesUnit[n];
                    namesUnit[n] = temp;

                    temp2 = idUnit[j];
                    idUnit[j] = idUnit[n];
                    idUnit[n] = temp2;
                }
            }
        }
        if(iAscending==1){
            return  idUnit;
        }else{
            int j=jlhUnit;
            for(;i<jlhUnit;i++){
                j--;
                idUnitSorted[i] = idUnit[j];
            }
            return idUnitSorted;
        }

    }

    /**
     * Removes unit final_unitId by shifting every later "Unit"+k entry down one slot, then
     * drops the last key and decrements "Jlh Unit". Example: with 4 units and id 1, units 2 and 3
     * move to slots 1 and 2, "Unit3" is removed and the count becomes 3. The id must be in
     * 0..count-1; otherwise the array size goes negative or the count drops without a matching
     * removal.
     */
    private void deleteUnit(int final_unitId) {
        sharedpreferences=getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor=sharedpreferences.edit();
        int jlhUnit=sharedpreferences.getInt("Jlh Unit", 0);
        int x=final_unitId, i=jlhUnit-final_unitId;
        String[] newUnit = new String[i];
        // The read loop goes from final_unitId+1 up to the count itself. That last key does not
        // exist and yields "", which lands in the final slot that is removed below.
        for(int j=0;j<i;j++) {
            x++;
            newUnit[j] = sharedpreferences.getString("Unit" + x, "");
        }
        for(int j=0;j<i;j++){
            editor.putString("Unit"+final_unitId,newUnit[j]);
            final_unitId++;
        }
        --jlhUnit;
        editor.remove("Unit" + jlhUnit);
        editor.putInt("Jlh Unit", jlhUnit);
        editor.commit();
    }

    /**
     * Asks in alertDialog2 before deleting unit final_unitId. "Ya" shifts the later units down
     * with deleteUnit, closes the confirmation and the list, and reopens popUpUnit re-sorted.
     */
    private void popUpDeleteUnit(final int final_unitId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_delete, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rl_ddt = (RelativeLayout) builderView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams layoutParams_rlParent_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_rlParent_ddt.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        layoutParams_rlParent_ddt.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rl_ddt.setLayoutParams(layoutParams_rlParent_ddt);
        rl_ddt.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        TextView tv_ddt1 = (TextView) builderView.findViewById(R.id.tv_ddt);
        tv_ddt1.setText("Hapus : "+ sharedpreferences.getString("Unit"+final_unitId,""));
        setTextViewSize(tv_ddt1);
        // Fixed id, so the button row can be placed below this text.
        tv_ddt1.setId(3333);
        LinearLayout ll_ddt = (LinearLayout) builderView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams layoutParams_ll_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_ll_ddt.setMargins(0, dpAnySize_to_int(10), 0, 0);
        layoutParams_ll_ddt.addRule(RelativeLayout.BELOW, tv_ddt1.getId());
        ll_ddt.setLayoutParams(layoutParams_ll_ddt);

        final Button btCancel_delete = (Button) builderView.findViewById(R.id.btCancel_adt);
        btCancel_delete.setText("Tidak");
        setTextViewSize(btCancel_delete);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_delete.setLayoutParams(parGoalsActivity);
        btCancel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });
        Button btOk_delete =(Button) builderView.findViewById(R.id.btOk_adt);
        btOk_delete.setText("Ya");
        setTextViewSize(btOk_delete);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_delete.setLayoutParams(parGoalsActivity);
        btOk_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteUnit(final_unitId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_delete.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_delete.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * Delete confirmation used from popUpUnit_puali; after deleting, it reopens popUpUnit_puali
     * instead.
     */
    private void popUpDeleteUnit_puali(final int final_unitId) {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_delete, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rl_ddt = (RelativeLayout) builderView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams layoutParams_rlParent_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_rlParent_ddt.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        layoutParams_rlParent_ddt.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        rl_ddt.setLayoutParams(layoutParams_rlParent_ddt);
        rl_ddt.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        TextView tv_ddt1 = (TextView) builderView.findViewById(R.id.tv_ddt);
        tv_ddt1.setText("Hapus : "+ sharedpreferences.getString("Unit"+final_unitId,""));
        setTextViewSize(tv_ddt1);
        tv_ddt1.setId(3333);
        LinearLayout ll_ddt = (LinearLayout) builderView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams layoutParams_ll_ddt = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        layoutParams_ll_ddt.setMargins(0, dpAnySize_to_int(10), 0, 0);
        layoutParams_ll_ddt.addRule(RelativeLayout.BELOW, tv_ddt1.getId());
        ll_ddt.setLayoutParams(layoutParams_ll_ddt);

        final Button btCancel_delete = (Button) builderView.findViewById(R.id.btCancel_adt);
        btCancel_delete.setText("Tidak");
        setTextViewSize(btCancel_delete);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_delete.setLayoutParams(parGoalsActivity);
        btCancel_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });
        Button btOk_delete =(Button) builderView.findViewById(R.id.btOk_adt);
        btOk_delete.setText("Ya");
        setTextViewSize(btOk_delete);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_delete.setLayoutParams(parGoalsActivity);
        btOk_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                deleteUnit(final_unitId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_delete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_delete.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_delete.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * Adds a unit in alertDialog2, above popUpUnit. Empty text, existing names ignoring case, and
     * "jam" or "menit" are refused. Example: with 2 units, the new name goes to "Unit2", its
     * creation date to "Date Unit Created3" because of the pre-increment, and "Jlh Unit" becomes
     * 3.
     */
    private void popUpTambahUnit() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rlParent_puek = (RelativeLayout) builderView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(par);
        TextView tv_puek = (TextView) builderView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et_puek =(EditText) builderView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        LinearLayout llBt_puek = builderView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0,dpAnySize_to_int(20),0,0);
        final Button btCancel_puek=(Button) builderView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(parGoalsActivity);
        final Button btOk_puek=(Button) builderView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(parGoalsActivity);

        btCancel_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inp= et_puek.getText().toString();
                if (!inp.isEmpty() ) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar c=Calendar.getInstance();
                    SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
                    String strDate=sdf.format(c.getTime());
                    int jlhKeg = sharedpreferences.getInt("Jlh Unit",0);
                    int ada=0;
                    for (int i=0; i<jlhKeg; i++) {
                        if(inp.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i=jlhKeg+1;
                            ada=1;
                        }
                    }

                    // These writes are queued before the reserved-name check; without the commit
                    // in the last branch they are dropped.
                    if(ada==0){
                        editor.putString("Unit" + jlhKeg, inp);
                        editor.putString("Date Unit Created" + ++jlhKeg, strDate);
                        editor.putInt("Jlh Unit", jlhKeg);
                    }
                    if(ada==1){
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(inp.toLowerCase().equals("jam")||inp.toLowerCase().equals("menit")){
                        Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * Add dialog used from popUpUnit_puali. It uses the same checks and keys as popUpTambahUnit
     * and reopens popUpUnit_puali on success.
     */
    private void popUpTambahUnit_puali() {
        LayoutInflater inflater = LayoutInflater.from(this);
        View builderView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        final AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(builderView);
        RelativeLayout rlParent_puek = (RelativeLayout) builderView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams par = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.WRAP_CONTENT);
        par.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(par);
        TextView tv_puek = (TextView) builderView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));
        final EditText et_puek =(EditText) builderView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        LinearLayout llBt_puek = builderView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0,dpAnySize_to_int(20),0,0);
        final Button btCancel_puek=(Button) builderView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(parGoalsActivity);
        final Button btOk_puek=(Button) builderView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        parGoalsActivity = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
        parGoalsActivity.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(parGoalsActivity);

        btCancel_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String inp= et_puek.getText().toString();
                if (!inp.isEmpty() ) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar c=Calendar.getInstance();
                    SimpleDateFormat sdf=new SimpleDateFormat("dd/MM/yyyy");
                    String strDate=sdf.format(c.getTime());
                    int jlhKeg = sharedpreferences.getInt("Jlh Unit",0);
                    int ada=0;
                    for (int i=0; i<jlhKeg; i++) {
                        if(inp.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i=jlhKeg+1;
                            ada=1;
                        }
                    }

                    if(ada==0){
                        editor.putString("Unit" + jlhKeg, inp);
                        editor.putString("Date Unit Created" + ++jlhKeg, strDate);
                        editor.putInt("Jlh Unit", jlhKeg);
                    }
                    if(ada==1){
                        Toast.makeText(AddTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(inp.toLowerCase().equals("jam")||inp.toLowerCase().equals("menit")){
                        Toast.makeText(AddTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(AddTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")){
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }
        alertDialog2 = builder.create();
        alertDialog2.show();
    }

    /**
     * Redraws the extra-list panel from the temporary keys. Start times are parsed, sortTime
     * orders the items, and llListMain_AT is emptied and refilled with one row per item. Items
     * keep their storage index, so a row tap opens popUpEditListItem on index p, not on the row
     * position. With totalItemInList at 0 the panel ends up empty, which also removes the two
     * placeholder rows from onCreate.
     */
    private void createList() {

        //sort -------------------------------------------
        int[] position = new int[totalItemInList];
        int[] hour = new int[totalItemInList];
        int[] minute = new int[totalItemInList];
        for (int i = 0; i < totalItemInList; ++i) {

            // A missing start reads as "24:00", and stored "24:00" starts sort after all real
            // times. The stored start must be in the five-character HH:mm form for getHourMinute.
            hour[i] = getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + i, "24:00"))[0];
            minute[i] = getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + i, "24:00"))[1];
            position[i] = i;

        }
        // position enters in identity order, which sortTime needs for its copies of hours and
        // minutes to line up.
        int[] position_sorted = sortTime(totalItemInList, position, hour, minute);
        //^sort---------------------------------------------------
        //TEMPEL LIST------------------------------------------------------------

        LinearLayout LL_A = findViewById(R.id.llListMain_AT);
        (LL_A).removeAllViews();

        // Time labels are numbered from 59999 so the name can be placed to their right; only the
        // time labels get ids here.
        int i = 59999;
        RelativeLayout rl[] = new RelativeLayout[totalItemInList];

        for (int ix = 0; ix < (totalItemInList); ++ix) {

            final int p = position_sorted[ix];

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
            // p is the storage index of the item, captured per row, so the sorted display still
            // opens the right item.
            rl[ix].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    //edit

                    popUpEditListItem(p);
                }
            });


            TextView tvTime = new TextView(this);
            tvTime.setId(i++);

            // A time is shown only for a time-mode item with a real start. A missing mode key
            // reads as false here, so such an item shows no time.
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

            // The default name uses the row position ix, while the edit dialog's default uses the
            // storage index.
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

            // The separators match the rest of the screen: stacked 2-pixel lines between rows and
            // 4 pixels after the last.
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

    /**
     * Popup menu from R.menu.menu_catatan. A click on an item titled "Tambah baru" opens the
     * add-item dialog, and every click is reported as handled.
     */
    private void menuCatatan(View v) {
        PopupMenu popup = new PopupMenu(this, v);
        popup.inflate(R.menu.menu_catatan);

        popup.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            public boolean onMenuItemClick(MenuItem item) {

                if (item.getTitle().toString().equals("Tambah baru")) {

                    popUpAddListItem();
                }

                return true;
            }
        });

        popup.show(); //showing popup menu
    }

    /**
     * Opens the dialog for a new extra-list item in alertDialog. Its views are stored in the
     * *_puali fields, so the time pickers, the unit list and the time/duration menu write into it.
     * OK requires a name; it then writes all eight fields at index totalItemInList, raises the
     * count, commits, redraws the list and closes.
     */
    private void popUpAddListItem() {

        // create an alert builder
        View viewInflated = LayoutInflater.from(this).inflate(R.layout.pop_up_add_list_item, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(viewInflated);

        // Every new item starts in time mode, whatever the previous list dialog left in this
        // field.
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
        // The start may be set at any time; showTimeDialog1_puali refuses only a start equal to
        // the end.
        tvInputTimeStart_puali.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                showTimeDialog1_puali();
            }
        });

        TextView tvDash = viewInflated.findViewById(R.id.tvDash_puali);
        setTextViewSize(tvDash);

        tvInputTimeEnd_puali = viewInflated.findViewById(R.id.tvInputTimeEnd_puali);
        setTextViewSize(tvInputTimeEnd_puali);
        // The end picker needs a start to compare against.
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

        // Same show/collapse scheme as the form: the time panel is visible and the duration panel
        // collapsed, both placed between the label space and the option icon.
        llInputTime_puali = viewInflated.findViewById(R.id.llInputTime_puali);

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
        // Disabled until popUpUnit_puali picks a unit.
        etInputUnitTask_puali.setEnabled(false);


        tvUnitPicked_puali = viewInflated.findViewById(R.id.tvUnitPicked_puali);
        setTextViewSize(tvUnitPicked_puali);
        tvUnitPicked_puali.setText("   ");

        final RelativeLayout rlInputUnit2 = viewInflated.findViewById(R.id.rlInputUnit2_puali);
        rlInputUnit2.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                // Opens the list-item version of the unit list, which writes into this dialog's
                // unit views.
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

                // alertDialog is this dialog: it is assigned at the end of this method, and the
                // unit list and its children use alertDialog1 and alertDialog2.
                alertDialog.dismiss();
            }
        });

        Button btOk = viewInflated.findViewById(R.id.btOk_puali);
        setTextViewSize(btOk);
        btOk.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {

                String sName = etInputName.getText().toString();

                if (!sName.isEmpty()) {

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    // Index totalItemInList is the next free slot; with items 0 and 1 stored, the
                    // new one goes to 2.
                    editor.putString("Temporary List Item Nama" + totalItemInList, sName);

                    editor.putBoolean("Temporary List Item bInputTimeOrDuration" + totalItemInList, bInputTimeOrDuration_puali);


                    //-----------------
                    editor.putString("Temporary List Item Waktu Mulai Kegiatan" + totalItemInList, tvInputTimeStart_puali.getText().toString());

                    // Same "24:00" rule as saveTask, so list items without a start, or in duration
                    // mode, sort last in createList.
                    if (tvInputTimeStart_puali.getText().toString().isEmpty() || !bInputTimeOrDuration_puali) {

                        editor.putString("Temporary List Item Waktu Mulai Kegiatan" + totalItemInList, "24:00");
                    }

                    editor.putString("Temporary List Item Waktu Selesai Kegiatan" + totalItemInList, tvInputTimeEnd_puali.getText().toString());
                    //-----------------

                    //-----------------
                    editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + totalItemInList, etInputPeriodHour_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + totalItemInList, etInputPeriodMinute_puali.getText().toString());
                    //-----------------

                    //-----------------
                    if (!etInputUnitTask_puali.getText().toString().isEmpty()) {

                        // Only a positive amount is kept; zero, negative amounts and text that
                        // is not a number are stored as an empty string.
                        if (isAboveZero(etInputUnitTask_puali.getText().toString())) {

                            editor.putString("Temporary List Item Input Satuan Kegiatan" + totalItemInList, etInputUnitTask_puali.getText().toString());
                        } else {

                            editor.putString("Temporary List Item Input Satuan Kegiatan" + totalItemInList, "");
                        }
                    } else {

                        editor.putString("Temporary List Item Input Satuan Kegiatan" + totalItemInList, "");
                    }

                    // The three-space placeholder and empty text are stored as "", meaning no
                    // unit.
                    if (!tvUnitPicked_puali.getText().toString().isEmpty() && !tvUnitPicked_puali.getText().toString().equals("   ")) {

                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + totalItemInList, tvUnitPicked_puali.getText().toString());
                    } else {

                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + totalItemInList, "");
                    }
                    //-----------------
                    totalItemInList += 1;
                    // The count was raised only after all the writes above, so they used the old
                    // count as the index; the stored count goes out in the same commit.
                    editor.putInt("Total Temporary List Item", totalItemInList);
                    editor.commit();

                    // The list is redrawn after the commit, because createList reads the items
                    // back from preferences.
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

    /**
     * Deletes temporary item i by copying the eight fields of every later item one index down,
     * removing the last index's keys and lowering the count. Example: with 3 items and i at 0,
     * items 1 and 2 move to 0 and 1, index 2's keys are removed and the count becomes 2. Deleting
     * the last item leaves the arrays empty, so only the removal and the count change happen. i
     * must be in 0..totalItemInList-1.
     */
    private void deleteItemList(int i) {

        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        String sNama[] = new String[totalItemInList - (i+1)];
        // This local array shadows the bInputTimeOrDuration field inside the method.
        Boolean bInputTimeOrDuration[] = new Boolean[totalItemInList - (i+1)];
        String sWaktuMulai[] = new String[totalItemInList - (i+1)];
        String sWaktuSelesai[] = new String[totalItemInList - (i+1)];
        String sDurasiJam[] = new String[totalItemInList - (i+1)];
        String sDurasiMenit[] = new String[totalItemInList - (i+1)];
        String sInputSatuanKegiatan[] = new String[totalItemInList - (i+1)];
        String sNamaSatuanKegiatan[] = new String[totalItemInList - (i+1)];
        // All later items are read into the arrays before the editor writes anything, and the
        // writes start at index i.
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


        // The former last index now duplicates the item before it, so its keys are dropped.
        editor.remove("Temporary List Item Nama"+((totalItemInList - 1)));
        editor.remove("Temporary List Item bInputTimeOrDuration"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Waktu Mulai Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Waktu Selesai Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Durasi Input Jam Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Durasi Input Menit Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Input Satuan Kegiatan"+((totalItemInList - 1)));
        editor.remove("Temporary List Item Nama Satuan Kegiatan"+((totalItemInList - 1)));

        totalItemInList-=1;
        editor.putInt("Total Temporary List Item", totalItemInList);

        editor.commit();
    }

    /**
     * Confirmation in alertDialog1, above the edit dialog. "Ya" deletes item final_index, redraws
     * the list, and closes both the confirmation and the edit dialog held in alertDialog; "Tidak"
     * closes only the confirmation.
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
        // Fixed id, so the button row can sit below the question.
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
                // Uses the storage index the edit dialog was opened for. createList runs after
                // deleteItemList has committed, so the removed row disappears.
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
     * Opens an existing temporary item in alertDialog, filling a fresh copy of the add-item layout
     * from its keys and pointing the *_puali fields at it. The stored mode decides which panel is
     * shown. OK applies the same checks as adding and overwrites the item's keys at itemIndex; the
     * delete icon asks in a child dialog before removing the item.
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

        // A missing name falls back to "item " plus the storage index.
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

        // The duration views are held as TextView fields, so the same fields serve both the add
        // and the edit dialog.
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

        // A missing mode key counts as time mode here, unlike createList, which reads it as false.
        bInputTimeOrDuration_puali = sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration"+itemIndex,true);
        String sWaktuMulai = sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+itemIndex,"24:00");
        if(bInputTimeOrDuration_puali) {
            // Neither panel gets params before this branch, so the stored mode alone decides which
            // one shows.
            llInputTime_puali.setLayoutParams(llInputTime_puali_params);
            llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);
            tvTime_puali.setText("Jam");
            // A "24:00" start stands for none, so the start and end are left empty in that case.
            if(!sWaktuMulai.equals("24:00")) {
                tvInputTimeStart_puali.setText(sWaktuMulai);
                tvInputTimeEnd_puali.setText(sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan"+itemIndex,""));
            }
        } else {
            llInputTime_puali.setLayoutParams(llInputTime_puali_0_params);
            llInputDuration_puali.setLayoutParams(llInputDuration_puali_params);
            tvTime_puali.setText("Durasi");
            // In duration mode only the duration fields are filled; any times stored for the item
            // are not shown.
            etInputPeriodHour_puali.setText(sharedpreferences.getString("Temporary List Item Durasi Input Jam Kegiatan"+itemIndex,""));
            etInputPeriodMinute_puali.setText(sharedpreferences.getString("Temporary List Item Durasi Input Menit Kegiatan"+itemIndex,""));
        }

        etInputUnitTask_puali = (EditText) dialogView.findViewById(R.id.etInputUnitTask_puali);
        setTextViewSize(etInputUnitTask_puali);
        etInputUnitTask_puali.setText(sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan"+itemIndex,""));
        // The amount is editable only when a value was saved, matching the add dialog, where a
        // unit has to be picked first.
        if(etInputUnitTask_puali.getText().toString().isEmpty()) {
            etInputUnitTask_puali.setEnabled(false);
        } else {
            etInputUnitTask_puali.setEnabled(true);
        }

        tvUnitPicked_puali = (TextView) dialogView.findViewById(R.id.tvUnitPicked_puali);
        setTextViewSize(tvUnitPicked_puali);
        tvUnitPicked_puali.setText(sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan"+itemIndex,""));
        // An empty unit name is shown as the three-space placeholder the OK handler recognises.
        if(tvUnitPicked_puali.getText().toString().isEmpty()) {
            tvUnitPicked_puali.setText("   ");
        }

        TextView tvUnitSpace_puali = (TextView) dialogView.findViewById(R.id.tvUnitSpace_puali);
        setTextViewSize(tvUnitSpace_puali);
        TextView tvUnit_puali = (TextView) dialogView.findViewById(R.id.tvUnit_puali);
        setTextViewSize(tvUnit_puali);
        TextView tvUnit1Option_Space_puali = (TextView) dialogView.findViewById(R.id.tvUnit1Option_Space_puali);
        setTextViewSize(tvUnit1Option_Space_puali);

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
        // Places the delete icon below the main content, at the right edge.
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
                if(!sNamaTugas.isEmpty()){
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    editor.putString("Temporary List Item Nama"+itemIndex, sNamaTugas);
                    editor.putBoolean("Temporary List Item bInputTimeOrDuration"+itemIndex,bInputTimeOrDuration_puali);
                    editor.putString("Temporary List Item Waktu Mulai Kegiatan"+itemIndex, tvInputTimeStart_puali.getText().toString());
                    // Same "24:00" rule as when adding an item.
                    if(tvInputTimeStart_puali.getText().toString().isEmpty() || (!bInputTimeOrDuration_puali)) {
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan"+itemIndex, "24:00");
                    }
                    editor.putString("Temporary List Item Waktu Selesai Kegiatan"+itemIndex, tvInputTimeEnd_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Jam Kegiatan"+itemIndex, etInputPeriodHour_puali.getText().toString());
                    editor.putString("Temporary List Item Durasi Input Menit Kegiatan"+itemIndex, etInputPeriodMinute_puali.getText().toString());
                    if(!etInputUnitTask_puali.getText().toString().isEmpty()) {
                        // A value of zero or below, or text that is not a number, is stored as an
                        // empty string.
                        if(isAboveZero(etInputUnitTask_puali.getText().toString())) {
                            editor.putString("Temporary List Item Input Satuan Kegiatan" + itemIndex, etInputUnitTask_puali.getText().toString());
                        } else {
                            editor.putString("Temporary List Item Input Satuan Kegiatan" + itemIndex, "");
                        }
                    } else {
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + itemIndex, "");
                    }
                    if(!tvUnitPicked_puali.getText().toString().isEmpty() && !tvUnitPicked_puali.getText().toString().equals("   ")) {
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + itemIndex, tvUnitPicked_puali.getText().toString());
                    } else {
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + itemIndex, "");
                    }
                    editor.commit();

                    // Redraws because a changed start time can move the item in the sorted list.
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




        // alertDialog now refers to this edit dialog, which the delete confirmation closes after a
        // deletion.
        alertDialog = dialogBuilder.create();
        alertDialog.show();

    }

    /**
     * Random UUID string for a task id; saveTask keeps drawing until no book has it.
     */
    private String generateKey() {
        return UUID.randomUUID().toString();
    }
    // parses an "HH:mm" string into {hour, minute}
    private int[] getHourMinute(String sTime) {
        int[] hasil = new int[2];
        char[] digits = new char[2];

        // Positions are fixed: characters 0-1 and 3-4 must be digits. "9:05" fails with
        // NumberFormatException while "09:05" gives {9, 5}, "24:00" gives {24, 0}, and a string
        // shorter than five characters throws StringIndexOutOfBoundsException.
        digits[0] = sTime.charAt(0);
        digits[1] = sTime.charAt(1);
        hasil[0] = Integer.valueOf(String.valueOf(digits));
        digits[0] = sTime.charAt(3);
        digits[1] = sTime.charAt(4);
        hasil[1] = Integer.valueOf(String.valueOf(digits));

        return hasil;
    }
    /**
     * Returns a's values reordered by the positions in b: out[i] = a[b[i]]. Example: a {9,8,9} and
     * b {1,0,2} give {8,9,9}. b must have at least a.length entries, all valid indices of a.
     */
    private static int[] copy(int [] a, int [] b){
        int [] out = new int[a.length];
        for(int i = 0; i < a.length; i++)
            out[i] = a[b[i]];
        return out;
    }

    /**
     * Popup on the form's time option icon, with the entries from R.menu.menu_jam_durasi plus one
     * switch entry worded for the current mode and "Hapus". "Hapus" clears both times and both
     * durations; any other entry flips bInputTimeOrDuration and swaps the panels and the label.
     * Switching keeps the values of the hidden mode, and saveTask stores them too.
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
	
	// Popup menu that switches between entering a start/end time and entering a duration,
	// or clears the entered values.
	private void menuJamDurasi_puali(View v) {
		
		PopupMenu popupMenu = new PopupMenu(AddTask.this, v);
		popupMenu.inflate(R.menu.menu_jam_durasi);					
		
		if (bInputTimeOrDuration_puali) {
			popupMenu.getMenu().add("Masukkan durasi kegiatan");
		} else {
			popupMenu.getMenu().add("Masukkan jam mulai & jam selesai");
		}
		
		popupMenu.getMenu().add("Hapus");
		
		popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
			
			@Override
			public boolean onMenuItemClick(MenuItem item) {
				
				// Unlike menuJamDurasi, this handler sets the mode from the entry title instead of
				// flipping it. The duration title sets duration mode, and every other entry except
				// "Hapus" sets time mode.
				if (item.getTitle().toString().equals("Hapus")) {					
					
					tvInputTimeStart_puali.setText("");
					tvInputTimeEnd_puali.setText("");
					
					etInputPeriodHour_puali.setText("");
					etInputPeriodMinute_puali.setText("");
					
				} else if (item.getTitle().toString().equals("Masukkan durasi kegiatan")) {
					
					bInputTimeOrDuration_puali = false;
					
					llInputDuration_puali.setLayoutParams(llInputDuration_puali_params);
					llInputTime_puali.setLayoutParams(llInputTime_puali_0_params);
					
					tvTime_puali.setText("Durasi");										
					
				} else {
					
					bInputTimeOrDuration_puali = true;
					
					llInputTime_puali.setLayoutParams(llInputTime_puali_params);
					llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);
					
					tvTime_puali.setText("Jam");
					
				}
				
				return true;
			}
		});
		
		popupMenu.show();
	}	
	
	/**
	 * Converts dp to pixels using the screen density and rounds the result; e.g. 7 dp at a density
	 * of 2.0 gives 14 px.
	 */
	private int dp_to_int(int i) {
		
		return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, i,
				getResources().getDisplayMetrics()));
	}
	
	// Scales a size given for a 720 px wide screen to the current screen width.
	private int dpAnySize_to_int(int i) {
	    	DisplayMetrics displayMetrics = new DisplayMetrics();
	    	getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
	    	// 720/i is integer division done first, so i must be between 1 and 720; 0 or anything
	    	// above 720 divides by zero. Example: i of 5 on a 1080-pixel width gives 720/5 = 144
	    	// and 1080/144 = 7 after truncation, which dp_to_int then converts from dp to pixels.
	    	i = displayMetrics.widthPixels/(720/i);
	    	i = dp_to_int(i);
	    	return i; 
	}
	
	/**
	 * Sets body text size from the screen width divided by a step chosen by "Ukuran Teks", using
	 * integer division. The divisors are 48 for "Sangat Kecil", 42 for "Kecil", 30 for "Besar", 24
	 * for "Sangat Besar" and 36 for anything else. Example: a 1080-pixel width gives 30 sp by
	 * default and 22 sp for "Sangat Kecil".
	 */
	private void setTextViewSize(TextView tv) {
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		int i = displayMetrics.widthPixels;
		
		if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 48);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 42);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 30);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 24);
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 36);
		}
	}
	
	/**
	 * Smaller text for list rows, with divisors 54, 48, 36 and 30 for the same four settings and
	 * 42 otherwise. Example: a 1080-pixel width gives 25 sp by default (1080/42, truncated).
	 */
	private void setTextViewSize17(TextView tv) {
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		int i = displayMetrics.widthPixels;
		
		if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 54);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 48);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 36);
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 30);
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 42);
		}
	}
	
	/**
	 * Title text size with float divisors around 28.8, so nothing is truncated. The default on a
	 * 1080-pixel width gives 37.5 sp; the other settings divide by 40.8, 34.8, 22.8 and 16.8.
	 */
	private void setTextViewSize25(TextView tv) {
		
		DisplayMetrics displayMetrics = new DisplayMetrics();
		getWindowManager().getDefaultDisplay().getMetrics(displayMetrics);
		
		int i = displayMetrics.widthPixels;
		
		if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (12 + 28.8f));
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (6 + 28.8f));
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (28.8f - 6));
		} else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / (28.8f - 12));
		} else {
			tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, i / 28.8f);
		}
	}
	
	/**
	 * English weekday name for a Calendar.DAY_OF_WEEK value, used to build repeat flag keys; any
	 * other value gives "".
	 */
	private String getDay(int i) {
		String dayName = "";
		switch (i) {
		case Calendar.SUNDAY:
			dayName = "Sunday";
			break;
		case Calendar.MONDAY:
			dayName = "Monday";
			break;
		case Calendar.TUESDAY:
			dayName = "Tuesday";
			break;
		case Calendar.WEDNESDAY:
			dayName = "Wednesday";
			break;
		case Calendar.THURSDAY:
			dayName = "Thursday";
			break;
		case Calendar.FRIDAY:
			dayName = "Friday";
			break;
		case Calendar.SATURDAY:
			dayName = "Saturday";
			break;
		}
		return dayName;
	}
	
	/**
	 * Weekday name for a Calendar.DAY_OF_WEEK value, stored with each task and shown in the copy
	 * dialog; any other value gives "".
	 */
	private String getDayIndonesia(int i) {
		String dayName = "";
		switch (i) {
		case Calendar.SUNDAY:
			dayName = "Minggu";
			break;
		case Calendar.MONDAY:
			dayName = "Senin";
			break;
		case Calendar.TUESDAY:
			dayName = "Selasa";
			break;
		case Calendar.WEDNESDAY:
			dayName = "Rabu";
			break;
		case Calendar.THURSDAY:
			dayName = "Kamis";
			break;
		case Calendar.FRIDAY:
			dayName = "Jumat";
			break;
		case Calendar.SATURDAY:
			dayName = "Sabtu";
			break;
		}
		return dayName;
	}
	
	/**
	 * Month name for 1 to 12. Callers add 1 to Calendar.MONTH, which counts from 0; other values
	 * give "".
	 */
	private String getMonthName(int i) {
		String result = "";
		switch (i) {
		case 1:
			result = "Januari";
			break;
		case 2:
			result = "Februari";
			break;
		case 3:
			result = "Maret";
			break;
		case 4:
			result = "April";
			break;
		case 5:
			result = "Mei";
			break;
		case 6:
			result = "Juni";
			break;
		case 7:
			result = "Juli";
			break;
		case 8:
			result = "Agustus";
			break;
		case 9:
			result = "September";
			break;
		case 10:
			result = "Oktober";
			break;
		case 11:
			result = "November";
			break;
		case 12:
			result = "Desember";
			break;
		}		
		return result;
	}
	
	/**
	 * True only when hour1:minute1 is strictly later than hour2:minute2. Both hours come first in
	 * the parameter order. Example: (9, 8, 0, 59) is true, and (9, 9, 30, 30) is false because
	 * equal times are not later.
	 */
	private boolean isTime_1_After_Time_2(int hour1, int hour2, int minute1, int minute2) {
		if (hour1 > hour2) return true;
		if (hour1 == hour2) {
			if (minute1 > minute2) return true;			
		}
		return false;
	}
}
