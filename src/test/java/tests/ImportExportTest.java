package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tests.AppTestSupport.*;

import android.app.Activity;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;

import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.SplashActivity;

import compat.CompatApi;

import java.io.File;
import java.nio.file.Files;
import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

import results.RecordParcel;

@RunWith(RobolectricTestRunner.class)
public class ImportExportTest {
    /** Presses the screen's button and answers the document picker as the user would. */
    static Intent pick(MainActivity activity, int button, int resultCode, File file) {
        activity.findViewById(button).findViewById(R.id.button).performClick();
        ShadowActivity.IntentForResult asked = shadowOf(activity).getNextStartedActivityForResult();
        shadowOf(activity).receiveResult(asked.intent, resultCode, file == null ? null : new Intent().setData(Uri.fromFile(file)));
        return asked.intent;
    }

    static MainActivity openScreen(String... names) {
        MainActivity activity = startMain();
        for (String name : names) {
            SplashActivity.pendingItems.add(record(name, null));
        }
        shadowOf(activity).clickMenuItem(R.id.action_import_export);
        return activity;
    }

    static int rowCount() {
        Cursor c = SplashActivity.database.getReadableDatabase().rawQuery("SELECT * FROM RecordsTable", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    @Test
    public void exportWritesEveryRecord() throws Exception {
        MainActivity activity = openScreen("a", "b", "c");
        File file = File.createTempFile("export", ".txt");
        Intent asked = pick(activity, R.id.export_button, Activity.RESULT_OK, file);
        assertEquals(Intent.ACTION_CREATE_DOCUMENT, asked.getAction());
        assertEquals("Passwords.txt", asked.getStringExtra(Intent.EXTRA_TITLE));
        JSONArray array = new JSONArray(new String(Files.readAllBytes(file.toPath())));
        assertEquals(3, array.length());
        JSONObject second = new JSONObject(array.getString(1));
        assertEquals("0 b b.test user pw note", second.getLong("Id") + " " + second.getString("Name") + " " + second.getString("Url") + " "
                + second.getString("Username") + " " + second.getString("Password") + " " + second.getString("Comment"));
    }

    @Test
    public void importReplacesAllRecords() throws Exception {
        File file = File.createTempFile("export", ".txt");
        pick(openScreen("x", "y"), R.id.export_button, Activity.RESULT_OK, file);

        MainActivity activity = openScreen("old1", "old2", "old3");
        pick(activity, R.id.import_button, Activity.RESULT_CANCELED, file);
        assertEquals(3, SplashActivity.pendingItems.size());
        Intent asked = pick(activity, R.id.import_button, Activity.RESULT_OK, file);
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, asked.getAction());
        assertEquals(2, rowCount());
        activity.onBackPressed();
        assertEquals(Arrays.asList("x", "y"), shownNames(activity));

        Files.write(file.toPath(), "{\"not\":\"an array\"}".getBytes());
        shadowOf(activity).clickMenuItem(R.id.action_import_export);
        pick(activity, R.id.import_button, Activity.RESULT_OK, file);
        assertEquals(2, rowCount());
        activity.onBackPressed();
        assertEquals(Arrays.asList("x", "y"), shownNames(activity));
    }

    @Test
    public void recordParcelReadsBackFromABundle() {
        Bundle bundle = new Bundle();
        bundle.putParcelable("r", new RecordParcel(Activity.RESULT_OK, new Intent("x")));
        RecordParcel back = (RecordParcel) CompatApi.getParcelableRecord(bundle, "r");
        assertEquals(Activity.RESULT_OK, back.resultCode);
        assertEquals("x", back.data.getAction());
    }
}
