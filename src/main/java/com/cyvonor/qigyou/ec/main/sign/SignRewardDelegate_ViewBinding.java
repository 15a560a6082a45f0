/*
 * Connects a SignRewardDelegate to its layout: the constructor fills its reward list field and
 * sends taps on the back view to its onBack method, and unbind undoes both.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class SignRewardDelegate_ViewBinding implements Unbinder {
    private SignRewardDelegate target;

    /**
     * Kept only so that unbind can remove the back view's click listener.
     */
    private View view7f090174;

    public SignRewardDelegate_ViewBinding(final SignRewardDelegate target, View source) {
        this.target = target;

        View view;
        target.rlvReward = Utils.findRequiredViewAsType(source, R.id.rlv_reward, "field 'rlvReward'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view7f090174 = view;
        // The debouncing listener drops rapid repeat taps, so onBack is not called twice for one
        // quick double tap.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
    }

    @Override
    public void unbind() {
        SignRewardDelegate target = this.target;
        // A second unbind throws, because the first call has already cleared the target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.rlvReward = null;

        view7f090174.setOnClickListener(null);
        view7f090174 = null;
    }
}
