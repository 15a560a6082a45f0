/*
 * Holds one 百度 slot's ad object and passes bidding results to it. The win and loss overrides are
 * reached through AdHolder's biddingSuccess and biddingFail, and only for bidding slots. Both act
 * on whichever ad ad() finds.
 */
package cj.mobile.platform;

import android.content.Context;

import cj.mobile.util.SdkConfig;

import com.baidu.mobads.sdk.api.BDAdConfig;
import com.baidu.mobads.sdk.api.BaiduAd;
import com.baidu.mobads.sdk.api.FullScreenVideoAd;
import com.baidu.mobads.sdk.api.RewardVideoAd;
import com.baidu.mobads.sdk.api.SplashAd;

/**
 * 百度: one slot's splash, reward or full-screen ad.
 */
public class BaiduAdHolder extends AdHolder {
    public String tag = "bd";
    public String loadTag = "";
    public String reportCode = "";
    public SplashAd splashAd;
    public RewardVideoAd rewardVideoAd;
    public FullScreenVideoAd fullScreenVideoAd;

    public BaiduAdHolder() {
        super("bd");
    }

    /** Starts the SDK with the app sid and marks bd ready; a reused holder starts a new request. */
    public void init(Context context, String appSid) {
        // Clearing the map and loadFinished lets markDone accept an answer again when the holder
        // is reused.
        loadStateMap.clear();
        loadFinished = false;
        new BDAdConfig.Builder().setAppsid(appSid).build(context).init();
        SdkConfig.baiduAppId = appSid;
        SdkConfig.bdInit = true;
    }

    public BaiduAd ad() {
        // The order is splash, then reward, then full-screen; the result is null when none is set,
        // which both overrides check.
        if (splashAd != null) {
            return splashAd;
        }
        if (rewardVideoAd != null) {
            return rewardVideoAd;
        }
        return fullScreenVideoAd;
    }

    @Override
    public void win(int secondPrice) {
        if (ad() != null) {
            // Prices go to the SDK as decimal strings; for example 1200 becomes "1200".
            ad().biddingSuccess(String.valueOf(secondPrice));
        }
    }

    @Override
    public void loss(int winPrice, String winner) {
        if (ad() != null) {
            ad().biddingFail(String.valueOf(winPrice));
        }
    }
}
