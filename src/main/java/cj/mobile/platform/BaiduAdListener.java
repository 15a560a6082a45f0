/*
 * Listens to one 百度 reward video. Load results go to the holder's loadSuccess or loadFail for the
 * slot given as posId. Playback events go to the reward loader's listener, and show, click and a
 * verified reward are also reported through the holder.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.baidu.mobads.sdk.api.RewardVideoAd;

/**
 * 百度 reward video: load to the holder, show events to the reward loader's listener.
 */
public class BaiduAdListener implements RewardVideoAd.RewardVideoAdListener {
    public final BaiduAdHolder holder;
    public final Context context;
    public final String cjPosId;
    public final String posId;
    public final String requestId;
    public final CJRewardListener listener;
    public final LoadCallback callback;

    public BaiduAdListener(BaiduAdHolder holder, Context context, String cjPosId, String posId, String requestId,
                           CJRewardListener listener, LoadCallback callback) {
        this.holder = holder;
        this.context = context;
        this.cjPosId = cjPosId;
        this.posId = posId;
        this.requestId = requestId;
        this.listener = listener;
        this.callback = callback;
        // The holder's cjPosId is overwritten here, so its events report the id given to this
        // listener.
        holder.cjPosId = cjPosId;
    }

    @Override
    public void onAdLoaded() {
        int ecpm = 0;
        try {
            // A non-numeric ECPM level, or no rewardVideoAd yet, leaves 0. sharedPrice then uses
            // the configured price, or ecpm when price is 0.
            ecpm = Integer.parseInt(holder.rewardVideoAd.getECPMLevel());
        } catch (Exception e) {
        }
        holder.loadSuccess(posId, ecpm);
    }

    @Override
    public void onAdFailed(String message) {
        holder.loadFail(posId, message);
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
    public void onAdClose(float playScale) {
        listener.onClose();
    }

    @Override
    public void onPlayCompletion() {
        listener.onVideoEnd();
    }

    @Override
    public void onRewardVerify(boolean verify) {
        // Only a verified reward reaches the listener, through holder.reward, which reports a
        // "reward" event and calls onReward with the request id.
        if (verify) {
            holder.reward(listener);
        }
    }
}
