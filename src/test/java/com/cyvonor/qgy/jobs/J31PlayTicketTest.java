/*
 * Opens the mine tab signed in through signedInMime and follows the member card's play-ticket
 * entry to the goods screen, then to its records and its exchange orders. Requests sent with a
 * JSON body are parsed with fastjson and their inner body object is checked; form requests are
 * read from form. The second test uses a data folder with no card list answer and checks only the
 * toast.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.playticket.PlayTicketRecordGoodsDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The play-ticket entry of the member card on "我的" opens the card's play tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J31PlayTicketTest {
    /**
     * Set by signedInMime and stopped in tearDown.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void cardTicketsOpenThePlayTicketGoods() throws Exception {
        Fragment mime = signedInMime("j31");
        // The ticket count on the mine tab comes from the j31 data and is the same 66 that the
        // goods screen shows.
        assertEquals("66", ((TextView) mime.getView().findViewById(R.id.tv_mime_ticket_num)).getText().toString());

        mime.getView().findViewById(R.id.cl_card_ticket).performClick();
        PlayTicketRecordGoodsDelegate goods = run.waitFor(PlayTicketRecordGoodsDelegate.class, 5000);
        run.idle(500);
        assertEquals("66", ((TextView) goods.getView().findViewById(R.id.tv_play_ticket_num)).getText().toString());
        assertEquals("西湖店", ((TextView) goods.getView().findViewById(R.id.tv_store_name)).getText().toString());
        // This endpoint is sent as JSON, so its fields are read from body in the parsed request
        // rather than from form.
        JSONObject body = JSONObject.parseObject(run.request("queryPlayTicketPackage").body).getJSONObject("body");
        assertEquals("8800123", body.getString("cardNo"));
        assertEquals("M1", body.getString("storeUuid"));

        // exchanging a 6-ticket package, confirmed in the dialog, takes 6 off the shown count
        androidx.recyclerview.widget.RecyclerView packages = goods.getView().findViewById(R.id.rlv_record_list);
        J14PackagesTest.clickItem(packages, 0, R.id.tv_get_now);
        // The exchange is sent only after the dialog's sure button, so the request below follows
        // this click.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().findViewById(R.id.tv_sure).performClick();
        JSONObject exchange = JSONObject.parseObject(run.request("executeExchange").body).getJSONObject("body");
        assertEquals("P3", exchange.getString("packageId"));
        assertEquals("C1", exchange.getString("cardUuid"));
        run.idle(500);
        // 66 minus the package's 6 leaves the 60 shown.
        assertEquals("60", ((TextView) goods.getView().findViewById(R.id.tv_play_ticket_num)).getText().toString());
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());

        // the ticket records (points log of type 4) and the exchange orders
        run.click(R.id.iv_use_record);
        Fragment records = run.waitFor(com.cyvonor.qigyou.ec.main.playticket.PlayTicketDelegate.class, 5000);
        run.idle(500);
        // qType 4 selects the ticket records from the points log.
        assertEquals("4", run.request("queryPointsLog").form.get("qType"));
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) records.getView().findViewById(R.id.rlv_play_ticket_list)).getAdapter().getItemCount());
        // Goes back to the goods screen, where the order icon clicked next is found.
        run.activity.onBackPressed();
        run.idle(500);
        run.click(R.id.iv_record_order);
        Fragment orders = run.waitFor(com.cyvonor.qigyou.ec.main.playticket.PlayTicketOrderDelegate.class, 5000);
        run.idle(500);
        assertEquals(1, ((androidx.recyclerview.widget.RecyclerView) orders.getView().findViewById(R.id.rlv_order)).getAdapter().getItemCount());
    }

    /** Without a member card (no card list answer) the entry asks for one first. */
    @Test
    public void withoutCardAsksForOne() throws Exception {
        Fragment mime = signedInMime("j31-none");
        mime.getView().findViewById(R.id.cl_card_ticket).performClick();
        run.idle(300);
        // The toast is the only check; the test waits for no screen.
        assertEquals("请先领取会员卡", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Stores token and login state before AppRun.start, then returns the mine tab fragment.
     */
    private Fragment signedInMime(String data) throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-31");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start(data);
        return run.mine();
    }
}
