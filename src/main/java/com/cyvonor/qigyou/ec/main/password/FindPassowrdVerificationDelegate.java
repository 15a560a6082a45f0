/*
 * Middle step of password recovery: it shows the masked phone number, requests an SMS code, checks
 * the entered code with the server and, on success, passes phone and code to
 * FindPassowrdFinishDelegate. The get-code button is disabled on click and stays disabled while a
 * 60 second CountDownTimer runs; the timer's onFinish is also called directly to re-enable the
 * button when a request does not succeed. The timer is cancelled when leaving by the back icon,
 * after a successful check and in onDestroyView, so its callbacks stop writing to the button.
 */
package com.cyvonor.qigyou.ec.main.password;

import android.os.Bundle;
import android.os.CountDownTimer;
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
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.login.MessageQaDelegate;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

public class FindPassowrdVerificationDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_bind_account)
    AppCompatTextView tvBindAccount = null;

    @BindView(R2.id.et_verification)
    AppCompatEditText etVerification = null;

    @BindView(R2.id.btn_get_code)
    AppCompatButton btnGetCode = null;

    @BindView(R2.id.btn_next)
    AppCompatButton btnNext = null;

    @BindView(R2.id.tv_message_qa)
    AppCompatTextView tvMessageQA = null;


    /**
     * Read from the arguments in onCreate; getCode and onVerifityCode both send it, so the
     * delegate must be built through create.
     */
    private String mPhoneNum;

    /**
     * onBackPressed runs first; the timer is then cancelled so no further ticks update the button.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
        if (timer != null) {
            timer.cancel();
        }
    }

    @OnClick(R2.id.tv_message_qa)
    void onMessageQA() {
        getSupportDelegate().start(new MessageQaDelegate());
    }

    /**
     * Greys out and blocks the button before the request is sent, so repeated taps cannot send
     * several code requests; getCode's callbacks or the timer turn it back on.
     */
    @OnClick(R2.id.btn_get_code)
    void onGetCode() {

        btnGetCode.setClickable(false);
        btnGetCode.setBackgroundResource(R.drawable.round_corner_gary_un_round_no_bg);
        btnGetCode.setTextColor(getResources().getColor(R.color.line_color));
        getCode();
    }

    // 60 second countdown before a new code can be requested
    private CountDownTimer timer = new CountDownTimer(60000, 1000) {

        @Override
        public void onTick(long millisUntilFinished) {

            // Ticks every 1000 ms; for example 42500 ms left shows 42, because integer division
            // drops the fraction.
            btnGetCode.setText(getString(R.string.register_re_get) + " " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Restores clickability and the text and background that onGetCode replaced.
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getString(R.string.register_re_get_code));
            btnGetCode.setTextColor(FindPassowrdVerificationDelegate.this.getResources().getColor(R.color.yzm_font_color));
            btnGetCode.setBackgroundResource(R.drawable.round_corner_un_round_theme_bg);
        }

    };

    /**
     * Only emptiness is checked here; whether the code is right is left to the server.
     */
    @OnClick(R2.id.btn_next)
    void onNext() {
        if (TextUtils.isEmpty(etVerification.getText().toString())) {
            showLongToast(getString(R.string.please_input_verification));
            return;
        }
        onVerifityCode(mPhoneNum);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_find_password_verification;
    }

    public static FindPassowrdVerificationDelegate create(String phoneNum) {
        Bundle bundle = new Bundle();
        bundle.putString("phone_num", phoneNum);

        FindPassowrdVerificationDelegate delegate = new FindPassowrdVerificationDelegate();
        delegate.setArguments(bundle);

        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();
        if (args != null) {
            mPhoneNum = args.getString("phone_num");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        // substring(3, 7) needs the number to have at least 7 characters. For "13812345678" it
        // takes "1234" and the view shows "138****5678".
        if (mPhoneNum != null) {
            // Mask the middle digits of the phone number
            String newPhone = mPhoneNum.replaceAll(mPhoneNum.substring(3, 7), "****");
            tvBindAccount.setText(newPhone);
        }
    }

    /**
     * Posts the phone number with type "2" to verification_code_new. Code "1" starts the
     * countdown; 1004, 1007 and 1008 toast the server message.
     */
    private void getCode() {
        WeakHashMap<String, Object> params = new WeakHashMap<String, Object>();
        params.put("phoneNum", mPhoneNum);
        params.put("type", "2");

        HttpHelper.RestClientPost(params, "verification_code_new", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<DataEntity>() {}.getType();
                Gson gson = new Gson();
                DataEntity dataEntity = gson.fromJson(response, type);

                if ("1".equals(dataEntity.getCode())) {
                    timer.start();
                } else if ("1004".equals(dataEntity.getCode())) {
                    FindPassowrdVerificationDelegate.this.showLongToast(dataEntity.getMessage());
                }else if ("1007".equals(dataEntity.getCode())) {
                    FindPassowrdVerificationDelegate.this.showLongToast(dataEntity.getMessage());
                }else if ("1008".equals(dataEntity.getCode())) {
                    FindPassowrdVerificationDelegate.this.showLongToast(dataEntity.getMessage());
                }
                // Kept apart from the chain above so that every code other than "1" re-enables the
                // button, including codes that show no toast; the error and failure callbacks do
                // the same.
                if (!"1".equals(dataEntity.getCode())) {
                    timer.onFinish();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                timer.onFinish();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                timer.onFinish();
            }
        });
    }

    /**
     * The parameter has the same name as the field and receives the field's value from onNext. A
     * wait dialog is shown here and removed by each of the three callbacks. Code "-5" toasts the
     * server message; codes other than "1" and "-5" only close the dialog.
     */
    private void onVerifityCode(final String mPhoneNum) {
        hideSoftKeyboard();
        showProgressDialog(getString(R.string.show_wait));
        WeakHashMap<String, Object> params = new WeakHashMap<String, Object>();
        params.put("phoneNum", mPhoneNum);
        params.put("codeType", "2");
        params.put("code", etVerification.getText().toString());

        HttpHelper.RestClientPost(params, "verification", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                Type type = new TypeToken<BaseEntity>() {}.getType();
                Gson gson = new Gson();
                BaseEntity baseEntity = gson.fromJson(response, type);
                if (baseEntity.getCode().equals("1")) {
                    // The code is read from the input before setText("") clears it, so the next
                    // screen receives the entered value; the timer is then cancelled because this
                    // screen is left behind.
                    getSupportDelegate().start(FindPassowrdFinishDelegate.create(mPhoneNum, etVerification.getText().toString()));
                    etVerification.setText("");
                    timer.cancel();
                } else if (baseEntity.getCode().equals("-5")) {
                    showLongToast(baseEntity.getMessage());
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

    @Override
    public void onDestroyView() {
        // Cancelling before super.onDestroyView stops ticks that would otherwise write to
        // btnGetCode after its views are unbound.
        timer.cancel();
        super.onDestroyView();
    }
}
