package tasks;

import android.graphics.Bitmap;
import android.view.View;

import app.ui.callbacks.RecordDetails;

import com.garmerix.passwordstash.ui.addnew.AddNewFragment;

import model.PasswordRecord;

/**
 * Kind 1, on the UI thread: saves a record from the form's values with the fetched icon (or none),
 * hides the loading placeholder and leaves the add screen.
 */
public final class BitmapTask implements Runnable {
    public final AddNewFragment fragment;
    public final Bitmap bitmap;
    public final int kind;

    public BitmapTask(AddNewFragment fragment, Bitmap bitmap, int kind) {
        this.fragment = fragment;
        this.bitmap = bitmap;
        this.kind = kind;
    }

    @Override
    public void run() {
        RecordDetails values = fragment.initialValues;
        fragment.saveRecord(new PasswordRecord(values.name, values.url, values.username, values.password, values.comment, bitmap, 0));
        View placeholder = fragment.placeholderView;
        if (placeholder != null) {
            placeholder.setVisibility(View.GONE);
        }
        fragment.navigateUp();
    }
}
