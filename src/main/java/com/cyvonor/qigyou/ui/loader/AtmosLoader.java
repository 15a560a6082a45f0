/*
 * Keeps each loading dialog it shows in one static list: showLoading adds a centred, content-sized
 * dialog holding a progress bar, and stopLoading cancels the ones still shown and empties the
 * list. Calls belong on the main thread, since they create and show dialogs.
 */
package com.cyvonor.qigyou.ui.loader;

import android.content.Context;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ProgressBar;

import androidx.appcompat.app.AppCompatDialog;

import com.cyvonor.qigyou.R;

import java.util.ArrayList;

/**
 * A modal loading indicator shown while a request runs; stopLoading closes every one that is
 * shown.
 */
public class AtmosLoader {

    private static final ArrayList<AppCompatDialog> LOADERS = new ArrayList<>();

    private static final LoaderStyle DEFAULT_LOADER = LoaderStyle.BallClipRotatePulseIndicator;

    public static void showLoading(Context context, LoaderStyle style) {
        final AppCompatDialog dialog = new AppCompatDialog(context, R.style.dialog);
        final ProgressBar indicator = new ProgressBar(context);
        dialog.setContentView(indicator);
        final Window dialogWindow = dialog.getWindow();
        if (dialogWindow != null) {
            final WindowManager.LayoutParams lp = dialogWindow.getAttributes();
            lp.width = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            lp.gravity = Gravity.CENTER;
            dialogWindow.setAttributes(lp);
        }
        // Each call adds another dialog, so two calls show two dialogs, and one stopLoading closes
        // both.
        LOADERS.add(dialog);
        dialog.show();
    }

    public static void showLoading(Context context) {
        showLoading(context, DEFAULT_LOADER);
    }

    public static void stopLoading() {
        for (AppCompatDialog dialog : LOADERS) {
            if (dialog != null && dialog.isShowing()) {
                dialog.cancel();
            }
        }
        // The list is emptied even of dialogs already dismissed, so none is kept past this call.
        LOADERS.clear();
    }
}
