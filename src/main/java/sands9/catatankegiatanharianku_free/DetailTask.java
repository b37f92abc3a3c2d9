/*
 * Detail screen for one stored task. onCreate finds the task whose stored "Task ID" matches the
 * intent extra, fills the read-only form, and copies the task's extra-list items into "Temporary
 * List Item" keys. The edit button toggles i_edit to unlock the form; a second press runs
 * saveTask, which writes each field back under the same task index and copies the temporary items
 * into the task's "Daftar Tambahan" keys. Lists, units, categories and the copy-from-date feature
 * are edited in AlertDialogs stacked through the alertDialog, alertDialog1 and alertDialog2
 * fields, and list changes redraw rows through createList. Deleting a task moves each later task
 * down one index before the count is lowered.
 */
package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.TimePickerDialog;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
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
import android.view.inputmethod.InputMethodManager;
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

import pl.droidsonroids.gif.GifImageButton;
import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

/**
 * Shows one task and routes Back to the screen that opened it, chosen from intent extras;
 * navigation methods start a new activity and finish this one.
 * <p>
 * The category is picked from a dialog list that is built from
 * SharedPreferences keys "Kategori0".."Kategori{n-1}", with the count kept under "Jlh Kategori".
 * Its repeat days are held in the seven day flags below, and
 * popUpRepeat edits them through a dialog. The list items are stored with each
 * item's fields under prefs keys ending with the item's index.
 */
public class DetailTask extends Activity {

    /**
     * Fields ending in _DT belong to the main form and are bound once in onCreate. Fields ending
     * in _puali are bound again each time popUpAddListItem or popUpEditListItem inflates its
     * dialog, so the time pickers, the unit picker and menuJamDurasi_puali act on the dialog
     * opened last. etInputUnitTask_DT and etInputUnitTask_puali hold the unit amount, which is
     * kept on save only when isAboveZero accepts it.
     */
    EditText etInputName_DT, etInputPeriodHour_DT, etInputPeriodMinute_DT, etKeterangan_DT, etInputUnitTask_DT, etInputUnitTask_puali;
	/**
	 * rlList2_DT holds the extra-list rows and is shown or hidden by swapping between
	 * rlList2_DT_params and rlList2_DT_0_params, the second giving it zero height. rlInputUnit2_DT
	 * is the clickable unit row; it starts disabled and editSaveTask enables it.
	 */
	RelativeLayout rlList2_DT, rlInputUnit2_DT;
	/**
	 * llInputTime_DT and llInputDuration_DT both stay in the layout all the time. At any moment
	 * one has full-size params and the other zero-size params, and bInputTimeOrDuration records
	 * which one is shown. The _puali pair does the same inside the list-item dialog. llMain_puct
	 * is the row container of the copy dialog, kept here because createTasksList refills it after
	 * a date is picked.
	 */
	LinearLayout llInputTime_DT, llInputRepeat_DT, llInputDuration_DT, llInputTime_puali, llInputDuration_puali, llMain_puct;
	/**
	 * ibEdit_DT also acts as the save button: editSaveTask and saveTask swap its icon between the
	 * save and edit drawables as i_edit changes.
	 */
	ImageButton ibEdit_DT;
	ImageView ivdropDownName_DT, ivdropDownCategory_DT, ivMoreTimeOption_DT, ivCancelUnit_DT;
	/**
	 * tvUnitPicked_DT and tvUnitPicked_puali are compared with a three-space string in the save
	 * paths, and that is the value onCreate and the cancel icons give them.
	 * etInputPeriodHour_puali and etInputPeriodMinute_puali are typed as TextView, and the code
	 * only sets, reads and sizes their text. tvInputTanggal_puct and tvOk_puct belong to the copy
	 * dialog and are reassigned each time popUpCopyTask runs.
	 */
	TextView tvUnitPicked_DT, tvInputTimeStart_DT, tvInputTimeEnd_DT, tvInputCategory_DT, tvInputTanggal, tvTime_DT, tvMonday_DT, tvTuesday_DT, tvWednesday_DT, tvThursday_DT, tvFriday_DT, tvSaturday_DT, tvSunday_DT, tvInputUnit1_DT,
			tvTime_puali, tvInputTimeStart_puali, tvInputTimeEnd_puali, tvInputTanggal_puct, tvUnitList_puali, tvUnitPicked_puali, tvOk_puct, etInputPeriodHour_puali, etInputPeriodMinute_puali;
	/**
	 * The day flags are what the dialog actually edits. Every click writes to them at once, not
	 * when OK is pressed. The checkboxes and radio buttons only mirror them.
	 * <p>
	 * bInputTimeOrDuration and bInputTimeOrDuration_puali are
	 * true while the dialog takes a start/end time, false while it takes a duration. Each decides
	 * whether the start time is saved and shown.
	 */
	boolean bMonday=false, bTuesday=false, bWednesday=false, bThursday=false, bFriday=false, bSaturday=false, bSunday=false, repeatedTask=false, bInputTimeOrDuration = true, bInputTimeOrDuration_puali = true;
	/**
	 * myCalendar backs the task's own date picker and changes only through the date listener, so
	 * it starts at the current moment, not at the stored task date. myCalendar1 backs the copy
	 * dialog's picker, and createTasksList also resets it to the date it parses.
	 */
	Calendar myCalendar, myCalendar1;
	/**
	 * Every value this screen reads or writes lives in the one preferences file opened in
	 * onCreate. deleteKategori, deleteUnit and deleteItemList reopen the same file into this field
	 * before they edit it. The constant below holds the same file name, while the calls pass the
	 * literal.
	 */
	SharedPreferences sharedpreferences;
	public static final String mypreference = "mypref";
	/**
	 * totalItemInList: number of stored items. Item indices run from 0 to totalItemInList - 1,
	 * and the next added item takes index totalItemInList.
	 * <p>
	 * i_edit: only the value 1 makes list rows and checkboxes clickable and lets the popup menu
	 * open. Any other value leaves the list read-only.
	 */
	int year1, month1, date1, book_id, totalItemInList = 0,  i_edit=0, taskIndex = 0, iUnitPick_Task_AddList_EditList = 0, iTaskID = 0, dayOfWeek;
    /**
     * saveTask reads the checked state to decide whether the extra list is stored with the task. A
     * click only changes rlList2_DT's height, so unchecking hides the rows but leaves the
     * temporary items in place.
     */
    Switch swList_DT;
    /**
     * Positions into the *InSpecificDate lists in start-time order, as returned by sortTime in
     * createTasksList. Row i of the copy dialog shows entry indexCopyTask[i], and the copy OK
     * handler maps the checked row back through this array.
     */
    int[] indexCopyTask;
    /**
     * Only saveTask sets this true, and the delete confirmation sets it false again. While it is
     * true, detailToMain looks up the task's stored date by its ID and passes that on, so the main
     * screen opens on the date the task now has, not the incoming "date" extra.
     */
    boolean bSave = false;
	/**
	 * These lists run in parallel: the entries at one position in all of them describe the same
	 * task. createTasksList clears and refills them together. It appends the stored tasks for the
	 * chosen date first and the matching repeat tasks after them, so every list has the same
	 * length.
	 */
	List<String> sTaskIDsInSpecificDate = new LinkedList<String>();
	List<String> sTaskNamesInSpecificDate = new LinkedList<String>();
	List<String> sTaskDatesInSpecificDate = new LinkedList<String>();
	List<Boolean> bInputTimeOrDurationInSpecificDate = new LinkedList <Boolean>();
	List<String> sTaskStartTimesInSpecificDate = new LinkedList<String>();
	List<String> sTaskEndTimesInSpecificDate = new LinkedList<String>();
	List<String> sTaskDurationHourInSpecificDate = new LinkedList<String>();
	List<String> sTaskDurationMinuteInSpecificDate = new LinkedList<String>();
	List<String> sTaskCategoriesInSpecificDate = new LinkedList<String>();
	List<String> sTaskNotesInSpecificDate = new LinkedList<String>();
	List<String> sTaskUnitInputInSpecificDate = new LinkedList<String>();
	List<String> sTaskUnitNameInSpecificDate = new LinkedList<String>();
	//index daftar kegiatan asal di daftar kegiatan asli
	List<Integer> iTasksIndexesInSpecificDate = new LinkedList<Integer>();
	/**
	 * Number of rows drawn in the copy dialog. After createTasksList it equals
	 * indexCopyTask.length, and the single-choice checkbox listeners and the OK handler loop up to
	 * it.
	 */
	int jlhCopyTaskList;
	/**
	 * The value 1 makes sortByNames and sortByNamesUnit return ascending order. Any other value
	 * returns descending order.
	 */
	int iAscending = 1;
	/**
	 * Each view that can be hidden has a pair of params: the _0_ one has zero size (zero height
	 * for rlList2_DT), and the other holds its real placement. Swapping params shows or hides a
	 * view without adding or removing it, so ids and relative rules stay valid. The _puali params
	 * are rebuilt each time a list-item dialog is inflated, because their rules refer to ids
	 * inside that dialog.
	 */
	RelativeLayout.LayoutParams rlList2_DT_0_params, llInputDuration_DT_params, rlList2_DT_params, llInputTime_DT_0_params, llInputDuration_DT_0_params, llInputTime_DT_params, llInputTime_AT_0_params, llInputTime_AT_params, llInputDuration_AT_0_params, llInputDuration_AT_params,
		llInputDuration_puali_params, llInputTime_puali_params, llInputDuration_puali_0_params, llInputTime_puali_0_params;
	/**
	 * Banner button at the top of the screen. bannerAdSource sets its image in onCreate, and
	 * bannerAdClick decides which dialog a tap opens.
	 */
	GifImageButton gifIB_DTA;
	/**
	 * One field for each level of popup: alertDialog holds a popup opened from the screen,
	 * alertDialog1 one opened from it, and alertDialog2 one opened from that. Each is set just
	 * before the dialog is shown. The Cancel and OK listeners reach the dialog through
	 * this field, and that works because they can only fire after show().
	 */
	AlertDialog alertDialog, alertDialog1, alertDialog2;
	/**
	 * bannerAdSource sets this to "do not show". bannerAdClick opens getProVersionDialog only when
	 * it equals "show", and otherwise opens popUpBannerInfo.
	 */
	String bannerAdSale = "";

