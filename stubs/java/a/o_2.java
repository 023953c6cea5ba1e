// Stand-in for AndroidX activity's back callback (an OnBackInvokedCallback that runs the given action).
package a;

import android.window.OnBackInvokedCallback;

public final class o_2 implements OnBackInvokedCallback {
    public final Runnable action;

    public o_2(Runnable action) {
        this.action = action;
    }

    @Override
    public void onBackInvoked() {
        action.run();
    }
}
