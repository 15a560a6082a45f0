// Stand-in for the Sigmob (com.sigmob.windad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.sigmob.windad.Splash;

import android.view.View;
import android.view.ViewGroup;

import com.sigmob.windad.WindAdBase;
import com.sigmob.windad.WindAds;

public class WindSplashAD extends WindAdBase {
    private final WindSplashADListener listener;

    public WindSplashAD(WindSplashAdRequest request, WindSplashADListener listener) {
        super(request.placementId);
        this.listener = listener;
    }

    public void loadAd() {
        WindAds.MAIN.post(() -> listener.onSplashAdLoadSuccess(placementId));
    }

    public void show(ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        WindAds.MAIN.post(() -> {
            listener.onSplashAdShow(placementId);
            listener.onSplashAdClose(placementId);
        });
    }
}
