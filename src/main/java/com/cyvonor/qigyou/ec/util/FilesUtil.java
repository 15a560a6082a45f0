/*
 * Reports whether external storage is mounted and how many bytes are free on internal and external
 * storage.
 */
package com.cyvonor.qigyou.ec.util;

import android.os.Environment;
import android.os.StatFs;

/**
 * 存储空间
 */
public class FilesUtil {

    /**
     * SD卡是否可用
     */
    public static boolean checkSDCard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /**
     * 内部存储可用字节数
     */
    public static long getDataStorageAvailableSpace() {
        StatFs stat = new StatFs(Environment.getDataDirectory().getPath());
        // Bytes available to the app, which can be fewer than the total free space.
        return stat.getAvailableBytes();
    }

    /**
     * SD卡可用字节数，不可用时为 0
     */
    public static long getSDcardAvailableSpace() {
        if (!checkSDCard()) {
            // 0 when unmounted, so a check against a required size simply fails.
            return 0;
        }
        StatFs stat = new StatFs(Environment.getExternalStorageDirectory().getPath());
        return stat.getAvailableBytes();
    }
}
