// Stand-in for AndroidX's font fetch thread factory: background-priority threads.
package app.misc;

import android.os.Process;

import java.util.concurrent.ThreadFactory;

public final class FetchThreadFactory implements ThreadFactory {
    @Override
    public Thread newThread(Runnable runnable) {
        return new Thread(() -> {
            Process.setThreadPriority(Process.THREAD_PRIORITY_BACKGROUND);
            runnable.run();
        }, "fonts-androidx");
    }
}
