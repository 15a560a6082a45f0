/*
 * Holds the alliance ssp objects of one slot; YtAdListener fills rewardVideoAd when a reward video
 * loads.
 */
package cj.mobile.platform;

import com.alliance.ssp.ad.api.SAAllianceAd;
import com.alliance.ssp.ad.api.SAAllianceAdSdk;
import com.alliance.ssp.ad.api.reward.SARewardVideoAd;
import com.alliance.ssp.ad.api.splash.SASplashAd;

/**
 * 优通 (alliance ssp, yt): one slot's splash or reward ad.
 */
public class YtAdHolder extends AdHolder {
    public SAAllianceAd allianceAd;
    public SASplashAd splashAd;
    public SARewardVideoAd rewardVideoAd;

    public YtAdHolder() {
        super("yt");
    }

    /**
     * Version string as reported by the alliance ssp SDK.
     */
    public String getVersion() {
        return SAAllianceAdSdk.getSdkVersion();
    }
}
