/*
 * Creates a web page fragment whose whole layout is its WebView. It loads the URL from its
 * arguments when the view is bound. The fragment also acts as its own initializer: it turns on
 * JavaScript and installs WebViewClientImpl and WebChromeClientImpl.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.annotation.SuppressLint;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.cyvonor.qigyou.ec.main.webfile.chromeclient.WebChromeClientImpl;
import com.cyvonor.qigyou.ec.main.webfile.client.WebViewClientImpl;
import com.cyvonor.qigyou.ec.main.webfile.route.RouteKeys;

/**
 * WebViewDelegate 内装载的 H5 页面：WebView 本身就是界面
 */
public class WebDelegateImpl extends WebDelegate {

    public static WebDelegateImpl create(String url, String from, boolean hasNoTitle) {
        final Bundle args = new Bundle();
        // The URL is stored under the name of the RouteKeys.URL constant; the other two values use
        // plain string keys.
        args.putString(RouteKeys.URL.name(), url);
        args.putString("web_from", from);
        args.putBoolean("web_has_title", hasNoTitle);
        final WebDelegateImpl delegate = new WebDelegateImpl();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public Object setLayout() {
        return getWebView();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Loading waits for onBindView, by which point the WebView returned from setLayout is the
        // fragment's view.
        getWebView().loadUrl(getUrl());
    }

    @Override
    public IWebViewInitializer setInitializer() {
        // Returning this makes the initWebView, initWebViewClient and initWebChromeClient methods
        // below the setup applied to the WebView.
        return this;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public FileWebView initWebView(FileWebView webView, Context context) {
        // 页面通过 JS 接口调用原生方法
        webView.getSettings().setJavaScriptEnabled(true);
        return webView;
    }

    @Override
    public FileWebViewClient initWebViewClient() {
        return new WebViewClientImpl(this);
    }

    @Override
    public FileWebChromeClient initWebChromeClient() {
        return new WebChromeClientImpl();
    }
}
