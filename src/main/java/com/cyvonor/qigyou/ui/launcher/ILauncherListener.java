package com.cyvonor.qigyou.ui.launcher;

/**
 * Told by the launch screens when the launch is over; linguid and linktype carry the link chosen on
 * the launch picture.
 */
public interface ILauncherListener {
    void onLauncherFinish(OnLauncherFinishTag tag, String linguid, String linktype);
}
