/*
 * A ViewPager whose swiping can be switched off at runtime through setPagingEnabled. While paging
 * is disabled, it consumes every touch event itself instead of letting ViewPager page.
 */
package com.cyvonor.qigyou.ec.main.sign.helper;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

public class CustomerViewPager extends ViewPager {

    float mCurPosX,mPosX;
    /**
     * Defaults to true, so the pager behaves as a normal ViewPager until setPagingEnabled(false)
     * is called.
     */
    private boolean enabled = true;
    private boolean dispatchStatus = true;
    private int nowPosition = -1;

    public CustomerViewPager(Context context) {
        super(context);
    }

    public CustomerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When disabled, returning true claims the event without passing it to ViewPager, so no
        // drag or page change can start.
        if (this.enabled) {
            return super.onTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // When disabled, it intercepts every event, so child views inside the pages stop receiving
        // touches as well.
        if (this.enabled) {
            return super.onInterceptTouchEvent(event);
        }
        return true;
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        return super.dispatchTouchEvent(event);
    }

    public void setPagingEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setDispatchStatus(boolean dispatchStatus) {
        this.dispatchStatus = dispatchStatus;
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition = nowPosition;
    }
}
