// Stand-in for AndroidX's FragmentHostCallback: the activity a fragment is attached to.
package androidx.fragment.app;

import android.app.Activity;

public final class FragmentHostCallback {
    public final Activity activity;

    public FragmentHostCallback(Activity activity) {
        this.activity = activity;
    }
}
