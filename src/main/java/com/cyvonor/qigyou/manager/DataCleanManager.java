/*
 * Measures and clears the app's cache folders: the internal cache always, the external cache only
 * when external storage is mounted, plus any extra paths given. Sizes are summed recursively in
 * bytes and formatted with two decimals in the largest unit that keeps the value at 1 or more.
 * Deleting empties each folder's contents but keeps the top folder itself.
 */
package com.cyvonor.qigyou.manager;

import android.content.Context;
import android.os.Environment;

import java.io.File;
import java.math.BigDecimal;

/**
 * 缓存大小与清理
 */
public class DataCleanManager {

    /**
     * 内部缓存与外部缓存的总大小，格式化后的字符串
     */
    public static String getTotalCacheSize(Context context) {
        long cacheSize = getFolderSize(context.getCacheDir());
        // The external cache is counted only while storage is mounted; a null or missing folder
        // adds 0, since getFolderSize returns 0 for both.
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            cacheSize += getFolderSize(context.getExternalCacheDir());
        }
        return getFormatSize(cacheSize);
    }

    /**
     * 清除内部缓存、外部缓存，以及给出的各个目录
     */
    public static void cleanAppData(Context context, String... filepath) {
        deleteDir(context.getCacheDir());
        if (Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState())) {
            deleteDir(context.getExternalCacheDir());
        }
        // Guards an explicit null varargs array; with no paths given, only the two cache folders
        // are cleared.
        if (filepath != null) {
            for (String filePath : filepath) {
                deleteDir(new File(filePath));
            }
        }
    }

    private static void deleteDir(File dir) {
        if (dir == null || !dir.exists()) {
            return;
        }
        // A plain file passed in directly is left alone; only the contents of a directory are
        // removed.
        if (dir.isDirectory()) {
            File[] children = dir.listFiles();
            if (children != null) {
                for (File child : children) {
                    if (child.isDirectory()) {
                        deleteDir(child);
                        // The child folder is emptied first, because File.delete removes a
                        // directory only when it is empty.
                        child.delete();
                    } else {
                        child.delete();
                    }
                }
            }
        }
    }

    private static long getFolderSize(File file) {
        long size = 0;
        if (file == null || !file.exists()) {
            return 0;
        }
        File[] fileList = file.listFiles();
        // listFiles gives null for a plain file or an unreadable folder, so that entry's own
        // length is used instead.
        if (fileList == null) {
            return file.length();
        }
        for (File f : fileList) {
            size += f.isDirectory() ? getFolderSize(f) : f.length();
        }
        return size;
    }

    /**
     * 字节数转 B/KB/MB/GB/TB
     */
    private static String getFormatSize(double size) {
        // Example: 1536 bytes gives 1.5 KB, which is under 1 MB, so the result is 1.50KB; any size
        // under 1024 bytes shows as 0K. Each step divides by 1024 and stops at the first unit
        // below 1.
        double kiloByte = size / 1024;
        if (kiloByte < 1) {
            return "0K";
        }
        double megaByte = kiloByte / 1024;
        if (megaByte < 1) {
            return new BigDecimal(Double.toString(kiloByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            return new BigDecimal(Double.toString(megaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            return new BigDecimal(Double.toString(gigaByte)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "GB";
        }
        return new BigDecimal(teraBytes).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString() + "TB";
    }
}
