/*
 * Gates the start of location updates on a SignCenterDelegate behind the fine-location permission.
 * If the permission is already held, startLocationWithCheck calls startLocation at once. Otherwise
 * it stores a pending request in a static field, then either asks the delegate to show a rationale
 * or requests the permission with code 20. The delegate must forward its permission result to
 * onRequestPermissionsResult. That method grants the pending request or reports never-ask or
 * close, and then clears the field.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.Manifest;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class SignCenterDelegatePermissionsDispatcher {
  private static final int REQUEST_STARTLOCATION = 20;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {Manifest.permission.ACCESS_FINE_LOCATION};

  /**
   * Shared by every target, and only one pending request is kept: a second call before a result
   * overwrites the first. It is reset to null after each result for code 20.
   */
  private static GrantableRequest PENDING_STARTLOCATION;

  private SignCenterDelegatePermissionsDispatcher() {
  }

  static void startLocationWithCheck(SignCenterDelegate target, boolean isReTry) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTLOCATION)) {
      target.startLocation(isReTry);
    } else {
      // The request holds the delegate weakly, so proceed, cancel and grant do nothing once the
      // delegate has been collected.
      PENDING_STARTLOCATION = new StartLocationPermissionRequest(target, isReTry);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
        // The delegate gets the request so its rationale UI can call proceed to ask again or
        // cancel to close.
        target.onLocalRational(PENDING_STARTLOCATION);
      } else {
        target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(SignCenterDelegate target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTLOCATION != null) {
            PENDING_STARTLOCATION.grant();
          }
        } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
          target.locationNeverAsk();
        }else {
          target.locationClose();
        }
        PENDING_STARTLOCATION = null;
        break;
      default:
        break;
    }
  }

  private static final class StartLocationPermissionRequest implements GrantableRequest {
    private final WeakReference<SignCenterDelegate> weakTarget;
    private final boolean isReTry;

    private StartLocationPermissionRequest(SignCenterDelegate target, boolean isReTry) {
      this.weakTarget = new WeakReference<>(target);
      this.isReTry = isReTry;
    }

    @Override
    public void proceed() {
      SignCenterDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }

    @Override
    public void cancel() {
      SignCenterDelegate target = weakTarget.get();
      if (target == null) return;
      target.locationClose();
    }

    @Override
    public void grant() {
      SignCenterDelegate target = weakTarget.get();
      if (target == null) return;
      target.startLocation(isReTry);
    }
  }
}
