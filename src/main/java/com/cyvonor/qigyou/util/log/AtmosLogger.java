/*
 * Forwards messages to android.util.Log at debug, info or error level. d always uses the tag
 * "Atmos", and String.valueOf turns a null message into the text "null".
 */
package com.cyvonor.qigyou.util.log;

import android.util.Log;

/**
 * App log lines, through android.util.Log.
 */
public final class AtmosLogger {

    private static final String TAG = "Atmos";

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void i(String tag, String message) {
        Log.i(tag, String.valueOf(message));
    }

    public static void e(String tag, String message) {
        Log.e(tag, String.valueOf(message));
    }
}
