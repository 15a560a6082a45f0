package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.CoinSuitDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailNewDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderNewSubmitDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * J15: one brand and one store lead straight to the store's coin packages; "buy" opens the order,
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

    @Test
    public void submitThenUnpaid() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.setAppFlag("selected_city_has_store", true);
        run = AppRun.start("j15");
        run.idle(500);
        run.click(R.id.tv_search_view);
        run.waitFor(IndexSearchDelegate.class, 5000);
        run.click(R.id.lin_more_search);
        CoinSuitDelegate coins = run.waitFor(CoinSuitDelegate.class, 8000);
        run.idle(1000);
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
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.setAppFlag("selected_city_has_store", true);
        run = AppRun.start("j15b");
        run.idle(500);
        run.click(R.id.tv_search_view);
        run.waitFor(IndexSearchDelegate.class, 5000);
        run.click(R.id.lin_more_search);
        CoinSuitDelegate coins = run.waitFor(CoinSuitDelegate.class, 8000);
        run.idle(1000);
        J14PackagesTest.clickItem(coins.getView().findViewById(R.id.rlv_package), 0, R.id.tv_buy_now);
        assertEquals("7", JSON.parseObject(run.request("checkPackageStock").body).getJSONObject("body").getString("packageId"));
        run.idle(500);
        assertEquals("已超出套餐购买限制，暂时无法购买，请选择其他套餐~", ShadowToast.getTextOfLatestToast());
        assertEquals(coins, run.top());
    }
}
