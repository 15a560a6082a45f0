// Stand-in for PictureSelector's PictureSelectionModel: the options of one gallery pick. There is
// no gallery or camera screen here: forResult picks what the device holds, the newest pictures
// (ofImage) in the shared Pictures folder, videos (ofVideo) in the shared Movies folder, or both
// (ofAll), at most maxSelectNum, and posts them on the EventBus as a SelectImagesEvent (a list of
// LocalMedia with path, mime type and a video's duration under PictureConfig.EXTRA_RESULT_MEDIA),
// on the main thread as when the gallery closes. An empty folder posts nothing, as when the user
// leaves the gallery without choosing. openExternalPreview shows the media at a position with
// the system viewer.
package com.luck.picture.lib;

import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Looper;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.event.SelectImagesEvent;

import org.greenrobot.eventbus.EventBus;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Of all the options, forResult reads only mimeType and maxSelectNum. Crop, compress, camera,
 * preview, preselected media and the other options are stored and never read, unlike the library,
 * whose gallery screen applies them.
 */
public class PictureSelectionModel {
    private final PictureSelector selector;
    final int mimeType;
    int themeId;
    int maxSelectNum = 9;
    int minSelectNum;
    int imageSpanCount = 4;
    int selectionMode;
    boolean previewImage;
    boolean previewVideo;
    boolean enablePreviewAudio;
    boolean isCamera;
    boolean zoomAnim;
    boolean enableCrop;
    boolean compress;
    boolean synOrAsy;
    int overrideWidth;
    int overrideHeight;
    int aspectRatioX;
    int aspectRatioY;
    boolean hideBottomControls;
    boolean isGif;
    boolean freeStyleCropEnabled;
    boolean circleDimmedLayer;
    boolean showCropFrame;
    boolean showCropGrid;
    boolean openClickSound;
    List<LocalMedia> selectionMedias = new ArrayList<>();
    int minimumCompressSize;
    int videoQuality;
    int recordVideoSecond;
    String outputCameraPath;
    int requestCode;

    PictureSelectionModel(PictureSelector selector, int mimeType) {
        this.selector = selector;
        this.mimeType = mimeType;
    }

    public PictureSelectionModel theme(int themeStyleId) {
        themeId = themeStyleId;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int n) {
        maxSelectNum = n;
        return this;
    }

    public PictureSelectionModel minSelectNum(int n) {
        minSelectNum = n;
        return this;
    }

