package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.order.OrderCoinCodeDelegate;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListChildDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** Mine tab, coin orders: the "all" tab lists the orders; an expired code says so, a paid order shows its coin code. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J16OrdersTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void listAndCoinCode() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start("j16");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        run.click(R.id.lin_buy_coin_order);
        OrderListChildDelegate all = run.waitFor(OrderListChildDelegate.class, 5000);
        // the tabs load through the refresh layout's delayed auto refresh and its animation
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        run.idle(1000);
        all = (OrderListChildDelegate) all.getParentFragment().getChildFragmentManager().getFragments().get(0);
        JSONObject sent = JSON.parseObject(run.request("queryMemberOrderList").body);
        assertEquals("0", sent.getString("pageNum"));
        RecyclerView list = all.getView().findViewById(R.id.rlv_order_list);
        assertEquals(2, list.getAdapter().getItemCount());

        J14PackagesTest.clickItem(list, 1, R.id.tv_can_click);
        assertEquals("提币码已过期，请联系客服重新发码！", ShadowToast.getTextOfLatestToast());
        J14PackagesTest.clickItem(list, 0, R.id.tv_can_click);
        run.waitFor(OrderCoinCodeDelegate.class, 5000);
    }

    /** The user leaves the orders before the brand answer comes: the answer finds the screen gone. */
    @Test
    public void leaveBeforeBrandAnswer() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start("j16");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        run.server.clearRequests();
        run.top().getView().findViewById(R.id.lin_buy_coin_order).performClick();
        // the screen opens and asks for the brands; the answer waits on the main thread while the user leaves
        for (int i = 0; i < 100 && (!(run.top() instanceof OrderListDelegate) || run.top().getView() == null); i++) {
            shadowOf(Looper.getMainLooper()).runOneTask();
        }
        run.request("brand_sort");
        run.top().getView().findViewById(R.id.iv_back).performClick();
        run.activity.getSupportFragmentManager().executePendingTransactions();
        run.idle(1000);
        run.waitFor(EcBottomDelegate.class, 1000);
    }
}
