/*
 * Connects TeamHomeDelegate to its inflated views: the constructor fills rlvGift and sends clicks
 * on the sign view to onSign, and unbind reverses both. A binding can be cleared only once.
 */
package com.cyvonor.qigyou.ec.main.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class TeamHomeDelegate_ViewBinding implements Unbinder {

    private TeamHomeDelegate target;

    private View viewTeamSign;

    @UiThread
    public TeamHomeDelegate_ViewBinding(final TeamHomeDelegate target, View source) {
        this.target = target;
        // Throws if rlv_right is absent or is not a RecyclerView; the description string names the
        // field in that error.
        target.rlvGift = Utils.findRequiredViewAsType(source, R.id.rlv_right, "field 'rlvGift'", RecyclerView.class);
        viewTeamSign = Utils.findRequiredView(source, R.id.tv_team_sign, "method 'onSign'");
        // The debouncing listener drops clicks that arrive in quick succession, so repeated taps
        // do not open a stack of dialogs.
        viewTeamSign.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSign();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        TeamHomeDelegate target = this.target;
        // A second unbind throws instead of clearing already-null fields.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }

        this.target = null;
        target.rlvGift = null;
        // Removing the listener drops the anonymous class that still refers to the delegate.
        viewTeamSign.setOnClickListener(null);
        viewTeamSign = null;
    }
}
