// Stand-in for the disabled Firebase Crashlytics breadcrumb source (not served here): it drops handlers.
package a6;

public final class c_2 implements b_2 {
    @Override
    public void e(a_2 handler) {
    }
}
