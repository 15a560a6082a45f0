/*
 * Shows one coupon's details and lets the user claim it. The static create method packs every
 * coupon attribute into the arguments Bundle. onCreate unpacks them into fields, and onBindView
 * renders them: icon, amount, validity text, channel badge, spending-limit text and a two-tab
 * pager of rules and stores. The claim button's state comes from comparing service time with start
 * time, then the received flag, then inventory against the received count. Tapping the button
 * calls couponGetNew, which posts the claim and, when the result code is zero, shows a
 * confirmation dialog and disables the button.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.event.BackGetCouponEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * The plain fields below are set only from the arguments in onCreate and read in onBindView; the
 * annotated view fields are assigned by CouponGetDetailDelegate_ViewBinding.
 */
public class CouponGetDetailDelegate extends AtmosDelegate {

    private String uuid;
    private String activityId;
    private String useType;
    private String cAmount;
    private String useEndTime;
    private String useStartTime;
    private String couponName;
    private String inventory;
    private String receiveNum;
    private String useAmountLim;
    private String remark;
    private ArrayList<String> storeNames;
    private String channel;
    private String available;
    private String expires;
    private String startTime;
    private String serviceTime;
    /**
     * Read from the key receivetatus; when true and the activity has already started, the button
     * is shown claimed and disabled.
     */
    private boolean receiveFlag;
    /**
     * Set only when the start time is still ahead at bind time, and cancelled in onDestroyView.
     */
    private CountDownTimer countDownTimer;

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
    @BindView(R2.id.tv_get_now)
    AppCompatTextView tvGetNow = null;
    @BindView(R2.id.tv_coupon_way)
    AppCompatTextView tvCouponWay = null;
    @BindView(R2.id.tl_coupon_info)
    TabLayout tlCouponInfo = null;
    /**
     * Tab labels, in the same order as the fragments added in initTabLayout: index 0 is the remark
     * text page and index 1 is the store list page.
     */
    String[] titles = new String[]{"使用规则", "可用门店"};
    /**
     * Its height is recalculated through resetHeight whenever a tab is selected.
     */
    @BindView(R2.id.vp_coupon_info)
    WrapContentHeightViewPager vpCouponInfo;
    @BindView(R2.id.tv_coupon_lim)
    AppCompatTextView tvCouponLim;
    @BindView(R2.id.lin_left_info)
    LinearLayoutCompat linLeftInfo;

    @Override
    public Object setLayout() {
        return R.layout.delegate_get_coupon_detail;
    }

    /**
     * Pops this delegate first, then posts a BackGetCouponEvent carrying an empty Bundle to
     * EventBus subscribers.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
        Bundle bundle = new Bundle();
        EventBus.getDefault().post(new BackGetCouponEvent(bundle));
    }


    /**
     * Reached through a debouncing listener on the same button whose clickable flag onBindView and
     * the claim callback toggle.
     */
    @OnClick(R2.id.tv_get_now)
    void onGetClick() {
        couponGetNew();
    }