	// Stores the picked date in myCalendar1 and refreshes its label.
	private DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			myCalendar1.set(Calendar.YEAR, year);
			myCalendar1.set(Calendar.MONTH, monthOfYear);
			myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			// updateLabel1 also rebuilds the copy dialog's rows for the picked date. This listener
			// is given only to the picker opened inside popUpCopyTask, so tvInputTanggal_puct and
			// llMain_puct are already bound when it fires.
			updateLabel1();
		}
	};
	// Stores the picked date in myCalendar and refreshes its label.
	private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			myCalendar.set(Calendar.YEAR, year);
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			// updateLabel writes the date text and also records dayOfWeek. saveTask turns
			// dayOfWeek into the stored "Hari Kegiatan" name when the date text differs from the
			// stored one.
			updateLabel();
		}
	};


    /**
     * Builds the screen in a fixed order. It opens preferences, clears leftover temporary list
     * keys, wires the header and form controls, draws two empty list rows, loads the task named by
     * the "Task ID" extra, disables every input, and finally applies the stored colour. Loading
     * must come after the clearing step, because both use the same temporary keys from index 0.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_task);


        // The banner view must be found before bannerAdSource runs, because that method sets the
        // view's image.
        gifIB_DTA = (GifImageButton) findViewById(R.id.gifIB_DTA);
        bannerAdSource();


        gifIB_DTA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAdClick();
            }
        });

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); /* buat disable autofocus */
        }
        // Preferences must be opened before anything below reads keys. This includes the text-size
        // helpers called a few lines down, which read "Ukuran Teks" on every call.
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        myCalendar = Calendar.getInstance(); /* Date dari calendar */
        myCalendar1 = Calendar.getInstance(); /* Date dari calendar */

        // Task keys take this book id as prefix and the task index as suffix, so with book_id 2
        // the name of task 0 is stored under "2Nama Kegiatan0". Keys without the prefix are shared
        // by all books: categories, units, colour, text size and the temporary list.
        book_id = sharedpreferences.getInt("book_id", 0);

        // The "Temporary List Item" keys are the scratch copy of the extra list that this screen
        // edits. Items left over from an earlier visit are removed here, counted by "Total
        // Temporary List Item", so the task loaded below can write its items starting at index 0.
        final int iJumlahTempList = sharedpreferences.getInt("Total Temporary List Item", 0);
        if (iJumlahTempList > 0) {
            SharedPreferences.Editor editor = sharedpreferences.edit();
            /* Mulai dari 0, supaya yang baru urutannya tetap bisa mulai dari 0 */
            for(int i = 0; i < iJumlahTempList; i++) {
                editor.remove("Temporary List Item Nama" + i);
                editor.remove("Temporary List Item bInputTimeOrDuration" + i);
                editor.remove("Temporary List Item Waktu Mulai Kegiatan" + i);
                editor.remove("Temporary List Item Waktu Selesai Kegiatan" + i);
                editor.remove("Temporary List Item Durasi Input Jam Kegiatan" + i);
                editor.remove("Temporary List Item Durasi Input Menit Kegiatan" + i);
                editor.remove("Temporary List Item Input Satuan Kegiatan" + i);
                editor.remove("Temporary List Item Nama Satuan Kegiatan" + i);
            }
            // The count is set back to 0, and commit writes synchronously, so the removals are
            // stored before the task's items are copied into the same keys below.
            editor.putInt("Total Temporary List Item", 0);
            editor.commit();
        }

        // dp5 is the value 5 scaled to the screen width by dpAnySize_to_int, the scaling used for
        // padding and margins throughout this screen.
        ImageButton ibBack = (ImageButton) findViewById(R.id.ibBack_DT);
        int dp5 = dpAnySize_to_int(5);
        ibBack.setPadding(dp5, dp5, dp5, dp5);
        // In edit mode Back asks for confirmation first. Otherwise the screen named by the extras
        // replaces this one. When none of the three extras is present, the click does nothing and
        // the screen stays open.
        ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (i_edit == 1) {
                    popUpBackWithoutSaving();
                }
                else {
                    // "from main" is an int extra compared with 1, while "from report" and "from
                    // search" are boolean extras. The checks run in this order, so "from main"
                    // wins if more than one is set.
                    if (getIntent().getIntExtra("from main", 0) == 1) {
                        detailToMain();
                    }
                    else if (getIntent().getBooleanExtra("from report", false)) {
                        detailToReport();
                    }
                    else if (getIntent().getBooleanExtra("from search", false)) {
                        detailToSearch();
                    }
                }
            }
        });

        ibEdit_DT = (ImageButton) findViewById(R.id.ibEdit_DT);
        // Each press either enters edit mode or saves, depending on i_edit; see editSaveTask.
        ibEdit_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editSaveTask();
            }
        });

        ImageButton ibDelete = (ImageButton) findViewById(R.id.ibDelete_DT);
        // taskIndex is read when the button is clicked, not when the listener is created, so it
        // holds the index found by the loading loop further down in onCreate.
        ibDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpDeleteTask(taskIndex);
            }
        });

        ivdropDownName_DT = (ImageView) findViewById(R.id.ivdropDownName_DT);
        // Opens the dialog that copies another task's fields into this form. The arrow is disabled
        // further down and is enabled only in edit mode.
        ivdropDownName_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpCopyTask();
            }
        });

        // Each label and input gets a text size based on the screen width and the "Ukuran Teks"
        // setting; see setTextViewSize.
        TextView tvNameSpace_DT = (TextView) findViewById(R.id.tvNameSpace_DT);
        setTextViewSize(tvNameSpace_DT);
        TextView tvName_DT = (TextView) findViewById(R.id.tvName_DT);
        setTextViewSize(tvName_DT);
        etInputName_DT = (EditText) findViewById(R.id.etInputName_DT);
        setTextViewSize(etInputName_DT);

        TextView tvDateSpace_DT = (TextView) findViewById(R.id.tvDateSpace_DT);
        setTextViewSize(tvDateSpace_DT);
        TextView tvDate_DT = (TextView) findViewById(R.id.tvDate_DT);
        setTextViewSize(tvDate_DT);

        tvInputTanggal = (TextView) findViewById(R.id.tvInputTanggal);
        setTextViewSize(tvInputTanggal);

        // The picker opens on myCalendar's current value. On first use that is today, because the
        // stored date string is only shown as text and never parsed into myCalendar. A picked date
        // replaces the text through the date listener.
        tvInputTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                new DatePickerDialog(DetailTask.this,
                        date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        // The label switches between "Jam" and "Durasi" when menuJamDurasi or the copy dialog
        // changes the input mode. The loader does not set it.
        tvTime_DT = (TextView) findViewById(R.id.tvTime_DT);
        setTextViewSize(tvTime_DT);

        TextView tvTimeSpace_DT = (TextView) findViewById(R.id.tvTimeSpace_DT);
        setTextViewSize(tvTimeSpace_DT);

        ivMoreTimeOption_DT = (ImageView) findViewById(R.id.ivMoreTimeOption_DT);
        // Opens a menu that switches between start/end time and duration input, or clears both
        // inputs.
        ivMoreTimeOption_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuJamDurasi(v);
            }
        });

        // The time panel starts visible. Its params fill the space between tvTimeSpace_DT and the
        // option icon, with a small right margin. The zero-size params are kept for hiding it when
        // duration input is chosen.
        llInputTime_DT = (LinearLayout) findViewById(R.id.llInputTime_DT);
        llInputTime_DT_0_params = new RelativeLayout.LayoutParams(0,0);
        llInputTime_DT_params = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        llInputTime_DT_params.setMargins(0,0,dpAnySize_to_int(5),0);
        llInputTime_DT_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputTime_DT_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_DT.getId());
        llInputTime_DT_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_DT.getId());
        llInputTime_DT.setLayoutParams(llInputTime_DT_params);

        // Built like the time panel but without the margin, and applied in its zero-size form, so
        // the form starts in time mode until the loader reads the stored flag.
        llInputDuration_DT = (LinearLayout) findViewById(R.id.llInputDuration_DT);
        llInputDuration_DT_0_params = new RelativeLayout.LayoutParams(0,0);
        llInputDuration_DT_params = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        llInputDuration_DT_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputDuration_DT_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_DT.getId());
        llInputDuration_DT_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_DT.getId());
        llInputDuration_DT.setLayoutParams(llInputDuration_DT_0_params); /* Awalnya paling bawah ke hilang yang ini */

        tvInputTimeStart_DT = (TextView) findViewById(R.id.tvInputTimeStart_DT);
        setTextViewSize(tvInputTimeStart_DT);
        // The start time is picked on a 24-hour clock and written as "HH:mm"; see showTimeDialog1.
        tvInputTimeStart_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTimeDialog1();
            }
        });

        TextView tvDash_DT = (TextView) findViewById(R.id.tvDash_DT);
        setTextViewSize(tvDash_DT);

        tvInputTimeEnd_DT = (TextView) findViewById(R.id.tvInputTimeEnd_DT);
        setTextViewSize(tvInputTimeEnd_DT);
        // An end time can be picked only after a start time exists. With an empty start, a toast
        // asks for it and no picker opens.
        tvInputTimeEnd_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (tvInputTimeStart_DT.getText().toString().isEmpty()) {
                    Toast.makeText(DetailTask.this, "Isi jam mulai", Toast.LENGTH_SHORT).show();
                }
                else {
                    showTimeDialog2();
                }
            }
        });

        // The duration hour and minute are free text. saveTask stores them exactly as typed, with
        // no parsing and no range checks.
        etInputPeriodHour_DT = (EditText) findViewById(R.id.etInputPeriodHour_DT);
        setTextViewSize(etInputPeriodHour_DT);
        TextView tvJ_DT = (TextView) findViewById(R.id.tvJ_DT);
        setTextViewSize(tvJ_DT);
        etInputPeriodMinute_DT = (EditText) findViewById(R.id.etInputPeriodMinute_DT);
        setTextViewSize(etInputPeriodMinute_DT);
        TextView tvM_DT = (TextView) findViewById(R.id.tvM_DT);
        setTextViewSize(tvM_DT);

        TextView tvCategorySpace_DT = (TextView) findViewById(R.id.tvCategorySpace_DT);
        setTextViewSize(tvCategorySpace_DT);
        TextView tvCategory_DT = (TextView) findViewById(R.id.tvCategory_DT);
        setTextViewSize(tvCategory_DT);
        tvInputCategory_DT = (TextView) findViewById(R.id.tvInputCategory_DT);
        setTextViewSize(tvInputCategory_DT);
        // The label and the arrow open the same category list, ordered by sortByNames with the
        // current iAscending.
        tvInputCategory_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpKategori(sortByNames(iAscending));
            }
        });
        ivdropDownCategory_DT = (ImageView) findViewById(R.id.ivdropDownCategory_DT);
        ivdropDownCategory_DT .setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpKategori(sortByNames(iAscending));
            }
        });

        // Opens the weekday dialog. The row is disabled below and enabled only in edit mode.
        llInputRepeat_DT = (LinearLayout) findViewById(R.id.llInputRepeat_DT);
        llInputRepeat_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpRepeat();
            }
        });
        // Only popUpRepeat's OK button repaints these seven labels. clearDaysColor resets all of
        // them first, then each day whose flag is set is painted white.
        tvMonday_DT = (TextView) findViewById(R.id.tvMonday_DT);
        tvTuesday_DT = (TextView) findViewById(R.id.tvTuesday_DT);
        tvWednesday_DT = (TextView) findViewById(R.id.tvWednesday_DT);
        tvThursday_DT = (TextView) findViewById(R.id.tvThursday_DT);
        tvFriday_DT = (TextView) findViewById(R.id.tvFriday_DT);
        tvSaturday_DT = (TextView) findViewById(R.id.tvSaturday_DT);
        tvSunday_DT = (TextView) findViewById(R.id.tvSunday_DT);

        TextView tvKeteranganSpace_DT = (TextView) findViewById(R.id.tvDescriptionSpace_DT);
        setTextViewSize(tvKeteranganSpace_DT);
        TextView tvKeterangan_DT = (TextView) findViewById(R.id.tvDescription_DT);
        setTextViewSize(tvKeterangan_DT);
        etKeterangan_DT = (EditText) findViewById(R.id.etKeterangan_DT);
        setTextViewSize(etKeterangan_DT);

        RelativeLayout.LayoutParams llUnit_params = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
        llUnit_params.addRule(RelativeLayout.CENTER_VERTICAL);

        TextView tvUnitSpace_DT = (TextView) findViewById(R.id.tvUnitSpace_DT);
        setTextViewSize(tvUnitSpace_DT);
        TextView tvUnit_DT = (TextView) findViewById(R.id.tvUnit_DT);
        setTextViewSize(tvUnit_DT);
        TextView tvUnit1Option_Space_DT = (TextView) findViewById(R.id.tvUnit1Option_Space_DT);
        setTextViewSize(tvUnit1Option_Space_DT);
        // The amount field stays disabled until a unit is picked. saveTask keeps the amount only
        // when it parses to a number above zero.
        etInputUnitTask_DT = (EditText) findViewById(R.id.etInputUnitTask_DT);
        setTextViewSize(etInputUnitTask_DT);
        etInputUnitTask_DT.setEnabled(false);
        tvUnitPicked_DT = (TextView) findViewById(R.id.tvUnitPicked_DT);
        setTextViewSize(tvUnitPicked_DT);
        // Three spaces, not an empty string, is the value the later checks in editSaveTask and
        // saveTask treat as "no unit".
        tvUnitPicked_DT.setText("   ");

        RelativeLayout rlUnit_DT = (RelativeLayout) findViewById(R.id.rlUnit_DT);
        rlInputUnit2_DT = (RelativeLayout) findViewById(R.id.rlInputUnit2_DT);
        rlInputUnit2_DT.setEnabled(false);
        // Setting the mode to 0 first tells the unit list that a pick goes into this form's unit
        // fields; popUpUnit's row handler branches on this field.
        rlInputUnit2_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                iUnitPick_Task_AddList_EditList = 0;
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });

        ivCancelUnit_DT = (ImageView) findViewById(R.id.ivCancelUnit_DT);
        ivCancelUnit_DT.setEnabled(false);
        // Clearing resets both the amount and the unit label and locks the amount field again, so
        // a later save stores empty strings for both.
        ivCancelUnit_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                etInputUnitTask_DT.setEnabled(false);
                etInputUnitTask_DT.setText("");
                tvUnitPicked_DT.setText("   ");
            }
        });

        // The extra-list area sits below llList_DT and starts with zero height. The switch and the
        // loader give it wrap-content height when the list is enabled.
        LinearLayout llList_DT = (LinearLayout) findViewById(R.id.llList_DT);
        rlList2_DT = (RelativeLayout) findViewById(R.id.rlList2_DT);
        rlList2_DT.setPadding(dpAnySize_to_int(20), dpAnySize_to_int(10), dpAnySize_to_int(5), 0);
        rlList2_DT_params = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        rlList2_DT_params.addRule(RelativeLayout.BELOW, llList_DT.getId());
        rlList2_DT_0_params = new RelativeLayout.LayoutParams(MATCH_PARENT, 0);
        rlList2_DT_0_params.addRule(RelativeLayout.BELOW, llList_DT.getId());
        rlList2_DT.setLayoutParams(rlList2_DT_0_params);

        TextView tvList_DT = (TextView) findViewById(R.id.tvList_DT);
        setTextViewSize(tvList_DT);
        swList_DT = (Switch) findViewById(R.id.swList_DT);
        // The switch starts unchecked. The loading loop checks it only for a task that has the
        // list enabled and at least one item.
        swList_DT.setChecked(false);
        // Only visibility changes here. Whether the list is saved is read from the switch in
        // saveTask.
        swList_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                if (swList_DT.isChecked()) {
                    rlList2_DT.setLayoutParams(rlList2_DT_params);
                }
                else {
                    rlList2_DT.setLayoutParams(rlList2_DT_0_params);
                }
            }
        });

        LinearLayout llListMain_DT = (LinearLayout) findViewById(R.id.llListMain_DT);

        // Two empty rows are drawn at start. createList removes every view in llListMain_DT and
        // draws the real items, so these rows stay only while createList has not run.
        RelativeLayout[] rlMainTask = new RelativeLayout[2];
        CheckBox[] cbItem_DT = new CheckBox[2];
        TextView[] tvTextList_DT = new TextView[2];
        TextView[] tvTimeList_DT = new TextView[2];

        int totalListItem = 2;

        // Ids start at 59999 and rise by one per checkbox and time label, so the text view's
        // RIGHT_OF and LEFT_OF rules can refer to them. createList reuses the same starting id
        // after it clears these rows.
        int visual_item_ID = 59999;
        for(int i=0;i<totalListItem;i++) {
            // A 2 px divider goes before every row except the first. Each row also gets its own
            // divider below it, so neighbouring rows are separated by two lines.
            if (i > 0) {
                LinearLayout llListDetail_DT;
                llListDetail_DT = new LinearLayout(DetailTask.this);
                LinearLayout.LayoutParams DetailTaskLayoutParams2 = new LinearLayout.LayoutParams(MATCH_PARENT, 2);
                llListDetail_DT.setLayoutParams(DetailTaskLayoutParams2);
                llListDetail_DT.setBackgroundColor(Color.BLACK);
                llListMain_DT.addView(llListDetail_DT);
            }

            rlMainTask[i] = new RelativeLayout(DetailTask.this);
            LinearLayout.LayoutParams rlItem_layout = new LinearLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            rlMainTask[i].setLayoutParams(rlItem_layout);
            rlMainTask[i].setPadding(0, 5, 0, 5);

            cbItem_DT[i] = new CheckBox(DetailTask.this);
            cbItem_DT[i].setId(visual_item_ID++);
            cbItem_DT[i].setButtonTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            RelativeLayout.LayoutParams checkbox_layout = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            checkbox_layout.addRule(RelativeLayout.CENTER_VERTICAL);
            checkbox_layout.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            cbItem_DT[i].setLayoutParams(checkbox_layout);

            tvTimeList_DT[i] = new TextView(DetailTask.this);
            tvTimeList_DT[i].setId(visual_item_ID++);
            setTextViewSize17(tvTimeList_DT[i]);
            tvTimeList_DT[i].setTextColor(Color.parseColor("#880000"));
            tvTimeList_DT[i].setPadding(dpAnySize_to_int(5), 0, 0, 0);
            RelativeLayout.LayoutParams time_text_layout = new RelativeLayout.LayoutParams(WRAP_CONTENT, WRAP_CONTENT);
            time_text_layout.addRule(RelativeLayout.CENTER_VERTICAL);
            time_text_layout.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvTimeList_DT[i].setLayoutParams(time_text_layout);

            tvTextList_DT[i] = new TextView(DetailTask.this);
            tvTextList_DT[i].setText(" ");
            setTextViewSize17(tvTextList_DT[i]);
            tvTextList_DT[i].setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams text_layout = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            text_layout.addRule(RelativeLayout.CENTER_VERTICAL);
            text_layout.addRule(RelativeLayout.RIGHT_OF, cbItem_DT[i].getId());
            text_layout.addRule(RelativeLayout.LEFT_OF, tvTimeList_DT[i].getId());
            tvTextList_DT[i].setLayoutParams(text_layout);
            tvTextList_DT[i].setOnClickListener(new View.OnClickListener() {
                public void onClick(View v) {
                }
            });

            rlMainTask[i].addView(cbItem_DT[i]);
            rlMainTask[i].addView(tvTimeList_DT[i]);
            rlMainTask[i].addView(tvTextList_DT[i]);
            llListMain_DT.addView(rlMainTask[i]);

            /* Garis penutup: lebih tebal di bawah baris terakhir */
            if (i == 1) {
                LinearLayout llListDetail_DT = new LinearLayout(DetailTask.this);
                llListDetail_DT.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 4));
                llListDetail_DT.setBackgroundColor(Color.BLACK);
                llListMain_DT.addView(llListDetail_DT);
            }
            else {
                LinearLayout llListDetail_DT = new LinearLayout(DetailTask.this);
                llListDetail_DT.setLayoutParams(new LinearLayout.LayoutParams(MATCH_PARENT, 2));
                llListDetail_DT.setBackgroundColor(Color.BLACK);
                llListMain_DT.addView(llListDetail_DT);
            }
        }

        final ImageView ivAddItemList_DT = (ImageView) findViewById(R.id.ivAddItemList_DT);
        // Items can be added only in edit mode; outside it the tap is ignored.
        ivAddItemList_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                if (i_edit==1) {
                    popUpAddListItem();
                }
            }
        });

        // The caller passes the task's ID. The task is found by matching this ID against each
        // stored "Task ID", not by its position.
        Intent intentGET = getIntent();
        String sTaskID = intentGET.getStringExtra("Task ID");
        /* Memulai awalan atau pengenal untuk tabel Task dari form input utama */
        int jumlahKegiatan = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);

        // One editor is used for all temporary-key writes while the matching task is loaded.
        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Tasks are scanned in index order. If no stored ID matches, the fields stay empty and
        // taskIndex stays 0.
        for (int i=0;i<jumlahKegiatan;i++) {
            if (sharedpreferences.getString(book_id + "Task ID" + i, "").
                    equals(sTaskID)) {
                etInputName_DT.setText(sharedpreferences.getString(book_id + "Nama Kegiatan" + i, ""));
                tvInputTanggal.setText(sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, ""));
                // The stored flag decides which panel is shown. A missing flag counts as time
                // mode.
                bInputTimeOrDuration = sharedpreferences.getBoolean(book_id + "bInputTimeOrDuration"+ i, true);
                if (bInputTimeOrDuration) {
                    llInputTime_DT.setLayoutParams(llInputTime_DT_params);
                    llInputDuration_DT.setLayoutParams(llInputDuration_DT_0_params);
                }
                else {
                    llInputTime_DT.setLayoutParams(llInputTime_DT_0_params);
                    llInputDuration_DT.setLayoutParams(llInputDuration_DT_params);
                }

                tvInputTimeStart_DT.setText(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan" + i, ""));
                // saveTask stores "24:00" when there is no start time or when the task uses a
                // duration, so that value is shown as an empty field.
                if (tvInputTimeStart_DT.getText().toString().equals("24:00")) {
                    tvInputTimeStart_DT.setText("");
                }
                tvInputTimeEnd_DT.setText(sharedpreferences.getString(book_id + "Waktu Selesai Kegiatan"+ i, ""));
                etInputPeriodHour_DT.setText(sharedpreferences.getString(book_id + "Durasi Input Jam Kegiatan"+ i, ""));
                etInputPeriodMinute_DT.setText(sharedpreferences.getString(book_id + "Durasi Input Menit Kegiatan"+ i, ""));
                tvInputCategory_DT.setText(sharedpreferences.getString(book_id + "Kategori Kegiatan" + i, ""));
                etKeterangan_DT.setText(sharedpreferences.getString(book_id + "Keterangan Kegiatan" + i, ""));
                // A missing unit name falls back to three spaces, the same "no unit" value the
                // onCreate setup used.
                etInputUnitTask_DT.setText(sharedpreferences.getString(book_id + "Input Satuan Kegiatan" + i, ""));
                tvUnitPicked_DT.setText(sharedpreferences.getString(book_id + "Nama Satuan Kegiatan" + i, "   "));
                // Both conditions must hold. A task with the list enabled but no items, or with
                // items but the list disabled, keeps the switch off and the area hidden.
                totalItemInList = sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + i,0);
                if (sharedpreferences.getBoolean(book_id + "Enable Daftar Tambahan" + i,false) && totalItemInList>0) {
                    swList_DT.setChecked(true);
                    rlList2_DT.setLayoutParams(rlList2_DT_params);

                    int k;
                    // Item k of this task's list is copied from "Daftar
                    // Tambahan"+taskIndex+field+k to the temporary key for the same field and k,
                    // so the item order does not change.
                    for(k = 0; k < totalItemInList; k++) {
                        editor.putString("Temporary List Item Nama" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Nama" + k, ""));
                        editor.putBoolean("Temporary List Item bInputTimeOrDuration" + k, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + i + "bInputTimeOrDuration" + k, true));
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Waktu Mulai Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Waktu Selesai Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Waktu Selesai Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Durasi Input Jam Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Durasi Input Menit Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Input Satuan Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Nama Satuan Kegiatan" + k, ""));
                        // The checked state is copied as well. The clearing loop at the top does
                        // not remove the "Checked" keys, so a new item writes its own.
                        editor.putBoolean("Temporary List Item Checked" + k, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + i + "Checked" + k, false));
                        editor.commit();
                    }
                    // createList reads totalItemInList and the temporary keys, so it runs only
                    // after they have been committed.
                    createList();
                    editor.commit();
                }
                // taskIndex is the slot that saveTask and the delete button write to later.
                taskIndex = i;
                repeatedTask = false;
                // Setting i past the end stops the scan at the first match. With 5 tasks and a
                // match at index 2, i becomes 6, the loop's i++ makes it 7, and the loop condition
                // fails.
                i = jumlahKegiatan+1;
            }
        }

        // Every input starts disabled until editSaveTask enables it. The unit amount, unit row and
        // unit cancel icon were already disabled when they were set up.
        etInputName_DT.setEnabled(false);
        ivdropDownName_DT.setEnabled(false);
        tvInputTanggal.setEnabled(false);
        ivMoreTimeOption_DT.setEnabled(false);
        tvInputTimeStart_DT.setEnabled(false);
        tvInputTimeEnd_DT.setEnabled(false);
        etInputPeriodHour_DT.setEnabled(false);
        etInputPeriodMinute_DT.setEnabled(false);
        tvInputCategory_DT.setEnabled(false);
        ivdropDownCategory_DT.setEnabled(false);
        etKeterangan_DT.setEnabled(false);
        llInputRepeat_DT.setEnabled(false);
        swList_DT.setEnabled(false);

        RelativeLayout rlBack = (RelativeLayout) findViewById(R.id.rlHeader_DT);
        TextView tvAddTask = (TextView) findViewById(R.id.tvAddTask_DT);
        setTextViewSize25(tvAddTask);
        LinearLayout llLineName = (LinearLayout) findViewById(R.id.llLineName_DT);
        LinearLayout llLineDate = (LinearLayout) findViewById(R.id.llLineDate_DT);
        LinearLayout llLineTime = (LinearLayout) findViewById(R.id.llLineTime_DT);
        LinearLayout llLineCategory = (LinearLayout) findViewById(R.id.llLineCategory_DT);
        LinearLayout llDescription = (LinearLayout) findViewById(R.id.llDescription_DT);
        LinearLayout llUnit = (LinearLayout) findViewById(R.id.llUnit_DT);
        // The header, buttons and divider lines take the colour stored under "Colour", or a fixed
        // default when that key is absent. The status bar is coloured the same way, only on
        // Lollipop and later.
        if (sharedpreferences.contains("Colour")) {
            rlBack.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            ibBack.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            tvAddTask.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            ibEdit_DT.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            ibDelete.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            llLineName.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            llLineDate.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            llLineTime.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            llLineCategory.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            llDescription.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            llUnit.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            llList_DT.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the window to paint the status bar
            // with the colour passed next.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = DetailTask.this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }
        }
        else {
            rlBack.setBackgroundColor(Color.parseColor("#00574B"));
            ibBack.setBackgroundColor(Color.parseColor("#00574B"));
            tvAddTask.setBackgroundColor(Color.parseColor("#00574B"));
            ibEdit_DT.setBackgroundColor(Color.parseColor("#00574B"));
            ibDelete.setBackgroundColor(Color.parseColor("#00574B"));
            llLineName.setBackgroundColor(Color.parseColor("#00574B"));
            llLineDate.setBackgroundColor(Color.parseColor("#00574B"));
            llLineTime.setBackgroundColor(Color.parseColor("#00574B"));
            llLineCategory.setBackgroundColor(Color.parseColor("#00574B"));
            llDescription.setBackgroundColor(Color.parseColor("#00574B"));
            llUnit.setBackgroundColor(Color.parseColor("#00574B"));
            llList_DT.setBackgroundColor(Color.parseColor("#00574B"));

            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                Window window = DetailTask.this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#00574B"));
            }
        }
    }
    /**
     * System Back follows the same rules as the header's back button and never calls super, so it
     * does not simply finish the activity. When none of the route extras is present, pressing Back
     * does nothing.
     */
    @Override
    public void onBackPressed()
    {

                if(i_edit == 1)
                {
                    popUpBackWithoutSaving();
                }
                else if(getIntent().getIntExtra("from main", 0) == 1) {
                    detailToMain();
                }
                else if(getIntent().getBooleanExtra("from report", false)){
                    detailToReport();
                }
                else if(getIntent().getBooleanExtra("from search", false)) {
                    detailToSearch();
                }
            }


/**
 * Confirmation shown when the user leaves edit mode without saving. It reuses the delete dialog
 * layout with its own text. "Ya" leaves by the same route as Back and writes nothing; "Tidak" only
 * closes the dialog and keeps the edits on screen.
 */
