/*
 * First step of password recovery: checks a typed phone number and an on-screen picture check code
 * on the device, then posts the number to "phone_verification". A "1" reply opens
 * FindPassowrdVerificationDelegate for that number. mCheckNum is the state the methods share:
 * initCheckNum fills it and draws it on ccCode when the view binds and on each tap of ccCode, and
 * onNext compares the typed code against it. Local check failures show a message in the linTop
 * banner, while the listed server codes other than "1" show a toast.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.login.MessageQaDelegate;
import com.cyvonor.qigyou.ec.util.CheckCodeUtil;
import com.cyvonor.qigyou.ec.widget.CheckCodeView;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

/**
 * 找回密码
 */
public class FindPasswordDelegate extends AtmosDelegate {

    /**
     * Banner that onNext reveals when a check fails; the message itself goes into tvTopInfo.
     */
    @BindView(R2.id.lin_top)
    LinearLayoutCompat linTop = null;
    @BindView(R2.id.tv_top_info)
    AppCompatTextView tvTopInfo = null;
    @BindView(R2.id.et_phone)
    AppCompatEditText etPhone = null;
    @BindView(R2.id.et_verification)
    AppCompatEditText etVerification = null;
    @BindView(R2.id.cc_code)
    CheckCodeView ccCode = null;
    @BindView(R2.id.btn_next)
    AppCompatButton btnNext = null;
    @BindView(R2.id.tv_message_qa)
    AppCompatTextView tvMessageQA = null;

    /**
     * Set by onNext before checkGetCode runs and read again by the success callback to start the
     * next screen, so the number sent and the number passed on are the same.
     */
    private String mPhoneNum;
    /**
     * Digits of the picture code now shown; each initCheckNum call replaces them, so a tap on
     * ccCode invalidates the code shown before.
     */
    private int[] mCheckNum;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * Tapping the code view draws a fresh code, and the old one no longer matches.
     */
    @OnClick(R2.id.cc_code)
    void onCCode() {
        initCheckNum();
    }

    @OnClick(R2.id.tv_message_qa)
    void onMessageQA() {
        getSupportDelegate().start(new MessageQaDelegate());
    }

    @OnClick(R2.id.btn_next)
    void onNext() {
        mPhoneNum = etPhone.getText().toString();
        // Rejects empty input, input with any space and numbers that StringUtil.isMobileNO does
        // not accept; the banner is shown and no request is sent.
        if (TextUtils.isEmpty(mPhoneNum) || mPhoneNum.indexOf(" ") != -1 || !StringUtil.isMobileNO(mPhoneNum)) {
            tvTopInfo.setText(getString(R.string.please_input_sure_phone));
            linTop.setVisibility(View.VISIBLE);
            return;
        }
        String etVerificationStr = etVerification.getText().toString();
        // The typed code must be non-empty, contain no space and match mCheckNum through
        // CheckCodeUtil.checkNum. The phone check runs first, so the banner shows one message at a
        // time.
        if (TextUtils.isEmpty(etVerificationStr) || etVerificationStr.indexOf(" ") != -1 ||
                !CheckCodeUtil.checkNum(etVerificationStr, mCheckNum)) {
            tvTopInfo.setText(getString(R.string.please_input_sure_code));
            linTop.setVisibility(View.VISIBLE);
            return;
        }

        checkGetCode();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_find_password;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Draws the first code as soon as the views are bound, so mCheckNum is set before onNext
        // can read it.
        initCheckNum();
    }

    /**
     * Generates new digits, hands them to ccCode and then calls invaliChenkNum on the view.
     */
    private void initCheckNum() {
        mCheckNum = CheckCodeUtil.getCheckNum();
        ccCode.setCheckNum(mCheckNum);
        ccCode.invaliChenkNum();
    }

    private void checkGetCode() {
        hideSoftKeyboard();
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", mPhoneNum);
        params.put("type", "2");
        HttpHelper.RestClientPost(
                params,
                "phone_verification",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<DataEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        DataEntity entity = gson.fromJson(response, type);
                        // On "1" both inputs are cleared before the next screen is pushed, so
                        // coming back shows empty fields. "1003", "1004" and "1007" show the
                        // server message, and any other code changes nothing on screen.
                        if ("1".equals(entity.getCode())) {
                            etPhone.setText("");
                            etVerification.setText("");
                            getSupportDelegate().start(FindPassowrdVerificationDelegate.create(mPhoneNum));
                        } else if ("1003".equals(entity.getCode())) {
                            showLongToast(entity.getMessage());
                        } else if ("1004".equals(entity.getCode())) {
                            showLongToast(entity.getMessage());
                        } else if ("1007".equals(entity.getCode())) {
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
}
