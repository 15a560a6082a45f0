/*
 * Shows a web page in an smtt WebView inside a delegate. create packs the URL, title and optional
 * origin into arguments, and onCreate reads them back. onBindView adjusts the window, configures
 * the view through setWebClient, registers the JavaScript bridge and loads the URL. File inputs on
 * the page open a system image picker, whose answer returns through onActivityResult to whichever
 * upload callback was stored. Chat-status reports from the page reach mJSCallback, which toggles
 * the switch icon and mIsChatting.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ClipData;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Message;
import android.provider.MediaStore;
import androidx.annotation.Nullable;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.service.AndroidInterface;
import com.cyvonor.qigyou.ec.main.service.JSCallback;
import com.cyvonor.qigyou.ec.util.AndroidBug5497Workaround;
import com.tencent.smtt.sdk.ValueCallback;

public class ServiceWebViewDelegate extends AtmosDelegate {

    /**
     * Shared by openFileChooseProcess and onActivityResult; results that carry any other request
     * code are ignored.
     */
    private static final int FILE_CHOOSER_RESULT_CODE = 1;

    /**
     * Set true by chat statuses 1 and 2, and false by statuses 3, 4 and 5.
     */
    private boolean mIsChatting=false;

    private String mUrl = "";
    private String mTitle = "";
    private String mFrom="";

    @BindView(R.id.wv_web)
    com.tencent.smtt.sdk.WebView webView = null;
    /**
     * mUploadMessage serves the single-Uri openFileChooser forms and mUploadCallbackAboveL serves
     * onShowFileChooser; each is cleared once it has been answered.
     */
    private ValueCallback<Uri> mUploadMessage;
    private ValueCallback<Uri[]> mUploadCallbackAboveL;

    private TextView mWebTitleTv;
    /**
     * Read only by chat status 4, when deciding whether to show the switch icon again.
     */
    private boolean mH5NavigationHidden;
    private ImageView mSwitchHumanIv;

    @OnClick(R.id.iv_back)
    void OnBackClick(){
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_service_web_view;
    }

    public static ServiceWebViewDelegate create(String url , String title){
        Bundle bundle = new Bundle();
        bundle.putString("web_url" , url);
        bundle.putString("web_title" , title);
        ServiceWebViewDelegate fragment = new ServiceWebViewDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Same as the two-argument form plus the origin; with the two-argument form, the missing key
     * makes onCreate read null into mFrom.
     */
    public static ServiceWebViewDelegate create(String url , String title, String from){
        Bundle bundle = new Bundle();
        bundle.putString("web_url" , url);
        bundle.putString("web_title" , title);
        bundle.putString("web_from" , from);
        ServiceWebViewDelegate fragment = new ServiceWebViewDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments, the three fields are reset to their declared defaults; with
        // arguments, any missing key yields null from getString.
        if(bundle != null) {
            mUrl = bundle.getString("web_url");
            mTitle = bundle.getString("web_title");
            mFrom=bundle.getString("web_from");
        }  else {
            mUrl = "";
            mTitle = "";
            mFrom="";
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Adjust-resize makes the window shrink when the soft keyboard opens, so inputs on the
        // page are not covered.
        AndroidBug5497Workaround.assistActivity(getProxyActivity());
        getProxyActivity().getWindow().setFormat(PixelFormat.TRANSLUCENT);
        getProxyActivity().getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        setWebClient(webView);
        // The bridge is added before loadUrl, so the page's scripts can reach it as
        // Live800PageConnector from the first load; it is built around mJSCallback.
        webView.addJavascriptInterface(mAndroidInterface , "Live800PageConnector");
        webView.loadUrl(mUrl);

    }

    private void setWebClient(com.tencent.smtt.sdk.WebView webView){
        com.tencent.smtt.sdk.WebSettings settings = webView.getSettings();
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setAllowFileAccess(false);
        settings.setLayoutAlgorithm(com.tencent.smtt.sdk.WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setSupportZoom(true);
        settings.setBuiltInZoomControls(true);
        settings.setUseWideViewPort(true);
        settings.setSupportMultipleWindows(true);
        settings.setAppCacheEnabled(true);
        // The app cache is on with no size cap, while LOAD_NO_CACHE makes normal loads go to the
        // network instead of the HTTP cache.
        settings.setAppCacheMaxSize(Long.MAX_VALUE);
        settings.setCacheMode(android.webkit.WebSettings.LOAD_NO_CACHE);
        settings.setDomStorageEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setPluginState(com.tencent.smtt.sdk.WebSettings.PluginState.ON_DEMAND);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptEnabled(true);
        // Mixed-content mode and third-party cookie acceptance exist only from Lollipop on, hence
        // the version checks.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            settings.setMixedContentMode(android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            com.tencent.smtt.sdk.CookieManager cookieManager = com.tencent.smtt.sdk.CookieManager.getInstance();
            cookieManager.setAcceptThirdPartyCookies(webView, true);
        }
        // Each navigation is loaded in this same view and reported as handled, so links stay
        // inside the delegate.
        webView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient(){
            @Override
            public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                view.loadUrl(url);
                return true;
            }

        });
        webView.setWebChromeClient(new com.tencent.smtt.sdk.WebChromeClient(){

            @Override
            public boolean onCreateWindow(com.tencent.smtt.sdk.WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                com.tencent.smtt.sdk.WebView newView = new com.tencent.smtt.sdk.WebView(view.getContext());
                newView.setWebViewClient(new com.tencent.smtt.sdk.WebViewClient(){

                    @Override
                    public boolean shouldOverrideUrlLoading(com.tencent.smtt.sdk.WebView view, String url) {
                        if (ServiceWebViewDelegate.this.webView != null) {
                            ServiceWebViewDelegate.this.webView.loadUrl(url);
                        }
                        return true;
                    }
                });
                com.tencent.smtt.sdk.WebView.WebViewTransport transport = (com.tencent.smtt.sdk.WebView.WebViewTransport) resultMsg.obj;
                transport.setWebView(newView);
                resultMsg.sendToTarget();
                return true;
            }

            // Every openFileChooser form stores the single-Uri callback and ignores the accept
            // type and capture hints, always opening the image picker.
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMessage = uploadMsg;
                openFileChooseProcess();
            }

            public void openFileChooser(ValueCallback<Uri> uploadMsg) {
                mUploadMessage = uploadMsg;
                openFileChooseProcess();
            }

            @Override
            public void openFileChooser(ValueCallback<Uri> uploadMsg, String acceptType, String capture) {
                mUploadMessage = uploadMsg;
                openFileChooseProcess();
            }

            @Override
            public boolean onShowFileChooser(com.tencent.smtt.sdk.WebView webView, ValueCallback<Uri[]> filePathCallback, FileChooserParams fileChooserParams) {
                mUploadCallbackAboveL = filePathCallback;
                openFileChooseProcess();
                return true;
            }

            @Override
            public void onReceivedTitle(com.tencent.smtt.sdk.WebView webView, String title) {
                // Page titles are shown only while mWebTitleTv is set.
                if (mWebTitleTv != null) {
                    mWebTitleTv.setText(title);
                }
            }

        });
    }

    private JSCallback mJSCallback = new JSCallback() {

        @Override
        public void changeChatStatus(int chatStatus) {
            // While mSwitchHumanIv is null, no status has any effect, and mIsChatting is not
            // updated either. Unknown codes change nothing. Only status 4 shows the icon again,
            // and only when mH5NavigationHidden is true.
            if(mSwitchHumanIv==null){
                return;
            }
            switch (chatStatus) {
                case 1:
                    mSwitchHumanIv.setVisibility(View.GONE);
                    mIsChatting=true;
                    break;
                case 2:
                    mSwitchHumanIv.setVisibility(View.GONE);
                    mIsChatting=true;
                    break;

                case 3:
                    mSwitchHumanIv.setVisibility(View.GONE);

                    mIsChatting=false;
                    break;
                case 4:
                    mIsChatting=false;
                    if(mH5NavigationHidden){
                        mSwitchHumanIv.setVisibility(View.VISIBLE);
                    }
                    break;
                case 5:
                    mSwitchHumanIv.setVisibility(View.GONE);
                    mIsChatting=false;
                    break;

                default:
                    break;
            }

        }

        @Override
        public void changeTitle(String title) {
            if (mWebTitleTv != null) {
                mWebTitleTv.setText(title);
            }
        }

    };

    /**
     * Declared after mJSCallback, so that field is already set when this initializer runs;
     * reversing the two would pass null.
     */
    private AndroidInterface mAndroidInterface = new AndroidInterface(mJSCallback);

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        if (requestCode == FILE_CHOOSER_RESULT_CODE) {
            // When neither callback is waiting, the picker result is dropped.
            if (null == mUploadMessage && null == mUploadCallbackAboveL) return;
            // null when the picker was cancelled or returned no intent.
            Uri result = intent == null || resultCode != Activity.RESULT_OK ? null : intent.getData();
            // The multi-Uri callback takes priority: if both are stored, only it is answered and
            // mUploadMessage stays pending.
            if (mUploadCallbackAboveL != null) {
                onActivityResultAboveL(requestCode, resultCode, intent);
            }
            else if (mUploadMessage != null) {
                mUploadMessage.onReceiveValue(result);
                mUploadMessage = null;
            }
        }
    }

    private void openFileChooseProcess() {
        // Picks from external images only; the answer returns to onActivityResult under
        // FILE_CHOOSER_RESULT_CODE.
        Intent i = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        i.setType("image/*");
        startActivityForResult(i, FILE_CHOOSER_RESULT_CODE);
    }

    @Override
    public void onStart() {
        super.onStart();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // The view is hidden, emptied and destroyed before the reference is dropped; the null
        // check makes a repeat call skip this block.
        if (webView != null) {
            webView.setVisibility(View.GONE);
            webView.removeAllViews();
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void onActivityResultAboveL(int requestCode, int resultCode, Intent intent) {
        if (requestCode != FILE_CHOOSER_RESULT_CODE || mUploadCallbackAboveL == null) {
            return;
        }
        Uri[] results = null;
        if (resultCode == Activity.RESULT_OK) {
            if (intent != null) {
                String dataString = intent.getDataString();
                ClipData clipData = intent.getClipData();
                // ClipData yields one Uri per selected item, but a non-null data string then
                // replaces the whole array: two clip items plus a data URI give a single result.
                if (clipData != null) {
                    results = new Uri[clipData.getItemCount()];
                    for (int i = 0; i < clipData.getItemCount(); i++) {
                        ClipData.Item item = clipData.getItemAt(i);
                        results[i] = item.getUri();
                    }
                }
                if (dataString != null) {
                    results = new Uri[]{Uri.parse(dataString)};
                }
            }
        }
        // A cancel still answers the page, with null, which completes its pending request;
        // clearing the field lets the next chooser store a fresh callback.
        mUploadCallbackAboveL.onReceiveValue(results);
        mUploadCallbackAboveL = null;
    }

}
