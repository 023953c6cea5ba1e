/*
 * Wrappers for platform calls that need API 33, so callers can keep platform types behind Object
 * parameters. They read accessibility node data, read a RecordParcel from a Bundle, and get,
 * register and unregister predictive-back callbacks. The register and unregister wrappers reject
 * null arguments before casting them.
 */
package compat;

import kotlin.jvm.internal.Intrinsics;

import android.os.Bundle;
import android.view.accessibility.AccessibilityNodeInfo;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

public abstract class CompatApi {

    // Android API 33
    public static String getUniqueId(AccessibilityNodeInfo nodeInfo) {
        return nodeInfo.getUniqueId();
    }
    // Android API 33
    public static boolean isTextSelectable(AccessibilityNodeInfo node) {
        return node.isTextSelectable();
    }
    // Android API 33
    public static Object getParcelableRecord(Bundle bundle, String bundleItem) {
        // The class-checked getParcelable returns null when the key has no value.
        return bundle.getParcelable(bundleItem, results.RecordParcel.class);
    }

    // Android API 33
    public static OnBackInvokedDispatcher getBackInvokedDispatcher(app.ui.HostActivity activity) {
        OnBackInvokedDispatcher onBackInvokedDispatcher = activity.getOnBackInvokedDispatcher();
        // A null dispatcher makes this check throw instead of reaching the caller.
        Intrinsics.checkNotNullExpressionValue(onBackInvokedDispatcher, "activity.getOnBackInvokedDispatcher()");
        return onBackInvokedDispatcher;
    }



    // Android API 33
    public static void registerOnBackInvokedCallback(Object dispatcher, Object callbackObj) {
        // Both arguments must be non-null; after the checks, the casts throw ClassCastException
        // for objects of other types.
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callbackObj, "callback");
        OnBackInvokedDispatcher onBackInvokedDispatcher =
                (android.window.OnBackInvokedDispatcher) dispatcher;
        OnBackInvokedCallback onBackInvokedCallback =
                (android.window.OnBackInvokedCallback) callbackObj;
        // Default priority runs this callback after any overlay-priority callback, such as one
        // registered through BackInvokeHelper.
        onBackInvokedDispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_DEFAULT, onBackInvokedCallback);
    }

    // Android API 33
    public static void unregisterOnBackInvokedCallback(
            Object dispatcher, Object callbackObj) {
        Intrinsics.checkNotNullParameter(dispatcher, "dispatcher");
        Intrinsics.checkNotNullParameter(callbackObj, "callback");
        OnBackInvokedDispatcher onBackInvokedDispatcher =
                (android.window.OnBackInvokedDispatcher) dispatcher;
        OnBackInvokedCallback onBackInvokedCallback =
                (android.window.OnBackInvokedCallback) callbackObj;
        // The same callback object passed at registration must be given here for it to be removed.
        onBackInvokedDispatcher.unregisterOnBackInvokedCallback(onBackInvokedCallback);
    }
}
