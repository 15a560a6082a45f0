// Stand-in for the Hailiang/QM (com.hailiang.advlib) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.hailiang.advlib.core;

import android.os.Handler;
import android.os.Looper;

public class IMultiAdRequest {
    public void invokeADV(AdRequestParam param) {
        new Handler(Looper.getMainLooper()).post(() -> param.listener.onADLoaded(new IMultiAdObject()));
    }
}
