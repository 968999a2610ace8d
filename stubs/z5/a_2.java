// Stand-in for the Firebase analytics event receiver (not served here): takes an event bundle.
package z5;

import android.os.Bundle;

public interface a_2 {
    void f(Bundle bundle);
}
