/*
 * Holds the typeface-creation logic that API-specific subclasses override. The stream and resource
 * paths copy the font into a fresh cache temp file, load it with Typeface.createFromFile and
 * delete the file again. findBestMatch scores candidate fonts against Typeface style flags through
 * a FontStyleProvider adapter.
 */
package font.compat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.File;
import java.io.InputStream;
import java.util.concurrent.ConcurrentHashMap;

public class TypefaceCompatBase {
    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontFamilyFilesResourceEntry> fontFamilyCache = new ConcurrentHashMap();

    public interface FontStyleProvider<T> {
        int getWeight(T font);

        boolean isItalic(T font);
    }

    // Weight difference counts twice; an italic mismatch adds one.
    public static <T> T findBestMatch(T[] fonts, int style, FontStyleProvider<T> fontStyleProvider) {
        // Example: style 0 wants 400 upright; a 700 upright font scores 300 * 2 = 600 and a 400
        // italic font scores 1, so the italic one wins.
        int weight = (style & Typeface.BOLD) == 0 ? 400 : 700;
        boolean italic = (style & Typeface.ITALIC) != 0;
        int bestDistance = Integer.MAX_VALUE;
        T best = null;
        for (T font : fonts) {
            int distance = (Math.abs(fontStyleProvider.getWeight(font) - weight) * 2) + (fontStyleProvider.isItalic(font) == italic ? 0 : 1);
            // The null check takes the first font unconditionally, a strict comparison keeps the
            // earlier font on ties, and an empty array returns null.
            if (best == null || bestDistance > distance) {
                best = font;
                bestDistance = distance;
            }
        }
        return best;
    }

    public Typeface createFromFamilySpec(Context context, FontFamilyFilesResourceEntry fontFamilySpec, Resources resources, int i10) {
        throw null;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i10) {
        throw null;
    }

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        File createTempFile = TypefaceCompatUtil.createTempFile(context);
        // Without a temp file there is no typeface, and since nothing was created, nothing needs
        // deleting.
        if (createTempFile == null) {
            return null;
        }
        Typeface createFromFile;
        try {
            if (!TypefaceCompatUtil.copyStreamToFile(createTempFile, inputStream)) {
                createFromFile = null;
            } else {
                createFromFile = Typeface.createFromFile(createTempFile.getPath());
            }
        } catch (RuntimeException unused) {
            createTempFile.delete();
            return null;
        } catch (Throwable th2) {
            createTempFile.delete();
            throw th2;
        }
        createTempFile.delete();
        return createFromFile;
    }

    public Typeface createFromResourceFile(Context context, Resources resources, int i10, String str, int i11) {
        File createTempFile = TypefaceCompatUtil.createTempFile(context);
        if (createTempFile == null) {
            return null;
        }
        Typeface createFromFile;
        try {
            // i10 is the resource id; a missing resource makes openRawResource throw a runtime
            // exception, which the catch below turns into null.
            if (!TypefaceCompatUtil.copyResourceToFile(createTempFile, resources, i10)) {
                createFromFile = null;
            } else {
                createFromFile = Typeface.createFromFile(createTempFile.getPath());
            }
        } catch (RuntimeException unused) {
            createTempFile.delete();
            return null;
        } catch (Throwable th2) {
            createTempFile.delete();
            throw th2;
        }
        createTempFile.delete();
        return createFromFile;
    }

    public FontInfo findFromFontInfo(FontInfo[] fontInfoArr, int i10) {
        // FontArgsAccessor supplies weight and italic from each FontInfo, so this returns the
        // closest provider font, or null for an empty array.
        return (FontInfo) findBestMatch(fontInfoArr, i10, new FontArgsAccessor());
    }
}
