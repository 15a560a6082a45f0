/*
 * Hosts a web page in a child WebDelegateImpl under a toolbar, with a URL built from the fragment
 * arguments plus the stored token, phone number and app version. The create overloads pack the
 * arguments, onCreate reads them and appends the query parameters, and onBindView sets the header,
 * then loads the child into wv_web. For URLs containing "sign" it fetches an ad setting, shows a
 * banner, and reports each show and click. Registering with EventBus in onStart lets title events
 * rewrite the header, and onDestroy unregisters and restores the status bar.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;

import butterknife.BindView;
import butterknife.OnClick;

import cj.mobile.CJBanner;
import cj.mobile.listener.CJBannerListener;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.ad.AdInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.event.OrderRefreshEvent;
import com.cyvonor.qigyou.event.QrScanRefreshEvent;
import com.cyvonor.qigyou.event.RuleBackEvent;
import com.cyvonor.qigyou.event.WebViewTitleEvent;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WebViewDelegate extends AtmosDelegate {
    @BindView(R2.id.tl_title)
    Toolbar tlTitle;
    @BindView(R2.id.fl_ad_banner)
    FrameLayout flAdBanner;
    private String mUrl = "";
    private String mTitle = "";
    private String mFrom = "";
    private WebDelegateImpl mDelegate;
    /**
     * Set by the creator; decides which status-bar call onDestroy makes.
     */
    private boolean mParentIsBlack;
    /**
     * Holds the "web_has_title" argument: true hides the toolbar, and the value is also passed to
     * the child page.
     */
    private boolean isHasNoTitle;
    CJBanner banner = new CJBanner();

    @OnClick(R2.id.iv_back)
    void OnBackClick() {
        // mDelegate stays null until onBindView, so a tap before then does nothing.
        if (mDelegate != null) {

            if (mDelegate.getWebView().canGoBack()) {
                mDelegate.getWebView().goBack();
            } else {
                // Only when the page has no history left is the fragment popped; the three events
                // carry empty bundles and only ask listeners to refresh.
                getSupportDelegate().pop();
                EventBus.getDefault().post(new RuleBackEvent(new Bundle()));
                EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
                EventBus.getDefault().post(new OrderRefreshEvent(new Bundle()));
            }
        }
    }

    /**
     * No "web_has_title" is stored, so getBoolean yields false and the toolbar stays visible.
     */
    public static WebViewDelegate create(String url, String title, boolean parentIsBlack) {

        final Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", title);
        bundle.putBoolean("parent_is_black", parentIsBlack);
        final WebViewDelegate delegate = new WebViewDelegate();
        delegate.setArguments(bundle);

        return delegate;
    }

    /**
     * No title is stored, so the header starts blank until a WebViewTitleEvent supplies one.
     */
    public static WebViewDelegate create(String url, boolean hasTitle, boolean parentIsBlack) {

        final Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putBoolean("web_has_title", hasTitle);
        bundle.putBoolean("parent_is_black", parentIsBlack);
        final WebViewDelegate delegate = new WebViewDelegate();
        delegate.setArguments(bundle);

        return delegate;
    }

    /**
     * The "web_from" value ends up passed to WebDelegateImpl.create in onBindView.
     */
    public static WebViewDelegate create(String url, String title, String from, boolean parentIsBlack) {

        final Bundle bundle = new Bundle();
        bundle.putString("web_url", url);
        bundle.putString("web_title", title);
        bundle.putString("web_from", from);
        bundle.putBoolean("parent_is_black", parentIsBlack);
        final WebViewDelegate delegate = new WebViewDelegate();
        delegate.setArguments(bundle);

        return delegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_web_view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final Bundle args = getArguments();
        if (args != null) {
            mUrl = args.getString("web_url");
            // Defaults to "" because onBindView calls equals on the title.
            mTitle = args.getString("web_title", "");
            mFrom = args.getString("web_from");
            mParentIsBlack = args.getBoolean("parent_is_black");
            isHasNoTitle = args.getBoolean("web_has_title");
        } else {
            mUrl = "";
            mTitle = "";
            mFrom = "";
        }
        // Read fresh from preferences on each creation, so the URL carries the current login.
        String token = AtmosPreference.getCustomStringPre("token");
        String phoneNum = AtmosPreference.getCustomStringPre("user_phone");
        // The first added separator depends on an existing query: "page?a=1" becomes
        // "page?a=1&token=T&app=android&phoneNum=P&versionCode=V", while "page" gets "?token=T…"
        // instead.
        if (mUrl.contains("?")) {
            mUrl = mUrl + "&token=" + token + "&app=android";
            mUrl = mUrl + "&phoneNum=" + phoneNum+"&versionCode="+ApkManager.getVersionName(getContext());
            // the token is masked so it does not end up in the log
            AtmosLogger.e("url",mUrl.replace("token=" + token, "token=***"));
        } else {
            mUrl = mUrl + "?token=" + token + "&app=android";
            mUrl = mUrl + "&phoneNum=" + phoneNum+"&versionCode="+ApkManager.getVersionName(getContext());
            AtmosLogger.e("url",mUrl.replace("token=" + token, "token=***"));

        }
    }

    @BindView(R2.id.tv_web_title)
    AppCompatTextView tvWebTitle = null;

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        changeStatusBarTextImgColor(true);
        // One fixed title value is shown as an empty header; any other title is shown as given.
        if (mTitle.equals("拉新助力")){
            tvWebTitle.setText("");
        }else {
            tvWebTitle.setText(mTitle);
        }

        if (isHasNoTitle) {
            tlTitle.setVisibility(View.GONE);
        } else {
            tlTitle.setVisibility(View.VISIBLE);
        }
        // The child is built from the final URL, so the added parameters must already be appended
        // in onCreate.
        mDelegate = WebDelegateImpl.create(mUrl, mFrom, isHasNoTitle);
        mDelegate.setTopDelegate(getParentDelegate());
        getSupportDelegate().loadRootFragment(R.id.wv_web, mDelegate);

        // Matches the substring anywhere in the final URL.
        if (mUrl.contains("sign")){
            initAdInfo();
        }

    }

    private void initAdInfo() {

        // The request time is formatted by StringUtil; the other fields are fixed codes sent as
        // strings.
        JSONObject params = new JSONObject();
        params.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        params.put("systemType", "2");
        params.put("position", "3");
        params.put("type", "1");



        HttpHelper.RestClientPostRaw(params, "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity", new ISuccess() {
            @Override
            public void onSuccess(String response) {

                Type type = new TypeToken<AdInfoEntity>() {
                }.getType();
                final AdInfoEntity mData = new Gson().fromJson(response, type);
                // A banner is loaded only when the header code is 0. Its height is the container
                // width divided by 3.4 and truncated, e.g. a width of 1080 gives 317.
                if (mData.getHeader().getCode() == 0) {
                    banner.loadAd(getProxyActivity(), mData.getBody().getThirdpartyId(), flAdBanner.getWidth(), (int)(flAdBanner.getWidth()/3.4), new CJBannerListener() {
                        @Override
                        public void onLoad() {
                            // The banner is placed in flAdBanner only after the SDK reports it
                            // loaded.
                            banner.showAd(flAdBanner);
                        }

                        @Override
                        public void onShow() {
                            // Impressions are reported with showType "1" and clicks with "2", both
                            // under the ad record's id.
                            adShow(String.valueOf(mData.getBody().getId()),"1");
                        }

                        @Override
                        public void onClick() {
                            adShow(String.valueOf(mData.getBody().getId()),"2");
                        }

                        @Override
                        public void onClose() {
                            banner.isValid();
                        }



                        @Override
                        public void onError(String s, String s1) {

                        }
                    });
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    /**
     * Posts one show or click record for the ad; the outcome of the request is not acted on.
     */
    private void adShow(String adId, String showType) {
        JSONObject params = new JSONObject();
        params.put("id", adId);
        params.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        params.put("showType", showType);
        HttpHelper.RestClientPostRaw(params, "/mobile/business/advertising/reward/min-external/addAdvertisingShow", new ISuccess() {
            @Override
            public void onSuccess(String response) {

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Runs on the main thread because it writes to a view; a null event or bundle is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onTitleEvent(WebViewTitleEvent event) {
        if (event != null && event.getData() != null) {
            Bundle data = event.getData();
            tvWebTitle.setText(data.getString("title"));
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the status bar for the parent screen, choosing the call from the flag passed at
        // creation.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
        // Pairs with the registration in onStart.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in the fragment's life, and the check stops a second
        // registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
}
