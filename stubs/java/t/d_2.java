// Stand-in for constraint-layout's ConstraintWidget: the fields ConstraintMeasurer reads.
package t;

import android.view.View;

public class d_2 {
    /** Visibility (8 is GONE), the view, and the left, top, right and bottom anchors. */
    public int V;
    public View U;
    public c_2 x;
    public c_2 y;
    public c_2 z;
    public c_2 A;
    /** Last measured sizes: width, height, width spec, height spec. */
    public final int[] g = new int[4];
    /** Match-constraint defaults (1 is WRAP), minimum and maximum sizes, ratio and baseline. */
    public int j;
    public int k;
    public int m;
    public int n;
    public int p;
    public int q;
    public float L;
    public int P;
    public int width;
    public int height;

    /** The widget's width. */
    public int l() {
        return width;
    }

    /** The widget's height. */
    public int i() {
        return height;
    }
}
