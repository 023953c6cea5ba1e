/*
 * Extends EnterView with a show/hide toggle for the password field. It tracks the current mode in
 * passwordVisible and switches the field's transformation and end icon to match.
 */
package com.garmerix.core.controls.inputs;

import android.content.Context;
import android.text.method.PasswordTransformationMethod;
import android.util.AttributeSet;

import com.garmerix.core.R;

/**
 * A variant of EnterView for viewing password elements.
 */
public final class EnterPasswordView extends EnterView {
    public boolean passwordVisible;
    
    public EnterPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Only the flag is set here; the field stays unmasked until the first toggle applies the
        // transformation.
        passwordVisible = true;
    }

    /**
     * Each call flips passwordVisible, which starts as true.
     */
    public final void togglePasswordVisibility() {
        // The caret position is saved before the transformation changes and restored at the end,
        // so toggling leaves the cursor where it was.
        int cursorPosition = getValueView().getSelectionEnd();
        passwordVisible = !passwordVisible;

        if (passwordVisible) {
            getValueView().setTransformationMethod(null);
        } else {
            getValueView().setTransformationMethod(PasswordTransformationMethod.getInstance());
        }

        int icon = passwordVisible ?
                R.drawable.see_password :
                R.drawable.hide_password;
        getValueView().setCompoundDrawablesWithIntrinsicBounds(0, 0, icon, 0);
        getValueView().setSelection(cursorPosition);
    }
}
