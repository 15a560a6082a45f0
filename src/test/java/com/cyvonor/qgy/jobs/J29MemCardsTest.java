/*
 * Drives the member-card screens through AppRun, which each test starts on its own data folder
 * through openCards and which tearDown stops. openCards signs in, opens the mine tab and taps the
 * card entry, then returns the card list once it is on top. The tests then read its views, press
 * buttons and check the requests that run.request returns for the endpoints the app called. They
 * cover choosing another card, the empty state, and leaving the bind screen before its code is
 * answered.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemCardBindDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemCardListNewDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import android.view.View;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** "我的" > 会员卡 lists the user's cards; choosing another card makes it the default. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J29MemCardsTest {
    /**
     * Set by openCards and used only by one test and its tearDown, since JUnit makes a new
     * instance for each test.
     */
    private AppRun run;

    @After
    public void tearDown() {
        // Null when a test failed before AppRun.start, so there is nothing to stop.
        if (run != null) run.stop();
    }

    @Test
    public void cardListAndSetDefault() throws Exception {
        MemCardListNewDelegate cards = openCards("j29");
        // Gives the card list answer time to show before its count and rows are read.
        run.idle(500);
        assertEquals("会员卡数量 2", ((TextView) cards.getView().findViewById(R.id.tv_have_card_count)).getText().toString());
        RecyclerView list = cards.getView().findViewById(R.id.rlv_mem_card_list);
        // The j29 data holds two cards, matching the count text above; position 1 below is the
        // second of them.
        assertEquals(2, list.getAdapter().getItemCount());

        RecyclerView.ViewHolder second = list.findViewHolderForAdapterPosition(1);
        assertEquals("滨江店", ((TextView) second.itemView.findViewById(R.id.tv_card_store)).getText().toString());
        second.itemView.findViewById(R.id.tv_change_card).performClick();
        StandInServer.Request r = run.request("set_default_card");
        assertEquals("c2", r.form.get("cardId"));
        assertEquals("1", r.form.get("isDefault"));
        // The city sent with the choice is checked as well as the card id and the default flag.
        assertEquals("杭州", r.form.get("cityName"));

        // Choosing a card goes back to the bottom tabs, and the chosen id is expected in the
        // preference only after that.
        run.waitFor(EcBottomDelegate.class, 3000);
        assertEquals("c2", AtmosPreference.getCustomStringPre("user_select_mem_card"));
    }

    /** With no card and no store to claim from, the screen shows its empty view only. */
    @Test
    public void noCardsShowsEmptyView() throws Exception {
        MemCardListNewDelegate cards = openCards("j29-none");
        // Only the call matters here; the request it returns is not checked.
        run.request("query_card_list");
        run.idle(500);
        assertEquals(View.VISIBLE, cards.getView().findViewById(R.id.lin_has_no_card).getVisibility());
        assertEquals(View.GONE, cards.getView().findViewById(R.id.lin_card_list).getVisibility());
    }

    /** 绑定会员卡: the user asks for a code and goes back before it is answered; the answer leaves the card list running. */
    @Test
    public void codeAnsweredAfterLeavingBind() throws Exception {
        MemCardListNewDelegate cards = openCards("j29-bind");
        run.idle(500);
        RecyclerView list = cards.getView().findViewById(R.id.rlv_mem_card_list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_bind_card).performClick();
        MemCardBindDelegate bind = run.waitFor(MemCardBindDelegate.class, 3000);
        ((EditText) bind.getView().findViewById(R.id.et_mem_phone)).setText("13800138000");
        bind.getView().findViewById(R.id.tv_get_sms).performClick();
        run.activity.onBackPressed();
        // The code request is checked after going back, so its answer arrives after the bind
        // screen is gone.
        assertEquals("4", run.request("verification_code_new").form.get("type"));
        run.idle(1500);
        // Passes only if the card list is on top again after the late answer was handled.
        run.waitFor(MemCardListNewDelegate.class, 1000);
    }

    /** Signs in, starts the app on the data folder and opens 会员卡 from the mine tab. */
    private MemCardListNewDelegate openCards(String data) throws Exception {
        J12ProfileEditTest.signedIn();
        run = AppRun.start(data);
        run.mine();
        run.idle(500);
        run.click(R.id.rl_card);
        return run.waitFor(MemCardListNewDelegate.class, 3000);
    }
}
