/*
 * Chrome client for the app's web views that currently keeps the platform's alert handling.
 */
package com.cyvonor.qigyou.ec.main.web.chromeclient;

import android.webkit.JsResult;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class WebChromeClientImpl extends WebChromeClient {


    //在js中调用window.alert函数，此函数会被调用
    @Override
    public boolean onJsAlert(WebView view, String url, String message, JsResult result) {
        // Passes alerts to the default handler and returns its result unchanged.
        return super.onJsAlert(view, url, message, result);
    }
}
