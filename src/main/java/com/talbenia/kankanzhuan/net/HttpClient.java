/*
 * Every request body starts from getJsonDefault, which copies the current KanNewsSDK credentials
 * and a millisecond timestamp, so init must run first. sendHttp queues the work on a shared cached
 * thread pool and returns at once. The callback is later called from that worker thread.
 */
package com.talbenia.kankanzhuan.net;

import com.alibaba.fastjson.JSONObject;
import com.talbenia.kankanzhuan.manager.sdk.KanNewsSDK;
import com.talbenia.kankanzhuan.net.interfaces.NetCallback;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Posts a JSON body to host + "kankan/" + api on a background thread and gives the answer text
 * (or the HTTP code / -1 and the error) to the callback on that thread.
 */
public class HttpClient {
    private static final HttpClient INSTANCE = new HttpClient();
    public final ExecutorService executor = Executors.newCachedThreadPool();

    public static HttpClient getInstance() {
        return INSTANCE;
    }

    /** The fields every request carries: app key, user id, token and the time. */
    public JSONObject getJsonDefault() {
        JSONObject object = new JSONObject();
        object.put("appKey", KanNewsSDK.getAppKey());
        object.put("userId", KanNewsSDK.getUserId());
        object.put("token", KanNewsSDK.getToken());
        object.put("timestamp", System.currentTimeMillis());
        return object;
    }

    /**
     * The slash is added only when missing, so host "h" and host "h/" both give
     * "h/kankan/news/getTasks". An empty host gives a path with no protocol, which new URL
     * rejects, and that ends as failed(-1).
     */
    public String urlOf(String api) throws Exception {
        String host = KanNewsSDK.getHost();
        if (!host.endsWith("/")) {
            host = host + "/";
        }
        return host + "kankan/" + api;
    }

    public void sendHttp(final String api, final JSONObject body, final NetCallback callback) {
        executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    connection = (HttpURLConnection) new URL(urlOf(api)).openConnection();
                    connection.setRequestMethod("POST");
                    // Ten-second limits on connecting and on each read stop a stalled server from
                    // holding a pool thread. A timeout is reported as failed with code -1.
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toJSONString().getBytes("UTF-8"));
                    out.close();
                    int code = connection.getResponseCode();
                    // A status outside 200 to 299 is reported with that status and "http " plus
                    // the code, for example failed(404, "http 404"). The body of such an answer is
                    // not read.
                    if (code < 200 || code >= 300) {
                        callback.failed(code, "http " + code);
                        return;
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[4096];
                    int n;
                    // Reads in 4 KB chunks until the end of the stream, copying only the n bytes
                    // each read returned. The whole buffer is then decoded as UTF-8, so multi-byte
                    // characters split across chunks stay intact.
                    while ((n = in.read(bytes)) != -1) {
                        buffer.write(bytes, 0, n);
                    }
                    in.close();
                    callback.success(buffer.toString("UTF-8"));
                } catch (Exception e) {
                    callback.failed(-1, e.toString());
                } finally {
                    if (connection != null) {
                        connection.disconnect();
                    }
                }
            }
        });
    }
}
