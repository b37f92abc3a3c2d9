/*
 * Exercises DetailTask under Robolectric. It covers showing a stored task read-only, unlocking and
 * saving it, copying a task or repeat from another date, setting a repeat, deleting with index
 * shifting, and the back routes and their confirmation. Tests write tasks with store(), which uses
 * per-index keys under prefix 0, then open the screen through MainActivity with
 * Screens.detailTask, so row numbers count only the tasks of that date. The helpers act on the
 * latest dialog, and pickDate drains the main looper so a picked date is applied before
 * assertions. Results are checked in the views, in SharedPreferences and in the intent the
 * activity started next.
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
import android.content.DialogInterface;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import java.util.Calendar;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailTaskTest {

    /** Stores task {@code i} the way AddTask saves it, with {@code items} list items, and sets the count. */
    private static void store(int i, String name, String date, int items) {
        String p = "0"; // book_id 0
        // Each call sets the count to i + 1, so tasks must be stored in rising index order:
        // storing 0 then 1 leaves the count at 2. The start is 24:00, the end is 10:00 and
        // bInputTimeOrDuration is true.
        SharedPreferences.Editor e = Screens.prefs().edit()
                .putInt(p + "Jumlah Kegiatan", i + 1)
                .putString(p + "Task ID" + i, "id-" + name).putString(p + "Nama Kegiatan" + i, name)
                .putString(p + "Tanggal Kegiatan" + i, date).putBoolean(p + "bInputTimeOrDuration" + i, true)
                .putString(p + "Waktu Mulai Kegiatan" + i, "24:00").putString(p + "Waktu Selesai Kegiatan" + i, "10:00")
                .putString(p + "Kategori Kegiatan" + i, "Kerja").putString(p + "Keterangan Kegiatan" + i, "catatan " + name)
                .putString(p + "Input Satuan Kegiatan" + i, "3").putString(p + "Nama Satuan Kegiatan" + i, "km")
                .putBoolean(p + "Enable Daftar Tambahan" + i, items > 0).putInt(p + "Total Daftar Tambahan" + i, items);
        // Item k gets the name "<name> item k" and start (10 + k):00, and only k = 0 is checked;
        // with items = 2 that is 10:00 checked and 11:00 unchecked.
        for (int k = 0; k < items; k++) {
            e.putString(p + "Daftar Tambahan" + i + "Nama" + k, name + " item " + k)
                    .putString(p + "Daftar Tambahan" + i + "Waktu Mulai Kegiatan" + k, (10 + k) + ":00")
                    .putBoolean(p + "Daftar Tambahan" + i + "Checked" + k, k == 0);
        }
        // commit writes synchronously, so the activity launched next already sees these keys.
        e.commit();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void pickDate(int y, int m, int d) {
        // Takes the latest dialog of any kind, so the date picker must be the last dialog opened;
        // the month argument is zero-based, as in DatePicker.
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        picker.updateDate(y, m, d);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Runs the tasks posted to the main looper, so the date handling has finished before the
        // caller asserts.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static AlertDialog answer(String button) {
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        // Only the exact text Ya presses OK; any other answer presses cancel. The dialog is
        // returned so callers can check that it closed.
        dialog.findViewById(button.equals("Ya") ? R.id.btOk_adt : R.id.btCancel_adt).performClick();
        return dialog;
    }

    /** Unlocks the form, then copies the first task that the copy dialog lists on 02/01/2026. */
    private static void copyFirstTaskOf2January(DetailTask detail) {
        // The name drop-down that opens the copy dialog is used inside the edit form, so the form
        // is unlocked first.
        detail.findViewById(R.id.ibEdit_DT).performClick();
        detail.findViewById(R.id.ivdropDownName_DT).performClick();
        AlertDialog copy = ShadowAlertDialog.getLatestAlertDialog();
        // The copy dialog has its own date field; picking 2 January lists that day's entries, and
        // the first row's first child is clicked to select it.
        copy.findViewById(R.id.tvInputTanggal_puct).performClick();
        pickDate(2026, 0, 2);
        ((ViewGroup) ((ViewGroup) copy.findViewById(R.id.llMain_puct)).getChildAt(0)).getChildAt(0).performClick();
        copy.findViewById(R.id.tvOk_puct).performClick();
    }

    @Test
    public void showsEveryStoredFieldReadOnly() {
        // Two items are stored so the list has rows; in each row, child 1 is the checkbox and
        // child 2 is the item name.
        store(0, "Lari", "01/01/2026", 2);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        assertEquals("Lari", text(detail, R.id.etInputName_DT));
        assertEquals("01/01/2026", text(detail, R.id.tvInputTanggal));
        // The stored start 24:00 is expected to show as an empty field, while the end shows 10:00.
        assertEquals("", text(detail, R.id.tvInputTimeStart_DT));
        assertEquals("10:00", text(detail, R.id.tvInputTimeEnd_DT));
        // With bInputTimeOrDuration true, the time row is expected at full width and the duration
        // row at width 0.
        assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, detail.findViewById(R.id.llInputTime_DT).getLayoutParams().width);
        assertEquals(0, detail.findViewById(R.id.llInputDuration_DT).getLayoutParams().width);
        assertEquals("Kerja", text(detail, R.id.tvInputCategory_DT));
        assertEquals("catatan Lari", text(detail, R.id.etKeterangan_DT));
        assertEquals("3", text(detail, R.id.etInputUnitTask_DT));
        assertEquals("km", text(detail, R.id.tvUnitPicked_DT));
        assertFalse(detail.findViewById(R.id.etInputName_DT).isEnabled());
        LinearLayout list = detail.findViewById(R.id.llListMain_DT);
        RelativeLayout row0 = (RelativeLayout) list.getChildAt(0);
        assertEquals("Lari item 0", ((TextView) row0.getChildAt(2)).getText().toString());
        assertTrue(((CheckBox) row0.getChildAt(1)).isChecked());
    }

    @Test
    public void editUnlocksAndSavesInPlace() {
        // Lari is stored at index 1 but is the only task on 01/01/2026, so it is row 0 there;
        // saving must write the index 1 keys.
        store(0, "Rapat", "02/01/2026", 0);
        store(1, "Lari", "01/01/2026", 0);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        ImageButton edit = detail.findViewById(R.id.ibEdit_DT);
        edit.performClick();
        // After unlocking, the button shows the save icon, and the next press saves.
        assertEquals(R.drawable.ic_save, shadowOf(edit.getDrawable()).getCreatedFromResId());
        assertTrue(detail.findViewById(R.id.etInputName_DT).isEnabled());
        EditText name = detail.findViewById(R.id.etInputName_DT);
        name.setText("");
        // An empty name is refused with a toast, and the form stays in edit mode.
        edit.performClick();
        assertEquals("Isi nama", ShadowToast.getTextOfLatestToast());
        name.setText("Jogging");
        ((EditText) detail.findViewById(R.id.etInputUnitTask_DT)).setText(".");
        edit.performClick();
        assertEquals("Jogging", Screens.prefs().getString("0Nama Kegiatan1", ""));
        assertEquals("", Screens.prefs().getString("0Input Satuan Kegiatan1", "x"));
        // Saving in place keeps Lari's id and the count of 2, and the form locks again.
        assertEquals("id-Lari", Screens.prefs().getString("0Task ID1", ""));
        assertEquals(2, Screens.prefs().getInt("0Jumlah Kegiatan", 0));
        assertFalse(name.isEnabled());
    }

    @Test
    public void copyAndRepeatWorkInsideTheEditForm() {
        // Olahraga on 02/01 with one item is the copy source; Lari at index 1 is the task being
        // edited.
        store(0, "Olahraga", "02/01/2026", 1);
        store(1, "Lari", "01/01/2026", 0);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        copyFirstTaskOf2January(detail);
        assertEquals("Olahraga", text(detail, R.id.etInputName_DT));
        assertEquals("catatan Olahraga", text(detail, R.id.etKeterangan_DT));
        // the copy dialog's date leaves the form's own date picker on today
        detail.findViewById(R.id.tvInputTanggal).performClick();
        // Only the month and day are compared with today.
        DatePicker form = ((DatePickerDialog) ShadowDialog.getLatestDialog()).getDatePicker();
        Calendar today = Calendar.getInstance();
        assertEquals(today.get(Calendar.MONTH) + "/" + today.get(Calendar.DAY_OF_MONTH), form.getMonth() + "/" + form.getDayOfMonth());

        detail.findViewById(R.id.llInputRepeat_DT).performClick();
        AlertDialog repeat = ShadowAlertDialog.getLatestAlertDialog();
        // Choosing workdays and OK marks the weekday labels on the form: Friday is white, while
        // Sunday stays grey #D0D0D0.
        repeat.findViewById(R.id.rlWorkdays_pur).performClick();
        repeat.findViewById(R.id.tvOk_pur).performClick();
        assertEquals(Color.WHITE, ((ColorDrawable) detail.findViewById(R.id.tvFriday_DT).getBackground()).getColor());
        assertEquals(Color.parseColor("#D0D0D0"), ((ColorDrawable) detail.findViewById(R.id.tvSunday_DT).getBackground()).getColor());

        // Saving writes the copied item into the item keys of Lari's slot 1 and keeps Lari's id.
        detail.findViewById(R.id.ibEdit_DT).performClick();
        assertEquals("Olahraga item 0", Screens.prefs().getString("0Daftar Tambahan1Nama0", ""));
        assertEquals("id-Lari", Screens.prefs().getString("0Task ID1", ""));
    }

    @Test
    public void aRepeatOnTheWeekdayIsListedAndCopied() {
        store(0, "Lari", "01/01/2026", 0);
        // A repeat flagged for Friday. 2 January 2026 is a Friday with no stored task, so the copy
        // dialog's first row is this repeat.
        Screens.prefs().edit().putInt("0Jumlah Repeat", 1).putBoolean("0Daftar Kegiatan Repeat0bFriday", true)
                .putString("0Task Repeat ID0", "r0").putString("0Nama Kegiatan Repeat0", "Senam")
                .putString("0Waktu Mulai Kegiatan Repeat0", "06:00").putString("0Kategori Kegiatan Repeat0", "Sehat").commit();
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        copyFirstTaskOf2January(detail);
        // Name, start time and category of the copied repeat are joined so that one assertion
        // compares all three.
        assertEquals("Senam|06:00|Sehat", text(detail, R.id.etInputName_DT) + "|" + text(detail, R.id.tvInputTimeStart_DT)
                + "|" + text(detail, R.id.tvInputCategory_DT));
    }

    @Test
    public void anEditedDateMovesTheTaskInMain() {
        store(0, "Lari", "01/01/2026", 0);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        detail.findViewById(R.id.ibEdit_DT).performClick();
        detail.findViewById(R.id.tvInputTanggal).performClick();
        // Month 0 is January, so this picks 5 January 2026.
        pickDate(2026, 0, 5);
        detail.findViewById(R.id.ibEdit_DT).performClick();
        // Back after saving starts MainActivity, built here from that intent, on the new date; the
        // moved task is its only row.
        detail.findViewById(R.id.ibBack_DT).performClick();
        MainActivity main = Screens.next(detail, MainActivity.class);
        assertEquals("05/01/2026", text(main, R.id.tvTanggal_MA));
        assertEquals(1, ((LinearLayout) main.findViewById(R.id.llTasks_MA)).getChildCount());
    }

    @Test
    public void deleteAfterConfirmOpensMain() {
        store(0, "Lari", "01/01/2026", 0);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        detail.findViewById(R.id.ibDelete_DT).performClick();
        answer("Ya");
        // Deleting the only task sets the count to 0, and the id key is gone, since the null
        // default comes back.
        assertEquals(0, Screens.prefs().getInt("0Jumlah Kegiatan", -1));
        assertNull(Screens.prefs().getString("0Task ID0", null));
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void deletingTheFirstOfThreeKeepsTheOthersAndTheirItems() {
        // Three tasks with 3, 1 and 2 items; deleting index 0 must move B and C down one index
        // together with their item keys.
        store(0, "A", "01/01/2026", 3);
        store(1, "B", "01/01/2026", 1);
        store(2, "C", "01/01/2026", 2);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        detail.findViewById(R.id.ibDelete_DT).performClick();
        answer("Ya");
        SharedPreferences p = Screens.prefs();
        assertEquals(2, p.getInt("0Jumlah Kegiatan", 0));
        assertEquals("B", p.getString("0Nama Kegiatan0", ""));
        assertEquals("id-C", p.getString("0Task ID1", ""));
        assertEquals(1, p.getInt("0Total Daftar Tambahan0", 0));
        assertEquals("B item 0", p.getString("0Daftar Tambahan0Nama0", ""));
        // C was index 2 with two items; after the shift it is index 1, its second item's name is
        // under Daftar Tambahan1Nama1, and index 2 has no id left.
        assertEquals(2, p.getInt("0Total Daftar Tambahan1", 0));
        assertEquals("C item 1", p.getString("0Daftar Tambahan1Nama1", ""));
        assertNull(p.getString("0Task ID2", null));
        // Row 1 on the date now opens C, so the shifted keys are read back correctly.
        DetailTask reopened = Screens.detailTask("01/01/2026", 1);
        assertEquals("C", text(reopened, R.id.etInputName_DT));
    }

    @Test
    public void backOutsideEditingReturnsToMain() {
        store(0, "Lari", "01/01/2026", 0);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        // Outside editing, back asks nothing: the activity finishes and starts MainActivity with
        // the task's date.
        detail.onBackPressed();
        assertTrue(detail.isFinishing());
        Intent main = shadowOf(detail).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals("01/01/2026", main.getStringExtra("date"));
    }

    @Test
    public void backRoutesFollowTheOriginWithItsExtras() {
        store(0, "Lari", "01/01/2026", 0);
        // Each origin sends its own marker and state: MainActivity an int 1, Report and Search
        // booleans, plus their date text and filter extras.
        Intent[] from = {
            new Intent().putExtra("from main", 1).putExtra("date", "01/01/2026"),
            new Intent().putExtra("from report", true).putExtra("tvTanggal_RA", "Jan 2026").putExtra("s_lKategori", new String[] {"Kerja"}),
            new Intent().putExtra("from search", true).putExtra("tvTanggal_SA", "Feb 2026").putExtra("etKegiatan_SA", "Lari")};
        Intent[] to = new Intent[3];
        for (int r = 0; r < 3; r++) {
            // Built straight from the origin intent instead of through MainActivity, with the id
            // of the stored Lari.
            DetailTask detail = Robolectric.buildActivity(DetailTask.class, from[r].putExtra("Task ID", "id-Lari")).setup().get();
            detail.findViewById(R.id.ibBack_DT).performClick();
            to[r] = shadowOf(detail).getNextStartedActivity();
        }
        assertEquals(MainActivity.class.getName(), to[0].getComponent().getClassName());
        assertEquals("01/01/2026", to[0].getStringExtra("date"));
        assertEquals(Report.class.getName(), to[1].getComponent().getClassName());
        // Report gets a from detail flag plus the date text and category array it sent.
        assertTrue(to[1].getBooleanExtra("from detail", false));
        assertEquals("Jan 2026", to[1].getStringExtra("tvTanggal_RA"));
        assertEquals("Kerja", to[1].getStringArrayExtra("s_lKategori")[0]);
        assertEquals(Search.class.getName(), to[2].getComponent().getClassName());
        assertEquals("Feb 2026", to[2].getStringExtra("tvTanggal_SA"));
        assertEquals("Lari", to[2].getStringExtra("etKegiatan_SA"));
    }

    @Test
    public void backWhileEditingAsksTidakKeepsYaLeavesUnsaved() {
        store(0, "Lari", "01/01/2026", 0);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        // With an unsaved change in edit mode, both the system back and the back button ask for
        // confirmation.
        detail.findViewById(R.id.ibEdit_DT).performClick();
        ((EditText) detail.findViewById(R.id.etInputName_DT)).setText("Jogging");
        detail.onBackPressed();
        assertEquals("Lanjutkan tanpa menyimpan kegiatan ?", ((TextView) ((ViewGroup) ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.rl_ddt)).getChildAt(0)).getText().toString());
        // Tidak only closes the dialog: no activity starts and the typed name stays in the field.
        assertFalse(answer("Tidak").isShowing());
        assertNull(shadowOf(detail).getNextStartedActivity());
        assertEquals("Jogging", text(detail, R.id.etInputName_DT));
        detail.findViewById(R.id.ibBack_DT).performClick();
        // Ya leaves for MainActivity without saving, so the stored name is still Lari.
        answer("Ya");
        assertEquals("01/01/2026", shadowOf(detail).getNextStartedActivity().getStringExtra("date"));
        assertEquals("Lari", Screens.prefs().getString("0Nama Kegiatan0", ""));
    }

    @Test
    public void bannerOpensInfoAndStoreLink() {
        store(0, "Lari", "01/01/2026", 0);
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        // The banner opens an info dialog whose button starts an intent with a market scheme URI;
        // its close button then dismisses the dialog.
        detail.findViewById(R.id.gifIB_DTA).performClick();
        AlertDialog info = ShadowAlertDialog.getLatestAlertDialog();
        info.findViewById(R.id.btDialog_pubi).performClick();
        assertEquals("market", shadowOf(detail).getNextStartedActivity().getData().getScheme());
        info.findViewById(R.id.ibClose_pubi).performClick();
        assertFalse(info.isShowing());
    }
}
