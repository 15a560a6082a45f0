package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderListDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralShopCarDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSubmitOrder;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.List;

import me.yokeyword.fragmentation.ISupportFragment;
import standin.StandInServer;

/** The mall's point filter reloads its goods tabs; the shop car checks out the chosen goods. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J25IntegralGoodsTest {
    /**
     * Set by mall() at the start of each test; it stays null if the start fails before assignment,
     * which tearDown checks.
     */
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            // The lifecycle is driven down only while the activity is still alive, so an activity
            // that is already destroyed is not destroyed a second time before the run stops.
            if (!run.controller.get().isDestroyed()) {
                run.controller.pause().stop().destroy();
            }
            run.stop();
        }
    }

    @Test
    public void pointFilterReloadsTheGoodsTabs() throws Exception {
        Fragment mall = mall();
        // tv_check opens the point-range filter dialog; the idle lets it show before
        // getLatestDialog reads it.
        mall.getView().findViewById(R.id.tv_check).performClick();
        run.idle(300);
        Dialog filter = ShadowDialog.getLatestDialog();
        ((EditText) filter.findViewById(R.id.et_min_point)).setText("80");
        ((EditText) filter.findViewById(R.id.et_max_point)).setText("20");
        // A minimum of 80 above a maximum of 20 must be refused with a toast, and the dialog stays
        // open for the second attempt below.
        filter.findViewById(R.id.tv_dialog_ok).performClick();
        assertEquals(run.activity.getString(R.string.point_must_more_then_min), ShadowToast.getTextOfLatestToast());
        run.idle(200);

        ((EditText) filter.findViewById(R.id.et_max_point)).setText("300");
        // Recorded requests are cleared so the loop below sees only those caused by the accepted
        // range.
        run.server.clearRequests();
        filter.findViewById(R.id.tv_dialog_ok).performClick();
        run.idle(2000);
        assertTrue(!filter.isShowing());
        // The accepted maximum is kept in preferences under integral_goods_check_max, so 300 is
        // read back.
        assertEquals(300, AtmosPreference.getCustomIntPre("integral_goods_check_max"));
        // the rebuilt tabs ask for their goods again within the chosen range
        int asked = 0;
        // Every choice_goods_list request must carry beginNum 80 and endNum 300; asked counts them
        // so that a missing reload fails the final check.
        for (StandInServer.Request r : run.server.requests()) {
            if (r.path.endsWith("choice_goods_list")) {
                assertEquals("80", r.form.get("beginNum"));
                assertEquals("300", r.form.get("endNum"));
                asked++;
            }
        }
        assertTrue("goods asked again: " + run.server.requests(), asked > 0);
    }

    @Test
    public void shopCarChecksOutTheChosenGoods() throws Exception {
        Fragment mall = mall();
        // iv_shop_car opens the shop car; the main looper clock is advanced two seconds between
        // idles so that work posted with a delay runs before the list is read.
        mall.getView().findViewById(R.id.iv_shop_car).performClick();
        run.idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        run.idle(1000);
        IntegralShopCarDelegate car = (IntegralShopCarDelegate) last();
        RecyclerView list = car.getView().findViewById(R.id.rlv_shop_car_list);
        // The j25-goods answers give the car two items, and tapping get-now with none checked only
        // shows a toast.
        assertEquals(2, list.getAdapter().getItemCount());
        run.click(R.id.tv_shop_car_get_now);
        assertEquals("请选择商品", ShadowToast.getTextOfLatestToast());

        // Lays the list out so the row at position 0 has a view holder whose checkbox can be
        // tapped.
        JobScreens.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.cb_shop_car_goods).performClick();
        run.idle(300);
        // Checking the first item sets the shown total to 200 points, and the submit page then
        // repeats the same total.
        assertEquals("200", ((TextView) car.getView().findViewById(R.id.tv_integral_amount)).getText().toString());
        run.click(R.id.tv_shop_car_get_now);
        IntegralSubmitOrder submit = (IntegralSubmitOrder) last();
        assertEquals("200", ((TextView) submit.getView().findViewById(R.id.tv_total_integral)).getText().toString());

        // tv_go_to_buy raises a confirm dialog; its confirm button sends exchange_goods_cart with
        // the chosen uuids, each followed by a bar, here just C1.
        run.click(R.id.tv_go_to_buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("C1|", run.request("exchange_goods_cart").form.get("uuids"));
        run.idle(1000);
        assertEquals("兑换成功", ShadowToast.getTextOfLatestToast());
        // the balance kept on the phone (500 from personal_center) loses the points spent
        assertEquals(300, AtmosPreference.getCustomIntPre("integral_conut"));
        // After the exchange, the newest screen on the activity is the integral order list.
        assertTrue(String.valueOf(last()), last() instanceof IntegralOrderListDelegate);
    }

    @Test
    public void orderTapAfterRecreationOpensItsDetail() throws Exception {
        mall();
        // lin_integral_order on the mine tab opens the order list; recreate then rebuilds the
        // activity, so the order screen and its child page must come back through the fragment
        // manager.
        run.mine().getView().findViewById(R.id.lin_integral_order).performClick();
        run.idle(1000);
        run.controller.recreate();
        run.idle(1500);
        // The list sits in the first child page of the restored order screen, and tapping its
        // first row's goods content must still open the order detail.
        RecyclerView list = last().getChildFragmentManager().getFragments().get(0).getView()
                .findViewById(R.id.rlv_integral_order_list);
        JobScreens.layout(list);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_goods_content).performClick();
        run.idle(500);
        assertTrue(String.valueOf(last()), last() instanceof IntegralOrderDetailDelegate);
    }

    private Fragment mall() throws Exception {
        // Writing the token and login state before start makes the app begin signed in.
        AtmosPreference.addCustomAppProfile("token", "t-25");
        AtmosPreference.addCustomIntPre("login_state", 1);
        run = AppRun.start("j25-goods");
        ViewGroup bar = run.top().getView().findViewById(R.id.bottom_bar);
        // The second bottom-bar child is the mall tab; the loop returns the IntegralDelegate that
        // is not hidden and fails the test when there is none.
        bar.getChildAt(1).performClick();
        run.idle(1500);
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (f instanceof IntegralDelegate && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no mall tab");
    }

    /** The last screen started on the activity (the mall's goods pages are children of the tab). */
    private Fragment last() {
        // Scans from the end of the activity's fragment list so the most recently added
        // ISupportFragment is returned; it returns null when there is none.
        List<Fragment> screens = run.controller.get().getSupportFragmentManager().getFragments();
        for (int i = screens.size() - 1; i >= 0; i--) {
            if (screens.get(i) instanceof ISupportFragment) {
                return screens.get(i);
            }
        }
        return null;
    }
}
