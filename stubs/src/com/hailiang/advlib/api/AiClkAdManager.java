// Stand-in for the Hailiang/QM (com.hailiang.advlib) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.hailiang.advlib.api;

import android.content.Context;

import com.hailiang.advlib.core.IMultiAdRequest;

public class AiClkAdManager {
    private static final AiClkAdManager INSTANCE = new AiClkAdManager();
    public boolean initialized;
    public boolean personalRecommend = true;

    public static AiClkAdManager getInstance() {
        return INSTANCE;
    }

    public static String getSdkVersion() {
        return "stand-in";
    }

    public void init(Context context) {
        initialized = true;
    }

    public void setPersonalRecommend(boolean on) {
        personalRecommend = on;
    }

    public IMultiAdRequest createAdRequest() {
        return new IMultiAdRequest();
    }
}
