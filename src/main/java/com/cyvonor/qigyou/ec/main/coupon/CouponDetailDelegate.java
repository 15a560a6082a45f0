/*
 * Shows the detail page for one coupon. The coupon id arrives in the fragment arguments and is
 * read in onCreate. onBindView then posts it to the coupon detail endpoint, and Gson parses the
 * JSON reply into mCouponDetail. setData fills the price, name, icon, validity, channel badge and
 * use-limit views, then builds two tabs from the coupon remark and store names. The back, service
 * and get-now buttons are wired by the binding class, and get-now does nothing until a reply has
 * been stored.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.Nullable;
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
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.coupon.CouponListDetailEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class CouponDetailDelegate extends AtmosDelegate {
    /**
     * Null until the detail request succeeds; onTvGetNow checks it, so a tap before the reply
     * arrives, or after a failed request, is ignored.
     */
    private CouponListDetailEntity mCouponDetail;
    private String couponId;
    /**
     * Tab titles, passed with the page list to TabPagerAdapter; their order matches the two pages
     * added in initTabLayout.
     */
    String[] titles = new String[]{"使用规则", "可用门店"};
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
    @BindView(R2.id.tv_coupon_way)
    AppCompatTextView tvCouponWay = null;
    @BindView(R2.id.tl_coupon_info)
    TabLayout tlCouponInfo = null;
    @BindView(R2.id.vp_coupon_info)
    WrapContentHeightViewPager vpCouponInfo;
    @BindView(R2.id.tv_coupon_lim) AppCompatTextView tvCouponLim;
    @BindView(R2.id.lin_left_info)LinearLayoutCompat linLeftInfo;
    @BindView(R2.id.lin_coupon)LinearLayoutCompat linCoupon;
    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_service)
    void onService(){showPopup();}

    @OnClick(R2.id.tv_get_now)
    void onTvGetNow(){
        // details not loaded yet
        if(mCouponDetail == null){
            return;
        }

        // Written with the constant first, so a null channel does not throw. Channel "1" only
        // shows the only_use_mini toast; any other value, including null, goes on to the use type
        // check.
        if(!"1".equals(mCouponDetail.getBody().getChannel())){

            // Only use types "1", "2" and "4" open the brand page; any other type, such as "5",
            // makes the tap do nothing.
            if(mCouponDetail.getBody().getUseType().equals("1") ||
                    mCouponDetail.getBody().getUseType().equals("2") || mCouponDetail.getBody().getUseType().equals("4")){
                getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
            }
        }else{

            showLongToast(getString(R.string.only_use_mini));
        }
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_coupon_detail;
    }

    /**
     * Stores the id under coupon_id, the key onCreate reads back. A delegate built with new and no
     * arguments leaves couponId null.
     */
    public static CouponDetailDelegate create(String couponId) {
        final Bundle args = new Bundle();
        args.putString("coupon_id",couponId);
        final CouponDetailDelegate delegate = new CouponDetailDelegate();
        delegate.setArguments(args);
        return delegate;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //如果有参数传入
        final Bundle args = getArguments();
        // Without arguments couponId stays null, and the detail request is still sent with it.
        if (args != null) {
            couponId = args.getString("coupon_id");

        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        // Loads on every view bind; until the reply is applied, the views show their layout
        // defaults.
        initCouponData();
    }


    private void initTabLayout(final CouponListDetailEntity coupon){
        List<Fragment> delegateList = new ArrayList<>();
        // Each page gets the pager and its own index, 0 or 1, the same indexes that resetHeight
        // receives when a page is selected.
        final CouponTextDelegate mReleaseGoodsDelegate = CouponTextDelegate.create(coupon.getBody().getRemark(),
                vpCouponInfo, 0);
        final CouponStoreDelegate mGoodsSettingDelegate = CouponStoreDelegate.create(coupon.getBody().getStoreNames(),
                vpCouponInfo, 1);

        delegateList.add(mReleaseGoodsDelegate);
        delegateList.add(mGoodsSettingDelegate);

        final TabPagerAdapter pagerAdapter =
                new TabPagerAdapter(getChildFragmentManager(), delegateList, titles);

        vpCouponInfo.setAdapter(pagerAdapter);
        // A limit of 3 exceeds the two pages, so once created, neither page is destroyed while
        // swiping between them.
        vpCouponInfo.setOffscreenPageLimit(3);
        tlCouponInfo.setupWithViewPager(vpCouponInfo);
        // On each page change resetHeight is called with the selected index; the call below does
        // the same for page 0, which is shown first and fires no selection event.
        vpCouponInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                vpCouponInfo.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }


        });
        vpCouponInfo.resetHeight(0);
    }

    private void initCouponData() {

        JSONObject obj = new JSONObject();
        obj.put("couponId", couponId);
        // Sends {"couponId": id} as a raw body. Only the success callback acts: on error or
        // failure the page stays unfilled and mCouponDetail stays null.
        HttpHelper.RestClientPostRaw(obj, "/mobile/business/business/coupon/queryCouponDetail", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The whole reply, not just a body field, maps onto CouponListDetailEntity; its
                // content is then read through getBody().
                Type listType = new TypeToken<CouponListDetailEntity>(){}.getType();
                Gson gson = new Gson();
                mCouponDetail = gson.fromJson(response, listType);

                setData(mCouponDetail);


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
    private void setData(final CouponListDetailEntity couponListDetail){

        // Concatenation turns the integer price into text with a trailing space; for example, 10
        // becomes "10 ".
        tvCouponPrice.setText(couponListDetail.getBody().getCouponIntPrice()+" ");

        // Use type "5" hides the left info block and the way badge and uses the verification
        // background and icon. Every other type shows both and picks the name wording and icon by
        // whether the type is "4". For example, store "A" with price 10 and type "4" gives "A
        // 赠币券10元".
        if(couponListDetail.getBody().getUseType().equals("5")){
            linLeftInfo.setVisibility(View.GONE);
            linCoupon.setBackgroundResource(R.mipmap.bg_mem_verification_coupon);
            tvCouponWay.setVisibility(View.GONE);
            ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.icon_mem_pro_coupon_un_use_change));
        }else{
            linLeftInfo.setVisibility(View.VISIBLE);
            linCoupon.setBackgroundResource(R.mipmap.coupon_bg);
            tvCouponWay.setVisibility(View.VISIBLE);
            if(couponListDetail.getBody().getUseType().equals("4")){
                tvCouponName.setText(couponListDetail.getBody().getStoreName()+" 赠币券"+couponListDetail.getBody().getCouponIntPrice()+"元");
                ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.coin_select));
            }else{
                tvCouponName.setText(couponListDetail.getBody().getStoreName()+" 优惠券"+couponListDetail.getBody().getCouponIntPrice()+"元");
                ivCouponType.setBackgroundDrawable(getResources().getDrawable(R.mipmap.red_pag_select));
            }
        }


     // The validity range is shown as "begin 至 end" only when both ends are present; otherwise the
     // expiry line is hidden.
     if(couponListDetail.getBody().getBeginTime() != null && couponListDetail.getBody().getEndTime() != null){
          tvCouponExpires.setText(couponListDetail.getBody().getBeginTime()+" 至 "+couponListDetail.getBody().getEndTime());
     }else{
         tvCouponExpires.setVisibility(View.GONE);
     }


        // Channel "0" and channel "1" get the theme style with their own text, and any other
        // non-empty value gets the blue style. An empty or null channel hides the badge. These
        // branches set only style and text, so for use type "5" the badge stays hidden.
        if(StringUtil.isNotEmpty(couponListDetail.getBody().getChannel())){

            if(couponListDetail.getBody().getChannel().equals("0")){
                tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
                tvCouponWay.setTextColor(getResources().getColor(R.color.theme_color));
                tvCouponWay.setText(getResources().getString(R.string.order_coupon_app_way));
            }else if(couponListDetail.getBody().getChannel().equals("1")){
                tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_theme_no_bg));
                tvCouponWay.setTextColor(getResources().getColor(R.color.theme_color));
                tvCouponWay.setText(getResources().getString(R.string.order_coupon_mini_way));
            }else{
                tvCouponWay.setBackground(getResources().getDrawable(R.drawable.round_corner_blue_no_bg));
                tvCouponWay.setTextColor(getResources().getColor(R.color.blue_color));
                tvCouponWay.setText(getResources().getString(R.string.order_coupon_all_way));
            }


        }else{
            tvCouponWay.setVisibility(View.GONE);
        }

        // A limit of zero or less sets a no-use text only for types "1", "2" and "4"; for any
        // other type the view keeps its layout text. A positive limit such as 3 is formatted into
        // coupon_coin_use_info_string as "3".
        if(couponListDetail.getBody().getUseLimit() <= 0){
            if(couponListDetail.getBody().getUseType().equals("1") || couponListDetail.getBody().getUseType().equals("2")){
                tvCouponLim.setText(getString(R.string.coupon_red_package_no_use_availabe));
            }else if(couponListDetail.getBody().getUseType().equals("4")){
                tvCouponLim.setText(getString(R.string.coupon_coin_no_use_availabe));
            }
        }else{
            tvCouponLim.setText(String.format(getString(R.string.coupon_coin_use_info_string),String.valueOf(couponListDetail.getBody().getUseLimit())));
        }


        // Tabs are built last because their pages need the remark and store names from this reply.
        // Each successful load builds a new adapter and adds another page listener.
        initTabLayout(couponListDetail);

    }


    /**
     * Inflates dialog_service again on each tap, so every call builds a new dialog. The phone
     * entry shows the service_phone label followed by server_phone, and tapping it dials
     * server_phone.
     */
    private void showPopup() {

        LayoutInflater inflater = (LayoutInflater) getProxyActivity()
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final View view = inflater.inflate(R.layout.dialog_service, null);

        DialogPlus mDialog = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(new ViewHolder(view))

                .create();

        AppCompatTextView tvOnline = view.findViewById(R.id.tv_online);

        final AppCompatTextView tvPhone = view.findViewById(R.id.tv_phone);


        tvOnline.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //打开QQ页面
                IntentUtils.startToQQPage(getSupportDelegate());

            }
        });
        // The label and number are joined with a full-width colon.
        tvPhone.setText(getString(R.string.service_phone)+"："+getString(R.string.server_phone));
        tvPhone.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //拨打电话
                IntentUtils.startToCallTelPage(getProxyActivity(),getString(R.string.server_phone));

            }
        });
        mDialog.show();
    }
}
