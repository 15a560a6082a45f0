/*
 * A LinearLayoutManager whose smooth scrolls run at a fixed speed of 150 ms per inch of screen,
 * set through a custom LinearSmoothScroller.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

public class SmoothScrollLayoutManager extends LinearLayoutManager {

	public SmoothScrollLayoutManager(Context context)
	{
		super(context);
	}

	@Override
	public void smoothScrollToPosition(RecyclerView recyclerView,
			RecyclerView.State state,
			int position)
	{
		LinearSmoothScroller linearSmoothScroller =
				new LinearSmoothScroller(recyclerView.getContext()) {
					@Override
					protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
						// Milliseconds per pixel: at 480 dpi this is 0.3125, so a 1000 px scroll
						// takes about 312 ms; the scroller's default of 25 ms per inch would be
						// six times faster.
						return 150f / displayMetrics.densityDpi;
					}
				};
		linearSmoothScroller.setTargetPosition(position);
		startSmoothScroll(linearSmoothScroller);
	}
}
