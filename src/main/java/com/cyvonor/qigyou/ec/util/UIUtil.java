/*
 * Reads a video's duration or rotation through getMetadata. Each call opens, queries and releases
 * its own MediaMetadataRetriever and turns any failure into null. The parse helpers turn null or
 * non-numeric text into zero instead of throwing.
 */
package com.cyvonor.qigyou.ec.util;

import android.media.MediaMetadataRetriever;

import java.io.File;

/**
 * 视频信息与文件判断
 */
public class UIUtil {

    /**
     * 视频时长（毫秒）
     */
    public static long getVideoDuration(String path) {
        // Returns 0 when the file cannot be read or has no duration tag.
        return strToLong(getMetadata(path, MediaMetadataRetriever.METADATA_KEY_DURATION));
    }

    /**
     * 视频旋转角度
     */
    public static String getVideoInf(String path) {
        // The rotation comes back as raw text such as "90", or null on failure.
        return getMetadata(path, MediaMetadataRetriever.METADATA_KEY_VIDEO_ROTATION);
    }

    /**
     * Returns 0f for null or non-numeric input. parseFloat throws on both, and the catch turns
     * that into 0f.
     */
    public static float strToFloat(String value) {
        try {
            return Float.parseFloat(value);
        } catch (Exception e) {
            return 0f;
        }
    }

    public static boolean isFileExist(String path) {
        return new File(path).exists();
    }

    private static long strToLong(String value) {
        try {
            return Long.parseLong(value);
        } catch (Exception e) {
            return 0L;
        }
    }

    /**
     * release runs in finally after both success and failure. Its own exceptions are swallowed so
     * they cannot replace the result.
     */
    private static String getMetadata(String path, int key) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(path);
            return retriever.extractMetadata(key);
        } catch (Exception e) {
            return null;
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
