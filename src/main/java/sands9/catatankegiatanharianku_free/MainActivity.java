/*
 * Lists the tasks stored for one date and leads to the detail or add screen for that date. The
 * date comes from the "date" extra, or is today when the extra is missing. Every preference key
 * starts with the book_id read from "mypref", and tasks sit in slots 0 to count-1. A slot is
 * listed only when its "Tanggal Kegiatan" string equals the date exactly. Both screens it opens
 * get the date back, and this activity finishes each time.
 */
package sands9.catatankegiatanharianku_free;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

public class MainActivity extends Activity {

    SharedPreferences sharedpreferences;
    public static final String mypreference = "mypref";

    int book_id;
    String sDate;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        sharedpreferences = getSharedPreferences(mypreference, Context.MODE_PRIVATE);
        // A missing "book_id" gives 0, so keys read like "0Jumlah Kegiatan" and "0Nama Kegiatan2".
        book_id = sharedpreferences.getInt("book_id", 0);

        // tanggal dari AddTask / DetailTask, atau hari ini
        sDate = getIntent().getStringExtra("date");
        if (sDate == null) {
            // Locale.US keeps the digits ASCII, because the match below is plain string equality.
            // For example, 5 January 2026 becomes "05/01/2026".
            sDate = new SimpleDateFormat("dd/MM/yyyy", Locale.US).format(Calendar.getInstance().getTime());
        }
        TextView tvTanggal_MA = (TextView) findViewById(R.id.tvTanggal_MA);
        tvTanggal_MA.setText(sDate);

        // daftar kegiatan pada tanggal ini
        LinearLayout llTasks_MA = (LinearLayout) findViewById(R.id.llTasks_MA);
        // A missing count reads as 0, so the list stays empty.
        int jumlahKegiatan = sharedpreferences.getInt(book_id + "Jumlah Kegiatan", 0);
        for (int i = 0; i < jumlahKegiatan; i++) {
            // A slot with no date reads as "", which never equals sDate because sDate is non-null
            // here.
            if (sharedpreferences.getString(book_id + "Tanggal Kegiatan" + i, "").equals(sDate)) {
                // Declared final so each row's listener captures its own slot's id and not the
                // last one.
                final String sTaskID = sharedpreferences.getString(book_id + "Task ID" + i, "");
                TextView tvTask_MA = new TextView(this);
                tvTask_MA.setText(sharedpreferences.getString(book_id + "Nama Kegiatan" + i, ""));
                tvTask_MA.setTextSize(18);
                tvTask_MA.setPadding(40, 30, 40, 30);
                tvTask_MA.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent intent = new Intent(MainActivity.this, DetailTask.class);
                        intent.putExtra("Task ID", sTaskID);
                        intent.putExtra("from main", 1);
                        intent.putExtra("date", sDate);
                        startActivity(intent);
                        finish();
                    }
                });
                llTasks_MA.addView(tvTask_MA);
            }
        }

        Button btAdd_MA = (Button) findViewById(R.id.btAdd_MA);
        btAdd_MA.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(MainActivity.this, AddTask.class);
                intent.putExtra("date", sDate);
                startActivity(intent);
                finish();
            }
        });
    }
}
