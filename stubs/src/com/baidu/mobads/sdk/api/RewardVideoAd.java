// Stand-in for the Baidu mobads (com.baidu.mobads.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class RewardVideoAd extends BaiduAd {
    public interface RewardVideoAdListener {
        void onAdLoaded();

        void onAdFailed(String message);

        void onAdShow();

        void onAdClick();

        void onAdClose(float playScale);

        void onPlayCompletion();

        void onRewardVerify(boolean verify);
    }

    private final RewardVideoAdListener listener;
    public int downloadAppConfirmPolicy;
    public String appSid;

    public RewardVideoAd(Context context, String adPlaceId, RewardVideoAdListener listener) {
        super(adPlaceId);
        this.listener = listener;
    }

    public void setDownloadAppConfirmPolicy(int policy) {
        downloadAppConfirmPolicy = policy;
    }

    public void setAppSid(String appSid) {
        this.appSid = appSid;
    }

    public void load() {
        MAIN.post(listener::onAdLoaded);
    }

    public void show() {
        MAIN.post(() -> {
            listener.onAdShow();
            listener.onPlayCompletion();
            listener.onRewardVerify(true);
            listener.onAdClose(1f);
        });
    }
}
