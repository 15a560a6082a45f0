/*
 * Connects ShowTipsDelegate to its inflated layout. The constructor finds the pull-to-refresh
 * layout and the list by id and puts them into the delegate's fields. It also attaches debounced
 * click listeners to the message and back icons, which call onMessage and onBack. unbind undoes
 * all of this and may be called only once.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class ShowTipsDelegate_ViewBinding implements Unbinder {
    private ShowTipsDelegate target;

    /**
     * The clickable views are kept so that unbind can detach their listeners.
     */
    private View view433;
    private View view3b8;

    public ShowTipsDelegate_ViewBinding(final ShowTipsDelegate target, View source) {
        this.target = target;

        // Each lookup throws if its id is missing from the layout or has the wrong type; the
        // string names the field in that error.
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
        target.rlvShowList = Utils.findRequiredViewAsType(source, R.id.rlv_show_list, "field 'rlvShowList'", RecyclerView.class);
        view433 = Utils.findRequiredView(source, R.id.iv_message, "method 'onMessage'");
        view433.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onMessage();
            }
        });
        view3b8 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view3b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        ShowTipsDelegate target = this.target;
        // A second unbind throws, because the first one cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.ptrLayout = null;
        target.rlvShowList = null;

        view433.setOnClickListener(null);
        view433 = null;
        view3b8.setOnClickListener(null);
        view3b8 = null;
    }
}
