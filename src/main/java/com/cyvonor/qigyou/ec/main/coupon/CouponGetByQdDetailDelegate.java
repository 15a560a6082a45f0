/*
 * Shows the detail screen for a coupon that is bought with points, and lets a logged-in user
 * exchange points for it. create packs all coupon values as strings into the fragment arguments,
 * onCreate copies them into fields, and onBindView renders them into the bound views. Tapping the
 * get row asks for confirmation and then calls exchangeCoupon, which posts the coupon id and
 * branches on the response header code. Both the back button and a successful exchange pop this
 * screen and post a BackGetCouponEvent with an empty Bundle.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

/**
 * Description  : 使用积分兑换优惠券 提交
 */
public class CouponGetByQdDetailDelegate extends AtmosDelegate {

    // 1. 展示优惠券的金额信息
    @BindView(R2.id.lin_price)
    LinearLayoutCompat linPrice = null;
    @BindView(R2.id.tv_coupon_price)
    AppCompatTextView tvCouponPrice = null;
    @BindView(R2.id.tv_coupon_name)
    AppCompatTextView tvCouponName = null;
    @BindView(R2.id.iv_coupon_type)
    AppCompatImageView ivCouponType = null;
    @BindView(R2.id.tv_expires)
    AppCompatTextView tvCouponExpires = null;
    @BindView(R2.id.tv_qq)
    AppCompatTextView tvQQ = null;
    @BindView(R2.id.lin_server_phone)
    LinearLayoutCompat linServerPhone = null;

    // 2. 获取优惠券
    @BindView(R2.id.tv_get_now)
    AppCompatTextView tvGetNow = null;

    @BindView(R2.id.tv_coupon_way)
    AppCompatTextView tvCouponWay = null;

    @BindView(R2.id.wv_info)
    WebView wvInfo;

    @BindView(R2.id.tv_coupon_lim)
    AppCompatTextView tvCouponLim;

    @BindView(R2.id.lin_left_info)
    LinearLayoutCompat linLeftInfo;

    @BindView(R2.id.tv_last_num)
    AppCompatTextView tvLastNum;

    /**
     * Coupon id; exchangeCoupon sends it as the "id" field of the request body.
     */
    private String uuid;
    private String useType;
    private String couponName;
    /**
     * Coupon amount, shown in tvCouponPrice with one trailing space appended.
     */
    private String cAmount;
    /**
     * "1" selects the daily-window expiry text built from dayBeginTime/dayEndTime; any other value
     * shows startTimeLimit-endTimeLimit.
     */
    private String mEnableTimeType;
    private String startTimeLimit;
    private String endTimeLimit;
    private String dayBeginTime;
    private String dayEndTime;
    private String remark;
    /**
     * Point cost, read from the "point_num" key; it becomes the get button's text and is formatted
     * into the confirmation prompt.
     */
    private String getQdNum;
    /**
     * Minimum spend, parsed as a double in onBindView; a value of 0 or less takes the no-threshold
     * branch.
     */
    private String amountLim;
    /**
     * Remaining stock, read from the "coupon_lost" key and shown after the stock label.
     */
    private String lastNum;


    @Override
    public Object setLayout() {
        return R.layout.delegate_get_coupon_by_qd_detail;
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        // The screen is popped before the event is posted, and the success path in exchangeCoupon
        // uses the same order.
        getSupportDelegate().pop();
        Bundle args = new Bundle();
        EventBus.getDefault().post(new BackGetCouponEvent(args));
    }

