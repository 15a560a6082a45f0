package com.cyvonor.qigyou.ui.loader;

/**
 * Look of the loading indicator.
 */
public enum LoaderStyle {
    BallClipRotatePulseIndicator
}
