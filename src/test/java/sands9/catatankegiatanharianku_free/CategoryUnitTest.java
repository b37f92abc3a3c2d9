/*
 * Drives the category and unit list dialogs of both AddTask and DetailTask through their views
 * under Robolectric, then checks what the lists show and what lands in SharedPreferences. Each
 * test opens a screen and clicks an opener to show the list dialog. The static helpers then act on
 * whichever AlertDialog opened last to add, rename, delete or pick names. Counts and names live
 * under keys such as Jlh Kategori and Kategori0. The setup writes these before each test, and the
 * looping tests write them again before each screen, so both screens start from the same two
 * categories and two units.
 */
package sands9.catatankegiatanharianku_free;

import static java.util.Arrays.asList;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.SharedPreferences;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import java.util.ArrayList;
import java.util.List;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CategoryUnitTest {

    /**
     * The "mypref" preferences from Screens.prefs; the assertions expect the screens to load from
     * and save to it, so values written here are what the dialogs show.
     */
    private final SharedPreferences prefs = Screens.prefs();

    /**
     * Stores one task on 01/01/2026 under prefix 0, so MainActivity has a row 0 for screen(1) to
     * open. The names are stored out of order: Olahraga, belajar is shown as belajar, Olahraga
     * because the list sorts ignoring case, and liter, Kg is shown as Kg, liter.
     */
    @Before
    public void storeTaskCategoriesAndUnits() {
        prefs.edit()
                .putInt("0Jumlah Kegiatan", 1).putString("0Task ID0", "id-1")
                .putString("0Nama Kegiatan0", "Rapat").putString("0Tanggal Kegiatan0", "01/01/2026")
                .putInt("Jlh Kategori", 2).putString("Kategori0", "Olahraga").putString("Kategori1", "belajar")
                .putInt("Jlh Unit", 2).putString("Unit0", "liter").putString("Unit1", "Kg")
                .commit();
    }

    /** Screen 0 is AddTask, screen 1 is DetailTask after its edit button. */
    private static Activity screen(int i) {
        // Index 0 reaches AddTask through MainActivity's add button; any other index opens the
        // first task row in DetailTask.
        if (i == 0) {
            return Screens.addTask("01/01/2026");
        }
        DetailTask detail = Screens.detailTask("01/01/2026", 0);
        // DetailTask starts with its fields disabled, as DetailTaskTest checks, so edit is pressed
        // first to unlock the form.
        detail.findViewById(R.id.ibEdit_DT).performClick();
        return detail;
    }

    private static AlertDialog dialog() {
        // Read afresh on each call instead of being kept, so every helper targets whichever dialog
        // opened last: the list, a name dialog or the delete confirmation.
        return (AlertDialog) ShadowAlertDialog.getLatestAlertDialog();
    }

    private static String text(Activity screen, int id) {
        return ((TextView) screen.findViewById(id)).getText().toString();
    }

    /** The names the open list dialog shows, top to bottom. */
    private static List<String> names() {
        LinearLayout list = dialog().findViewById(R.id.llList_puk);
        List<String> names = new ArrayList<>();
        // Each row is a ViewGroup whose child 0 is the TextView holding the name; the edit and
        // delete buttons that row() clicks are its children 1 and 2.
        for (int i = 0; i < list.getChildCount(); i++) {
            names.add(((TextView) ((ViewGroup) list.getChildAt(i)).getChildAt(0)).getText().toString());
        }
        return names;
    }

    /** Clicks the name (0), edit (1) or delete (2) button of the row that shows name. */
    private static void row(String name, int button) {
        // A name not on the list gives index -1, so getChildAt returns null and the click throws,
        // failing the test instead of clicking a wrong row.
        LinearLayout list = dialog().findViewById(R.id.llList_puk);
        ((ViewGroup) list.getChildAt(names().indexOf(name))).getChildAt(button).performClick();
    }

    /** Types into the open name dialog and presses OK. */
    private static void enter(String name) {
        // Serves both the name dialog behind the add row and the one behind a row's edit button,
        // which share the et_puek field and btOk_puek button.
        AlertDialog dialog = dialog();
        ((EditText) dialog.findViewById(R.id.et_puek)).setText(name);
        dialog.findViewById(R.id.btOk_puek).performClick();
    }

    private static void add(String name) {
        // The same add-row id is used in both the category and the unit list dialog, so add()
        // serves both lists.
        dialog().findViewById(R.id.rlAddKategori_puk).performClick();
        enter(name);
    }

    private static void delete(String name) {
        // Button 2 opens a confirmation dialog, which is then the latest dialog; its OK button
        // performs the delete.
        row(name, 2);
        dialog().findViewById(R.id.btOk_adt).performClick();
    }

    /** Through the open list dialog: adds one name, renames another, deletes a third. */
    private static void addRenameDelete(String added, String old, String renamed, String deleted) {
        // Adding first makes three names. Category trace: belajar, Olahraga plus Makan gives
        // belajar, Makan, Olahraga; renaming Olahraga to Renang and deleting belajar leaves Makan,
        // Renang.
        add(added);
        row(old, 1);
        enter(renamed);
        delete(deleted);
    }

    @Test
    public void categoriesAreAddedEditedDeletedAndPickedOnBothScreens() {
        int[] dropDown = {R.id.ivdropDownCategory_AT, R.id.ivdropDownCategory_DT};
        int[] field = {R.id.tvInputCategory_AT, R.id.tvInputCategory_DT};
        for (int i = 0; i < 2; i++) {
            // Rewrites the stored names because the first pass left Makan and Renang; without this
            // the DetailTask pass would not start from belajar, Olahraga.
            storeTaskCategoriesAndUnits();
            Activity screen = screen(i);
            screen.findViewById(dropDown[i]).performClick();
            assertEquals(asList("belajar", "Olahraga"), names());
            addRenameDelete("Makan", "Olahraga", "Renang", "belajar");
            // Renaming keeps the slot: Olahraga was Kategori0, so Renang replaces it there.
            assertEquals("Renang", prefs.getString("Kategori0", ""));
            assertEquals(asList("Makan", "Renang"), names());
            assertEquals(2, prefs.getInt("Jlh Kategori", 0));
            // Clicking a row's name puts it into the screen's category field and closes the list
            // dialog.
            row("Makan", 0);
            assertEquals("Makan", text(screen, field[i]));
            assertFalse(dialog().isShowing());
        }
    }

    @Test
    public void unitsAreAddedEditedDeletedPickedAndCancelledOnBothScreens() {
        int[] opener = {R.id.rlInputUnit2_AT, R.id.rlInputUnit2_DT};
        int[] picked = {R.id.tvUnitPicked_AT, R.id.tvUnitPicked_DT};
        int[] amount = {R.id.etInputUnitTask_AT, R.id.etInputUnitTask_DT};
        int[] cancel = {R.id.ivCancelUnit_AT, R.id.ivCancelUnit_DT};
        for (int i = 0; i < 2; i++) {
            storeTaskCategoriesAndUnits();
            Activity screen = screen(i);
            screen.findViewById(opener[i]).performClick();
            assertEquals(asList("Kg", "liter"), names());
            // Unit trace: Kg, liter plus gelas gives gelas, Kg, liter; liter becomes ml and Kg is
            // deleted, leaving gelas, ml.
            addRenameDelete("gelas", "liter", "ml", "Kg");
            assertEquals(asList("gelas", "ml"), names());
            row("ml", 0);
            assertEquals("ml", text(screen, picked[i]));
            EditText amountField = screen.findViewById(amount[i]);
            assertTrue(amountField.isEnabled());
            amountField.setText("2");
            // The cancel icon resets the picked unit to three spaces, clears the typed 2 and
            // disables the amount field again.
            screen.findViewById(cancel[i]).performClick();
            assertEquals("   ", text(screen, picked[i]));
            assertEquals("", amountField.getText().toString());
            assertFalse(amountField.isEnabled());
        }
    }

    @Test
    public void emptyDuplicateAndReservedNamesAreRefused() {
        int[][] openers = {{R.id.ivdropDownCategory_AT, R.id.rlInputUnit2_AT}, {R.id.ivdropDownCategory_DT, R.id.rlInputUnit2_DT}};
        // Nothing is rewritten between passes, since every name here is refused and both counts
        // stay at 2.
        for (int i = 0; i < 2; i++) {
            Activity screen = screen(i);
            screen.findViewById(openers[i][0]).performClick();
            // An empty name is refused with its own toast. The duplicate check ignores case, so
            // BELAJAR matches the stored belajar.
            add("");
            assertEquals("Isi kategori", ShadowToast.getTextOfLatestToast());
            enter("BELAJAR");
            assertEquals("Kategori sudah ada", ShadowToast.getTextOfLatestToast());
            assertEquals(2, prefs.getInt("Jlh Kategori", 0));

            screen.findViewById(openers[i][1]).performClick();
            add("");
            assertEquals("Isi", ShadowToast.getTextOfLatestToast());
            // kg matches Kg regardless of case; jam and Menit are refused in any letter case with
            // a separate toast.
            enter("kg");
            assertEquals("Sudah ada", ShadowToast.getTextOfLatestToast());
            for (String reserved : new String[] {"jam", "Menit"}) {
                enter(reserved);
                assertEquals("Gunakan 'Jam Kegiatan' atau 'Durasi Kegiatan'", ShadowToast.getTextOfLatestToast());
            }
            assertEquals(2, prefs.getInt("Jlh Unit", 0));
        }
    }

    @Test
    public void anAddedNameTakesItsPlaceInTheSortedList() {
        Activity screen = screen(0);
        // The category text field also opens the list, not only the drop-down icon.
        screen.findViewById(R.id.tvInputCategory_AT).performClick();
        add("apel");
        assertEquals(asList("apel", "belajar", "Olahraga"), names());
        // Storage appends, so apel takes the next free slot, Kategori2, while the dialog shows it
        // first under the case-insensitive sort.
        assertEquals("apel", prefs.getString("Kategori2", ""));
        screen.findViewById(R.id.rlInputUnit2_AT).performClick();
        add("Botol");
        assertEquals(asList("Botol", "Kg", "liter"), names());
    }

    @Test
    public void deleteKeepsTheRemainingNamesInOrder() {
        // Adds a third entry to each list, so deleting from slot 0 leaves entries that must move
        // down.
        prefs.edit().putInt("Jlh Kategori", 3).putString("Kategori2", "Cuci")
                .putInt("Jlh Unit", 3).putString("Unit2", "buah").commit();
        Activity screen = screen(0);
        screen.findViewById(R.id.ivdropDownCategory_AT).performClick();
        // Olahraga is Kategori0, so belajar and Cuci move to Kategori0 and Kategori1; Kategori2
        // then reads as empty and the count drops to 2.
        delete("Olahraga");
        assertEquals(asList("belajar", "Cuci"), names());
        assertEquals(asList("belajar", "Cuci", "", 2),
                asList(prefs.getString("Kategori0", ""), prefs.getString("Kategori1", ""), prefs.getString("Kategori2", ""), prefs.getInt("Jlh Kategori", 0)));
        screen.findViewById(R.id.rlInputUnit2_AT).performClick();
        // liter is Unit0, so Kg and buah shift to Unit0 and Unit1; the dialog still shows buah
        // before Kg because of the sort.
        delete("liter");
        assertEquals(asList("buah", "Kg"), names());
        assertEquals(asList("Kg", "buah", "", 2),
                asList(prefs.getString("Unit0", ""), prefs.getString("Unit1", ""), prefs.getString("Unit2", ""), prefs.getInt("Jlh Unit", 0)));
    }

    @Test
    public void itemUnitsAreEditedAndPickedIntoTheItemNotTheTask() {
        int[] addItem = {R.id.ivAddItemList_AT, R.id.ivAddItemList_DT};
        int[] picked = {R.id.tvUnitPicked_AT, R.id.tvUnitPicked_DT};
        for (int i = 0; i < 2; i++) {
            storeTaskCategoriesAndUnits();
            Activity screen = screen(i);
            screen.findViewById(addItem[i]).performClick();
            // Kept in a local because dialog() returns the unit list once that opens over the item
            // dialog.
            AlertDialog item = dialog();
            item.findViewById(R.id.rlInputUnit2_puali).performClick();
            addRenameDelete("gelas", "liter", "ml", "Kg");
            assertEquals(asList("gelas", "ml"), names());
            // Picking gelas fills the item dialog's unit and enables its amount field, while the
            // task's own picked unit stays at the three-space empty value.
            row("gelas", 0);
            assertEquals("gelas", ((TextView) item.findViewById(R.id.tvUnitPicked_puali)).getText().toString());
            assertTrue(item.findViewById(R.id.etInputUnitTask_puali).isEnabled());
            assertEquals("   ", text(screen, picked[i]));
        }
    }
}
