// Stand-in for the Baidu mobads (com.baidu.mobads.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.baidu.mobads.sdk.api;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd extends BaiduAd {
    public interface SplashAdListener {
        void onADLoaded();

        void onAdFailed(String message);

        void onAdPresent();

        void onAdClick();

        void onAdDismissed();
    }

    private final SplashAdListener listener;

    public SplashAd(Context context, String adPlaceId, SplashAdListener listener) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void load() {
        MAIN.post(listener::onADLoaded);
    }

    public void show(ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        MAIN.post(() -> {
            listener.onAdPresent();
            listener.onAdDismissed();
        });
    }
}
