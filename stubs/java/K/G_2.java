// Stand-in for AndroidX's ViewCompat.getZ.
package K;

import android.view.View;

public final class G_2 {
    public static float g(View view) {
        return view.getZ();
    }
}
