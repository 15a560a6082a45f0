/*
 * Runs startCheckPhoto on a MimeInfoEditDelegate only once storage-read, storage-write and camera
 * permissions are held. startCheckPhotoWithCheck either runs it immediately, hands a request
 * object to onCheckPhotoRational, or asks the system directly. The delegate must forward its
 * permission results to onRequestPermissionsResult, which starts the photo flow after a full
 * grant.
 */
package com.cyvonor.qigyou.ec.main.mime;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class MimeInfoEditDelegatePermissionsDispatcher {
  /**
   * Tags the system request so onRequestPermissionsResult ignores results for other codes.
   */
  private static final int REQUEST_STARTCHECKPHOTO = 15;

  private static final String[] PERMISSION_STARTCHECKPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private MimeInfoEditDelegatePermissionsDispatcher() {
  }

  static void startCheckPhotoWithCheck(MimeInfoEditDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCHECKPHOTO)) {
      target.startCheckPhoto();
    } else {
      // A rationale is shown instead of asking immediately; the request object lets the delegate
      // ask later.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
        target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
      }
    }
  }

  static void onRequestPermissionsResult(MimeInfoEditDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCHECKPHOTO:
      // Runs only if every result is granted; on any denial nothing happens.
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
     * Weak, so a held request never keeps the delegate alive; proceed() then does nothing.
     */
    private final WeakReference<MimeInfoEditDelegate> weakTarget;

    private StartCheckPhotoPermissionRequest(MimeInfoEditDelegate target) {
      this.weakTarget = new WeakReference<MimeInfoEditDelegate>(target);
    }

    @Override
    public void proceed() {
      MimeInfoEditDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
    }

    @Override
    public void cancel() {
    }
  }
}
