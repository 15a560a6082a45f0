/*
 * Walks from home search to a store page with limit-coin and ticket tabs, then orders a limit
 * package twice: once on the j14-limit folder's answers, once after the server is switched to j14,
 * where no pay types come. Only the ticket tab is waited for; the limit tab is found among the
 * fragments of the same parent. J14PackagesTest.clickItem lays out each list so an item's button
 * can be clicked, and each request is checked through its JSON body parsed with fastjson. The
 * server's folder is put back before the ticket step, so the ticket buy gets j14-limit answers.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.LimitCoinSubmitOrderDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.LimitCoinSuitDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.LimitCoinSuitDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.TicketSuitDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderCommitDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * A store whose limit and ticket flags are "1" shows those tabs. A limit package opens its
 * detail, then its order; the order sent holds the count and the first pay type the server offers
 * (cloud quick pay), whose stand-in pays nothing, so the order page stays. A ticket's "buy" opens
 * the ticket order.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J14LimitCoinTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void limitPackageOrderAndTicketBuy() throws Exception {
        // Token and has-store flag go in before start; with the flag false the "more" row shows a
        // no-store toast and opens no store, as J14PackagesTest.cityWithoutStores shows.
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.setAppFlag("selected_city_has_store", true);
        run = AppRun.start("j14-limit");
        run.idle(500);
        run.click(R.id.tv_search_view);
        run.waitFor(IndexSearchDelegate.class, 5000);
        run.click(R.id.lin_more_search);
        // The ticket tab gets up to 8000 ms, and the idle lets the sibling limit tab load its list
        // too.
        TicketSuitDelegate tickets = run.waitFor(TicketSuitDelegate.class, 8000);
        run.idle(1000);
        LimitCoinSuitDelegate limit = null;
        // The last LimitCoinSuitDelegate found is kept; if none is there, limit stays null and the
        // click below fails.
        for (Fragment f : tickets.getParentFragment().getChildFragmentManager().getFragments()) {
            if (f instanceof LimitCoinSuitDelegate) limit = (LimitCoinSuitDelegate) f;
        }
        // The package list request must name store s1, read from the "body" object of the sent
        // JSON.
        assertEquals("s1", JSON.parseObject(run.request("queryRestrictPackageList").body).getJSONObject("body").getString("storeUuid"));

        // clickItem measures and lays the list out at 720 × 1280 so position 0 has a view holder
        // before its tv_buy_now is clicked.
        J14PackagesTest.clickItem(limit.getView().findViewById(R.id.rlv_limit_suit), 0, R.id.tv_buy_now);
        LimitCoinSuitDetailDelegate detail = run.waitFor(LimitCoinSuitDetailDelegate.class, 5000);
        run.idle(800);
        assertEquals("L1", JSON.parseObject(run.request("queryRestrictPackageDetail").body).getJSONObject("body").getString("packageCode"));
        assertEquals("50 币", ((TextView) detail.getView().findViewById(R.id.tv_coin_num)).getText().toString());

        run.click(R.id.tv_buy_now);
        LimitCoinSubmitOrderDelegate order = run.waitFor(LimitCoinSubmitOrderDelegate.class, 5000);
        run.idle(800);
        // One tap raises the count from 1 to 2, so the coin line reads 2 × 50 = 100币; note the
        // order label has no space while the detail's "50 币" has one.
        run.click(R.id.tv_order_plus);
        assertEquals("¥59.80", ((TextView) order.getView().findViewById(R.id.tv_pay_money)).getText().toString());
        assertEquals("100币", ((TextView) order.getView().findViewById(R.id.tv_limit_coin)).getText().toString());
        run.click(R.id.tv_order_submit);
        JSONObject sent = JSON.parseObject(run.request("createOrder").body).getJSONObject("body");
        // Values are compared as strings through getString, so "2" and "3" match whether the app
        // sent numbers or text.
        assertEquals("2", sent.getString("quantity"));
        assertEquals("L1", sent.getString("packageCode"));
        assertEquals("s1", sent.getString("storeUuid"));
        assertEquals("3", sent.getString("payType"));
        assertEquals("R77", JSON.parseObject(run.request("unifiedOrder").body).getJSONObject("body").getString("orderNo"));
        run.idle(500);
        // The pay step pays nothing, so the order page must still be on top.
        assertEquals(order, run.top());

        // Back returns from the order to the detail, whose tv_buy_now is clicked again below.
        run.activity.onBackPressed();
        run.idle(500);
        // no pay types come (a folder without queryUnionpaySetting): submit sends no order and
        // the order page stays
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j14"));
        // Clearing the recorded requests makes the queryUnionpaySetting and createOrder lookups
        // below see only the second order page's traffic.
        run.server.clearRequests();
        run.click(R.id.tv_buy_now);
        LimitCoinSubmitOrderDelegate noPay = run.waitFor(LimitCoinSubmitOrderDelegate.class, 5000);
        run.request("queryUnionpaySetting");
        run.idle(1000);
        run.click(R.id.tv_order_submit);
        assertEquals(noPay, run.top());
        // A null from awaitRequest after 500 ms shows that submit sent no order.
        assertEquals(null, run.server.awaitRequest("createOrder", 500));
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j14-limit"));
        // Two backs go from order to detail and then to the store page holding the ticket tab.
        run.activity.onBackPressed();
        run.idle(500);
        run.activity.onBackPressed();
        run.idle(500);
        RecyclerView ticketList = tickets.getView().findViewById(R.id.rlv_ticket);
        // The ticket list holds exactly one item, the one clicked below.
        assertEquals(1, ticketList.getAdapter().getItemCount());
        J14PackagesTest.clickItem(ticketList, 0, R.id.tv_buy_now);
        run.waitFor(TicketsOrderCommitDelegate.class, 5000);
    }
}
