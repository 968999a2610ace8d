package font.compat;

import j0.n_2;

/**
 * Weight comes from field c and italic from field d of n_2.
 */
public final class FontArgsAccessor implements TypefaceCompatBase.FontStyleProvider {
    @Override
    public final int getWeight(Object obj) {
        return ((n_2) obj).c;
    }

    @Override
    public final boolean isItalic(Object obj) {
        return ((n_2) obj).d;
    }
}