    @OnClick(R2.id.lin_get_now)
    void onGetClick() {
        // 未登录时先跳转登录页
        if (LoginManager.getLoginStatus()) {
            // Of the two listeners, the first only dismisses the dialog, while the second
            // dismisses it and then starts exchangeCoupon, so the request is sent only from that
            // second one.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), String.format(getString(R.string.point_get_coupon_suit_tips), getQdNum), getString(R.string.point_sure_get), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog clearDialog) {
                    clearDialog.dismiss();
                    exchangeCoupon();
                }
            });
        } else {
            // No exchange is queued here, so after logging in the user has to tap the get row
            // again.
            getSupportDelegate().start(new LoginDelegate());
        }
    }

    /**
     * Parameter names and Bundle keys differ in places, for example uid goes to "uuid", remark to
     * "COUPON_REMARK", coupon_lost to "coupon_lost" (read into lastNum) and point_num to
     * "point_num" (read into getQdNum). onCreate must read back exactly these keys.
     */
    public static CouponGetByQdDetailDelegate create(String uid, String useType, String couponName, String cAmount,
                                                     String enableTimeType, String start_time, String end_time,
                                                     String use_start_time, String use_end_time, String remark,
                                                     String coupon_amount_lim, String coupon_lost, String point_num) {
        Bundle args = new Bundle();
        args.putString("uuid", uid);
        args.putString("useType", useType);
        args.putString("couponName", couponName);
        args.putString("cAmount", cAmount);
        args.putString("enableTimeType", enableTimeType);
        args.putString("start_time", start_time);
        args.putString("end_time", end_time);
        args.putString("use_start_time", use_start_time);
        args.putString("use_end_time", use_end_time);
        args.putString("COUPON_REMARK", remark);
        args.putString("coupon_amount_lim", coupon_amount_lim);
        args.putString("coupon_lost", coupon_lost);
        args.putString("point_num", point_num);

        CouponGetByQdDetailDelegate delegate = new CouponGetByQdDetailDelegate();
        // Values are passed through arguments rather than set on fields, so Android keeps them
        // when it recreates the fragment.
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // Each field is read under the key create wrote it with, and a key that was never written
        // leaves its field null.
        if (args != null) {
            uuid = args.getString("uuid");
            useType = args.getString("useType");
            couponName = args.getString("couponName");
            cAmount = args.getString("cAmount");
            mEnableTimeType = args.getString("enableTimeType");
            startTimeLimit = args.getString("start_time");
            endTimeLimit = args.getString("end_time");
            dayBeginTime = args.getString("use_start_time");
            dayEndTime = args.getString("use_end_time");
            remark = args.getString("COUPON_REMARK");
            getQdNum = args.getString("point_num");
            amountLim = args.getString("coupon_amount_lim");
            lastNum = args.getString("coupon_lost");
        }
    }

    @Override
    public void onBindView(@androidx.annotation.Nullable Bundle savedInstanceState, View rootView) {
        tvLastNum.setText("库存："+lastNum);
        // 赋值操作
        if (useType.equals("1") || useType.equals("2")) {
            // 1. 现金红包
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red_pag_select));
        } else if (useType.equals("4")) {
            // 2. 币券
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coin_select));
        } else if (useType.equals("5")) {
            // 3. 会员券, 隐藏左侧信息和使用方式
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_mem_pro_coupon_un_use_change));
            linLeftInfo.setVisibility(View.GONE);
            tvCouponWay.setVisibility(View.GONE);
        }
        // The remark goes inside a font tag and is loaded as HTML, so any markup it contains is
        // shown as formatting instead of plain text.
        String first = "<font size='2px'>" + remark + "</font>";
        wvInfo.loadDataWithBaseURL(null, first, "text/html", "UTF-8", null);
        tvCouponPrice.setText(cAmount + " ");
        tvCouponName.setText(couponName);
        // Example: with dayBeginTime "0" only dayEndTime is formatted into the single-value
        // string, while begin "2" and end "10" use the start-end string with both values.
        if (mEnableTimeType.equals("1")) {
            // 有效期描述
            if (StringUtil.IntegerValueOf(dayBeginTime, 0) <= 0) {
                tvCouponExpires.setText(String.format(getString(R.string.equity_mem_pro_coupon_new_time), dayEndTime));
            } else {
                tvCouponExpires.setText(String.format(getString(R.string.equity_mem_pro_coupon_new_time_start_end), dayBeginTime, dayEndTime));
            }
        } else {
            // 其他类型显示起止日期
            tvCouponExpires.setText(startTimeLimit + "-" + endTimeLimit);
        }
        // The button shows the bare point count, and the surrounding wording comes from the
        // layout.
        tvGetNow.setText(getQdNum);

        // 使用券需要满足的金额
        if (StringUtil.DoubleValueOf(amountLim, 0d) <= 0) {
            if (useType.equals("1") || useType.equals("2")) {
                // 1. 现金红包
                tvCouponLim.setText(getString(R.string.coupon_red_package_no_use_availabe));
            } else if (useType.equals("4")) {
                // 2. 币券
                tvCouponLim.setText(getString(R.string.coupon_coin_no_use_availabe));
            }
        } else {
            tvCouponLim.setText(String.format(getString(R.string.coupon_coin_use_info_string), amountLim));
        }

        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the QQ contact page through the support delegate.
                IntentUtils.startToQQPage(getSupportDelegate());
            }
        });

        linServerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Starts a phone call to the number stored in the server_phone string resource.
                IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
            }
        });


        // This styling applies whatever the type, including type 5, where tvCouponWay has already
        // been hidden.
        tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_blue_no_bg));
        tvCouponWay.setTextColor(getResources().getColor(R.color.blue_color));
        tvCouponWay.setText(getResources().getString(R.string.order_coupon_all_way));

    }


    /**
     * 兑换优惠券接口请求数据
     */
    private void exchangeCoupon() {
        // The request body holds only the coupon id.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("id", String.valueOf(uuid));

        // Sends the body as raw JSON to the exchange path, with separate callbacks for a response,
        // an error code and a failure.
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/exchange/info/exchangeGoods", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                // Only the header's code and message are read from the parsed entity.
                BaseOrderEntity orderEntity = new Gson().fromJson(response, type);
                if (orderEntity.getHeader().getCode() == 0) {
                    // 1. 请求数据成功
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.point_get_success_tips), getString(R.string.sure), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // On confirmation this detail screen is popped, the back event is
                            // posted, and the coupon list is opened with create(true).
                            getSupportDelegate().pop();
                            Bundle args = new Bundle();
                            EventBus.getDefault().post(new BackGetCouponEvent(args));
                            getSupportDelegate().start(CouponListDelegate.create(true));
                        }
                    });

                } else if (orderEntity.getHeader().getCode() == 1001) {
                    // 2. 登录过期
                    LoginManager.showAgainLoginDialog(getProxyActivity(), CouponGetByQdDetailDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                        }
                    });
                } else {
                    // Any other header code shows the server's message as a long toast.
                    BaseDelegate.showLongToast(orderEntity.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // An error shows its message, while a transport failure, handled below, shows
                // nothing.
                BaseDelegate.showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
            }
        });
    }

    /**
     * Builds a cancelable dialog from dialog_get_coupon, sized to 80% of the screen width (for
     * example 1080 px gives 864 px after the int cast) and wrapping its content in height. tv_ok
     * opens the coupon list and then dismisses, and iv_cancel only dismisses.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_coupon);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tv_ok = (TextView) window.findViewById(R.id.tv_ok);
        AppCompatImageView iv_cancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel);
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                getSupportDelegate().start(CouponListDelegate.create(true));
                dialog.dismiss();
            }
        });
        iv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }
}
