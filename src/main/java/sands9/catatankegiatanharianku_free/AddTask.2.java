package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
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
import java.util.Locale;

/**
 * Screen for entering one task into the book book_id. All task data is stored in SharedPreferences
 * as flat keys, each built from the book id, a field label and the task index.
 */
public class AddTask extends Activity{
    int book_id;
    int dayOfWeek;

    TextView tvOk_puct;
    EditText etInputName_AT;
    EditText etInputPeriodHour_AT;
    EditText etInputPeriodMinute_AT;
    TextView tvInputTanggal;
    TextView tvInputTanggal_puct;
    TextView tvInputTimeStart_AT;
    TextView tvInputTimeEnd_AT;
    TextView tvInputCategory_AT;
    TextView tvUnitPicked_AT;
    Switch swList_AT;
    SharedPreferences sharedpreferences;
    AlertDialog alertDialog;
    LinearLayout llMain_puct;
    boolean bInputTimeOrDuration = true;
    int totalItemInList = 0;
    EditText etInputUnitTask_AT;

    boolean bSave = false;
    /**
     * Validates the form, then writes the task at the next index of the current book. Name and
     * date are required; a toast is shown and nothing is written if either is empty.
     */
    private void saveTask() {
        if (etInputName_AT.getText().toString().isEmpty()) {
            Toast.makeText(AddTask.this, "Isi nama", Toast.LENGTH_SHORT).show();
        } else if (tvInputTanggal.getText().toString().isEmpty()) {
            Toast.makeText(AddTask.this, "Isi tanggal", Toast.LENGTH_SHORT).show();
        } else {
            // Set before anything is written, so it is true even though the commit happens only
            // further down.
            bSave = true;
            SharedPreferences.Editor editor = sharedpreferences.edit();
            EditText etKeterangan_AT = (EditText) findViewById(R.id.etKeterangan_AT);

            //Generating random key for taskId
            String taskGeneratedKey = null;
            // These defaults differ on purpose in effect: a book with no count gets index 0 for
            // the new task, while the duplicate scan below assumes at least one task per book.
            int totalBook = sharedpreferences.getInt("jlh_Book", 1);
            int itemNumber = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
            boolean bFlag = true;
            // Keeps generating keys until one matches no stored task ID in any book, so task IDs
            // stay unique across all books, not just this one.
            while(bFlag){
                taskGeneratedKey = generateKey();
                boolean bFlag2 = false;
                for (int book = 1; book <= totalBook; book++) {
                    // This local book_id shadows the field only inside the scan; after the loop,
                    // book_id is again the book being saved to.
                    int book_id = sharedpreferences.getInt(book + "book_id", 1);
                    int totalTask = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 1);
                    for (int task = 0; task < totalTask; task++) {
                        String taskId = sharedpreferences.getString(book_id + "Task ID" + task, "");
                        if (taskGeneratedKey.equals(taskId)) {
                            bFlag2 = true;
                            // Pushing both counters past their limits ends both loops at once.
                            // Without this, a later non-matching task would reset bFlag2 to false
                            // and the duplicate would be accepted.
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

            // itemNumber is the current task count, so the new task takes the first free index.
            // For example, with 3 tasks stored it is written at index 3 and the count becomes 4.
            editor.putString(book_id + "Task ID" + itemNumber, taskGeneratedKey);


            editor.putString(book_id + "Nama Kegiatan" + itemNumber, etInputName_AT.getText().toString());
            editor.putString(book_id + "Tanggal Kegiatan" + itemNumber, tvInputTanggal.getText().toString());
            editor.putString(book_id + "Hari Kegiatan" + itemNumber, getDayIndonesia(dayOfWeek));
            editor.putBoolean(book_id + "bInputTimeOrDuration" + itemNumber, bInputTimeOrDuration);
            editor.putString(book_id + "Waktu Mulai Kegiatan" + itemNumber, tvInputTimeStart_AT.getText().toString());
            // When no start time is given, or the task is entered as a duration, the start time is
            // stored as "24:00" instead. This overwrites the value written just above.
            if (tvInputTimeStart_AT.getText().toString().isEmpty() || !bInputTimeOrDuration) {
                editor.putString(book_id + "Waktu Mulai Kegiatan" + itemNumber, "24:00");
            }
            editor.putString(book_id + "Waktu Selesai Kegiatan" + itemNumber, tvInputTimeEnd_AT.getText().toString());
            editor.putString(book_id + "Durasi Input Jam Kegiatan" + itemNumber, etInputPeriodHour_AT.getText().toString());
            editor.putString(book_id + "Durasi Input Menit Kegiatan" + itemNumber, etInputPeriodMinute_AT.getText().toString());
            editor.putString(book_id + "Kategori Kegiatan" + itemNumber, tvInputCategory_AT.getText().toString());
            editor.putString(book_id + "Keterangan Kegiatan" + itemNumber, etKeterangan_AT.getText().toString());
            editor.putBoolean(book_id + "Checked" + itemNumber, false);


            // The amount is stored only when it parses as a number greater than zero.
            // Double.valueOf throws NumberFormatException on text that is not a number.
            if (!etInputUnitTask_AT.getText().toString().isEmpty() && Double.valueOf(etInputUnitTask_AT.getText().toString()) > 0) {
                editor.putString(book_id + "Input Satuan Kegiatan" + itemNumber, etInputUnitTask_AT.getText().toString());
            }
            // Three spaces is treated the same as no unit, so neither case stores a unit name.
            if (!tvUnitPicked_AT.getText().toString().isEmpty() && !tvUnitPicked_AT.getText().toString().equals("   ")) {
                editor.putString(book_id + "Nama Satuan Kegiatan" + itemNumber, tvUnitPicked_AT.getText().toString());
            }


            // The flag is always written, so a task saved with the list switched off never keeps
            // an old true value at this index.
            if (swList_AT.isChecked()) {
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + itemNumber, true);
            } else {
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + itemNumber, false);
            }


            // Copies the items collected under the "Temporary List Item" keys into keys owned by
            // this task. Nothing is copied when the switch is on but the list is empty.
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

            // The count is raised only after every field of the new index is in the editor.
            // commit() writes everything synchronously in one step, so readers never see the new
            // count without the task data.
            editor.putInt(book_id + "Jumlah Kegiatan", itemNumber + 1);
            editor.commit();


            Toast.makeText(AddTask.this, "Kegiatan sudah disimpan", Toast.LENGTH_SHORT).show();
            addToMain();
        }
    }


    Calendar myCalendar1;
    /**
     * Builds the copy-task dialog with a date picker and five fixed, initially empty rows.
     * myCalendar1 must be set before the date field is tapped.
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
                new DatePickerDialog(AddTask.this, datePicker,
                                myCalendar1.get(Calendar.YEAR),
                                myCalendar1.get(Calendar.MONTH),
                                myCalendar1.get(Calendar.DAY_OF_MONTH))
                        .show();
            }
        });


        llMain_puct = (LinearLayout) myView.findViewById(R.id.llMain_puct);
        // Each row uses two consecutive ids (checkbox, then right-hand text), so the five rows
        // take 899998 to 900007. The ids are needed for the RIGHT_OF and LEFT_OF rules below;
        // textView2 is never referenced by id, so it has none.
        int nextViewId = 899998;
        for (int i = 0; i < 5; i++) {
            // Together with the line added after each row, this puts two stacked 2 px lines
            // between rows.
            if (i > 0) {
                LinearLayout line = new LinearLayout(this);
                LinearLayout.LayoutParams myLayoutParams1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                line.setLayoutParams(myLayoutParams1);
                line.setBackgroundColor(0xFF000000);
                llMain_puct.addView(line);
            }
            RelativeLayout rl = new RelativeLayout(this);
            LinearLayout.LayoutParams rlParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            rl.setLayoutParams(rlParam);
            rl.setPadding(0, 5, 0, 5);

            CheckBox checkBox = new CheckBox(this);
            checkBox.setId(nextViewId);
            nextViewId++;
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.BLACK));
            RelativeLayout.LayoutParams cParam = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            cParam.addRule(RelativeLayout.CENTER_VERTICAL);
            cParam.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            checkBox.setLayoutParams(cParam);
            // The checkbox only shows state; the user cannot toggle it here.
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
            // Placing the text between the checkbox and the right-hand text lets MATCH_PARENT fill
            // only the space left over.
            t2Param.addRule(RelativeLayout.LEFT_OF, textView.getId());
            textView2.setLayoutParams(t2Param);

            rl.addView(checkBox);
            rl.addView(textView);
            rl.addView(textView2);
            llMain_puct.addView(rl);
            // The last row is closed with a 4 px line instead of 2 px.
            if (i == 4) {
                LinearLayout line = new LinearLayout(this);
                LinearLayout.LayoutParams lineParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 4);
                line.setLayoutParams(lineParam1);
                line.setBackgroundColor(0xFF000000);
                llMain_puct.addView(line);
            } else {
                LinearLayout line = new LinearLayout(this);
                LinearLayout.LayoutParams lineParam1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2);
                line.setLayoutParams(lineParam1);
                line.setBackgroundColor(0xFF000000);
                llMain_puct.addView(line);
            }

        }


        TextView tvCancel_puct = (TextView) myView.findViewById(R.id.tvCancel_puct);
        setTextViewSize(tvCancel_puct);
        tvCancel_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // alertDialog is assigned before the dialog is shown, so it is already set when
                // this can be tapped.
                alertDialog.dismiss();

            }
        });

        tvOk_puct = (TextView) myView.findViewById(R.id.tvOk_puct);
        setTextViewSize(tvOk_puct);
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
     * Loads the tasks for the picked date, using the same dd/MM/yyyy form as the stored dates,
     * then shows the date in long form on the dialog.
     */
    private void updateLabel1() {
        String myFormat = "dd/MM/yyyy";
        // Locale.US keeps the digits and separators fixed whatever the device language is, so the
        // text matches the stored keys.
        SimpleDateFormat sdf = new SimpleDateFormat(myFormat, Locale.US);
        createTasksList(sdf.format(myCalendar1.getTime()));
        // Calendar.MONTH counts from 0, so 1 is added to get months numbered 1 to 12 for
        // getMonthName.
        tvInputTanggal_puct.setText(getDayIndonesia(myCalendar1.get(Calendar.DAY_OF_WEEK)) + ", "
                + myCalendar1.get(Calendar.DAY_OF_MONTH) + " "
                + getMonthName(myCalendar1.get(Calendar.MONTH) + 1) + " "
                + myCalendar1.get(Calendar.YEAR));
    }

}
