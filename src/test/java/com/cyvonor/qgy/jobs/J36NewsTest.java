/*
 * Follows the home screen's more-news link into the news list, one item's detail and its comment
 * list, checking the form fields of each request and the toasts shown. The second test taps a
 * comment so that the next send is a reply to its writer. It then checks that the send after it
 * has an empty replyUserId and leaves the input hint empty. Each test starts its own run, which
 * tearDown stops.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;

import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.news.NewsCommentListDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsListDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/** The home's "more news" opens the news list; an item opens its detail, where a comment is sent. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J36NewsTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    @Test
    public void newsListDetailAndComment() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        run = AppRun.start("j36");
        run.click(R.id.lin_more_news);
        NewsListDelegate list = run.waitFor(NewsListDelegate.class, 5000);
        // newsType "ALL" is expected in the list's first query_news_list request.
        assertEquals("ALL", run.request("query_news_list").form.get("newsType"));
        run.idle(500);
        RecyclerView rlv = list.getView().findViewById(R.id.rlv_news_list);
        assertEquals(2, rlv.getAdapter().getItemCount());
        // measure(0, 0) passes UNSPECIFIED specs of size 0. layout then sets 720 by 1280, so rows
        // are created and position 0 has a view holder.
        rlv.measure(0, 0);
        rlv.layout(0, 0, 720, 1280);
        rlv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();

        NewsDetailDelegate detail = run.waitFor(NewsDetailDelegate.class, 5000);
        // n1 is the first list item's id, sent as newsId when its detail loads.
        assertEquals("n1", run.request("query_news").form.get("newsId"));
        run.idle(500);
        TextView title = detail.getView().findViewById(R.id.tv_news_title);
        assertEquals("新店开业", title.getText().toString());

        // An empty et_info must be refused with the please_into_info toast.
        run.click(R.id.tv_send);
        assertEquals(run.activity.getString(R.string.please_into_info), ShadowToast.getTextOfLatestToast());

        ((EditText) detail.getView().findViewById(R.id.et_info)).setText("好消息");
        run.click(R.id.tv_send);
        assertEquals("好消息", run.request("comment_information").form.get("commentContent"));
        run.idle(500);
        assertEquals(run.activity.getString(R.string.send_success), ShadowToast.getTextOfLatestToast());
        // The shown comment count must read "2" once the sent comment's answer is handled.
        assertEquals("2", ((TextView) detail.getView().findViewById(R.id.tv_say_num)).getText().toString());

        run.click(R.id.rl_comment);
        NewsCommentListDelegate comments = run.waitFor(NewsCommentListDelegate.class, 5000);
        run.idle(1000);
        // The comment list requests comments for the same news id n1 and must show two of them.
        assertEquals("n1", run.request("comment_information_list").form.get("newsId"));
        assertEquals(2, ((RecyclerView) comments.getView().findViewById(R.id.rlv_comment_list)).getAdapter().getItemCount());
    }

    /** A reply goes to the tapped comment's writer; the next comment after it is a plain one again. */
    @Test
    public void commentAfterReplyIsNoReply() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        run = AppRun.start("j36");
        run.click(R.id.lin_more_news);
        RecyclerView news = run.waitFor(NewsListDelegate.class, 5000).getView().findViewById(R.id.rlv_news_list);
        run.idle(500);
        JobScreens.layout(news);
        news.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        run.waitFor(NewsDetailDelegate.class, 5000);
        run.idle(500);
        run.click(R.id.rl_comment);
        NewsCommentListDelegate comments = run.waitFor(NewsCommentListDelegate.class, 5000);
        run.idle(1000);
        RecyclerView rlv = comments.getView().findViewById(R.id.rlv_comment_list);
        JobScreens.layout(rlv);
        // Tapping the first comment row makes its writer, u7, the reply target for the next send.
        rlv.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.lin_content).performClick();
        EditText info = comments.getView().findViewById(R.id.et_info);
        info.setText("同意");
        run.click(R.id.tv_send);
        assertEquals("u7", run.request("comment_information").form.get("replyUserId"));
        run.idle(500);
        // Clearing the recorded requests makes the next comment_information lookup see only the
        // second send.
        run.server.clearRequests();

        info.setText("周末见");
        run.click(R.id.tv_send);
        // An empty replyUserId and an empty hint show that the reply target was reset after the
        // first send.
        assertEquals("", run.request("comment_information").form.get("replyUserId"));
        assertEquals("", info.getHint().toString());
    }
}
