// Stand-in for the Sigmob (com.sigmob.windad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.sigmob.windad.rewardVideo;

import com.sigmob.windad.WindAdBase;
import com.sigmob.windad.WindAds;

import java.util.HashMap;

public class WindRewardVideoAd extends WindAdBase {
    private WindRewardVideoAdListener listener;

    public WindRewardVideoAd(WindRewardAdRequest request) {
        super(request.placementId);
    }

    public void setWindRewardVideoAdListener(WindRewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.MAIN.post(() -> listener.onRewardAdLoadSuccess(placementId));
    }

    public void show(HashMap<String, String> options) {
        WindAds.MAIN.post(() -> {
            listener.onRewardAdPlayStart(placementId);
            listener.onRewardAdPlayEnd(placementId);
            listener.onRewardAdRewarded(true, placementId);
            listener.onRewardAdClosed(placementId);
        });
    }
}
