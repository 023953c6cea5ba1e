package app.util;

import android.content.Context;

import androidx.navigation.NavController;

import app.login.SqlOperation;
import app.transform.Transformer;
import app.ui.Fragment;

import java.io.IOException;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.Credentials;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

/**
 * Network requests and the navigation lookup shared by the screens.
 */
public class CommonUtils {
    public static final OkHttpClient client = new OkHttpClient();

    /** The body's text; empty when it cannot be read. */
    public static String readBody(Response response, Context context) {
        try {
            return response.body().string();
        } catch (IOException e) {
            return "";
        }
    }

    public static NavController findNavController(Fragment fragment) {
        return fragment.requireActivity().navController;
    }

    /** GET; onSuccess gets the Response, onError the IOException (also for an address that is not a URL). */
    public static void fetch(String url, String username, String password, Transformer onSuccess, Transformer onError) {
        Request request;
        try {
            request = buildRequest(url, username, password, SqlOperation.SELECT, null);
        } catch (IllegalArgumentException e) {
            onError.transform(new IOException(e.getMessage(), e));
            return;
        }
        enqueue(request, onSuccess, onError);
    }

    /** SELECT is a GET, INSERT a POST, UPDATE a PUT and DELETE a DELETE; basic credentials when a user name is given. */
    public static Request buildRequest(String url, String username, String password, SqlOperation operation, RequestBody body) {
        Request.Builder builder = new Request.Builder().url(url);
        if (username.length() > 0) {
            builder.header("Authorization", Credentials.basic(username, password));
        }
        switch (operation) {
            case INSERT:
                builder.post(body);
                break;
            case UPDATE:
                builder.put(body);
                break;
            case DELETE:
                builder.delete(body);
                break;
            default:
                builder.get();
                break;
        }
        return builder.build();
    }

    public static void enqueue(Request request, Transformer onSuccess, Transformer onError) {
        client.newCall(request).enqueue(new Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                onError.transform(e);
            }

            @Override
            public void onResponse(Call call, Response response) {
                onSuccess.transform(response);
            }
        });
    }
}
