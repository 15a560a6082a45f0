/*
 * Runs startCheckPhoto only once storage read, storage write and camera permissions are held.
 * startCheckPhotoWithCheck calls it at once if all are granted; otherwise it either hands a
 * StartCheckPhotoPermissionRequest to onCheckPhotoRational or asks the system directly. The answer
 * must be routed to onRequestPermissionsResult, which calls startCheckPhoto for request code 2
 * only when every permission was granted.
 */
package com.cyvonor.qigyou.ec.main.match;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class FyMatchJoinDelegatePermissionsDispatcher {
  /**
   * Shared by the request and the result check, so it links the system's answer back to this
   * request.
   */
  private static final int REQUEST_STARTCHECKPHOTO = 2;

  private static final String[] PERMISSION_STARTCHECKPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private FyMatchJoinDelegatePermissionsDispatcher() {
  }

  static void startCheckPhotoWithCheck(@NonNull FyMatchJoinDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCHECKPHOTO)) {
      target.startCheckPhoto();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
        target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
      }
    }
  }

  static void onRequestPermissionsResult(@NonNull FyMatchJoinDelegate target, int requestCode,
      @NonNull int[] grantResults) {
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

  private static final class StartCheckPhotoPermissionRequest implements PermissionRequest {
    /**
     * Held weakly so a pending rationale request does not keep the delegate alive; proceed does
     * nothing once it is collected.
     */
    private final WeakReference<FyMatchJoinDelegate> weakTarget;

    private StartCheckPhotoPermissionRequest(FyMatchJoinDelegate target) {
      this.weakTarget = new WeakReference<FyMatchJoinDelegate>(target);
    }

    @Override
    public void proceed() {
      FyMatchJoinDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
    }

    /**
     * Cancelling does nothing, so startCheckPhoto is never called on this path.
     */
    @Override
    public void cancel() {
    }
  }
}
