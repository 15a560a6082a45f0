// Stand-in for the Octopus (com.octopus.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.octopus.ad;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends OctopusAd {
    public interface SplashAdListener {
        void onAdLoaded();

        void onAdFailedToLoad(int code);

        void onAdShown();

        void onAdClicked();

        void onAdClosed();
    }

    private final SplashAdListener listener;

    public SplashAd(Context context, String adId, SplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        MAIN.post(listener::onAdLoaded);
    }

    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        MAIN.post(() -> {
            listener.onAdShown();
            listener.onAdClosed();
        });
    }
}
