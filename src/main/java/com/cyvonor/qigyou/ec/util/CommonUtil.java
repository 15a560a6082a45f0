/*
 * Gives the screen width in pixels and converts dp to pixels rounded to the nearest, e.g. 10 dp at
 * density 1.5 gives 15.
 */
package com.cyvonor.qigyou.ec.util;

import android.content.Context;

/**
 * 屏幕尺寸
 */
public class CommonUtil {

    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }
}
