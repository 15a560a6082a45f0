/*
 * Checks camera and storage permissions before ShowPresonalCenterDelegate.startCheckPhoto: it runs
 * the method at once if all are held, otherwise shows the fragment's rationale or requests them.
 * The fragment forwards permission results here, and a full grant runs the same method.
 */
package com.cyvonor.qigyou.ec.main.show;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class ShowPresonalCenterDelegatePermissionsDispatcher {
  /**
   * Must match the code checked in onRequestPermissionsResult.
   */
  private static final int REQUEST_STARTCHECKPHOTO = 5;

  private static final String[] PERMISSION_STARTCHECKPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.CAMERA"};

  private ShowPresonalCenterDelegatePermissionsDispatcher() {
  }

  static void startCheckPhotoWithCheck(ShowPresonalCenterDelegate target) {
    FragmentActivity activity = target.getActivity();
    String[] perms = ShowPresonalCenterDelegatePermissionsDispatcher.PERMISSION_STARTCHECKPHOTO;

    // All three permissions must already be held to skip the request.
    if (PermissionUtils.hasSelfPermissions(activity, perms)) {
      target.startCheckPhoto();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, perms)) {
        target.onCheckPhotoRational(new ShowPresonalCenterDelegatePermissionsDispatcher.StartCheckPhotoPermissionRequest(target));
      } else {
        target.requestPermissions(perms, REQUEST_STARTCHECKPHOTO);
      }
    }
  }

  static void onRequestPermissionsResult(ShowPresonalCenterDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCHECKPHOTO:
      // Runs only if every permission was granted; a denial does nothing.
      if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startCheckPhoto();
      }
      break;
      default:
      break;
    }
  }

  /**
   * Holds the fragment weakly so a pending rationale does not keep it alive; proceed() does
   * nothing once it is gone.
   */
  private static final class StartCheckPhotoPermissionRequest implements PermissionRequest {
    private final WeakReference<ShowPresonalCenterDelegate> weakTarget;

    private StartCheckPhotoPermissionRequest(ShowPresonalCenterDelegate target) {
      this.weakTarget = new WeakReference<ShowPresonalCenterDelegate>(target);
    }

    @Override
    public void proceed() {
      ShowPresonalCenterDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(ShowPresonalCenterDelegatePermissionsDispatcher.PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
    }

    @Override
    public void cancel() {
    }
  }
}
