/*
 * Runs startCheckPhoto on the order-detail delegate only once both external-storage read and write
 * permissions are held. startCheckPhotoWithCheck calls it at once if they are granted. Otherwise
 * it lets the delegate show a rationale, or it requests the permissions directly. The delegate
 * must forward its permission results to onRequestPermissionsResult, which calls startCheckPhoto
 * if every permission was granted.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class GroupBuyOrderDetailDelegatePermissionsDispatcher {
  /**
   * Request code matched in onRequestPermissionsResult; results under any other code are ignored.
   */
  private static final int REQUEST_STARTCHECKPHOTO = 1;

  private static final String[] PERMISSION_STARTCHECKPHOTO = new String[] {"android.permission.READ_EXTERNAL_STORAGE", "android.permission.WRITE_EXTERNAL_STORAGE"};

  private GroupBuyOrderDetailDelegatePermissionsDispatcher() {
  }

  static void startCheckPhotoWithCheck(GroupBuyOrderDetailDelegate target) {
    FragmentActivity activity = target.getActivity();
    if (PermissionUtils.hasSelfPermissions(activity, PERMISSION_STARTCHECKPHOTO)) {
      target.startCheckPhoto();
    } else {
      // Rationale path: the delegate gets a PermissionRequest and decides whether the system
      // request goes ahead.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCHECKPHOTO)) {
        target.onCheckPhotoRational(new StartCheckPhotoPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
      }
    }
  }

  static void onRequestPermissionsResult(GroupBuyOrderDetailDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCHECKPHOTO:
      // verifyPermissions requires every result to be granted, so one denial means startCheckPhoto
      // does not run.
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
     * Weak, so a pending rationale does not keep a destroyed delegate alive; proceed does nothing
     * once the delegate is gone.
     */
    private final WeakReference<GroupBuyOrderDetailDelegate> weakTarget;

    private StartCheckPhotoPermissionRequest(GroupBuyOrderDetailDelegate target) {
      this.weakTarget = new WeakReference<GroupBuyOrderDetailDelegate>(target);
    }

    @Override
    public void proceed() {
      GroupBuyOrderDetailDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCHECKPHOTO, REQUEST_STARTCHECKPHOTO);
    }

    /**
     * Cancelling just drops the request; startCheckPhoto is not called.
     */
    @Override
    public void cancel() {
    }
  }
}
