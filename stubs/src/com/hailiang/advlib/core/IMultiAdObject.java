// Stand-in for the Hailiang/QM (com.hailiang.advlib) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.hailiang.advlib.core;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

public class IMultiAdObject {
    public interface SplashEventListener {
        void onObShow();

        void onObClicked();

        void onObSkip();

        void onObTimeOver();
    }

    public interface ADRewardVideoListener {
        void onAdShow();

        void onAdClick();

        void onAdClose();

        void onVideoCompleted();

        void onReward();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    public int ecpm;
    public int winPrice = -1;
    public int lossPrice = -1;
    public boolean destroyed;

    public int getECPM() {
        return ecpm;
    }

    public void winNotice(int secondPrice) {
        winPrice = secondPrice;
    }

    public void lossNotice(int winPrice, String reason, String winner) {
        lossPrice = winPrice;
    }

    public void destroy() {
        destroyed = true;
    }

    /**
     * The real SDK renders the ad itself, but here an empty view stands in for the splash, and
     * only show and then time-over are reported, never a click or a skip.
     */
    public void showSplashView(ViewGroup container, SplashEventListener listener) {
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        main.post(() -> {
            listener.onObShow();
            listener.onObTimeOver();
        });
    }

    public void showRewardVideo(Activity activity, ADRewardVideoListener listener) {
        main.post(() -> {
            listener.onAdShow();
            listener.onVideoCompleted();
            listener.onReward();
            listener.onAdClose();
        });
    }
}
