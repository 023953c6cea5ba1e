// Stand-in for AndroidX's background request: work whose result TaskRunnable posts.
package app.misc;

public interface BackgroundTask {
    Object call() throws Exception;
}
