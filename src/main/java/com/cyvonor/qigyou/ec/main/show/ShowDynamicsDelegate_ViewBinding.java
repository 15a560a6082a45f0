/*
 * Connects ShowDynamicsDelegate to its inflated layout: the constructor finds the list and
 * pull-to-refresh views, stores them on the target and wires iv_add_show to onAddShow through a
 * debouncing listener. unbind undoes this once, clearing the target's view fields and the click
 * listener; a second call throws IllegalStateException.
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

public class ShowDynamicsDelegate_ViewBinding implements Unbinder {
    private ShowDynamicsDelegate target;

    /**
     * Kept so unbind can remove the click listener installed here.
     */
    private View view7f090175;

    @UiThread
    public ShowDynamicsDelegate_ViewBinding(final ShowDynamicsDelegate target, View source) {
        this.target = target;

        View view;
        // The quoted field name is used in the error raised when the view is missing or of the
        // wrong type.
        target.rlvShowList = Utils.findRequiredViewAsType(source, R.id.rlv_show_list, "field 'rlvShowList'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.iv_add_show, "method 'onAddShow'");
        view7f090175 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onAddShow();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowDynamicsDelegate target = this.target;
        // Clearing target first makes a repeated unbind fail at once.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvShowList = null;
        target.ptrLayout = null;

        view7f090175.setOnClickListener(null);
        view7f090175 = null;
    }
}
