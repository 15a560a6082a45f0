/*
 * Converts between pixels and density-independent pixels, detects emulators and stores a device id
 * given by the app.
 */
package cj.mobile.util;

import android.content.Context;
import android.os.Build;

import cj.mobile.CJMobileAd;
import cj.mobile.cache.CacheUtil;

public class DensityUtil {

    public static int px2dp(Context context, float px) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds to nearest: 100 px at density 2.75 is 36.36, plus 0.5
        // is 36.86, giving 36.
        return (int) (px / scale + 0.5f);
    }

    public static int dp2px(Context context, float dp) {
        float scale = context.getResources().getDisplayMetrics().density;
        // 16 dp at density 2.75 is 44, plus 0.5 gives 44.5, which the cast turns into 44.
        return (int) (dp * scale + 0.5f);
    }

    /**
     * True on the usual emulator builds (generic fingerprints, goldfish/ranchu hardware, sdk
     * models).
     */
    public static boolean isEmulator() {
        // String.valueOf turns a null build field into "null", so these three checks don't throw;
        // BRAND and DEVICE are used as they are.
        String fingerprint = String.valueOf(Build.FINGERPRINT);
        String model = String.valueOf(Build.MODEL);
        String hardware = String.valueOf(Build.HARDWARE);
        return fingerprint.startsWith("generic") || fingerprint.contains("vbox") || fingerprint.contains("emulator")
                || model.contains("google_sdk") || model.contains("Emulator") || model.contains("Android SDK built for")
                || hardware.equals("goldfish") || hardware.equals("ranchu")
                || (Build.BRAND.startsWith("generic") && Build.DEVICE.startsWith("generic"));
    }

    /**
     * The id handed in by the app replaces the generated one.
     */
    public static void saveDeviceId(String id) {
        SdkConfig.deviceId = id;
        if (CJMobileAd.appContext != null) {
            // Kept under "random", the key that getDeviceId and loadConfig read, though a set imei
            // or oaid still takes precedence in getDeviceId.
            CacheUtil.put(CJMobileAd.appContext, "random", id);
        }
    }
}
