/*
 * Stores password records in a single SQLite table, RecordsTable, and converts a `PasswordRecord`
 * into `ContentValues` whose keys match the table's columns. `onCreate` builds the table with an
 * autoincrement key and a BLOB column for the icon. `onUpgrade` does nothing, so raising the
 * version keeps the existing schema and rows.
 */
package app.db;

import kotlin.jvm.internal.Intrinsics;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;

import java.io.ByteArrayOutputStream;

import model.PasswordRecord;

public final class RecordsDbHelper extends SQLiteOpenHelper {
    public static ContentValues toContentValues(PasswordRecord passwordRecord) {
        ContentValues contentValues = new ContentValues();
        long id = passwordRecord.id;
        // An id of 0 leaves RecordsId out, so an insert lets AUTOINCREMENT assign the next key.
        // Any other id is written explicitly, so the row takes that exact key.
        if (id != 0) {
            contentValues.put("RecordsId", Long.valueOf(id));
        }
        contentValues.put("RecordsName", passwordRecord.name);
        contentValues.put("RecordsUrl", passwordRecord.url);
        contentValues.put("RecordsUsername", passwordRecord.username);
        contentValues.put("RecordsPassword", passwordRecord.password);
        contentValues.put("RecordsComment", passwordRecord.comment);
        Bitmap.CompressFormat compressFormat = Bitmap.CompressFormat.JPEG;
        // The format was set to JPEG just above, so this check always passes.
        Intrinsics.checkNotNullParameter(compressFormat, "format");
        Bitmap bitmap = passwordRecord.image;
        byte[] iconBytes = null;
        if (bitmap != null) {
            ByteArrayOutputStream byteArrayOutputStream = new ByteArrayOutputStream();
            // Compresses as JPEG at quality 30 out of 100. The result is lossy and small, and JPEG
            // keeps no transparency.
            bitmap.compress(compressFormat, 30, byteArrayOutputStream);
            iconBytes = byteArrayOutputStream.toByteArray();
        }
        // A record without an image stores SQL NULL in RecordsIcon.
        contentValues.put("RecordsIcon", iconBytes);
        return contentValues;
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onCreate(SQLiteDatabase database) {
        Intrinsics.checkNotNullParameter(database, "database");
        database.execSQL("CREATE TABLE RecordsTable (RecordsId INTEGER PRIMARY KEY AUTOINCREMENT, RecordsName TEXT, RecordsUrl TEXT, RecordsUsername TEXT, RecordsPassword TEXT, RecordsComment TEXT, RecordsIcon BLOB)");
    }

    @Override // android.database.sqlite.SQLiteOpenHelper
    public final void onUpgrade(SQLiteDatabase database, int oldVersion, int newVersion) {
        Intrinsics.checkNotNullParameter(database, "database");
    }

    public RecordsDbHelper(Context context, String name, SQLiteDatabase.CursorFactory factory, int version) {
        super(context, name, factory, version);
    }
}
