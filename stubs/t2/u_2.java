// Stand-in for the DataTransport SQLite event store (not served here): a cursor function type and
// one metadata pair.
package t2;

public final class u_2 {
    public interface a_2 {
        Object a(Object cursor);
    }

    public static final class b_2 {
        public final String key;
        public final String value;

        public b_2(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
