/*
 * Switches to the shop tab and waits for the sort configuration. It then finds the first
 * goods-list request for sort s12 and checks its city and page 1. It reads the first GoodsDelegate
 * page under IntegralDelegate and checks its two items. Next it scrolls the list to load page 2 of
 * the same sort, and taps the first item to check the detail request's goodsId.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.GoodsDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import standin.StandInServer;

/** The shop tab lists goods pages (GoodsDelegate) by the sort ids of choice_conf_list; a goods item opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J08GoodsTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void goodsPageListsAndOpensDetail() throws Exception {
        run = AppRun.start("j08");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(1).performClick();
        run.idle(1000);
        // The goods pages are created from this answer, so the later requests depend on it.
        run.request("choice_conf_list");
        run.idle(1000);

        // the first page sorts by the third item of the second sort group
        StandInServer.Request first = null;
        // Keeps the last goods-list request with sortId s12.
        for (StandInServer.Request r : run.server.requests()) {
            if (r.path.endsWith("choice_goods_list") && "s12".equals(r.form.get("sortId"))) first = r;
        }
        // On failure, the message shows every recorded request.
        assertNotNull(String.valueOf(run.server.requests()), first);
        assertEquals("杭州", first.form.get("cityName"));
        // Form values are strings, so the first page is "1".
        assertEquals("1", first.form.get("pageNum"));

        GoodsDelegate page = null;
        for (Fragment f : bottom.getChildFragmentManager().getFragments()) {
            if (f instanceof IntegralDelegate) {
                // Child 0 of the shop tab is cast to GoodsDelegate; any other fragment there
                // throws ClassCastException.
                page = (GoodsDelegate) f.getChildFragmentManager().getFragments().get(0);
            }
        }
        RecyclerView list = page.getView().findViewById(R.id.rv_goods);
        assertEquals(2, list.getAdapter().getItemCount());
        // measure(0, 0) is an UNSPECIFIED spec of size 0; the layout to 720 by 1280 px is what
        // creates the view holders.
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        // a scroll near the end asks for the next page of the same sort, and its goods are added
        list.smoothScrollBy(0, 100);
        run.idle(500);
        assertTrue(run.server.requests().stream().anyMatch(r -> "2".equals(r.form.get("pageNum")) && "s12".equals(r.form.get("sortId"))));
        // At least four items: the first page's two plus at least two from page 2.
        assertTrue(list.getAdapter().getItemCount() >= 4);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        run.idle(500);
        // The first item's goodsId is "1" in the detail request.
        assertEquals("1", run.request("integral_goods_detail").form.get("goodsId"));
    }
}
