// Stand-in for constraint-layout's ConstraintWidget: the fields ConstraintMeasurer reads, as plain fields.
package androidx.constraintlayout.solver.widgets;

import android.view.View;

public class ConstraintWidget {
    /** Visibility (8 is GONE), the view, and the left, top, right and bottom anchors. */
    public int mVisibility;
    public View mCompanionWidget;
    public ConstraintAnchor mLeft;
    public ConstraintAnchor mTop;
    public ConstraintAnchor mRight;
    public ConstraintAnchor mBottom;
    /** Last measured sizes: width, height, width spec, height spec. */
    public final int[] wrapMeasure = new int[4];
    /** Match-constraint defaults (1 is WRAP), minimum and maximum sizes, ratio and baseline. */
    public int mMatchConstraintDefaultWidth;
    public int mMatchConstraintDefaultHeight;
    public int mMatchConstraintMinWidth;
    public int mMatchConstraintMaxWidth;
    public int mMatchConstraintMinHeight;
    public int mMatchConstraintMaxHeight;
    public float mDimensionRatio;
    public int mBaselineDistance;
    public int mWidth;
    public int mHeight;

    public int getWidth() {
        return mWidth;
    }

    public int getHeight() {
        return mHeight;
    }

    /** Behaviours as the measurer gets them: 1 FIXED, 2 WRAP_CONTENT, 3 MATCH_CONSTRAINT, 4 MATCH_PARENT. */
    public static final class DimensionBehaviour {
        /** The ordinal of a behaviour; -1 for none. */
        public static int ordinal(int behaviour) {
            return behaviour - 1;
        }
    }
}
