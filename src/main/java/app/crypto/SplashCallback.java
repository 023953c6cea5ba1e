/*
 * Handles three kinds of events for a SplashBaseActivity, chosen by kind: progress values copied
 * into the bar, login replies whose body becomes a UserProfile in SplashBaseActivity.loginData,
 * and IOExceptions. The reply and failure paths both complete the owner's loginSignal, so a wait
 * on it ends whether the login succeeded, was refused or failed.
 */
package app.crypto;

import okhttp3.Response;

import android.widget.ProgressBar;

import app.util.CommonUtils;

import java.io.IOException;

import kotlin.Unit;

import org.json.JSONException;
import org.json.JSONObject;

import kotlin.jvm.internal.Intrinsics;

import app.model.UserProfile;
import app.model.UserProfileCreator;

import app.transform.Transformer;

/**
 * kind selects the handler: 0 takes an Integer progress value, 1 takes a Response reply, and any other
 * value takes an IOException.
 */
public final class SplashCallback implements Transformer {

    public final int kind;

    public final SplashBaseActivity owner;

    public SplashCallback(SplashBaseActivity owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object transform(Object obj) {
        SplashBaseActivity activity = owner;
        switch (kind) {
            case 0: {
                Integer num = (Integer) obj;
                ProgressBar progressBar = activity.progressBar;
                // The bar is null after onDestroy, so updates that arrive late are dropped.
                if (progressBar != null) {
                    progressBar.setProgress(num.intValue());
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Response response = (Response) obj;

                Intrinsics.checkNotNullParameter(response, "<this>");

                int code = response.code();
                // Only status 200 is parsed; for any other code loginData keeps its previous
                // value.
                final boolean replyOk = code == 200;

                if (replyOk) {
                    UserProfile loginData = null;
                    try {
                        String body = CommonUtils.readBody(response, activity);
                        loginData = UserProfileCreator.fromJson(new JSONObject(body));
                    } catch (JSONException ignore) {
                    }
                    // A reply that cannot be parsed leaves no profile.
                    SplashBaseActivity.loginData = loginData;
                }

                // The response is closed and the signal completed for every status code, parsed or
                // not.
                response.close();
                activity.loginSignal.complete();

                return Unit.INSTANCE;
            }
            default: {
                final IOException it = (IOException) obj;

                // The exception is not inspected; a failure ends the login stage the same way a
                // reply does.
                activity.loginSignal.complete();

                return Unit.INSTANCE;
            }
        }
    }
}
