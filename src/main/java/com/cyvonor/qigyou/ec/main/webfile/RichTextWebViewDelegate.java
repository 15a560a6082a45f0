/*
 * A screen that shows a title and an HTML fragment, both passed as arguments. create stores the
 * two strings in the arguments Bundle, and onCreate reads them back. onBindView then sets the
 * title and loads the fragment into the WebView, wrapped by getHtmlData. The back button pops this
 * screen.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.annotation.SuppressLint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;

public class RichTextWebViewDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_rich_title)
    AppCompatTextView tvRichTitle = null;
    @BindView(R2.id.wv_content)
    WebView wvContent = null;

    private String webContent = null;
    private String webRichTitle = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * The parameter names do not match their roles: content goes under web_content and is rendered
     * as HTML, while richText goes under web_rich_text and is shown as the title.
     */
    public static RichTextWebViewDelegate create(String content, String richText) {
        Bundle args = new Bundle();
        args.putString("web_content", content);
        args.putString("web_rich_text", richText);
        RichTextWebViewDelegate delegate = new RichTextWebViewDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments both strings stay null, so the title shows empty and concatenation in
        // getHtmlData puts the text "null" in the body.
        if (args != null) {
            webContent = args.getString("web_content");
            webRichTitle = args.getString("web_rich_text");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_rich_text_web_view;
    }

    @SuppressLint("SetJavaScriptEnabled")
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvRichTitle.setText(webRichTitle);
        WebSettings wSet = wvContent.getSettings();
        wSet.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvContent.setVerticalScrollBarEnabled(false);
        wvContent.setVerticalScrollbarOverlay(false);
        wvContent.setHorizontalScrollBarEnabled(false);
        wvContent.setHorizontalScrollbarOverlay(false);
        wvContent.getSettings().setJavaScriptEnabled(true);
        // 开启混合模式加载
        wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);

        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any SSL error cancels the load, so nothing is fetched from a host whose
                // certificate fails.
                handler.cancel();
            }
        });
        // The null base URL leaves relative links in the content with no page to resolve against.
        wvContent.loadDataWithBaseURL(null, getHtmlData(webContent),"text/html", "UTF-8", null);

    }

    /**
     * Wraps the body in a full page with a device-width viewport and zoom off. Its CSS stretches
     * every image to the page width with proportional height and clears all margins, so an image
     * 1200px wide fits a narrow screen.
     */
    private String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" " +
                "content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
                "<style>img{max-width: 100%; width:100%; height:auto;}*{margin:0px;}</style>" +
                "</head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
