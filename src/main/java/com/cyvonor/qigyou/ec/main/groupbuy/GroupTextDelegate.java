/*
 * Shows a group-buy rule as styled text in a TextView, as one page of a
 * WrapContentHeightViewPager. The rule and page position travel in the fragment arguments, and the
 * pager is set straight on the instance by create. onCreate reads the arguments back, and
 * onBindView registers the root view with the pager and then sets the text.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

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

public class GroupTextDelegate extends AtmosDelegate
{
    @BindView(R2.id.tv_coupon_rule)
    AppCompatTextView tvCouponRule;

    /**
     * Null when the arguments are missing or lack "coupon_rule", in which case the text view keeps
     * its layout default.
     */
    private String mCouponRule;

    /**
     * Defaults to 0 when absent, following Bundle.getInt for a missing key.
     */
    private int mPosition;

    private WrapContentHeightViewPager mViewPager;

    public static GroupTextDelegate create(String couponRule, WrapContentHeightViewPager viewPager, int position)
    {
        final Bundle args = new Bundle();
        args.putString("coupon_rule", couponRule);
        args.putInt("position", position);

        final GroupTextDelegate groupRuleDelegate = new GroupTextDelegate();
        groupRuleDelegate.setArguments(args);
        groupRuleDelegate.setViewPager(viewPager);
        return groupRuleDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if(args != null) {
            mCouponRule = args.getString("coupon_rule");
            mPosition = args.getInt("position");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_text_group_rule;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        if (mViewPager != null) {
            mViewPager.setViewForPosition(rootView, mPosition);
        }

        // Html.fromHtml parses the rule's HTML markup into styled text; this step is skipped for a
        // null or empty rule.
        if (StringUtil.isNotEmpty(mCouponRule)){
            tvCouponRule.setText(Html.fromHtml(mCouponRule));
        }
    }

    public void setViewPager(WrapContentHeightViewPager viewPager){
        this.mViewPager = viewPager;
    }
}
