/*
 * Shows one page of HTML text in a WebView inside a WrapContentHeightViewPager. create puts the
 * HTML and the page index into the arguments and hands the pager over directly. onCreate reads the
 * arguments back, and onBindView registers the root view with the pager under that index before
 * loading the HTML.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.string.StringUtil;

/**
 * 积分商品详情的一页（商品介绍/兑换规则/温馨提示），内容为富文本，用WebView显示
 */
public class IntegralGoodsInfoDelegate extends AtmosDelegate {

    @BindView(R2.id.wv_goods_info)
    WebView wvGoodsInfo = null;

    /**
     * Both values come from the arguments in onCreate. When there are no arguments they stay null
     * and 0.
     */
    private String mGoodsInfo;
    private int mPosition;
    private WrapContentHeightViewPager mViewPager;

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_goods_info;
    }

    public static IntegralGoodsInfoDelegate create(String goodsInfo,
                                                   WrapContentHeightViewPager viewPager,
                                                   int position) {
        final Bundle args = new Bundle();
        args.putString("goods_info", goodsInfo);
        args.putInt("position", position);
        final IntegralGoodsInfoDelegate delegate = new IntegralGoodsInfoDelegate();
        delegate.setArguments(args);
        // The pager is kept in a field, not in the Bundle, so only instances built by create have
        // it. onBindView checks it for null for that reason.
        delegate.setViewPager(viewPager);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mGoodsInfo = args.getString("goods_info");
            mPosition = args.getInt("position");
        }
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        mViewPager = viewPager;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        if (mViewPager != null) {
            // Hands this page's root view to the pager under the same index that create stored.
            // The index has to match this page's place in the pager's adapter.
            mViewPager.setViewForPosition(rootView, mPosition);
        }
        // A null or empty text leaves the WebView blank rather than loading an empty document.
        if (StringUtil.isNotEmpty(mGoodsInfo)) {
            // Base and history URLs are null, so the HTML loads with no server base. UTF-8 is
            // given so that non-ASCII text shows as written.
            wvGoodsInfo.loadDataWithBaseURL(null, mGoodsInfo, "text/html", "UTF-8", null);
        }
    }
}
