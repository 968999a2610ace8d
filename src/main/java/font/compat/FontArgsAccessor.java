/*
 * Lets findBestMatch score font-provider results by reading each FontInfo's weight and italic
 * flag; any other argument type throws ClassCastException.
 */
package font.compat;

import androidx.core.provider.FontsContractCompat.FontInfo;

/**
 * Weight and italic come from FontInfo.
 */
public final class FontArgsAccessor implements TypefaceCompatBase.FontStyleProvider {
    @Override
    public final int getWeight(Object obj) {
        return ((FontInfo) obj).getWeight();
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((FontInfo) obj).isItalic();
    }
}
