/*
 * Shows one coupon that can be bought with points and lets the user redeem it. create stores the
 * coupon id in the arguments, onCreate reads it back, and onBindView posts it to
 * "exchange_coupon_info"; the parsed reply is kept in mData and drawn by setData when its code is
 * "1". The get-now button reads the stored mData to show the point cost in a confirm dialog, and
 * only after confirmation does exchangeCoupon post the exchange id to "use_exchange_coupon".
 * Leaving by the back button or after a successful exchange pops this screen and posts a
 * BackGetCouponEvent with an empty Bundle.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.cyvonor.qigyou.ec.entity.coupon.CouponExchangeDetailEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;

import java.lang.reflect.Type;
import java.text.ParseException;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 优惠券 积分换券
 */
public class CouponPointSuitDetailDelegate extends AtmosDelegate {

    /**
     * Each of these view fields is assigned by CouponPointSuitDetailDelegate_ViewBinding when the
     * layout is bound and set back to null by its unbind, so they can only be touched between
     * onBindView and unbind.
     */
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
    @BindView(R2.id.tv_coupon_use_info)
    AppCompatTextView tvCouponUseInfo = null;
    @BindView(R2.id.tv_get_now)
    AppCompatTextView tvGetNow = null;
    @BindView(R2.id.tv_coupon_way)
    AppCompatTextView tvCouponWay = null;
    @BindView(R2.id.tv_coupon_lim)
    AppCompatTextView tvCouponLim = null;
    @BindView(R2.id.lin_left_info)
    LinearLayoutCompat linLeftInfo = null;
    @BindView(R2.id.lin_coupon)
    LinearLayoutCompat linCoupon = null;


    /**
     * Read from the "coupon_id" argument in onCreate and sent as the "id" parameter of the info
     * request; stays null when the delegate has no arguments.
     */
    private String mCouponId;
    /**
     * Assigned for every parsed info reply whatever its code, and null until the first reply
     * arrives, which is why onGetNow checks it before use.
     */
    private CouponExchangeDetailEntity mData;

    @OnClick(R2.id.iv_back)
    void onBack() {
        // The screen is popped before the event is posted; the posted Bundle carries no values.
        getSupportDelegate().pop();
        Bundle mArgs = new Bundle();
        EventBus.getDefault().post(new BackGetCouponEvent(mArgs));
    }

