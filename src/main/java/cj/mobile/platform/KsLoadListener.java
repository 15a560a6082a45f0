/*
 * Receives the ks full-screen video load for one slot and writes the slot ids into the holder. An
 * error, or a null or empty list, goes to holder.loadFail. Otherwise only the first ad is kept in
 * holder.fullScreenVideoAd, given an interaction listener, and reported through holder.loadSuccess
 * with its own eCPM. The interaction listener forwards click, dismiss, video end and video start
 * to the CJFullListener.
 */
package cj.mobile.platform;

import android.app.Activity;

import cj.mobile.listener.CJFullListener;
import cj.mobile.util.LoadCallback;

import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsLoadManager;

import java.util.List;

/**
 * 快手 full-screen video: keeps the first loaded ad in the holder and passes its show events on.
 */
public class KsLoadListener implements KsLoadManager.FullScreenVideoAdListener {
    public final KsAdHolder holder;
    public final String slotId;
    public final String requestId;
    public final LoadCallback callback;
    public final Activity activity;
    public final String adId;
    public final CJFullListener listener;

    public KsLoadListener(KsAdHolder holder, String slotId, String requestId, LoadCallback callback,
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
    public void onError(int code, String message) {
        // The failure text is "code-message"; for example, 100 with "timeout" gives "100-timeout".
        holder.loadFail(slotId, code + "-" + message);
    }

    @Override
    public void onFullScreenVideoAdLoad(List<KsFullScreenVideoAd> ads) {
        if (ads == null || ads.isEmpty()) {
            holder.loadFail(slotId, "ad=null");
            return;
        }
        // Any further ads in the list are ignored.
        holder.fullScreenVideoAd = ads.get(0);
        // The interaction listener is attached before loadSuccess, so it is already in place when
        // the loader learns the ad is ready.
        holder.fullScreenVideoAd.setFullScreenVideoAdInteractionListener(new KsFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
            @Override
            public void onAdClicked() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onPageDismiss() {
                listener.onClose();
            }

            @Override
            public void onVideoPlayEnd() {
                listener.onVideoEnd();
            }

            @Override
            public void onVideoPlayStart() {
                // Video start doubles as the show: it records the show event and calls onShow and
                // onVideoStart together.
                holder.event("show");
                listener.onShow();
                listener.onVideoStart();
            }
        });
        holder.loadSuccess(slotId, holder.fullScreenVideoAd.getECPM());
    }
}
