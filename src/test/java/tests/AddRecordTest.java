package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;
import static tests.AppTestSupport.*;

import android.content.ClipboardManager;
import android.content.Context;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.os.SystemClock;
import android.text.method.PasswordTransformationMethod;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.callbacks.ResponseHandler;
import app.ui.callbacks.AddNewFormCallback;
import app.util.CommonUtils;

import com.garmerix.core.controls.CheckView;
import com.garmerix.core.controls.inputs.EnterPasswordView;
import com.garmerix.core.controls.inputs.EnterView;
import com.garmerix.passwordstash.MainActivity;
import com.garmerix.passwordstash.R;
import com.garmerix.passwordstash.SplashActivity;
import com.garmerix.passwordstash.controls.SuggestPasswordView;
import com.garmerix.passwordstash.ui.addnew.AddNewFragment;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.net.InetSocketAddress;
import java.util.Arrays;

import model.PasswordRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AddRecordTest {
    static void type(MainActivity activity, int id, String text) {
        ((EnterView) activity.findViewById(id)).getValueView().setText(text);
    }

    static int rowCount() {
        Cursor c = SplashActivity.database.getReadableDatabase().rawQuery("SELECT * FROM RecordsTable", null);
        int n = c.getCount();
        c.close();
        return n;
    }

    static MainActivity openAddScreen() {
        MainActivity activity = startMain();
        shadowOf(activity).clickMenuItem(R.id.action_add);
        assertNotNull(activity.findViewById(R.id.label_input));
        return activity;
    }

    @Test
    public void confirmSavesTheRecordAndGoesHome() throws Exception {
        MainActivity activity = openAddScreen();
        for (String name : new String[]{"Mail", "Bank"}) {
            if (activity.findViewById(R.id.label_input) == null) {
                shadowOf(activity).clickMenuItem(R.id.action_add);
            }
            type(activity, R.id.label_input, name);
            type(activity, R.id.email_input, name.toLowerCase() + ".test");
            type(activity, R.id.username_input, "me");
            type(activity, R.id.password, "secret");
            int before = rowCount();
            shadowOf(activity).clickMenuItem(R.id.action_confirm);
            await(() -> rowCount() == before + 1 && activity.findViewById(R.id.label_input) == null);
        }
        assertEquals(Arrays.asList("Bank", "Mail"), shownNames(activity));
        Cursor c = SplashActivity.database.getReadableDatabase().rawQuery("SELECT RecordsUrl, RecordsPassword FROM RecordsTable WHERE RecordsName = ?", new String[]{"Mail"});
        assertTrue(c.moveToFirst());
        assertEquals("mail.test secret", c.getString(0) + " " + c.getString(1));
        c.close();
    }

    @Test
    public void emptyLabelShowsItsErrorAndSavesNothing() {
        MainActivity activity = openAddScreen();
        type(activity, R.id.username_input, "me");
        type(activity, R.id.password, "secret");
        shadowOf(activity).clickMenuItem(R.id.action_confirm);
        assertTrue(visible(((EnterView) activity.findViewById(R.id.label_input)).errorView));
        assertEquals(0, rowCount());
        assertNotNull(activity.findViewById(R.id.label_input));
    }

    @Test
    public void passwordTools() {
        MainActivity activity = openAddScreen();
        EnterPasswordView password = activity.findViewById(R.id.password);
        EditText value = password.getValueView();
        assertTrue(value.getTransformationMethod() instanceof PasswordTransformationMethod);
        value.layout(0, 0, 400, 60);
        long now = SystemClock.uptimeMillis();
        value.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertNull(value.getTransformationMethod());
        value.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, 395, 30, 0));
        assertTrue(value.getTransformationMethod() instanceof PasswordTransformationMethod);

        value.setText("hunter2");
        activity.findViewById(R.id.copy).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("hunter2", clipboard.getPrimaryClip().getItemAt(0).getText().toString());

        activity.findViewById(R.id.generate).performClick();
        assertEquals(12, password.getValue().length());

        SuggestPasswordView suggest = activity.findViewById(R.id.suggest);
        assertFalse(visible(suggest.optionsPanel.contentView));
        suggest.optionsPanel.arrowView.performClick();
        assertTrue(visible(suggest.optionsPanel.contentView));
        suggest.lengthView.getValueView().setText("20");
        suggest.digitsOptionView.checkBox.setChecked(false);
        suggest.memorableOptionView.checkBox.setChecked(false);
        suggest.regenerateButton.button.performClick();
        assertTrue(password.getValue().matches("[a-zA-Z]{20}"));
        suggest.lettersOptionView.checkBox.setChecked(false);
        suggest.digitsOptionView.checkBox.setChecked(true);
        activity.findViewById(R.id.generate).performClick();
        assertTrue(password.getValue().matches("[0-9]{20}"));
    }

    @Test
    public void fetchedIconReachesTheSavedRecord() throws Exception {
        Bitmap png = Bitmap.createBitmap(6, 6, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        png.compress(Bitmap.CompressFormat.PNG, 100, bytes);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/icon.png", exchange -> {
            exchange.sendResponseHeaders(200, bytes.size());
            exchange.getResponseBody().write(bytes.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            String base = "http://127.0.0.1:" + server.getAddress().getPort();
            for (String path : new String[]{"/icon.png", "/missing.png"}) {
                MainActivity activity = openAddScreen();
                type(activity, R.id.label_input, path);
                AddNewFragment fragment = (AddNewFragment) activity.navController.currentFragment();
                AddNewFormCallback callback = new AddNewFormCallback(fragment, 6);
                CommonUtils.fetch(base + path, "", "", new ResponseHandler(0, callback), new ResponseHandler(1, callback));
                await(() -> activity.findViewById(R.id.label_input) == null);
                PasswordRecord saved = (PasswordRecord) fragment.getSharedViewModel().records.get(0);
                assertEquals(path, saved.name);
                assertEquals(path.equals("/icon.png"), saved.image != null);
            }
        } finally {
            server.stop(0);
        }
    }
}
