/*
 * Tests the splash start-up end to end under Robolectric. The cases are loading stored records
 * into the main screen, signing in with stored credentials against a local SignInServer, skipping
 * the key exchange when no user is stored, and ending sign-in when a key reply is unusable. Tests
 * share the static SplashBaseActivity.loginData and the stored preferences written by settings, so
 * each case resets loginData before it starts a splash. A test that starts a server keeps it in
 * the server field, and stopServer shuts it down after each test.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tests.AppTestSupport.*;

import android.content.Intent;
import android.database.sqlite.SQLiteDatabase;
import android.view.View;

import app.callbacks.RsaUploadRequester;
import app.crypto.SplashBaseActivity;
import app.crypto.SplashCallback;
import app.db.RecordsDbHelper;
import app.login.RsaKeyHandler;
import app.model.UserProfile;
import app.net.HttpClient;
import app.util.CommonUtils;

import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.SplashActivity;

import java.util.Arrays;
import java.util.Base64;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.SignInServer;

@RunWith(RobolectricTestRunner.class)
public class StartupTest {
    SignInServer server;

    /** The user's stored settings, as CoreStorage reads them. */
    static void settings(String baseUrl, String user, String password) {
        // commit writes synchronously, so the values are in place before the splash reads them.
        RuntimeEnvironment.getApplication().getSharedPreferences("GarmeRixCoreStorage", 0).edit()
                .putString("BaseUrl", baseUrl).putString("CredentialsUsername", user)
                .putString("CredentialsPassword", password).putString("AesKey", "0123456789abcdef").commit();
    }

    /**
     * Clears the static profile so a result left by an earlier test cannot satisfy the checks,
     * then waits for the splash to finish with both signals completed.
     */
    SplashActivity startSplash() throws Exception {
        SplashBaseActivity.loginData = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        await(splash::isFinishing);
        assertTrue(splash.loadedSignal.isCompleted() && splash.loginSignal.isCompleted());
        return splash;
    }

    void startServer() throws Exception {
        // Port 0 lets the system choose a free port, which is read back through server.port().
        server = new SignInServer(0, "ann:pa55:ann@example.test:Ann Lee", "bob:pw:bob@example.test");
    }

    /** The server answers path only after a pause of millis, so a start-up step that does not wait for its reply is seen. */
    void answerLate(String path, String json, long millis) {
        // The old handler is removed first, because HttpServer refuses a second context for the
        // same path; the reply runs on its own thread so the sleep does not hold up the server's
        // dispatcher, and the exchange is closed even if sending fails.
        server.http.removeContext(path);
        server.http.createContext(path, exchange -> new Thread(() -> {
            byte[] body = json.getBytes();
            try {
                Thread.sleep(millis);
                exchange.sendResponseHeaders(200, body.length);
                exchange.getResponseBody().write(body);
            } catch (Exception ignored) {
            }
            exchange.close();
        }).start());
    }

    @After
    public void stopServer() {
        // Stays null in tests that never call startServer.
        if (server != null) {
            server.http.stop(0);
        }
    }

    @Test
    public void splashLoadsRecordsAndOpensTheMainScreen() throws Exception {
        // Uses the database name the app opens and inserts "Zoo" before "Art".
        SQLiteDatabase db = new RecordsDbHelper(RuntimeEnvironment.getApplication(), "PasswordStashDatabase", null, 1).getWritableDatabase();
        db.insert("RecordsTable", null, RecordsDbHelper.toContentValues(record("Zoo", null)));
        db.insert("RecordsTable", null, RecordsDbHelper.toContentValues(record("Art", null)));
        db.close();
        SplashBaseActivity.loginData = null;
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The progress view must already be visible right after setup, before loading ends.
        assertTrue(visible(splash.findViewById(R.id.splash_progress)));
        await(splash::isFinishing);
        // The bar is expected to stand at 4 when the splash finishes.
        assertEquals(4, splash.progressBar.getProgress());
        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        // "Art" before "Zoo" shows that the main screen sorts by name instead of keeping insert
        // order.
        assertEquals(Arrays.asList("Art", "Zoo"), shownNames(main));
    }

    @Test
    public void signsInWithTheStoredUser() throws Exception {
        startServer();
        // With these delays the key reply, at 500 ms, arrives before the version reply at 1500 ms.
        answerLate("/api/version.php", "{\"Status\":\"OK\"}", 1500);
        // The key reply carries the server's RSA public key as Base64 of its encoded form.
        answerLate("/api/key.php", "{\"RsaPublicKey\":\"" + Base64.getEncoder().encodeToString(server.keys.getPublic().getEncoded()) + "\"}", 500);
        settings("http://127.0.0.1:" + server.port() + "/", "bob", "pw");
        startSplash();
        UserProfile profile = SplashBaseActivity.loginData;
        assertEquals("bob bob@example.test bob 2", profile.username + " " + profile.email + " " + profile.name + " " + profile.timestamp);

        UserProfile before = SplashBaseActivity.loginData;
        settings("http://127.0.0.1:" + server.port() + "/", "ann", "wrong");
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Puts the earlier profile back after setup; a sign-in with a wrong password must then
        // leave that same object in place.
        SplashBaseActivity.loginData = before;
        await(splash::isFinishing);
        assertSame(before, SplashBaseActivity.loginData);
    }

    @Test
    public void withoutAStoredUserTheKeyExchangeIsSkipped() throws Exception {
        startServer();
        // With an empty user and password, the splash must still complete the login signal but
        // leave no profile.
        settings("http://127.0.0.1:" + server.port() + "/", "", "");
        SplashActivity splash = startSplash();
        assertTrue(splash.loginSignal.isCompleted());
        assertNull(SplashBaseActivity.loginData);
    }

    @Test
    public void keyRepliesThatCannotBeUsedEndTheSignIn() throws Exception {
        // A separate server on a free port answers every path with JSON that has no RsaPublicKey:
        // "/missing" gets 404 and any other path gets 200.
        com.sun.net.httpserver.HttpServer http = com.sun.net.httpserver.HttpServer.create(new java.net.InetSocketAddress("127.0.0.1", 0), 0);
        http.createContext("/", exchange -> {
            byte[] body = "{\"Other\":1}".getBytes();
            exchange.sendResponseHeaders(exchange.getRequestURI().getPath().equals("/missing") ? 404 : 200, body.length);
            exchange.getResponseBody().write(body);
            exchange.close();
        });
        http.start();
        try {
            SplashBaseActivity.loginData = null;
            for (String path : new String[]{"/missing", "/nokey"}) {
                // build() without setup creates the activity but does not run its lifecycle, so
                // only the handler below drives the login signal.
                SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).get();
                SplashCallback kind1 = new SplashCallback(splash, 1);
                SplashCallback kind2 = new SplashCallback(splash, 2);
                RsaKeyHandler handler = new RsaKeyHandler(new HttpClient(), new RsaUploadRequester(RuntimeEnvironment.getApplication()), "ann", "pa55", "k", kind1, kind2);
                CommonUtils.fetch("http://127.0.0.1:" + http.getAddress().getPort() + path, "", "", handler, kind2);
                // Each unusable reply, whether an HTTP error or a body without the key, must
                // complete the login signal and leave loginData null.
                await(splash.loginSignal::isCompleted);
                assertNull(SplashBaseActivity.loginData);
            }
        } finally {
            // Stops the server even when an assertion fails.
            http.stop(0);
        }
    }
}
