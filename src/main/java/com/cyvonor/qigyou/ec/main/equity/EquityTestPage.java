/*
 * Supplies the delegate_test layout to AtmosDelegate and binds nothing in onBindView, so the page
 * shows that layout as inflated.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.os.Bundle;
import android.view.View;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;

public class EquityTestPage extends AtmosDelegate {

    @Override
    public Object setLayout() {
        return R.layout.delegate_test;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }
}
