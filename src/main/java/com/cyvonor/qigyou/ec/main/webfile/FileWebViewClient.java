package com.cyvonor.qigyou.ec.main.webfile;

import android.webkit.WebViewClient;

/**
 * FileWebView 使用的 WebViewClient 基类，页面加载的处理由 client.WebViewClientImpl 覆盖
 */
public class FileWebViewClient extends WebViewClient {
}
