/*
 * Shows the member-benefit modules returned by the "pro_shelf_interests" request as pages of a
 * ViewPager, with a row of image tabs above it. create() stores the coupon type and a status-bar
 * flag as arguments, and onCreate reads them back. onBindView starts the request. When the
 * response code is "1", initViewPage builds one child page per recognised module type, wires the
 * tab indicator to the pager, and opens the page whose type matches the coupon type. The onDestroy
 * method resets the status-bar mode from the stored flag.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProShelfInterestsEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.equity.adapter.EqutiyTabPagerAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.TriangularPagerIndicator;

public class EquityNewMemProCouponRewardDelegate extends AtmosDelegate {
    @BindView(R2.id.mi_top)
    MagicIndicator miTop;
    @BindView(R2.id.vp_bottom)
    ViewPager vpBottom;

    /**
     * Module type used to pick the starting tab. If it is null or matches no page, currentPage
     * stays 0.
     */
    private String mCouponType;
    /**
     * Read only in onDestroy, where it decides which status-bar mode to restore.
     */
    private boolean mParentIsBlack;
    private EquityMemProShelfInterestsEntity mData;
    /**
     * Index into pageTypes, which lines up with the pager positions.
     */
    private int currentPage = 0;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_new_mem_pro_coupon_reward;
    }

    /**
     * Both values go into the argument Bundle under the same keys that onCreate reads, so they
     * survive fragment recreation.
     */
    public static EquityNewMemProCouponRewardDelegate create(boolean isBlack, String couponType) {
        final Bundle args = new Bundle();
        args.putString("pro_coupon_type", couponType);
        args.putBoolean("parent_is_black", isBlack);
        final EquityNewMemProCouponRewardDelegate delegate = new EquityNewMemProCouponRewardDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mCouponType = args.getString("pro_coupon_type");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Sets the status-bar mode with true while this screen is shown. onDestroy later restores
        // the mode from mParentIsBlack.
        changeStatusBarTextImgColor(true);
        initTopData();
    }

    private void initTopData() {
        HttpHelper.RestClientPost(null, "pro_shelf_interests", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<EquityMemProShelfInterestsEntity>() {
                }.getType();
                final Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // The code is compared as the string "1". Any other code leaves the pager without
                // an adapter, so the screen shows no pages.
                if (mData.getCode().equals("1")) {
                    initViewPage();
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

    private void initViewPage() {
        final List<AtmosDelegate> fragmentList = new ArrayList<>();
        final List<Integer> images = new ArrayList<>();
        final List<String> pageTypes = new ArrayList<>();
        // Each recognised module type adds exactly one child page and one tab icon. Unrecognised
        // types add nothing. Only MIAO passes the item's remark to its page.
        for (EquityMemProShelfInterestsEntity.Data data : mData.getData()) {
            if (data.getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_COUPON)) {
                fragmentList.add(EquityMemProChildSuitDelegate.create(FusionCode.MODULE_TYPE.MONTH_COUPON, ""));
                images.add(R.mipmap.icon_big_package);
            } else if (data.getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_SUIT)) {
                fragmentList.add(EquityMemProChildSuitDelegate.create(FusionCode.MODULE_TYPE.MONTH_SUIT, ""));
                images.add(R.mipmap.icon_mem_coupon_suit);
            } else if (data.getModuelType().equals(FusionCode.MODULE_TYPE.MIAO)) {
                fragmentList.add(EquityMemProChildSuitDelegate.create(FusionCode.MODULE_TYPE.MIAO, data.getRemark()));
                images.add(R.mipmap.icon_mem_coupon_fish);
            } else if (data.getModuelType().equals(FusionCode.MODULE_TYPE.BIRTHDAY)) {
                fragmentList.add(EquityMemProChildSuitDelegate.create(FusionCode.MODULE_TYPE.BIRTHDAY, ""));
                images.add(R.mipmap.icon_mem_coupon);
            } else if (data.getModuelType().equals(FusionCode.MODULE_TYPE.ORDER_POINT)) {
                fragmentList.add(EquityMemProChildSuitDelegate.create(FusionCode.MODULE_TYPE.ORDER_POINT, ""));
                images.add(R.mipmap.icon_mem_coupon_score);
            }
            // pageTypes grows only when this item added a page, so index i of pageTypes,
            // fragmentList and images always refer to the same tab. For example, types
            // [MONTH_COUPON, unknown, BIRTHDAY] give two pages, with pageTypes [MONTH_COUPON,
            // BIRTHDAY].
            if (fragmentList.size() > pageTypes.size()) {
                pageTypes.add(data.getModuelType());
            }
        }
        // The loop does not break, so if the same type appears twice, the later index wins.
        for (int i = 0; i < pageTypes.size(); i++) {
            if (pageTypes.get(i).equals(mCouponType)) {
                currentPage = i;
            }
        }
        final EqutiyTabPagerAdapter adapter = new EqutiyTabPagerAdapter(getChildFragmentManager(), fragmentList);
        vpBottom.setAdapter(adapter);
        final CommonNavigator navigator = new CommonNavigator(getContext());
        // With more than three tabs, the tabs keep their own width and the row scrolls. With three
        // or fewer, adjust mode spreads them across the full width.
        if (fragmentList.size() > 3) {
            navigator.setAdjustMode(false);
        } else {
            navigator.setAdjustMode(true);
        }
        navigator.setEnablePivotScroll(true);
        final CommonNavigatorAdapter navigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return fragmentList == null ? 0 : fragmentList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                final SimplePagerImageView view = new SimplePagerImageView(context);
                // The images index matches the page index because both lists were filled in the
                // same step.
                Glide.with(context).load(images.get(index)).into(view);
                // Every tab icon starts scaled down to 75% of its size.
                view.animate().scaleX(0.75f);
                view.animate().scaleY(0.75f);
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // index is captured per tab, so each click jumps the pager to that tab's
                        // own page.
                        vpBottom.setCurrentItem(index);
                    }
                });
                return view;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                final TriangularPagerIndicator indicator = new TriangularPagerIndicator(context);
                // A line height of 0 hides the indicator line, leaving only the white 32 by 20
                // triangle under the selected tab.
                indicator.setLineColor(Color.parseColor("#ffffff"));
                indicator.setTriangleHeight(20);
                indicator.setTriangleWidth(32);
                indicator.setLineHeight(0);
                return indicator;
            }
        };
        navigator.setAdapter(navigatorAdapter);
        miTop.setNavigator(navigator);
        // Links the two views so that swipes move the indicator and indicator changes follow the
        // pager.
        ViewPagerHelper.bind(miTop, vpBottom);
        // Keeps up to four pages alive on each side of the current one. With at most five module
        // types, no page is ever destroyed.
        vpBottom.setOffscreenPageLimit(4);
        // The indicator is moved to the start tab before the pager switches to the matching page,
        // so both show the same position.
        miTop.onPageSelected(currentPage);
        vpBottom.setCurrentItem(currentPage);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the parent screen's status-bar mode, undoing the change made in onBindView.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
