/*
 * Connects BaseBottomDelegate's annotated fields and tip click handlers to the views of an
 * inflated layout, and disconnects them again. The constructor looks up each required view under
 * the source root, casts it and stores it on the target. For the four tip images it also attaches
 * a click listener that calls the matching onHomeTips method. unbind may run only once: it nulls
 * the target's view fields, removes the listeners it attached and drops its own references.
 */
package com.cyvonor.qigyou.delegates.bottom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.AppCompatImageView;
import android.support.v7.widget.LinearLayoutCompat;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.R;

public class BaseBottomDelegate_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a second unbind then sees null and throws.
     */
    private BaseBottomDelegate target;

    /**
     * Kept only so unbind can remove the click listeners it attached.
     */
    private View clickView1;
    private View clickView2;
    private View clickView3;
    private View clickView4;

    @UiThread
    public BaseBottomDelegate_ViewBinding(final BaseBottomDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing from the layout or the view has the
        // wrong type; the quoted text names the field in that error.
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'",
                LinearLayoutCompat.class);
        View view;
        // The same view backs both the field and the click handler, so the error description names
        // both.
        view = Utils.findRequiredView(source, R.id.iv_home_tips_img1, "field 'ivHomeTipsImg' and method 'onHomeTips1'");
        target.ivHomeTipsImg = Utils.castView(view, R.id.iv_home_tips_img1,
                "field 'ivHomeTipsImg'", AppCompatImageView.class);
        clickView1 = view;
        // DebouncingOnClickListener filters out rapid repeated clicks before forwarding one to
        // doClick.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeTips1();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_tips_img2, "field 'ivHomeTipsImg2' and method 'onHomeTips2'");
        target.ivHomeTipsImg2 = Utils.castView(view, R.id.iv_home_tips_img2,
                "field 'ivHomeTipsImg2'", AppCompatImageView.class);
        clickView2 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeTips2();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_tips_img3, "field 'ivHomeTipsImg3' and method 'onHomeTips3'");
        target.ivHomeTipsImg3 = Utils.castView(view, R.id.iv_home_tips_img3,
                "field 'ivHomeTipsImg3'", AppCompatImageView.class);
        clickView3 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeTips3();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_home_tips_img4, "field 'ivHomeTipsImg4' and method 'onHomeTips4'");
        target.ivHomeTipsImg4 = Utils.castView(view, R.id.iv_home_tips_img4,
                "field 'ivHomeTipsImg4'", AppCompatImageView.class);
        clickView4 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onHomeTips4();
            }
        });

    }

    @CallSuper
    @Override
    public void unbind() {
        BaseBottomDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.mBottomBar = null;
        target.ivHomeTipsImg = null;
        target.ivHomeTipsImg2 = null;
        target.ivHomeTipsImg3 = null;
        target.ivHomeTipsImg4 = null;
        // Removing the listeners stops taps on the tip images from reaching a target whose view
        // fields are now null.
        clickView1.setOnClickListener(null);
        clickView1 = null;
        clickView2.setOnClickListener(null);
        clickView2 = null;
        clickView3.setOnClickListener(null);
        clickView3 = null;
        clickView4.setOnClickListener(null);
        clickView4 = null;
    }
}
