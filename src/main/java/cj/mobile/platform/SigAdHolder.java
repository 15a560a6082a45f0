/*
 * Keeps whichever Sigmob ad a loader put in one of the three fields and forwards bidding results
 * to it. ad() picks the first non-null field in the order splash, reward, interstitial, and win
 * and loss do nothing while all three are null.
 */
package cj.mobile.platform;

import com.sigmob.windad.Splash.WindSplashAD;
import com.sigmob.windad.WindAdBase;
import com.sigmob.windad.newInterstitial.WindNewInterstitialAd;
import com.sigmob.windad.rewardVideo.WindRewardVideoAd;

/**
 * Sigmob: one slot's splash, reward or full-screen (new interstitial) ad.
 */
public class SigAdHolder extends AdHolder {
    public WindSplashAD splashAD;
    public WindRewardVideoAd windRewardVideoAd;
    public WindNewInterstitialAd interstitialAd;

    public SigAdHolder() {
        super("sig");
    }

    /**
     * Clears loadFinished so the holder can take a new load; init does nothing more than this.
     */
    public void prepare() {
        loadFinished = false;
    }

    public void init() {
        prepare();
    }

    public WindAdBase ad() {
        if (splashAD != null) {
            return splashAD;
        }
        if (windRewardVideoAd != null) {
            return windRewardVideoAd;
        }
        return interstitialAd;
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
            ad().sendLossNotice(winPrice);
        }
    }
}
