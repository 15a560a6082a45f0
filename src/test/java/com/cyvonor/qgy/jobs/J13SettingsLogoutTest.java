/*
 * Covers the settings screen's logout and cache cleaning, each test starting the app through
 * AppRun on a named answer folder. logOutWith holds the shared steps for a signed-in logout, so
 * the refused and unanswered cases differ only in the folder they load. The outcome is read from
 * AtmosPreference's token and login_state keys, the tv_login entry's visibility, the top screen
 * and the latest toast and dialog. tearDown stops the run after each test.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.mime.AccountSettingDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.robolectric.shadows.ShadowToast;
import static org.junit.Assert.assertTrue;
import android.widget.TextView;
import org.robolectric.RuntimeEnvironment;
import com.cyvonor.qigyou.ec.main.mime.GeneralSettingDelegate;
import java.io.File;
import java.io.RandomAccessFile;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** "我的" > 设置 > 退出登录: the confirmed logout clears the kept user and shows the sign-in entry. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J13SettingsLogoutTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void logoutClearsUser() throws Exception {
        J12ProfileEditTest.signedIn();
        run = AppRun.start("j13");
        run.mine();
        // The signed-in 我的 page hides the sign-in entry; the final assertion checks it comes back
        // visible after logout.
        assertEquals(View.GONE, run.top().getView().findViewById(R.id.tv_login).getVisibility());
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.btn_login_out);
        // Logout asks for confirmation in a dialog; clicking its confirm button is what sends the
        // logout request.
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        run.idle(300);

        run.request("logout");
        EcBottomDelegate bottom = run.waitFor(EcBottomDelegate.class, 3000);
        // signedIn wrote the token with addCustomStringPre, but it is read here through
        // getCustomAppProfile, and an empty string, not null, is expected once logged out.
        assertEquals("", AtmosPreference.getCustomAppProfile("token"));
        assertEquals(0, AtmosPreference.getCustomIntPre("login_state"));
        assertEquals(View.VISIBLE, bottom.getView().findViewById(R.id.tv_login).getVisibility());
    }

    /** A signed-in user confirms 退出登录 in 设置, with the data folder's answers. */
    private void logOutWith(String data) throws Exception {
        J12ProfileEditTest.signedIn();
        run = AppRun.start(data);
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.btn_login_out);
        ShadowDialog.getLatestDialog().findViewById(R.id.confirm_button).performClick();
        // Waiting for the logout request and then idling gives the answer time to be handled
        // before the callers assert.
        run.request("logout");
        run.idle(500);
    }

    /** A logout the server refuses keeps the user signed in and says so. */
    @Test
    public void refusedLogoutKeepsUser() throws Exception {
        logOutWith("j13-refused");
        assertEquals("退出失败", ShadowToast.getTextOfLatestToast());
        // The settings screen still on top shows that a refused logout does not navigate away.
        assertTrue(run.top() instanceof AccountSettingDelegate);
        // tk-100 is the token from signedIn, left unchanged when the logout is refused.
        assertEquals("tk-100", AtmosPreference.getCustomAppProfile("token"));
    }

    /** A logout that gets no answer (j13-close has none: 404) closes the loading dialog and says so. */
    @Test
    public void unansweredLogoutFreesScreen() throws Exception {
        logOutWith("j13-close");
        // The latest dialog must be hidden even though no answer ever came.
        assertTrue(!ShadowDialog.getLatestDialog().isShowing());
        assertEquals("退出失败", ShadowToast.getTextOfLatestToast());
        assertEquals("tk-100", AtmosPreference.getCustomAppProfile("token"));
    }

    /** 设置 > 通用设置 shows the cache size; 清理缓存 empties the cache folder and the label. */
    @Test
    public void generalSettingsCleansCache() throws Exception {
        // The file is made before AppRun.start; setLength gives it 3 × 1024 × 1024 = 3,145,728
        // bytes without writing any content.
        File cached = new File(RuntimeEnvironment.getApplication().getCacheDir(), "kept.bin");
        try (RandomAccessFile f = new RandomAccessFile(cached, "rw")) {
            f.setLength(3L * 1024 * 1024);
        }
        run = AppRun.start("j13");
        run.mine();
        run.click(R.id.tv_setting);
        run.waitFor(AccountSettingDelegate.class, 3000);
        run.click(R.id.lin_general_setting);
        GeneralSettingDelegate general = run.waitFor(GeneralSettingDelegate.class, 3000);
        TextView size = general.getView().findViewById(R.id.tv_cache_size);
        // 3,145,728 bytes / 1024 / 1024 = 3.00MB, and the pattern takes 3.00 to 3.09MB, so a few
        // extra kilobytes in the cache folder still pass.
        assertTrue(size.getText().toString(), size.getText().toString().matches("3\\.0\\dMB"));

        run.click(R.id.lin_clean_info);
        assertEquals("清理缓存成功", ShadowToast.getTextOfLatestToast());
        // After cleaning, the label is left empty rather than showing zero, and the file itself is
        // gone.
        assertEquals("", size.getText().toString());
        assertTrue(!cached.exists());
    }
}
