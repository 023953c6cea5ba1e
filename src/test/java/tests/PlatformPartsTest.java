/*
 * Runs Robolectric tests of app helpers that sit on Android platform parts: a typeface loader fed
 * by a content provider declared in the test, a dialog holder, a task runnable, a holder for the
 * latest pending action, and SDK wrappers for cutouts, back-invoked callbacks and bundles. Each
 * test builds real or Robolectric-backed platform objects, calls the helper, and checks the result
 * directly or through Robolectric shadows. The typeface test seeds and reads the static
 * TypefaceLoader.typefaceCache, so each call uses its own cache key to keep one result from
 * answering another call.
 */
package tests;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.graphics.Insets;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.icu.text.DecimalFormatSymbols;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.ParcelFileDescriptor;
import android.view.DisplayCutout;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.window.OnBackInvokedCallback;
import android.window.OnBackInvokedDispatcher;

import androidx.core.os.CancellationSignal;

import app.compat.ApiCompat;
import app.misc.AlertDialogHolder;
import app.misc.FontLoadResult;
import app.misc.FontQuery;
import app.misc.TaskRunnable;
import app.misc.TypefaceLoader;

import backnav.BackInvokeHelper;

import bounds.InsetBounds;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import compat.CompatApi;
import compat.LatestActionHolder;
import compat.SdkCompat;

