package cj.mobile.flash;

import com.flashgame.xswsdk.XSWManager;
import com.flashgame.xswsdk.XswConfig;

/**
 * The flash (XSW) game platform's entry.
 */
public class FlashAdapter {
    public void init(String appId, String appKey) {
        XSWManager.init(new XswConfig(appId, appKey));
    }
}
