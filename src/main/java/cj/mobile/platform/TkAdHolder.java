/*
 * Holds the TopOn ads of one slot; adInfo is the info TkAdListener got when the reward video began
 * playing.
 */
package cj.mobile.platform;

import com.anythink.core.api.ATAdInfo;
import com.anythink.core.api.ATSDK;
import com.anythink.rewardvideo.api.ATRewardVideoAd;
import com.anythink.splashad.api.ATSplashAd;
import com.anythink.splashad.api.ATSplashAdListener;

/**
 * TopOn (AnyThink, tk): one slot's splash or reward ad.
 */
public class TkAdHolder extends AdHolder {
    public ATSplashAd splashAd;
    public ATSplashAdListener listener;
    public ATRewardVideoAd rewardVideoAd;
    public ATAdInfo adInfo;

    public TkAdHolder() {
        super("tk");
    }

    /**
     * Version string as reported by the TopOn SDK itself.
     */
    public String getVersion() {
        return ATSDK.getSDKVersionName();
    }
}
