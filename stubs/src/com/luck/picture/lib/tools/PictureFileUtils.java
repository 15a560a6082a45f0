// Stand-in for PictureSelector's PictureFileUtils: the picker's cache folder (cleared by
// deleteCacheDirFile) and new camera output files.
package com.luck.picture.lib.tools;

import android.content.Context;
import android.text.TextUtils;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class PictureFileUtils {
    /** The folder of the picker's compressed and cropped copies. */
    public static File getCacheDir(Context context) {
        return new File(context.getCacheDir(), "picture_selector");
    }

    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isFile()) {
                    file.delete();
                }
            }
        }
    }

    /**
     * A new file for the camera to write to: in outputCameraPath when given, else in the app's
     * pictures folder; named IMG_ (type 1) or VID_ and the time, with the given extension.
     */
    public static File createCameraFile(Context context, int type, String outputCameraPath, String format) {
        File folder = !TextUtils.isEmpty(outputCameraPath) ? new File(outputCameraPath)
                : context.getExternalFilesDir(android.os.Environment.DIRECTORY_PICTURES);
        if (folder == null) {
            folder = context.getFilesDir();
        }
        if (!folder.exists()) {
            folder.mkdirs();
        }
        String time = new SimpleDateFormat("yyyyMMdd_HHmmssSSS", Locale.ROOT).format(new Date());
        return new File(folder, (type == 1 ? "IMG_" : "VID_") + time + (TextUtils.isEmpty(format) ? ".jpg" : format));
    }
}
