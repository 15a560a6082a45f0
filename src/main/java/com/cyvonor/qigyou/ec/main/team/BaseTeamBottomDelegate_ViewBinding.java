package com.cyvonor.qigyou.ec.main.team;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

/**
 * Binds bottom_bar to mBottomBar of the team tab host (EcTeamBottomDelegate has no binding of its
 * own, so ButterKnife uses this one).
 */
public class BaseTeamBottomDelegate_ViewBinding implements Unbinder {
    private BaseTeamBottomDelegate target;

    @UiThread
    public BaseTeamBottomDelegate_ViewBinding(BaseTeamBottomDelegate target, View source) {
        this.target = target;
        target.mBottomBar = Utils.findRequiredViewAsType(source, R.id.bottom_bar, "field 'mBottomBar'", LinearLayoutCompat.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        BaseTeamBottomDelegate target = this.target;
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;
        target.mBottomBar = null;
    }
}
