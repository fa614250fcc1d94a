/*
 * Wraps one private preferences file in static fields shared across the app. setPref must run
 * before any getter or setter, because they all use the preferences and editor it stores. After
 * setNull, those calls throw NullPointerException until setPref runs again.
 */
package com.lk.myapplication.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class SharedPreferenceUtils {

    public static Context appContext;

    private static final String MOBI_COM_PREF_NAME = "MOBI_COM_PREF_NAME";

    public static final String PREF_DOMAIN = "PREF_DOMAIN";
    public static final String PREF_USER_PASS = "PREF_USER_PASS";
    public static final String PREF_SENDER_ID = "PREF_SENDER_ID";
    public static final String PREF_GROUP = "PREF_GROUP";
    public static final String PREF_REG = "PREF_REG";
    public static final String PREF_USER_CODE = "PREF_USER_CODE";
    public static final String PREF_USER_NAME = "PREF_USER_NAME";


    public static SharedPreferences sharedpreferences;
    private static SharedPreferences.Editor editor;

    public static void setPref(Context context) {
        appContext = context;
        sharedpreferences = appContext.getSharedPreferences(MOBI_COM_PREF_NAME, Context.MODE_PRIVATE);
        // One editor is created here and reused by every setter; each setter commits at once, so
        // the value is written before the call returns.
        editor = sharedpreferences.edit();
    }

    public static void setNull() {
        appContext = null;
        sharedpreferences = null;
        editor = null;
    }

    public static void setStringPref(String key, String value) {
        editor.putString(key, value).commit();
    }

    public static void setIntPref(String key, int value) {
        editor.putInt(key, value).commit();
    }

    public static void setBooleanPref(String key, boolean value) {
        editor.putBoolean(key, value).commit();
    }

    public static void setLongPref(String key, long value) {
        editor.putLong(key, value).commit();
    }

    /**
     * Getters return defaultValue when the key is missing, and throw ClassCastException if the key
     * holds another type.
     */
    public static int getIntPref(String key, int defaultValue) {
        return sharedpreferences.getInt(key, defaultValue);
    }

    public static long getLongPref(String key, long defaultValue) {
        return sharedpreferences.getLong(key, defaultValue);
    }

    public static boolean getBooleanPref(String key, boolean defaultValue) {
        return sharedpreferences.getBoolean(key, defaultValue);
    }

    public static String getStringPref(String key, String defaultValue) {
        return sharedpreferences.getString(key, defaultValue);
    }

    /**
     * Removes every key in this preferences file, not only those named by the PREF_ constants.
     */
    public static void clearPref() {
        editor.clear().commit();
    }

}
