/*
 * Loads a splash ad for slot A1 from a cached config and waits for load. It then shows the ad in a
 * FrameLayout set as the activity's content and checks the callback order and that a view was
 * added.
 */
package cj.mobile;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.FrameLayout;

import cj.mobile.cache.CacheUtil;
import cj.mobile.listener.CJSplashListener;
import cj.mobile.util.SdkConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/**
 * The splash walks the server's list in order: a platform whose SDK is not initialised is skipped
 * and the next one's ad is loaded, shown and closed through the ad network stand-in.
 */
@RunWith(RobolectricTestRunner.class)
public class SplashFlowTest {
    @Test
    public void uninitialisedPlatformIsSkipped_nextOneLoadsAndShows() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SdkConfig.initialized = true;
        SdkConfig.gdtInit = true;
        // ks is left uninitialised even though its entry has the highest sort (500), so the test
        // expects the loader to move on to the next entry.
        SdkConfig.ksInit = false;
        CacheUtil.putCache(activity, "adA1", "{\"code\":1,\"rId\":\"r1\",\"lns\":1,\"data\":["
                + "{\"plat\":\"ks\",\"id\":\"11\",\"sort\":500},{\"plat\":\"gdt-2\",\"id\":\"g1\",\"sort\":300}]}");
        final List<String> events = new ArrayList<>();
        final CJSplash splash = new CJSplash();
        FrameLayout container = new FrameLayout(activity);
        activity.setContentView(container);
        splash.loadAd(activity, "A1", 100, 100, new CJSplashListener() {
            public void onClick() { events.add("click"); }
            public void onClose() { events.add("close"); }
            public void onError(String c, String m) { events.add("error " + c); }
            public void onLoad() { events.add("load"); }
            public void onShow() { events.add("show"); }
        });
        // Polls up to 100 times, idling the main looper and sleeping 20 ms each round, until load
        // is recorded.
        for (int i = 0; i < 100 && !events.contains("load"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("[load]", events.toString());
        // The config names gdt-2, but the test expects the platform field to read gdt.
        assertEquals("gdt", splash.platform);
        splash.showAd(activity, container);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("[load, show, close]", events.toString());
        // Showing must have attached at least one child to the container that was passed in.
        assertTrue(container.getChildCount() > 0);
    }
}