    @OnClick(R2.id.tv_get_now)
    void onGetNow() {
        // Taps before the info reply has data are ignored, because both the dialog text and the
        // exchange id come from mData.
        if (mData == null || mData.getData() == null) {
            return;
        }
        // The exchange integral is turned into text for the point_get_coupon_suit_tips format,
        // e.g. 200 becomes "200" in the message. Of the two listeners only the second starts the
        // exchange; the first just closes the dialog.
        DialogUtil.showPromptDialog(getContext(),
                getString(R.string.tips),
                String.format(getString(R.string.point_get_coupon_suit_tips), String.valueOf(mData.getData().getExchangeIntegral())),
                getString(R.string.point_sure_get),
                getString(R.string.cancel),
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                },
                new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                        exchangeCoupon();
                    }
                });
    }

    /**
     * Posts the exchange coupon id from mData, not mCouponId, as "id". It relies on mData holding
     * data, which the guard in onGetNow checks before the dialog that calls this opens.
     */
    private void exchangeCoupon() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", String.valueOf(mData.getData().getExchangeCouponId()));
        HttpHelper.RestClientPost(params, "use_exchange_coupon", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The reply is parsed only as a BaseEntity, so just its code and message are read.
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity data = new Gson().fromJson(response, type);
                // Code "1" means the exchange went through; any other code shows the server
                // message as a long toast.
                if (data.getCode().equals("1")) {
                    DialogUtil.showPromptDialog(getContext(),
                            getString(R.string.tips),
                            getString(R.string.point_get_success_tips),
                            getString(R.string.sure),
                            new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    // After the user confirms, this screen is popped, the return
                                    // event is posted, and the coupon list is opened with
                                    // create(true), in that order.
                                    sweetAlertDialog.dismiss();
                                    getSupportDelegate().pop();
                                    Bundle mArgs = new Bundle();
                                    EventBus.getDefault().post(new BackGetCouponEvent(mArgs));
                                    getSupportDelegate().start(CouponListDelegate.create(true));
                                }
                            });
                } else {
                    showLongToast(data.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error replies show their message as a long toast.
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_point_suit_detail;
    }

    /**
     * Stores the id under "coupon_id", the key onCreate reads back.
     */
    public static CouponPointSuitDetailDelegate create(String couponId) {
        final Bundle args = new Bundle();
        args.putString("coupon_id", couponId);
        final CouponPointSuitDetailDelegate delegate = new CouponPointSuitDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mCouponId = args.getString("coupon_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The request starts here, after the views are bound, because its success path writes
        // straight into them.
        initData();
    }

    /**
     * Sends mCouponId to "exchange_coupon_info". The error and failure callbacks do nothing, so
     * the layout keeps its default content when no reply with code "1" arrives.
     */
    private void initData() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("id", mCouponId);
        HttpHelper.RestClientPost(params, "exchange_coupon_info", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<CouponExchangeDetailEntity>() {
                }.getType();
                Gson gson = new Gson();
                // mData is replaced before the code is checked, so it holds the reply even when it
                // is not drawn.
                mData = gson.fromJson(response, type);
                if (mData.getCode().equals("1")) {
                    setData(mData);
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
     * Fills the coupon views from one reply. Some views are set more than once: the type icon
     * chosen here by useType is set again by the cType branch at the end, and the usage text is
     * set from the exchange rule in both useType branches and again later, so the later steps
     * decide the final state.
     */
    private void setData(CouponExchangeDetailEntity response) {
        // useType 0 picks the red_pag_select image; any other value picks coin_select.
        if (response.getData().getUseType() == 0) {
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red_pag_select));
            tvCouponUseInfo.setText(Html.fromHtml(response.getData().getExchangeRule()));  // 使用规则
        } else {
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coin_select));
            tvCouponUseInfo.setText(Html.fromHtml(response.getData().getExchangeRule()));
        }
        // A space follows the amount, e.g. 10 is shown as "10 ".
        tvCouponPrice.setText(response.getData().getCAmount() + " ");   // 券价格
        tvCouponName.setText(response.getData().getCName());    // 券名字

        // 券有效时间
        if (response.getData().getExpires() != null) {
            // Non-null expiry text takes priority and fills the coupon_use_time format.
            tvCouponExpires.setText(String.format(getString(R.string.coupon_use_time), response.getData().getExpires()));
        } else {
            // Without expiry text, a range is shown only when start and end times are both
            // non-null; the values shown are the use start and end times, passed through
            // TimeUtil.formatString.
            if (response.getData().getStartTime() != null && response.getData().getEndTime() != null) {
                try {
                    String startTime = TimeUtil.formatString(response.getData().getUseStartTime());
                    String endTime = TimeUtil.formatString(response.getData().getUseEndTime());
                    tvCouponExpires.setText("使用时间：" + startTime + " 至 " + endTime);
                } catch (ParseException e) {
                    // A parse failure only prints the stack trace and leaves the expiry view with
                    // whatever text it had.
                    e.printStackTrace();
                }
            } else {
                // With neither expiry text nor both times, the expiry line is hidden.
                tvCouponExpires.setVisibility(View.GONE);
            }
        }
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                IntentUtils.startToQQPage(getSupportDelegate());
            }
        });
        linServerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Dials the number held in the server_phone string resource.
                IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
            }
        });
        // 根据渠道显示文字
        if (response.getData().getChannel().equals("0")) {
            // Channels "0" and "1" share the theme-coloured outline and differ only in text; any
            // other channel value gets the blue style and the order_coupon_all_way text.
            tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
            tvCouponWay.setTextColor(getResources().getColor(R.color.theme_color));
            tvCouponWay.setText(getResources().getString(R.string.order_coupon_app_way));
        } else if (response.getData().getChannel().equals("1")) {
            tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
            tvCouponWay.setTextColor(getResources().getColor(R.color.theme_color));
            tvCouponWay.setText(getResources().getString(R.string.order_coupon_mini_way));
        } else {
            tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_blue_no_bg));
            tvCouponWay.setTextColor(getResources().getColor(R.color.blue_color));
            tvCouponWay.setText(getResources().getString(R.string.order_coupon_all_way));
        }
        // 显示门槛
        if (response.getData().getCLimit() > 0) {
            // A threshold above zero reads 满N元可用, e.g. 50 gives 满50元可用; zero or below shows 无门槛.
            tvCouponLim.setText("满" + response.getData().getCLimit() + "元可用");
        } else {
            tvCouponLim.setText("无门槛");
        }
        // 使用说明
        tvCouponUseInfo.setText(Html.fromHtml(response.getData().getExchangeRule()));

        // cType 14 hides the left info block and the channel tag and switches the background and
        // icon; every other type makes them visible again and repeats the useType icon choice, so
        // both branches leave all four views in a known state.
        if (response.getData().getCType() == 14) {
            linLeftInfo.setVisibility(View.GONE);
            linCoupon.setBackgroundResource(R.mipmap.bg_mem_verification_coupon);
            tvCouponWay.setVisibility(View.GONE);
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_mem_pro_coupon_un_use_change));
        } else {
            linLeftInfo.setVisibility(View.VISIBLE);
            linCoupon.setBackgroundResource(R.mipmap.coupon_bg);
            tvCouponWay.setVisibility(View.VISIBLE);
            if (response.getData().getUseType() == 0) {
                ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red_pag_select));
            } else {
                ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coin_select));
            }
        }
    }
}
