/*
 * An embedded WebView page for picking goods, paired with a panel where a price is typed and
 * converted into the number of points (奇豆) it costs. onBindView runs initView (WebView settings,
 * client, hidden panels), then initData (loads the URL and reads the logged-in user's points),
 * then initFirstInto (a two-image guide). The convert button posts the amount to
 * "custom_convert_integral" and stores the answer in thisProductQd. The buy button repeats that
 * request and, when the user has enough points, starts IntegralSubmitOrder. thisProductQd and
 * integralInt are shared by both handlers and compared to pick the buy button's background.
 */
package com.cyvonor.qigyou.ec.main.customgift;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.integral.IntegralSureOrderEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.IntegralSubmitOrder;
import com.cyvonor.qigyou.entity.CustomConvertIntegralEntity;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.WeakHashMap;

public class CustomDetailDelegate extends AtmosDelegate {
    /**
     * The view fields below are filled by CustomDetailDelegate_ViewBinding from the layout. Once
     * unbind runs, they are null again.
     */
    @BindView(R2.id.wv_person_custom)
    WebView wvPersonCustom;
    @BindView(R2.id.lin_view)
    LinearLayoutCompat linView;
    @BindView(R2.id.tv_your_qd)
    AppCompatTextView tvYourQd;
    @BindView(R2.id.et_input_pay)
    AppCompatEditText etInputPay;
    @BindView(R2.id.tv_turn_to_qd)
    AppCompatTextView tvTurnToQd;
    @BindView(R2.id.tv_this_integral_qd_num)
    AppCompatTextView tvThisIntegralQdNum;
    @BindView(R2.id.tv_get_now)
    AppCompatTextView tvGetNow;
    @BindView(R2.id.iv_jd_first)
    AppCompatImageView ivJdFirst;
    @BindView(R2.id.iv_jd_second)
    AppCompatImageView ivJdSecond;

    //本商品所需奇豆
    int thisProductQd = 0;
    //当前用户奇豆
    int integralInt = -1;
    /**
     * Stays empty until initData copies the "goodsUrl" argument. It is null if the bundle lacks
     * that key, and in both the empty and null cases initData loads the default page.
     */
    String goodsUrl = "";

    @OnClick(R2.id.tv_tips)
    void onTips() {
        showIntegralTipsDialog();
    }

    @OnClick(R2.id.iv_jd_first)
    void onFirstClick() {
        // This is the first step of the guide: it swaps the first image for the second.
        ivJdFirst.setVisibility(View.GONE);
        ivJdSecond.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.iv_jd_second)
    void onSecondClick() {
        ivJdSecond.setVisibility(View.GONE);
        // Storing false makes initFirstInto keep the guide hidden on later visits.
        AtmosPreference.addCustomBooleanPre("jd_first_into", false);
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        // Web history is walked back first. Only when it is empty is the screen popped and the
        // status-bar colour reset.
        if (wvPersonCustom.canGoBack()) {
            wvPersonCustom.goBack();
        } else {
            getSupportDelegate().pop();
            changeStatusBarTextImgColor(false);
        }
    }

    @OnClick(R2.id.tv_turn_to_qd)
    void onTurnToQdClick() {
        double pay = StringUtil.DoubleValueOf(etInputPay.getText().toString(), 0);
        // For empty, zero or negative input (for example "0" or "-5"), this falls through with no
        // request and no message.
        if (StringUtil.isNotEmpty(etInputPay.getText().toString()) && pay > 0) {
            // The range check is inclusive. For example, 99.5 is rejected, while 100 and 2000 are
            // accepted.
            if (pay < 100 || pay > 2000) {
                showLongToast("仅支持兑换100-2000元商品");
                return;
            }
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            // Concatenating a double gives its Java text, so an input of "150" is sent as "150.0".
            params.put("amount", pay + "");
            // The failure and completion callbacks are empty. A failed request therefore leaves
            // the previous figure and button style on screen.
            HttpHelper.RestClientPost(params, "custom_convert_integral", this.getContext(), response -> {
                final Type type = new TypeToken<CustomConvertIntegralEntity>() {
                }.getType();
                final CustomConvertIntegralEntity entity = new Gson().fromJson(response, type);
                // Only code "1" counts as success. Any other code shows the server's message
                // instead.
                if (entity.getCode().equalsIgnoreCase("1")) {
                    thisProductQd = entity.getData().getIntegral();
                    tvThisIntegralQdNum.setVisibility(View.VISIBLE);
                    tvThisIntegralQdNum.setText(String.format(getString(R.string.this_integral_qd_num), entity.getData().getIntegral() + ""));

                    // When the user is not logged in, integralInt stays -1, so any returned cost
                    // picks the greyed background.
                    if (thisProductQd > integralInt) {
                        tvGetNow.setBackgroundResource(R.drawable.round_corner_btn_bg_unclick);
                    } else {
                        tvGetNow.setBackgroundResource(R.drawable.round_corner_btn_bg_select);
                    }
                } else {
                    showLongToast(entity.getMessage());
                }
            }, (code, msg) -> {
            }, () -> {
            });
        }
    }

