/*
 * Gates TribeAddShowDelegate.startLocation behind the fine-location runtime permission, using the
 * PermissionsDispatcher helpers. startLocationWithCheck either calls startLocation at once, hands
 * a request to the delegate's rationale callback, or asks the system; the delegate must forward
 * its onRequestPermissionsResult here so the stored request can finish. The pending request is a
 * single static field, shared by all delegate instances, that carries msg until the result
 * arrives.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class TribeAddShowDelegatePermissionsDispatcher {

    /**
     * Identifies this permission round trip in onRequestPermissionsResult; results with any other
     * code fall to the default branch and are ignored.
     */
    private static final int REQUEST_STARTLOCATION = 7;

    private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * Set before asking and cleared after every REQUEST_STARTLOCATION result; calling grant() on
     * it replays startLocation with the saved msg.
     */
    private static GrantableRequest PENDING_STARTLOCATION;

    private TribeAddShowDelegatePermissionsDispatcher() {
    }

    static void startLocationWithCheck(TribeAddShowDelegate target, String msg) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTLOCATION)) {
            target.startLocation(msg);
        } else {
            PENDING_STARTLOCATION = new StartLocationPermissionRequest(target, msg);
            // True when the user has denied before without choosing never ask again; the delegate
            // then calls proceed or cancel on the request to decide whether to ask.
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                target.onLocalRational(PENDING_STARTLOCATION);
            } else {
                target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
            }
        }
    }

    static void onRequestPermissionsResult(TribeAddShowDelegate target, int requestCode, int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOCATION:
                // verifyPermissions requires every entry in grantResults to be granted before the
                // stored request is replayed.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTLOCATION != null) {
                        PENDING_STARTLOCATION.grant();
                    }
                } else {
                    // After a denial, a rationale that can still be shown means a plain refusal
                    // (locationClose); otherwise the user chose never ask again
                    // (locationNeverAsk).
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                        target.locationClose();
                    } else {
                        target.locationNeverAsk();
                    }
                }
                // Cleared on both grant and denial, so a later result cannot replay an old msg.
                PENDING_STARTLOCATION = null;
                break;
            default: break;
        }
    }

    private static final class StartLocationPermissionRequest implements GrantableRequest {

        /**
         * Weak, so a pending request does not keep the delegate reachable; each callback returns
         * silently once the delegate has been collected.
         */
        private final WeakReference<TribeAddShowDelegate> weakTarget;

        private final String msg;

        private StartLocationPermissionRequest(TribeAddShowDelegate target, String msg) {
            this.weakTarget = new WeakReference<TribeAddShowDelegate>(target);
            this.msg = msg;
        }

        @Override
        public void proceed() {
            TribeAddShowDelegate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(TribeAddShowDelegatePermissionsDispatcher.PERMISSION_STARTLOCATION, TribeAddShowDelegatePermissionsDispatcher.REQUEST_STARTLOCATION);
        }

        @Override
        public void cancel() {
            TribeAddShowDelegate target = weakTarget.get();
            if (target == null) return;
            target.locationClose();
        }

        @Override
        public void grant() {
            TribeAddShowDelegate target = weakTarget.get();
            if (target == null) return;
            target.startLocation(msg);
        }
    }
}
