/*
 * Shows coupon rule HTML as styled text in a TextView page of a WrapContentHeightViewPager. create
 * puts the rule and page position in the arguments and hands over the pager directly; onCreate
 * reads them back, and onBindView registers the root view with the pager, then renders the rule.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.os.Bundle;
import android.text.Html;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.string.StringUtil;

public class CouponTextDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_coupon_rule)
    AppCompatTextView tvCouponRule = null;

    private String mCouponRule;
    private int mPosition;
    /**
     * Not kept in the arguments; null unless create or setViewPager supplied it.
     */
    private WrapContentHeightViewPager mViewPager;


    public static CouponTextDelegate create(String couponRule, WrapContentHeightViewPager viewPager, int position) {
        final Bundle args = new Bundle();
        args.putString("coupon_rule", couponRule);
        args.putInt("position", position);
        final CouponTextDelegate delegate = new CouponTextDelegate();
        delegate.setArguments(args);
        delegate.setViewPager(viewPager);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mCouponRule = args.getString("coupon_rule");
            mPosition = args.getInt("position");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_text_coupon_rule;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        if (mViewPager != null) {
            // Tells the pager which view belongs to this position.
            mViewPager.setViewForPosition(rootView, mPosition);
        }
        if (StringUtil.isNotEmpty(mCouponRule)) {
            // Html.fromHtml turns the markup into styled text; when StringUtil.isNotEmpty rejects
            // the rule, the view keeps its layout default.
            tvCouponRule.setText(Html.fromHtml(mCouponRule));
        }
    }


    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.mViewPager = viewPager;
    }

}
