/*
 * Runs the sign-in key request once and then suspends until the splash activity's loginSignal is
 * complete. invoke makes a fresh copy through create, bound to the given continuation, and runs
 * it. On first entry invokeSuspend builds the address from the stored base URL and reads the
 * stored AES key. It passes both to an RsaKeyHandler, with success kind 1 and failure kind 2, and
 * starts the request through CommonUtils.fetch. The label field records that the request has been
 * sent, so a resumed run returns without sending it again.
 */
package app.crypto;

import app.callbacks.RsaUploadRequester;
import app.constants.ConfigKey;
import app.login.RsaKeyHandler;
import app.net.HttpClient;
import app.storage.CoreStorage;
import app.util.CommonUtils;

import kotlin.ResultKt;
import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;

/**
 * Asks the server's api/key.php for its public key with the stored credentials; RsaKeyHandler
 * takes the reply and signs in, and a failed request reaches SplashCallback kind 2; returns once
 * loginSignal is complete.
 */
public final class KeyExchangeTask extends SuspendLambda implements Function2<Object, Object, Object> {
    public final RsaUploadRequester requester;
    public final String username;
    public final String password;
    public final SplashBaseActivity activity;
    /**
     * 0 on the first run, 1 once the request is sent and the task waits on the signal.
     */
    private int label;

    public KeyExchangeTask(RsaUploadRequester requester, String username, String password, SplashBaseActivity activity, Continuation continuation) {
        super(2, continuation);
        this.requester = requester;
        this.username = username;
        this.password = password;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((KeyExchangeTask) create(obj, (Continuation) obj2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Continuation create(Object value, Continuation continuation) {
        // The copy keeps the same requester, credentials and activity; only the continuation
        // changes.
        return new KeyExchangeTask(this.requester, this.username, this.password, this.activity, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        // If the task is resumed with a failure, this rethrows it before any state is touched.
        ResultKt.throwOnFailure(obj);
        if (label == 1) {
            return Unit.INSTANCE;
        }
        HttpClient client = new HttpClient();
        client.url = CoreStorage.readString(requester.context, ConfigKey.BASE_URL).concat("api/key.php");
        String aesKey = CoreStorage.readString(requester.context, ConfigKey.AES_KEY);
        // This one instance is given both to the handler and to fetch's error path.
        SplashCallback onFailure = new SplashCallback(activity, 2);
        CommonUtils.fetch(client.url, username, password,
                new RsaKeyHandler(client, requester, username, password, aesKey, new SplashCallback(activity, 1), onFailure), onFailure);
        // Set before the join so that resuming after the signal completes takes the early return
        // above.
        label = 1;
        // Suspends until the reply or the failure has completed the signal.
        return activity.loginSignal.join(this);
    }
}
