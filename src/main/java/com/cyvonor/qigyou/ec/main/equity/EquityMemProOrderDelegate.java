/*
 * Shows the order page for a membership suit priced in cents and starts payment through WeChat,
 * Alipay or a cloud-pay option. On view binding it sends two requests: getChianumsPay sets
 * isChinaUms and shows or hides the cloud row, and initPayTypeSetting loads a server list of
 * payment types or falls back to a fixed set of checkboxes. onBuy picks a route from the list, the
 * switchOpen flag and isChinaUms, then calls aliPay, wxPay or onWxMiniPay. An Alipay order number
 * is stored and later queried in onResume, and the result comes back as a PayEvent that this
 * delegate receives while it is registered with EventBus. A success status refreshes other pages
 * and shows a dialog that leads either to the coupon list or back to the membership page.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.AliPayEntity;
import com.cyvonor.qigyou.ec.entity.order.AliPayStatusEntity;
import com.cyvonor.qigyou.ec.entity.order.ChinaUmsEntity;
import com.cyvonor.qigyou.ec.entity.order.PayContentEntity;
import com.cyvonor.qigyou.ec.entity.order.PayEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.order.adapter.OrderPayTypesAdapter;
import com.cyvonor.qigyou.ec.main.order.entity.OrderPayTypesEntity;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.event.MemProOpenFinishEvent;
import com.cyvonor.qigyou.event.MemProRefreshEvent;
import com.cyvonor.qigyou.event.PayEvent;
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
import java.math.BigDecimal;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class EquityMemProOrderDelegate extends AtmosDelegate {
    @BindView(R2.id.tv_send_days)
    AppCompatTextView tvSendDays;
    /**
     * Sent as tcbh in the purchase requests and as orderId in the WeChat mini program path.
     */
    private String mProSuitUUID;
    private int mLessMoney;
    /**
     * Discounted price in cents. Zero, or isNewMem being false, hides the discount rows and shows
     * the full price as the amount to pay.
     */
    private int mNowProSuitMoney;
    private boolean isNewMem;

    @BindView(R2.id.lin_default_pay_content)
    LinearLayoutCompat linDefaultPayContent;//默认的支付合集布局
    @BindView(R2.id.tv_pro_suit_name)
    AppCompatTextView tvProSuitName;
    @BindView(R2.id.tv_pro_suit_money)
    AppCompatTextView tvProSuitMoney;
    @BindView(R2.id.tv_now_suit_pay_money)
    AppCompatTextView tvNowSuitPayMoney;
    @BindView(R2.id.tv_less_money)
    AppCompatTextView tvLessMoney;
    @BindView(R2.id.tv_true_pay_money)
    AppCompatTextView tvTruePayMoney;
    @BindView(R2.id.tv_order_total_money)
    AppCompatTextView tvOrderTotalMoney;

    @BindView(R2.id.lin_less_money)
    LinearLayoutCompat linLessMoney;
    @BindView(R2.id.lin_now_suit_pay_money)
    LinearLayoutCompat linNowSuitPayMoney;

    @BindView(R2.id.cb_wx_check)
    AppCompatCheckBox cbWxCheck;
    @BindView(R2.id.lin_wx_check)
    LinearLayoutCompat linWxCheck;

    @BindView(R2.id.cb_ali_check)
    AppCompatCheckBox cbAliCheck;
    @BindView(R2.id.lin_ali_check)
    LinearLayoutCompat linAliCheck;

    @BindView(R2.id.rlv_pay_types)
    RecyclerView rlvPayTypes;

    /**
     * Stays null unless queryUnionpaySetting returns code 0 with a non-empty list. While it is
     * null or empty, onBuy uses the checkbox route.
     */
    private List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> mPayTypeData;
    private OrderPayTypesAdapter mPayTypeAdapter;
    /**
     * Only "1" selects the newer routing in onBuy. Any other value, including null, uses the older
     * mapping of list entries.
     */
    private String switchOpen;

    /**
     * Full suit price in cents, as read from the arguments.
     */
    private int mProSuitMoney;

    /**
     * Read in onDestroyView to choose the status bar style restored when this page goes away.
     */
    private boolean mParentIsBlack;

    private String mProSuitName;
    private String mSendDays;
    @BindView(R2.id.tv_order_submit)
    AppCompatTextView tvOrderSubmit;


    @BindView(R2.id.lin_cloud_check)
    LinearLayoutCompat linCloudCheck;
    @BindView(R2.id.cb_cloud_check)
    AppCompatCheckBox cbCloudCheck;
    //银联商务是否显示 参数
    private boolean isChinaUms = false;
    /**
     * Set only when pro_tc_alipay returns 10000, and cleared once the query reports the order
     * paid. Until then every onResume re-queries it; WeChat paths never set it.
     */
    private String aliPayOrderNo = "";

    /**
     * The three rows act as one radio group: each handler checks its own box and clears the other
     * two, so a tap always leaves exactly one box checked.
     */
    @OnClick(R2.id.lin_wx_check)
    void onWxPayCheck() {
        cbWxCheck.setChecked(true);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(false);
    }

    @OnClick(R2.id.lin_ali_check)
    void onAliPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(true);
        cbCloudCheck.setChecked(false);
    }

    @OnClick(R2.id.lin_cloud_check)
    void onCloudPayCheck() {
        cbWxCheck.setChecked(false);
        cbAliCheck.setChecked(false);
        cbCloudCheck.setChecked(true);
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_mem_pro_order;
    }

    /**
     * Packs the suit data into arguments for onCreate to read back. The money values are cents,
     * because formatMoney divides them by 100.
     */
    public static EquityMemProOrderDelegate create(boolean parentIsBlack, String proSuitUUID, String proSuitName, int proSuitMoney, int proSuitNowMoney, String proSuitSendDays, boolean proIsNewMem) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("parent_is_black", parentIsBlack);
        bundle.putString("pro_suit_uuid", proSuitUUID);
        bundle.putString("pro_suit_name", proSuitName);
        bundle.putInt("pro_suit_money", proSuitMoney);
        bundle.putInt("pro_suit_now_money", proSuitNowMoney);
        bundle.putString("pro_suit_send_days", proSuitSendDays);
        bundle.putBoolean("pro_is_new_mem", proIsNewMem);

        EquityMemProOrderDelegate delegate = new EquityMemProOrderDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // With no arguments every field keeps its Java default: null strings, zero prices and
        // false flags.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParentIsBlack = bundle.getBoolean("parent_is_black");
            mProSuitUUID = bundle.getString("pro_suit_uuid");
            mProSuitName = bundle.getString("pro_suit_name");
            mProSuitMoney = bundle.getInt("pro_suit_money");
            mNowProSuitMoney = bundle.getInt("pro_suit_now_money");
            mSendDays = bundle.getString("pro_suit_send_days");
            isNewMem = bundle.getBoolean("pro_is_new_mem");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);

        // Both requests are asynchronous. Until getChianumsPay answers, isChinaUms stays false, so
        // an early tap on submit takes the non-cloud checkbox route.
        getChianumsPay();
        initPayTypeSetting();

        tvProSuitName.setText(mProSuitName);
        // The cent part is kept: 1999 shows as "￥19.99".
        tvProSuitMoney.setText("￥" + formatMoney(mProSuitMoney));

        // The send-days label is filled only for a count above zero.
        if (StringUtil.IntegerValueOf(mSendDays, 0) > 0) {//有赠送天数
            tvSendDays.setText(String.format(getString(R.string.equity_pro_send_days_order), mSendDays));
        } else {
            // INVISIBLE rather than GONE keeps the row's space in the layout.
            tvSendDays.setVisibility(View.INVISIBLE);
        }

        // Example: full price 1999 and new-member price 999 show "￥19.99", "￥9.99" as the price to
        // pay, and "￥10" as the saving, since 1000 cents loses its zero decimals.
        if (mNowProSuitMoney != 0 && isNewMem) {
            linNowSuitPayMoney.setVisibility(View.VISIBLE);
            linLessMoney.setVisibility(View.VISIBLE);


            tvNowSuitPayMoney.setText("￥" + formatMoney(mNowProSuitMoney));
            // The difference is taken before formatting, so 1950 and 960 show "￥9.9".
            tvLessMoney.setText("￥" + formatMoney(mProSuitMoney - mNowProSuitMoney));
            tvTruePayMoney.setText("￥" + formatMoney(mNowProSuitMoney));
            tvOrderTotalMoney.setText("￥" + formatMoney(mNowProSuitMoney));
        } else {
            // Without a discount, both totals show the full price.
            linNowSuitPayMoney.setVisibility(View.INVISIBLE);
            linLessMoney.setVisibility(View.INVISIBLE);
            tvTruePayMoney.setText("￥" + formatMoney(mProSuitMoney));
            tvOrderTotalMoney.setText("￥" + formatMoney(mProSuitMoney));
        }

    }

    /**
     * Treats the int as cents. valueOf with scale 2 divides by 100, stripTrailingZeros drops
     * trailing zero decimals, and toPlainString avoids exponent form. So 1000 gives "10" and not
     * "1E+1", and 1050 gives "10.5".
     */
    private static String formatMoney(int cents) {
        return BigDecimal.valueOf(cents, 2).stripTrailingZeros().toPlainString();
    }

    @OnClick(R2.id.ic_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.tv_order_submit)
    void onBuy() {
        // One map serves every route. tcbh carries the suit id and city carries the stored
        // selected city, and each branch adds its own payment keys.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("tcbh", mProSuitUUID);
        params.put("city", AtmosPreference.getCustomStringPre("selected_city"));
        // A non-empty server list takes priority. Otherwise the checkbox state decides.
        if (mPayTypeData != null && mPayTypeData.size() > 0) {
            if ("1".equals(switchOpen)) {//新的支付获得方式
                // Each selected entry starts its own payment. initPayTypeSetting preselects only
                // the first entry.
                for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean entity : mPayTypeData) {
                    if (entity.isSelect()) {
                        if (entity.getPayType() == 1) {//微信原生
                            // The mini program route ignores params and passes the suit id and
                            // city itself.
                            onWxMiniPay(mProSuitUUID, AtmosPreference.getCustomStringPre("selected_city"));
                        } else if (entity.getPayType() == 2) {//支付宝
                            params.put("isChinaums", "33Q9");
                            params.put("payType", "1");
                            aliPay(params, "");
                        } else if (entity.getPayType() == 3) {//云闪付
                            // Same request as the Alipay branch plus isUnionPay. The non-empty
                            // second argument makes aliPay hand jsonStr to the cloud-pay flow.
                            params.put("isChinaums", "33Q9");
                            params.put("payType", "1");
                            params.put("isUnionPay", "inUni");
                            aliPay(params, "isUni");
                        }
                    }
                }
            } else {//老的支付获得方式
                // The older mapping handles only types 1 and 2, so a selected type 3 entry starts
                // no payment here.
                for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean entity : mPayTypeData) {
                    if (entity.isSelect()) {
                        if (entity.getPayType() == 1) {//微信原生
                            params.put("payType", "2");
                            wxPay(params);
                        } else if (entity.getPayType() == 2) {//支付宝
                            params.put("payType", "1");
                            aliPay(params, "");
                        }
                    }
                }
            }
        } else {
            //原来的支付获得方式
            if (isChinaUms) {
                //新的银联支付方式
                if (cbAliCheck.isChecked()) {
                    //支付宝原生
                    params.put("isChinaums", "33Q9");
                    // When isChinaUms is true and no box is checked, no payment starts.
                    params.put("payType", "1");
                    aliPay(params, "");
                } else if (cbWxCheck.isChecked()) {
                    onWxMiniPay(mProSuitUUID, AtmosPreference.getCustomStringPre("selected_city"));
                } else if (cbCloudCheck.isChecked()) {
                    //云闪付
                    params.put("isChinaums", "33Q9");
                    params.put("payType", "1");
                    params.put("isUnionPay", "inUni");
                    aliPay(params, "isUni");
                }
            } else if (cbAliCheck.isChecked()) {
                //支付宝
                params.put("payType", "1");
                aliPay(params, "");
            } else {
                //微信
                //微信支付  用的是微信原生端。
                params.put("payType", "2");
                // Any state other than the Alipay box being checked ends here, including no box
                // checked at all.
                wxPay(params);
            }
        }
    }

    /**
     * Posts params to pro_tc_alipay. On status 10000 it stores the order number and launches one
     * of three PayManager flows, chosen by isUni and the response message. Other statuses show the
     * server message.
     */
    private void aliPay(WeakHashMap<String, Object> params, String isUni) {
        HttpHelper.RestClientPost(params, "pro_tc_alipay", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<AliPayEntity>() {
                }.getType();
                AliPayEntity aliPayEntity = new Gson().fromJson(response, type);
                // Only status 10000 stores an order number, so a rejected order is never queried
                // on resume.
                if ("10000".equals(aliPayEntity.getStatus())) {
                    aliPayOrderNo = aliPayEntity.getData().getOrderNo();
                    if (StringUtil.isNotEmpty(isUni)) {
                        //云闪付
                        if (StringUtil.isNotEmpty(aliPayEntity.getData().getJsonStr())) {
                            PayManager.getInstance(getProxyActivity(), EquityMemProOrderDelegate.this).uniCloudQuickPay(getContext(), aliPayEntity.getData().getJsonStr());
                        } else {
                            showLongToast("云闪付支付异常");
                        }
                    } else {
                        // A message equal to "chinaums" sends jsonStr to uniAliMiniProPay. Any
                        // other message uses alipayUrl and alipayVersion.
                        if (aliPayEntity.getMsg().equals("chinaums")) {
                            PayManager.getInstance(getProxyActivity(), EquityMemProOrderDelegate.this).uniAliMiniProPay(getContext(), aliPayEntity.getData().getJsonStr());
                        } else {
                            String alipayUrl = aliPayEntity.getData().getAlipayUrl();
                            String alipayVersion = aliPayEntity.getData().getAlipayVersion();
                            // Without a stored token nothing is launched, yet the order number
                            // stays stored for the resume query.
                            if (!TextUtils.isEmpty(AtmosPreference.getCustomStringPre("token"))) {//防止此时未登录
                                PayManager.getInstance(getProxyActivity(), EquityMemProOrderDelegate.this).aliPay(alipayUrl, alipayVersion);
                            }
                        }
                    }
                } else if ("-1".equals(aliPayEntity.getCode())) {
                    showLongToast(aliPayEntity.getMsg());
                } else if ("1011".equals(aliPayEntity.getCode())) {
                    showLongToast(aliPayEntity.getMsg());
                } else if ("4001".equals(aliPayEntity.getCode())) {
                    showLongToast(aliPayEntity.getMsg());
                } else if ("4002".equals(aliPayEntity.getCode())) {
                    showLongToast(aliPayEntity.getMsg());
                } else {
                    showLongToast(aliPayEntity.getMsg());
                }
            }
        }, new IError() {
            // Errors and failures are silent: no toast appears and no order number is stored.
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    //获取支付宝支付状态
    private void onQueryOrderStatus() {
        // With no stored order number nothing is sent, so this is a no-op after WeChat payments or
        // after a success cleared the number.
        if (StringUtil.isNotEmpty(aliPayOrderNo)) {
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("orderNo", aliPayOrderNo);
            HttpHelper.RestClientPost(params, "pro/queryOrderStatus", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    Type type = new TypeToken<AliPayStatusEntity>() {
                    }.getType();
                    AliPayStatusEntity aliPayEntity = new Gson().fromJson(response, type);
                    if ("10000".equals(aliPayEntity.getStatus())) {//成功
                        Bundle bundle = new Bundle();
                        // payStatus "0" maps to PayEvent status "2" and "1" maps to "1". Only
                        // success clears the number, so after a failure the next visible resume
                        // queries again and posts "2" again.
                        if (aliPayEntity.getData().getPayStatus().equals("0")) {//失败
                            bundle.putString("status", "2");
                        } else if (aliPayEntity.getData().getPayStatus().equals("1")) {//成功
                            bundle.putString("status", "1");
                            aliPayOrderNo = "";
                        }

                        // Any other payStatus posts an empty bundle, which onMessageEvent ignores
                        // because status is empty.
                        EventBus.getDefault().post(new PayEvent(bundle));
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
    }

    //微信原生（小程序）支付
    private void onWxMiniPay(String proSuitUUID, String city) {
        IWXAPI mWXApi = LoginManager.getInstance().mWXApi;
        // Without the WeChat app installed, no request is made and only a toast appears.
        if (mWXApi.isWXAppInstalled()) {
            //小程序跳转支付
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = FusionCode.WX_USER_NAME;

            // The mini program gets the suit id as orderId, the stored token, fixed channel and
            // type values, and the city, all joined into the page path.
            req.path = "/pages/pay/index?orderId=" + proSuitUUID + "&token=" + AtmosPreference.getCustomStringPre("token") + "&channel=android&type=3&city=" + city;
            // 0 asks WeChat to open the release build of the mini program.
            req.miniprogramType = 0;
            mWXApi.sendReq(req);
        } else {
            Toast.makeText(getContext(), getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }

    //微信支付
    private void wxPay(WeakHashMap<String, Object> params) {
        // Posts params to pro_tc_wxpay. Status 10000 hands the data to PayManager.wxPay, and any
        // other status shows the server message. Errors and failures are silent.
        HttpHelper.RestClientPost(params, "pro_tc_wxpay", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<PayContentEntity>() {
                }.getType();
                PayContentEntity wxPay = new Gson().fromJson(response, type);
                if ("10000".equals(wxPay.getStatus())) {
                    PayEntity wxPayEntity = wxPay.getData();
                    PayManager.getInstance(getProxyActivity(), EquityMemProOrderDelegate.this).wxPay(wxPayEntity);
                } else {
                    showLongToast(wxPay.getMsg());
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

    //获取是否支持银联支付
    private void getChianumsPay() {
        JSONObject jsonObject = new JSONObject();
        // The server is told the app's version code as a string and the client type, so the answer
        // can differ per release.
        jsonObject.put("version", String.valueOf(ApkManager.getVersionCode(getContext())));
        jsonObject.put("client", "android");
        HttpHelper.RestClientPostRaw(jsonObject, "/min-order/min-external/getChianumsPay", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<ChinaUmsEntity>() {
                }.getType();
                ChinaUmsEntity entity = new Gson().fromJson(response, type);
                // Only header code 0 changes state. Any other code, an error or a failure leaves
                // isChinaUms and the cloud row as they were.
                if (entity.getHeader().getCode() == 0) {
                    if (entity.getBody().isIsChianums()) {
                        //开放银联商务支付方式
                        isChinaUms = true;
                        linCloudCheck.setVisibility(View.VISIBLE);
                    } else {
                        //不开放银联商务支付方式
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
     * Sets up the list with an empty adapter first, then asks the server for payment settings. Any
     * outcome other than code 0 with a non-empty list hides the list and shows the default
     * checkbox block.
     */
    private void initPayTypeSetting() {
        mPayTypeAdapter = new OrderPayTypesAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlvPayTypes.setAdapter(mPayTypeAdapter);
        rlvPayTypes.setLayoutManager(layoutManager);
        //请求支付设置信息
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-order/min-external/queryUnionpaySetting", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<OrderPayTypesEntity>() {
                    }.getType();
                    OrderPayTypesEntity entity = new Gson().fromJson(response, type);
                    if (entity.getHeader().getCode() == 0) {
                        // switchOpen is kept even when the list is empty, but onBuy reads it only
                        // when the list has entries.
                        switchOpen = entity.getBody().getSwitchOpen();//是否开启了新的支付获取方式
                        if (entity.getBody().getUnionpayPaymentSettings() != null && entity.getBody().getUnionpayPaymentSettings().size() > 0) {
                            mPayTypeData = entity.getBody().getUnionpayPaymentSettings();
                            // Only index 0 is marked selected. The loop leaves the other entries
                            // as parsed.
                            for (int i = 0; i < mPayTypeData.size(); i++) {
                                if (i == 0) {
                                    mPayTypeData.get(i).setSelect(true);
                                }
                            }
                            mPayTypeAdapter.setData(mPayTypeData);
                            mPayTypeAdapter.notifyDataSetChanged();
                        } else {
                            rlvPayTypes.setVisibility(View.GONE);
                            linDefaultPayContent.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlvPayTypes.setVisibility(View.GONE);
                        linDefaultPayContent.setVisibility(View.VISIBLE);
                    }
                } catch (Exception e) {
                    // Any exception while parsing or reading fields falls back the same way as a
                    // bad code.
                    rlvPayTypes.setVisibility(View.GONE);
                    linDefaultPayContent.setVisibility(View.VISIBLE);
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                //走老版本的
                rlvPayTypes.setVisibility(View.GONE);
                linDefaultPayContent.setVisibility(View.VISIBLE);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                //走老版本的
                rlvPayTypes.setVisibility(View.GONE);
                linDefaultPayContent.setVisibility(View.VISIBLE);
            }
        });
        mPayTypeAdapter.setonItemClickListener(new OrderPayTypesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
            }
        });
    }

    private void showBuySuccessTips() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        // Not cancelable: back presses and outside taps do not close it, so the user has to use
        // one of its two buttons.
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_mem_pro_buy_finish_tips);
        WindowManager.LayoutParams lp = window.getAttributes();
        // 80% of the screen width, so a 1080 px wide screen gives 864 px. The height wraps the
        // content.
        lp.width = (int) (DimenUtil.getScreenWidth() * 0.8);
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
        window.setLayout(lp.width, lp.height);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        AppCompatImageView ivClose = window.findViewById(R.id.iv_close);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon list without posting MemProOpenFinishEvent, so this order page
                // stays on the stack beneath it.
                getSupportDelegate().start(CouponListDelegate.create(true, true));
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                Bundle bundle = new Bundle();
                // The bundle is non-null, so the handler below accepts the event and pops back to
                // EquityMemProPageDelegate.
                EventBus.getDefault().post(new MemProOpenFinishEvent(bundle));
            }
        });
    }

    /**
     * Receives PayEvent on the main thread, whether it comes from the order query or from another
     * poster. Status "1" notifies other pages and shows the dialog, while "2" and "3" show a
     * failure or cancel toast. Other values do nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayEvent event) {
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                String status = bundle.getString("status");
                if (StringUtil.isNotEmpty(status)) {
                    if (status.equals("1")) {
                        // Both events carry empty bundles. Only their type tells the receivers to
                        // refresh and to fetch coupons.
                        EventBus.getDefault().post(new MemProRefreshEvent(new Bundle()));
                        //获得优惠券
                        EventBus.getDefault().post(new BackGetCouponEvent(new Bundle()));
                        showBuySuccessTips();//弹出提示框
                    } else if (status.equals("2")) {
                        showLongToast("支付失败");
                    } else if (status.equals("3")) {
                        showLongToast("支付取消");
                    }
                }
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MemProOpenFinishEvent event) {
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                // An event whose bundle is null is ignored. Otherwise the stack is popped back to
                // the membership page.
                getSupportDelegate().popTo(EquityMemProPageDelegate.class, false);
            }
        }

    }

    @Override
    public void onResume() {
        // The query runs only while this page is visible, typically when returning from a payment
        // app, and only if an Alipay order number is stored.
        super.onResume();
        //查询订单状态
        if (getSupportDelegate().isSupportVisible()) {
            //可见
            onQueryOrderStatus();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts from onStart to onStop. A query response that arrives after onStop
        // posts its PayEvent with no handler here, and that event is not replayed.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // onBindView set this page's style with true, and leaving restores the style matching
        // mParentIsBlack for the page underneath.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
