/*
 * Puts QrCodeH5AgainDelegate's camera start behind the CAMERA runtime permission.
 * startCameraWithCheck calls startCamera straight away when the permission is held. Otherwise it
 * either passes a request object to the delegate's rationale handler, when the system says an
 * explanation should be shown, or asks the system directly with request code 10. The delegate's
 * onRequestPermissionsResult must forward here, where the camera starts only for code 10 with
 * verified grants; every other code is ignored.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class QrCodeH5AgainDelegatePermissionsDispatcher {
  private static final int REQUEST_STARTCAMERA = 10;

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA"};

  private QrCodeH5AgainDelegatePermissionsDispatcher() {
  }

  static void startCameraWithCheck(QrCodeH5AgainDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      // The rationale path leaves the actual request to the user's choice through proceed.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.onCameraRational(new StartCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(QrCodeH5AgainDelegate target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTCAMERA:
      if (PermissionUtils.verifyPermissions(grantResults)) {
              target.startCamera();
          }
        break;
      default:
        break;
    }
  }

  /**
   * Holds the delegate weakly, so a rationale dialog that is still open does not keep a destroyed
   * fragment alive. proceed returns quietly once the delegate has been collected.
   */
  private static final class StartCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<QrCodeH5AgainDelegate> weakTarget;

    private StartCameraPermissionRequest(QrCodeH5AgainDelegate target) {
      this.weakTarget = new WeakReference<QrCodeH5AgainDelegate>(target);
    }

    @Override
    public void proceed() {
      QrCodeH5AgainDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
    }
  }
}
