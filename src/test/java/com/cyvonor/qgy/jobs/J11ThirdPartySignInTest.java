/*
 * Checks that the WeChat and QQ icons on the sign-in screen fail without harm when neither can
 * answer. Each shows its own toast, no /login request is sent, login_state stays 0 and the sign-in
 * screen stays on top.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.ViewGroup;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * On the sign-in screen WeChat and QQ answer through their stand-ins (no WeChat client, QQ
 * not available): the app says so, sends no sign-in and stays on the sign-in screen.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J11ThirdPartySignInTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void wechatAndQqNotAvailable() throws Exception {
        run = AppRun.start("j11");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 1000);
        ((ViewGroup) bottom.getView().findViewById(R.id.bottom_bar)).getChildAt(3).performClick();
        run.idle(300);
        run.click(R.id.tv_login);
        run.waitFor(LoginDelegate.class, 3000);

        run.click(R.id.iv_wx);
        assertEquals("未安装微信客户端", ShadowToast.getTextOfLatestToast());
        run.click(R.id.iv_qq);
        assertEquals("QQ is not available", ShadowToast.getTextOfLatestToast());

        // The idle gives any late answer a chance to navigate or send before the checks run.
        run.idle(500);
        assertTrue(run.top() instanceof LoginDelegate);
        // The path is matched with its leading slash, so only the plain /login request counts
        // here.
        assertTrue(run.server.requests().stream().noneMatch(r -> r.path.endsWith("/login")));
        assertEquals(0, AtmosPreference.getCustomIntPre("login_state"));
    }
}
