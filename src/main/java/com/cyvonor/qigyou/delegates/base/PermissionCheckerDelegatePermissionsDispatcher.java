/*
 * Gates the login action of a PermissionCheckerDelegate behind the phone-state permission.
 * startLoginWithCheck calls startLogin at once when the permission is already held. Otherwise it
 * either hands the delegate a rationale request or asks the system directly. The system's answer
 * comes back through onRequestPermissionsResult, which starts login only for request code 0 and
 * only when the results count as granted.
 */
package com.cyvonor.qigyou.delegates.base;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

final class PermissionCheckerDelegatePermissionsDispatcher {
  private static final int REQUEST_STARTLOGIN = 0;

  private static final String[] PERMISSION_STARTLOGIN = {Manifest.permission.READ_PHONE_STATE};

  private PermissionCheckerDelegatePermissionsDispatcher() {
  }

  /**
   * In the rationale branch nothing is requested here; the request is sent only if the delegate
   * later calls proceed on the object it was handed.
   */
  static void startLoginWithCheck(PermissionCheckerDelegate target) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTLOGIN)) {
      target.startLogin();
    } else {
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOGIN)) {
        target.onLoginRational(new StartLoginPermissionRequest(target));
      } else {
        target.requestPermissions( PERMISSION_STARTLOGIN, REQUEST_STARTLOGIN);
      }
    }
  }

  /**
   * Any code other than REQUEST_STARTLOGIN is ignored, and a denial just leaves login unstarted.
   */
  static void onRequestPermissionsResult(PermissionCheckerDelegate target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOGIN:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          target.startLogin();
        }
        break;
    }
  }

  private static final class StartLoginPermissionRequest implements PermissionRequest {
    private final WeakReference<PermissionCheckerDelegate> weakTarget;

    /**
     * The delegate is held weakly, so a pending rationale does not keep it alive; proceed does
     * nothing once it has been collected.
     */
    private StartLoginPermissionRequest(PermissionCheckerDelegate target) {
      this.weakTarget = new WeakReference<PermissionCheckerDelegate>(target);
    }

    @Override
    public void proceed() {
      PermissionCheckerDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions( PERMISSION_STARTLOGIN, REQUEST_STARTLOGIN);
    }

    /**
     * Declining the rationale sends no request, so login stays unstarted.
     */
    @Override
    public void cancel() {
    }
  }
}
