/*
 * Gates AboutMimeDelegate.startDownload behind the storage-write permission.
 * startDownloadWithCheck downloads at once when the permission is held. Otherwise it parks the
 * call's arguments in PENDING_STARTDOWNLOAD and either shows the delegate's rationale or asks the
 * system under REQUEST_STARTDOWNLOAD. The delegate forwards the system's answer to
 * onRequestPermissionsResult, which runs the parked download only if granted and then clears it.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.content.Context;

import androidx.annotation.NonNull;

import java.lang.ref.WeakReference;

import permissions.dispatcher.GrantableRequest;
import permissions.dispatcher.PermissionUtils;

final class AboutMimeDelegatePermissionsDispatcher {

  private static final int REQUEST_STARTDOWNLOAD = 16;

  private static final String[] PERMISSION_STARTDOWNLOAD = new String[]{"android.permission.WRITE_EXTERNAL_STORAGE"};

  /**
   * Only one request is held at a time: a second call before the answer arrives replaces the
   * first, so only the latest download runs.
   */
  private static GrantableRequest PENDING_STARTDOWNLOAD;

  private AboutMimeDelegatePermissionsDispatcher() {
  }

  static void startDownloadWithCheck(
      @NonNull AboutMimeDelegate target,
      Context mContext,
      String url,
      String version) {
    if (PermissionUtils.hasSelfPermissions(target.getActivity(), PERMISSION_STARTDOWNLOAD)) {
      target.startDownload(mContext, url, version);
    } else {
      PENDING_STARTDOWNLOAD = new StartDownloadPermissionRequest(target, mContext, url, version);
      if (PermissionUtils.shouldShowRequestPermissionRationale(target, PERMISSION_STARTDOWNLOAD)) {
        target.onDownLoadRational(PENDING_STARTDOWNLOAD);
      } else {
        target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
      }
    }
  }

  static void onRequestPermissionsResult(
      AboutMimeDelegate target,
      int requestCode,
      @NonNull int[] grantResults) {
    switch (requestCode) {
      case REQUEST_STARTDOWNLOAD:
      if (PermissionUtils.verifyPermissions(grantResults)) {
          if (PENDING_STARTDOWNLOAD == null) {
            return;
          }
          PENDING_STARTDOWNLOAD.grant();
        }
      // Cleared on denial too, so a refused download is dropped rather than run later.
      PENDING_STARTDOWNLOAD = null;
        break;
      default:
        break;
    }
  }

  private static final class StartDownloadPermissionRequest implements GrantableRequest {

    /**
     * Weak so that a parked request does not keep a destroyed delegate alive. If the delegate has
     * been collected, proceed and grant do nothing.
     */
    private final WeakReference<AboutMimeDelegate> weakTarget;

    private final Context mContext;

    private final String url;

    private final String version;

    private StartDownloadPermissionRequest(
        @NonNull AboutMimeDelegate target,
        Context mContext,
        String url,
        String version) {
      this.weakTarget = new WeakReference<AboutMimeDelegate>(target);
      this.mContext = mContext;
      this.url = url;
      this.version = version;
    }

    @Override
    public void proceed() {
	  final AboutMimeDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      // Asks the system again with the same code, so the answer returns through
      // onRequestPermissionsResult.
      target.requestPermissions(PERMISSION_STARTDOWNLOAD, REQUEST_STARTDOWNLOAD);
    }

    @Override
    public void cancel() {
      
	}

    @Override
    public void grant() {
	  final AboutMimeDelegate target = weakTarget.get();
      if (target == null) {
        return;
      }
      target.startDownload(mContext, url, version);
    }
  }
}
