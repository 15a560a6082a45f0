/*
 * Tests the home screen in two ways. The first test checks that the home data request carries the
 * city and that the notice strip shows the notice, then that "see more" makes the shop tab
 * visible. The second test stores a token first, then takes the first coupon from the coupon list.
 * It confirms two dialogs, checks that the exchange request names coupon c1, and waits for the
 * coupon list screen.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Home asks initial_data_new for the chosen city, shows its notices; "see more" moves to the shop tab. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J04HomeTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void homeShowsNoticesAndLeadsToShop() throws Exception {
        run = AppRun.start("j04");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        // request returns the recorded call to that endpoint, and form holds its form fields.
        assertEquals("杭州", run.request("initial_data_new").form.get("cityName"));
        // Idling lets the answer reach the views before they are read.
        run.idle(500);
        View home = bottom.getView();
        assertEquals(View.VISIBLE, home.findViewById(R.id.homepage_notice_ll).getVisibility());
        assertEquals("今日十点开馆", ((TextView) home.findViewById(R.id.tv_home_notice)).getText().toString());

        run.click(R.id.tv_show_more);
        Fragment shown = null;
        // Unlike J01's helper, this keeps the last visible child fragment, not the first.
        for (Fragment f : bottom.getChildFragmentManager().getFragments()) {
            if (!f.isHidden()) shown = f;
        }
        assertTrue(String.valueOf(shown), shown instanceof IntegralDelegate);
    }

    @Test
    public void couponTakenWithPointsOpensCouponList() throws Exception {
        // Stored before start, so the token is already in preferences when the app starts.
        com.cyvonor.qigyou.util.storage.AtmosPreference.addCustomAppProfile("token", "t4");
        run = AppRun.start("j04");
        run.idle(1500);
        androidx.recyclerview.widget.RecyclerView list = run.top().getView().findViewById(R.id.rlv_qd_get_coupon);
        // Robolectric creates no view holders until the list is measured and laid out; 720 by 1280
        // px is 360dp by 640dp at the xhdpi factor of 2.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_get_now).performClick();
        // The first dialog confirms the exchange, which sends exchangeGoods.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // The body is checked as raw JSON text for the coupon id c1.
        assertTrue(run.request("exchangeGoods").body.contains("\"id\":\"c1\""));
        run.idle(500);
        // The second dialog, shown after the answer arrives, leads to the coupon list.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        run.waitFor(com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate.class, 5000);
    }
}
