/*
 * Receives the ks reward video load for one slot. An error, or a null or empty list, goes to
 * holder.loadFail. Otherwise only the first ad is kept in holder.rewardVideoAd, given an
 * interaction listener, and reported through holder.loadSuccess with its own eCPM. The interaction
 * listener forwards click, dismiss, reward, video end and video start to the CJRewardListener.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.LoadCallback;

import com.kwad.sdk.api.KsLoadManager;
import com.kwad.sdk.api.KsRewardVideoAd;

import java.util.List;

/**
 * 快手 reward video: keeps the first loaded ad in the holder and passes its show events on.
 */
public class KsAdListener implements KsLoadManager.RewardVideoAdListener {
    public final KsAdHolder holder;
    public final String posId;
    public final String requestId;
    public final LoadCallback callback;
    public final Context context;
    public final String cjPosId;
    public final CJRewardListener listener;

    public KsAdListener(KsAdHolder holder, String posId, String requestId, LoadCallback callback, Context context,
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
        // The failure text is "code-message"; for example, 100 with "timeout" gives "100-timeout".
        holder.loadFail(posId, code + "-" + message);
    }

    @Override
    public void onRewardVideoAdLoad(List<KsRewardVideoAd> ads) {
        if (ads == null || ads.isEmpty()) {
            holder.loadFail(posId, "ad=null");
            return;
        }
        // Any further ads in the list are ignored.
        holder.rewardVideoAd = ads.get(0);
        // The interaction listener is attached before loadSuccess, so it is already in place when
        // the loader learns the ad is ready.
        holder.rewardVideoAd.setRewardAdInteractionListener(new KsRewardVideoAd.RewardAdInteractionListener() {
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
            public void onRewardVerify() {
                // No verify flag is passed here, so each verification call goes straight to
                // holder.reward.
                holder.reward(listener);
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
        holder.loadSuccess(posId, holder.rewardVideoAd.getECPM());
    }
}
