// Stand-in for Play Billing's purchases-response listener (not served here).
package s2;

import java.util.List;

public interface n_2 {
    void a(List purchases);
}
