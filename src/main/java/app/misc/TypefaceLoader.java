/*
 * Loads a typeface for a list of font queries synchronously and caches it under a string key built
 * by createCacheKey. fetchTypeface first checks an LRU cache of 16 entries. It then asks
 * FontProvider for font files and turns the provider status and each file's status into a single
 * result code. On success it builds the typeface and caches it. The static executor runs queued
 * work on at most one thread.
 */
package app.misc;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Trace;

import androidx.collection.LruCache;
import androidx.collection.SimpleArrayMap;

import compat.TypefaceCompatHelper;

import fonts.TypefaceFactory;


import java.util.List;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public abstract class TypefaceLoader {
    public static final LruCache typefaceCache = new LruCache(16);
    public static final Object lock = new Object();
    public static final ThreadPoolExecutor fetchExecutor;
    public static final SimpleArrayMap emptyResult;

    static {
        FetchThreadFactory threadFactory = new FetchThreadFactory();
        // With zero core threads and an unbounded queue the pool never grows past one worker, so
        // queued tasks run one at a time; that worker exits after 10 seconds idle.
        fetchExecutor = new ThreadPoolExecutor(0, 1, 10_000L,
                TimeUnit.MILLISECONDS, new LinkedBlockingDeque<>(), threadFactory
        );
        fetchExecutor.allowCoreThreadTimeOut(true);
        emptyResult = new SimpleArrayMap(0);
    }

    /**
     * Joins identifier-weight pairs with semicolons; for example, identifiers a and b at weight
     * 400 give a-400;b-400, and an empty request gives an empty key.
     */
    public static String createCacheKey(List<FontQuery> request, int weight) {
        StringBuilder builder = new StringBuilder();
        for (int i = 0; i < request.size(); i++) {
            FontQuery font = request.get(i);
            builder.append(font.identifier);
            builder.append("-");
            builder.append(weight);
            if (i < request.size() - 1) {
                builder.append(";");
            }
        }
        return builder.toString();
    }

    public static FontLoadResult fetchTypeface(String key, Context context, List<FontQuery> fonts, int style) {
        // Each Trace.beginSection is matched by an endSection in a finally block, so trace
        // sections stay balanced on early returns and exceptions.
        Trace.beginSection("getFontSync");
        try {
            Typeface typeface = (Typeface) typefaceCache.get(key);
            if (typeface != null) {
                return new FontLoadResult(typeface);
            }
            AlertDialogHolder fontResponse;
            try {
                fontResponse = FontProvider.fetchFonts(context, fonts);
            } catch (PackageManager.NameNotFoundException ignored) {
                // A missing provider package is reported as -1, which is distinct from every code
                // produced by the mapping below.
                return new FontLoadResult(-1);
            }
            int resultCode = fontResponse.position;
            List<FontFileInfo[]> fontFiles = (List<FontFileInfo[]>) fontResponse.data;
            // Maps the provider status to 0 (ok), 1 (no fonts), a positive font error or -2/-3 (failure).
            if (resultCode == 0) {
                FontFileInfo[] files = fontFiles.get(0);
                if (files != null && files.length != 0) {
                    // The first file with a nonzero status decides the code; for example, statuses
                    // 0, 2, 5 give 2 and statuses 0, -4 give -3.
                    for (FontFileInfo file : files) {
                        int fontStatus = file.resultCode;
                        if (fontStatus != 0) {
                            resultCode = fontStatus < 0 ? -3 : fontStatus;
                            break;
                        }
                    }
                } else {
                    resultCode = 1;
                }
            } else if (resultCode == 1) {
                resultCode = -2;
            } else {
                resultCode = -3;
            }
            if (resultCode != 0) {
                return new FontLoadResult(resultCode);
            }
            Typeface created;
            // Several font lists are combined with fallback only on Android Q and later; otherwise
            // only the first list is used.
            if (fontFiles.size() > 1 && Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                TypefaceFactory compat = TypefaceCompatHelper.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfoWithFallback");
                try {
                    created = compat.createFromFontInfoWithFallback(context, fontFiles, style);
                } finally {
                    Trace.endSection();
                }
            } else {
                FontFileInfo[] fontInfo = fontFiles.get(0);
                TypefaceFactory compat = TypefaceCompatHelper.impl;
                Trace.beginSection("TypefaceCompat.createFromFontInfo");
                try {
                    created = compat.createFromFontInfo(context, fontInfo, style);
                } finally {
                    Trace.endSection();
                }
            }
            // Only a successfully created typeface is cached; a null result yields -3, so the next
            // call goes to the provider again.
            if (created != null) {
                typefaceCache.put(key, created);
                return new FontLoadResult(created);
            }
            return new FontLoadResult(-3);
        } finally {
            Trace.endSection();
        }
    }
}
