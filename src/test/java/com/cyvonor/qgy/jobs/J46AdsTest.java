package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.webfile.AtmosWebInterface;
import com.cyvonor.qigyou.ec.main.webfile.WebDelegateImpl;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowWebView;

import cj.mobile.CJRewardVideo;
import cj.mobile.util.SdkConfig;

/**
 * The launcher's splash ad (position 7) runs through CJSplash to the ad network stand-in and
 * its show is reported; the sign page's banner shows through CJBanner and is reported too; the
 * page's JavaScript asks for a reward video, shows it, and the reward comes back to that page as
 * receiveVideoReward().
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J46AdsTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
        SdkConfig.initialized = false;
        SdkConfig.gdtInit = false;
    }

    @Test
    public void splashShowsAndRewardReachesThePage() throws Exception {
        // the state CJMobileAd.init would leave: nothing in the app calls it (its app key is not in the code)
        SdkConfig.initialized = true;
        SdkConfig.gdtInit = true;
        AtmosPreference.addCustomStringPre("token", "tk46");
        AtmosPreference.addCustomStringPre("user_id", "u46");
        run = AppRun.start("j46");
        String splash = run.request("queryAdvertisingActivity").body;
        assertTrue(splash, splash.contains("\"position\":\"7\"") && splash.contains("\"type\":\"2\""));
        String shown = run.request("addAdvertisingShow").body;
        assertTrue(shown, shown.contains("\"id\":\"41\"") && shown.contains("\"showType\":\"1\""));

        run.server.clearRequests();
        run.click(R.id.tv_sign);
        // the sign page's banner (position 3) runs through CJBanner and its show is reported
        assertTrue(run.request("queryAdvertisingActivity").body.contains("\"position\":\"3\""));
        assertTrue(run.request("addAdvertisingShow").body.contains("\"id\":\"41\""));
        WebDelegateImpl web = JobScreens.await(run, WebDelegateImpl.class, 5000);
        ShadowWebView page = shadowOf(web.getWebView());
        AtmosWebInterface js = (AtmosWebInterface) page.getJavascriptInterface("android");
        run.server.clearRequests();
        js.initVideoReward("5", "act46");
        String asked = run.request("queryAdvertisingActivity").body;
        assertTrue(asked, asked.contains("\"position\":\"5\"") && asked.contains("\"type\":\"4\"")
                && asked.contains("\"activityId\":\"act46\""));
        for (int i = 0; i < 50 && !CJRewardVideo.getInstance().isValid(); i++) {
            run.idle(100);
        }
        assertTrue(CJRewardVideo.getInstance().isValid());
        js.startVideoReward("md5");
        run.idle(500);
        assertTrue(run.request("queryAwardSendType").body.contains("\"extend\":\"5\""));
        assertTrue(run.request("addAdvertisingShow").body.contains("\"showType\":\"1\""));
        for (int i = 0; i < 50 && page.getLastEvaluatedJavascript() == null; i++) {
            run.idle(100);
        }
        assertEquals("receiveVideoReward()", page.getLastEvaluatedJavascript());
    }
}
