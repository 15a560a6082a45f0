/*
 * A screen that shows the delegate_custom layout. onBack pops it off the delegate stack, and
 * onCustom pushes a CustomDetailDelegate. The status-bar text and icon colour is switched on in
 * onBindView and back off in onDestroy, so the two calls bracket the screen's lifetime.
 */
package com.cyvonor.qigyou.ec.main.customgift;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;

public class CustomDelegate extends AtmosDelegate {
    WebView wvJdCustom;

    void onBack() {
        getSupportDelegate().pop();
    }

    void onCustom() {
        getSupportDelegate().start(new CustomDetailDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_custom;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
    }
}
