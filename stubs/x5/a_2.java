// Stand-in for the Firebase analytics connector (not served here): the event receiver a, the
// breadcrumb source b (disabled until one is set) and the handlers c kept while it is disabled.
package x5;

import java.util.ArrayList;
import java.util.List;

public final class a_2 {
    public final z5.a_2 a;
    public a6.b_2 b = new a6.c_2();
    public final List<a6.a_2> c = new ArrayList<>();

    public a_2(z5.a_2 receiver) {
        this.a = receiver;
    }
}
