package com.talbenia.kankanzhuan.mvp.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.alibaba.fastjson.JSONObject;
import com.talbenia.kankanzhuan.R;
import com.talbenia.kankanzhuan.net.HttpClient;
import com.talbenia.kankanzhuan.net.interfaces.NetCallback;
import com.talbenia.kankanzhuan.mvp.controller.data.RequestDataListener;

/**
 * Requests of the banner task view; answers go to the listener with the request's funcId. The
 * view (the observer) is registered on its host's lifecycle by the host.
 */
public class BannerPresenter {
    public static final String API_GET_BANNERS = "banner/getBanners";
    public final Context context;
    public final RequestDataListener listener;
    public final LifecycleObserver observer;

    public BannerPresenter(Context context, RequestDataListener listener, LifecycleObserver observer) {
        this.context = context;
        this.listener = listener;
        this.observer = observer;
    }

    public void send(String api, JSONObject body, final int funcId) {
        HttpClient.getInstance().sendHttp(api, body, new NetCallback() {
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

    public void GetBanner(int funcId) {
        send(API_GET_BANNERS, HttpClient.getInstance().getJsonDefault(), funcId);
    }

    /** Claims the coins of the banner task opened at startTime. */
    public void UserBannerCoins(int funcId, String bannerKey, long startTime) {
        JSONObject body = HttpClient.getInstance().getJsonDefault();
        body.put("bannerKey", bannerKey);
        body.put("startTime", startTime);
        body.put("endTime", System.currentTimeMillis());
        send(context.getString(R.string.str_api_userBannerCoins), body, funcId);
    }
}
