// Stand-in for constraint-layout's VirtualLayout widget, which its view measures itself.
package androidx.constraintlayout.solver.widgets;

public class VirtualLayout extends ConstraintWidget {
}
