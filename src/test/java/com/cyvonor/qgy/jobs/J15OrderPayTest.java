package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qgy.wxapi.WXPayEntryActivity;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.CoinSuitDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailNewDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderNewSubmitDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelpay.PayResp;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * One brand and one store lead straight to the store's coin packages; "buy" opens the order,
 * which is submitted for cloud quick pay (ChinaUMS). The pay stand-in pays nothing: back in the
 * app the order still waits for payment, so the app says the payment failed and shows the order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J15OrderPayTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** Signed in, with one brand and one store in the city: home's search leads to the store's coin packages. */
    private CoinSuitDelegate coinPackages(String job) throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.setAppFlag("selected_city_has_store", true);
        run = AppRun.start(job);
        run.idle(500);
        run.click(R.id.tv_search_view);
        run.waitFor(IndexSearchDelegate.class, 5000);
        run.click(R.id.lin_more_search);
        CoinSuitDelegate coins = run.waitFor(CoinSuitDelegate.class, 8000);
        run.idle(1000);
        return coins;
    }

    @Test
    public void submitThenUnpaid() throws Exception {
        CoinSuitDelegate coins = coinPackages("j15");
        RecyclerView list = coins.getView().findViewById(R.id.rlv_package);
        assertEquals(1, list.getAdapter().getItemCount());

        J14PackagesTest.clickItem(list, 0, R.id.tv_buy_now);
        OrderNewSubmitDelegate order = run.waitFor(OrderNewSubmitDelegate.class, 5000);
        run.idle(500);
        assertEquals("百币套餐", ((TextView) order.getView().findViewById(R.id.tv_package_name)).getText().toString());

        run.click(R.id.lin_cloud_check);
        run.click(R.id.tv_order_submit);
        JSONObject sent = JSON.parseObject(run.request("prebuildOrder").body).getJSONObject("body");
        assertEquals("7", sent.getString("packagesId"));
        assertEquals("1", sent.getString("buyCount"));
        assertEquals("33Q9", sent.getString("isChinaums"));
        assertEquals("o9", JSON.parseObject(run.request("unionPayOrder").body).getJSONObject("body").getString("orderNo"));

        // the user comes back from the pay app
        run.controller.pause().resume();
        run.idle(500);
        assertEquals("d9", JSON.parseObject(run.request("queryMemberOrderById").body).getJSONObject("body").getString("orderId"));
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        run.waitFor(OrderDetailNewDelegate.class, 5000);
    }

    /** A limited package whose buy count is used up is refused with the app's own message; no order opens. */
    @Test
    public void limitedPackageUsedUp() throws Exception {
        CoinSuitDelegate coins = coinPackages("j15b");
        J14PackagesTest.clickItem(coins.getView().findViewById(R.id.rlv_package), 0, R.id.tv_buy_now);
        assertEquals("7", JSON.parseObject(run.request("checkPackageStock").body).getJSONObject("body").getString("packageId"));
        run.idle(500);
        assertEquals("已超出套餐购买限制，暂时无法购买，请选择其他套餐~", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, run.top());
    }

    /** A package that takes coupons gets the first valid one: its sum comes off the total and its id goes out with the order. */
    @Test
    public void firstValidCouponApplied() throws Exception {
        CoinSuitDelegate coins = coinPackages("j15-coupon");
        J14PackagesTest.clickItem(coins.getView().findViewById(R.id.rlv_package), 0, R.id.tv_buy_now);
        OrderNewSubmitDelegate order = run.waitFor(OrderNewSubmitDelegate.class, 5000);
        run.idle(800);
        run.click(R.id.tv_order_plus);
        run.idle(500);
        assertEquals("¥168.00", ((TextView) order.getView().findViewById(R.id.tv_order_amount_money)).getText().toString());
        run.click(R.id.lin_cloud_check);
        run.click(R.id.tv_order_submit);
        JSONObject sent = JSON.parseObject(run.request("prebuildOrder").body).getJSONObject("body");
        assertEquals("cp1", sent.getString("couponId"));
        assertEquals("2", sent.getString("buyCount"));
    }

    /** A count change after which the coupon is no longer valid: the order goes out without its id. */
    @Test
    public void couponNoLongerValidIsNotSent() throws Exception {
        CoinSuitDelegate coins = coinPackages("j15-coupon");
        J14PackagesTest.clickItem(coins.getView().findViewById(R.id.rlv_package), 0, R.id.tv_buy_now);
        run.waitFor(OrderNewSubmitDelegate.class, 5000);
        run.idle(800);
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j15-coupon-ban"));
        run.click(R.id.tv_order_plus);
        run.request("queryMemberCouponByPackage");
        run.idle(500);
        run.click(R.id.lin_cloud_check);
        run.click(R.id.tv_order_submit);
        JSONObject sent = JSON.parseObject(run.request("prebuildOrder").body).getJSONObject("body");
        assertEquals("2", sent.getString("buyCount"));
        assertEquals(null, sent.getString("couponId"));
    }

    /** The home's often-used store package opens the old detail and the old order page; WeChat Pay without WeChat says so. */
    @Test
    public void oldPackageOrderByWeChat() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start("j15-old");
        run.idle(1500);
        androidx.viewpager.widget.ViewPager often = run.activity.findViewById(R.id.vp_recommed_suit);
        often.measure(0, 0);
        often.layout(0, 0, 720, 400);
        often.getChildAt(0).findViewById(R.id.lin_content).performClick();
        run.waitFor(com.cyvonor.qigyou.ec.main.onekeybuy.PackageDetailDelegate.class, 5000);
        run.idle(800);
        assertEquals("P8", run.request("query_packages_1").form.get("packagesId"));
        run.click(R.id.tv_buy_now);
        run.waitFor(com.cyvonor.qigyou.ec.main.order.OrderSubmitDelegate.class, 5000);
        run.idle(800);
        run.click(R.id.tv_order_plus);
        run.click(R.id.lin_wx_check);
        run.click(R.id.tv_order_submit);
        assertEquals("[{\"count\":2,\"packagesId\":\"P8\"}]", run.request("commit_order_new").form.get("packagesList"));
        assertEquals("OD8", run.request("wxpay_unifiedorder").form.get("orderId"));
        run.idle(500);
        assertEquals(run.activity.getString(R.string.wechat_client_inavailable), ShadowToast.getTextOfLatestToast());
    }

    /**
     * WeChat hands its pay answer to WXPayEntryActivity (the intent as the WeChat app sends it): a payment
     * the user cancelled reaches the order screen, which says it failed and shows the order.
     */
    @Test
    public void weChatPayAnswerReachesTheOrder() throws Exception {
        CoinSuitDelegate coins = coinPackages("j15");
        J14PackagesTest.clickItem(coins.getView().findViewById(R.id.rlv_package), 0, R.id.tv_buy_now);
        run.waitFor(OrderNewSubmitDelegate.class, 5000);
        run.idle(500);
        run.click(R.id.lin_wx_check);
        run.click(R.id.tv_order_submit);
        run.request("prebuildOrder");
        run.idle(500);

        PayResp resp = new PayResp();
        resp.errCode = BaseResp.ErrCode.ERR_USER_CANCEL;
        Bundle answer = new Bundle();
        resp.toBundle(answer);
        String content = "weixin://sendresp?appid=";
        int version = com.tencent.mm.opensdk.constants.Build.SDK_INT;
        Intent intent = new Intent(run.activity, WXPayEntryActivity.class).putExtras(answer)
                .putExtra("wx_token_key", "com.tencent.mm.openapi.token")
                .putExtra("_mmessage_content", content)
                .putExtra("_mmessage_sdkVersion", version)
                .putExtra("_mmessage_appPackage", "com.tencent.mm")
                .putExtra("_mmessage_checksum", com.tencent.mm.opensdk.channel.a.a.a(content, version, "com.tencent.mm"));
        WXPayEntryActivity entry = Robolectric.buildActivity(WXPayEntryActivity.class, intent).create().get();
        assertTrue(entry.isFinishing());
        run.idle(500);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        run.waitFor(OrderDetailNewDelegate.class, 5000);
    }
}
