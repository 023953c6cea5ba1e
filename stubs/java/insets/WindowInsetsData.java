// Stand-in for AndroidX's insets animation listener, which TaskRunnable is handed but does not call.
package insets;

public final class WindowInsetsData {
}
