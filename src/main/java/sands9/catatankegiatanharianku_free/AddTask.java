package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Calendar;
import java.util.LinkedList;
import java.util.List;

public class AddTask extends Activity {

    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";

    EditText etInputName_AT;
    TextView tvInputTanggal, tvInputTimeStart_AT, tvInputTimeEnd_AT, tvInputCategory_AT, etKeterangan_AT, tvTime_AT, tvUnitPicked_AT;
    TextView tvMonday_AT, tvTuesday_AT, tvWednesday_AT, tvThursday_AT, tvFriday_AT, tvSaturday_AT, tvSunday_AT;
    EditText etInputUnitTask_AT;

    int book_id, dayOfWeek;
    Calendar myCalendar, myCalendar1;
    boolean bMonday = false, bTuesday = false, bWednesday = false, bThursday = false, bFriday = false, bSaturday = false, bSunday = false, bInputTimeOrDuration = true, bSave = false, bInputTimeOrDuration_puali = true;
    boolean bUnit_TaskOrList = true;
    int iAscending = 1, iUnitPick_Task_AddList_EditList =0;
    Switch swList_AT;
    EditText etInputPeriodHour_AT, etInputPeriodMinute_AT;
    RelativeLayout rlList2_AT;
    RelativeLayout.LayoutParams rlList2_AT_params, rlList2_AT_0_params;
    AlertDialog alertDialog, alertDialog1, alertDialog2;

    TextView tvInputTimeStart_puali, tvInputTimeEnd_puali;
    TextView tvTime_puali, tvUnitPicked_puali;
    TextView etInputPeriodHour_puali, etInputPeriodMinute_puali;
    EditText etInputUnitTask_puali;
    LinearLayout llInputDuration_AT, llInputTime_AT,  llInputDuration_puali, llInputTime_puali, llMain_puct;
    RelativeLayout.LayoutParams llInputDuration_AT_0_params, llInputDuration_AT_params, llInputTime_AT_0_params, llInputTime_AT_params, llInputDuration_puali_params, llInputDuration_puali_0_params, llInputTime_puali_params, llInputTime_puali_0_params;
    int totalItemInList = 0,   month1, year1, date1, jlhCopyTaskList;
    TextView tvInputTanggal_puct, tvInputUnit1_AT, tvOk_puct, tvUnitList_puali;
    int[] indexCopyTask;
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
    List<Integer> iTasksIndexesInSpecificDate = new LinkedList<Integer>();

    // listener tanggal untuk myCalendar1
    private DatePickerDialog.OnDateSetListener datePicker = new DatePickerDialog.OnDateSetListener() {
        @Override
        public void onDateSet(DatePicker view, int year, int monthOfYear, int dayOfMonth) {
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
            this.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
        }

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);

        // Reset on every creation so that leaving without a save always returns the caller's
        // original date.
        bSave = false;

        // buat set tanggal
        myCalendar = Calendar.getInstance();
        // kalender kedua, dipakai datePicker
        myCalendar1 = Calendar.getInstance();

        // 0 is used when no "book_id" has been stored yet.
        book_id = sharedpreferences.getInt("book_id", 0);

        // hapus tempory list kalau ada...
        int iTotalTempListItems = sharedpreferences.getInt("Total Temporary List Item", 0);
        if (iTotalTempListItems > 0) {
            SharedPreferences.Editor editTempListItems = sharedpreferences.edit();
            for (int i = 0; i < iTotalTempListItems; i++) {
                editTempListItems.remove("Temporary List Item" + i);
            }
            editTempListItems.putInt("Total Temporary List Item", 0);
            // commit() writes synchronously, so the cleared list is on disk before any list popup
            // on this screen can read it back.
            editTempListItems.commit();
        }


