/*
 * JzvdStd player that loops: when playback completes on its own, the base completion handling runs
 * and then startVideo plays the video again.
 */
package com.cyvonor.qigyou.ec.widget;

import android.content.Context;
import android.util.AttributeSet;

import cn.jzvd.JzvdStd;

/**
 * 抖音式竖屏播放器：播完从头循环播放
 */
public class JzvdStdTikTok extends JzvdStd {

    public JzvdStdTikTok(Context context) {
        super(context);
    }

    public JzvdStdTikTok(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void onStateAutoComplete() {
        super.onStateAutoComplete();
        startVideo();
    }
}
