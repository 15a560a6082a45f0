// Stand-in for the alliance SSP (com.alliance.ssp.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.alliance.ssp.ad.api.splash;

public class SASplashAd {
    public interface Listener {
        void onSplashAdLoad(SASplashAd ad);

        void onError(int code, String message);

        void onAdShow();

        void onAdClick();

        void onAdClose();
    }

    public final Listener listener;
    public boolean destroyed;

    public SASplashAd(Listener listener) {
        this.listener = listener;
    }

    public void destroy() {
        destroyed = true;
    }
}
