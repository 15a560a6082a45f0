/*
 * Lets a logged-in user change their password. onSave checks the three entry fields, hashes the
 * old and new values and passes them to editPersonInfo, which posts a member edit request. When
 * that request reports success it calls doLogout, which posts a logout request; if that also
 * succeeds, doLogout wipes local login state and sends the user to the login screen.
 * mLoadingDialog is the only state these calls share: doLogout sets it and each of its callbacks
 * dismisses it.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.UserInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.main.password.ResetPwdDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 修改密码
 */
public class MimeSetPasswordDelegate extends AtmosDelegate {

    /**
     * The three password fields are read only when save is clicked; the binding class fills them
     * when the view is bound.
     */
    @BindView(R2.id.et_old_password)
    AppCompatEditText etOldPassword = null;

    @BindView(R2.id.et_new_password)
    AppCompatEditText etNewPassword = null;

    @BindView(R2.id.et_again_new_password)
    AppCompatEditText etAgainNewPassword = null;

    /**
     * Despite its name, this shows the stored user phone number, which onBindView fills once.
     */
    @BindView(R2.id.tv_change_password)
    AppCompatTextView tvChangePwd = null;

    private Dialog mLoadingDialog;

    @OnClick(R2.id.tv_forget_password)
    void onForgetPwd() {
        getSupportDelegate().start(new ResetPwdDelegate());
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.btn_save)
    void onSave() {

        // Each value is trimmed first, so an entry of only spaces counts as empty, and leading or
        // trailing spaces never reach the hash.
        String oldPassword = etOldPassword.getText().toString().trim();
        String newPassword = etNewPassword.getText().toString().trim();
        String againNewPassword = etAgainNewPassword.getText().toString().trim();

        if (TextUtils.isEmpty(oldPassword) || TextUtils.isEmpty(newPassword) || TextUtils.isEmpty(againNewPassword)) {
            showShortToast(getContext(), getString(R.string.password_not_empty));
            return;
        }

        // All three entries must pass StringUtil.isDigtalLetter before the match check runs. If
        // any entry fails, the format error toast is shown even when the two new entries also
        // differ.
        if (StringUtil.isDigtalLetter(oldPassword) && StringUtil.isDigtalLetter(newPassword) && StringUtil.isDigtalLetter(againNewPassword)) {

            if (!newPassword.equals(againNewPassword)) {
                showShortToast(getContext(), getString(R.string.password_not_same));
                return;
            }
        } else {
            showShortToast(getContext(), getString(R.string.password_num_error));
            return;
        }

        // When no user is logged in, the click ends silently, with no request and no toast.
        if (LoginManager.getLoginStatus()) {
            // Edit type "5" is the password change. Each password is lowercased before hashing and
            // the hash is lowercased after, so "Abc123" and "abc123" send the same value.
            editPersonInfo("5", Md5Util.md5(newPassword.toLowerCase()).toLowerCase(), Md5Util.md5(oldPassword.toLowerCase()).toLowerCase());
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_set_password_delegate;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvChangePwd.setText(AtmosPreference.getCustomAppProfile("user_phone"));
    }

    /**
     * Puts editType, newValue and oldValue in the body of a POST to the "member" endpoint; the
     * callbacks below decide what the user sees.
     */
    private void editPersonInfo(String editType, String newValue, String oldValue) {
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("editType", editType);
        params.put("newValue", newValue);
        params.put("oldValue", oldValue);

        HttpHelper.RestClientPost(params, "member", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // This runs before parsing, so the progress dialog is removed whatever code comes
                // back.
                removeProgressDialog();
                Type type = new TypeToken<UserInfoEntity>() {
                }.getType();
                UserInfoEntity entity = new Gson().fromJson(response, type);
                // Code "1" means the password changed, so doLogout ends the old session. "-1"
                // shows the server's message and "1011" asks the user to log in again. Any other
                // code only removes the dialog and shows no message.
                if ("1".equals(entity.getCode())) {
                    showShortToast(getContext(), getString(R.string.save_success));
                    // 这里需要清除所有的登录信息,跳转到登录界面
                    doLogout();
                } else if ("-1".equals(entity.getCode())) {
                    showLongToast(entity.getMessage());
                } else if ("1011".equals(entity.getCode())) {
                    // The callback is empty, so nothing on this screen refreshes after the
                    // re-login dialog.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), MimeSetPasswordDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures only remove the dialog; the user gets no message and the
                // fields keep their text.
                removeProgressDialog();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                removeProgressDialog();
            }
        });
    }

    private void doLogout() {
        // The dialog is kept in the field so that each callback below can dismiss it when the
        // logout request ends.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        HttpHelper.RestClientPost(null, "logout", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity baseEntity = new Gson().fromJson(response.toString(), type);
                // Only code "1" clears local state; any other code leaves the user logged in
                // locally and shows the failure toast.
                if (baseEntity.getCode().equals("1")) {
                    UserInfoManager.clearUserInfo();
                    // 删除保存在剪切板的信息
                    StringUtil.copyToClipboard("", getProxyActivity());
                    LoginManager.getInstance().qqLogout(getActivity());
                    removeMessageView();
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                    // Pops back to EcBottomDelegate while keeping it (false), then starts
                    // LoginDelegate above it. In the opposite order, popTo would remove the login
                    // screen that had just been started.
                    getSupportDelegate().popTo(EcBottomDelegate.class, false);
                    getSupportDelegate().start(new LoginDelegate());
                } else {
                    showLongToast("跳转登陆界面失败");
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                // Errors and failures both dismiss the dialog and report that the jump to login
                // failed, leaving local login data as it was.
                showLongToast("跳转登陆界面失败");
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                showLongToast("跳转登陆界面失败");
            }
        });
    }

    private void removeMessageView() {
            // Clears both the in-memory flag and the stored "have_message" preference, so the
            // unread-message marker stays off after a restart too.
            FusionField.IS_HAVE_MESSAGE = false;
            AtmosPreference.addCustomBooleanPre("have_message", false);
    }
}
