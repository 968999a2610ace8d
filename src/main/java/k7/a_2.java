/*
 * Builds the remove-ads billing client at construction and sets d once a purchase list naming
 * "remove_ads" arrives. That list comes either through b_2 and a_2$a after code 0, or through
 * a(int, List).
 */
package k7;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import java.util.List;

/**
 * The remove-ads purchase: holds the billing client, its Context and its purchases listener, and
 * remembers whether the item was bought.
 */
public final class a_2 implements s2.m_2 {
    public static final String PRODUCT = "remove_ads";
    public c2.b_2 a;
    public final Context b;
    public boolean d;
    public final s2.m_2 e;

    public a_2(Activity activity) {
        b = activity;
        // e is set before the client is built, so the client receives this object as its listener.
        e = this;
        a = new c2.b_2(true, b, e);
        a.u(new b_2(this));
    }

    // Remembers the item once a purchase list holds it.
    public void b(List list) {
        // Only the exact string "remove_ads" counts; a null list is ignored, and d is never
        // cleared here.
        if (list != null && list.contains(PRODUCT)) {
            Log.i("k7.a", "Ads removed");
            d = true;
        }
    }

    // Launches the purchase; the outcome reaches a(int, List).
    public void c() {
        // The cast holds because the constructor accepts only an Activity.
        a.v((Activity) b, PRODUCT);
    }

    @Override
    public void a(int responseCode, List purchases) {
        // Any nonzero code leaves d unchanged.
        if (responseCode == 0) {
            b(purchases);
        }
    }
}