    public PictureSelectionModel imageSpanCount(int n) {
        imageSpanCount = n;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel previewImage(boolean enable) {
        previewImage = enable;
        return this;
    }

    public PictureSelectionModel previewVideo(boolean enable) {
        previewVideo = enable;
        return this;
    }

    public PictureSelectionModel enablePreviewAudio(boolean enable) {
        enablePreviewAudio = enable;
        return this;
    }

    public PictureSelectionModel isCamera(boolean enable) {
        isCamera = enable;
        return this;
    }

    public PictureSelectionModel isZoomAnim(boolean enable) {
        zoomAnim = enable;
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    public PictureSelectionModel compress(boolean enable) {
        compress = enable;
        return this;
    }

    public PictureSelectionModel synOrAsy(boolean sync) {
        synOrAsy = sync;
        return this;
    }

    public PictureSelectionModel glideOverride(int width, int height) {
        overrideWidth = width;
        overrideHeight = height;
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectRatioX = x;
        aspectRatioY = y;
        return this;
    }

    public PictureSelectionModel hideBottomControls(boolean hide) {
        hideBottomControls = hide;
        return this;
    }

    public PictureSelectionModel isGif(boolean enable) {
        isGif = enable;
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean enable) {
        freeStyleCropEnabled = enable;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean enable) {
        circleDimmedLayer = enable;
        return this;
    }

    public PictureSelectionModel showCropFrame(boolean show) {
        showCropFrame = show;
        return this;
    }

    public PictureSelectionModel showCropGrid(boolean show) {
        showCropGrid = show;
        return this;
    }

    public PictureSelectionModel openClickSound(boolean enable) {
        openClickSound = enable;
        return this;
    }

    public PictureSelectionModel selectionMedia(List<LocalMedia> medias) {
        selectionMedias = medias != null ? medias : new ArrayList<LocalMedia>();
        return this;
    }

    public PictureSelectionModel minimumCompressSize(int kb) {
        minimumCompressSize = kb;
        return this;
    }

    public PictureSelectionModel videoQuality(int quality) {
        videoQuality = quality;
        return this;
    }

    public PictureSelectionModel recordVideoSecond(int seconds) {
        recordVideoSecond = seconds;
        return this;
    }

    public PictureSelectionModel setOutputCameraPath(String path) {
        outputCameraPath = path;
        return this;
    }

    /** Picks the newest media of the asked kind that the device holds; none, and nothing comes back. */
    public void forResult(int requestCode) {
        this.requestCode = requestCode;
        List<File> files = new ArrayList<>();
        // ofAll and ofAudio both fall through to pictures and movies, so an audio pick gets images
        // and videos, unlike the library, which lists audio for ofAudio.
        if (mimeType != PictureMimeType.ofVideo()) {
            collect(Environment.DIRECTORY_PICTURES, "image/", files);
        }
        if (mimeType != PictureMimeType.ofImage()) {
            collect(Environment.DIRECTORY_MOVIES, "video/", files);
        }
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File a, File b) {
                return Long.compare(b.lastModified(), a.lastModified());
            }
        });
        final ArrayList<LocalMedia> picked = new ArrayList<>();
        // Files come newest first, capped at maxSelectNum but never fewer than one: 12 files with
        // the default 9 give the 9 newest, and maxSelectNum 0 still gives one.
        for (File file : files.subList(0, Math.min(files.size(), Math.max(maxSelectNum, 1)))) {
            String mime = mimeOf(file);
            picked.add(new LocalMedia(file.getAbsolutePath(), mime.startsWith("video/") ? durationOf(file) : 0, mime));
        }
        if (picked.isEmpty()) {
            return;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                Bundle data = new Bundle();
                data.putSerializable(PictureConfig.EXTRA_RESULT_MEDIA, picked);
                EventBus.getDefault().post(new SelectImagesEvent(data));
            }
        });
    }

    /** Adds the files in this shared folder whose mime type starts so. */
    private static void collect(String folder, String kind, List<File> into) {
        // Only files directly in the folder count, not those in subfolders, unlike the library's
        // gallery, which lists the device's whole media store.
        File[] files = Environment.getExternalStoragePublicDirectory(folder).listFiles();
        if (files == null) {
            return;
        }
        for (File file : files) {
            String mime = mimeOf(file);
            if (file.isFile() && mime != null && mime.startsWith(kind)) {
                into.add(file);
            }
        }
    }

    /** The video's length in milliseconds, 0 when it can't be read. */
    private static long durationOf(File file) {
        MediaMetadataRetriever retriever = new MediaMetadataRetriever();
        try {
            retriever.setDataSource(file.getAbsolutePath());
            String duration = retriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION);
            return duration == null ? 0 : Long.parseLong(duration);
        } catch (RuntimeException e) {
            return 0;
        } finally {
            try {
                retriever.release();
            } catch (Exception e) {
                // nothing held
            }
        }
    }

    private static String mimeOf(File file) {
        String name = file.getName();
        int dot = name.lastIndexOf('.');
        return dot < 0 ? null : MimeTypeMap.getSingleton().getMimeTypeFromExtension(name.substring(dot + 1).toLowerCase());
    }

    public void openExternalPreview(int position, List<LocalMedia> medias) {
        if (medias != null && position >= 0 && position < medias.size()) {
            selector.view(medias.get(position).getPath(), "image/*");
        }
    }
}
