package sands9.catatankegiatanharianku_free;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.LinearLayout;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Opens the app's screens the way a user reaches them: from MainActivity's add button or rows. */
final class Screens {

    private Screens() {
    }

    static SharedPreferences prefs() {
        // The file name must match the one the app writes, or the tests read an empty store.
        return RuntimeEnvironment.getApplication().getSharedPreferences("mypref", Context.MODE_PRIVATE);
    }

    static MainActivity main(String date) {
        return Robolectric.buildActivity(MainActivity.class, new Intent().putExtra("date", date)).setup().get();
    }

    /** Starts the activity that {@code from} started last, as Android would. */
    static <T extends Activity> T next(Activity from, Class<T> type) {
        // getNextStartedActivity removes the intent it returns, so each started activity can be
        // taken once.
        return Robolectric.buildActivity(type, shadowOf(from).getNextStartedActivity()).setup().get();
    }

    static AddTask addTask(String date) {
        MainActivity main = main(date);
        main.findViewById(R.id.btAdd_MA).performClick();
        return next(main, AddTask.class);
    }

    /** Opens the task in row {@code row} of MainActivity on {@code date}. */
    static DetailTask detailTask(String date, int row) {
        MainActivity main = main(date);
        ((LinearLayout) main.findViewById(R.id.llTasks_MA)).getChildAt(row).performClick();
        return next(main, DetailTask.class);
    }
}
