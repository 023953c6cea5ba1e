// Stand-in for AndroidX's WindowInsetsAnimationCompat.BoundsCompat: the insets an animation moves to.
package bounds;

import android.graphics.Insets;

public final class InsetBounds {
    public final Insets insets;

    public InsetBounds(Insets insets) {
        this.insets = insets;
    }
}
