/*
 * Connects TeamMemDelegate to its inflated views: the constructor fills rlvMem from the rlv_mem
 * view in the given root, and unbind clears it. A binding can be cleared only once.
 */
package com.cyvonor.qigyou.ec.main.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TeamMemDelegate_ViewBinding implements Unbinder {

    private TeamMemDelegate target;

    @UiThread
    public TeamMemDelegate_ViewBinding(TeamMemDelegate target, View source) {
        this.target = target;
        // Throws if rlv_mem is absent or is not a RecyclerView.
        target.rlvMem = Utils.findRequiredViewAsType(source, R.id.rlv_mem, "field 'rlvMem'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamMemDelegate target = this.target;
        // A second unbind throws IllegalStateException.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rlvMem = null;
    }
}
