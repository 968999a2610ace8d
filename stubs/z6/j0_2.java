// Stand-in for the Firebase Messaging service connection (not served here): a bind request a_2
// whose a() completes its task.
package z6;

import com.google.android.gms.tasks.TaskCompletionSource;

public final class j0_2 {
    public static final class a_2 {
        public final TaskCompletionSource<Void> b = new TaskCompletionSource<>();

        public void a() {
            b.trySetResult(null);
        }
    }
}
