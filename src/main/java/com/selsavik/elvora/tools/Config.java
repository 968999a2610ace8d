/*
 * Shared theme constants: two arrays pairing the device-default light and dark dialog themes, plus
 * a mutable static mode value.
 */
package com.selsavik.elvora.tools;

import android.app.AlertDialog;

public class Config {
    /**
     * Index 0 holds the light theme and index 1 the dark theme.
     */
    public static final int[] default_alert_theme = new int[]{AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, AlertDialog.THEME_DEVICE_DEFAULT_DARK};
    public static final int[] default_progress_theme = new int[]{AlertDialog.THEME_DEVICE_DEFAULT_LIGHT, AlertDialog.THEME_DEVICE_DEFAULT_DARK};
    public static int default_mode;

}
