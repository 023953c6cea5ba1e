// Stand-in for AndroidX's AccessibilityViewCommand: an action performed on a view.
package actions;

import android.view.View;

public interface ViewAction {
    boolean perform(View view);
}
