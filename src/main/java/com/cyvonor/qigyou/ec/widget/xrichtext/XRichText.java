/*
 * Single shared holder for the image loader that RichTextEditor uses when inserting images. The
 * instance is created on the first getInstance call, using double-checked locking on the volatile
 * field. The loader must be set before images are inserted, or they are not loaded.
 */
package com.cyvonor.qigyou.ec.widget.xrichtext;

/**
 * 富文本编辑器的全局设置：图片加载器
 */
public class XRichText {
    private static volatile XRichText instance;
    private IImageLoader imageLoader;

    public static XRichText getInstance() {
        if (instance == null) {
            synchronized (XRichText.class) {
                if (instance == null) {
                    instance = new XRichText();
                }
            }
        }
        return instance;
    }

    public void setImageLoader(IImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public IImageLoader getImageLoader() {
        return imageLoader;
    }
}
