/*
 * Opens the app through an ACTION_VIEW intent whose link carries statusId=S5, aimed at
 * MainActivity, and expects the show detail screen to load and request that status's comment list.
 * open() is the shared setup each test calls first, and it stores the run for tearDown. The tests
 * then check three things: a failed first load and an empty load-more leave every ProgressBar in
 * ptr_layout GONE, and a refused like leaves the latest dialog closed.
 */
package com.cyvonor.qgy.jobs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.net.Uri;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;

import com.cyvonor.qgy.AppRun;
import com.cyvonor.qgy.MainActivity;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;

/** A shared status link opens the show detail; its comment list and like reach the server. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h640dp-xhdpi")
public class J34ShowDetailTest {
    private AppRun run;

    @After
    public void tearDown() {
        if (run != null) {
            run.stop();
        }
    }

    private ShowDetailDelegate open() throws Exception {
        AtmosPreference.addCustomAppProfile("token", "t-1");
        // The link's statusId value S5 must come back as the statusId form field of the
        // newStatusCommentList request, which open() asserts before returning.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("https://share.app.example/open?statusId=S5"))
                .setClass(RuntimeEnvironment.getApplication(), MainActivity.class);
        run = AppRun.start("j34", link);
        ShowDetailDelegate detail = run.waitFor(ShowDetailDelegate.class, 10000);
        assertEquals("S5", run.request("newStatusCommentList").form.get("statusId"));
        run.idle(500);
        return detail;
    }

    /** The data folder has no comment list, so the request fails: the pull-down spinner stops. */
    @Test
    public void failedCommentListEndsRefresh() throws Exception {
        ViewGroup ptr = open().getView().findViewById(R.id.ptr_layout);
        // Every direct child of ptr_layout is scanned rather than a fixed id. A ptr_layout with no
        // ProgressBar child passes without any assertion.
        for (int i = 0; i < ptr.getChildCount(); i++) {
            if (ptr.getChildAt(i) instanceof android.widget.ProgressBar) {
                assertEquals(View.GONE, ptr.getChildAt(i).getVisibility());
            }
        }
    }

    /** Pulling up to load more while no comment is loaded stops the load-more spinner. */
    @Test
    public void loadMoreOnEmptyListEnds() throws Exception {
        ViewGroup ptr = open().getView().findViewById(R.id.ptr_layout);
        // Scrolls the content child far past its end, so the upward drag below starts at the
        // bottom of the list.
        ptr.getChildAt(0).scrollBy(0, 100000);
        long t = SystemClock.uptimeMillis();
        // The finger goes down at y=500, moves to 300 and then 100, and lifts at 100 over 150 ms:
        // an upward pull of 400 pixels in two 200-pixel steps.
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 500, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_MOVE, 100, 300, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 100, MotionEvent.ACTION_MOVE, 100, 100, 0));
        ptr.dispatchTouchEvent(MotionEvent.obtain(t, t + 150, MotionEvent.ACTION_UP, 100, 100, 0));
        run.idle(500);
        for (int i = 0; i < ptr.getChildCount(); i++) {
            if (ptr.getChildAt(i) instanceof android.widget.ProgressBar) {
                assertEquals(View.GONE, ptr.getChildAt(i).getVisibility());
            }
        }
    }

    /** A like that the server refuses with code "0" closes the wait dialog. */
    @Test
    public void refusedLikeClosesWaitDialog() throws Exception {
        open();
        run.click(R.id.tv_praise);
        // The form is read before the idle. The dialog is checked only after the 500 ms idle has
        // let the refused answer be handled.
        assertEquals("3", run.request("edit_status").form.get("type"));
        run.idle(500);
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
    }
}
