// Stand-in for the Firebase Crashlytics logger (not served here): writes to android.util.Log.
package j8;

import android.util.Log;

public final class l_2 {
    public static final l_2 M = new l_2("FirebaseCrashlytics");
    private final String tag;

    public l_2(String tag) {
        this.tag = tag;
    }

    public void k(String message) {
        Log.d(tag, message);
    }

    public void B(String message, Throwable error) {
        Log.w(tag, message, error);
    }
}
