/*
 * Ties a TopOn reward video load to its holder and the app's reward listener. The constructor
 * writes the ids into the holder. Loads report to the holder with a price of 0 and failures with
 * TopOn's message as given, and play callbacks are recorded through holder.event before the
 * listener hears them.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.anythink.core.api.ATAdInfo;
import com.anythink.rewardvideo.api.ATRewardVideoListener;

/**
 * TopOn reward video: load to the holder, show events to the reward loader's listener.
 */
public class TkAdListener implements ATRewardVideoListener {
    public final TkAdHolder holder;
    public final String posId;
    public final String requestId;
    public final LoadCallback callback;
    public final Context context;
    public final String cjPosId;
    public final CJRewardListener listener;

    public TkAdListener(TkAdHolder holder, String posId, String requestId, LoadCallback callback, Context context,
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
    public void onRewardedVideoAdLoaded() {
        // The loaded callback carries no price, so the holder is given 0.
        holder.loadSuccess(posId, 0);
    }

    @Override
    public void onRewardedVideoAdFailed(String message) {
        holder.loadFail(posId, message);
    }

    @Override
    public void onRewardedVideoAdPlayStart(ATAdInfo info) {
        // The ad info is stored before the show is recorded, so the holder has it while the show
        // event and listener run.
        holder.adInfo = info;
        holder.event("show");
        listener.onShow();
        listener.onVideoStart();
    }

    @Override
    public void onRewardedVideoAdPlayEnd(ATAdInfo info) {
        listener.onVideoEnd();
    }

    @Override
    public void onRewardedVideoAdPlayClicked(ATAdInfo info) {
        holder.event("click");
        listener.onClick();
    }

    @Override
    public void onReward(ATAdInfo info) {
        // Unlike show and click, the reward goes through the holder rather than straight to the
        // listener.
        holder.reward(listener);
    }

    @Override
    public void onRewardedVideoAdClosed(ATAdInfo info) {
        listener.onClose();
    }
}
