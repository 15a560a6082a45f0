// Stand-in for the ChinaUMS UnifyPayPlugin. There is no payment app to hand the request to, so a
// request is dropped and the order stays unpaid (no success ever comes back).
package com.chinaums.pppay.unify;

import android.content.Context;

public class UnifyPayPlugin {
    private static UnifyPayPlugin instance;

    private final Context context;

    private UnifyPayPlugin(Context context) {
        this.context = context;
    }

    public static synchronized UnifyPayPlugin getInstance(Context context) {
        if (instance == null) {
            instance = new UnifyPayPlugin(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
        return instance;
    }

    public void sendPayRequest(UnifyPayRequest request) {
    }
}
