// Stand-in for the wxcjym (com.wxcjym) reward ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/reward/close.
package com.wxcjym.views;

import android.content.Context;

public class YmConfig {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
