package com.cyvonor.qigyou.ec.diooto.config;

/**
 * 大图浏览的内容类型
 */
public class DiootoConfig {
    /** 图片 */
    public static final int PHOTO = 1;
    /** 视频 */
    public static final int VIDEO = 2;
}
