/*
 * Throttles clicks across the whole app through one static timestamp.
 */
package com.cyvonor.qigyou.ec.util;

/**
 * 防止重复点击
 */
public class ClickUtil {
    // 两次点击间隔不少于 1000ms
    private static final int MIN_DELAY_TIME = 1000;
    private static long lastClickTime;

    public static boolean isNotFastClick() {
        boolean flag = false;
        long currentClickTime = System.currentTimeMillis();
        if ((currentClickTime - lastClickTime) >= MIN_DELAY_TIME) {
            flag = true;
        }
        // Updated even on rejected clicks, so taps at 0, 900 and 1800 ms let only the first
        // through, since each gap is 900 ms.
        lastClickTime = currentClickTime;
        return flag;
    }
}
