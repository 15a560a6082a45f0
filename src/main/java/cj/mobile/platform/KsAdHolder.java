/*
 * Keeps the ks ad objects for one slot, starts the ks SDK, shows the reward video and sends
 * bidding results. ad() checks splash first, then reward, then full-screen. win and loss go to
 * that object and do nothing when all three are null.
 */
package cj.mobile.platform;

import android.app.Activity;
import android.content.Context;
import android.content.pm.ActivityInfo;
import android.view.View;

import cj.mobile.util.SdkConfig;

import com.kwad.sdk.api.KsAd;
import com.kwad.sdk.api.KsAdSDK;
import com.kwad.sdk.api.KsFullScreenVideoAd;
import com.kwad.sdk.api.KsRewardVideoAd;
import com.kwad.sdk.api.KsSplashScreenAd;
import com.kwad.sdk.api.KsVideoPlayConfig;

/**
 * 快手: one slot's splash, reward or full-screen ad.
 */
public class KsAdHolder extends AdHolder {
    public String token = "";
    public String bidToken = "";
    public boolean landscape;
    public KsSplashScreenAd splashAd;
    public View splashView;
    public KsRewardVideoAd rewardVideoAd;
    public KsFullScreenVideoAd fullScreenVideoAd;

    public KsAdHolder() {
        super("ks");
    }

    /** Starts the SDK once per app id and marks ks ready. */
    public void init(Context context, String appId) {
        // Init runs when ks is not marked ready or when the app id differs from the stored one. A
        // first call with id A inits, a repeat with A skips, and a later call with B inits again.
        // appId must not be null, because equals is called on it.
        if (!SdkConfig.ksInit || !appId.equals(SdkConfig.ksAppId)) {
            KsAdSDK.init(context.getApplicationContext(), appId);
        }
        SdkConfig.ksAppId = appId;
        SdkConfig.ksInit = true;
    }

    public void show(Activity activity) {
        if (rewardVideoAd != null) {
            // Landscape is used only when the requested orientation equals
            // SCREEN_ORIENTATION_LANDSCAPE; other landscape constants, such as sensor landscape,
            // count as not landscape. Sound follows the inherited videoSound. Nothing is shown
            // when no reward ad is held.
            KsVideoPlayConfig config = new KsVideoPlayConfig.Builder()
                    .showLandscape(activity.getRequestedOrientation() == ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE).videoSoundEnable(videoSound).build();
            rewardVideoAd.showRewardVideoAd(activity, config);
        }
    }

    public KsAd ad() {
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
            // The win passes the ad's own eCPM as the bid price; secondPrice is not passed on.
            ad().setBidEcpm(ad().getECPM());
        }
    }

    @Override
    public void loss(int winPrice, String winner) {
        if (ad() != null) {
            ad().reportAdExposureFailed(2, winPrice);
        }
    }
}
