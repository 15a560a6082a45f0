/*
 * Keeps the Octopus splash or reward ad for one slot and sends bidding results to it. ad() prefers
 * the splash ad, so win and loss reach the reward ad only when no splash ad is held, and do
 * nothing when neither is held.
 */
package cj.mobile.platform;

import com.octopus.ad.Octopus;
import com.octopus.ad.OctopusAd;
import com.octopus.ad.RewardVideoAd;
import com.octopus.ad.SplashAd;

/**
 * 章鱼 (Octopus, zy): one slot's splash or reward ad.
 */
public class OctopusAdapter extends AdHolder {
    public SplashAd splashAd;
    public RewardVideoAd rewardVideoAd;

    public OctopusAdapter() {
        super("zy");
    }

    public String getVersion() {
        return Octopus.getSdkVersion();
    }

    public OctopusAd ad() {
        return splashAd != null ? splashAd : rewardVideoAd;
    }

    @Override
    public void win(int secondPrice) {
        if (ad() != null) {
            ad().sendWinNotice(secondPrice);
        }
    }

    @Override
    public void loss(int winPrice, String winner) {
        if (ad() != null) {
            ad().sendLossNotice(winPrice, "1", winner);
        }
    }
}
