package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

import pl.droidsonroids.gif.GifImageButton;

// Activity for viewing and editing a task's details.
public class DetailTask extends Activity {

    EditText etInputName_DT, etInputPeriodHour_DT, etInputPeriodMinute_DT, etKeterangan_DT, etInputUnitTask_DT, etInputUnitTask_puali;
	RelativeLayout rlList2_DT, rlInputUnit2_DT;
	LinearLayout llInputTime_DT, llInputRepeat_DT, llInputDuration_DT, llInputTime_puali, llInputDuration_puali, llMain_puct;
	ImageButton ibEdit_DT;
	ImageView ivdropDownName_DT, ivdropDownCategory_DT, ivMoreTimeOption_DT, ivCancelUnit_DT;
	TextView tvUnitPicked_DT, tvInputTimeStart_DT, tvInputTimeEnd_DT, tvInputCategory_DT, tvInputTanggal, tvTime_DT, tvMonday_DT, tvTuesday_DT, tvWednesday_DT, tvThursday_DT, tvFriday_DT, tvSaturday_DT, tvSunday_DT, tvInputUnit1_DT,
			tvTime_puali, tvInputTimeStart_puali, tvInputTimeEnd_puali, tvInputTanggal_puct, tvUnitList_puali, tvUnitPicked_puali, tvOk_puct, etInputPeriodHour_puali, etInputPeriodMinute_puali;
	boolean bMonday=false, bTuesday=false, bWednesday=false, bThursday=false, bFriday=false, bSaturday=false, bSunday=false, repeatedTask=false, bInputTimeOrDuration = true, bInputTimeOrDuration_puali = true;
	Calendar myCalendar, myCalendar1;
	SharedPreferences sharedpreferences;
	public static final String mypreference = "mypref";
	int year1, month1, date1, book_id, totalItemInList = 0,  i_edit=0, taskIndex = 0, iUnitPick_Task_AddList_EditList = 0, iTaskID = 0, dayOfWeek;
    Switch swList_DT;
    int[] indexCopyTask;
    Boolean bSave = false;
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
	List<Integer> iTasksIndexesInSpecificDate = new LinkedList<Integer>();
	int jlhCopyTaskList; int iAscending = 1;
	RelativeLayout.LayoutParams rlList2_DT_0_params, llInputDuration_DT_params, rlList2_DT_params, llInputTime_DT_0_params, llInputDuration_DT_0_params, llInputTime_DT_params, llInputTime_AT_0_params, llInputTime_AT_params, llInputDuration_AT_0_params, llInputDuration_AT_params,
		llInputDuration_puali_params, llInputTime_puali_params, llInputDuration_puali_0_params, llInputTime_puali_0_params;
	GifImageButton gifIB_DTA;
	AlertDialog alertDialog, alertDialog1, alertDialog2;
	String bannerAdSale = "";

	// Stores the picked date in myCalendar1 and refreshes its label.
	private DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// myCalendar1 must be assigned before a dialog using this listener is shown, or this
			// line throws a NullPointerException.
			myCalendar1.set(Calendar.YEAR, year);
			// DatePicker reports monthOfYear zero-based, the same as Calendar.MONTH, so it is
			// stored unchanged. Adding 1 would shift the date by a month.
			myCalendar1.set(Calendar.MONTH, monthOfYear);
			myCalendar1.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			// The label is refreshed only after year, month and day are all set, so it never shows
			// a half-updated date.
			updateLabel1();
		}
	};
	// Stores the picked date in myCalendar and refreshes its label.
	private DatePickerDialog.OnDateSetListener date = new DatePickerDialog.OnDateSetListener() {
		@Override
		public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
			// myCalendar must be non-null before a dialog bound to this listener fires. It is a
			// different Calendar from the one datePicker writes, so the two pickers never
			// overwrite each other's date.
			myCalendar.set(Calendar.YEAR, year);
			// As above, monthOfYear is already zero-based, which matches Calendar.MONTH.
			myCalendar.set(Calendar.MONTH, monthOfYear);
			myCalendar.set(Calendar.DAY_OF_MONTH, dayOfMonth);
			updateLabel();
		}
	};

}
