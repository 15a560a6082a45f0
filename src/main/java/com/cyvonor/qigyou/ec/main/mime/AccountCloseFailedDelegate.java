/*
 * Tells the user that the account cannot be closed and offers two exits. Both exits first call
 * onUpdate, which posts updateDelShowStatus to the server without waiting for or reading the
 * reply. Each exit then leaves the screen and posts a MimeEditRefreshEvent so that subscribers can
 * refresh.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.MimeEditRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import org.greenrobot.eventbus.EventBus;

public class AccountCloseFailedDelegate extends AtmosDelegate {

	@BindView(R2.id.tv_account_close_failed_tips)
	AppCompatTextView tvAccountCloseFailedTips;

	@OnClick(R2.id.tv_back_home)
	void onCancelClose() {
		// The request is only fired here; navigation below continues at once, whatever the server
		// answers.
		onUpdate();
		Bundle bundle = new Bundle();
		// Position 0 is sent in the HomeEvent bundle before the stack is popped back to
		// EcBottomDelegate.
		bundle.putInt("position", 0);
		EventBus.getDefault().post(new HomeEvent(bundle));
		getSupportDelegate().popTo(EcBottomDelegate.class, false);
		MimeEditRefreshEvent mimeEditRefreshEvent = new MimeEditRefreshEvent(new Bundle());
		EventBus.getDefault().post(mimeEditRefreshEvent);
	}

	@OnClick(R2.id.iv_back)
	void onBackHome() {
		onUpdate();
		getSupportDelegate().pop();
		MimeEditRefreshEvent mimeEditRefreshEvent = new MimeEditRefreshEvent(new Bundle());
		EventBus.getDefault().post(mimeEditRefreshEvent);
	}

	@Override
	public Object setLayout() {
		return R.layout.delegate_account_close_failed;
	}

	@Override
	public void onBindView(Bundle savedInstanceState, View rootView) {
		tvAccountCloseFailedTips.setText("您的账户内有奇豆未使用，无法直接注销账户。请至线下门店清空处理后，再提交注销申请。\n" +
				"如您已清空奇豆，请重新提交申请");
	}

	public void onUpdate() {
		// All three callbacks are empty, so the outcome of this request is never checked or shown.
		HttpHelper.RestClientPostRaw(new JSONObject(), "/min/min-user/mobile/updateDelShowStatus", new ISuccess() {
			@Override
			public void onSuccess(String response) {

			}
		}, new IError() {
			@Override
			public void onError(int code, String msg) {

			}
		}, new IFailure() {
			@Override
			public void onFailure() {

			}
		});
	}
}
