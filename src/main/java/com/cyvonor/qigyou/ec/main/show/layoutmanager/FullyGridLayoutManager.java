/*
 * Turns off vertical scrolling and enables auto-measure, so the grid measures to its full content
 * height and an enclosing scroll container does the scrolling.
 */
package com.cyvonor.qigyou.ec.main.show.layoutmanager;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局管理器：列表放在可滚动的页面里时随内容撑开高度，自身不滚动。
 */
public class FullyGridLayoutManager extends GridLayoutManager {

    public FullyGridLayoutManager(Context context, int spanCount, int orientation, boolean reverseLayout) {
        super(context, spanCount, orientation, reverseLayout);
        setAutoMeasureEnabled(true);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
