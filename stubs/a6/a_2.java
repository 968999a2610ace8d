// Stand-in for the Firebase Crashlytics breadcrumb handler type (not served here).
package a6;

public interface a_2 {
}
