/*
 * Final screen of password recovery. Its only action, the go-to-login button, pops the stack back
 * to the LoginDelegate already on it and keeps that login screen, since popTo gets false.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;

/**
 * 找回密码成功页面
 */
public class FindPasswordSuccessDelegate extends AtmosDelegate {
    public FindPasswordSuccessDelegate() {
    }

    @OnClick(R2.id.btn_go_to_login)
    void onGoToLogin() {
        getSupportDelegate().popTo(LoginDelegate.class,false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_find_password_success;
    }

    /**
     * Nothing to set up here; the layout and the click binding are all this screen uses.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }
}
