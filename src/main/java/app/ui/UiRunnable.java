package app.ui;

import app.crypto.SplashBaseActivity;

/**
 * Kind 13, on the UI thread: moves the splash progress on by one step.
 */
public final class UiRunnable implements Runnable {
    public final int kind;
    public final SplashBaseActivity activity;

    public UiRunnable(int kind, SplashBaseActivity activity) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.progressData.setValue((Integer) activity.progressData.getValue() + 1);
    }
}
