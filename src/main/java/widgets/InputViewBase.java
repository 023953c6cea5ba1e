package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The base of the input controls: a vertical layout whose subclass inflates a label, an error
 * and a value into it.
 */
public class InputViewBase extends LinearLayout {
    public View root;
    public TextView labelView;
    public TextView errorView;

    public InputViewBase(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
    }

    public final View getRoot() {
        return root;
    }
}
