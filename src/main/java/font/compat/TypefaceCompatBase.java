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

/**
 * The default path copies font data to a temp file in the cache dir and loads it from there. The
 * family-spec and font-info creators must be overridden.
 */
public class TypefaceCompatBase {
    @SuppressLint({"BanConcurrentHashMap"})
    public ConcurrentHashMap<Long, FontFamilyFilesResourceEntry> fontFamilyCache = new ConcurrentHashMap();

    /**
     * Lets findBestMatch read weight and italic from any element type.
     */
    public interface FontStyleProvider<T> {
        int getWeight(T t10);

        boolean isItalic(T t10);
    }

    // Weight difference counts twice; an italic mismatch adds one.
    public static <T> T findBestMatch(T[] tArr, int i10, FontStyleProvider<T> fontStyleProvider) {
        int i11 = (i10 & 1) == 0 ? 400 : 700;
        boolean z10 = (i10 & 2) != 0;
        int i12 = Integer.MAX_VALUE;
        T t10 = null;
        for (T t11 : tArr) {
            // Example: asking for bold upright (700) against a 400 italic candidate gives 300 * 2
            // + 1 = 601.
            int abs = (Math.abs(fontStyleProvider.getWeight(t11) - i11) * 2) + (fontStyleProvider.isItalic(t11) == z10 ? 0 : 1);
            // The null check takes the first element. Ties keep the earlier one, and an empty
            // array returns null.
            if (t10 == null || i12 > abs) {
                t10 = t11;
                i12 = abs;
            }
        }
        return t10;
    }

    public Typeface createFromFamilySpec(Context context, FontFamilyFilesResourceEntry fontFamilySpec, Resources resources, int i10) {
        // The base class throws NullPointerException, so subclasses must override this.
        throw null;
    }

    public Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i10) {
        throw null;
    }

    public Typeface createFromInputStream(Context context, InputStream inputStream) {
        // Returns null when no temp file can be created.
        File createTempFile = TypefaceCompatUtil.createTempFile(context);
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
        // Ranks entries by their weight and italic flag through FontArgsAccessor.
        return (FontInfo) findBestMatch(fontInfoArr, i10, new FontArgsAccessor());
    }
}
