// Stand-in for AndroidX's ViewCompat per-view data map.
package K;

import java.util.WeakHashMap;

public final class O_2 {
    public static final WeakHashMap a = new WeakHashMap();
}
