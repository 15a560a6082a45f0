/*
 * Shows one block of HTML text in a WebView, used as a single page of the point rules screen.
 * create stores the text in the fragment arguments, and onCreate reads it back into webContent.
 * onBindView then configures the WebView and loads the text, wrapped in a small font tag, as
 * inline data.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;

public class PointWebViewDelegate extends AtmosDelegate {

    @BindView(R.id.wv_content)
    WebView wvContent = null;

    private String webContent; //web内容

    /**
     * Passing the text through arguments rather than a constructor lets the platform recreate the
     * fragment with the same text.
     */
    public static PointWebViewDelegate create(String content) {
        final Bundle args = new Bundle();
        args.putString("web_content", content);
        final PointWebViewDelegate delegate = new PointWebViewDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Reads back the value stored by create under the same key.
            webContent = args.getString("web_content");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_point_web_view;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvContent.setVerticalScrollBarEnabled(false);
        wvContent.setVerticalScrollbarOverlay(false);
        wvContent.setHorizontalScrollBarEnabled(false);//隐藏WebView水平滚动条
        wvContent.setHorizontalScrollbarOverlay(false);
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // On any SSL certificate error the load of that resource is cancelled rather than
        // continued.
        wvContent.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public void onReceivedSslError(WebView wv, final SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // Wraps the text so the whole body uses a small font size; for example "abc" becomes <font
        // size='2px'>abc</font>.
        String data = "<font size='2px'>" + webContent + "</font>";
        // Loading with a null base URL and UTF-8 renders the string directly as HTML and keeps
        // non-ASCII characters intact.
        wvContent.loadDataWithBaseURL(null, data, "text/html", "UTF-8", null);
    }
}
