// Stand-in for the Octopus (com.octopus.ad) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.octopus.ad;

import android.os.Handler;
import android.os.Looper;

/** Price and bidding outcome shared by the stand-in ads. */
public class OctopusAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public int price;
    public int winPrice = -1;
    public int lossPrice = -1;
    public boolean destroyed;

    public int getPrice() {
        return price;
    }

    public void sendWinNotice(int secondPrice) {
        winPrice = secondPrice;
    }

    public void sendLossNotice(int winPrice, String reason, String winner) {
        lossPrice = winPrice;
    }

    public void destroy() {
        destroyed = true;
    }
}
