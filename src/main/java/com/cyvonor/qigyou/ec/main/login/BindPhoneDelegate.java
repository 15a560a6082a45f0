/*
 * Screen that links a third-party account to a phone number: the user enters a phone, requests a
 * code, types it in and confirms. A code request runs two posts in order, checkGetCode then
 * getCode, and only the second starts the shared 60-second timer that drives the button label;
 * failures put the button back in its retry state. Confirming runs onVerifityCode, whose success
 * opens a loading dialog and calls onThirdBind, which saves the login, posts a LoginEvent and pops
 * back. Arguments from create are read in onCreate, and mPhoneNum, refilled on each tap, is shared
 * by every request.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.app.Dialog;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.entity.order.DataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.mime.AccountSecurityDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 绑定手机界面(绑定第三方)
 */

public class BindPhoneDelegate extends AtmosDelegate {
    /**
     * Account values from create's arguments, sent unchanged to bind_third_account in onThirdBind.
     */
    private String mOpenId;
    private String mAccountType;
    private String mNickName;
    private String mHeadUrl;
    /**
     * Overwritten from the input on every get-code or confirm tap, so later requests use the most
     * recent entry.
     */
    private String mPhoneNum;
    /**
     * Chooses where a successful bind pops back to; read from the person_center_bind argument.
     */
    private Boolean mFromBind;
    /**
     * Sent as the type of the phone_verification post. onGetCode maps account type 3 to 4 and 4 to
     * 5, and any other account type leaves the previous value.
     */
    private String mUserType;

    private final int mPhoneCharMaxNum = 11;
    private final int mVerCodeCharMaxNum = 6;

    @BindView(R.id.tv_phone_num)
    AppCompatTextView tvInputPhoneNum = null;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone = null;
    @BindView(R.id.btn_get_code)
    AppCompatButton btnGetCode = null;
    @BindView(R.id.et_code)
    AppCompatEditText etCode = null;
    /**
     * Made visible only after getCode succeeds, together with the number in tvInputPhoneNum.
     */
    @BindView(R.id.lin_phone_num)
    LinearLayoutCompat linPhoneNum = null;
    //加载中的对话框
    private Dialog mLoadingDialog;

    @OnClick(R.id.tv_cant_get_code)
    void onCantGetCode() {
        //不能获取验证码
        getSupportDelegate().start(new MessageQaDelegate());
    }

    /**
     * Validates before any request: no spaces, exactly 11 characters and StringUtil.isMobileNO. A
     * 10-character entry or one with a space shows the account error, and an empty code stops
     * before verification.
     */
    @OnClick(R.id.btn_confirm_bind)
    void onConfirmBind() {
        //确定绑定
        //1. 是否输入有效的手机号码
        mPhoneNum = etPhone.getText().toString();
        if (mPhoneNum.indexOf(" ") != -1 || 11 != mPhoneNum.length() || !StringUtil.isMobileNO(mPhoneNum)) {
            showShortToast(getContext(), getString(R.string.account_not_correct));
        } else {
            //2. 是否输入验证码
            String code = etCode.getText().toString();
            if (StringUtil.isEmpty(code)) {
                showShortToast(getContext(), getString(R.string.verification_can_not_null));
            } else {
                //有效的手机号码
                onVerifityCode(mPhoneNum);
            }
        }
    }

    /**
     * Uses the same phone check as onConfirmBind but with a long toast. When mAccountType is empty
     * nothing is sent and no message appears; otherwise the type is mapped and checkGetCode starts
     * the two-step request.
     */
    @OnClick(R.id.btn_get_code)
    void onGetCode() {
        mPhoneNum = etPhone.getText().toString();
        if (mPhoneNum.indexOf(" ") != -1 || 11 != mPhoneNum.length() || !StringUtil.isMobileNO(mPhoneNum)) {
            showLongToast(getString(R.string.account_not_correct));
        } else {
            if (!TextUtils.isEmpty(mAccountType)) {
                if ("3".equals(mAccountType)) {
                    mUserType = "4";
                } else if ("4".equals(mAccountType)) {
                    mUserType = "5";
                }
                checkGetCode();
            }
        }
    }

