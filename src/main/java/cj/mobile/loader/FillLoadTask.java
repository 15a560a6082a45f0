package cj.mobile.loader;

import cj.mobile.CJSplash;
import cj.mobile.cache.CacheUtil;
import cj.mobile.util.LoadCallback;

/**
 * The fill ("fp") request after every listed platform answered. The SDK's own supply ad ("sup")
 * has no source in this app, so the fill answers with no ad and the splash settles on what it
 * has.
 */
public class FillLoadTask implements Runnable {
    public final CJSplash splash;
    public final LoadCallback callback;

    public FillLoadTask(CJSplash splash, LoadCallback callback) {
        this.splash = splash;
        this.callback = callback;
    }

    @Override
    public void run() {
        CacheUtil.logDebug("splash-fill", splash.advertId + "-no supply ad");
        callback.onError("sup", "");
    }
}
