// Stand-in for the Kuaishou (com.kwad.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.kwad.sdk.api;

/** Price and bidding outcome shared by the stand-in ads. */
public class KsAd {
    public int ecpm;
    public int winPrice = -1;
    public int lossPrice = -1;

    public int getECPM() {
        return ecpm;
    }

    public void setBidEcpm(int price) {
        ecpm = price;
        winPrice = price;
    }

    public void reportAdExposureFailed(int reason, int winPrice) {
        lossPrice = winPrice;
    }
}
