/*
 * Shows the detail page for a time-limited coin package and lets the user call the store, expand
 * the machine list or go on to order it. On bind it posts the package id to the detail endpoint
 * and parses the reply with Gson into mData. If the header code is 0, initViewData fills the text
 * views, HTML description, picture banner, tag list and machine grid in one pass. The click
 * handlers read the same mData, so calling and buying act only after a successful reply with a
 * body. The tag adapter is created in onBindView and the machine adapter is created when the view
 * is filled, and both are then fed from mData.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.graphics.Paint;
import android.net.http.SslError;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.LimitCoinSuitDetailEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.LimitSuitItemAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.LimitSuitUseMachineAdapter;
import com.cyvonor.qigyou.ec.main.point.PointWhatDelegate;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.PackageDetailCreator;

import java.lang.reflect.Type;
import java.util.List;

/*
 * 功能描述：限时直减币套餐详情
 *
 */

public class LimitCoinSuitDetailDelegate extends AtmosDelegate implements OnItemClickListener {

    /**
     * Read from the "package_id" argument in onCreate and sent as packageCode in the detail
     * request; it stays null if the delegate was built without arguments.
     */
    private String mPackageId = null;

    //父类页面是否是黑色背景
    private boolean mParentIsBlack = false;

    /**
     * This and the following view fields are assigned by the binding class's constructor and set
     * back to null by its unbind.
     */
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

    /**
     * Banner pages are the package's picture strings, and each page is rendered by
     * PackageDetailCreator.
     */
    @BindView(R2.id.cb_package_detail)
    ConvenientBanner<String> cbPackageDetail = null;

    @BindView(R2.id.tv_point_get)
    AppCompatTextView tvPointGet = null;

    @BindView(R2.id.tv_show_more)
    AppCompatTextView tvShowMore = null;

    /**
     * Shown only when the package is limited to certain machines, and filled by initUserMachine.
     */
    @BindView(R2.id.rlv_limit)
    RecyclerView rlvMachine = null;

    @BindView(R2.id.tv_all_machine)
    AppCompatTextView tvAllMachine = null;

    @BindView(R2.id.tv_coin_num)
    AppCompatTextView tvCoinNum = null;

    @BindView(R2.id.tv_use_time)
    AppCompatTextView tvUseTime = null;

    @BindView(R2.id.rlv_suit_tags)
    RecyclerView rlvSuitTags = null;

    /**
     * 返回
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * 在线客服
     */
    @OnClick(R2.id.tv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    /**
     * 拨打电话
     */
    @OnClick(R2.id.tv_store_phone)
    void onPhone() {
        // mData is null until the request succeeds and may hold a reply with a non-zero code, so
        // the tap does nothing in those cases.
        if (mData == null || mData.getHeader().getCode() != 0 || mData.getBody() == null) {
            return;
        }
        IntentUtils.startToCallTelPage(getProxyActivity(), mData.getBody().getDetail().getStorePhone());
    }

    /**
     * 展开更多的设备名称
     */
    @OnClick(R2.id.tv_show_more)
    void onShowMore(){
        // Flips the adapter's show-more flag and the label together, and notifyDataSetChanged
        // makes the grid rebind with the new flag.
        if (mMachineAdapter.isShowMore()){
            mMachineAdapter.setShowMore(false);
            tvShowMore.setText("展开更多");
        }else {
            mMachineAdapter.setShowMore(true);
            tvShowMore.setText("收起");
        }
        mMachineAdapter.notifyDataSetChanged();
    }

    /**
     * 点击积分攻略
     */
    @OnClick(R2.id.tv_point_get)
    void onPointGet() {
        getSupportDelegate().start(new PointWhatDelegate());
    }

    /**
     * 立即购买
     */
    @OnClick(R2.id.tv_buy_now)
    void onBuyNow(){
        // Same guard as onPhone, so the order page only ever receives a parsed reply with code 0
        // and a body.
        if (mData == null || mData.getHeader().getCode() != 0 || mData.getBody() == null) {
            return;
        }
        // The whole entity is handed over, so the order page works from the same data shown here
        // without a new request.
        getSupportDelegate().start(LimitCoinSubmitOrderDelegate.create(mData));
    }

    /**
     * Assigned in the success callback whether or not the code is 0; onPhone and onBuyNow check
     * the code themselves.
     */
    private LimitCoinSuitDetailEntity mData;
    private LimitSuitItemAdapter mTagAdapter;
    /**
     * Created only in initUserMachine, which runs after a successful reply.
     */
    private LimitSuitUseMachineAdapter mMachineAdapter;

    /**
     * Stores the id under "package_id", which is the same key onCreate reads back.
     */
    public static LimitCoinSuitDetailDelegate create(String packageId) {
        Bundle args = new Bundle();
        args.putString("package_id", packageId);
        LimitCoinSuitDetailDelegate delegate = new LimitCoinSuitDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            //接受套餐id
            mPackageId = args.getString("package_id");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_limit_coin_suit_detail;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Starts the request first and then sets up the tag list.
        initData();
        initTagRecycler();
    }

    private void initTagRecycler() {

        mTagAdapter = new LimitSuitItemAdapter();
        // Horizontal and not reversed, so the tags run left to right in a single row.
        LinearLayoutManager manager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);

        rlvSuitTags.setAdapter(mTagAdapter);
        rlvSuitTags.setLayoutManager(manager);

    }

