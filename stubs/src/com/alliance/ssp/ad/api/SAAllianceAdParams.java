// Stand-in for the alliance SSP (com.alliance.ssp.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.alliance.ssp.ad.api;

public class SAAllianceAdParams {
    public String posId;
    public int width;
    public int height;

    public void setPosId(String posId) {
        this.posId = posId;
    }

    public void setImageAcceptedWidth(int width) {
        this.width = width;
    }

    public void setImageAcceptedHeight(int height) {
        this.height = height;
    }
}
