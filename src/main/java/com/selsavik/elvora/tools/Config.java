package com.selsavik.elvora.tools;

/**
 * Shared defaults. The arrays are final, but their elements can still be reassigned.
 */
public class Config {
    public static final int[] default_alert_theme = new int[]{5,4};
    public static final int[] default_progress_theme = new int[]{5,4};
    public static int default_mode;

}
