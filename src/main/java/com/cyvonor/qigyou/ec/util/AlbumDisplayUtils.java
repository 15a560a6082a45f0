/*
 * Loads remote or local images into ImageViews through Glide, cropping avatars to circles and
 * other images to a centered crop.
 */
package com.cyvonor.qigyou.ec.util;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;

/**
 * 头像显示：圆形裁剪，按给定尺寸加载
 */
public class AlbumDisplayUtils {

    /**
     * Loads the remote avatar circle-cropped; the float size is truncated and used for both width
     * and height, so 48.9 requests a 48 by 48 image.
     */
    public static void displayAvatarAlbumFromCDN(Context context, ImageView imageView, String url, float size) {
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.circleCropTransform().override((int) size))
                .into(imageView);
    }

    /**
     * 动态图片显示：居中裁剪，按给定尺寸加载
     */
    public static void displayDynamicAlbumFromCDN(Context context, ImageView imageView, String url, float size) {
        // One override value asks Glide for a square of that size, which the center crop then
        // fills.
        Glide.with(context)
                .load(url)
                .apply(RequestOptions.centerCropTransform().override((int) size))
                .into(imageView);
    }

    /**
     * 本地头像（如裁剪结果的 uri）显示：圆形裁剪
     */
    public static void displayLocalAvatarAlbum(Context context, ImageView imageView, String uri) {
        // No override here, so Glide sizes the local image to the view.
        Glide.with(context)
                .load(uri)
                .apply(RequestOptions.circleCropTransform())
                .into(imageView);
    }
}
