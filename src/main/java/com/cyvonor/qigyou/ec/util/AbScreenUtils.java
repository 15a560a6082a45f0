/*
 * Reads screen size from the context's display metrics in pixels or dp, converts dp to pixels, and
 * sets the brightness of one activity's window.
 */
package com.cyvonor.qigyou.ec.util;

import android.app.Activity;
import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

/**
 * 屏幕宽高与亮度
 */
public class AbScreenUtils {

    /**
     * 屏幕宽度；isDp 为 true 时以 dp 返回
     */
    public static int getScreenWidth(Context context, boolean isDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Pixels divided by density, plus 0.5 and truncated, rounds to the nearest dp: 1080 px at
        // density 3.0 gives 360.
        return isDp ? (int) (dm.widthPixels / dm.density + 0.5f) : dm.widthPixels;
    }

    /**
     * 屏幕高度；isDp 为 true 时以 dp 返回
     */
    public static int getScreenHeight(Context context, boolean isDp) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return isDp ? (int) (dm.heightPixels / dm.density + 0.5f) : dm.heightPixels;
    }

    /**
     * 设置当前窗口亮度（0~1，负数跟随系统）
     */
    public static void setBrightness(Activity activity, float brightness) {
        WindowManager.LayoutParams lp = activity.getWindow().getAttributes();
        // Window attributes only take effect once written back with setAttributes, and the value
        // applies to this window only, not the system setting.
        lp.screenBrightness = brightness;
        activity.getWindow().setAttributes(lp);
    }

    /**
     * dp 转 px
     */
    public static int dp2px(Context context, float dpValue) {
        final float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before truncating rounds to the nearest pixel: 20 dp at density 2.75 is 55.5,
        // giving 56.
        return (int) (dpValue * scale + 0.5f);
    }
}
