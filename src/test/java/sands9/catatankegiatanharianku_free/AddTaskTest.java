/*
 * Robolectric tests that drive the AddTask screen through its real date, time, picker, repeat and
 * copy dialogs. Each test seeds shared preferences through Screens.prefs() and opens AddTask with
 * an incoming date. It then checks the toasts, the preference keys under book prefix 0 and the
 * next started activity. Helpers click a field, fetch the newest dialog and confirm it, so each
 * helper depends on that field opening exactly that dialog. After pickers the main looper is
 * idled, so posted updates land before the asserts run.
 */
package sands9.catatankegiatanharianku_free;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupMenu;
import android.widget.Switch;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class AddTaskTest {

    @Test
    public void savesANewTaskAndReturnsToMainOnItsDate() {
        // "Jlh Kategori", "Kategori0", "Jlh Unit" and "Unit0" carry no book prefix, unlike the
        // task keys.
        Screens.prefs().edit().putInt("Jlh Kategori", 1).putString("Kategori0", "Kerja")
                .putInt("Jlh Unit", 1).putString("Unit0", "km").commit();
        AddTask add = Screens.addTask("01/01/2026");
        type(add, R.id.etInputName_AT, "Lari");
        // DatePicker months are zero-based, so (2026, 0, 5) is expected to display as 05/01/2026.
        pickDate(add.findViewById(R.id.tvInputTanggal), 2026, 0, 5);
        pickTime(add.findViewById(R.id.tvInputTimeStart_AT), 7, 5);
        pickTime(add.findViewById(R.id.tvInputTimeEnd_AT), 8, 30);
        add.findViewById(R.id.tvInputCategory_AT).performClick();
        pickFirstRow();
        type(add, R.id.etKeterangan_AT, "pagi");
        add.findViewById(R.id.rlInputUnit2_AT).performClick();
        pickFirstRow();
        type(add, R.id.etInputUnitTask_AT, "5");
        add.findViewById(R.id.ibSave_AT).performClick();

        assertEquals("Kegiatan sudah disimpan", ShadowToast.getTextOfLatestToast());
        // The first task saved in book 0 makes the count 1, which fixes its slot index at 0.
        assertEquals(1, Screens.prefs().getInt("0Jumlah Kegiatan", 0));
        MainActivity main = Screens.next(add, MainActivity.class);
        assertEquals("05/01/2026", text(main, R.id.tvTanggal_MA));
        ((ViewGroup) main.findViewById(R.id.llTasks_MA)).getChildAt(0).performClick();
        DetailTask detail = Screens.next(main, DetailTask.class);
        assertEquals("Lari|05/01/2026|07:05|08:30|Kerja|pagi|km|5", text(detail, R.id.etInputName_DT) + "|"
                + text(detail, R.id.tvInputTanggal) + "|" + text(detail, R.id.tvInputTimeStart_DT) + "|"
                + text(detail, R.id.tvInputTimeEnd_DT) + "|" + text(detail, R.id.tvInputCategory_DT) + "|"
                + text(detail, R.id.etKeterangan_DT) + "|" + text(detail, R.id.tvUnitPicked_DT) + "|"
                + text(detail, R.id.etInputUnitTask_DT));
    }

    @Test
    public void repeatDaysColourTheChosenLabelsOnOk() {
        AddTask add = Screens.addTask("01/01/2026");
        repeat(add, R.id.rlWorkdays_pur, R.id.rlFriday_pur, R.id.rlSunday_pur);
        assertEquals("WWWWggW", days(add));
        repeat(add, R.id.rlEveryday_pur);
        assertEquals("WWWWWWW", days(add));
        repeat(add, R.id.rlSingle_pur);
        assertEquals("ggggggg", days(add));
    }

    @Test
    public void copyFillsTheFormWithTheTickedTaskAndItsList() {
        // Three stored tasks: two on 02/01/2026 and one on 03/01/2026. Task 1 has the full set of
        // fields and a list of two items whose starts, 08:30 and 08:10, are out of order.
        SharedPreferences.Editor e = Screens.prefs().edit().putInt("0Jumlah Kegiatan", 3);
        task(e, 0, "Rapat", "02/01/2026", "10:00");
        task(e, 1, "Olahraga", "02/01/2026", "08:00").putString("0Waktu Selesai Kegiatan1", "09:00")
                .putString("0Kategori Kegiatan1", "Sehat").putString("0Keterangan Kegiatan1", "taman")
                .putString("0Input Satuan Kegiatan1", "3").putString("0Nama Satuan Kegiatan1", "km")
                .putBoolean("0Enable Daftar Tambahan1", true).putInt("0Total Daftar Tambahan1", 2)
                .putString("0Daftar Tambahan1Nama0", "Lari").putString("0Daftar Tambahan1Waktu Mulai Kegiatan0", "08:30")
                .putString("0Daftar Tambahan1Nama1", "Peregangan").putString("0Daftar Tambahan1Waktu Mulai Kegiatan1", "08:10");
        task(e, 2, "Lain", "03/01/2026", "07:00").commit();
        AddTask add = Screens.addTask("01/01/2026");
        type(add, R.id.etInputName_AT, "x");
        pickDate(add.findViewById(R.id.tvInputTanggal), 2026, 0, 9);

        // On 02/01/2026 the dialog must order tasks by start time, so Olahraga at 08:00 comes
        // before Rapat at 10:00.
        ViewGroup rows = copyDialogRows(add, 2026, 0, 2);
        assertEquals(5, rows.getChildCount());
        assertEquals("Olahraga", rowText(rows, 0, 2));
        assertEquals("Rapat", rowText(rows, 3, 2));
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        rows.getRootView().findViewById(R.id.tvOk_puct).performClick();

        // The empty field between the bars shows that copying fills every field except the date.
        assertEquals("Olahraga||08:00|09:00|Sehat|taman|km|3", text(add, R.id.etInputName_AT) + "|"
                + text(add, R.id.tvInputTanggal) + "|" + text(add, R.id.tvInputTimeStart_AT) + "|"
                + text(add, R.id.tvInputTimeEnd_AT) + "|" + text(add, R.id.tvInputCategory_AT) + "|"
                + text(add, R.id.etKeterangan_AT) + "|" + text(add, R.id.tvUnitPicked_AT) + "|"
                + text(add, R.id.etInputUnitTask_AT));
        assertTrue(((Switch) add.findViewById(R.id.swList_AT)).isChecked());
        ViewGroup list = add.findViewById(R.id.llListMain_AT);
        // The copied list is expected to be sorted by start, so Peregangan at 08:10 comes before
        // Lari at 08:30.
        assertEquals("Peregangan", rowText(list, 0, 1));
        assertEquals("Lari", rowText(list, 3, 1));

        // the copy dialog's date leaves the form's own date picker on the form's date
        add.findViewById(R.id.tvInputTanggal).performClick();
        // Day 9 is the value picked on the form before the copy, not day 2 from the copy dialog.
        assertEquals(9, ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker().getDayOfMonth());
    }

    @Test
    public void backReturnsToMainWithTheIncomingDate() {
        AddTask add = Screens.addTask("01/01/2026");
        add.findViewById(R.id.ibBack_AT).performClick();
        assertMainOn(add, "01/01/2026");
        assertTrue(add.isFinishing());
        add.onBackPressed();
        assertMainOn(add, "01/01/2026");
    }

    @Test
    public void saveNeedsANameAndADate() {
        AddTask add = Screens.addTask("01/01/2026");
        add.findViewById(R.id.ibSave_AT).performClick();
        assertEquals("Isi nama", ShadowToast.getTextOfLatestToast());
        type(add, R.id.etInputName_AT, "Lari");
        add.findViewById(R.id.ibSave_AT).performClick();
        assertEquals("Isi tanggal", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.prefs().contains("0Jumlah Kegiatan"));
        assertNull(shadowOf(add).getNextStartedActivity());
    }

    @Test
    public void anAmountThatIsNoNumberIsSavedAsNoAmount() {
        AddTask add = Screens.addTask("01/01/2026");
        type(add, R.id.etInputName_AT, "Lari");
        pickDate(add.findViewById(R.id.tvInputTanggal), 2026, 0, 5);
        type(add, R.id.etInputUnitTask_AT, ".");
        add.findViewById(R.id.ibSave_AT).performClick();
        assertEquals("Kegiatan sudah disimpan", ShadowToast.getTextOfLatestToast());
        assertFalse(Screens.prefs().contains("0Input Satuan Kegiatan0"));
    }

    @Test
    public void timeRulesRefuseAnEndBeforeAStartAndEqualTimes() {
        AddTask add = Screens.addTask("01/01/2026");
        add.findViewById(R.id.tvInputTimeEnd_AT).performClick();
        assertEquals("Isi jam mulai", ShadowToast.getTextOfLatestToast());
        assertNull(ShadowDialog.getLatestDialog());

        pickTime(add.findViewById(R.id.tvInputTimeStart_AT), 8, 0);
        pickTime(add.findViewById(R.id.tvInputTimeEnd_AT), 8, 0);
        assertEquals("Jam selesai tidak boleh sama dengan jam mulai", ShadowToast.getTextOfLatestToast());
        assertEquals("", text(add, R.id.tvInputTimeEnd_AT));
        pickTime(add.findViewById(R.id.tvInputTimeEnd_AT), 9, 0);
        pickTime(add.findViewById(R.id.tvInputTimeStart_AT), 9, 0);
        assertEquals("Jam mulai tidak boleh sama dengan jam akhir", ShadowToast.getTextOfLatestToast());
        assertEquals("08:00", text(add, R.id.tvInputTimeStart_AT));
    }

    @Test
    public void aDurationTaskIsStoredWithStart2400() {
        AddTask add = Screens.addTask("01/01/2026");
        type(add, R.id.etInputName_AT, "Baca");
        pickDate(add.findViewById(R.id.tvInputTanggal), 2026, 0, 5);
        add.findViewById(R.id.ivMoreTimeOption_AT).performClick();
        PopupMenu menu = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < menu.getMenu().size(); i++) {
            MenuItem item = menu.getMenu().getItem(i);
            if (item.getTitle().toString().equals("Masukkan durasi kegiatan")) {
                shadowOf(menu).getOnMenuItemClickListener().onMenuItemClick(item);
            }
        }
        assertEquals("Durasi", text(add, R.id.tvTime_AT));
        type(add, R.id.etInputPeriodHour_AT, "1");
        type(add, R.id.etInputPeriodMinute_AT, "30");
        add.findViewById(R.id.ibSave_AT).performClick();

        SharedPreferences p = Screens.prefs();
        assertEquals("24:00", p.getString("0Waktu Mulai Kegiatan0", ""));
        assertFalse(p.getBoolean("0bInputTimeOrDuration0", true));
        assertEquals("1:30", p.getString("0Durasi Input Jam Kegiatan0", "") + ":" + p.getString("0Durasi Input Menit Kegiatan0", ""));
    }

    @Test
    public void aRepeatEqualToAStoredTaskIsListedOnce() {
        SharedPreferences.Editor e = Screens.prefs().edit().putInt("0Jumlah Kegiatan", 1).putInt("0Jumlah Repeat", 1)
                .putBoolean("0Daftar Kegiatan Repeat0bFriday", true).putString("0Task Repeat ID0", "r0")
                .putString("0Nama Kegiatan Repeat0", "Rapat").putString("0Waktu Mulai Kegiatan Repeat0", "10:00");
        task(e, 0, "Rapat", "02/01/2026", "10:00").commit();
        ViewGroup rows = copyDialogRows(Screens.addTask("01/01/2026"), 2026, 0, 2);
        assertEquals(2, rows.getChildCount());
        assertEquals("Rapat", rowText(rows, 0, 2));
    }

    @Test
    public void aRepeatOnTheWeekdayIsListedAndCopied() {
        Screens.prefs().edit().putInt("0Jumlah Repeat", 1).putBoolean("0Daftar Kegiatan Repeat0bFriday", true)
                .putString("0Task Repeat ID0", "r0").putString("0Nama Kegiatan Repeat0", "Senam")
                .putString("0Waktu Mulai Kegiatan Repeat0", "06:00").putString("0Waktu Selesai Kegiatan Repeat0", "07:00")
                .putString("0Kategori Kegiatan Repeat0", "Sehat").commit();
        AddTask add = Screens.addTask("01/01/2026");
        ViewGroup rows = copyDialogRows(add, 2026, 0, 2);
        assertEquals("06:00 Senam", rowText(rows, 0, 1) + " " + rowText(rows, 0, 2));
        ((ViewGroup) rows.getChildAt(0)).getChildAt(0).performClick();
        rows.getRootView().findViewById(R.id.tvOk_puct).performClick();
        assertEquals("Senam|06:00|07:00|Sehat", text(add, R.id.etInputName_AT) + "|" + text(add, R.id.tvInputTimeStart_AT)
                + "|" + text(add, R.id.tvInputTimeEnd_AT) + "|" + text(add, R.id.tvInputCategory_AT));
    }

    /**
     * Writes the id, name, date and start keys of slot i in book 0, with id "id" followed by i.
     */
    private static SharedPreferences.Editor task(SharedPreferences.Editor e, int i, String name, String date, String start) {
        return e.putString("0Task ID" + i, "id" + i).putString("0Nama Kegiatan" + i, name)
                .putString("0Tanggal Kegiatan" + i, date).putString("0Waktu Mulai Kegiatan" + i, start);
    }

    /** Opens the copy dialog from the name's drop-down, picks the date and returns its task rows. */
    private static ViewGroup copyDialogRows(AddTask add, int year, int month, int day) {
        add.findViewById(R.id.ivdropDownName_AT).performClick();
        // The drop-down opens the copy dialog, which is the newest alert dialog at this point.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        pickDate(dialog.findViewById(R.id.tvInputTanggal_puct), year, month, day);
        // The caller picks task rows by index from this layout's children.
        return dialog.findViewById(R.id.llMain_puct);
    }

    private static void repeat(AddTask add, int... clicks) {
        // Opens the repeat dialog, taps the given rows in order, then presses OK. The dialog must
        // be closed afterwards.
        add.findViewById(R.id.llInputRepeat_AT).performClick();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        for (int id : clicks) {
            dialog.findViewById(id).performClick();
        }
        dialog.findViewById(R.id.tvOk_pur).performClick();
        assertFalse(dialog.isShowing());
    }

    /** The day labels Monday to Sunday: W white (chosen), g grey. */
    private static String days(AddTask add) {
        StringBuilder s = new StringBuilder();
        for (int id : new int[] {R.id.tvMonday_AT, R.id.tvTuesday_AT, R.id.tvWednesday_AT, R.id.tvThursday_AT,
                R.id.tvFriday_AT, R.id.tvSaturday_AT, R.id.tvSunday_AT}) {
            int colour = ((ColorDrawable) add.findViewById(id).getBackground()).getColor();
            // Any colour other than white or grey becomes '?', so an unexpected background fails
            // the string compare.
            s.append(colour == Color.WHITE ? 'W' : colour == Color.parseColor("#D0D0D0") ? 'g' : '?');
        }
        return s.toString();
    }

    /** Picks the first row of the latest category or unit picker. */
    private static void pickFirstRow() {
        // The first child of the first row is the view that takes the tap.
        ViewGroup list = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.llList_puk);
        ((ViewGroup) list.getChildAt(0)).getChildAt(0).performClick();
    }

    private static void pickDate(View field, int year, int month, int day) {
        field.performClick();
        // The cast holds only if the field click left a DatePickerDialog as the newest dialog.
        DatePickerDialog dialog = (DatePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateDate(year, month, day);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the work queued on the main looper by the positive button before the caller
        // asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void pickTime(View field, int hour, int minute) {
        field.performClick();
        TimePickerDialog dialog = (TimePickerDialog) ShadowDialog.getLatestDialog();
        dialog.updateTime(hour, minute);
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void assertMainOn(Activity from, String date) {
        // getNextStartedActivity removes the intent it returns, so a second call in the same test
        // checks a newly started one.
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), intent.getComponent().getClassName());
        assertEquals(date, intent.getStringExtra("date"));
    }

    /**
     * Reads child number child of row number row as text.
     */
    private static String rowText(ViewGroup rows, int row, int child) {
        return ((TextView) ((ViewGroup) rows.getChildAt(row)).getChildAt(child)).getText().toString();
    }

    /**
     * Sets the text directly, without key events, so only listeners that react to text changes see
     * it.
     */
    private static void type(Activity a, int id, String text) {
        ((TextView) a.findViewById(id)).setText(text);
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }
}
