/*
 * Reads and writes single values in the app's private preferences file, keyed by string, with the
 * caller's default returned for absent keys.
 */
package com.telnorio.churchplus.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Typed access to the app's shared preferences file, Const.PREF_FILE. Safe off the UI thread.
 */
public class Pref {

    /**
     * Each call fetches the preferences anew; Android returns the same in-memory instance for one
     * file name within a process.
     */
    private static SharedPreferences get(Context context) {
        return context.getSharedPreferences(Const.PREF_FILE, Context.MODE_PRIVATE);
    }

    public static String getStringValue(Context context, String key, String defaultValue) {
        return get(context).getString(key, defaultValue);
    }

    /**
     * apply updates memory at once and writes to disk later, so an immediate get already sees the
     * new value.
     */
    public static void setStringValue(Context context, String key, String value) {
        get(context).edit().putString(key, value).apply();
    }

    public static boolean getBooleanValue(Context context, String key, boolean defaultValue) {
        return get(context).getBoolean(key, defaultValue);
    }

    public static void setBooleanValue(Context context, String key, boolean value) {
        get(context).edit().putBoolean(key, value).apply();
    }

    public static int getIntValue(Context context, String key, int defaultValue) {
        // Reading a key that was stored under another type throws ClassCastException instead of
        // returning defaultValue.
        return get(context).getInt(key, defaultValue);
    }

    public static void setIntValue(Context context, String key, int value) {
        get(context).edit().putInt(key, value).apply();
    }

    public static void removeValue(Context context, String key) {
        get(context).edit().remove(key).apply();
    }
}
