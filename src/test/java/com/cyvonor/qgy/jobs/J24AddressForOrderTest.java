/*
 * Orders a custom gift in job j24-order: the typed price leads to the submit-order page, which
 * shows the default address until another row is picked in the address list. Submitting is tried
 * first without a remark, then with one, and the final request must carry the picked address, the
 * integral and the amount.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.address.AddressListDelegate;
import com.cyvonor.qigyou.ec.main.customgift.CustomDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSubmitOrder;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** A custom gift order starts on the default address; another one picked from the list is the one ordered. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J24AddressForOrderTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void pickedAddressIsOrdered() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        AtmosPreference.addCustomIntPre("login_state", 1);
        // Stored with the sign-in values before the app starts, under the key name as it stands.
        AtmosPreference.addCustomIntPre("integral_conut", 1000);
        AtmosPreference.addCustomBooleanPre("agree_to_use", true);
        run = AppRun.start("j24-order");
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(1000);
        J14PackagesTest.clickItem(run.top().getView().findViewById(R.id.rlv_mine_use), 0, R.id.lin_mime_btns);
        CustomDetailDelegate custom = run.waitFor(CustomDetailDelegate.class, 5000);
        ((EditText) custom.getView().findViewById(R.id.et_input_pay)).setText("150");
        // With a price of 150 typed, get now goes straight to the submit-order page.
        run.click(R.id.tv_get_now);
        IntegralSubmitOrder order = run.waitFor(IntegralSubmitOrder.class, 5000);
        run.idle(500);
        TextView name = order.getView().findViewById(R.id.tv_address_name);
        // The order page first shows the default address.
        assertEquals("张三", name.getText().toString());

        run.click(R.id.lin_select_address);
        AddressListDelegate list = run.waitFor(AddressListDelegate.class, 5000);
        run.idle(500);
        // Row 1 of the list is picked through its content view, which returns to the order page.
        J14PackagesTest.clickItem((RecyclerView) list.getView().findViewById(R.id.rlv_address_list), 1, R.id.lin_address_content);
        run.waitFor(IntegralSubmitOrder.class, 5000);
        run.idle(500);
        // The same TextView is read again, so the order page kept its view while the list was on
        // top.
        assertEquals("李四", name.getText().toString());

        // a custom order needs a remark
        run.click(R.id.tv_go_to_buy);
        // Each submit is confirmed in a dialog first; without a remark the confirm only shows a
        // toast.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals(order.getString(R.string.please_input_remark), ShadowToast.getTextOfLatestToast());
        ((EditText) order.getView().findViewById(R.id.et_remark)).setText("黑色 128G");
        run.click(R.id.tv_go_to_buy);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        StandInServer.Request r = run.request("custom_exchange_goods");
        // a2 is the id of the picked row, not of the default address.
        assertEquals("a2", r.form.get("addressId"));
        // The integral and amount are sent as whole numbers, 300 and 150.
        assertEquals("300", r.form.get("integral"));
        assertEquals("150", r.form.get("amount"));
        run.waitFor(IntegralOrderDetailDelegate.class, 5000);
    }
}
