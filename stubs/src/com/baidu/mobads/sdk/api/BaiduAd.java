// Stand-in for the Baidu mobads (com.baidu.mobads.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.baidu.mobads.sdk.api;

import android.os.Handler;
import android.os.Looper;

/** Price and bidding outcome shared by the stand-in ads. */
public class BaiduAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public final String adPlaceId;
    public String ecpm = "0";
    public String winPrice;
    public String lossPrice;
    public boolean destroyed;

    public BaiduAd(String adPlaceId) {
        this.adPlaceId = adPlaceId;
    }

    public String getECPMLevel() {
        return ecpm;
    }

    public void biddingSuccess(String secondPrice) {
        winPrice = secondPrice;
    }

    public void biddingFail(String winPrice) {
        lossPrice = winPrice;
    }

    public void destroy() {
        destroyed = true;
    }
}
