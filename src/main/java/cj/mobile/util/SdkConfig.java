package cj.mobile.util;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import cj.mobile.CJMobileAd;
import cj.mobile.cache.CacheUtil;

import java.util.UUID;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Process-wide state of the ad SDK: the app key, which platforms the server's config enabled
 * (*Enabled, set by CJMobileAd.initAdPlatform) and which of them finished their own init
 * (*Init, set by the platform holders and init tasks), device facts and the shared threads.
 */
public class SdkConfig {
    public static Handler mainHandler = new Handler(Looper.getMainLooper());
    public static HandlerThread handlerThread = new HandlerThread("cj-ad");
    public static ExecutorService executor = Executors.newCachedThreadPool();

    public static String appId = "";
    public static boolean initialized;
    public static boolean debug;
    public static boolean privacyCompliant;
    public static String imei = "";
    public static String oaid = "";
    public static String deviceId = "";
    /** 1 while the device has a ready SIM card; init sets 0 when it has none. */
    public static int simState = 1;
    public static int screenWidth;
    public static int screenHeight;
    public static int adWidth;
    public static int adHeight;

    public static boolean adEnabled = true;
    public static boolean beiziEnabled, baiduEnabled, ttEnabled, pangleEnabled, csjEnabled, jdEnabled, jjEnabled,
            ksEnabled, qmEnabled, tkEnabled, ymEnabled, ytEnabled, zyEnabled, gdtEnabled, sigEnabled, flashEnabled;
    public static boolean asInit, bdInit, gmInit, csjInit, jdInit, jjInit, ksInit, qmInit, tkInit, ymInit, ytInit,
            zyInit, gdtInit, sigInit, flashInit;

    public static String pangleAppId = "";
    public static String baiduAppId = "";
    public static String ksAppId = "";
    public static String gdtAppId = "";
    public static String sigAppId = "";
    public static String sigToken = "";
    public static int jjValue;
    public static int ymValue;

    /**
     * Reads the app key and device id kept by an earlier run.
     */
    public static void loadConfig() {
        Context context = CJMobileAd.appContext;
        if (context == null) {
            return;
        }
        String key = CacheUtil.get(context, "appId");
        if (!key.equals("")) {
            appId = key;
        }
        deviceId = CacheUtil.get(context, "random");
    }

    /**
     * The imei or oaid handed in by the app, else an id made once and kept.
     */
    public static String getDeviceId(Context context) {
        if (imei != null && !imei.equals("")) {
            return imei;
        }
        if (oaid != null && !oaid.equals("")) {
            return oaid;
        }
        if (deviceId == null || deviceId.equals("")) {
            deviceId = CacheUtil.get(context, "random");
            if (deviceId.equals("")) {
                deviceId = UUID.randomUUID().toString().replace("-", "");
                CacheUtil.put(context, "random", deviceId);
            }
        }
        return deviceId;
    }

    /**
     * A new id for each ad request, tying its load, show and bidding reports together.
     */
    public static String getRequestId() {
        return UUID.randomUUID().toString().replace("-", "") + System.currentTimeMillis();
    }

    /**
     * Keeps the winning platform and price of the last load of an ad position.
     */
    public static void reportEcpm(Context context, String advertId, String platform, int ecpm) {
        if (context == null) {
            return;
        }
        CacheUtil.put(context, "ecpm" + advertId, platform + "-" + ecpm);
        CacheUtil.logDebug("ecpm", advertId + "-" + platform + "-" + ecpm);
    }

    public static void recordEcpm(Context context, String advertId, String platform, int ecpm) {
        reportEcpm(context, advertId, platform, ecpm);
    }
}
