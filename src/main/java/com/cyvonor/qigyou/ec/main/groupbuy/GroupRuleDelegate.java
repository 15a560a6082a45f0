/*
 * Shows a group-buy rule as HTML in a WebView, as one page of a WrapContentHeightViewPager. create
 * stores the rule text and page position in the fragment arguments and hands the pager to the new
 * instance directly. onCreate reads the arguments back into fields, and onBindView registers the
 * root view with the pager and then loads the text. The pager is not kept in the arguments, so it
 * stays null unless set on this very instance, and the pager step is then skipped.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.string.StringUtil;

public class GroupRuleDelegate extends AtmosDelegate
{
    @BindView(R2.id.wv_coupon_rule)
    WebView wvCouponRule;

    /**
     * Null when there are no arguments or no "coupon_rule" key; a null or empty value leaves the
     * WebView without content.
     */
    private String mCouponRule;

    /**
     * Defaults to 0 when the arguments lack "position", since Bundle.getInt returns 0 for a
     * missing key.
     */
    private int mPosition;

    private WrapContentHeightViewPager mViewPager;

    public static GroupRuleDelegate create(String couponRule, WrapContentHeightViewPager viewPager, int position)
    {
        final Bundle args = new Bundle();
        args.putString("coupon_rule", couponRule);
        args.putInt("position", position);

        final GroupRuleDelegate groupRuleDelegate = new GroupRuleDelegate();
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
        return R.layout.delegate_coupon_rule;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Passes this page's root view to the pager, when one is set, together with its position.
        if (mViewPager != null) {
            mViewPager.setViewForPosition(rootView, mPosition);
        }
        // Once the page finishes loading, the WebView's existing layout params object has its
        // height changed to WRAP_CONTENT, so the view's height can follow the loaded content.
        wvCouponRule.setWebViewClient(new WebViewClient(){
            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);

                ViewGroup.LayoutParams params = wvCouponRule.getLayoutParams();
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
        });
        // The rule is wrapped in a font tag to set a smaller text size, then loaded as UTF-8 HTML
        // with no base URL and no history URL.
        if (StringUtil.isNotEmpty(mCouponRule)){
            wvCouponRule.loadDataWithBaseURL(null, "<font size='2px'>" + mCouponRule + "</font>", "text/html", "UTF-8", null);
        }
    }

    public void setViewPager(WrapContentHeightViewPager viewPager){
        this.mViewPager = viewPager;
    }
}
