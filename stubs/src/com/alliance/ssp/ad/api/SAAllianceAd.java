// Stand-in for the alliance SSP (com.alliance.ssp.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.alliance.ssp.ad.api;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.splash.SASplashAd;

/** Loads one splash or reward ad and shows the one it loaded last. */
public class SAAllianceAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    public final Activity activity;
    public SASplashAd splashAd;
    public SARewardVideoAd rewardAd;

    public SAAllianceAd(Activity activity) {
        this.activity = activity;
    }

    public void loadSASplashAd(SAAllianceAdParams params, SASplashAd.Listener listener) {
        splashAd = new SASplashAd(listener);
        main.post(() -> listener.onSplashAdLoad(splashAd));
    }

    public void loadSARewardAd(SAAllianceAdParams params, SARewardVideoAd.Listener listener) {
        rewardAd = new SARewardVideoAd(listener);
        main.post(() -> listener.onRewardVideoAdLoad(rewardAd));
    }

    public void showSplash(ViewGroup container) {
        if (splashAd == null || splashAd.destroyed) {
            return;
        }
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        SASplashAd.Listener listener = splashAd.listener;
        main.post(() -> {
            listener.onAdShow();
            listener.onAdClose();
        });
    }

    public void showRewardAd(Activity activity) {
        if (rewardAd == null || rewardAd.destroyed) {
            return;
        }
        SARewardVideoAd.Listener listener = rewardAd.listener;
        main.post(() -> {
            listener.onAdShow();
            listener.onVideoComplete();
            listener.onReward();
            listener.onAdClose();
        });
    }
}
