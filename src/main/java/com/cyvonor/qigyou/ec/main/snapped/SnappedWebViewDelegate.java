/*
 * Shows the rule text given to create as HTML in a WebView, with a back button that pops the page.
 * The text travels in the "web_content" argument, is read in onCreate, and is wrapped and loaded
 * in onBindView.
 */
package com.cyvonor.qigyou.ec.main.snapped;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;

//本 Fragment  规则 WebView 页面
public class SnappedWebViewDelegate extends AtmosDelegate {

    @BindView(R2.id.wv_content)
    WebView wvContent = null;

    /**
     * Stays null if the fragment has no arguments.
     */
    private String webContent;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    public static SnappedWebViewDelegate create(String content) {
        Bundle args = new Bundle();
        args.putString("web_content", content);
        final SnappedWebViewDelegate delegate = new SnappedWebViewDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            webContent = bundle.getString("web_content");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_snapped_web_view;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // A single-column layout with both scrollbars hidden makes the text fill the width without
        // scrolling chrome.
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvContent.setVerticalScrollBarEnabled(false); //垂直不显示滚动条
        wvContent.setVerticalScrollbarOverlay(false);
        wvContent.setHorizontalScrollBarEnabled(false); //水平不显示滚动条
        wvContent.setHorizontalScrollbarOverlay(false);
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // On any SSL error the load is cancelled instead of proceeding.
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Wraps the text in a small font tag; for example, "Buy one" becomes "<font size='2px'>Buy
        // one</font>".
        String content = "<font size='2px'" + ">" + webContent + "</font>";
        // Loaded as UTF-8 HTML with no base URL and no history URL.
        wvContent.loadDataWithBaseURL(null, content, "text/html", "UTF-8", null);
    }
}
