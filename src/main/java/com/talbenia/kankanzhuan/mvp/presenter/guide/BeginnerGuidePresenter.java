/*
 * Posts the guide flag with the common request fields to the guide update endpoint and reports the
 * outcome to the listener, tagged with funcId. Unlike the other presenters, it has no shared send
 * helper and no lifecycle observer.
 */
package com.talbenia.kankanzhuan.mvp.presenter.guide;

import android.content.Context;

import com.alibaba.fastjson.JSONObject;
import com.talbenia.kankanzhuan.net.HttpClient;
import com.talbenia.kankanzhuan.net.interfaces.NetCallback;
import com.talbenia.kankanzhuan.mvp.controller.data.RequestDataListener;

/**
 * Tells the server the user went through the beginner guide.
 */
public class BeginnerGuidePresenter {
    public static final String API_UPDATE_USER = "guide/updateUser";
    public final Context context;
    public final RequestDataListener listener;

    public BeginnerGuidePresenter(Context context, RequestDataListener listener) {
        this.context = context;
        this.listener = listener;
    }

    /**
     * The listener is called on HttpClient's worker thread, so a caller that updates views must
     * switch to the main thread. On success it gets the raw answer text with requestCode 0.
     */
    public void UpdateUser(final int funcId, int guideFlag) {
        JSONObject body = HttpClient.getInstance().getJsonDefault();
        body.put("guideFlag", guideFlag);
        HttpClient.getInstance().sendHttp(API_UPDATE_USER, body, new NetCallback() {
            @Override
            public void failed(int code, String msg) {
                listener.onFailure(null, funcId, code, msg);
            }

            @Override
            public void success(String message) {
                listener.onLoadDatas(message, funcId, 0);
            }
        });
    }
}
