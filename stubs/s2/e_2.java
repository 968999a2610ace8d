// Stand-in for Play Billing's client-state listener (not served here).
package s2;

public interface e_2 {
    void a(int responseCode);
}
