/*
 * Resets the password for the phone number stored under "user_phone", which is shown in a locked
 * field. Three POSTs are chained: btn_get_code calls getCode ("verification_code_new"), and its
 * "1" reply starts the 60-second timer and greys out the button. btn_next calls onVerifityCode
 * ("verification") with the typed code, and its "1" reply calls setPassword ("reset_password"). A
 * "1" from that pops back to EcBottomDelegate and opens LoginDelegate. The one shared timer drives
 * the button label and is cancelled on back, after a verified code and in onDestroyView.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

/**
 * 密码重置
 */
public class ResetPwdDelegate extends AtmosDelegate {
    /**
     * Its clickability, colour, background and text are switched between a waiting state and a
     * ready state by getCode and by the timer's onFinish.
     */
    @BindView(R2.id.btn_get_code)
    AppCompatButton btnGetCode = null;
    @BindView(R2.id.et_phone_number)
    AppCompatEditText etPhoneNumber = null;
    @BindView(R2.id.et_verification)
    AppCompatEditText etVerification = null;
    /**
     * 设置输入手机号最大长度
     */
    private final int mPhoneCharMaxNum = 11;
    /**
     * 设置输入验证码最大长度
     */
    private final int mVerCodeCharMaxNum = 6;

    private boolean isValidation = false;
    private String mPhoneNum;//获取手机号

    @OnClick(R2.id.btn_next)
    void onNext() {
        // Only the emptiness of the code is checked here; the phone field is not checked, because
        // onBindView fills it from preferences and disables it.
        if (TextUtils.isEmpty(etVerification.getText().toString())) {
            showLongToast(getString(R.string.please_input_verification));
            return;
        }
        onVerifityCode(etPhoneNumber.getText().toString());
    }

    @OnClick(R2.id.btn_get_code)
    void onGetCode() {
        // The request is asynchronous, and the waiting state of the button is set in its success
        // callback, not here.
        getCode();
        if (isValidation) {
            timer.start();
            etVerification.requestFocus();
            btnGetCode.setClickable(false);
            btnGetCode.setBackgroundResource(R.drawable.round_corner_gary_un_round_no_bg);
            btnGetCode.setTextColor(getResources().getColor(R.color.line_color));
        }
    }

    //返回事件
    @OnClick(R2.id.iv_back)
    void OnBackClick() {
        // The back press is issued first, then the countdown is stopped so onTick no longer writes
        // to btnGetCode.
        _mActivity.onBackPressed();
        if (timer != null) {
            timer.cancel();
        }

    }

    //返回主页
    @OnClick(R2.id.iv_home)
    void onBackHome() {
        // Pops to the EcBottomDelegate already on the stack and keeps it (false); the timer is not
        // cancelled here but by onDestroyView when that runs.
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_reset_password;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Every request in this screen uses this stored number, because the field cannot be edited
        // afterwards.
        etPhoneNumber.setText(AtmosPreference.getCustomAppProfile("user_phone"));
        etPhoneNumber.setEnabled(false);
    }


