// Stand-in for ChipsLayoutManager (com.beloo): a RecyclerView layout manager that flows items left
// to right in rows, starting a new row when the next item does not fit or the row holds
// maxViewsInRow items; each item is placed vertically in its row by the child gravity (or the
// gravity resolver). Vertical scrolling when scrolling is enabled. Orientation and row strategy
// are kept but rows always flow horizontally and are left-packed.
package com.beloo.widget.chipslayoutmanager;

import android.content.Context;
import android.view.Gravity;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;

public class ChipsLayoutManager extends RecyclerView.LayoutManager {
    public static final int HORIZONTAL = 1;
    public static final int VERTICAL = 2;

    private int childGravity = Gravity.CENTER_VERTICAL;
    private IChildGravityResolver gravityResolver;
    private boolean scrollingEnabled = true;
    private int maxViewsInRow = Integer.MAX_VALUE;
    private int orientation = HORIZONTAL;
    private int rowStrategy;
    private boolean withLastRow;
    private int scrollOffset;
    private int contentHeight;

    private ChipsLayoutManager() {
    }

    public static Builder newBuilder(Context context) {
        return new ChipsLayoutManager().new Builder();
    }

    public class Builder {
        public Builder setChildGravity(int gravity) {
            childGravity = gravity;
            return this;
        }

        public Builder setScrollingEnabled(boolean enabled) {
            scrollingEnabled = enabled;
            return this;
        }

        public Builder setMaxViewsInRow(int max) {
            maxViewsInRow = max;
            return this;
        }

        public Builder setGravityResolver(IChildGravityResolver resolver) {
            gravityResolver = resolver;
            return this;
        }

        public Builder setOrientation(int value) {
            orientation = value;
            return this;
        }

        public Builder setRowStrategy(int strategy) {
            rowStrategy = strategy;
            return this;
        }

        /**
         * Stored but never read here; in the library it decides whether the row strategy is also
         * applied to the last row.
         */
        public Builder withLastRow(boolean value) {
            withLastRow = value;
            return this;
        }

        public ChipsLayoutManager build() {
            return ChipsLayoutManager.this;
        }
    }

    @Override
    public RecyclerView.LayoutParams generateDefaultLayoutParams() {
        return new RecyclerView.LayoutParams(RecyclerView.LayoutParams.WRAP_CONTENT, RecyclerView.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        detachAndScrapAttachedViews(recycler);
        int count = state.getItemCount();
        if (count == 0) {
            scrollOffset = 0;
            contentHeight = 0;
            return;
        }
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int i = 0;
        // Every item gets a view and is laid out on each pass, on screen or not, whereas the
        // library only lays out and keeps the rows in view and recycles the rest.
        while (i < count) {
            // measure one row
            int rowStart = i;
            int x = left;
            int rowHeight = 0;
            int n = 0;
            View[] row = new View[Math.min(count - i, maxViewsInRow == Integer.MAX_VALUE ? count - i : maxViewsInRow)];
            while (i < count && n < maxViewsInRow) {
                View child = recycler.getViewForPosition(i);
                addView(child);
                measureChildWithMargins(child, 0, 0);
                int w = getDecoratedMeasuredWidth(child) + margins(child, true);
                if (n > 0 && x + w > right) {
                    removeAndRecycleView(child, recycler);
                    break;
                }
                row[n++] = child;
                x += w;
                rowHeight = Math.max(rowHeight, getDecoratedMeasuredHeight(child) + margins(child, false));
                i++;
            }
            x = left;
            for (int k = 0; k < n; k++) {
                View child = row[k];
                RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
                int w = getDecoratedMeasuredWidth(child);
                int h = getDecoratedMeasuredHeight(child);
                int gravity = gravityResolver != null ? gravityResolver.getItemGravity(rowStart + k) : childGravity;
                int vertical = gravity & Gravity.VERTICAL_GRAVITY_MASK;
                int space = rowHeight - h - lp.topMargin - lp.bottomMargin;
                int y = top + lp.topMargin;
                if (vertical == Gravity.BOTTOM) {
                    y += space;
                } else if (vertical != Gravity.TOP) {
                    y += space / 2;
                }
                layoutDecorated(child, x + lp.leftMargin, y - scrollOffset, x + lp.leftMargin + w, y + h - scrollOffset);
                x += w + lp.leftMargin + lp.rightMargin;
            }
            top += rowHeight;
        }
        contentHeight = top + getPaddingBottom() - getPaddingTop();
        int max = Math.max(0, contentHeight - getHeight());
        if (scrollOffset > max) {
            offsetChildrenVertical(scrollOffset - max);
            scrollOffset = max;
        }
    }

    private int margins(View child, boolean horizontal) {
        RecyclerView.LayoutParams lp = (RecyclerView.LayoutParams) child.getLayoutParams();
        return horizontal ? lp.leftMargin + lp.rightMargin : lp.topMargin + lp.bottomMargin;
    }

    @Override
    public boolean canScrollVertically() {
        return scrollingEnabled;
    }

    /**
     * Only this finger scroll is supported: scrollToPosition and smoothScrollToPosition are not
     * overridden, so they keep RecyclerView's defaults and do not move to the item as the library
     * does.
     */
    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int max = Math.max(0, contentHeight - getHeight());
        int target = Math.max(0, Math.min(max, scrollOffset + dy));
        int moved = target - scrollOffset;
        scrollOffset = target;
        offsetChildrenVertical(-moved);
        return moved;
    }
}
