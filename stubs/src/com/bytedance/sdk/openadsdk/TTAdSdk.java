// Stand-in for the Pangle/CSJ (com.bytedance.sdk.openadsdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.bytedance.sdk.openadsdk;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class TTAdSdk {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final TTAdManager MANAGER = new TTAdManager();
    public static String appId;

    public interface InitCallback {
        void success();

        void fail(int code, String message);
    }

    /** Records the app id and reports success. */
    public static void init(Context context, String id, InitCallback callback) {
        appId = id;
        callback.success();
    }

    public static TTAdManager getAdManager() {
        return MANAGER;
    }
}
