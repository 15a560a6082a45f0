/*
 * Signs a user in along three paths. Account and password go straight to loginApi with type 1. QQ
 * goes through the SDK: the first listener takes the openid and token, then the profile listener
 * takes the nickname and avatar and calls loginApi with type 3. For wx, LoginManager starts the
 * flow and the result comes back only as EventBus events. A reply code of 1 saves the user and
 * closes the page, 3001 opens the bind-phone page, and anything else shows the server message. The
 * page subscribes in onStart and unsubscribes in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.login;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.password.FindPasswordDelegate;
import com.cyvonor.qigyou.ec.main.register.RegisterDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.QQLoginEvent;
import com.cyvonor.qigyou.event.WxBindPhoneEvent;
import com.cyvonor.qigyou.event.WxLoginEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 登录页：账号(手机号/用户名) + 密码登录，入口有验证码登录、注册、找回密码、微信和QQ登录。
 * 登录成功后保存用户信息，发出 LoginEvent 并关闭本页；验证码登录和绑定手机页成功后 popTo 本页(含本页)。
 */
public class LoginDelegate extends AtmosDelegate {

    /**
     * Created anew for each loginApi call and closed in whichever of its three callbacks runs.
     */
    private Dialog mLoadingDialog;
    /**
     * Set only along the QQ path: the openid from the login reply, and the nickname and avatar URL
     * from the profile reply. The bind-phone step after a 3001 reply reads all three.
     */
    private String mOpenId;
    private String mNickName;
    private String mHeadUrl;

    @BindView(R.id.et_phone)
    AppCompatEditText etPhone = null;
    @BindView(R.id.et_password)
    AppCompatEditText etPassword = null;

