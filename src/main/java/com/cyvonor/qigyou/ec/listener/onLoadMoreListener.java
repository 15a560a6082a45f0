/*
 * Calls onLoading once a linear list comes to rest with its final item fully on screen.
 */
package com.cyvonor.qigyou.ec.listener;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 列表滑到底部时加载更多：停止滑动且最后一个可见项是最后一项时回调 onLoading
 */
public abstract class onLoadMoreListener extends RecyclerView.OnScrollListener {

    @Override
    public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
        super.onScrollStateChanged(recyclerView, newState);
        RecyclerView.LayoutManager manager = recyclerView.getLayoutManager();
        // The check runs only when scrolling stops, so one fling to the end calls onLoading once
        // rather than on every frame. Grid managers pass the type test too, because they extend
        // LinearLayoutManager.
        if (newState == RecyclerView.SCROLL_STATE_IDLE && manager instanceof LinearLayoutManager) {
            int countItem = manager.getItemCount();
            int lastItem = ((LinearLayoutManager) manager).findLastCompletelyVisibleItemPosition();
            // The count guard matters for an empty list, where both sides would be -1. With 20
            // items, the call fires only when position 19 is completely visible.
            if (countItem > 0 && lastItem == countItem - 1) {
                onLoading(countItem, lastItem);
            }
        }
    }

    /**
     * When this is called, lastItem always equals countItem - 1.
     */
    protected abstract void onLoading(int countItem, int lastItem);
}
