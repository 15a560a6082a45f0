/*
 * Connects SnappedHomeDelegate to its layout. The constructor finds the four fields by id and
 * fails, naming the field, if one is missing or of the wrong type. It then routes taps on store
 * reset, rule and back to the delegate's methods. unbind reverses this by nulling the fields and
 * detaching the listeners.
 */
package com.cyvonor.qigyou.ec.main.snapped;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.ec.R;

public class SnappedHomeDelegate_ViewBinding implements Unbinder {
    private SnappedHomeDelegate target;

    /**
     * Kept only so unbind can detach listeners: view7f0b0130 is store reset, view7f0b0092 is rule
     * and view7f0b0095 is back.
     */
    private View view7f0b0092;
    private View view7f0b0130;
    private View view7f0b0095;

    public SnappedHomeDelegate_ViewBinding(final SnappedHomeDelegate target, View source) {
        this.target = target;

        View view;
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        // One lookup serves both the tvStoreReset field and the onStoreReset click, so the failure
        // message names both uses.
        view = Utils.findRequiredView(source, R.id.tv_store_reset, "field 'tvStoreReset' and method 'onStoreReset'");
        target.tvStoreReset = Utils.castView(view, R.id.tv_store_reset, "field 'tvStoreReset'", AppCompatTextView.class);
        view7f0b0130 = view;
        // The debouncing listener ignores further clicks posted in the same frame, so a quick
        // double tap opens one dialog.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onStoreReset();
            }
        });
        target.tlSnapped = Utils.findRequiredViewAsType(source, R.id.tl_snapped, "field 'tlSnapped'", TabLayout.class);
        target.vpSnapped = Utils.findRequiredViewAsType(source, R.id.vp_snapped, "field 'vpSnapped'", ViewPager.class);
        view = Utils.findRequiredView(source, R.id.tv_rule, "method 'onRule'");
        view7f0b0092 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRule();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view7f0b0095 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        SnappedHomeDelegate target = this.target;
        // Each binding may be cleared once; a second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvStoreName = null;
        target.tvStoreReset = null;
        target.tlSnapped = null;
        target.vpSnapped = null;

        // Detaching the listeners stops the views from keeping a reference to the delegate.
        view7f0b0130.setOnClickListener(null);
        view7f0b0130 = null;
        view7f0b0092.setOnClickListener(null);
        view7f0b0092 = null;
        view7f0b0095.setOnClickListener(null);
        view7f0b0095 = null;
    }
}
