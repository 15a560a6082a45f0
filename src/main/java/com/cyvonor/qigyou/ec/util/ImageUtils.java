/*
 * Decodes images scaled down toward 480x800, grabs video thumbnails, and writes bitmaps as JPEG
 * files. getSmallBitmap decodes twice, the first pass reading only dimensions so
 * calculateInSampleSize can choose a reduction before any pixels are loaded.
 */
package com.cyvonor.qigyou.ec.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaMetadataRetriever;
import android.media.ThumbnailUtils;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;

/**
 * 图片压缩、视频封面与保存
 */
public class ImageUtils {
    private static final int REQ_WIDTH = 480;
    private static final int REQ_HEIGHT = 800;

    /**
     * 按 480x800 采样读取图片
     */
    public static Bitmap getSmallBitmap(String filePath) {
        final BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        // With inJustDecodeBounds set, only outWidth and outHeight are filled and no bitmap is
        // allocated.
        BitmapFactory.decodeFile(filePath, options);
        options.inSampleSize = calculateInSampleSize(options, REQ_WIDTH, REQ_HEIGHT);
        // Must be reset, or the second decode would return no bitmap either.
        options.inJustDecodeBounds = false;
        return BitmapFactory.decodeFile(filePath, options);
    }

    private static int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
        final int height = options.outHeight;
        final int width = options.outWidth;
        int inSampleSize = 1;
        if (height > reqHeight || width > reqWidth) {
            final int heightRatio = Math.round((float) height / (float) reqHeight);
            final int widthRatio = Math.round((float) width / (float) reqWidth);
            // The smaller ratio reduces least: a 1080x1920 image gives round(2.4)=2 and
            // round(2.25)=2, so it decodes at 540x960; images within 480x800 keep a sample size of
            // 1.
            inSampleSize = Math.min(heightRatio, widthRatio);
        }
        return inSampleSize;
    }

    /**
     * 视频第一帧
     */
    public static Bitmap getVideoThumb(String path) {
        MediaMetadataRetriever media = new MediaMetadataRetriever();
        try {
            media.setDataSource(path);
            // With no time argument the retriever chooses a frame it considers representative.
            return media.getFrameAtTime();
        } catch (Exception e) {
            // Bad paths or unreadable media return null instead of throwing.
            e.printStackTrace();
            return null;
        } finally {
            try {
                // Release runs on every path, and its own failures are ignored so they can't
                // replace the result.
                media.release();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * 系统生成的视频缩略图
     */
    public static Bitmap createVideoThumbnail(String filePath) {
        // MINI_KIND asks for the small thumbnail size; the call returns null when no frame can be
        // extracted.
        return ThumbnailUtils.createVideoThumbnail(filePath, MediaStore.Images.Thumbnails.MINI_KIND);
    }

    /**
     * 以 JPEG 存到应用缓存目录，返回文件路径
     */
    public static String saveMyBitmap(Bitmap bitmap, Context context) {
        // Prefers the external cache, falling back to the internal cache when external storage
        // isn't available.
        File dir = new File(context.getExternalCacheDir() != null ? context.getExternalCacheDir() : context.getCacheDir(), "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        File file = new File(dir, System.currentTimeMillis() + ".jpg");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // JPEG at quality 80; try-with-resources closes the stream even when writing fails.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 80, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
        return file.getAbsolutePath();
    }

    /**
     * 以 JPEG 写入给定文件
     */
    public static void writeToSdcard(Bitmap bitmap, File file) {
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100, unlike the 80 used for cache copies; write errors are caught and
            // printed.
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            out.flush();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
