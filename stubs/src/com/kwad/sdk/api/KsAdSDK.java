// Stand-in for the Kuaishou (com.kwad.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.kwad.sdk.api;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class KsAdSDK {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final KsLoadManager LOAD_MANAGER = new KsLoadManager();
    public static String appId;
    public static boolean personalRecommend = true;

    public static boolean init(Context context, String id) {
        appId = id;
        return true;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }

    public static void setPersonalRecommend(boolean on) {
        personalRecommend = on;
    }

    public static KsLoadManager getLoadManager() {
        return LOAD_MANAGER;
    }
}
