/*
 * Ties a Sigmob reward video load to its holder and the app's reward listener. The constructor
 * writes the slot ids into the holder, so the holder reports under the ids of the last listener
 * made for it. Load outcomes go to holder.loadSuccess or loadFail, and play callbacks are recorded
 * through holder.event before reaching the listener.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.sigmob.windad.rewardVideo.WindRewardVideoAdListener;

/**
 * Sigmob reward video: load to the holder, show events to the reward loader's listener.
 */
public class SigAdListener implements WindRewardVideoAdListener {
    public final SigAdHolder holder;
    public final String posId;
    public final String requestId;
    public final LoadCallback callback;
    public final CJRewardListener listener;
    public final Context context;
    public final String cjPosId;

    public SigAdListener(SigAdHolder holder, String posId, String requestId, LoadCallback callback,
                         CJRewardListener listener, Context context, String cjPosId) {
        this.holder = holder;
        this.posId = posId;
        this.requestId = requestId;
        this.callback = callback;
        this.listener = listener;
        this.context = context;
        this.cjPosId = cjPosId;
        holder.posId = posId;
        holder.cjPosId = cjPosId;
    }

    @Override
    public void onRewardAdLoadSuccess(String placementId) {
        // The price stays 0 when the ad is missing or its ecpm text isn't a whole number: "150"
        // gives 150, while "12.5" or null fall into the empty catch.
        int ecpm = 0;
        try {
            ecpm = Integer.parseInt(holder.windRewardVideoAd.getEcpm());
        } catch (Exception e) {
        }
        holder.loadSuccess(posId, ecpm);
    }

    @Override
    public void onRewardAdLoadError(int code, String message, String placementId) {
        // Code and message are joined, so 500 and "timeout" give "500-timeout".
        holder.loadFail(posId, code + "-" + message);
    }

    @Override
    public void onRewardAdPlayStart(String placementId) {
        holder.event("show");
        listener.onShow();
        listener.onVideoStart();
    }

    @Override
    public void onRewardAdPlayEnd(String placementId) {
        listener.onVideoEnd();
    }

    @Override
    public void onRewardAdClicked(String placementId) {
        holder.event("click");
        listener.onClick();
    }

    @Override
    public void onRewardAdClosed(String placementId) {
        listener.onClose();
    }

    @Override
    public void onRewardAdRewarded(boolean rewarded, String placementId) {
        // Only a granted reward is passed on.
        if (rewarded) {
            holder.reward(listener);
        }
    }
}
