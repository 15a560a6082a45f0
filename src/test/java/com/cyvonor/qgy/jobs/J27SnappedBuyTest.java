package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.snapped.SnappedBuyDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;

import standin.StandInServer;

/** The snapped-buy button of "我的" opens the snapped home, which asks for a pick-up store first. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J27SnappedBuyTest {
    /**
     * Set in each test or by pickSecondStore; tearDown stops it only when it was set.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void pickStoreThenPackagesAreAsked() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-27");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j27");
        Fragment mime = run.mine();
        RecyclerView buttons = mime.getView().findViewById(R.id.rlv_mine_use);
        J14PackagesTest.clickItem(buttons, 0, R.id.lin_mime_btns);
        run.idle(1000);
        // frames (layout of the pager of packages) come with the clock
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        run.idle(500);
        SnappedHomeDelegate home = null;
        // The home may be added only after more idling, so up to 50 passes of 100 ms look for it
        // among the activity's fragments.
        for (int i = 0; i < 50 && home == null; i++) {
            for (Fragment f : run.activity.getSupportFragmentManager().getFragments()) {
                if (f instanceof SnappedHomeDelegate) {
                    home = (SnappedHomeDelegate) f;
                }
            }
            run.idle(100);
        }
        assertTrue("snapped home started", home != null);
        // The store query is sent with the city name 杭州.
        assertEquals("杭州", run.request("getAreaMdxxList").form.get("cityName"));

        // no store given: the store picker opens with the stores of the answer
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            run.idle(100);
        }
        // The picker dialog is awaited by polling getLatestDialog before it is read.
        Dialog picker = ShadowDialog.getLatestDialog();
        assertTrue(picker.isShowing());
        assertEquals("秒杀已选择城市 杭州",
                ((TextView) picker.findViewById(R.id.tv_selected_city)).getText().toString());
        RecyclerView stores = picker.findViewById(R.id.rlv_store_list);
        // The store list fills only after its answer arrives, so the loop polls until it holds two
        // rows or 50 passes run out.
        for (int i = 0; i < 50 && stores.getAdapter().getItemCount() < 2; i++) {
            run.idle(100);
        }
        assertEquals(2, stores.getAdapter().getItemCount());

        // Cleared so the requests checked below are the ones sent by the store tap.
        run.server.clearRequests();
        JobScreens.layout(stores);
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_content).performClick();
        // The clock is moved on one second so the tap's posted work runs before the packages
        // request is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        run.request("getFlashPackageByStoreId");
        run.idle(1000);
        // Picking a store closes the picker and shows the second store's name, 滨江店, on the home.
        assertTrue(!picker.isShowing());
        assertEquals("滨江店", ((TextView) home.getView().findViewById(R.id.tv_store_name)).getText().toString());
        // both pages ask for the chosen store's packages, side by side: the left page's request is among them
        boolean leftAsked = false;
        // leftAsked becomes true when any getFlashPackageByStoreId request has storeId S2 and
        // pageType left.
        for (StandInServer.Request r : run.server.requests()) {
            leftAsked |= r.path.endsWith("getFlashPackageByStoreId") && "S2".equals(r.form.get("storeId"))
                    && "left".equals(r.form.get("pageType"));
        }
        assertTrue(leftAsked);
    }

    @Test
    public void packagesErrorStopsTheSpinner() throws Exception {
        // the packages request fails: the server has no answer for it
        pickSecondStore(Files.createTempDirectory("j27-none"));
        // Every SnappedBuyDelegate child of any activity fragment is checked: no ProgressBar child
        // of its ptr_layout may still be visible. pages counts these children so the test fails
        // when none were found.
        int pages = 0;
        for (Fragment home : run.activity.getSupportFragmentManager().getFragments()) {
            for (Fragment page : home.getChildFragmentManager().getFragments()) {
                if (page instanceof SnappedBuyDelegate) {
                    ViewGroup ptr = page.getView().findViewById(R.id.ptr_layout);
                    for (int c = 0; c < ptr.getChildCount(); c++) {
                        assertTrue("spinner stopped", !(ptr.getChildAt(c) instanceof ProgressBar)
                                || ptr.getChildAt(c).getVisibility() != View.VISIBLE);
                    }
                    pages++;
                }
            }
        }
        assertTrue(pages > 0);
    }

    /** Closing the snapped home stops the countdowns of its packages. */
    @Test
    public void countdownsStopWhenHomeCloses() throws Exception {
        // the chosen store has one package on sale for days yet
        pickSecondStore(Paths.get("src/test/resources/jobs/j27/countdown"));
        // JobScreens.await waits for a packages page of the home.
        SnappedBuyDelegate page = JobScreens.await(run, SnappedBuyDelegate.class, 5000);
        RecyclerView suits = page.getView().findViewById(R.id.rlv_suit);
        JobScreens.layout(suits);
        // tv_times of the first package holds its countdown text.
        TextView times = suits.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_times);
        // Back closes the home, and the page must then no longer be added.
        run.activity.onBackPressed();
        run.idle(500);
        assertTrue(!page.isAdded());
        String shown = times.getText().toString();
        // Two minutes of clock pass; a countdown that was still running would change the text from
        // what was shown.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMinutes(2));
        assertEquals(shown, times.getText().toString());
    }

    /** Opens 闪购 from the mine tab with no store chosen and picks the second store, its packages answered from the folder. */
    private void pickSecondStore(Path packages) throws Exception {
        // Signs in through preferences before the app starts.
        AtmosPreference.addCustomAppProfile("token", "t-27");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j27");
        J14PackagesTest.clickItem(run.mine().getView().findViewById(R.id.rlv_mine_use), 0, R.id.lin_mime_btns);
        // Waits up to 50 passes for the store picker dialog, and then up to 50 more for its two
        // stores.
        for (int i = 0; i < 50 && ShadowDialog.getLatestDialog() == null; i++) {
            run.idle(100);
        }
        RecyclerView stores = ShadowDialog.getLatestDialog().findViewById(R.id.rlv_store_list);
        for (int i = 0; i < 50 && stores.getAdapter().getItemCount() < 2; i++) {
            run.idle(100);
        }
        // The data folder is switched only after the store list has arrived, so the store query
        // still uses the j27 answers and only later requests, such as the packages, use the given
        // folder.
        run.server.setDataDir(packages);
        JobScreens.layout(stores);
        stores.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_content).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // The packages request for the picked store must be recorded before the page's state is
        // read.
        run.request("getFlashPackageByStoreId");
        run.idle(1000);
    }
}
