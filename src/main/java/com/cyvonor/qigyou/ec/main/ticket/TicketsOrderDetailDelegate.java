/*
 * Shows one ticket order, fetched by its order number, and lets the user pay, cancel or refund it,
 * or claim a store card from it. onBindView starts two requests side by side: one asks the server
 * whether the isChinaUms route is on, the other loads the order detail. setOrderData then fills
 * the views and hands off to one state setter chosen by the order status, and each setter shows or
 * hides whole sections. The pay button combines the checked payment box with the isChinaUms flag
 * to choose among coin payment through a password dialog, the in-app requests, a mini program
 * launch and the cloud option. Coin payment, refund and card requests reload the detail through
 * initData when they succeed, and payment results come back as PayEvent posts while the delegate
 * is started.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.AliPayEntity;
import com.cyvonor.qigyou.ec.entity.order.ChinaUmsEntity;
import com.cyvonor.qigyou.ec.entity.order.PayContentEntity;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.entity.ticket.ProjectInfo;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsCoinPayEntity;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsOrderDetailEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.ticket.adapter.TicketsQrCodeListAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.ec.widget.PwdEditText;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.event.TicketOrderListRefreshEvent;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 门票订单详情
 */

public class TicketsOrderDetailDelegate extends AtmosDelegate {

    /**
     * Order number and origin tag, both read from the arguments in onCreate. mFormWhere decides
     * which earlier screen onBack and a successful cancellation return to, and it is matched
     * against "order_list", "ticket_detial" and "ticket_package_list" exactly as spelled.
     */
    private String mOrderNo,mFormWhere;
    /**
     * Latest parsed detail response, replaced by every initData response. Nearly every click
     * handler and dialog reads its inner data object, so they all depend on at least one finished
     * load.
     */
    private TicketsOrderDetailEntity mData;
    /**
     * Adapter for the per-project list. initRecycler creates it before any detail response can
     * arrive, and setOrderData refills it with the results list on every load.
     */
    private TicketsQrCodeListAdapter mAdapter;
    /**
     * Totals of remaining and used times across all projects of the order, rebuilt from zero in
     * each setOrderData. setOrderPayed shows the first total and setOrderGoneDate the second.
     */
    private int unUseTime = 0;
    private int usedTime = 0;
    /**
     * Set only by a getChianumsPay response with header code 0, and stays false if that request
     * errors, fails or returns another code. onPay uses it to choose between the mini program and
     * the in-app request for WeChat, and only while it is true does a checked cloud box lead to a
     * payment.
     */
    private boolean isChinaUms = false;

    /**
     * The fields below are bound by ButterKnife through the R2 ids and stay null until binding.
     * The pay handlers and setOrderData switch mainly between the money rows, the coin rows and
     * the four option rows with their checkboxes.
     */
    @BindView(R2.id.lin_order_paytime_out)
    LinearLayoutCompat linOrderPaytimeOut = null;
    @BindView(R2.id.tv_order_pay_time_minute)
    AppCompatTextView tvOrderPayTimeMinute = null;
    @BindView(R2.id.lin_order_status_top)
    LinearLayoutCompat linOrderStatusTop = null;
    @BindView(R2.id.iv_order_status_top)
    AppCompatImageView ivOrderStatusTop = null;
    @BindView(R2.id.tv_order_status_top)
    AppCompatTextView tvOrderStatusTop = null;
    @BindView(R2.id.tv_order_store_or_status)
    AppCompatTextView tvOrderStoreOrStatus = null;
    @BindView(R2.id.tv_order_info)
    AppCompatTextView tvOrderInfo = null;
    @BindView(R2.id.iv_package_pic)
    AppCompatImageView ivPackagePic = null;
    @BindView(R2.id.tv_package_nmae)
    AppCompatTextView tvPackageNmae = null;
    @BindView(R2.id.tv_package_price)
    AppCompatTextView tvPackagePrice = null;
    @BindView(R2.id.tv_package_coins)
    AppCompatTextView tvPackageCoins = null;
    @BindView(R2.id.tv_package_num)
    AppCompatTextView tvpackageNum = null;
    @BindView(R2.id.tv_back_order)
    AppCompatTextView tvBackOrder = null;
    @BindView(R2.id.lin_money_pay_content)
    LinearLayoutCompat linMoneyPayContent = null;
    @BindView(R2.id.lin_pay_price)
    LinearLayoutCompat linPayPrice = null;
    @BindView(R2.id.tv_pay_price)
    AppCompatTextView tvPayPrice = null;
    @BindView(R2.id.lin_coupon)
    LinearLayoutCompat linCoupon = null;
    @BindView(R2.id.tv_order_coupon_info)
    AppCompatTextView tvOrderCouponInfo = null;
    @BindView(R2.id.lin_point)
    LinearLayoutCompat linPoint = null;
    @BindView(R2.id.lin_pay_type)
    LinearLayoutCompat linPayType = null;
    @BindView(R2.id.tv_pay_type)
    AppCompatTextView tvPayType = null;
    @BindView(R2.id.lin_true_pay_price)
    LinearLayoutCompat linTruePayPrice = null;
    @BindView(R2.id.tv_true_pay_price)
    AppCompatTextView tvTruePayPrice = null;
    @BindView(R2.id.lin_coin_pay_content)
    LinearLayoutCompat linCoinPayContent = null;
    @BindView(R2.id.tv_true_pay_coin)
    AppCompatTextView tvTruePayCoin = null;
    @BindView(R2.id.lin_back_price)
    LinearLayoutCompat linBackPrice = null;
    @BindView(R2.id.tv_back_price_text)
    AppCompatTextView tvBackPriceText = null;
    @BindView(R2.id.tv_back_price)
    AppCompatTextView tvBackPrice = null;
    @BindView(R2.id.lin_no_card_view)
    LinearLayoutCompat linNoCardView = null;
    @BindView(R2.id.tv_get_card_tips)
    AppCompatTextView tvGetCardTips = null;
    @BindView(R2.id.tv_go_to_get_card)
    AppCompatTextView tvGoToGetCard = null;
    @BindView(R2.id.tv_order_point_give)
    AppCompatTextView tvOrderPointGive = null;
    @BindView(R2.id.lin_order_qr_code)
    LinearLayoutCompat linOrderQrCode = null;
    @BindView(R2.id.tv_order_ticket_nums)
    AppCompatTextView tvOrderTicketNums = null;
    @BindView(R2.id.tv_order_ticket_gone_date)
    AppCompatTextView tvOrderTicketGoneDate = null;
    @BindView(R2.id.iv_qr_code)
    AppCompatImageView ivQrCode = null;
    @BindView(R2.id.rlv_ticket_items)
    RecyclerView rlvTicketItems = null;
    @BindView(R2.id.lin_order_info_content)
    LinearLayoutCompat linOrderInfoContent = null;
    @BindView(R2.id.tv_order_id)
    AppCompatTextView tvOrderId = null;
    @BindView(R2.id.tv_order_create_time)
    AppCompatTextView tvOrderCreateTime = null;
    @BindView(R2.id.lin_order_back_time)
    LinearLayoutCompat linOrderBackTime = null;
    @BindView(R2.id.tv_order_back_time)
    AppCompatTextView tvOrderBackTime = null;
    @BindView(R2.id.lin_service_content)
    LinearLayoutCompat linServiceContent = null;
    @BindView(R2.id.lin_service)
    LinearLayoutCompat linService = null;
    @BindView(R2.id.lin_service_phone)
    LinearLayoutCompat linServicePhone = null;
    @BindView(R2.id.lin_pay_content)
    LinearLayoutCompat linPayContent = null;
    @BindView(R2.id.lin_wx_check)
    LinearLayoutCompat linWxCheck = null;
    @BindView(R2.id.lin_ali_check)
    LinearLayoutCompat linAliCheck = null;
    @BindView(R2.id.lin_coin_check)
    LinearLayoutCompat linCoinCheck = null;
    @BindView(R2.id.tv_coin_num_info)
    AppCompatTextView tvCoinNumInfo = null;
    @BindView(R2.id.cb_wx_check)
    AppCompatCheckBox cbWxCheck = null;
    @BindView(R2.id.cb_ali_check)
    AppCompatCheckBox cbAliCheck = null;
    @BindView(R2.id.cb_coin_check)
    AppCompatCheckBox cbCoinCheck = null;
    @BindView(R2.id.iv_coin_img)
    AppCompatImageView ivCoinImg = null;
    @BindView(R2.id.tv_coin_tips)
    AppCompatTextView tvCoinTips = null;
    /**
     * Row for the cloud option. getChianumsPay toggles it from the server flag unless the loaded
     * order already has a pay type, and setOrderData shows it only for pay type "4".
     */
    @BindView(R2.id.lin_cloudCheck_check)
    LinearLayoutCompat linCloudCheck = null;
    @BindView(R2.id.cb_cloudCheck_check)
    AppCompatCheckBox cbCloudCheck = null;
    /**
     * Bottom bar with the pay and cancel buttons. Only setOrderUnPayData shows it; every other
     * state setter hides it.
     */
    @BindView(R2.id.lin_un_pay)
    LinearLayoutCompat linUnPay = null;
    @BindView(R2.id.tv_order_pay)
    AppCompatTextView tvOrderPay = null;
    @BindView(R2.id.tv_order_cancel)
    AppCompatTextView tvOrderCancel = null;
    @BindView(R2.id.tv_order_amount_money)
    AppCompatTextView tvOrderAmountMoney = null;
    @BindView(R2.id.tv_order_amount_coin)
    AppCompatTextView tvOrderAmountCoin = null;


