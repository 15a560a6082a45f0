/*
 * Starts on the home page with 640 qidou stored and follows the coupon "more" link from the
 * visible index fragment into the qidou exchange screen. On that screen, child fragments 0 and 1
 * hold the coupon list and the card list. Changing the server's data directory during the test
 * changes the answers. "j19-qd-low" makes a card exchange fail with a message. Going back to
 * "j19-qd" makes a coupon's exchange from its detail page go through. A confirm dialog stands
 * before each exchange request, and the second one, shown after success, leads to the coupon list.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetByQdDetailDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.index.IndexDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouGetCardListDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouGetCouponDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;
import java.time.Duration;

/** The home's "more" of qidou coupons: the exchange tabs, a refused exchange, a coupon's detail exchanged. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J19QiDouCouponTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void exchangeForQidou() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        // The exchange screen shows this stored count, which is checked at 510.
        AtmosPreference.addCustomIntPre("integral_conut", 640);
        run = AppRun.start("j19-qd");
        // The home page's exchange goods answer must be in before the "more" link is looked up.
        run.request("queryExchangeGoods");
        run.idle(500);
        // The top fragment's children include hidden tabs, and only the shown IndexDelegate gets
        // the click.
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof IndexDelegate && !f.isHidden()) {
                f.getView().findViewById(R.id.lin_see_more_coupon).performClick();
            }
        }
        // The screen is reached through its card list child, whose parent is the exchange screen.
        QiDouGetCouponDelegate qd = (QiDouGetCouponDelegate) run.waitFor(QiDouGetCardListDelegate.class, 5000).getParentFragment();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        assertEquals("640", ((TextView) qd.getView().findViewById(R.id.tv_qd_num)).getText().toString());
        RecyclerView coupons = qd.getChildFragmentManager().getFragments().get(0).getView().findViewById(R.id.rlv_coupon_list);
        RecyclerView cards = qd.getChildFragmentManager().getFragments().get(1).getView().findViewById(R.id.rlv_coupon_list);
        assertEquals(1, cards.getAdapter().getItemCount());

        // the server refuses the exchange: its message is shown
        run.server.setDataDir(Paths.get("src/test/resources/jobs/j19-qd-low"));
        J14PackagesTest.clickItem(cards, 0, R.id.tv_get_now);
        // The exchange request is sent only after the dialog's confirm button is tapped.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        run.request("exchangeGoods");
        run.idle(500);
        assertEquals("奇豆不足", ShadowToast.getTextOfLatestToast());

        run.server.setDataDir(Paths.get("src/test/resources/jobs/j19-qd"));
        // Clearing the recorded requests makes the lookup at 532 find the new exchange, not the
        // refused one.
        run.server.clearRequests();
        J14PackagesTest.clickItem(coupons, 0, R.id.cl_content);
        CouponGetByQdDetailDelegate detail = run.waitFor(CouponGetByQdDetailDelegate.class, 5000);
        assertEquals("满50减10", ((TextView) detail.getView().findViewById(R.id.tv_coupon_name)).getText().toString());
        assertEquals("库存：8", ((TextView) detail.getView().findViewById(R.id.tv_last_num)).getText().toString());
        // The button shows the coupon's price of 200 qidou.
        assertEquals("200", ((TextView) detail.getView().findViewById(R.id.tv_get_now)).getText().toString());
        run.click(R.id.lin_get_now);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The exchange asks by the goods id q1.
        assertEquals("q1", JSON.parseObject(run.request("exchangeGoods").body).getJSONObject("body").getString("id"));
        run.idle(500);
        // A second dialog follows the successful exchange, and confirming it opens the coupon list
        // waited for at 536.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        run.idle(300);
        run.waitFor(CouponListDelegate.class, 5000);
    }
}