    /**
     * Calls LoginManager's qqLogout, then cancels the countdown so no tick updates the button
     * after the screen is left, and hands the back press to the activity.
     */
    @OnClick(R.id.iv_back)
    void onBack() {
        //返回
        LoginManager.getInstance().qqLogout(getProxyActivity());
        if (timer != null) {
            timer.cancel();
        }
        _mActivity.onBackPressed();
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_bind_phone;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    /**
     * Cancels the countdown before the view goes, so onTick and onFinish never write to btnGetCode
     * once the views are released. timer is set at construction, so it is never null here.
     */
    @Override
    public void onDestroyView() {
        timer.cancel();
        super.onDestroyView();
    }

    /**
     * The bundle keys here must match those read in onCreate; fromBind is stored under
     * person_center_bind.
     */
    public static BindPhoneDelegate create(String openId, String accountType, String nickName, String headUrl, boolean fromBind) {
        final Bundle args = new Bundle();
        args.putString("openId", openId);
        args.putString("accountType", accountType);
        args.putString("nickName", nickName);
        args.putString("headUrl", headUrl);
        args.putBoolean("person_center_bind", fromBind);

        final BindPhoneDelegate delegate = new BindPhoneDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    /**
     * Reads back the keys written by create; without arguments the fields keep their defaults.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mOpenId = args.getString("openId");
            mAccountType = args.getString("accountType");
            mNickName = args.getString("nickName");
            mHeadUrl = args.getString("headUrl");
            mFromBind = args.getBoolean("person_center_bind");
        }
    }

    /**
     * First of the two code requests: posts the phone and mUserType to phone_verification. Code 1
     * makes the button unclickable and greyed, then calls getCode. Codes 1003, 1004, 1007 and 1012
     * show the server message and restore the retry look. Any other code, an error or a failure
     * leaves the button unchanged.
     */
    private void checkGetCode() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", mPhoneNum);
        params.put("type", mUserType);
        HttpHelper.RestClientPost(params,
                "phone_verification",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final Type type = new TypeToken<DataEntity>(){}.getType();
                        final DataEntity dataEntity = new Gson().fromJson(response, type);
                        String code = dataEntity.getCode();
                        // Only clickable is cleared here, not enabled, so onFinish and the restore
                        // branches set both back to true.
                        if ("1".equals(code)) {
                            btnGetCode.setClickable(false);
                            btnGetCode.setBackgroundResource(R.drawable.round_corner_cant_get_code_bg);
                            btnGetCode.setTextColor(getResources().getColor(R.color.line_color));
                            getCode();
                        } else if ("1003".equals(code) ||
                                "1004".equals(code) ||
                                "1007".equals(code) ||
                                "1012".equals(code)) {
                            BaseDelegate.showLongToast(dataEntity.getMessage());
                            //最终失败先恢复定时器界面
                            btnGetCode.setEnabled(true);
                            btnGetCode.setClickable(true);
                            btnGetCode.setText(getString(R.string.re_get_code));
                            btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
                            btnGetCode.setBackgroundResource(R.drawable.round_corner_get_code_bg);
                        }
                    }
                },
                new IError() {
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
     * Second request, to verification_code_new with type 1. Code 1 reveals the phone row, focuses
     * the code input and starts the countdown. Codes 1003, 1004, 1007 and 1008 show the message
     * and restore the button inline. Any other code, an error or a failure calls timer.onFinish
     * directly, which only runs its restore code and neither starts nor stops the countdown.
     */
    private void getCode() {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", mPhoneNum);
        params.put("type", "1");
        HttpHelper.RestClientPost(params,
                "verification_code_new",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final Type type = new TypeToken<DataEntity>(){}.getType();
                        final DataEntity dataEntity = new Gson().fromJson(response, type);
                        String code = dataEntity.getCode();
                        if ("1".equals(code)) {
                            linPhoneNum.setVisibility(View.VISIBLE);
                            //显示手机号码
                            tvInputPhoneNum.setText(mPhoneNum == null ? "" : mPhoneNum);
                            etCode.requestFocus();
                            // The button stays unclickable until this countdown finishes.
                            timer.start();
                        } else if ("1003".equals(code) ||
                                "1004".equals(code) ||
                                "1007".equals(code) ||
                                "1008".equals(code)) {
                            BaseDelegate.showLongToast(dataEntity.getMessage());
                            //最终失败先恢复定时器界面
                            btnGetCode.setEnabled(true);
                            btnGetCode.setClickable(true);
                            btnGetCode.setText(getString(R.string.re_get_code));
                            btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
                            btnGetCode.setBackgroundResource(R.drawable.round_corner_get_code_bg);
                        } else {
                            timer.onFinish();
                        }
                    }
                },
                new IError() {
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
     * 倒数读秒
     */

    private CountDownTimer timer = new CountDownTimer(60000, 1000) {
        // Counts down 60 s in 1 s steps, and each tick shows the label plus whole seconds left.
        // For example, 58999 ms left gives 58999 / 1000 = 58, shown as 58s.
        @Override
        public void onTick(long millisUntilFinished) {
            btnGetCode.setText(getString(R.string.code_re_get) + " " + millisUntilFinished / 1000 + "s");
        }

        // Restores the clickable retry look; getCode also calls it directly to undo the disabled
        // state without any countdown.
        @Override
        public void onFinish() {
            btnGetCode.setEnabled(true);
            btnGetCode.setClickable(true);
            btnGetCode.setText(getString(R.string.re_get_code));
            btnGetCode.setTextColor(getResources().getColor(R.color.yzm_font_color));
            btnGetCode.setBackgroundResource(R.drawable.round_corner_get_code_bg);
        }
    };

    /**
     * Posts the phone, codeType 1 and the entered code to verification. Only code 1 continues,
     * creating the loading dialog and then calling onThirdBind. Any other code shows the server
     * message, and an error or failure does nothing.
     */
    private void onVerifityCode(String phone) {
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("phoneNum", phone);
        param.put("codeType", "1");
        param.put("code", etCode.getText().toString());
        HttpHelper.RestClientPost(param,
                "verification",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        final Type type = new TypeToken<BaseEntity>(){}.getType();
                        BaseEntity baseEntity = new Gson().fromJson(response, type);
                        if (baseEntity.getCode().equals("1")) {
                            mLoadingDialog = DialogUtil.createLoadingDialog(getProxyActivity());
                            onThirdBind();
                        } else if (baseEntity.getCode().equals(-5)) {
                            BaseDelegate.showLongToast(baseEntity.getMessage());
                        } else {
                            BaseDelegate.showLongToast(baseEntity.getMessage());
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
     * Prefers the registration id stored under jpushRegistId and asks JPush for it only when that
     * is empty, then posts the account values with the phone to bind_third_account.
     */
    private void onThirdBind() {
        String jpushRegistId = AtmosPreference.getCustomStringPre("jpushRegistId");
        if (TextUtils.isEmpty(jpushRegistId)) {
            jpushRegistId = JPushInterface.getRegistrationID(getContext());
        }
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("phoneNum", mPhoneNum);
        params.put("account", mOpenId);
        params.put("accountType", mAccountType);
        params.put("registrationId", jpushRegistId);
        params.put("nickName", mNickName);
        params.put("headUrl", mHeadUrl);

        HttpHelper.RestClientPost(params, "bind_third_account", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // Closed first so the dialog is dismissed whatever code comes back; the
                        // error and failure callbacks close it too.
                        DialogUtil.closeDialog(mLoadingDialog);
                        final Type type = new TypeToken<UserInfoEntity>(){}.getType();
                        final UserInfoEntity userInfoEntity = new Gson().fromJson(response, type);
                        // On code 1 the phone is kept as the login phone only if it is all digits
                        // and passes isMobileNO, while the user info is saved regardless.
                        if ("1".equals(userInfoEntity.getCode())) {
                            //保存登录手机号码
                            if (TextUtils.isDigitsOnly(mPhoneNum) && StringUtil.isMobileNO(mPhoneNum)) {
                                AtmosPreference.addCustomStringPre("login_user_phone", mPhoneNum);
                            }
                            //保存用户信息到本地
                            UserInfoManager.saveUserInfo(userInfoEntity.getData());
                            final Bundle bundle = new Bundle();
                            // Posts a LoginEvent with an empty bundle so EventBus subscribers
                            // learn of the login.
                            EventBus.getDefault().post(new LoginEvent(bundle));

                            // With fromBind the stack returns to AccountSecurityDelegate and keeps
                            // it (flag false); otherwise it pops to LoginDelegate and removes that
                            // too (flag true).
                            if (mFromBind) {
                                //从个人中心界面进入的，则返回到个人中心界面
                                getSupportDelegate().popTo(AccountSecurityDelegate.class, false);
                            } else {
                                getSupportDelegate().popTo(LoginDelegate.class, true);
                            }
                            //登录成功，停止计时接口
                            if (timer != null) {
                                timer.cancel();
                            }
                        } else if ("-1".equals(userInfoEntity.getCode())) {
                            // Both this branch and the fallback just show the server message; the
                            // dialog was already closed above.
                            BaseDelegate.showLongToast(userInfoEntity.getMessage());
                        } else {
                            //缺省失败的信息提示
                            BaseDelegate.showLongToast(userInfoEntity.getMessage());
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        DialogUtil.closeDialog(mLoadingDialog);
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        DialogUtil.closeDialog(mLoadingDialog);
                    }
                });
    }
}
