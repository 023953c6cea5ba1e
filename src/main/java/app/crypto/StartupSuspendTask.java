/*
 * Sends one request to the server's version endpoint, then suspends on the splash activity's
 * loadedSignal. It reads the stored base URL and issues a GET through CommonUtils.fetch. The reply
 * handler parses the Status field into a VersionStatus and logs it. Both the reply and the failure
 * handler complete loadedSignal, so the join returns however the request ends. label works as in
 * the key exchange: it is set to 1 before the join, so a resumed run returns at once instead of
 * requesting again.
 */
package app.crypto;

import android.util.Log;

import app.callbacks.RsaUploadRequester;
import app.constants.ConfigKey;
import app.constants.VersionStatus;
import app.storage.CoreStorage;
import app.util.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

import okhttp3.Response;

import org.json.JSONObject;

/**
 * Asks the server's api/version.php for its status, logs it, and completes loadedSignal on the
 * reply or the failure; returns once loadedSignal is complete.
 */
public final class StartupSuspendTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final SplashBaseActivity activity;
    public final RsaUploadRequester requester;
    private int label;

    public StartupSuspendTask(SplashBaseActivity activity, RsaUploadRequester requester, Continuation continuation) {
        super(2, continuation);
        this.activity = activity;
        this.requester = requester;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // Each call runs a fresh copy made by create, bound to the caller's continuation.
        return ((StartupSuspendTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        return new StartupSuspendTask(this.activity, this.requester, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // Rethrows a failure passed in on resumption instead of running the body.
        ResultKt.throwOnFailure(obj);
        if (label == 1) {
            return Unit.INSTANCE;
        }
        // The base URL needs a trailing slash, because the path is appended as it is.
        String url = CoreStorage.readString(requester.context, ConfigKey.BASE_URL).concat("api/version.php");
        // The empty user name means buildRequest adds no Authorization header.
        CommonUtils.fetch(url, "", "", reply -> {
            // ERROR stays if the body is unreadable or not JSON, lacks Status, or names no
            // VersionStatus constant; valueOf throws for that last case and the catch swallows it.
            VersionStatus status = VersionStatus.ERROR;
            // try-with-resources closes the response even when parsing throws.
            try (Response response = (Response) reply) {
                status = VersionStatus.valueOf(new JSONObject(CommonUtils.readBody(response, requester.context)).getString("Status"));
            } catch (Exception ignored) {
            }
            Log.i("StartupSuspendTask", "Version status: " + status);
            // Completing on this path and on the error path keeps the join below from waiting with
            // no one to wake it.
            activity.loadedSignal.complete();
            return Unit.INSTANCE;
        }, error -> {
            Log.w("StartupSuspendTask", "Version check failed", (Throwable) error);
            activity.loadedSignal.complete();
            return Unit.INSTANCE;
        });
        label = 1;
        // Suspends until the reply or the failure has completed the signal.
        return activity.loadedSignal.join(this);
    }
}
