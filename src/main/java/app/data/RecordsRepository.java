package app.data;

import android.database.sqlite.SQLiteOpenHelper;

import androidx.lifecycle.ViewModel;

import app.callbacks.RsaUploadRequester;
import app.crypto.SplashBaseActivity;

import com.garmerix.passwordstash.SplashActivity;

import java.util.ArrayList;

/**
 * The records and helpers that the splash screen loaded, shared by the main screen's fragments.
 */
public final class RecordsRepository extends ViewModel {
    public ArrayList records = SplashActivity.pendingItems;
    public SQLiteOpenHelper dbHelper = SplashActivity.database;
    public RsaUploadRequester requester = SplashBaseActivity.requester;
}
