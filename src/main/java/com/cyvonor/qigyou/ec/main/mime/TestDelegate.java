/*
 * A screen that inflates delegate_test with one bound text view. Its view setup and click handler
 * are empty. Its back handler returns false, leaving the back press to default handling.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;

public class TestDelegate extends AtmosDelegate {
    @BindView(R.id.atv_text)
    AppCompatTextView textView;

    @Override
    public Object setLayout() {
        return R.layout.delegate_test;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public boolean onBackPressedSupport() {
        return false;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
    }

    @OnClick({R.id.atv_text})
    void onBack() {
    }

}
