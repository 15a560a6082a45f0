/*
 * Shows the Pro member coupon benefits as a row of five cards in a ViewPager, with a detail area
 * below that changes with the selected card. onBindView sets up the coupon list, requests the
 * brand list, opens the pager on the card passed to create, and loads the Pro coupon list. Picking
 * a card runs initDetail, which swaps the visible sections; for the birthday and redemption-code
 * cards it also sends that card's own request. Pro coupons are claimed through couponGet, which
 * reloads the list on success, and the birthday coupon through onGetCoupon. Membership status is
 * read from the "is_mem_pro" preference each time it is needed, and the status bar text colour set
 * on binding is restored on leaving.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProBirthdayEntity;
import com.cyvonor.qigyou.ec.main.equity.entity.EquityMemProCouponEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMiaoEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProCouponAdapter;
import com.cyvonor.qigyou.ec.main.equity.viewpage.CardPagerAdapter;
import com.cyvonor.qigyou.ec.main.equity.viewpage.ShadowTransformer;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.widget.GradientTextView;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

/**
 * Build it with create so that onCreate finds its arguments; without them it opens on the first
 * card and treats the parent as not black.
 */
public class EquityMemProCouponRewardDelegate extends AtmosDelegate {

    @BindView(R2.id.iv_img)
    AppCompatImageView ivImg;
    @BindView(R2.id.vp_top)
    ViewPager vpTop;
    @BindView(R2.id.tv_coupon_type)
    AppCompatTextView tvCouponType;
    @BindView(R2.id.tv_detail)
    AppCompatTextView tvDetail;
    @BindView(R2.id.rlv_mem_coupon_list)
    RecyclerView rlvMemCouponList;
    @BindView(R2.id.iv_pro_mem_click)
    AppCompatImageView ivProMemClick;
    /**
     * Shows the amount of the first birthday coupon once initBirthdayCoupon has a non-empty list.
     */
    @BindView(R2.id.tv_coupon_money)
    GradientTextView tvCouponMoney;
    @BindView(R2.id.tv_coupon_get)
    AppCompatTextView tvCouponGet;
    @BindView(R2.id.lin_coupon_info)
    LinearLayoutCompat linCouponInfo;
    @BindView(R2.id.tv_has_no_birthday_info)
    AppCompatTextView tvHasNoBirthdayInfo;
    @BindView(R2.id.tv_miao_get)
    AppCompatTextView tvMiaoGet;
    @BindView(R2.id.tv_miao_has_no)
    AppCompatTextView tvMiaoHasNo;
    @BindView(R2.id.lin_mem_coupon)
    LinearLayoutCompat linMemCoupon;
    @BindView(R2.id.tv_all_coupon_tips)
    AppCompatTextView tvAllCouponTips;
    @BindView(R2.id.tv_go_buy)
    AppCompatTextView tvGoBuy;

    /**
     * Card images for the pager, one per page. The index is the position initDetail switches on,
     * so the five entries match positions 0 to 4, and the first two entries share one image.
     */
    private Integer[] imgs = {R.mipmap.icon_mem_coupon_score, R.mipmap.icon_mem_coupon_score, R.mipmap.icon_mem_coupon, R.mipmap.icon_mem_coupon_suit, R.mipmap.icon_mem_coupon_fish};
    private CardPagerAdapter mCardAdapter;
    private ShadowTransformer mCardShadowTransformer;
    /**
     * Read from the arguments; onDestroyView uses it to decide which status bar text colour to
     * restore for the page underneath.
     */
    private boolean mParentIsBlack;
    /**
     * Card shown first. It comes from the arguments, stays 0 when none are given, and is not
     * updated when the user swipes.
     */
    private int mCurrentPage = 0;
    /**
     * Last parsed Pro coupon list response; its member level is the bar that each coupon's level
     * is compared with.
     */
    private EquityMemProCouponEntity mData;
    /**
     * Full coupon list taken from mData. It is non-null only once a response with a list has
     * arrived, and mData is then non-null too.
     */
    private List<EquityMemProCouponEntity.Data.CouponGet> mCouponData;
    private EquityMemProCouponAdapter memProCouponAdapter;
    /**
     * Coupons shown in the list: those at or below the member level, plus any whose status is "2"
     * whatever their level. Adapter row positions index into this list.
     */
    private List<EquityMemProCouponEntity.Data.CouponGet> mCanGetCouponList;
    private EquityMiaoEntity miaoEntity;
    /**
     * Birthday coupon list response. It stays null until the birthday card has been selected and
     * its request answered, so onGetCoupon depends on that happening first.
     */
    private EquityMemProBirthdayEntity couponData;
    /**
     * Brand list for the current city. It stays null if the request failed or has not yet
     * returned, and onBuy then treats the city as having several brands.
     */
    private NewBrandEntity mBrandsData;
    /**
     * Loading dialog created in onBindView and shown only by couponGet; each of that request's
     * three callbacks dismisses it.
     */
    private Dialog mLoadDialog;

