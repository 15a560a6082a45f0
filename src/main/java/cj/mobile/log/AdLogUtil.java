/*
 * Helpers for the loaders' log lines and for the timeout message that each request schedules.
 * Every log helper ends in CacheUtil.log, with the step as the tag and the platform prefix joined
 * to the slot id as the text. The many wrappers with the same signature forward to one of
 * obtainMessage, newBuilder, concat, print, printJoined or printAppended. obtainMessage has a side
 * effect the loaders depend on: it writes the slot's state into the map before the message exists.
 */
package cj.mobile.log;

import android.os.Message;

import cj.mobile.cache.CacheUtil;

import java.util.Map;

/**
 * Log lines of the loaders, and the timeout message each platform request schedules: the slot
 * is marked in the holder's state map (false = still loading) when the message is made.
 */
public class AdLogUtil {

    /**
     * Writes the given state under the slot id, replacing any earlier one, and returns a fresh
     * Message with no what or obj set; callers set obj to the slot id themselves.
     */
    public static Message obtainMessage(boolean loaded, Map<String, Boolean> stateMap, String slotId) {
        stateMap.put(slotId, loaded);
        return new Message();
    }

    public static Message newTimeoutMessage(boolean loaded, Map<String, Boolean> stateMap, String slotId) {
        return obtainMessage(loaded, stateMap, slotId);
    }

    public static StringBuilder newBuilder(String start) {
        return new StringBuilder().append(start);
    }

    public static StringBuilder builder(String start) {
        return newBuilder(start);
    }

    public static String join(String a, String b) {
        return a + b;
    }

    public static String concat(StringBuilder builder, String a, String b) {
        return builder.append(a).append(b).toString();
    }

    public static String buildString(StringBuilder builder, String a, String b) {
        return concat(builder, a, b);
    }

    /** The tag is logged when print is true, and returned either way. */
    public static String buildTag(String platform, String slotId, String step, boolean print) {
        // For example, platform "qm-", slot "123" and step "splash-load" give the tag
        // "qm-123-splash-load", while the logged text is only "qm-123".
        String tag = platform + slotId + "-" + step;
        if (print) {
            CacheUtil.log(step, platform + slotId);
        }
        return tag;
    }

    public static void print(String tag, String platform, String message) {
        CacheUtil.log(tag, platform + message);
    }

    public static void log(String tag, String platform, String message) {
        print(tag, platform, message);
    }

    public static void logStep(String tag, String platform, String message) {
        print(tag, platform, message);
    }

    /**
     * With platform "sig-" and step "splash-load-bidding", the log tag is the step and the text is
     * "sig-" followed by the slot id.
     */
    public static void logLoad(String platform, String slotId, String step) {
        CacheUtil.log(step, platform + slotId);
    }

    public static void printJoined(String platform, String separator, String slotId, String step) {
        CacheUtil.log(step, platform + separator + slotId);
    }

    public static void log(String platform, String separator, String slotId, String step) {
        printJoined(platform, separator, slotId, step);
    }

    public static void logMessage(String platform, String separator, String slotId, String step) {
        printJoined(platform, separator, slotId, step);
    }

    public static void printAppended(StringBuilder builder, String slotId, String step) {
        // Appends to the caller's builder, so reusing one builder repeats earlier slot ids in
        // later lines.
        CacheUtil.log(step, builder.append(slotId).toString());
    }

    public static void logAppend(StringBuilder builder, String slotId, String step) {
        printAppended(builder, slotId, step);
    }

    public static void logWithPrefix(StringBuilder builder, String slotId, String step) {
        printAppended(builder, slotId, step);
    }
}
