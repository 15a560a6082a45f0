// Stand-in for the GDT (Tencent Youlianghui, com.qq.e) ad SDK, which is not served: no real ads.
// Written from the app's callers; a load reports a filled ad, a show reports show/close (and reward).
package com.qq.e.comm.compliance;

import android.app.Activity;

public interface DownloadConfirmListener {
    /** Asked before an app download; confirm.run() lets it go on. */
    void onDownloadConfirm(Activity activity, String info, Runnable confirm);
}