    private void initData() {
        // The loader shown here is stopped in each of the three callbacks, so success, error and
        // failure all dismiss it.
        LoaderUtils.showLoading(getContext());
        JSONObject params = new JSONObject();
        // Request body is {"packageCode": <mPackageId>}; a null id is put in as given.
        params.put("packageCode", mPackageId);
        HttpHelper.RestClientPostRaw(params, "/mobile/business/restrict/package/min-external/queryRestrictPackageDetail", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                // The anonymous TypeToken subclass captures the full type for Gson.
                Type type = new TypeToken<LimitCoinSuitDetailEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // Views are filled only when the code is 0; otherwise the page keeps its layout
                // defaults.
                if (mData.getHeader().getCode() == 0) {
                    initViewData();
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

        // Set here first and then overwritten by the date-type branch further down.
        tvUseTime.setText(mData.getBody().getDetail().getRestrictTimeDesc());
        tvPackageName.setText(mData.getBody().getDetail().getPackageName());
        // Prices are joined as received, for example an original price of 99 shows as "原价￥99" with
        // a line drawn through it.
        tvPackageHistoryPrice.setText("原价￥" + mData.getBody().getDetail().getOriginalPrice());
        tvPackageHistoryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中划线
        tvPackagePrice.setText("￥" + mData.getBody().getDetail().getPackagePrice());

        //门店信息
        tvStoreName.setText(mData.getBody().getDetail().getStoreShortName());
        tvStoreAddress.setText(mData.getBody().getDetail().getStoreAddress());
        tvStorePhone.setText(mData.getBody().getDetail().getStorePhone());

        //接口提供详情数据
        wvPackageDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvPackageDetail.setVerticalScrollBarEnabled(false); //不允许垂直滚动
        wvPackageDetail.setVerticalScrollbarOverlay(false);
        wvPackageDetail.setHorizontalScrollBarEnabled(false); //不允许水平滚动
        wvPackageDetail.setHorizontalScrollbarOverlay(false);
        wvPackageDetail.getSettings().setJavaScriptEnabled(true);
        wvPackageDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        // Any SSL error cancels that load instead of going on.
        wvPackageDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        // The package description HTML is wrapped in a small font tag and loaded as UTF-8
        // text/html with no base URL.
        String data = "<font size='2px'>" + mData.getBody().getDetail().getPackageDes() + "</font>";
        wvPackageDetail.loadDataWithBaseURL(null, data,
                "text/html", "UTF-8", null);

        //初始化轮播图片
        initBanner(mData.getBody().getDetail().getPicList());

        //如果全部机器可用，显示text并将下方机器名称的recyclerview隐藏
        //否则将text隐藏，显示下方机器名称的recyclerview
        if (mData.getBody().getDetail().getUsableMachine() == 1) {
            // usableMachine 1 (all machines usable) hides the grid and its toggle and shows the
            // all-machines text.
            tvShowMore.setVisibility(View.GONE);
            rlvMachine.setVisibility(View.GONE);
            tvAllMachine.setVisibility(View.VISIBLE);
        } else {
            rlvMachine.setVisibility(View.VISIBLE);
            tvAllMachine.setVisibility(View.GONE);
            //如果大于4个机器，出现展开更多按钮
            if (mData.getBody().getDetail().getRestrictDeviceNameList() != null &&
                    mData.getBody().getDetail().getRestrictDeviceNameList().size() > 4){
                tvShowMore.setVisibility(View.VISIBLE);
            }else {
                tvShowMore.setVisibility(View.GONE);
            }
        }


        //时间类型(1:消耗时长|2:指定时间)
        if (mData.getBody().getDetail().getDateType() == 1) {
            // dateType 1 puts the use hours into the limit_coin_suit_use_hour string, dateType 2
            // puts the begin and end times into limit_coin_suit_use_time, and any other value
            // shows dateDes as plain text.
            tvUseTime.setText(Html.fromHtml(String.format(getString(R.string.limit_coin_suit_use_hour),
                    String.valueOf(mData.getBody().getDetail().getUseHour()))));
        } else if (mData.getBody().getDetail().getDateType() == 2) {
            tvUseTime.setText(Html.fromHtml(String.format(getString(R.string.limit_coin_suit_use_time),
                    mData.getBody().getDetail().getUsePeriodBeginTime(), mData.getBody().getDetail().getUsePeriodEndTime())));
        } else {
            tvUseTime.setText(mData.getBody().getDetail().getDateDes());
        }

        // Passes the tags together with a context, and notifyDataSetChanged makes the horizontal
        // list redraw.
        mTagAdapter.setDate(mData.getBody().getDetail().getTagList(), getContext());
        mTagAdapter.notifyDataSetChanged();


        // For example a packageCoin of 50 reads "50 币".
        tvCoinNum.setText(mData.getBody().getDetail().getPackageCoin() + " 币");

        // Built last, after the grid's visibility has been decided above.
        initUserMachine();

    }

    /**
     * 套餐使用范围
     */
    private void initUserMachine() {

        // A new adapter is made each time the view is filled, starting collapsed to match a label
        // that has not yet been toggled.
        mMachineAdapter = new LimitSuitUseMachineAdapter(getContext());
        mMachineAdapter.setData(mData.getBody().getDetail().getRestrictDeviceNameList());
        mMachineAdapter.setShowMore(false);
        // A 3-column grid in which each name takes 1 or 2 spans, as decided by setSpanSze.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);

        manager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // Looks up the name list through mData at layout time, so the list must stay the
                // one handed to the adapter.
                return setSpanSze(position, mData.getBody().getDetail().getRestrictDeviceNameList());
            }
        });

