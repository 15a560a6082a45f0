// Stand-in for the AnyThink/TopOn (com.anythink) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.anythink.splashad.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class ATSplashAd {
    private final Handler main = new Handler(Looper.getMainLooper());
    private final ATSplashAdListener listener;

    public ATSplashAd(Context context, String placementId, ATSplashAdListener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(() -> listener.onAdLoaded(false));
    }

    public void show(Activity activity, ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        main.post(() -> {
            listener.onAdShow();
            listener.onAdDismiss();
        });
    }
}
