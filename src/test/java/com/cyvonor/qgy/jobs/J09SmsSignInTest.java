package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.EditText;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.login.VerificationLoginDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import static org.junit.Assert.assertTrue;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import standin.StandInServer;

/** "我的" > 登录 > 手机验证码登录; the code signs in and the user is kept. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J09SmsSignInTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    /** Starts with the data folder's answers and goes "我的" > 登录 > 手机验证码登录. */
    private VerificationLoginDelegate openSmsSignIn(String data) throws Exception {
        run = AppRun.start(data);
        // The bottom screen is up as soon as the app starts, so a short 1000 ms wait is enough
        // here.
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        // The idle lets the tab switch finish so that tv_login is on screen when it is clicked.
        run.idle(300);
        run.click(R.id.tv_login);
        run.waitFor(LoginDelegate.class, 3000);
        run.click(R.id.tv_phone_login);
        return run.waitFor(VerificationLoginDelegate.class, 3000);
    }

    @Test
    public void signInBySmsCodeKeepsUser() throws Exception {
        VerificationLoginDelegate sms = openSmsSignIn("j09");

        // An empty phone stops the tap on the screen's own toast, before any request is sent.
        run.click(R.id.btn_login);
        assertEquals("请输入手机号", ShadowToast.getTextOfLatestToast());

        ((EditText) sms.getView().findViewById(R.id.et_phone_num)).setText("13800138000");
        ((EditText) sms.getView().findViewById(R.id.et_verification)).setText("246810");
        run.click(R.id.btn_login);
        StandInServer.Request r = run.request("mobile_code_login");
        assertEquals("13800138000", r.form.get("phone"));
        assertEquals("246810", r.form.get("code"));

        run.waitFor(EcBottomDelegate.class, 3000);
        assertEquals("tk-100", AtmosPreference.getCustomAppProfile("token"));
        assertEquals(1, AtmosPreference.getCustomIntPre("login_state"));
        assertEquals("13800138000", AtmosPreference.getCustomStringPre("login_user_phone"));
        assertEquals("abc123", AtmosPreference.getCustomStringPre("user_password"));
    }

    /** The sign-in screens' own input rules: no request goes out until account and password pass. */
    @Test
    public void signInInputRules() throws Exception {
        // Builds the path by hand instead of using openSmsSignIn, because the password screen's
        // rules are checked first.
        run = AppRun.start("j09");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(300);
        run.click(R.id.tv_login);
        LoginDelegate login = run.waitFor(LoginDelegate.class, 3000);
        run.click(R.id.btn_login);
        // The rules are checked in order: an empty account, then an empty password, then a
        // five-digit password, one short of the six-digit minimum.
        assertEquals("登录账号不为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.getView().findViewById(R.id.et_phone)).setText("13800138000");
        run.click(R.id.btn_login);
        assertEquals("登录密码不为空", ShadowToast.getTextOfLatestToast());
        ((EditText) login.getView().findViewById(R.id.et_password)).setText("12345");
        run.click(R.id.btn_login);
        assertEquals("登录密码不能少于六位", ShadowToast.getTextOfLatestToast());

        run.click(R.id.tv_phone_login);
        VerificationLoginDelegate sms = run.waitFor(VerificationLoginDelegate.class, 3000);
        ((EditText) sms.getView().findViewById(R.id.et_phone_num)).setText("12345");
        run.click(R.id.btn_login);
        assertEquals("请输入正确的手机号", ShadowToast.getTextOfLatestToast());
        run.idle(300);
        // endsWith("login") matches both /login and mobile_code_login, so this proves that neither
        // kind of sign-in was sent.
        assertTrue(run.server.requests().stream().noneMatch(r -> r.path.endsWith("login")));
    }

    /** A refused code shows the server's message; the user stays on the code screen, not signed in. */
    @Test
    public void refusedCodeShowsServerMessage() throws Exception {
        VerificationLoginDelegate sms = openSmsSignIn("j09-refused");
        ((EditText) sms.getView().findViewById(R.id.et_phone_num)).setText("13800138000");
        ((EditText) sms.getView().findViewById(R.id.et_verification)).setText("000000");
        run.click(R.id.btn_login);
        run.request("mobile_code_login");
        // The toast only appears after the answer is handled, which is why there is an idle after
        // the request.
        run.idle(500);
        assertEquals("验证码错误", ShadowToast.getTextOfLatestToast());
        assertTrue(run.top() instanceof VerificationLoginDelegate);
        // A login_state of 0 means not signed in; the success test reads 1.
        assertEquals(0, AtmosPreference.getCustomIntPre("login_state"));
    }

    /** The SMS code is sent and the countdown runs; the user goes back with the system key and the app keeps running. */
    @Test
    public void backDuringCountdown() throws Exception {
        // Uses the j09-register data, whose answers to the picture and code requests let the
        // countdown start.
        VerificationLoginDelegate sms = openSmsSignIn("j09-register");
        ((EditText) sms.getView().findViewById(R.id.et_phone_num)).setText("13800138000");
        run.click(R.id.tv_get_verification);
        run.request("getGraphics");
        run.idle(300);
        J09RegisterTest.tapTwoWords();
        // Type 8 is the code sign-in kind of code request; register sends 7.
        assertEquals("8", run.request("verification_code_new").form.get("type"));
        run.idle(300);

        run.activity.onBackPressed();
        run.idle(300);
        // Three seconds of main-looper time let countdown ticks fire after the screen has closed;
        // the run must still reach the sign-in screen.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        run.waitFor(LoginDelegate.class, 1000);
    }
}
