// Stand-in for the Play Billing client (Play Billing is not served here): it connects, answers
// unpaid to every purchase it launches, and lists only purchases that a test recorded on it.
package c2;

import android.app.Activity;
import android.content.Context;

import java.util.ArrayList;
import java.util.List;

public final class b_2 {
    private final s2.m_2 purchasesListener;
    private final List<String> purchases = new ArrayList<>();
    private boolean ready;

    public b_2(boolean enablePendingPurchases, Context context, s2.m_2 purchasesListener) {
        this.purchasesListener = purchasesListener;
    }

    // Whether the client is connected.
    public boolean t() {
        return ready;
    }

    // Connects and reports the outcome: 0 is OK.
    public void u(s2.e_2 stateListener) {
        ready = true;
        stateListener.a(0);
    }

    // Launches a purchase of the product; no payment can be made here: 1 is USER_CANCELED.
    public void v(Activity activity, String product) {
        purchasesListener.a(1, null);
    }

    // Queries the products bought.
    public void w(s2.n_2 listener) {
        listener.a(new ArrayList<>(purchases));
    }

    // For tests only: records a bought product.
    public void recordPurchase(String product) {
        purchases.add(product);
    }
}
