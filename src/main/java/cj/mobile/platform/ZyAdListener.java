/*
 * Ties a reward video load, held by an OctopusAdapter, to the app's reward listener. The
 * constructor writes the ids into the adapter and takes cjPosId before posId, unlike the other
 * reward listeners. Load results go to the adapter, and show and click are recorded through
 * holder.event before the listener hears them.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.octopus.ad.RewardVideoAd;

/**
 * 章鱼 reward video: load to the holder, show events to the reward loader's listener.
 */
public class ZyAdListener implements RewardVideoAd.RewardVideoAdListener {
    public final OctopusAdapter holder;
    public final String cjPosId;
    public final String requestId;
    public final Context context;
    public final CJRewardListener listener;
    public final String posId;
    public final LoadCallback callback;

    public ZyAdListener(OctopusAdapter holder, String cjPosId, String requestId, Context context,
                        CJRewardListener listener, String posId, LoadCallback callback) {
        this.holder = holder;
        this.cjPosId = cjPosId;
        this.requestId = requestId;
        this.context = context;
        this.listener = listener;
        this.posId = posId;
        this.callback = callback;
        holder.posId = posId;
        holder.cjPosId = cjPosId;
    }

    @Override
    public void onRewardVideoAdLoaded() {
        // The price comes from the adapter's rewardVideoAd, or is 0 while that field is still
        // null.
        holder.loadSuccess(posId, holder.rewardVideoAd == null ? 0 : holder.rewardVideoAd.getPrice());
    }

    @Override
    public void onRewardVideoAdFailedToLoad(int code) {
        // Only a numeric code arrives, so the message is just its text; for example, 40020 gives
        // "40020".
        holder.loadFail(posId, String.valueOf(code));
    }

    @Override
    public void onRewardVideoAdShown() {
        holder.event("show");
        listener.onShow();
        listener.onVideoStart();
    }

    @Override
    public void onRewardVideoAdClicked() {
        holder.event("click");
        listener.onClick();
    }

    @Override
    public void onRewardVideoAdComplete() {
        listener.onVideoEnd();
    }

    @Override
    public void onRewarded() {
        // The reward goes through the adapter rather than straight to the listener.
        holder.reward(listener);
    }

    @Override
    public void onRewardVideoAdClosed() {
        listener.onClose();
    }
}