    @OnClick(R2.id.tv_get_now)
    void onGetNowClick() {
        // Empty input is caught before parsing, so it gets a prompt rather than the silent
        // fall-through the convert handler has.
        if (!StringUtil.isNotEmpty(etInputPay.getText().toString())) {
            showLongToast("请输入价格");
            return;
        }
        double pay = StringUtil.DoubleValueOf(etInputPay.getText().toString(), 0);
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("amount", pay + "");
        // The cost is fetched again here, so a price edited after conversion is re-priced before
        // any order is built.
        if (StringUtil.isNotEmpty(etInputPay.getText().toString()) && pay > 0) {
            if (pay < 100 || pay > 2000) {
                showLongToast("仅支持兑换100-2000元商品");
                return;
            }
            HttpHelper.RestClientPost(params, "custom_convert_integral", this.getContext(), response -> {
                final Type type = new TypeToken<CustomConvertIntegralEntity>() {
                }.getType();
                final CustomConvertIntegralEntity entity = new Gson().fromJson(response, type);
                if (entity.getCode().equalsIgnoreCase("1")) {
                    thisProductQd = entity.getData().getIntegral();
                    tvThisIntegralQdNum.setVisibility(View.VISIBLE);
                    tvThisIntegralQdNum.setText(String.format(getString(R.string.this_integral_qd_num), entity.getData().getIntegral() + ""));

                    if (thisProductQd > integralInt) {
                        tvGetNow.setBackgroundResource(R.drawable.round_corner_btn_bg_unclick);
                    } else {
                        tvGetNow.setBackgroundResource(R.drawable.round_corner_btn_bg_select);
                    }

                    // A cost of zero neither builds an order nor shows the shortage message.
                    if (thisProductQd > 0) {
                        if (thisProductQd > integralInt) {
                            tvGetNow.setBackgroundResource(R.drawable.round_corner_btn_bg_unclick);
                            //奇豆兑换时判断奇豆是否足够
                            showLongToast("您的奇豆不足");
                        } else {
                            tvGetNow.setBackgroundResource(R.drawable.round_corner_btn_bg_select);
                            // The order is a single item: one unit priced at thisProductQd points,
                            // sent as text, with both flags set to true.
                            IntegralSureOrderEntity collectCartEntity = new IntegralSureOrderEntity();
                            collectCartEntity.setGoodsName("京东定制");
                            collectCartEntity.setIntegral(String.valueOf(thisProductQd));
                            collectCartEntity.setExCartNum(1);
                            collectCartEntity.setJD(true);
                            collectCartEntity.setMustAddress(true);
                            List<IntegralSureOrderEntity> integralSureOrderEntity =
                                    new ArrayList<>();
                            integralSureOrderEntity.add(collectCartEntity);

                            // This passes the page URL currently shown and the raw input text, so
                            // an input of "150" goes through as "150", not as the parsed "150.0".
                            getSupportDelegate()
                                    .start(IntegralSubmitOrder.create(integralSureOrderEntity, false, true, wvPersonCustom.getUrl(), etInputPay.getText().toString()));
                        }
                    }
                } else {
                    showLongToast(entity.getMessage());
                }
            }, (code, msg) -> {
            }, () -> {
            });
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_custom_detail;
    }

    /**
     * Factory that stores the URL under "goodsUrl", the key that initData reads back.
     */
    public static CustomDetailDelegate create(String url) {
        Bundle args = new Bundle();
        args.putString("goodsUrl", url);
        CustomDetailDelegate delegate = new CustomDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // initView must run before initData, so that the settings and MyWebViewClient are in place
        // before the first loadUrl.
        initView();
        initData();
        initFirstInto();
    }

    private void initFirstInto() {
        // The guide is shown only when this preference reads true. onSecondClick is the only place
        // in this class that writes it.
        if (AtmosPreference.getCustomTrueBooleanPre("jd_first_into")) {
            ivJdFirst.setVisibility(View.VISIBLE);
        } else {
            ivJdFirst.setVisibility(View.GONE);
        }
    }

    private void initData() {
        final Bundle bundle = this.getArguments();
        if (bundle != null) {
            goodsUrl = bundle.getString("goodsUrl");
        }
        // TextUtils.isEmpty covers both a null and an empty URL.
        if (TextUtils.isEmpty(goodsUrl)) {
            wvPersonCustom.loadUrl("https://www.jd.com");
        } else {
            wvPersonCustom.loadUrl(goodsUrl);
        }

        //登陆状态显示奇豆
        if (isLoginged()) {
            // isLoginged sets integralInt as a side effect, so it has to run before this format.
            // When the user is logged out, tvYourQd keeps its layout text.
            tvYourQd.setText(String.format(getString(R.string.your_qd_num), integralInt + ""));
        }
    }

    private void initView() {
        WebSettings settings = wvPersonCustom.getSettings();

        settings.setSupportZoom(false);
        settings.setBuiltInZoomControls(true);
        settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        settings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setSavePassword(true);
        settings.setSaveFormData(true);
        settings.setJavaScriptEnabled(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setDefaultTextEncodingName("utf-8");
        settings.setGeolocationEnabled(true);
        settings.setGeolocationEnabled(true);
        settings.setDomStorageEnabled(true);
        // The custom client handles scheme routing, shows the buy panel on product pages and
        // cancels on SSL errors.
        wvPersonCustom.setWebViewClient(new MyWebViewClient());
        wvPersonCustom.setWebChromeClient(new WebChromeClient());

        // These stay hidden until a conversion succeeds and until a product page finishes loading,
        // respectively.
        tvThisIntegralQdNum.setVisibility(View.GONE);
        linView.setVisibility(View.GONE);
    }

    /**
     * 是否有登录状态
     */
    private boolean isLoginged() {
        // A login_state of 1 counts as logged in. Each call also refreshes integralInt from the
        // stored "integral_conut" value.
        if (AtmosPreference.getCustomIntPre("login_state") == 1) {
            String integer = String.valueOf(AtmosPreference.getCustomIntPre("integral_conut"));
            if (integer != null && !integer.equals("")) {
                integralInt = Integer.parseInt(integer);
            } else {
                Log.d("integral == null", "== null");
            }
            return true;
        }
        return false;
    }

    private void showIntegralTipsDialog() {
        // show() runs before the window is configured, and the content view and size are then set
        // on the shown dialog's window.
        Dialog integralTips = new Dialog(getContext(), R.style.dialog);
        integralTips.setCancelable(true);
        integralTips.show();

        final Window window = integralTips.getWindow();
        window.setContentView(R.layout.dialog_buy_tips);
        // The width is 80% of the screen width, truncated to an int. For example, 1080 px gives
        // 864.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);

        final WebView webView = window.findViewById(R.id.wv_content);
        final AppCompatTextView tvAgree = window.findViewById(R.id.tv_agree_use);
        final AppCompatTextView tvUnUse = window.findViewById(R.id.tv_un_agree_use);

        // The current-millis query changes on every open, so each request URL differs from any
        // earlier cached one.
        webView.loadUrl("https://app.example/qgyhtml/xcxCoupon/customDes.html?time=" + System.currentTimeMillis());

        tvAgree.setText(getString(R.string.sure));
        // Only one button is left visible, and it just dismisses the dialog.
        tvUnUse.setVisibility(View.GONE);
        tvAgree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                integralTips.dismiss();
            }
        });
    }

    private class MyWebViewClient extends WebViewClient {

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            // 非 http/https/ftp/openapp 的链接直接在当前页面加载
            if (!TextUtils.isEmpty(url) && !isLocalOrScript(url) && (!url.startsWith("http://") && !url.startsWith("https://") && !url.startsWith("ftp://") && !url.startsWith("openapp"))) {
                view.loadUrl(url);
                return true;
            }

            return super.shouldOverrideUrlLoading(view, url);
        }

        private boolean isLocalOrScript(String url) {
            // Trimming and lowercasing with Locale.ROOT let " FILE:" or "JavaScript:" match as
            // well.
            String lower = url.trim().toLowerCase(Locale.ROOT);
            return lower.startsWith("file:") || lower.startsWith("content:") || lower.startsWith("javascript:");
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
        }

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            try {
                // The check reads the WebView's current URL, not the url argument. The catch
                // swallows the exception thrown when getUrl returns null.
                if (wvPersonCustom.getUrl().contains("product") || wvPersonCustom.getUrl().contains("/ware/")) {
                    linView.setVisibility(View.VISIBLE);
                } else {
                    linView.setVisibility(View.GONE);
                }
            } catch (Exception ignored) {

            }
        }

        @Override
        public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
            // 证书校验失败时取消加载
            handler.cancel();
        }
    }
}
