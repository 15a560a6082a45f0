/*
 * Decides whether DayCoinShareDelegate may start the screenshot share. If both storage permissions
 * are held, it calls startCheckPhoto at once. Otherwise it shows the delegate's rationale or asks
 * the system directly. On the system's answer it calls startCheckPhoto only when every permission
 * was granted.
 */
package com.cyvonor.qigyou.ec.main.daycoin;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class DayCoinShareDelegatePermissionsDispatcher {
  /**
   * Used to match the system's answer in onRequestPermissionsResult; answers with any other code
   * are ignored.
   */
  private static final int REQUEST_STARTCHECKPHOTO = 18;

  private static final String[] PERMISSION_STARTCHECKPHOTO = new String[]{"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private DayCoinShareDelegatePermissionsDispatcher() {
  }

  static void startCheckPhotoWithCheck(DayCoinShareDelegate target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTCHECKPHOTO)) {
      target.startCheckPhoto();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
        target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
      }
    }
  }

  static void onRequestPermissionsResult(DayCoinShareDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCHECKPHOTO:
      // True only when every entry was granted. Any denial leaves the page without a screenshot
      // dialog.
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
     * A weak reference, so a pending rationale does not keep the delegate alive. proceed does
     * nothing once the delegate has been collected.
     */
    private final WeakReference<DayCoinShareDelegate> weakTarget;

    private StartCheckPhotoPermissionRequest(DayCoinShareDelegate target) {
      this.weakTarget = new WeakReference<>(target);
    }

    @Override
    public void proceed() {
      DayCoinShareDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
    }

    /**
     * Declining the rationale does nothing, so no capture or dialog follows.
     */
    @Override
    public void cancel() {
    }
  }
}
