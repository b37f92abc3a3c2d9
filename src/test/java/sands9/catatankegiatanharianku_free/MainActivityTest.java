/*
 * Checks MainActivity's date-filtered task list and its two exits, a row to DetailTask and the add
 * button to AddTask, plus that both screens open through it via Screens. The setup stores two
 * tasks on different dates, with the 01/01/2026 task at index 1. Showing it as row 0 shows that
 * the list filters by date rather than following storage order.
 */
package sands9.catatankegiatanharianku_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    @Before
    public void storeTask() {
        Screens.prefs().edit()
                .putInt("0Jumlah Kegiatan", 2)
                .putString("0Task ID0", "id-lain").putString("0Nama Kegiatan0", "Rapat").putString("0Tanggal Kegiatan0", "02/01/2026")
                .putString("0Task ID1", "id-1").putString("0Nama Kegiatan1", "Olahraga").putString("0Tanggal Kegiatan1", "01/01/2026")
                .commit();
    }

    @Test
    public void listsTheTasksOfItsDateAndStartsDetailAndAdd() {
        MainActivity main = Screens.main("01/01/2026");
        assertEquals("01/01/2026", ((TextView) main.findViewById(R.id.tvTanggal_MA)).getText().toString());
        LinearLayout rows = main.findViewById(R.id.llTasks_MA);
        assertEquals(1, rows.getChildCount());
        assertEquals("Olahraga", ((TextView) rows.getChildAt(0)).getText().toString());

        // A row click starts DetailTask with the task's id, the from main marker 1 and the shown
        // date.
        rows.getChildAt(0).performClick();
        Intent detail = shadowOf(main).getNextStartedActivity();
        assertEquals(DetailTask.class.getName(), detail.getComponent().getClassName());
        assertEquals("id-1", detail.getStringExtra("Task ID"));
        assertEquals(1, detail.getIntExtra("from main", 0));
        assertEquals("01/01/2026", detail.getStringExtra("date"));

        // The add button passes the date on to AddTask and finishes MainActivity.
        main.findViewById(R.id.btAdd_MA).performClick();
        Intent add = shadowOf(main).getNextStartedActivity();
        assertEquals(AddTask.class.getName(), add.getComponent().getClassName());
        assertEquals("01/01/2026", add.getStringExtra("date"));
        assertTrue(main.isFinishing());
    }

    @Test
    public void addTaskOpensFromMain() {
        assertNotNull(Screens.addTask("01/01/2026").findViewById(R.id.etInputName_AT));
    }

    @Test
    public void detailTaskOpensOnTheStoredTask() {
        // Row 0 on 01/01/2026 maps to stored index 1, Olahraga, not to index 0.
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        assertEquals("Olahraga", ((EditText) detail.findViewById(R.id.etInputName_DT)).getText().toString());
    }
}
