/*
 * Turns a RecyclerView into a wheel picker. It sizes the view to show mItemCount rows and pads
 * both ends so the first and last rows can reach the centre. After every layout or scroll pass it
 * rescales each child by its distance from that centre. A LinearSnapHelper, attached when the
 * manager joins a window, settles scrolling on the nearest row. When scrolling goes idle, the
 * snapped row and its adapter position go to the OnSelectedViewListener. mRecyclerView is only set
 * in onAttachedToWindow, so the custom measuring waits until then.
 */
package com.cyvonor.qigyou.ec.main.sign.manager;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 滚轮选择器布局：一次显示 itemCount 行，中间一行为选中行，离中间越远缩得越小（可渐隐），
 * 停止滚动时吸附到最近的一行并回调 OnSelectedViewListener
 */
public class PickerLayoutManager extends LinearLayoutManager {
    private final float mScale;
    private final boolean mIsAlpha;
    private final int mItemCount;
    private final int mOrientation;
    private final LinearSnapHelper mLinearSnapHelper;
    private RecyclerView mRecyclerView;
    private OnSelectedViewListener mOnSelectedViewListener;

    public PickerLayoutManager(Context context, int orientation, boolean reverseLayout, int itemCount, float scale, boolean isAlpha) {
        super(context, orientation, reverseLayout);
        mLinearSnapHelper = new LinearSnapHelper();
        mItemCount = itemCount;
        mOrientation = orientation;
        mScale = scale;
        mIsAlpha = isAlpha;
    }

    @Override
    public void onAttachedToWindow(RecyclerView view) {
        super.onAttachedToWindow(view);
        mRecyclerView = view;
        mLinearSnapHelper.attachToRecyclerView(view);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        // RecyclerView measures itself only when no row count was given; otherwise onMeasure below
        // sets the size directly.
        return mItemCount == 0;
    }

    /**
     * 按第一行的大小量出 itemCount 行的高（宽），首尾留出半个选择器的空白，使首行也能停在中间
     */
    @Override
    public void onMeasure(RecyclerView.Recycler recycler, RecyclerView.State state, int widthSpec, int heightSpec) {
        if (getItemCount() != 0 && mItemCount != 0 && mRecyclerView != null) {
            // Only position 0 is measured, so every row is taken to be as large as the first. The
            // view is recycled straight away so the real layout pass can reuse it.
            View view = recycler.getViewForPosition(0);
            measureChildWithMargins(view, widthSpec, heightSpec);
            int itemViewWidth = view.getMeasuredWidth();
            int itemViewHeight = view.getMeasuredHeight();
            recycler.recycleView(view);
            // With clipping to padding on, rows that scroll into the padding above and below the
            // centre would be cut off instead of drawn.
            mRecyclerView.setClipToPadding(false);
            if (mOrientation == HORIZONTAL) {
                int padding = (mItemCount - 1) / 2 * itemViewWidth;
                mRecyclerView.setPadding(padding, 0, padding, 0);
                setMeasuredDimension(itemViewWidth * mItemCount, itemViewHeight);
            } else {
                // Example: with mItemCount 5 and 40 px rows, the padding is (5-1)/2*40 = 80 px at
                // each end and the view is 200 px tall. Row 0 can then sit in the middle slot from
                // 80 to 120.
                int padding = (mItemCount - 1) / 2 * itemViewHeight;
                mRecyclerView.setPadding(0, padding, 0, padding);
                setMeasuredDimension(itemViewWidth, itemViewHeight * mItemCount);
            }
        } else {
            super.onMeasure(recycler, state, widthSpec, heightSpec);
        }
    }

    @Override
    public void onLayoutChildren(RecyclerView.Recycler recycler, RecyclerView.State state) {
        super.onLayoutChildren(recycler, state);
        // The pre-layout pass only serves predictive animations, so children are scaled on the
        // real layout pass alone.
        if (state.isPreLayout()) {
            return;
        }
        scaleChildren();
    }

    @Override
    public int scrollHorizontallyBy(int dx, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollHorizontallyBy(dx, recycler, state);
        // Every scroll step moves the rows, so their scale is recomputed after the super call has
        // offset them.
        scaleChildren();
        return scrolled;
    }

    @Override
    public int scrollVerticallyBy(int dy, RecyclerView.Recycler recycler, RecyclerView.State state) {
        int scrolled = super.scrollVerticallyBy(dy, recycler, state);
        scaleChildren();
        return scrolled;
    }

    /**
     * 离中线越远缩放越接近 mScale，开启渐隐时透明度同样变化
     */
    private void scaleChildren() {
        float mid = mOrientation == HORIZONTAL ? getWidth() / 2.0f : getHeight() / 2.0f;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child == null) {
                continue;
            }
            float childMid;
            float size;
            if (mOrientation == HORIZONTAL) {
                childMid = (getDecoratedLeft(child) + getDecoratedRight(child)) / 2.0f;
                size = getDecoratedMeasuredWidth(child);
            } else {
                childMid = (getDecoratedTop(child) + getDecoratedBottom(child)) / 2.0f;
                size = getDecoratedMeasuredHeight(child);
            }
            // range is the distance from the centre to one row past the outermost visible row.
            // With mItemCount 5 and 40 px rows it is (4/2+1)*40 = 120 px.
            float range = size * ((mItemCount - 1) / 2 + 1);
            // A row 60 px from the centre gets ratio 0.5, so with mScale 0.6 its scale is 1 -
            // 0.4*0.5 = 0.8. Rows 120 px or more away stay at 0.6. A zero size gives ratio 0,
            // which keeps full scale instead of dividing by zero.
            float ratio = range <= 0 ? 0 : Math.min(1.0f, Math.abs(mid - childMid) / range);
            float scale = 1.0f - (1.0f - mScale) * ratio;
            child.setScaleX(scale);
            child.setScaleY(scale);
            if (mIsAlpha) {
                // The same factor becomes the alpha, so a row at scale 0.8 is drawn 80% opaque.
                child.setAlpha(scale);
            }
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        if (state == RecyclerView.SCROLL_STATE_IDLE && mOnSelectedViewListener != null) {
            // findSnapView returns the child closest to the centre. No callback is made when there
            // is no listener or no child is found.
            View view = mLinearSnapHelper.findSnapView(this);
            if (view != null) {
                mOnSelectedViewListener.onSelectedView(view, getPosition(view));
            }
        }
    }

    public void setOnSelectedViewListener(OnSelectedViewListener listener) {
        mOnSelectedViewListener = listener;
    }

    public interface OnSelectedViewListener {
        void onSelectedView(View view, int position);
    }
}
