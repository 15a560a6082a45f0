/*
 * Vertical wheel that draws adapter items itself, with currentItem in the middle slot and the rows
 * around it shifted by the fractional scrollOffset. scroll animates a float from 0 to the item
 * count, turning its whole part into currentItem and its fraction into scrollOffset, then snaps to
 * the exact target at the end. Height is the first item's measured height times visibleItems
 * unless the height is exact, and each draw asks the adapter for items with a null convertView.
 */
package com.cyvonor.qigyou.ec.widget.tiger.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.DecelerateInterpolator;
import android.widget.FrameLayout;

import com.cyvonor.qigyou.ec.widget.tiger.widget.adapters.WheelViewAdapter;

import java.util.LinkedList;
import java.util.List;

/**
 * 竖向滚轮：显示 visibleItems 个项目，当前项居中；scroll(n, time) 在 time 毫秒内滚过 n 项，
 * 开始和结束时通知滚动监听。cyclic 时首尾相连。
 */
public class WheelView extends View {
    private WheelViewAdapter viewAdapter;
    private int visibleItems = 5;
    private boolean isCyclic = false;
    private boolean drawShadows = true;
    private int currentItem = 0;
    /** 滚动偏移，以项目为单位（可为小数） */
    private float scrollOffset = 0;
    private int itemHeight = 0;
    private ValueAnimator animator;
    private final List<OnWheelScrollListener> scrollingListeners = new LinkedList<>();
    /**
     * Only passed as the parent argument when asking the adapter for item views.
     */
    private final FrameLayout itemsHolder;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        itemsHolder = new FrameLayout(context);
    }

    public void setViewAdapter(WheelViewAdapter viewAdapter) {
        this.viewAdapter = viewAdapter;
        invalidate();
    }

    public void setVisibleItems(int count) {
        visibleItems = count;
        requestLayout();
    }

    public void setCyclic(boolean isCyclic) {
        this.isCyclic = isCyclic;
        invalidate();
    }

    public void setDrawShadows(boolean drawShadows) {
        this.drawShadows = drawShadows;
    }

    public void addScrollingListener(OnWheelScrollListener listener) {
        scrollingListeners.add(listener);
    }

    public int getCurrentItem() {
        return currentItem;
    }

    /**
     * 在 time 毫秒内滚过 itemsToScroll 个项目
     */
    public void scroll(final int itemsToScroll, int time) {
        if (animator != null) {
            // Cancelling a running animator also fires its end callback, which snaps to the
            // previous target and reports the scroll finished; only after that is currentItem read
            // as the new start.
            animator.cancel();
        }
        for (OnWheelScrollListener listener : scrollingListeners) {
            listener.onScrollingStarted(this);
        }
        final int startItem = currentItem;
        animator = ValueAnimator.ofFloat(0, itemsToScroll);
        animator.setDuration(time);
        animator.setInterpolator(new DecelerateInterpolator());
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                float value = (float) animation.getAnimatedValue();
                // Casting truncates toward zero. Starting at item 8 of 10 on a cyclic wheel, a
                // value of 3.4 gives currentItem 1 and offset 0.4; a value of -2.3 gives whole -2
                // and offset -0.3.
                int whole = (int) value;
                currentItem = normalize(startItem + whole);
                scrollOffset = value - whole;
                invalidate();
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                // The final position is recomputed from the start rather than from the last frame,
                // so the wheel lands exactly on the target.
                currentItem = normalize(startItem + itemsToScroll);
                scrollOffset = 0;
                invalidate();
                for (OnWheelScrollListener listener : scrollingListeners) {
                    listener.onScrollingFinished(WheelView.this);
                }
            }
        });
        animator.start();
    }

    /**
     * Maps an index into range. Cyclic wheels wrap (-3 with 10 items becomes 7); otherwise the
     * index is clamped to 0..count-1; with no items it returns 0.
     */
    private int normalize(int index) {
        int count = viewAdapter == null ? 0 : viewAdapter.getItemsCount();
        if (count == 0) {
            return 0;
        }
        if (isCyclic) {
            index %= count;
            return index < 0 ? index + count : index;
        }
        return Math.max(0, Math.min(count - 1, index));
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = MeasureSpec.getSize(widthMeasureSpec);
        itemHeight = 0;
        if (viewAdapter != null && viewAdapter.getItemsCount() > 0) {
            // Only the first item sets the row height, so every row is drawn at that height.
            View item = viewAdapter.getItem(0, null, itemsHolder);
            if (item != null) {
                item.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.AT_MOST),
                        MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                itemHeight = item.getMeasuredHeight();
                if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
                    width = item.getMeasuredWidth();
                }
            }
        }
        // Example: a 40-px item with 5 visible items gives 200 px unless the height is exact.
        int height = MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.EXACTLY
                ? MeasureSpec.getSize(heightMeasureSpec) : itemHeight * visibleItems;
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (viewAdapter == null || viewAdapter.getItemsCount() == 0) {
            return;
        }
        // Falls back to an even split of the view height when no item height was measured.
        int h = itemHeight > 0 ? itemHeight : getHeight() / Math.max(1, visibleItems);
        // Top of the middle slot: for height 200 and h 40 it is 80.
        float center = (getHeight() - h) / 2f;
        // Draws one extra row beyond each edge: 5 visible items give i from -3 to 3, so partly
        // scrolled rows still fill the edges.
        int half = visibleItems / 2 + 1;
        canvas.save();
        canvas.clipRect(0, 0, getWidth(), getHeight());
        for (int i = -half; i <= half; i++) {
            int index = currentItem + i;
            // Non-cyclic wheels leave the slots past either end empty.
            if (!isCyclic && (index < 0 || index >= viewAdapter.getItemsCount())) {
                continue;
            }
            View item = viewAdapter.getItem(normalize(index), null, itemsHolder);
            if (item == null) {
                continue;
            }
            item.measure(MeasureSpec.makeMeasureSpec(getWidth(), MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(h, MeasureSpec.EXACTLY));
            item.layout(0, 0, getWidth(), h);
            canvas.save();
            // With offset 0.4 and h 40, the current item (i 0) draws at 80 - 16 = 64, so rows move
            // up as the offset grows.
            canvas.translate(0, center + (i - scrollOffset) * h);
            item.draw(canvas);
            canvas.restore();
        }
        canvas.restore();
    }
}
