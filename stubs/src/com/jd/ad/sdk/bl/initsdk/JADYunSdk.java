// Stand-in for the JD (com.jd.ad.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close.
package com.jd.ad.sdk.bl.initsdk;

import android.content.Context;

public class JADYunSdk {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getSDKVersion() {
        return "stand-in";
    }
}
