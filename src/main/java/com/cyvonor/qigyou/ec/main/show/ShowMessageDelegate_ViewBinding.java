/*
 * Connects ShowMessageDelegate to its layout: the constructor stores the pull-to-refresh and list
 * views on the target and wires iv_back to onBack through a debouncing click listener. unbind
 * clears those fields and the listener once; calling it again throws IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class ShowMessageDelegate_ViewBinding implements Unbinder {
    private ShowMessageDelegate target;

    /**
     * Held so unbind can detach the back button's listener.
     */
    private View view7f090121;

    @UiThread
    public ShowMessageDelegate_ViewBinding(final ShowMessageDelegate target, View source) {
        this.target = target;

        View view;
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
        target.rlvMessage = Utils.findRequiredViewAsType(source, R.id.rlv_message, "field 'rlvMessage'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view7f090121 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowMessageDelegate target = this.target;
        // Clearing target first makes a second unbind fail at once instead of touching views that
        // are already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrLayout = null;
        target.rlvMessage = null;

        view7f090121.setOnClickListener(null);
        view7f090121 = null;
    }
}
