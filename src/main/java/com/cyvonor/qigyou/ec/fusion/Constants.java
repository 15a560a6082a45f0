package com.cyvonor.qigyou.ec.fusion;

/**
 * 常量
 */
public class Constants {

    /** 是否切换过城市 */
    public static boolean isChangeCity = false;
}