    //获取验证码
    private void getCode() {

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", etPhoneNumber.getText().toString());
        // The same "type" value that FindPasswordDelegate sends with its phone request.
        params.put("type", "2");
        HttpHelper.RestClientPost(
                params,
                "verification_code_new",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<DataEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        DataEntity entity = gson.fromJson(response, type);
                        // On "1" the countdown starts, focus moves to the code field and the
                        // button is made unclickable and grey until onFinish restores it.
                        if ("1".equals(entity.getCode())) {
                            timer.start();
                            etVerification.requestFocus();
                            btnGetCode.setClickable(false);
                            btnGetCode.setBackgroundResource(R.drawable.round_corner_gary_un_round_no_bg);
                            btnGetCode.setTextColor(getResources().getColor(R.color.line_color));

                        } else if ("1003".equals(entity.getCode()) || "1004".equals(entity.getCode())
                                || "1007".equals(entity.getCode()) || "1008".equals(entity.getCode())) {
                            showLongToast(entity.getMessage());
                            btnGetCode.setEnabled(true);
                            btnGetCode.setClickable(true);
                            btnGetCode.setText(getString(R.string.register_re_get_code));
                            btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
                            btnGetCode.setBackgroundResource(R.drawable.round_corner_un_round_theme_bg);
                        }

                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                }
        );
    }

    //重置密码验证验证码
    private void onVerifityCode(String phoneNum) {
        hideSoftKeyboard();
        // All three callbacks remove the wait dialog, so it closes whether the request succeeds,
        // returns an error or fails.
        showProgressDialog(getString(R.string.show_wait));

        final WeakHashMap<String, Object> parms = new WeakHashMap<>();
        parms.put("phoneNum", phoneNum);//获取输入的手机号
        // This endpoint takes the type under "codeType" and the typed code under "code", unlike
        // getCode's "type".
        parms.put("codeType", "2");//类型
        parms.put("code", etVerification.getText().toString());//输入的验证码
        HttpHelper.RestClientPost(
                parms,
                "verification",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        removeProgressDialog();
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseEntity entity = gson.fromJson(response, type);
                        // On "1" the reset request is sent next with the phone, the typed code and
                        // two identical password values, and then the code field is cleared and
                        // the countdown stopped. Other codes show the server message.
                        if (entity.getCode().equals("1")) {
                            String psw = etPhoneNumber.getText().toString().substring(5);
                            setPassword(etPhoneNumber.getText().toString(),
                                    Md5Util.md5(psw.toLowerCase()).toLowerCase(),
                                    Md5Util.md5(psw.toLowerCase()).toLowerCase(),
                                    etVerification.getText().toString());
                            // The field is cleared right after setPassword is called, not after it
                            // succeeds; the code text was already passed as an argument, so the
                            // request is unaffected.
                            etVerification.setText("");
                            timer.cancel();
                        } else if (entity.getCode().equals(-5)) {
                            showLongToast(entity.getMessage());
                        } else {
                            showLongToast(entity.getMessage());
                        }

                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        removeProgressDialog();
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        removeProgressDialog();
                    }
                }
        );
    }

    //重置密码
    private void setPassword(String phone,String password,String passwordAgain,String codeNum) {
        hideSoftKeyboard();
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", phone);
        params.put("password", password);
        params.put("passwordAgain",passwordAgain);
        params.put("codeNum",codeNum);
        HttpHelper.RestClientPost(
                params,
                "reset_password",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<UserInfoEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        UserInfoEntity entity = gson.fromJson(response, type);
                        // On "1" the stack is popped to EcBottomDelegate and a new LoginDelegate
                        // is started on top, so the login screen comes next. "1001", "1002",
                        // "1004" and "1009" show the server message.
                        if ("1".equals(entity.getCode())) {
                            showLongToast(entity.getMessage());
                            getSupportDelegate().popTo(EcBottomDelegate.class,false);
                            getSupportDelegate().start(new LoginDelegate());
                        }else if("1001".equals(entity.getCode())){
                            showLongToast(entity.getMessage());
                        }else if("1002".equals(entity.getCode())){
                            showLongToast(entity.getMessage());
                        }else if("1004".equals(entity.getCode())){
                            showLongToast(entity.getMessage());
                        }else if("1009".equals(entity.getCode())){
                            showLongToast(entity.getMessage());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                }
        );
    }
    //验证码定时时间
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // The label shows whole seconds left by integer division; for example, 42500 ms gives
            // the re-get text followed by " 42s".
            btnGetCode.setText(getString(R.string.register_re_get) + " " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores the ready state (enabled, clickable, re-get label, theme colour and
            // background), the same as the error branch in getCode.
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getString(R.string.register_re_get_code));
            btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
            btnGetCode.setBackgroundResource(R.drawable.round_corner_un_round_theme_bg);
        }
    };

    @Override
    public void onDestroyView() {
        // Stopped before the views go away, since onTick and onFinish write to btnGetCode.
        timer.cancel();
        super.onDestroyView();
    }

}
