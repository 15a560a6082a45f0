/*
 * Sets each page's scale and, for CardView pages, its shadow from how far the page is from the
 * centre. The distance is clamped, so offset falls linearly from 1 at the centre to 0 one page
 * away and stays 0 beyond that.
 */
package com.cyvonor.qigyou.ec.main.equity.viewpage;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * 卡片翻页效果：居中的卡片阴影最高，开启缩放后也最大；两侧卡片随离开中心的距离降低阴影、缩小。
 */
public class ShadowTransformer implements ViewPager.PageTransformer {

    private ViewPager mViewPager;
    private CardAdapter mAdapter;
    private boolean mScalingEnabled;

    public ShadowTransformer(ViewPager viewPager, CardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
    }

    /**
     * Scaling is off until this is called, since the field starts false.
     */
    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
    }

    @Override
    public void transformPage(View page, float position) {
        // position：页面相对当前页的偏移，0 为居中，±1 为左右相邻
        float offset = 1 - Math.min(Math.abs(position), 1f);
        if (mScalingEnabled) {
            // Scale runs from 1.0 to 1.1. At position 0.5, offset is 0.5 and scale is 1.05.
            float scale = 1 + 0.1f * offset;
            page.setScaleX(scale);
            page.setScaleY(scale);
        } else {
            // Resets the scale so pages enlarged earlier return to normal size once scaling is
            // turned off.
            page.setScaleX(1f);
            page.setScaleY(1f);
        }
        if (page instanceof CardView) {
            // Elevation is base at offset 0 and base * MAX_ELEVATION_FACTOR at the centre. If base
            // is 4 and the factor is 2, a page at position 0.5 gets 4 + 4 * 1 * 0.5 = 6.
            float base = mAdapter.getBaseElevation();
            ((CardView) page).setCardElevation(base + base * (CardAdapter.MAX_ELEVATION_FACTOR - 1) * offset);
        }
    }
}
