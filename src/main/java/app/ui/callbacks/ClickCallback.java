package app.ui.callbacks;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;

import com.garmerix.passwordstash.ui.addnew.AddNewFragment;

import suggest.SuggestRegenerateCallback;

/**
 * The add form's buttons: kind 0 copies the password to the clipboard, kind 1 generates a new
 * one as the regenerate button does.
 */
public final class ClickCallback implements View.OnClickListener {
    public final AddNewFragment fragment;
    public final int kind;

    public ClickCallback(AddNewFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (kind == 0) {
            ClipboardManager clipboard = (ClipboardManager) fragment.requireContext().getSystemService(Context.CLIPBOARD_SERVICE);
            clipboard.setPrimaryClip(ClipData.newPlainText("password", fragment.passwordInput.getValue()));
        } else {
            new SuggestRegenerateCallback(new AddNewFormCallback(fragment, 4), fragment.suggestView, 0).invoke();
        }
    }
}
