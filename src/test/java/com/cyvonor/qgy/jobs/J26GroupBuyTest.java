package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupingListDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupingStoreCheckDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.time.Duration;

import standin.StandInServer;

/** The group-buy button of "我的" opens the group-buy home with the packages, and a package its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J26GroupBuyTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void packagesListedAndOpened() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-26");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j26");
        Fragment mime = run.mine();
        RecyclerView buttons = mime.getView().findViewById(R.id.rlv_mine_use);
        assertEquals(1, buttons.getAdapter().getItemCount());
        J14PackagesTest.clickItem(buttons, 0, R.id.lin_mime_btns);
        run.idle(500);
        // the refresh layout starts loading through an animation: let the clock run
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1500);
        GroupBuyHomeDelegate home = run.waitFor(GroupBuyHomeDelegate.class, 5000);

        RecyclerView suits = home.getView().findViewById(R.id.rlv_suit_list);
        assertEquals(2, suits.getAdapter().getItemCount());
        // once the price periods came, the packages are asked for again with "全部" chosen
        boolean all = false;
        for (StandInServer.Request r : run.server.requests()) {
            if (r.path.endsWith("queryPackageList")) {
                JSONObject body = JSONObject.parseObject(r.body).getJSONObject("body");
                assertEquals("杭州", body.getString("keyWord"));
                all |= "全部".equals(body.getString("pricePeriod"));
            }
        }
        assertTrue(all);

        JobScreens.layout(suits);
        suits.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.cl_content).performClick();
        run.idle(500);
        GroupBuySuitDelegate suit = run.waitFor(GroupBuySuitDelegate.class, 5000);
        JSONObject detail = JSONObject.parseObject(run.request("queryDetailByPackageCode").body).getJSONObject("body");
        assertEquals("P200", detail.getString("packageCode"));
        // the detail has no answer here: the group-buy button does nothing until it comes
        run.idle(300);
        suit.getView().findViewById(R.id.cl_group_price).performClick();
        run.idle(300);
        assertTrue(run.top() == suit);
    }

    /** A store list refused with a non-zero code (no body) leaves the store picker open and empty. */
    @Test
    public void refusedStoreListLeavesPickerEmpty() throws Exception {
        openGroupBuyHome();
        run.click(R.id.cl_group_now);
        run.waitFor(GroupingListDelegate.class, 5000);
        run.click(R.id.cl_group_now);
        run.idle(1500);
        GroupingStoreCheckDelegate stores = run.waitFor(GroupingStoreCheckDelegate.class, 5000);
        RecyclerView list = stores.getView().findViewById(R.id.rlv_store_list);
        assertEquals(0, list.getAdapter().getItemCount());
    }

    /** Once the group-buy home is closed, the countdowns of its forming groups stop. */
    @Test
    public void groupCountdownsStopWhenHomeCloses() throws Exception {
        GroupBuyHomeDelegate home = openGroupBuyHome();
        RecyclerView groups = home.getView().findViewById(R.id.rlv_group_now_list);
        JobScreens.layout(groups);
        TextView time = groups.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_time);
        run.click(R.id.iv_back);
        run.idle(500);
        assertTrue(!home.isAdded());
        String shown = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, time.getText().toString());
    }

    /** Signed in: the group-buy button of "我的" opens the group-buy home. */
    private GroupBuyHomeDelegate openGroupBuyHome() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-26");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j26");
        J14PackagesTest.clickItem(run.mine().getView().findViewById(R.id.rlv_mine_use), 0, R.id.lin_mime_btns);
        run.idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1500);
        return run.waitFor(GroupBuyHomeDelegate.class, 5000);
    }
}
