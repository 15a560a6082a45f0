/*
 * Converts images: a Bitmap into JPEG bytes, and a path string into a Uri.
 */
package com.cyvonor.qigyou.util.image;

import android.graphics.Bitmap;
import android.net.Uri;

import java.io.ByteArrayOutputStream;
import java.io.File;

/**
 * 图片转换
 */
public class ImageUtil {

    /**
     * 图片转 JPEG 字节（微信缩略图）
     */
    public static byte[] getBitmapBytes(Bitmap bitmap, boolean needRecycle) {
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        // JPEG quality 80 on the 0 to 100 scale.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 80, output);
        // Recycling is done after compress has already written the bytes; the caller must not use
        // the bitmap afterwards.
        if (needRecycle) {
            bitmap.recycle();
        }
        return output.toByteArray();
    }

    /**
     * 路径转 Uri：已是 uri 的原样解析，本地路径转 file uri
     */
    public static Uri getUriFromPath(String path) {
        if (path.startsWith("http") || path.startsWith("content://") || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path));
    }
}
