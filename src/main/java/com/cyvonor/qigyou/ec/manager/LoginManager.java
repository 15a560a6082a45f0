/*
 * Wraps WeChat and QQ sign-in behind a lazily built singleton whose constructor registers the
 * WeChat API and creates the QQ client. It also adds static helpers that open the login screen,
 * report login status from the stored token, and show a reusable re-login dialog. The WeChat
 * handle is public so PayManager can reuse the same registered instance for payments. wxLogin only
 * sends a request, and its answer does not come back through this class; QQ results go to the
 * IUiListener the caller passes in.
 */
package com.cyvonor.qigyou.ec.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.connect.UserInfo;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;

import org.greenrobot.eventbus.EventBus;

public class LoginManager {
    /**
     * Created on the first getInstance call and replaced wholesale by RegetInstance.
     */
    private static LoginManager instance;
    public IWXAPI mWXApi;
    public Tencent mTencent;
    /**
     * Shared by every call of showAgainLoginDialog. The click listeners read this field when
     * clicked, so they act on whatever dialog it holds at that moment.
     */
    private static Dialog loginDialog;
    private static Context loginDialogContext;

    private LoginManager() {
        regToWx();
        regToQQ();
    }

    public static LoginManager getInstance() {
        if (instance == null) {
            instance = new LoginManager();
        }
        return instance;
    }

    /**
     * Builds a new instance unconditionally, so WeChat is registered again and a new QQ client is
     * created. References taken earlier from getInstance keep the old handles.
     */
    public static LoginManager RegetInstance() {
        instance = new LoginManager();
        return instance;
    }

    private void regToWx() {
        // Registration uses the application context, so the handle does not depend on any
        // activity.
        mWXApi = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);
        mWXApi.registerApp(FusionCode.WX_APP_ID);
    }

    private void regToQQ() {
        mTencent = Tencent.createInstance("YOUR_QQ_APP_ID", Atmos.getApplicationContext());
    }

    public void wxLogin() {
        final boolean isWXInstalled = mWXApi.isWXAppInstalled();
        if (isWXInstalled) {
            final SendAuth.Req req = new SendAuth.Req();
            req.scope = "snsapi_userinfo";
            // The state is the millisecond clock as decimal digits followed by ten random
            // characters, so each attempt sends a distinct value.
            final String state = String.valueOf(System.currentTimeMillis()) + StringUtil.getRandomString(10);
            req.state = state;
            mWXApi.sendReq(req);
        } else {
            Toast.makeText(Atmos.getApplicationContext(), R.string.wechat_client_inavailable, Toast.LENGTH_SHORT).show();
        }
    }

    public void qqLogout(Activity activity) {
        if (mTencent != null) {
            mTencent.logout(activity);
        }
    }

    public void qqLogin(Activity activity, IUiListener mIUiListener) {
        // Both branches log in with scope "all". When a session is still valid, the QQ client is
        // recreated first so the login starts from a fresh instance.
        if (!mTencent.isSessionValid()) {
            mTencent.login(activity, "all", mIUiListener);
        } else {
            regToQQ();
            mTencent.login(activity, "all", mIUiListener);
        }
    }

    public void getQQUserInfo(Activity activity, IUiListener listener) {
        if (mTencent != null) {
            // Builds the request from the current QQ token, so it yields user data only after a
            // qqLogin has completed; results go to the listener.
            final UserInfo info = new UserInfo(activity, mTencent.getQQToken());
            info.getUserInfo(listener);
        }
    }


    public static void onOneKeyLogin(Context activity, AtmosDelegate atmosDelegate) {
        // Ignores the context and pushes the login screen onto the delegate with request code -1.
        atmosDelegate.startForResult(new LoginDelegate(), -1);
    }


    public static synchronized void showAgainLoginDialog(Context context, AtmosDelegate atmosDelegate, ViewCallback replaceViewCallback) {
        // An empty stored token skips the dialog and opens the login screen directly. Only the
        // exact empty string counts here, whereas getLoginStatus also treats null as empty.
        if (("").equals(AtmosPreference.getCustomAppProfile("token"))) {
            onOneKeyLogin(context, atmosDelegate);
        } else {
            // One dialog is kept in a static field and reused. It is bound to the context of the
            // call that built it and is built again when a call passes another context.
            if (loginDialog != null && loginDialogContext != context) {
                loginDialog = null;
            }
            if (loginDialog != null) {
                if (!loginDialog.isShowing()) {
                    loginDialog.show();
                }
            } else {
                loginDialog = new Dialog(context, R.style.dialog);
                loginDialogContext = context;
                loginDialog.setCancelable(false);
                loginDialog.show();
            }
            Window window = loginDialog.getWindow();
            // The layout is set again on every call, even when the dialog is reused, so the views
            // and listeners below are fresh each time.
            window.setContentView(R.layout.dialog_offline_login);

            // Width is 80 percent of the screen, truncated: a 1080-pixel-wide screen gives 864.
            final int width = (int) (DimenUtil.getScreenWidth() * 0.8);
            window.setLayout(width, ViewGroup.LayoutParams.MATCH_PARENT);

            final TextView exitTV = (TextView) window.findViewById(R.id.exit_tv);
            final TextView againLoginTV = (TextView) window.findViewById(R.id.again_login_tv);

            exitTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Logging out clears user data first, then posts a LoginEvent with an empty
                    // bundle. The refresh callback runs only if the dialog was still showing.
                    UserInfoManager.clearUserInfo();

                    final Bundle bundle = new Bundle();
                    EventBus.getDefault().post(new LoginEvent(bundle));

                    if (loginDialog != null && loginDialog.isShowing()) {
                        loginDialog.dismiss();

                        // 针对退出登录后，判断当前页面是否需要立即刷新页面
                        if (replaceViewCallback != null) {
                            replaceViewCallback.refreshView();
                        }
                    }
                }
            });
            againLoginTV.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Re-login starts before the dialog is dismissed. When offline, againLogin
                    // does nothing, but the dialog still closes.
                    againLogin(context, atmosDelegate);

                    if (loginDialog != null && loginDialog.isShowing()) {
                        loginDialog.dismiss();
                    }
                }
            });
        }
    }


    public static Boolean getLoginStatus() {
        // True only when a non-null, non-empty token is stored.
        if (!TextUtils.isEmpty(AtmosPreference.getCustomAppProfile("token"))) {
            return true;
        }
        return false;
    }


    private static void againLogin(Context context, AtmosDelegate atmosDelegate) {

        // Does nothing without a network connection. Every branch below opens the same login
        // screen, whichever stored credential is present.
        if(NetworkUtils.isNetworkConnected(Atmos.getApplicationContext())) {
            final String userPhone = AtmosPreference.getCustomStringPre("user_phone");
            final String userName = AtmosPreference.getCustomStringPre("user_name");
            final String userPwd = AtmosPreference.getCustomStringPre("user_password");
            final String userQQ = AtmosPreference.getCustomStringPre("user_qq_uuid");
            final String userWX = AtmosPreference.getCustomStringPre("user_wx_uuid");

            if (!TextUtils.isEmpty(userPhone) && !TextUtils.isEmpty(userPwd)) {
                onOneKeyLogin(context, atmosDelegate);
            } else if (!TextUtils.isEmpty(userQQ)) {
                onOneKeyLogin(context, atmosDelegate);
            } else if (!TextUtils.isEmpty(userWX)) {
                onOneKeyLogin(context, atmosDelegate);
            } else {
                onOneKeyLogin(context, atmosDelegate);
            }
        }
    }
}
