package com.talbenia.kankanzhuan.mvp.controller.data;

/**
 * Answers of the presenters' requests: funcId is the TaskEnumerate value of the request.
 */
public interface RequestDataListener {
    void onLoadDatas(Object result, int funcId, int requestCode);

    void onFailure(Throwable throwable, int funcId, int errorCode, String message);
}
