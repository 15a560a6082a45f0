/*
 * post builds the JSON body on an executor thread and sends it with 10 s connect and read
 * timeouts. It hands the answer or the error to the callback on that same thread, so callers must
 * move to the main thread themselves before touching views. The report methods send nothing: each
 * builds a key from its event and ids and a value from the request id and details, and gives the
 * pair to CacheUtil.record.
 */
package cj.mobile.util;

import android.content.Context;

import cj.mobile.CJMobileAd;
import cj.mobile.cache.CacheUtil;

import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

/**
 * The SDK's network: config requests are posted as JSON (the caller's params plus the device
 * id and SDK version) on SdkConfig.executor, and the answer text goes to the HttpCallback on that
 * thread. Load, request and error reports are kept in the SDK's log records.
 */
public class AdReporter {
    public static Context context;

    public static void initialize(Context ctx) {
        // Only the application context is kept; a null argument clears it.
        context = ctx == null ? null : ctx.getApplicationContext();
    }

    public static void request(Context ctx, String url, Map<String, Object> params, HttpCallback callback) {
        post(ctx, url, params, callback);
    }

    public static void post(final Context ctx, final String url, final Map<String, Object> params, final HttpCallback callback) {
        SdkConfig.executor.execute(new Runnable() {
            @Override
            public void run() {
                HttpURLConnection connection = null;
                try {
                    JSONObject body = new JSONObject();
                    // Caller params go in first, so a "deviceId" or "sdkVersion" key given by the
                    // caller is replaced by the values below.
                    for (Map.Entry<String, Object> entry : params.entrySet()) {
                        body.put(entry.getKey(), entry.getValue());
                    }
                    // Without a context no device id is sent.
                    if (ctx != null) {
                        body.put("deviceId", SdkConfig.getDeviceId(ctx));
                    }
                    body.put("sdkVersion", CJMobileAd.getSdkVersion());
                    connection = (HttpURLConnection) new URL(url).openConnection();
                    connection.setRequestMethod("POST");
                    connection.setConnectTimeout(10000);
                    connection.setReadTimeout(10000);
                    connection.setDoOutput(true);
                    connection.setRequestProperty("Content-Type", "application/json;charset=utf-8");
                    OutputStream out = connection.getOutputStream();
                    out.write(body.toString().getBytes("UTF-8"));
                    out.close();
                    int code = connection.getResponseCode();
                    // Any status outside 200–299 is turned into an IOException such as "http 404"
                    // and reaches onFailure.
                    if (code < 200 || code >= 300) {
                        throw new IOException("http " + code);
                    }
                    InputStream in = connection.getInputStream();
                    ByteArrayOutputStream buffer = new ByteArrayOutputStream();
                    byte[] bytes = new byte[4096];
                    int n;
                    while ((n = in.read(bytes)) != -1) {
                        buffer.write(bytes, 0, n);
                    }
                    in.close();
                    // An exception other than IOException thrown inside onSuccess is caught below
                    // too and also reported to onFailure.
                    callback.onSuccess(buffer.toString("UTF-8"));
                } catch (IOException e) {
                    callback.onFailure(e);
                } catch (Exception e) {
                    // Other failures, such as a null params map or a JSON error, are wrapped in an
                    // IOException so the callback has one failure type.
                    callback.onFailure(new IOException(e.toString()));
                } finally {
                    if (connection != null) {
                        // The connection is released whether the call worked or not.
                        connection.disconnect();
                    }
                }
            }
        });
    }

    /** A platform request started. */
    public static void reportRequest(String platform, String slotId, String requestId) {
        // For example, platform "sig", slot "123" and request "r1" record key "request-sig-123"
        // with value "r1".
        CacheUtil.record("request-" + platform + "-" + slotId, requestId);
    }

    /** A splash platform request started. */
    public static void reportLoad(String platform, String slotId, String requestId) {
        // Splash requests share the "request-" key with other requests.
        reportRequest(platform, slotId, requestId);
    }

    public static void reportError(String platform, String slotId, String requestId, String message) {
        // The message is appended to the request id, so "r1-timeout" is stored under
        // "error-sig-123".
        CacheUtil.record("error-" + platform + "-" + slotId, requestId + "-" + message);
    }

    public static void reportSuccess(String platform, String slotId, String requestId) {
        CacheUtil.record("success-" + platform + "-" + slotId, requestId);
    }

    /** How long a whole load took (time is start minus end, as the callers give it). */
    public static void reportLoad(Context ctx, String advertId, int mediaShare, String requestId, long time) {
        // Keyed by ad position only: request "r1", share 2 and time 350 give "r1-2-350" under
        // "time-" plus the position id.
        CacheUtil.record("time-" + advertId, requestId + "-" + mediaShare + "-" + time);
    }

    public static void reportTime(Context ctx, String advertId, int mediaShare, String requestId, long time) {
        // reportTime and reportLoadTime are other names for the same record.
        reportLoad(ctx, advertId, mediaShare, requestId, time);
    }

    public static void reportLoadTime(Context ctx, String advertId, int mediaShare, String requestId, long time) {
        reportLoad(ctx, advertId, mediaShare, requestId, time);
    }

    /** A shown, clicked, closed or rewarded ad. */
    public static void reportEvent(String event, String platform, String slotId, String requestId, String advertId) {
        // The event name leads the key: a show on slot "123" of "sig" gives "show-sig-123" with
        // value "r1-" plus the ad position id.
        CacheUtil.record(event + "-" + platform + "-" + slotId, requestId + "-" + advertId);
    }
}
