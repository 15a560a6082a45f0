/*
 * Starts a JDK HttpServer on a free local port, points the app's API host at it through Atmos, and
 * sends one post through RestClient. The server's handler records the method and the decoded form
 * body into a shared array, and the success callback stores the body it received. The test then
 * idles the main looper until the callback has run, and checks the method, the form field, the
 * body and that the params map still holds its entry.
 */
package com.cyvonor.qigyou.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.sun.net.httpserver.HttpServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.WeakHashMap;

/**
 * A post sends the params it was given as form fields to the url, and the answer's body reaches
 * the success callback.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RestClientTest {
    /**
     * Kept in a field so tearDown can stop it even when an assertion fails.
     */
    private HttpServer server;

    @After
    public void tearDown() {
        if (server != null) {
            server.stop(0);
        }
    }

    @Test
    public void post_sendsParams_andHandsAnswerToSuccess() throws Exception {
        // Written on the server's thread: index 0 holds the method and index 1 the URL-decoded
        // body.
        final String[] received = new String[2];
        // Port 0 makes the system choose a free port, which is read back through getAddress when
        // the host is built.
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/hot_city", exchange -> {
            InputStream in = exchange.getRequestBody();
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            byte[] buf = new byte[1024];
            int n;
            // Reads the whole request body until end of stream before answering.
            while ((n = in.read(buf)) != -1) {
                bytes.write(buf, 0, n);
            }
            received[0] = exchange.getRequestMethod();
            // Decoding turns the percent-encoded form body back into text, so the field can be
            // matched as cityName=深圳.
            received[1] = URLDecoder.decode(bytes.toString("UTF-8"), "UTF-8");
            byte[] answer = "{\"code\":\"1\"}".getBytes(StandardCharsets.UTF_8);
            // The declared length is the byte count of the UTF-8 answer, and it must match what is
            // written.
            exchange.sendResponseHeaders(200, answer.length);
            OutputStream os = exchange.getResponseBody();
            os.write(answer);
            os.close();
        });
        server.start();
        String host = "http://127.0.0.1:" + server.getAddress().getPort() + "/";
        // The host ends with a slash, so the relative url hot_city resolves against the local
        // server.
        Atmos.init(RuntimeEnvironment.getApplication()).withApiHost(host).configure();

        // The key is held by a local variable, so the weak map cannot drop the entry during the
        // test. The last assertion checks the entry survives the post.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        String key = "cityName";
        params.put(key, "深圳");
        final String[] answer = new String[1];
        RestClient.builder()
                .url("hot_city")
                .params(params)
                .success(new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        answer[0] = response;
                    }
                })
                .build()
                .post();

        // Waits at most 10 s, idling the main looper every 20 ms so a success callback posted
        // there can run.
        long end = System.currentTimeMillis() + 10000;
        while (answer[0] == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        assertEquals("POST", received[0]);
        assertTrue(received[1], received[1].contains("cityName=深圳"));
        assertEquals("{\"code\":\"1\"}", answer[0]);
        assertEquals("深圳", params.get(key));
    }
}
