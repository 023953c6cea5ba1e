// Stand-in for constraint-layout's ConstraintLayout: the layout whose children ConstraintMeasurer measures,
// and its LayoutParams (needsBaseline keeps a baseline even when the view reports none).
package androidx.constraintlayout.widget;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }

    public static class LayoutParams extends ViewGroup.MarginLayoutParams {
        public boolean needsBaseline;

        public LayoutParams(int width, int height) {
            super(width, height);
        }
    }
}
