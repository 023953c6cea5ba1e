// Stand-in for AppCompat's AppCompatDelegate: the default night mode (b), its lock (h) and the live delegates (g_3, weak references).
package g;

import androidx.collection.ArraySet;

public abstract class p_2 {
    /** -100 is MODE_NIGHT_UNSPECIFIED; 1 is no, 2 is yes. */
    public static int b = -100;
    public static final Object h = new Object();
    public static final ArraySet g_3 = new ArraySet();
}