        // Back button
        ImageButton ibBack_AT = (ImageButton) findViewById(R.id.ibBack_AT);
        // Padding is converted from dp so the icon inset stays the same size on different screen
        // densities.
        ibBack_AT.setPadding(dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5), dpAnySize_to_int(5));
        ibBack_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                addToMain();
            }
        });


        // Save button
        ImageButton ibSave_AT = (ImageButton) findViewById(R.id.ibSave_AT);
        ibSave_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveTask();

            }
        });



        // drop down nama task
        ImageView ivdropDownName_AT = (ImageView) findViewById(R.id.ivdropDownName_AT);
        ivdropDownName_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // buka drop down list
                popUpCopyTask();

            }
        });


        //nama task
        TextView tvNameSpace_AT = (TextView) findViewById(R.id.tvNameSpace_AT);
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

                menuJamDurasi(v);
            }
        });


        //default tampilin edit text jam
        llInputTime_AT = (LinearLayout) findViewById(R.id.llInputTime_AT);
        // Zero-size params hide a block while it stays in the layout. Time and duration are
        // switched by exchanging these param pairs rather than by changing visibility.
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
        llInputDuration_AT.setLayoutParams(llInputDuration_AT_0_params);


        //set menu start
        tvInputTimeStart_AT = (TextView) findViewById(R.id.tvInputTimeStart_AT);
        setTextViewSize(tvInputTimeStart_AT);
        tvInputTimeStart_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
                // An end time can only be chosen after a start time, and an empty start text
                // blocks the end dialog.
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
                // Categories are sorted by name in the direction given by iAscending (1 at start)
                // each time the popup opens.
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
        // The unit amount box stays disabled until a unit is picked; cancelling disables and
        // clears it again.
        etInputUnitTask_AT.setEnabled(false);
        tvUnitPicked_AT = (TextView) findViewById(R.id.tvUnitPicked_AT);
        setTextViewSize(tvUnitPicked_AT);
        // Three spaces act as the "no unit" text rather than an empty string, which keeps the
        // view's height.
        tvUnitPicked_AT.setText("   ");
        RelativeLayout rlUnit_AT = (RelativeLayout) findViewById(R.id.rlUnit_AT);
        RelativeLayout rlInputUnit2_AT = (RelativeLayout) findViewById(R.id.rlInputUnit2_AT);
        rlInputUnit2_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 0 tells the unit popup that its choice is for the task itself, not for a list
                // item being added or edited.
                iUnitPick_Task_AddList_EditList = 0;
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });
        ImageView ivCancelUnit_AT  =(ImageView) findViewById(R.id.ivCancelUnit_AT);
        ivCancelUnit_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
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
        rlList2_AT.setPadding(dpAnySize_to_int(20), dpAnySize_to_int(10), dpAnySize_to_int(5), 0);
        rlList2_AT_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        rlList2_AT_params.addRule(RelativeLayout.BELOW, llList_AT.getId());
        // Width matches the parent but height is 0, so the list panel is collapsed until the
        // switch is turned on. It keeps the BELOW rule so that expanding it does not move it.
        rlList2_AT_0_params = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, 0);
        rlList2_AT_0_params.addRule(RelativeLayout.BELOW, llList_AT.getId());
        rlList2_AT.setLayoutParams(rlList2_AT_0_params);


        // swicth buat on off add list
        swList_AT = (Switch) findViewById(R.id.swList_AT);
        swList_AT.setChecked(false);

        // The switch only swaps the list panel between full and zero height; the items already
        // added stay in place while it is collapsed.
        swList_AT.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(swList_AT.isChecked()) {
                    rlList2_AT.setLayoutParams(rlList2_AT_params);
                }else{
                    rlList2_AT.setLayoutParams(rlList2_AT_0_params);
                }

            }
        });

        LinearLayout llListMain_AT = (LinearLayout) findViewById(R.id.llListMain_AT);

        // Fixed starting id for the generated label views. The RelativeLayout rule LEFT_OF below
        // needs each label to have an id before its picked text is laid out beside it; the ids
        // 59999 and 60000 are used for the two rows.
        int id = 59999;
        TextView tvTotalList_Label[] = new TextView[2];
        TextView tvTotalList_Picked[] = new TextView[2];
        RelativeLayout rlTotalList[] = new RelativeLayout[2];
        // Builds exactly two rows, each holding a label pinned to the right and a picked-value
        // text filling the space to its left. A 2 px black separator comes before the second row,
        // a 2 px one follows the first row, and a 4 px one closes the block.
        for(int i = 0; i < 2; i++){

            if(i>0) {
                LinearLayout llListSeperator = new LinearLayout(this);
                llListSeperator.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2));
                llListSeperator.setBackgroundColor(Color.BLACK);
                llListMain_AT.addView(llListSeperator);
            }

            rlTotalList[i] = new RelativeLayout(AddTask.this);
            LinearLayout.LayoutParams rlTotalListParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rlTotalList[i].setLayoutParams(rlTotalListParams);
            // This padding is given in raw pixels, not dp.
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


        // The stored "Colour" string is parsed with Color.parseColor, which throws
        // IllegalArgumentException for text it cannot read; the default "#00574B" is used when no
        // colour has been stored.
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

            // Window.setStatusBarColor exists only from API 21, and
            // FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS must be set for the colour to show.
            if (Build.VERSION.SDK_INT >= 21) {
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

            if (Build.VERSION.SDK_INT >= 21) {
                Window window = this.getWindow();
                window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
                window.setStatusBarColor(Color.parseColor("#00574B"));

            }
        }

    }



    /**
     * The system back key goes through the same path as the header back button, so MainActivity is
     * always restarted with the date and password extras.
     */
    @Override
    public void onBackPressed() {
        addToMain();
    }

    /**
     * Returns to MainActivity by starting it with a new Intent, carrying the date and password
     * state it needs to restore its view. Both the back button and the system back key come
     * through here.
     */
    private void addToMain(){
        //bSave = true kalau datanya di save, bSave == false kalau balik tanpa save

        Intent intent = new Intent(AddTask.this, MainActivity.class);

        //kirim date agar masuk di tanggal user sebelumnya
        if(bSave) {
            intent.putExtra("date", tvInputTanggal.getText().toString());
        }else{
            intent.putExtra("date", getIntent().getStringExtra("date"));
        }

        // kirim status password ke MainActivity
        if(sharedpreferences.getInt("Password enable", 0) == 1){
            intent.putExtra("Pass", getIntent().getIntExtra("Pass", 1));
        }

        startActivity(intent);
    }

}