private void popUpBackWithoutSaving() {
        View popupInputDialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(popupInputDialogView);

        //Relative layout
        RelativeLayout rl = (RelativeLayout) popupInputDialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        lparam.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.setLayoutParams(lparam);
        rl.setPadding(0, dpAnySize_to_int(20), 0,dpAnySize_to_int(10));

        //Title
        TextView tvTitle = (TextView) popupInputDialogView.findViewById(R.id.tv_ddt);
        tvTitle.setText("Lanjutkan tanpa menyimpan kegiatan ?");
        setTextViewSize(tvTitle);
        // The title gets a fixed id so that the button row's BELOW rule below can refer to it.
        tvTitle.setId(3810);

        //Button layout
        LinearLayout ll = (LinearLayout) popupInputDialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams lparam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam2.setMargins(0, dpAnySize_to_int(10), 0, 0);
        lparam2.addRule(RelativeLayout.BELOW, tvTitle.getId());
        ll.setLayoutParams(lparam2);

        final Button btCancel = (Button) popupInputDialogView.findViewById(R.id.btCancel_adt);
        btCancel.setText("Tidak");
        setTextViewSize(btCancel);
        LinearLayout.LayoutParams btCancelparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btCancelparam.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel.setLayoutParams(btCancelparam);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

                Button btOk = (Button) popupInputDialogView.findViewById(R.id.btOk_adt);
                btOk.setText("Ya");
                setTextViewSize(btOk);
        LinearLayout.LayoutParams btOkparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btOkparam.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk.setLayoutParams(btOkparam);

                // The route is chosen from the extras in the same order as Back; with no route
                // extra, "Ya" leaves the dialog open.
                btOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if(getIntent().getIntExtra("from main", 0) == 1) {
                            detailToMain();
                        }
                        else if(getIntent().getBooleanExtra("from report", false)){
                            detailToReport();
                        }
                        else if(getIntent().getBooleanExtra("from search", false)) {
                            detailToSearch();
                        }
                    }
                });

        if(sharedpreferences.contains("Colour")){
            btCancel.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }
        else{
            btCancel.setBackgroundColor(Color.parseColor("#00574B"));
            btOk.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }

    /**
     * Returns to the main screen, passing a "date" extra and, when the password setting is on, the
     * "Pass" extra.
     */
    private void detailToMain()
    {
        Intent i = new Intent(this, MainActivity.class);
        // After a save the date may have changed, so the stored date is looked up again by task
        // ID. Without a save, the incoming "date" extra is passed back unchanged.
        if(bSave){
            String s_task_id = getIntent().getStringExtra("Task ID");
            int i_jumlah_kegiatan = sharedpreferences.getInt(String.valueOf(book_id)+"Jumlah Kegiatan", 0);
            // The first matching ID supplies the date. If none matches, no "date" extra is added
            // on this path.
            for (int a = 0; a < i_jumlah_kegiatan; a++) {
                if (sharedpreferences.getString(String.valueOf(book_id)+"Task ID" + a, "").equals(s_task_id)) {
                    i.putExtra("date", sharedpreferences.getString(String.valueOf(book_id)+"Tanggal Kegiatan" + a, ""));
                    break;
                }
            }
        }
        else {
            i.putExtra("date", getIntent().getStringExtra("date"));
        }
        // "Pass" is forwarded only while "Password enable" is 1, and defaults to 1 when the caller
        // sent none.
        if(sharedpreferences.getInt("Password enable", 0)==1){
            i.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }
        startActivity(i);
        finish();
    }

    /**
     * Returns to the report screen. Each filter and display extra it sent in is passed back
     * unchanged, and "from detail" is added as true. A missing boolean extra falls back to the
     * default written in its line; a missing string extra is passed back as null.
     */
    private void detailToReport()
    {
        Intent i = new Intent(this, Report.class);
        i.putExtra("from detail", true);
        i.putExtra("bViewParameterLayout", getIntent().getBooleanExtra("bViewParameterLayout", true));
        i.putExtra("tvTanggal_RA", getIntent().getStringExtra("tvTanggal_RA"));
        i.putExtra("tvInputDate1_pup", getIntent().getStringExtra("tvInputDate1_pup"));
        i.putExtra("tvInputDate2_pup", getIntent().getStringExtra("tvInputDate2_pup"));
        i.putExtra("tvInputDate3_pup", getIntent().getStringExtra("tvInputDate3_pup"));
        i.putExtra("tvInputDate2_1_pup", getIntent().getStringExtra("tvInputDate2_1_pup"));
        i.putExtra("tvInputDate2_2_pup", getIntent().getStringExtra("tvInputDate2_2_pup"));
        i.putExtra("tvInputDate2_3_pup", getIntent().getStringExtra("tvInputDate2_3_pup"));
        i.putExtra("tvKategori_RA", getIntent().getStringExtra("tvKategori_RA"));
        i.putExtra("s_lKategori", getIntent().getStringArrayExtra("s_lKategori"));
        i.putExtra("tvTipe_RA", getIntent().getStringExtra("tvTipe_RA"));
        i.putExtra("etKegiatan_RA", getIntent().getStringExtra("etKegiatan_RA"));
        i.putExtra("etKeterangan_RA", getIntent().getStringExtra("etKeterangan_RA"));
        i.putExtra("tvUnit_RA", getIntent().getStringExtra("tvUnit_RA"));
        i.putExtra("swAdditionalList_RA", getIntent().getBooleanExtra("swAdditionalList_RA", false));
        i.putExtra("tvTotalShowed_RA", getIntent().getStringExtra("tvTotalShowed_RA"));
        i.putExtra("bTotalOrTime", getIntent().getBooleanExtra("bTotalOrTime", true));
        i.putExtra("tvTotalUnitShowed_RA", getIntent().getStringExtra("tvTotalUnitShowed_RA"));
        i.putExtra("tvTotalShowed_TopTask_RA", getIntent().getStringExtra("tvTotalShowed_TopTask_RA"));
        i.putExtra("tvTotalUnitShowed_TopTask_RA", getIntent().getStringExtra("tvTotalUnitShowed_TopTask_RA"));
        i.putExtra("tvCategoryShowed_RA", getIntent().getStringExtra("tvCategoryShowed_RA"));
        i.putExtra("bCategoryTotalOrTime", getIntent().getBooleanExtra("bCategoryTotalOrTime", true));
        i.putExtra("tvCategoryUnitShowed_RA", getIntent().getStringExtra("tvCategoryUnitShowed_RA"));
        i.putExtra("tvTotalCompletedTaskShowed_RA", getIntent().getStringExtra("tvTotalCompletedTaskShowed_RA"));
        i.putExtra("bCompletedTaskPercentageOrTotal", getIntent().getBooleanExtra("bCompletedTaskPercentageOrTotal", true));
        i.putExtra("tvTotalCompletedCategoryShowed_RA", getIntent().getStringExtra("tvTotalCompletedCategoryShowed_RA"));
        i.putExtra("bCompletedCategoryPercentageOrTotal", getIntent().getBooleanExtra("bCompletedCategoryPercentageOrTotal", true));

        // The same password forwarding rule as detailToMain.
        if(sharedpreferences.getInt("Password enable", 0)==1){
            i.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }
        startActivity(i);
        finish();
    }

    /**
     * Same as detailToReport for the search screen: it copies back the _SA extras the search
     * screen sent in and sets "from detail" to true.
     */
    private void detailToSearch()
    {
        Intent i = new Intent(this, Search.class);
        i.putExtra("from detail", true);
        i.putExtra("bViewParameterLayout", getIntent().getBooleanExtra("bViewParameterLayout", true));
        i.putExtra("tvTanggal_SA", getIntent().getStringExtra("tvTanggal_SA"));
        i.putExtra("tvInputDate1_pup", getIntent().getStringExtra("tvInputDate1_pup"));
        i.putExtra("tvInputDate2_pup", getIntent().getStringExtra("tvInputDate2_pup"));
        i.putExtra("tvInputDate3_pup", getIntent().getStringExtra("tvInputDate3_pup"));
        i.putExtra("tvInputDate2_1_pup", getIntent().getStringExtra("tvInputDate2_1_pup"));
        i.putExtra("tvInputDate2_2_pup", getIntent().getStringExtra("tvInputDate2_2_pup"));
        i.putExtra("tvInputDate2_3_pup", getIntent().getStringExtra("tvInputDate2_3_pup"));
        i.putExtra("tvKategori_SA", getIntent().getStringExtra("tvKategori_SA"));
        i.putExtra("s_lKategori", getIntent().getStringArrayExtra("s_lKategori"));
        i.putExtra("tvTipe_SA", getIntent().getStringExtra("tvTipe_SA"));
        i.putExtra("etKegiatan_SA", getIntent().getStringExtra("etKegiatan_SA"));
        i.putExtra("etKeterangan_SA", getIntent().getStringExtra("etKeterangan_SA"));
        i.putExtra("tvUnit_SA", getIntent().getStringExtra("tvUnit_SA"));
        i.putExtra("swAdditionalList_SA", getIntent().getBooleanExtra("swAdditionalList_SA", false));
        i.putExtra("tvTotalShowed_SA", getIntent().getStringExtra("tvTotalShowed_SA"));
        i.putExtra("bTotalOrTime", getIntent().getBooleanExtra("bTotalOrTime", true));
        i.putExtra("tvTotalUnitShowed_SA", getIntent().getStringExtra("tvTotalUnitShowed_SA"));
        i.putExtra("tvTotalShowed_TopTask_SA", getIntent().getStringExtra("tvTotalShowed_TopTask_SA"));
        i.putExtra("tvTotalUnitShowed_TopTask_SA", getIntent().getStringExtra("tvTotalUnitShowed_TopTask_SA"));
        i.putExtra("tvCategoryShowed_SA", getIntent().getStringExtra("tvCategoryShowed_SA"));
        i.putExtra("bCategoryTotalOrTime", getIntent().getBooleanExtra("bCategoryTotalOrTime", true));
        i.putExtra("tvCategoryUnitShowed_SA", getIntent().getStringExtra("tvCategoryUnitShowed_SA"));
        i.putExtra("tvTotalCompletedTaskShowed_SA", getIntent().getStringExtra("tvTotalCompletedTaskShowed_SA"));
        i.putExtra("bCompletedTaskPercentageOrTotal", getIntent().getBooleanExtra("bCompletedTaskPercentageOrTotal", true));
        i.putExtra("tvTotalCompletedCategoryShowed_SA", getIntent().getStringExtra("tvTotalCompletedCategoryShowed_SA"));
        i.putExtra("bCompletedCategoryPercentageOrTotal", getIntent().getBooleanExtra("bCompletedCategoryPercentageOrTotal", true));

        if(sharedpreferences.getInt("Password enable", 0)==1){
            i.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }
        startActivity(i);
        finish();
    }


    /**
     * Asks before deleting the task at final_index. On "Ya" the task is removed from preferences
     * and the main screen opens, whichever screen opened this one.
     */
    private void popUpDeleteTask(final int final_index) {
        View popupInputDialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);
        alertDialogBuilder.setView(popupInputDialogView);

        //Relative layout
        RelativeLayout rl = (RelativeLayout) popupInputDialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams lparam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        lparam.addRule(RelativeLayout.CENTER_VERTICAL);
        rl.setLayoutParams(lparam);
        rl.setPadding(0, dpAnySize_to_int(20), 0,dpAnySize_to_int(10));

        //Title
        TextView tvTitle = (TextView) popupInputDialogView.findViewById(R.id.tv_ddt);
        tvTitle.setText("Hapus transaksi ini ?");
        setTextViewSize(tvTitle);
        // Fixed id for the title, which the button row's BELOW rule refers to.
        tvTitle.setId(3820);

        //Button layout
        LinearLayout ll = (LinearLayout) popupInputDialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams lparam2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        lparam2.setMargins(0, dpAnySize_to_int(10), 0, 0);
        lparam2.addRule(RelativeLayout.BELOW, tvTitle.getId());
        ll.setLayoutParams(lparam2);

        final Button btCancel = (Button) popupInputDialogView.findViewById(R.id.btCancel_adt);
        btCancel.setText("Tidak");
        setTextViewSize(btCancel);
        LinearLayout.LayoutParams btCancelparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btCancelparam.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel.setLayoutParams(btCancelparam);

        btCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        Button btOk = (Button) popupInputDialogView.findViewById(R.id.btOk_adt);
        btOk.setText("Ya");
        setTextViewSize(btOk);
        LinearLayout.LayoutParams btOkparam = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1.0f);
        btOkparam.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk.setLayoutParams(btOkparam);

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The task is deleted first. bSave is then cleared so detailToMain uses the
                // incoming "date" extra, because the deleted task's ID can no longer be looked up.
                deleteTask(final_index);
                alertDialog.dismiss();
                bSave = false;
                detailToMain();
            }
        });

        if(sharedpreferences.contains("Colour")){
            btCancel.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }
        else{
            btCancel.setBackgroundColor(Color.parseColor("#00574B"));
            btOk.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog = alertDialogBuilder.create();
        alertDialog.show();
    }
    /**
     * Removes task i by copying each later task down one slot, field by field, then removing the
     * old last slot's keys and lowering "Jumlah Kegiatan". Example: with 5 tasks and i = 1, tasks
     * 2, 3 and 4 move to slots 1, 2 and 3, slot 4 is removed, and the count becomes 4.
     */
    private void deleteTask(int i){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        int jumlah_kegiatan_buku_ini = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
        // lastKegiatan counts the tasks after i. With 5 tasks and i = 1 it is 3; when i is the
        // last task it is 0, and the move loop does not run.
        int lastKegiatan = jumlah_kegiatan_buku_ini - (i + 1);
        // menghapus i, dan menaikkan list semua kegiatan,
        for(int j = 0; j < lastKegiatan; j++){
            // simpan task yang di atasnya
            i++;
            // i was advanced just above, so each pass copies every top-level field of slot i into
            // slot i-1, the slot that was deleted or already moved down.
            editor.putString(book_id + "Task ID" + (i - 1), sharedpreferences.getString(book_id + "Task ID" + i, ""));
            editor.putString(book_id + "Nama Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Nama Kegiatan" + i, ""));
            editor.putString(book_id + "Tanggal Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, ""));
            editor.putString(book_id + "Hari Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Hari Kegiatan" + i, ""));

            editor.putBoolean(book_id + "bInputTimeOrDuration" + (i - 1), sharedpreferences.getBoolean(book_id + "bInputTimeOrDuration" + i, true));

            editor.putString(book_id + "Waktu Mulai Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan" + i, ""));
            editor.putString(book_id + "Waktu Selesai Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Waktu Selesai Kegiatan" + i, ""));
            editor.putString(book_id + "Durasi Input Jam Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Durasi Input Jam Kegiatan" + i, ""));
            editor.putString(book_id + "Durasi Input Menit Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Durasi Input Menit Kegiatan" + i, ""));

            editor.putString(book_id + "Kategori Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Kategori Kegiatan" + i, ""));
            editor.putString(book_id + "Keterangan Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Keterangan Kegiatan" + i, ""));
            editor.putBoolean(book_id + "Checked" + (i - 1), sharedpreferences.getBoolean(book_id + "Checked" + i, false));
            editor.putString(book_id + "Input Satuan Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Input Satuan Kegiatan" + i, ""));
            editor.putString(book_id + "Nama Satuan Kegiatan" + (i - 1), sharedpreferences.getString(book_id + "Nama Satuan Kegiatan" + i, ""));
            editor.putBoolean(book_id + "Enable Daftar Tambahan" + (i - 1), sharedpreferences.getBoolean(book_id + "Enable Daftar Tambahan" + i, false));
            editor.putInt(book_id + "Total Daftar Tambahan" + (i - 1), sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + i, 0));
            //				hapus daftar tambahan lama sebelum diisi data baru
            for(int k = 0; k < sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + (i - 1), 0); k++){
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Nama" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "bInputTimeOrDuration" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Waktu Mulai Kegiatan" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Waktu Selesai Kegiatan" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Durasi Input Jam Kegiatan" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Durasi Input Menit Kegiatan" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Input Satuan Kegiatan" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Nama Satuan Kegiatan" + k);
                editor.remove(book_id + "Daftar Tambahan" + (i - 1) + "Checked" + k);
                editor.commit();
            }
            // Items of slot i are copied to slot i-1 under the same item index k. The loop bound
            // is read from slot i's committed count.
            for(int k = 0; k < sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + i, 0); k++){
                editor.putString(book_id + "Daftar Tambahan" + (i - 1) + "Nama" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Nama" + k, ""));
                editor.putBoolean(book_id + "Daftar Tambahan" + (i - 1) + "bInputTimeOrDuration" + k, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + i + "bInputTimeOrDuration" + k, true));
                editor.putString(book_id + "Daftar Tambahan" + (i - 1) + "Waktu Mulai Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Waktu Mulai Kegiatan" + k, ""));
                editor.putString(book_id + "Daftar Tambahan" + (i - 1) + "Waktu Selesai Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Waktu Selesai Kegiatan" + k, ""));
                editor.putString(book_id + "Daftar Tambahan" + (i - 1) + "Durasi Input Jam Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Durasi Input Jam Kegiatan" + k, ""));
                editor.putString(book_id + "Daftar Tambahan" + (i - 1) + "Durasi Input Menit Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Durasi Input Menit Kegiatan" + k, ""));
                editor.putString(book_id + "Daftar Tambahan" + (i - 1) + "Input Satuan Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Input Satuan Kegiatan" + k, ""));
                editor.putString(book_id + "Daftar Tambahan" + (i - 1) + "Nama Satuan Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Nama Satuan Kegiatan" + k, ""));
                editor.putBoolean(book_id + "Daftar Tambahan" + (i - 1) + "Checked" + k, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + i + "Checked" + k, false));
                    editor.commit();
            }
            // Commits after each moved task, so later reads in the next pass see the data already
            // moved down.
            editor.commit();
        }
        // hapus i terakhir
        editor.remove(book_id + "Task ID" + (jumlah_kegiatan_buku_ini - 1));
        // Together with the Task ID removal just above, these lines drop every top-level key of
        // the old last slot. That slot now either duplicates data moved down, or, when i was last,
        // holds the deleted task itself.
        editor.remove(book_id + "Nama Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Tanggal Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Hari Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "bInputTimeOrDuration" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Waktu Mulai Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Waktu Selesai Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Durasi Input Jam Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Durasi Input Menit Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Durasi Input Menit Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Kategori Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Keterangan Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Checked" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Input Satuan Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Nama Satuan Kegiatan" + (jumlah_kegiatan_buku_ini - 1));
        editor.remove(book_id + "Enable Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1));
        //				hapus daftar tambahan milik i terakhir
        for(int k = 0; k < sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1), 0); k++){
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Nama" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "bInputTimeOrDuration" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Waktu Mulai Kegiatan" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Waktu Selesai Kegiatan" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Durasi Input Jam Kegiatan" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Durasi Input Menit Kegiatan" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Input Satuan Kegiatan" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Nama Satuan Kegiatan" + k);
            editor.remove(book_id + "Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1) + "Checked" + k);

        }
        // The loop above read the last slot's committed count, because this removal takes effect
        // only at the final commit.
        editor.remove(book_id + "Total Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1));

        // mengurangi jumlah kegiatan buku ini
        editor.putInt(book_id + "Jumlah Kegiatan", (jumlah_kegiatan_buku_ini - 1));

        // The lowered count and all removals are stored in this one commit. Readers loop from 0 up
        // to the count, so lowering it drops the last slot from every list.
        editor.commit();
    }

    /**
     * The first press, with i_edit at 0, enables editing. A later press, with i_edit at 1, calls
     * saveTask, which sets i_edit back to 0 only when validation passes, so a failed save leaves
     * the form editable.
     */
    private void editSaveTask(){
        if(i_edit == 0){
            i_edit = 1;

            // halaman  jadi bisa diedit
            ibEdit_DT.setImageResource(R.drawable.ic_save);
            etInputName_DT.setEnabled(true);
            ivdropDownName_DT.setEnabled(true);
            tvInputTanggal.setEnabled(true);
            ivMoreTimeOption_DT.setEnabled(true);
            tvInputTimeStart_DT.setEnabled(true);
            tvInputTimeEnd_DT.setEnabled(true);
            etInputPeriodHour_DT.setEnabled(true);
            etInputPeriodMinute_DT.setEnabled(true);
            tvInputCategory_DT.setEnabled(true);
            ivdropDownCategory_DT.setEnabled(true);
            etKeterangan_DT.setEnabled(true);
            // The amount field is enabled only when a unit is already chosen. An empty or
            // three-space unit label keeps it locked.
            if(!tvUnitPicked_DT.getText().toString().isEmpty() && !tvUnitPicked_DT.getText().toString().equals("   ")){
                etInputUnitTask_DT.setEnabled(true);
            }
            rlInputUnit2_DT.setEnabled(true);
            ivCancelUnit_DT.setEnabled(true);
            llInputRepeat_DT.setEnabled(true);
            swList_DT.setEnabled(true);
            // The list is redrawn because createList enables rows and checkboxes only while i_edit
            // is 1.
            createList();
        }
        else{ // disave ke sharedpreference
            saveTask();
        }

    }

    /**
     * Checks the name and date, then writes every form field to taskIndex's keys under the book
     * prefix. It copies the temporary list into the task's extra-list keys, commits once, and
     * returns the form to read-only. If a check fails, a toast is shown and nothing is written.
     */
    private void saveTask(){
        // cek apakah nama dan tanggal sudah diisi
        if(etInputName_DT.getText().toString().isEmpty()){
            Toast.makeText(this, "Isi nama", Toast.LENGTH_SHORT).show();
        }
        else if(!repeatedTask && tvInputTanggal.getText().toString().isEmpty()){
            // A date is required unless repeatedTask is set; onCreate sets it false for a loaded
            // task.
            Toast.makeText(this, "Isi tanggal", Toast.LENGTH_SHORT).show();
        }
        else{
            // bSave is set as soon as validation passes, so the next detailToMain looks up the
            // stored date.
            bSave = true;
            SharedPreferences.Editor editor = sharedpreferences.edit();
            // If the date text still equals the stored date, the stored day name is written back
            // unchanged. Otherwise the name comes from dayOfWeek, set when updateLabel ran, so a
            // newly picked date that falls on a Wednesday stores "Rabu".
            if(tvInputTanggal.getText().toString().equals(sharedpreferences.getString(book_id + "Tanggal Kegiatan" + taskIndex, ""))){
                editor.putString(book_id + "Hari Kegiatan" + taskIndex, sharedpreferences.getString(book_id + "Hari Kegiatan" + taskIndex, ""));
            }
            else{
                editor.putString(book_id + "Hari Kegiatan" + taskIndex, getDayIndonesia(dayOfWeek));
            }

            editor.putString(book_id + "Nama Kegiatan" + taskIndex, etInputName_DT.getText().toString());
            editor.putString(book_id + "Tanggal Kegiatan" + taskIndex, tvInputTanggal.getText().toString());
            editor.putBoolean(book_id + "bInputTimeOrDuration" + taskIndex, bInputTimeOrDuration);
            // Within one editor the later put for a key wins. The "24:00" below therefore replaces
            // the shown start when it is empty or duration mode is on; a duration task with
            // "08:00" in the start field still stores "24:00".
            editor.putString(book_id + "Waktu Mulai Kegiatan" + taskIndex, tvInputTimeStart_DT.getText().toString());
            if(tvInputTimeStart_DT.getText().toString().isEmpty() || !bInputTimeOrDuration){
                editor.putString(book_id + "Waktu Mulai Kegiatan" + taskIndex, "24:00");
            }
            editor.putString(book_id + "Waktu Selesai Kegiatan" + taskIndex, tvInputTimeEnd_DT.getText().toString());
            editor.putString(book_id + "Durasi Input Jam Kegiatan" + taskIndex, etInputPeriodHour_DT.getText().toString());
            editor.putString(book_id + "Durasi Input Menit Kegiatan" + taskIndex, etInputPeriodMinute_DT.getText().toString());
            editor.putString(book_id + "Kategori Kegiatan" + taskIndex, tvInputCategory_DT.getText().toString());
            editor.putString(book_id + "Keterangan Kegiatan" + taskIndex, etKeterangan_DT.getText().toString());
            // A picked unit name is written here. The check below replaces it with "" when the
            // amount is not usable, so a unit name is stored only together with an amount.
            if(!tvUnitPicked_DT.getText().toString().isEmpty() && !tvUnitPicked_DT.getText().toString().equals("   ")){
                editor.putString(book_id + "Nama Satuan Kegiatan" + taskIndex, tvUnitPicked_DT.getText().toString());
            }
            // The amount and unit name are kept only when the amount parses to a number above
            // zero. Otherwise, text that is not a number included, both are stored as empty.
            if(etInputUnitTask_DT.getText().toString().isEmpty() || !isAboveZero(etInputUnitTask_DT.getText().toString())){
                editor.putString(book_id + "Input Satuan Kegiatan" + taskIndex, "");
                editor.putString(book_id + "Nama Satuan Kegiatan" + taskIndex, "");
            }
            else{
                editor.putString(book_id + "Input Satuan Kegiatan" + taskIndex, etInputUnitTask_DT.getText().toString());
            }
            // With the switch off the count is stored as 0, so readers see no items even though
            // the temporary items still exist.
            if(swList_DT.isChecked()){
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + taskIndex, true);
                editor.putInt(book_id + "Total Daftar Tambahan" + taskIndex, totalItemInList);
            }
            else{
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + taskIndex, false);
                editor.putInt(book_id + "Total Daftar Tambahan" + taskIndex, 0);
            }
            //				masukan data dari temporary list
            if(swList_DT.isChecked() && totalItemInList > 0){
                // Items are copied from temporary index j to "Daftar Tambahan"+taskIndex+field+j.
                // The order is the one the list dialogs wrote, not the time-sorted order
                // createList shows.
                for(int j = 0; j < totalItemInList; j++){
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Nama" + j, sharedpreferences.getString("Temporary List Item Nama" + j,""));
                    editor.putBoolean(book_id + "Daftar Tambahan" + taskIndex + "bInputTimeOrDuration" + j, sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration" + j, true));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Waktu Mulai Kegiatan" + j, sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Waktu Selesai Kegiatan" + j, sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Durasi Input Jam Kegiatan" + j, sharedpreferences.getString("Temporary List Item Durasi Input Jam Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Durasi Input Menit Kegiatan" + j, sharedpreferences.getString("Temporary List Item Durasi Input Menit Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Input Satuan Kegiatan" + j, sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Nama Satuan Kegiatan" + j, sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan" + j,""));
                    // The ticked state chosen in createList's checkboxes is saved here with each
                    // item.
                    editor.putBoolean(book_id + "Daftar Tambahan" + taskIndex + "Checked" + j, sharedpreferences.getBoolean("Temporary List Item Checked" + j, false));
                }
            }

            // A single synchronous commit writes all of the fields above together.
            editor.commit();
            i_edit = 0;

            // halaman tidak bisa diedit lagi
            ibEdit_DT.setImageResource(R.drawable.ic_edit);
            etInputName_DT.setEnabled(false);
            ivdropDownName_DT.setEnabled(false);
            tvInputTanggal.setEnabled(false);
            ivMoreTimeOption_DT.setEnabled(false);
            tvInputTimeStart_DT.setEnabled(false);
            tvInputTimeEnd_DT.setEnabled(false);
            etInputPeriodHour_DT.setEnabled(false);
            etInputPeriodMinute_DT.setEnabled(false);
            tvInputCategory_DT.setEnabled(false);
            ivdropDownCategory_DT.setEnabled(false);
            etKeterangan_DT.setEnabled(false);
            etInputUnitTask_DT.setEnabled(false);
            rlInputUnit2_DT.setEnabled(false);
            ivCancelUnit_DT.setEnabled(false);
            llInputRepeat_DT.setEnabled(false);
            swList_DT.setEnabled(false);
            // The list is redrawn so rows and checkboxes are disabled again now that i_edit is 0.
            createList();


        }
    }

    /**
     * Opens the dialog for copying another task's fields into this form. It starts with five empty
     * rows. Picking a date calls updateLabel1, which builds the real rows from that date's tasks
     * and repeat tasks and puts the copy logic on the OK button.
     */
    private void popUpCopyTask(){
        LayoutInflater inflater = LayoutInflater.from(DetailTask.this);
        View subView = inflater.inflate(R.layout.pop_up_copy_task, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(subView);

        TextView tvTitle_puct = subView.findViewById(R.id.tvRepeat_puct);
        setTextViewSize25(tvTitle_puct);

        // Kept in a field because updateLabel1 writes the chosen date into it later.
        tvInputTanggal_puct = subView.findViewById(R.id.tvInputTanggal_puct);
        setTextViewSize(tvInputTanggal_puct);
        tvInputTanggal_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The picker starts on myCalendar1's current value, so opening it again starts
                // from the date picked last time.
                new DatePickerDialog(DetailTask.this, datePicker, myCalendar1.get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        // Kept in a field because createTasksList clears and refills it.
        llMain_puct = subView.findViewById(R.id.llMain_puct);
        //jumlah baris
        int jumlah_baris = 5;
        // Five empty rows with disabled checkboxes are drawn, with ids starting at 899998.
        // createTasksList removes them and reuses the same ids.
        int idSetter = 899998;
        for(int i = 0; i < jumlah_baris; i++){
            if(i > 0){
                // set layout
                LinearLayout layout = new LinearLayout(DetailTask.this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                layout.setLayoutParams(lp);
                layout.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(layout);
            }
            // set layout
            RelativeLayout layout = new RelativeLayout(DetailTask.this);

            LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            layout.setLayoutParams(lp1);
            layout.setPadding(0, 5, 0, 5);

            CheckBox checkBox = new CheckBox(DetailTask.this);
            checkBox.setId(idSetter);
            idSetter++;
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            center.addRule(RelativeLayout.CENTER_VERTICAL);
            center.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            checkBox.setLayoutParams(center);
            checkBox.setEnabled(false);
            TextView tvLabelTime = new TextView(DetailTask.this);
            tvLabelTime.setId(idSetter);
            idSetter++;
            setTextViewSize17(tvLabelTime);
            tvLabelTime.setTextColor(Color.parseColor("#880000"));
            tvLabelTime.setPadding(dpAnySize_to_int(5), 0, 0, 0);

            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp.addRule(RelativeLayout.CENTER_VERTICAL);
            rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvLabelTime.setLayoutParams(rp);
            TextView tvLabelTask = new TextView(DetailTask.this);
            setTextViewSize17(tvLabelTask);
            tvLabelTask.setTextColor(Color.parseColor("#000000"));

            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.CENTER_VERTICAL);
            lp2.addRule(RelativeLayout.RIGHT_OF, checkBox.getId());
            lp2.addRule(RelativeLayout.LEFT_OF, tvLabelTime.getId());

            tvLabelTask.setLayoutParams(lp2);
            layout.addView(checkBox);
            layout.addView(tvLabelTime);
            layout.addView(tvLabelTask);
            llMain_puct.addView(layout);
            // The divider after the last row is 4 px tall; the others are 2 px.
            if(i == jumlah_baris - 1){
                LinearLayout layout1 = new LinearLayout(DetailTask.this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 4);
                layout1.setLayoutParams(lp);
                layout1.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(layout1);
            }
            else{
                LinearLayout layout1 = new LinearLayout(DetailTask.this);
                LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 2);
                layout1.setLayoutParams(lp);
                layout1.setBackgroundColor(Color.BLACK);
                llMain_puct.addView(layout1);
            }
        }

        TextView tvCancel = subView.findViewById(R.id.tvCancel_puct);
        setTextViewSize(tvCancel);
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        tvOk_puct = subView.findViewById(R.id.tvOk_puct);
        setTextViewSize(tvOk_puct);
        // Before a date is picked, OK only closes the dialog. createTasksList replaces this
        // listener with the copy logic.
        tvOk_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }


    /**
     * Runs when a date is picked in the copy dialog: it builds the rows for that date, then sets
     * the dialog's date label.
     */
    private void updateLabel1(){

        // dd/MM/yyyy with Locale.US matches the format updateLabel stores in "Tanggal Kegiatan",
        // so createTasksList can compare dates as plain strings.
        SimpleDateFormat sdf0 = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        String sDateSelected = sdf0.format(myCalendar1.getTime());

        // The rows are built before the label is set, and createTasksList resets myCalendar1 from
        // this same string. The label shows the Indonesian day name, day of month, month name and
        // year. getMonthName takes 1 to 12, so 1 is added to Calendar.MONTH.
        createTasksList(sDateSelected);

        //Showing the time/date in the TextView
        tvInputTanggal_puct.setText(getDayIndonesia(myCalendar1.get(Calendar.DAY_OF_WEEK))+", "+
                myCalendar1.get(Calendar.DAY_OF_MONTH) + " " +
                getMonthName(myCalendar1.get(Calendar.MONTH)+1)+ " " +
                myCalendar1.get(Calendar.YEAR));
    }

    /**
     * Collects the tasks listed in the copy dialog for sDateSelected. These are stored tasks whose
     * date string matches exactly, then repeat tasks whose flag for that weekday is set and that
     * no stored task on the date duplicates. The result is sorted by start time, and llMain_puct
     * is redrawn with one row per entry.
     */
    private void createTasksList(String sDateSelected){

        // All parallel lists are cleared together so their positions stay aligned.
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

        int jumlahDaftarKegiatan = sharedpreferences.getInt(book_id+"Jumlah Kegiatan", 0);

        for(int i=0; i<jumlahDaftarKegiatan;i++){
            // Exact string comparison, so only dates written in the same dd/MM/yyyy form match.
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
                sTaskUnitNameInSpecificDate.add(sharedpreferences.getString(book_id+"Nama Satuan Kegiatan" + i, "   "));

                iTasksIndexesInSpecificDate.add(i);
            }
        }

        //Menambahkan kegiatan berulang yang aktif pada hari dari tanggal yang dipilih
        String sDayThisDate = "";
        // Repeat tasks have their own keys and their own count, separate from "Jumlah Kegiatan".
        int jlhRepeat = sharedpreferences.getInt(book_id+"Jumlah Repeat",0);

        try {

            // If parsing fails, the toast is shown and sDayThisDate stays "". In that case only repeat
            // flags stored with an empty weekday suffix are read.
            Date dDate = sdf0.parse(sDateSelected);

            myCalendar1.setTime(dDate);

            // getDay returns English weekday names, which form the suffix of the repeat flag keys.
            // For book 0, repeat 3 and a Monday, the key is "0Daftar Kegiatan Repeat3bMonday".
            sDayThisDate = getDay(myCalendar1.get(Calendar.DAY_OF_WEEK));
        }catch (Exception e){
            Toast.makeText(this, "exception e in dDate", Toast.LENGTH_SHORT).show();
        }

        for(int i=0;i<jlhRepeat;i++){
            // A repeat task counts for this date only when its flag for the weekday name in sDayThisDate
            // is true.
            if(sharedpreferences.getBoolean(book_id+"Daftar Kegiatan Repeat"+i+"b"+sDayThisDate, false)){
                // A repeat that already has an identical stored task on this date is skipped, so
                // it is not listed twice.
                if(!checkIfTasksInSpecificDateSameWithRepeatedTask(sDateSelected, i)) {
                    sTaskIDsInSpecificDate.add(sharedpreferences.getString(book_id + "Task Repeat ID" + i, ""));
                    sTaskStartTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Mulai Kegiatan Repeat" + i, ""));
                    sTaskNamesInSpecificDate.add(sharedpreferences.getString(book_id + "Nama Kegiatan Repeat" + i, ""));
                    // The other parallel lists get an entry too, so the rows and the OK handler
                    // find one at every position. A repeat has no stored task index: -1 reads no
                    // extra-list keys.
                    sTaskDatesInSpecificDate.add(sDateSelected);
                    bInputTimeOrDurationInSpecificDate.add(true);
                    sTaskEndTimesInSpecificDate.add(sharedpreferences.getString(book_id + "Waktu Selesai Kegiatan Repeat" + i, ""));
                    sTaskDurationHourInSpecificDate.add("");
                    sTaskDurationMinuteInSpecificDate.add("");
                    sTaskCategoriesInSpecificDate.add(sharedpreferences.getString(book_id + "Kategori Kegiatan Repeat" + i, ""));
                    sTaskNotesInSpecificDate.add(sharedpreferences.getString(book_id + "Keterangan Kegiatan Repeat" + i, ""));
                    sTaskUnitInputInSpecificDate.add("");
                    sTaskUnitNameInSpecificDate.add("   ");
                    iTasksIndexesInSpecificDate.add(-1);
                }
            }
        }

        // Each entry's start hour and minute are looked up by ID among the stored tasks and then
        // among the repeat tasks. "24:00" gives hour 24, so entries without a start time sort
        // after every timed entry. An ID found in neither list keeps hour 0 and minute 0 and sorts
        // first.
        indexCopyTask = new int[sTaskIDsInSpecificDate.size()];
        int[] indexInputHour = new int[sTaskIDsInSpecificDate.size()];
        int[] indexInputMinute = new int[sTaskIDsInSpecificDate.size()];

        for(int i=0;i<sTaskIDsInSpecificDate.size();i++){
            for(int j=0;j<jumlahDaftarKegiatan;j++){
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id+"Task ID"+j,""))){
                    indexInputHour[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan"+j,"24:00"))[0];
                    indexInputMinute[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan"+j,"24:00"))[1];
                    // Setting j past the end stops the search at the first match.
                    j = jumlahDaftarKegiatan+1;
                }
            }

            // The repeat lookup runs second, so if an ID also appears among the repeat tasks, its
            // repeat start time replaces the one found above.
            for(int j=0;j<jlhRepeat;j++){
                if(sTaskIDsInSpecificDate.get(i).equals(sharedpreferences.getString(book_id+"Task Repeat ID"+j,""))){
                    indexInputHour[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan Repeat"+j,"24:00"))[0];
                    indexInputMinute[i] = getHourMinute(sharedpreferences.getString(book_id+"Waktu Mulai Kegiatan Repeat"+j,"24:00"))[1];
                    j = jlhRepeat+1;
                }
            }

            // indexCopyTask starts in identity order, and sortTime then rearranges it.
            indexCopyTask[i] = i;
        }

        indexCopyTask = sortTime(sTaskIDsInSpecificDate.size(), indexCopyTask, indexInputHour, indexInputMinute);

        // Removes the empty starter rows, or the rows of a date picked earlier.
        llMain_puct.removeAllViews();

        // Same starting id as the starter rows, which were removed just above, so no two views in
        // the dialog share an id.
        int idView = 899998;

        jlhCopyTaskList = 0;

        // jlhCopyTaskList becomes the number of entries. With no tasks on the date it stays 0, and
        // no rows are drawn.
        if (indexCopyTask.length > 0) {
            jlhCopyTaskList = indexCopyTask.length;
        }

        final CheckBox[] cb = new CheckBox[jlhCopyTaskList];

        int indexTugasDipilih = 0;

        // Row i shows entry indexCopyTask[i], so rows appear in start-time order.
        for(int i=0;i<jlhCopyTaskList;i++){
            if(indexCopyTask.length>0){
                indexTugasDipilih = indexCopyTask[i];
            }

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

            // The checkboxes act as a single choice. A click checks the clicked box and unchecks
            // all others, and clicking an already checked box leaves it checked.
            final int iFinal = i;
            cb[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    cb[iFinal].setChecked(true);
                    for(int j=0;j<jlhCopyTaskList;j++){
                        if(j!=iFinal) {
                            cb[j].setChecked(false);
                        }
                    }
                }
            });

            TextView tv1 = new TextView(this);
            tv1.setId(idView);
            idView++;

            // The start time is shown only for time-mode entries whose start is not "24:00".
            // Repeat entries were added in time mode, so only their start time decides.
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
            // The name sits between the time on the left and the checkbox on the right and takes
            // the remaining width.
            rlTv2_params.addRule(RelativeLayout.LEFT_OF, cb[i].getId());

            tv2.setLayoutParams(rlTv2_params);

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

        // Replaces the OK listener set in popUpCopyTask. It captures this call's checkbox array,
        // so it reads the rows drawn for the latest date.
        tvOk_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The first checked row gives the position. With none checked the position stays
                // 0, which is the first entry of the parallel lists and not necessarily the first
                // row shown.
                int indexTugasDipilih = 0;

                for(int i=0;i<jlhCopyTaskList;i++) {
                    if(cb[i].isChecked()){
                        indexTugasDipilih = indexCopyTask[i];
                        break;
                    }
                }

                // With no rows, nothing is copied and OK only closes the dialog.
                if(jlhCopyTaskList>0) {

                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    // The stored task index of the chosen entry. It picks the task's extra-list
                    // keys below; a repeat entry gives -1.
                    int idTugasDipilih = iTasksIndexesInSpecificDate.get(indexTugasDipilih);

                    etInputName_DT.setText(sTaskNamesInSpecificDate.get(indexTugasDipilih));

                    bInputTimeOrDuration = bInputTimeOrDurationInSpecificDate.get(indexTugasDipilih);
                    tvInputTimeStart_DT.setText(sTaskStartTimesInSpecificDate.get(indexTugasDipilih));

                    // "24:00" means no start time, so it is shown as an empty field.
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

                    // The switch and the item count come from the chosen task's stored keys. They
                    // replace the current form state, and the count becomes totalItemInList.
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

                        // Copied items start unticked whatever their state in the source task, so
                        // the copy begins as a fresh list.
                        editor.putBoolean("Temporary List Item Checked"+i, false);
                    }

                    editor.commit();

                    // createList must come after the commit because it reads the temporary keys.
                    createList();

                    // The panels and the label follow the copied task's mode, and the list area
                    // follows the copied switch state.
                    if (bInputTimeOrDuration) {
                        llInputTime_DT.setLayoutParams(llInputTime_DT_params);
                        llInputDuration_DT.setLayoutParams(llInputDuration_DT_0_params);
                        tvTime_DT.setText("Jam");
                    } else {
                        llInputDuration_DT.setLayoutParams(llInputDuration_DT_params);
                        llInputTime_DT.setLayoutParams(llInputTime_DT_0_params);
                        tvTime_DT.setText("Durasi");
                    }

                    if (swList_DT.isChecked()) {
                        rlList2_DT.setLayoutParams(rlList2_DT_params);
                    } else {
                        rlList2_DT.setLayoutParams(rlList2_DT_0_params);
                    }
                }

                alertDialog.dismiss();
            }
        });
    }

    /**
     * Returns tempIndex, reordered in place, so entries run by start hour and then by minute. The
     * hour pass is a bubble sort; the minute pass only swaps neighbours with equal hours. Example:
     * hours 9, 8, 9 with minutes 30, 15, 5 give order 1, 0, 2 after the hour pass and 1, 2, 0
     * after the minute pass, that is 8:15, 9:05, 9:30.
     */
    private int[] sortTime(int size, int[] tempIndex, int[] tempHour, int[] tempMinute){
        boolean done = false;
        int tempJam;
        int indexSlot;

        // copy lays the hours out in the current index order, which is still the order the caller
        // built.
        int[] hourCopy = copy(tempHour, tempIndex);

        // Each pass starts with done set to true, and any swap sets it to false.
        // The loop therefore ends after a full pass with no swaps.
        while(!done){
            done = true;
            for(int i=0;i<size-1;i++){
                // The comparison is strict, so entries with equal hours keep their order, and with
                // size 0 or 1 the first pass makes no swap and ends the loop.
                if(hourCopy[i]>hourCopy[i+1]){
                    tempJam = hourCopy[i];
                    hourCopy[i] = hourCopy[i+1];
                    hourCopy[i+1] = tempJam;

                    indexSlot = tempIndex[i];
                    tempIndex[i] = tempIndex[i+1];
                    tempIndex[i+1] = indexSlot;

                    done = false;
                }
            }
        }

        // The minutes are copied after the hour sort so they line up with the reordered indexes:
        // minutes 30, 15, 5 taken in order 1, 0, 2 give 15, 30, 5.
        int[] minuteCopy = copy(tempMinute, tempIndex);

        done = false;
        int tempMenit;

        while(!done){
            done = true;
            for(int i=0;i<size-1;i++){
                // menit hanya diurutkan di antara kegiatan dengan jam yang sama
                if(hourCopy[i]==hourCopy[i+1]&&minuteCopy[i]>minuteCopy[i+1]){
                    tempMenit = minuteCopy[i];
                    minuteCopy[i] = minuteCopy[i+1];
                    minuteCopy[i+1] = tempMenit;

                    indexSlot = tempIndex[i];
                    tempIndex[i] = tempIndex[i+1];
                    tempIndex[i+1] = indexSlot;

                    done = false;
                }
            }
        }

        // The caller's array is returned after being reordered in place, so the caller and the
        // returned value refer to the same array.
        return tempIndex;
    }

    /**
     * Returns true when a stored task on sDateSelected matches repeat task idRepeat in name, start
     * time, end time, category, notes and the "Enable Daftar Kegiatan" value. Any difference in
     * one of these fields lets the repeat be listed.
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
                // Setting i past the end, together with the i++ below, ends the loop at the first
                // match.
                i = jumlahDaftarKegiatan+1;
            }
            i++;
        }

        return sameTaskDatabase;
    }

    private void updateLabel(){

        // These come from the java.util.Date getters, so month1 is 0-based and year1 counts years
        // since 1900.
        date1 = myCalendar.getTime().getDate();
        month1 = myCalendar.getTime().getMonth();
        year1 = myCalendar.getTime().getYear();

        //Showing the picked value in the textView
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
        // Kept for saveTask, which turns it into the stored day name when the date has changed.
        dayOfWeek = myCalendar.get(Calendar.DAY_OF_WEEK);
        // Written as dd/MM/yyyy with Locale.US. This is the form stored in "Tanggal Kegiatan" and
        // compared by createTasksList.
        tvInputTanggal.setText(simpleDateFormat.format(myCalendar.getTime()));
    }

    /**
     * Opens a 24-hour picker on the current time and writes the pick into the start field as
     * zero-padded "HH:mm"; 9 hours 5 minutes becomes "09:05". getHourMinute depends on this fixed
     * layout.
     */
    private void showTimeDialog1 () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }
                String inputJamStart = sHours + ":" + sMinutes;
                String inputJamEnd = tvInputTimeEnd_DT.getText().toString();

                // A start equal to the current end is rejected with a toast, and the field keeps
                // its old value. A start later than the end is accepted.
                if (inputJamEnd.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeStart_DT.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam mulai tidak boleh sama dengan jam akhir", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Same as showTimeDialog1, but reads and writes the start and end fields of the list-item
     * dialog that is open.
     */
    private void showTimeDialog1_puali () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }
                String inputJamStart = sHours + ":" + sMinutes;
                String inputJamEnd = tvInputTimeEnd_puali.getText().toString();

                if (inputJamEnd.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeStart_puali.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam mulai tidak boleh sama dengan jam akhir", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Picks the end time in the same "HH:mm" form. An end equal to the start is rejected; an end
     * earlier than the start is accepted.
     */
    private void showTimeDialog2 () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }

                String inputJamStart = tvInputTimeStart_DT.getText().toString();
                String inputJamEnd = sHours + ":" + sMinutes;
                // An empty start never blocks the end here, although the form's click handler
                // already requires a start before opening this picker.
                if (inputJamStart.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeEnd_DT.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam selesai tidak boleh sama dengan jam mulai", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Same as showTimeDialog2, but for the end field of the list-item dialog that is open.
     */
    private void showTimeDialog2_puali () {

        final Calendar calendar = Calendar.getInstance();

        TimePickerDialog.OnTimeSetListener timeSetListener = new TimePickerDialog.OnTimeSetListener() {
            @Override
            public void onTimeSet(TimePicker timePicker, int hours, int minutes) {
                String sHours = String.valueOf(hours);
                if (hours < 10) {
                    sHours = "0" + hours;
                }
                String sMinutes = String.valueOf(minutes);
                if (minutes < 10) {
                    sMinutes = "0" + minutes;
                }

                String inputJamStart = tvInputTimeStart_puali.getText().toString();
                String inputJamEnd = sHours + ":" + sMinutes;
                if (inputJamStart.isEmpty() || !inputJamStart.equals(inputJamEnd)) {
                    tvInputTimeEnd_puali.setText(sHours + ":" + sMinutes);
                } else {
                    Toast.makeText(DetailTask.this, "Jam selesai tidak boleh sama dengan jam mulai", Toast.LENGTH_SHORT).show();
                }
            }
        };

        TimePickerDialog timePickerDialog = new TimePickerDialog(this,
                timeSetListener,
                calendar.get(Calendar.HOUR_OF_DAY),
                calendar.get(Calendar.MINUTE),
                true);

        timePickerDialog.show();
    }

    /**
     * Reads the hour from characters 0 and 1, or the minute from characters 3 and 4, of an "HH:mm"
     * string, so "07:45" gives 7 or 45. A string shorter than 5 characters throws
     * StringIndexOutOfBoundsException, and non-digits throw NumberFormatException.
     */
    private int getHourMin(String inputJam, boolean hour) {

        StringBuilder s = new StringBuilder();
        int jam;
        int menit;

        if (hour) {
            s.append(inputJam.charAt(0));
            s.append(inputJam.charAt(1));
            jam = Integer.valueOf(s.toString());
            return jam;
        } else {
            //minutes
            s.append(inputJam.charAt(3));
            s.append(inputJam.charAt(4));
            menit = Integer.valueOf(s.toString());
            return menit;
        }

    }

    /**
     * Returns category indexes ordered by name after capitalize has upper-cased the first letter.
     * Example: stored "kopi", "Air", "buku" become "Kopi", "Air", "Buku"; the ascending result is
     * 1, 2, 0 and the descending result is 0, 2, 1.
     */
    private int[] sortByNames (int doAscending) {

        int jlh = sharedpreferences.getInt("Jlh Kategori", 0);
        int[] num = new int[jlh];
        int[] numDsc = new int[jlh];
        String[] sKategori = new String[jlh];
        for (int i = 0; i < jlh; i++) {
            sKategori[i] = sharedpreferences.getString("Kategori" + i, "");
            sKategori[i] = capitalize(sKategori[i]);
            num[i] = i;
        }

        //Bubble Sort, names
        for (int i = 0; i < jlh; i++) {
            for (int j = i + 1; j < jlh; j++) {
                // Each pair i < j is compared and swapped when out of order, and the index moves
                // with its name. String.compareTo orders by character code, so letters after the
                // first still compare case-sensitively.
                if (sKategori[i].compareTo(sKategori[j]) > 0) {
                    String temp = sKategori[i];
                    sKategori[i] = sKategori[j];
                    sKategori[j] = temp;
                    int tempi = num[i];
                    num[i] = num[j];
                    num[j] = tempi;
                }
            }
        }

        if (doAscending == 1) {
            return num;
        } else {
            //descending
            int invIndex = 0;
            // The descending array is the ascending one read from its end.
            for (int i = jlh; i > 0; i--) {
                numDsc[invIndex] = num[i - 1];
                invIndex++;
            }

            return numDsc;
        }

    }

    /**
     * Upper-cases only the first character and leaves the rest as they are. Null and the empty
     * string are returned unchanged.
     */
    private String capitalize(final String line) {

        if (line != null && !line.isEmpty()) {
            return line.substring(0, 1).toUpperCase() + line.substring(1);
        } else {
            return line;
        }

    }

    /**
     * Removes category kategoriId by moving every later name down one index, then removing the
     * last key and lowering "Jlh Kategori". Example: with 4 categories and kategoriId 1, names 2
     * and 3 move to 1 and 2, key 3 is dropped and the count becomes 3. Tasks keep the category
     * text they already stored.
     */
    private void deleteKategori(int kategoriId) {
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor;
        editor = sharedpreferences.edit();

        int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
        // iSisa runs from kategoriId to the end, one more than the number of later names, so the
        // last read is "Kategori"+jlhKategori, beyond the last stored index.
        int iSisa = jlhKategori - kategoriId;
        String sArray[] = new String[iSisa];
        int iB = kategoriId;

        //ambil nama kategori sesudahnya
        for (int i = 0; i < iSisa; i++) {
            iB++;
            sArray[i] = sharedpreferences.getString("Kategori" + iB, "");
        }
        //insert ke kategori lama dengan nama dari array
        for (int i = 0; i < iSisa; i++) {
            editor.putString("Kategori" + kategoriId, sArray[i]);
            kategoriId++;
        }
        // Removes the old last key and lowers the count; both take effect at the commit below.
        editor.remove("Kategori" + (jlhKategori - 1));
        editor.putInt("Jlh Kategori", jlhKategori - 1);
        editor.commit();
    }

    /**
     * Confirmation for deleting a category, shown at the third dialog level in alertDialog2 above
     * the category list.
     */
    private void popUpDeleteKategori(int kategoriId) {
        final int final_kategoriId = kategoriId;
        LayoutInflater li = LayoutInflater.from(this);
        View popUpDeleteView = li.inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder addDialogBuilder = new AlertDialog.Builder(this);
        addDialogBuilder.setView(popUpDeleteView);

        //size bg
        RelativeLayout rlBG = popUpDeleteView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams paramBG1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramBG1.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        paramBG1.addRule(RelativeLayout.CENTER_VERTICAL);
        rlBG.setLayoutParams(paramBG1);

        //padding
        int pLRT = dpAnySize_to_int(20);
        int pLRB = dpAnySize_to_int(10);
        rlBG.setPadding(0, pLRT, 0, pLRB);

        //text tanyakan
        TextView tvTanyaHapus = popUpDeleteView.findViewById(R.id.tv_ddt);
        // The title shows the name stored at the given index.
        String ask = "Hapus kategori : " + sharedpreferences.getString("Kategori" + final_kategoriId, "");
        tvTanyaHapus.setText(ask);
        setTextViewSize(tvTanyaHapus);

        // Fixed id for the title, which the button row's BELOW rule refers to.
        tvTanyaHapus.setId(3333);

        //llBt
        LinearLayout llBt = popUpDeleteView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams paramLlBt = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramLlBt.setMargins(0, dpAnySize_to_int(10), 0, 0);
        paramLlBt.addRule(RelativeLayout.BELOW, tvTanyaHapus.getId());
        llBt.setLayoutParams(paramLlBt);

        Button btTidak = popUpDeleteView.findViewById(R.id.btCancel_adt);
        btTidak.setText("Tidak");
        setTextViewSize(btTidak);

        //atur posisi button tidak
        LinearLayout.LayoutParams paraBtCancelPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtCancelPuaa.setMargins(0, 0, dpAnySize_to_int(3), 0);

        btTidak.setLayoutParams(paraBtCancelPuaa);
        btTidak.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog2.dismiss();
            }
        });

        Button btYa = popUpDeleteView.findViewById(R.id.btOk_adt);
        btYa.setText("Ya");
        setTextViewSize(btYa);

        //atur posisi button ya
        LinearLayout.LayoutParams paraBtOkPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtOkPuaa.setMargins(dpAnySize_to_int(3), 0, 0, 0);

        btYa.setLayoutParams(paraBtOkPuaa);
        btYa.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The list dialog is closed and rebuilt from a new sort, because the indexes after
                // the deleted category have shifted.
                deleteKategori(final_kategoriId);
                alertDialog2.dismiss();
                alertDialog.dismiss();
                popUpKategori(sortByNames(iAscending));
            }
        });

        if (sharedpreferences.contains("Colour")) {
            btTidak.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btYa.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        } else {
            btTidak.setBackgroundColor(Color.parseColor("#00574B"));
            btYa.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog2 = addDialogBuilder.create();
        alertDialog2.show();
    }

    /**
     * Rename dialog for category kategoriId, shown in alertDialog1 above the list. The new name
     * replaces the same key, so the index and the count stay the same.
     */
    private void popUpEditKategori(final int kategoriId) {
        LayoutInflater li = LayoutInflater.from(this);
        final View addDialogView = li.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder addDialogBuilder = new AlertDialog.Builder(this);
        addDialogBuilder.setView(addDialogView);

        //atur posisi relative layout parent
        RelativeLayout rlParent = addDialogView.findViewById(R.id.rlParent_puek);
        int paddingTB2 = dpAnySize_to_int(10);
        int paddingTop = dpAnySize_to_int(20);
        rlParent.setPadding(0, paddingTop, 0, paddingTB2);

        RelativeLayout.LayoutParams paramRl = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        int paramMargin = dpAnySize_to_int(5);
        paramRl.setMargins(paramMargin, 0, paramMargin, 0);
        rlParent.setLayoutParams(paramRl);

        //atur header nama kategori
        TextView tvHeaderNamaKategori = addDialogView.findViewById(R.id.tv_puek);
        tvHeaderNamaKategori.setText("Kategori :");
        setTextViewSize(tvHeaderNamaKategori);
        int paddingB = dpAnySize_to_int(5);
        tvHeaderNamaKategori.setPadding(0, 0, 0, paddingB);

        //atur ukuran edittext nama kategori
        final EditText et = addDialogView.findViewById(R.id.et_puek);
        setTextViewSize(et);

        //atur padding ll button
        LinearLayout llBt = addDialogView.findViewById(R.id.llBt_puek);
        int paddingBt = dpAnySize_to_int(20);
        llBt.setPadding(0, paddingBt, 0, 0);

        //atur posisi button batal
        final Button btBatal = addDialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btBatal);
        LinearLayout.LayoutParams paraBtCancelPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtCancelPuaa.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btBatal.setLayoutParams(paraBtCancelPuaa);

        //atur posisi button ok
        final Button btOk = addDialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk);
        LinearLayout.LayoutParams paraBtOkPuaa = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1f);
        paraBtOkPuaa.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk.setLayoutParams(paraBtOkPuaa);

        //ngisi edittext existing kategori
        et.setText(sharedpreferences.getString("Kategori" + kategoriId, ""));

        btBatal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog1.dismiss();
            }
        });

        btOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                String tmbhKategori = et.getText().toString();
                if (!tmbhKategori.isEmpty()) {
                    SharedPreferences.Editor editor;
                    editor = sharedpreferences.edit();

                    int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
                    // The new name is compared in lower case with every stored category, the one
                    // being edited included. Any match stops the scan and blocks the save.
                    boolean bAdaDupe = false;
                    //Cek duplicate
                    for (int i = 0; i < jlhKategori; i++) {
                        String r = tmbhKategori.toLowerCase();
                        String k = sharedpreferences.getString("Kategori" + i, "").toLowerCase();
                        if (r.equals(k)) {
                            bAdaDupe = true;
                            i = jlhKategori + 1;
                        }
                    }
                    if (!bAdaDupe) {
                        editor.putString("Kategori" + kategoriId, tmbhKategori);
                    }
                    if (bAdaDupe) {
                        Toast.makeText(DetailTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
                    } else {
                        // On success the change is committed and both dialogs close before the
                        // list is rebuilt, so the renamed entry appears in its new sorted place.
                        editor.commit();
                        alertDialog1.dismiss();
                        alertDialog.dismiss();
                        popUpKategori(sortByNames(iAscending));
                    }
                } else {
                    Toast.makeText(DetailTask.this, "Isi kategori", Toast.LENGTH_SHORT).show();
                }
            }
        });

        if (sharedpreferences.contains("Colour")) {
            btBatal.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            btOk.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        } else {
            btBatal.setBackgroundColor(Color.parseColor("#00574B"));
            btOk.setBackgroundColor(Color.parseColor("#00574B"));
        }

        alertDialog1 = addDialogBuilder.create();
        alertDialog1.show();
    }

    /**
     * Builds the category picker in the order given by num. The arrays are indexed by the stored
     * index iK, not by the row, and the edit and delete buttons receive that stored index. Each
     * row takes three view ids counting up from 810000, so row 0 uses 810000 to 810002 and row 1
     * starts at 810003.
     */
    private void popUpKategori(int[] num) {

        LayoutInflater li = LayoutInflater.from(this);
        final View dialogView = li.inflate(R.layout.pop_up_kategori, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(dialogView);

        LinearLayout llList = dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack = dialogView.findViewById(R.id.ibBack_puk);
        ibBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });

        TextView tvHeader = dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvHeader);
        // The count is read again here, so num must come from a fresh sortByNames call over the
        // same count.
        int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
        RelativeLayout[] rl = new RelativeLayout[jlhKategori];
        ImageButton[] ibDl = new ImageButton[jlhKategori];
        ImageButton[] ibe = new ImageButton[jlhKategori];
        final TextView[] btKategori = new TextView[jlhKategori];

        RelativeLayout.LayoutParams param1 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);

        int id = 810000;

        for (int i = 0; i < jlhKategori; i++) {
            // iK is the stored index shown in this row; num is a permutation, so each stored index
            // fills exactly one array slot.
            int iK = num[i];
            final String sKategori = sharedpreferences.getString("Kategori" + iK, "");

            //rl
            rl[iK] = new RelativeLayout(this);
            rl[iK].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rl[iK].setLayoutParams(param1);

            //textView kategori
            btKategori[iK] = new Button(this);
            btKategori[iK] = new TextView(this);
            btKategori[iK].setId(id);

            //ibe, edit
            ibe[iK] = new ImageButton(this);
            ibe[iK].setId(id + 1);

            //ibDl, delete
            ibDl[iK] = new ImageButton(this);
            ibDl[iK].setId(id + 2);
            final int kategoriId = iK;

            id = id + 3;

            //1. imgButton delete
            ibDl[iK].setImageResource(R.drawable.ic_delete);

            // A default colour is set first and replaced when "Colour" exists, so a row is always
            // coloured.
            ibDl[iK].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour")) {
                ibDl[iK].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }
            ibDl[iK].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            final RelativeLayout.LayoutParams param3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param3.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            param3.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            // Aligning to the name label's top and bottom makes the delete button exactly as tall
            // as the name.
            param3.addRule(RelativeLayout.ALIGN_TOP, btKategori[iK].getId());
            param3.addRule(RelativeLayout.ALIGN_BOTTOM, btKategori[iK].getId());
            ibDl[iK].setLayoutParams(param3);

            ibDl[iK].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popUpDeleteKategori(kategoriId);
                }
            });

            //2. imgButton edit
            ibe[iK].setImageResource(R.drawable.ic_edit);
            ibe[iK].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour")) {
                ibe[iK].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }
            ibe[iK].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

            final RelativeLayout.LayoutParams param2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param2.addRule(RelativeLayout.ALIGN_TOP, btKategori[iK].getId());
            param2.addRule(RelativeLayout.ALIGN_BOTTOM, btKategori[iK].getId());
            // The edit button sits just left of the delete button, and the name label fills the
            // space to its left.
            param2.addRule(RelativeLayout.LEFT_OF, ibDl[iK].getId());
            param2.setMargins(dpAnySize_to_int(5), 0, 0, 0);
            ibe[iK].setLayoutParams(param2);

            ibe[iK].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    popUpEditKategori(kategoriId);
                }
            });

            //3. isi kategori
            btKategori[iK].setText(sKategori);

            setTextViewSize(btKategori[iK]);
            btKategori[iK].setTextColor(Color.parseColor("#FFFFFF"));
            btKategori[iK].setAllCaps(false);

            btKategori[iK].setBackgroundColor(Color.parseColor("#00574B"));
            if (sharedpreferences.contains("Colour")) {
                btKategori[iK].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
            }

            final int finalI = iK;
            btKategori[iK].setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));

            final RelativeLayout.LayoutParams param = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            param.addRule(RelativeLayout.ALIGN_PARENT_LEFT);

            param.removeRule(RelativeLayout.LEFT_OF);
            param.addRule(RelativeLayout.LEFT_OF, ibe[iK].getId());
            btKategori[iK].setLayoutParams(param);
            btKategori[iK].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // A pick writes the category name, not its index, into the form and closes the
                    // list.
                    tvInputCategory_DT.setText(btKategori[finalI].getText().toString());
                    alertDialog.dismiss();
                }
            });

            rl[iK].addView(btKategori[iK]);
            rl[iK].addView(ibe[iK]);
            rl[iK].addView(ibDl[iK]);
            llList.addView(rl[iK]);
        }

        RelativeLayout rlAddKategori = dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));

        RelativeLayout.LayoutParams param4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        param4.setMargins(dpAnySize_to_int(5), dpAnySize_to_int(5), 0, dpAnySize_to_int(5));

        rlAddKategori.setLayoutParams(param4);

        // Adding a category opens popUpTambahKategori in alertDialog1 above this list.
        rlAddKategori.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                popUpTambahKategori();
            }
        });

        TextView tvAdd = dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAdd);

        alertDialog = builder.create();
        alertDialog.show();
    }
	
	/**
	 * Dialog for a new category, shown in alertDialog1 above the list. An empty name or a
	 * duplicate only shows a toast and keeps the dialog open.
	 */
	private void popUpTambahKategori(){
        LayoutInflater li = LayoutInflater.from(this);
        final View promptsView = li.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(this);

        alertDialogBuilder.setView(promptsView);
        
        RelativeLayout rlParent_puek = (RelativeLayout) promptsView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0, dpAnySize_to_int(20), 0, dpAnySize_to_int(10));
        RelativeLayout.LayoutParams params =
        		new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
        				RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.setMargins(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
        rlParent_puek.setLayoutParams(params);
        
        TextView tv_puek = (TextView)promptsView.findViewById(R.id.tv_puek);
        tv_puek.setText("Kategori Baru :");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0, 0, 0, dpAnySize_to_int(5));
        
        final EditText et_puek = (EditText) promptsView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);
        
        LinearLayout llBt_puek = (LinearLayout)promptsView.findViewById(R.id.llBt_puek);
        llBt_puek.setPadding(0, dpAnySize_to_int(20), 0, 0);
        
        final Button btCancel_puek = (Button)promptsView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams btParams = 
        		new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        btParams.setMargins(0, 0, dpAnySize_to_int(3), 0);
        btCancel_puek.setLayoutParams(btParams);
        
        final Button btOk_puek = (Button)promptsView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        btParams = 
        		new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        btParams.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk_puek.setLayoutParams(btParams);
        
        btCancel_puek.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				alertDialog1.dismiss();
			}
		});
        
        btOk_puek.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				String kat = et_puek.getText().toString();
				if (!kat.isEmpty()) {
					SharedPreferences.Editor editor = sharedpreferences.edit();
					Calendar calendar = Calendar.getInstance();
					// No locale is passed, so the creation date is formatted with the device's
					// default locale.
					String currentDate = new SimpleDateFormat("dd/MM/yyyy").format(calendar.getTime());
					int jlhKategori = sharedpreferences.getInt("Jlh Kategori", 0);
					int ada = 0;
					
					// case-insensitive duplicate check; a match ends the loop
					for (int i = 0; i < jlhKategori; i++) {
						String cekKategori = kat.toLowerCase();
						if (cekKategori.equals(sharedpreferences.getString("Kategori"+i, "")
								.toLowerCase())) {
							i = jlhKategori+1;
							ada = 1;
						}
					}
					
					if(ada==0){
						// The new name goes into the first free index, jlhKategori. Its creation
						// date key uses jlhKategori+1: with 3 categories the name is stored as
						// "Kategori3", the date under "Date Category Created4", and the count
						// becomes 4.
						editor.putString("Kategori"+jlhKategori, kat);
						editor.putString("Date Category Created"+(jlhKategori+1), currentDate);
						editor.putInt("Jlh Kategori", jlhKategori+1);
					}
					
					if (ada==1) {
						Toast.makeText(DetailTask.this, "Kategori sudah ada", Toast.LENGTH_SHORT).show();
					}else{
						// Commit, close both dialog levels and reopen the list, so the new entry
						// appears in sorted order.
						editor.commit();
						alertDialog1.dismiss();
						alertDialog.dismiss();
						popUpKategori(sortByNames(iAscending));
					}
					
				}else{
					Toast.makeText(DetailTask.this, "Isi kategori", 
							Toast.LENGTH_SHORT).show();
				}
			}
		});
        
        if (sharedpreferences.contains("Colour")) {
        	btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        	btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour", "#00574B")));
        }else{
        	btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
        	btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }

    	alertDialog1 = alertDialogBuilder.create();        
    	alertDialog1.show();
}

    /**
     * Builds the weekday dialog from the seven day flags and keeps the flags, checkboxes and radio
     * buttons in step on every click. OK only repaints the form's day labels from the flags.
     */
    private void popUpRepeat() {
        // prepare the alert box
        final AlertDialog.Builder alertbox = new AlertDialog.Builder(this);

        // get the layout inflater
        LayoutInflater inflater = LayoutInflater.from(this);
        final View view = inflater.inflate(R.layout.pop_up_repeat, null);
        // inflate and set the layout for the dialog
        // pass null as the parent view because its going in the dialog layout
        alertbox.setView(view);

        TextView tvCancel_pur = (TextView) view.findViewById(R.id.tvCancel_pur);
        tvCancel_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog.dismiss();
            }
        });

        TextView tvOk_pur = (TextView) view.findViewById(R.id.tvOk_pur);
        tvOk_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All labels are reset first, then each day whose flag is set is painted white, so
                // days that were cleared lose their highlight.
                clearDaysColor();
                if (bMonday) tvMonday_DT.setBackgroundColor(Color.WHITE);
                if (bTuesday) tvTuesday_DT.setBackgroundColor(Color.WHITE);
                if (bWednesday) tvWednesday_DT.setBackgroundColor(Color.WHITE);
                if (bThursday) tvThursday_DT.setBackgroundColor(Color.WHITE);
                if (bFriday) tvFriday_DT.setBackgroundColor(Color.WHITE);
                if (bSaturday) tvSaturday_DT.setBackgroundColor(Color.WHITE);
                if (bSunday) tvSunday_DT.setBackgroundColor(Color.WHITE);

                alertDialog.dismiss();
            }
        });

        final RelativeLayout rlEveryday_pur = (RelativeLayout) view.findViewById(R.id.rlEveryday_pur);
        final RelativeLayout rlWorkdays_pur = (RelativeLayout) view.findViewById(R.id.rlWorkdays_pur);
        final RelativeLayout rlSingle_pur = (RelativeLayout) view.findViewById(R.id.rlSingle_pur);
        final RadioButton rbEveryday_pur = (RadioButton) view.findViewById(R.id.rbEveryday_pur);
        final RadioButton rbWorkdays_pur = (RadioButton) view.findViewById(R.id.rbWorkdays_pur);
        final RadioButton rbSingle_pur = (RadioButton) view.findViewById(R.id.rbSingle_pur);

        RelativeLayout rlMonday_pur = (RelativeLayout) view.findViewById(R.id.rlMonday_pur);
        RelativeLayout rlTuesday_pur = (RelativeLayout) view.findViewById(R.id.rlTuesday_pur);
        RelativeLayout rlWednesday_pur = (RelativeLayout) view.findViewById(R.id.rlWednesday_pur);
        RelativeLayout rlThursday_pur = (RelativeLayout) view.findViewById(R.id.rlThursday_pur);
        RelativeLayout rlFriday_pur = (RelativeLayout) view.findViewById(R.id.rlFriday_pur);
        RelativeLayout rlSaturday_pur = (RelativeLayout) view.findViewById(R.id.rlSaturday_pur);
        RelativeLayout rlSunday_pur = (RelativeLayout) view.findViewById(R.id.rlSunday_pur);

        // Each checkbox is checked when its flag is set. None is unchecked here, so the others
        // keep the layout's initial state.
        final CheckBox cbMonday_pur = (CheckBox) view.findViewById(R.id.cbMonday_pur);
        final CheckBox cbTuesday_pur = (CheckBox) view.findViewById(R.id.cbTuesday_pur);
        final CheckBox cbWednesday_pur = (CheckBox) view.findViewById(R.id.cbWednesday_pur);
        final CheckBox cbThursday_pur = (CheckBox) view.findViewById(R.id.cbThursday_pur);
        final CheckBox cbFriday_pur = (CheckBox) view.findViewById(R.id.cbFriday_pur);
        final CheckBox cbSaturday_pur = (CheckBox) view.findViewById(R.id.cbSaturday_pur);
        final CheckBox cbSunday_pur = (CheckBox) view.findViewById(R.id.cbSunday_pur);

        // set the radio button, check boxes
        if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
            // every day or workdays?
            if (bSaturday && bSunday) {
                // When Monday to Friday are all set, Everyday is chosen if both weekend days are
                // set too, and Workdays otherwise. In any other case no radio button is chosen
                // when the dialog opens.
                rbEveryday_pur.setChecked(true);
            } else {
                rbWorkdays_pur.setChecked(true);
            }
        }

        if (bMonday) cbMonday_pur.setChecked(true);
        if (bTuesday) cbTuesday_pur.setChecked(true);
        if (bWednesday) cbWednesday_pur.setChecked(true);
        if (bThursday) cbThursday_pur.setChecked(true);
        if (bFriday) cbFriday_pur.setChecked(true);
        if (bSaturday) cbSaturday_pur.setChecked(true);
        if (bSunday) cbSunday_pur.setChecked(true);

        // The Everyday row and its radio button run the same code: all seven boxes and flags are
        // set and the other two radios are cleared.
        rlEveryday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(true);
                cbSunday_pur.setChecked(true);
                rbWorkdays_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;

            }
        });
        rbEveryday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbEveryday_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(true);
                cbSunday_pur.setChecked(true);
                rbWorkdays_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = true;
                bSunday = true;

            }
        });

        // Workdays sets Monday to Friday, clears Saturday and Sunday, and clears the other two
        // radios.
        rlWorkdays_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;

            }
        });
        rbWorkdays_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbWorkdays_pur.setChecked(true);
                cbMonday_pur.setChecked(true);
                cbTuesday_pur.setChecked(true);
                cbWednesday_pur.setChecked(true);
                cbThursday_pur.setChecked(true);
                cbFriday_pur.setChecked(true);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbSingle_pur.setChecked(false);
                bMonday = true;
                bTuesday = true;
                bWednesday = true;
                bThursday = true;
                bFriday = true;
                bSaturday = false;
                bSunday = false;

            }
        });

        // Single clears every flag and box and leaves only its own radio checked.
        rlSingle_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_pur.setChecked(true);
                cbMonday_pur.setChecked(false);
                cbTuesday_pur.setChecked(false);
                cbWednesday_pur.setChecked(false);
                cbThursday_pur.setChecked(false);
                cbFriday_pur.setChecked(false);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbWorkdays_pur.setChecked(false);
                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;

            }
        });
        rbSingle_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                rbSingle_pur.setChecked(true);
                cbMonday_pur.setChecked(false);
                cbTuesday_pur.setChecked(false);
                cbWednesday_pur.setChecked(false);
                cbThursday_pur.setChecked(false);
                cbFriday_pur.setChecked(false);
                cbSaturday_pur.setChecked(false);
                cbSunday_pur.setChecked(false);
                rbEveryday_pur.setChecked(false);
                rbWorkdays_pur.setChecked(false);
                bMonday = false;
                bTuesday = false;
                bWednesday = false;
                bThursday = false;
                bFriday = false;
                bSaturday = false;
                bSunday = false;

            }
        });

        // A day row flips its flag and box, then recomputes the radios: Everyday when all seven
        // days are set, Workdays when Monday to Friday are set and neither weekend day is, and no
        // radio otherwise. Example: Monday to Friday plus Saturday leaves both radios cleared.
        rlMonday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bMonday) {
                    cbMonday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bMonday = false;
                    cbMonday_pur.setChecked(false);
                } else {
                    cbMonday_pur.setChecked(true);
                    bMonday = true;
                    cbMonday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // When onClick runs the checkbox has already toggled itself, so the handler sets it again
        // from the flag and the box and the flag then agree.
        cbMonday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bMonday) {
                    cbMonday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bMonday = false;
                    cbMonday_pur.setChecked(false);
                } else {
                    cbMonday_pur.setChecked(true);
                    bMonday = true;
                    cbMonday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        rlTuesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bTuesday = false;
                    cbTuesday_pur.setChecked(false);
                } else {
                    cbTuesday_pur.setChecked(true);
                    bTuesday = true;
                    cbTuesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbTuesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bTuesday) {
                    cbTuesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bTuesday = false;
                    cbTuesday_pur.setChecked(false);
                } else {
                    cbTuesday_pur.setChecked(true);
                    bTuesday = true;
                    cbTuesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        rlWednesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bWednesday = false;
                    cbWednesday_pur.setChecked(false);
                } else {
                    cbWednesday_pur.setChecked(true);
                    bWednesday = true;
                    cbWednesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbWednesday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bWednesday) {
                    cbWednesday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bWednesday = false;
                    cbWednesday_pur.setChecked(false);
                } else {
                    cbWednesday_pur.setChecked(true);
                    bWednesday = true;
                    cbWednesday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        rlThursday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bThursday = false;
                    cbThursday_pur.setChecked(false);
                } else {
                    cbThursday_pur.setChecked(true);
                    bThursday = true;
                    cbThursday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbThursday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bThursday) {
                    cbThursday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bThursday = false;
                    cbThursday_pur.setChecked(false);
                } else {
                    cbThursday_pur.setChecked(true);
                    bThursday = true;
                    cbThursday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        rlFriday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bFriday = false;
                    cbFriday_pur.setChecked(false);
                } else {
                    cbFriday_pur.setChecked(true);
                    bFriday = true;
                    cbFriday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbFriday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bFriday) {
                    cbFriday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                    bFriday = false;
                    cbFriday_pur.setChecked(false);
                } else {
                    cbFriday_pur.setChecked(true);
                    bFriday = true;
                    cbFriday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // For weekend days this branch clears only Everyday; the recompute below sets or clears
        // Workdays from the full set of flags.
        rlSaturday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSaturday) {
                    cbSaturday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSaturday = false;
                    cbSaturday_pur.setChecked(false);
                } else {
                    cbSaturday_pur.setChecked(true);
                    bSaturday = true;
                    cbSaturday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbSaturday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSaturday) {
                    cbSaturday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSaturday = false;
                    cbSaturday_pur.setChecked(false);
                } else {
                    cbSaturday_pur.setChecked(true);
                    bSaturday = true;
                    cbSaturday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        rlSunday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSunday = false;
                    cbSunday_pur.setChecked(false);
                } else {
                    cbSunday_pur.setChecked(true);
                    bSunday = true;
                    cbSunday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        cbSunday_pur.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (bSunday) {
                    cbSunday_pur.setChecked(false);
                    rbEveryday_pur.setChecked(false);
                    bSunday = false;
                    cbSunday_pur.setChecked(false);
                } else {
                    cbSunday_pur.setChecked(true);
                    bSunday = true;
                    cbSunday_pur.setChecked(true);
                }

                //set the radio button, check boxes
                if (bMonday && bTuesday && bWednesday && bThursday && bFriday) {
                    //every day or workdays?
                    if (bSaturday && bSunday) {
                        rbEveryday_pur.setChecked(true);
                        rbWorkdays_pur.setChecked(false);
                        rbSingle_pur.setChecked(false);
                    } else {
                        rbEveryday_pur.setChecked(false);
                        if (!bSaturday && !bSunday) {
                            rbWorkdays_pur.setChecked(true);
                            rbSingle_pur.setChecked(false);
                        } else {
                            rbWorkdays_pur.setChecked(false);
                        }
                    }
                } else {
                    rbEveryday_pur.setChecked(false);
                    rbWorkdays_pur.setChecked(false);
                }
            }
        });

        // create and show the alert dialog
        alertDialog = alertbox.create();

        alertDialog.show();
    }

    /**
     * Gives all seven day labels the same fixed background, used before the chosen days are
     * repainted.
     */
    private void clearDaysColor()
    {
        tvMonday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvTuesday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvWednesday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvThursday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvFriday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSaturday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
        tvSunday_DT.setBackgroundColor(Color.parseColor("#D0D0D0"));
    }

    /**
     * Unit picker built on the category list layout, with the title "Satuan", shown in
     * alertDialog1. Rows follow the order in iArray, and the arrays are indexed by stored unit
     * index. Edit, delete and add open the dialogs that reopen this same list.
     */
    private void popUpUnit(final int[] iArray)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pop_up_kategori, null);
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setView(dialogView);

        final LinearLayout llList = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog1.dismiss();
            }
        });

        TextView tvKategori = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori);
        tvKategori.setText("Satuan");

        // Units have their own count and keys, "Jlh Unit" and "Unit"+index, separate from the
        // categories.
        int iJlhKatgr = sharedpreferences.getInt("Jlh Unit",0);

        int iCharMax = 0;
        for(int i=0; i<iJlhKatgr; i++)
        {
            int iLengthKat = sharedpreferences.getString("Unit"+i,"jam").length();
            if(i==0) {iCharMax = iLengthKat;}
            if(iLengthKat>iCharMax) {iCharMax = iLengthKat;}
        }
        String sReferensi = "88";
        for(int i=0; i<iCharMax; i++)
        {
            sReferensi+="8";
        }


        final RelativeLayout[] rlParent = new RelativeLayout[iJlhKatgr];
        final ImageButton[] ibDelete = new ImageButton[iJlhKatgr];
        final ImageButton[] ibEdit = new ImageButton[iJlhKatgr];
        final TextView[] tvKatgri = new TextView[iJlhKatgr];
        TextView[] tvKosong = new TextView[iJlhKatgr];
        RelativeLayout[] rlKatgr = new RelativeLayout[iJlhKatgr];

        final RelativeLayout.LayoutParams lp_rlParent = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Ids start at 810000 as in popUpKategori, three per row.
        int iUnId = 810000;

        for(int i2=0; i2<iJlhKatgr; i2++)
        {
            // i is the stored unit index shown in this row. It is final, so each listener below
            // keeps its own row's index.
            final int i = iArray[i2];

            final String sKategori = sharedpreferences.getString("Unit"+i,"");

            rlParent[i] = new RelativeLayout(DetailTask.this);

            rlParent[i].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rlParent[i].setLayoutParams(lp_rlParent);


            tvKatgri[i] = new Button(DetailTask.this);

            tvKatgri[i] = new TextView(DetailTask.this);
            tvKatgri[i].setId(iUnId); iUnId++;

            ibEdit[i] = new ImageButton(DetailTask.this);
            ibEdit[i].setId(iUnId); iUnId++;

            ibDelete[i] = new ImageButton(DetailTask.this);
            ibDelete[i].setId(iUnId); iUnId++;

            ibDelete[i].setImageResource(R.drawable.ic_delete);
            ibDelete[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) ibDelete[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibDelete[i].setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);
            RelativeLayout.LayoutParams lp_ibDelete = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibDelete.setMargins(dpAnySize_to_int(5),0,0,0);
            lp_ibDelete.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_ibDelete.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibDelete.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            ibDelete[i].setLayoutParams(lp_ibDelete);

            ibDelete[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popUpDeleteUnit(i);
                }
            });

            ibEdit[i].setImageResource(R.drawable.ic_edit);
            ibEdit[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) ibEdit[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibEdit[i].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams lp_ibEdit = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibEdit.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.LEFT_OF, ibDelete[i].getId());
            lp_ibEdit.setMargins(dpAnySize_to_int(5),0,0,0);
            ibEdit[i].setLayoutParams(lp_ibEdit);

            ibEdit[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpEditUnit(i);
                }
            });



            tvKatgri[i].setText(sKategori);

            setTextViewSize(tvKatgri[i]);
            tvKatgri[i].setTextColor(Color.parseColor("#FFFFFF"));
            tvKatgri[i].setAllCaps(false);
            tvKatgri[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) tvKatgri[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));

            tvKatgri[i].setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));

            RelativeLayout.LayoutParams lp_tvKategori = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_tvKategori.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp_tvKategori.removeRule(RelativeLayout.LEFT_OF);
            lp_tvKategori.addRule(RelativeLayout.LEFT_OF, ibEdit[i].getId());
            tvKatgri[i].setLayoutParams(lp_tvKategori);

            tvKatgri[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // With mode 0, set by the form's unit row, the pick fills tvUnitPicked_DT and
                    // unlocks the amount field so an amount can be typed.
                    if(iUnitPick_Task_AddList_EditList == 0)
                    {
                        tvUnitPicked_DT.setText(tvKatgri[i].getText().toString());
                        etInputUnitTask_DT.setEnabled(true);
                    }
                    else if(iUnitPick_Task_AddList_EditList == 1) {tvUnitList_puali.setText(tvKatgri[i].getText().toString());}
                    else if(iUnitPick_Task_AddList_EditList == 2) {tvUnitList_puali.setText(tvKatgri[i].getText().toString());}
                    alertDialog1.dismiss();
                }
            });

            rlParent[i].addView(tvKatgri[i]);
            rlParent[i].addView(ibEdit[i]);
            rlParent[i].addView(ibDelete[i]);

            llList.addView(rlParent[i]);
        }

        RelativeLayout rlAddKategori = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori.setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));
        RelativeLayout.LayoutParams lp_rlAddKategori = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rlAddKategori.setMargins(dpAnySize_to_int(5),dpAnySize_to_int(5),0,dpAnySize_to_int(5));
        rlAddKategori.setLayoutParams(lp_rlAddKategori);
        rlAddKategori.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {popUpTambahUnit();
            }
        });
        TextView tvAddKategori = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAddKategori);
        tvAddKategori.setText("Tambah");

        alertDialog1 = dialogbuilder.create();
        alertDialog1.show();
    }

    /**
     * Same list as popUpUnit, used from the list-item dialog. Edit, delete and add use the _puali
     * dialogs, so the list reopens through this method.
     */
    private void popUpUnit_puali(final int[] iArray)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pop_up_kategori, null);
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setView(dialogView);

        final LinearLayout llList = (LinearLayout) dialogView.findViewById(R.id.llList_puk);

        ImageButton ibBack = (ImageButton) dialogView.findViewById(R.id.ibBack_puk);
        ibBack.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {alertDialog1.dismiss();}
        });

        TextView tvKategori = (TextView) dialogView.findViewById(R.id.tvKategori_AA);
        setTextViewSize25(tvKategori);
        tvKategori.setText("Satuan");

        int iJlhKatgr = sharedpreferences.getInt("Jlh Unit",0);

        int iCharMax = 0;
        for(int i=0; i<iJlhKatgr; i++)
        {
            int iLengthKat = sharedpreferences.getString("Unit"+i,"jam").length();
            if(i==0) {iCharMax = iLengthKat;}
            if(iLengthKat>iCharMax) {iCharMax = iLengthKat;}
        }
        String sReferensi = "88";
        for(int i=0; i<iCharMax; i++)
        {
            sReferensi+="8";
        }


        final RelativeLayout[] rlParent = new RelativeLayout[iJlhKatgr];
        final ImageButton[] ibDelete = new ImageButton[iJlhKatgr];
        final ImageButton[] ibEdit = new ImageButton[iJlhKatgr];
        final TextView[] tvKatgri = new TextView[iJlhKatgr];
        TextView[] tvKosong = new TextView[iJlhKatgr];
        RelativeLayout[] rlKatgr = new RelativeLayout[iJlhKatgr];

        final RelativeLayout.LayoutParams lp_rlParent = new  RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        int iUnId = 810000;

        for(int i2=0; i2<iJlhKatgr; i2++)
        {
            final int i = iArray[i2];

            final String sKategori = sharedpreferences.getString("Unit"+i,"");

            rlParent[i] = new RelativeLayout(DetailTask.this);

            rlParent[i].setPadding(0, 0, 0, dpAnySize_to_int(5));
            rlParent[i].setLayoutParams(lp_rlParent);


            tvKatgri[i] = new Button(DetailTask.this);

            tvKatgri[i] = new TextView(DetailTask.this);
            tvKatgri[i].setId(iUnId); iUnId++;

            ibEdit[i] = new ImageButton(DetailTask.this);
            ibEdit[i].setId(iUnId); iUnId++;

            ibDelete[i] = new ImageButton(DetailTask.this);
            ibDelete[i].setId(iUnId); iUnId++;

            ibDelete[i].setImageResource(R.drawable.ic_delete);
            ibDelete[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) ibDelete[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibDelete[i].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams lp_ibDelete = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibDelete.setMargins(dpAnySize_to_int(5),0,0,0);
            lp_ibDelete.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            lp_ibDelete.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibDelete.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            ibDelete[i].setLayoutParams(lp_ibDelete);

            ibDelete[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    popUpDeleteUnit_puali(i);
                }
            });

            ibEdit[i].setImageResource(R.drawable.ic_edit);
            ibEdit[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) ibEdit[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ibEdit[i].setPadding(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
            RelativeLayout.LayoutParams lp_ibEdit = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_ibEdit.addRule(RelativeLayout.ALIGN_TOP, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.ALIGN_BOTTOM, tvKatgri[i].getId());
            lp_ibEdit.addRule(RelativeLayout.LEFT_OF, ibDelete[i].getId());
            lp_ibEdit.setMargins(dpAnySize_to_int(5),0,0,0);
            ibEdit[i].setLayoutParams(lp_ibEdit);

            ibEdit[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v) {popUpEditUnit_puali(i);
                }
            });



            tvKatgri[i].setText(sKategori);

            setTextViewSize(tvKatgri[i]);
            tvKatgri[i].setTextColor(Color.parseColor("#FFFFFF"));
            tvKatgri[i].setAllCaps(false);
            tvKatgri[i].setBackgroundColor(Color.parseColor("#00574B"));
            if(sharedpreferences.contains("Colour")) tvKatgri[i].setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));

            tvKatgri[i].setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));

            RelativeLayout.LayoutParams lp_tvKategori = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            lp_tvKategori.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            lp_tvKategori.removeRule(RelativeLayout.LEFT_OF);
            lp_tvKategori.addRule(RelativeLayout.LEFT_OF, ibEdit[i].getId());
            tvKatgri[i].setLayoutParams(lp_tvKategori);

            tvKatgri[i].setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View v)
                {
                    // A pick writes into the open list-item dialog's unit label and unlocks its
                    // amount field.
                    tvUnitPicked_puali.setText(tvKatgri[i].getText().toString());
                    etInputUnitTask_puali.setEnabled(true);
                    alertDialog1.dismiss();
                }
            });

            rlParent[i].addView(tvKatgri[i]);
            rlParent[i].addView(ibEdit[i]);
            rlParent[i].addView(ibDelete[i]);

            llList.addView(rlParent[i]);
        }

        RelativeLayout rlAddKategori = (RelativeLayout) dialogView.findViewById(R.id.rlAddKategori_puk);
        rlAddKategori.setPadding(dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5),dpAnySize_to_int(5));
        RelativeLayout.LayoutParams lp_rlAddKategori = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rlAddKategori.setMargins(dpAnySize_to_int(5),dpAnySize_to_int(5),0,dpAnySize_to_int(5));
        rlAddKategori.setLayoutParams(lp_rlAddKategori);
        rlAddKategori.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v) {popUpTambahUnit_puali();
            }
        });
        TextView tvAddKategori = (TextView) dialogView.findViewById(R.id.tvAdd_puk);
        setTextViewSize(tvAddKategori);
        tvAddKategori.setText("Tambah");

        alertDialog1 = dialogbuilder.create();
        alertDialog1.show();
    }

    /**
     * Rename dialog for unit i, shown in alertDialog2 above the unit list.
     */
    private void popUpEditUnit(final int i)
    {
        LayoutInflater inflater = LayoutInflater.from(this);
        View dialogView = inflater.inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogbuilder = new AlertDialog.Builder(this);
        dialogbuilder.setView(dialogView);

        RelativeLayout rlParent_puek = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent_puek.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams lp_rlParent_puek = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        lp_rlParent_puek.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent_puek.setLayoutParams(lp_rlParent_puek);

        TextView tv_puek = (TextView) dialogView.findViewById(R.id.tv_puek);
        tv_puek.setText(" ");
        setTextViewSize(tv_puek);
        tv_puek.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText) dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout) dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        Button btCancel_puek = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCancel_puek);
        LinearLayout.LayoutParams lp_btCancel_puek = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lp_btCancel_puek.setMargins(0,0,dpAnySize_to_int(3),0);
        btCancel_puek.setLayoutParams(lp_btCancel_puek);

        Button btOk_puek = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(btOk_puek);
        LinearLayout.LayoutParams lp_btOk_puek = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        lp_btOk_puek.setMargins(dpAnySize_to_int(3),0,0,0);
        btOk_puek.setLayoutParams(lp_btOk_puek);

        // The field starts with the current name, so the user edits it rather than retyping it.
        et_puek.setText(sharedpreferences.getString("Unit"+i,""));

        btCancel_puek.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                alertDialog2.dismiss();
            }
        });

        btOk_puek.setOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                String sET = et_puek.getText().toString();
                if(!sET.isEmpty())
                {
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    // The new name is compared in lower case with every stored unit, unit i
                    // included. A match stops the loop and blocks the rename.
                    int iJlhKatgr = sharedpreferences.getInt("Jlh Unit",0);
                    int iSudahAda = 0;
                    for(int i2=0; i2<iJlhKatgr; i2++)
                    {
                        if(sET.toLowerCase().equals(sharedpreferences.getString("Unit"+i2,"").toLowerCase())) // Penting --> .toLowerCase() ok bingit
                        {
                            i2=iJlhKatgr+1;
                            iSudahAda = 1;
                        }
                    }
                    if(iSudahAda == 0)
                    {
                        // The put is only queued. This editor is committed in the last branch
                        // alone, so a duplicate or a "jam"/"menit" name is never written.
                        editor.putString("Unit"+i,sET);
                    }

                    if(iSudahAda==1) {Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();}
                    else
                    {
                        // "jam" and "menit" are refused as unit names in any letter case; the
                        // toast points the user to the time and duration inputs instead.
                        if(sET.toLowerCase().equals("jam") || sET.toLowerCase().equals("menit")) {Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show(); }
                        else
                        {
                            editor.commit();
                            alertDialog2.dismiss();
                            alertDialog1.dismiss();
                            // Both dialog levels close and the list is rebuilt, so the renamed
                            // unit appears in sorted order.
                            popUpUnit(sortByNamesUnit(iAscending));
                        }
                    }
                }
                else {Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();}
            }
        });


        if(sharedpreferences.contains("Colour"))
        {
            btCancel_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            btOk_puek.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }
        else
        {
            btCancel_puek.setBackgroundColor(Color.parseColor("#00574B"));
            btOk_puek.setBackgroundColor(Color.parseColor("#00574B"));
        }


        alertDialog2 = dialogbuilder.create();
        alertDialog2.show();
    }

    /**
     * Renames the unit at final_unitId in place, keeping its index, so no other "Unit" keys
     * move and "Jlh Unit" stays the same. On success the list dialog is rebuilt in the _puali
     * variant.
     */
    private void popUpEditUnit_puali(final int final_unitId) {
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlParent = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent.setLayoutParams(paramsRL);

        TextView title = (TextView)dialogView.findViewById(R.id.tv_puek);
        title.setText(" ");
        setTextViewSize(title);
        title.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText)dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout)dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);


        et_puek.setText(sharedpreferences.getString("Unit"+final_unitId,""));

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String putUnit = et_puek.getText().toString();
                // Same checks as popUpEditUnit: the put queued for final_unitId is committed only
                // when neither the duplicate check nor the "jam"/"menit" check stops it.
                if(!putUnit.isEmpty()){
                    int bada = 0;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
                    for(int i = 0; i<jlhUnit; i++){
                        if(putUnit.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i = jlhUnit+1;
                            bada = 1;
                        }
                    }
                    if(bada==0){
                        editor.putString("Unit" + final_unitId, putUnit);
                    }


                    if(bada==1){
                        Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(putUnit.toLowerCase().equals("jam") || putUnit.toLowerCase().equals("menit")){
                        Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else {
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();

    }  /*POPUP EDIT UNIT*/

    // Unit indices sorted by capitalized name; reversed when ascending != 1
    private int[] sortByNamesUnit(int ascending){
        int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
        int [] potong = new int[jlhUnit];
        int [] potong_desc = new int[jlhUnit];

        String t[] = new String[jlhUnit];
        for(int o = 0; o < jlhUnit; o++) {
            t[o] = sharedpreferences.getString("Unit"+o, "");
            t[o] = capitalize(t[o]);
            potong[o] = o;
        }

        // Same pairwise exchange as sortByNames: names "kg", "Botol", "liter" become "Kg",
        // "Botol", "Liter", and the ascending result is 1, 0, 2.
        for(int o = 0; o < jlhUnit; o++) {
            for(int u = o+1; u < jlhUnit; u++) {
                if (t[o].compareTo(t[u])>0) {
                    String temp = t[o];
                    t[o] = t[u];
                    t[u] = temp;

                    int temp2 = potong[o];
                    potong[o] = potong[u];
                    potong[u] = temp2;
                }
            }
        }

        if(ascending == 1){
            return  potong;
        }else{
            // terakhir counts down from jlhUnit, so potong_desc is potong reversed: 1, 0, 2
            // becomes 2, 0, 1.
            int terakhir = jlhUnit;
            for(int o = 0; o < jlhUnit; o++) {
                terakhir = terakhir-1;
                potong_desc[o] = potong[terakhir];
            }
            return  potong_desc;
        }
    }

    /**
     * Removes unit pos by moving every later unit down one index, then removing the last key and
     * lowering "Jlh Unit". Tasks and list items keep the unit names they already stored.
     */
    private void deleteUnit(int pos){
        // posAsli keeps the starting slot for the write loop while pos advances through the read
        // loop. With 4 units and pos 1, units 2 and 3 and the key "Unit4" are read, then written
        // to slots 1, 2 and 3.
        int posAsli = pos;

        sharedpreferences = DetailTask.this.getSharedPreferences("mypref", MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        int jlhAwal = sharedpreferences.getInt("Jlh Unit",0);
        // The loop copies jlhAwal-pos entries starting at pos+1, so the last read is
        // "Unit"+jlhAwal, one past the end; it comes back as "" and is written to the last slot,
        // and the remove below then clears that slot.
        int jlhBaru = jlhAwal-pos;

        String [] potong = new String[jlhBaru];
        for(int i=0; i < jlhBaru; i++){
            pos++;
            potong[i] = sharedpreferences.getString("Unit"+pos,"");
        }

        for(int i=0; i < jlhBaru; i++){
            editor.putString("Unit"+posAsli,potong[i]);
            posAsli++;
        }

        // jlhAwal now indexes the old last slot, which is removed before the lowered count is
        // stored.
        jlhAwal = jlhAwal-1;
        editor.remove("Unit"+jlhAwal);
        editor.putInt("Jlh Unit", jlhAwal);
        editor.commit();
    }

    /**
     * Confirmation dialog for deleting the unit at final_unitId; "Ya" deletes and then reopens
     * the list through popUpUnit.
     */
    private void popUpDeleteUnit(final int final_unitId){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlAdvancedDelete = (RelativeLayout) dialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        paramsAdvancedDeleteRL.addRule(RelativeLayout.CENTER_VERTICAL);
        rlAdvancedDelete.setLayoutParams(paramsAdvancedDeleteRL);
        rlAdvancedDelete.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));

        TextView title = (TextView)dialogView.findViewById(R.id.tv_ddt);
        // The title names the unit being deleted.
        title.setText("Hapus : "+sharedpreferences.getString("Unit"+final_unitId,""));
        setTextViewSize(title);
        // Gives the title a fixed id so the button row can be placed below it with
        // RelativeLayout.BELOW; the BELOW rule below depends on this id.
        title.setId(3333);

        LinearLayout llAdvancedDelete = (LinearLayout)dialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteLL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteLL.setMargins(0,dpAnySize_to_int(10),0,0);
        paramsAdvancedDeleteLL.addRule(RelativeLayout.BELOW, title.getId());
        llAdvancedDelete.setLayoutParams(paramsAdvancedDeleteLL);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_adt);
        btCnl.setText("Tidak");
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_adt);
        ok.setText("Ya");
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indexes above the deleted unit move down by one, so the list is closed and
                // rebuilt from a new sort.
                deleteUnit(final_unitId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();
    }/*POPUP ALERTDIALOG KONFIRMASI ANDA YAKIN*/

    private void popUpDeleteUnit_puali(final int final_unitId){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_delete, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlAdvancedDelete = (RelativeLayout) dialogView.findViewById(R.id.rl_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        paramsAdvancedDeleteRL.addRule(RelativeLayout.CENTER_VERTICAL);
        rlAdvancedDelete.setLayoutParams(paramsAdvancedDeleteRL);
        rlAdvancedDelete.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));

        TextView title = (TextView)dialogView.findViewById(R.id.tv_ddt);
        // The title names the unit being deleted.
        title.setText("Hapus : "+sharedpreferences.getString("Unit"+final_unitId,""));
        setTextViewSize(title);
        // Fixed id for the title, which the button row's BELOW rule refers to.
        title.setId(3333);

        LinearLayout llAdvancedDelete = (LinearLayout)dialogView.findViewById(R.id.ll_ddt);
        RelativeLayout.LayoutParams paramsAdvancedDeleteLL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsAdvancedDeleteLL.setMargins(0,dpAnySize_to_int(10),0,0);
        paramsAdvancedDeleteLL.addRule(RelativeLayout.BELOW, title.getId());
        llAdvancedDelete.setLayoutParams(paramsAdvancedDeleteLL);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_adt);
        btCnl.setText("Tidak");
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_adt);
        ok.setText("Ya");
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Indices above final_unitId shift down after this call, so the list is
                // re-sorted from preferences before it is shown again.
                deleteUnit(final_unitId);
                alertDialog2.dismiss();
                alertDialog1.dismiss();
                popUpUnit_puali(sortByNamesUnit(iAscending));
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();
    }/*POPUP ALERTDIALOG KONFIRMASI ANDA YAKIN*/

    /**
     * Add-unit dialog in alertDialog2. On success it commits and reopens the list through
     * popUpUnit.
     */
    private void popUpTambahUnit(){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlParent = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent.setLayoutParams(paramsRL);

        TextView title = (TextView)dialogView.findViewById(R.id.tv_puek);
        title.setText(" ");
        setTextViewSize(title);
        title.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText)dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout)dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);
        
        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String putUnit = et_puek.getText().toString();
                if(!putUnit.isEmpty()){
                    int bada = 0;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar calendar = Calendar.getInstance();
                    // No locale is passed, so the creation date uses the device's default locale.
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String formatedDate = sdf.format(calendar.getTime());
                    int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
                    for(int i = 0; i<jlhUnit; i++){
                        if(putUnit.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i = jlhUnit+1;
                            bada = 1;
                        }
                    }
                    // The new unit goes into index jlhUnit, with its date under a 1-based key:
                    // with 2 units, "Unit2", "Date Unit Created3" and a count of 3. These puts are
                    // committed only in the final branch, so a "jam" or "menit" name is dropped.
                    if(bada==0){
                        editor.putString("Unit" + jlhUnit, putUnit);
                        int jlhUnitBaru = jlhUnit+1;
                        editor.putString("Date Unit Created" + jlhUnitBaru, formatedDate);

                        editor.putInt("Jlh Unit", jlhUnit+1);
                    }

                    if(bada==1){
                        Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(putUnit.toLowerCase().equals("jam") || putUnit.toLowerCase().equals("menit")){
                        Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();

    }/*POPUP ALERTDIALOG TAMBAH UNIT*/

    /**
     * Same as popUpTambahUnit, but reopens the list through popUpUnit_puali so the list-item
     * dialog stays the target.
     */
    private void popUpTambahUnit_puali(){
        //Bikin AlertDialog

        final View dialogView = LayoutInflater.from(this).inflate(R.layout.pop_up_edit_kategori, null);
        AlertDialog.Builder dialogBuilder = new AlertDialog.Builder(this);
        dialogBuilder.setView(dialogView);

        RelativeLayout rlParent = (RelativeLayout) dialogView.findViewById(R.id.rlParent_puek);
        rlParent.setPadding(0,dpAnySize_to_int(20),0,dpAnySize_to_int(10));
        RelativeLayout.LayoutParams paramsRL = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        paramsRL.setMargins(dpAnySize_to_int(5),0,dpAnySize_to_int(5),0);
        rlParent.setLayoutParams(paramsRL);

        TextView title = (TextView)dialogView.findViewById(R.id.tv_puek);
        title.setText(" ");
        setTextViewSize(title);
        title.setPadding(0,0,0,dpAnySize_to_int(5));

        final EditText et_puek = (EditText)dialogView.findViewById(R.id.et_puek);
        setTextViewSize(et_puek);

        LinearLayout llBt = (LinearLayout)dialogView.findViewById(R.id.llBt_puek);
        llBt.setPadding(0,dpAnySize_to_int(20),0,0);

        final Button btCnl = (Button) dialogView.findViewById(R.id.btCancel_puek);
        setTextViewSize(btCnl);
        LinearLayout.LayoutParams paramsBtCnl = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsBtCnl.setMargins(0,0,dpAnySize_to_int(3),0);
        btCnl.setLayoutParams(paramsBtCnl);

        final Button ok = (Button) dialogView.findViewById(R.id.btOk_puek);
        setTextViewSize(ok);
        LinearLayout.LayoutParams paramsOk = new LinearLayout.LayoutParams(0, dpAnySize_to_int(40), 1);
        paramsOk.setMargins(dpAnySize_to_int(3),0,0,0);
        ok.setLayoutParams(paramsOk);

        btCnl.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                alertDialog2.dismiss();
            }
        });
        ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String putUnit = et_puek.getText().toString();
                if(!putUnit.isEmpty()){
                    int bada = 0;
                    SharedPreferences.Editor editor = sharedpreferences.edit();
                    Calendar calendar = Calendar.getInstance();
                    SimpleDateFormat sdf = new SimpleDateFormat("dd/MM/yyyy");
                    String formatedDate = sdf.format(calendar.getTime());
                    int jlhUnit = sharedpreferences.getInt("Jlh Unit",0);
                    for(int i = 0; i<jlhUnit; i++){
                        if(putUnit.toLowerCase().equals(sharedpreferences.getString("Unit"+i,"").toLowerCase())){
                            i = jlhUnit+1;
                            bada = 1;
                        }
                    }
                    // Same index and 1-based date key rules as popUpTambahUnit; all three puts are
                    // dropped unless the final branch commits.
                    if(bada==0){
                        editor.putString("Unit" + jlhUnit, putUnit);
                        int jlhUnitBaru = jlhUnit+1;
                        editor.putString("Date Unit Created" + jlhUnitBaru, formatedDate);

                        editor.putInt("Jlh Unit", jlhUnit+1);
                    }

                    if(bada==1){
                        Toast.makeText(DetailTask.this, "Sudah ada", Toast.LENGTH_SHORT).show();
                    }else if(putUnit.toLowerCase().equals("jam") || putUnit.toLowerCase().equals("menit")){
                        Toast.makeText(DetailTask.this, "Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", Toast.LENGTH_LONG).show();
                    }else{
                        editor.commit();
                        alertDialog2.dismiss();
                        alertDialog1.dismiss();
                        popUpUnit_puali(sortByNamesUnit(iAscending));
                    }
                }else{
                    Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                }
            }
        });
        if(sharedpreferences.contains("Colour")) {
            btCnl.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
            ok.setBackgroundColor(Color.parseColor(sharedpreferences.getString("Colour","#00574B")));
        }else{
            btCnl.setBackgroundColor(Color.parseColor("#00574B"));
            ok.setBackgroundColor(Color.parseColor("#00574B"));
        }

        //AlertDialog Show
        alertDialog2 = dialogBuilder.create();
        alertDialog2.show();
        
    }
    /**
     * Redraws llListMain_DT from the temporary keys, one row per item, ordered by start time
     * through sortTime. Rows and checkboxes are enabled only while i_edit is 1. A row click opens
     * popUpEditListItem with the item's stored index.
     */
    private void createList() {
        // sorted by start time
        int[] position = new int[totalItemInList];
        int[] hour = new int[totalItemInList];
        int[] minute = new int[totalItemInList];

        // A missing start defaults to "24:00", giving hour 24, so items without a start time sort
        // after every timed item.
        for (int i = 0; i < totalItemInList; i++) {
            hour[i] = (getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+i, "24:00")))[0];
            minute[i] = (getHourMinute(sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+i, "24:00")))[1];

            position[i] = i;
        }

        int[] sorted_element_index = sortTime(totalItemInList, position, hour, minute);

        LinearLayout ll = findViewById(R.id.llListMain_DT);
        ll.removeAllViews(); // if this is called to edit items in list

        // Ids restart at 59999, the same range as the empty rows from onCreate, which
        // removeAllViews has just cleared.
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
        // One divider slot per gap between rows, plus one after the last row.
        LinearLayout[] ll_divider = new LinearLayout[totalItemInList+1];

        // One editor is shared by all the checkbox listeners, and each click commits it.
        SharedPreferences.Editor editor = sharedpreferences.edit();

        for (int i = 0; i < totalItemInList; i++) {
            final int item_index = sorted_element_index[i];
            final int final_i = i;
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
            // Outside edit mode the row ignores taps, so no edit dialog can open.
            if (i_edit != 1) {
                rl[i].setEnabled(false);
            }
            // The row passes item_index, the stored index, not its position on screen, so the
            // right item is edited after sorting.
            rl[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    popUpEditListItem(item_index);
                }
            });

            tv_start_time[i] = new TextView(this);
            tv_start_time[i].setId(view_id++); // Tambah untuk nilai baru
            // Here a missing mode flag counts as duration, so the time is shown only for items
            // stored in time mode with a start other than "24:00".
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

            // The box starts from the item's stored "Checked" key.
            cb[i].setChecked(sharedpreferences.getBoolean("Temporary List Item Checked" + item_index, false));
            cb[i].setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The new state is written to the temporary key straight away, and saveTask
                    // later copies it into the task.
                    if (cb[final_i].isChecked())
                        editor.putBoolean("Temporary List Item Checked" + item_index, true);
                    else
                        editor.putBoolean("Temporary List Item Checked" + item_index, false);
                    editor.commit(); // Commit the edits!
                }
            });

            tv_main[i] = new TextView(this);
            // A missing name falls back to "item " plus the row position.
            tv_main[i].setText(sharedpreferences.getString("Temporary List Item Nama" + item_index, "item " + i));
            setTextViewSize(tv_main[i]);
            tv_main[i].setTextColor(Color.parseColor("#000000"));
            tvp_main = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            tvp_main.addRule(RelativeLayout.CENTER_VERTICAL);
            tvp_main.addRule(RelativeLayout.RIGHT_OF, tv_start_time[i].getId());
            tvp_main.addRule(RelativeLayout.LEFT_OF, cb[i].getId());
            tv_main[i].setLayoutParams(tvp_main);

            rl[i].addView(tv_start_time[i]);
            rl[i].addView(cb[i]);
            rl[i].addView(tv_main[i]);
            ll.addView(rl[i]);

            // The divider after the last row is 4 px tall; the others are 2 px.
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
     * Popup menu anchored at v. Only the "Tambah baru" title does anything: it opens
     * popUpAddListItem.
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
     * Dialog for a new extra-list item, shown in alertDialog. OK writes the item to temporary
     * index totalItemInList, raises the count and redraws the list. An empty name only shows a
     * toast.
     */
    private void popUpAddListItem() {
        LayoutInflater li = LayoutInflater.from(this);
        View promptsView = li.inflate(R.layout.pop_up_add_list_item, null);

        AlertDialog.Builder alertDialogBuilder = new AlertDialog.Builder(
                this);

        alertDialogBuilder.setView(promptsView);

        // Each new dialog starts in time mode, which matches the panel visibility set up below.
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
                if (tvInputTimeStart_puali.getText().toString().isEmpty())
                    Toast.makeText(DetailTask.this, "Isi jam mulai", Toast.LENGTH_SHORT).show();
                else
                    showTimeDialog2_puali();
            }
        });

        // These fields are rebound to this dialog, so menuJamDurasi_puali and the OK handler read
        // the dialog that is open.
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

        // The time panel gets its full params and the duration panel its zero-size params.
        llInputTime_puali = (LinearLayout) promptsView.findViewById(R.id.llInputTime_puali);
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
        llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);

        TextView tvUnitSpace_puali = (TextView) promptsView.findViewById(R.id.tvUnitSpace_puali);
        setTextViewSize(tvUnitSpace_puali);

        TextView tvUnit_puali = (TextView) promptsView.findViewById(R.id.tvUnit_puali);
        setTextViewSize(tvUnit_puali);

        TextView tvUnit1Option_Space_puali = (TextView) promptsView.findViewById(R.id.tvUnit1Option_Space_puali);
        setTextViewSize(tvUnit1Option_Space_puali);

        etInputUnitTask_puali = (EditText) promptsView.findViewById(R.id.etInputUnitTask_puali);
        setTextViewSize(etInputUnitTask_puali);
        etInputUnitTask_puali.setEnabled(false);
        tvUnitPicked_puali = (TextView) promptsView.findViewById(R.id.tvUnitPicked_puali);
        setTextViewSize(tvUnitPicked_puali);
        tvUnitPicked_puali.setText("   "); // three spaces mean no unit picked

        // The unit list opened here is the _puali variant, which writes back into this dialog.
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
                        String sName = etInputName.getText().toString();

                        if (!sName.isEmpty()) {
                            SharedPreferences.Editor editor = sharedpreferences.edit();
                            // The new item takes the next free index, which is the current count.
                            int newItemIndex = totalItemInList;

                            editor.putString("Temporary List Item Nama" + newItemIndex, sName);
                            editor.putBoolean("Temporary List Item bInputTimeOrDuration" + newItemIndex, bInputTimeOrDuration_puali);
                            editor.putBoolean("Temporary List Item Checked" + newItemIndex, false);

                            editor.putString("Temporary List Item Waktu Mulai Kegiatan" + newItemIndex, tvInputTimeStart_puali.getText().toString());
                            // The start is kept only when it is non-empty and the item is in time
                            // mode; otherwise "24:00" replaces it. Example: duration mode with
                            // "07:00" entered stores "24:00".
                            if (!(!tvInputTimeStart_puali.getText().toString().isEmpty() && bInputTimeOrDuration_puali))
                                editor.putString("Temporary List Item Waktu Mulai Kegiatan" + newItemIndex, "24:00");
                            editor.putString("Temporary List Item Waktu Selesai Kegiatan" + newItemIndex, tvInputTimeEnd_puali.getText().toString());

                            editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + newItemIndex, etInputPeriodHour_puali.getText().toString());
                            editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + newItemIndex, etInputPeriodMinute_puali.getText().toString());

                            // Only a positive number is stored as the amount. Text that does not
                            // parse as a number is stored as "".
                            if (           !etInputUnitTask_puali.getText().toString().isEmpty() &&
                                    isAboveZero(etInputUnitTask_puali.getText().toString())      )
                                editor.putString("Temporary List Item Input Satuan Kegiatan" + newItemIndex, etInputUnitTask_puali.getText().toString());
                            else
                                editor.putString("Temporary List Item Input Satuan Kegiatan" + newItemIndex, "");

                            // An empty or three-space unit label stores "", so only a picked unit
                            // is saved.
                            if (           tvUnitPicked_puali.getText().toString().isEmpty() ||
                                    tvUnitPicked_puali.getText().toString().equals("   ")  )
                                editor.putString("Temporary List Item Nama Satuan Kegiatan" + newItemIndex, "");
                            else
                                editor.putString("Temporary List Item Nama Satuan Kegiatan" + newItemIndex, tvUnitPicked_puali.getText().toString());

                            // The count is raised after the writes, which used the old count as
                            // the index.
                            totalItemInList++; // Tambahkan total list item
                            editor.putInt("Total Temporary List Item", totalItemInList); // Tambahkan total list item

                            editor.commit(); // Commit the edits!
                            // The commit comes first because createList reads the new item from
                            // preferences.
                            createList();
                            alertDialog.dismiss();
                        } else {
                            Toast.makeText(DetailTask.this, "Isi", Toast.LENGTH_SHORT).show();
                        }
                    }
                });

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

    /**
     * Dialog for editing temporary item iJ, filled from its keys. OK writes back under the same
     * index and redraws the list, and the count does not change. The delete icon opens a
     * confirmation in alertDialog1 above this dialog.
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
        // A missing name falls back to "item " plus iJ.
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

        llInputTime_puali = (LinearLayout) mView.findViewById(R.id.llInputTime_puali);
        llInputTime_puali_0_params = new RelativeLayout.LayoutParams(0, 0);
        // The time and duration params are built before the mode is known; the stored mode applies
        // them just below.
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
        // A missing start defaults to "24:00", which is treated as no start time.
        String sWaktuMulaiKegiatan
                = sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan"+iJ, "24:00");
        // The mode comes from the item's stored flag, with time mode as the default, and decides
        // which panel and label are shown.
        if(bInputTimeOrDuration_puali){
            llInputTime_puali.setLayoutParams(llInputTime_puali_params);
            llInputDuration_puali.setLayoutParams(llInputDuration_puali_0_params);
            tvTime_puali.setText("Jam");
            // A start of "24:00" means no start time, so both time fields stay empty.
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
        // The amount is editable only when a stored amount exists, even if a unit name is shown.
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
        // An empty stored unit name is shown as three spaces, which the OK handler treats as no
        // unit.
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


        // The delete icon is placed below the main content, at the right edge.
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
                // Opens the delete confirmation for this item's stored index.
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

                // Same saving rules as popUpAddListItem, but under index iJ, so the item keeps its
                // slot and its ticked state.
                if (!sInputName.isEmpty()) {
                    SharedPreferences.Editor editor = sharedpreferences.edit();

                    /* save parameter pop-up */
                    editor.putString("Temporary List Item Nama"+iJ, sInputName);
                    editor.putBoolean("Temporary List Item bInputTimeOrDuration"+iJ, bInputTimeOrDuration_puali);
                    editor.putString("Temporary List Item Waktu Mulai Kegiatan"+iJ,
                            tvInputTimeStart_puali.getText().toString());
                    // "24:00" replaces the start when the field is empty or the item is in
                    // duration mode.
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
                    // negative value, NaN or text that is not a number is stored as "".
                    if(etInputUnitTask_puali.getText().toString().isEmpty()
                            || !isAboveZero(etInputUnitTask_puali.getText().toString())
                    ){
                        editor.putString("Temporary List Item Input Satuan Kegiatan"+iJ,
                                "");
                    }
                    else {
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + iJ,
                                etInputUnitTask_puali.getText().toString());
                    }
                    // An empty or three-space unit label stores "".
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

                    // The list is redrawn after the commit so the row shows the new values in
                    // sorted order.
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
        // Confirmation for deleting temporary item final_index, shown in alertDialog1 above the
        // edit dialog.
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
        // Fixed id for the title, which the button row's BELOW rule refers to.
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
        LinearLayout.LayoutParams btCancel_adt_p = new LinearLayout.LayoutParams(
                0, dpAnySize_to_int(40), 1);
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
                0, dpAnySize_to_int(40), 1);
        btOk_adt_p.setMargins(dpAnySize_to_int(3), 0, 0, 0);
        btOk_adt.setLayoutParams(btOk_adt_p);
        btOk_adt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The item is deleted, the list redrawn, and then both the confirmation and the
                // edit dialog under it are closed.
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
    /**
     * Removes temporary item index_start. Every later item is read into arrays, written back one
     * index lower, the last index's keys are removed, and totalItemInList and "Total Temporary
     * List Item" are lowered. Example: with 5 items and index_start 1, items 2, 3 and 4 move to 1,
     * 2 and 3, index 4 is removed, and the count becomes 4.
     */
    private void deleteItemList(int index_start){
        sharedpreferences = getSharedPreferences("mypref",
                Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedpreferences.edit();

        // iReload counts the items after index_start. It is 0 when the last item is deleted, and
        // then only the removal runs.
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
            // Every later item is read before anything is written, so no value is overwritten
            // before it has been read.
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
            // Item i + index_start + 1 is written to j = index_start + i, one index lower.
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
        // index_start + iReload equals totalItemInList - 1, the last index, whose keys are now
        // duplicates of the item moved down.
        editor.remove("Temporary List Item bInputTimeOrDuration" + (index_start + iReload));
        editor.remove("Temporary List Item Waktu Mulai Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Waktu Selesai Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Durasi Input Jam Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Durasi Input Menit Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Input Satuan Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Nama Satuan Kegiatan" + (index_start + iReload));
        editor.remove("Temporary List Item Checked" + (index_start + iReload));

        // The field and the stored count are lowered together, so createList and the next added
        // item agree on the size.
        totalItemInList--;
        editor.putInt("Total Temporary List Item", totalItemInList);

        editor.commit();
    }

    /**
     * Returns a new random UUID string on each call.
     */
    private String generateKey(){
        return UUID.randomUUID().toString();
    }

    /** True when the amount text is a number greater than zero; text that is not a number, such as ".", is not. */
    private boolean isAboveZero(String sAmount) {
        try {
            // Double.parseDouble accepts forms such as "2", "0.5" or "1e3". "0.5" passes, while
            // "0" and "-1" fail the comparison.
            return Double.parseDouble(sAmount) > 0;
        } catch (NumberFormatException e) {
            return false;
        }
    }

    /**
     * Returns {hour, minute} from an "HH:mm" string: "24:00" gives {24, 0}, which places entries
     * without a start time after 23:59 when sorted. The string needs at least 5 characters, with
     * digits at positions 0, 1, 3 and 4.
     */
    private int [] getHourMinute(String sTime){
        int[] arr_time = new int[2];
        char[] digits = new char[2];

        digits[0] = sTime.charAt(0);
        digits[1] = sTime.charAt(1);
        arr_time[0] = Integer.valueOf(String.valueOf(digits));
        digits[0] = sTime.charAt(3);
        digits[1] = sTime.charAt(4);
        arr_time[1] = Integer.valueOf(String.valueOf(digits));

        return arr_time;
    }

    /**
     * Builds x[i] = arr[array_sort[i]], so arr is read in the order array_sort gives: arr 9, 8, 9
     * with order 1, 0, 2 gives 8, 9, 9. array_sort must be at least as long as arr and hold valid
     * indexes of arr.
     */
    private static int[] copy(int[] arr, int[] array_sort) {
        int[] x = new int[arr.length];
        for(int i = 0; i<arr.length;i++){
            x[i] = arr[array_sort[i]];
        }
        return x;
    }
    /**
     * Menu from menu_jam_durasi plus two added titles: a switch to the other mode and "Hapus".
     * "Hapus" clears all four time and duration fields, and any other title flips
     * bInputTimeOrDuration and swaps the visible panel and label.
     */
    private void menuJamDurasi(View v){
        PopupMenu mPopupMenu = new PopupMenu(DetailTask.this, v);
        mPopupMenu.inflate(R.menu.menu_jam_durasi);
        /* add the option to switch between time and duration input */
        if(bInputTimeOrDuration){
            // The added title names the mode that is not active, so it always offers the switch.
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

    /**
     * Same as menuJamDurasi for the list-item dialog, except that only the exact "Masukkan durasi
     * kegiatan" title selects duration. Any other title apart from "Hapus" selects time mode.
     */
    private void menuJamDurasi_puali(View v) {
        PopupMenu popupMenu = new PopupMenu(DetailTask.this, v);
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
     * Shows the upgrade dialog in alertDialog, with a close button and a feature list.
     */
    private void getProVersionDialog() { // pro
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_get_pro, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);


        ImageButton ibX_p0 = (ImageButton) view.findViewById(R.id.ibClose);
        ibX_p0.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(8), dpAnySize_to_int(5), dpAnySize_to_int(5));
        ibX_p0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        ImageView ivp0 = (ImageView) view.findViewById(R.id.iv);
        ivp0.setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

        TextView tvp0 = (TextView) view.findViewById(R.id.tvDialog);
        setTextViewSize17(tvp0);
        tvp0.setText("Beli versi Pro untuk mendapatkan semua fitur dan mendukung developer." +
                "\nFitur Pro :" +
                "\n1) Tambah buku sebanyak yang kamu mau" +
                "\n2) Load manual back up data dari Google Drive" +
                "\n3) Keamanan kata sandi" +
                "\n4) Tanpa iklan");

        Button btp0 = (Button) view.findViewById(R.id.btDialog);
        setTextViewSize(btp0);
        btp0.setText("GET PRO");
        btp0.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));
        btp0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // Opens the store page through a market URI and, when no app handles it,
                    // through the web store page.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sands9.catatankeuanganku_pro")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sands9.catatankeuanganku_pro")));
                }

            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Sets the banner image and the "do not show" value, so a tap on the banner opens
     * popUpBannerInfo.
     */
    private void bannerAdSource() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String sDate = dateFormat.format(calendar.getTime());
        bannerAdSale = "do not show";
        gifIB_DTA.setImageResource(R.drawable.banner_catatan_keuangan);
    }

    /**
     * Chooses the dialog from bannerAdSale. The catch branch makes the same choice again.
     */
    private void bannerAdClick() {
        Calendar calendar = Calendar.getInstance();
        SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy");
        String sDate = dateFormat.format(calendar.getTime());

        try {
            if (bannerAdSale.equals("show")) {
                getProVersionDialog();
            } else {
                popUpBannerInfo();
            }
        } catch (ActivityNotFoundException anfe) {
            if (bannerAdSale.equals("show")) {
                getProVersionDialog();
            } else {
                popUpBannerInfo();
            }
        }
    }

    /**
     * Info dialog in alertDialog with a button that opens a store page, using the market URI first
     * and the web page when no app handles it.
     */
    private void popUpBannerInfo() {
        View view = LayoutInflater.from(this).inflate(R.layout.pop_up_banner_info, null);
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(view);


        ImageButton ibX = (ImageButton) view.findViewById(R.id.ibClose_pubi);
        ibX.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(8), dpAnySize_to_int(5), dpAnySize_to_int(5));
        ibX.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                alertDialog.dismiss();
            }
        });


        ImageView ivp0 = (ImageView) view.findViewById(R.id.iv_pubi);
        ivp0.setImageResource(R.drawable.catatan_keuangan_info);
        ivp0.setPadding(dpAnySize_to_int(5), 0, dpAnySize_to_int(5), 0);

        Button btp0 = (Button) view.findViewById(R.id.btDialog_pubi);
        setTextViewSize(btp0);
        btp0.setText("GET APP");
        btp0.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));
        btp0.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=sands9.catatankeuaganku")));
                } catch (ActivityNotFoundException anfe) {
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=sands9.catatankeuaganku")));
                }

            }
        });


        alertDialog = builder.create();
        alertDialog.show();
    }

    /**
     * Hides the soft keyboard using the focused view's window token. When nothing has focus, a new
     * View is used so the call still gets a view.
     */
    public void hideKeyboard() {
        // Check if no view has focus:
        InputMethodManager inputManager = (InputMethodManager)
                getSystemService(Context.INPUT_METHOD_SERVICE);
        View v = this.getCurrentFocus();
        if (v == null)
            v = new View(this);
        inputManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
    }

    /**
     * Converts dp to pixels with the display density and rounds; at density 2.0, 7 dp gives 14 px.
     */
    private int dp_to_int(int i) {
        return Math.round(TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                i,
                this.getResources().getDisplayMetrics()
        ));
    }


    private int dpAnySize_to_int(int i) { // scale dp relative to a 720 px wide screen

        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        int width = metrics.widthPixels;
        // Integer division: i = 5 gives 720/5 = 144, and a 1080 px wide screen then gives 1080/144
        // = 7 dp. i = 7 gives 720/7 = 102 and 1080/102 = 10. i must be between 1 and 720, because
        // otherwise the divisor is 0 and the division throws ArithmeticException.
        int dpAnyDevice = width / (720 / i);

        return dp_to_int(dpAnyDevice);
    }

    /**
     * The size in sp is the screen width in pixels divided by a step chosen by "Ukuran Teks": 48,
     * 42, 36, 30 or 24 from smallest to largest. "Normal" and any unknown value use 36. The
     * division is integer, so a 1080 px screen gives 30 sp at "Normal" and 25 sp at "Kecil".
     */
    private void setTextViewSize(TextView textViewSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 48);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 42);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 30);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 24);
        } else { // Normal
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 36);
        }
    }

    /**
     * Same scheme with divisors 54, 48, 42, 36 and 30. "Normal" on a 1080 px screen gives 1080/42
     * = 25 sp after integer division.
     */
    private void setTextViewSize17(TextView textViewSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 54);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 48);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 36);
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 30);
        } else { // Normal
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 42);
        }
    }

    /**
     * Float divisors around 28.8, so nothing is truncated: "Normal" on a 1080 px screen gives 37.5
     * sp, and "Sangat Kecil" gives 1080/40.8, about 26.5 sp.
     */
    private void setTextViewSize25(TextView textViewSize) {
        DisplayMetrics metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);
        int width = metrics.widthPixels;

        if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (28.8f + 12));
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Kecil")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (28.8f + 6));
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (28.8f - 6));
        } else if (sharedpreferences.getString("Ukuran Teks", "Normal").equals("Sangat Besar")) {
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / (28.8f - 12));
        } else { // Normal
            textViewSize.setTextSize(TypedValue.COMPLEX_UNIT_SP, width / 28.8f);
        }
    }

    /**
     * English weekday names, used as the suffix of the repeat flag keys read in createTasksList. A
     * value outside Calendar.SUNDAY to Calendar.SATURDAY gives "".
     */
    private String getDay(int dayNumber) {
        String day = "";
        switch (dayNumber) {
            case Calendar.SUNDAY:
                day = "Sunday";
                break;
            case Calendar.MONDAY:
                day = "Monday";
                break;
            case Calendar.TUESDAY:
                day = "Tuesday";
                break;
            case Calendar.WEDNESDAY:
                day = "Wednesday";
                break;
            case Calendar.THURSDAY:
                day = "Thursday";
                break;
            case Calendar.FRIDAY:
                day = "Friday";
                break;
            case Calendar.SATURDAY:
                day = "Saturday";
                break;
        }
        return day;
    }


    /**
     * Indonesian weekday names, stored as "Hari Kegiatan" and shown in the copy dialog's date
     * label. A value outside the Calendar weekday constants gives "".
     */
    private String getDayIndonesia(int dayNumber) {
        String day = "";
        switch (dayNumber) {
            case Calendar.SUNDAY:
                day = "Minggu";
                break;
            case Calendar.MONDAY:
                day = "Senin";
                break;
            case Calendar.TUESDAY:
                day = "Selasa";
                break;
            case Calendar.WEDNESDAY:
                day = "Rabu";
                break;
            case Calendar.THURSDAY:
                day = "Kamis";
                break;
            case Calendar.FRIDAY:
                day = "Jumat";
                break;
            case Calendar.SATURDAY:
                day = "Sabtu";
                break;
        }
        return day;
    }


    /**
     * Takes months numbered 1 to 12, so callers add 1 to Calendar.MONTH. Any other value gives "".
     */
    private String getMonthName(int month) {
        String sBulan = "";
        switch (month) {
            case 1:
                sBulan = "Januari";
                break;
            case 2:
                sBulan = "Februari";
                break;
            case 3:
                sBulan = "Maret";
                break;
            case 4:
                sBulan = "April";
                break;
            case 5:
                sBulan = "Mei";
                break;
            case 6:
                sBulan = "Juni";
                break;
            case 7:
                sBulan = "Juli";
                break;
            case 8:
                sBulan = "Agustus";
                break;
            case 9:
                sBulan = "September";
                break;
            case 10:
                sBulan = "Oktober";
                break;
            case 11:
                sBulan = "November";
                break;
            case 12:
                sBulan = "Desember";
                break;
        }
        return sBulan;
    }

    /**
     * Takes both hours first, then both minutes. Returns true only when time 1 is strictly later,
     * so (10, 9, 0, 59) is true and equal times are false.
     */
    private boolean isTime_1_After_Time_2(int time1Hour, int time2Hour, int time1Minute, int time2Minute) {
        if (time1Hour > time2Hour) {
            //  time2 < time1
            return true;
        } else if (time1Hour == time2Hour && time1Minute > time2Minute) {
            //  time2 < time1
            return true;
        }
        //  time2 >= time1
        return false;
    }
}
