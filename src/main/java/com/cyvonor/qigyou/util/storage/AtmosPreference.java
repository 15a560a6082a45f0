package com.cyvonor.qigyou.util.storage;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import com.cyvonor.qigyou.app.Atmos;

/**
 * The app's stored values, all in the application's default SharedPreferences: a key written by one
 * of the add/set methods is read back under the same key by the get method of the same type.
 * Strings that were never stored read "", ints 0, booleans false (getCustomTrueBooleanPre: true).
 */
public final class AtmosPreference {

    private static SharedPreferences getAppPreference() {
        return PreferenceManager.getDefaultSharedPreferences(Atmos.getApplicationContext());
    }

    public static void addCustomAppProfile(String key, String val) {
        getAppPreference().edit().putString(key, val).apply();
    }

    public static String getCustomAppProfile(String key) {
        // a profile value stored as a number (login_state) reads back as its text
        Object val = getAppPreference().getAll().get(key);
        return val == null ? "" : String.valueOf(val);
    }

    public static void addCustomStringPre(String key, String val) {
        getAppPreference().edit().putString(key, val).apply();
    }

    public static String getCustomStringPre(String key) {
        return getAppPreference().getString(key, "");
    }

    public static void addCustomBooleanPre(String key, boolean val) {
        getAppPreference().edit().putBoolean(key, val).apply();
    }

    public static Boolean getCustomBooleanPre(String key) {
        return getAppPreference().getBoolean(key, false);
    }

    public static Boolean getCustomTrueBooleanPre(String key) {
        return getAppPreference().getBoolean(key, true);
    }

    public static void addCustomIntPre(String key, int val) {
        getAppPreference().edit().putInt(key, val).apply();
    }

    public static int getCustomIntPre(String key) {
        return getAppPreference().getInt(key, 0);
    }

    public static void setAppFlag(String key, boolean flag) {
        getAppPreference().edit().putBoolean(key, flag).apply();
    }

    public static boolean getAppFlag(String key) {
        return getAppPreference().getBoolean(key, false);
    }
}
