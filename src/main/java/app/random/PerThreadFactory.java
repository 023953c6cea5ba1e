/*
 * Gives each thread its own instance of a value chosen by `kind`: a `Random` for 0, and otherwise
 * a strict UTC `SimpleDateFormat` in the HTTP date pattern. Keeping one per thread means no thread
 * shares an instance with another.
 */
package app.random;

import java.text.SimpleDateFormat;
import java.util.Locale;
import java.util.Random;

import okhttp3.internal.Util;

public final class PerThreadFactory extends ThreadLocal {
    public final int kind;

    public PerThreadFactory(int kind) {
        this.kind = kind;
    }

    @Override // java.lang.ThreadLocal
    public final Object initialValue() {
        switch (this.kind) {
            case 0:
                return new Random();
            default:
                SimpleDateFormat simpleDateFormat = new SimpleDateFormat("EEE, dd MMM yyyy HH:mm:ss 'GMT'", Locale.US);
                // Non-lenient parsing rejects out-of-range fields, such as day 32, instead of
                // rolling them over into the next month.
                simpleDateFormat.setLenient(false);
                simpleDateFormat.setTimeZone(Util.UTC);
                return simpleDateFormat;
        }
    }
}
