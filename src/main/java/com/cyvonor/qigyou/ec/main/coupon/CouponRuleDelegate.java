/*
 * Shows coupon rule text as HTML in a WebView page of a WrapContentHeightViewPager. create puts
 * the rule and page position in the arguments and hands over the pager directly; onCreate reads
 * the arguments back, and onBindView registers the root view with the pager for that position,
 * then loads the rule.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.string.StringUtil;

public class CouponRuleDelegate extends AtmosDelegate {

    @BindView(R2.id.wv_coupon_rule)
    WebView wvCouponRule = null;

    private String mCouponRule;
    private int mPosition;
    /**
     * Set through create or setViewPager, not kept in the arguments, so it is null on any instance
     * built another way, and page registration is then skipped.
     */
    private WrapContentHeightViewPager mViewPager;


    public static CouponRuleDelegate create(String couponRule, WrapContentHeightViewPager viewPager, int position) {
        final Bundle args = new Bundle();
        args.putString("coupon_rule", couponRule);
        args.putInt("position", position);
        final CouponRuleDelegate delegate = new CouponRuleDelegate();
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
        return R.layout.delegate_coupon_rule;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        if (mViewPager != null) {
            // Tells the pager which view belongs to this position.
            mViewPager.setViewForPosition(rootView, mPosition);
        }
        wvCouponRule.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                // Once a page finishes loading, the WebView's layout height is set to 400 pixels.
                wvCouponRule.getLayoutParams().height = 400;
            }
        });
        if (StringUtil.isNotEmpty(mCouponRule)) {
            // The rule is wrapped in a font tag and loaded as UTF-8 HTML with a null base URL;
            // when StringUtil.isNotEmpty rejects the rule, nothing is loaded.
            wvCouponRule.loadDataWithBaseURL(null, "<font size='2px'>" + mCouponRule + "</font>", "text/html", "UTF-8", null);
        }
    }


    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.mViewPager = viewPager;
    }

}
