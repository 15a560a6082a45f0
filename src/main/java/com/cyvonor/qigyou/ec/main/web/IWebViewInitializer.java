/*
 * Contract for supplying a configured WebView together with the chrome and page clients to attach
 * to it. initWebView returns the WebView to use.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;

public interface IWebViewInitializer {

    WebView initWebView(WebView webView);

    WebChromeClient initWebChromeClient();

    WebViewClient initWebViewClient();

}
