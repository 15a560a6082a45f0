/*
 * Keeps the gdt ad objects for one slot and sends bidding results to whichever one is present.
 * ad() checks splash first, then reward, then interstitial. win and loss go to that object and do
 * nothing when all three are null.
 */
package cj.mobile.platform;

import com.qq.e.ads.interstitial2.UnifiedInterstitialAD;
import com.qq.e.ads.rewardvideo.RewardVideoAD;
import com.qq.e.ads.splash.SplashAD;
import com.qq.e.comm.BiddingAd;

/**
 * 广点通: one slot's splash, reward or full-screen ad.
 */
public class GdtAdHolder extends AdHolder {
    public SplashAD splashAD;
    public RewardVideoAD rewardVideoAD;
    public UnifiedInterstitialAD interstitialAd;

    public GdtAdHolder() {
        super("gdt");
    }

    public BiddingAd ad() {
        if (splashAD != null) {
            return splashAD;
        }
        if (rewardVideoAD != null) {
            return rewardVideoAD;
        }
        return interstitialAd;
    }

    @Override
    public void win(int secondPrice) {
        if (ad() != null) {
            ad().sendWinNotification(secondPrice);
        }
    }

    @Override
    public void loss(int winPrice, String winner) {
        if (ad() != null) {
            ad().sendLossNotification(winPrice, 1, winner);
        }
    }

    /**
     * The splash and interstitial ads are destroyed and cleared, while the reward ad is only
     * cleared. Afterwards ad() returns null, so win and loss do nothing.
     */
    public void destroy() {
        if (splashAD != null) {
            splashAD.destroy();
            splashAD = null;
        }
        if (interstitialAd != null) {
            interstitialAd.destroy();
            interstitialAd = null;
        }
        rewardVideoAD = null;
    }
}
