// Stand-in for AndroidX's reply runnable: hands the result to the callback (kind 1).
package app.misc;

public final class CallbackRunnable implements Runnable {
    public final ResultCallback callback;
    public final Object result;
    public final int kind;

    public CallbackRunnable(ResultCallback callback, Object result, int kind) {
        this.callback = callback;
        this.result = result;
        this.kind = kind;
    }

    @Override
    public void run() {
        callback.onResult(result);
    }
}
