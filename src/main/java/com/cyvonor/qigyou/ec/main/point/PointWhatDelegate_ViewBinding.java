/*
 * Connects PointWhatDelegate's tab bar and pager to the layout and routes back-button clicks to
 * its onBack, following ButterKnife's Unbinder contract.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class PointWhatDelegate_ViewBinding implements Unbinder {
    private PointWhatDelegate target;

    private View view3b8;

    @UiThread
    public PointWhatDelegate_ViewBinding(final PointWhatDelegate target, View source) {
        this.target = target;

        target.tlTitle = Utils.findRequiredViewAsType(source, R.id.tl_title, "field 'tlTitle'", TabLayout.class);
        target.vpPoint = Utils.findRequiredViewAsType(source, R.id.vp_point, "field 'vpPoint'", ViewPager.class);
        // The back view is kept in a field only so unbind can clear its listener.
        view3b8 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view3b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointWhatDelegate target = this.target;
        // A second unbind throws, because the first call nulled target on the next line.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tlTitle = null;
        target.vpPoint = null;

        // The listener captures target, so it is removed before the view reference is dropped.
        view3b8.setOnClickListener(null);
        view3b8 = null;
    }
}
