// Stand-in for constraint-layout's VirtualLayout view, which measures its own virtual widget.
package androidx.constraintlayout.widget;

public interface VirtualLayout {
    void onMeasure(androidx.constraintlayout.solver.widgets.VirtualLayout layout, int widthMeasureSpec, int heightMeasureSpec);
}
