// Stand-in for AndroidX's fragment host: the activity a fragment is attached to.
package X;

import android.app.Activity;

public final class A {
    public final Activity a;

    public A(Activity activity) {
        this.a = activity;
    }
}
