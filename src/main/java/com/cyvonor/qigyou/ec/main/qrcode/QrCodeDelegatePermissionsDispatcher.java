/*
 * Puts QrCodeDelegate's camera start behind the CAMERA runtime permission. startCameraWithCheck
 * calls startCamera at once when the permission is already held. Otherwise it either hands the
 * delegate a request object so it can show its rationale, or asks the system directly with request
 * code 11. The delegate must pass its permission result on to onRequestPermissionsResult, which
 * starts the camera only for code 11 and only when the grants verify.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings("ALL")
final class QrCodeDelegatePermissionsDispatcher {
  private static final int REQUEST_STARTCAMERA = 11;

  private static final String[] PERMISSION_STARTCAMERA = new String[] {"android.permission.CAMERA"};

  private QrCodeDelegatePermissionsDispatcher() {
  }

  static void startCameraWithCheck(QrCodeDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTCAMERA)) {
      target.startCamera();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTCAMERA)) {
        target.onCameraRational(new StartCameraPermissionRequest(target));
      } else {
        target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
      }
    }
  }

  static void onRequestPermissionsResult(QrCodeDelegate target, int requestCode, int[] grantResults) {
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
   * Handed to the rationale UI. It holds the delegate weakly, so a pending dialog does not keep a
   * destroyed fragment alive, and proceed does nothing once the delegate is collected.
   */
  private static final class StartCameraPermissionRequest implements PermissionRequest {
    private final WeakReference<QrCodeDelegate> weakTarget;

    private StartCameraPermissionRequest(QrCodeDelegate target) {
      this.weakTarget = new WeakReference<QrCodeDelegate>(target);
    }

    @Override
    public void proceed() {
      QrCodeDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTCAMERA, REQUEST_STARTCAMERA);
    }

    @Override
    public void cancel() {
    }
  }
}
