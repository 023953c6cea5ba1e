// Stand-in for AppCompat's AppCompatDelegate: the default night mode, its lock and the live delegates (weak references).
package androidx.appcompat.app;

import androidx.collection.ArraySet;

public abstract class AppCompatDelegate {
    /** -100 is MODE_NIGHT_UNSPECIFIED; 1 is no, 2 is yes. */
    public static int sDefaultNightMode = -100;
    public static final Object sActivityDelegatesLock = new Object();
    public static final ArraySet sActivityDelegates = new ArraySet();
}
