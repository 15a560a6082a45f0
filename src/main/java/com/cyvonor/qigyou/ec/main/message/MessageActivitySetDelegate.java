package com.cyvonor.qigyou.ec.main.message;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

/**
 * Settings screen for a single switch stored under "activity_message_open".
 */
public class MessageActivitySetDelegate extends AtmosDelegate{


    @BindView(R2.id.sc_check)
    SwitchCompat scCheck;

    @Override
    public Object setLayout() {
        return R.layout.delegate_activity_message_set;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        // The switch starts from the inverse of the stored flag. A missing value shows as checked,
        // assuming the preference helper returns false for an absent key.
        if (AtmosPreference.getCustomBooleanPre("activity_message_open")) {
            scCheck.setChecked(false);
        } else {
            scCheck.setChecked(true);
        }
    }


    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.sc_check)
    void onCheck(){
        // The click arrives after the switch has already toggled, so isChecked is the new state
        // and its inverse is stored.
        if (scCheck.isChecked()){
            AtmosPreference.addCustomBooleanPre("activity_message_open",false);
        }else {
            AtmosPreference.addCustomBooleanPre("activity_message_open",true);
        }
    }

}
