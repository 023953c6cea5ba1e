package app.crypto;

import I1.a_2;
import I1.b0_2;
import I1.j_2;
import I1.v_2;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.lifecycle.y_2;

import app.constants.VersionStatus;
import app.callbacks.RsaUploadRequester;
import app.model.UserProfile;
import app.ui.UiRunnable;

import com.garmerix.passwordstash.R;

import f0.l_2;

import g.B_2;
import g.i_2;
import g.p_2;

import java.lang.ref.WeakReference;

public abstract class SplashBaseActivity extends i_2 {
    /**
     * Being final and OK, this makes the login block of the load coroutine always run.
     */
    public static final VersionStatus loginState = VersionStatus.OK;

    /**
     * These statics are shared by every instance and written by the load coroutine and its
     * callbacks.
     */
    public static UserProfile loginData = null;

    public static RsaUploadRequester dbHelper = null;

    public final long splashDelayMs = 300;

    public final long stepDelayMs = 100;

    /**
     * Equals the number of postAndDelay calls on the load path.
     */
    public final int progressMax = 4;

    public final y_2 progressData = new y_2();

    /**
     * Same object as progressData.
     */
    public final y_2 progressObservable = progressData;

    public final j_2 loadedSignal = new j_2(true);

    public final j_2 errorSignal = new j_2(true);

    public ProgressBar progressBar;

    public SplashBaseActivity() {
        this.progressData.e(0);
        this.loadedSignal.u(null);
        this.errorSignal.u(null);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        int refSplashLayout = R.layout.activity_splash;
        setContentView(refSplashLayout);
        // findViewById returns null when the layout lacks the id, hence the null checks below.
        this.progressBar = (ProgressBar) this.findViewById(R.id.splash_progress);
        TextView progressLabel = (TextView) this.findViewById(R.id.splash_progress_label);

        ProgressBar bar = this.progressBar;

        if (bar != null) {
            bar.setMax(this.progressMax);
        }

        final y_2 progObservable = this.progressObservable;
        final SplashCallback progressCallback = new SplashCallback(this, 0);

        progObservable.d(this, new l_2(progressCallback, 1));

        boolean nightMode = this.nightModeEnabled;
        // Field initializers run during construction, so nightModeEnabled is already true here,
        // and mode is always 1.
        final int mode = nightMode ? 1 : -1;
        // Applies the default night mode and updates all live delegates.
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (p_2.b != mode) {
            p_2.b = mode;
            synchronized (p_2.h) {
                o.g_2 delegates = p_2.g_3;
                o.b_2 iterator = new o.b_2(delegates);
                while (iterator.hasNext()) {
                    // Entries are weak references, so their targets may already be collected and
                    // come back null.
                    p_2 delegate = (p_2) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((B_2) delegate).n(true, true);
                    }
                }
            }
        }
        SplashLoadCoroutine coroutine = new SplashLoadCoroutine(this, null);
        r1.i_2 context = v_2.d(r1.j_2.a);
        a_2 job = new b0_2(context, true);
        job.E(1, job, coroutine);
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // Lets SplashCallback skip progress values that arrive after the view is gone.
        this.progressBar = null;
    }

    /**
     * Sleeps stepDelayMs (100 ms) on the calling thread; calling it from the UI thread would block
     * that thread.
     */
    public final void postAndDelay() throws InterruptedException {
        this.runOnUiThread(new UiRunnable(13, this));

        Thread.sleep(this.stepDelayMs);
    }

    public final boolean nightModeEnabled = true;
}
