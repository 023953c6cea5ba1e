/*
 * Applies a value to an `AddNewFragment`, with `kind` choosing the effect. Kinds 0–3 and 5 store a
 * non-null string in the matching field of `initialValues`. Kind 4 writes a non-empty suggestion
 * into the password input, when that input exists. Any other kind wraps a possibly null `Bitmap`
 * in a `BitmapTask` and runs it on the activity's UI thread. The favicon fetch in
 * `FormValidationAction` uses kind 6 to deliver its result here.
 */
package app.ui.callbacks;

import kotlin.Unit;

import kotlin.jvm.internal.Intrinsics;

import androidx.fragment.app.FragmentHostCallback;

import android.app.Activity;
import android.graphics.Bitmap;

import com.garmerix.core.controls.inputs.EnterView;
import com.garmerix.passwordstash.ui.addnew.AddNewFragment;

import tasks.BitmapTask;

import app.transform.Transformer;

public final class AddNewFormCallback implements Transformer {
    public final int kind;
    public final AddNewFragment fragment;

    public AddNewFormCallback(AddNewFragment fragment, int kind) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override // app.transform.Transformer
    public final Object transform(Object obj) {
        switch (this.kind) {
            case 0:
                String name = (String) obj;
                Intrinsics.checkNotNullParameter(name, "it");
                this.fragment.initialValues.name = name;
                return Unit.INSTANCE;
            case 1:
                String url = (String) obj;
                Intrinsics.checkNotNullParameter(url, "it");
                this.fragment.initialValues.url = url;
                return Unit.INSTANCE;
            case 2:
                String username = (String) obj;
                Intrinsics.checkNotNullParameter(username, "it");
                this.fragment.initialValues.username = username;
                return Unit.INSTANCE;
            case 3:
                String password = (String) obj;
                Intrinsics.checkNotNullParameter(password, "it");
                this.fragment.initialValues.password = password;
                return Unit.INSTANCE;
            case 4:
                String suggestion = (String) obj;
                Intrinsics.checkNotNullParameter(suggestion, "it");
                // An empty suggestion is ignored, so the text already in the password field stays.
                if (suggestion.length() > 0) {
                    EnterView enterView = this.fragment.passwordInput;
                    if (enterView != null) {
                        enterView.setValue(suggestion);
                    }
                }
                return Unit.INSTANCE;
            case 5:
                String comment = (String) obj;
                Intrinsics.checkNotNullParameter(comment, "it");
                this.fragment.initialValues.comment = comment;
                return Unit.INSTANCE;
            default:
                // The bitmap is null when the fetch failed, returned a code other than 200, or
                // held bytes that are not an image; it is passed on to `BitmapTask` as it is.
                Bitmap bitmap = (Bitmap) obj;
                AddNewFragment addNewFragment = this.fragment;
                BitmapTask bitmapTask = new BitmapTask(addNewFragment, bitmap, 1);
                FragmentHostCallback host = addNewFragment.host;
                // `host` is null when the fragment is not attached to an activity. In that case
                // the task is dropped, and the bitmap is never applied.
                Activity activity = host == null ? null : host.activity;
                if (activity != null) {
                    // `runOnUiThread` runs the task at once when called on the UI thread and
                    // otherwise posts it there, so view updates stay on that thread.
                    activity.runOnUiThread(bitmapTask);
                }
                return Unit.INSTANCE;
        }
    }
}