    /**
     * Pops back to the screen named by mFormWhere. Any other tag pops just this delegate.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        if (mFormWhere.equals("order_list")) {
            getSupportDelegate().popTo(TicketsOrderListDelegate.class,false);
        } else if (mFormWhere.equals("ticket_detial")) {
            getSupportDelegate().popTo(TicketsPackageDetailDelegate.class,false);
        } else if (mFormWhere.equals("ticket_package_list")) {
            getSupportDelegate().popTo(PackageForBuyDelegate.class,false);
        } else {
            getSupportDelegate().pop();
        }
    }

    /**
     * Each of the four option handlers keeps exactly one box checked by setting all four
     * explicitly. The three money options show the money rows, totals and prices and hide the coin
     * ones, so their handlers differ only in which box they check.
     */
    @OnClick(R2.id.lin_wx_check)
    void onWxPayCheck() {
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
        cbCoinCheck.setChecked(false);
        cbCloudCheck.setChecked(false);
        linMoneyPayContent.setVisibility(View.VISIBLE);
        linCoinPayContent.setVisibility(View.GONE);
        tvOrderAmountMoney.setVisibility(View.VISIBLE);
        tvOrderAmountCoin.setVisibility(View.GONE);
        tvPackagePrice.setVisibility(View.VISIBLE);
        tvPackageCoins.setVisibility(View.GONE);
    }

