/*
 * Connects TeamRankDelegate to its inflated views: the constructor fills rlvRank from the rlv_rank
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

public class TeamRankDelegate_ViewBinding implements Unbinder {

    private TeamRankDelegate target;

    @UiThread
    public TeamRankDelegate_ViewBinding(TeamRankDelegate target, View source) {
        this.target = target;
        // Throws if rlv_rank is absent or is not a RecyclerView.
        target.rlvRank = Utils.findRequiredViewAsType(source, R.id.rlv_rank, "field 'rlvRank'", RecyclerView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamRankDelegate target = this.target;
        if (target == null) {
            // A second unbind throws IllegalStateException.
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rlvRank = null;
    }
}
