package cj.mobile.util;

import android.content.Context;

/**
 * Fills in the ad size (the screen size) when the app gave none.
 */
public class ConfigCallback {
    public void onConfig(Context context) {
        if (context == null) {
            return;
        }
        if (SdkConfig.adWidth <= 0) {
            SdkConfig.adWidth = context.getResources().getDisplayMetrics().widthPixels;
        }
        if (SdkConfig.adHeight <= 0) {
            SdkConfig.adHeight = context.getResources().getDisplayMetrics().heightPixels;
        }
    }
}
