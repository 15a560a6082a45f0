package com.cyvonor.qigyou.ec.main.index.viewpage;

import android.view.View;

import androidx.cardview.widget.CardView;
import androidx.viewpager.widget.ViewPager;

/**
 * Raises and, once enableScaling(true) is called, enlarges the card in front while the pager
 * scrolls: the card leaving shrinks back as the one arriving grows, in step with the scroll offset.
 */
public class IndexShadowTransformer implements ViewPager.OnPageChangeListener, ViewPager.PageTransformer {
    private static final float SCALE_STEP = 0.1f;

    private ViewPager mViewPager;
    private IndexCardAdapter mAdapter;
    private boolean mScalingEnabled;

    public IndexShadowTransformer(ViewPager viewPager, IndexCardAdapter adapter) {
        mViewPager = viewPager;
        mAdapter = adapter;
        viewPager.addOnPageChangeListener(this);
    }

    /**
     * Turning scaling on enlarges the current card at once; turning it off sets it back to its
     * size.
     */
    public void enableScaling(boolean enable) {
        mScalingEnabled = enable;
        if (mAdapter.getCount() == 0) {
            return;
        }
        CardView currentCard = mAdapter.getCardViewAt(mViewPager.getCurrentItem() % mAdapter.getCount());
        if (currentCard != null) {
            float scale = enable ? 1 + SCALE_STEP : 1;
            currentCard.animate().scaleY(scale);
            currentCard.animate().scaleX(scale);
        }
    }

    @Override
    public void transformPage(View page, float position) {
        // The cards are sized and raised from onPageScrolled.
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
        int count = mAdapter.getCount();
        if (count == 0) {
            return;
        }
        float baseElevation = mAdapter.getBaseElevation();
        CardView currentCard = mAdapter.getCardViewAt(position % count);
        if (currentCard != null) {
            if (mScalingEnabled) {
                currentCard.setScaleX(1 + SCALE_STEP * (1 - positionOffset));
                currentCard.setScaleY(1 + SCALE_STEP * (1 - positionOffset));
            }
            currentCard.setCardElevation(baseElevation + baseElevation * (IndexCardAdapter.MAX_ELEVATION_FACTOR - 1) * (1 - positionOffset));
        }
        if (position + 1 < count) {
            CardView nextCard = mAdapter.getCardViewAt(position + 1);
            if (nextCard != null) {
                if (mScalingEnabled) {
                    nextCard.setScaleX(1 + SCALE_STEP * positionOffset);
                    nextCard.setScaleY(1 + SCALE_STEP * positionOffset);
                }
                nextCard.setCardElevation(baseElevation + baseElevation * (IndexCardAdapter.MAX_ELEVATION_FACTOR - 1) * positionOffset);
            }
        }
    }

    @Override
    public void onPageSelected(int position) {
    }

    @Override
    public void onPageScrollStateChanged(int state) {
    }
}
