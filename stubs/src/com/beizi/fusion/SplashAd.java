// Stand-in for the BeiZi (com.beizi.fusion) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close.
package com.beizi.fusion;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class SplashAd {
    public interface AdListener {
        void onAdLoaded();

        void onAdFailedToLoad(int code);

        void onAdShown();

        void onAdClicked();

        void onAdClosed();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final AdListener listener;
    public int ecpm;

    public SplashAd(Context context, String adUnitId, AdListener listener, long timeout) {
        this.listener = listener;
    }

    public int getECPM() {
        return ecpm;
    }

    public void loadAd(int width, int height) {
        main.post(listener::onAdLoaded);
    }

    public void show(ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        main.post(() -> {
            listener.onAdShown();
            listener.onAdClosed();
        });
    }
}