    @OnClick(R2.id.icon_back)
    void onBack(){
        // Leaving the page reaches onDestroyView, which restores the status bar colour.
        getSupportDelegate().pop();
    }


    @OnClick(R2.id.iv_pro_mem_click)
    void onGetCouponOrGetPro() {
        // A NORMAL status claims coupons, UN_OPEN or GONE opens the join page, and any other
        // status does nothing.
        if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
            //一键领取优惠券
            StringBuffer uuids = new StringBuffer();
            // Collects the same claimable set as initCouponData: status "1" and level at or below
            // the member level. mData is non-null whenever mCouponData is, because both are set
            // together. Example: at member level 2, coupons A (level 1, "1"), B (level 3, "1") and
            // C (level 2, "2") give "A,", with the trailing comma kept.
            if (mCouponData != null) {
                for (EquityMemProCouponEntity.Data.CouponGet datum : mCouponData) {
                    if (datum.getLedStatus().equals("1") && datum.getLevel() <= mData.getData().getLevel()) {
                        uuids.append(datum.getUuid()).append(",");
                    }
                }
            }
            // If nothing was collected, no request is made and only a toast is shown.
            if (StringUtil.isNotEmpty(uuids.toString())) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.equity_coupon_get_tips),
                        "领取后将在规定时间后失效，\n确认领取？",
                        getString(R.string.sure),
                        getString(R.string.equity_un_get_now),
                        new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                            }
                        }, new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismiss();
                                // The joined uuids go as idNumbers with an empty uuid; a row tap
                                // sends the opposite pair.
                                couponGet("", uuids.toString());
                            }
                        });
            } else {
                showLongToast("暂无可领取的优惠券");
            }

        } else if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.UN_OPEN) ||
                AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.GONE)) {
            //去开通
            getSupportDelegate().start(new EquityOpenDelegate());
        }
    }

    @OnClick(R2.id.tv_go_buy)
    void onBuy(){
        // Not logged in starts one-key login. Logged in with the city-store flag unset does
        // nothing.
        if (LoginManager.getLoginStatus()) {
            //判断当前城市是否有门店
            if (AtmosPreference.getAppFlag("selected_city_has_store")) {
                if (mBrandsData != null && mBrandsData.getData() != null) {
                    // More than one brand opens the brand picker, exactly one goes straight to
                    // that brand's store list, and an empty list does nothing.
                    if (mBrandsData.getData().getBrandList().size() > 1) {
                        getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
                    } else if (mBrandsData.getData().getBrandList().size() > 0 && mBrandsData.getData().getBrandList().size() <= 1) {
                        getSupportDelegate().start(StoresPageForBuyDelegate.create(mBrandsData.getData().getBrandList().get(0).getBrandsId(), mBrandsData.getData().getBrandList().get(0).getBrandsLogo(), "", true));
                    }
                } else {
                    // If brand data has not loaded, this falls back to the brand picker.
                    getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
                }
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }


    @OnClick(R2.id.tv_miao_get)
    void onMiaoGet() {
        // Copies whatever the code view shows, which is a code only after initFishCoupon has
        // filled it.
        StringUtil.copyToClipboard(tvMiaoGet.getText().toString(), getProxyActivity());
        showLongToast("兑换码已复制");
    }

    @OnClick(R2.id.tv_coupon_get)
    void onGetCoupon(){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Claims only the first birthday coupon, so couponData must already have been loaded by
        // selecting the birthday card.
        if (couponData != null && couponData.getData().getCouponResultList().size() > 0) {
            LoaderUtils.showLoading(getContext());
            params.put("idNumbers", couponData.getData().getCouponResultList().get(0).getUuid());
            HttpHelper.RestClientPost(params, "coupon/getBirthdayCoupon", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LoaderUtils.stopLoading();
                    Type type = new TypeToken<EquityMemProBirthdayEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    // The claim response is kept apart from couponData, so a later tap still reads
                    // the loaded birthday list.
                    EquityMemProBirthdayEntity result = gson.fromJson(response, type);
                    // On status "10000" the button is greyed and disabled so the coupon cannot be
                    // claimed again from this view. Any other status leaves the button as it was
                    // and shows no message.
                    if (result.getStatus().equals("10000")) {
                        showLongToast(getString(R.string.get_coupon_success));
                        tvCouponGet.setText(getString(R.string.equity_pro_coupon_geted));
                        tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                        tvCouponGet.setClickable(false);
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    // Errors and failures only hide the loader, so the button stays active for
                    // another try.
                    LoaderUtils.stopLoading();
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    LoaderUtils.stopLoading();
                }
            });
        } else {
            showLongToast("优惠券信息缺失，请稍后重试！");
        }
    }

    /**
     * 静态构造器
     *
     * @return 返回当前的Fragment页面
     */
    public static EquityMemProCouponRewardDelegate create(boolean isBlack, int position) {
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in onCreate.
        bundle.putBoolean("parent_is_black", isBlack);
        bundle.putInt("pro_current_page", position);
        EquityMemProCouponRewardDelegate delegate = new EquityMemProCouponRewardDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments the fields keep their defaults: parent not black, first card.
        if (getArguments() != null) {
            mParentIsBlack = getArguments().getBoolean("parent_is_black");
            mCurrentPage = getArguments().getInt("pro_current_page");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_mem_pro_coupon_reward;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        // Sets the status bar text colour for this page; onDestroyView sets it back.
        changeStatusBarTextImgColor(true);
        // The dialog and the adapter must exist before any claim or list response uses them, which
        // is why they are created before the requests.
        mLoadDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        initRecycler();
        getBrandsInfo();
        // initViewPage adds its page listener after setting the first item, so the listener does
        // not fire for that item; initDetail is called here for the first card instead.
        initViewPage(mCurrentPage);
        initDetail(mCurrentPage);
        // Loaded whatever the starting card, because the one-tap button image and the list both
        // depend on it.
        initCouponData();
    }


    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        memProCouponAdapter = new EquityMemProCouponAdapter(getContext());
        rlvMemCouponList.setLayoutManager(manager);
        rlvMemCouponList.setAdapter(memProCouponAdapter);
        // A claimable row's button claims that one coupon after the same prompt as the one-tap
        // button. The position refers to mCanGetCouponList, the list last given to the adapter.
        memProCouponAdapter.setOnItemClickLitener(new EquityMemProCouponAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Status is checked at tap time; non-Pro members get only a toast and no prompt.
                if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.equity_coupon_get_tips),
                            "领取后将在规定时间后失效，\n确认领取？",
                            getString(R.string.sure),
                            getString(R.string.equity_un_get_now),
                            sweetAlertDialog -> sweetAlertDialog.dismiss(),
                            sweetAlertDialog -> {
                                sweetAlertDialog.dismiss();
                                // A single coupon is claimed with its uuid and an empty idNumbers.
                                couponGet(mCanGetCouponList.get(position).getUuid(), "");
                            });
                } else {
                    showLongToast("开通Pro会员才可以领取哦~");
                }
            }
        });
    }

    private void getBrandsInfo() {
        String cityValue;
        //获取配置文件中的当前定位省市
        cityValue = AtmosPreference.getCustomStringPre("selected_city");
        // Coordinates come from the stored profile and are sent as "jd" and "wd" next to the city
        // name.
        String longitude = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String latitude = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", cityValue);
        params.put("jd", longitude);
        params.put("wd", latitude);
        // Only the success callback does anything; on error or failure mBrandsData keeps its
        // previous value.
        HttpHelper.RestClientPost(params, "brand_sort", getContext(), response -> {
            Type type = new TypeToken<NewBrandEntity>() {
            }.getType();
            Gson gson = new Gson();
            mBrandsData = gson.fromJson(response.toString(), type);
        }, (code, msg) -> {
        }, () -> {
        });

    }

    private void initFishCoupon() {
        // No parameters are sent, and the response decides which of the two code views is shown.
        HttpHelper.RestClientPost(null, "pro_mt_cdk", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<EquityMiaoEntity>() {
                }.getType();
                Gson gson = new Gson();
                miaoEntity = gson.fromJson(response, type);
                // Code "1" with non-empty data shows the code. Code "1" with empty data shows the
                // empty view with its current text. Any other code shows the empty view with the
                // server message.
                if (miaoEntity.getCode().equals("1")) {
                    if (miaoEntity != null && StringUtil.isNotEmpty(miaoEntity.getData())) {
                        tvMiaoGet.setText(miaoEntity.getData());
                        tvMiaoHasNo.setVisibility(View.GONE);
                        tvMiaoGet.setVisibility(View.VISIBLE);
                    } else {
                        tvMiaoHasNo.setVisibility(View.VISIBLE);
                        tvMiaoGet.setVisibility(View.GONE);
                    }
                } else {
                    tvMiaoHasNo.setVisibility(View.VISIBLE);
                    tvMiaoGet.setVisibility(View.GONE);
                    tvMiaoHasNo.setText(miaoEntity.getMessage());
                }

            }
        }, new IError() {
            // Errors and failures leave both code views as they were; every other card hides them
            // both.
            @Override
            public void onError(int code, String msg) {
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
            }
        });
    }

    private void initBirthdayCoupon() {
        HttpHelper.RestClientPost(null, "coupon/birthdayCouponList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<EquityMemProBirthdayEntity>() {
                }.getType();
                Gson gson = new Gson();
                couponData = gson.fromJson(response, type);
                // Only status "10000" updates the views; otherwise the birthday section keeps its
                // current state.
                if (couponData.getStatus().equals("10000")) {
                    if (couponData.getData().getCouponResultList() != null && couponData.getData().getCouponResultList().size() >0){
                        tvHasNoBirthdayInfo.setVisibility(View.GONE);
                        linCouponInfo.setVisibility(View.VISIBLE);
                        tvCouponMoney.setText(couponData.getData().getCouponResultList().get(0).getcAmount());
                        // Here the status is an int, unlike the string status of the Pro coupon
                        // list. A value of 1 leaves the button claimable; anything else shows it
                        // as claimed and disabled.
                        if (couponData.getData().getCouponResultList().get(0).getLedStatus() == 1){
                            tvCouponGet.setText(getString(R.string.equity_pro_coupon_get));
                            tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_orange_bg));
                            tvCouponGet.setClickable(true);
                        } else {
                            tvCouponGet.setText(getString(R.string.equity_pro_coupon_geted));
                            tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                            tvCouponGet.setClickable(false);
                        }
                    } else {
                        // With no birthday coupon, the button is greyed and disabled and the empty
                        // message replaces the coupon box.
                        tvCouponGet.setText(getString(R.string.equity_pro_coupon_get));
                        tvCouponGet.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                        tvCouponGet.setClickable(false);
                        tvHasNoBirthdayInfo.setVisibility(View.VISIBLE);
                        linCouponInfo.setVisibility(View.GONE);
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

    private void initCouponData() {
        HttpHelper.RestClientPost(null, "coupon/proCouponList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<EquityMemProCouponEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // A response without data or a list changes nothing, leaving the earlier lists and
                // adapter contents in place.
                if (mData.getData() != null && mData.getData().getCouponResultList() != null) {
                    mCouponData = mData.getData().getCouponResultList();
                    // Both derived lists are rebuilt on each load, so the reload after a claim
                    // shows the new statuses.
                    mCanGetCouponList = new ArrayList<>();
                    StringBuffer buffer = new StringBuffer();
                    if (mCouponData != null && mCouponData.size() > 0) {
                        for (EquityMemProCouponEntity.Data.CouponGet couponGet : mCouponData) {
                            // Same claimable rule as onGetCouponOrGetPro; here the buffer only
                            // decides the button image.
                            if (couponGet.getLedStatus().equals("1") && couponGet.getLevel() <= mData.getData().getLevel()) {
                                buffer.append(couponGet.getUuid()).append(",");
                            }
                            // Example at member level 2: a level 1 coupon of any status is listed,
                            // a level 3 coupon with status "2" is listed, and a level 3 coupon
                            // with status "1" is not.
                            if (couponGet.getLevel() <= mData.getData().getLevel() || couponGet.getLedStatus().equals("2")) {
                                mCanGetCouponList.add(couponGet);
                            }
                        }
                    }

                    // NORMAL members see either the claim-all image or the nothing-to-claim image.
                    // Everyone else sees the join image, whose tap opens EquityOpenDelegate when
                    // the status is UN_OPEN or GONE.
                    if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)){
                        //判断优惠券是否可以领取
                        if (StringUtil.isEmpty(buffer.toString())){
                            ivProMemClick.setImageResource(R.mipmap.bg_mem_pro_un_get_all);
                        } else {
                            ivProMemClick.setImageResource(R.mipmap.bg_mem_pro_get_all);
                        }
                    } else {
                        ivProMemClick.setImageResource(R.mipmap.bg_get_mem_pro);
                    }

                    // The adapter receives the member level along with the list.
                    memProCouponAdapter.setData(mCanGetCouponList, mData.getData().getLevel());
                    memProCouponAdapter.notifyDataSetChanged();
                    // The monthly tip is filled with the coupon amount from the same response.
                    tvAllCouponTips.setText(String.format(getString(R.string.equity_coupon_month_get), mData.getData().getCouponAmount()));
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

    private void initDetail(int position) {
        // Each branch sets the title and detail text and chooses which bottom sections are shown;
        // positions outside 0 to 4 change nothing.
        if (position == 0) {
            tvCouponType.setText(getString(R.string.equity_pro_coupon_big_red_package));
            tvDetail.setText(getString(R.string.equity_pro_coupon_big_red_package_detail));
            // Card 0 shows the Pro coupon list and leaves the top image unchanged.
            linMemCoupon.setVisibility(View.VISIBLE);
            tvGoBuy.setVisibility(View.GONE);
            tvMiaoGet.setVisibility(View.GONE);
            tvCouponGet.setVisibility(View.GONE);
            linCouponInfo.setVisibility(View.GONE);
            tvMiaoHasNo.setVisibility(View.GONE);
            tvHasNoBirthdayInfo.setVisibility(View.GONE);
        } else if (position == 1) {
            tvCouponType.setText(getString(R.string.equity_pro_coupon_score));
            tvDetail.setText(getString(R.string.equity_pro_coupon_score_detail));
            Glide.with(getContext())
                    .load(R.mipmap.img_mem_score)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .into(ivImg);
            // Cards 1 and 3 show only the buy button, whose tap runs onBuy.
            tvGoBuy.setVisibility(View.VISIBLE);
            tvMiaoGet.setVisibility(View.GONE);
            tvCouponGet.setVisibility(View.GONE);
            linCouponInfo.setVisibility(View.GONE);
            tvMiaoHasNo.setVisibility(View.GONE);
            tvHasNoBirthdayInfo.setVisibility(View.GONE);
            linMemCoupon.setVisibility(View.GONE);
        } else if (position == 2) {
            tvCouponType.setText(getString(R.string.equity_pro_coupon_birthday));
            Glide.with(getContext())
                    .load(R.mipmap.img_mem_birthday)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .into(ivImg);
            tvGoBuy.setVisibility(View.GONE);
            tvMiaoGet.setVisibility(View.GONE);
            tvCouponGet.setVisibility(View.VISIBLE);
            tvMiaoHasNo.setVisibility(View.GONE);
            linMemCoupon.setVisibility(View.GONE);
            // Card 2 requests the birthday coupon every time it is selected; the response decides
            // whether the coupon box or the empty message appears.
            initBirthdayCoupon();
            tvDetail.setText(getString(R.string.equity_pro_coupon_birthday_detail));
            tvCouponMoney.setVertrial(true);

        } else if (position == 3) {
            tvCouponType.setText(getString(R.string.equity_pro_coupon_suit));
            tvDetail.setText(getString(R.string.equity_pro_coupon_suit_detail));
            Glide.with(getContext())
                    .load(R.mipmap.img_mem_suit)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .into(ivImg);
            tvGoBuy.setVisibility(View.VISIBLE);
            tvMiaoGet.setVisibility(View.GONE);
            tvCouponGet.setVisibility(View.GONE);
            tvMiaoHasNo.setVisibility(View.GONE);
            linCouponInfo.setVisibility(View.GONE);
            tvHasNoBirthdayInfo.setVisibility(View.GONE);
            linMemCoupon.setVisibility(View.GONE);
        } else if (position == 4) {
            tvCouponType.setText(getString(R.string.equity_pro_coupon_miao));
            tvDetail.setText(getString(R.string.equity_pro_coupon_miao_detail));
            Glide.with(getContext())
                    .load(R.mipmap.img_mem_miao)
                    .error(R.mipmap.default_load_pic)
                    .fallback(R.mipmap.default_load_pic)
                    .into(ivImg);
            tvGoBuy.setVisibility(View.GONE);
            // Card 4 requests the redemption code every time it is selected; the response sets the
            // two code views.
            initFishCoupon();
            tvCouponGet.setVisibility(View.GONE);
            linCouponInfo.setVisibility(View.GONE);
            tvHasNoBirthdayInfo.setVisibility(View.GONE);
            linMemCoupon.setVisibility(View.GONE);
        }
    }

    private void initViewPage(int position) {
        // Each call creates a new adapter and transformer, and the click and page listeners are
        // attached to those.
        mCardAdapter = new CardPagerAdapter(getContext(), imgs);
        mCardShadowTransformer = new ShadowTransformer(vpTop, mCardAdapter);

        vpTop.setAdapter(mCardAdapter);
        // 设置首次显示的页面位置
        vpTop.setCurrentItem(position);
        vpTop.setPageTransformer(false, mCardShadowTransformer);
        // Keeps up to three cards on each side of the current one alive, so the transformer can
        // scale neighbours without their pages being rebuilt.
        vpTop.setOffscreenPageLimit(3);
        mCardShadowTransformer.enableScaling(true);

        mCardAdapter.setOnItemClickLitener(new CardPagerAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // A tapped card becomes the current card and its detail is shown.
                vpTop.setCurrentItem(position);
                initDetail(position);
            }

        });


        vpTop.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int i, float v, int i1) {

            }

            @Override
            public void onPageSelected(int i) {
                // Swiping, or setting another item, refreshes the detail for the new card.
                initDetail(i);

            }

            @Override
            public void onPageScrollStateChanged(int i) {

            }
        });
    }

    /**
     * 优惠券一键领取接口请求
     *
     * @param uuid
     * @param idNumbers
     */
    private void couponGet(String uuid, String idNumbers) {
        mLoadDialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Callers fill exactly one of the two values: a single uuid from a row tap, or the
        // comma-joined uuids from the one-tap button.
        params.put("uuid", uuid);
        params.put("idNumbers", idNumbers);
        HttpHelper.RestClientPost(params, "coupon/getProCoupon", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseEntity baseEntity = gson.fromJson(response, type);
                // On status "10000" the list is reloaded so the statuses, the button image and the
                // rows all update; otherwise the server message is shown.
                if (baseEntity.getStatus().equals("10000")) {
                    showLongToast("领取成功");
                    initCouponData();
                } else {
                    showShortToast(getContext(),baseEntity.getMsg());
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        });

    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Restores the text colour for the page below: true when the parent was marked black,
        // false otherwise.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
