// Stand-in for the Firebase Crashlytics report (not served here): a report id and the file that holds it.
package b6;

import java.io.File;

public final class w_2 {
    private final String id;
    private final File file;

    public w_2(String id, File file) {
        this.id = id;
        this.file = file;
    }

    public String c() {
        return id;
    }

    public File b() {
        return file;
    }
}
