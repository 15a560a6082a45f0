package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSON;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.coupon.CouponDetailDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListChildDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponStoreDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.nio.file.Files;
import java.time.Duration;

/** Mine tab, "my coupons": the usable tab lists the held coupons, a coupon's rule row opens its detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J17CouponsTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** "我的" > 我的优惠券, and its first tab: the usable one, status "1". */
    private CouponListChildDelegate openUsableTab() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start("j17");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        run.click(R.id.tv_my_coupons);
        CouponListChildDelegate usable = run.waitFor(CouponListChildDelegate.class, 5000);
        run.idle(1000);
        return (CouponListChildDelegate) usable.getParentFragment().getChildFragmentManager().getFragments().get(0);
    }

    /** Signs in, starts the app on this data and opens "get coupons" from the mine page's empty-coupon picture. */
    private CouponGetNewDelegate openGetNew(String data) throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start(data);
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        run.click(R.id.iv_no_coupons);
        return run.waitFor(CouponGetNewDelegate.class, 5000);
    }

    @Test
    public void listAndDetail() throws Exception {
        CouponListChildDelegate usable = openUsableTab();
        RecyclerView list = usable.getView().findViewById(R.id.rlv_coupon_list);
        assertEquals(2, list.getAdapter().getItemCount());

        J14PackagesTest.clickItem(list, 0, R.id.lin_use_rule);
        // the detail shows its tabs (rules text, stores) under it
        CouponDetailDelegate detail = (CouponDetailDelegate) run.waitFor(CouponStoreDelegate.class, 5000).getParentFragment();
        assertEquals("c1", JSON.parseObject(run.request("queryCouponDetail").body).getJSONObject("body").getString("couponId"));
        run.idle(500);
        assertEquals("西湖店 优惠券10元", ((TextView) detail.getView().findViewById(R.id.tv_coupon_name)).getText().toString());
    }

    /** The mine page's empty-coupon picture opens "get coupons"; a member who took this month's coupon is told none is left. */
    @Test
    public void getNewAlreadyTaken() throws Exception {
        openGetNew("j17b");
        run.request("queryProNewCoupon");
        run.idle(500);
        run.click(R.id.tv_get_coupon);
        assertEquals("暂无可领取的优惠券", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** A non-member is offered the membership on "get coupons": the button opens it. */
    @Test
    public void getNewOffersMembership() throws Exception {
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomStringPre("is_mem_pro", "UN_OPEN");
        CouponGetNewDelegate getNew = openGetNew("j17-nomem");
        run.request("queryProNewCoupon");
        run.idle(500);
        // 1500 cents a month
        assertEquals("￥15.0", ((TextView) getNew.getView().findViewById(R.id.tv_mem_money)).getText().toString());
        run.click(R.id.tv_get_coupon);
        run.waitFor(com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate.class, 5000);
    }

    /** A claim sent from a coupon's detail, whose answer comes after the user went back: the list stays up. */
    @Test
    public void claimAnsweredAfterBack() throws Exception {
        CouponGetNewDelegate getNew = openGetNew("j17-claim");
        run.request("selectFullSiteCoupons");
        run.idle(500);
        J14PackagesTest.clickItem(getNew.getView().findViewById(R.id.rlv_coupon_list), 0, R.id.cl_content);
        androidx.fragment.app.Fragment detail = run.waitFor(CouponStoreDelegate.class, 5000).getParentFragment();
        run.idle(1000);
        // "get now", then back at once, before the answer is in
        detail.getView().findViewById(R.id.tv_get_now).performClick();
        run.activity.onBackPressed();
        assertEquals("a9", JSON.parseObject(run.request("getFullSiteCoupons").body).getJSONObject("body").getString("activityId"));
        run.idle(500);
        run.waitFor(CouponGetNewDelegate.class, 1000);
    }

    /** "Get coupons": a row counting down to its start, reloaded as taken, stays taken when that start comes. */
    @Test
    public void takenRowKeepsItsButton() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start("j17-get");
        ((com.cyvonor.qigyou.delegates.base.AtmosDelegate) run.top()).getSupportDelegate()
                .start(new com.cyvonor.qigyou.ec.main.coupon.CouponGetDelegate());
        com.cyvonor.qigyou.ec.main.coupon.CouponGetDelegate get =
                run.waitFor(com.cyvonor.qigyou.ec.main.coupon.CouponGetDelegate.class, 5000);
        run.request("couponList");
        run.idle(500);
        RecyclerView list = get.getView().findViewById(R.id.rlv_coupon_list);
        JobScreens.layout(list);
        // back from a coupon's detail the list reloads: the row is now taken
        run.server.setDataDir(java.nio.file.Paths.get("src/test/resources/jobs/j17-get-taken"));
        run.server.clearRequests();
        org.greenrobot.eventbus.EventBus.getDefault().post(new com.cyvonor.qigyou.event.BackGetCouponEvent(new android.os.Bundle()));
        run.request("couponList");
        run.idle(500);
        JobScreens.layout(list);
        // the start (up to a day away, whatever the time zone) passes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofHours(29));
        TextView button = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_coupon_get_now);
        assertEquals("优惠券已领取", button.getText().toString());
    }

    /** "Get coupons" left while a row counts down to its activity's end: the countdown stops. */
    @Test
    public void getNewCountdownStopsWhenLeft() throws Exception {
        CouponGetNewDelegate getNew = openGetNew("j17-claim");
        run.request("selectFullSiteCoupons");
        run.idle(500);
        RecyclerView list = getNew.getView().findViewById(R.id.rlv_coupon_list);
        JobScreens.layout(list);
        TextView time = list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_coupon_time);
        run.activity.onBackPressed();
        run.idle(500);
        assertFalse(getNew.isAdded());
        String shown = time.getText().toString();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertEquals(shown, time.getText().toString());
    }

    /** A pull on the usable tab that the server fails still ends: the refresh header stops. */
    @Test
    public void failedRefreshStops() throws Exception {
        CouponListChildDelegate usable = openUsableTab();
        // from now on the server has no answers: the list request fails
        run.server.setDataDir(Files.createTempDirectory("j17-down"));
        run.server.clearRequests();
        SmartRefreshLayout refresh = usable.getView().findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        run.request("queryMemberCouponList");
        run.idle(500);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertFalse(refresh.isRefreshing());
    }
}
