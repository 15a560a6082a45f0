package cj.mobile.platform;

import com.beizi.fusion.SplashAd;

/**
 * 倍孜 (as): one slot's splash ad.
 */
public class BeiZiHelper extends AdHolder {
    public SplashAd splashAd;

    public BeiZiHelper() {
        super("as");
    }
}
