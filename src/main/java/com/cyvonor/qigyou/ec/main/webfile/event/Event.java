/*
 * Base for handlers of actions sent from a web page. It holds the context, action name, owning
 * WebDelegate, URL and FileWebView for a subclass implementing IEvent to read while it runs. Each
 * of these is null until its setter is called.
 */
package com.cyvonor.qigyou.ec.main.webfile.event;

import android.content.Context;

import com.cyvonor.qigyou.ec.main.webfile.FileWebView;
import com.cyvonor.qigyou.ec.main.webfile.WebDelegate;

/**
 * H5 通过 event(params) 调起的事件；AtmosWebInterface 在执行前填入页面的上下文
 */
public abstract class Event implements IEvent {
    /**
     * A getter returns null for any value that was not set before the event ran.
     */
    private Context mContext = null;
    private String mAction = null;
    private WebDelegate mDelegate = null;
    private String mUrl = null;
    private FileWebView mWebView = null;

    public Context getContext() {
        return mContext;
    }

    public void setContext(Context context) {
        this.mContext = context;
    }

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public WebDelegate getDelegate() {
        return mDelegate;
    }

    public void setDelegate(WebDelegate delegate) {
        this.mDelegate = delegate;
    }

    public String getUrl() {
        return mUrl;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public FileWebView getWebView() {
        return mWebView;
    }

    public void setWebView(FileWebView webView) {
        this.mWebView = webView;
    }
}
