/*
 * Binds the five view fields of ShowPersonalTypeDelegate to views in a source layout by id, and
 * clears them again on unbind. Binding and unbinding are one-shot: one binder serves a single
 * target until unbind.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class ShowPersonalTypeDelegate_ViewBinding implements Unbinder {
    private ShowPersonalTypeDelegate target;

    @UiThread
    public ShowPersonalTypeDelegate_ViewBinding(ShowPersonalTypeDelegate target, View source) {
        this.target = target;

        // Each lookup throws an exception naming the field when the id is missing or its view has
        // another type, so a broken layout fails here rather than later on use.
        target.tvAllFans = Utils.findRequiredViewAsType(source, R.id.tv_all_fans, "field 'tvAllFans'", AppCompatTextView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
        target.rlvAllPerson = Utils.findRequiredViewAsType(source, R.id.rlv_all_person, "field 'rlvAllPerson'", RecyclerView.class);
        target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
        target.tvHasNo = Utils.findRequiredViewAsType(source, R.id.tv_has_no, "field 'tvHasNo'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ShowPersonalTypeDelegate target = this.target;
        // A second unbind throws, because the first one clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Setting the fields to null drops the delegate's references to the views, so they are not
        // kept alive after unbinding.
        target.tvAllFans = null;
        target.ptrLayout = null;
        target.rlvAllPerson = null;
        target.linHasNoInfo = null;
        target.tvHasNo = null;
    }
}
