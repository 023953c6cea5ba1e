/*
 * Wraps one AppCompatButton, inflated from control_button, inside a LinearLayout and exposes small
 * helpers that act on it. The constructor inflates and caches the button, and every later setter
 * and bind call goes through the button field, so swapping it with setButtonView redirects all of
 * them to the new instance.
 */
package com.garmerix.core.controls;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.functions.Function0;

import com.garmerix.core.R;

/**
 * A simple primary button component.
 */
public class ButtonPrimaryView extends LinearLayout {
    public AppCompatButton button;

    public ButtonPrimaryView(Context context, AttributeSet attrs) {
        super(context, attrs);

        View view = inflate(context, R.layout.control_button, this);
        button = view.findViewById(R.id.button);
    }

    public final void setButtonView(AppCompatButton button) {
        this.button = button;
    }

    public final AppCompatButton getButtonView() {
        return button;
    }

    public final void setText(String label) {
        button.setText(label);
    }

    /**
     * The click listener ignores the clicked view and calls handle with no arguments. A second
     * bind call replaces both the label and the listener.
     */
    public final void bind(String label, Function0 handle) {
        button.setText(label);
        button.setOnClickListener(v -> handle.invoke());
    }

    public final void setState(boolean enabled) {
        button.setEnabled(enabled);
    }
}
