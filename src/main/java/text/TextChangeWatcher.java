/*
 * Forwards the whole text of the input to the input's changeListener after each edit. The two
 * earlier TextWatcher hooks do nothing.
 */
package text;

import android.text.Editable;
import android.text.TextWatcher;

import com.garmerix.core.controls.inputs.EnterView;

/**
 * Kind 1 passes each new text of the input to its changeListener.
 */
public final class TextChangeWatcher implements TextWatcher {
    public final EnterView inputView;
    public final int kind;

    public TextChangeWatcher(EnterView inputView, int kind) {
        this.inputView = inputView;
        this.kind = kind;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // The listener is read on every edit, so one set later is used from then on, and with none
        // set the edits are dropped.
        if (inputView.changeListener != null) {
            inputView.changeListener.transform(s.toString());
        }
    }
}
