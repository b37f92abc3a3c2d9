package sands9.catatankegiatanharianku_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void storeTask() {
        SharedPreferences prefs = RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
        prefs.edit()
                .putInt("0Jumlah Kegiatan", 2)
                .putString("0Task ID0", "id-lain").putString("0Nama Kegiatan0", "Rapat").putString("0Tanggal Kegiatan0", "02/01/2026")
                .putString("0Task ID1", "id-1").putString("0Nama Kegiatan1", "Olahraga").putString("0Tanggal Kegiatan1", "01/01/2026")
                .commit();
    }

    private MainActivity startOn(String date) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("date", date)).setup().get();
    }

    @Test
    public void listsTheTasksOfItsDateAndStartsDetailAndAdd() {
        MainActivity main = startOn("01/01/2026");
        assertEquals("01/01/2026", ((TextView) main.findViewById(R.id.tvTanggal_MA)).getText().toString());
        LinearLayout rows = main.findViewById(R.id.llTasks_MA);
        assertEquals(1, rows.getChildCount());
        assertEquals("Olahraga", ((TextView) rows.getChildAt(0)).getText().toString());

        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailTask.class.getName(), detail.getComponent().getClassName());
        assertEquals("id-1", detail.getStringExtra("Task ID"));
        assertEquals(1, detail.getIntExtra("from main", 0));
        assertEquals("01/01/2026", detail.getStringExtra("date"));

        main.findViewById(R.id.btAdd_MA).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTask.class.getName(), add.getComponent().getClassName());
        assertEquals("01/01/2026", add.getStringExtra("date"));
    }

    @Test
    public void addTaskOpensFromMain() {
        MainActivity main = startOn("01/01/2026");
        main.findViewById(R.id.btAdd_MA).performClick();
        AddTask add = Robolectric.buildActivity(AddTask.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertNotNull(add.findViewById(R.id.etInputName_AT));
    }

    @Test
    public void detailTaskOpensOnTheStoredTask() {
        MainActivity main = startOn("01/01/2026");
        ((LinearLayout) main.findViewById(R.id.llTasks_MA)).getChildAt(0).performClick();
        DetailTask detail = Robolectric.buildActivity(DetailTask.class, shadowOf(main).getNextStartedActivity()).setup().get();
        assertEquals("Olahraga", ((EditText) detail.findViewById(R.id.etInputName_DT)).getText().toString());
    }
}
