/*
 * Checks the custom gift page of job j22: signed in with the custom rules already agreed, the test
 * opens it from the single mine-page button, then tries no price, a price out of range and a valid
 * one, reading the toasts and the conversion request.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.customgift.CustomDetailDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The mine page's "custom" button opens the custom gift page; a price is turned into qidou. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J22CustomGiftTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void priceToQidou() throws Exception {
        // signed in, and this user agreed to the custom rules before
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomBooleanPre("agree_to_use", true);
        run = AppRun.start("j22");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(1000);
        RecyclerView buttons = run.top().getView().findViewById(R.id.rlv_mine_use);
        assertEquals(1, buttons.getAdapter().getItemCount());
        // J14PackagesTest.clickItem clicks the view with the given id inside row 0 of the list.
        J14PackagesTest.clickItem(buttons, 0, R.id.lin_mime_btns);
        CustomDetailDelegate custom = run.waitFor(CustomDetailDelegate.class, 5000);

        // no price typed: "get now" asks for one
        run.click(R.id.tv_get_now);
        assertEquals("请输入价格", ShadowToast.getTextOfLatestToast());
        EditText pay = custom.getView().findViewById(R.id.et_input_pay);
        pay.setText("50");
        run.click(R.id.tv_turn_to_qd);
        // 50 lies below the range named in the toast.
        assertEquals("仅支持兑换100-2000元商品", ShadowToast.getTextOfLatestToast());

        pay.setText("150");
        run.click(R.id.tv_turn_to_qd);
        // The amount is sent as a decimal string: typed 150 goes out as 150.0.
        assertEquals("150.0", run.request("custom_convert_integral").form.get("amount"));
        run.idle(500);
        // Read after idling, once the conversion answer has reached the page.
        assertEquals("此积分奇豆数量 300", ((TextView) custom.getView().findViewById(R.id.tv_this_integral_qd_num)).getText().toString());
    }
}
