package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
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

public class DetailTask extends Activity {

    LinearLayout llInputRepeat_DT, llMain_puct;
    TextView tvInputTanggal, tvInputTanggal_puct, tvUnitPicked_DT, tvOk_puct;
    ImageView ivCancelUnit_DT, ivdropDownName_DT, ivdropDownCategory_DT, ivMoreTimeOption_DT;
    EditText etInputPeriodHour_DT, etInputPeriodMinute_DT, etKeterangan_DT, etInputName_DT, etInputUnitTask_DT;
    Calendar myCalendar1;
    TextView tvInputTimeStart_DT, tvInputTimeEnd_DT, tvInputCategory_DT;
    Switch swList_DT;
    RelativeLayout rlInputUnit2_DT;
    boolean repeatedTask = false;
    boolean bInputTimeOrDuration = true;
    int totalItemInList = 0, dayOfWeek;
    AlertDialog alertDialog;
    SharedPreferences sharedpreferences;
    int book_id, i_edit = 0, taskIndex = 0;
    ImageButton ibEdit_DT;
    Boolean bSave = false;
    private void deleteTask(int i){
        SharedPreferences.Editor editor = sharedpreferences.edit();
        int jumlah_kegiatan_buku_ini = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
        // Number of tasks after slot i. With 5 tasks and i = 1 this is 3, so slots 2, 3 and 4 each
        // move down one place (2 to 1, 3 to 2, 4 to 3). Slot 4 is then removed and the count
        // becomes 4.
        int lastKegiatan = jumlah_kegiatan_buku_ini - (i + 1);
        // menghapus i, dan menaikkan list semua kegiatan,
        for(int j = 0; j < lastKegiatan; j++){
            // simpan task yang di atasnya
            i++;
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
            // The count written here only becomes visible to sharedpreferences.getInt after a
            // commit. Until then, the loop below still reads the count already stored for slot i -
            // 1.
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
            // The loop bound is the source slot's count, which is the same value just written for
            // the target slot.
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
            editor.commit();
        }
        // hapus i terakhir
        editor.remove(book_id + "Task ID" + (jumlah_kegiatan_buku_ini - 1));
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
        editor.remove(book_id + "Total Daftar Tambahan" + (jumlah_kegiatan_buku_ini - 1));

        // mengurangi jumlah kegiatan buku ini
        editor.putInt(book_id + "Jumlah Kegiatan", (jumlah_kegiatan_buku_ini - 1));

        editor.commit();
    }

