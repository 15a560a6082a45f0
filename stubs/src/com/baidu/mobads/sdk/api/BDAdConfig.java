// Stand-in for the Baidu mobads (com.baidu.mobads.sdk) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.baidu.mobads.sdk.api;

import android.content.Context;

public class BDAdConfig {
    public static String appsid;
    private String id;

    public void init() {
        appsid = id;
    }

    public static class Builder {
        private String id;

        public Builder setAppsid(String id) {
            this.id = id;
            return this;
        }

        public BDAdConfig build(Context context) {
            BDAdConfig config = new BDAdConfig();
            config.id = id;
            return config;
        }
    }
}
