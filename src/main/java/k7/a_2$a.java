/*
 * Purchase-list callback that b_2 passes to the client's w method when its code is 0.
 */
package k7;

import app.elvora.listeners.ReviewCallbackAdapter;

import java.util.List;

/**
 * Receives the queried purchases and hands them to this$0 through ReviewCallbackAdapter.f.
 */
public final class a_2$a implements s2.n_2 {
    public final a_2 this$0;

    public a_2$a(a_2 helper) {
        this.this$0 = helper;
    }

    @Override
    public void a(List purchases) {
        // A new adapter is built on each call, so no state carries over between lists.
        new ReviewCallbackAdapter(this).f(purchases);
    }
}
