// Stand-in for Play Billing's purchases-updated listener (not served here).
package s2;

import java.util.List;

public interface m_2 {
    void a(int responseCode, List purchases);
}
