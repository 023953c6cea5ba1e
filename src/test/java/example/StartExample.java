/*
 * Runs the app start end to end in one test. It writes the server address, credentials and AES key
 * to shared preferences and puts three records into the database. These must be stored before the
 * splash is created, because the splash reads them. The test then drives the main looper until the
 * splash finishes, opens MainActivity with the intent the splash started, and prints the listed
 * titles and the signed-in profile. Last, it clicks through details, add and import/export, saving
 * a PNG of each screen.
 */
package example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.crypto.SplashBaseActivity;
import app.db.RecordsDbHelper;
import app.model.UserProfile;

import com.garmerix.core.controls.ListView;
import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.SplashActivity;

import java.io.FileOutputStream;

import model.PasswordRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import server.SignInServer;

/**
 * Starts the app as Android would (Robolectric is the host), with the sign-in server stand-in:
 * mvn -B test -Dtest=StartExample -Dsurefire.failIfNoSpecifiedTests=false
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartExample {
    @Test
    public void start() throws Exception {
        // The base URL below uses whatever port server.port() reports.
        SignInServer server = new SignInServer(0, "ann:pa55:ann@example.test:Ann Lee");
        // commit writes at once, so the values exist before the splash reads them; the URL ends
        // with a slash for the path concatenation.
        RuntimeEnvironment.getApplication().getSharedPreferences("GarmeRixCoreStorage", 0).edit()
                .putString("BaseUrl", "http://127.0.0.1:" + server.port() + "/").putString("CredentialsUsername", "ann")
                .putString("CredentialsPassword", "pa55").putString("AesKey", "0123456789abcdef").commit();
        SQLiteDatabase db = new RecordsDbHelper(RuntimeEnvironment.getApplication(), "PasswordStashDatabase", null, 1).getWritableDatabase();
        Bitmap icon = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        icon.eraseColor(0xFF1E88E5);
        // Id 0 marks records not yet inserted; the first has an icon and the other two have none.
        db.insert("RecordsTable", null, RecordsDbHelper.toContentValues(new PasswordRecord("Mail", "mail.example.test", "ann", "s3cret", "work", icon, 0)));
        db.insert("RecordsTable", null, RecordsDbHelper.toContentValues(new PasswordRecord("bank", "bank.example.test", "ann.lee", "9876", "", null, 0)));
        db.insert("RecordsTable", null, RecordsDbHelper.toContentValues(new PasswordRecord("Games", "", "annie", "pw", "", null, 0)));
        db.close();

        // setup takes the splash through create, start and resume.
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        snapshot(splash, "splash");
        // Requests finish on other threads and post their work to the main looper, which idle
        // runs. The loop has no limit and ends only when the splash calls finish.
        while (!splash.isFinishing()) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        Intent next = shadowOf(splash).getNextStartedActivity();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ViewGroup rows = (ViewGroup) ((ListView) main.findViewById(R.id.records_list)).recyclerView.getChildAt(0);
        for (int i = 0; i < rows.getChildCount(); i++) {
            System.out.println("Listed: " + ((TextView) rows.getChildAt(i).findViewById(R.id.record_title)).getText());
        }
        UserProfile profile = SplashBaseActivity.loginData;
        System.out.println("Signed in: " + profile.name + " <" + profile.email + "> as " + profile.username);
        snapshot(main, "home");
        // Opens the third listed row, which exists only because three records were inserted.
        rows.getChildAt(2).performClick();
        snapshot(main, "details");
        // Back returns to the list, so the menu items below belong to the home screen.
        main.onBackPressed();
        shadowOf(main).clickMenuItem(R.id.action_add);
        snapshot(main, "add");
        main.onBackPressed();
        shadowOf(main).clickMenuItem(R.id.action_import_export);
        snapshot(main, "import-export");
        server.http.stop(0);
    }

    /**
     * Lays out and draws the window into a 480×800 bitmap and writes it to
     * target/screen-<name>.png.
     */
    static void snapshot(Activity activity, String name) throws Exception {
        // Runs pending main-thread work first, so the picture shows the latest state.
        shadowOf(Looper.getMainLooper()).idle();
        View root = activity.getWindow().getDecorView();
        // The window is measured and laid out explicitly so that draw has a fixed size.
        root.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 480, 800);
        Bitmap bitmap = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The path is relative to the working directory; target/ must exist or FileOutputStream
        // throws.
        try (FileOutputStream out = new FileOutputStream("target/screen-" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("Screen: target/screen-" + name + ".png");
    }
}
