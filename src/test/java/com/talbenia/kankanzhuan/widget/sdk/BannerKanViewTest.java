/*
 * Runs a JDK HttpServer on a free local port that records each request's path and body. It answers
 * two tasks for any path ending in banner/getBanners and a bare code 1 for anything else.
 * KanNewsSDK is pointed at this server, and a BannerKanView is placed in a plain ComponentActivity
 * and registered on its lifecycle. The test idles the main looper until the adapter fills, then
 * checks the grid, the hidden loading layout and the first request sent.
 */
package com.talbenia.kankanzhuan.widget.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;
import android.view.View;

import androidx.activity.ComponentActivity;

import com.sun.net.httpserver.HttpServer;
import com.talbenia.kankanzhuan.manager.sdk.KanNewsSDK;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.List;

/**
 * On resume (the host registers the view on its lifecycle) the banner view asks the kankan server for its tasks and shows them in its grid.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class BannerKanViewTest {
    private HttpServer server;
    /**
     * Appended from the server's handler thread as the path, a space, then the body.
     */
    private final List<String> requests = new ArrayList<>();

    @After
    public void stop() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void resumeLoadsTheServersTasksIntoTheGrid() throws Exception {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        // A context on the root path receives every request, so the answer is chosen by the path's
        // ending.
        server.createContext("/", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            byte[] bytes = new byte[1024];
            int n;
            while ((n = in.read(bytes)) != -1) {
                body.write(bytes, 0, n);
            }
            requests.add(exchange.getRequestURI().getPath() + " " + body.toString("UTF-8"));
            // Two tasks, of types 1 and 6. Only the first carries a bannerId.
            byte[] answer = (exchange.getRequestURI().getPath().endsWith("banner/getBanners")
                    ? "{\"code\":1,\"data\":[{\"type\":1,\"title\":\"Read\",\"coin\":5,\"bannerId\":\"b1\"},"
                    + "{\"type\":6,\"title\":\"Share\",\"coin\":3}]}"
                    : "{\"code\":1}").getBytes("UTF-8");
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream out = exchange.getResponseBody();
            out.write(answer);
            out.close();
        });
        server.start();
        // The base URL ends at the port. The first request's path starting with
        // /kankan/banner/getBanners shows that the SDK adds the kankan segment itself.
        KanNewsSDK.init(RuntimeEnvironment.getApplication(),
                "http://127.0.0.1:" + server.getAddress().getPort() + "/", "key1", "user1", "token1");

        ComponentActivity activity = Robolectric.buildActivity(ComponentActivity.class).setup().get();
        BannerKanView view = new BannerKanView(activity);
        activity.setContentView(view);
        // The observer is added after setup, when the activity is already resumed, so the
        // lifecycle registry replays the create, start and resume events to the view right away.
        activity.getLifecycle().addObserver(view);
        // Up to 100 rounds of 20 ms, idling the main looper so the answer posted back there can
        // fill the adapter.
        for (int i = 0; i < 100 && view.adapter.getItemCount() == 0; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals(2, view.adapter.getItemCount());
        assertEquals(View.GONE, view.loadingLayout.getVisibility());
        assertEquals(View.VISIBLE, view.taskRecyclerView.getVisibility());
        assertTrue(requests.toString(), requests.get(0).startsWith("/kankan/banner/getBanners "));
        // The userId given to KanNewsSDK.init is sent in the JSON body of the first request.
        assertTrue(requests.get(0).contains("\"userId\":\"user1\""));
    }
}
