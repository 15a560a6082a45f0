/*
 * Contract for building a FileWebView: one method configures a given view with a context, and the
 * others supply its page client and chrome client.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.content.Context;

public interface IWebViewInitializer {
    FileWebView initWebView(FileWebView webView, Context context);
    FileWebViewClient initWebViewClient();
    FileWebChromeClient initWebChromeClient();
}
