/*
 * Control panel for the artplayer video view that adds a single hook: once the base class has
 * handled the prepared state, the registered OnVideoPreparedListener is called.
 */
package com.cyvonor.qigyou.ec.util;

import android.content.Context;

import org.salient.artplayer.AbsControlPanel;

/**
 * 视频控制层：不显示控件，视频准备好时通知 OnVideoPreparedListener
 */
public class SimpleControlPanel extends AbsControlPanel {
    private OnVideoPreparedListener onVideoPreparedListener;

    public interface OnVideoPreparedListener {
        void prepared();
    }

    public SimpleControlPanel(Context context) {
        super(context);
    }

    public void setOnVideoPreparedListener(OnVideoPreparedListener listener) {
        this.onVideoPreparedListener = listener;
    }

    @Override
    public void onStatePrepared() {
        super.onStatePrepared();
        // With no listener registered, only the base class handles the prepared state.
        if (onVideoPreparedListener != null) {
            onVideoPreparedListener.prepared();
        }
    }
}
