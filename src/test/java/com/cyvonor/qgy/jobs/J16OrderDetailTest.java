/*
 * Drives the app from the mine tab into the coin order list and checks two order detail flows
 * against the canned server data set named by the string given to orders. orders stores a token,
 * starts the app, taps the fourth bottom-bar entry and the coin order link, lets the list load,
 * and returns the first tab's list. Each test then clicks list rows through
 * J14PackagesTest.clickItem. The first test goes through the new detail, its coin code page and a
 * refund, then opens an old order from the same list. The second test waits out the coin code
 * page's polling.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.order.OrderCodeStatusDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderCoinCodeDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailNewDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListChildDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * A new-backend order opens its detail (code, refund), an old one the old detail; a shown
 * coin code that the store has used turns into the code status page.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J16OrderDetailTest {
    /**
     * Set only by orders, so it stays null if a test fails before starting the app; tearDown
     * checks for that.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void detailCodeRefundAndOldDetail() throws Exception {
        RecyclerView list = orders("j16-detail");
        J14PackagesTest.clickItem(list, 0, R.id.lin_order_detail);
        OrderDetailNewDelegate detail = run.waitFor(OrderDetailNewDelegate.class, 5000);
        run.idle(800);
        // The detail asks by JSON body for order o1, the first row, and its header then shows the
        // order number N001.
        assertEquals("o1", JSON.parseObject(run.request("queryMemberOrderById").body).getJSONObject("body").getString("orderId"));
        assertEquals("N001", ((TextView) detail.getView().findViewById(R.id.tv_order_id)).getText().toString());
        // 88.80 less a 5 yuan coupon, as money
        assertEquals("¥83.80", ((TextView) detail.getView().findViewById(R.id.tv_order_amount_price)).getText().toString());
        // Opening the code page and pressing back must land on the detail again, not on the list,
        // so the refund below still has its button.
        run.click(R.id.tv_get_code);
        run.waitFor(OrderCoinCodeDelegate.class, 5000);
        run.activity.onBackPressed();
        run.waitFor(OrderDetailNewDelegate.class, 5000);

        // asking for a refund: the order id and the reason go out, the detail closes
        run.click(R.id.tv_back_price);
        // The refund request goes out only after this confirm tap on the latest dialog.
        ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.confirm_tv).performClick();
        JSONObject refund = JSON.parseObject(run.request("createRefundInfo").body).getJSONObject("body");
        assertEquals("o1", refund.getString("orderId"));
        // The reason is the app's own string resource, so this check follows whatever text the
        // resources hold.
        assertEquals(run.activity.getString(R.string.order_want_back_price), refund.getString("reason"));
        run.idle(800);
        assertEquals(run.activity.getString(R.string.order_want_back_success), ShadowToast.getTextOfLatestToast());
        // Closing the detail brings back the list fragment, so the list reference from orders is
        // still usable for the second row.
        run.waitFor(OrderListChildDelegate.class, 5000);

        // an old-backend order
        J14PackagesTest.clickItem(list, 1, R.id.lin_order_detail);
        OrderDetailDelegate old = run.waitFor(OrderDetailDelegate.class, 5000);
        run.idle(800);
        // The old detail sends a form field rather than a JSON body, and it uses the order number
        // as orderId.
        assertEquals("N004", run.request("query_order_one").form.get("orderId"));
        assertEquals("老套餐", ((TextView) old.getView().findViewById(R.id.tv_package_name)).getText().toString());
    }

    /** The coin code page asks every ten seconds; once the order reads "used" it shows the status page. */
    @Test
    public void usedCodeShowsStatus() throws Exception {
        RecyclerView list = orders("j16-used");
        J14PackagesTest.clickItem(list, 0, R.id.tv_can_click);
        run.waitFor(OrderCoinCodeDelegate.class, 5000);
        // 10500 ms moves the clock just past one ten-second poll, so the poll that reads the used
        // order has run.
        run.idle(10500);
        OrderCodeStatusDelegate status = run.waitFor(OrderCodeStatusDelegate.class, 5000);
        assertEquals(String.format(run.activity.getString(R.string.code_coins), "100"), ((TextView) status.getView().findViewById(R.id.tv_order_coins)).getText().toString());
        assertEquals(run.activity.getString(R.string.code_use_type_store), ((TextView) status.getView().findViewById(R.id.tv_use_type)).getText().toString());
    }

    private RecyclerView orders(String data) throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start(data);
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        run.click(R.id.lin_buy_coin_order);
        OrderListChildDelegate all = run.waitFor(OrderListChildDelegate.class, 5000);
        // This advances the main looper's clock by two seconds, so tasks posted with a delay also
        // run, not only those already due.
        org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(2));
        run.idle(1000);
        // waitFor may return any list child; the first fragment of the parent's child manager is
        // the first tab.
        all = (OrderListChildDelegate) all.getParentFragment().getChildFragmentManager().getFragments().get(0);
        return all.getView().findViewById(R.id.rlv_order_list);
    }
}
