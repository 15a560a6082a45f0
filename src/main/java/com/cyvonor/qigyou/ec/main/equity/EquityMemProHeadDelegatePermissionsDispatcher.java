/*
 * Gates the delegate's photo-picking action behind storage and camera runtime permissions.
 * startCheckPhotoWithCheck calls startCheckPhoto at once when all three are already held. When the
 * platform says a rationale should be shown, it hands the delegate a request object instead.
 * Otherwise it asks the system directly. The delegate must forward its permission results to
 * onRequestPermissionsResult, which calls startCheckPhoto only for this request code and only when
 * every result is granted.
 */
package com.cyvonor.qigyou.ec.main.equity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class EquityMemProHeadDelegatePermissionsDispatcher {

    /**
     * Ties the system's result callback back to this check; any other request code is ignored in
     * onRequestPermissionsResult.
     */
    private static final int REQUEST_STARTCHECKPHOTO = 12;

    private static final String[] PERMISSION_STARTCHECKPHOTO = {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private EquityMemProHeadDelegatePermissionsDispatcher() {
    }

    static void startCheckPhotoWithCheck(EquityMemProHeadDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCHECKPHOTO)) {
            target.startCheckPhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
            target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
        }
    }

    static void onRequestPermissionsResult(EquityMemProHeadDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTCHECKPHOTO:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCheckPhoto();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Passed to the delegate's rationale UI. It holds the delegate weakly so a pending dialog does
     * not keep a discarded fragment reachable. proceed re-issues the system request; cancel does
     * nothing, so declining leaves startCheckPhoto unrun.
     */
    private static final class StartCheckPhotoPermissionRequest implements PermissionRequest {
        private final WeakReference<EquityMemProHeadDelegate> weakTarget;

        private StartCheckPhotoPermissionRequest(EquityMemProHeadDelegate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            EquityMemProHeadDelegate target = weakTarget.get();
            // If the delegate has already been collected, the request is dropped without asking.
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
        }

        @Override
        public void cancel() {
        }
    }
}
