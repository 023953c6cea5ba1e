package tests;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.Menu;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.callbacks.RsaUploadRequester;

import com.android.internal.view.menu.MenuBuilder;
import app.crypto.SplashBaseActivity;
import app.db.RecordsDbHelper;

import com.garmerix.core.controls.ListView;
import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.SplashActivity;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import model.PasswordRecord;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Starts the main screen as the splash screen leaves it, and reads what it shows. */
final class AppTestSupport {
    static MainActivity startMain(PasswordRecord... records) {
        SplashActivity.database = new RecordsDbHelper(RuntimeEnvironment.getApplication(), "PasswordStashDatabase", null, 1);
        SplashBaseActivity.requester = new RsaUploadRequester(RuntimeEnvironment.getApplication());
        SplashActivity.pendingItems = new ArrayList<>();
        for (PasswordRecord record : records) {
            SplashActivity.pendingItems.add(record);
        }
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    static PasswordRecord record(String name, Bitmap icon) {
        return new PasswordRecord(name, name + ".test", "user", "pw", "note", icon, 0);
    }

    /** The options menu as the window builds it for the action bar. */
    static Menu optionsMenu(Activity activity) {
        Menu menu = new MenuBuilder(activity);
        activity.onCreateOptionsMenu(menu);
        return menu;
    }

    static ViewGroup rows(Activity activity) {
        return (ViewGroup) ((ListView) activity.findViewById(R.id.records_list)).recyclerView.getChildAt(0);
    }

    static List<String> shownNames(Activity activity) {
        List<String> names = new ArrayList<>();
        ViewGroup rows = rows(activity);
        for (int i = 0; i < rows.getChildCount(); i++) {
            names.add(((TextView) rows.getChildAt(i).findViewById(R.id.record_title)).getText().toString());
        }
        return names;
    }

    /** Runs the main looper until the condition holds (network replies arrive on other threads). */
    static void await(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        if (!condition.getAsBoolean()) {
            throw new AssertionError("timed out");
        }
    }

    static boolean visible(View view) {
        return view.getVisibility() == View.VISIBLE;
    }
}
