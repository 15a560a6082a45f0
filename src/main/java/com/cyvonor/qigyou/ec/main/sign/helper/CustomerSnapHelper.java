/*
 * Snap helper for a horizontally snapping list that turns any fling target at or past the last
 * item into position 0, so the list restarts instead of landing beyond its end.
 */
package com.cyvonor.qigyou.ec.main.sign.helper;

import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 轮播防RecyclerView滑动到最后为空
 */
public class CustomerSnapHelper extends LinearSnapHelper {

    @Override
    public int findTargetSnapPosition(RecyclerView.LayoutManager layoutManager, int velocityX, int velocityY) {
        // The parent result is computed twice. With 5 items, a target of 5 becomes 0. A result of
        // -1 (no position) is not caught here and passes through unchanged.
        if (super.findTargetSnapPosition(layoutManager, velocityX, velocityY) >= layoutManager.getItemCount())
            return 0;
        return super.findTargetSnapPosition(layoutManager, velocityX, velocityY);
    }
}
