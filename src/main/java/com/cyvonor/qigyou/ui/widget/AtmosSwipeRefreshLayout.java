/*
 * Adds no behaviour of its own; both constructors hand straight to SwipeRefreshLayout, and the
 * two-argument one is the one layout inflation calls.
 */
package com.cyvonor.qigyou.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

/**
 * 下拉刷新布局
 */
public class AtmosSwipeRefreshLayout extends SwipeRefreshLayout {

    public AtmosSwipeRefreshLayout(Context context) {
        super(context);
    }

    public AtmosSwipeRefreshLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
