/*
 * Receives the gdt interstitial callbacks for one slot. Success reports the eCPM of
 * holder.interstitialAd, or 0 when that field is null, and no-ad reports "code-message" to
 * holder.loadFail. Exposure, click and close go to the CJFullListener, with exposure and click
 * recorded on the holder. Video start and end do not come from here; GdtMediaListener sends them.
 */
package cj.mobile.platform;

import android.app.Activity;

import cj.mobile.listener.CJFullListener;
import cj.mobile.util.LoadCallback;

import com.qq.e.ads.interstitial2.UnifiedInterstitialADListener;
import com.qq.e.comm.util.AdError;

/**
 * 广点通 full-screen ad: load to the holder, show events to the full-screen loader's listener.
 */
public class GdtLoadListener implements UnifiedInterstitialADListener {
    public final GdtAdHolder holder;
    public final String slotId;
    public final String requestId;
    public final LoadCallback callback;
    public final Activity activity;
    public final String adId;
    public final CJFullListener listener;

    public GdtLoadListener(GdtAdHolder holder, String slotId, String requestId, LoadCallback callback,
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
    public void onADReceive() {
        holder.loadSuccess(slotId, holder.interstitialAd == null ? 0 : holder.interstitialAd.getECPM());
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onNoAD(AdError error) {
        holder.loadFail(slotId, error.getErrorCode() + "-" + error.getErrorMsg());
    }

    @Override
    public void onADOpened() {
    }

    @Override
    public void onADExposure() {
        // Exposure, not onADOpened, is what counts as the show, so the show event is recorded when
        // the ad is exposed.
        holder.event("show");
        listener.onShow();
    }

    @Override
    public void onADClicked() {
        holder.event("click");
        listener.onClick();
    }

    @Override
    public void onADClosed() {
        listener.onClose();
    }
}
