// Stand-in for the Octopus (com.octopus.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.octopus.ad;

import android.content.Context;

public class Octopus {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }
}
