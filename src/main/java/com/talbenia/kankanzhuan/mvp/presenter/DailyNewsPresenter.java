/*
 * Turns each daily-news request into a JSON body built on HttpClient's common fields and posts it.
 * Through send, the listener gets either the raw answer text with funcId and requestCode 0, or the
 * HTTP code (or -1) and a message with a null throwable. StartTask and EndTask share one body
 * shape from taskBody, whose keys come from string resources; ReceiveReward's path is also a
 * string resource. Callbacks run on HttpClient's worker thread, not the main thread.
 */
package com.talbenia.kankanzhuan.mvp.presenter;

import android.content.Context;

import androidx.lifecycle.LifecycleObserver;

import com.alibaba.fastjson.JSONObject;
import com.talbenia.kankanzhuan.R;
import com.talbenia.kankanzhuan.net.HttpClient;
import com.talbenia.kankanzhuan.net.interfaces.NetCallback;
import com.talbenia.kankanzhuan.mvp.controller.data.RequestDataListener;

/**
 * Requests of the daily news task view: task list, ladder rewards, task start/end and reward
 * claim; answers go to the listener with the request's funcId. The view (the observer) is
 * registered on its host's lifecycle by the host.
 */
public class DailyNewsPresenter {
    public static final String API_GET_TASKS = "news/getTasks";
    public static final String API_GET_LADDER_REWARDS = "news/getLadderRewards";
    public static final String API_START_TASK = "news/startTask";
    public static final String API_END_TASK = "news/endTask";
    public final Context context;
    public final RequestDataListener listener;
    public final LifecycleObserver observer;

    public DailyNewsPresenter(Context context, RequestDataListener listener, LifecycleObserver observer) {
        this.context = context;
        this.listener = listener;
        this.observer = observer;
    }

    /**
     * All requests share one listener, so funcId is captured in the callback to tell the caller
     * which request an answer belongs to.
     */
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

    /**
     * The keys are read from string resources at call time, so context must be non-null.
     * statisticsType is passed through unchanged.
     */
    public JSONObject taskBody(String taskId, String url, int statisticsType) {
        JSONObject body = HttpClient.getInstance().getJsonDefault();
        body.put(context.getString(R.string.str_task_Id), taskId);
        body.put(context.getString(R.string.str_http_url), url);
        body.put(context.getString(R.string.str_statisticsType), statisticsType);
        return body;
    }

    public void GetTasks(int funcId) {
        send(API_GET_TASKS, HttpClient.getInstance().getJsonDefault(), funcId);
    }

    public void GetLadderRewards(int funcId) {
        send(API_GET_LADDER_REWARDS, HttpClient.getInstance().getJsonDefault(), funcId);
    }

    public void StartTask(int funcId, String taskId, String url, int statisticsType) {
        send(API_START_TASK, taskBody(taskId, url, statisticsType), funcId);
    }

    /**
     * Differs from StartTask only in the endpoint, so the server gets identical task fields for
     * start and end.
     */
    public void EndTask(int funcId, String taskId, String url, int statisticsType) {
        send(API_END_TASK, taskBody(taskId, url, statisticsType), funcId);
    }

    /**
     * Unlike the fixed API_ constants, this endpoint path is resolved from a string resource on
     * every call.
     */
    public void ReceiveReward(int funcId, String rewardId, int rewardType) {
        JSONObject body = HttpClient.getInstance().getJsonDefault();
        body.put("rewardId", rewardId);
        body.put("rewardType", rewardType);
        send(context.getString(R.string.str_api_receiveReward), body, funcId);
    }
}
