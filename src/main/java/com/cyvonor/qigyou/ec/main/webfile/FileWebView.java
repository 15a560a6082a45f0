/*
 * A WebView that installs a supplied FileWebChromeClient and applies fixed settings: no zoom, a
 * wide viewport with overview mode, DOM storage, file access and no cache. Every constructor
 * routes to initWebView. setOpenFileChooserCallBack forwards to the stored client, so the client
 * passed in must be non-null for that call to work.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebSettings;
import android.webkit.WebView;

public class FileWebView extends WebView {

    private FileWebChromeClient webChromeClient;

    public FileWebView(Context context,FileWebChromeClient webChromeClient) {
        super(context);
        initWebView(webChromeClient);
    }

    public FileWebView(Context context, AttributeSet attrs,FileWebChromeClient webChromeClient) {
        super(context, attrs);
        initWebView(webChromeClient);
    }

    public FileWebView(Context context, AttributeSet attrs, int defStyleAttr,FileWebChromeClient webChromeClient) {
        super(context, attrs, defStyleAttr);
        initWebView(webChromeClient);
    }
    private void initWebView(FileWebChromeClient webChromeClient) {

        this.webChromeClient = webChromeClient;
        setWebChromeClient(webChromeClient);
        WebSettings webSettings = getSettings();
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        getContext().getFilesDir().getAbsolutePath();
        webSettings.setDomStorageEnabled(true);
        webSettings.setAllowFileAccess(true);
        // Every load goes to the network instead of the cache.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
    }

    public void setOpenFileChooserCallBack(FileWebChromeClient.OpenFileChooserCallBack openFileChooserCallBack) {
        webChromeClient.setOpenFileChooserCallBack(openFileChooserCallBack);
    }

}
