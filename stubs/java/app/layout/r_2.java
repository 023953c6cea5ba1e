// Stand-in for constraint-layout's VirtualLayout view, which measures its own virtual widget.
package app.layout;

import t.g_2;

public interface r_2 {
    void h(g_2 widget, int widthMeasureSpec, int heightMeasureSpec);
}
