/*
 * Static helpers that take untyped arguments for the predictive-back API. They register a back
 * callback, cast an object to a callback, and read the PasswordRecord stored under
 * "SelectedRecord" with the class-checked getParcelable.
 */
package backnav;

import android.os.Bundle;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import model.PasswordRecord;

public abstract class BackInvokeHelper {

    public static void registerCallback(OnBackInvokedDispatcher dispatcher, OnBackInvokedCallback callBack) {
        // Overlay priority places this callback ahead of callbacks registered at default priority.
        dispatcher.registerOnBackInvokedCallback(OnBackInvokedDispatcher.PRIORITY_OVERLAY, callBack);
        return;
    }

    public static OnBackInvokedCallback toBackCallback(Object callback) {
        // The cast throws ClassCastException when the object is not a callback.
        return (OnBackInvokedCallback)callback;
    }

    public static Object getSelectedRecord(Bundle bundle) {
        return bundle.getParcelable("SelectedRecord", PasswordRecord.class);
    }

}
