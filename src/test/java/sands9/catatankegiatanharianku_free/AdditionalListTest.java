/*
 * Tests the optional item list that belongs to a task on AddTask and DetailTask, and the ticks on
 * its items. While a form is open, items sit under "Temporary List Item..." keys with the count
 * "Total Temporary List Item". Saving an AddTask form copies them under "0Daftar
 * Tambahan<slot>..." keys with "0Total Daftar Tambahan<slot>". DetailTask accepts item changes and
 * ticks only between two taps on ibEdit_DT, and the second tap stores them. Helpers find rows as
 * RelativeLayout children, read the start from the first child and the name from the last.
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
import android.app.TimePickerDialog;
import android.content.DialogInterface;
import android.content.SharedPreferences;
import android.os.Looper;
import android.view.MenuItem;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowPopupMenu;
import org.robolectric.shadows.ShadowToast;

/** The additional list (J5) on AddTask and DetailTask, and the ticks of its items (J12). */
@RunWith(RobolectricTestRunner.class)
public class AdditionalListTest {

    @Test
    public void addTaskSavesTheListAndDetailShowsItAgain() {
        Screens.prefs().edit().putInt("Jlh Unit", 1).putString("Unit0", "gelas").commit();
        AddTask add = Screens.addTask("01/01/2026");
        add.findViewById(R.id.swList_AT).performClick();
        // A list height of WRAP_CONTENT is the sign that the switch opened the list area.
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, add.findViewById(R.id.rlList2_AT).getLayoutParams().height);

        AlertDialog item = openItem(add, R.id.ivAddItemList_AT, "Minum", "09:00");
        item.findViewById(R.id.tvInputTimeEnd_puali).performClick();
        setTime("09:15");
        pickUnit(item, "2");
        item.findViewById(R.id.btOk_puali).performClick();
        item = openItem(add, R.id.ivAddItemList_AT, "Jalan", null);
        item.findViewById(R.id.ivMoreTimeOption_puali).performClick();
        menu("Masukkan durasi kegiatan");
        ((EditText) item.findViewById(R.id.etInputPeriodHour_puali)).setText("1");
        ((EditText) item.findViewById(R.id.etInputPeriodMinute_puali)).setText("30");
        item.findViewById(R.id.btOk_puali).performClick();

        ((EditText) add.findViewById(R.id.etInputName_AT)).setText("Olahraga");
        add.findViewById(R.id.tvInputTanggal).performClick();
        DatePickerDialog date = (DatePickerDialog) ShadowDialog.getLatestDialog();
        date.updateDate(2026, 0, 1);
        date.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        add.findViewById(R.id.ibSave_AT).performClick();

