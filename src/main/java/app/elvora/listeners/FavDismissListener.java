/*
 * A stateless dialog button handler that only dismisses its dialog, so one shared INSTANCE serves
 * every caller.
 */
package app.elvora.listeners;

import android.content.DialogInterface;

public final class FavDismissListener implements DialogInterface.OnClickListener {
    public static final FavDismissListener INSTANCE = new FavDismissListener();

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        dialogInterface.dismiss();
    }
}
