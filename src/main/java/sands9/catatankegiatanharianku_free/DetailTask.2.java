package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.DatePickerDialog;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import android.widget.Toast;
import java.util.Calendar;

import pl.droidsonroids.gif.GifImageButton;

import static android.view.ViewGroup.LayoutParams.MATCH_PARENT;
import static android.view.ViewGroup.LayoutParams.WRAP_CONTENT;

public class DetailTask extends Activity {
    EditText etInputName_DT, etKeterangan_DT, etInputPeriodHour_DT, etInputPeriodMinute_DT, etInputUnitTask_DT;
    ImageView ivMoreTimeOption_DT, ivdropDownName_DT, ivdropDownCategory_DT, ivCancelUnit_DT;
    ImageButton ibEdit_DT;
    TextView tvTime_DT, tvInputTimeStart_DT, tvInputTimeEnd_DT, tvInputCategory_DT, tvUnitPicked_DT, tvInputTanggal, tvMonday_DT, tvTuesday_DT, tvWednesday_DT, tvThursday_DT, tvFriday_DT, tvSaturday_DT, tvSunday_DT;
    LinearLayout llInputTime_DT, llInputDuration_DT, llInputRepeat_DT;
    RelativeLayout rlList2_DT, rlInputUnit2_DT;
    RelativeLayout.LayoutParams llInputTime_DT_params, llInputTime_DT_0_params, llInputDuration_DT_params, llInputDuration_DT_0_params, rlList2_DT_params, rlList2_DT_0_params;
    Switch swList_DT;

    boolean repeatedTask = false;
    Calendar myCalendar, myCalendar1;

    boolean bInputTimeOrDuration = true;

    int iAscending = 1, totalItemInList = 0, i_edit = 0, taskIndex = 0, iUnitPick_Task_AddList_EditList = 0;

    SharedPreferences sharedpreferences;

