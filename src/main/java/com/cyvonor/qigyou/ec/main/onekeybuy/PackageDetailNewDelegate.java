/*
 * Shows a store package's detail page and leads into ordering it. create stores the store and
 * package arguments, onCreate reads them back, and onBindView builds the loading dialog before
 * requesting the package by id. The parsed reply is kept in mDetailNewBackEntity and fills the
 * banner, the HTML description, the prices, the bonus points, the store info and the tag list. The
 * buy button's handler needs that entity before it sends a stock check, and then opens the order
 * submission page. Both requests share one loading dialog, dismissed on success, error or failure,
 * and read header code 0 as success, -1011 as an expired login and any other code as a message to
 * toast.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy;

import android.app.Dialog;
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
import androidx.appcompat.widget.LinearLayoutCompat;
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
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.onekeybuy.CheckPackageEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.PackageDetailNewBackEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.adapter.PackageDetailItemAdapter;
import com.cyvonor.qigyou.ec.main.order.OrderNewSubmitDelegate;
import com.cyvonor.qigyou.ec.main.point.PointWhatDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.PackageDetailCreator;
import com.cyvonor.qigyou.util.log.AtmosLogger;

import java.lang.reflect.Type;
import java.util.List;

public class PackageDetailNewDelegate extends AtmosDelegate
        implements OnItemClickListener {
    /**
     * Loading dialog shared by both requests; it is created in initView, so it exists only after
     * onBindView has run.
     */
    private Dialog dialog;
    private String packageId;
    private String storeId;
    private String brandId;
    private String storeName;
    private String storePhone;
    private String storeAddress;
    /**
     * Parsed package response, set by getNewPackageData and read by setPackageData and
     * checkCanBuy; it stays null until the first reply is parsed, which makes checkCanBuy return
     * early.
     */
    private PackageDetailNewBackEntity mDetailNewBackEntity;
    /**
     * Passed through unchanged to the order page; this page only stores it.
     */
    private String mStoreCoinWorth;
    /**
     * Recomputed from the package's write-off type on every checkCanBuy call, before the stock
     * request is sent.
     */
    private boolean isOnlyStore = false;
    /**
     * Filled from the arguments, where a missing key reads as false, and forwarded to the order
     * page.
     */
    private boolean isHaveStoreMemCard = false;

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
    @BindView(R2.id.tv_package_his_price)
    AppCompatTextView tvPackageHistoryPrice = null;
    @BindView(R2.id.cb_package_detail)
    ConvenientBanner<String> cbPackageDetail = null;
    @BindView(R2.id.lin_snapped)
    LinearLayoutCompat linSnapped = null;
    @BindView(R2.id.tv_giscount_text)
    AppCompatTextView tvSnappedText = null;
    @BindView(R2.id.lin_day)
    LinearLayoutCompat lin24Hour = null;
    @BindView(R2.id.tv_hour)
    AppCompatTextView tvHour = null;
    @BindView(R2.id.tv_muter)
    AppCompatTextView tvMinute = null;
    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond = null;
    @BindView(R2.id.lin_time)
    LinearLayoutCompat linTime = null;
    @BindView(R2.id.lin_31)
    LinearLayoutCompat linDay = null;
    @BindView(R2.id.tv_times)
    AppCompatTextView tvTimes = null;
    @BindView(R2.id.tv_point_get)
    AppCompatTextView tvPointGet = null;
    @BindView(R2.id.tv_time_title)
    AppCompatTextView tvTimeTitle = null;
    @BindView(R2.id.rlv_tag)
    RecyclerView rlvTags = null;

    @OnClick(952)
    void onBack() {
        // Pops this page off the delegate stack, back to the previous screen.
        getSupportDelegate().pop();
    }

    /**
     * 交流Q群
     *
     */
    @OnClick(R2.id.tv_to_servicer)
    void onService() {
        // Opens the contact page through IntentUtils, passing the support delegate.
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    /**
     * 拨打电话
     */
    @OnClick(R2.id.tv_store_phone)
    void onPhone() {
        // Passes the phone number taken from the arguments; it may be null if create was given
        // null.
        IntentUtils.startToCallTelPage(getProxyActivity(),storePhone);
    }

    @OnClick(R2.id.tv_point_get)
    void onPointGet() {
        // Pushes the points explanation page on top of this one.
        getSupportDelegate().start(new PointWhatDelegate());
    }

    @OnClick(R2.id.tv_buy_now)
    void onBuyNow() {
        // The stock check starts only when ClickUtil.isNotFastClick() returns true, so a rapid
        // second tap does not send a second request.
        if (ClickUtil.isNotFastClick()) {
            checkCanBuy(packageId);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_package_detail;
    }
    @Override
    public void onItemClick(int position) {

    }

    /**
     * Builds the page with its inputs stored in a Bundle; each key here must match the key read in
     * onCreate, or that value arrives as null or false.
     */
    public static PackageDetailNewDelegate create(String storeId, String storeName,
                                                  String storePhone, String storeAddress,
                                                  String mStoreCoinWorth, String packageId,
                                                  boolean isHaveStoreMemCard) {
        Bundle argument = new Bundle();
        argument.putString("store_id", storeId);
        argument.putString("storeName", storeName);
        argument.putString("storePhone", storePhone);
        argument.putString("storeAddress", storeAddress);
        argument.putString("package_id", packageId);
        argument.putString("package_store_coin_worth", mStoreCoinWorth);
        argument.putBoolean("package_has_store_mem_card", isHaveStoreMemCard);
        PackageDetailNewDelegate delegate = new PackageDetailNewDelegate();
        delegate.setArguments(argument);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are read once here, so the fields keep the values given to create for the life
        // of this instance.
        final Bundle args = getArguments();
        if (args != null) {
            packageId = args.getString("package_id");
            storeId = args.getString("store_id");
            storeName = args.getString("storeName");
            storePhone = args.getString("storePhone");
            storeAddress = args.getString("storeAddress");
            mStoreCoinWorth = args.getString("package_store_coin_worth");
            isHaveStoreMemCard = args.getBoolean("package_has_store_mem_card");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // initView must run before initData, because getNewPackageData calls dialog.show() with no
        // null check.
        initView();
        initData();
    }

    private void initView() {
        dialog = DialogUtil.createLoadingDialog(getContext());
    }

    private void initData() {
        getNewPackageData();
    }

    private void getNewPackageData() {
        // Shown before the request; each of the three callbacks below dismisses it, so it is
        // closed whatever the outcome.
        dialog.show();
        final JSONObject jsonParams = new JSONObject();
        jsonParams.put("packageId", packageId);
        HttpHelper.RestClientPostRaw(jsonParams, "/mobile/business/store/packages/getInfoByPackageId",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Dismissed before parsing, so a parse exception below still leaves the
                        // dialog closed.
                        dialog.dismiss();
                        try {
                            Type type = new TypeToken<PackageDetailNewBackEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            mDetailNewBackEntity = gson.fromJson(response, type);
                            // Code 0 fills the page; -1011 toasts the message and opens the
                            // re-login dialog, whose refreshView pops this page; any other code
                            // only toasts the server message and leaves the page empty.
                            if (mDetailNewBackEntity.getHeader().getCode() == 0) {
                                setPackageData(mDetailNewBackEntity);
                            }else if (mDetailNewBackEntity.getHeader().getCode() == -1011){
                                BaseDelegate.showLongToast(mDetailNewBackEntity.getHeader().getMessage());
                                LoginManager.showAgainLoginDialog(getProxyActivity(), PackageDetailNewDelegate.this, new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                            }else {
                                BaseDelegate.showLongToast(mDetailNewBackEntity.getHeader().getMessage());
                            }
                        }catch (Exception e) {
                            AtmosLogger.e("",e.toString());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        dialog.dismiss();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        dialog.dismiss();
                    }
                });
    }

    private void setPackageData(PackageDetailNewBackEntity entity) {
        // Runs first, so a null image list throws here before any other view is filled.
        initBanner(entity.getBody().getDetailImgUrls());
        wvPackageDetail.getSettings().setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        wvPackageDetail.setVerticalScrollBarEnabled(false);
        wvPackageDetail.setVerticalScrollbarOverlay(false);
        wvPackageDetail.setHorizontalScrollBarEnabled(false);
        wvPackageDetail.setHorizontalScrollbarOverlay(false);
        // JavaScript and mixed content are turned on before the HTML below is loaded, so the
        // description's scripts and resources load under these settings.
        wvPackageDetail.getSettings().setJavaScriptEnabled(true);
        wvPackageDetail.getSettings()
                .setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        wvPackageDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Reject resources with invalid certificates
                handler.cancel();
            }
        });
        // The remark is wrapped by getHtmlData and loaded with no base URL, so resources in it
        // need absolute URLs to load.
        wvPackageDetail.loadDataWithBaseURL(null, getHtmlData(entity.getBody().getRemark()),
                "text/html", "UTF-8", null);
        tvPackageName.setText(
                entity.getBody().getPackageName() == null ? ""
                        : entity.getBody().getPackageName());
        // A price of zero or below shows an empty string; for example 39.9 shows as ￥ followed by
        // 39.9 formatted by FusionField.df.
        tvPackagePrice.setText(
                entity.getBody().getPackagePrice() <= 0 ? ""
                        : "￥" + FusionField.df.format(entity.getBody().getPackagePrice()));
        tvPackageHistoryPrice.setText(
                entity.getBody().getPackageOriginPrice() <= 0 ? ""
                        : "门店价￥" + FusionField.df.format(entity.getBody().getPackageOriginPrice()));

        // Strikes through the store price so it reads as the old price next to the package price.
        tvPackageHistoryPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // The points shown are bonusPoints times packagePrice; for example 2 and 39.9 give 79.8,
        // formatted by FusionField.df and put into the store_order_give_point string. When
        // bonusPoints is zero or below, the label is hidden.
        if (entity.getBody().getBonusPoints() > 0 ) {
            tvPointGet.setVisibility(View.VISIBLE);
            tvPointGet.setText(String.format(getString(R.string.store_order_give_point),
                    String.valueOf(FusionField.df.format(entity.getBody().getBonusPoints() * entity.getBody().getPackagePrice()))));
        }else {
            tvPointGet.setVisibility(View.GONE);
        }
        tvStoreName.setText(storeName);
        tvStorePhone.setText(storePhone);
        tvStoreAddress.setText(storeAddress);
        // A package that is not over keeps the buy button active. When it is over, the listener is
        // removed, so taps no longer reach onBuyNow, and the button turns grey with the sold-out
        // text.
        if (entity.getBody().isOver() != true) {
            tvBuyNow.setBackgroundResource(R.drawable.round_corner_logout_bg);
            tvBuyNow.setText(getString(R.string.store_buy_now));
        }else {
            tvBuyNow.setOnClickListener(null);
            tvBuyNow.setBackgroundResource(R.drawable.round_corner_gary_bg);
            tvBuyNow.setText(getString(R.string.store_empty));
        }

        // Tags come from mDetailNewBackEntity, the same object passed in as entity, and are laid
        // out in one horizontal row.
        PackageDetailItemAdapter adapter = new PackageDetailItemAdapter();
        adapter.setDate(mDetailNewBackEntity.getBody().getTags(),getContext());
        rlvTags.setLayoutManager(new LinearLayoutManager(getContext(),LinearLayoutManager.HORIZONTAL,false));
        rlvTags.setAdapter(adapter);
    }

    /**
     * 先判断当前套餐是否还有份数可以购买，只有当还有份数时才去让用户填写订单。
     *
     * @param packageId
     */
    private void checkCanBuy(String packageId) {
        // Returns quietly if the package has not loaded yet, for example when the button is tapped
        // before the first reply arrives, so no request is sent and no dialog is shown.
        if (mDetailNewBackEntity == null || mDetailNewBackEntity.getBody() == null) {
            return;
        }
        dialog.show();
        //写核销限制：1，核销全部门店，2：仅核销指定门店
        if (mDetailNewBackEntity.getBody().getWriteOffType() == 2) {
            isOnlyStore = true;
        } else {
            isOnlyStore = false;
        }
        final JSONObject jsonParams = new JSONObject();
        jsonParams.put("storeId", storeId);
        // The package id is sent as a string, so a null id becomes the text null.
        jsonParams.put("packageId", String.valueOf(packageId));
        HttpHelper.RestClientPostRaw(jsonParams, "/mobile/business/store/packages/checkPackageStock",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Null-checked here, unlike in getNewPackageData, though the dialog is
                        // always created before this point since the guard above needs a loaded
                        // package.
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                        try {
                            Type type = new TypeToken<CheckPackageEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            CheckPackageEntity checkPackageEntity = gson.fromJson(response, type);
                            if (checkPackageEntity.getHeader().getCode() == 0) {
                                // With a sale limit, the order page opens only when canBuyNum is
                                // above zero; otherwise the limit-exceeded message is toasted.
                                // Without a limit, the order page opens at once with the same
                                // arguments.
                                if (checkPackageEntity.getBody().isIsLimitSale()) {
                                    if (checkPackageEntity.getBody().getCanBuyNum() > 0) {
                                        getSupportDelegate().start(OrderNewSubmitDelegate.create(storeName, storeId,
                                                String.valueOf(packageId),
                                                mDetailNewBackEntity.getBody().getPackageImgUrl(),
                                                mDetailNewBackEntity.getBody().getPackageName(),
                                                String.valueOf(mDetailNewBackEntity.getBody().getGameCoinsNum()),
                                                isOnlyStore,
                                                mDetailNewBackEntity.getBody().getPackagePrice(),
                                                mDetailNewBackEntity.getBody().getIsEnableCoupon(),
                                                mStoreCoinWorth,
                                                mDetailNewBackEntity.getBody().getBonusPoints(),
                                                mDetailNewBackEntity.getBody().getComplimentaryQd(),
                                                isHaveStoreMemCard,
                                                mDetailNewBackEntity.getBody().getTotalNum() -
                                                        mDetailNewBackEntity.getBody().getTotalSaleOrders(),
                                                checkPackageEntity.getBody().getCanBuyNum()));
                                    } else {
                                        BaseDelegate.showLongToast("已超出套餐购买限制，暂时无法购买，请选择其他套餐~");
                                    }
                                } else {
                                    getSupportDelegate().start(OrderNewSubmitDelegate.create(storeName, storeId,
                                            String.valueOf(packageId),
                                            mDetailNewBackEntity.getBody().getPackageImgUrl(),
                                            mDetailNewBackEntity.getBody().getPackageName(),
                                            String.valueOf(mDetailNewBackEntity.getBody().getGameCoinsNum()),
                                            isOnlyStore,
                                            mDetailNewBackEntity.getBody().getPackagePrice(),
                                            mDetailNewBackEntity.getBody().getIsEnableCoupon(),
                                            mStoreCoinWorth,
                                            mDetailNewBackEntity.getBody().getBonusPoints(),
                                            mDetailNewBackEntity.getBody().getComplimentaryQd(),
                                            isHaveStoreMemCard,
                                            mDetailNewBackEntity.getBody().getTotalNum() -
                                                    mDetailNewBackEntity.getBody().getTotalSaleOrders(),
                                            checkPackageEntity.getBody().getCanBuyNum()));
                                }
                            }else if (checkPackageEntity.getHeader().getCode() == -1011) {
                                BaseDelegate.showLongToast(checkPackageEntity.getHeader().getMessage());
                                LoginManager.showAgainLoginDialog(getProxyActivity(), PackageDetailNewDelegate.this, new ViewCallback() {
                                    @Override
                                    public void refreshView() {
                                        getSupportDelegate().pop();
                                    }
                                });
                            }else {
                                BaseDelegate.showLongToast(checkPackageEntity.getHeader().getMessage());
                            }

                        } catch (Exception e) {
                            AtmosLogger.e("", e.toString());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        if (dialog != null) {
                            dialog.dismiss();
                        }
                    }
                });
    }

    private void initBanner(List<String> urls) {
        // More than one image turns the pages every 3000 ms and loops; with one image, or none,
        // the same pages and indicators are set but turning is stopped. A null list throws on
        // size().
        if (urls.size() > 1) {
            cbPackageDetail.setPages(new PackageDetailCreator(), urls).setOnItemClickListener(this)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .startTurning(3000)
                    .setCanLoop(true);
        } else {
            cbPackageDetail.setPages(new PackageDetailCreator(), urls).setOnItemClickListener(this)
                    .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                    .stopTurning();
        }
    }

    /**
     * Wraps the server's HTML fragment in a full document whose viewport meta fits the device
     * width without zoom, and whose style scales images to the full width and removes all margins.
     * A null body is joined as the literal text null.
     */
    private String getHtmlData(String body) {
        String htmlHeader = "<html><head><meta name=\"viewport\" content=\"width=device-width, " +
                "initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:100%; " +
                "height:auto;}*{margin:0px;}</style></head><body>";
        String mEndTags = "</body></html>";
        return htmlHeader + body + mEndTags;
    }


}
