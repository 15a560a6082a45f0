package cj.mobile.loader;

import cj.mobile.CJRewardVideo;
import cj.mobile.cache.CacheUtil;
import cj.mobile.util.LoadCallback;

/**
 * The fallback ("fp") request after the waterfall ran out. The SDK's own supply ad ("sup") has
 * no source in this app, so the fallback answers with no ad.
 */
public class FallbackLoadTask implements Runnable {
    public final CJRewardVideo video;
    public final int policy;
    public final LoadCallback callback;

    public FallbackLoadTask(CJRewardVideo video, int policy, LoadCallback callback) {
        this.video = video;
        this.policy = policy;
        this.callback = callback;
    }

    @Override
    public void run() {
        CacheUtil.logDebug("reward-fallback", video.cjPosId + "-" + policy + "-no supply ad");
        callback.onError("sup", "");
    }
}
