/*
 * Does for a Sigmob full-screen (new interstitial) ad what the reward listener does. The
 * constructor writes slotId and adId into the holder, and the load result goes to the holder with
 * the ad's price. Show and click are recorded through holder.event before the full-screen listener
 * hears them, while closing and play end reach only the listener.
 */
package cj.mobile.platform;

import android.app.Activity;

import cj.mobile.listener.CJFullListener;
import cj.mobile.util.LoadCallback;

import com.sigmob.windad.newInterstitial.WindNewInterstitialAdListener;

/**
 * Sigmob full-screen (new interstitial): load to the holder, show events to the listener.
 */
public class SigmobLoadListener implements WindNewInterstitialAdListener {
    public final SigAdHolder holder;
    public final String slotId;
    public final String requestId;
    public final LoadCallback callback;
    public final Activity activity;
    public final String adId;
    public final CJFullListener listener;

    public SigmobLoadListener(SigAdHolder holder, String slotId, String requestId, LoadCallback callback,
                              Activity activity, String adId, CJFullListener listener) {
        this.holder = holder;
        this.slotId = slotId;
        this.requestId = requestId;
        this.callback = callback;
        this.activity = activity;
        this.adId = adId;
        this.listener = listener;
        holder.posId = slotId;
        holder.cjPosId = adId;
    }

    @Override
    public void onInterstitialAdLoadSuccess(String placementId) {
        // The ecpm text is read from holder.interstitialAd, so that field must be set before the
        // load ends; a missing ad or non-numeric text leaves the price at 0.
        int ecpm = 0;
        try {
            ecpm = Integer.parseInt(holder.interstitialAd.getEcpm());
        } catch (Exception e) {
        }
        holder.loadSuccess(slotId, ecpm);
    }

    @Override
    public void onInterstitialAdLoadError(int code, String message, String placementId) {
        holder.loadFail(slotId, code + "-" + message);
    }

    @Override
    public void onInterstitialAdShow(String placementId) {
        holder.event("show");
        // One show callback starts both onShow and onVideoStart.
        listener.onShow();
        listener.onVideoStart();
    }

    @Override
    public void onInterstitialAdPlayEnd(String placementId) {
        listener.onVideoEnd();
    }

    @Override
    public void onInterstitialAdClicked(String placementId) {
        holder.event("click");
        listener.onClick();
    }

    @Override
    public void onInterstitialAdClosed(String placementId) {
        listener.onClose();
    }
}
