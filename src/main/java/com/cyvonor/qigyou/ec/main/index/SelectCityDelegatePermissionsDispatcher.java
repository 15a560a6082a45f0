/*
 * Guards SelectCityDelegate.startLocation behind the fine-location runtime permission.
 * startLocationWithCheck runs it at once when the permission is held, sends the delegate to its
 * rationale dialog when the system suggests explaining, and otherwise requests the permission. The
 * request finishes only when the delegate forwards the result to onRequestPermissionsResult. The
 * nested request object lets the rationale dialog proceed or cancel later without keeping the
 * delegate reachable.
 */
package com.cyvonor.qigyou.ec.main.index;

import androidx.fragment.app.FragmentActivity;

import java.lang.ref.WeakReference;

import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.PermissionUtils;

@SuppressWarnings({ "unused", "UnnecessaryLocalVariable" })
final class SelectCityDelegatePermissionsDispatcher {

  // Request code that ties the result back here; results with any other code are ignored.
  private static final int REQUEST_STARTLOCATION = 14;

  private static final String[] PERMISSION_STARTLOCATION = new String[]{"android.permission.ACCESS_FINE_LOCATION"};

  private SelectCityDelegatePermissionsDispatcher() { }

  static void startLocationWithCheck(SelectCityDelegate target) {
    FragmentActivity targetActivity = target.getActivity();
    String[] permissions = PERMISSION_STARTLOCATION;
    if (PermissionUtils.hasSelfPermissions(targetActivity, permissions)) {
      target.startLocation();
    } else if (PermissionUtils.shouldShowRequestPermissionRationale(target, permissions)) {
      target.onLocalRational(new StartLocationPermissionRequest(target));
    } else {
      target.requestPermissions(permissions, REQUEST_STARTLOCATION);
    }
  }

  static void onRequestPermissionsResult(SelectCityDelegate target, int requestCode, int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTLOCATION:
      // A grant starts locating; a denial with no rationale to show counts as "never ask again",
      // otherwise as a plain denial.
      if (PermissionUtils.verifyPermissions(grantResults)) {
        target.startLocation();
      } else if (!PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTLOCATION)) {
        target.locationNeverAsk();
      } else {
        target.onLoginDenied();
      }
      break;
	    default:
	      break;
    }
  }

  private static final class StartLocationPermissionRequest implements PermissionRequest {
    /**
     * Weak so that a pending rationale dialog does not keep the delegate alive; both actions do
     * nothing once it has been collected.
     */
    private final WeakReference<SelectCityDelegate> weakTarget;

    private StartLocationPermissionRequest(SelectCityDelegate target) {
      this.weakTarget = new WeakReference<SelectCityDelegate>(target);
    }

    @Override
    public void proceed() {
      SelectCityDelegate target = weakTarget.get();
      if (target == null) return;
      // Proceeding reissues the same request, so its result reaches onRequestPermissionsResult
      // under the same code.
      target.requestPermissions(PERMISSION_STARTLOCATION, REQUEST_STARTLOCATION);
    }

    @Override
    public void cancel() {
      SelectCityDelegate target = weakTarget.get();
      if (target == null) return;
      target.onLoginDenied();
    }
  }
}
