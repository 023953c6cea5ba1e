// Stand-in for AndroidX's bundleOf: a Bundle holding the given pairs.
package androidx.core.os;

import android.os.Bundle;
import android.os.Parcelable;

import kotlin.Pair;

public final class BundleKt {
    public static Bundle bundleOf(Pair... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair pair : pairs) {
            String key = (String) pair.getFirst();
            Object value = pair.getSecond();
            if (value instanceof Parcelable) {
                bundle.putParcelable(key, (Parcelable) value);
            } else if (value == null || value instanceof String) {
                bundle.putString(key, (String) value);
            } else {
                // Numbers and booleans throw here, unlike AndroidX's bundleOf, which stores them.
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getName() + " for key \"" + key + "\"");
            }
        }
        return bundle;
    }
}
