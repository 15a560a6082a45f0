package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyStoreCheckDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyStoreListDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySubmitOrderDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;

/** A package is bought for a pick-up store chosen on the store page; no store, no order. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J26GroupBuyOrderTest {
    /**
     * Set by openPackage; tearDown stops it only when it was set.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    /** A signed-in user opens the group buys from the mine page, then the second package. */
    private void openPackage() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-26");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j26-buy");
        Fragment mime = run.mine();
        RecyclerView buttons = mime.getView().findViewById(R.id.rlv_mine_use);
        // The first button of the mine list opens the group-buy home; the clock is advanced two
        // seconds between idles so that delayed work runs before the suit list is read.
        J14PackagesTest.clickItem(buttons, 0, R.id.lin_mime_btns);
        run.idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1500);
        RecyclerView suits = last().getView().findViewById(R.id.rlv_suit_list);
        JobScreens.layout(suits);
        // Position 1 is the second package, which the order body later shows as P200.
        suits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content).performClick();
        run.idle(1500);
    }

    @Test
    public void orderNeedsAPickUpStore() throws Exception {
        openPackage();

        // the package page lists its stores in the first tab
        GroupBuySuitDelegate suit = (GroupBuySuitDelegate) last();
        // The suit's first child fragment is its store list, which holds two stores in these
        // answers.
        RecyclerView suitStores = ((GroupBuyStoreListDelegate) suit.getChildFragmentManager().getFragments().get(0))
                .getView().findViewById(R.id.rlv_store_list);
        assertEquals(2, suitStores.getAdapter().getItemCount());
        // cl_group_price opens the submit page.
        suit.getView().findViewById(R.id.cl_group_price).performClick();
        run.idle(1000);

        GroupBuySubmitOrderDelegate submit = (GroupBuySubmitOrderDelegate) last();
        // With no store chosen, submit shows the pick-up-store toast instead of sending an order.
        submit.getView().findViewById(R.id.tv_order_submit).performClick();
        run.idle(300);
        assertEquals("请选择取币门店", ShadowToast.getTextOfLatestToast());

        pickSecondStore(submit);
        // After the pick the store screen has closed, leaving the submit page on top with the
        // second store's name.
        assertTrue(last() == submit);
        assertEquals("滨江店", ((TextView) submit.getView().findViewById(R.id.tv_store_name)).getText().toString());

        // the submit button ignores taps within a second of the last one
        Thread.sleep(1100);
        // Cleared so that the recorded createOrder is the one sent by this tap.
        run.server.clearRequests();
        submit.getView().findViewById(R.id.tv_order_submit).performClick();
        // The order body carries the package code, and the second store's uuid S2 and its name.
        JSONObject order = JSONObject.parseObject(run.request("createOrder").body).getJSONObject("body");
        assertEquals("P200", order.getString("packageCode"));
        assertEquals("S2", order.getString("storeUuid"));
        assertEquals("滨江店", order.getString("storeName"));
        // the first pay type of the answer is chosen
        assertEquals("2", order.getString("payType"));
        // After idling, the pay request must carry the order number GO1.
        run.idle(1000);
        JSONObject pay = JSONObject.parseObject(run.request("unifiedOrder").body).getJSONObject("body");
        assertEquals("GO1", pay.getString("orderNo"));
    }

    /** With no pay types from the server, the default pay boxes are shown and the one checked pays. */
    @Test
    public void defaultPayWhenNoPayTypes() throws Exception {
        openPackage();

        // the pay-type query finds no answer (j26 has none)
        run.server.setDataDir(Paths.get("src/test/resources/jobs/j26"));
        run.server.clearRequests();
        ((GroupBuySuitDelegate) last()).getView().findViewById(R.id.cl_group_price).performClick();
        run.idle(1000);
        // The pay-type query must have been sent while the j26 folder was in place.
        run.request("queryUnionpaySetting");
        run.server.setDataDir(Paths.get("src/test/resources/jobs/j26-buy"));
        GroupBuySubmitOrderDelegate submit = (GroupBuySubmitOrderDelegate) last();
        // With no pay types, the default pay box container is visible.
        assertEquals(View.VISIBLE, submit.getView().findViewById(R.id.lin_default_pay_content).getVisibility());

        pickSecondStore(submit);
        // lin_ali_check checks one of the default boxes, and the order then carries payType 2.
        submit.getView().findViewById(R.id.lin_ali_check).performClick();
        run.idle(300);
        // The wait passes the one-second guard on the submit button, as in the first test.
        Thread.sleep(1100);
        run.server.clearRequests();
        submit.getView().findViewById(R.id.tv_order_submit).performClick();
        JSONObject order = JSONObject.parseObject(run.request("createOrder").body).getJSONObject("body");
        assertEquals("2", order.getString("payType"));
        run.idle(1000);
        JSONObject pay = JSONObject.parseObject(run.request("unifiedOrder").body).getJSONObject("body");
        assertEquals("GO1", pay.getString("orderNo"));
    }

    /** Opens the order's store list and taps its second store. */
    private void pickSecondStore(GroupBuySubmitOrderDelegate submit) {
        // lin_address_content opens the store check screen; its second row is tapped, and the idle
        // lets the screen close back to the submit page.
        submit.getView().findViewById(R.id.lin_address_content).performClick();
        run.idle(1500);
        RecyclerView stores = ((GroupBuyStoreCheckDelegate) last()).getView().findViewById(R.id.rlv_store_list);
        JobScreens.layout(stores);
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content).performClick();
        run.idle(1000);
    }

    private Fragment last() {
        // Walks the activity's fragments from the end and returns the newest ISupportFragment, or
        // null when there is none.
        List<Fragment> screens = run.activity.getSupportFragmentManager().getFragments();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i) instanceof ISupportFragment) {
                return screens.get(i);
            }
        }
        return null;
    }
}
