// Stand-in for the AnyThink/TopOn (com.anythink) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.anythink.core.api;

public class ATAdInfo {
    public double ecpm;

    public double getEcpm() {
        return ecpm;
    }
}
