// Stand-in for the Sigmob (com.sigmob.windad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.sigmob.windad;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class WindAds {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final WindAds ADS = new WindAds();
    public String appId;
    public String appKey;
    public boolean personalized = true;

    public static WindAds sharedAds() {
        return ADS;
    }

    public static String getVersion() {
        return "stand-in";
    }

    public boolean startWithOptions(Context context, String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
        return true;
    }

    public void setPersonalizedAdvertisingOn(boolean on) {
        personalized = on;
    }
}