    @OnClick(R2.id.lin_ali_check)
    void onAliPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
        cbCoinCheck.setChecked(false);
        cbCloudCheck.setChecked(false);
        linMoneyPayContent.setVisibility(View.VISIBLE);
        linCoinPayContent.setVisibility(View.GONE);
        tvOrderAmountMoney.setVisibility(View.VISIBLE);
        tvOrderAmountCoin.setVisibility(View.GONE);
        tvPackagePrice.setVisibility(View.VISIBLE);
        tvPackageCoins.setVisibility(View.GONE);
    }

    /**
     * The cloud box only becomes a payment in onPay while isChinaUms is true.
     */
    @OnClick(R2.id.lin_cloudCheck_check)
    void onCloudPayCheck(){
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbCoinCheck.setChecked(false);
        cbCloudCheck.setChecked(true);
        linMoneyPayContent.setVisibility(View.VISIBLE);
        linCoinPayContent.setVisibility(View.GONE);
        tvOrderAmountMoney.setVisibility(View.VISIBLE);
        tvOrderAmountCoin.setVisibility(View.GONE);
        tvPackagePrice.setVisibility(View.VISIBLE);
        tvPackageCoins.setVisibility(View.GONE);
    }

    /**
     * Coin payment can be picked only when the order's real coin cost fits the remaining balance.
     * For example, a cost of 50 with 40 coins left fails the check, shows a toast and leaves the
     * current selection unchanged. setCantCheckCoinPay also makes the row unclickable in that
     * case, so this test is a second gate.
     */
    @OnClick(R2.id.lin_coin_check)
    void onCoinPayCheck() {
        if (mData.getData().getTicketRealCoins() <= mData.getData().getRemainCoin()) {
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(false);
            cbCoinCheck.setChecked(true);
            cbCloudCheck.setChecked(false);
            linMoneyPayContent.setVisibility(View.GONE);
            linCoinPayContent.setVisibility(View.VISIBLE);
            tvOrderAmountMoney.setVisibility(View.GONE);
            tvOrderAmountCoin.setVisibility(View.VISIBLE);
            tvPackagePrice.setVisibility(View.GONE);
            tvPackageCoins.setVisibility(View.VISIBLE);
        } else {
            showLongToast(getString(R.string.ticket_has_no_more_coin));
        }
    }

    /**
     * Nothing happens if no box is checked. Coin payment always opens the password dialog with the
     * real coin cost, the store name and the order id.
     */
    @OnClick(R2.id.tv_order_pay)
    void onPay() {
        if (isChinaUms){
            if (cbAliCheck.isChecked()) {
                aliPay(String.valueOf(mData.getData().getOrderId()),"");
            } else if (cbWxCheck.isChecked()) {
                // With isChinaUms, WeChat goes through the mini program rather than the in-app
                // order request.
                onWxMiniPay(String.valueOf(mData.getData().getOrderId()));
            } else if (cbCoinCheck.isChecked()) {
                showMemPwdDialog(String.valueOf(mData.getData().getTicketRealCoins()),
                        mData.getData().getStoreName(),mData.getData().getOrderId());
            }else if (cbCloudCheck.isChecked()){
                // The cloud option reuses the Ali request. The non-empty "isUni" marker makes
                // aliPay pass the returned jsonStr to uniCloudQuickPay.
                aliPay(String.valueOf(mData.getData().getOrderId()),"isUni");
            }
        }else {
            // Without isChinaUms there is no cloud branch, so a checked cloud box does nothing
            // here.
            if (cbAliCheck.isChecked()) {
                aliPay(String.valueOf(mData.getData().getOrderId()),"");
            } else if (cbWxCheck.isChecked()) {
                // In-app WeChat request, used only when isChinaUms is false.
                wxPay(String.valueOf(mData.getData().getOrderId()));
            } else if (cbCoinCheck.isChecked()) {
                showMemPwdDialog(String.valueOf(mData.getData().getTicketRealCoins()),
                        mData.getData().getStoreName(),mData.getData().getOrderId());
            }
        }
    }

    /**
     * Asks for confirmation first. The refund request is sent only from the dialog's sure button.
     */
    @OnClick(R2.id.tv_back_order)
    void onBackOrder() {
        showBackOrderTips();
    }

    /**
     * Opens the confirmation dialog; the cancel request itself runs from inside it.
     */
    @OnClick(R2.id.tv_order_cancel)
    void onOrderCancel() {
        showCancelOrderDialog();
    }

    @OnClick(R2.id.tv_get_card_tips)
    void onGetCardTips() {
        showGetCardInfoTips();
    }

    /**
     * Passes the store id of the loaded order, so a detail load must have finished.
     */
    @OnClick(R2.id.tv_go_to_get_card)
    void onGetCard() {
        showGetCardTips(mData.getData().getStoreId());
    }

    @OnClick(R2.id.lin_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @OnClick(R2.id.lin_service_phone)
    void onServicePhone() {
        // Dials the number held in the server_phone string resource.
        IntentUtils.startToCallTelPage(getProxyActivity(),getString(R.string.server_phone));
    }

    /**
     * Posts a HomeEvent carrying position 0, then pops back to EcBottomDelegate.
     */
    @OnClick(R2.id.iv_home)
    void onHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("position",0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class,false);
    }

    /**
     * Stores both values under "order_no" and "form_where"; onCreate reads them back under the
     * same keys, so the two places must change together. A formWhere that onBack does not know
     * makes back and cancel pop only this delegate.
     */
    public static TicketsOrderDetailDelegate create(String orderNo, String formWhere) {
        Bundle bundle = new Bundle();
        bundle.putString("order_no", orderNo);
        bundle.putString("form_where",formWhere);
        TicketsOrderDetailDelegate mDeltgate = new TicketsOrderDetailDelegate();
        mDeltgate.setArguments(bundle);
        return mDeltgate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments, both fields stay null.
            mOrderNo = bundle.getString("order_no");
            mFormWhere = bundle.getString("form_where");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_order_detail;
    }

    /**
     * Starts the flag request and the detail request together. Their responses can arrive in
     * either order, which is why getChianumsPay checks the loaded pay type. initRecycler runs
     * before initData so that mAdapter exists when setOrderData fills it.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        getChianumsPay();
        initRecycler();
        initData();
    }

    private void initData(){
        // Shows the shared loader only if none is already running, so overlapping loads from
        // resume, payment, refund or card claims do not stack loaders. All three callbacks stop
        // it.
        if (!LoaderUtils.isLoading()){
            LoaderUtils.showLoading(getContext());
        }
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        // The detail is looked up by the order number from the arguments, not by the numeric order
        // id.
        params.put("orderNo",mOrderNo);
        HttpHelper.RestClientPost(params, "ticket_order_detail", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<TicketsOrderDetailEntity>(){}.getType();
                        Gson gson = new Gson();
                        // Views refresh only for status "10000". Any other status still replaces
                        // mData but leaves the screen as it was, with no message.
                        mData = gson.fromJson(response,type);
                        if (mData.getStatus().equals("10000")) {
                            setOrderData();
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

    private void getChianumsPay(){
        JSONObject object = new JSONObject();
        // Sends the app's version code and the client name "android" with the query.
        object.put("version", String.valueOf(ApkManager.getVersionCode(getContext())));
        object.put("client", "android");
        HttpHelper.RestClientPostRaw(object, "/min-order/min-external/getChianumsPay",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<ChinaUmsEntity>(){}.getType();
                        Gson gson = new Gson();
                        ChinaUmsEntity entity = gson.fromJson(response,type);
                        // Any code other than 0, and any error or failure, leaves isChinaUms and
                        // the cloud row as they were.
                        if (entity.getHeader().getCode() == 0){
                            // An order already loaded with pay type "1" to "4" keeps the options
                            // setOrderData chose for it; only the flag changes then.
                            boolean payTypeSet = mData != null && mData.getData() != null
                                    && String.valueOf(mData.getData().getOrderPayType()).matches("[1-4]");
                            // If the detail has not arrived yet, the row is set here, and
                            // setOrderData may change it later for pay types "1" to "4". If the
                            // order already has pay type "2", only the flag changes and the cloud
                            // row stays hidden.
                            if (entity.getBody().isIsChianums()) {
                                isChinaUms = true;
                                if (!payTypeSet) {
                                    linCloudCheck.setVisibility(View.VISIBLE);
                                }
                            }else {
                                isChinaUms = false;
                                if (!payTypeSet) {
                                    linCloudCheck.setVisibility(View.GONE);
                                }
                            }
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
     * 设置订单数据
     */
    private void setOrderData() {
        // Shared fields come first. The pay-type block and the status setter further down override
        // the visibilities chosen here, so the order of these steps matters.
        tvOrderStoreOrStatus.setText("适用门店：" + mData.getData().getStoreName());
        tvOrderInfo.setText("手机号：" + mData.getData().getMobilePhone());
        Glide.with(getContext())
                .load(mData.getData().getTicketListImageUrl())
                .error(R.mipmap.default_load_pic)
                .into(ivPackagePic);
        tvPackageNmae.setText(mData.getData().getTicketName());
        // Money and coin prices are both filled every time; the selected pay option decides which
        // one is visible.
        tvPackagePrice.setText("￥" + mData.getData().getTicketPrice());
        tvPackageCoins.setText(mData.getData().getTicketCoins() + "币");
        tvpackageNum.setText("x" + mData.getData().getTicketCount());
        tvTruePayPrice.setText("￥" + mData.getData().getTicketRealPrice());
        tvTruePayCoin.setText(mData.getData().getTicketRealCoins() + "币");

        // Points earned are the real price times the integral ratio, formatted by FusionField.df.
        // For example, a real price of 30 with a ratio of 0.5 gives 15 before formatting.
        tvOrderPointGive.setText("+" + FusionField.df.format(
                mData.getData().getTicketRealPrice() * mData.getData().getTicketIntegralRatio()));

        tvOrderAmountMoney.setText("￥" + mData.getData().getTicketRealPrice());
        tvOrderAmountCoin.setText(mData.getData().getTicketRealCoins() + "币");

        // The remaining coin balance fills the ticket_coin_pay template shown on the coin row.
        tvCoinNumInfo.setText(String.format(getString(R.string.ticket_coin_pay),
                String.valueOf(mData.getData().getRemainCoin())));

        // The coin option is styled as unavailable only when the cost exceeds the balance. Equal
        // values count as affordable, so 40 coins needed with 40 left stays enabled, the same test
        // onCoinPayCheck applies.
        if (mData.getData().getTicketRealCoins() > mData.getData().getRemainCoin()) {
            setCantCheckCoinPay();
        } else {
            setCanCheckCoinPay();
        }

        // User store status "2" shows the no-card prompt and hides the points line; any other
        // status reverses that.
        if (mData.getData().getUserStoreStatus().equals("2")) {
            linNoCardView.setVisibility(View.VISIBLE);
            tvOrderPointGive.setVisibility(View.GONE);
        } else {
            linNoCardView.setVisibility(View.GONE);
            tvOrderPointGive.setVisibility(View.VISIBLE);
        }
        // Only store status "0" shows the coin row at this point. The pay-type block below and
        // setOrderUnPayData can still change it.
        if (mData.getData().getUserStoreStatus().equals("0")) {
            linCoinCheck.setVisibility(View.VISIBLE);
        }else {
            linCoinCheck.setVisibility(View.GONE);
        }
        //整理次数
        unUseTime = 0;
        usedTime = 0;
        // The counters were reset just above because setOrderData runs again on every reload;
        // without that, totals would grow across loads. A null or empty results list leaves both
        // at 0. Example: projects with 2 and 1 remaining and 0 and 3 used give unUseTime 3 and
        // usedTime 3.
        if (mData.getData().getResults() != null && mData.getData().getResults().size() > 0) {
            for (ProjectInfo info : mData.getData().getResults()) {
                unUseTime += info.getRemainingTimes();
                usedTime += info.getUsedTimes();
            }
        }

        tvOrderId.setText(mData.getData().getOrderNo());
        tvOrderCreateTime.setText(mData.getData().getCreateTime());
        tvOrderBackTime.setText(mData.getData().getRefundTime());
        // A stored pay type locks the options to one method. Only that method's row stays visible,
        // its box is checked and the pay-type row shows the matching label. Pay types outside "1"
        // to "4" leave the rows and boxes as set above or by the flag request.
        if (mData.getData().getOrderPayType().equals("1")) {
            tvPayType.setText("微信支付");
            linAliCheck.setVisibility(View.GONE);
            linWxCheck.setVisibility(View.VISIBLE);
            linCoinCheck.setVisibility(View.GONE);
            linCloudCheck.setVisibility(View.GONE);
            cbWxCheck.setChecked(true);
            cbAliCheck.setChecked(false);
            cbCoinCheck.setChecked(false);
            cbCloudCheck.setChecked(false);
        } else if (mData.getData().getOrderPayType().equals("2")) {
            tvPayType.setText("支付宝支付");
            linWxCheck.setVisibility(View.GONE);
            linAliCheck.setVisibility(View.VISIBLE);
            linCoinCheck.setVisibility(View.GONE);
            linCloudCheck.setVisibility(View.GONE);
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(true);
            cbCoinCheck.setChecked(false);
            cbCloudCheck.setChecked(false);
        } else if (mData.getData().getOrderPayType().equals("3")) {
            tvPayType.setText("游戏币支付");
            linWxCheck.setVisibility(View.GONE);
            linAliCheck.setVisibility(View.GONE);
            linCoinCheck.setVisibility(View.VISIBLE);
            linCloudCheck.setVisibility(View.GONE);
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(false);
            cbCoinCheck.setChecked(true);
            cbCloudCheck.setChecked(false);
        }else if (mData.getData().getOrderPayType().equals("4")) {
            // Pay type "4" is the only case here that shows the cloud row. getChianumsPay skips
            // its own toggle for such orders, so this choice stands.
            tvPayType.setText("云闪付支付");
            linWxCheck.setVisibility(View.GONE);
            linCloudCheck.setVisibility(View.VISIBLE);
            linCoinCheck.setVisibility(View.GONE);
            linAliCheck.setVisibility(View.GONE);
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(false);
            cbCoinCheck.setChecked(false);
            cbCloudCheck.setChecked(true);
        }

        // At most one status setter runs. A status that matches none of these constants leaves the
        // sections as the layout or an earlier load left them.
        if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_WAIT_PAY)) {
            //待支付
            setOrderUnPayData();
        } else if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_UN_USE)
                || mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_USE_PART)) {
            //未使用 部分使用
            setOrderPayed();
        } else if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_BACKING)
                || mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_BACK)) {
            //退款中 退款成功
            setOrderBack();
        } else if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_GONE_DATE)) {
            //已过期
            setOrderGoneDate();
        } else if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_USE_ALL)) {
            //全部使用
            setOrderAllUse();
        }
        //二维码
        Bitmap bitmap = ZXingUtil.generateQRCode(mData.getData().getQr());
        // The QR image is built from the order's qr value whatever the status; the state setter
        // above decides whether its section is visible.
        ivQrCode.setImageBitmap(bitmap);
        // The order's valid time fills the ticket_order_first_use template.
        tvOrderTicketGoneDate.setText(String.format(getString(R.string.ticket_order_first_use),
                mData.getData().getOrderValidTime()));
        //适配器
        mAdapter.setData(mData.getData().getResults());
    }

    /**
     * Vertical list for the per-project entries. It must be set up before any setOrderData call,
     * because that call fills mAdapter.
     */
    private void initRecycler(){
        mAdapter = new TicketsQrCodeListAdapter(getContext());
        rlvTicketItems.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvTicketItems.setAdapter(mAdapter);
    }

    /**
     * 待支付
     */
    private void setOrderUnPayData() {
        // Layout for an order awaiting payment: the payment options, pay bar and countdown row
        // appear, while the QR, service and pay-type sections are hidden.
        linPayContent.setVisibility(View.VISIBLE);
        linOrderQrCode.setVisibility(View.GONE);
        linServiceContent.setVisibility(View.GONE);
        linUnPay.setVisibility(View.VISIBLE);
        linPayType.setVisibility(View.GONE);
        tvBackOrder.setVisibility(View.GONE);
        linOrderInfoContent.setVisibility(View.VISIBLE);
        // Runs after the pay-type block, so it decides the coin row last. The row shows only when
        // isExchangeCoin and the user store status are both "0"; an unpaid order with pay type "3"
        // still loses its coin row when isExchangeCoin is not "0".
        if (mData.getData().getIsExchangeCoin().equals("0")) {
            if (mData.getData().getUserStoreStatus().equals("0")) {
                linCoinCheck.setVisibility(View.VISIBLE);
            } else {
                linCoinCheck.setVisibility(View.GONE);
            }
        }else {
            linCoinCheck.setVisibility(View.GONE);
        }

        // Only this state shows the countdown row; setOrderPayed hides it again.
        linOrderPaytimeOut.setVisibility(View.VISIBLE);
    }

    /**
     * 设置游戏币支付可点击
     */
    private void setCanCheckCoinPay() {
        // Restores clickability, the normal icon, the text colour and the checkbox background. The
        // row does not fire its click handler while unclickable, so after a balance change this
        // call is what re-enables coin selection.
        linCoinCheck.setClickable(true);
        ivCoinImg.setImageResource(R.mipmap.icon_order_coin_pay);
        tvCoinNumInfo.setTextColor(getResources().getColor(R.color.black_text_color));
        cbCoinCheck.setBackgroundResource(R.drawable.red_check_bg);
    }

    /**
     * 设置游戏币支付不可点击
     */
    private void setCantCheckCoinPay() {
        // Only appearance and clickability change; the checkbox keeps whatever checked state it
        // had.
        linCoinCheck.setClickable(false);
        ivCoinImg.setImageResource(R.mipmap.icon_cant_check_coin);
        tvCoinNumInfo.setTextColor(getResources().getColor(R.color.gary_text_dark_color));
        cbCoinCheck.setBackgroundResource(R.mipmap.icon_cant_select_coin);
    }

    /**
     * 已支付
     */
    private void setOrderPayed() {
        // Paid but not fully used: the QR section, service links and pay-type row appear, and the
        // pay section and bar hide. The ticket count shows unUseTime, so setOrderData must rebuild
        // the totals before calling this.
        linOrderPaytimeOut.setVisibility(View.GONE);
        linPayContent.setVisibility(View.GONE);
        linOrderQrCode.setVisibility(View.VISIBLE);
        linServiceContent.setVisibility(View.VISIBLE);
        linUnPay.setVisibility(View.GONE);
        linPayType.setVisibility(View.VISIBLE);
        linOrderStatusTop.setVisibility(View.VISIBLE);
        linOrderInfoContent.setVisibility(View.VISIBLE);
        tvOrderTicketNums.setText(String.format(getString(R.string.ticket_use_ticket_num),
                String.valueOf(unUseTime)));
        // Both unused and partly used orders get the same checked icon and paid text.
        ivOrderStatusTop.setImageResource(R.mipmap.icon_red_checked);
        tvOrderStatusTop.setText(getString(R.string.ticket_payed_tips));
        // A partly used order keeps the refund button hidden. Any other order shows it only when
        // isSendCode is "0".
        if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_USE_PART)) {
            tvOrderTicketGoneDate.setVisibility(View.GONE);
            tvBackOrder.setVisibility(View.GONE);
        } else if (mData.getData().getIsSendCode().equals("0")) {
            tvBackOrder.setVisibility(View.VISIBLE);
        } else {
            tvBackOrder.setVisibility(View.GONE);
        }
    }

    /**
     * 退款中 退款成功
     */
    private void setOrderBack() {
        // Refund layout hides the QR, pay price, points, pay-type and real-price rows and shows
        // the refund amount row.
        linPayContent.setVisibility(View.GONE);
        linOrderQrCode.setVisibility(View.GONE);
        linServiceContent.setVisibility(View.VISIBLE);
        linUnPay.setVisibility(View.GONE);
        tvBackOrder.setVisibility(View.GONE);
        linPayPrice.setVisibility(View.GONE);
        linBackPrice.setVisibility(View.VISIBLE);
        linPoint.setVisibility(View.GONE);
        linPayType.setVisibility(View.GONE);
        linTruePayPrice.setVisibility(View.GONE);
        linOrderStatusTop.setVisibility(View.VISIBLE);
        linOrderInfoContent.setVisibility(View.VISIBLE);
        // A refund in progress hides the refund time row. A finished one shows it, with the refund
        // time that setOrderData already filled in.
        if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_BACKING)) {
            linOrderBackTime.setVisibility(View.GONE);
            ivOrderStatusTop.setImageResource(R.mipmap.icon_time);
            tvOrderStatusTop.setText(getString(R.string.ticket_backing_now));
        } else if (mData.getData().getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_BACK)) {
            linOrderBackTime.setVisibility(View.VISIBLE);
            ivOrderStatusTop.setImageResource(R.mipmap.icon_red_checked);
            tvOrderStatusTop.setText(getString(R.string.ticket_backed));
        }

        // The refund amount follows the pay type: "1" or "2" show the real money price and "3" the
        // real coin cost. Other pay types, "4" included, leave both texts as they were.
        if (mData.getData().getOrderPayType().equals("1") || mData.getData().getOrderPayType().equals("2")) {
            tvBackPriceText.setText(getString(R.string.order_back_price));
            tvBackPrice.setText("￥" + mData.getData().getTicketRealPrice());
        } else if (mData.getData().getOrderPayType().equals("3")) {
            tvBackPriceText.setText(getString(R.string.order_back_coin));
            tvBackPrice.setText(mData.getData().getTicketRealCoins() + "币");
        }
    }

    /**
     * 已过期
     */
    private void setOrderGoneDate() {
        // Expired orders keep the QR section but count usedTime instead of the remaining times.
        linPayContent.setVisibility(View.GONE);
        linOrderQrCode.setVisibility(View.VISIBLE);
        linServiceContent.setVisibility(View.VISIBLE);
        linUnPay.setVisibility(View.GONE);
        linPayType.setVisibility(View.VISIBLE);
        tvBackOrder.setVisibility(View.GONE);
        linOrderStatusTop.setVisibility(View.VISIBLE);
        linOrderInfoContent.setVisibility(View.VISIBLE);
        tvOrderTicketNums.setText(String.format(getString(R.string.ticket_useed_ticket_num),
                String.valueOf(usedTime)));
        ivOrderStatusTop.setImageResource(R.mipmap.icon_red_checked);
        tvOrderStatusTop.setText(getString(R.string.ticket_gone_time));
    }

    /**
     * 已全部使用
     */
    private void setOrderAllUse() {
        // Fully used orders keep the QR section but hide the QR image, and the count text becomes
        // the fixed ticket_all_use string.
        linPayContent.setVisibility(View.GONE);
        linOrderQrCode.setVisibility(View.VISIBLE);
        linServiceContent.setVisibility(View.VISIBLE);
        linUnPay.setVisibility(View.GONE);
        linPayType.setVisibility(View.VISIBLE);
        tvBackOrder.setVisibility(View.GONE);
        ivQrCode.setVisibility(View.GONE);
        linOrderStatusTop.setVisibility(View.VISIBLE);
        linOrderInfoContent.setVisibility(View.VISIBLE);
        tvOrderTicketNums.setText(getString(R.string.ticket_all_use));
        ivOrderStatusTop.setImageResource(R.mipmap.icon_red_checked);
        tvOrderStatusTop.setText(getString(R.string.ticket_order_used));
    }

    /**
     * 游戏币支付
     */
    private void coinPay(String orderId, String pwd,Dialog dialog) {
        // The loader shows and the password dialog closes before the request, so the dialog does
        // not cover the loader.
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }
        if (dialog != null && dialog.isShowing()){
            dialog.dismiss();
        }
        // The request goes out only when a token is stored and orderId is not empty.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) && !TextUtils.isEmpty(orderId)) {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("ticketOrderId", orderId);
            params.put("payType", "3");
            // The password is sent as its Md5Util.md5 hash, together with the card id from the
            // loaded order.
            params.put("pwd", Md5Util.md5(pwd));
            params.put("userCardId",mData.getData().getUserCardId());
            HttpHelper.RestClientPost(params, "coin_ticket_order", getContext(),
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            LoaderUtils.stopLoading();
                            Type type = new TypeToken<TicketsCoinPayEntity>(){}.getType();
                            Gson gson = new Gson();
                            TicketsCoinPayEntity entity = gson.fromJson(response,type);
                            // For status "10000" a toast appears and the detail reloads, which
                            // changes the layout if the server now reports another order status.
                            // Other statuses show the server message and reopen the same dialog
                            // for another try; its field was already cleared after submission.
                            if (entity.getStatus().equals("10000")) {
                                showShortToast(getContext(),"支付成功");
                                initData();
                                if (dialog != null && dialog.isShowing()){
                                    dialog.dismiss();
                                }
                            }else {
                                showShortToast(getContext(),entity.getMsg());
                                if (dialog!= null) {
                                    dialog.show();
                                }
                            }
                        }
                    }, new IError() {
                        // Errors and failures also stop the loader and reopen the dialog, with the
                        // server message or the unknow_error string as the toast.
                        @Override
                        public void onError(int code, String msg) {
                            LoaderUtils.stopLoading();
                            showShortToast(getContext(),msg);
                            if (dialog!= null ) {
                                dialog.show();
                            }
                        }
                    }, new IFailure() {
                        @Override
                        public void onFailure() {
                            LoaderUtils.stopLoading();
                            showShortToast(getContext(),getString(R.string.unknow_error));
                            if (dialog!= null ) {
                                dialog.show();
                            }
                        }
                    });
        }
    }

    /**
     * 小程序支付
     */
    private void onWxMiniPay(String orderId){
        // Orders whose sourceType is "4" or "6" are refused with a toast that names the channel
        // they were created in. Any other source launches the mini program.
        if (mData.getData().getSourceType().equals("4")) {
            showLongToast("该订单由小程序创建，请到小程序继续支付。或取消订单后在本平台重新下单");
        } else if (mData.getData().getSourceType().equals("6")) {
            showLongToast("该订单由公众号H5创建，请到公众号继续支付。或取消订单后在本平台重新下单");
        } else {
            // Uses the WeChat API instance held by LoginManager; if WeChat is not installed, only
            // a toast appears.
            IWXAPI api = LoginManager.getInstance().mWXApi;
            if (api.isWXAppInstalled()){
                WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
                req.userName = FusionCode.WX_USER_NAME;  // 填小程序原始id
                StringBuilder stb = new StringBuilder();
                // Example path: orderId 123 gives "/pages/pay/index?orderId=123&token=<stored
                // token>&channel=android&type=2".
                stb.append("/pages/pay/index?orderId=").append(orderId);
                stb.append("&token="+AtmosPreference.getCustomStringPre("token"));
                stb.append("&channel=android");
                stb.append("&type=2");
                req.path = stb.toString();
                req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
                // 可选打开 开发版，体验版和正式版
                api.sendReq(req);
            }else {
                Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();;
            }
        }
    }

    /**
     * 微信支付
     */
    private void wxPay(String orderId) {
        // Sends payType "1". On "10000" the returned PayEntity goes to PayManager.wxPay along with
        // this delegate; any other status shows the server message. Error and failure only stop
        // the loader.
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) && !TextUtils.isEmpty(orderId)) {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("ticketOrderId", orderId);
            params.put("payType", "1");
            HttpHelper.RestClientPost(params, "wx_pay_ticket_order", getContext(),
                    (response) -> {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<PayContentEntity>(){}.getType();
                        Gson gson = new Gson();
                        PayContentEntity entity = gson.fromJson(response,type);
                        if ("10000".equals(entity.getStatus())) {
                            PayEntity payData = entity.getData();
                            PayManager.getInstance(getProxyActivity(), this).wxPay(payData);
                        }else {
                            showLongToast(entity.getMsg());
                        }
                    }, (code, msg) -> LoaderUtils.stopLoading(), () -> LoaderUtils.stopLoading());
        }
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String orderId,String union){
        if (!LoaderUtils.isLoading()){
            LoaderUtils.showLoading(getContext());
        }
        // Sends payType "0", with isUnionPay carrying the marker from onPay: "" for the Ali option
        // or "isUni" for the cloud option.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) && !TextUtils.isEmpty(orderId)){
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("ticketOrderId", orderId);
            params.put("payType", "0");
            params.put("isUnionPay", union);
            HttpHelper.RestClientPost(params, "ali_pay_ticket_order", getContext(),
                    (response) -> {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<AliPayEntity>(){}.getType();
                        Gson gson = new Gson();
                        AliPayEntity entity = gson.fromJson(response,type);
                        // Success takes one of three routes. A non-empty union marker sends
                        // jsonStr to uniCloudQuickPay. Otherwise a message equal to "chinaums"
                        // sends jsonStr to uniAliMiniProPay. Any other message starts the Ali app
                        // payment with the returned URL and version, but only while a token is
                        // still stored.
                        if ("10000".equals(entity.getStatus())) {
                            if (StringUtil.isNotEmpty(union)){
                                PayManager.getInstance(getProxyActivity(), this)
                                        .uniCloudQuickPay(getContext(), entity.getData().getJsonStr());
                            }else {
                                if (entity.getMsg().equals("chinaums")){
                                    PayManager.getInstance(getProxyActivity(), this)
                                            .uniAliMiniProPay(getContext(),entity.getData().getJsonStr());
                                }else {
                                    String alipayUrl = entity.getData().getAlipayUrl();
                                    String alipayVersion = entity.getData().getAlipayVersion();
                                    if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                                        PayManager.getInstance(getProxyActivity(), this)
                                                .aliPay(alipayUrl, alipayVersion);
                                    }
                                }
                            }
                        }else if ("-1".equals(entity.getCode())){
                            // Every non-success branch, whatever the code, shows the server
                            // message as a long toast.
                            showLongToast(entity.getMsg());
                        }else if ("1011".equals(entity.getCode())){
                            showLongToast(entity.getMsg());
                        }else if ("4001".equals(entity.getCode()) || "4002".equals(entity.getCode())){
                            showLongToast(entity.getMsg());
                        }else {
                            showLongToast(entity.getMsg());
                        }
                    }, (code, msg) -> LoaderUtils.stopLoading(), () -> LoaderUtils.stopLoading());
        }
    }

    /**
     * 退订单
     */
    private void backOrder(String orderNo) {
        // Refund request keyed by the order number from the arguments.
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderNo", orderNo);
        HttpHelper.RestClientPost(params, "ticket_order_refund", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<BaseEntity>(){}.getType();
                        Gson gson = new Gson();
                        BaseEntity entity = gson.fromJson(response,type);
                        // Success reloads the detail and posts TicketOrderListRefreshEvent so a
                        // list screen can refresh. Other statuses show the server message.
                        if (entity.getStatus().equals("10000")) {
                            initData();
                            EventBus.getDefault().post(new TicketOrderListRefreshEvent(new Bundle()));
                        }else {
                            showLongToast(entity.getMessage());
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

    private void showCancelOrderDialog(){
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px screen. The other
        // tip dialogs below use the same ratio.
        Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_order);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8),
                RelativeLayout.LayoutParams.WRAP_CONTENT);

        TextView cancel = (TextView) window.findViewById(R.id.cancel);
        TextView confirm = (TextView) window.findViewById(R.id.confirm);

        // The view with id confirm only closes the dialog. The view with id cancel, below, is the
        // one that sends the cancellation.
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                if (!LoaderUtils.isLoading()){
                    LoaderUtils.showLoading(getContext());
                }
                WeakHashMap<String,Object> params = new WeakHashMap<>();
                // Sends the order id from the loaded detail, not mOrderNo.
                params.put("ticketOrderId",mData.getData().getOrderId());
                HttpHelper.RestClientPost(params, "cancel_ticket_order", getContext(),
                        new ISuccess() {
                            @Override
                            public void onSuccess(String response) {
                                LoaderUtils.stopLoading();
                                Type type = new TypeToken<BaseEntity>(){}.getType();
                                Gson gson = new Gson();
                                BaseEntity entity = gson.fromJson(response,type);
                                // On success it leaves through the same mFormWhere mapping as
                                // onBack, and only the order-list origin also posts the refresh
                                // event. Failure statuses show the server message and stay on this
                                // screen.
                                if (entity.getStatus().equals("10000")) {
                                    if (mFormWhere.equals("order_list")) {
                                        getSupportDelegate().popTo(TicketsOrderListDelegate.class,false);
                                        EventBus.getDefault()
                                                .post(new TicketOrderListRefreshEvent(new Bundle()));
                                    } else if (mFormWhere.equals("ticket_detial")) {
                                        getSupportDelegate().popTo(TicketsPackageDetailDelegate.class,false);
                                    } else if (mFormWhere.equals("ticket_package_list")) {
                                        getSupportDelegate().popTo(PackageForBuyDelegate.class,false);
                                    } else {
                                        getSupportDelegate().pop();
                                    }
                                }else {
                                    showShortToast(getContext(),entity.getMsg());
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
        });
    }

    /**
     * 密码输入
     */
    private void showMemPwdDialog(String coinNum,String storeName,String mOrderId){
        // Password dialog at 90% of the screen width, for example 972 px on a 1080 px screen. It
        // shows the coin amount and store name passed in.
        Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_tickets_pwd_input);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), LinearLayout.LayoutParams.WRAP_CONTENT);

        AppCompatImageView ivClose = (AppCompatImageView) window.findViewById(R.id.iv_close);
        AppCompatTextView tvCoinNum = (AppCompatTextView) window.findViewById(R.id.tv_coin_num);
        AppCompatTextView tvStoreName = (AppCompatTextView) window.findViewById(R.id.tv_store_name);
        PwdEditText etPwd = (PwdEditText) window.findViewById(R.id.et_pwd);

        tvCoinNum.setText(coinNum+"币");
        tvStoreName.setText(storeName);

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
        etPwd.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String pwd) {
                // Submits as soon as the entered length reaches the field's configured length, for
                // example on the sixth digit of a six-digit field. It then clears the field so the
                // dialog is empty if coinPay reopens it.
                if (pwd.length() == etPwd.getTextLength()){
                    coinPay(String.valueOf(mOrderId),pwd,dialog);
                    etPwd.setText("");
                }
            }
        });
    }

    private void showGetCardTips(String storeId){
        Dialog dialog = new Dialog(getContext(),R.style.dialog);
        // Not cancelable, so only its two buttons close it. The sure button claims the card for
        // the given store.
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView tvCancel = (AppCompatTextView) window.findViewById(R.id.tv_cancel);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                getMemCard(storeId);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Informational dialog that its single sure button closes.
     */
    private void showGetCardInfoTips(){
        Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_info_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    private void showBackOrderTips(){
        Dialog dialog = new Dialog(getContext(),R.style.dialog);
        // Not cancelable. The sure button starts the refund with mOrderNo, and cancel only closes
        // the dialog.
        dialog.setCancelable(false);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_back_order_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView tvCancel = (AppCompatTextView) window.findViewById(R.id.tv_cancel);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                backOrder(mOrderNo);
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * 领卡
     */
    private void getMemCard(String storeId){
        // Claims the card for the store. Success reloads the detail so that the rows depending on
        // store status (no-card prompt, points line, coin row) are worked out again; other
        // statuses show the server message.
        if (!LoaderUtils.isLoading()){
            LoaderUtils.showLoading(getContext());
        }
        WeakHashMap<String,Object> params = new WeakHashMap<>();
        params.put("storeId",storeId);
        HttpHelper.RestClientPost(params, "get_member_card", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<BaseEntity>(){}.getType();
                        Gson gson = new Gson();
                        BaseEntity entity = gson.fromJson(response,type);
                        if (entity.getStatus().equals("10000")) {
                            initData();
                        }else {
                            showLongToast(entity.getMsg());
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

    /**
     * Reloads each time the delegate resumes while visible, for example after returning from a
     * payment app, so status changes made elsewhere show up. The loader guard in initData keeps a
     * second loader from appearing.
     */
    @Override
    public void onResume() {
        super.onResume();
        if (getSupportDelegate().isSupportVisible()){
            initData();
        }
    }

    /**
     * Handles payment results on the main thread. Status "2" and "3" show their toasts, while "1"
     * and any other value show nothing; this handler does not reload the detail.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event != null && event.getData() != null) {
            String result = event.getData().getString("status");
            if (StringUtil.isNotEmpty(result)) {
                if (!result.equals("1")){
                    if (result.equals("2")) {//支付失败
                        showLongToast("支付失败");
                    } else if (result.equals("3")) {//支付取消
                        showLongToast("支付取消");
                    }
                }
            }
        }
    }

    @Override
    public void onStart() {
        // Paired with the unregister in onStop, so PayEvents posted while the delegate is stopped
        // never reach onMessageEvent.
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Handler bound to the looper of the thread that constructs the delegate. A message whose what
     * equals R.id.cancel_order pops this delegate and posts TicketOrderListRefreshEvent.
     */
    private Handler cancelOrderHandler = new Handler(){
        @Override
        public void handleMessage(@NonNull Message msg) {
            super.handleMessage(msg);
            if (msg.what == R.id.cancel_order){
                getSupportDelegate().pop();
                EventBus.getDefault().post(new TicketOrderListRefreshEvent(new Bundle()));
            }
        }
    };
}
