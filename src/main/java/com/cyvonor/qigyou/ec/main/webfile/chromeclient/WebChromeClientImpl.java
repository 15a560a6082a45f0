/*
 * Hands every JavaScript alert straight to the file-aware chrome client's handling, without
 * changing the view, URL, message or result.
 */
package com.cyvonor.qigyou.ec.main.webfile.chromeclient;

import android.webkit.JsResult;
import android.webkit.WebView;

import com.cyvonor.qigyou.ec.main.webfile.FileWebChromeClient;

public class WebChromeClientImpl extends FileWebChromeClient {

    //管理js alert消息
    @Override
    public boolean onJsAlert(WebView view, String url, String message, final JsResult result) {
        return super.onJsAlert(view, url, message, result);
    }
}
