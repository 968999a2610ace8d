// Stand-in for Firebase Cloud Messaging: only its auto-init setting g. The served library keeps
// these members and its topics subscriber package-private, so the app's handler cannot use it.
package com.google.firebase.messaging;

public final class FirebaseMessaging {
    public final AutoInit g;

    /**
     * This stub is built directly from a flag; the library's FirebaseMessaging has no public
     * constructor and is obtained through getInstance().
     */
    public FirebaseMessaging(boolean autoInitEnabled) {
        this.g = new AutoInit(autoInitEnabled);
    }

    public static final class AutoInit {
        private final boolean enabled;

        AutoInit(boolean enabled) {
            this.enabled = enabled;
        }

        public boolean b() {
            return enabled;
        }
    }
}
