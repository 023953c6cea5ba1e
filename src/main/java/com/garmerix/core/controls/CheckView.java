/*
 * Pairs a checkbox with an image button from control_check. A static configure step sets the
 * label, the checked state and the change handling in one call, and hides the image button.
 */
package com.garmerix.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatCheckBox;

import app.transform.Transformer;

import com.garmerix.core.R;

/**
 * Checkbox, combined with an optional image button.
 */
public final class CheckView extends RelativeLayout {
    public final AppCompatCheckBox checkBox;
    public final ImageButton imageButton;

    public CheckView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.control_check, this);
        checkBox = view.findViewById(R.id.check_box);
        imageButton = view.findViewById(R.id.image_button);
    }

    public static void configure(CheckView cv, String label, boolean isChecked, Transformer handle) {
        cv.checkBox.setText(label);
        cv.checkBox.setChecked(isChecked);
        // The listener is set after setChecked, so the initial state never reaches handle. Later
        // toggles pass the new checked value to transform, and this listener replaces any earlier
        // one.
        cv.checkBox.setOnCheckedChangeListener((buttonView, checked) -> handle.transform(checked));
        cv.imageButton.setVisibility(GONE);
    }
}
