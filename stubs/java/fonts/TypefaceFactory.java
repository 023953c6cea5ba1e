// Stand-in for AndroidX's TypefaceCompatBaseImpl: makes a typeface from the best of a provider's font files.
package fonts;

import android.content.Context;
import android.graphics.Typeface;
import android.os.ParcelFileDescriptor;

import app.misc.FontFileInfo;

import java.io.File;
import java.io.FileInputStream;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.util.List;

public class TypefaceFactory {
    /** The file closest to the style (bold is weight 700, else 400; italic must match first). */
    public Typeface createFromFontInfo(Context context, FontFileInfo[] fonts, int style) {
        int weight = (style & Typeface.BOLD) != 0 ? 700 : 400;
        boolean italic = (style & Typeface.ITALIC) != 0;
        FontFileInfo best = null;
        for (FontFileInfo font : fonts) {
            if (best == null || score(font, weight, italic) < score(best, weight, italic)) {
                best = font;
            }
        }
        if (best == null) {
            return null;
        }
        try (ParcelFileDescriptor descriptor = context.getContentResolver().openFileDescriptor(best.uri, "r")) {
            File copy = File.createTempFile("font", ".ttf", context.getCacheDir());
            try (FileInputStream in = new FileInputStream(descriptor.getFileDescriptor())) {
                Files.copy(in, copy.toPath(), StandardCopyOption.REPLACE_EXISTING);
            }
            Typeface typeface = Typeface.createFromFile(copy);
            copy.delete();
            return typeface;
        } catch (Exception e) {
            return null;
        }
    }

    /** The first family that gives a typeface. */
    public Typeface createFromFontInfoWithFallback(Context context, List<FontFileInfo[]> families, int style) {
        for (FontFileInfo[] family : families) {
            Typeface typeface = createFromFontInfo(context, family, style);
            if (typeface != null) {
                return typeface;
            }
        }
        return null;
    }

    static int score(FontFileInfo font, int weight, boolean italic) {
        return Math.abs(font.weight - weight) + (font.italic == italic ? 0 : 1000);
    }
}
