/*
 * Robolectric tests of the messages screen under the "j42" run; each seeds token tk42 and user
 * u42, starts the app and opens the messages from the home. They check the pull request and the
 * rows it leaves in the message DAO, the read-all control, opening a system message, and a notice
 * whose detail request fails. A final test switches notices on in the receive settings and expects
 * the push settings to show the same. State passes between screens through the DAO and
 * AtmosPreference, so each check runs after idle time has let the screens act.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageDetailDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageNoticeDelegate;
import com.cyvonor.qigyou.ec.main.message.MessagePushDelegate;
import com.cyvonor.qigyou.ec.main.message.MessagePushSetDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageReceiveSettingDelegate;
import com.cyvonor.qigyou.ec.main.message.MessageSetDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The home's message button opens the messages, which pulls the user's pushes into greenDAO. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J42MessagesTest {
    /**
     * Kept in a field so tearDown can stop the run even after a failed assertion; it stays null if
     * AppRun.start threw.
     */
    private AppRun run;

    @After
    public void tearDown() {
        // The null check covers a test that failed before AppRun.start returned a run.
        if (run != null) run.stop();
    }

    @Test
    public void messagesArePulledStoredAndReadAll() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk42");
        AtmosPreference.addCustomStringPre("user_id", "u42");
        run = AppRun.start("j42");
        run.click(R.id.lin_message);
        MessageDelegate screen = JobScreens.await(run, MessageDelegate.class, 5000);
        run.idle(1500);
        // The token sent to pullUserJPushMsg is the seeded tk42, so the pull ran as the signed-in
        // user.
        assertEquals("tk42", run.request("pullUserJPushMsg").form.get("token"));
        RecyclerView list = screen.getView().findViewById(R.id.rlv_message);
        // The list, the DAO and the unread text all agree on 2; the DAO query counts only rows for
        // user u42 that are unread, so rows of other users or read rows do not count.
        assertEquals(2, list.getAdapter().getItemCount());
        MessageDao dao = DatabaseManager.getInstance().getMessageDao();
        assertEquals(2, dao.queryBuilder().where(MessageDao.Properties.UserId.eq("u42"),
                MessageDao.Properties.ReadStatus.eq(false)).count());
        android.widget.TextView unread = screen.getView().findViewById(R.id.tv_un_read_num);
        assertEquals("(2)", unread.getText().toString());

        // The unread count view doubles as the read-all control; afterwards it is hidden rather
        // than showing a zero count.
        run.click(R.id.tv_un_read_num);
        run.idle(1000);
        // Unlike the earlier query this one has no UserId condition, so it proves that no unread
        // row is left for any user.
        assertEquals(0, dao.queryBuilder().where(MessageDao.Properties.ReadStatus.eq(false)).count());
        assertEquals(View.GONE, unread.getVisibility());
    }

    @Test
    public void tappingASystemMessageMarksItReadAndOpensItsPage() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk42");
        AtmosPreference.addCustomStringPre("user_id", "u42");
        run = AppRun.start("j42");
        run.click(R.id.lin_message);
        MessageDelegate screen = JobScreens.await(run, MessageDelegate.class, 5000);
        run.idle(1500);
        RecyclerView list = screen.getView().findViewById(R.id.rlv_message);
        // Same 720 by 1280 pixel layout as the 360dp xhdpi screen, so both rows get view holders
        // before row 1 is tapped.
        list.measure(View.MeasureSpec.makeMeasureSpec(720, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1280, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 720, 1280);
        // newest first: the coupon message (group 1, type 1) is the second row
        list.findViewHolderForAdapterPosition(1).itemView.findViewById(R.id.lin_content).performClick();
        run.idle(500);
        JobScreens.await(run, CouponListDelegate.class, 5000);
        assertTrue(DatabaseManager.getInstance().getMessageDao().load("m1").getReadStatus());
        // m2 staying unread shows that the tap marked only the message it opened.
        assertEquals(false, DatabaseManager.getInstance().getMessageDao().load("m2").getReadStatus());
    }

    @Test
    public void seeOrderOnANoticeWhoseDetailDidNotLoadStaysOnTheNotice() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk42");
        AtmosPreference.addCustomStringPre("user_id", "u42");
        run = AppRun.start("j42");
        run.click(R.id.lin_message);
        JobScreens.await(run, MessageDelegate.class, 5000);
        run.idle(1500);
        RecyclerView notices = JobScreens.await(run, MessageNoticeDelegate.class, 5000).getView().findViewById(R.id.rlv_push_message);
        // The notice list also needs a size and layout before its first row has a view holder to
        // tap.
        JobScreens.layout(notices);
        notices.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        MessageDetailDelegate detail = run.waitFor(MessageDetailDelegate.class, 5000);
        // The detail request sends noticeId 7 as a JSON string field in its body, so the check
        // looks for the quoted form.
        String asked = run.request("queryNoticeDetailByNoticeId").body;
        assertTrue(asked, asked.contains("\"noticeId\":\"7\""));
        run.idle(500);
        // the detail request failed, so there is no order to open
        detail.getView().findViewById(R.id.tv_see_order).performClick();
        run.idle(300);
        // run.top() still being MessageDetailDelegate means the see-order tap opened nothing; its
        // string value becomes the failure message.
        assertTrue(String.valueOf(run.top()), run.top() instanceof MessageDetailDelegate);
    }

    @Test
    public void noticesSwitchedOnShowOnInThePushSetting() throws Exception {
        AtmosPreference.addCustomStringPre("token", "tk42");
        AtmosPreference.addCustomStringPre("user_id", "u42");
        // notices were switched off
        AtmosPreference.addCustomBooleanPre("push_message_open", true);
        run = AppRun.start("j42");
        run.click(R.id.lin_message);
        MessageDelegate screen = JobScreens.await(run, MessageDelegate.class, 5000);
        run.idle(1500);
        screen.getView().findViewById(R.id.iv_message_setting).performClick();
        run.idle(500);
        run.waitFor(MessageSetDelegate.class, 5000).getView().findViewById(R.id.lin_message_receive_setting).performClick();
        run.idle(500);
        SwitchCompat notices = run.waitFor(MessageReceiveSettingDelegate.class, 5000).getView().findViewById(R.id.sc_notice_message);
        notices.performClick();
        assertTrue(notices.isChecked());
        // Two back presses leave the receive settings and then the message settings, returning to
        // the messages screen held in screen.
        run.activity.onBackPressed();
        run.idle(300);
        run.activity.onBackPressed();
        run.idle(300);
        screen.getView().findViewById(R.id.rl_push_message).performClick();
        run.idle(500);
        run.waitFor(MessagePushDelegate.class, 5000).getView().findViewById(R.id.iv_message_setting).performClick();
        run.idle(500);
        MessagePushSetDelegate push = run.waitFor(MessagePushSetDelegate.class, 5000);
        // The push setting switch shows checked, so the change made on the receive-setting screen
        // is seen here.
        assertTrue(((SwitchCompat) push.getView().findViewById(R.id.sc_check)).isChecked());
    }
}
