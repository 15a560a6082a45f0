/*
 * Handles the pangle reward video load for one slot. A failure goes to holder.loadFail as
 * "code-message". A loaded ad is stored in holder.rewardVideoAd and given an interaction listener,
 * then reported through holder.loadSuccess with a price of 0. The interaction listener forwards
 * show, click, close, completion and verified reward to the CJRewardListener, and records show and
 * click on the holder.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;

/**
 * 穿山甲 reward video: keeps the loaded ad in the holder and passes its show events on.
 */
public class CsjAdListener implements TTAdNative.RewardVideoAdListener {
    public final CsjAdHolder holder;
    public final String posId;
    public final String requestId;
    public final LoadCallback callback;
    public final Context context;
    public final String cjPosId;
    public final CJRewardListener listener;

    public CsjAdListener(CsjAdHolder holder, String posId, String requestId, LoadCallback callback, Context context,
                         String cjPosId, CJRewardListener listener) {
        this.holder = holder;
        this.posId = posId;
        this.requestId = requestId;
        this.callback = callback;
        this.context = context;
        this.cjPosId = cjPosId;
        this.listener = listener;
        holder.cjPosId = cjPosId;
    }

    @Override
    public void onError(int code, String message) {
        // The failure text joins code and message with a dash; for example, code 100 with
        // "timeout" gives "100-timeout".
        holder.loadFail(posId, code + "-" + message);
    }

    @Override
    public void onRewardVideoAdLoad(TTRewardVideoAd ad) {
        holder.rewardVideoAd = ad;
        // The interaction listener is attached before loadSuccess, so it is already in place when
        // the loader learns the ad is ready.
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            @Override
            public void onAdShow() {
                holder.event("show");
                listener.onShow();
                listener.onVideoStart();
            }

            @Override
            public void onAdVideoBarClick() {
                holder.event("click");
                listener.onClick();
            }

            @Override
            public void onAdClose() {
                listener.onClose();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoEnd();
            }

            @Override
            public void onRewardVerify(boolean verify, int amount, String name) {
                // Only a verified reward reaches holder.reward. amount and name are not forwarded,
                // and an unverified callback does nothing.
                if (verify) {
                    holder.reward(listener);
                }
            }
        });
        // The price here is always 0; no eCPM is read from the ad.
        holder.loadSuccess(posId, 0);
    }

    @Override
    public void onRewardVideoCached() {
    }
}
