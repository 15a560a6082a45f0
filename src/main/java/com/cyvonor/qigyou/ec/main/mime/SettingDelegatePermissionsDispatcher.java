/*
 * Gates startDownload on the write-external-storage permission. If it is held, the download runs
 * at once; otherwise the arguments are parked in a pending request, a rationale or the system
 * prompt is shown, and onRequestPermissionsResult either runs or discards that request. The
 * pending request sits in a single static slot, so a second call before the result replaces the
 * first.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SettingDelegatePermissionsDispatcher {

    /**
     * Request code that links the permission result back to this download.
     */
    private static final int REQUEST_STARTDOWNLOAD = 17;

    private static final String[] PERMISSION_STARTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    /**
     * Holds at most one waiting download; reset after any result for this request code, whether
     * granted or not.
     */
    private static GrantableRequest PENDING_STARTDOWNLOAD;

    private SettingDelegatePermissionsDispatcher() {
    }

    static void startDownloadWithCheck(SettingDelegate target, Context context, String url,String version) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTDOWNLOAD)) {
            target.startDownload(context, url,version);
        } else {
            PENDING_STARTDOWNLOAD = new StartDownloadPermissionRequest(target, context, url,version);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
                target.onDownLoadRational(PENDING_STARTDOWNLOAD);
            } else {
                target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
            }
        }
    }

    static void onRequestPermissionsResult(SettingDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTDOWNLOAD: {
                // The download runs only if every requested permission was granted; denial simply
                // drops it.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTDOWNLOAD != null) {
                        PENDING_STARTDOWNLOAD.grant();
                    }
                }
                PENDING_STARTDOWNLOAD = null;
                break;
            }
            default: {
                // Do Nothing
            }
        }
    }

    private static final class StartDownloadPermissionRequest implements GrantableRequest {

        /**
         * Weak reference so a waiting request does not keep the fragment alive; if the fragment is
         * gone, proceed and grant do nothing.
         */
        private final WeakReference<SettingDelegate> weakTarget;

        private final Context mContext;

        private final String url;

        private final String version;

        private StartDownloadPermissionRequest(SettingDelegate target, Context context, String url, String version) {
            this.weakTarget = new WeakReference<>(target);
            this.mContext = context;
            this.url = url;
            this.version = version;
        }

        @Override
        public void proceed() {
            SettingDelegate target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            // Agreeing in the rationale dialog issues the actual system permission request.
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }

        /**
         * Declining the rationale starts no download.
         */
        @Override
        public void cancel() {

        }

        @Override
        public void grant() {
            SettingDelegate target = this.weakTarget.get();
            if (target == null) {
                return;
            }
            target.startDownload(mContext, url,version);
        }
    }
}
