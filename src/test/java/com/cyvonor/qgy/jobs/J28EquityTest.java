package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.alibaba.fastjson.JSON;
import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponUseDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.mcxtzhang.captchalib.SwipeCaptchaView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

/**
 * The member badge on the "我的" page opens the pro member page with the level and the experience
 * still needed from the server; a Pro coupon is used through its slide check.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J28EquityTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void memberPageShowsLevelAndLeadsToTheMall() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t28");
        run = AppRun.start("j28");
        Fragment mime = tab(3, MimeDelegate.class);
        mime.getView().findViewById(R.id.iv_mem_pro).performClick();
        EquityMemProPageDelegate page = run.waitFor(EquityMemProPageDelegate.class, 5000);
        run.idle(1000);
        run.request("pro_info_center");
        assertEquals("小明", text(page, R.id.tv_mem_name));
        assertEquals("V1", text(page, R.id.tv_now_level));
        assertEquals("V2", text(page, R.id.tv_next_level));
        assertEquals("权益最后专享会员 150 V2", text(page, R.id.tv_must_more_level));

        // "store" (bound to lin_mem_pro_store) goes back to the main screen on the mall tab
        run.click(R.id.lin_mem_pro_store);
        run.waitFor(EcBottomDelegate.class, 5000);
        assertTrue(tab(-1, IntegralDelegate.class).isVisible());

        // a Pro coupon on "我的" opens its use page; the slider dragged to the puzzle's gap sends the use request
        J14PackagesTest.clickItem(tab(3, MimeDelegate.class).getView().findViewById(R.id.rlv_my_coupons), 0, R.id.cl_content);
        Fragment use = JobScreens.await(run, EquityMemProCouponUseDelegate.class, 5000);
        run.request("queryCouponDetail");
        run.idle(1000);
        slideToGap(use);
        run.idle(500);
        assertEquals("p28", JSON.parseObject(run.request("useBusinessTypeCoupon").body).getJSONObject("body").getString("couponId"));
    }

    /** The member offer of a city with no plan: "buy now" tells the user to choose one. */
    @Test
    public void buyWithoutPlansAsksForOne() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t28");
        run = AppRun.start("j28-noplan");
        tab(3, MimeDelegate.class).getView().findViewById(R.id.tv_get_mem_pro).performClick();
        run.waitFor(EquityOpenDelegate.class, 5000);
        run.request("pro_tc_info");
        run.idle(500);
        run.click(R.id.btn_buy_now);
        assertEquals("请确认已勾选服务条款并正确选择了套餐", org.robolectric.shadows.ShadowToast.getTextOfLatestToast());
    }

    /** The Pro coupon rewards list the coupons of the member's level and those taken: here one of two. */
    @Test
    public void rewardsListTheMembersCoupons() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t28");
        run = AppRun.start("j28-reward");
        ((com.cyvonor.qigyou.delegates.base.AtmosDelegate) run.top()).getSupportDelegate()
                .start(com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponRewardDelegate.create(false, 0));
        Fragment rewards = run.waitFor(com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponRewardDelegate.class, 5000);
        run.request("proCouponList");
        run.idle(500);
        androidx.recyclerview.widget.RecyclerView list = rewards.getView().findViewById(R.id.rlv_mem_coupon_list);
        JobScreens.layout(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Pro 满减券", ((TextView) list.findViewHolderForAdapterPosition(0).itemView
                .findViewById(R.id.tv_coupon_name)).getText().toString());
    }

    /** Drags the slider from its start to where the piece meets the gap the user sees. */
    private static void slideToGap(Fragment use) throws Exception {
        SwipeCaptchaView captcha = use.getView().findViewById(R.id.scv_test);
        SeekBar bar = use.getView().findViewById(R.id.sb_bottom);
        Field gap = SwipeCaptchaView.class.getDeclaredField("gapLeft");
        gap.setAccessible(true);
        float left = bar.getPaddingLeft(), y = bar.getHeight() / 2f;
        float x = left + (bar.getWidth() - left - bar.getPaddingRight()) * gap.getInt(captcha) / captcha.getMaxSwipeValue();
        long t = SystemClock.uptimeMillis();
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, left, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, x, y, 0));
        bar.dispatchTouchEvent(MotionEvent.obtain(t, t + 200, MotionEvent.ACTION_UP, x, y, 0));
    }

    private static String text(Fragment f, int id) {
        return ((TextView) f.getView().findViewById(id)).getText().toString();
    }

    /** Taps bottom tab {@code index} (none when -1) and returns the shown delegate of that class. */
    private Fragment tab(int index, Class<?> type) {
        if (index >= 0) {
            ViewGroup bar = run.top().getView().findViewById(R.id.bottom_bar);
            bar.getChildAt(index).performClick();
            run.idle(1000);
        }
        for (Fragment f : run.top().getChildFragmentManager().getFragments()) {
            if (type.isInstance(f) && !f.isHidden()) {
                return f;
            }
        }
        throw new AssertionError("no shown " + type.getSimpleName());
    }
}
