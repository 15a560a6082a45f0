/*
 * Tests the ticket-order screens reached from the mine tab and the ticket purchase reached through
 * the home search. Each test stores a token before AppRun.start, opens its screen with clicks and
 * lets the main looper run so that loads finish. It then checks rows, view states and the requests
 * recorded by the StandInServer. Lists are measured and laid out by hand before a row is clicked.
 * One test leaves the order list before the brand answer is handed over and checks that the bottom
 * tabs end up on top.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.TicketSuitDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderCommitDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderListChildDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderListDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;

/** A signed-in user opens the ticket orders from "我的", sees them and opens one. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J30TicketsTest {
    /**
     * Set at the start of each test and stopped in tearDown.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void ticketOrdersListAndDetail() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-30");
        AtmosPreference.addCustomIntPre("login_state", 1);
        // The j30 data folder holds the two-row order list used below.
        run = AppRun.start("j30");
        Fragment mime = run.mine();
        mime.getView().findViewById(R.id.lin_ticket_order).performClick();
        // A first idle, then two seconds of looper time for the refresh animation, then a second
        // idle for the answers that animation starts.
        run.idle(1000);
        // the list's refresh layout starts loading through an animation: let the clock run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        // The last fragment in the activity's manager is the screen just opened, the order list.
        Fragment orders = run.activity.getSupportFragmentManager().getFragments()
                .get(run.activity.getSupportFragmentManager().getFragments().size() - 1);
        assertEquals(TicketsOrderListDelegate.class, orders.getClass());
        // the first tab, "all"
        TicketsOrderListChildDelegate all = (TicketsOrderListChildDelegate) orders.getChildFragmentManager().getFragments().get(0);
        // Fetches a ticket_order_list request first. The loop below still looks at every recorded
        // request, because the one returned may belong to another tab.
        run.request("ticket_order_list");
        // the tabs load side by side, so their requests come in any order: the first tab asks for all
        boolean allAsked = false;
        for (StandInServer.Request r : run.server.requests()) {
            // OR-ing over the whole list makes the check pass as soon as any request has an empty
            // status and page 1, wherever it sits in the order.
            allAsked |= r.path.endsWith("ticket_order_list") && "".equals(r.form.get("orderStatus"))
                    && "1".equals(r.form.get("page"));
        }
        assertTrue(allAsked);
        RecyclerView rows = all.getView().findViewById(R.id.rlv_ticket_order_list);
        assertEquals(2, rows.getAdapter().getItemCount());

        rows.measure(0, 0);
        // A height of 2000 pixels leaves room for both rows, so position 1 has a view holder.
        rows.layout(0, 0, 720, 2000);
        rows.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_order_detail).performClick();
        run.idle(500);
        run.waitFor(TicketsOrderDetailDelegate.class, 5000);
        // Position 1 is the second order, and its number is what the detail screen asks for.
        assertEquals("T002", run.request("ticket_order_detail").form.get("orderNo"));
    }

    @Test
    public void leavingTheOrdersBeforeTheBrandsAnswerIsSafe() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-30");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j30");
        Fragment mime = run.mine();
        mime.getView().findViewById(R.id.lin_ticket_order).performClick();
        // the screen opens and is left with back before the brand answer is handed over
        run.activity.getSupportFragmentManager().executePendingTransactions();
        assertEquals(TicketsOrderListDelegate.class, run.top().getClass());
        run.activity.onBackPressed();
        run.activity.getSupportFragmentManager().executePendingTransactions();
        // The brand answer is taken only after the screen is gone, and the idle then lets the app
        // handle it.
        run.request("brand_sort");
        run.idle(1000);
        // The top fragment's text is the failure message, so a report names the wrong screen if
        // one is on top.
        assertTrue(String.valueOf(run.top()), run.top() instanceof EcBottomDelegate);
    }

    @Test
    public void partlyUsedOrderOffersNoRefund() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-30");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j30-part");
        run.mine().getView().findViewById(R.id.lin_ticket_order).performClick();
        run.idle(1000);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        // The parent of the child tab is the order list itself, found here without indexing the
        // activity's fragments.
        Fragment orders = run.waitFor(TicketsOrderListChildDelegate.class, 1000).getParentFragment();
        TicketsOrderListChildDelegate all = (TicketsOrderListChildDelegate) orders.getChildFragmentManager().getFragments().get(0);
        RecyclerView rows = all.getView().findViewById(R.id.rlv_ticket_order_list);
        rows.measure(0, 0);
        rows.layout(0, 0, 720, 2000);
        rows.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_order_detail).performClick();
        TicketsOrderDetailDelegate detail = run.waitFor(TicketsOrderDetailDelegate.class, 5000);
        run.request("ticket_order_detail");
        // Idling after the detail request lets the answer set the visibility of the refund button
        // checked below.
        run.idle(500);
        // one play of three is used: the order can no longer be refunded
        assertEquals(View.GONE, detail.getView().findViewById(R.id.tv_back_order).getVisibility());
    }

    @Test
    public void ticketBoughtWithItsCouponSendsTheCoupon() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-30");
        // Set before start like the token; this test stores no login state.
        AtmosPreference.setAppFlag("selected_city_has_store", true);
        run = AppRun.start("j30-coupon");
        run.idle(500);
        run.click(R.id.tv_search_view);
        run.waitFor(IndexSearchDelegate.class, 5000);
        run.click(R.id.lin_more_search);
        // The ticket list is reached through search, so a longer wait of 8 seconds is allowed.
        TicketSuitDelegate tickets = run.waitFor(TicketSuitDelegate.class, 8000);
        run.idle(1000);
        RecyclerView list = tickets.getView().findViewById(R.id.rlv_ticket);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // The first ticket in the list is the one bought.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_buy_now).performClick();
        TicketsOrderCommitDelegate order = run.waitFor(TicketsOrderCommitDelegate.class, 5000);
        // The coupon list is requested once the order screen is open, and its answer sets the
        // price checked below.
        run.request("my_coupon_new");
        run.idle(500);
        // the 10 yuan coupon (from 30) is taken off the 49.9 ticket, and goes with the order
        assertEquals("¥39.90", ((TextView) order.getView().findViewById(R.id.tv_true_pay_price)).getText().toString());
        run.click(R.id.tv_order_submit);
        // The coupon that set the shown price is the one sent with the order.
        assertEquals("C9", run.request("commit_ticket_order").form.get("couponId"));
    }
}
