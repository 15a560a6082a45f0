// Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.qq.e.comm;

import android.os.Handler;
import android.os.Looper;

/** Shared part of the stand-in ads: the price and the win/loss notices sent to the network. */
public class BiddingAd {
    public static final Handler MAIN = new Handler(Looper.getMainLooper());
    public int ecpm;
    public int winPrice = -1;
    public int lossPrice = -1;

    public int getECPM() {
        return ecpm;
    }

    public void setBidECPM(int price) {
        ecpm = price;
    }

    public void sendWinNotification(int secondPrice) {
        winPrice = secondPrice;
    }

    public void sendLossNotification(int winPrice, int reason, String winner) {
        lossPrice = winPrice;
    }
}