        SharedPreferences p = Screens.prefs();
        assertEquals(2, p.getInt("0Total Daftar Tambahan0", 0));
        assertEquals("09:15", p.getString("0Daftar Tambahan0Waktu Selesai Kegiatan0", ""));
        assertEquals("gelas", p.getString("0Daftar Tambahan0Nama Satuan Kegiatan0", ""));
        assertEquals("2", p.getString("0Daftar Tambahan0Input Satuan Kegiatan0", ""));
        // False means item 1 was entered as a duration and not as a start time.
        assertFalse(p.getBoolean("0Daftar Tambahan0bInputTimeOrDuration1", true));
        assertEquals("30", p.getString("0Daftar Tambahan0Durasi Input Menit Kegiatan1", ""));
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        assertTrue(((Switch) detail.findViewById(R.id.swList_DT)).isChecked());
        assertEquals(Arrays.asList("09:00 Minum", "Jalan"), names(detail, R.id.llListMain_DT));
    }

    @Test
    public void detailTaskEditsAndAddsItemsOnlyWhileEditing() {
        DetailTask detail = detailWith("A", "08:00", "B", null);
        assertFalse(rows(detail, R.id.llListMain_DT).get(0).isEnabled());
        detail.findViewById(R.id.ivAddItemList_DT).performClick();
        assertNull(ShadowAlertDialog.getLatestAlertDialog());

        detail.findViewById(R.id.ibEdit_DT).performClick();
        rows(detail, R.id.llListMain_DT).get(0).performClick();
        AlertDialog item = ShadowAlertDialog.getLatestAlertDialog();
        EditText name = item.findViewById(R.id.etInputName_puali);
        assertEquals("A", name.getText().toString());
        name.setText("A2");
        item.findViewById(R.id.btOk_puali).performClick();
        openItem(detail, R.id.ivAddItemList_DT, "C", "07:00").findViewById(R.id.btOk_puali).performClick();
        detail.findViewById(R.id.ibEdit_DT).performClick();

        assertEquals(Arrays.asList("07:00 C", "08:00 A2", "B"), names(Screens.detailTask("01/01/2026", 0), R.id.llListMain_DT));
    }

    @Test
    public void tickWhileEditingIsStoredAndShownAfterReopen() {
        DetailTask detail = detailWith("A", "08:00", "B", "09:00");
        assertFalse(box(detail, 1).isEnabled());
        detail.findViewById(R.id.ibEdit_DT).performClick();
        box(detail, 1).performClick();
        detail.findViewById(R.id.ibEdit_DT).performClick();

        assertTrue(Screens.prefs().getBoolean("0Daftar Tambahan0Checked1", false));
        DetailTask again = Screens.detailTask("01/01/2026", 0);
        assertFalse(box(again, 0).isChecked());
        assertTrue(box(again, 1).isChecked());

        // a new item starts unticked, whatever tick an earlier list left at its slot
        DetailTask shorter = detailWith("A", "08:00");
        shorter.findViewById(R.id.ibEdit_DT).performClick();
        addItem(shorter, R.id.ivAddItemList_DT, "C", "10:00");
        assertFalse(box(shorter, 1).isChecked());
    }

    @Test
    public void itemWithoutNameIsRefused() {
        AddTask add = Screens.addTask("01/01/2026");
        AlertDialog item = openItem(add, R.id.ivAddItemList_AT, "", "08:00");
        item.findViewById(R.id.btOk_puali).performClick();
        assertEquals("Isi", ShadowToast.getTextOfLatestToast());
        assertTrue(item.isShowing());
        assertEquals(0, Screens.prefs().getInt("Total Temporary List Item", 0));

        DetailTask detail = detailWith("A", "08:00");
        detail.findViewById(R.id.ibEdit_DT).performClick();
        rows(detail, R.id.llListMain_DT).get(0).performClick();
        item = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) item.findViewById(R.id.etInputName_puali)).setText("");
        item.findViewById(R.id.btOk_puali).performClick();
        assertEquals("Isi", ShadowToast.getTextOfLatestToast());
        assertEquals("A", Screens.prefs().getString("Temporary List Item Nama0", ""));
    }

    @Test
    public void itemsAreSortedByStartTime() {
        AddTask add = Screens.addTask("01/01/2026");
        addItem(add, R.id.ivAddItemList_AT, "B", "08:30");
        addItem(add, R.id.ivAddItemList_AT, "C", null);
        addItem(add, R.id.ivAddItemList_AT, "A", "08:05");
        addItem(add, R.id.ivAddItemList_AT, "D", "07:50");
        assertEquals(Arrays.asList("07:50 D", "08:05 A", "08:30 B", "C"), names(add, R.id.llListMain_AT));
    }

    @Test
    public void deletingTheMiddleOfThreeMovesTheLaterItemsDown() {
        AddTask add = Screens.addTask("01/01/2026");
        addItem(add, R.id.ivAddItemList_AT, "X", "07:00");
        addItem(add, R.id.ivAddItemList_AT, "Y", "08:00");
        addItem(add, R.id.ivAddItemList_AT, "Z", "09:00");
        deleteRow(add, R.id.llListMain_AT, 1);
        assertEquals(Arrays.asList("07:00 X", "09:00 Z"), names(add, R.id.llListMain_AT));
        assertEquals("Z", Screens.prefs().getString("Temporary List Item Nama1", ""));
        assertFalse(Screens.prefs().contains("Temporary List Item Nama2"));

        DetailTask detail = detailWith("X", "07:00", "Y", "08:00", "Z", "09:00");
        detail.findViewById(R.id.ibEdit_DT).performClick();
        box(detail, 2).performClick();
        deleteRow(detail, R.id.llListMain_DT, 1);
        detail.findViewById(R.id.ibEdit_DT).performClick();
        assertEquals(Arrays.asList("07:00 X", "09:00 Z"), names(detail, R.id.llListMain_DT));
        assertTrue(box(detail, 1).isChecked());
        assertEquals(2, Screens.prefs().getInt("0Total Daftar Tambahan0", 0));
        assertTrue(Screens.prefs().getBoolean("0Daftar Tambahan0Checked1", false));

        // deleting the last items for good: the saved list stays empty
        detail.findViewById(R.id.ibEdit_DT).performClick();
        deleteRow(detail, R.id.llListMain_DT, 0);
        deleteRow(detail, R.id.llListMain_DT, 0);
        detail.findViewById(R.id.ibEdit_DT).performClick();
        assertFalse(((Switch) Screens.detailTask("01/01/2026", 0).findViewById(R.id.swList_DT)).isChecked());
    }

    @Test
    public void editingAnItemWithAUnitAndPressingOkKeepsTheUnit() {
        Screens.prefs().edit().putInt("Jlh Unit", 1).putString("Unit0", "gelas").commit();
        AddTask add = Screens.addTask("01/01/2026");
        AlertDialog item = openItem(add, R.id.ivAddItemList_AT, "Minum", null);
        pickUnit(item, "2");
        item.findViewById(R.id.btOk_puali).performClick();

        rows(add, R.id.llListMain_AT).get(0).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btOk_puali).performClick();
        assertEquals("gelas", Screens.prefs().getString("Temporary List Item Nama Satuan Kegiatan0", ""));
        assertEquals("2", Screens.prefs().getString("Temporary List Item Input Satuan Kegiatan0", ""));
    }

    @Test
    public void aListSwitchedOffAndSavedComesBackEmpty() {
        DetailTask detail = detailWith("A", "08:00", "B", null);
        detail.findViewById(R.id.ibEdit_DT).performClick();
        detail.findViewById(R.id.swList_DT).performClick();
        detail.findViewById(R.id.ibEdit_DT).performClick();

        DetailTask again = Screens.detailTask("01/01/2026", 0);
        again.findViewById(R.id.ibEdit_DT).performClick();
        again.findViewById(R.id.swList_DT).performClick();
        addItem(again, R.id.ivAddItemList_DT, "C", "07:00");
        assertEquals(Arrays.asList("07:00 C"), names(again, R.id.llListMain_DT));
    }

    @Test
    public void anItemAmountThatIsNoNumberIsStoredEmpty() {
        AddTask add = Screens.addTask("01/01/2026");
        okWithAmount(openItem(add, R.id.ivAddItemList_AT, "Minum", null), ".");
        rows(add, R.id.llListMain_AT).get(0).performClick();
        okWithAmount(ShadowAlertDialog.getLatestAlertDialog(), ".");
        assertEquals(1, Screens.prefs().getInt("Total Temporary List Item", 0));
        assertEquals("", Screens.prefs().getString("Temporary List Item Input Satuan Kegiatan0", "x"));

        DetailTask detail = detailWith("A", "08:00");
        detail.findViewById(R.id.ibEdit_DT).performClick();
        okWithAmount(openItem(detail, R.id.ivAddItemList_DT, "C", null), ".");
        rows(detail, R.id.llListMain_DT).get(0).performClick();
        okWithAmount(ShadowAlertDialog.getLatestAlertDialog(), ".");
        assertEquals(Arrays.asList("08:00 A", "C"), names(detail, R.id.llListMain_DT));
        assertEquals("", Screens.prefs().getString("Temporary List Item Input Satuan Kegiatan1", "x"));
        assertEquals("", Screens.prefs().getString("Temporary List Item Input Satuan Kegiatan0", "x"));
    }

    /**
     * Replaces the amount in an open item dialog and presses OK.
     */
    private static void okWithAmount(AlertDialog item, String amount) {
        ((EditText) item.findViewById(R.id.etInputUnitTask_puali)).setText(amount);
        item.findViewById(R.id.btOk_puali).performClick();
    }

    /** Stores task "Olahraga" on 01/01/2026 with the list items given as name, start ("HH:mm" or null) pairs, and opens it. */
    private static DetailTask detailWith(String... items) {
        SharedPreferences.Editor e = Screens.prefs().edit()
                .putInt("0Jumlah Kegiatan", 1).putString("0Task ID0", "id-0").putString("0Nama Kegiatan0", "Olahraga")
                .putString("0Tanggal Kegiatan0", "01/01/2026").putBoolean("0Enable Daftar Tambahan0", true)
                .putInt("0Total Daftar Tambahan0", items.length / 2);
        // Each pair fills one slot, and items.length / 2 drops an odd last argument. A null start
        // is stored as "24:00" with the flag true, which the list shows as the name alone.
        for (int k = 0; k < items.length / 2; k++) {
            e.putString("0Daftar Tambahan0Nama" + k, items[2 * k]).putBoolean("0Daftar Tambahan0bInputTimeOrDuration" + k, true)
                    .putString("0Daftar Tambahan0Waktu Mulai Kegiatan" + k, items[2 * k + 1] == null ? "24:00" : items[2 * k + 1]);
        }
        e.commit();
        return Screens.detailTask("01/01/2026", 0);
    }

    /** Opens the item dialog with the add icon and fills in the name and, if given, the start time. */
    private static AlertDialog openItem(Activity a, int addIcon, String name, String start) {
        a.findViewById(addIcon).performClick();
        AlertDialog item = ShadowAlertDialog.getLatestAlertDialog();
        ((EditText) item.findViewById(R.id.etInputName_puali)).setText(name);
        // With a null start the start field is never opened, so it keeps whatever the dialog
        // shows.
        if (start != null) {
            item.findViewById(R.id.tvInputTimeStart_puali).performClick();
            setTime(start);
        }
        return item;
    }

    private static void addItem(Activity a, int addIcon, String name, String start) {
        openItem(a, addIcon, name, start).findViewById(R.id.btOk_puali).performClick();
    }

    private static void setTime(String hhmm) {
        TimePickerDialog time = (TimePickerDialog) ShadowDialog.getLatestDialog();
        // Expects exactly "HH:mm": the hour comes from the first two characters and the minute
        // from index 3 onward, past the colon.
        time.updateTime(Integer.parseInt(hhmm.substring(0, 2)), Integer.parseInt(hhmm.substring(3)));
        time.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Picks the first unit in the unit dialog and types the amount. */
    private static void pickUnit(AlertDialog item, String amount) {
        // The unit field opens the unit list, which becomes the newest alert dialog, and its first
        // row is chosen.
        item.findViewById(R.id.rlInputUnit2_puali).performClick();
        LinearLayout units = ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.llList_puk);
        ((ViewGroup) units.getChildAt(0)).getChildAt(0).performClick();
        ((EditText) item.findViewById(R.id.etInputUnitTask_puali)).setText(amount);
    }

    /**
     * PopupMenu items are not views here, so the shadow's listener is called with each item whose
     * title matches.
     */
    private static void menu(String title) {
        PopupMenu popup = ShadowPopupMenu.getLatestPopupMenu();
        for (int i = 0; i < popup.getMenu().size(); i++) {
            MenuItem m = popup.getMenu().getItem(i);
            if (m.getTitle().toString().equals(title)) {
                shadowOf(popup).getOnMenuItemClickListener().onMenuItemClick(m);
            }
        }
    }

    /** Taps the row, then the delete icon of its dialog, and confirms with "Ya". */
    private static void deleteRow(Activity a, int list, int row) {
        rows(a, list).get(row).performClick();
        // The first lookup finds the item dialog. The delete icon then opens the confirm dialog,
        // which the second lookup finds, so the order of these lines matters.
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.ivDelete_puali).performClick();
        ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.btOk_adt).performClick();
    }

    /**
     * Keeps only RelativeLayout children, since the helpers treat those as item rows.
     */
    private static List<RelativeLayout> rows(Activity a, int list) {
        List<RelativeLayout> rows = new ArrayList<>();
        LinearLayout ll = a.findViewById(list);
        for (int i = 0; i < ll.getChildCount(); i++) {
            if (ll.getChildAt(i) instanceof RelativeLayout) {
                rows.add((RelativeLayout) ll.getChildAt(i));
            }
        }
        return rows;
    }

    /** Each row as its start time and name, e.g. "08:00 A" or "B". */
    private static List<String> names(Activity a, int list) {
        List<String> names = new ArrayList<>();
        for (RelativeLayout row : rows(a, list)) {
            // trim removes the leading space when the start view is empty, which gives "B" rather
            // than " B".
            names.add((((TextView) row.getChildAt(0)).getText() + " " + ((TextView) row.getChildAt(row.getChildCount() - 1)).getText()).trim());
        }
        return names;
    }

    private static CheckBox box(DetailTask detail, int row) {
        // Child 1 of each DetailTask row is expected to be the item's CheckBox.
        return (CheckBox) rows(detail, R.id.llListMain_DT).get(row).getChildAt(1);
    }
}
