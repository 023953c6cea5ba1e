/*
 * Toggles the password's visibility when a touch is released over the end icon of the input. Any
 * other touch is left to the view's normal handling.
 */
package touch;

import android.view.MotionEvent;
import android.view.View;
import android.widget.TextView;

import com.garmerix.core.controls.inputs.EnterPasswordView;

/**
 * Kind 1: a touch released on the value's end icon toggles the password's visibility.
 */
public final class TouchCallback implements View.OnTouchListener {
    public final int kind;
    public final EnterPasswordView passwordView;

    public TouchCallback(int kind, EnterPasswordView passwordView) {
        this.kind = kind;
        this.passwordView = passwordView;
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        // The end icon area is the right padding, icon included: with width 400 and total right
        // padding 60, a release at x ≥ 340 counts. The view must be a TextView, or the cast fails.
        if (event.getAction() == MotionEvent.ACTION_UP
                && event.getX() >= view.getWidth() - ((TextView) view).getTotalPaddingRight()) {
            passwordView.togglePasswordVisibility();
            // Returning true consumes the release, while false lets focus and cursor handling go
            // on.
            return true;
        }
        return false;
    }
}