import dialog.CompatDialog;
import dialog.DialogParams;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import model.PasswordRecord;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class PlatformPartsTest {
    /** A font provider: query "good" lists a font file, "error" a file with error 3, anything else none. */
    public static final class Fonts extends ContentProvider {
        @Override
        public boolean onCreate() {
            return true;
        }

        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            MatrixCursor cursor = new MatrixCursor(new String[]{"_id", "file_id", "font_weight", "result_code"});
            // The first selection argument is taken as the font query; any other value, such as
            // "none", leaves the cursor with no rows.
            if (args[0].equals("good") || args[0].equals("error")) {
                cursor.addRow(new Object[]{1, 7, 400, args[0].equals("good") ? 0 : 3});
            }
            return cursor;
        }

        @Override
        public ParcelFileDescriptor openFile(Uri uri, String mode) {
            try {
                // Each call writes a new four-byte temp file and opens it read-only, ignoring the
                // uri and mode; an I/O failure is rethrown wrapped in IllegalStateException.
                File file = File.createTempFile("font", ".ttf");
                Files.write(file.toPath(), new byte[]{0, 1, 0, 0});
                return ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY);
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        }

        /**
         * The remaining overrides only satisfy ContentProvider: they report no type, insert
         * nothing and change zero rows.
         */
        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    /**
     * Asks for one font from authority "fonts.test", with the given package and query, under the
     * given cache key.
     */
    static FontLoadResult fetch(String key, String packageName, String query) {
        return TypefaceLoader.fetchTypeface(key, RuntimeEnvironment.getApplication(),
                Collections.singletonList(new FontQuery("fonts.test", packageName, query)), Typeface.NORMAL);
    }

    @Test
    public void typefaceLoader() {
        // The cached entry must come back while no provider is registered yet.
        TypefaceLoader.typefaceCache.put("cached", Typeface.MONOSPACE);
        assertSame(Typeface.MONOSPACE, fetch("cached", "fonts.pkg", "good").typeface);
        // With no provider registered for the authority, the loader is expected to report -1.
        assertEquals(-1, fetch("k1", "fonts.pkg", "good").result);
        // setupContentProvider creates the provider; adding ProviderInfo to the shadow package
        // manager lets the authority resolve to package "fonts.pkg".
        Robolectric.setupContentProvider(Fonts.class, "fonts.test");
        ProviderInfo info = new ProviderInfo();
        info.authority = "fonts.test";
        info.packageName = "fonts.pkg";
        info.name = Fonts.class.getName();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addOrUpdateProvider(info);
        // The authority now exists but belongs to another package, and that case is expected to
        // give -2.
        assertEquals(-2, fetch("k2", "other.pkg", "good").result);
        // The cursor's result_code of 3 is expected to come through as the result.
        assertEquals(3, fetch("k3", "fonts.pkg", "error").result);
        // An empty cursor is expected to give result 1.
        assertEquals(1, fetch("k4", "fonts.pkg", "none").result);
        FontLoadResult good = fetch("k5", "fonts.pkg", "good");
        assertNotNull(good.typeface);
        // A successful load must also be stored in the cache under its key.
        assertSame(good.typeface, TypefaceLoader.typefaceCache.get("k5"));
        // Each query becomes authority-package-query-weight, and the parts are joined by ";":
        // ("fonts.test", "p", "a") at 400 gives "fonts.test-p-a-400".
        assertEquals("fonts.test-p-a-400;fonts.test-p-b-400", TypefaceLoader.createCacheKey(
                Arrays.asList(new FontQuery("fonts.test", "p", "a"), new FontQuery("fonts.test", "p", "b")), 400));
    }

    @Test
    public void alertDialogHolder() {
        // setup() takes the activity through create, start and resume, so a dialog can be shown on
        // it.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        AlertDialogHolder holder = new AlertDialogHolder(activity);
        // The activity constructor is expected to leave a DialogParams in holder.data for the
        // caller to fill in.
        DialogParams params = (DialogParams) holder.data;
        params.title = "Pick";
        params.icon = new ColorDrawable(0xFF00FF00);
        params.adapter = new ArrayAdapter<>(activity, android.R.layout.simple_list_item_1, Arrays.asList("one", "two"));
        params.singleChoice = true;
        AtomicReference<Integer> clicked = new AtomicReference<>();
        // Records the position passed to the item click listener.
        params.itemClickListener = (dialog, which) -> clicked.set(which);
        CompatDialog dialog = holder.buildDialog();
        dialog.show();
        assertEquals("Pick", dialog.controller.titleView.getText().toString());
        assertEquals(View.VISIBLE, dialog.controller.iconView.getVisibility());
        ListView list = dialog.controller.listView;
        assertEquals(ListView.CHOICE_MODE_SINGLE, list.getChoiceMode());
        assertEquals(2, list.getAdapter().getCount());
        // Clicking the second row must reach the listener with which = 1.
        shadowOf(list).performItemClick(1);
        assertEquals(Integer.valueOf(1), clicked.get());

        // Built from a list and index 0, the holder reports more items for a two-element list and
        // none for an empty one.
        assertTrue(new AlertDialogHolder(new ArrayList<>(Arrays.asList(1, 2)), 0).hasMoreItems());
        assertFalse(new AlertDialogHolder(new ArrayList<>(), 0).hasMoreItems());
        BottomSheetBehavior sheet = new BottomSheetBehavior();
        // Built from a sheet and a state, perform is expected to return true and write that state
        // into the sheet, even with a null view.
        assertTrue(new AlertDialogHolder(sheet, 3).perform(null));
        assertEquals(3, sheet.state);
    }

    @Test
    public void taskRunnable() throws Exception {
        // Results go to a Handler on a separate HandlerThread, so the test can check which thread
        // the listener ran on.
        HandlerThread thread = new HandlerThread("results");
        thread.start();
        Handler handler = new Handler(thread.getLooper());
        // First pass: the task returns "done". Second pass: the task throws, and the listener is
        // then expected to get null.
        for (boolean fails : new boolean[]{false, true}) {
            AtomicReference<Object[]> got = new AtomicReference<>();
            TaskRunnable runnable = new TaskRunnable();
            runnable.task = (java.util.concurrent.Callable<Object>) () -> {
                if (fails) {
                    throw new Exception("no");
                }
                return "done";
            };
            runnable.listener = (app.misc.ResultCallback) result -> got.set(new Object[]{result, Thread.currentThread()});
            runnable.scheduler = handler;
            // run() is called on the test thread; the result still has to arrive on the handler's
            // thread.
            runnable.run();
            // Polls at most 100 times at 20 ms, about two seconds, idling the looper each time so
            // posted messages run; if nothing arrives, got.get() stays null and the next line
            // throws.
            for (int i = 0; i < 100 && got.get() == null; i++) {
                Thread.sleep(20);
                shadowOf(thread.getLooper()).idle();
            }
            assertEquals(fails ? null : "done", got.get()[0]);
            assertSame(thread, got.get()[1]);
        }
        // Stops the looper so the thread can end.
        thread.quit();

        View view = new View(RuntimeEnvironment.getApplication());
        AtomicReference<Insets> applied = new AtomicReference<>();
        // Captures the system bar insets from whatever WindowInsets are dispatched to the view.
        view.setOnApplyWindowInsetsListener((v, insets) -> {
            applied.set(insets.getInsets(android.view.WindowInsets.Type.systemBars()));
            return insets;
        });
        ValueAnimator animator = ValueAnimator.ofFloat(0, 1);
        // The runnable is expected to dispatch insets carrying the given bounds, in left, top,
        // right, bottom order, as system bars and to start the animator.
        new TaskRunnable(view, null, new InsetBounds(Insets.of(1, 2, 3, 4)), animator).run();
        assertEquals(Insets.of(1, 2, 3, 4), applied.get());
        assertTrue(animator.isStarted());
    }

    @Test
    public void latestActionHolder() {
        // A one-element array lets the lambdas change a counter they capture.
        int[] runs = new int[1];
        LatestActionHolder holder = new LatestActionHolder();
        CancellationSignal.OnCancelListener first = () -> runs[0]++;
        // Before ready is set, the action is held and not run.
        holder.setPendingAction(first);
        assertEquals(0, runs[0]);
        holder.ready = true;
        // Passing the same action again after ready is set still runs nothing.
        holder.setPendingAction(first);
        assertEquals(0, runs[0]);
        // A different action runs at once; the total of 10, not 11, shows the earlier action never
        // ran.
        holder.setPendingAction(() -> runs[0] += 10);
        assertEquals(10, runs[0]);
    }

    @Test
    public void sdkWrappers() {
        // Holds only when Robolectric runs this test at an SDK level the method accepts.
        assertTrue(SdkCompat.isAtLeastVanillaIceCream());
        assertEquals("0", ApiCompat.digitStrings(DecimalFormatSymbols.getInstance(java.util.Locale.US))[0]);
        // Safe insets of 1, 2, 3 and 4 for left, top, right and bottom, which the four wrappers
        // must read back side by side.
        DisplayCutout cutout = new DisplayCutout(Insets.of(1, 2, 3, 4), null, new Rect(0, 0, 5, 2), null, null);
        assertEquals("1 2 3 4", ApiCompat.safeInsetLeft(cutout) + " " + ApiCompat.safeInsetTop(cutout) + " "
                + ApiCompat.safeInsetRight(cutout) + " " + ApiCompat.safeInsetBottom(cutout));
        assertNotNull(ApiCompat.textMetricsParams(new androidx.appcompat.widget.AppCompatTextView(RuntimeEnvironment.getApplication())));

        app.ui.HostActivity activity = Robolectric.buildActivity(app.ui.HostActivity.class).setup().get();
        assertNotNull(CompatApi.getBackInvokedDispatcher(activity));
        java.util.Map<OnBackInvokedCallback, Integer> registered = new java.util.HashMap<>();
        // A fake dispatcher that records the priority of each registered callback, so the priority
        // each helper picks can be checked.
        OnBackInvokedDispatcher dispatcher = new OnBackInvokedDispatcher() {
            @Override
            public void registerOnBackInvokedCallback(int priority, OnBackInvokedCallback callback) {
                registered.put(callback, priority);
            }

            @Override
            public void unregisterOnBackInvokedCallback(OnBackInvokedCallback callback) {
                registered.remove(callback);
            }
        };
        OnBackInvokedCallback plain = () -> { };
        CompatApi.registerOnBackInvokedCallback(dispatcher, plain);
        OnBackInvokedCallback overlay = () -> { };
        BackInvokeHelper.registerCallback(dispatcher, overlay);
        // CompatApi registers at the default priority and BackInvokeHelper at overlay priority.
        assertEquals(Integer.valueOf(OnBackInvokedDispatcher.PRIORITY_DEFAULT), registered.get(plain));
        assertEquals(Integer.valueOf(OnBackInvokedDispatcher.PRIORITY_OVERLAY), registered.get(overlay));
        // CompatApi also removes a callback that was registered through BackInvokeHelper.
        CompatApi.unregisterOnBackInvokedCallback(dispatcher, overlay);
        assertFalse(registered.containsKey(overlay));

        Bundle bundle = new Bundle();
        // getSelectedRecord is expected to read the parcelable stored under the key
        // "SelectedRecord".
        bundle.putParcelable("SelectedRecord", AppTestSupport.record("Mail", null));
        assertEquals("Mail", ((PasswordRecord) BackInvokeHelper.getSelectedRecord(bundle)).name);
    }
}
