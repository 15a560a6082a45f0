/*
 * Reads the theme divider drawable once, in the constructor, and then uses its intrinsic height
 * twice. getItemOffsets uses it to make room under each row, and onDraw paints the drawable in
 * that room. When the theme has no divider, or the orientation passed in is not vertical, both
 * methods do nothing and rows get no extra space.
 */
package com.cyvonor.qigyou.ec.main.index.decoration;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Draws the theme's list divider (android:listDivider) under each row of a vertical list and
 * reserves its height below the row.
 */
public class DividerItemDecoration extends RecyclerView.ItemDecoration {
    public static final int VERTICAL_LIST = LinearLayoutManager.VERTICAL;

    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    private Drawable mDivider;
    private int mOrientation;

    public DividerItemDecoration(Context context, int orientation) {
        final TypedArray a = context.obtainStyledAttributes(ATTRS);
        mDivider = a.getDrawable(0);
        // The TypedArray must be recycled after use. The drawable already taken from it stays
        // usable.
        a.recycle();
        mOrientation = orientation;
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        // The same guard as in getItemOffsets, so nothing is drawn where no space was reserved.
        if (mDivider == null || mOrientation != VERTICAL_LIST) {
            return;
        }
        final int left = parent.getPaddingLeft();
        final int right = parent.getWidth() - parent.getPaddingRight();
        final int childCount = parent.getChildCount();
        for (int i = 0; i < childCount; i++) {
            final View child = parent.getChildAt(i);
            final RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Example: a child with its bottom at 200, a bottom margin of 8 and a 2-pixel divider
            // gets bounds from 208 to 210, across the list width inside its padding.
            final int top = child.getBottom() + params.bottomMargin;
            final int bottom = top + mDivider.getIntrinsicHeight();
            mDivider.setBounds(left, top, right, bottom);
            mDivider.draw(c);
        }
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        if (mDivider == null || mOrientation != VERTICAL_LIST) {
            outRect.set(0, 0, 0, 0);
            return;
        }
        // Only the bottom offset is set, so the first row gets no line above it and the last row
        // gets one below it.
        outRect.set(0, 0, 0, mDivider.getIntrinsicHeight());
    }
}
