package com.cyvonor.qigyou.ui.launcher;

/**
 * App flag names of the first-run guide pages.
 */
public enum ScrollLauncherTag {
    HAS_FIRST_LAUNCHER_APP
}
