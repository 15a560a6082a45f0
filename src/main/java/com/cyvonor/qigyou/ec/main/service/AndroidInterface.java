/*
 * Each @JavascriptInterface method can be called by page script on a WebView background thread.
 * Each one therefore posts a Runnable to a main-looper Handler before calling JSCallback, so the
 * callback runs on the main thread.
 */
package com.cyvonor.qigyou.ec.main.service;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/**
 * 以 "Live800PageConnector" 注入客服页面的 JS 对象；页面的调用转到主线程交给 JSCallback
 */
public class AndroidInterface {
    /**
     * Bound to the main looper, so callbacks land on the main thread no matter which thread builds
     * this object.
     */
    private final Handler mHandler = new Handler(Looper.getMainLooper());
    private final JSCallback mJSCallback;

    public AndroidInterface(JSCallback callback) {
        this.mJSCallback = callback;
    }

    @JavascriptInterface
    public void changeChatStatus(final int chatStatus) {
        // The parameter is final so the Runnable can capture it; posted calls run in the order
        // they were posted.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mJSCallback.changeChatStatus(chatStatus);
            }
        });
    }

    @JavascriptInterface
    public void changeTitle(final String title) {
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                mJSCallback.changeTitle(title);
            }
        });
    }
}
