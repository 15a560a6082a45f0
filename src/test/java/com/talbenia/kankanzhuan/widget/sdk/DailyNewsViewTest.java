/*
 * Serves the kankan SDK from a JDK HttpServer on a local port. In serve(), each test supplies the
 * task-list answer, and the ladder always answers two steps. A DailyNewsView is hosted in a plain
 * ComponentActivity and observes its lifecycle. The first test waits for both adapters to fill,
 * then checks the order of TaskDataHolder.newsTasks and the ladder progress. The second test taps
 * a task that has no url, pauses and resumes the activity, and checks that the lists reload and no
 * end is reported.
 */
package com.talbenia.kankanzhuan.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.sun.net.httpserver.HttpServer;
import com.talbenia.kankanzhuan.manager.sdk.KanNewsSDK;

import core.internal.base.util.common.TaskDataHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * On resume (the host registers the view on its lifecycle) the daily news view loads the ladder
 * rewards and the task list: finished tasks move to the end and each ladder step's progress adds
 * up the steps before it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DailyNewsViewTest {
    private HttpServer server;
    /**
     * Synchronized because the server's handler thread appends to it while the test thread reads
     * and clears it.
     */
    private final List<String> requests = Collections.synchronizedList(new ArrayList<String>());

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void resumeLoadsLadderAndTasks_finishedTasksLast() throws Exception {
        // t1 has status 1 and t2 has status 0. The expected order puts t2 first, so status 1 is
        // the finished state that moves to the end.
        serve("{\"code\":1,\"data\":[{\"taskId\":\"t1\",\"title\":\"A\",\"status\":1},"
                + "{\"taskId\":\"t2\",\"title\":\"B\",\"status\":0}]}");

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        DailyNewsView view = new DailyNewsView(activity);
        activity.setContentView(view);
        activity.getLifecycle().addObserver(view);
        // Waits on both adapters, because the tasks and the ladder come from separate requests.
        for (int i = 0; i < 100 && (view.newsTaskAdapter.getItemCount() == 0 || view.ladderAdapter.getItemCount() == 0); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, view.newsTaskAdapter.getItemCount());
        assertEquals("t2", TaskDataHolder.newsTasks.get(0).getTaskId());
        assertEquals("t1", TaskDataHolder.newsTasks.get(1).getTaskId());
        // Progress adds up the steps: r1 has differProgressCount 2, so its progress is 2. r2 has
        // progressCountNew 3, and 2 + 3 gives 5.
        assertEquals(2, TaskDataHolder.ladderRewards.get(0).getProgressSchedule());
        assertEquals(5, TaskDataHolder.ladderRewards.get(1).getProgressSchedule());
        assertEquals(View.VISIBLE, view.newsTaskRecycler.getVisibility());
        // The token given to KanNewsSDK.init appears in at least one recorded request body.
        assertTrue(requests.toString(), requests.toString().contains("\"token\":\"token1\""));
    }

    /** The SDK's server on a local port: the task list answers {@code tasks}, the ladder two steps. */
    private void serve(String tasks) throws Exception {
        // Port 0 lets the system choose a free port, and the init call below reads it back.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int n;
            while ((n = in.read(bytes)) != -1) {
                body.write(bytes, 0, n);
            }
            requests.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            String path = exchange.getRequestURI().getPath();
            // Picks the answer by the path's ending: the test's task list, the two ladder steps,
            // or a bare code 1.
            byte[] answer = (path.endsWith("news/getTasks")
                    ? tasks
                    : path.endsWith("news/getLadderRewards")
                    ? "{\"code\":1,\"data\":[{\"rewardId\":\"r1\",\"differProgressCount\":2},"
                    + "{\"rewardId\":\"r2\",\"progressCountNew\":3}]}"
                    : "{\"code\":1}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        // init runs after start so the base URL carries the bound port. Each test calls serve
        // before building the view, whose first load uses this base.
        KanNewsSDK.init(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/", "key1", "user1", "token1");
    }

    /** A page task without an address opens nothing: back on the page the lists reload and no end is reported. */
    @Test
    public void taskWithoutUrl_resumeReloadsAndReportsNoEnd() throws Exception {
        // A single unfinished task with urlIntent 1 and no url field.
        serve("{\"code\":1,\"data\":[{\"taskId\":\"t3\",\"title\":\"C\",\"status\":0,\"urlIntent\":1}]}");
        // The controller is kept so the test can pause and resume the activity later.
        ActivityController<ComponentActivity> controller = Robolectric.buildActivity(ComponentActivity.class).setup();
        DailyNewsView view = new DailyNewsView(controller.get());
        controller.get().setContentView(view);
        controller.get().getLifecycle().addObserver(view);
        for (int i = 0; i < 100 && view.newsTaskAdapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Measured and laid out by hand so the first row gets a view holder. Without a layout
        // pass, findViewHolderForAdapterPosition finds none.
        view.newsTaskRecycler.measure(0, 0);
        view.newsTaskRecycler.layout(0, 0, 720, 1200);
        view.newsTaskRecycler.findViewHolderForAdapterPosition(0).itemView.performClick();
        // Cleared after the click, so only requests made from the resume onward are checked.
        requests.clear();
        // Pausing and then resuming sends the pause and resume events to the observing view, and
        // the resume triggers the reload.
        controller.pause().resume();
        for (int i = 0; i < 100 && !requests.toString().contains("news/getTasks"); i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertTrue(requests.toString(), requests.toString().contains("news/getTasks"));
        // No endTask request is sent, because the tapped task had no address to open.
        assertFalse(requests.toString(), requests.toString().contains("news/endTask"));
    }
}
