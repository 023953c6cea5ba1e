package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tests.AppTestSupport.*;

import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;

import app.db.RecordsDbHelper;
import android.widget.TextView;

import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.SplashActivity;

import java.util.Arrays;

import model.PasswordRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class DetailsTest {
    static String text(MainActivity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static MainActivity openDetails(String url) {
        MainActivity activity = startMain(new PasswordRecord("Site", url, "a b", "p@ss", "my note", null, 0), record("Other", null));
        rows(activity).getChildAt(1).performClick();
        return activity;
    }

    @Test
    public void clickingARecordShowsItsDetails() {
        MainActivity activity = openDetails("http://example.test/a");
        assertEquals("Site|http://example.test/a|a b|my note", text(activity, R.id.details_name) + "|" + text(activity, R.id.details_url)
                + "|" + text(activity, R.id.details_username) + "|" + text(activity, R.id.details_comment));
    }

    @Test
    public void openSiteUsesHttpsAndCredentialsWithoutABrowser() {
        MainActivity activity = openDetails("http://example.test/a");
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        shadowOf(activity).clickMenuItem(R.id.action_open_url);
        assertNull(shadowOf(activity).getNextStartedActivity());
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(false);
        shadowOf(activity).clickMenuItem(R.id.action_open_url);
        assertEquals("https://a%20b:p%40ss@example.test/a", shadowOf(activity).getNextStartedActivity().getData().toString());

        ResolveInfo browser = new ResolveInfo();
        browser.activityInfo = new android.content.pm.ActivityInfo();
        browser.activityInfo.packageName = "browser.test";
        browser.activityInfo.name = "Browser";
        shadowOf(activity.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, android.net.Uri.parse("https://example.test/a")), browser);
        shadowOf(activity).clickMenuItem(R.id.action_open_url);
        assertEquals("https://example.test/a", shadowOf(activity).getNextStartedActivity().getData().toString());
    }

    @Test
    public void anEmptyAddressOnlyShowsAHint() {
        MainActivity activity = openDetails("  ");
        shadowOf(activity).clickMenuItem(R.id.action_open_url);
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertEquals(activity.getString(R.string.search_details_enter_url), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void deleteRemovesTheRecordAndGoesHome() {
        PasswordRecord keep = record("Keep", null);
        PasswordRecord drop = record("Drop", null);
        MainActivity activity = startMain(keep, drop);
        for (PasswordRecord r : new PasswordRecord[]{keep, drop}) {
            r.id = SplashActivity.database.getWritableDatabase().insert("RecordsTable", null, RecordsDbHelper.toContentValues(r));
        }
        rows(activity).getChildAt(0).performClick();
        assertEquals("Drop", text(activity, R.id.details_name));
        shadowOf(activity).clickMenuItem(R.id.action_delete);
        assertEquals(Arrays.asList("Keep"), shownNames(activity));
        Cursor c = SplashActivity.database.getReadableDatabase().rawQuery("SELECT RecordsName FROM RecordsTable", null);
        assertTrue(c.moveToFirst());
        assertEquals(1, c.getCount());
        assertEquals("Keep", c.getString(0));
        c.close();
    }
}
