// Stand-in for artplayer's VideoView: a view that plays one video url through the shared
// MediaPlayerManager player onto its TextureView, with an optional control panel laid over it.
package org.salient.artplayer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.TextureView;
import android.view.ViewGroup;
import android.widget.FrameLayout;

public class VideoView extends FrameLayout {
    private final TextureView textureView;
    private AbsControlPanel controlPanel;
    private String dataSourceUrl;

    public VideoView(Context context) {
        this(context, null);
    }

    public VideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        textureView = new TextureView(context);
        addView(textureView, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, Gravity.CENTER));
    }

    public void setControlPanel(AbsControlPanel panel) {
        if (controlPanel != null) {
            removeView(controlPanel);
        }
        controlPanel = panel;
        if (panel != null) {
            panel.setTarget(this);
            addView(panel, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        }
    }

    public AbsControlPanel getControlPanel() {
        return controlPanel;
    }

    public void setUp(String url) {
        dataSourceUrl = url;
    }

    public String getDataSourceUrl() {
        return dataSourceUrl;
    }

    TextureView getTextureView() {
        return textureView;
    }

    public void start() {
        MediaPlayerManager.instance().play(this);
    }

    public void pause() {
        MediaPlayerManager.instance().pause();
    }

    public boolean isCurrentPlaying() {
        return MediaPlayerManager.instance().getCurrentVideoView() == this;
    }
}
