/*
 * Runs the order-confirmation screen for one ticket. It loads the ticket's order data by id, shows
 * the price, coin cost and points, and lets the user change the quantity, the coupon and the pay
 * option; it then submits the order and starts the chosen payment. On bind it starts three
 * requests in turn: the server pay-type list, the isChinaUms flag and the order init data. Each
 * request updates its own part of the view from its callback, and a successful init also fetches
 * coupons, which setRedPackages uses to pick a default coupon and redraw the totals. commitOrder
 * reads the shared state (quantity, chosen coupon fields, checked pay option, server pay rows) to
 * route to coin, wx, mini-program or ali payment. Payment outcomes arrive as an EventBus PayEvent
 * or through onResume, and both open the order detail screen.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.AliPayEntity;
import com.cyvonor.qigyou.ec.entity.order.ChinaUmsEntity;
import com.cyvonor.qigyou.ec.entity.order.MyCouponNewEntity;
import com.cyvonor.qigyou.ec.entity.order.PayContentEntity;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.entity.order.RedPackage;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsCoinPayEntity;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsCommitEntity;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsCommitResultEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderCouponAdapter;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderPayTypesAdapter;
import com.cyvonor.qigyou.ec.main.order.entity.OrderPayTypesEntity;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.manager.RedPackageManager;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.ec.widget.PwdEditText;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.PayEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketsOrderCommitDelegate extends AtmosDelegate {

    /**
     * Ticket id read from the "package_id" argument; sent as ticketId by both init_ticket_order
     * and commit_ticket_order.
     */
    private String mPackageId = null;
    /**
     * Parsed init response, null until init_ticket_order succeeds. The quantity, coin and card
     * handlers all dereference it, so they rely on that response having arrived.
     */
    private TicketsCommitEntity mCommitData = null;
    private boolean isHasMemCard = false;
    /**
     * Pool of coupons converted to RedPackage from the my_coupon_new response; getRedPackageData
     * appends to it and setRedPackages chooses from it.
     */
    private List<RedPackage> mRedPackageList = new ArrayList<>();
    /**
     * Raw coupon list of the most recent my_coupon_new response, before conversion.
     */
    private List<MyCouponNewEntity.Coupon> mRedPackageListNew = new ArrayList<>();
    private MyCouponNewEntity mRedPackage;
    /**
     * Coupons usable at the current total, as returned by RedPackageManager; the popup lists them
     * and mSelectPosition indexes into them.
     */
    List<RedPackage> mCanUsePackage = new ArrayList<>();
    /**
     * Id of the chosen coupon, or empty when none is chosen or none fits; commitOrder sends it
     * only together with RedPackageType "0".
     */
    private String mRedPackageId;
    /**
     * Amount of the chosen coupon; the popup's "not use" row sets it to -1, which
     * showRedPackageSum never subtracts because the type is cleared at the same time.
     */
    private float mRedPackageSum;
    private DialogPlus mDialogPlus;
    /**
     * True once the user confirmed the popup with "not use" checked; it pre-checks that box when
     * the popup reopens and selects the gray label text.
     */
    private boolean unUse = false;
    /**
     * Coupon type as a string; "0" is the only value for which the amount is taken off the shown
     * total and the coupon goes with the order.
     */
    private String RedPackageType;
    /**
     * Popup row last tapped but not yet confirmed; copied into mSelectPosition on confirm, and
     * both are reset to 0 whenever setRedPackages picks a new best coupon.
     */
    int mCurrentPosition = 0;
    int mSelectPosition = 0;
    /**
     * Order number returned by commit_ticket_order; a non-empty value means an order exists, which
     * onResume, the PayEvent handler and the password dialog's close button use to open the detail
     * screen.
     */
    private String mOrderNo;
    private String mWhereFrom;
    /**
     * Ticket quantity, starting at 1; onMinus never takes it below 1 and every total is the unit
     * value times this count.
     */
    private int mCurPackageCount = 1;
    /**
     * Order id from the commit response as a string; aliPay sends its request only when this is
     * non-empty.
     */
    private String mPayId;
    /**
     * Set by getChianumsPay; chooses the isChinaums value sent on commit, the routing in the
     * checkbox pay panel, and whether navigation after payment happens in onResume or in the
     * PayEvent handler.
     */
    private boolean isChinaUms = false;
    /**
     * switchOpen from queryUnionpaySetting; when it is "1", commitOrder routes the server pay
     * types 1 and 3 differently from when it is not.
     */
    private String switchOpen;
    private OrderPayTypesAdapter mPayTypeAdapter;
    /**
     * Pay-type rows from the server. It stays null when the list is empty, the header code is
     * non-zero or the request fails, and null makes commitOrder use the checkbox panel instead.
     */
    private List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> mPayTypeData;

    /***********************初始化组件****************************/
    @BindView(R2.id.tv_order_store_or_status) AppCompatTextView tvOrderStoreOrStatus = null;
    @BindView(R2.id.tv_order_info) AppCompatTextView tvOrderInfo = null;
    @BindView(R2.id.iv_package_pic) AppCompatImageView ivPackagePic = null;
    @BindView(R2.id.tv_package_name) AppCompatTextView tvPackageName = null;
    @BindView(R2.id.tv_package_coins) AppCompatTextView tvPackageCoins = null;
    @BindView(R2.id.tv_package_price) AppCompatTextView tvPackagePrice = null;
    @BindView(R2.id.tv_order_num) AppCompatTextView tvOrderNum = null;
    @BindView(R2.id.lin_no_card_view) LinearLayoutCompat linNoCardView = null;
    @BindView(R2.id.tv_get_card_tips) AppCompatTextView tvGetCardTips = null;
    @BindView(R2.id.tv_go_to_get_card) AppCompatTextView tvGoToGetCard = null;
    @BindView(R2.id.tv_order_point_give) AppCompatTextView tvOrderPointGive = null;
    @BindView(R2.id.lin_money_pay_content) LinearLayoutCompat linMoneyPayContent = null;
    @BindView(R2.id.tv_pay_price) AppCompatTextView tvPayPrice = null;
    @BindView(R2.id.tv_order_coupon_info) AppCompatTextView tvOrderCouponInfo = null;
    @BindView(R2.id.tv_true_pay_price) AppCompatTextView tvTruePayPrice = null;
    @BindView(R2.id.tv_order_total_money) AppCompatTextView tvOrderTotalMoney = null;
    @BindView(R2.id.lin_coin_pay_content) LinearLayoutCompat linCoinPayContent = null;
    @BindView(R2.id.tv_true_pay_coin) AppCompatTextView tvTruePayCoin = null;
    @BindView(R2.id.tv_order_total_coin) AppCompatTextView tvOrderTotalCoin = null;
    @BindView(R2.id.lin_pay_content) LinearLayoutCompat linPayContent = null;
    @BindView(R2.id.lin_wx_check) LinearLayoutCompat linWxCheck = null;
    @BindView(R2.id.lin_ali_check) LinearLayoutCompat linAliCheck = null;
    @BindView(R2.id.lin_coin_check) LinearLayoutCompat linCoinCheck = null;
    @BindView(R2.id.cb_wx_check) AppCompatCheckBox cbWxCheck = null;
    @BindView(R2.id.cb_ali_check) AppCompatCheckBox cbAliCheck = null;
    @BindView(R2.id.cb_coin_check) AppCompatCheckBox cbCoinCheck = null;
    @BindView(R2.id.iv_coin_img) AppCompatImageView ivCoinImg = null;
    @BindView(R2.id.tv_coin_num_info) AppCompatTextView tvCoinNumInfo = null;
    @BindView(R2.id.tv_coin_tips) AppCompatTextView tvCoinTips = null;


    //初始化组件
    @BindView(R2.id.rlv_pay_types) RecyclerView rlvPayTypes;
    @BindView(R2.id.lin_default_pay_content) LinearLayoutCompat linDefaultPayContent;
    @BindView(R2.id.cb_cloud_check) AppCompatCheckBox cbCloudCheck;
    @BindView(R2.id.lin_cloud_check) LinearLayoutCompat linCloudCheck;

    /**
     * The coin option is graded for count-1 before the decrement. For example, with 30 coins per
     * ticket, 100 remaining and a count of 4, 30*3=90 <= 100 enables it. At a count of 1 the
     * product is 0, so the option is always enabled there.
     */
    @OnClick(R2.id.icon_minus)
    void onMinus() {
        if (mCommitData.getData().getTicketRealCoins() * (mCurPackageCount-1) <= mCommitData.getData().getRemainCoin()) {
            setCanCheckCoinPay();
        } else {
            setCantCheckCoinPay();
        }
        // Only counts above 1 are lowered; setRedPackages then redraws the count, re-picks the
        // best coupon for the new total and updates every price line.
        if (mCurPackageCount > 1) {
            mCurPackageCount--;
            setRedPackages();
        }
    }

    /**
     * While coin pay is checked, the count cannot rise past the remaining coins: with 30 per
     * ticket, 100 remaining and a count of 3, 30*4=120 > 100 shows a toast and the count stays 3.
     * Otherwise the count always rises and the coin option is only greyed out when the new total
     * no longer fits.
     */
    @OnClick(R2.id.icon_plus)
    void onPlus() {
        if (cbCoinCheck.isChecked()) {
            if (mCommitData.getData().getTicketRealCoins() * (mCurPackageCount+1) > mCommitData.getData().getRemainCoin()) {
                showLongToast(getString(R.string.ticket_has_no_more_coin));
            } else {
                mCurPackageCount++;
                setRedPackages();
            }
        } else {
            if (mCommitData.getData().getTicketRealCoins() * (mCurPackageCount+1) > mCommitData.getData().getRemainCoin()) {
                setCantCheckCoinPay();
            } else {
                setCanCheckCoinPay();
            }
            mCurPackageCount++;
            setRedPackages();
        }
    }

    @OnClick(R2.id.lin_check_coupon)
    void onCheckCoupon() {
        // The popup opens only when setRedPackages found at least one coupon usable at the current
        // total; otherwise a toast shows that no coupon is available.
        if ((mCanUsePackage != null) && (mCanUsePackage.size() > 0)) {
            showPopup();
        } else {
            showLongToast(getString(R.string.order_has_no_can_use_coupon));
        }
    }

    //查看优惠卡券信息
    @OnClick(R2.id.tv_get_card_tips)
    void onGetCardTips() {
        showGetCardInfoTips();
    }

    //返回
    @OnClick(R2.id._back)
    void onBack() {
        getSupportDelegate().pop();
    }


    /**
     * The wx, ali and cloud handlers each check only their own box and switch the screen to money
     * mode: the money panel, the money total and the unit price are visible, and the coin panel,
     * the coin total and the unit coin cost are hidden.
     */
    @OnClick(R2.id.lin_wx_check)
    void onWxPayCheck() {
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
        cbCoinCheck.setChecked(false);
        cbCloudCheck.setChecked(false);
        linMoneyPayContent.setVisibility(View.VISIBLE);
        linCoinPayContent.setVisibility(View.GONE);
        tvOrderTotalMoney.setVisibility(View.VISIBLE);
        tvOrderTotalCoin.setVisibility(View.GONE);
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
        tvOrderTotalMoney.setVisibility(View.VISIBLE);
        tvOrderTotalCoin.setVisibility(View.GONE);
        tvPackagePrice.setVisibility(View.VISIBLE);
        tvPackageCoins.setVisibility(View.GONE);
    }

    @OnClick(R2.id.lin_cloud_check)
    void onCloudPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbCoinCheck.setChecked(false);
        cbCloudCheck.setChecked(true);
        linMoneyPayContent.setVisibility(View.VISIBLE);
        linCoinPayContent.setVisibility(View.GONE);
        tvOrderTotalMoney.setVisibility(View.VISIBLE);
        tvOrderTotalCoin.setVisibility(View.GONE);
        tvPackagePrice.setVisibility(View.VISIBLE);
        tvPackageCoins.setVisibility(View.GONE);
    }

    /**
     * Coin mode is allowed only when the full quantity fits in the remaining coins. It checks only
     * the coin box, swaps the panels the other way round from the money handlers and deselects
     * every server pay row, so the list shows no selection.
     */
    @OnClick(R2.id.lin_coin_check)
    void onCoinPayCheck() {
        if (mCommitData.getData().getTicketRealCoins() * mCurPackageCount <= mCommitData.getData().getRemainCoin()) {
            cbWxCheck.setChecked(false);
            cbAliCheck.setChecked(false);
            cbCoinCheck.setChecked(true);
            cbCloudCheck.setChecked(false);
            linMoneyPayContent.setVisibility(View.GONE);
            linCoinPayContent.setVisibility(View.VISIBLE);
            tvOrderTotalMoney.setVisibility(View.GONE);
            tvOrderTotalCoin.setVisibility(View.VISIBLE);
            tvPackagePrice.setVisibility(View.GONE);
            tvPackageCoins.setVisibility(View.VISIBLE);
            // mPayTypeData is null when the server list was not loaded, and then there are no rows
            // to clear.
            if (mPayTypeData != null) {
                for(OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean bean:mPayTypeData){
                    bean.setSelect(false);
                }
                mPayTypeAdapter.notifyDataSetChanged();
            }
        } else {
            showLongToast(getString(R.string.ticket_has_no_more_coin));
        }
    }

    @OnClick(R2.id.tv_commit_order)
    void onCommitOrder() {
        commitOrder();
    }

    @OnClick(R2.id.tv_go_to_get_card)
    void onGetMemCard() {
        showGetCardTips(mCommitData.getData().getStoreId());
    }

    /**
     * The argument keys "package_id" and "form_where" must match the keys onCreate reads;
     * mWhereFrom is only passed on to the order detail screen.
     */
    public static TicketsOrderCommitDelegate create(String mPackageId, String mWhereFrom) {
        Bundle bundle = new Bundle();
        bundle.putString("package_id", mPackageId);
        bundle.putString("form_where", mWhereFrom);
        TicketsOrderCommitDelegate mDelegate = new TicketsOrderCommitDelegate();
        mDelegate.setArguments(bundle);
        return mDelegate;
    }

    /**
     * With no arguments bundle, mPackageId and mWhereFrom stay null, and the init request is then
     * sent with a null ticketId.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mPackageId = bundle.getString("package_id");
            mWhereFrom = bundle.getString("form_where");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_order_commit;
    }

    /**
     * Starts the pay-type list request, then the isChinaUms flag request, then the order init.
     * Each of them updates the view from its own callback and does not wait for the others.
     */
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initPayTypeSetting();
        getChianumsPay();
        initCommitData();
    }

    /**
     * Asks the server, with the app version code and client "android", whether the isChinaUms path
     * is on. This shows or hides the cloud pay option. A non-zero header code, an error or a
     * failure leaves the flag false and the option as the layout has it.
     */
    private void getChianumsPay(){
        JSONObject params = new JSONObject();
        params.put("version", String.valueOf(ApkManager.getVersionCode(getContext())));
        params.put("client", "android");
        HttpHelper.RestClientPostRaw(params, "/min-order/min-external/getChianumsPay", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                ChinaUmsEntity mChinaUmsEntity;
                Type type = new TypeToken<ChinaUmsEntity>() {
                }.getType();
                Gson gson = new Gson();
                mChinaUmsEntity = gson.fromJson(response, type);
                // Only a header code of 0 changes the flag; any other code leaves both isChinaUms
                // and the cloud option untouched.
                if (mChinaUmsEntity.getHeader().getCode() == 0) {
                    if (mChinaUmsEntity.getBody().isIsChianums()) {
                        isChinaUms = true;
                        linCloudCheck.setVisibility(View.VISIBLE);
                    } else {
                        isChinaUms = false;
                        linCloudCheck.setVisibility(View.GONE);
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
     * Sets up the server pay-type list. Tapping any row unchecks coin pay and switches the screen
     * to money mode, as the money checkbox handlers do.
     */
    private void initPayTypeSetting() {
        mPayTypeAdapter = new OrderPayTypesAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvPayTypes.setAdapter(mPayTypeAdapter);
        rlvPayTypes.setLayoutManager(manager);
        mPayTypeAdapter.setonItemClickListener(new OrderPayTypesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                cbCoinCheck.setChecked(false);
                linMoneyPayContent.setVisibility(View.VISIBLE);
                linCoinPayContent.setVisibility(View.GONE);
                tvOrderTotalMoney.setVisibility(View.VISIBLE);
                tvOrderTotalCoin.setVisibility(View.GONE);
                tvPackagePrice.setVisibility(View.VISIBLE);
                tvPackageCoins.setVisibility(View.GONE);
            }
        });
        // Every unsuccessful outcome hides the list and shows the default checkbox panel, leaving
        // mPayTypeData null: a non-zero header code, an empty or missing list, a parse exception,
        // an error or a failure.
        HttpHelper.RestClientPostRaw(new JSONObject(), "/min/min-order/min-external/queryUnionpaySetting", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    OrderPayTypesEntity mPayTypeEntity;
                    Type type = new TypeToken<OrderPayTypesEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mPayTypeEntity = gson.fromJson(response, type);
                    if (mPayTypeEntity.getHeader().getCode() == 0) {
                        switchOpen = mPayTypeEntity.getBody().getSwitchOpen();
                        // Only a non-empty list is stored and shown; switchOpen has already been
                        // stored at this point, even when the list turns out empty.
                        if (mPayTypeEntity.getBody().getUnionpayPaymentSettings() != null && mPayTypeEntity.getBody().getUnionpayPaymentSettings().size() > 0) {
                            mPayTypeData = mPayTypeEntity.getBody().getUnionpayPaymentSettings();
                            // Only index 0 is marked selected, so the first server pay type is the
                            // default until the user taps another row or picks coin pay.
                            for (int i=0;i<mPayTypeData.size();i++){
                                if (i == 0){
                                    mPayTypeData.get(i).setSelect(true);
                                }
                            }
                            mPayTypeAdapter.setData(mPayTypeData);
                            mPayTypeAdapter.notifyDataSetChanged();
                        }else {
                            rlvPayTypes.setVisibility(View.GONE);
                            linDefaultPayContent.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlvPayTypes.setVisibility(View.GONE);
                        linDefaultPayContent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    rlvPayTypes.setVisibility(View.GONE);
                    linDefaultPayContent.setVisibility(View.VISIBLE);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                rlvPayTypes.setVisibility(View.GONE);
                linDefaultPayContent.setVisibility(View.VISIBLE);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                rlvPayTypes.setVisibility(View.GONE);
                linDefaultPayContent.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * 设置优惠卡券信息
     */
    private void getRedPackageData() {
        // Fetches the user's coupons for the ticket's brand; it reads brandId from mCommitData, so
        // it must run after a successful init. The keys and values are sent as they stand, with
        // storeId left empty.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("pageNum", "-1");
        map.put("couponType", "2");
        map.put("couponStatus", "0");
        map.put("storeId", "");
        map.put("brandId", mCommitData.getData().getBrandId());
        // Response code "1" converts and stores the coupons, and "1011" asks the user to log in
        // again; any other code and both error callbacks change nothing.
        HttpHelper.RestClientPost(map, "my_coupon_new", getContext(), json -> {
            Type type = new TypeToken<MyCouponNewEntity>() {
            }.getType();
            Gson gson = new Gson();
            mRedPackage = gson.fromJson(json, type);
            if (mRedPackage.getCode().equals("1")) {
                mRedPackageListNew = mRedPackage.getData().getCouponList();
                // Each coupon is copied field by field into a RedPackage. useType fills both
                // couponType and useType, so the "0" test on RedPackageType later compares against
                // the coupon's useType.
                for (MyCouponNewEntity.Coupon items : mRedPackageListNew) {
                    RedPackage redPackage = new RedPackage();
                    redPackage.setCouponId(items.getUuid());
                    redPackage.setCouponConditions(items.getAvailable());
                    redPackage.setCouponSum(items.getAmount());
                    redPackage.setCouponStatus(items.getCouponStatus());
                    redPackage.setCouponDeadline(items.getExpireDate());
                    redPackage.setCouponType(items.getUseType());
                    redPackage.setStoreId(items.getStoreId());
                    redPackage.setBrandId(items.getBrandId());
                    redPackage.setStoreName(items.getStoreName());
                    redPackage.setUseType(items.getUseType());
                    redPackage.setChannel(items.getChannel());
                    mRedPackageList.add(redPackage);
                }
                // Runs once after all coupons are added, so the default coupon is picked from the
                // full list.
                setRedPackages();
            } else if (mRedPackage.getCode().equals("1011")) {
                // The login dialog gets an empty refresh callback, so logging in again does not
                // reload the coupons.
                LoginManager.showAgainLoginDialog(getProxyActivity(), this, new ViewCallback() {
                    @Override
                    public void refreshView() {

                    }
                });
            }

        }, (code, msg) -> {

        }, () -> {
        });
    }

    /**
     * Redraws the count and all totals for mCurPackageCount. It runs after the coupons load and on
     * every quantity change, and each time it replaces any coupon the user picked in the popup
     * with the best usable one.
     */
    private void setRedPackages() {
        tvOrderNum.setText(String.valueOf(mCurPackageCount));
        if ((mRedPackageList != null) && (mRedPackageList.size() > 0)) {
            // The selection total is unit price times count: a real price of 25.0 with a count of
            // 2 passes 50.0, together with the ticket's store id. Element 0 of the result is taken
            // as the chosen coupon.
            List<RedPackage> mRedList = RedPackageManager.selectRedPackageMaxSum(mRedPackageList, mCommitData.getData().getTicketRealPrice() * mCurPackageCount, mCommitData.getData().getStoreId());
            if ((mRedList != null) && (mRedList.size() > 0)) {
                mRedPackageSum = mRedList.get(0).getCouponSum();
                mRedPackageId = RedPackageManager.getMaxRedPackageId();
                RedPackageType = RedPackageManager.getCouponType();
                // Calls the selection again with the same arguments to get the list the popup
                // shows. The id and type read above come from RedPackageManager's static getters
                // after the first call.
                mCanUsePackage = RedPackageManager.selectRedPackageMaxSum(mRedPackageList, mCommitData.getData().getTicketRealPrice() * mCurPackageCount, mCommitData.getData().getStoreId());
                mCurrentPosition = 0;
                mSelectPosition = 0;
                showRedPackageSum(mRedPackageSum);
            } else {
                // No coupon fits this total, so the id is cleared and every line shows the
                // undiscounted amount. For example, 50.0 with an integral ratio of 0.1 gives
                // points of "+" followed by the df format of 5.0.
                mRedPackageId = "";
                tvPayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
                tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
                tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
                tvOrderTotalMoney.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
                tvOrderPointGive.setText("+" + FusionField.df.format((mCommitData.getData().getTicketRealPrice() * mCurPackageCount) * mCommitData.getData().getTicketIntegralRatio()));
                tvTruePayCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
                tvTruePayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
                tvOrderTotalCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
            }
        } else {
            // The coupon pool is empty, so the same undiscounted lines are drawn; here
            // mRedPackageId keeps whatever value it had, which is null before any coupon was
            // chosen.
            tvPayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
            tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
            tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
            tvOrderTotalMoney.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
            tvOrderPointGive.setText("+" + FusionField.df.format((mCommitData.getData().getTicketRealPrice() * mCurPackageCount) * mCommitData.getData().getTicketIntegralRatio()));
            tvTruePayCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
            tvOrderTotalCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
            tvTruePayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
        }
    }

    /**
     * Draws the totals for a coupon amount. The coin lines are never discounted. Only type "0"
     * subtracts the amount from the money total and from the base for points: 25.0*2=50.0 with a
     * coupon of 10 shows 40.0, and the points are 40.0 times the ratio.
     */
    private void showRedPackageSum(float mSum) {
        tvOrderNum.setText(String.valueOf(mCurPackageCount));
        tvPayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
        tvTruePayCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
        tvOrderTotalCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
        tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_red_color));
        // The coupon amount in the label is the raw float, not formatted with df, so 10 shows as
        // "10.0".
        if (StringUtil.isNotEmpty(RedPackageType) && RedPackageType.equals("0")) {
            tvOrderCouponInfo.setText("¥" + mSum + getString(R.string.coupon_red_yuan));
            tvOrderTotalMoney.setText("¥" + FusionField.df.format((mCommitData.getData().getTicketRealPrice() * mCurPackageCount) - mSum));
            tvOrderPointGive.setText("+" + FusionField.df.format(((mCommitData.getData().getTicketRealPrice() * mCurPackageCount) - mSum) * mCommitData.getData().getTicketIntegralRatio()));
            tvTruePayPrice.setText("¥" + FusionField.df.format((mCommitData.getData().getTicketRealPrice() * mCurPackageCount) - mSum));
        } else {
            // Any other type, including the empty type set by "not use", shows the full price in
            // gray; unUse only decides which of the two label texts appears.
            tvOrderCouponInfo.setTextColor(ContextCompat.getColor(getProxyActivity(), R.color.font_gray_color));
            if (unUse) {
                tvOrderCouponInfo.setText(getString(R.string.coupon_not_use));
            } else {
                tvOrderCouponInfo.setText(getString(R.string.order_has_no_can_use_coupon));
            }
            tvOrderTotalMoney.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
            tvTruePayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
            tvOrderPointGive.setText("+" + FusionField.df.format((mCommitData.getData().getTicketRealPrice() * mCurPackageCount) * mCommitData.getData().getTicketIntegralRatio()));
        }
    }

    /**
     * Loads the ticket's order data. The loader is shown only when none is already up, which lets
     * getMemCard call this while keeping its own loader. Status "10000" fills the view and then
     * fetches coupons; "10003" asks the user to log in and pops this screen on refresh. Any other
     * status just stops the loader.
     */
    private void initCommitData() {
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("ticketId", mPackageId);
        HttpHelper.RestClientPost(map, "init_ticket_order", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type mType = new TypeToken<TicketsCommitEntity>() {
                }.getType();
                Gson mGson = new Gson();
                mCommitData = mGson.fromJson(response, mType);
                // The coupon fetch is started only after setViewData, so setRedPackages always
                // finds mCommitData filled.
                if (mCommitData.getStatus().equals("10000")) {
                    setViewData();
                    getRedPackageData();
                } else if (mCommitData.getStatus().equals("10003")) {
                    // The refresh callback pops this screen instead of retrying the init.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                        @Override
                        public void refreshView() {
                            getSupportDelegate().pop();
                        }
                    });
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
     * 设置显示界面的数据
     */
    private void setViewData() {
        // Fills the static lines once per init. The unit price uses a different currency glyph and
        // is not formatted with df, unlike the computed totals below it.
        tvOrderStoreOrStatus.setText("适用门店：" + mCommitData.getData().getStoreName());
        tvOrderInfo.setText("手机号：" + mCommitData.getData().getMobilePhone());
        Glide.with(getContext())
                .load(mCommitData.getData().getTicketListImageUrl())
                .into(ivPackagePic);
        tvPackageName.setText(mCommitData.getData().getTicketName());
        tvPackagePrice.setText("￥" + mCommitData.getData().getTicketRealPrice());
        tvPackageCoins.setText(mCommitData.getData().getTicketRealCoins() + "币");

        tvPayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
        tvOrderTotalMoney.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));
        tvOrderPointGive.setText("+" + FusionField.df.format((mCommitData.getData().getTicketRealPrice() * mCurPackageCount) * mCommitData.getData().getTicketIntegralRatio()));
        tvTruePayCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
        tvOrderTotalCoin.setText((mCommitData.getData().getTicketRealCoins() * mCurPackageCount) + "币");
        tvTruePayPrice.setText("¥" + FusionField.df.format(mCommitData.getData().getTicketRealPrice() * mCurPackageCount));

        // The remaining coin count is inserted into the ticket_coin_pay format string.
        tvCoinNumInfo.setText(String.format(getString(R.string.ticket_coin_pay), String.valueOf(mCommitData.getData().getRemainCoin())));
        linPayContent.setVisibility(View.VISIBLE);
        // The coin option is enabled when one ticket fits in the remaining coins; the quantity
        // handlers regrade it as the count changes.
        if (mCommitData.getData().getTicketRealCoins() > mCommitData.getData().getRemainCoin()) {
            setCantCheckCoinPay();
        } else {
            setCanCheckCoinPay();
        }
        // isCoinPay 5 shows the no-card panel and hides the points line; every other value hides
        // the panel and shows points.
        if (mCommitData.getData().getIsCoinPay() == 5) {
            linNoCardView.setVisibility(View.VISIBLE);
            tvOrderPointGive.setVisibility(View.GONE);
        } else {
            linNoCardView.setVisibility(View.GONE);
            tvOrderPointGive.setVisibility(View.VISIBLE);
        }
        // The coin option is visible only when isExchangeCoin is 0 and isCoinPay is not 3, 4 or 5;
        // in every other case it is hidden.
        if (mCommitData.getData().getIsExchangeCoin() == 0) {
            if ((mCommitData.getData().getIsCoinPay() == 3) || (mCommitData.getData().getIsCoinPay() == 4) || (mCommitData.getData().getIsCoinPay() == 5)) {
                linCoinCheck.setVisibility(View.GONE);
            } else {
                linCoinCheck.setVisibility(View.VISIBLE);
            }
        } else {
            linCoinCheck.setVisibility(View.GONE);
        }
    }

    /**
     * 选择优惠券的Popup
     */
    private void showPopup() {
        // Builds the coupon popup anew each time it opens, with a fresh adapter over
        // mCanUsePackage and the last confirmed row preselected.
        View headerView_pop = ((LayoutInflater) getProxyActivity().getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.popup_check_red_package, null);
        mDialogPlus = DialogPlus.newDialog(getProxyActivity()).
                setContentHolder(new ViewHolder(headerView_pop))
                .create();
        LinearLayoutCompat notUse = headerView_pop.findViewById(R.id.lin_coupon_not_use);
        AppCompatCheckBox cb_selected = headerView_pop.findViewById(R.id.cb_coupon_not_use);
        RecyclerView mList = headerView_pop.findViewById(R.id.rlv_coupon_list);
        AppCompatTextView sure = headerView_pop.findViewById(R.id.tv_sure);

        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        final OrderCouponAdapter mAdapter = new OrderCouponAdapter(getContext());
        mAdapter.setData(mCanUsePackage);
        mAdapter.setSelectCoupon(mSelectPosition);
        // If the last confirmation was "not use", that box starts checked and no coupon row is
        // shown as selected.
        if (unUse) {
            cb_selected.setChecked(true);
            mAdapter.setAllUnCheck();
        } else {
            cb_selected.setChecked(false);
        }

        mList.setLayoutManager(manager);
        mList.setAdapter(mAdapter);
        // The checkbox does not take taps itself; its state is set only by the "not use" row and
        // by coupon row taps.
        cb_selected.setClickable(false);

        // Clears the coupon state at once, before confirmation: an empty id and type and a sum of
        // -1 make showRedPackageSum draw the full price and keep the coupon out of the order.
        notUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mAdapter.setAllUnCheck();
                mRedPackageId = "";
                RedPackageType = "";
                mRedPackageSum = -1;
                cb_selected.setChecked(true);
            }
        });

        // A row tap only records the position and unchecks "not use"; nothing is committed until
        // the confirm button is pressed.
        mAdapter.setonItemClickListener(new OrderCouponAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View item, int position) {
                cb_selected.setChecked(false);
                mCurrentPosition = position;
            }
        });

        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Confirming with a row chosen copies its id, type and amount into the shared
                // coupon fields and redraws. With "not use" checked, it redraws with the values
                // the "not use" row already cleared.
                if (!cb_selected.isChecked()) {
                    mSelectPosition = mCurrentPosition;
                    mRedPackageId = mCanUsePackage.get(mSelectPosition).getCouponId();
                    RedPackageType = String.valueOf(mCanUsePackage.get(mSelectPosition).getCouponType());
                    mRedPackageSum = mCanUsePackage.get(mSelectPosition).getCouponSum();
                    showRedPackageSum(mRedPackageSum);
                    unUse = false;
                } else {
                    showRedPackageSum(mRedPackageSum);
                    unUse = true;
                }
                mDialogPlus.dismiss();
            }
        });
        mDialogPlus.show();
    }

    private void commitOrder() {
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }
        // The request carries the ticket id, the quantity as a string, the optional coupon and an
        // isChinaums value; the value differs depending on the isChinaUms flag.
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("ticketId", mPackageId);
        map.put("num", String.valueOf(mCurPackageCount));
        // Only a coupon that is taken off the shown price goes with the order.
        if (StringUtil.isNotEmpty(mRedPackageId) && "0".equals(RedPackageType)) {
            map.put("couponId", mRedPackageId);
        }
        // The isChinaums parameter takes one fixed value when the flag is set and another
        // otherwise; both are sent as they stand.
        if (isChinaUms){
            map.put("isChinaums", "33Q9");
        }else {
            map.put("isChinaums", "isChinaums");
        }
        HttpHelper.RestClientPost(map, "commit_ticket_order", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                TicketsCommitResultEntity entity;
                Type mType = new TypeToken<TicketsCommitResultEntity>(){}.getType();
                Gson mGson = new Gson();
                entity = mGson.fromJson(response, mType);
                LoaderUtils.stopLoading();
                // On "10000" the order id and number are stored before any payment starts, because
                // aliPay checks mPayId and every later navigation uses mOrderNo.
                if (entity.getStatus().equals("10000")) {
                    mPayId = String.valueOf(entity.getData().getId());
                    mOrderNo = entity.getData().getTicketOrderNo();
                    // With server pay rows loaded, a checked coin box always wins and opens the
                    // password dialog with the coin total, such as 30*2 giving "60".
                    if (mPayTypeData != null && mPayTypeData.size() > 0){
                        if (cbCoinCheck.isChecked()) {
                            showMemPwdDialog(String.valueOf(mCommitData.getData().getTicketRealCoins() * mCurPackageCount), mCommitData.getData().getStoreName(), entity.getData().getId());
                        } else {
                            // With switchOpen "1", pay type 1 opens the mini program, 2 calls
                            // aliPay and 3 calls aliPay with "isUni". Otherwise 1 calls wxPay, 2
                            // calls aliPay and 3 does nothing. Every selected row is acted on in
                            // list order.
                            if(switchOpen.equals("1")){
                                for(OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean bean:mPayTypeData){
                                    if(bean.isSelect()){
                                        if(bean.getPayType() == 1){
                                            onWxMiniPay(entity.getData().getId());
                                        }else if(bean.getPayType() == 2){
                                            aliPay(String.valueOf(entity.getData().getId()), "");
                                        }else if(bean.getPayType() == 3){
                                            aliPay(String.valueOf(entity.getData().getId()), "isUni");
                                        }
                                    }
                                }
                            }else {
                                for(OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean bean:mPayTypeData){
                                    if(bean.isSelect()){
                                        if(bean.getPayType() == 1){
                                            wxPay(String.valueOf(entity.getData().getId()));
                                        }else if(bean.getPayType() == 2){
                                            aliPay(String.valueOf(entity.getData().getId()), "");
                                        }
                                    }
                                }
                            }
                        }
                    }else {
                        // Without server rows, the checked box decides. Under isChinaUms, wx goes
                        // through the mini program and cloud goes through aliPay with "isUni";
                        // otherwise wx uses wxPay and the cloud box is not considered. If no box
                        // is checked, the order is created but no payment starts.
                        if (isChinaUms){
                            //云闪付
                            if (cbAliCheck.isChecked()) {
                                aliPay(String.valueOf(entity.getData().getId()), "");
                            } else if (cbWxCheck.isChecked()) {
                                onWxMiniPay(entity.getData().getId());
                            } else if (cbCoinCheck.isChecked()) {
                                showMemPwdDialog(String.valueOf(mCommitData.getData().getTicketRealCoins() * mCurPackageCount), mCommitData.getData().getStoreName(), entity.getData().getId());
                            } else if (cbCloudCheck.isChecked()) {
                                aliPay(String.valueOf(entity.getData().getId()), "isUni");
                            }
                        }else {
                            //传统支付
                            if (cbAliCheck.isChecked()) {
                                aliPay(String.valueOf(entity.getData().getId()), "");
                            } else if (cbWxCheck.isChecked()) {
                                wxPay(String.valueOf(entity.getData().getId()));
                            } else if (cbCoinCheck.isChecked()) {
                                showMemPwdDialog(String.valueOf(mCommitData.getData().getTicketRealCoins() * mCurPackageCount), mCommitData.getData().getStoreName(), entity.getData().getId());
                            }
                        }
                    }
                } else if (entity.getStatus().equals("10003")) {
                    // Status "10003" asks the user to log in again with an empty refresh callback;
                    // any other non-success status shows a failure toast.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), getParentDelegate(), new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                } else {
                    showLongToast("订单提交失败");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LoaderUtils.stopLoading();
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtils.stopLoading();
                showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Opens the release build of the mini program named by FusionCode.WX_USER_NAME at its pay
     * page. The query carries the order id, the stored token, channel=android and type=2. Without
     * the app installed, only a toast is shown.
     */
    private void onWxMiniPay(int orderId) {
        final IWXAPI mWXApi = LoginManager.getInstance().mWXApi;
        if (mWXApi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = FusionCode.WX_USER_NAME;
            req.path = "/pages/pay/index" + "?orderId=" + orderId + "&" + "token=" + AtmosPreference.getCustomStringPre("token") + "&" + "channel=android" + "&" +"type=2";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;
            mWXApi.sendReq(req);
        } else {
            Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    /**
     * 设置帅气币支付可用
     */
    private void setCanCheckCoinPay() {
        // Restores clicks and the normal icon, text colors and checkbox background of the coin
        // option.
        linCoinCheck.setClickable(true);
        ivCoinImg.setImageResource(R.mipmap.icon_order_coin_pay);
        tvCoinNumInfo.setTextColor(getResources().getColor(R.color.black_text_color));
        tvCoinTips.setTextColor(getResources().getColor(R.color.gary_text_color));
        cbCoinCheck.setBackgroundResource(R.drawable.red_check_bg);
    }

    /**
     * 设置帅气币支付不可用
     */
    private void setCantCheckCoinPay() {
        // Turns off clicks on the coin row and greys its icon, texts and checkbox background; the
        // checked state of cbCoinCheck is not changed here.
        linCoinCheck.setClickable(false);
        ivCoinImg.setImageResource(R.mipmap.icon_cant_check_coin);
        tvCoinNumInfo.setTextColor(getResources().getColor(R.color.gary_text_dark_color));
        tvCoinTips.setTextColor(getResources().getColor(R.color.gary_text_dark_color));
        cbCoinCheck.setBackgroundResource(R.mipmap.icon_cant_select_coin);
    }

    /**
     * 帅气币支付
     */
    private void coinPay(String orderId, String mPassword, final Dialog dialog) {
        // Hides the password dialog while the request runs and shows it again after any outcome
        // other than success, so the user can retype the password.
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }
        if ((dialog != null) && (dialog.isShowing())) {
            dialog.dismiss();
        }
        // The request is sent only when a token is stored and the order id is non-empty.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) && !TextUtils.isEmpty(orderId)) {
            final WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("ticketOrderId", orderId);
            map.put("payType", "3");
            // The password is sent as its MD5 hash from Md5Util, with payType "3" and the user
            // card id from the init data.
            map.put("pwd", Md5Util.md5(mPassword));
            map.put("userCardId", mCommitData.getData().getUserCardId());
            HttpHelper.RestClientPost(map, "coin_ticket_order", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LoaderUtils.stopLoading();
                    TicketsCoinPayEntity entity;
                    Type mType = new TypeToken<TicketsCoinPayEntity>(){}.getType();
                    Gson mGson = new Gson();
                    entity = mGson.fromJson(response, mType);
                    // Success shows a toast and opens the order detail screen; any other status
                    // shows the server message and reopens the dialog.
                    if (entity.getStatus().equals("10000")) {
                        showShortToast(getContext(), "支付成功");
                        getSupportDelegate().start(TicketsOrderDetailDelegate.create(mOrderNo, mWhereFrom));
                        if ((dialog != null) && (dialog.isShowing())) {
                            dialog.dismiss();
                        }
                    } else {
                        showShortToast(getContext(), entity.getMsg());
                        if (dialog != null) {
                            dialog.show();
                        }
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LoaderUtils.stopLoading();
                    showShortToast(getContext(), msg);
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    LoaderUtils.stopLoading();
                    showShortToast(getContext(), getString(R.string.unknow_error));
                    if (dialog != null) {
                        dialog.show();
                    }
                }
            });
        }
    }

    /**
     * 微信支付
     */
    private void wxPay(String orderId) {
        // Requests wx payment parameters with payType "1" and hands them to PayManager.wxPay when
        // the status is "10000"; otherwise the server message is shown. Every callback stops the
        // loader that commitOrder may have left up.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token")) && !TextUtils.isEmpty(orderId)) {
            final WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("ticketOrderId", orderId);
            params.put("payType", "1");
            HttpHelper.RestClientPost(params, "wx_pay_ticket_order", getContext(), json -> {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<PayContentEntity>() {
                }.getType();
                Gson gson = new Gson();
                PayContentEntity resp = gson.fromJson(json, type);
                if ("10000".equals(resp.getStatus())) {
                    PayEntity entity = resp.getData();
                    PayManager.getInstance(this.getProxyActivity(), this).wxPay(entity);
                } else {
                    showLongToast(resp.getMessage());
                }
            }, (code, msg) -> {
                LoaderUtils.stopLoading();
            }, () -> {
                LoaderUtils.stopLoading();
            });
        }
    }

    /**
     * 支付宝支付
     */
    private void aliPay(String orderId, String isUnionPay) {
        // Runs only with a stored token and a non-empty mPayId, which commitOrder sets; the
        // isUnionPay argument is passed through unchanged as a request parameter.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
            if (!TextUtils.isEmpty(mPayId)) {
                final WeakHashMap<String, Object> params = new WeakHashMap<>();
                params.put("ticketOrderId", orderId);
                params.put("payType", "0");
                params.put("isUnionPay", isUnionPay);
                HttpHelper.RestClientPost(params, "ali_pay_ticket_order", getContext(), json -> {
                    AliPayEntity entity;
                    Type type = new TypeToken<AliPayEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    entity = gson.fromJson(json, type);
                    if ("10000".equals(entity.getStatus())) {
                        // A non-empty isUnionPay goes to uniCloudQuickPay with the returned
                        // jsonStr. Otherwise a msg of "chinaums" goes to uniAliMiniProPay, and any
                        // other msg goes to PayManager.aliPay with the returned url and version.
                        if (StringUtil.isNotEmpty(isUnionPay)) {
                            PayManager.getInstance(getProxyActivity(), this).uniCloudQuickPay(getContext(),entity.getData().getJsonStr());
                        }else {
                            if (entity.getMsg().equals("chinaums")){
                                PayManager.getInstance(getProxyActivity(), this).uniAliMiniProPay(getContext(),entity.getData().getJsonStr());
                            } else{
                                String zfbUL = entity.getData().getAlipayUrl();
                                String zfbVersion = entity.getData().getAlipayVersion();
                                if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {
                                    PayManager.getInstance(this.getProxyActivity(), this).aliPay(zfbUL, zfbVersion);
                                }
                            }
                        }
                    } else if ("-1".equals(entity.getCode())) {
                        // Codes "-1", "1011", "4001" and "4002" show the server message; any other
                        // non-success result, and both error callbacks, show nothing.
                        showLongToast(entity.getMessage());
                    } else if ("1011".equals(entity.getCode())) {
                        showLongToast(entity.getMessage());
                    } else if ("4001".equals(entity.getCode()) || "4002".equals(entity.getCode())) {
                        showLongToast(entity.getMessage());
                    }
                }, (code, msg) -> {
                }, () -> {
                });
            }
        }
    }

    /**
     * 帅气币支付密码输入框
     */
    private void showMemPwdDialog(String coins, String storeName, final int mOrderId) {
        // Opens a password dialog that cannot be cancelled and takes 90% of the screen width,
        // showing the coin amount and the store name.
        final Dialog deleteDialog = new Dialog(getContext(), R.style.dialog);
        deleteDialog.setCancelable(false);
        deleteDialog.show();
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.dialog_tickets_pwd_input);
        //设置宽度
        int mWidth = (int) (DimenUtil.getScreenWidth() * 0.9);
        window.setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        final AppCompatImageView close = window.findViewById(R.id.iv_close);
        final AppCompatTextView mCoinNum = window.findViewById(R.id.tv_coin_num);
        final AppCompatTextView mStoreName = window.findViewById(R.id.tv_store_name);
        final PwdEditText mInputPwd = window.findViewById(R.id.et_pwd);
        mCoinNum.setText(coins + "币");
        mStoreName.setText(storeName);

        // Closing goes to the order detail screen, because the order was already created by
        // commitOrder.
        close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                getSupportDelegate().start(TicketsOrderDetailDelegate.create(mOrderNo, mWhereFrom));
            }
        });

        // Payment fires as soon as the typed length equals the PwdEditText length: if that length
        // is 6, the sixth digit calls coinPay. The field is then cleared, so a reshown dialog
        // starts empty.
        mInputPwd.setOnTextChangeListener(new PwdEditText.OnTextChangeListener() {
            @Override
            public void onTextChange(String mPwd) {
                if (mPwd.length() == mInputPwd.getTextLength()) {
                    coinPay(String.valueOf(mOrderId), mPwd, deleteDialog);
                    mInputPwd.setText("");
                }
            }
        });
    }

    /**
     * 显示领卡对话框
     */
    private void showGetCardTips(final String storeId) {
        // A dialog that cannot be cancelled and takes 80% of the screen width; confirm dismisses
        // it and requests a member card for the given store, and cancel only dismisses it.
        final Dialog deleteDialog = new Dialog(getContext(), R.style.dialog);
        deleteDialog.setCancelable(false);
        deleteDialog.show();
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_tips);
        //设置宽度
        int mWidth = (int) (DimenUtil.getScreenWidth() * 0.8);
        window.setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView sure = window.findViewById(R.id.tv_sure);
        final AppCompatTextView cancel = window.findViewById(R.id.tv_cancel);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
                getMemCard(storeId);
            }
        });

        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 显示卡券优惠信息
     */
    private void showGetCardInfoTips() {
        // Info-only dialog at 80% of the screen width; its single button only dismisses it.
        final Dialog deleteDialog = new Dialog(getContext(), R.style.dialog);
        deleteDialog.setCancelable(false);
        deleteDialog.show();
        Window window = deleteDialog.getWindow();
        window.setContentView(R.layout.dialog_get_card_info_tips);
        //设置宽度
        int mWidth = (int) (DimenUtil.getScreenWidth() * 0.8);
        window.setLayout(mWidth, WindowManager.LayoutParams.WRAP_CONTENT);
        final AppCompatTextView sure = window.findViewById(R.id.tv_sure);
        sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteDialog.dismiss();
            }
        });
    }

    /**
     * 获取帅气币会员卡
     */
    private void getMemCard(String storeId) {
        // Requests a member card for the store. On "10000" it re-runs initCommitData, which keeps
        // this loader up and redraws the screen with the new card data; any other status stops the
        // loader and shows the server message.
        if (!LoaderUtils.isLoading()) {
            LoaderUtils.showLoading(getContext());
        }
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("storeId", storeId);
        HttpHelper.RestClientPost(map, "get_member_card", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                BaseEntity entity;
                Type mType = new TypeToken<BaseEntity>() {
                }.getType();
                Gson mGson = new Gson();
                entity = mGson.fromJson(response, mType);
                if (entity.getStatus().equals("10000")) {
                    initCommitData();
                } else {
                    LoaderUtils.stopLoading();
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
     * Under isChinaUms, every resume while this screen is visible opens the order detail screen
     * once an order number exists.
     */
    @Override
    public void onResume() {
        super.onResume();
        if ((isChinaUms) && (getSupportDelegate().isSupportVisible()) && (StringUtil.isNotEmpty(mOrderNo))) {
            getSupportDelegate().start(TicketsOrderDetailDelegate.create(mOrderNo, mWhereFrom));
        }
    }

    /**
     * 支付后处理
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        // Handles payment results posted on the main thread. Status "2" shows a failure toast and
        // "3" a cancel toast; any other non-empty status shows none.
        if (event != null) {
            if (event.getData() != null) {
                String status = event.getData().getString("status");
                if (StringUtil.isNotEmpty(status)) {
                    if (status.equals("2")) {
                        showLongToast("支付失败");
                    } else if (status.equals("3")) {
                        showLongToast("支付取消");
                    }
                    // Without isChinaUms, every non-empty status opens the order detail screen;
                    // with it, navigation is left to onResume.
                    if(!isChinaUms){
                        getSupportDelegate().start(TicketsOrderDetailDelegate.create(mOrderNo, mWhereFrom));
                    }

                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so registration is guarded; events are received from the
        // first onStart until the unregister in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
