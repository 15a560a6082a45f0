// Stand-in for artplayer's AbsControlPanel: the controls laid over a VideoView; subclasses hear the
// player's states (prepared, playing, paused, completed, error).
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public abstract class AbsControlPanel extends FrameLayout {
    protected VideoView mTarget;

    public AbsControlPanel(Context context) {
        super(context);
    }

    public AbsControlPanel(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setTarget(VideoView target) {
        mTarget = target;
    }

    public VideoView getTarget() {
        return mTarget;
    }

    public void onStatePrepared() {
    }

    public void onStatePlaying() {
    }

    public void onStatePaused() {
    }

    public void onCompletion() {
    }

    public void onStateError() {
    }
}
