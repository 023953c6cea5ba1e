// Stand-in for AndroidX's CancellationSignal: its OnCancelListener, the action LatestActionHolder runs.
package androidx.core.os;

public final class CancellationSignal {
    public interface OnCancelListener {
        void onCancel();
    }
}
