/*
 * Builds typefaces on API 29 and later with the platform Font and FontFamily builders, from either
 * a parsed font family resource or an array of font-provider results. Fonts that fail to load are
 * skipped and the rest join one family. findBestFont then picks the member nearest the requested
 * style flags, and that member's style becomes the typeface's style. If no font loads, or building
 * fails with any other exception, the methods return null. The base class's stream and font-info
 * lookup paths always throw here.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.Font;
import android.graphics.fonts.FontFamily;
import android.graphics.fonts.FontStyle;
import android.os.ParcelFileDescriptor;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import java.io.IOException;
import java.io.InputStream;

public final class TypefaceCompatApi29 extends TypefaceCompatBase {

    // Weight difference in steps of 100, plus 2 when the slant differs.
    public static int styleDistance(FontStyle fontStyle, FontStyle fontStyle2) {
        // Example: a request for 700 upright against a 400 italic font gives 300 / 100 = 3, plus
        // 2, for 5. Integer division makes weights 650 and 700 count as distance 0.
        return Math.abs(fontStyle.getWeight() - fontStyle2.getWeight()) / 100 + (fontStyle.getSlant() == fontStyle2.getSlant() ? 0 : 2);
    }

    @Override
    public final Typeface createFromFamilySpec(Context context, FontFamilyFilesResourceEntry fontFamilySpec, Resources resources, int i10) {
        try {
            FontFamily.Builder builder = null;
            for (FontFileResourceEntry fontFileSpec : fontFamilySpec.getEntries()) {
                try {
                    // An IOException from this entry drops only this font, and the loop continues
                    // with the rest.
                    Font build = new Font.Builder(resources, fontFileSpec.getResourceId()).setWeight(fontFileSpec.getWeight()).setSlant(fontFileSpec.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontFileSpec.getTtcIndex()).setFontVariationSettings(fontFileSpec.getVariationSettings()).build();
                    // The family builder is created from the first font that loads, because
                    // FontFamily.Builder needs one font to start.
                    if (builder == null) {
                        builder = new FontFamily.Builder(build);
                    } else {
                        builder.addFont(build);
                    }
                } catch (IOException e10) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            // i10 holds the Typeface style flags; the family is never empty here, so findBestFont
            // can always read index 0.
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, i10).getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final Typeface createFromFontInfo(Context context, FontInfo[] fontInfoArr, int i10) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            FontFamily.Builder builder = null;
            for (FontInfo fontInfo : fontInfoArr) {
                try {
                    // A null descriptor skips this font; an IOException while opening or building
                    // is caught below and also skips it.
                    ParcelFileDescriptor openFileDescriptor = contentResolver.openFileDescriptor(fontInfo.getUri(), "r", null);
                    if (openFileDescriptor == null) {
                        continue;
                    }
                    try {
                        Font build = new Font.Builder(openFileDescriptor).setWeight(fontInfo.getWeight()).setSlant(fontInfo.isItalic() ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT).setTtcIndex(fontInfo.getTtcIndex()).build();
                        if (builder == null) {
                            builder = new FontFamily.Builder(build);
                        } else {
                            builder.addFont(build);
                        }
                    } catch (Throwable th2) {
                        // On failure the descriptor is closed before rethrowing, with any close
                        // error attached as suppressed. A rethrown non-IO exception reaches the
                        // outer catch and makes the whole call return null.
                        try {
                            openFileDescriptor.close();
                        } catch (Throwable th3) {
                            th2.addSuppressed(th3);
                        }
                        throw th2;
                    }
                    // The descriptor is closed on the success path too, once the font has been
                    // built from it.
                    openFileDescriptor.close();
                } catch (IOException unused) {
                }
            }
            if (builder == null) {
                return null;
            }
            FontFamily build2 = builder.build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(findBestFont(build2, i10).getStyle()).build();
        } catch (Exception unused2) {
            return null;
        }
    }

    @Override
    public final Typeface createFromInputStream(Context context, InputStream inputStream) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    @Override
    public final Typeface createFromResourceFile(Context context, Resources resources, int i10, String str, int i11) {
        try {
            // Builds a single-font family; the typeface takes its style from that font, not from
            // any requested style.
            Font build = new Font.Builder(resources, i10).build();
            FontFamily build2 = new FontFamily.Builder(build).build();
            return new Typeface.CustomFallbackBuilder(build2).setStyle(build.getStyle()).build();
        } catch (Exception unused) {
            return null;
        }
    }

    @Override
    public final FontInfo findFromFontInfo(FontInfo[] fontInfoArr, int i10) {
        throw new RuntimeException("Do not use this function in API 29 or later.");
    }

    public final Font findBestFont(FontFamily fontFamily, int style) {
        // BOLD (1) selects weight 700 and ITALIC (2) selects italic, so style 3 asks for 700
        // italic and style 0 for 400 upright.
        FontStyle fontStyle = new FontStyle((style & Typeface.BOLD) != 0 ? FontStyle.FONT_WEIGHT_BOLD : FontStyle.FONT_WEIGHT_NORMAL, (style & Typeface.ITALIC) != 0 ? FontStyle.FONT_SLANT_ITALIC : FontStyle.FONT_SLANT_UPRIGHT);
        Font font = fontFamily.getFont(0);
        int styleDistance = styleDistance(fontStyle, font.getStyle());
        for (int i11 = 1; i11 < fontFamily.getSize(); i11++) {
            Font font2 = fontFamily.getFont(i11);
            int styleDistance2 = styleDistance(fontStyle, font2.getStyle());
            // Strict comparison keeps the earliest font on a tie, so index 0 wins unless another
            // font is closer.
            if (styleDistance2 < styleDistance) {
                font = font2;
                styleDistance = styleDistance2;
            }
        }
        return font;
    }
}
