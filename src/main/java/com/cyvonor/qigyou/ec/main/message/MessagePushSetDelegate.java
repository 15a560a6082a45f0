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

/*
推送通知设置页
 */
public class MessagePushSetDelegate extends AtmosDelegate {
    @BindView(R2.id.sc_check)
    SwitchCompat scCheck;

    @OnClick(R2.id.iv_back)
    void onBack() {
        //返回
        getSupportDelegate().pop();
    }

    /**
     * The click fires after the switch has toggled, so isChecked is already the new state. As on
     * MessageReceiveSettingDelegate, its inverse is stored: checked stores false.
     */
    @OnClick(R2.id.sc_check)
    void onCheck() {
        if (scCheck.isChecked()) {
            AtmosPreference.addCustomBooleanPre("push_message_open", false);
        } else {
            AtmosPreference.addCustomBooleanPre("push_message_open", true);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_push_message_set;
    }

    /**
     * The switch is set from push_message_open each time the view is bound; a true flag shows
     * unchecked.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        if (AtmosPreference.getCustomBooleanPre("push_message_open")) {
            scCheck.setChecked(false);
        } else {
            scCheck.setChecked(true);
        }
    }
}
