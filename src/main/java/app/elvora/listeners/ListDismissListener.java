/*
 * A stateless dialog button handler that only dismisses its dialog; the list screen's No button
 * uses its shared INSTANCE.
 */
package app.elvora.listeners;

import android.content.DialogInterface;

public final class ListDismissListener implements DialogInterface.OnClickListener {
    public static final ListDismissListener INSTANCE = new ListDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
