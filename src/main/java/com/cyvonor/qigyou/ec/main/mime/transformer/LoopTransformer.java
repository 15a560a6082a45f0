/*
 * Scales each pager page by its distance from the centre slot: the offset is clamped to -1..1 and
 * then folded to 1 - |offset|.
 */
package com.cyvonor.qigyou.ec.main.mime.transformer;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

public class LoopTransformer implements ViewPager.PageTransformer {
    // 最小的缩放量
    private static final float MIN_SCALE = 0.8f;

    @Override
    public void transformPage(View page, float position) {
        if (position < -1) {
            position = -1;
        } else if (position > 1) {
            position = 1;
        }

        if (position < 0) {
            position = 1 + position;
        } else {
            position = 1 - position;
        }
        // 缩放比例
        float scaleRation = MIN_SCALE + position * 0.1f;
        page.setScaleX(scaleRation);
        page.setScaleY(scaleRation);
    }
}
