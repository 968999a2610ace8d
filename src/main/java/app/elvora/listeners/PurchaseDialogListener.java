/*
 * Handles the confirm button of the purchase dialog through the main screen's removeAdHelper. It
 * calls c() when a.t() reports true; otherwise it builds a fresh c2.b_2 from the helper's b and e
 * and starts it with a k7.b_2 callback.
 */
package app.elvora.listeners;

import android.content.Context;
import android.content.DialogInterface;

import com.selsavik.elvora.activity.MainActivity;

public final class PurchaseDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity mainActivity;

    public PurchaseDialogListener(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    // Starts the purchase when the billing client is connected, else connects it first.
    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        k7.a_2 billingHelper = this.mainActivity.removeAdHelper;
        if (billingHelper != null) {
            if (billingHelper.a.t()) {
                billingHelper.c();
            } else {
                Context context = billingHelper.b;
                s2.m_2 purchasesListener = billingHelper.e;
                // Both checks run before a is replaced, so either exception leaves the previous a
                // in place and the dialog open.
                if (context == null) {
                    throw new IllegalArgumentException("Please provide a valid Context.");
                }
                if (purchasesListener == null) {
                    throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
                }
                billingHelper.a = new c2.b_2(true, context, purchasesListener);
                billingHelper.a.u(new k7.b_2(billingHelper));
            }
            // With a null helper, nothing runs and the dialog stays up.
            dialogInterface.dismiss();
        }
    }
}
