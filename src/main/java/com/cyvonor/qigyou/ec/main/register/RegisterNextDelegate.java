/*
 * Runs the second step of phone registration: it takes a phone number, asks the user to solve a
 * graphic click captcha, requests an SMS code, then checks that code and registers with a hashed
 * password. A code request goes onGetCode → getPicCode → dialog confirm → getCode. The register
 * button, enabled by the password watcher, goes onVerifityCode → register. mPicEntity, mPicDialog
 * and rangeList are shared between the captcha request and getCode, so getCode only runs after
 * getPicCode has stored a captcha with header code 0. A 60-second countdown locks the code button
 * after a code is sent, and a PicRefreshEvent fetches a new captcha.
 */
package com.cyvonor.qigyou.ec.main.register;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.MessageQaDelegate;
import com.cyvonor.qigyou.ec.main.register.entity.PicEntity;
import com.cyvonor.qigyou.ec.main.register.entity.XyEntity;
import com.cyvonor.qigyou.ec.main.register.event.PicRefreshEvent;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.ec.widget.codeselection.ImageSelectCodeDialog;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RegisterNextDelegate extends AtmosDelegate {
    /**
     * The banner holding tvPhoneNum is only made visible by getCode after a code has been sent.
     */
    @BindView(R2.id.lin_top)
    LinearLayoutCompat linTop = null;
    @BindView(R2.id.tv_phone_num)
    AppCompatTextView tvPhoneNum = null;
    @BindView(R2.id.et_verification)
    AppCompatEditText etVerificaition = null;
    @BindView(R2.id.btn_get_code)
    AppCompatButton btnGetCode = null;
    @BindView(R2.id.et_password)
    AppCompatEditText etPassword = null;
    @BindView(R2.id.btn_register)
    AppCompatButton btnRegister = null;
    @OnClick(R2.id.iv_back)
    void onBack(){
        // The countdown is cancelled after popping so onTick/onFinish stop writing to this
        // delegate's button.
        _mActivity.onBackPressed();
        if(timer!=null){
            timer.cancel();
        }
    }
    @OnClick(R2.id.btn_get_code)
    void onGetCode(){
        // A press does not send an SMS directly; it fetches a captcha, and the SMS request waits
        // until the captcha dialog is confirmed.
        getPicCode();
    }
    @OnClick(R2.id.tv_cant_get_code)
    void onCantGetCode(){
        getSupportDelegate().start(new MessageQaDelegate());
    }
    /**
     * Counts 60 s in 1 s steps; e.g. with 42,300 ms left, onTick shows the re-get text followed by
     * " 42s", since the division by 1000 truncates.
     */
    private CountDownTimer timer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText(getString(R.string.register_re_get) + " " + millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            // Undoes the lock that getCode applied when the code was sent, so the user can ask for
            // another code.
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getString(R.string.register_re_get_code));
            btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
            btnGetCode.setBackgroundResource(R.drawable.round_corner_un_round_theme_bg);
        }
    };

    @Override
    public Object setLayout() {
        return R.layout.delegate_register_next;
    }

    private String mPhoneNum;

    /**
     * Stores the number under "phone_num", the same key onCreate reads back.
     */
    public static RegisterNextDelegate create(String phoneNum) {
        Bundle args = new Bundle();
        args.putString("phone_num", phoneNum);
        RegisterNextDelegate delegate = new RegisterNextDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        // Without arguments mPhoneNum stays null; getCode then sends a null phoneNum and the
        // banner shows an empty string.
        if (arguments != null) {
            mPhoneNum = arguments.getString("phone_num");
        }
    }

    @Override
    public void onBindView(Bundle savedinstanceState, View rootView) {
        initView();
    }

    /**
     * Text as it was before the latest edit, captured in beforeTextChanged; afterTextChanged tests
     * this snapshot.
     */
    private CharSequence mPasswordTxt;

    private void initView() {
        etPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                mPasswordTxt = s;
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Accepts snapshot lengths 6 to 20: e.g. 8 characters installs the click handler,
                // which also makes the button clickable, and the theme background; 5 or 21 makes
                // the button unclickable and gray.
                if (mPasswordTxt.length() > 5 && mPasswordTxt.length() < 21) {
                    btnRegister.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (TextUtils.isEmpty(etPassword.getText().toString())) {
                                showLongToast(getString(R.string.please_input_code));
                            } else {
                                // The SMS code is verified first; register is only reached from
                                // that request's success callback.
                                onVerifityCode(mPhoneNum);
                            }

                        }
                    });
                    btnRegister.setBackgroundResource(R.drawable.round_corner_theme_bg);
                } else {
                    btnRegister.setClickable(false);
                    btnRegister.setBackgroundResource(R.drawable.round_corner_register_gray_bg);
                }
            }
        });
    }

    /**
     * Posts an empty JSON body to fetch a captcha. On header code 0 it refreshes and shows the
     * existing dialog, or builds a new one, and then attaches the confirm listener again.
     */
    private void getPicCode() {
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject, "/min-common/mobile/graphics/min-external/getGraphics", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<PicEntity>() {
                }.getType();
                Gson gson = new Gson();
                mPicEntity = gson.fromJson(response, type);
                // A nonzero header code leaves the dialog and its listener as they were, so no SMS
                // request follows from this response.
                if (mPicEntity.getHeader().getCode() == 0) {
                    if (mPicDialog != null) {
                        mPicDialog.initView(mPicEntity.getBody());
                        if (!mPicDialog.isShowing()) {
                            mPicDialog.show();
                        }
                    } else {
                        mPicDialog = new ImageSelectCodeDialog(getContext(), mPicEntity.getBody());
                    }
                    mPicDialog.setImageCodeDialogListener(new ImageSelectCodeDialog.ImageCodeDialogListener() {
                        @Override
                        public void onConfirm(List<XyEntity> xyList) {
                            // fastjson serializes the tapped coordinates into a JSON string, which
                            // getCode sends as rangeList.
                            rangeList = JSON.toJSONString(xyList);
                            getCode();
                        }
                    });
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

    /**
     * 验证验证码
     */
    private void onVerifityCode(String phoneNum) {
        // Every exit path must remove this progress dialog: the failure branches here remove it,
        // and on success register's callbacks take over that job.
        showProgressDialog(getString(R.string.show_wait));
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", phoneNum);
        params.put("codeType", "1");
        params.put("code", etVerificaition.getText().toString());
        final String finalPhoneNum = phoneNum;
        HttpHelper.RestClientPost(params, "verification", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        BaseEntity baseEntity = gson.fromJson(response, type);
                        // Server code "1" means the SMS code is valid; only then is the password
                        // checked again and registration started.
                        if (baseEntity.getCode().equals("1")) {
                            String password = etPassword.getText().toString();
                            // This check is stricter than the watcher's: it rejects empty input,
                            // any space, or fewer than 6 characters; e.g. "abc 123" fails on the
                            // space.
                            if (TextUtils.isEmpty(password) || password.contains(" ") || password.length() < 6) {
                                removeProgressDialog();
                                showLongToast(getString(R.string.register_please_input_six_password));
                                return;
                            }
                            // The password is lower-cased before hashing and the digest string is
                            // lower-cased again, so "Abc123" and "abc123" give the same value.
                            // Name and ID number are sent empty.
                            register(finalPhoneNum, Md5Util.md5(password.toLowerCase()).toLowerCase(), etVerificaition.getText().toString(), "", "");
                        } else if (baseEntity.getCode().equals(-5)) {
                            removeProgressDialog();
                            showLongToast(baseEntity.getMessage());
                        } else {
                            removeProgressDialog();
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

    private void register(String mobile, String password, String codeNum, String name, String idCardNum) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // Uses the push registration ID cached in preferences and falls back to asking JPush
        // directly when the cached one is empty.
        String registId = AtmosPreference.getCustomStringPre("jpushRegistId");
        if (TextUtils.isEmpty(registId)) {
            registId = JPushInterface.getRegistrationID(getContext());
        }
        params.put("phoneNum", mobile);
        params.put("password", password);
        params.put("registrationId", registId);
        params.put("codeNum", codeNum);
        params.put("name", name);
        params.put("idCardNum", idCardNum);
        HttpHelper.RestClientPost(params, "register", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The dialog is removed first, so it is cleared on both the success and
                        // the failure branch below.
                        removeProgressDialog();
                        Type type = new TypeToken<UserInfoEntity>() {

                        }.getType();
                        Gson gson = new Gson();
                        UserInfoEntity userInfoEntity = gson.fromJson(response, type);
                        // On "1" the number is remembered under the phone key if it is all digits
                        // and passes isMobileNO, and under the name key otherwise. Then the user
                        // info is saved, a LoginEvent with an empty bundle is posted, and the
                        // stack pops back to EcBottomDelegate, which stays on the stack.
                        if ("1".equals(userInfoEntity.getCode())) {
                            showLongToast(getString(R.string.register_success));
                            if (!TextUtils.isEmpty(mPhoneNum)) {
                                if (TextUtils.isDigitsOnly(mPhoneNum)
                                        && StringUtil.isMobileNO(mPhoneNum)) {
                                    AtmosPreference.addCustomStringPre("login_user_phone", mPhoneNum);
                                } else {
                                    AtmosPreference.addCustomStringPre("login_user_name", mPhoneNum);
                                }
                            }
                            UserInfoManager.saveUserInfo(userInfoEntity.getData());
                            Bundle bundle = new Bundle();
                            EventBus.getDefault().post(new LoginEvent(bundle));
                            getSupportDelegate().popTo(EcBottomDelegate.class, false);
                            if (timer != null) {
                                timer.cancel();
                            }
                        } else {
                            showLongToast(userInfoEntity.getMessage());
                            removeProgressDialog();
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

    private PicEntity mPicEntity;
    private ImageSelectCodeDialog mPicDialog;
    private String rangeList;

    /**
     * Requests the SMS code with the captcha UUID and the tapped coordinates; mPicEntity must
     * already have been set by getPicCode, or the UUID lookup throws.
     */
    private void getCode() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();

        params.put("phoneNum", mPhoneNum);
        params.put("type", "7");
        params.put("graphicsUuid", mPicEntity.getBody().getGraphicsUuid());
        params.put("rangeList", rangeList);
        HttpHelper.RestClientPost(params, "verification_code_new", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<DataEntity>() {

                        }.getType();
                        Gson gson = new Gson();
                        DataEntity dataEntity = gson.fromJson(response, type);
                        // Any exception from the response checks or view updates is caught and
                        // ignored, which leaves the screen as it was.
                        try {
                            if ("1".equals(dataEntity.getCode())) {
                                // Code "1": locks the button gray, moves focus to the code field,
                                // shows the phone banner, starts the 60 s countdown and closes the
                                // captcha dialog.
                                btnGetCode.setClickable(false);
                                btnGetCode.setBackgroundResource(R.drawable.round_corner_gary_un_round_no_bg);
                                btnGetCode.setTextColor(getResources().getColor(R.color.line_color));
                                etVerificaition.requestFocus();
                                linTop.setVisibility(View.VISIBLE);
                                tvPhoneNum.setText(mPhoneNum == null ? "" : mPhoneNum);
                                timer.start();
                                mPicDialog.disMissDialog();
                            } else if ("1003".equals(dataEntity.getCode()) || "1004".equals(dataEntity.getCode())
                                    || "1007".equals(dataEntity.getCode()) || "1008".equals(dataEntity.getCode())) {
                                showLongToast(dataEntity.getMessage());
                                btnGetCode.setEnabled(true);
                                btnGetCode.setClickable(true);
                                btnGetCode.setText(getString(R.string.re_get_code));
                                btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
                                btnGetCode.setBackgroundResource(R.drawable.round_corner_get_code_bg);
                                getPicCode();
                            } else {
                                showLongToast(dataEntity.getMessage());
                                btnGetCode.setEnabled(true);
                                btnGetCode.setClickable(true);
                                btnGetCode.setText(getString(R.string.re_get_code));
                                btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
                                btnGetCode.setBackgroundResource(R.drawable.round_corner_get_code_bg);
                                getPicCode();
                            }
                        } catch (Exception e) {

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

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyCheckRefreshEvent(PicRefreshEvent event) {
        // A null event or an event without data is ignored; any other event fetches a new captcha.
        if (event == null || event.getData() == null) {
            return;
        }
        getPicCode();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, so the registration is guarded to avoid registering this
        // subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // The countdown is cancelled before teardown so it no longer updates the button once the
        // delegate is gone.
        if (timer != null) {
            timer.cancel();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
