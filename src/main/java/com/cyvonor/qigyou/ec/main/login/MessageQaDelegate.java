/*
 * Screen for users who receive no verification code. It offers back navigation, a QQ
 * customer-service entry and a call entry, with taps bound by id through ButterKnife annotations.
 * The dialled number comes from the server_phone string resource.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.util.IntentUtils;

/**
 * 收不到验证码：常见问题说明，联系QQ客服或拨打客服电话
 */
public class MessageQaDelegate extends AtmosDelegate {

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.lin_service_qq)
    void onQQ() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @OnClick(R2.id.lin_service_phone)
    void onPhone() {
        IntentUtils.startToCallTelPage(getProxyActivity(), getString(R.string.server_phone));
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_message_qa;
    }

    /**
     * Nothing to set up here; the layout returned by setLayout needs no runtime data.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }
}
