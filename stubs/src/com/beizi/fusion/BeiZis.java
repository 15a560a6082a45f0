// Stand-in for the BeiZi (com.beizi.fusion) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close.
package com.beizi.fusion;

import android.content.Context;

public class BeiZis {
    public static String appId;

    public static void init(Context context, String id) {
        appId = id;
    }
}
