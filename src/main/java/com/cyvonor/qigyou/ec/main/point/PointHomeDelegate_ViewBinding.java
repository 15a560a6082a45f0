/*
 * Binds PointHomeDelegate's views and click handlers through ButterKnife's Unbinder contract. The
 * constructor looks up eight required views by ID and stores them in the target's fields. It then
 * finds four more views and attaches debouncing click listeners that forward to onTips, onBack,
 * onFlowList and onRecordList. unbind reverses all of this by clearing the target's fields,
 * detaching the listeners and dropping its own references. unbind may run only once, because the
 * first call nulls target and a second call throws.
 */
package com.cyvonor.qigyou.ec.main.point;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class PointHomeDelegate_ViewBinding implements Unbinder {
    private PointHomeDelegate target;

    /**
     * Views that carry click listeners, kept only so unbind can remove those listeners and release
     * the views.
     */
    private View view90a;
    private View view3b8;
    private View view57f;
    private View view583;

    @UiThread
    public PointHomeDelegate_ViewBinding(final PointHomeDelegate target, View source) {
        this.target = target;

        // findRequiredViewAsType throws an exception naming the field if source lacks the ID or
        // the view has another type, so the layout must contain each of these views with a
        // matching class.
        target.rlvPointToCoin = Utils.findRequiredViewAsType(source, R.id.rlv_point_to_coin, "field 'rlvPointToCoin'", RecyclerView.class);
        target.rlvPointToCoinTimes = Utils.findRequiredViewAsType(source, R.id.rlv_point_to_coin_times, "field 'rlvPointToCoinTimes'", RecyclerView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", AppCompatTextView.class);
        target.tvPoint = Utils.findRequiredViewAsType(source, R.id.tv_point, "field 'tvPoint'", AppCompatTextView.class);
        target.tvPointExTips = Utils.findRequiredViewAsType(source, R.id.tv_point_ex_tips, "field 'tvPointExTips'", AppCompatTextView.class);
        target.tvTimesPackage = Utils.findRequiredViewAsType(source, R.id.tv_times_package, "field 'tvTimesPackage'", AppCompatTextView.class);
        target.linPointSuit = Utils.findRequiredViewAsType(source, R.id.lin_point_suit, "field 'linPointSuit'", LinearLayoutCompat.class);
        view90a = Utils.findRequiredView(source, R.id.tv_point_tips, "method 'onTips'");
        // DebouncingOnClickListener drops clicks that arrive before the previous click's handling
        // has finished, so a quick double tap calls onTips once.
        view90a.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onTips();
            }
        });
        view3b8 = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view3b8.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view57f = Utils.findRequiredView(source, R.id.lin_point_flow_list, "method 'onFlowList'");
        view57f.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlowList();
            }
        });
        view583 = Utils.findRequiredView(source, R.id.lin_point_record_list, "method 'onRecordList'");
        view583.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onRecordList();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        PointHomeDelegate target = this.target;
        // Guards against a second unbind; target is nulled on the next line, so any later call
        // lands here and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvPointToCoin = null;
        target.rlvPointToCoinTimes = null;
        target.ptrLayout = null;
        target.tvStoreName = null;
        target.tvPoint = null;
        target.tvPointExTips = null;
        target.tvTimesPackage = null;
        target.linPointSuit = null;

        // Listeners are removed before the views are released, because the anonymous listeners
        // capture target and would otherwise keep the delegate reachable from these views.
        view90a.setOnClickListener(null);
        view90a = null;
        view3b8.setOnClickListener(null);
        view3b8 = null;
        view57f.setOnClickListener(null);
        view57f = null;
        view583.setOnClickListener(null);
        view583 = null;
    }
}
