// Stand-in for AppCompat's AppCompatDelegateImpl: applies the default night mode to its activity.
package androidx.appcompat.app;

import android.app.Activity;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class AppCompatDelegateImpl extends AppCompatDelegate {
    public final Activity activity;

    public AppCompatDelegateImpl(Activity activity) {
        this.activity = activity;
        synchronized (sActivityDelegatesLock) {
            sActivityDelegates.add(new WeakReference<>(this));
        }
    }

    /** Sets the activity's night bits from the default mode; false when no mode is set. */
    public boolean applyDayNight(boolean allowRecreation, boolean isLocalesApplied) {
        if (sDefaultNightMode != 1 && sDefaultNightMode != 2) {
            return false;
        }
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (sDefaultNightMode == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        return true;
    }
}
