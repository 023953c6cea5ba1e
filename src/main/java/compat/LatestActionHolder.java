/*
 * Keeps the most recent cancel listener under this object's monitor. A newly set listener is run
 * at once only when ready is true; otherwise it is stored for later.
 */
package compat;

import androidx.core.os.CancellationSignal.OnCancelListener;

public final class LatestActionHolder {

    public boolean busy;
    public OnCancelListener pending;
    public boolean ready;

    public final void setPendingAction(OnCancelListener action) {
        synchronized (this) {
            // Blocks while busy is set until another thread notifies this monitor; interrupts are
            // swallowed and the wait continues.
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Setting the same listener again does nothing, so it never runs twice in a row.
            if ((this.pending == action)) {
                return;
            }
            this.pending = action;
            // When not ready, the listener is only stored.
            if(!this.ready) {
                return;
            }
        }
        // run outside the lock
        action.onCancel();
    }

}
