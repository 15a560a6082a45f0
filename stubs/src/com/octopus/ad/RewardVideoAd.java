// Stand-in for the Octopus (com.octopus.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.octopus.ad;

import android.app.Activity;
import android.content.Context;

public class RewardVideoAd extends OctopusAd {
    public interface RewardVideoAdListener {
        void onRewardVideoAdLoaded();

        void onRewardVideoAdFailedToLoad(int code);

        void onRewardVideoAdShown();

        void onRewardVideoAdClicked();

        void onRewardVideoAdComplete();

        void onRewarded();

        void onRewardVideoAdClosed();
    }

    private final RewardVideoAdListener listener;
    public boolean nativeBrowser;

    public RewardVideoAd(Context context, String adId, RewardVideoAdListener listener) {
        this.listener = listener;
    }

    public void openAdInNativeBrowser(boolean open) {
        nativeBrowser = open;
    }

    public void loadAd() {
        MAIN.post(listener::onRewardVideoAdLoaded);
    }

    public void show(Activity activity) {
        MAIN.post(() -> {
            listener.onRewardVideoAdShown();
            listener.onRewardVideoAdComplete();
            listener.onRewarded();
            listener.onRewardVideoAdClosed();
        });
    }
}
