/*
 * Checks that password records survive a SQLite table written through
 * RecordsDbHelper.toContentValues, with and without an icon. It also checks that PasswordRecord,
 * ImageItem and UserProfile survive a Parcel round trip, and that the JSON factories either build
 * a full record or refuse an incomplete one.
 */
package tests;

import static org.junit.Assert.*;

import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.graphics.Bitmap;
import android.os.Parcel;

import org.robolectric.RuntimeEnvironment;

import app.db.RecordsDbHelper;
import app.model.ImageItem;
import app.model.UserProfile;
import app.model.UserProfileCreator;
import model.PasswordRecord;
import model.PasswordRecordFactory;

import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class RecordsTest {
    /**
     * An 8x8 bitmap filled with one colour; the round-trip checks compare its width of 8.
     */
    static Bitmap icon() {
        Bitmap b = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFF3366CC);
        return b;
    }

    @Test
    public void recordsStoreAndReadBack() {
        RecordsDbHelper helper = new RecordsDbHelper(RuntimeEnvironment.getApplication(), "t.db", null, 1);
        SQLiteDatabase db = helper.getWritableDatabase();
        // insert returns the new row id, or -1 on failure, so plain > 0 and withIcon > plain
        // require both inserts to succeed with rising ids.
        long plain = db.insert("RecordsTable", null, RecordsDbHelper.toContentValues(new PasswordRecord("a", "u", "n", "p", "c", null, 0)));
        long withIcon = db.insert("RecordsTable", null, RecordsDbHelper.toContentValues(new PasswordRecord("b", "u2", "n2", "p2", "c2", icon(), 0)));
        assertTrue(plain > 0 && withIcon > plain);
        // Ordering by RecordsId reads the rows back in insert order: "a", then "b".
        Cursor c = db.rawQuery("SELECT * FROM RecordsTable ORDER BY RecordsId", null);
        c.moveToFirst();
        assertEquals("a", c.getString(c.getColumnIndex("RecordsName")));
        assertEquals("p", c.getString(c.getColumnIndex("RecordsPassword")));
        // A record with a null bitmap must be stored as a null blob; the next row's bitmap must
        // give a non-empty blob.
        assertNull(c.getBlob(c.getColumnIndex("RecordsIcon")));
        c.moveToNext();
        assertEquals("c2", c.getString(c.getColumnIndex("RecordsComment")));
        assertTrue(c.getBlob(c.getColumnIndex("RecordsIcon")).length > 0);
        c.close();
        db.close();
    }

    @Test
    public void parcelsRoundTrip() {
        Parcel p = Parcel.obtain();
        new PasswordRecord("name", "url", "user", "pw", "note", icon(), 7).writeToParcel(p, 0);
        // Rewinds the parcel; without this, reading starts after the written data.
        p.setDataPosition(0);
        PasswordRecord r = (PasswordRecord) PasswordRecord.CREATOR.createFromParcel(p);
        assertEquals("name|url|user|pw|note|7", r.name + "|" + r.url + "|" + r.username + "|" + r.password + "|" + r.comment + "|" + r.id);
        assertEquals(8, r.image.getWidth());

        Parcel q = Parcel.obtain();
        new ImageItem("img", icon(), 9).writeToParcel(q, 0);
        // Both objects go into one parcel back to back, so they must be read in the same order,
        // ImageItem first.
        new UserProfile(5, "jo", "jo@x.test", "Jo", icon(), "cu", "pm", true, "s1").writeToParcel(q, 0);
        q.setDataPosition(0);
        ImageItem item = (ImageItem) ImageItem.CREATOR.createFromParcel(q);
        assertEquals("img 9 8", item.name + " " + item.timestamp + " " + item.image.getWidth());
        UserProfile u = (UserProfile) UserProfile.CREATOR.createFromParcel(q);
        assertEquals("5|jo|jo@x.test|Jo|cu|pm|true|s1", u.timestamp + "|" + u.username + "|" + u.email + "|" + u.name + "|" + u.customerId + "|" + u.defaultPaymentMethodId + "|" + u.isSeller + "|" + u.sellerId);
        assertEquals(8, u.image.getWidth());
    }

    @Test
    public void jsonEntriesAreReadOrRefused() throws Exception {
        PasswordRecord r = PasswordRecordFactory.fromJson(new JSONObject(
                "{\"Id\":3,\"Name\":\"N\",\"Url\":\"U\",\"Username\":\"A\",\"Password\":\"P\",\"Comment\":\"C\"}"));
        assertEquals("N U A P C 3", r.name + " " + r.url + " " + r.username + " " + r.password + " " + r.comment + " " + r.id);
        // JSON without Url, Username, Password or Comment is expected to give null, not a partial
        // record.
        assertNull(PasswordRecordFactory.fromJson(new JSONObject("{\"Id\":3,\"Name\":\"N\"}")));

        // The profile is still expected to parse with this Icon value, and IsSeller 1 reads as
        // true.
        UserProfile u = UserProfileCreator.fromJson(new JSONObject("{\"Id\":1,\"Username\":\"jo\",\"Email\":\"e\",\"Icon\":\"%%%\",\"IsSeller\":1}"));
        assertEquals("jo e true", u.username + " " + u.email + " " + u.isSeller);
    }
}
