// Stand-in for the wxcjym (com.wxcjym) reward ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/reward/close.
package com.wxcjym.views;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class YmRewardAd {
    public interface Listener {
        void onLoad();

        void onError(String message);

        void onShow();

        void onClick();

        void onReward();

        void onClose();
    }

    private final Handler main = new Handler(Looper.getMainLooper());
    private final Listener listener;
    public boolean destroyed;

    public YmRewardAd(Context context, String posId, Listener listener) {
        this.listener = listener;
    }

    public void loadAd() {
        main.post(listener::onLoad);
    }

    public void showRewardAd(Activity activity) {
        main.post(() -> {
            listener.onShow();
            listener.onReward();
            listener.onClose();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
