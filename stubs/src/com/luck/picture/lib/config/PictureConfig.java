// Stand-in for PictureSelector's PictureConfig: selection modes, the request code and the keys of a
// selection result.
package com.luck.picture.lib.config;

public final class PictureConfig {
    public static final int SINGLE = 1;
    public static final int MULTIPLE = 2;
    public static final int CHOOSE_REQUEST = 188;
    public static final String EXTRA_RESULT_SELECTION = "extra_result_media";
    public static final String EXTRA_RESULT_MEDIA = "extra_result_media";
    /** pictureType of a video. */
    public static final String VIDEO = "video/mp4";
    /** pictureType of an image. */
    public static final String IMAGE = "image/jpeg";
}
