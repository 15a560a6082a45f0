/*
 * Seeds the cached config for slot R1 and marks the SDK and both platforms as initialised. It then
 * loads and shows a reward video, recording each listener callback as a string. The list is
 * compared after each step, so the exact order and count of callbacks are part of the check.
 */
package cj.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import cj.mobile.cache.CacheUtil;
import cj.mobile.listener.CJRewardListener;
import cj.mobile.util.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * A reward video keeps the higher-priced of two filled platforms and, when shown, hands its
 * reward to the listener; after the show the ad is no longer valid and a second show without a new
 * load gives nothing more.
 */
@RunWith(RobolectricTestRunner.class)
public class RewardFlowTest {
    @Test
    public void higherPriceWins_rewardReachesListener_onlyOnce() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkConfig.initialized = true;
        SdkConfig.gdtInit = true;
        SdkConfig.sigInit = true;
        // The data entries are gdt g1 at sort 200 and sig s1 at 100, and the bid entry is sig s2
        // at 300. The assertions below expect s2 on sig, the largest sort, to be the ad chosen.
        CacheUtil.putString(activity, "adR1", "{\"code\":1,\"rId\":\"r9\",\"lns\":1,\"data\":["
                + "{\"plat\":\"gdt\",\"id\":\"g1\",\"sort\":200},{\"plat\":\"sig\",\"id\":\"s1\",\"sort\":100}],"
                + "\"bid\":[{\"plat\":\"sig\",\"id\":\"s2\",\"sort\":300}]}");
        final List<String> events = new ArrayList<>();
        CJRewardVideo video = new CJRewardVideo().setMainActivity(activity).setIsPreLoad(false).setListener(new CJRewardListener() {
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onError(String c, String m) { events.add("error " + c); }
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
            public void onVideoStart() { }
            public void onVideoEnd() { }
            public void onReward(String code) { events.add("reward " + code); }
        });
        video.loadAd("R1");
        // Loading finishes asynchronously, so the loop idles the main looper and sleeps 20 ms up
        // to 100 times, about two seconds. It stops as soon as load is recorded.
        for (int i = 0; i < 100 && !events.contains("load"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("[load]", events.toString());
        assertEquals("sig", video.currentPlat);
        assertEquals("s2", video.currentPosId);
        video.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[load, show, reward r9, close]", events.toString());
        assertFalse(video.isValid());
        // Showing again without a new load must add no callbacks, so the list stays exactly as it
        // was after the first show.
        video.showAd(activity);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[load, show, reward r9, close]", events.toString());
    }
}
