/*
 * A base fragment delegate built on the permission-checking layer. It adds a typed lookup of the
 * parent fragment, status-bar styling, and hiding of the soft keyboard on destroy. Both styling
 * branches make the status bar transparent and let content lay out behind it. Only the light
 * branch switches the icons to dark.
 */
package com.cyvonor.qigyou.delegates.base;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;

public abstract class AtmosDelegate extends PermissionCheckerDelegate {
    @SuppressWarnings("unchecked")
    public <T extends AtmosDelegate> T getParentDelegate() {
        // The cast is unchecked, so the caller's target type decides T. A parent of another type
        // throws ClassCastException where the result is assigned, and a missing parent yields
        // null.
        return (T) getParentFragment();
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onFragmentResult(int requestCode, int resultCode, Bundle data) {
        super.onFragmentResult(requestCode, resultCode, data);
    }

    /**
     * @param isLight
     * 改变状态栏
     *
     */
    public void changeStatusBarTextImgColor(boolean isLight) {
        if (isLight) {
            getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getProxyActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // This call replaces the flags set on the line above. The final state is
            // layout-fullscreen plus light-status-bar, which draws dark icons for a light
            // background.
            getProxyActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            // A fully transparent ARGB value, so content laid out behind the status bar shows
            // through.
            getProxyActivity().getWindow().setStatusBarColor(0x00000000);
        }else {
            getProxyActivity().getWindow().clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            getProxyActivity().getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            getProxyActivity().getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            getProxyActivity().getWindow().setStatusBarColor(0x00000000);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        hideSoftKeyboard();
    }
}
