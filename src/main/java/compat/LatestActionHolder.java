package compat;

import G.d_2;

public final class LatestActionHolder {

    public boolean busy;
    public d_2 pending;
    public boolean ready;

    public final void setPendingAction(d_2 action) {
        synchronized (this) {
            // Blocks while busy is set. wait releases the monitor so another thread can clear
            // busy.
            while (this.busy) {
                try {
                    wait();
                } catch (InterruptedException e) {
                }
            }
            // Passing the current action again is a no-op and does not rerun it.
            if ((this.pending == action)) {
                return;
            }
            this.pending = action;
            // Before ready, the action is only stored, not run.
            if(!this.ready) {
                return;
            }
        }
        // run outside the lock
        action.a();
    }

}
