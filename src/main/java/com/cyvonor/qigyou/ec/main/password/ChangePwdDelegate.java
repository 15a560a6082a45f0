/*
 * Password settings screen that sends the user either to set a new password or to the reset flow,
 * and offers two ways out: back one step, or straight to the home bottom-navigation screen. Click
 * handlers are wired by the matching view binding class.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.mime.MimeSetPasswordDelegate;

public class ChangePwdDelegate extends AtmosDelegate {

    @OnClick(R2.id.iv_home)
    void onBackHome(){
        // With false, EcBottomDelegate itself stays on the stack and everything above it,
        // including this screen, is removed.
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.iv_back)
    void OnBackClick() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.lin_change_password)
    void onChangePwd() {
        getSupportDelegate().start(new MimeSetPasswordDelegate());
    }

    @OnClick(R2.id.lin_reset_password)
    void onResetPwd() {
        getSupportDelegate().start(new ResetPwdDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_password_setting;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
    }

}
