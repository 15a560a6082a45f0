/*
 * Turns reward video callbacks into holder records and reward listener calls. Show and click are
 * recorded through holder.event before the listener hears them, while close and video end reach
 * only the listener. The listener is read from the holder on each callback, so one set later is
 * still reached, and a null one is skipped.
 */
package cj.mobile.platform;

import android.app.Activity;

import com.hailiang.advlib.core.IMultiAdObject;

/**
 * 趣盟 reward video show events, to the holder's reward listener.
 */
public class QmShowListener implements IMultiAdObject.ADRewardVideoListener {
    public final QmAdHolder holder;
    public final Activity activity;

    public QmShowListener(QmAdHolder holder, Activity activity) {
        this.holder = holder;
        this.activity = activity;
    }

    @Override
    public void onAdShow() {
        holder.event("show");
        if (holder.rewardListener != null) {
            holder.rewardListener.onShow();
            holder.rewardListener.onVideoStart();
        }
    }

    @Override
    public void onAdClick() {
        holder.event("click");
        if (holder.rewardListener != null) {
            holder.rewardListener.onClick();
        }
    }

    @Override
    public void onAdClose() {
        if (holder.rewardListener != null) {
            holder.rewardListener.onClose();
        }
    }

    @Override
    public void onVideoCompleted() {
        if (holder.rewardListener != null) {
            holder.rewardListener.onVideoEnd();
        }
    }

    @Override
    public void onReward() {
        holder.reward(holder.rewardListener);
    }
}
