/*
 * Settings screen with three switches, each tied to one boolean preference: notice to
 * push_message_open, sale promotion to activity_message_open, interactive to show_message_open. On
 * bind, initView sets each switch from its stored flag, and each click handler writes the flag
 * back. Every pair keeps the same inverted rule: a stored true shows the switch unchecked, and a
 * checked switch stores false. The back icon pops this delegate.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

public class MessageReceiveSettingDelegate extends AtmosDelegate {


    @BindView(R2.id.sc_notice_message)
    SwitchCompat scNoticeMessage;
    @BindView(R2.id.sc_sale_promotion)
    SwitchCompat scSalePromotion;
    @BindView(R2.id.sc_interactive_message)
    SwitchCompat scInteractiveMessage;

    @OnClick(R2.id.iv_back)
    void back() {
        //返回
        getSupportDelegate().pop();
    }

    /**
     * On this screen the stored value is the inverse of the switch: checked stores false.
     * MessagePushSetDelegate writes the same push_message_open key the same way.
     */
    @OnClick(R2.id.sc_notice_message)
    void onNoticeMessage() {
        if (scNoticeMessage.isChecked()) {
            AtmosPreference.addCustomBooleanPre("push_message_open", false);
        } else {
            AtmosPreference.addCustomBooleanPre("push_message_open", true);
        }
    }

    /**
     * Same inverted rule as the notice switch, on activity_message_open: checked stores false.
     */
    @OnClick(R2.id.sc_sale_promotion)
    void onSalePromotion() {
        if (scSalePromotion.isChecked()) {
            AtmosPreference.addCustomBooleanPre("activity_message_open", false);
        } else {
            AtmosPreference.addCustomBooleanPre("activity_message_open", true);
        }
    }

    /**
     * Same inverted rule on show_message_open.
     */
    @OnClick(R2.id.sc_interactive_message)
    void onInteractiveMessage() {
        if (scInteractiveMessage.isChecked()) {
            AtmosPreference.addCustomBooleanPre("show_message_open", false);
        } else {
            AtmosPreference.addCustomBooleanPre("show_message_open", true);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_receives_message_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initView();
    }

    /**
     * Each switch is set the opposite way to its stored flag. For example, activity_message_open
     * true leaves scSalePromotion unchecked, and false checks it. This matches what the click
     * handlers write.
     */
    private void initView() {
        if (AtmosPreference.getCustomBooleanPre("push_message_open")) {
            scNoticeMessage.setChecked(false);
        } else {
            scNoticeMessage.setChecked(true);
        }
        if (AtmosPreference.getCustomBooleanPre("activity_message_open")) {
            scSalePromotion.setChecked(false);
        } else {
            scSalePromotion.setChecked(true);
        }
        if (AtmosPreference.getCustomBooleanPre("show_message_open")) {
            scInteractiveMessage.setChecked(false);
        } else {
            scInteractiveMessage.setChecked(true);
        }
    }
}
