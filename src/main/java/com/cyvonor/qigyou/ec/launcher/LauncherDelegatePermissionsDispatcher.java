/*
 * Gates login behind the phone-state permission. startLoginWithCheck either starts login at once,
 * gives the delegate a request object for a rationale, or asks the system for the permission under
 * code 0. The grant result comes back through onRequestPermissionsResult, which starts login only
 * when the permission was granted.
 */
package com.cyvonor.qigyou.ec.launcher;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class LauncherDelegatePermissionsDispatcher {
    private static final int REQUEST_STARTLOGIN = 0;

    private static final String[] PERMISSION_STARTLOGIN = {"android.permission.READ_PHONE_STATE"};



    private LauncherDelegatePermissionsDispatcher() {
    }


    /**
     * The checks run in order. If the permission is already granted, login starts directly. If a
     * rationale should be shown, the delegate decides whether to proceed or cancel. Otherwise the
     * request goes out at once.
     */
    static void startLoginWithCheck(LauncherDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTLOGIN)) {
            target.startLogin();
        } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOGIN)) {
            target.onLoginRational(new StartLoginPermissionRequest(target));
        } else {
            target.requestPermissions(PERMISSION_STARTLOGIN, REQUEST_STARTLOGIN);
        }
    }

    /**
     * Only request code 0 is acted on; any other code falls through to the empty default.
     */
    static void onRequestPermissionsResult(LauncherDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOGIN:
                // A denial does nothing here, so login stays unstarted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startLogin();
                }
                break;
            default:
                break;
        }
    }

    private static final class StartLoginPermissionRequest implements PermissionRequest {
        /**
         * Held weakly so a pending rationale does not keep the delegate alive; proceed returns
         * silently once it has been collected.
         */
        private final WeakReference<LauncherDelegate> weakTarget;

        private StartLoginPermissionRequest(LauncherDelegate target) {
            this.weakTarget = new WeakReference<>(target);
        }

        @Override
        public void proceed() {
            final LauncherDelegate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(PERMISSION_STARTLOGIN, REQUEST_STARTLOGIN);
        }

        /**
         * Cancelling leaves login unstarted and sends no request.
         */
        @Override
        public void cancel() {
        }
    }
}
