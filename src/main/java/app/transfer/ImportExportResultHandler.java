/*
 * Handles the documents returned by the import and export pickers, choosing the job by mode. Mode
 * 0 reads the whole chosen file as UTF-8 and parses it as a JSON array of record strings. Only if
 * parsing succeeds does it replace every row of RecordsTable and the repository's in-memory list
 * with the imported records. Any other mode writes the export text prepared by FileLauncherTask
 * into the chosen document. A cancelled picker or a result without a URI does nothing in either
 * mode.
 */
package app.transfer;

import android.app.Activity;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import app.db.RecordsDbHelper;

import com.garmerix.passwordstash.ui.importexport.ImportExportFragment;

import app.data.RecordsRepository;

import model.PasswordRecord;
import model.PasswordRecordFactory;

import results.LaunchResultCallback;
import results.RecordParcel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.io.CloseableKt;

import kotlin.text.Charsets;

import java.io.BufferedReader;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class ImportExportResultHandler implements LaunchResultCallback {
    public final int mode;
    public final ImportExportFragment fragment;

    public ImportExportResultHandler(ImportExportFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    RecordParcel result = (RecordParcel) obj;
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.resultCode == Activity.RESULT_OK) {
                        String text = null;
                        Intent intent = result.data;
                        Uri uri = intent != null ? intent.getData() : null;
                        if (uri != null) {
                            ImportExportFragment fragment = this.fragment;
                            // openInputStream may return null; then no reader is made and the text
                            // falls back to an empty string, which fails to parse below.
                            InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(uri);
                            BufferedReader reader = inputStream != null ? new BufferedReader(
                                    new InputStreamReader(inputStream, Charsets.UTF_8), 8192) : null;
                            if (reader != null) {
                                try {
                                    StringWriter stringWriter = new StringWriter();
                                    char[] buffer = new char[8192];
                                    // Reads 8192 characters at a time until read returns -1; for
                                    // example, a 20000-character file takes reads of 8192, 8192
                                    // and 3616 before the end of the stream.
                                    for (int read = reader.read(buffer); read >= 0; read = reader.read(buffer)) {
                                        stringWriter.write(buffer, 0, read);
                                    }
                                    text = stringWriter.toString();
                                    Intrinsics.checkNotNullExpressionValue(text, "toString(...)");
                                } catch (Throwable error) {
                                    // On a read failure the reader is closed with the error passed
                                    // along, and the error then propagates out of onResult.
                                    try {
                                        throw error;
                                    } finally {
                                        CloseableKt.closeFinally(reader, error);
                                    }
                                }
                            }
                            // Closes the reader after a successful read; with a null reader this
                            // call does nothing.
                            CloseableKt.closeFinally(reader, null);
                            if (text == null) {
                                text = "";
                            }
                            RecordsRepository repository = fragment.getSharedViewModel();
                            ArrayList importedRecords;
                            // Parsing finishes before the database is touched. A malformed file,
                            // an empty file or an element that is not a JSON object string returns
                            // here and leaves the stored records as they were.
                            try {
                                JSONArray jsonArray = new JSONArray(text);
                                importedRecords = new ArrayList<>();
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    String string = jsonArray.getString(i);
                                    JSONObject jsonObject = new JSONObject(string);
                                    PasswordRecord passwordRecord = PasswordRecordFactory.fromJson(jsonObject);
                                    // Elements that PasswordRecordFactory turns into null are
                                    // skipped instead of aborting the import.
                                    if (passwordRecord != null) {
                                        importedRecords.add(passwordRecord);
                                    }
                                }
                            } catch (Exception e) {
                                return;
                            }
                            // All existing rows are deleted before inserting, so an import
                            // replaces the stored records instead of merging with them.
                            SQLiteOpenHelper dbHelper = repository.dbHelper;
                            if (dbHelper != null) {
                                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                                writableDatabase.delete("RecordsTable", null, null);
                                writableDatabase.close();
                            }
                            repository.records = new ArrayList<>();
                            Iterator it = importedRecords.iterator();
                            while (it.hasNext()) {
                                PasswordRecord importedRecord = (PasswordRecord) it.next();
                                if (dbHelper != null) {
                                    Intrinsics.checkNotNullParameter(importedRecord, "record");
                                    // A writable database is opened and closed for each record.
                                    // The row id returned by insert replaces the record's id, so
                                    // ids parsed from the file are not kept; insert returns -1
                                    // when a row cannot be written.
                                    SQLiteDatabase importDatabase = dbHelper.getWritableDatabase();
                                    importedRecord.id = importDatabase.insert("RecordsTable", null, RecordsDbHelper.toContentValues(importedRecord));
                                    importDatabase.close();
                                }
                            }
                            // The repository list is replaced last and holds the same record
                            // objects whose ids were just updated; without a database helper the
                            // ids stay as parsed.
                            repository.records = importedRecords;
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    RecordParcel result = (RecordParcel) obj;
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.resultCode == Activity.RESULT_OK) {
                        Intent intent = result.data;
                        Uri uri = intent != null ? intent.getData() : null;
                        if (uri != null) {
                            ImportExportFragment fragment = this.fragment;
                            OutputStream exportStream = fragment.requireContext().getContentResolver().openOutputStream(uri);
                            if (exportStream != null) {
                                try {
                                    // Writes the text stored by FileLauncherTask; if no export was
                                    // prepared, the text is the empty default and no bytes are
                                    // written.
                                    byte[] bytes = fragment.viewModel.exportedJson.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    exportStream.write(bytes);
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } finally {
                                        // On a write failure the stream is closed with the error
                                        // attached, and the error then propagates.
                                        CloseableKt.closeFinally(exportStream, error);
                                    }
                                }
                                exportStream.close();
                            }
                            return;
                        }
                        return;
                    }
                    return;
                }
            }
        } catch (Throwable undeclared) {
            // Checked exceptions such as a file-not-found or I/O error from the content resolver
            // reach the caller unwrapped.
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
