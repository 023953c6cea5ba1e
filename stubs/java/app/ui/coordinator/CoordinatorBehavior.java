// Stand-in for CoordinatorLayout.Behavior: made from XML through (Context, AttributeSet) and told of its layout params.
package app.ui.coordinator;

import android.content.Context;
import android.util.AttributeSet;

public class CoordinatorBehavior {
    public CoordinatorBehavior(Context context, AttributeSet attrs) {
    }

    public void onAttachedToLayoutParams(CoordinatorLayoutParams params) {
    }
}
