/*
 * Runs one of two jobs chosen by mode. Mode 0 calls a Callable and posts the result to a callback
 * through a Handler. Mode 1 applies inset bounds to a view and then starts an animator. The
 * no-argument constructor leaves task, listener and scheduler unset, so they must be assigned
 * before run is called.
 */
package app.misc;

import android.animation.ValueAnimator;
import android.os.Handler;
import android.view.View;

import bounds.InsetBounds;

import insets.ViewInsetsDispatcher;
import insets.WindowInsetsData;

import java.util.concurrent.Callable;

public final class TaskRunnable implements Runnable {
    public Object task;
    public final int mode;
    public Object listener;
    public Object scheduler;

    public TaskRunnable() {
        this.mode = 0;
    }

    public TaskRunnable(View view, WindowInsetsData insetsListener,
                        InsetBounds decorInsets, ValueAnimator animator) {
        this.mode = 1;
        this.task = view;
        this.listener = decorInsets;
        this.scheduler = animator;
    }

    @Override
    public final void run() {
        switch (this.mode) {
            case 0:
                Object result = null;
                // An exception from the task is swallowed, and the callback still receives null as
                // the result.
                try {
                    Callable task = (Callable) this.task;
                    result = task.call();
                } catch (Exception ignored) {}
                CallbackRunnable notifyTask = new CallbackRunnable((ResultCallback) this.listener, result, 1);
                ((Handler) this.scheduler).post(notifyTask);
                return;
            default:
                View view = (View) this.task;
                InsetBounds decorInsets = (InsetBounds) this.listener;
                // Insets are dispatched to the view before the animator is started.
                ViewInsetsDispatcher.dispatch(view, decorInsets);
                ((ValueAnimator) this.scheduler).start();
        }
    }
}
