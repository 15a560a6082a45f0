// Stand-in for the alliance SSP (com.alliance.ssp.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.content.Context;

public class SAAllianceAdSdk {
    private static final SAAllianceAdSdk MANAGER = new SAAllianceAdSdk();
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public static SAAllianceAdSdk getSAAllianceAdManager() {
        return MANAGER;
    }

    public SAAllianceAd createSAAllianceAd(Activity activity) {
        return new SAAllianceAd(activity);
    }
}
