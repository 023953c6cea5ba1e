// Stand-in for constraint-layout's ConstraintAnchor: its margin.
package androidx.constraintlayout.solver.widgets;

public class ConstraintAnchor {
    public int mMargin;
}
