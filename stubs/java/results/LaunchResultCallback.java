// Stand-in for AndroidX's ActivityResultCallback: receives a RecordParcel.
package results;

public interface LaunchResultCallback {
    void onResult(Object result);
}
