/*
 * Drives the splash screen: onCreate caps a progress bar at progressMax and observes progressData
 * through a SplashCallback that copies each value into the bar. It then applies the default night
 * mode and launches SplashLoadCoroutine for the loading work. The coroutine calls postAndDelay
 * between stages, which posts a UiRunnable to the UI thread and sleeps the caller. The static
 * fields loginState, loginData and requester are shared with SplashCallback and
 * SplashLoadCoroutine, and either of them completes loginSignal.
 */
package app.crypto;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CompletableJob;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.GlobalScope;
import kotlinx.coroutines.JobKt;

import android.os.Bundle;
import android.util.Log;
import android.widget.ProgressBar;

import androidx.lifecycle.MutableLiveData;

import app.constants.VersionStatus;
import app.callbacks.RsaUploadRequester;
import app.model.UserProfile;
import app.ui.UiRunnable;

import com.garmerix.passwordstash.R;

import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.app.AppCompatDelegateImpl;
import app.ui.HostActivity;

import java.lang.ref.WeakReference;
import java.util.Iterator;

public abstract class SplashBaseActivity extends HostActivity {
    /**
     * Fixed at OK, so the login stage in SplashLoadCoroutine runs on every start.
     */
    public static final VersionStatus loginState = VersionStatus.OK;

    /**
     * Set only by SplashCallback on a 200 reply; any other reply or a failure leaves it unchanged.
     */
    public static UserProfile loginData = null;

    public static RsaUploadRequester requester = null;

    public final long splashDelayMs = 300;

    public final long stepDelayMs = 100;

    public final int progressMax = 4;

    public final MutableLiveData progressData = new MutableLiveData();

    public final MutableLiveData progressObservable = progressData;

    public final CompletableJob loadedSignal = JobKt.Job(null);

    public final CompletableJob loginSignal = JobKt.Job(null);

    public ProgressBar progressBar;

    public SplashBaseActivity() {
        this.progressData.setValue(0);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        setContentView(R.layout.activity_splash);
        this.progressBar = (ProgressBar) this.findViewById(R.id.splash_progress);

        ProgressBar bar = this.progressBar;

        if (bar != null) {
            bar.setMax(this.progressMax);
        }

        // With kind 0, SplashCallback treats each value as a progress count, starting with the 0
        // set in the constructor.
        this.progressObservable.observe(this, new SplashCallback(this, 0));

        // nightModeEnabled is always true, so mode is 1, which lies inside the accepted range of
        // -1 to 3.
        final int mode = this.nightModeEnabled ? 1 : -1;
        // Applies the default night mode and updates all live delegates.
        if (mode != -1 && mode != 0 && mode != 1 && mode != 2 && mode != 3) {
            Log.d("AppCompatDelegate", "setDefaultNightMode() called with an unknown mode");
        } else if (AppCompatDelegate.sDefaultNightMode != mode) {
            AppCompatDelegate.sDefaultNightMode = mode;
            // Delegates whose references have been cleared yield null and are skipped.
            synchronized (AppCompatDelegate.sActivityDelegatesLock) {
                Iterator iterator = AppCompatDelegate.sActivityDelegates.iterator();
                while (iterator.hasNext()) {
                    AppCompatDelegate delegate = (AppCompatDelegate) ((WeakReference) iterator.next()).get();
                    if (delegate != null) {
                        ((AppCompatDelegateImpl) delegate).applyDayNight(true, true);
                    }
                }
            }
        }
        // GlobalScope binds the coroutine to no lifecycle, so it keeps running after onDestroy.
        BuildersKt.launch(GlobalScope.INSTANCE, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new SplashLoadCoroutine(this, null));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        // A null bar makes later progress updates from SplashCallback do nothing.
        this.progressBar = null;
    }

    public final void postAndDelay() throws InterruptedException {
        this.runOnUiThread(new UiRunnable(13, this));

        Thread.sleep(this.stepDelayMs);
    }

    public final boolean nightModeEnabled = true;
}
