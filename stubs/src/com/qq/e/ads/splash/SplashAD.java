// Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.qq.e.ads.splash;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.qq.e.comm.BiddingAd;

public class SplashAD extends BiddingAd {
    public final Context context;
    public final String posId;
    public final SplashADListener listener;
    public boolean destroyed;

    public SplashAD(Context context, String posId, SplashADListener listener, int timeout) {
        this.context = context;
        this.posId = posId;
        this.listener = listener;
    }

    public void fetchAdOnly() {
        MAIN.post(() -> listener.onADLoaded(System.currentTimeMillis() + 1800000L));
    }

    /** Puts a plain view in the container, reports present and exposure, then dismissal. */
    public void showAd(ViewGroup container) {
        container.removeAllViews();
        container.addView(new View(container.getContext()));
        MAIN.post(() -> {
            listener.onADPresent();
            listener.onADExposure();
            listener.onADDismissed();
        });
    }

    public void destroy() {
        destroyed = true;
    }
}
