/*
 * Reports each scroll change of a NestedScrollView to one optional listener as the current
 * vertical offset, so callers can drive animations from scroll position.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.core.widget.NestedScrollView;

/**
 * 滚动时把纵向位置报给 ScrollChangedListener
 */
public class AnimationNestedScrollView extends NestedScrollView {
    private ScrollChangedListener mListener;

    public interface ScrollChangedListener {
        void onScrollChanged(float y);
    }

    public AnimationNestedScrollView(Context context) {
        super(context);
    }

    public AnimationNestedScrollView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setScrollChangedListener(ScrollChangedListener listener) {
        this.mListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (mListener != null) {
            // Sends getScrollY() as a float after super has applied the change. Horizontal and old
            // offsets are not passed on; scrolling from 120 to 180 px delivers 180.
            mListener.onScrollChanged(getScrollY());
        }
    }
}
