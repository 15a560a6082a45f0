package com.cyvonor.qigyou.ec.widget.tiger.widget;

/**
 * Wheel scrolled listener interface.
 * <p>Wheel scrolling starts when any wheel view is on scrolling. Wheel event means any event
 * when wheel view is scrolling or it became motionless. 
 * <p>Scrolling starts when wheel view was just scrolled and current scrolling state is 'idle'.
 * <p>Scrolling ends when current scrolling state is 'idle' and wheels was scrolled before.
 */
public interface OnWheelScrollListener {

    /**
     * Callback method to be invoked when scrolling started.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);


    /**
     * Callback method to be invoked when scrolling ended.
     *
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
