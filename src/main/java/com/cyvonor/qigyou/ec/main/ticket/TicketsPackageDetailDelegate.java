/*
 * Shows one package ticket's details. create stores the id and a flag in the arguments, and
 * onCreate reads them back. onBindView then posts a getPackageTicketById request. On success Gson
 * parses the response into mTicketData, and if its code is "1" the page fills its texts, the web
 * introduction, the banner and a horizontal list of included projects. onDestroy resets the status
 * bar text setting according to the stored flag.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsInfoEntity;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsProjectEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.point.PointWhatDelegate;
import com.cyvonor.qigyou.ec.main.ticket.adapter.TicketsPackageItemsAdapter;
import com.cyvonor.qigyou.ec.main.webfile.RichTextWebViewDelegate;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.PackageDetailCreator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Shows one package ticket fetched by mPackageId. The click handlers read mTicketData and do
 * nothing until the request has succeeded.
 */
public class TicketsPackageDetailDelegate extends AtmosDelegate implements OnItemClickListener {

    /**
     * Built only after a successful load, so it stays null until then.
     */
    TicketsPackageItemsAdapter mAdapter = null;
    /**
     * Sent as the ticketId request parameter; it stays null when no arguments were set.
     */
    private String mPackageId = null;
    /**
     * Picks the value that onDestroy passes to changeStatusBarTextImgColor when this page closes.
     */
    private boolean mParentIsBlack = false;

    /**
     * Holds the whole parsed response, including one whose code is not "1", so readers must check
     * the code as well as null.
     */
    private TicketsInfoEntity mTicketData;

    @BindView(R2.id.rlv_ticket_include)
    RecyclerView rlvTicketInclude = null;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName = null;
    @BindView(R2.id.tv_store_address)
    AppCompatTextView tvStoreAddress = null;
    @BindView(R2.id.tv_store_phone)
    AppCompatTextView tvStorePhone = null;
    @BindView(R2.id.tv_buy_now)
    AppCompatTextView tvBuyNow = null;

    @BindView(R2.id.wv_package_detail)
    WebView wvPackageDetail = null;
    @BindView(R2.id.tv_package_name)
    AppCompatTextView tvPackageName = null;
    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice = null;
    @BindView(R2.id.tv_package_history_price)
    AppCompatTextView tvPackageHistoryPrice = null;
    @BindView(R2.id.cb_package_detail)
    ConvenientBanner<String> cbPackageDetail = null;
    @BindView(R2.id.tv_point_get)
    AppCompatTextView tvPointGet = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    /**
     * Counts as loaded only when the code is exactly the string "1" and the data object is
     * present; any other code, or a missing data object, returns false.
     */
    private boolean hasTicketData() {
        return mTicketData != null && "1".equals(mTicketData.getCode()) && mTicketData.getData() != null;
    }

    @OnClick(R2.id.tv_store_phone)
    void onPhone() {
        if (!hasTicketData()) {
            return;
        }
        IntentUtils.startToCallTelPage(getProxyActivity(), mTicketData.getData().getStorePhone());
    }

    @OnClick(R2.id.tv_point_get)
    void onPointGet(){
        getSupportDelegate().start(new PointWhatDelegate());
    }

    @OnClick(R2.id.tv_buy_now)
    void onBuyNow(){
        if (!hasTicketData()) {
            return;
        }
        // String.valueOf turns the numeric package ticket id into text, for example 42 becomes
        // "42". The fixed tag is passed exactly as spelled.
        getSupportDelegate().start(TicketsOrderCommitDelegate.create(String.valueOf(mTicketData.getData().getPackageTicketId()),"ticket_detial"));
    }


    /**
     * Stores both values under keys that onCreate reads back, so the key strings in the two places
     * must stay equal.
     */
    public static TicketsPackageDetailDelegate create(String packageId,boolean black) {
        final Bundle args = new Bundle();
        args.putString("package_id", packageId);
        args.putBoolean("parent_is_black", black);
        final TicketsPackageDetailDelegate delegate = new TicketsPackageDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // Without arguments both fields keep their defaults: a null id and false.
        if (args != null) {
            mPackageId = args.getString("package_id");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_package_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Applies the true setting while this page is shown; onDestroy sets the value again when
        // the page closes.
        changeStatusBarTextImgColor(true);

        // A new request starts each time the view is bound.
        initData();
    }

    /**
     * Shows the loader, then hides it on every outcome: success, error callback or failure. Views
     * are filled only on a success whose code is "1".
     */
    private void initData() {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("ticketId", mPackageId);
        HttpHelper.RestClientPost(params, "getPackageTicketById", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                // TypeToken captures the target type for Gson; for this non-generic class it is
                // the same as TicketsInfoEntity.class.
                Type type = new TypeToken<TicketsInfoEntity>() {
                }.getType();
                Gson gson = new Gson();
                mTicketData = gson.fromJson(response, type);
                // With any other code the views keep their layout defaults, but mTicketData still
                // holds the response.
                if (mTicketData.getCode().equals("1")) {
                    initViewData();
                    initTicketItemRecycler();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LoaderUtils.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtils.stopLoading();
            }
        });
    }

