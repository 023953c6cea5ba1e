/*
 * Runs the splash loading sequence as one blocking body. After splashDelayMs it creates the
 * RsaUploadRequester and the records database helper and runs StartupSuspendTask. When credentials
 * are stored, it runs KeyExchangeTask. It then reads every row of RecordsTable into
 * SplashActivity.pendingItems, starts MainActivity and finishes the splash. Each stage ends with
 * postAndDelay, four calls in all, matching progressMax. invokeSuspend never suspends; all waiting
 * uses Thread.sleep and runBlocking.
 */
package app.crypto;

import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;

import android.content.Intent;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

import app.callbacks.RsaUploadRequester;
import app.constants.ConfigKey;
import app.constants.VersionStatus;
import app.db.RecordsDbHelper;
import model.PasswordRecord;
import app.storage.CoreStorage;

import java.util.ArrayList;

import kotlin.Unit;


public final class SplashLoadCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashBaseActivity activity;

    public SplashLoadCoroutine(SplashBaseActivity splashBaseActivity, Continuation continuation) {
        super(2, continuation);
        this.activity = splashBaseActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Builds a new instance bound to the same activity and runs its body at once.
        SplashLoadCoroutine coroutine = (SplashLoadCoroutine) create(obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new SplashLoadCoroutine(this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        try {
            ResultKt.throwOnFailure(obj);
            // The cast throws ClassCastException if the owner is any other SplashBaseActivity
            // subclass.
            SplashActivity splashActivity = (SplashActivity) this.activity;
            Thread.sleep(splashActivity.splashDelayMs);
            SplashBaseActivity.requester = new RsaUploadRequester(splashActivity);
            // Opens PasswordStashDatabase at version 1, shared through the static
            // SplashActivity.database.
            SplashActivity.database = new RecordsDbHelper(splashActivity, "PasswordStashDatabase", null, 1);
            splashActivity.postAndDelay();
            RsaUploadRequester requester = SplashBaseActivity.requester;
            if (requester != null) {
                // runBlocking holds this thread until the task finishes, so the next stages start
                // only after it.
                BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new StartupSuspendTask(splashActivity, requester, null));
            }
            splashActivity.postAndDelay();
            if (SplashBaseActivity.loginState == VersionStatus.OK) {
                String username = CoreStorage.readString(splashActivity, ConfigKey.USERNAME);
                String password = CoreStorage.readString(splashActivity, ConfigKey.PASSWORD);
                // An empty stored username or password skips the key exchange and goes straight to
                // loginSignal.complete().
                if (username.length() <= 0 || password.length() <= 0) {
                    splashActivity.loginSignal.complete();
                } else if (SplashBaseActivity.requester != null) {
                    BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, new KeyExchangeTask(SplashBaseActivity.requester, username, password, splashActivity, null));
                } else {
                    splashActivity.loginSignal.complete();
                }
                splashActivity.postAndDelay();
            }
            SQLiteOpenHelper dbHelper = SplashActivity.database;
            if (dbHelper != null) {
                SQLiteDatabase readableDatabase = dbHelper.getReadableDatabase();
                Cursor cursor = readableDatabase.rawQuery("SELECT * FROM RecordsTable", null);
                Intrinsics.checkNotNullExpressionValue(cursor, "rawQuery(...)");
                ArrayList records = new ArrayList();
                // On an empty table moveToFirst fails and isAfterLast is already true, so the loop
                // never runs and pendingItems becomes an empty list.
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    byte[] blob = cursor.getBlob(cursor.getColumnIndex("RecordsIcon"));
                    // A null blob gives a null icon, and BitmapFactory also returns null for bytes
                    // it cannot decode.
                    Bitmap icon = blob != null ? BitmapFactory.decodeByteArray(blob, 0, blob.length) : null;
                    String recordName = cursor.getString(cursor.getColumnIndex("RecordsName"));
                    // A NULL text column makes this check throw, which aborts the load before
                    // MainActivity starts.
                    Intrinsics.checkNotNullExpressionValue(recordName, "getString(...)");
                    String recordUrl = cursor.getString(cursor.getColumnIndex("RecordsUrl"));
                    Intrinsics.checkNotNullExpressionValue(recordUrl, "getString(...)");
                    String recordUsername = cursor.getString(cursor.getColumnIndex("RecordsUsername"));
                    Intrinsics.checkNotNullExpressionValue(recordUsername, "getString(...)");
                    String recordPassword = cursor.getString(cursor.getColumnIndex("RecordsPassword"));
                    Intrinsics.checkNotNullExpressionValue(recordPassword, "getString(...)");
                    String recordComment = cursor.getString(cursor.getColumnIndex("RecordsComment"));
                    Intrinsics.checkNotNullExpressionValue(recordComment, "getString(...)");
                    records.add(new PasswordRecord(recordName, recordUrl, recordUsername, recordPassword, recordComment, icon, cursor.getLong(cursor.getColumnIndex("RecordsId"))));
                    cursor.moveToNext();
                }
                cursor.close();
                readableDatabase.close();
                SplashActivity.pendingItems = records;
            }
            splashActivity.postAndDelay();
            Intent intent = new Intent(splashActivity, MainActivity.class);
            splashActivity.startActivity(intent);
            splashActivity.finish();
            return Unit.INSTANCE;
        } catch (Throwable thrown) {
            // Any failure, including InterruptedException from Thread.sleep, leaves the coroutine
            // with the original exception.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions such as InterruptedException without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        // The cast to the erased T is unchecked, so the throwable is thrown as is; the return type
        // only lets callers write throw rethrow(...).
        throw (T) thrown;
    }
}
