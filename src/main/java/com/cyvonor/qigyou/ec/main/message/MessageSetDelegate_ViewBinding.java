/*
 * Connects MessageSetDelegate's views to its fields and click methods. The constructor finds each
 * required view in source, casts and assigns it to the matching field where one exists, keeps a
 * reference, and installs a debouncing click listener that calls the target's method. unbind
 * undoes this by nulling the target's fields and removing every listener. It may run only once,
 * because target being null marks the bindings as already cleared.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.cyvonor.qigyou.ec.R;

public class MessageSetDelegate_ViewBinding implements Unbinder {
    /**
     * Becomes null in unbind, which then works as the guard against a second unbind.
     */
    private MessageSetDelegate target;

    /**
     * These view references are kept only so unbind can detach their click listeners later.
     */
    private View view1352;
    private View view1725;
    private View view1733;
    private View view1732;
    private View view1728;
    private View view1877;
    private View view2221;
    private View view952;

    @UiThread
    public MessageSetDelegate_ViewBinding(final MessageSetDelegate target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws with the given description if the layout lacks this id, so a
        // renamed or removed view fails at bind time, not on first use.
        view = Utils.findRequiredView(source, R.id.tv_open_message, "field 'tvOpenMessage' and method 'openMessage'");
        // castView checks that the view is a TextView before it is assigned to the field.
        target.tvOpenMessage = Utils.castView(view, R.id.tv_open_message, "field 'tvOpenMessage'", TextView.class);
        view2221 = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession, so a double tap
        // calls openMessage once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMessage();
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_banner_remind, "field 'bannerSwitch' and method 'bannerRemind'");
        target.bannerSwitch = Utils.castView(view, R.id.sc_banner_remind, "field 'bannerSwitch'", SwitchCompat.class);
        view1725 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.bannerRemind();
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_voice_remind, "field 'voiceSwitch' and method 'voiceRemind'");
        target.voiceSwitch = Utils.castView(view, R.id.sc_voice_remind, "field 'voiceSwitch'", SwitchCompat.class);
        view1733 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.voiceRemind();
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_vibration_remind, "field 'vibrationSwitch' and method 'VibrationRemind'");
        target.vibrationSwitch = Utils.castView(view, R.id.sc_vibration_remind, "field 'vibrationSwitch'", SwitchCompat.class);
        view1732 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.VibrationRemind();
            }
        });
        view = Utils.findRequiredView(source, R.id.sc_lunch_disturb, "field 'disturbSwitch' and method 'disturbSwitch'");
        target.disturbSwitch = Utils.castView(view, R.id.sc_lunch_disturb, "field 'disturbSwitch'", SwitchCompat.class);
        view1728 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.disturbSwitch();
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_clear_message, "field 'tvClearMessage' and method 'clearMessage'");
        target.tvClearMessage = Utils.castView(view, R.id.tv_clear_message, "field 'tvClearMessage'", TextView.class);
        view1877 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.clearMessage();
            }
        });
        // These two views have click methods but no field, so they are looked up and listened to,
        // not cast or assigned.
        view = Utils.findRequiredView(source, R.id.lin_message_receive_setting, "method 'openMessageSetting'");
        view1352 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.openMessageSetting();
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back, "method 'back'");
        view952 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.back();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        MessageSetDelegate target = this.target;
        // A second unbind throws instead of clearing again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvOpenMessage = null;
        target.bannerSwitch = null;
        target.voiceSwitch = null;
        target.vibrationSwitch = null;
        target.disturbSwitch = null;
        target.tvClearMessage = null;

        // Removing each listener drops the anonymous class's hold on the target, so the views no
        // longer keep the delegate reachable.
        view2221.setOnClickListener(null);
        view2221 = null;

        view1725.setOnClickListener(null);
        view1725 = null;
        view1733.setOnClickListener(null);
        view1733 = null;
        view1732.setOnClickListener(null);
        view1732 = null;
        view1728.setOnClickListener(null);
        view1728 = null;
        view1877.setOnClickListener(null);
        view1877 = null;
        view1352.setOnClickListener(null);
        view1352 = null;

        view952.setOnClickListener(null);
        view952 = null;
    }
}
