/*
 * Binds the four view fields of a ShowPersonalDynamicDelegate to views looked up by id in a given
 * root view, and clears them again on unbind. Each lookup is required and checked for its type,
 * and the description string names the field in any resulting error.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.ec.R;

public class ShowPersonalDynamicDelegate_ViewBinding implements Unbinder {
    private ShowPersonalDynamicDelegate target;

    public ShowPersonalDynamicDelegate_ViewBinding(ShowPersonalDynamicDelegate target, View source) {
        this.target = target;
        target.tvAllDynamic = Utils.findRequiredViewAsType(source, R.id.tv_all_dynamic, "field 'tvAllDynamic'", AppCompatTextView.class);
        target.ptrLayout = Utils.findRequiredViewAsType(source, R.id.ptr_layout, "field 'ptrLayout'", PullToRefreshLayout.class);
        target.rlvAllDynamic = Utils.findRequiredViewAsType(source, R.id.rlv_all_dynamic, "field 'rlvAllDynamic'", RecyclerView.class);
        target.linHasNoInfo = Utils.findRequiredViewAsType(source, R.id.lin_has_no_info, "field 'linHasNoInfo'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        ShowPersonalDynamicDelegate target = this.target;
        // target is cleared by the first unbind, so a second call throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        target.tvAllDynamic = null;
        target.ptrLayout = null;
        target.rlvAllDynamic = null;
        target.linHasNoInfo = null;
    }
}
