/*
 * Checks the first step of finding a password: the phone and the digits drawn on the picture check
 * lead to the phone check and then the SMS screen. shownDigits reads the screen's private
 * mCheckNum array by reflection, so the test can type the digits as they are drawn. The second
 * test changes the last digit to show that a mismatch is caught on the screen itself. Both tests
 * reach the screen through the bottom bar's fourth tab and the forget-password link with the j10
 * data, whose code request fails.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.password.FindPassowrdVerificationDelegate;
import com.cyvonor.qigyou.ec.main.password.FindPasswordDelegate;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import standin.StandInServer;

/** "我的" > 登录 > 忘记密码: the phone and the picture's digits lead to the SMS step. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J10FindPasswordTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void findPasswordChecksPhoneThenAsksCode() throws Exception {
        run = AppRun.start("j10");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(300);
        run.click(R.id.tv_login);
        run.waitFor(LoginDelegate.class, 3000);
        run.click(R.id.tv_forget_password);
        FindPasswordDelegate find = run.waitFor(FindPasswordDelegate.class, 3000);

        // With nothing filled in, the step shows its message in tv_top_info rather than as a
        // toast.
        run.click(R.id.btn_next);
        assertEquals("请输入确定手机", ((TextView) find.getView().findViewById(R.id.tv_top_info)).getText().toString());

        ((EditText) find.getView().findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) find.getView().findViewById(R.id.et_verification)).setText(shownDigits(find));
        run.click(R.id.btn_next);
        StandInServer.Request r = run.request("phone_verification");
        assertEquals("13800138000", r.form.get("phoneNum"));
        // Type 2 is the find-password kind of phone check.
        assertEquals("2", r.form.get("type"));

        FindPassowrdVerificationDelegate code = run.waitFor(FindPassowrdVerificationDelegate.class, 3000);
        // The phone is shown masked, keeping the first three and last four digits with four stars
        // between them.
        assertEquals("138****8000", ((TextView) code.getView().findViewById(R.id.tv_bind_account)).getText().toString());

        // the code request fails: the button can be tapped again
        run.click(R.id.btn_get_code);
        run.request("verification_code_new");
        run.idle(300);
        // After the failed request the button is clickable again, so the user can ask for another
        // code.
        assertTrue(code.getView().findViewById(R.id.btn_get_code).isClickable());
    }

    /** Digits that differ from the picture stop the step on the screen's own message; nothing is sent. */
    @Test
    public void wrongPictureDigitsStop() throws Exception {
        run = AppRun.start("j10");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(300);
        run.click(R.id.tv_login);
        run.waitFor(LoginDelegate.class, 3000);
        run.click(R.id.tv_forget_password);
        FindPasswordDelegate find = run.waitFor(FindPasswordDelegate.class, 3000);
        String digits = shownDigits(find);
        // Adds one to the last digit and wraps 9 to 0, so 4827 becomes 4828 and 4829 becomes 4820;
        // the result always differs from the drawn digits in exactly one place.
        String wrong = digits.substring(0, digits.length() - 1) + (char) ('0' + (digits.charAt(digits.length() - 1) - '0' + 1) % 10);
        ((EditText) find.getView().findViewById(R.id.et_phone)).setText("13800138000");
        ((EditText) find.getView().findViewById(R.id.et_verification)).setText(wrong);
        run.click(R.id.btn_next);
        assertEquals("请输入确定码", ((TextView) find.getView().findViewById(R.id.tv_top_info)).getText().toString());
        run.idle(300);
        assertTrue(run.top() instanceof FindPasswordDelegate);
        // Only the screen's own message stops the step here; no phone check reaches the server.
        assertTrue(run.server.requests().stream().noneMatch(r -> r.path.endsWith("phone_verification")));
    }

    /** The digits the picture check view draws, as the user reads them. */
    private static String shownDigits(FindPasswordDelegate find) throws Exception {
        // getDeclaredField finds mCheckNum only on FindPasswordDelegate itself, and setAccessible
        // is needed because the field is private.
        Field f = FindPasswordDelegate.class.getDeclaredField("mCheckNum");
        f.setAccessible(true);
        StringBuilder sb = new StringBuilder();
        // The digits are joined in array order with no separators, the same way the user types
        // them.
        for (int n : (int[]) f.get(find)) sb.append(n);
        return sb.toString();
    }
}
