// Stand-in for AndroidX's Fragment: a screen that navigation.NavController creates, shows in the host's container and destroys.
package app.ui;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleRegistry;

import launch.IntentLauncher;

import results.LaunchResultCallback;

public class Fragment {
    /** Set by the lifecycle methods, as AndroidX checks that overrides call through. */
    public boolean called;
    /** The host: its activity; null while detached. */
    public FragmentHostCallback host;
    public Bundle arguments;
    /** The lifecycle of the current view; a new one for each view. */
    public LifecycleRegistry viewLifecycle;
    /** The owner of viewLifecycle (a registry keeps its owner only weakly). */
    public final LifecycleOwner viewLifecycleOwner = () -> viewLifecycle;

    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return null;
    }

    public void onViewCreated(View view, Bundle savedInstanceState) {
    }

    public void onStart() {
        called = true;
    }

    public void onStop() {
        called = true;
    }

    public void onDestroyView() {
        called = true;
    }

    public final HostActivity requireActivity() {
        if (host == null) {
            throw new IllegalStateException("Fragment " + this + " not attached to an activity.");
        }
        return (HostActivity) host.activity;
    }

    public final Context requireContext() {
        return requireActivity();
    }

    public final Context getContext() {
        return host == null ? null : host.activity;
    }

    public final String getString(int resId) {
        return requireContext().getString(resId);
    }

    public final void startActivity(Intent intent) {
        requireActivity().startActivity(intent);
    }

    public final Bundle getArguments() {
        return arguments;
    }

    public final LifecycleOwner getViewLifecycleOwner() {
        if (viewLifecycle == null) {
            throw new IllegalStateException("Can't access the Fragment View's LifecycleOwner when getView() is null");
        }
        return viewLifecycleOwner;
    }

    /** A launcher whose results reach the callback (activity results, as registerForActivityResult). */
    public final IntentLauncher registerForActivityResult(LaunchResultCallback callback) {
        return new IntentLauncher(this, callback);
    }
}
