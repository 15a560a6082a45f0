/*
 * Gates the photo-check action of a WebDelegate behind the external storage read and write
 * permissions. startCheckPhotoWithCheck runs the action at once when both are held, hands a
 * rationale request to the delegate when the system says one should be shown, and otherwise asks
 * the system directly. The delegate must pass its permission result back through
 * onRequestPermissionsResult, which runs the action only when the results for this request are all
 * granted.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.Manifest;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

/**
 * 权限辅助类
 */
final class WebDelegatePermissionsDispatcher {

    /**
     * Ties a request to its result; it must equal the code matched in onRequestPermissionsResult,
     * or the action never runs.
     */
    private static final int REQUEST_STARTCHECKPHOTO = 3;

    private static final String[] PERMISSION_STARTCHECKPHOTO =
            new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};


    private WebDelegatePermissionsDispatcher() {
    }

    static void startCheckPhotoWithCheck(WebDelegate target) {
        FragmentActivity activity = target.getActivity();
        if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTCHECKPHOTO)) {
            target.startCheckPhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
            // The delegate decides when to continue; the request object re-issues the system
            // prompt on proceed.
            target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
        }
    }

    static void onRequestPermissionsResult(WebDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTCHECKPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCheckPhoto();
                }
                break;
            // Results for other request codes are ignored here.
            default:
                break;
        }
    }

    /**
     * Holds the delegate weakly so a pending rationale does not keep a discarded delegate alive.
     */
    private static final class StartCheckPhotoPermissionRequest implements PermissionRequest {
        private final WeakReference<WebDelegate> weakTarget;

        private StartCheckPhotoPermissionRequest(WebDelegate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            WebDelegate target = weakTarget.get();
            // If the delegate is already gone, the request is dropped without notice.
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
        }

        /**
         * Declining the rationale does nothing, so the photo check simply does not run.
         */
        @Override
        public void cancel() {
        }
    }
}
