/*
 * Provides a labelled text input with an error line, inflated from textbox_control into fields
 * inherited from InputViewBase. The static setup call decodes a flag value into a length limit, a
 * line mode and an input type, installs a change listener and a TextChangeWatcher, and can seed
 * the value. setValue and hasValue both update the error line: setting a value hides it, and
 * checking for a value shows it when the field is empty.
 */
package com.garmerix.core.controls.inputs;

import android.content.Context;
import android.text.InputFilter;
import android.text.InputType;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.EditText;

import app.transform.Transformer;

import com.garmerix.core.R;

import text.TextChangeWatcher;

import widgets.InputViewBase;

/**
 * A component that requires a user's input. Depending on the configuration, it can be a simple textbox,
 * a numeric entry or a multi-line text box.
 * Extended by EnterPasswordView.
 */
public class EnterView extends InputViewBase {
    public Transformer changeListener;
    public EditText valueEditText;

    public EnterView(Context context, AttributeSet attrs) {
        super(context, attrs);

        root = inflate(context, R.layout.textbox_control, this);
        labelView = root.findViewById(R.id.label);
        errorView = root.findViewById(R.id.error);
        valueEditText = getRoot().findViewById(R.id.value);
    }

    public final EditText getValueView() {
        return valueEditText;
    }

    public final void setValueView(EditText editText) {
        valueEditText = editText;
    }

    public final String getValue() {
        return valueEditText.getText().toString();
    }

    /**
     * After setText, the change listener receives the text as the field now holds it, and the
     * error line is hidden whatever the new text is.
     */
    public final void setValue(String newValue) {
        valueEditText.setText(newValue);
        if (changeListener != null) {
            changeListener.transform(valueEditText.getText().toString());
        }
        errorView.setVisibility(GONE);
    }

    public static void setup(EnterView inputView, String labelText, String initialValue, Transformer changeListener, int flags) {
        // flag bits 4, 8 and 16 keep the defaults: no length limit, single line, text input
        int maxLength = (flags & 4) != 0 ? 0 : 2;
        // For example, flags 104 set only bit 8 of the three, which gives a two-character limit, a
        // single line and numeric input.
        boolean multiLine = (flags & 8) == 0;
        boolean numberInput = (flags & 0x10) == 0;

        inputView.labelView.setText(labelText);

        // A clear bit 4 gives maxLength 2 and installs a LengthFilter that replaces any existing
        // filters; with the bit set, no filter call is made.
        if (maxLength > 0) {
            inputView.valueEditText.setFilters(new InputFilter[]{
                    new InputFilter.LengthFilter(maxLength)
            });
        }

        if (multiLine) {
            inputView.valueEditText.setGravity(Gravity.TOP);
            inputView.valueEditText.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_FLAG_MULTI_LINE);
            inputView.valueEditText.setMinLines(6);
        }

        // This runs after the multi-line step, so when bits 8 and 16 are both clear the input type
        // ends up as a plain number, while the top gravity and the six minimum lines stay.
        if (numberInput) {
            inputView.valueEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        }

        inputView.changeListener = changeListener;
        // The watcher is added before the initial value is applied, so the setText inside setValue
        // also reaches it.
        inputView.valueEditText.addTextChangedListener(new TextChangeWatcher(inputView, 1));

        // A null initial value leaves the field untouched and does not call the change listener.
        if (initialValue != null) {
            inputView.setValue(initialValue);
        }
    }

    /**
     * Has a side effect: it shows the error line when the text is empty and hides it otherwise,
     * then returns whether any text exists.
     */
    public final boolean hasValue() {
        boolean hasText = valueEditText.getText().toString().length() > 0;
        int errorVisibility = hasText ? GONE : VISIBLE;
        errorView.setVisibility(errorVisibility);
        return hasText;
    }
}
