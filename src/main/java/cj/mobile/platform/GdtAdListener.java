/*
 * Receives the gdt reward video callbacks for one slot. The constructor writes the slot ids into
 * the holder. onADLoad reports success with the eCPM of holder.rewardVideoAD, or 0 if that field
 * is not set yet. Show, click, reward, completion and close go to the CJRewardListener, and show
 * and click are also recorded on the holder. onError uses holder.loadFinished to tell load
 * failures apart from later errors.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.qq.e.ads.rewardvideo.RewardVideoADListener;
import com.qq.e.comm.util.AdError;

import java.util.Map;

/**
 * 广点通 reward video: the load goes to the holder (and so to the loader's callback), the show
 * events to the reward loader's listener.
 */
public class GdtAdListener implements RewardVideoADListener {
    public final GdtAdHolder holder;
    public final String posId;
    public final String requestId;
    public final LoadCallback callback;
    public final Context context;
    public final String cjPosId;
    public final CJRewardListener listener;

    public GdtAdListener(GdtAdHolder holder, String posId, String requestId, LoadCallback callback, Context context,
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
    public void onADLoad() {
        holder.loadSuccess(posId, holder.rewardVideoAD == null ? 0 : holder.rewardVideoAD.getECPM());
    }

    @Override
    public void onVideoCached() {
    }

    @Override
    public void onADShow() {
        holder.event("show");
        listener.onShow();
        listener.onVideoStart();
    }

    @Override
    public void onADExpose() {
    }

    @Override
    public void onReward(Map<String, Object> map) {
        // The reward map from the SDK is not read; each onReward call goes to holder.reward.
        holder.reward(listener);
    }

    @Override
    public void onADClick() {
        holder.event("click");
        listener.onClick();
    }

    @Override
    public void onVideoComplete() {
        listener.onVideoEnd();
    }

    @Override
    public void onADClose() {
        listener.onClose();
    }

    @Override
    public void onError(AdError error) {
        // Once loading has finished, the error goes to the listener with its code prefixed by
        // "CJ-", so 5013 becomes "CJ-5013". Before that, it is a load failure reported to the
        // holder as "code-message".
        if (holder.loadFinished) {
            listener.onError("CJ-" + error.getErrorCode(), error.getErrorMsg());
        } else {
            holder.loadFail(posId, error.getErrorCode() + "-" + error.getErrorMsg());
        }
    }
}
