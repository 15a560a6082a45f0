// Stand-in for the Sigmob (com.sigmob.windad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.sigmob.windad.newInterstitial;

import com.sigmob.windad.WindAdBase;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindNewInterstitialAd extends WindAdBase {
    private WindNewInterstitialAdListener listener;

    public WindNewInterstitialAd(WindNewInterstitialAdRequest request) {
        super(request.placementId);
    }

    public void setWindNewInterstitialAdListener(WindNewInterstitialAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.MAIN.post(() -> listener.onInterstitialAdLoadSuccess(placementId));
    }

    public void show(HashMap<String, String> options) {
        WindAds.MAIN.post(() -> {
            listener.onInterstitialAdShow(placementId);
            listener.onInterstitialAdPlayEnd(placementId);
            listener.onInterstitialAdClosed(placementId);
        });
    }
}
