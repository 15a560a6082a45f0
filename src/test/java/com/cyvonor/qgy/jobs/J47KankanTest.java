package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.widget.TextView;

import com.cyvonor.qgy.AppRun;
import com.talbenia.kankanzhuan.manager.sdk.KanNewsSDK;
import com.talbenia.kankanzhuan.mvp.ui.withdraw.WithdrawActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

/**
 * Nothing in the app opens the kankan screens or calls KanNewsSDK.init, so the withdraw screen
 * is run from the running app's context: with the cash switch not received it refuses with its own
 * message; opened in a plain host with the SDK pointed at the stand-in server, it lists the
 * withdraw info the server gave.
 */
@RunWith(RobolectricTestRunner.class)
public class J47KankanTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) run.stop();
    }

    @Test
    public void withdrawRefusedWithoutSwitch_listsServerInfo() throws Exception {
        run = AppRun.start("j47");
        WithdrawActivity.start(run.activity);
        assertEquals("暂不支持提现功能", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(run.activity).getNextStartedActivity());

        KanNewsSDK.init((Application) run.activity.getApplicationContext(), "http://kankan.standin.test/", "key47", "u47", "t47");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        for (int i = 0; i < 50 && withdraw.WView.getChildCount() == 0; i++) {
            run.idle(100);
        }
        assertEquals("balance：3.50", ((TextView) withdraw.WView.getChildAt(0)).getText().toString());
        assertTrue(run.request("withdraw/info").body.contains("t47"));
    }
}
