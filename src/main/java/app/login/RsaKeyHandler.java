package app.login;

import app.callbacks.RsaUploadRequester;
import app.constants.ConfigKey;
import app.crypto.SplashCallback;
import app.net.HttpClient;
import okhttp3.Response;
import app.storage.CoreStorage;
import app.transform.Transformer;
import app.util.CommonUtils;
import kotlin.Unit;

import java.io.IOException;

import javax.crypto.IllegalBlockSizeException;

import kotlin.jvm.internal.Intrinsics;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to the public-key request: on HTTP 200 it reads RsaPublicKey from the JSON
 * body and starts the encrypted login upload.
 */
public final class RsaKeyHandler implements Transformer {

    public final HttpClient client;
    public final RsaUploadRequester requester;
    public final String username;
    public final String password;
    public final String aesKey;
    public final SplashCallback onResponse;
    public final SplashCallback onFailure;

    public RsaKeyHandler(HttpClient client, RsaUploadRequester requester, String username, String password, String aesKey, SplashCallback onResponse, SplashCallback onFailure) {
        this.client = client;
        this.requester = requester;
        this.username = username;
        this.password = password;
        this.aesKey = aesKey;
        this.onResponse = onResponse;
        this.onFailure = onFailure;
    }

    @Override
    public final Object transform(Object input) {
        Response response = (Response) input;
        String extractedKey = null;

        Intrinsics.checkNotNullParameter(response, "response");

        try {
            boolean isSuccess = response.code() == 200;

            // Any status other than 200 goes only to onResponse, and onFailure is not called.
            if (!isSuccess) {
                onResponse.transform(response);
            } else {
                try {
                    JSONObject json = new JSONObject(CommonUtils.readBody(response, this.requester.context));
                    extractedKey = json.getString("RsaPublicKey");
                } catch (JSONException e) {
                    extractedKey = null; // leave as null when the json is invalid or lacks the key
                }

                if (extractedKey != null) {
                    String baseUrl = CoreStorage.readString(requester.context, ConfigKey.BASE_URL);
                    // No separator is inserted, so the stored base URL must end with a slash.
                    String loginUrl = baseUrl.concat("api/login.php");

                    client.url = loginUrl;

                    try {
                        RsaUploadRequester.uploadEncrypted(
                                loginUrl,
                                aesKey,
                                extractedKey,
                                username,
                                password,
                                onResponse,
                                onFailure
                        );
                    } catch (IllegalBlockSizeException e) {
                        // An encryption failure is reported through onFailure as an IOException
                        // with a localized message.
                        onFailure.transform(new IOException(requester.context.getString(2131886178)));
                    }
                } else {
                    // A body that is not JSON or lacks RsaPublicKey is reported through onFailure,
                    // not onResponse.
                    onFailure.transform(new IOException(requester.context.getString(2131886182)));
                }
            }

        } finally {
            // Closed on every path, including when a callback throws.
            response.close();
        }

        // The return value carries nothing; results travel only through the callbacks.
        return Unit.INSTANCE;
    }
}
