/*
 * Applies a light or dark theme at most once, guarded by a flag in the "NightMode" preferences
 * file. The flag defaults to true, and setNightMode writes false after applying, so later
 * instances skip it until reset writes true again. On API 28 and below the mode goes through
 * UiModeManager; on newer versions it goes through AppCompatDelegate.
 */
package com.selsavik.elvora.tools;

import android.app.Activity;
import android.app.UiModeManager;
import android.content.Context;
import android.os.Build;
import android.util.Log;

import androidx.annotation.NonNull;
import androidx.appcompat.app.AppCompatDelegate;

public class NightMode {
    private final Activity activity;
    private static final String TAG = "Assam History";
    private final ShareDB shareDB;
    private final String tag = "checked";
    /**
     * Read only once in the constructor, so reset affects later instances, not this one.
     */
    private final boolean checked;

    public NightMode(Activity activity){
        this.activity = activity;
        shareDB = new ShareDB(activity,"NightMode");
        checked = shareDB.getBoolean(tag,true);
    }

    public void reset() {
        if (shareDB!=null){
            shareDB.putBoolean(tag, true);
        }
    }

    /**
     * 0 selects light and 1 selects dark. Any other value applies nothing but still clears the
     * flag.
     */
    public void setNightMode(int Mode) {
        if (checked){
            UiModeManager nm = (UiModeManager) activity.getSystemService(Context.UI_MODE_SERVICE);
            if (Mode == 0) {
                activity.runOnUiThread(() -> applyLightMode(nm));
            } else if (Mode == 1) {
                activity.runOnUiThread(() -> {
                    Log.i(TAG,"Dark Mode");
                    if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
                        nm.setNightMode(UiModeManager.MODE_NIGHT_YES);
                    } else {
                        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
                    }
                });
            }
            // This write happens right away, possibly before the posted UI-thread work runs.
            shareDB.putBoolean(tag,false);
        }
    }

    private static void applyLightMode(@NonNull UiModeManager uiModeManager) {
        Log.i(TAG,"Light Mode");
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.P) {
            uiModeManager.setNightMode(UiModeManager.MODE_NIGHT_NO);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

}
