// Stand-in for AppCompat's ActionBar: the calls the app makes, passed to the platform action bar.
package support;

import android.app.ActionBar;

public final class ActionBarController {
    public final ActionBar actionBar;

    public ActionBarController(ActionBar actionBar) {
        this.actionBar = actionBar;
    }

    public void setTitle(CharSequence title) {
        actionBar.setTitle(title);
    }

    public void setDisplayHomeAsUpEnabled(boolean enabled) {
        actionBar.setDisplayHomeAsUpEnabled(enabled);
    }
}
