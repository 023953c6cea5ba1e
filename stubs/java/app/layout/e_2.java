// Stand-in for ConstraintLayout.LayoutParams: X keeps a baseline even when the view reports none.
package app.layout;

public class e_2 extends android.view.ViewGroup.MarginLayoutParams {
    public boolean X;

    public e_2(int width, int height) {
        super(width, height);
    }
}
