/*
 * Walks the address manager reached from the mine tab through settings, in jobs j24 and j24-del.
 * The addressList helper performs that walk and returns the list page; listAndAdd repeats it
 * inline. Tests check the rows shown, the form fields of add, edit, default and delete requests,
 * the toasts after each answer, and that a failed list reload leaves the rows usable. tearDown
 * stops the run started by the test.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.address.AddressAddDelegate;
import com.cyvonor.qigyou.ec.main.address.AddressEditDelegate;
import com.cyvonor.qigyou.ec.main.address.AddressListDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;

import standin.StandInServer;

/** Mine tab, settings, address manager: the list, adding (an empty name is refused), editing, picking. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J24AddressesTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** Signed in: "我的" > settings > address manager. */
    private AddressListDelegate addressList(String job) throws Exception {
        // Only the token is written here, unlike the other job tests, which also write
        // login_state; the helper returns after the list has had half a second to load.
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start(job);
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 5000);
        run.click(R.id.lin_address_manager);
        AddressListDelegate list = run.waitFor(AddressListDelegate.class, 5000);
        run.idle(500);
        return list;
    }

    @Test
    public void listAndAdd() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t1");
        run = AppRun.start("j24");
        // the mine tab is the fourth item of the bottom bar
        ((ViewGroup) run.top().getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(500);
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 5000);
        run.click(R.id.lin_address_manager);
        AddressListDelegate list = run.waitFor(AddressListDelegate.class, 5000);
        run.idle(500);
        // The list starts with one row.
        assertEquals(1, ((RecyclerView) list.getView().findViewById(R.id.rlv_address_list)).getAdapter().getItemCount());

        run.click(R.id.lin_add_address);
        AddressAddDelegate add = run.waitFor(AddressAddDelegate.class, 5000);
        // Saving with every field empty is refused with the ask-for-a-person toast.
        run.click(R.id.lin_save_and_use);
        assertEquals(add.getString(R.string.address_input_person), ShadowToast.getTextOfLatestToast());

        ((EditText) add.getView().findViewById(R.id.et_name)).setText("李四");
        ((EditText) add.getView().findViewById(R.id.et_phone)).setText("13900000000");
        ((EditText) add.getView().findViewById(R.id.et_area)).setText("杭州市");
        ((EditText) add.getView().findViewById(R.id.et_address)).setText("江南大道2号");
        run.click(R.id.lin_save_and_use);
        // The add request carries the typed name and phone as addressName and addressPhoneNum.
        StandInServer.Request r = run.request("add_address");
        assertEquals("李四", r.form.get("addressName"));
        assertEquals("13900000000", r.form.get("addressPhoneNum"));
        run.idle(500);
        assertEquals("地址添加成功", ShadowToast.getTextOfLatestToast());
        // After the success toast the app returns to the address list.
        run.waitFor(AddressListDelegate.class, 5000);
    }

    /** Editing keeps the address id and sends the changed name; tapping a row picks it and leaves the list. */
    @Test
    public void editThenSelect() throws Exception {
        AddressListDelegate list = addressList("j24");
        RecyclerView rows = list.getView().findViewById(R.id.rlv_address_list);

        // Row 0 is opened for editing through its edit view, which fills the name field with the
        // stored name.
        J14PackagesTest.clickItem(rows, 0, R.id.tv_edit);
        AddressEditDelegate edit = run.waitFor(AddressEditDelegate.class, 5000);
        EditText name = edit.getView().findViewById(R.id.et_name);
        assertEquals("张三", name.getText().toString());
        name.setText("张三丰");
        run.click(R.id.lin_save);
        StandInServer.Request r = run.request("edit_address");
        // The id a1 of row 0 is sent along with the changed name.
        assertEquals("a1", r.form.get("addressId"));
        assertEquals("张三丰", r.form.get("addressName"));
        run.idle(500);
        assertEquals("修改成功", ShadowToast.getTextOfLatestToast());
        run.waitFor(AddressListDelegate.class, 5000);

        // Tapping the row content picks the address and leaves the list, back to the settings page
        // it was opened from.
        J14PackagesTest.clickItem(rows, 0, R.id.lin_address_content);
        run.waitFor(AccountSettingDelegate.class, 5000);
    }

    /** "Default" on a default row sends nothing, on another row re-sends it as default; a confirmed delete sends its id. */
    @Test
    public void defaultAndDelete() throws Exception {
        AddressListDelegate list = addressList("j24-del");
        RecyclerView rows = list.getView().findViewById(R.id.rlv_address_list);
        // Clearing the recorded requests makes the count below cover only the default tap on row
        // 0.
        run.server.clearRequests();
        J14PackagesTest.clickItem(rows, 0, R.id.lin_set_default);
        run.idle(300);
        // Row 0 is already the default, so no request is sent.
        assertEquals(0, run.server.requests().size());
        J14PackagesTest.clickItem(rows, 1, R.id.lin_set_default);
        StandInServer.Request r = run.request("edit_address");
        assertEquals("a2", r.form.get("addressId"));
        assertEquals("1", r.form.get("addressDefault"));
        // The city of row 1 goes along, so the whole address is re-sent with addressDefault 1.
        assertEquals("宁波市", r.form.get("addressCity"));
        run.idle(500);
        assertEquals("设置成功", ShadowToast.getTextOfLatestToast());

        J14PackagesTest.clickItem(rows, 1, R.id.tv_delete);
        // Delete asks for confirmation; only the confirm button sends the request.
        org.robolectric.shadows.ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        assertEquals("a2", run.request("delete_address").form.get("addressId"));
        run.idle(500);
        assertEquals("删除成功", ShadowToast.getTextOfLatestToast());
    }

    /** A reload that answers with an error code keeps the shown rows usable: editing a row still opens it. */
    @Test
    public void failedReloadKeepsRows() throws Exception {
        AddressListDelegate list = addressList("j24-del");
        RecyclerView rows = list.getView().findViewById(R.id.rlv_address_list);
        // from now on the list answers with an error code (the login ran out, say)
        Path data = Files.createTempDirectory("j24-error");
        Files.copy(run.server.dataDir().resolve("edit_address.json"), data.resolve("edit_address.json"));
        Files.write(data.resolve("query_address_list.json"), "{\"code\":\"0\",\"message\":\"请重新登录\"}".getBytes(StandardCharsets.UTF_8));
        run.server.setDataDir(data);
        // Cleared so the requests looked up next are the ones made after the switch.
        run.server.clearRequests();
        J14PackagesTest.clickItem(rows, 1, R.id.lin_set_default);
        run.request("edit_address");
        run.idle(500);
        // The reload follows the edit; idling lets its error answer reach the page.
        run.request("query_address_list");
        run.idle(500);
        // Editing row 0 still opens it with the name shown before the failed reload.
        J14PackagesTest.clickItem(rows, 0, R.id.tv_edit);
        AddressEditDelegate edit = run.waitFor(AddressEditDelegate.class, 5000);
        assertEquals("张三", ((EditText) edit.getView().findViewById(R.id.et_name)).getText().toString());
    }
}
