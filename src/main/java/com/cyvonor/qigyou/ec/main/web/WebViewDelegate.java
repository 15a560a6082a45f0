/*
 * Shows a web page in a screen with a title bar and a back button. The create factories pack the
 * url, title, origin and status-bar flag into arguments; onCreate reads them and appends token,
 * platform, phone and version query parameters to the url. onBindView then builds a
 * WebDelegateImpl child for that url and loads it into the wv_web container. Back presses walk the
 * page history first, and the stored flag decides which status bar styling is restored on destroy.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.event.RuleBackEvent;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import org.greenrobot.eventbus.EventBus;

public class WebViewDelegate extends AtmosDelegate {
    private WebDelegateImpl mDelegate = null;
    private boolean mParentIsBlack = false;
    private String mUrl = "";
    private String mTitle = "";
    private String mFrom = "";
    @BindView(R.id.tv_web_title)
    AppCompatTextView tvWebTitle = null;

    /**
     * Steps back through the page history while any remains; on the first page it pops this screen
     * and posts a RuleBackEvent with an empty bundle. Before onBindView sets mDelegate, clicks do
     * nothing.
     */
    @OnClick(R.id.iv_back)
    void OnBackClick() {
        if (mDelegate != null) {
            if (mDelegate.getWebView().canGoBack()) {
                mDelegate.getWebView().goBack();
            } else {
                getSupportDelegate().pop();
                EventBus.getDefault().post(new RuleBackEvent(new Bundle()));
            }
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_web_view;
    }

    public static WebViewDelegate create(String url, String title, boolean parentIsBlack) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", title);
        bundle.putBoolean("parent_is_black", parentIsBlack);
        WebViewDelegate delegate = new WebViewDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Stores no web_title or web_from, so onCreate reads null for both.
     */
    public static WebViewDelegate create(String url, boolean hasTitle, boolean parentIsBlack) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putBoolean("web_has_title", hasTitle);
        bundle.putBoolean("parent_is_black", parentIsBlack);
        WebViewDelegate delegate = new WebViewDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    public static WebViewDelegate create(String url, String title, String from, boolean parentIsBlack) {
        Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", title);
        bundle.putString("web_from", from);
        bundle.putBoolean("parent_is_black", parentIsBlack);
        WebViewDelegate delegate = new WebViewDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments the three strings reset to empty and mParentIsBlack stays false.
        if (arguments != null) {
            mUrl = arguments.getString("web_url");
            mTitle = arguments.getString("web_title");
            mFrom = arguments.getString("web_from");
            mParentIsBlack = arguments.getBoolean("parent_is_black");
        } else {
            mUrl = "";
            mTitle = "";
            mFrom = "";
        }

        String token = AtmosPreference.getCustomStringPre("token");
        String userPhone = AtmosPreference.getCustomStringPre("user_phone");
        // Only the base url is logged, so the token and phone number stay out of the log
        if (mUrl.contains("?")) {
            AtmosLogger.e("url", mUrl);
            mUrl = mUrl + "&token=" + token + "&app=android" + "&phoneNum=" + userPhone
                    + "&versionCode=" + ApkManager.getVersionName(getContext());
        } else {
            AtmosLogger.e("url", mUrl);
            mUrl = mUrl + "?token=" + token + "&app=android" + "&phoneNum=" + userPhone
                    + "&versionCode=" + ApkManager.getVersionName(getContext());
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        // Sets the status bar text and icon styling for this page; onDestroy switches it back.
        changeStatusBarTextImgColor(true);
        tvWebTitle.setText(mTitle);

        // The child is created only once the view exists and gets the parent delegate as its top
        // delegate; until then back clicks are ignored.
        mDelegate = WebDelegateImpl.create(mUrl, mFrom);
        mDelegate.setTopDelegate(getParentDelegate());
        getSupportDelegate().loadRootFragment(R.id.wv_web, mDelegate);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the styling for the screen beneath, chosen by the parent_is_black argument.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }

    }
}
