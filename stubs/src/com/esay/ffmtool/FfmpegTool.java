// Stand-in for ffmtool FfmpegTool (ffmpeg video tool). There is no ffmpeg here: frame images are
// taken with the platform's MediaMetadataRetriever (one per second, "temp<second>.jpg" in the given
// folder, each reported to the ImageDecodeing listener); clipping cuts the MP4's samples with
// mp4parser (no re-encoding, the start moved back to the video's key frame before it) and answers
// finished with the clip's path, or not finished where the file can't be read.
package com.esay.ffmtool;

import android.app.Activity;
import android.graphics.Bitmap;
import android.media.MediaMetadataRetriever;

import org.mp4parser.muxer.Movie;
import org.mp4parser.muxer.Track;
import org.mp4parser.muxer.builder.DefaultMp4Builder;
import org.mp4parser.muxer.container.mp4.MovieCreator;
import org.mp4parser.muxer.tracks.ClippedTrack;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Arrays;
import java.util.List;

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

    /** Cuts srcPath from startSecond for lengthSecond into destPath; the answer comes on the UI thread. */
    public void clipVideo(String srcPath, String destPath, int startSecond, int lengthSecond, int what, VideoResult result) {
        boolean finished = clip(srcPath, destPath, startSecond, startSecond + lengthSecond);
        if (result != null) {
            // answered on the UI thread, as the frame reports are
            activity.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    result.clipResult(what, finished ? "clip finished" : "video could not be read", destPath, finished, finished ? lengthSecond : 0);
                }
            });
        }
    }

    private static boolean clip(String srcPath, String destPath, double start, double end) {
        Movie movie = null;
        try {
            movie = MovieCreator.build(srcPath);
            List<Track> tracks = movie.getTracks();
            if (tracks.isEmpty()) {
                return false;
            }
            // a cut can only begin on a key frame: the start goes back to the one before it
            for (Track track : tracks) {
                if (track.getSyncSamples() != null && track.getSyncSamples().length > 0) {
                    start = syncTimeBefore(track, start);
                    break;
                }
            }
            Movie clip = new Movie();
            for (Track track : tracks) {
                long[] durations = track.getSampleDurations();
                double timescale = track.getTrackMetaData().getTimescale();
                long from = 0;
                long to = 0;
                long time = 0;
                for (long duration : durations) {
                    if (time < start * timescale) {
                        from++;
                    }
                    if (time < end * timescale) {
                        to++;
                    }
                    time += duration;
                }
                if (to > from) {
                    clip.addTrack(new ClippedTrack(track, from, to));
                }
            }
            if (clip.getTracks().isEmpty()) {
                return false;
            }
            try (FileOutputStream out = new FileOutputStream(destPath)) {
                new DefaultMp4Builder().build(clip).writeContainer(out.getChannel());
            }
            return true;
        } catch (Exception e) {
            e.printStackTrace();
            new File(destPath).delete();
            return false;
        } finally {
            if (movie != null) {
                for (Track track : movie.getTracks()) {
                    try {
                        track.close();
                    } catch (Exception ignored) {
                    }
                }
            }
        }
    }

    /** The time of the last key frame at or before the given time (sync sample numbers start at 1). */
    private static double syncTimeBefore(Track track, double seconds) {
        long[] durations = track.getSampleDurations();
        double timescale = track.getTrackMetaData().getTimescale();
        long time = 0;
        long syncTime = 0;
        for (int i = 0; i < durations.length && time <= seconds * timescale; i++) {
            if (Arrays.binarySearch(track.getSyncSamples(), i + 1) >= 0) {
                syncTime = time;
            }
            time += durations[i];
        }
        return syncTime / timescale;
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
