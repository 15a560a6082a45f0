// Stand-in for the alliance SSP (com.alliance.ssp.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.alliance.ssp.ad.api.reward;

public class SARewardVideoAd {
    public interface Listener {
        void onRewardVideoAdLoad(SARewardVideoAd ad);

        void onError(int code, String message);

        void onAdShow();

        void onAdClick();

        void onVideoComplete();

        void onReward();

        void onAdClose();
    }

    public final Listener listener;
    public boolean destroyed;

    public SARewardVideoAd(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
