// Stand-in for the Firebase Messaging topics subscriber (not served here): its store h of pending
// topic operations, the flag g that a sync is scheduled, and g(delay) that schedules one.
package z6;

import java.util.ArrayDeque;
import java.util.Queue;

public final class e0_2 {
    public final Store h = new Store();
    public boolean g;
    public int syncs;

    public synchronized void g(long delaySeconds) {
        g = true;
        syncs++;
    }

    public static final class Store {
        public final Queue<String> operations = new ArrayDeque<>();

        public String a() {
            return operations.peek();
        }
    }
}
