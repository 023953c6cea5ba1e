// Stand-in for AppCompat's AppCompatDelegateImpl: applies the default night mode to its activity.
package g;

import android.app.Activity;
import android.content.res.Configuration;

import java.lang.ref.WeakReference;

public final class B_2 extends p_2 {
    public final Activity activity;

    public B_2(Activity activity) {
        this.activity = activity;
        synchronized (h) {
            g_3.add(new WeakReference<>(this));
        }
    }

    /** Sets the activity's night bits from the default mode (applyDayNight); false when no mode is set. */
    public boolean n(boolean allowRecreation, boolean isLocalesApplied) {
        if (b != 1 && b != 2) {
            return false;
        }
        Configuration configuration = new Configuration(activity.getResources().getConfiguration());
        configuration.uiMode = (configuration.uiMode & ~Configuration.UI_MODE_NIGHT_MASK)
                | (b == 2 ? Configuration.UI_MODE_NIGHT_YES : Configuration.UI_MODE_NIGHT_NO);
        activity.getResources().updateConfiguration(configuration, activity.getResources().getDisplayMetrics());
        return true;
    }
}
