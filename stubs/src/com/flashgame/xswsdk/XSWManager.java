// Stand-in for the flashgame XSW (com.flashgame.xswsdk) SDK, which is not served.
package com.flashgame.xswsdk;

public class XSWManager {
    public static XswConfig config;

    public static void init(XswConfig xswConfig) {
        config = xswConfig;
    }
}
