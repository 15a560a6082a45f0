/*
 * Implements the first registration step: the user enters a phone number, ticks an agreement box
 * and taps next. Typing enables or greys out the next button. A tap then runs the format check,
 * the agreement check and a series of ApkUtil device checks, each of which can stop the flow with
 * a toast. Only after all pass does checkGetCode post the number to phone_verification. A success
 * code moves on to RegisterNextDelegate carrying the number.
 */
package com.cyvonor.qigyou.ec.main.register;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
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
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.util.ApkUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class RegisterDelegate extends AtmosDelegate {
    private String mPhoneNum;
    private CharSequence mTempTxt;
    /**
     * Expected phone length; the text watcher uses it to enable the button, and the click handler
     * checks it again.
     */
    private final int mCharMaxNum = 11;
    /**
     * Starts unticked and is toggled only by onAgree; the next button refuses to proceed while it
     * is false.
     */
    private boolean mAgreeFlag = false;

    @BindView(R2.id.et_phone)
    AppCompatEditText etPhone = null;
    @BindView(R2.id.btn_next)
    AppCompatButton btnNext = null;
    @BindView(R2.id.btn_agree)
    AppCompatButton btnAgree = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }


    /**
     * Opens the user agreement page in WebViewDelegate with the register_user string as its title.
     */
    @OnClick(R2.id.tv_user_info)
    void onUserInfo() {
        getSupportDelegate().start(WebViewDelegate.create(
                "https://image.example/html/activity/rule.html",
                getString(R.string.register_user), true));
    }

    /**
     * Switches the checkbox image and mAgreeFlag together, so what the box shows always matches
     * the flag.
     */
    @OnClick(R2.id.btn_agree)
    void onAgree() {
        if (mAgreeFlag) {
            btnAgree.setBackgroundResource(R.mipmap.check_box_uncheck);
            mAgreeFlag = false;
        } else {
            btnAgree.setBackgroundResource(R.mipmap.check_box_checked);
            mAgreeFlag = true;
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_register;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The watcher is attached after views are bound, so etPhone is non-null here.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Stores the sequence passed before each edit; afterTextChanged reads its length
                // to decide whether the button becomes active.
                mTempTxt = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {}

            @Override
            public void afterTextChanged(Editable s) {
                // At length 11 a click listener is installed. Android's setOnClickListener also
                // makes the button clickable again after the else branch below disabled it.
                if (mTempTxt.length() == mCharMaxNum) {
                    btnNext.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            mPhoneNum = etPhone.getText().toString();
                            // The text is re-read at click time and must have no space, be exactly
                            // 11 characters and pass StringUtil.isMobileNO; otherwise the
                            // account_not_correct toast is shown.
                            if (mPhoneNum.indexOf(" ") == -1 && mCharMaxNum == mPhoneNum.length()
                                    && StringUtil.isMobileNO(mPhoneNum)) {
                                // The agreement check comes before the device checks, so a valid
                                // number with the box unticked only shows the register_user_tips
                                // toast.
                                if (!mAgreeFlag) {
                                    showLongToast(getString(R.string.register_user_tips));
                                    return;
                                }

                                // Each of the following ApkUtil checks that returns true ends the
                                // click with the same fixed toast, and no request is sent.
                                if (ApkUtil.isAdopt(getContext())) {
                                    showLongToast("设备异常");
                                    return;
                                }

                                if (ApkUtil.readCpuInfo().contains("intel")
                                        || ApkUtil.readCpuInfo().contains("amd")) {
                                    showLongToast("设备异常");
                                    return;
                                }

                                if (ApkUtil.notHasBlueTooth()) {
                                    showLongToast("设备异常");
                                    return;
                                }

                                if (ApkUtil.notHasLightSensorManager(getContext())) {
                                    showLongToast("设备异常");
                                    return;
                                }

                                if (ApkUtil.isEmulator(getContext())) {
                                    showLongToast("设备异常");
                                    return;
                                }

                                // Reached only when the number is valid, the agreement is ticked
                                // and every device check returned false.
                                checkGetCode();
                            } else {
                                showLongToast(getString(R.string.account_not_correct));
                            }
                        }
                    });
                    btnNext.setBackgroundResource(R.drawable.round_corner_theme_bg);
                } else {
                    // Below length 11 the button is made unclickable and given the grey
                    // background. The earlier listener stays attached but cannot fire while the
                    // button is unclickable.
                    btnNext.setClickable(false);
                    btnNext.setBackgroundResource(R.drawable.round_corner_register_gray_bg);
                }
            }
        });
    }

    /**
     * Posts phoneNum and type "1" to the phone_verification endpoint through HttpHelper and
     * handles the reply on success.
     */
    private void checkGetCode() {
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("phoneNum", mPhoneNum);
        param.put("type", "1");

        HttpHelper.RestClientPost(param, "phone_verification", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The response is parsed as DataEntity. Code "1" opens
                        // RegisterNextDelegate with the number and hides the keyboard. Codes 1003,
                        // 1004, 1007 and 1012 show the server message. Any other code, error or
                        // failure gives no feedback.
                        Type typeT = new TypeToken<DataEntity>() {}.getType();
                        DataEntity entity = new Gson().fromJson(response,typeT);
                        if ("1".equals(entity.getCode())) {
                            getSupportDelegate().start(RegisterNextDelegate.create(mPhoneNum));
                            hideSoftKeyboard();
                        }else if ("1003".equals(entity.getCode()) || "1004".equals(entity.getCode())
                                || "1007".equals(entity.getCode()) || "1012".equals(entity.getCode())) {
                            showLongToast(entity.getMessage());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {}
                },
                new IFailure() { @Override public void onFailure() {} });
    }
}
