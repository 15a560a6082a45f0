package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.net.Uri;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qgy.MainActivity;
import com.cyvonor.qigyou.ec.R;
import androidx.fragment.app.Fragment;

import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.event.JumpToGroupingEvent;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.match.FyMatchJoinDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

/**
 * A view intent's query reaches EcBottomDelegate through MainActivity; goodsId opens the goods
 * detail, collageNo is posted as JumpToGroupingEvent when the activity resumes.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J02DeepLinkTest {
    private AppRun run;
    private final Catcher catcher = new Catcher();

    public static class Catcher {
        public final List<String> collageNos = new ArrayList<>();

        @Subscribe
        public void on(JumpToGroupingEvent event) {
            collageNos.add(event.getData().getString("collageNo"));
        }
    }

    @After
    public void tearDown() {
        EventBus.getDefault().unregister(catcher);
        if (run != null) run.stop();
    }

    @Test
    public void linkOpensGoodsAndPostsGrouping() throws Exception {
        EventBus.getDefault().register(catcher);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.app.example/open?goodsId=88&collageNo=C77"))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        run = AppRun.start("j02", link);
        assertEquals("[C77]", catcher.collageNos.toString());

        IntegralDetailDelegate detail = null;
        for (long end = System.currentTimeMillis() + 20000; detail == null && System.currentTimeMillis() < end; ) {
            run.idle(200);
            List<Fragment> shown = run.activity.getSupportFragmentManager().getFragments();
            Fragment last = shown.isEmpty() ? null : shown.get(shown.size() - 1);
            detail = last instanceof IntegralDetailDelegate ? (IntegralDetailDelegate) last : null;
        }
        assertEquals(1, run.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof EcBottomDelegate).count());
        assertEquals("88", run.request("integral_goods_detail").form.get("goodsId"));
        run.idle(500);
        assertEquals("链接商品", ((TextView) detail.getView().findViewById(R.id.tv_goods_name)).getText().toString());
    }

    /** A link whose query has a name with no value still starts the app and posts collageNo. */
    @Test
    public void linkWithEmptyValueStarts() throws Exception {
        EventBus.getDefault().register(catcher);
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.app.example/open?appid=&collageNo=C77"))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        run = AppRun.start("j02", link);
        assertEquals("[C77]", catcher.collageNos.toString());
    }

    /**
     * statusId opens the show detail; teamNum and matchNum open the match sign-up with the team number
     * filled, for a signed-in user whose id does not give the link's userId (a link of someone else's team).
     */
    @Test
    public void linkOpensShowAndMatchJoin() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "tk-1");
        AtmosPreference.addCustomStringPre("user_id", "u1");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.app.example/open?statusId=S5&teamNum=T9&matchNum=M3&userId=abcdef"))
                .setClass(org.robolectric.RuntimeEnvironment.getApplication(), MainActivity.class);
        run = AppRun.start("j02-links", link);
        FyMatchJoinDelegate join = run.waitFor(FyMatchJoinDelegate.class, 20000);
        assertEquals("S5", run.request("newStatusOne").form.get("statusId"));
        assertEquals("M3", run.request("matchEntryInfo").form.get("matchNum"));
        run.idle(500);
        assertEquals("T9", ((TextView) join.getView().findViewById(R.id.et_raid_num)).getText().toString());
        assertEquals(1, run.activity.getSupportFragmentManager().getFragments().stream()
                .filter(f -> f instanceof com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate).count());
    }

    /** A link met while the app runs: onNewIntent and onResume post collageNo, and home opens the group order. */
    @Test
    public void linkWhileRunningOpensGroupOrder() throws Exception {
        run = AppRun.start("j02");
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.app.example/open?collageNo=C78"));
        run.controller.newIntent(link);
        run.controller.pause().resume(); // the link brings the app back to the front
        run.idle(500);
        boolean opened = false;
        for (Fragment f : run.activity.getSupportFragmentManager().getFragments()) {
            opened |= f instanceof com.cyvonor.qigyou.ec.main.groupbuy.GroupingOrderSubmitDelegate;
        }
        assertEquals(true, opened);
    }
}
