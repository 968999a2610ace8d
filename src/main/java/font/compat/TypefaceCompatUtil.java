/*
 * Provides the file and stream helpers behind the typeface loaders: unique temp files in the app
 * cache directory, copying a stream or raw resource into such a file, closing streams without
 * errors, and memory-mapping a font reached by content URI. Copy failures are reported as false
 * and mapping failures as null rather than thrown, so callers must test the result.
 */
package font.compat;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.net.Uri;
import android.os.CancellationSignal;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.util.Log;

import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;

public final class TypefaceCompatUtil {

    public static final class ContentResolverHelper {
        public static ParcelFileDescriptor openFileDescriptor(ContentResolver contentResolver, Uri uri, String str, CancellationSignal cancellationSignal) throws FileNotFoundException {
            return contentResolver.openFileDescriptor(uri, str, cancellationSignal);
        }
    }

    public static void closeQuietly(Closeable closeable) {
        // Null is accepted and an IOException on close is dropped; other exceptions still
        // propagate.
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException unused) {
            }
        }
    }

    public static boolean copyResourceToFile(File file, Resources resources, int i10) {
        InputStream inputStream = null;
        try {
            // The resource stream is closed in finally whether the copy succeeds, fails or throws.
            inputStream = resources.openRawResource(i10);
            return copyStreamToFile(file, inputStream);
        } finally {
            closeQuietly(inputStream);
        }
    }

    public static boolean copyStreamToFile(File file, InputStream inputStream) {
        // Disk writes are allowed for this thread only during the copy, and the previous policy is
        // restored in finally after the output stream closes.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            // Append is false, so an existing file is truncated; the input stream is read but not
            // closed, which is left to the caller.
            fileOutputStream = new FileOutputStream(file, false);
            byte[] bArr = new byte[1024];
            while (true) {
                int read = inputStream.read(bArr);
                // End of stream is the only success exit, so an empty stream still returns true
                // with an empty file.
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(bArr, 0, read);
            }
        } catch (IOException e10) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e10.getMessage());
            return false;
        } finally {
            closeQuietly(fileOutputStream);
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    public static File createTempFile(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // Example: process 1234 on thread 5678 tries .font1234-5678-0 up to .font1234-5678-99.
        // createNewFile fails on names already taken, so the first free name is returned, and null
        // follows after 100 misses.
        String str = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int i10 = 0; i10 < 100; i10++) {
            File file = new File(cacheDir, str + i10);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException unused) {
            }
        }
        return null;
    }

    public static ByteBuffer mmapFontFile(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try {
            ParcelFileDescriptor openFileDescriptor = ContentResolverHelper.openFileDescriptor(contentResolver, uri, "r", null);
            if (openFileDescriptor == null) {
                return null;
            }
            MappedByteBuffer map;
            try {
                FileInputStream fileInputStream = new FileInputStream(openFileDescriptor.getFileDescriptor());
                try {
                    FileChannel channel = fileInputStream.getChannel();
                    long size = channel.size();
                    // The whole file is mapped read-only, and the mapping stays valid after the
                    // stream and descriptor are closed below.
                    map = channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
                } catch (Throwable th2) {
                    try {
                        fileInputStream.close();
                    } catch (Throwable th3) {
                        th2.addSuppressed(th3);
                    }
                    throw th2;
                }
                fileInputStream.close();
            } catch (Throwable th4) {
                try {
                    openFileDescriptor.close();
                } catch (Throwable th5) {
                    th4.addSuppressed(th5);
                }
                throw th4;
            }
            openFileDescriptor.close();
            return map;
        } catch (IOException unused3) {
            return null;
        }
    }
}
