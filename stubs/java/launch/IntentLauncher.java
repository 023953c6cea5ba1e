// Stand-in for AndroidX's ActivityResultLauncher: starts an intent whose result goes to the fragment's callback.
package launch;

import android.content.Intent;

import app.ui.Fragment;

import results.LaunchResultCallback;

public final class IntentLauncher {
    public final Fragment fragment;
    public final LaunchResultCallback callback;

    public IntentLauncher(Fragment fragment, LaunchResultCallback callback) {
        this.fragment = fragment;
        this.callback = callback;
    }

    public void launch(Intent intent) {
        fragment.requireActivity().launchForResult(intent, callback);
    }
}
