/*
 * Runs TribePersonalCenterDelegate.startCheckPhoto only once storage read, storage write and
 * camera permissions are held. startCheckPhotoWithCheck calls it at once when all three are
 * granted. Otherwise it asks the delegate to show a rationale, or it requests the permissions
 * directly under code 6. The delegate must pass its permission result to
 * onRequestPermissionsResult, which runs startCheckPhoto only when every permission was granted.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class TribePersonalCenterDelegatePermissionsDispatcher {
  private static final int REQUEST_STARTCHECKPHOTO = 6;

  private static final String[] PERMISSION_STARTCHECKPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private TribePersonalCenterDelegatePermissionsDispatcher() {
  }

  static void startCheckPhotoWithCheck(TribePersonalCenterDelegate target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTCHECKPHOTO)) {
      target.startCheckPhoto();
    } else {
      // When a rationale is due, the delegate decides what happens next; calling proceed on the
      // given request asks for the permissions.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
          target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
      } else {
          target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
      }
    }
  }

  static void onRequestPermissionsResult(TribePersonalCenterDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCHECKPHOTO:
        // Any denial ends here with no action, and other request codes are ignored.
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
     * Held weakly so a pending rationale does not keep the delegate alive; proceed does nothing
     * once the delegate has been collected.
     */
    private final WeakReference<TribePersonalCenterDelegate> weakTarget;

    private StartCheckPhotoPermissionRequest(TribePersonalCenterDelegate target) {
      this.weakTarget = new WeakReference<TribePersonalCenterDelegate>(target);
    }

    @Override
    public void proceed() {
      TribePersonalCenterDelegate target = weakTarget.get();
      if (target == null) return;
        target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
    }

    @Override
    public void cancel() {
    }
  }
}