    private void editSaveTransaction(){
        // i_edit toggles between view mode (0) and edit mode (1). The same button enters edit mode
        // and, when pressed again, saves.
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
            // An empty label or three spaces both mean no unit is picked. In that case the unit
            // amount field stays disabled.
            if(!tvUnitPicked_DT.getText().toString().isEmpty() && !tvUnitPicked_DT.getText().toString().equals("   ")){
                etInputUnitTask_DT.setEnabled(true);
            }
            rlInputUnit2_DT.setEnabled(true);
            ivCancelUnit_DT.setEnabled(true);
            llInputRepeat_DT.setEnabled(true);
            swList_DT.setEnabled(true);
            // The list is rebuilt so its rows follow the new enabled state.
            createList();
        }
        else{ // disave ke sharedpreference
            saveTask();
        }

    }

    private void saveTask(){
        // cek apakah nama dan tanggal sudah diisi
        if(etInputName_DT.getText().toString().isEmpty()){
            Toast.makeText(this, "Isi nama", Toast.LENGTH_SHORT).show();
        }
        else if(!repeatedTask && tvInputTanggal.getText().toString().isEmpty()){
            Toast.makeText(this, "Isi tanggal", Toast.LENGTH_SHORT).show();
        }
        else{
            bSave = true;
            SharedPreferences.Editor editor = sharedpreferences.edit();
            sharedpreferences.getInt("jlh_Book", 1);
            // When the date is unchanged, the stored day name is kept. Otherwise it is recomputed
            // from dayOfWeek.
            if(tvInputTanggal.getText().toString().equals(sharedpreferences.getString(book_id + "Tanggal Kegiatan" + taskIndex, ""))){
                editor.putString(book_id + "Hari Kegiatan" + taskIndex, sharedpreferences.getString(book_id + "Hari Kegiatan" + taskIndex, ""));
            }
            else{
                editor.putString(book_id + "Hari Kegiatan" + taskIndex, getDayIndonesia(dayOfWeek));
            }

            editor.putString(book_id + "Nama Kegiatan" + taskIndex, etInputName_DT.getText().toString());
            editor.putString(book_id + "Tanggal Kegiatan" + taskIndex, tvInputTanggal.getText().toString());
            editor.putBoolean(book_id + "bInputTimeOrDuration" + taskIndex, bInputTimeOrDuration);
            editor.putString(book_id + "Waktu Mulai Kegiatan" + taskIndex, tvInputTimeStart_DT.getText().toString());
            // "24:00" is stored as the start time when no start time is entered or when the task
            // is entered as a duration.
            if(tvInputTimeStart_DT.getText().toString().isEmpty() || !bInputTimeOrDuration){
                editor.putString(book_id + "Waktu Mulai Kegiatan" + taskIndex, "24:00");
            }
            editor.putString(book_id + "Waktu Selesai Kegiatan" + taskIndex, tvInputTimeEnd_DT.getText().toString());
            editor.putString(book_id + "Durasi Input Jam Kegiatan" + taskIndex, etInputPeriodHour_DT.getText().toString());
            editor.putString(book_id + "Durasi Input Menit Kegiatan" + taskIndex, etInputPeriodMinute_DT.getText().toString());
            editor.putString(book_id + "Kategori Kegiatan" + taskIndex, tvInputCategory_DT.getText().toString());
            editor.putString(book_id + "Keterangan Kegiatan" + taskIndex, etKeterangan_DT.getText().toString());
            // The unit name is only written when a real unit label is shown. The check below can
            // still clear it.
            if(!tvUnitPicked_DT.getText().toString().isEmpty() && !tvUnitPicked_DT.getText().toString().equals("   ")){
                editor.putString(book_id + "Nama Satuan Kegiatan" + taskIndex, tvUnitPicked_DT.getText().toString());
            }
            // The amount and unit name are kept only when the amount parses to a number above
            // zero. Otherwise both are stored as empty. Double.valueOf throws
            // NumberFormatException on text that is not a number.
            if(etInputUnitTask_DT.getText().toString().isEmpty() || !(Double.valueOf(etInputUnitTask_DT.getText().toString()) > 0.0)){
                editor.putString(book_id + "Input Satuan Kegiatan" + taskIndex, "");
                editor.putString(book_id + "Nama Satuan Kegiatan" + taskIndex, "");
            }
            else{
                editor.putString(book_id + "Input Satuan Kegiatan" + taskIndex, etInputUnitTask_DT.getText().toString());
            }
            if(swList_DT.isChecked()){
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + taskIndex, true);
            }
            else{
                editor.putBoolean(book_id + "Enable Daftar Tambahan" + taskIndex, false);
            }
            //				masukan data dari temporary list
            if(swList_DT.isChecked() && totalItemInList > 0){
                editor.putInt(book_id + "Total Daftar Tambahan" + taskIndex, totalItemInList);
                for(int j = 0; j < totalItemInList; j++){
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Nama" + j, sharedpreferences.getString("Temporary List Item Nama" + j,""));
                    editor.putBoolean(book_id + "Daftar Tambahan" + taskIndex + "bInputTimeOrDuration" + j, sharedpreferences.getBoolean("Temporary List Item bInputTimeOrDuration" + j, true));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Waktu Mulai Kegiatan" + j, sharedpreferences.getString("Temporary List Item Waktu Mulai Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Waktu Selesai Kegiatan" + j, sharedpreferences.getString("Temporary List Item Waktu Selesai Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Durasi Input Jam Kegiatan" + j, sharedpreferences.getString("Temporary List Item Durasi Input Jam Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Durasi Input Menit Kegiatan" + j, sharedpreferences.getString("Temporary List Item Durasi Input Menit Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Input Satuan Kegiatan" + j, sharedpreferences.getString("Temporary List Item Input Satuan Kegiatan" + j,""));
                    editor.putString(book_id + "Daftar Tambahan" + taskIndex + "Nama Satuan Kegiatan" + j, sharedpreferences.getString("Temporary List Item Nama Satuan Kegiatan" + j,""));
                    editor.putBoolean(book_id + "Daftar Tambahan" + taskIndex + "Checked" + j, sharedpreferences.getBoolean("Temporary List Item Checked" + j, false));
                }
            }

            // Every field is written in one commit, before the page is returned to read-only.
            editor.commit();
            // Switches back to view mode, so the next button press enters edit mode again.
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
            createList();


        }
    }

    /**
     * Builds the copy dialog with a date picker and a fixed list of rows, each with a disabled
     * checkbox, an index label and a name label.
     */
    private void popUpCopyTask(){
        LayoutInflater inflater = LayoutInflater.from(DetailTask.this);
        View subView = inflater.inflate(R.layout.pop_up_copy_task, null);

        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setView(subView);

        TextView tvTitle_puct = subView.findViewById(R.id.tvRepeat_puct);
        setTextViewSize25(tvTitle_puct);

        tvInputTanggal_puct = subView.findViewById(R.id.tvInputTanggal_puct);
        setTextViewSize(tvInputTanggal_puct);
        tvInputTanggal_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The date picker opens on the date currently held by myCalendar1.
                new DatePickerDialog(DetailTask.this, datePicker, myCalendar1.get(Calendar.YEAR), myCalendar1.get(Calendar.MONTH),
                        myCalendar1.get(Calendar.DAY_OF_MONTH)).show();

            }
        });

        llMain_puct = subView.findViewById(R.id.llMain_puct);
        //jumlah buku
        int jumlah_buku = 5;
        // Each view that others refer to gets its own id from this counter, starting at 899998.
        // The name label's RIGHT_OF and LEFT_OF rules depend on these ids, so each id must be set
        // before the rule that uses it.
        int idSetter = 899998;
        for(int i = 0; i < jumlah_buku; i++){
            // A 2-pixel black line is added before every row except the first.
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
            // idSetter is raised after each use so the checkbox and the index label never share an
            // id.
            checkBox.setId(idSetter);
            idSetter++;
            checkBox.setButtonTintList(ColorStateList.valueOf(Color.parseColor("#000000")));
            RelativeLayout.LayoutParams center = new RelativeLayout.LayoutParams(
                    RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            center.addRule(RelativeLayout.CENTER_VERTICAL);
            center.addRule(RelativeLayout.ALIGN_PARENT_LEFT);
            checkBox.setLayoutParams(center);
            checkBox.setEnabled(false);
            TextView tvIndexBook = new TextView(DetailTask.this);
            tvIndexBook.setId(idSetter);
            idSetter++;
            setTextViewSize17(tvIndexBook);
            tvIndexBook.setTextColor(Color.parseColor("#880000"));
            tvIndexBook.setPadding(dpAnySize_to_int(5), 0, 0, 0);

            RelativeLayout.LayoutParams rp = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            rp.addRule(RelativeLayout.CENTER_VERTICAL);
            rp.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
            tvIndexBook.setLayoutParams(rp);
            TextView tvListBook = new TextView(DetailTask.this);
            setTextViewSize17(tvListBook);
            tvListBook.setTextColor(Color.parseColor("#000000"));

            RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);
            lp2.addRule(RelativeLayout.CENTER_VERTICAL);
            // The name label sits between the checkbox on the left and the index label on the
            // right.
            lp2.addRule(RelativeLayout.RIGHT_OF, checkBox.getId());
            lp2.addRule(RelativeLayout.LEFT_OF, tvIndexBook.getId());

            tvListBook.setLayoutParams(lp2);
            layout.addView(checkBox);
            layout.addView(tvIndexBook);
            layout.addView(tvListBook);
            llMain_puct.addView(layout);
            // The last row gets a 4-pixel bottom line and the others get 2 pixels. Together with
            // the line added before each row, inner rows end up with two 2-pixel lines between
            // them.
            if(i == jumlah_buku - 1){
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
        tvOk_puct.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // OK only closes the dialog, just as Cancel does.
                alertDialog.dismiss();
            }
        });

        alertDialog = builder.create();
        alertDialog.show();
    }
}
