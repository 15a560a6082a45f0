// Stand-in for artplayer's MediaPlayerManager: the one android.media.MediaPlayer shared by all
// VideoViews. play() releases the previous player, prepares the view's url and starts it when
// ready (its TextureView gives the surface); the view's control panel hears prepared, playing,
// completion and error. setScreenScale scales the picture of the current view.
package org.salient.artplayer;

import android.content.Context;
import android.graphics.SurfaceTexture;
import android.media.MediaPlayer;
import android.view.Surface;
import android.view.TextureView;

public class MediaPlayerManager {
    private static final MediaPlayerManager INSTANCE = new MediaPlayerManager();

    private MediaPlayer mediaPlayer;
    private VideoView currentVideoView;
    private ScaleType scaleType = ScaleType.DEFAULT;
    private Surface surface;

    public static MediaPlayerManager instance() {
        return INSTANCE;
    }

    public VideoView getCurrentVideoView() {
        return currentVideoView;
    }

    void play(final VideoView view) {
        releasePlayer();
        currentVideoView = view;
        final MediaPlayer player = new MediaPlayer();
        mediaPlayer = player;
        player.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(MediaPlayer mp) {
                if (mp != mediaPlayer) {
                    return;
                }
                AbsControlPanel panel = view.getControlPanel();
                if (panel != null) {
                    panel.onStatePrepared();
                }
                mp.start();
                if (panel != null) {
                    panel.onStatePlaying();
                }
            }
        });
        player.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(MediaPlayer mp) {
                if (mp == mediaPlayer && view.getControlPanel() != null) {
                    view.getControlPanel().onCompletion();
                }
            }
        });
        player.setOnErrorListener(new MediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(MediaPlayer mp, int what, int extra) {
                if (mp == mediaPlayer && view.getControlPanel() != null) {
                    view.getControlPanel().onStateError();
                }
                return true;
            }
        });
        TextureView textureView = view.getTextureView();
        if (textureView.isAvailable()) {
            setSurface(textureView.getSurfaceTexture());
        }
        textureView.setSurfaceTextureListener(new TextureView.SurfaceTextureListener() {
            @Override
            public void onSurfaceTextureAvailable(SurfaceTexture texture, int width, int height) {
                setSurface(texture);
            }

            @Override
            public void onSurfaceTextureSizeChanged(SurfaceTexture texture, int width, int height) {
            }

            @Override
            public boolean onSurfaceTextureDestroyed(SurfaceTexture texture) {
                return true;
            }

            @Override
            public void onSurfaceTextureUpdated(SurfaceTexture texture) {
            }
        });
        try {
            player.setDataSource(view.getDataSourceUrl());
            player.prepareAsync();
        } catch (Exception e) {
            if (view.getControlPanel() != null) {
                view.getControlPanel().onStateError();
            }
        }
        applyScale();
    }

    private void setSurface(SurfaceTexture texture) {
        if (mediaPlayer == null) {
            return;
        }
        surface = new Surface(texture);
        mediaPlayer.setSurface(surface);
    }

    void pause() {
        if (mediaPlayer != null && mediaPlayer.isPlaying()) {
            mediaPlayer.pause();
            if (currentVideoView != null && currentVideoView.getControlPanel() != null) {
                currentVideoView.getControlPanel().onStatePaused();
            }
        }
    }

    public void setScreenScale(ScaleType scaleType) {
        this.scaleType = scaleType;
        applyScale();
    }

    /**
     * DEFAULT and SCALE_MATCH_PARENT both keep scale 1 here, so the TextureView stretches the
     * picture to fill the view; artplayer's DEFAULT keeps the video's aspect ratio instead.
     */
    private void applyScale() {
        if (currentVideoView == null || mediaPlayer == null) {
            return;
        }
        TextureView textureView = currentVideoView.getTextureView();
        float scale = 1f;
        if (scaleType == ScaleType.SCALE_CENTER_CROP) {
            int vw = mediaPlayer.getVideoWidth(), vh = mediaPlayer.getVideoHeight();
            int w = textureView.getWidth(), h = textureView.getHeight();
            if (vw > 0 && vh > 0 && w > 0 && h > 0) {
                float videoRatio = vw / (float) vh, viewRatio = w / (float) h;
                scale = Math.max(videoRatio / viewRatio, viewRatio / videoRatio);
            }
        }
        textureView.setScaleX(scale);
        textureView.setScaleY(scale);
    }

    private void releasePlayer() {
        if (mediaPlayer != null) {
            mediaPlayer.release();
            mediaPlayer = null;
        }
        if (surface != null) {
            surface.release();
            surface = null;
        }
    }

    /** Releases the player and forgets the current view. */
    public void releasePlayerAndView(Context context) {
        // The context is ignored in this stub; artplayer's manager uses it to clear any fullscreen
        // or tiny-window layout before releasing.
        releasePlayer();
        currentVideoView = null;
    }
}
