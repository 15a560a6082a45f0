// Stand-in for the AnyThink/TopOn (com.anythink) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.anythink.splashad.api;

public interface ATSplashAdListener {
    void onAdLoaded(boolean timeout);

    void onNoAdError(String message);

    void onAdShow();

    void onAdClick();

    void onAdDismiss();
}
