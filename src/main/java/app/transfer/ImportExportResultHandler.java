package app.transfer;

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

    public ImportExportResultHandler(ImportExportFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final void onResult(Object obj) {
        try {
            switch (this.mode) {
                case 0: {
                    RecordParcel result = (RecordParcel) obj;
                    Intrinsics.checkNotNullParameter(result, "result");
                    if (result.resultCode == -1) {
                        String str = null;
                        Intent intent = result.data;
                        Uri uri = intent != null ? intent.getData() : null;
                        if (uri != null) {
                            ImportExportFragment fragment = this.fragment;
                            InputStream inputStream = fragment.requireContext().getContentResolver().openInputStream(uri);
                            BufferedReader bufferedReadUnits = inputStream != null ? new BufferedReader(
                                    new InputStreamReader(inputStream, Charsets.UTF_8), 8192) : null;
                            if (bufferedReadUnits != null) {
                                try {
                                    StringWriter stringWriter = new StringWriter();
                                    char[] buffer = new char[8192];
                                    for (int read = bufferedReadUnits.read(buffer); read >= 0; read = bufferedReadUnits.read(buffer)) {
                                        stringWriter.write(buffer, 0, read);
                                    }
                                    str = stringWriter.toString();
                                    Intrinsics.checkNotNullExpressionValue(str, "toString(...)");
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } finally {
                                        CloseableKt.closeFinally(bufferedReadUnits, error);
                                    }
                                }
                            }
                            CloseableKt.closeFinally(bufferedReadUnits, null);
                            if (str == null) {
                                str = "";
                            }
                            RecordsRepository recordsRepository2 = (RecordsRepository) fragment.getSharedViewModel();
                            fragment.viewModel.getClass();
                            ArrayList analyzedRecords;
                            try {
                                JSONArray jsonArray = new JSONArray(str);
                                analyzedRecords = new ArrayList<>();
                                int length = jsonArray.length();
                                for (int i = 0; i < length; i++) {
                                    String string = jsonArray.getString(i);
                                    JSONObject jsonObject = new JSONObject(string);
                                    PasswordRecord.CREATOR.getClass();
                                    PasswordRecord passwordRecord = PasswordRecordFactory.fromJson(jsonObject);
                                    if (passwordRecord != null) {
                                        analyzedRecords.add(passwordRecord);
                                    }
                                }
                            } catch (Exception e) {
                                return;
                            }
                            RecordsRepository recordsRepository = (RecordsRepository) fragment.getSharedViewModel();
                            SQLiteOpenHelper dbHelper = recordsRepository.dbHelper;
                            if (dbHelper != null) {
                                SQLiteDatabase writableDatabase = dbHelper.getWritableDatabase();
                                writableDatabase.delete("RecordsTable", null, null);
                                writableDatabase.close();
                            }
                            recordsRepository.records = new ArrayList<>();
                            Iterator it = analyzedRecords.iterator();
                            while (it.hasNext()) {
                                PasswordRecord passwordRecord2 = (PasswordRecord) it.next();
                                SQLiteOpenHelper dbHelper2 = recordsRepository2.dbHelper;
                                if (dbHelper2 != null) {
                                    Intrinsics.checkNotNullParameter(passwordRecord2, "record");
                                    SQLiteDatabase writableDatabase2 = dbHelper2.getWritableDatabase();
                                    passwordRecord2.id = writableDatabase2.insert("RecordsTable", null, RecordsDbHelper.toContentValues(passwordRecord2));
                                    writableDatabase2.close();
                                }
                            }
                            recordsRepository2.records = analyzedRecords;
                            return;
                        }
                        return;
                    }
                    return;
                }
                default: {
                    RecordParcel result2 = (RecordParcel) obj;
                    Intrinsics.checkNotNullParameter(result2, "result");
                    if (result2.resultCode == -1) {
                        Intent intent2 = result2.data;
                        Uri uri2 = intent2 != null ? intent2.getData() : null;
                        if (uri2 != null) {
                            ImportExportFragment importExportfragment = this.fragment;
                            OutputStream exportStream = importExportfragment.requireContext().getContentResolver().openOutputStream(uri2);
                            if (exportStream != null) {
                                try {
                                    byte[] bytes = importExportfragment.viewModel.exportedJson.getBytes(Charsets.UTF_8);
                                    Intrinsics.checkNotNullExpressionValue(bytes, "getBytes(...)");
                                    exportStream.write(bytes);
                                } catch (Throwable error) {
                                    try {
                                        throw error;
                                    } finally {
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
            throw sneakyThrow(undeclared);
        }
    }

    // Rethrows checked exceptions without declaring them.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