    /**
     * qq登录返回参数
     */
    private final IUiListener qqLoginIUiListener = new IUiListener() {
        @Override
        public void onComplete(Object object) {
            if (object == null) {
                return;
            }
            try {
                JSONObject jsonResponse = (JSONObject) object;
                // Only a ret of 0 goes on. Any other value ends the QQ login with nothing shown.
                if (jsonResponse.getInt("ret") == 0) {
                    mOpenId = jsonResponse.getString("openid");
                    String accessToken = jsonResponse.getString("access_token");
                    String expires = jsonResponse.getString("expires_in");
                    // The openid and token are set on the shared Tencent instance before the
                    // profile is asked for. If the instance is null, no profile request is made
                    // and the login stops here.
                    Tencent tencent = LoginManager.getInstance().mTencent;
                    if (tencent != null) {
                        tencent.setOpenId(mOpenId);
                        tencent.setAccessToken(accessToken, expires);
                        //登录成功，开始获取用户信息
                        LoginManager.getInstance().getQQUserInfo(getProxyActivity(), userInfoListener);
                    }
                }
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(UiError uiError) {
            // The SDK's own error text is shown as it comes.
            showLongToast(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            showLongToast(getString(R.string.login_cancel));
        }

        @Override
        public void onWarning(int arg0) {
        }
    };

    /**
     * 获取qq信息接口回调监听
     */
    private final IUiListener userInfoListener = new IUiListener() {
        @Override
        public void onComplete(Object object) {
            if (object == null) {
                return;
            }
            try {
                JSONObject response = (JSONObject) object;
                mNickName = response.getString("nickname");
                mHeadUrl = response.getString("figureurl_qq_1");
                // The openid goes in as userName with an empty password, so loginApi sends no
                // password field, and the type is 3.
                loginApi(mOpenId, "", "3");
            } catch (Exception e) {

            }
        }

        @Override
        public void onError(UiError uiError) {

        }

        @Override
        public void onCancel() {

        }

        @Override
        public void onWarning(int arg0) {

        }
    };

    @OnClick(R.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    //账号密码登录
    @OnClick(R.id.btn_login)
    void onLogin() {
        hideSoftKeyboard();
        // Both fields are trimmed, so surrounding spaces never reach the server and count toward
        // no length.
        final String account = etPhone.getText().toString().trim();
        final String pwd = etPassword.getText().toString().trim();
        if (StringUtil.isEmpty(account)) {
            showLongToast(getString(R.string.login_account_not_empty));
            return;
        }
        if (StringUtil.isEmpty(pwd)) {
            showLongToast(getString(R.string.login_psw_not_empty));
            return;
        }
        // Length is counted after trimming, e.g. "12345 " becomes "12345" with 5 characters and is
        // refused.
        if (pwd.length() < 6) {
            showLongToast(getString(R.string.login_psw_can_not_low_six));
            return;
        }
        loginApi(account, pwd, "1");
    }

    //手机验证码登录
    @OnClick(R.id.tv_phone_login)
    void onPhoneLogin() {
        getSupportDelegate().start(new VerificationLoginDelegate());
    }

    @OnClick(R.id.tv_register)
    void onRegister() {
        getSupportDelegate().start(new RegisterDelegate());
    }

    @OnClick(R.id.tv_forget_password)
    void onForgetPwd() {
        getSupportDelegate().start(new FindPasswordDelegate());
    }

    @OnClick(R.id.iv_wx)
    void onWxLogin() {
        //微信授权用途：0 登录
        FusionField.wxUserType = "0";
        LoginManager.getInstance().wxLogin();
    }

    @OnClick(R.id.iv_qq)
    void onQQLogin() {
        // The SDK reports to qqLoginIUiListener. On this page, its activity result comes back
        // through QQLoginEvent.
        LoginManager.getInstance().qqLogin(getProxyActivity(), qqLoginIUiListener);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_login;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // 上次登录的手机号或用户名
        String lastAccount = AtmosPreference.getCustomStringPre("login_user_phone");
        if (TextUtils.isEmpty(lastAccount)) {
            lastAccount = AtmosPreference.getCustomStringPre("login_user_name");
        }
        if (!TextUtils.isEmpty(lastAccount)) {
            etPhone.setText(lastAccount);
        }
    }

    /**
     * @param loginType 登录类型：账号密码为1，QQ为3，微信为4
     */
    private void loginApi(final String userName, String pwd, final String loginType) {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        // The registration id stored earlier is preferred. Otherwise it is asked of JPush
        // directly, and the answer may still be empty and is sent as it is.
        String jPushRegId = AtmosPreference.getCustomStringPre("jpushRegistId");
        if (TextUtils.isEmpty(jPushRegId)) {
            jPushRegId = JPushInterface.getRegistrationID(getContext());
        }
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userName", userName);
        //password  密码  微信或qq登录时，不用传该值
        if (!TextUtils.isEmpty(pwd)) {
            // The password is lowercased, then MD5-hashed, and the hex is lowercased, so "Abc123"
            // and "abc123" send the same hash.
            params.put("password", Md5Util.md5(pwd.toLowerCase()).toLowerCase());
        }
        params.put("loginType", loginType);
        params.put("registrationId", jPushRegId);

        HttpHelper.RestClientPost(params, "login", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                DialogUtil.closeDialog(mLoadingDialog);
                // A TypeToken gives Gson the full type to build the UserInfoEntity from the reply
                // text.
                Type type = new TypeToken<UserInfoEntity>() {
                }.getType();
                UserInfoEntity userInfoEntity = new Gson().fromJson(response, type);
                if ("1".equals(userInfoEntity.getCode())) {
                    // Only account logins remember the account, so the openid of a QQ login is
                    // never stored as the last account.
                    if ("1".equals(loginType)) {
                        // An all-digit string that also passes isMobileNO goes under the phone
                        // key. Anything else, e.g. "tom88", goes under the name key, and
                        // onBindView reads the keys in that same order.
                        if (TextUtils.isDigitsOnly(userName) && StringUtil.isMobileNO(userName)) {
                            AtmosPreference.addCustomStringPre("login_user_phone", userName);
                        } else {
                            AtmosPreference.addCustomStringPre("login_user_name", userName);
                        }
                    }
                    UserInfoManager.saveUserInfo(userInfoEntity.getData());
                    // The user info is saved before the LoginEvent goes out, so subscribers can
                    // already read it.
                    onLoginSuccess();
                } else if ("3001".equals(userInfoEntity.getCode())) {
                    //未绑定手机号码 跳转绑定手机号码页面
                    getSupportDelegate().start(BindPhoneDelegate.create(mOpenId, "3", mNickName, mHeadUrl, false));
                } else {
                    showLongToast(userInfoEntity.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Error and failure only close the dialog. No message is shown from here.
                DialogUtil.closeDialog(mLoadingDialog);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                DialogUtil.closeDialog(mLoadingDialog);
            }
        });
    }

    private void onLoginSuccess() {
        // The event carries an empty Bundle, so subscribers learn only that a login happened. pop
        // then closes this page.
        EventBus.getDefault().post(new LoginEvent(new Bundle()));
        getSupportDelegate().pop();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQLoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // Passes the activity result back to the QQ SDK, which then calls qqLoginIUiListener and
        // continues the QQ path.
        Tencent.onActivityResultData(event.getRequestCode(), event.getResultCode(), event.getData(), qqLoginIUiListener);
    }

    //微信登录成功(WXEntryActivity 已保存用户信息)
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // Only the presence of data is checked. Its contents are not read here.
        onLoginSuccess();
    }

    //微信账号未绑定手机号
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxBindEvent(WxBindPhoneEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        Bundle bundle = event.getData();
        // Unlike the QQ case, the openid, nickname and avatar come from the event bundle, and the
        // type is 4.
        getSupportDelegate().start(BindPhoneDelegate.create(bundle.getString("openId"), "4",
                bundle.getString("nickName"), bundle.getString("headUrl"), false));
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the page comes back, and EventBus throws on a second
        // registration of the same subscriber. The check keeps it to one registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only at destroy means events still reach this page while it is hidden
        // under pages it started, such as the bind page.
        EventBus.getDefault().unregister(this);
    }
}
