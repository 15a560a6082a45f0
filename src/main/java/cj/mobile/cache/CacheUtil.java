/*
 * Every put and get variant writes to or reads from the same preferences file, so their keys share
 * one namespace. Records live only in memory. The log methods print only while SdkConfig.debug is
 * set.
 */
package cj.mobile.cache;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import cj.mobile.util.SdkConfig;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Keeps the SDK's cached configs in shared preferences, its records (device facts and reports)
 * in memory, and writes its log lines when debug is on.
 */
public class CacheUtil {
    public static final String PREFS = "cj_mobile_ad";
    /**
     * Insertion-ordered; record and getRecord synchronize on the class when touching it.
     */
    public static final Map<String, String> records = new LinkedHashMap<>();

    public static SharedPreferences prefs(Context context) {
        // Going through the application context means any Context reaches the same private file.
        return context.getApplicationContext().getSharedPreferences(PREFS, Context.MODE_PRIVATE);
    }

    public static void put(Context context, String key, String value) {
        // apply() updates the in-memory preferences at once and writes to disk in the background.
        prefs(context).edit().putString(key, value).apply();
    }

    /** "" when nothing is stored. */
    public static String get(Context context, String key) {
        return prefs(context).getString(key, "");
    }

    /**
     * Alias of put; same file and keys as putString.
     */
    public static void putCache(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getCache(Context context, String key) {
        return get(context, key);
    }

    public static void putString(Context context, String key, String value) {
        put(context, key, value);
    }

    public static String getString(Context context, String key) {
        return get(context, key);
    }

    public static synchronized void record(String key, String value) {
        records.put(key, value);
    }

    public static synchronized String getRecord(String key) {
        String value = records.get(key);
        // A missing key and a stored null both come back as "".
        return value == null ? "" : value;
    }

    public static void log(String tag, String message) {
        if (SdkConfig.debug) {
            // Debug priority under the "CJMobileAd" tag, as "tag:message".
            Log.d("CJMobileAd", tag + ":" + message);
        }
    }

    public static void logDebug(String tag, String message) {
        log(tag, message);
    }

    public static void logInfo(String tag, String message) {
        if (SdkConfig.debug) {
            // The same format as log, but at info priority.
            Log.i("CJMobileAd", tag + ":" + message);
        }
    }

    public static void logDetail(String tag, String message) {
        log(tag, message);
    }
}
