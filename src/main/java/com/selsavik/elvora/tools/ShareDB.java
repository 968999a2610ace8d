package com.selsavik.elvora.tools;

import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

/**
 * Thin wrapper over one named SharedPreferences file. Different nameTag values keep separate
 * files, so the same key in two of them does not clash.
 */
public class ShareDB {

    public SharedPreferences sharedPreferences;

    /**
     * @param context set app context
     * @param nameTag name of the preferences file
     */

    public ShareDB(Context context, String nameTag){
        // MODE_PRIVATE keeps the file private to this app.
        sharedPreferences = context.getSharedPreferences(nameTag, Context.MODE_PRIVATE);
    }

    /**
     * @param key get key for write cache
     * @param value put value for write cache
     */

    public ShareDB putBoolean(String key, boolean value){
        // Each put opens and applies its own editor, so chained calls are written separately.
        // apply() updates memory at once and writes to disk in the background, and reports no
        // failure.
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putBoolean(key,value);
        editor.apply();
        return this;
    }

    /**
     * @param key get key for write cache
     * @param value put value for write cache
     */

    public ShareDB putInt(String key, int value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt(key,value);
        editor.apply();
        return this;
    }

    /**
     * @param key get key for write cache
     * @param value put value for write cache
     */

    public ShareDB putList(String key, Set<String> value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putStringSet(key,value);
        editor.apply();
        return this;
    }

    /**
     * @param key get key for write cache
     * @param value put value for write cache
     */
    public ShareDB putLong(String key, long value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putLong(key,value);
        editor.apply();
        return this;
    }

    /**
     * @param key get key for write cache
     * @param value put value for write cache
     */

    public ShareDB putString(String key, String value){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putString(key,value);
        editor.apply();
        return this;
    }

    /**
     * Clear all cached values of this preferences file
     */

    public ShareDB removeMainTag() {
        SharedPreferences.Editor editor = sharedPreferences.edit();
        // clear() drops every key in this file, not only those written by one caller.
        editor.clear();
        editor.apply();
        return this;
    }

    /**
     * @param tag clear by using tag
     */

    public ShareDB removeTag(String tag){
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.remove(tag);
        editor.apply();
        return this;
    }

    /**
     * @param key get boolean cache value
     * @param value default value if the key is absent
     */

    public boolean getBoolean(String key, boolean value){
        // The default is returned when the key is absent. A value of another type stored under the
        // key throws ClassCastException.
        return sharedPreferences.getBoolean(key, value);
    }

    /**
     * @param key get integer cache value
     * @param value default value if the key is absent
     */

    public int getInt(String key, int value){
        return sharedPreferences.getInt(key, value);
    }

    /**
     * @param key get string list cache value
     * @param value default value if the key is absent
     */
    public Set<String> getList(String key, Set<String> value){
        return sharedPreferences.getStringSet(key, value);
    }

    /**
     * @param key get long cache value
     * @param value default value if the key is absent
     */
    public Long getLong(String key, long value){
        // The primitive result is boxed into a Long.
        return sharedPreferences.getLong(key, value);
    }

    /**
     * @param key get string cache value
     * @param value default value if the key is absent
     */
    public String getString(String key, String value){
        return sharedPreferences.getString(key, value);
    }
}
