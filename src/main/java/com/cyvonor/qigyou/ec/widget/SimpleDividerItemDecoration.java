/*
 * Draws a divider drawable under every child the RecyclerView currently has attached, spanning the
 * list's width inside its left and right padding. It is drawn over the items and reserves no space
 * of its own.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SimpleDividerItemDecoration extends RecyclerView.ItemDecoration {

	private Drawable			mDivider;

	public SimpleDividerItemDecoration(Context context)
	{
		this.mDivider = context.getResources().getDrawable(R.drawable.list_line);
	}

	@Override
	public void onDrawOver(Canvas canvas,
			RecyclerView parent,
			RecyclerView.State state)
	{
		int left = parent.getPaddingLeft();
		int right = parent.getWidth() - parent.getPaddingRight();
		int childCount = parent.getChildCount();
		for (int index = 0; index < childCount; index++)
		{
			View child = parent.getChildAt(index);
			RecyclerView.LayoutParams params = (RecyclerView.LayoutParams)child.getLayoutParams();
			// The divider starts just below the child's bottom margin and is as tall as the
			// drawable's intrinsic height, which is -1 for drawables that have none.
			int top = params.bottomMargin + child.getBottom();
			int bottom = top + this.mDivider.getIntrinsicHeight();
			this.mDivider.setBounds(left, top, right, bottom);
			this.mDivider.draw(canvas);
		}
	}
}
