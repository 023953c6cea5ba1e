// Stand-in for constraint-layout's BasicMeasure: its Measure, the sizes asked (behaviours as the
// 1-based ints of ConstraintWidget.DimensionBehaviour) and the sizes measured.
package androidx.constraintlayout.solver.widgets.analyzer;

public final class BasicMeasure {
    public static final class Measure {
        public int horizontalBehavior;
        public int verticalBehavior;
        public int horizontalDimension;
        public int verticalDimension;
        public int measuredWidth;
        public int measuredHeight;
        public int measuredBaseline;
        public boolean measuredHasBaseline;
        public boolean measuredNeedsSolverPass;
        public boolean useCurrentDimensions;
    }
}