        rlvMachine.setLayoutManager(manager);
        rlvMachine.setAdapter(mMachineAdapter);
    }

    private void initBanner(List<String> list) {
        // With two or more pictures the banner turns every 3000 ms and loops; with one or none it
        // sets the pages and stops turning.
        if (list.size() > 1) {
            cbPackageDetail.setPages(new PackageDetailCreator(), list)
                    .setOnItemClickListener(this)
                    //轮播图下方指示器的资源
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                    //指示器水平居中
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    //轮播图翻页间隔。单位：毫秒
                    .startTurning(3000)
                    //循环播放
                    .setCanLoop(true);
        } else {//不自动播放
            cbPackageDetail.setPages(new PackageDetailCreator(), list).
                    setOnItemClickListener(this).stopTurning();
        }
    }

    @Override
    public void onItemClick(int position) {

    }

    /**
     * 按名称长度设置占用的列数
     */
    private int setSpanSze(int position, List<String> brandNameList) {
        // A name longer than 9 characters spans 2 of the 3 columns, for example a 10-character
        // name spans 2 and a 9-character one spans 1, so one long name plus one short name fill a
        // row.
        if (brandNameList.get(position).length() > 9) {
            return 2;
        }
        return 1;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // When the page is destroyed, the status bar icon colour is set according to
        // mParentIsBlack.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }

    private static final int MAX = 9;
}
