// Stand-in for the Baidu mobads (com.baidu.mobads.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.baidu.mobads.sdk.api;

public class MobadsPermissionSettings {
    public static boolean limitPersonalAds;
    public static boolean permissionAppList = true;

    public static void setLimitPersonalAds(boolean limit) {
        limitPersonalAds = limit;
    }

    public static void setPermissionAppList(boolean allow) {
        permissionAppList = allow;
    }
}
