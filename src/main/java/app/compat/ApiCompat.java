/*
 * Static one-line wrappers, each forwarding to a single Android platform method and returning its
 * result unchanged. None of them checks the API level, so callers may invoke them only on devices
 * whose platform provides these methods.
 */
package app.compat;

import android.graphics.drawable.Icon;
import android.icu.text.DecimalFormatSymbols;
import android.text.PrecomputedText;
import android.view.DisplayCutout;
import android.view.ViewConfiguration;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

public abstract class ApiCompat {
    public static String[] digitStrings(DecimalFormatSymbols decimalFormatSymbols) {
        return decimalFormatSymbols.getDigitStrings();
    }

    /**
     * `obj` must be an `Icon`. The platform throws `IllegalStateException` from `getResId` when
     * the icon was not created from a resource.
     */
    public static int iconResId(Object obj) {
        return ((Icon) obj).getResId();
    }

    /**
     * The four inset helpers return pixel distances that keep content clear of the cutout on that
     * edge.
     */
    public static int safeInsetBottom(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetBottom();
    }

    public static int safeInsetLeft(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetLeft();
    }

    public static int safeInsetRight(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetRight();
    }

    public static int safeInsetTop(DisplayCutout displayCutout) {
        return displayCutout.getSafeInsetTop();
    }

    public static PrecomputedText.Params textMetricsParams(AppCompatTextView textView) {
        return textView.getTextMetricsParams();
    }

    /**
     * `i` is the distance in pixels from the top of the view to the first line's baseline.
     */
    public static void setFirstBaselineTopHeight(TextView textView, int i) {
        textView.setFirstBaselineToTopHeight(i);
    }

    public static boolean shouldShowMenuShortcuts(ViewConfiguration viewConfiguration) {
        return viewConfiguration.shouldShowMenuShortcutsWhenKeyboardPresent();
    }
}
