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

/**
 * Settings page with a single switch whose state is kept in the "show_message_open" boolean
 * preference.
 */
public class MessageShowSetDelegate extends AtmosDelegate {


    @BindView(R2.id.sc_check)
    SwitchCompat scCheck;


    @Override
    public Object setLayout() {
        return R.layout.delegate_friend_message_set;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The switch is set from the inverse of the stored value each time the view is bound, so it
        // always starts in sync with the preference.
        if(AtmosPreference.getCustomBooleanPre("show_message_open")){
            scCheck.setChecked(false);
        }else{
            scCheck.setChecked(true);
        }
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * A click has already toggled the switch, so isChecked() holds the new state, and its inverse
     * is what gets stored.
     */
    @OnClick(R2.id.sc_check)
    void onCheck(){
        if (scCheck.isChecked()) {
            AtmosPreference.addCustomBooleanPre("show_message_open", false);
        } else {
            AtmosPreference.addCustomBooleanPre("show_message_open", true);
        }
    }
}
