/*
 * Runs the storage-write permission check before GoodsDelegate's sibling IndexDelegate starts a
 * download. If the permission is held, startDownloadWithCheck downloads at once; otherwise it
 * saves the call's arguments in one static pending request and either shows the rationale or asks
 * the system. onRequestPermissionsResult then grants, or reports a denial or a permanent refusal,
 * and clears the pending request.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.content.Context;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class IndexDelegatePermissionsDispatcher {
    /**
     * Only one pending request exists at a time; a second check before the result arrives
     * overwrites the first.
     */
    private static GrantableRequest PENDING_STARTDOWNLOAD;
    /**
     * Results with any other code are ignored by onRequestPermissionsResult.
     */
    private static final int REQUEST_STARTDOWNLOAD = 13;

    private static final String[] PERMISSION_STARTDOWNLOAD = new String[] {"android.permission.WRITE_EXTERNAL_STORAGE"};

    static void startDownloadWithCheck(IndexDelegate target, Context context, String url, String version) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTDOWNLOAD)) {
            target.startDownload(context, url, version);
        } else {
            // PENDING_STARTDOWNLOAD 保存 context url version 和 IndexDelegate
            PENDING_STARTDOWNLOAD = new StartDownloadPermissionRequest(target, context, url, version);
            // The rationale path hands the pending request to the delegate, which later calls
            // proceed() to ask again or cancel() to deny.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
                target.onDownLoadRational(PENDING_STARTDOWNLOAD);
            } else {
                target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
            }
        }
    }

    static void onRequestPermissionsResult(IndexDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTDOWNLOAD:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    // 如果返回为GRANTED就调用PENDING_STARTDOWNLOAD的grant()方法
                    if (PENDING_STARTDOWNLOAD != null) {
                        PENDING_STARTDOWNLOAD.grant();
                    }
                } else {
                    // Denied while the system no longer offers a rationale is treated as a
                    // permanent refusal and goes to onNeverDownLoad; otherwise it goes to
                    // onLoginDenied.
                    if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
                        target.onNeverDownLoad();
                    } else {
                        target.onLoginDenied();
                    }
                }
                // Cleared for granted and denied results alike, so a late grant cannot replay an
                // old download.
                PENDING_STARTDOWNLOAD = null;
                break;
            default:
                break;
        }
    }

    private IndexDelegatePermissionsDispatcher() {
    }

    //通过内部类封装了一个GrantableRequest接口
    private static final class StartDownloadPermissionRequest implements GrantableRequest {
        /**
         * Held weakly so that the static pending field does not keep a destroyed delegate
         * reachable; each callback does nothing once it is gone.
         */
        private final WeakReference<IndexDelegate> weakTarget;
        private final Context mContext;
        private final String url;
        private final String version;

        private StartDownloadPermissionRequest(IndexDelegate target, Context context, String url, String version) {
            this.weakTarget = new WeakReference<>(target);
            this.mContext = context;
            this.url = url;
            this.version = version;
        }

        @Override
        public void proceed() {
            IndexDelegate target = weakTarget.get();
            if (target == null) {
                return;
            }
            // Asks again with the same request code, so the answer returns through
            // onRequestPermissionsResult.
            target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
        }

        @Override
        public void cancel() {
            IndexDelegate target = weakTarget.get();
            if (target == null) {
                return;
            }
            target.onLoginDenied();
        }

        @Override
        public void grant() {
            IndexDelegate target = weakTarget.get();
            if (target == null) {
                return;
            }
            //在startDownload()中开始下载。
            target.startDownload(mContext,url,version);
        }
    }
}
