/*
 * Gates two TribeAddTribeDelegate actions behind runtime permissions with the
 * PermissionsDispatcher helpers: startLocation needs fine location, and startCheckPhoto needs
 * storage read, storage write and camera. Each WithCheck call runs its action when the permission
 * is held, hands a request object to the delegate's rationale callback after an earlier denial, or
 * asks the system directly. onRequestPermissionsResult, which the delegate must forward, tells the
 * two flows apart by request code. Only the location flow stores a pending request, in a static
 * field shared by every instance, so msg can reach startLocation after the grant.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TribeAddTribeDelegatePermissionsDispatcher {

    /**
     * Codes 8 and 9 keep the location and photo results apart in onRequestPermissionsResult;
     * neither equals the 7 used by the show-delegate dispatcher.
     */
    private static final int REQUEST_STARTLOCATION = 8;

    private static final int REQUEST_STARTCHECKPHOTO = 9;

    private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

    /**
     * All three must be granted, because hasSelfPermissions and verifyPermissions check every
     * entry; holding only the camera permission still leads to a request.
     */
    private static final String[] PERMISSION_STARTCHECKPHOTO = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

    private static GrantableRequest PENDING_STARTLOCATION;

    private TribeAddTribeDelegatePermissionsDispatcher() {
    }

    static void startLocationWithCheck(TribeAddTribeDelegate target, String msg) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTLOCATION)) {
            target.startLocation(msg);
        } else {
            // Stored before asking so the result handler can replay startLocation with this msg.
            PENDING_STARTLOCATION = new StartLocationPermissionRequest(target, msg);
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                target.onLocalRational(PENDING_STARTLOCATION);
            } else {
                target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
            }
        }
    }

    static void startCheckPhotoWithCheck(TribeAddTribeDelegate target) {
        if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCHECKPHOTO)) {
            target.startCheckPhoto();
        } else {
            if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
                // The photo flow carries no arguments, so its request object goes straight to the
                // rationale callback and nothing is kept for the result.
                target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
            } else {
                target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
            }
        }
    }

    static void onRequestPermissionsResult(TribeAddTribeDelegate target, int requestCode,
                                           int[] grantResults) {
        switch (requestCode) {
            case REQUEST_STARTLOCATION:
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    if (PENDING_STARTLOCATION != null) {
                        PENDING_STARTLOCATION.grant();
                    }
                } else {
                    // A rationale that can still be shown means a plain refusal (locationClose);
                    // otherwise never ask again was chosen (locationNeverAsk).
                    if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
                        target.locationClose();
                    } else {
                        target.locationNeverAsk();
                    }
                }
                // Reset after every location result, granted or not, so no stale msg survives.
                PENDING_STARTLOCATION = null;
                break;
            case REQUEST_STARTCHECKPHOTO:
                // startCheckPhoto runs only when every one of the three requested permissions came
                // back granted.
                if (PermissionUtils.verifyPermissions(grantResults)) {
                    target.startCheckPhoto();
                }
                break;
            default:
                break;
        }
    }

    private static final class StartLocationPermissionRequest implements GrantableRequest {

        /**
         * Weak, so the request does not keep the delegate reachable; each callback returns
         * silently once it is collected.
         */
        private final WeakReference<TribeAddTribeDelegate> weakTarget;

        private final String msg;

        private StartLocationPermissionRequest(TribeAddTribeDelegate target, String msg) {
            this.weakTarget = new WeakReference<TribeAddTribeDelegate>(target);
            this.msg = msg;
        }

        @Override
        public void proceed() {
            TribeAddTribeDelegate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(TribeAddTribeDelegatePermissionsDispatcher.PERMISSION_STARTLOCATION, TribeAddTribeDelegatePermissionsDispatcher.REQUEST_STARTLOCATION);
        }

        @Override
        public void cancel() {
            TribeAddTribeDelegate target = weakTarget.get();
            if (target == null) return;
            target.locationClose();
        }

        @Override
        public void grant() {
            TribeAddTribeDelegate target = weakTarget.get();
            if (target == null) return;
            target.startLocation(msg);
        }
    }

    private static final class StartCheckPhotoPermissionRequest implements PermissionRequest {

        private final WeakReference<TribeAddTribeDelegate> weakTarget;

        private StartCheckPhotoPermissionRequest(TribeAddTribeDelegate target) {
            this.weakTarget = new WeakReference<TribeAddTribeDelegate>(target);
        }

        /**
         * Re-issues the same system request; its answer returns through onRequestPermissionsResult
         * under REQUEST_STARTCHECKPHOTO.
         */
        @Override
        public void proceed() {
            TribeAddTribeDelegate target = weakTarget.get();
            if (target == null) return;
            target.requestPermissions(TribeAddTribeDelegatePermissionsDispatcher.PERMISSION_STARTCHECKPHOTO, TribeAddTribeDelegatePermissionsDispatcher.REQUEST_STARTCHECKPHOTO);
        }

        @Override
        public void cancel() {
        }
    }
}
