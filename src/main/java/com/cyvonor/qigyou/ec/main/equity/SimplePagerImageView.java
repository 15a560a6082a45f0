/*
 * An image view used as a MagicIndicator pager title. It scales itself to 75% when its tab is
 * deselected and back to full size when its tab is selected. It ignores enter and leave progress
 * and reports zero for every content bound.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatImageView;

import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IMeasurablePagerTitleView;

public class SimplePagerImageView extends AppCompatImageView implements IMeasurablePagerTitleView {

    public SimplePagerImageView(Context context) {
        super(context);
        init(context);
    }

    /**
     * Unlike the one-argument constructor, this one and the three-argument one skip init, so
     * instances inflated from XML get no 20dp padding.
     */
    public SimplePagerImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SimplePagerImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    private void init(Context context) {
        int padding = UIUtil.dip2px(context, 20);
        setPadding(padding, padding, padding, padding);
    }

    @Override
    public void onSelected(int index, int totalCount) {
        // animate() returns the view's single animator, so the X and Y scale changes run together.
        animate().scaleX(1f);
        animate().scaleY(1f);
    }

    @Override
    public void onDeselected(int index, int totalCount) {
        animate().scaleX(0.75f);
        animate().scaleY(0.75f);
    }

    @Override
    public void onEnter(int index, int totalCount, float enterPercent, boolean leftToRight) {
    }

    @Override
    public void onLeave(int index, int totalCount, float leavePercent, boolean leftToRight) {
    }

    @Override
    public int getContentLeft() {
        return 0;
    }

    @Override
    public int getContentTop() {
        return 0;
    }

    @Override
    public int getContentRight() {
        return 0;
    }

    @Override
    public int getContentBottom() {
        return 0;
    }
}
