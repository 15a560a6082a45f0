package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.graphics.Bitmap;
import android.util.Base64;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyOrderListDelegate;
import com.cyvonor.qigyou.ec.main.web.ServiceWebViewDelegate;
import com.cyvonor.qigyou.ec.main.webfile.AtmosWebInterface;
import com.cyvonor.qigyou.ec.main.webfile.WebDelegateImpl;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowWebView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * The home's sign button opens the sign web page with the user's token in its address; the
 * page asks for its banner ad, and a JavaScript gotoPage call opens the app's coupon list. A page
 * the home's answer names is shown inside the home, and its gotoPage opens screens over the home.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J44WebPagesTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** Opens the sign page from the home, signed in, and returns the page's JavaScript bridge. */
    private AtmosWebInterface openSignPage() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk44");
        run = AppRun.start("j44");
        run.click(R.id.tv_sign);
        WebDelegateImpl web = JobScreens.await(run, WebDelegateImpl.class, 5000);
        return (AtmosWebInterface) shadowOf(web.getWebView()).getJavascriptInterface("android");
    }

    @Test
    public void signPageLoadsWithTokenAndJavaScriptOpensCoupons() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk44");
        AtmosPreference.addCustomStringPre("user_id", "u44");
        AtmosPreference.addCustomStringPre("user_phone", "13800000044");
        run = AppRun.start("j44");
        run.server.clearRequests();
        run.click(R.id.tv_sign);
        WebViewDelegate page = JobScreens.await(run, WebViewDelegate.class, 5000);
        assertEquals("签到", ((TextView) page.getView().findViewById(R.id.tv_web_title)).getText().toString());
        WebDelegateImpl web = JobScreens.await(run, WebDelegateImpl.class, 5000);
        ShadowWebView shadow = shadowOf(web.getWebView());
        String url = shadow.getLastLoadedUrl();
        assertTrue(url, url.endsWith("#/sign?token=tk44&app=android&phoneNum=13800000044&versionCode="
                + com.cyvonor.qigyou.manager.ApkManager.getVersionName(run.activity)));
        // the sign page asks for its banner ad: position 3, type 1
        String body = run.request("queryAdvertisingActivity").body;
        assertTrue(body, body.contains("\"position\":\"3\"") && body.contains("\"type\":\"1\""));

        AtmosWebInterface js = (AtmosWebInterface) shadow.getJavascriptInterface("android");
        js.gotoPage("107", "");
        run.idle(500);
        JobScreens.await(run, CouponListDelegate.class, 5000);
    }

    @Test
    public void javaScriptOpensGroupBuyOrdersWhoseServiceButtonOpensServiceWeb() throws Exception {
        AtmosPreference.addCustomStringPre("user_id", "u44");
        AtmosWebInterface js = openSignPage();
        // no web event is registered: any action falls to UndefineEvent, which answers null
        assertNull(js.event("{\"action\":\"share\"}"));
        js.gotoPage("129", "");
        run.idle(500);
        JobScreens.await(run, GroupBuyOrderListDelegate.class, 5000).getView().findViewById(R.id.iv_service).performClick();
        run.idle(500);
        // the service page opens the address the home asked getCustomerServiceContact for
        ServiceWebViewDelegate service = JobScreens.await(run, ServiceWebViewDelegate.class, 5000);
        com.tencent.smtt.sdk.WebView wv = service.getView().findViewById(R.id.wv_web);
        assertEquals("https://kf.example/chat?id=7", shadowOf(wv.getPlatformWebView()).getLastLoadedUrl());
    }

    @Test
    public void homeMiddlePageOpensAndItsJavaScriptOpensCoupons() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk44");
        // the home's answer names a page shown inside the home, without a title bar
        run = AppRun.start("j44-home");
        WebDelegateImpl web = JobScreens.await(run, WebDelegateImpl.class, 5000);
        assertTrue(shadowOf(web.getWebView()).getLastLoadedUrl().startsWith("https://h5.example/mid?token=tk44&app=android"));
        ((AtmosWebInterface) shadowOf(web.getWebView()).getJavascriptInterface("android")).gotoPage("107", "");
        run.idle(500);
        JobScreens.await(run, CouponListDelegate.class, 5000);
    }

    @Test
    public void rewardVideoStartedBeforeItsAdInfoCameDoesNotCrash() throws Exception {
        AtmosWebInterface js = openSignPage();
        // the page starts the reward video without initVideoReward: no ad info, nothing to load
        js.startVideoReward("m44");
    }

    @Test
    public void savingAnImageWhoseAddressIsNoUrlClosesTheSpinner() throws Exception {
        List<Throwable> crashed = new CopyOnWriteArrayList<>();
        Thread.setDefaultUncaughtExceptionHandler((thread, e) -> crashed.add(e));
        AtmosWebInterface js = openSignPage();
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        js.gotoNewSaveImage("share.png");
        run.idle(1000);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(crashed.toString(), crashed.isEmpty());
    }

    @Test
    public void pageSavesItsPictureGivenAsDataUrl() throws Exception {
        AtmosWebInterface js = openSignPage();
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.CAMERA);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        js.gotoSaveImage("data:image/png;base64," + Base64.encodeToString(png.toByteArray(), Base64.NO_WRAP));
        assertEquals(1, new File(run.activity.getExternalFilesDir(null), "share").listFiles().length);
    }
}
