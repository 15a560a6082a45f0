/*
 * Runs the second account-closing step. It shows the bound phone number with its middle digits
 * masked, requests a verification code for that number, and submits the typed code to
 * sureDelMember. On header code 0 it opens AccountCloseStatusDelegate. One 60-second
 * CountDownTimer drives the resend button: getCode starts it on success, and its onFinish is
 * called directly to restore the button when the request is refused or fails. Back, cancel, view
 * destruction and a successful close each cancel the timer.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.login.MessageQaDelegate;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class AccountCloseNextDelegate extends AtmosDelegate {

	@BindView(R2.id.tv_phone)
	AppCompatTextView tvPhone;
	@BindView(R2.id.btn_get_code)
	AppCompatButton btnGetCode;
	@BindView(R2.id.et_verification)
	AppCompatEditText etVerification;

	@OnClick(R2.id.iv_back)
	void onBack() {
		getSupportDelegate().pop();
		// The timer is cancelled even if it was never started; a cancel on an idle timer has no
		// effect.
		timer.cancel();
	}

	@OnClick(R2.id.btn_account_close_cancel)
	void onCancel() {
		getSupportDelegate().pop();
		timer.cancel();
	}

	@OnClick(R2.id.btn_account_close)
	void onAccountClose() {
		// Only emptiness is checked here; the code itself is judged by the sureDelMember reply.
		if (StringUtil.isNotEmpty(etVerification.getText().toString())) {
			doAccountClose();
		} else {
			showLongToast("请输入正确验证码");
		}
	}

	@OnClick(R2.id.tv_cant_get_code)
	void onCantGetCode() {
		// Opens the help screen without cancelling the timer, so the countdown keeps running
		// underneath.
		getSupportDelegate().start(new MessageQaDelegate());
	}

	@OnClick(R2.id.btn_get_code)
	void onGetCode() {
		// The button stays unclickable until the countdown finishes or the request is refused or
		// fails.
		btnGetCode.setClickable(false);
		btnGetCode.setBackgroundResource(R.drawable.round_corner_gary_un_round_no_bg);
		btnGetCode.setTextColor(getResources().getColor(R.color.line_color));
		getCode();
	}

	private String mPhoneNum;

	@Override
	public Object setLayout() {
		return R.layout.delegate_account_close_phone;
	}


	@Override
	public void onBindView(Bundle savedInstanceState, View rootView) {
		initView();
	}

	@Override
	public void onDestroyView() {
		// Cancelled before the view is torn down, so no later tick or finish touches btnGetCode
		// after the view is destroyed.
		timer.cancel();
		super.onDestroyView();
	}

	private void initView() {
		// The phone number is read from preferences under the key "user_phone".
		mPhoneNum = AtmosPreference.getCustomStringPre("user_phone");
		// mask the 4th to 7th digit of the phone number
		tvPhone.setText(String.format(getString(R.string.account_close_binded_phone), mPhoneNum.substring(0, 3) + "****" + mPhoneNum.substring(7)));
	}


	/**
	 * Runs 60000 ms with a 1000 ms interval. Each tick shows the whole seconds left; for example,
	 * 42500 ms / 1000 gives 42, shown as "... 42s".
	 */
	private CountDownTimer timer = new CountDownTimer(60000, 1000) {

		@Override
		public void onTick(long millisUntilFinished) {

			btnGetCode.setText(getString(R.string.register_re_get) + " " + millisUntilFinished / 1000 + "s");

		}

		@Override
		public void onFinish() {
			btnGetCode.setEnabled(true);
			btnGetCode.setClickable(true);
			btnGetCode.setText(getString(R.string.register_re_get_code));
			btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
			btnGetCode.setBackgroundResource(R.drawable.round_corner_un_round_theme_bg);
		}
	};


	private void getCode() {
		// Sends the stored phone number with type "1" to the verification_code_new endpoint.
		final WeakHashMap<String, Object> params = new WeakHashMap<>();
		params.put("phoneNum", mPhoneNum);
		params.put("type", "1");
		HttpHelper.RestClientPost(
				params,
				"verification_code_new",
				getContext(),
				new ISuccess() {
					@Override
					public void onSuccess(String response) {
						Type type = new TypeToken<DataEntity>() {
						}.getType();
						DataEntity entity = new Gson().fromJson(response, type);
						// Code "1" means the code was sent, so only this branch starts the
						// countdown and keeps the button locked.
						if ("1".equals(entity.getCode())) {
							timer.start();
						} else if ("1003".equals(entity.getCode()) || "1004".equals(entity.getCode())
								|| "1007".equals(entity.getCode()) || "1008".equals(entity.getCode())) {
							// For codes 1003, 1004, 1007 and 1008, the server message is shown and
							// the button is re-enabled with the re_get_code label and the get-code
							// background.
							showLongToast(entity.getMessage());
							btnGetCode.setEnabled(true);

							btnGetCode.setClickable(true);

							btnGetCode.setText(getString(R.string.re_get_code));
							btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
							btnGetCode.setBackgroundResource(R.drawable.round_corner_get_code_bg);
						} else {
							// Any other code restores the button through onFinish without showing
							// a message.
							timer.onFinish();
						}
					}
				},
				new IError() {
					@Override
					public void onError(int code, String msg) {
						// Errors and transport failures also unlock the button, so the user can
						// retry at once.
						timer.onFinish();
					}
				},
				new IFailure() {
					@Override
					public void onFailure() {
						timer.onFinish();
					}
				});
	}


	public void doAccountClose() {
		// The progress dialog is removed in all three callbacks, so it does not stay up after any
		// reply.
		showProgressDialog(getString(R.string.show_wait));
		JSONObject object = new JSONObject();
		// The typed text is sent as delCode in the raw JSON body.
		object.put("delCode", etVerification.getText().toString());
		HttpHelper.RestClientPostRaw(object, "/min/min-user/mobile/sureDelMember", new ISuccess() {
			@Override
			public void onSuccess(String response) {
				removeProgressDialog();
				Type type = new TypeToken<BaseOrderEntity>() {
				}.getType();
				BaseOrderEntity entity = new Gson().fromJson(response, type);
				// Header code 0 opens the status screen and stops the countdown; any other code
				// shows the header message and leaves the user here to retry.
				if (entity.getHeader().getCode() == 0) {
					getSupportDelegate().start(new AccountCloseStatusDelegate());
					timer.cancel();
				} else {
					showLongToast(entity.getHeader().getMessage());
				}

			}
		}, new IError() {
			@Override
			public void onError(int code, String msg) {
				removeProgressDialog();
			}
		}, new IFailure() {
			@Override
			public void onFailure() {
				removeProgressDialog();
			}
		});
	}
}