    int book_id;
    GifImageButton gifIB_DTA;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_detail_task);


        gifIB_DTA = (GifImageButton) findViewById(R.id.gifIB_DTA);
        bannerAdSource();


        gifIB_DTA.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                bannerAdClick();
            }
        });

        // Hiding the soft keyboard at start keeps it from opening for the first EditText while the
        // form is read-only.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN); /* buat disable autofocus */
        }
        sharedpreferences = getSharedPreferences("mypref", Context.MODE_PRIVATE);
        myCalendar = Calendar.getInstance(); /* Date dari calendar */
        myCalendar1 = Calendar.getInstance(); /* Date dari calendar */

        book_id = sharedpreferences.getInt("book_id", 0);

        // Temporary list keys are global, not prefixed by book_id, so whatever an earlier screen
        // left behind is cleared here. Without this, stale items at higher indexes would survive
        // when fewer items are loaded below.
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
            // The count is reset together with the removals in one commit, so the stored total
            // never points at removed keys.
            editor.putInt("Total Temporary List Item", 0);
            editor.commit();
        }

        ImageButton ibBack = (ImageButton) findViewById(R.id.ibBack_DT);
        int dp5 = dpAnySize_to_int(5);
        ibBack.setPadding(dp5, dp5, dp5, dp5);
        ibBack.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // While editing (i_edit == 1), back asks before discarding changes. Otherwise the
                // target screen is chosen from intent extras. "from main" is an int that must
                // equal 1, while the other two are booleans. If none is set, back does nothing.
                if (i_edit == 1) {
                    popUpBackWithoutSaving();
                }
                else {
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
        ibEdit_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                editSaveTransaction();
            }
        });

        ImageButton ibDelete = (ImageButton) findViewById(R.id.ibDelete_DT);
        ibDelete.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpDeleteTask(taskIndex);
            }
        });

        ivdropDownName_DT = (ImageView) findViewById(R.id.ivdropDownName_DT);
        ivdropDownName_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpCopyTask();
            }
        });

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

        tvInputTanggal.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(final View v) {
                // The date picker opens at myCalendar, which is the current date here. It does not
                // start at the task's stored date text.
                new DatePickerDialog(DetailTask.this,
                        date,
                        myCalendar.get(Calendar.YEAR),
                        myCalendar.get(Calendar.MONTH),
                        myCalendar.get(Calendar.DAY_OF_MONTH)).show();
            }
        });

        tvTime_DT = (TextView) findViewById(R.id.tvTime_DT);
        setTextViewSize(tvTime_DT);

        TextView tvTimeSpace_DT = (TextView) findViewById(R.id.tvTimeSpace_DT);
        setTextViewSize(tvTimeSpace_DT);

        ivMoreTimeOption_DT = (ImageView) findViewById(R.id.ivMoreTimeOption_DT);
        ivMoreTimeOption_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                menuJamDurasi(v);
            }
        });

        llInputTime_DT = (LinearLayout) findViewById(R.id.llInputTime_DT);
        // A 0x0 layout is how a row is hidden here. Each row keeps two params objects, and
        // swapping between them shows or hides it.
        llInputTime_DT_0_params = new RelativeLayout.LayoutParams(0,0);
        llInputTime_DT_params = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        llInputTime_DT_params.setMargins(0,0,dpAnySize_to_int(5),0);
        llInputTime_DT_params.addRule(RelativeLayout.CENTER_VERTICAL);
        // The time row sits between the label spacer and the options icon. Both views need ids
        // from the layout for these rules to work.
        llInputTime_DT_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_DT.getId());
        llInputTime_DT_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_DT.getId());
        llInputTime_DT.setLayoutParams(llInputTime_DT_params);

        llInputDuration_DT = (LinearLayout) findViewById(R.id.llInputDuration_DT);
        llInputDuration_DT_0_params = new RelativeLayout.LayoutParams(0,0);
        llInputDuration_DT_params = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        llInputDuration_DT_params.addRule(RelativeLayout.CENTER_VERTICAL);
        llInputDuration_DT_params.addRule(RelativeLayout.RIGHT_OF, tvTimeSpace_DT.getId());
        llInputDuration_DT_params.addRule(RelativeLayout.LEFT_OF, ivMoreTimeOption_DT.getId());
        // The duration row starts hidden, and the time row starts visible. This matches the
        // default of bInputTimeOrDuration = true until a stored task says otherwise.
        llInputDuration_DT.setLayoutParams(llInputDuration_DT_0_params); /* Awalnya paling bawah ke hilang yang ini */

        tvInputTimeStart_DT = (TextView) findViewById(R.id.tvInputTimeStart_DT);
        setTextViewSize(tvInputTimeStart_DT);
        tvInputTimeStart_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                showTimeDialog1();
            }
        });

        TextView tvDash_DT = (TextView) findViewById(R.id.tvDash_DT);
        setTextViewSize(tvDash_DT);

        tvInputTimeEnd_DT = (TextView) findViewById(R.id.tvInputTimeEnd_DT);
        setTextViewSize(tvInputTimeEnd_DT);
        tvInputTimeEnd_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // The end-time dialog opens only after a start time has been chosen. The end time
                // depends on the start.
                if (tvInputTimeStart_DT.getText().toString().isEmpty()) {
                    Toast.makeText(DetailTask.this, "Isi jam mulai", Toast.LENGTH_SHORT).show();
                }
                else {
                    showTimeDialog2();
                }
            }
        });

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

        llInputRepeat_DT = (LinearLayout) findViewById(R.id.llInputRepeat_DT);
        llInputRepeat_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                popUpRepeat();
            }
        });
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
        etInputUnitTask_DT = (EditText) findViewById(R.id.etInputUnitTask_DT);
        setTextViewSize(etInputUnitTask_DT);
        etInputUnitTask_DT.setEnabled(false);
        tvUnitPicked_DT = (TextView) findViewById(R.id.tvUnitPicked_DT);
        setTextViewSize(tvUnitPicked_DT);
        // Three spaces mark "no unit picked". It also keeps the view from collapsing to zero
        // width.
        tvUnitPicked_DT.setText("   ");

        RelativeLayout rlUnit_DT = (RelativeLayout) findViewById(R.id.rlUnit_DT);
        rlInputUnit2_DT = (RelativeLayout) findViewById(R.id.rlInputUnit2_DT);
        // The unit picker and its cancel icon start disabled, like the rest of the read-only form.
        rlInputUnit2_DT.setEnabled(false);
        rlInputUnit2_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Selector 0 tells the shared unit popup that the pick belongs to the task itself,
                // not to a list item.
                iUnitPick_Task_AddList_EditList = 0;
                popUpUnit(sortByNamesUnit(iAscending));
            }
        });

        ivCancelUnit_DT = (ImageView) findViewById(R.id.ivCancelUnit_DT);
        ivCancelUnit_DT.setEnabled(false);
        ivCancelUnit_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(final View v) {
                // Cancelling a unit clears the amount and restores the three-space placeholder,
                // the same "none" state used on load.
                etInputUnitTask_DT.setEnabled(false);
                etInputUnitTask_DT.setText("");
                tvUnitPicked_DT.setText("   ");
            }
        });

        LinearLayout llList_DT = (LinearLayout) findViewById(R.id.llList_DT);
        rlList2_DT = (RelativeLayout) findViewById(R.id.rlList2_DT);
        rlList2_DT.setPadding(dpAnySize_to_int(20), dpAnySize_to_int(10), dpAnySize_to_int(5), 0);
        rlList2_DT_params = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
        rlList2_DT_params.addRule(RelativeLayout.BELOW, llList_DT.getId());
        // The list panel is hidden by a 0-height variant of the same BELOW rule. This keeps its
        // position stable when the switch toggles it.
        rlList2_DT_0_params = new RelativeLayout.LayoutParams(MATCH_PARENT, 0);
        rlList2_DT_0_params.addRule(RelativeLayout.BELOW, llList_DT.getId());
        rlList2_DT.setLayoutParams(rlList2_DT_0_params);

        TextView tvList_DT = (TextView) findViewById(R.id.tvList_DT);
        setTextViewSize(tvList_DT);
        swList_DT = (Switch) findViewById(R.id.swList_DT);
        swList_DT.setChecked(false);
        // A click listener is used rather than a checked-change listener, so only user taps resize
        // the panel. The setChecked(true) call at load resizes it explicitly.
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

        // Two placeholder rows are built, with totalListItem fixed at 2, and all arrays are sized
        // to match. Raising one without the others overflows the arrays.
        RelativeLayout[] rlMainTask = new RelativeLayout[2];
        CheckBox[] cbItem_DT = new CheckBox[2];
        TextView[] tvTextList_DT = new TextView[2];
        TextView[] tvTimeList_DT = new TextView[2];

        int totalListItem = 2;

        int wrap = LinearLayout.LayoutParams.WRAP_CONTENT;
        // Ids are handed out two per row, checkbox then time text, so they go from 59999 to 60002.
        // The text view needs them for its RIGHT_OF and LEFT_OF rules.
        int visual_item_ID = 59999;
        for(int i=0;i<totalListItem;i++) {
            // A 2px divider goes before every row except the first. With the divider added after
            // each row, rows after the first end up with two dividers between them.
            if (i > 0) {
                LinearLayout llListDetail_DT;
                llListDetail_DT = new LinearLayout(DetailTask.this);
                LinearLayout.LayoutParams DetailTaskLayoutParams2 = new LinearLayout.LayoutParams(MATCH_PARENT, 2);
                llListDetail_DT.setLayoutParams(DetailTaskLayoutParams2);
                llListDetail_DT.setBackgroundColor(Color.BLACK);
                llListMain_DT.addView(llListDetail_DT);
            }

            rlMainTask[i] = new RelativeLayout(DetailTask.this);
            LinearLayout.LayoutParams rlItem_layout = new LinearLayout.LayoutParams(MATCH_PARENT, wrap);
            rlMainTask[i].setLayoutParams(rlItem_layout);
            rlMainTask[i].setPadding(0, 5, 0, 5);

            cbItem_DT[i] = new CheckBox(DetailTask.this);
            cbItem_DT[i].setId(visual_item_ID++);
            // Tinting the checkbox button needs API 21 or later. This call is not guarded by the
            // SDK check used elsewhere.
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

            // The text view gets no id, and it is added after both anchors it is placed against.
            tvTextList_DT[i] = new TextView(DetailTask.this);
            tvTextList_DT[i].setText(" ");
            setTextViewSize17(tvTextList_DT[i]);
            tvTextList_DT[i].setTextColor(Color.BLACK);
            RelativeLayout.LayoutParams text_layout = new RelativeLayout.LayoutParams(MATCH_PARENT, WRAP_CONTENT);
            text_layout.addRule(RelativeLayout.CENTER_VERTICAL);
            text_layout.addRule(RelativeLayout.RIGHT_OF, cbItem_DT[i].getId());
            text_layout.addRule(RelativeLayout.LEFT_OF, tvTimeList_DT[i].getId());
            tvTextList_DT[i].setLayoutParams(text_layout);
            // The click listener is empty, so taps on a row's text do nothing.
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
        ivAddItemList_DT.setOnClickListener(new View.OnClickListener() {
            public void onClick(View v) {
                // New list items can be added only in edit mode. In read-only mode the tap is
                // ignored.
                if (i_edit==1) {
                    popUpAddListItem();
                }
            }
        });

        Intent intentGET = getIntent();
        String sTaskID = intentGET.getStringExtra("Task ID");
        /* Memulai awalan atau pengenal untuk tabel Task dari form input utama */
        int jumlahKegiatan = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
        sharedpreferences.getInt(book_id + "Jumlah Repeat", 0);

        SharedPreferences.Editor editor = sharedpreferences.edit();
        // Tasks are matched by their stored "Task ID" string at each index. If the intent carries
        // no ID, equals on a stored string returns false, nothing matches, and the form stays at
        // its defaults.
        for (int i=0;i<jumlahKegiatan;i++) {
            if (sharedpreferences.getString(book_id + "Task ID" + i, "").
                    equals(sTaskID)) {
                etInputName_DT.setText(sharedpreferences.getString(book_id + "Nama Kegiatan" + i, ""));
                tvInputTanggal.setText(sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, ""));
                // The stored flag picks which of the two input rows is shown. True shows start/end
                // time, false shows hours/minutes duration, and the hidden row gets zero-size
                // params.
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
                // A stored start of "24:00" is shown as an empty start field. Because the end-time
                // picker refuses to open while the start is empty, such a task needs a new start
                // before its end can change.
                if (tvInputTimeStart_DT.getText().toString().equals("24:00")) {
                    tvInputTimeStart_DT.setText("");
                }
                tvInputTimeEnd_DT.setText(sharedpreferences.getString(book_id + "Waktu Selesai Kegiatan"+ i, ""));
                etInputPeriodHour_DT.setText(sharedpreferences.getString(book_id + "Durasi Input Jam Kegiatan"+ i, ""));
                etInputPeriodMinute_DT.setText(sharedpreferences.getString(book_id + "Durasi Input Menit Kegiatan"+ i, ""));
                tvInputCategory_DT.setText(sharedpreferences.getString(book_id + "Kategori Kegiatan" + i, ""));
                etKeterangan_DT.setText(sharedpreferences.getString(book_id + "Keterangan Kegiatan" + i, ""));
                etInputUnitTask_DT.setText(sharedpreferences.getString(book_id + "Input Satuan Kegiatan" + i, ""));
                // Three spaces is the same "no unit" placeholder set at startup and by the
                // cancel-unit button, so a missing value looks the same as a cleared one.
                tvUnitPicked_DT.setText(sharedpreferences.getString(book_id + "Nama Satuan Kegiatan" + i, "   "));
                totalItemInList = sharedpreferences.getInt(book_id + "Total Daftar Tambahan" + i,0);
                // The list is loaded only when it is both enabled and holds at least one item. An
                // enabled but empty list leaves the switch off and the panel at zero height.
                if (sharedpreferences.getBoolean(book_id + "Enable Daftar Tambahan" + i,false) && totalItemInList>0) {
                    swList_DT.setChecked(true);
                    rlList2_DT.setLayoutParams(rlList2_DT_params);

                    int k;
                    // Each sub-item k of task i is copied into the unprefixed temporary keys at
                    // the same k. Later list code reads from there, not from the book_id keys.
                    for(k = 0; k < totalItemInList; k++) {
                        editor.putString("Temporary List Item Nama" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Nama" + k, ""));
                        editor.putBoolean("Temporary List Item bInputTimeOrDuration" + k, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + i + "bInputTimeOrDuration" + k, true));
                        editor.putString("Temporary List Item Waktu Mulai Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Waktu Mulai Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Waktu Selesai Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Waktu Selesai Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Durasi Input Jam Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Durasi Input Jam Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Durasi Input Menit Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Durasi Input Menit Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Input Satuan Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Input Satuan Kegiatan" + k, ""));
                        editor.putString("Temporary List Item Nama Satuan Kegiatan" + k, sharedpreferences.getString(book_id + "Daftar Tambahan" + i + "Nama Satuan Kegiatan" + k, ""));
                        // The checked state is copied as well, unlike the clearing loop at the
                        // top, which does not remove the "Checked" keys. Any checked value left at
                        // a higher index stays in preferences.
                        editor.putBoolean("Temporary List Item Checked" + k, sharedpreferences.getBoolean(book_id + "Daftar Tambahan" + i + "Checked" + k, false));
                        editor.commit();
                    }
                    // createList runs after the temporary keys are written, so it sees the copied
                    // items.
                    createList();
                    editor.commit();
                }
                // taskIndex records which stored slot this screen edits and deletes. The delete
                // button passes it on.
                taskIndex = i;
                repeatedTask = false;
                // Setting i past jumlahKegiatan ends the loop after the first match, so only the
                // first task with this ID is loaded.
                i = jumlahKegiatan+1;
            }
        }

        // The form opens read-only. Every input is disabled here, after the values are filled in,
        // and stays disabled until the edit button switches modes.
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
        // The saved theme colour applies to the header, the buttons, the section lines and the
        // status bar. Without a saved value, the same default "#00574B" is used. A stored value
        // that Color.parseColor cannot read throws here.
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
            // Setting the status-bar colour needs API 21 or later and the system-bar-background
            // flag. Without the flag, the colour is ignored.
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
}
