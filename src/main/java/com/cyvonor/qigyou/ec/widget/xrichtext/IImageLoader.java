package com.cyvonor.qigyou.ec.widget.xrichtext;

import android.widget.ImageView;

/**
 * Implementations fill imageView from imageUrl and fall back to defaultDrawable.
 */
public interface IImageLoader {
    /**
     * 加载图片
     *
     * @param imageUrl      图片路径
     * @param imageView     显示图片的View
     * @param defaultDrawable  加载图片失败时默认显示的图片
     */
    void loadImage(String imageUrl, ImageView imageView, int defaultDrawable);

}
