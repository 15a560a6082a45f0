/*
 * Names and places temporary files under the app's save path and builds the upload service client.
 */
package com.cyvonor.qigyou.ec.util;

import android.content.Context;

import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.OSSClient;
import com.cyvonor.qigyou.ec.fusion.FusionCode;

import java.io.File;
import java.io.IOException;

/**
 * 临时文件与上传服务
 */
public class CommonUtils {
    /** 对象存储地址 */
    private static final String OSS_ENDPOINT = "";

    /**
     * 按类型生成不重复的文件名
     */
    public static String generateFileName(int fileType) {
        // Only FILE_TYPE_TMP gets ".jpg"; other types give "tmp_" plus the current millis with no
        // extension.
        String suffix = fileType == FusionCode.FileType.FILE_TYPE_TMP ? ".jpg" : "";
        return "tmp_" + System.currentTimeMillis() + suffix;
    }

    /**
     * 应用临时目录（SAVE_PATH/tmp）下的新文件，文件本身不建立（相机或选图写入）；目录建立失败返回 null
     */
    public static File getAppTmpFile(String fileName, Context context) throws IOException {
        File dir = new File(FusionCode.SAVE_PATH + "tmp");
        // If the save-path directory can't be created, falls back to tmp under the app cache
        // directory; null means both failed, so callers must check for it.
        if (!dir.exists() && !dir.mkdirs()) {
            dir = new File(context.getCacheDir(), "tmp");
            if (!dir.exists() && !dir.mkdirs()) {
                return null;
            }
        }
        return new File(dir, fileName);
    }

    /**
     * 上传服务客户端
     */
    public static OSS makeOSSService(Context context) {
        // Each call builds a new client.
        return new OSSClient(context, OSS_ENDPOINT);
    }
}
