// Stand-in for the flashgame XSW (com.flashgame.xswsdk) SDK, which is not served.
package com.flashgame.xswsdk;

public class XswConfig {
    public final String appId;
    public final String appKey;

    public XswConfig(String appId, String appKey) {
        this.appId = appId;
        this.appKey = appKey;
    }
}
