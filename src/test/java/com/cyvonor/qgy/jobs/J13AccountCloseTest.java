/*
 * Drives the account-close flow through the AppRun helper. openSecurity signs the user in with
 * J12ProfileEditTest.signedIn, starts the app on the "j13-close" answer folder and walks from 我的
 * through 设置 to 账号与安全; both tests build on that through the shared run field. tearDown stops run
 * after each test, so every test starts its own app. failedCodeRequestFreesButton differs from the
 * main flow only in switching the server's data folder just before the code is asked for.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.EditText;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.mime.AccountCloseDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountCloseNextDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountCloseStatusDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSecurityDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.nio.file.Paths;

import standin.StandInServer;

/**
 * 设置 > 账号安全 > 注销账号: the notice must be ticked and a code given; the code goes out as
 * delCode, the status page shows the application's times and 取消注销 takes the user back.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J13AccountCloseTest {
    private AppRun run;

    @After
    public void tearDown() {
        // run is still null when a test fails before AppRun.start, and the check keeps tearDown
        // from hiding that failure behind a NullPointerException.
        if (run != null) run.stop();
    }

    /** A signed-in user opens 设置 > 账号与安全. */
    private AccountSecurityDelegate openSecurity() throws Exception {
        // The preferences must be written before AppRun.start so the app opens already signed in;
        // the phone stored there is the one later masked and sent for the code.
        J12ProfileEditTest.signedIn();
        run = AppRun.start("j13-close");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.lin_account_security);
        return run.waitFor(AccountSecurityDelegate.class, 3000);
    }

    @Test
    public void closeAndCancel() throws Exception {
        AccountSecurityDelegate security = openSecurity();
        // The stored 13800138000 shows with its first three and last four digits kept and the
        // middle four hidden.
        assertEquals("138****8000", ((TextView) security.getView().findViewById(R.id.tv_user_phone)).getText().toString());
        // The record query is awaited and given time to be handled before the close entry is
        // tapped.
        run.request("queryDelMemberRecord");
        run.idle(300);

        run.click(R.id.lin_account_close);
        run.waitFor(AccountCloseDelegate.class, 3000);
        run.idle(300);
        // Tapping next while the notice is unticked keeps the user here with a toast; ticking
        // lin_bottom_tips lets the same button move on.
        run.click(R.id.btn_next);
        assertEquals("请勾选底部的注销须知", ShadowToast.getTextOfLatestToast());
        run.click(R.id.lin_bottom_tips);
        run.click(R.id.btn_next);
        AccountCloseNextDelegate next = run.waitFor(AccountCloseNextDelegate.class, 3000);
        run.click(R.id.btn_get_code);
        StandInServer.Request code = run.request("verification_code_new");
        assertEquals("13800138000", code.form.get("phoneNum"));
        // With the verification field still empty the close is refused on the device, before any
        // sureDelMember request.
        run.click(R.id.btn_account_close);
        assertEquals("请输入正确验证码", ShadowToast.getTextOfLatestToast());
        ((EditText) next.getView().findViewById(R.id.et_verification)).setText("135790");
        run.click(R.id.btn_account_close);
        // The code travels in a JSON body nested under "body", and the raw string is matched, so
        // key order and spacing must stay exactly as written.
        assertTrue(run.request("sureDelMember").body.contains("\"body\":{\"delCode\":\"135790\"}"));

        AccountCloseStatusDelegate status = run.waitFor(AccountCloseStatusDelegate.class, 3000);
        // The idle lets the status answer fill tv_end_time before it is read.
        run.idle(300);
        assertEquals("2026-12-16 10:00:00", ((TextView) status.getView().findViewById(R.id.tv_end_time)).getText().toString());
        run.click(R.id.tv_cancel_close);
        // The cancel request must go out before the app returns to the security screen and shows
        // its toast.
        run.request("cancelDelMember");
        run.waitFor(AccountSecurityDelegate.class, 3000);
        assertEquals("取消注销成功", ShadowToast.getTextOfLatestToast());
    }

    /** A code request that gets no answer (the server answers 404) leaves 获取验证码 usable again. */
    @Test
    public void failedCodeRequestFreesButton() throws Exception {
        openSecurity();
        run.request("queryDelMemberRecord");
        run.idle(300);
        run.click(R.id.lin_account_close);
        run.waitFor(AccountCloseDelegate.class, 3000);
        run.idle(300);
        run.click(R.id.lin_bottom_tips);
        run.click(R.id.btn_next);
        AccountCloseNextDelegate next = run.waitFor(AccountCloseNextDelegate.class, 3000);
        // The new folder is set only after the next screen has loaded, so earlier requests were
        // answered from j13-close and only the code request meets the 404.
        run.server.setDataDir(Paths.get("src/test/resources/jobs/j13"));
        run.click(R.id.btn_get_code);
        run.request("verification_code_new");
        run.idle(500);
        // Clickable again means the failure handler has given the button back to the user.
        assertTrue(next.getView().findViewById(R.id.btn_get_code).isClickable());
    }
}
