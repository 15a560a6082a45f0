package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSecurityDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;
import com.cyvonor.qigyou.ec.main.password.ChangePwdDelegate;
import com.cyvonor.qigyou.ec.main.password.FindPassowrdFinishDelegate;
import com.cyvonor.qigyou.ec.main.password.FindPassowrdVerificationDelegate;
import com.cyvonor.qigyou.ec.main.password.FindPasswordDelegate;
import com.cyvonor.qigyou.ec.main.password.FindPasswordSuccessDelegate;
import com.cyvonor.qigyou.ec.main.password.ResetPwdDelegate;
import com.cyvonor.qigyou.ec.util.Md5Util;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;

import standin.StandInServer;

/** Finding the password through to a new one, and the reset offered in account security. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J10PasswordResetTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** SMS code, then the new password twice (they must agree), then back to the sign-in screen. */
    @Test
    public void findPasswordSetsNewOne() throws Exception {
        run = AppRun.start("j10-reset");
        run.mine();
        run.click(R.id.tv_login);
        run.waitFor(LoginDelegate.class, 3000);
        run.click(R.id.tv_forget_password);
        FindPasswordDelegate find = run.waitFor(FindPasswordDelegate.class, 3000);
        ((EditText) find.getView().findViewById(R.id.et_phone)).setText("13800138000");
        // The same reflection read as in J10FindPasswordTest: the private mCheckNum digits, joined
        // in order.
        Field digits = FindPasswordDelegate.class.getDeclaredField("mCheckNum");
        digits.setAccessible(true);
        StringBuilder shown = new StringBuilder();
        for (int n : (int[]) digits.get(find)) shown.append(n);
        ((EditText) find.getView().findViewById(R.id.et_verification)).setText(shown);
        run.click(R.id.btn_next);

        FindPassowrdVerificationDelegate code = run.waitFor(FindPassowrdVerificationDelegate.class, 3000);
        run.click(R.id.btn_get_code);
        // The idle lets the code request go out before it is looked up.
        run.idle(500);
        assertEquals("2", run.request("verification_code_new").form.get("type"));
        ((EditText) code.getView().findViewById(R.id.et_verification)).setText("654321");
        run.click(R.id.btn_next);
        run.idle(500);
        // The verify step sends the same kind, 2, that the code request used.
        assertEquals("2", run.request("/verification").form.get("codeType"));

        FindPassowrdFinishDelegate fin = run.waitFor(FindPassowrdFinishDelegate.class, 3000);
        // The phone typed on the first screen is carried through to the finish screen.
        assertEquals("13800138000", ((TextView) fin.getView().findViewById(R.id.tv_phone_num)).getText().toString());
        ((EditText) fin.getView().findViewById(R.id.et_password)).setText("abc123");
        ((EditText) fin.getView().findViewById(R.id.et_password_again)).setText("abc124");
        run.click(R.id.btn_finish);
        assertEquals(run.activity.getString(R.string.password_not_same), ShadowToast.getTextOfLatestToast());
        ((EditText) fin.getView().findViewById(R.id.et_password_again)).setText("abc123");
        run.click(R.id.btn_finish);
        run.idle(500);
        StandInServer.Request reset = run.request("reset_password");
        // The form carries the MD5 of the password, checked against the app's own Md5Util,
        // together with the SMS code.
        assertEquals(Md5Util.md5("abc123"), reset.form.get("password"));
        assertEquals("654321", reset.form.get("codeNum"));
        run.waitFor(FindPasswordSuccessDelegate.class, 3000);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
        run.click(R.id.btn_go_to_login);
        run.waitFor(LoginDelegate.class, 3000);
    }

    /** 账号安全 > 密码设置 > 重置密码: the signed-in phone gets a code; the password becomes its last six digits. */
    @Test
    public void resetFromAccountSecurity() throws Exception {
        // Must run before AppRun.start so the app starts already signed in with the phone the
        // reset screen shows.
        J12ProfileEditTest.signedIn();
        run = AppRun.start("j10-reset");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.lin_account_security);
        run.waitFor(AccountSecurityDelegate.class, 3000);
        run.click(R.id.lin_password_setting);
        run.waitFor(ChangePwdDelegate.class, 3000);
        run.click(R.id.lin_reset_password);
        ResetPwdDelegate reset = run.waitFor(ResetPwdDelegate.class, 3000);
        // The phone is filled in from the signed-in user, not typed.
        assertEquals("13800138000", ((TextView) reset.getView().findViewById(R.id.et_phone_number)).getText().toString());
        run.click(R.id.btn_get_code);
        run.idle(500);
        assertEquals("13800138000", run.request("verification_code_new").form.get("phoneNum"));
        ((EditText) reset.getView().findViewById(R.id.et_verification)).setText("112233");
        run.click(R.id.btn_next);
        // The longer idle covers two requests in a row, the verify and then the reset.
        run.idle(800);
        assertEquals("112233", run.request("/verification").form.get("code"));
        StandInServer.Request sent = run.request("reset_password");
        // 138000 is the last six digits of 13800138000, and its MD5 is sent as the new password.
        assertEquals(Md5Util.md5("138000"), sent.form.get("password"));
        assertEquals("112233", sent.form.get("codeNum"));
        // After this reset the app goes back to the sign-in screen, with no success screen in
        // between.
        run.waitFor(LoginDelegate.class, 3000);
        assertEquals("密码已重置", ShadowToast.getTextOfLatestToast());
    }
}
