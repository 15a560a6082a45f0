/*
 * Runs the first account-closing screen. On bind it asks the server for the member's memberQdNum
 * value and keeps it as a string. The next button uses that value to choose between a blocking
 * tips dialog and the verification step. If the value is above zero, the dialog is shown.
 * Otherwise the notice check box must be ticked before AccountCloseNextDelegate is started, and a
 * toast is shown if it is not.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.DelMemberRecordEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;

public class AccountCloseDelegate extends AtmosDelegate {
	@BindView(R2.id.cb_check)
	AppCompatCheckBox cbCheck;

	@OnClick(R2.id.iv_back)
	void onBack() {
		getSupportDelegate().pop();
	}

	@OnClick(R2.id.btn_next)
	void onNext() {
		// The 0 is the default passed to IntegerValueOf. mAccountQd stays null until
		// initDelMemInfo succeeds with header code 0. Example: a memberQdNum of 5 is stored as
		// "5", parses to 5, and 5 > 0 opens the dialog.
		if (StringUtil.IntegerValueOf(mAccountQd, 0) > 0) {
			showTipsDialog();
		} else {
			if (cbCheck.isChecked()) {
				getSupportDelegate().start(new AccountCloseNextDelegate());
			} else {
				showLongToast("请勾选底部的注销须知");
			}
		}
	}

	@OnClick(R2.id.lin_bottom_tips)
	void onCheck() {
		// Flips the check box, so tapping anywhere on the notice row acts like tapping the box
		// itself.
		if (cbCheck.isChecked()) {
			cbCheck.setChecked(false);
		} else {
			cbCheck.setChecked(true);
		}
	}

	@BindView(R2.id.lin_bottom_tips)
	LinearLayoutCompat linBottomTips;
	@BindView(R2.id.tv_account_close_bottom_detail_tips)
	AppCompatTextView tvAccountClose;
	/**
	 * String form of memberQdNum, written only by initDelMemInfo and read by onNext and
	 * showTipsDialog.
	 */
	private String mAccountQd;
	private boolean mCanCancel;

	@Override
	public Object setLayout() {
		return R.layout.delegate_account_close;
	}


	@Override
	public void onBindView(Bundle savedInstanceState, View rootView) {
		initDelMemInfo();
		tvAccountClose.setText(Html.fromHtml(getString(R.string.account_close_bottom_detail_tips)));
	}

	private void initDelMemInfo() {
		// Posts an empty JSON body. The error and failure callbacks do nothing, so mAccountQd
		// keeps whatever value it had.
		HttpHelper.RestClientPostRaw(new JSONObject(), "/min/min-user/mobile/queryDelMemberRecord", new ISuccess() {
			@Override
			public void onSuccess(String response) {
				Type type = new TypeToken<DelMemberRecordEntity>() {
				}.getType();
				DelMemberRecordEntity entity = new Gson().fromJson(response, type);
				// Only header code 0 counts as success; any other code leaves mAccountQd
				// unchanged.
				if (entity.getHeader().getCode() == 0) {
					mAccountQd = String.valueOf(entity.getBody().getMemberQdNum());
				}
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

	private void showTipsDialog() {
		final Dialog dialog = new Dialog(getContext(), R.style.dialog);
		dialog.setCancelable(true);
		dialog.show();
		// The content view and size are applied to the dialog's window after show().
		Window window = dialog.getWindow();
		window.setContentView(R.layout.dialog_account_close_tips);
		// 80% of the screen width, truncated by the int cast; for example, a 1080 px screen gives
		// 864.
		int width = (int) (DimenUtil.getScreenWidth() * 0.8);

		window.setLayout(width, ViewGroup.LayoutParams.WRAP_CONTENT);
		AppCompatTextView tvTips = (AppCompatTextView) window.findViewById(R.id.tv_qd_tips);
		// The stored count is formatted into the resource string, and the result is rendered as
		// HTML.
		tvTips.setText(Html.fromHtml(String.format(getString(R.string.account_close_twice_tips), String.valueOf(mAccountQd))));

		final AppCompatTextView tvOk = (AppCompatTextView) window.findViewById(R.id.tv_ok);

		tvOk.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				// OK only dismisses the dialog; the user stays on this screen and cannot proceed
				// while the count is above zero.
				dialog.dismiss();
			}
		});


	}
}
