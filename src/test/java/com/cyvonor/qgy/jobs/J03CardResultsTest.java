package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coin.CoinListDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemCardBindDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemCardListNewDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemQrCodeDelegate;
import com.cyvonor.qigyou.ec.main.mime.MemTicketToPointDelegate;
import com.cyvonor.qigyou.ec.main.mime.activity.MemCardDetailActivity;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

/**
 * A card tapped in the card list opens MemCardDetailActivity for request 1000; the action taken
 * there comes back through MainActivity.onActivityResult as an event, and the card list opens the
 * screen for it (coins, tickets, bind, QR code), loads again after a card claimed at a store, or, after a
 * change of default card, goes back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J03CardResultsTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** Taps the first card, taps this view in the detail activity and hands its result back as the system does. */
    private Fragment detailAction(int viewId) {
        RecyclerView list = run.waitFor(MemCardListNewDelegate.class, 3000).getView().findViewById(R.id.rlv_mem_card_list);
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.card_view).performClick();
        ShadowActivity.IntentForResult started = shadowOf(run.activity).getNextStartedActivityForResult();
        assertEquals(1000, started.requestCode);
        MemCardDetailActivity detail = Robolectric.buildActivity(MemCardDetailActivity.class, started.intent).setup().get();
        detail.findViewById(viewId).performClick();
        run.idle(500);
        assertTrue(detail.isFinishing());
        shadowOf(run.activity).receiveResult(started.intent, shadowOf(detail).getResultCode(), shadowOf(detail).getResultIntent());
        run.idle(500);
        return run.top();
    }

    @Test
    public void detailActionsOpenTheirScreens() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "tk-1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j03-cards");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(800);
        run.click(R.id.rl_card);

        assertTrue(detailAction(R.id.lin_coins) instanceof CoinListDelegate);
        assertEquals("c1", run.request("queryPointsLog").form.get("cardId"));
        run.activity.onBackPressed();
        assertTrue(detailAction(R.id.lin_tickets) instanceof MemTicketToPointDelegate);
        run.activity.onBackPressed();
        assertTrue(detailAction(R.id.lin_bind_card) instanceof MemCardBindDelegate);
        run.activity.onBackPressed();
        assertTrue(detailAction(R.id.iv_show_qr_code) instanceof MemQrCodeDelegate);
        run.activity.onBackPressed();
        run.idle(300);
        run.server.clearRequests();
        // a card claimed at a store of the detail's store pages: the list loads again
        assertTrue(detailAction(R.id.tv_get_card) instanceof MemCardListNewDelegate);
        assertEquals("st9", run.request("get_member_card").form.get("storeId"));
        run.request("query_card_list");
        assertTrue(detailAction(R.id.tv_change_card) instanceof EcBottomDelegate);
        assertEquals("c1", run.request("set_default_card").form.get("cardId"));
    }
}
