// Stand-in for the Firebase Crashlytics breadcrumb source (not served here): takes a handler.
package a6;

public interface b_2 {
    void e(a_2 handler);
}
