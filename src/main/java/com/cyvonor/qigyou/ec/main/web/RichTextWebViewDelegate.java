/*
 * Shows a title and an HTML fragment in a WebView page with a back button. create packs both
 * strings into the argument Bundle, and onCreate copies them into fields. onBindView sets the
 * title, configures the WebView and loads the fragment after getHtmlData wraps it in a full page.
 * Building the page with create matters: without arguments both fields stay null.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;

public class RichTextWebViewDelegate extends AtmosDelegate {

    /**
     * Assigned by RichTextWebViewDelegate_ViewBinding from the layout, and set back to null when
     * unbind runs.
     */
    @BindView(R2.id.tv_rich_title)
    AppCompatTextView tvRichTitle = null;
    @BindView(R2.id.wv_content)
    WebView wvContent = null;
    /**
     * If onCreate found no arguments this stays null. String concatenation in getHtmlData then
     * inserts the text "null" as the body.
     */
    private String webContent;
    private String webRichTitle;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * These keys must match the ones onCreate reads.
     */
    public static RichTextWebViewDelegate create(String templateContent,String richTitle){
        final Bundle args = new Bundle();
        //取得webContent数据，传入bundle
        args.putString("web_content",templateContent);
        args.putString("web_rich_text",richTitle);
        final RichTextWebViewDelegate delegate = new RichTextWebViewDelegate();
        delegate.setArguments(args);
        return  delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //接收别人，从别人那拿到数据
        final Bundle args = getArguments();
        if(args!=null){
            //对富文本Html赋值
            webContent = args.getString("web_content");
            webRichTitle = args.getString("web_rich_text");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_rich_text_web_view;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        //设置title
        tvRichTitle.setText(webRichTitle);

        // Single-column layout with every scrollbar turned off, so only the content's own width
        // and height decide scrolling.
        wvContent.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvContent.setVerticalScrollBarEnabled(false);
        wvContent.setVerticalScrollbarOverlay(false);
        wvContent.setHorizontalScrollBarEnabled(false);
        wvContent.setHorizontalScrollbarOverlay(false);
        wvContent.getSettings().setJavaScriptEnabled(true);
        wvContent.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        wvContent.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler,
                                           SslError error) {
                // Any SSL error cancels that load, so resources behind a failing certificate are
                // not shown.
                handler.cancel();
            }
        });
        // A null base URL means the fragment's relative links have no server to resolve against.
        wvContent.loadDataWithBaseURL(null, getHtmlData(webContent),"text/html", "UTF-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // Sets a device-width viewport with zoom disabled, zero margin on every element, and
        // images scaled to the full width with height following their aspect ratio.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; height:auto;}" + "*{margin:0px;}"+"</style></head><body>";
        String end = "</body></html>";
        return head + bodyHTML + end;
    }
}
