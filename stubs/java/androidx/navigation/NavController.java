// Stand-in for AndroidX Navigation: moves between the fragments of a navigation graph (res/xml) in the host's container.
package androidx.navigation;

import android.content.res.XmlResourceParser;
import android.os.Bundle;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentHostCallback;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleRegistry;

import app.ui.Fragment;
import app.ui.HostActivity;

import java.util.ArrayList;

import org.xmlpull.v1.XmlPullParser;

public final class NavController {
    static final String ANDROID = "http://schemas.android.com/apk/res/android";

    public final HostActivity activity;
    public final ViewGroup container;
    /** Destination id to fragment class name, and its label. */
    public final SparseArray<String> destinations = new SparseArray<>();
    public final SparseArray<String> labels = new SparseArray<>();
    /** Action id to destination id. */
    public final SparseIntArray actions = new SparseIntArray();
    public final ArrayList<Fragment> backStack = new ArrayList<>();
    public final ArrayList<Integer> destinationStack = new ArrayList<>();
    public int startDestination;

    public NavController(HostActivity activity, ViewGroup container, int graphResId) {
        this.activity = activity;
        this.container = container;
        try (XmlResourceParser parser = activity.getResources().getXml(graphResId)) {
            int current = 0;
            for (int type = parser.getEventType(); type != XmlPullParser.END_DOCUMENT; type = parser.next()) {
                if (type != XmlPullParser.START_TAG) {
                    continue;
                }
                switch (parser.getName()) {
                    case "navigation":
                        startDestination = parser.getAttributeResourceValue(null, "startDestination", 0);
                        break;
                    case "fragment":
                        current = parser.getAttributeResourceValue(ANDROID, "id", 0);
                        destinations.put(current, parser.getAttributeValue(ANDROID, "name"));
                        int label = parser.getAttributeResourceValue(ANDROID, "label", 0);
                        labels.put(current, label == 0 ? null : activity.getString(label));
                        break;
                    case "action":
                        actions.put(parser.getAttributeResourceValue(ANDROID, "id", 0), parser.getAttributeResourceValue(null, "destination", 0));
                        break;
                    default:
                        break;
                }
            }
        } catch (Exception e) {
            throw new IllegalStateException("Cannot read the navigation graph", e);
        }
    }

    /** Shows the start destination. */
    public void start() {
        push(startDestination, null);
    }

    /** Navigates along the action. */
    public void navigate(int actionId, Bundle args, Object navOptions) {
        int destination = actions.get(actionId, 0);
        if (destination == 0) {
            throw new IllegalArgumentException("Navigation action " + actionId + " cannot be found from the current destination");
        }
        hideTop(false);
        push(destination, args);
    }

    /** Leaves the current screen for the one below it; false on the start screen. */
    public boolean navigateUp() {
        if (backStack.size() <= 1) {
            return false;
        }
        hideTop(true);
        backStack.remove(backStack.size() - 1);
        destinationStack.remove(destinationStack.size() - 1);
        show(backStack.get(backStack.size() - 1));
        return true;
    }

    public Fragment currentFragment() {
        return backStack.isEmpty() ? null : backStack.get(backStack.size() - 1);
    }

    void push(int destination, Bundle args) {
        Fragment fragment;
        try {
            fragment = (Fragment) Class.forName(destinations.get(destination)).getConstructor().newInstance();
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot create destination " + destinations.get(destination), e);
        }
        fragment.arguments = args;
        fragment.host = new FragmentHostCallback(activity);
        backStack.add(fragment);
        destinationStack.add(destination);
        show(fragment);
    }

    void show(Fragment fragment) {
        fragment.viewLifecycle = LifecycleRegistry.createUnsafe(fragment.viewLifecycleOwner);
        fragment.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_CREATE);
        View view = fragment.onCreateView(LayoutInflater.from(activity), container, null);
        if (view != null) {
            container.addView(view);
        }
        String label = labels.get(destinationStack.get(destinationStack.size() - 1));
        if (activity.getActionBar() != null) {
            if (label != null) {
                activity.getActionBar().setTitle(label);
            }
            activity.getActionBar().setDisplayHomeAsUpEnabled(backStack.size() > 1);
        }
        fragment.onViewCreated(view, null);
        fragment.onStart();
        fragment.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_RESUME);
    }

    void hideTop(boolean destroy) {
        Fragment fragment = currentFragment();
        fragment.onStop();
        fragment.viewLifecycle.handleLifecycleEvent(Lifecycle.Event.ON_DESTROY);
        container.removeAllViews();
        fragment.onDestroyView();
        if (destroy) {
            fragment.host = null;
        }
    }
}
