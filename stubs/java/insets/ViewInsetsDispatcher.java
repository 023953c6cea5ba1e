// Stand-in for AndroidX's insets dispatch: gives the view window insets of the given bounds.
package insets;

import android.view.View;
import android.view.WindowInsets;

import bounds.InsetBounds;

public final class ViewInsetsDispatcher {
    public static void dispatch(View view, InsetBounds bounds) {
        view.dispatchApplyWindowInsets(new WindowInsets.Builder().setInsets(WindowInsets.Type.systemBars(), bounds.insets).build());
    }
}
