/*
 * Converts a 10 dp gap to pixels once and sets each item's offsets from its layout params on every
 * layout pass.
 */
package com.cyvonor.qigyou.ui.recycler;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

/**
 * 瀑布流两列间距：每项上下留间距，左列右侧、右列左侧各留一半，使两列中缝与两边等宽
 */
public class DividerStaggerItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public DividerStaggerItemDecoration(Context context) {
        // Rounds dp to pixels: density 3 gives 30.5, which truncates to 30.
        mSpace = (int) (10 * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) view.getLayoutParams();
        // Half above and half below, so two stacked items together leave one full gap between
        // them.
        outRect.top = mSpace / 2;
        outRect.bottom = mSpace / 2;
        if (lp instanceof StaggeredGridLayoutManager.LayoutParams) {
            StaggeredGridLayoutManager.LayoutParams params = (StaggeredGridLayoutManager.LayoutParams) lp;
            // A full-span item keeps only its top and bottom room.
            if (params.isFullSpan()) {
                return;
            }
            // An even span index is the left column. With mSpace 30 it gets 30 left and 15 right,
            // the right column gets 15 and 30, and the middle gap sums to 15 + 15 = 30, the same
            // as each edge.
            if (params.getSpanIndex() % 2 == 0) {
                outRect.left = mSpace;
                outRect.right = mSpace / 2;
            } else {
                outRect.left = mSpace / 2;
                outRect.right = mSpace;
            }
        } else {
            // Items outside a staggered grid get half a gap on each side.
            outRect.left = mSpace / 2;
            outRect.right = mSpace / 2;
        }
    }
}
