/*
 * Receives the Baidu full-screen video callbacks for one slot and sends them two ways. Load
 * outcomes go to the holder's loadSuccess or loadFail, tagged with slotId. Show, click, close and
 * completion go to the CJFullListener, and show and click are also recorded on the holder through
 * event. The constructor writes the slot ids into the holder, so the holder carries the ids of the
 * slot this listener answers for.
 */
package cj.mobile.platform;

import android.app.Activity;

import cj.mobile.listener.CJFullListener;
import cj.mobile.util.LoadCallback;

import com.baidu.mobads.sdk.api.FullScreenVideoAd;

/**
 * 百度 full-screen video: load to the holder, show events to the full-screen loader's listener.
 */
public class BaiduLoadListener implements FullScreenVideoAd.FullScreenVideoAdListener {
    public final BaiduAdHolder holder;
    public final Activity activity;
    public final String adId;
    public final String slotId;
    public final String requestId;
    public final CJFullListener listener;
    public final LoadCallback callback;

    public BaiduLoadListener(BaiduAdHolder holder, Activity activity, String adId, String slotId, String requestId,
                             CJFullListener listener, LoadCallback callback) {
        this.holder = holder;
        this.activity = activity;
        this.adId = adId;
        this.slotId = slotId;
        this.requestId = requestId;
        this.listener = listener;
        this.callback = callback;
        holder.posId = slotId;
        holder.cjPosId = adId;
    }

    @Override
    public void onAdLoaded() {
        // The price stays 0 when no level can be read: a null holder.fullScreenVideoAd, or a level
        // such as "abc" that is not a decimal integer, throws, and the exception is caught. A
        // level of "15" gives 15.
        int ecpm = 0;
        try {
            ecpm = Integer.parseInt(holder.fullScreenVideoAd.getECPMLevel());
        } catch (Exception e) {
        }
        holder.loadSuccess(slotId, ecpm);
    }

    @Override
    public void onAdFailed(String message) {
        holder.loadFail(slotId, message);
    }

    @Override
    public void onAdShow() {
        // A show also counts as the video start, so one callback gives the listener onShow and
        // then onVideoStart.
        holder.event("show");
        listener.onShow();
        listener.onVideoStart();
    }

    @Override
    public void onAdClick() {
        holder.event("click");
        listener.onClick();
    }

    @Override
    public void onAdClose(float playScale) {
        // Close is passed on whatever playScale is; the played share is not forwarded.
        listener.onClose();
    }

    @Override
    public void onVideoDownloadSuccess() {
    }

    @Override
    public void playCompletion() {
        listener.onVideoEnd();
    }
}
