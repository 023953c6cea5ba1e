package backnav;

import kotlin.jvm.internal.Intrinsics;

import model.PasswordRecord;

import kotlin.text.StringsKt;

import app.data.RecordsRepository;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.widget.Toast;

import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.ui.details.DetailsFragment;

import java.util.Collection;

import kotlin.Unit;

public final class DetailsActionRunner implements kotlin.jvm.functions.Function0 {


    /**
     * Mode 0 deletes the shown record; any other mode opens its URL.
     */
    public DetailsActionRunner(DetailsFragment fragment, int i) {
        this.mode = i;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // deletes the shown record from the database and the in-memory list
            case 0:
                RecordsRepository repository = (RecordsRepository)this.fragment.getSharedViewModel();
                long ID = this.fragment.record.id;
                SQLiteOpenHelper Helper = repository.dbHelper;
                // Without a helper, only the in-memory list changes and the database row stays.
                if(Helper != null) {
                    SQLiteDatabase database = Helper.getWritableDatabase();
                    database.delete("RecordsTable", "RecordsId=?", new String[]{String.valueOf(ID)});
                    database.close();
                }

                // The lambda needs a final local, so the id is copied into one.
                final long ID2 = ID;
                repository.records.removeIf(record -> ID2 == ((PasswordRecord) record).id);
                this.fragment.navigateUp();
                return Unit.INSTANCE;
            // opens the record's URL in a browser
            default:
                DetailsFragment OuterThis = this.fragment;
                PasswordRecord details = OuterThis.record;
                String createdUrl = StringsKt.trim(details.url).toString();
                // An empty URL only shows a hint toast and opens nothing.
                if (createdUrl.length() == 0) {
                    String message = OuterThis.getString(R.string.search_details_enter_url);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    Toast.makeText(OuterThis.getContext(), message, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                } else {
                    // upgrade a leading "http://" to "https://"
                    if (StringsKt.startsWith(createdUrl, "http://", false)) {
                        int address = StringsKt.indexOf(createdUrl, "http://", 0, false);
                        if (address >= 0) {
                            int changeTo = address + 7;
                            if (changeTo < address) {
                                throw new IndexOutOfBoundsException("End index (" + changeTo + ") is less than start index (" + address + ").");
                            }
                            StringBuilder replaceSlash = new StringBuilder();
                            createdUrl = replaceSlash.append(createdUrl, 0, address).append((CharSequence) "https://").append(createdUrl, changeTo, createdUrl.length()).toString();
                        }
                    }
                    Uri uriToUse = Uri.parse(!StringsKt.startsWith(createdUrl, "https://", false) ? "https://".concat(createdUrl) : createdUrl);
                    Intent intentToUse = new Intent("android.intent.action.VIEW", uriToUse);
                    intentToUse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    Collection activitiesList = OuterThis.requireContext().getPackageManager().queryIntentActivities(intentToUse, 0);
                    Intrinsics.checkNotNullExpressionValue(activitiesList, "queryIntentActivities(...)");
                    if (!activitiesList.isEmpty()) {
                        // If a browser is installed to handle the future intent to open a browser, do not run this code block
                        OuterThis.startActivity(intentToUse);
                        return Unit.INSTANCE;
                    } else {
                        String baseUrl;
                        String username = details.username;
                        String password = details.password;
                        // Credentials go into the URL only when both username and password are
                        // non-empty.
                        if (username.length() <= 0 || password.length() <= 0) {
                            baseUrl = uriToUse.toString();
                            Intrinsics.checkNotNull(baseUrl);
                        } else {
                            String protocol = uriToUse.getScheme();
                            // Encoding keeps ':' or '@' inside the credentials from breaking the
                            // user-info part of the URL.
                            String encodedUser = Uri.encode(username);
                            String encodedPass = Uri.encode(password);
                            String hostname = uriToUse.getHost();
                            String relativePath = uriToUse.getPath();
                            // Only scheme, host and path are kept; any query or fragment of the
                            // parsed URI is dropped.
                            baseUrl = protocol + "://" + encodedUser + ":" + encodedPass + "@" + hostname + (relativePath == null ? "" : relativePath);
                        }
                        // This second intent is started even though no activity matched the first
                        // one; when nothing handles it either, nothing opens.
                        intentToUse = new Intent("android.intent.action.VIEW", Uri.parse(baseUrl));
                        intentToUse.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            OuterThis.startActivity(intentToUse);
                        } catch (ActivityNotFoundException e) {
                        }
                        return Unit.INSTANCE;
                    }

                }
        }

    }

    public final DetailsFragment fragment;
    public final int mode;


}
