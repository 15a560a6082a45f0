// Stand-in for ffmtool FfmpegTool (ffmpeg video tool). There is no ffmpeg here: frame images are
// taken with the platform's MediaMetadataRetriever (one per second, "temp<second>.jpg" in the given
// folder, each reported to the ImageDecodeing listener); clipping is not available and always
// answers not finished.
package com.esay.ffmtool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import java.io.File;
import java.io.FileOutputStream;

public class FfmpegTool {
    public interface VideoResult {
        void clipResult(int what, String msg, String videoPath, boolean isFinish, int currentTime);
    }

    public interface ImageDecodeing {
        void sucessOne(String imageName, int position);
    }

    private static FfmpegTool instance;

    private final Activity activity;
    private ImageDecodeing imageDecodeing;

    private FfmpegTool(Activity activity) {
        this.activity = activity;
    }

    public static synchronized FfmpegTool getInstance(Activity activity) {
        if (instance == null || instance.activity != activity) {
            instance = new FfmpegTool(activity);
        }
        return instance;
    }

    public void setImageDecodeing(ImageDecodeing imageDecodeing) {
        this.imageDecodeing = imageDecodeing;
    }

    /** Clipping needs ffmpeg: answers at once, not finished, with the asked-for output path. */
    public void clipVideo(String srcPath, String destPath, int startSecond, int lengthSecond, int what, VideoResult result) {
        if (result != null) {
            // answered on the UI thread, as the frame reports are
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    result.clipResult(what, "video clipping is not available", destPath, false, 0);
                }
            });
        }
    }

    /** Writes count frame images from startSecond on, one per second, into dir; each one is reported on the UI thread. */
    public void decodToImageWithCall(String videoPath, String dir, int startSecond, int count) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(videoPath);
            for (int i = startSecond; i < startSecond + count; i++) {
                Bitmap frame = retriever.getFrameAtTime(i * 1000000L, MediaMetadataRetriever.OPTION_CLOSEST_SYNC);
                if (frame == null) {
                    continue;
                }
                final String name = "temp" + i + ".jpg";
                try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                    frame.compress(Bitmap.CompressFormat.JPEG, 80, out);
                }
                final int position = i;
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        if (imageDecodeing != null) {
                            imageDecodeing.sucessOne(name, position);
                        }
                    }
                });
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            try {
                retriever.release();
            } catch (Exception ignored) {
            }
        }
    }
}
