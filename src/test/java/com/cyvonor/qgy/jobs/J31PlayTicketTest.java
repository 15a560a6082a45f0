package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;
import com.cyvonor.qigyou.ec.main.playticket.PlayTicketRecordGoodsDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** J31: the play-ticket entry of the member card on "我的" opens the card's play tickets. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J31PlayTicketTest {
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
        assertEquals("66", ((TextView) mime.getView().findViewById(R.id.tv_mime_ticket_num)).getText().toString());

        mime.getView().findViewById(R.id.cl_card_ticket).performClick();
        PlayTicketRecordGoodsDelegate goods = run.waitFor(PlayTicketRecordGoodsDelegate.class, 5000);
        run.idle(500);
        assertEquals("66", ((TextView) goods.getView().findViewById(R.id.tv_play_ticket_num)).getText().toString());
        assertEquals("西湖店", ((TextView) goods.getView().findViewById(R.id.tv_store_name)).getText().toString());
        JSONObject body = JSONObject.parseObject(run.request("queryPlayTicketPackage").body).getJSONObject("body");
        assertEquals("8800123", body.getString("cardNo"));
        assertEquals("M1", body.getString("storeUuid"));
    }

    /** Without a member card (no card list answer) the entry asks for one first. */
    @Test
    public void withoutCardAsksForOne() throws Exception {
        Fragment mime = signedInMime("j31-none");
        mime.getView().findViewById(R.id.cl_card_ticket).performClick();
        run.idle(300);
        assertEquals("请先领取会员卡", ShadowToast.getTextOfLatestToast());
    }

    private Fragment signedInMime(String data) throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-31");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start(data);
        ViewGroup bar = run.top().getView().findViewById(R.id.bottom_bar);
        bar.getChildAt(3).performClick();
        run.idle(1500);
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof MimeDelegate && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no mime tab");
    }
}
