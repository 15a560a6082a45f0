package cj.mobile.platform;

import com.wxcjym.views.YmRewardAd;

/**
 * ym (wxcjym): one slot's reward ad.
 */
public class YmAdHolder extends AdHolder {
    public YmRewardAd ymRewardAd;

    public YmAdHolder() {
        super("ym");
    }
}
