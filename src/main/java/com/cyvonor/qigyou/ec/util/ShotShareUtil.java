/*
 * Renders the activity's window into a bitmap and draws any showing dialog's window on top at its
 * screen position. It then crops off the top inset given by the visible display frame. Returns
 * null when the window has no size yet.
 */
package com.cyvonor.qigyou.ec.util;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.view.View;

/**
 * 截屏（去掉状态栏），有对话框时把对话框画在上面
 */
public class ShotShareUtil {

    public static Bitmap snapShotWithoutStatusBar(Activity activity, Dialog dialog) {
        View view = activity.getWindow().getDecorView();
        // Before layout the decor view is 0 x 0 and createBitmap would reject that size, so null
        // is returned.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return null;
        }
        Bitmap full = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(full);
        view.draw(canvas);
        if (dialog != null && dialog.isShowing() && dialog.getWindow() != null) {
            View dialogView = dialog.getWindow().getDecorView();
            int[] location = new int[2];
            dialogView.getLocationOnScreen(location);
            canvas.save();
            // Shifting to the dialog's on-screen location draws it where the user sees it over the
            // activity.
            canvas.translate(location[0], location[1]);
            dialogView.draw(canvas);
            canvas.restore();
        }
        Rect frame = new Rect();
        view.getWindowVisibleDisplayFrame(frame);
        // frame.top is the height covered by the status bar. For example, a 1080x2340 decor view
        // with top 72 gives a 1080x2268 result.
        int statusBarHeight = Math.max(frame.top, 0);
        int height = view.getHeight() - statusBarHeight;
        if (height <= 0) {
            return full;
        }
        Bitmap bitmap = Bitmap.createBitmap(full, 0, statusBarHeight, view.getWidth(), height);
        // createBitmap can return its source unchanged, so full is recycled only when a separate
        // bitmap came back.
        if (bitmap != full) {
            full.recycle();
        }
        return bitmap;
    }
}
