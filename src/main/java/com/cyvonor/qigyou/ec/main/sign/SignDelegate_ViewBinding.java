/*
 * Connects SignDelegate's bound fields and click methods to views in its inflated layout. The
 * constructor looks up each required view by id, stores it on the target, and attaches debounced
 * click listeners that call onSignNow, onBack and onSignReward. The clickable views are kept so
 * unbind can detach their listeners after clearing the target's fields. A second unbind throws
 * IllegalStateException.
 */
package com.cyvonor.qigyou.ec.main.sign;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.cyvonor.qigyou.ec.R;

public class SignDelegate_ViewBinding implements Unbinder {

    private SignDelegate target;
    private View view2015;
    private View view1635;
    private View view6c1c;

    @UiThread
    public SignDelegate_ViewBinding(final SignDelegate target, View source) {
        this.target = target;

        View view;
        // tv_sign_now is both a field and a click target, so it is looked up once and used for
        // both.
        view = Utils.findRequiredView(source, R.id.tv_sign_now, "field 'tvSignNow' and method 'onSignNow'");
        target.tvSignNow = Utils.castView(view, R.id.tv_sign_now, "field 'tvSignNow'", AppCompatTextView.class);
        // Kept only so unbind can remove this listener.
        view2015 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignNow();
            }
        });
        // Required lookups fail with an exception when the id is absent from the layout or the
        // view has another type.
        target.ivSignDays = Utils.findRequiredViewAsType(source, R.id.iv_sign_days, "field 'ivSignDays'", AppCompatImageView.class);
        target.tvSignAllDays = Utils.findRequiredViewAsType(source, R.id.tv_sign_all_days, "field 'tvSignAllDays'", AppCompatTextView.class);
        target.rlvSignInfo = Utils.findRequiredViewAsType(source, R.id.rlv_sign_info, "field 'rlvSignInfo'", RecyclerView.class);
        target.cbBanner = Utils.findRequiredViewAsType(source, R.id.cb_banner, "field 'cbBanner'", ConvenientBanner.class);
        target.tvMyPoints = Utils.findRequiredViewAsType(source, R.id.tv_my_points, "field 'tvMyPoints'", AppCompatTextView.class);
        target.rlvReward = Utils.findRequiredViewAsType(source, R.id.rlv_reward, "field 'rlvReward'", RecyclerView.class);
        target.tvSignRewardText = Utils.findRequiredViewAsType(source, R.id.tv_sign_reward_text, "field 'tvSignRewardText'", AppCompatTextView.class);
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'onBack'");
        view1635 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onBack();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_sign_reward, "method 'onSignReward'");
        view6c1c = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onSignReward();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // The target is read and then nulled, so a repeated unbind is detected by the null check.
        SignDelegate target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvSignNow = null;
        target.ivSignDays = null;
        target.tvSignAllDays = null;
        target.rlvSignInfo = null;
        target.cbBanner = null;
        target.tvMyPoints = null;
        target.rlvReward = null;
        target.tvSignRewardText = null;

        // Removing the listeners stops the views from holding references to the target.
        view2015.setOnClickListener(null);
        view2015 = null;
        view1635.setOnClickListener(null);
        view1635 = null;
        view6c1c.setOnClickListener(null);
        view6c1c = null;
    }
}