    private void initViewData() {
        tvPackageName.setText(mTicketData.getData().getTicketName());
        // The list price gets the 原价 prefix and is struck through; the price actually charged is
        // shown separately.
        tvPackageHistoryPrice.setText("原价￥" + mTicketData.getData().getTicketPrice());
        tvPackageHistoryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPackagePrice.setText("￥" + mTicketData.getData().getTicketRealPrice());
        // The points line appears only for a positive ratio. The value is ratio times real price,
        // for example 0.1 × 200 = 20, formatted with FusionField.df and inserted into the string
        // resource.
        if (mTicketData.getData().getTicketIntegralRatio()>0){
            tvPointGet.setVisibility(View.VISIBLE);
            tvPointGet.setText(String.format(getString(R.string.store_order_give_point),
                    FusionField.df.format(mTicketData.getData().getTicketIntegralRatio()*mTicketData.getData().getTicketRealPrice())));
        }else {
            tvPointGet.setVisibility(View.GONE);
        }
        tvStoreName.setText(mTicketData.getData().getStoreName());
        tvStoreAddress.setText(mTicketData.getData().getStoreAddress());
        tvStorePhone.setText(mTicketData.getData().getStorePhone());
        // 设置webview显示UI
        wvPackageDetail.getSettings()
                .setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvPackageDetail.setVerticalScrollBarEnabled(false); // 取消滚动条
        wvPackageDetail.setVerticalScrollbarOverlay(false); // 取消内容滚动条
        wvPackageDetail.setHorizontalScrollBarEnabled(false); // 取消横向滚动条
        wvPackageDetail.setHorizontalScrollbarOverlay(false); // 取消横向内容滚动条
        wvPackageDetail.getSettings().setJavaScriptEnabled(true);
        wvPackageDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        wvPackageDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view,
                                           SslErrorHandler handler, SslError error) {
                handler.cancel(); // 拒绝无效的证书
            }
        });
        // The introduction is wrapped in a font tag and loaded with a null base URL, so relative
        // links inside it have no page to resolve against.
        wvPackageDetail.loadDataWithBaseURL(null,"<font size='2px'>"+mTicketData.getData().getTicketIntroduction()+"</font>", "text/html", "UTF-8", null);
        // The list always holds exactly one image here, so initBanner takes its non-turning
        // branch.
        List<String> images = new ArrayList<>();
        images.add(mTicketData.getData().getTicketDetailUrl());
        initBanner(images);
    }

    private void initBanner(List<String> urls) {
        // Two or more images loop and turn every 3000 ms with centred dots; one or zero images
        // stop turning.
        if (urls.size()>1) {
            cbPackageDetail.setPages(new PackageDetailCreator(), urls)
                    .setOnItemClickListener(this)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                    //设置指示器的方向
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(3000)
                    //设置是否允许循环滚动
                    .setCanLoop(true);
        }else {
            cbPackageDetail.setPages(new PackageDetailCreator(), urls).setOnItemClickListener(this).stopTurning();
        }
    }

    /**
     * Must run only after a successful load, because it reads the project list from mTicketData.
     */
    private void initTicketItemRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter = new TicketsPackageItemsAdapter(getContext());
        mAdapter.setData(mTicketData.getData().getProjectResultList());
        rlvTicketInclude.setLayoutManager(manager);
        rlvTicketInclude.setAdapter(mAdapter);

        mAdapter.setonItemClickListener(new TicketsPackageItemsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int pos) {
                // pos indexes the same list that was given to the adapter, so this passes that
                // project's introduction and name.
                getSupportDelegate().start(
                        RichTextWebViewDelegate.create(mTicketData.getData().getProjectResultList().get(pos).getProjectIntroduction()
                                , mTicketData.getData().getProjectResultList().get(pos).getProjectName()));
            }
        });
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * Runs as this page closes: passes true when the caller set the flag and false otherwise.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mParentIsBlack){
            changeStatusBarTextImgColor(true);
        }else {
            changeStatusBarTextImgColor(false);
        }
    }
}
