/*
 * Last step of password recovery: the user enters a new password twice, the input is checked
 * locally, and both hashed values are posted with the phone number and verification code carried
 * over from the previous step. create packs those two values into the arguments, onCreate reads
 * them back, and onBindView shows the phone number. On a success code the flow moves on to
 * FindPasswordSuccessDelegate; on some error codes the server message is shown as a toast.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.login.MessageQaDelegate;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class FindPassowrdFinishDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_phone_num)
    AppCompatTextView tvPhoneNum = null;

    @BindView(R2.id.btn_finish)
    AppCompatButton btnFinish = null;

    @BindView(R2.id.tv_message_qa)
    AppCompatTextView tvMessageQA = null;

    @BindView(R2.id.et_password)
    AppCompatEditText etPassword = null;

    @BindView(R2.id.et_password_again)
    AppCompatEditText etPasswordAgain = null;

    /**
     * Filled from the arguments in onCreate; stays null if the delegate was built without create.
     */
    private String mPhoneNum;
    private String mVerification;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_message_qa)
    void onMessageQA() {
        getSupportDelegate().start(new MessageQaDelegate());
    }

    /**
     * Checks run in order and stop at the first failure, each with its own toast: both fields
     * filled, no space in either, both pass StringUtil.isDigtalLetter, then both equal. For
     * example "abc 12" typed twice fails at the space check, before the character check runs.
     */
    @OnClick(R2.id.btn_finish)
    void onFinish() {
        String password = etPassword.getText().toString();
        String passwordAgain = etPasswordAgain.getText().toString();

        if (TextUtils.isEmpty(password) || TextUtils.isEmpty(passwordAgain)) {
            showLongToast(getString(R.string.password_not_empty));
            return;
        }

        if ( (password.indexOf(" ") !=-1)|| (passwordAgain.indexOf(" ") !=-1)){
            showLongToast(getString(R.string.password_not_correct));
            return;
        }

        if(!StringUtil.isDigtalLetter(password) || !StringUtil.isDigtalLetter(passwordAgain)){
            showLongToast(getString(R.string.password_num_error));
            return;
        }

        if (!password.equals(passwordAgain)) {
            showLongToast(getString(R.string.password_not_same));
            return;
        }

        // If the phone number or the code is empty, nothing is sent and no message is shown.
        if (!TextUtils.isEmpty(mPhoneNum) && !TextUtils.isEmpty(mVerification)) {
             // Passwords are sent as the lowercase MD5 of the lowercased input
             String passwordMd5 = Md5Util.md5(password.toLowerCase()).toLowerCase();
             // Both inputs are hashed and sent separately even though they are equal by this
             // point.
             String passwordAgainMd5 = Md5Util.md5(passwordAgain.toLowerCase()).toLowerCase();

            setPassword(mPhoneNum, passwordMd5, passwordAgainMd5, mVerification);
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_find_password_finish;
    }

    /**
     * Stores phone number and code under the keys onCreate reads back; the key strings in both
     * places must match.
     */
    public static FindPassowrdFinishDelegate create(String phoneNum, String verification) {
        Bundle bundle = new Bundle();
        bundle.putString("phone_num", phoneNum);
        bundle.putString("verification_code", verification);

        FindPassowrdFinishDelegate delegate = new FindPassowrdFinishDelegate();
        delegate.setArguments(bundle);

        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mPhoneNum = args.getString("phone_num");
            mVerification = args.getString("verification_code");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // mPhoneNum is null when no arguments were set, so an empty text is shown instead.
        tvPhoneNum.setText(mPhoneNum == null ? "" : mPhoneNum);
    }

    /**
     * Hides the keyboard, then posts the four values to reset_password; the caller passes already
     * hashed passwords. The error and failure callbacks are empty, so on those paths the user sees
     * no message and stays on this screen.
     */
    private void setPassword(String phoneNum, String password, String passwordAgain, String codeNum) {
        hideSoftKeyboard();
        WeakHashMap<String, Object> params = new WeakHashMap<String, Object>();
        params.put("phoneNum", phoneNum);
        params.put("password", password);
        params.put("passwordAgain", passwordAgain);
        params.put("codeNum", codeNum);

        HttpHelper.RestClientPost(params, "reset_password", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<UserInfoEntity>() {}.getType();
                Gson gson = new Gson();
                UserInfoEntity userInfoEntity = gson.fromJson(response, type);
                // Code "1" means success: the server message is shown and the success screen is
                // started on top of this one. Codes other than 1, 1001, 1002, 1004 and 1009
                // produce no feedback.
                if ("1".equals(userInfoEntity.getCode())) {
                    FindPassowrdFinishDelegate.this.showLongToast(userInfoEntity.getMessage());
                    getSupportDelegate().start(new FindPasswordSuccessDelegate());
                } else if ("1001".equals(userInfoEntity.getCode())|| "1002".equals(userInfoEntity.getCode()) || "1004".equals(userInfoEntity.getCode())|| "1009".equals(userInfoEntity.getCode()) ) {
                    FindPassowrdFinishDelegate.this.showLongToast(userInfoEntity.getMessage());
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
}
