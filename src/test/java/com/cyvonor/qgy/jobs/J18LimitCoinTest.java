/*
 * Checks the mine page's limit coin card against the "j18" data set, with a token and login_state
 * 1 stored before each start. The first test follows the card to the limit coin screen and reads
 * its list request, balance and single order. It then opens the rule page, comes back, and opens
 * the order's detail and use records, where both requests name the same order number. The second
 * test points the server at the "j14" data before opening the card, so the list never arrives and
 * the rule button leaves the screen where it is.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.limitcoin.LimitCoinDelegate;
import com.cyvonor.qigyou.ec.main.limitcoin.LimitCoinDetailDelegate;
import com.cyvonor.qigyou.ec.main.limitcoin.LimitCoinRuleDelegate;
import com.cyvonor.qigyou.ec.main.limitcoin.LimitCoinUseInfoDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The mine page's limit coin card opens the card store's limit coins; the rule button shows the rule;
 * an order opens its detail and its use records. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J18LimitCoinTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void limitCoins() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j18");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(1000);
        // The card is tapped only after a one-second idle, so the mine page has finished loading.
        run.click(R.id.cl_card_limit_coin);
        LimitCoinDelegate limit = run.waitFor(LimitCoinDelegate.class, 5000);
        // The list request names the store s1 in its JSON body.
        assertEquals("s1", JSON.parseObject(run.request("myRestrictCoinList").body).getJSONObject("body").getString("storeUuid"));
        run.idle(500);
        assertEquals("30", ((TextView) limit.getView().findViewById(R.id.tv_coin_num)).getText().toString());
        assertEquals(1, ((RecyclerView) limit.getView().findViewById(R.id.rlv_limit_order)).getAdapter().getItemCount());

        run.click(R.id.iv_use_rule);
        run.waitFor(LimitCoinRuleDelegate.class, 5000);

        // an order's detail, then its use records: 50 coins bought, 30 left, 20 used
        run.click(R.id.iv_back);
        // The limit screen reached through iv_back is the same fragment, so its view from earlier
        // is read again.
        J14PackagesTest.clickItem((RecyclerView) limit.getView().findViewById(R.id.rlv_limit_order), 0, R.id.cl_content);
        LimitCoinDetailDelegate detail = run.waitFor(LimitCoinDetailDelegate.class, 5000);
        // Both the detail and the use records ask by order number R1, as the request at 428 shows.
        assertEquals("R1", JSON.parseObject(run.request("queryRestrictOrderDetail").body).getJSONObject("body").getString("orderNo"));
        run.idle(500);
        assertEquals("30币", ((TextView) detail.getView().findViewById(R.id.tv_limit_coin)).getText().toString());
        run.click(R.id.tv_order_use_info);
        LimitCoinUseInfoDelegate use = run.waitFor(LimitCoinUseInfoDelegate.class, 5000);
        assertEquals("R1", JSON.parseObject(run.request("queryOrderRestrictRecord").body).getJSONObject("body").getString("orderNo"));
        run.idle(500);
        assertEquals("20", ((TextView) use.getView().findViewById(R.id.tv_used_coins)).getText().toString());
    }

    /** The list answers an error: the rule button does nothing and the screen stays. */
    @Test
    public void ruleWithoutListStays() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j18");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(1000);
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j14")); // no limit coin list there: 404
        run.click(R.id.cl_card_limit_coin);
        run.waitFor(LimitCoinDelegate.class, 5000);
        // The test waits for the failed list request before tapping the rule button, so the tap
        // sees the screen with no list loaded.
        run.request("myRestrictCoinList");
        run.idle(500);
        run.click(R.id.iv_use_rule);
        // No rule page was pushed, so the limit coin screen is still on top.
        assertTrue(run.top() instanceof LimitCoinDelegate);
    }
}
