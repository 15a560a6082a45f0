/*
 * Connects a WebView's page-load callbacks to an optional IPageLoadListener and to the app's
 * stored cookie. Starting a page calls onLoadStart. Finishing a page first copies the cookie
 * string that CookieManager holds for the configured web host into app preferences under the key
 * "cookie", then calls onLoadEnd. The listener is attached after construction through
 * setPageLoadListener; until then only the superclass behaviour and the cookie copy run. How a URL
 * load is handled depends on the SDK level, and any SSL error cancels the load.
 */
package com.cyvonor.qigyou.ec.main.webfile.client;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Handler;
import android.webkit.CookieManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.app.ConfigKeys;
import com.cyvonor.qigyou.ec.main.webfile.FileWebViewClient;
import com.cyvonor.qigyou.ec.main.webfile.IPageLoadListener;
import com.cyvonor.qigyou.ec.main.webfile.WebDelegate;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

public class WebViewClientImpl extends FileWebViewClient {
    private static final Handler HANDLER = Atmos.getHandler();
    private final WebDelegate DELEGATE;
    private IPageLoadListener mIPageLoadListener = null;

    public WebViewClientImpl(WebDelegate delegate) {
        this.DELEGATE = delegate;
    }


    /**
     * 设置加载Web監聽
     */
    public void setPageLoadListener(IPageLoadListener pageLoadListener) {
        this.mIPageLoadListener = pageLoadListener;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Below Android O the client loads the URL into the same view itself and reports it as
        // handled; from O on, returning false lets the WebView load it as usual.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            view.loadUrl(url);
            return true;
        }
        return false;
    }

    //Cookie的洗禮
    private void syncCookie() {
        //主要用于管理cookie的设置、移除、是否有cookie的操作。 同步cookie
        final CookieManager cookieManager = CookieManager.getInstance();
        // Nothing is stored when no web host is configured, when the manager holds no cookies, or
        // when the host's cookie string is null or empty, so an earlier stored value is kept.
        final String webHost = Atmos.getConfiguration(ConfigKeys.WEB_HOST);
        if (webHost != null) {
            if (cookieManager.hasCookies()) {
                final String cookieStr = cookieManager.getCookie(webHost);
                if (cookieStr != null && !cookieStr.equals("")) {
                    AtmosPreference.addCustomAppProfile("cookie", cookieStr);
                }
            }
        }
    }


    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        super.onPageStarted(view, url, favicon);
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadStart();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        // The cookie is copied before onLoadEnd is called, so a listener reacting to the end of
        // the load already finds the new value in preferences.
        syncCookie();
        if (mIPageLoadListener != null) {
            mIPageLoadListener.onLoadEnd();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Every SSL error is answered by cancelling the request, so the page with the certificate
        // problem is not loaded.
        handler.cancel();
    }
}
