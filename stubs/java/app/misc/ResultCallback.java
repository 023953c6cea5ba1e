// Stand-in for AndroidX's Consumer of a background result.
package app.misc;

public interface ResultCallback {
    void onResult(Object result);
}
