/*
 * Checks location permission before calling ShowAddDelegate.startLocation, and holds the request
 * in a static pending slot while the system permission dialog is open. startLocationWithCheck
 * either starts at once, hands the delegate a rationale, or asks the system. The reply must then
 * be forwarded to onRequestPermissionsResult, so that the pending request is granted or the
 * delegate is told of the denial. Only one request is held at a time, and a new check replaces the
 * previous one.
 */
package com.cyvonor.qigyou.ec.main.show;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class ShowAddDelegatePermissionsDispatcher {
  /**
   * The system echoes this code back to onRequestPermissionsResult; replies with any other code
   * are ignored.
   */
  private static final int REQUEST_STARTLOCATION = 4;

  private static final String[] PERMISSION_STARTLOCATION = new String[] {"android.permission.ACCESS_FINE_LOCATION"};

  /**
   * Set only when the permission is missing, and cleared after every reply with the matching code.
   */
  private static GrantableRequest PENDING_STARTLOCATION;

  private ShowAddDelegatePermissionsDispatcher() {
  }

  static void startLocationWithCheck(ShowAddDelegate target, String from) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTLOCATION)) {
      target.startLocation(from);
    } else {
      PENDING_STARTLOCATION = new StartLocationPermissionRequest(target, from);
      // When the system advises explaining the request, the delegate receives the pending request.
      // It must later call proceed to ask the system, or cancel to give up.
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
        target.onLocalRational(PENDING_STARTLOCATION);
      } else {
        target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
      }
    }
  }

  static void onRequestPermissionsResult(ShowAddDelegate target, int requestCode,
      int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
        // verifyPermissions checks each grant result; grant then reruns startLocation with the
        // saved from value.
        if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTLOCATION != null) {
            PENDING_STARTLOCATION.grant();
          }
        } else {
          // After a denial, a false rationale answer means the system will no longer show its
          // dialog, so the delegate takes its never-ask path instead of the ordinary close.
          if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
            target.locationNeverAsk();
          } else {
            target.locationClose();
          }
        }
        // Cleared on both grant and denial, so a later reply with the same code cannot start
        // location from a stale request.
        PENDING_STARTLOCATION = null;
        break;
      default:
        break;
    }
  }

  private static final class StartLocationPermissionRequest implements GrantableRequest {
    private final String from;

    /**
     * The weak reference lets the delegate be collected while the request sits in the static slot;
     * each callback then returns without acting.
     */
    private final WeakReference<ShowAddDelegate> weakTarget;

    private StartLocationPermissionRequest(ShowAddDelegate target, String from) {
      this.weakTarget = new WeakReference<ShowAddDelegate>(target);
      this.from = from;
    }

    @Override
    public void proceed() {
      ShowAddDelegate target = weakTarget.get();
      if (target == null) return;
      target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }

    @Override
    public void cancel() {
      ShowAddDelegate target = weakTarget.get();
      if (target == null) return;
      target.locationClose();
    }

    @Override
    public void grant() {
      ShowAddDelegate target = weakTarget.get();
      if (target == null) return;
      target.startLocation(from);
    }
  }
}
