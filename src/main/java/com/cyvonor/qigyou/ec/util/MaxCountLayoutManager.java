/*
 * Caps a vertical RecyclerView's measured height at maxCount rows. Row height is the first child's
 * measured height plus its vertical margins, and the list's top and bottom padding are added. The
 * cap applies only when it is smaller than the height LinearLayoutManager would otherwise measure.
 */
package com.cyvonor.qigyou.ec.util;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 最多显示 maxCount 项高度的纵向列表
 */
public class MaxCountLayoutManager extends LinearLayoutManager {
    /**
     * -1, or any value of 0 or less, turns the cap off.
     */
    private int maxCount = -1;

    public MaxCountLayoutManager(Context context) {
        super(context);
    }

    public void setMaxCount(int maxCount) {
        this.maxCount = maxCount;
    }

    @Override
    public void setMeasuredDimension(int widthSize, int heightSize) {
        int maxHeight = getMaxHeight();
        // A result of 0 from getMaxHeight means no cap. For example, 100 px rows, maxCount 3 and
        // no padding give 300, which is used only when heightSize is above 300.
        if (maxHeight > 0 && maxHeight < heightSize) {
            super.setMeasuredDimension(widthSize, maxHeight);
        } else {
            super.setMeasuredDimension(widthSize, heightSize);
        }
    }

    private int getMaxHeight() {
        if (getChildCount() == 0 || maxCount <= 0) {
            return 0;
        }
        View child = getChildAt(0);
        RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
        // Every row is assumed to be as tall as the first child.
        int height = child.getMeasuredHeight() + params.topMargin + params.bottomMargin;
        return height * maxCount + getPaddingTop() + getPaddingBottom();
    }
}
