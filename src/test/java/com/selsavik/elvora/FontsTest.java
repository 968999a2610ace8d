/*
 * Exercises TypefaceCompatApi29, TypefaceCompatBase and TypefaceCompatUtil against the DejaVu Sans
 * Mono raw resource, copying it to temp files as needed. Native graphics mode lets Typeface load
 * real font data, so weights and italics can be read back.
 */
package com.selsavik.elvora;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Typeface;
import android.graphics.fonts.FontStyle;
import android.net.Uri;

import androidx.core.content.res.FontResourcesParserCompat.FontFamilyFilesResourceEntry;
import androidx.core.content.res.FontResourcesParserCompat.FontFileResourceEntry;
import androidx.core.provider.FontsContractCompat.FontInfo;

import font.compat.TypefaceCompatApi29;
import font.compat.TypefaceCompatBase;
import font.compat.TypefaceCompatUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.nio.ByteBuffer;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class FontsTest {
    private final Context context = RuntimeEnvironment.getApplication();
    private final Resources resources = context.getResources();
    private final TypefaceCompatApi29 api29 = new TypefaceCompatApi29();

    /**
     * Each call copies the resource into its own new temp file.
     */
    private File fontFile() {
        File file = TypefaceCompatUtil.createTempFile(context);
        assertTrue(TypefaceCompatUtil.copyResourceToFile(file, resources, R.raw.dejavu_sans_mono));
        return file;
    }

    private static FontFileResourceEntry entry(int weight, boolean italic) {
        // Every entry points at the same file, with no variation settings and ttc index 0; only
        // the declared weight and italic flag tell the entries apart.
        return new FontFileResourceEntry("dejavu_sans_mono.ttf", weight, italic, null, 0, R.raw.dejavu_sans_mono);
    }

    @Test
    public void api29BuildsFromASpecAndTakesTheNearestStyle() {
        FontFamilyFilesResourceEntry spec = new FontFamilyFilesResourceEntry(new FontFileResourceEntry[]{entry(400, false), entry(700, true)});
        // BOLD_ITALIC is expected to pick the 700 italic entry, and NORMAL the 400 upright one.
        Typeface boldItalic = api29.createFromFamilySpec(context, spec, resources, Typeface.BOLD_ITALIC);
        assertEquals(700, boldItalic.getWeight());
        assertTrue(boldItalic.isItalic());
        Typeface normal = api29.createFromFamilySpec(context, spec, resources, Typeface.NORMAL);
        assertEquals(400, normal.getWeight());
        assertFalse(normal.isItalic());
        // An empty spec gives null instead of throwing.
        assertNull(api29.createFromFamilySpec(context, new FontFamilyFilesResourceEntry(new FontFileResourceEntry[0]), resources, 0));

        // The expected distances fit the weight difference divided by 100 in integer arithmetic,
        // plus 2 when the slants differ: 300/100 + 2 = 5, and 50/100 + 0 = 0.
        assertEquals(5, TypefaceCompatApi29.styleDistance(new FontStyle(400, 0), new FontStyle(700, 1)));
        assertEquals(0, TypefaceCompatApi29.styleDistance(new FontStyle(400, 0), new FontStyle(450, 0)));
    }

    @Test
    public void api29BuildsFromFontInfosAndAResourceAndRefusesTheOtherPaths() {
        Uri uri = Uri.fromFile(fontFile());
        FontInfo[] infos = {new FontInfo(uri, 0, 400, false, 0), new FontInfo(uri, 0, 900, true, 0)};
        // Both infos share one file; BOLD_ITALIC picks the 900 italic info, and the result reports
        // those declared values.
        Typeface fromInfos = api29.createFromFontInfo(context, infos, Typeface.BOLD_ITALIC);
        assertEquals(900, fromInfos.getWeight());
        assertTrue(fromInfos.isItalic());
        // A missing file yields null, not an exception.
        assertNull(api29.createFromFontInfo(context, new FontInfo[]{new FontInfo(Uri.fromFile(new File("missing.ttf")), 0, 400, false, 0)}, 0));
        assertNotNull(api29.createFromResourceFile(context, resources, R.raw.dejavu_sans_mono, "dejavu_sans_mono.ttf", 0));

        // Both of these paths are expected to throw on this class.
        assertThrows(RuntimeException.class, () -> api29.createFromInputStream(context, new ByteArrayInputStream(new byte[0])));
        assertThrows(RuntimeException.class, () -> api29.findFromFontInfo(infos, 0));
    }

    @Test
    public void baseLoadsThroughATempFileAndPicksTheBestFontInfo() throws Exception {
        TypefaceCompatBase base = new TypefaceCompatBase();
        byte[] font = Files.readAllBytes(fontFile().toPath());
        // Counting the cache files before and after shows that the base class deletes the temp
        // files it loads through.
        int filesBefore = context.getCacheDir().list().length;
        assertNotNull(base.createFromInputStream(context, new ByteArrayInputStream(font)));
        assertNotNull(base.createFromResourceFile(context, resources, R.raw.dejavu_sans_mono, "dejavu_sans_mono.ttf", 0));
        assertEquals(filesBefore, context.getCacheDir().list().length);

        Uri uri = Uri.EMPTY;
        FontInfo bold = new FontInfo(uri, 0, 700, false, 0);
        FontInfo boldItalic = new FontInfo(uri, 0, 700, true, 0);
        // An exact non-italic match beats an italic one listed first, and between two equal
        // matches the first one wins.
        assertSame(bold, base.findFromFontInfo(new FontInfo[]{boldItalic, bold}, Typeface.BOLD));
        assertSame(bold, base.findFromFontInfo(new FontInfo[]{bold, new FontInfo(uri, 0, 700, false, 0)}, Typeface.BOLD));
        // An empty array gives null.
        assertNull(base.findFromFontInfo(new FontInfo[0], 0));
    }

    @Test
    public void utilCopiesMakesTempFilesAndMapsAFontFile() throws Exception {
        File first = TypefaceCompatUtil.createTempFile(context);
        File second = TypefaceCompatUtil.createTempFile(context);
        assertNotEquals(first, second);
        assertTrue(TypefaceCompatUtil.copyStreamToFile(first, new ByteArrayInputStream("0123456789".getBytes())));
        // Copying a shorter stream over existing content truncates the file, leaving "ab" and not
        // "ab23456789".
        assertTrue(TypefaceCompatUtil.copyStreamToFile(first, new ByteArrayInputStream("ab".getBytes())));
        assertArrayEquals("ab".getBytes(), Files.readAllBytes(first.toPath()));

        File font = fontFile();
        ByteBuffer mapped = TypefaceCompatUtil.mmapFontFile(context, Uri.fromFile(font));
        // The mapping covers the whole file, and a missing file yields null.
        assertEquals(font.length(), mapped.capacity());
        assertNull(TypefaceCompatUtil.mmapFontFile(context, Uri.fromFile(new File(font.getPath() + ".missing"))));
    }
}
