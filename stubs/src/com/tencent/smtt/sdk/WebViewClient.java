// Stand-in for Tencent X5 (smtt) WebViewClient: told of url loads in an X5 WebView.
package com.tencent.smtt.sdk;

public class WebViewClient {
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
