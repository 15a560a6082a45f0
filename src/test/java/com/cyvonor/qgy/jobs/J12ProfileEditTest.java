package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeInfoEditDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeSetIdCardDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeSetNickNameDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import standin.StandInServer;

/** J12: a signed-in user opens "我的" > 设置 > 个人资料 > 昵称 and saves a new nickname. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J12ProfileEditTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** Signed in as the sign-in screens keep it (UserInfoManager's keys). */
    static void signedIn() {
        AtmosPreference.addCustomStringPre("token", "tk-100");
        AtmosPreference.addCustomIntPre("login_state", 1);
        AtmosPreference.addCustomStringPre("user_phone", "13800138000");
        AtmosPreference.addCustomStringPre("user_nickname", "乐乐");
        AtmosPreference.addCustomStringPre("user_password", "abc123");
    }

    @Test
    public void setNicknameSendsMemberEditType3() throws Exception {
        signedIn();
        run = AppRun.start("j12");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.tv_set_head);
        MimeInfoEditDelegate edit = run.waitFor(MimeInfoEditDelegate.class, 3000);
        assertEquals("乐乐", ((TextView) edit.getView().findViewById(R.id.tv_user_nick_name)).getText().toString());
        run.click(R.id.lin_user_nick_name);
        MimeSetNickNameDelegate nick = run.waitFor(MimeSetNickNameDelegate.class, 3000);

        run.click(R.id.btn_save);
        assertEquals("昵称名称不能空", ShadowToast.getTextOfLatestToast());

        ((EditText) nick.getView().findViewById(R.id.et_nickname)).setText("小明");
        run.click(R.id.btn_save);
        StandInServer.Request r = run.request("member");
        assertEquals("3", r.form.get("editType"));
        assertEquals("小明", r.form.get("newValue"));

        run.waitFor(MimeInfoEditDelegate.class, 3000);
        assertEquals("保存成功", ShadowToast.getTextOfLatestToast());
        assertEquals("小明", AtmosPreference.getCustomStringPre("user_nickname"));
        assertEquals("小明", ((TextView) edit.getView().findViewById(R.id.tv_user_nick_name)).getText().toString());
    }

    /** 身份证: a number that fails the check stays on the screen; a saved one shows masked on 个人资料. */
    @Test
    public void idCardSavedShowsMasked() throws Exception {
        signedIn();
        run = AppRun.start("j12");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.tv_set_head);
        MimeInfoEditDelegate edit = run.waitFor(MimeInfoEditDelegate.class, 3000);
        run.click(R.id.lin_user_card_id);
        MimeSetIdCardDelegate card = run.waitFor(MimeSetIdCardDelegate.class, 3000);
        EditText et = card.getView().findViewById(R.id.et_id_card);
        et.setText("110105194912310021");
        run.click(R.id.btn_save);
        assertEquals(run.activity.getString(R.string.input_ok_id_card), ShadowToast.getTextOfLatestToast());

        et.setText("11010519491231002X");
        run.click(R.id.btn_save);
        StandInServer.Request r = run.request("member");
        assertEquals("6", r.form.get("editType"));
        assertEquals("11010519491231002X", r.form.get("newValue"));
        run.waitFor(MimeInfoEditDelegate.class, 3000);
        assertEquals("1101****002X", ((TextView) edit.getView().findViewById(R.id.tv_card_id_setting)).getText().toString());
    }
}
