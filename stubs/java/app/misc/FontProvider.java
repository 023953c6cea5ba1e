// Stand-in for AndroidX's FontProvider: asks each font's ContentProvider for its files.
// The result is an AlertDialogHolder (position: 0 ok, 1 provider not the one asked for; data: one
// FontFileInfo[] per font). The stand-in checks the provider's package, not its certificates.
package app.misc;

import android.content.ContentUris;
import android.content.Context;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.database.Cursor;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class FontProvider {
    static final String[] COLUMNS = {"_id", "file_id", "font_ttc_index", "font_weight", "font_italic", "result_code"};

    public static AlertDialogHolder fetchFonts(Context context, List<FontQuery> fonts) throws PackageManager.NameNotFoundException {
        ArrayList<FontFileInfo[]> families = new ArrayList<>();
        int status = 0;
        for (FontQuery font : fonts) {
            ProviderInfo info = context.getPackageManager().resolveContentProvider(font.providerAuthority, 0);
            if (info == null) {
                throw new PackageManager.NameNotFoundException("No package found for authority: " + font.providerAuthority);
            }
            if (!info.packageName.equals(font.providerPackage)) {
                status = 1;
                break;
            }
            families.add(query(context, font));
        }
        AlertDialogHolder result = new AlertDialogHolder(families, 2);
        result.position = status;
        return result;
    }

    static FontFileInfo[] query(Context context, FontQuery font) {
        Uri uri = new Uri.Builder().scheme("content").authority(font.providerAuthority).build();
        Uri files = new Uri.Builder().scheme("content").authority(font.providerAuthority).appendPath("file").build();
        ArrayList<FontFileInfo> found = new ArrayList<>();
        try (Cursor cursor = context.getContentResolver().query(uri, COLUMNS, "query = ?", new String[]{font.query}, null)) {
            while (cursor != null && cursor.moveToNext()) {
                int fileId = cursor.getColumnIndex("file_id");
                found.add(new FontFileInfo(
                        ContentUris.withAppendedId(fileId == -1 ? uri : files, cursor.getLong(fileId == -1 ? cursor.getColumnIndex("_id") : fileId)),
                        intOf(cursor, "font_ttc_index", 0), intOf(cursor, "font_weight", 400),
                        intOf(cursor, "font_italic", 0) == 1, intOf(cursor, "result_code", 0)));
            }
        }
        return found.toArray(new FontFileInfo[0]);
    }

    static int intOf(Cursor cursor, String column, int fallback) {
        int index = cursor.getColumnIndex(column);
        return index == -1 ? fallback : cursor.getInt(index);
    }
}
