/*
 * Shows one goods description in a text view and, when a pager was supplied, hands its root view
 * to that pager under its page position. The text and position travel in the argument bundle and
 * are read in onCreate. The pager is only held in a field set by create() or setViewPager, so the
 * arguments alone do not bring it back.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

public class IntegralOtherInfoDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_info)
    AppCompatTextView tvInfo = null;

    private String mGoodsDesc;
    /**
     * Stays 0 when no arguments exist.
     */
    private int mPosition;
    private WrapContentHeightViewPager mViewPager;



    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_other_info;
    }

    /**
     * The pager is kept only in a field. An instance built without create() has a null pager, and
     * onBindView then skips handing its view to the pager.
     */
    public static IntegralOtherInfoDelegate create(String goodsDesc,
                                            WrapContentHeightViewPager viewPager,
                                            int position) {

        final Bundle args = new Bundle();
        args.putString("goods_info", goodsDesc);
        args.putInt("position",position);
        final IntegralOtherInfoDelegate delegate = new IntegralOtherInfoDelegate();
        delegate.setArguments(args);
        delegate.setViewPager(viewPager);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mGoodsDesc = args.getString("goods_info");
            mPosition = args.getInt("position");
        }
    }

    /**
     * Takes effect only if called before onBindView, which is where the field is read.
     */
    public void setViewPager(WrapContentHeightViewPager viewPager) {
        mViewPager = viewPager;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // mGoodsDesc is null when the "goods_info" argument is missing.
        tvInfo.setText(mGoodsDesc);
        if (mViewPager != null) {
            mViewPager.setViewForPosition(rootView,mPosition);
        }
    }

}
