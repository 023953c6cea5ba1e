package app.storage;

import app.constants.ConfigKey;

import android.content.Context;
import android.content.SharedPreferences;

import kotlin.jvm.internal.Intrinsics;

public final class CoreStorage {
    /**
     * Reads from a private preferences file; returns "" when the key is unset, never null.
     */
    public static String readString(Context context, ConfigKey key) {
        Intrinsics.checkNotNullParameter(context, "context");
        SharedPreferences preferences = context.getSharedPreferences("GarmeRixCoreStorage", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(preferences, "getSharedPreferences(...)");
        String value = preferences.getString(key.storageKey, "");
        Intrinsics.checkNotNull(value);
        return value;
    }
}
