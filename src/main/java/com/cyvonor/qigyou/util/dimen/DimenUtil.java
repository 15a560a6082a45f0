/*
 * Reads the display metrics from the application context's resources and returns the width or
 * height in pixels. Each call reads them again and nothing is cached.
 */
package com.cyvonor.qigyou.util.dimen;

import android.content.res.Resources;
import android.util.DisplayMetrics;

import com.cyvonor.qigyou.app.Atmos;

/**
 * Screen size in pixels.
 */
public final class DimenUtil {

    public static int getScreenWidth() {
        final Resources resources = Atmos.getApplicationContext().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.widthPixels;
    }

    public static int getScreenHeight() {
        final Resources resources = Atmos.getApplicationContext().getResources();
        final DisplayMetrics dm = resources.getDisplayMetrics();
        return dm.heightPixels;
    }
}
