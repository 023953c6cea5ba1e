// Stand-in for AndroidX's FontRequestWorker.TypefaceResult: a typeface, or the reason there is none.
package app.misc;

import android.graphics.Typeface;

public final class FontLoadResult {
    public final Typeface typeface;
    public final int result;

    public FontLoadResult(Typeface typeface) {
        this.typeface = typeface;
        this.result = 0;
    }

    public FontLoadResult(int result) {
        this.typeface = null;
        this.result = result;
    }
}
