/*
 * Keeps at most one loading dialog, held in a static field.
 */
package com.cyvonor.qigyou.ec.util;

import android.app.Dialog;
import android.content.Context;

/**
 * 全局唯一的加载框
 */
public class LoaderUtils {
    private static Dialog sLoader = null;

    public static void showLoading(Context context) {
        // Closes any earlier dialog first, so repeated calls never stack dialogs.
        stopLoading();
        sLoader = DialogUtil.createLoadingDialog(context);
    }

    public static void stopLoading() {
        if (sLoader != null) {
            DialogUtil.closeDialog(sLoader);
            // Cleared even if the dialog was already dismissed, so isLoading then returns false.
            sLoader = null;
        }
    }

    public static boolean isLoading() {
        return sLoader != null && sLoader.isShowing();
    }
}
