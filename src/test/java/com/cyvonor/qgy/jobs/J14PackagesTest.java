package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.TicketSuitDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home search's "more" (one-key buy) leads to the brands, a brand to its stores, a store to its packages. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J14PackagesTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void brandsStoresPackages() throws Exception {
        // a signed-in user whose chosen city has stores (as the city picker stores it)
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.setAppFlag("selected_city_has_store", true);
        run = AppRun.start("j14");
        run.idle(500);

        // home search, then its "more" row: back on the home, which opens one-key buy
        run.click(R.id.tv_search_view);
        run.waitFor(com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate.class, 5000);
        run.click(R.id.lin_more_search);
        BrandsPageForBuyDelegate brands = run.waitFor(BrandsPageForBuyDelegate.class, 5000);
        run.idle(500);
        RecyclerView list = brands.getView().findViewById(R.id.rlv_brands);
        // two brands come, the page shows the first one only
        assertEquals(1, list.getAdapter().getItemCount());

        clickItem(list, 0, R.id.rl_brand);
        run.waitFor(StoresPageForBuyDelegate.class, 5000);
        assertEquals("b1", com.alibaba.fastjson.JSON.parseObject(run.request("queryDistanceList").body).getJSONObject("body").getString("brandId"));
        run.idle(500);
        RecyclerView stores = run.top().getView().findViewById(R.id.rlv_store);
        assertEquals(2, stores.getAdapter().getItemCount());

        clickItem(stores, 0, R.id.lin_content);
        // the store page shows its tabs: the coin tab and, with the ticket flag "1", the ticket tab
        PackageForBuyDelegate store = (PackageForBuyDelegate) run.waitFor(TicketSuitDelegate.class, 5000).getParentFragment();
        assertEquals(2, ((androidx.viewpager.widget.ViewPager) store.getView().findViewById(R.id.vp_content)).getAdapter().getCount());
        assertEquals("西湖店", ((TextView) store.getView().findViewById(R.id.tv_store_name)).getText().toString());
        assertEquals("营业时间 周一至周日10:00-22:00", ((TextView) store.getView().findViewById(R.id.tv_open_date)).getText().toString());
    }

    /** A city whose stores were not found (the city picker stored false) gets the app's own hint instead of the brands. */
    @Test
    public void cityWithoutStores() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.setAppFlag("selected_city_has_store", false);
        run = AppRun.start("j14");
        run.click(R.id.tv_search_view);
        run.waitFor(com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate.class, 5000);
        run.click(R.id.lin_more_search);
        assertEquals("当前城市暂未开通门店，换个城市试试吧~", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
        run.waitFor(com.cyvonor.qigyou.ec.main.EcBottomDelegate.class, 2000);
    }

    /** The brand request fails: the loading dialog goes and "show more" does nothing. */
    @Test
    public void brandsFail() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.setAppFlag("selected_city_has_store", true);
        run = AppRun.start("j14");
        run.click(R.id.tv_search_view);
        run.waitFor(com.cyvonor.qigyou.ec.main.index.IndexSearchDelegate.class, 5000);
        // a folder without findBrandByCity: the brand request answers 404
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j16"));
        run.click(R.id.lin_more_search);
        BrandsPageForBuyDelegate brands = run.waitFor(BrandsPageForBuyDelegate.class, 5000);
        run.request("findBrandByCity");
        run.idle(500);
        assertEquals(false, org.robolectric.shadows.ShadowDialog.getLatestDialog().isShowing());
        run.click(R.id.lin_show_more);
        assertEquals(0, ((RecyclerView) brands.getView().findViewById(R.id.rlv_brands)).getAdapter().getItemCount());
    }

    static void clickItem(RecyclerView list, int position, int id) {
        list.measure(0, 0);
        list.layout(0, 0, 720, 1280);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        holder.itemView.findViewById(id).performClick();
    }
}