    /**
     * Each key written here must match the key read in onCreate exactly, including receivetatus,
     * receivenum and COUPON_REMARK; a mismatch yields null or false there. The parameter order
     * differs from the key order, so arguments must be passed in the declared order.
     */
    public static CouponGetDetailDelegate create(String uuid,
                                                 String activityId,
                                                 String useType,
                                                 String couponName,
                                                 String cAmount,
                                                 String available,
                                                 String expires,
                                                 String startTime,
                                                 String serviceTime,
                                                 String useStartTime,
                                                 String useEndTime,
                                                 boolean receiveStatus,
                                                 String inventory,
                                                 String receiveNum,
                                                 String channel,
                                                 String remark,
                                                 ArrayList<String> storeNames,
                                                 String useAmountLim) {
        final Bundle bundle = new Bundle();
        bundle.putString("uuid", uuid);
        bundle.putString("activity_id", activityId);
        bundle.putString("useType", useType);
        bundle.putString("couponName", couponName);
        bundle.putString("cAmount", cAmount);
        bundle.putString("available", available);
        bundle.putString("expires", expires);
        bundle.putString("start_time", startTime);
        bundle.putString("service_time", serviceTime);
        bundle.putString("use_start_time", useStartTime);
        bundle.putString("use_end_time", useEndTime);
        bundle.putBoolean("receivetatus", receiveStatus);
        bundle.putString("inventory", inventory);
        bundle.putString("receivenum", receiveNum);
        bundle.putString("channel", channel);
        bundle.putString("COUPON_REMARK", remark);
        bundle.putStringArrayList("storeName", storeNames);
        bundle.putString("coupon_amount_lim",useAmountLim);
        final CouponGetDetailDelegate delegate = new CouponGetDetailDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    /**
     * Runs before onBindView, so every field is ready for rendering. Without arguments all fields
     * stay null and false.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle bundle = getArguments();
        if (bundle != null) {
            uuid = bundle.getString("uuid");
            activityId = bundle.getString("activity_id");
            useType = bundle.getString("useType");
            couponName = bundle.getString("couponName");
            cAmount = bundle.getString("cAmount");
            available = bundle.getString("available");
            expires = bundle.getString("expires");
            startTime = bundle.getString("start_time");
            serviceTime = bundle.getString("service_time");
            useStartTime = bundle.getString("use_start_time");
            useEndTime = bundle.getString("use_end_time");
            receiveFlag = bundle.getBoolean("receivetatus");
            inventory = bundle.getString("inventory");
            receiveNum = bundle.getString("receivenum");
            channel = bundle.getString("channel");
            remark = bundle.getString("COUPON_REMARK");
            storeNames = bundle.getStringArrayList("storeName");
            useAmountLim=bundle.getString("coupon_amount_lim");
        }
    }

    /**
     * Calls equals directly on useType, expires and channel, so create must be given non-null
     * values for them.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // useType 1 and 2 share an icon and 4 gets another. 5 also hides the left info block and
        // the channel badge. Any other value leaves the icon the layout defines.
        if (useType.equals("1") ||
                useType.equals("2")) {
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red_pag_select));
        } else if (useType.equals("4")) {
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coin_select));
        }else if (useType.equals("5")) {
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_mem_pro_coupon_un_use_change));
            linLeftInfo.setVisibility(View.GONE);
            tvCouponWay.setVisibility(View.GONE);
        }
        tvCouponPrice.setText(cAmount + " ");
        tvCouponName.setText(couponName);
        // When expires is 1 and useStartTime parses to 0 or less, for example "0", only useEndTime
        // fills the template; otherwise both times do. Any other expires value prints start and
        // end joined by a hyphen.
        if (expires.equals("1")) {
            if (StringUtil.IntegerValueOf(useStartTime,0)<=0){
                tvCouponExpires.setText(String.format(getString(R.string.equity_mem_pro_coupon_new_time), useEndTime));
            }else {
                tvCouponExpires.setText(String.format(getString(R.string.equity_mem_pro_coupon_new_time_start_end), useStartTime,useEndTime));
            }
        } else {
            tvCouponExpires.setText(useStartTime + "-" + useEndTime);
        }
        // Activity not started yet: count down until the start time before enabling the button
        if (StringUtil.getStringToDateTimeNoT(serviceTime) < StringUtil.getStringToDateTimeNoT(startTime)) {
            // Example: if the two times parse to values 300000 apart, the timer runs 300000 ms and
            // ticks about once a second before onFinish.
            final long untilStart = StringUtil.getStringToDateTimeNoT(startTime) - StringUtil.getStringToDateTimeNoT(serviceTime);
            countDownTimer = new CountDownTimer(untilStart, 1000) {
                @Override
                public void onTick(long l) {
                    // Each tick rewrites the label with the remaining time formatted by TimeUtil.
                    tvGetNow.setText(TimeUtil.getCountTimeByLong(l) + "后可领取");
                }

                @Override
                public void onFinish() {
                    tvGetNow.setText(getResources().getText(R.string.coupon_get_now));
                    tvGetNow.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    tvGetNow.setClickable(true);
                }
            }.start();
            // The button starts grey and unclickable, so taps during the countdown do nothing.
            tvGetNow.setBackgroundColor(getResources().getColor(R.color.bg_gray));
            tvGetNow.setClickable(false);
        } else {
            // Once the activity has started, a received coupon is always shown as claimed.
            // Otherwise the button is enabled only while inventory exceeds receiveNum: 100 and 99
            // enable it, while 100 and 100 show the coupon_has_no_num text.
            if (!receiveFlag) {
                if (StringUtil.IntegerValueOf(inventory,0)>StringUtil.IntegerValueOf(receiveNum,0)) {
                    tvGetNow.setText(getResources().getText(R.string.coupon_get_now));
                    tvGetNow.setBackgroundColor(getResources().getColor(R.color.theme_color));
                    tvGetNow.setClickable(true);
                } else {
                    tvGetNow.setText(getString(R.string.coupon_has_no_num));
                    tvGetNow.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    tvGetNow.setClickable(false);
                }
            } else {
                tvGetNow.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                tvGetNow.setClickable(false);
                tvGetNow.setText(getResources().getText(R.string.coupon_geted));
            }
        }
        tvQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startToQQPage(getSupportDelegate());
            }
        });
        // Dials the number held in the server_phone string resource through IntentUtils.
        linServerPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
            }
        });
        // channel 0 and 1 share the theme-coloured badge but differ in text; any other value gets
        // the blue badge and the all-channels text.
        if (channel.equals("0")){
            tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
            tvCouponWay.setTextColor(getResources().getColor(R.color.theme_color));
            tvCouponWay.setText(getResources().getString(R.string.order_coupon_app_way));
        }else if (channel.equals("1")){
            tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
            tvCouponWay.setTextColor(getResources().getColor(R.color.theme_color));
            tvCouponWay.setText(getResources().getString(R.string.order_coupon_mini_way));
        }else {
            tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_blue_no_bg));
            tvCouponWay.setTextColor(getResources().getColor(R.color.blue_color));
            tvCouponWay.setText(getResources().getString(R.string.order_coupon_all_way));
        }
        // A limit parsed as 0 or less sets a no-limit string chosen by useType, but only for types
        // 1, 2 and 4; other types keep the layout's text. A positive limit such as "50" is
        // inserted as the original string into coupon_coin_use_info_string.
        if (StringUtil.DoubleValueOf(useAmountLim,0)<=0){
            if (useType.equals("1")||
                    useType.equals("2")){
                tvCouponLim.setText(getString(R.string.coupon_red_package_no_use_availabe));
            }else if (useType.equals("4")){
                tvCouponLim.setText(getString(R.string.coupon_coin_no_use_availabe));
            }
        }else {
            tvCouponLim.setText(String.format(getString(R.string.coupon_coin_use_info_string),useAmountLim));
        }
        // The tabs are built last, after every other view has been filled.
        initTabLayout(remark,storeNames);
    }

    /**
     * Sends activityId, and uuid as couponId, in a raw JSON body. The three callbacks handle a
     * parsed server reply, an error with a code and message, and a failure with no details.
     */
    private void couponGetNew() {
        JSONObject map = new JSONObject();
        map.put("activityId", activityId);
        map.put("couponId", uuid);
        HttpHelper.RestClientPostRaw(map, "/mobile/business/activity/getFullSiteCoupons", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The user may have left the screen while the claim was on its way.
                if (getContext() == null) {
                    return;
                }
                // The body is parsed as BaseOrderEntity only to read the header's code and
                // message.
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseOrderEntity couponEntity = gson.fromJson(response, type);
                // Code 0 counts as success: the dialog opens and the button takes the same claimed
                // look onBindView uses when receiveFlag is true. Any other code shows the server's
                // message as a toast.
                if (couponEntity.getHeader().getCode() == 0) {
                    showDialog();
                    tvGetNow.setBackgroundColor(getResources().getColor(R.color.bg_gray));
                    tvGetNow.setClickable(false);
                    tvGetNow.setText(getResources().getText(R.string.coupon_geted));
                } else {
                    BaseDelegate.showShortToast(getContext(), couponEntity.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (getContext() == null) {
                    return;
                }
                BaseDelegate.showShortToast(getContext(),msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (getContext() == null) {
                    return;
                }
                // No server message is available here, so a generic unknow_error string is shown.
                BaseDelegate.showShortToast(getContext(),getString(R.string.unknow_error));
            }
        });
    }

    /**
     * Each child delegate gets the pager and its own page index: 0 for the remark text and 1 for
     * the stores, matching titles. The child fragment manager ties both pages to this delegate.
     */
    private void initTabLayout(String remark, ArrayList<String> data) {
        List<Fragment> mFragments = new ArrayList<>();
        CouponTextDelegate centerViewDelegate = CouponTextDelegate.create(remark,vpCouponInfo,0);
        CouponStoreDelegate storeDelegate = CouponStoreDelegate.create(data,vpCouponInfo,1);
        mFragments.add(centerViewDelegate);
        mFragments.add(storeDelegate);
        TabPagerAdapter mTabPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), mFragments, titles);
        vpCouponInfo.setAdapter(mTabPagerAdapter);
        // A limit of 2 keeps both pages alive, so switching tabs does not rebuild either one.
        vpCouponInfo.setOffscreenPageLimit(2);
        tlCouponInfo.setupWithViewPager(vpCouponInfo);
        vpCouponInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Lets the wrap-content pager resize to the page just selected.
                vpCouponInfo.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * The window is configured after show(). Its width is 80 percent of the screen width (1080 px
     * gives 864 px), and its height wraps the content.
     */
    private void showDialog() {
        Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_coupon);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvGoCheck = (TextView) window.findViewById(R.id.tv_ok);
        AppCompatImageView cancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel);
        tvGoCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the coupon list through CouponListDelegate.create(true), then closes the
                // dialog; the cancel icon only closes it.
                getSupportDelegate().start(CouponListDelegate.create(true));
                dialog.dismiss();
            }
        });
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops pending ticks that would otherwise write to tvGetNow after the views are released.
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
    }
}
