// Stand-in for the jajepay (com.jajepay) reward ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/reward/close.
package com.jajepay.views;

import android.content.Context;

public class JjSdk {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getJjSdkVer() {
        return "stand-in";
    }
}
