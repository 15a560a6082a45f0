/*
 * Gates startCheckPhoto on storage read and write permissions for a GroupingOrderSubmitDelegate.
 * startCheckPhotoWithCheck does one of three things. It runs the action at once if both
 * permissions are held. It hands a rationale request to the delegate if the platform says one
 * should be shown. Otherwise it asks the system directly. The delegate must route its permission
 * result into onRequestPermissionsResult, which runs the action only when the results are all
 * grants.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GroupingOrderSubmitDelegatePermissionsDispatcher {
    /**
     * Shared by the direct request and the rationale's proceed path, so both results land in the
     * same switch case.
     */
    private static final int REQUEST_STARTCHECKPHOTO = 0;

    private static final String[] PERMISSION_STARTCHECKPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

    private GroupingOrderSubmitDelegatePermissionsDispatcher() {
    }

    static void startCheckPhotoWithCheck(GroupingOrderSubmitDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCHECKPHOTO)) {
            target.startCheckPhoto();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
            target.onCheckPhotoRational(new GroupingOrderSubmitDelegateStartCheckPhotoPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
        }
    }

    /**
     * A denial does nothing, and any request code other than 0 is ignored.
     */
    static void onRequestPermissionsResult(GroupingOrderSubmitDelegate target, int requestCode, int[] grantResults) {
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

    private static final class GroupingOrderSubmitDelegateStartCheckPhotoPermissionRequest implements PermissionRequest {
        /**
         * Weak, so a pending rationale does not keep the delegate alive; proceed does nothing once
         * it has been collected.
         */
        private final WeakReference<GroupingOrderSubmitDelegate> weakTarget;

        private GroupingOrderSubmitDelegateStartCheckPhotoPermissionRequest(GroupingOrderSubmitDelegate target) {
            this.weakTarget = new WeakReference<GroupingOrderSubmitDelegate>(target);
        }

        @Override
        public void proceed() {
            GroupingOrderSubmitDelegate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
        }

        /**
         * Cancelling the rationale makes no request, so startCheckPhoto is not run.
         */
        @Override
        public void cancel() {
        }
    }
}
