/*
 * Builds tracking bodies from HttpClient's common request fields plus a point or type and a value.
 * It posts them through the shared HttpClient and does nothing with the result. One instance is
 * kept per process and is created on the first getInstance call.
 */
package com.talbenia.kankanzhuan.manager.sdk;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talbenia.kankanzhuan.net.HttpClient;
import com.talbenia.kankanzhuan.net.interfaces.NetCallback;

/**
 * Sends the SDK's tracking reports (a clicked point, a view's load outcome); answers are not
 * used.
 */
public class HttpCreatManager {
    public static final String API_TRACK_POINT = "track/point";
    public static final String API_APP_TRACK = "track/app";
    private static HttpCreatManager instance;
    public final Context context;

    public HttpCreatManager(Context context) {
        this.context = context;
    }

    public static synchronized HttpCreatManager getInstance(Context context) {
        if (instance == null) {
            // The application context is stored instead of the caller's, so the singleton does not
            // hold an Activity. A null context stays null, and once the instance exists, later
            // calls ignore their argument.
            instance = new HttpCreatManager(context == null ? null : context.getApplicationContext());
        }
        return instance;
    }

    /**
     * Both callbacks are empty, so a failed or successful report has no visible effect on the app.
     */
    public void report(String api, JSONObject body) {
        HttpClient.getInstance().sendHttp(api, body, new NetCallback() {
            @Override
            public void failed(int code, String msg) {
            }

            @Override
            public void success(String message) {
            }
        });
    }

    public void getAppTrackPoint(int point, String value) {
        JSONObject body = HttpClient.getInstance().getJsonDefault();
        body.put("point", point);
        body.put("value", value);
        report(API_TRACK_POINT, body);
    }

    public void AppTrack(int type, String value) {
        JSONObject body = HttpClient.getInstance().getJsonDefault();
        body.put("type", type);
        body.put("value", value);
        report(API_APP_TRACK, body);
    }
}
