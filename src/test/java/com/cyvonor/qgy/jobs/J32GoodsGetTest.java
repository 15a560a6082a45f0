/*
 * Follows a store goods code from the scanner through the exchange to the voucher map. The test
 * grants the camera and silences the ringer before opening the scanner, then feeds the code to
 * CameraManager. It checks each request on the way: the code lookup, the exchange with its count
 * and the record info. Last, it checks the intent the map screen starts for routing.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.media.AudioManager;
import android.view.SurfaceView;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.map.MapIntegralVoucherDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.QrScanGoodsGetDelegate;
import com.cyvonor.qigyou.ec.manager.CameraManager;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/**
 * A store goods code opens the goods screen; exchanging one item (the count starts at 1)
 * opens the exchange order, whose voucher address opens the map (stand-in), which routes to the
 * store in the map app.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J32GoodsGetTest {
    /**
     * Set by the test and stopped in tearDown.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void exchangeOneGoodsThenRouteToTheVoucherStore() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-32");
        // The points balance is stored before start, along with the token.
        AtmosPreference.addCustomIntPre("integral_conut", 100);
        run = AppRun.start("j32-goods");
        shadowOf(run.activity.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        ((AudioManager) run.activity.getSystemService(Context.AUDIO_SERVICE)).setRingerMode(AudioManager.RINGER_MODE_SILENT);
        run.click(R.id.tv_scan);
        QrCodeDelegate scanner = run.waitFor(QrCodeDelegate.class, 5000);
        // Robolectric makes no preview surface, so the test calls the scanner's callback by hand.
        scanner.surfaceCreated(((SurfaceView) scanner.getView().findViewById(R.id.scan_preview)).getHolder());
        CameraManager.get().showCode("qgy://storeGoodEx?G123");

        QrScanGoodsGetDelegate goods = run.waitFor(QrScanGoodsGetDelegate.class, 5000);
        // The text after the ? in the scanned code is what is sent as qrCode.
        assertEquals("G123", run.request("scan_goods_code").form.get("qrCode"));
        run.idle(300);
        assertEquals("1", ((TextView) goods.getView().findViewById(R.id.tv_num)).getText().toString());

        run.click(R.id.tv_ok);
        // The exchange needs this confirmation, and the request below is made only after it.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandInServer.Request exchange = run.request("scan_goods_exchange");
        // One item is exchanged, the count the goods screen starts at.
        assertEquals("1", exchange.form.get("exNum"));
        assertEquals("g5", exchange.form.get("goodsId"));
        assertEquals("s5", exchange.form.get("storeId"));
        run.waitFor(IntegralOrderDetailDelegate.class, 5000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // The exchange id from the exchange answer is what the order detail asks for.
        assertEquals("ex77", run.request("integral_record_info").form.get("exchangeId"));
        run.idle(300);

        run.click(R.id.tv_voucher_address);
        run.waitFor(MapIntegralVoucherDelegate.class, 5000);
        run.click(R.id.tv_address_line);
        // The route is checked as the next activity intent the app started, not as a change of
        // screen.
        Intent route = shadowOf(run.activity.getApplication()).getNextStartedActivity();
        assertEquals("baidumap://map/direction?mode=driving&destination=latlng:30.25,120.16|name:湖滨路1号",
                route.getData().toString());
    }
}
