// Stand-in for the Sigmob (com.sigmob.windad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.sigmob.windad;

/** Placement, price and bidding outcome shared by the stand-in ads. */
public class WindAdBase {
    public final String placementId;
    public int ecpm;
    public int bidFloor;
    public boolean destroyed;
    public int winPrice = -1;
    public int lossPrice = -1;

    public WindAdBase(String placementId) {
        this.placementId = placementId;
    }

    public String getEcpm() {
        return String.valueOf(ecpm);
    }

    public void setBidFloor(int price) {
        bidFloor = price;
    }

    public void sendWinNotice(int secondPrice) {
        winPrice = secondPrice;
    }

    public void sendLossNotice(int winPrice) {
        lossPrice = winPrice;
    }

    public void destroy() {
        destroyed = true;
    }
}
