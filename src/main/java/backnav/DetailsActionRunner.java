/*
 * Runs one of two actions on the record shown by a DetailsFragment, chosen by mode when invoked as
 * a Kotlin Function0. Mode 0 deletes the record's row from the database, removes it from the
 * shared repository's list and navigates up. Any other mode opens the record's URL after trimming
 * it and forcing an https scheme. If no activity resolves that URL, the runner retries with the
 * username and password placed in the URL's userinfo part. Both branches read the fragment's
 * current record, so the fragment must have a record when invoke is called.
 */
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
     * Mode 0 selects deletion; every other value selects opening the URL.
     */
    public DetailsActionRunner(DetailsFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke() {
        switch (mode) {
            // deletes the shown record from the database and the in-memory list
            case 0:
                // The repository owns both the database helper and the in-memory list that the
                // home screen shows.
                RecordsRepository repository = this.fragment.getSharedViewModel();
                long id = this.fragment.record.id;
                SQLiteOpenHelper dbHelper = repository.dbHelper;
                // With no helper the row stays in the database, but the record is still removed
                // from the list below.
                if(dbHelper != null) {
                    SQLiteDatabase database = dbHelper.getWritableDatabase();
                    // The id is passed as a bound string argument to the "RecordsId=?" clause, so
                    // only rows with that id are deleted.
                    database.delete("RecordsTable", "RecordsId=?", new String[]{String.valueOf(id)});
                    database.close();
                }

                // The match is by id, not by object identity, so every list entry carrying this id
                // is dropped.
                repository.records.removeIf(record -> id == ((PasswordRecord) record).id);
                // Navigation happens after both removals, so the previous screen already sees the
                // shortened list.
                this.fragment.navigateUp();
                return Unit.INSTANCE;
            // opens the record's URL in a browser
            default:
                DetailsFragment fragment = this.fragment;
                PasswordRecord details = fragment.record;
                // Trimming makes a whitespace-only URL count as empty.
                String url = StringsKt.trim(details.url).toString();
                // An empty URL only shows a toast asking the user to enter one; nothing is opened.
                if (url.length() == 0) {
                    String message = fragment.getString(R.string.search_details_enter_url);
                    Intrinsics.checkNotNullExpressionValue(message, "getString(...)");
                    Toast.makeText(fragment.getContext(), message, Toast.LENGTH_SHORT).show();
                    return Unit.INSTANCE;
                } else {
                    // upgrade a leading "http://" to "https://"
                    if (StringsKt.startsWith(url, "http://", false)) {
                        int start = StringsKt.indexOf(url, "http://", 0, false);
                        if (start >= 0) {
                            int end = start + 7;
                            if (end < start) {
                                throw new IndexOutOfBoundsException("End index (" + end + ") is less than start index (" + start + ").");
                            }
                            StringBuilder builder = new StringBuilder();
                            url = builder.append(url, 0, start).append("https://").append(url, end, url.length()).toString();
                        }
                    }
                    Uri uri = Uri.parse(!StringsKt.startsWith(url, "https://", false) ? "https://".concat(url) : url);
                    Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                    // NEW_TASK is set because the browser activity is started as a separate task.
                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    // With flags 0 this lists every activity that can view the uri; an empty list
                    // means the fallback below is used.
                    Collection activities = fragment.requireContext().getPackageManager().queryIntentActivities(intent, 0);
                    Intrinsics.checkNotNullExpressionValue(activities, "queryIntentActivities(...)");
                    if (!activities.isEmpty()) {
                        // If a browser is installed to handle the future intent to open a browser, do not run this code block
                        fragment.startActivity(intent);
                        return Unit.INSTANCE;
                    } else {
                        String baseUrl;
                        String username = details.username;
                        String password = details.password;
                        // If either the username or the password is empty, the normalized uri is
                        // used unchanged.
                        if (username.length() <= 0 || password.length() <= 0) {
                            baseUrl = uri.toString();
                            Intrinsics.checkNotNull(baseUrl);
                        } else {
                            String protocol = uri.getScheme();
                            String encodedUser = Uri.encode(username);
                            String encodedPass = Uri.encode(password);
                            String hostname = uri.getHost();
                            String relativePath = uri.getPath();
                            // Only scheme, host and path are kept, so any port, query or fragment
                            // of the uri is not carried over; a null path adds nothing.
                            baseUrl = protocol + "://" + encodedUser + ":" + encodedPass + "@" + hostname + (relativePath == null ? "" : relativePath);
                        }
                        // This second intent is started even though no activity matched the first
                        // one; when nothing handles it either, nothing opens.
                        intent = new Intent(Intent.ACTION_VIEW, Uri.parse(baseUrl));
                        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        try {
                            fragment.startActivity(intent);
                        } catch (ActivityNotFoundException e) {
                        }
                        return Unit.INSTANCE;
                    }

                }
        }

    }

    /**
     * Source of the record, the repository, the strings and the context for both actions.
     */
    public final DetailsFragment fragment;
    public final int mode;


}
