// Stand-in for AndroidX's ViewCompat: the view's z.
package androidx.core.view;

import android.view.View;

public final class ViewCompat {
    public static float getZ(View view) {
        return view.getZ();
    }
}
