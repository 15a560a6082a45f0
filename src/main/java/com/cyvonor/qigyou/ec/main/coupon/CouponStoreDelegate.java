/*
 * Shows the coupon's stores as one line of text each, in a page of a WrapContentHeightViewPager.
 * create puts the store list and page position in the arguments and hands over the pager directly;
 * onCreate reads them back, and onBindView registers the root view with the pager, then fills the
 * text view.
 */
package com.cyvonor.qigyou.ec.main.coupon;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;

import java.util.ArrayList;
import java.util.List;

public class CouponStoreDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_store)
    AppCompatTextView tvStores = null;

    private List<String> mStores;
    private int mPosition;
    /**
     * Not kept in the arguments; null unless create or setViewPager supplied it.
     */
    private WrapContentHeightViewPager mViewPager;

    public static CouponStoreDelegate create(ArrayList<String> stores, WrapContentHeightViewPager viewPager, int position) {
        final Bundle args = new Bundle();
        args.putStringArrayList("coupon_stores", stores);
        args.putInt("position", position);
        final CouponStoreDelegate delegate = new CouponStoreDelegate();
        delegate.setArguments(args);
        delegate.setViewPager(viewPager);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mStores = args.getStringArrayList("coupon_stores");
            mPosition = args.getInt("position");
        }
    }

    public void setViewPager(WrapContentHeightViewPager viewPager) {
        this.mViewPager = viewPager;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_coupon_store;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        if (mViewPager != null) {
            // Tells the pager which view belongs to this position.
            mViewPager.setViewForPosition(rootView, mPosition);
        }
        StringBuffer temp = new StringBuffer();
        // Every name gets a newline after it, so ["A", "B"] becomes "A\nB\n", and an empty list
        // gives empty text.
        for (String str : mStores) {
            temp.append(str).append("\n");
        }
        tvStores.setText(temp.toString());
    }

}
