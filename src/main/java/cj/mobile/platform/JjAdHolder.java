package cj.mobile.platform;

import com.jajepay.views.IncentiveAd;

/**
 * jj (jajepay): one slot's reward (incentive) ad.
 */
public class JjAdHolder extends AdHolder {
    public IncentiveAd incentiveAd;

    public JjAdHolder() {
        super("jj");
    }
}
