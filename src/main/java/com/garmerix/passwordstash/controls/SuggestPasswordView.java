/*
 * Groups the password-suggestion controls: a collapsible options panel, four checkboxes, a length
 * entry and a regenerate button, all looked up from control_suggest_password. Besides the views it
 * keeps the option values, which AddNewFragment reads when configuring those controls.
 */
package com.garmerix.passwordstash.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import com.garmerix.core.controls.ButtonPrimaryView;
import com.garmerix.core.controls.CheckView;
import com.garmerix.core.controls.ExpendableView;
import com.garmerix.core.controls.inputs.EnterView;
import com.garmerix.passwordstash.R;

/**
 * Suggest new values when creating a new password.
 */
public final class SuggestPasswordView extends LinearLayout {
    /**
     * Not set in the constructor, so it starts false while the other three options start true.
     */
    public boolean showPasswordChecked;

    public final ExpendableView optionsPanel;

    public final CheckView lettersOptionView;
    public final CheckView digitsOptionView;
    public final CheckView memorableOptionView;
    public final CheckView showPasswordOptionView;
    public final EnterView lengthView;
    public final ButtonPrimaryView regenerateButton;

    public boolean lettersChecked;
    public boolean digitsChecked;
    public boolean memorableChecked;
    public Integer length;

    public SuggestPasswordView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.control_suggest_password, this);
        optionsPanel = view.findViewById(R.id.options);
        lettersOptionView = view.findViewById(R.id.first);
        digitsOptionView = view.findViewById(R.id.second);
        memorableOptionView = view.findViewById(R.id.third);
        showPasswordOptionView = view.findViewById(R.id.fourth);
        lengthView = view.findViewById(R.id.length);
        regenerateButton = view.findViewById(R.id.regenerate);

        lettersChecked = true;
        digitsChecked = true;
        memorableChecked = true;
        // The default length of 12 fits the two-digit numeric limit that flags 104 give the length
        // entry in AddNewFragment.
        length = 12;
    }
}
