/*
 * Applies the theme chosen in a two-item dialog: index 0 selects mode 0 and index 1 selects mode
 * 1. Each choice is applied to the night-mode helper, saved under the key "mode" and followed by
 * recreating the main screen.
 */
package app.elvora.listeners;

import android.content.DialogInterface;
import android.util.Log;

import com.selsavik.elvora.activity.MainActivity;
import com.selsavik.elvora.tools.NightMode;
import com.selsavik.elvora.tools.ShareDB;

public final class NightModeDialogListener implements DialogInterface.OnClickListener {
    public final MainActivity activity;
    public final NightMode nightMode;
    public final ShareDB prefs;

    public NightModeDialogListener(MainActivity activity, NightMode nightMode, ShareDB shareDB) {
        this.activity = activity;
        this.nightMode = nightMode;
        this.prefs = shareDB;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int which) {
        if (which == 0) {
            Log.i("Assam History", "Light Mode");
            nightMode.setNightMode(0);
            prefs.putInt("mode", 0);
            activity.recreate();
        } else if (which == 1) {
            Log.i("Assam History", "Dark Mode");
            nightMode.setNightMode(1);
            prefs.putInt("mode", 1);
            activity.recreate();
        }
        // This runs for every index, including ones other than 0 and 1, so any click resets the
        // helper and closes the stored dialog when present.
        if (activity.themeDialog != null) {
            nightMode.reset();
            activity.themeDialog.dismiss();
        }
    }
}
