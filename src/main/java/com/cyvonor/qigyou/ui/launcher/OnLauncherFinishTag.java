package com.cyvonor.qigyou.ui.launcher;

/**
 * How the launch ended: normally (SIGNED) or by a tap on the launch picture's link (IMAGE_CLICK).
 */
public enum OnLauncherFinishTag {
    SIGNED,
    IMAGE_CLICK
}
