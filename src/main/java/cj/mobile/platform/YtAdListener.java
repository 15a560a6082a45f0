/*
 * Ties an alliance ssp reward video load to its holder and the app's reward listener. The
 * constructor writes the ids into the holder. A loaded ad is stored in the holder and reported
 * with a price of 0, and show and click are recorded through holder.event before the listener
 * hears them.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.alliance.ssp.ad.api.reward.SARewardVideoAd;

/**
 * 优通 reward video: load to the holder, show events to the reward loader's listener.
 */
public class YtAdListener implements SARewardVideoAd.Listener {
    public final YtAdHolder holder;
    public final String posId;
    public final String requestId;
    public final LoadCallback callback;
    public final Context context;
    public final String cjPosId;
    public final CJRewardListener listener;

    public YtAdListener(YtAdHolder holder, String posId, String requestId, LoadCallback callback, Context context,
                        String cjPosId, CJRewardListener listener) {
        this.holder = holder;
        this.posId = posId;
        this.requestId = requestId;
        this.callback = callback;
        this.context = context;
        this.cjPosId = cjPosId;
        this.listener = listener;
        holder.posId = posId;
        holder.cjPosId = cjPosId;
    }

    @Override
    public void onRewardVideoAdLoad(SARewardVideoAd ad) {
        // The ad is kept before loadSuccess, so whatever the holder does on success finds it in
        // place.
        holder.rewardVideoAd = ad;
        holder.loadSuccess(posId, 0);
    }

    @Override
    public void onError(int code, String message) {
        // Errors become "code-message"; for example, 404 and "no fill" give "404-no fill".
        holder.loadFail(posId, code + "-" + message);
    }

    @Override
    public void onAdShow() {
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
    public void onVideoComplete() {
        listener.onVideoEnd();
    }

    @Override
    public void onReward() {
        // The reward goes through the holder, not straight to the listener.
        holder.reward(listener);
    }

    @Override
    public void onAdClose() {
        listener.onClose();
    }
}
