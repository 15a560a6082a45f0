/*
 * GridLayoutManager that catches an IndexOutOfBoundsException thrown while laying out children,
 * prints its stack trace and returns, so the layout pass ends early instead of the exception
 * reaching the caller.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 网格布局，吞掉数据变化时布局越界的异常
 */
public class WarpGridLayoutManager extends GridLayoutManager {

    public WarpGridLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        try {
            super.onLayoutChildren(recycler, state);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }
}
