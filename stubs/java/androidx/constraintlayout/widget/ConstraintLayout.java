// Stand-in for constraint-layout's ConstraintLayout: the layout whose children ConstraintMeasurer measures.
package androidx.constraintlayout.widget;

import android.content.Context;
import android.widget.FrameLayout;

public class ConstraintLayout extends FrameLayout {
    public ConstraintLayout(Context context) {
        super(context);
    }
}
