/*
 * Gives the ad SDK a download confirm listener that starts the download at once, without a dialog.
 */
package cj.mobile.util;

import android.app.Activity;

import com.qq.e.comm.compliance.DownloadConfirmListener;

/**
 * Lets an ad's app download go on without asking.
 */
public class DownloadConfirmUtil {
    public static final DownloadConfirmListener listener = new DownloadConfirmListener() {
        @Override
        public void onDownloadConfirm(Activity activity, String info, Runnable confirm) {
            // A null confirm action is skipped.
            if (confirm != null) {
                confirm.run();
            }
        }
    };
}
