/*
 * Lets a logged-in user change their nickname. onSave rejects a name that is empty after trimming
 * and, when the user is logged in, calls editPersonInfo. editPersonInfo shows a loading indicator
 * and posts a member edit request. On success it stores the account name the server returns,
 * broadcasts two refresh events and leaves the screen; every callback stops the loading indicator
 * first.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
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
import com.cyvonor.qigyou.ec.entity.mime.UserInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.event.MimeEditRefreshEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 设置用户昵称
 */

public class MimeSetUserNameDelegate extends AtmosDelegate {

    /**
     * Read only on save; the button field below is bound, but clicks reach onSave through the
     * binding's listener.
     */
    @BindView(R2.id.et_username)
    AppCompatEditText etUserName = null;

    @BindView(R2.id.btn_save)
    AppCompatButton btnSave = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.btn_save)
    void onSave() {

        // Trimmed so that a name made only of spaces is rejected as empty.
        String newUserName = etUserName.getText().toString().trim();

        if (TextUtils.isEmpty(newUserName)) {
            showShortToast(getContext(), getString(R.string.user_name_can_not_null));
            return;
        }

        // When no user is logged in, nothing is sent and no message is shown.
        if (LoginManager.getLoginStatus()) {
            // Edit type "2" is the nickname change; oldValue is sent as an empty string.
            editPersonInfo("2", newUserName, "");
        }

    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_set_user_name;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }


    private void editPersonInfo(String editType, String newValue, String oldValue) {

        // 显示加载中的窗口
        LoaderUtils.showLoading(getContext());

        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("editType", editType);
        params.put("newValue", newValue);
        params.put("oldValue", oldValue);

        HttpHelper.RestClientPost(params, "member", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // This runs before parsing, so the indicator closes whatever code comes back.
                LoaderUtils.stopLoading();
                Type type = new TypeToken<UserInfoEntity>() {
                }.getType();
                UserInfoEntity entity = new Gson().fromJson(response, type);
                if ("1".equals(entity.getCode())) {
                    showShortToast(getContext(), getString(R.string.save_success));
                    // Stores the account the server returned, not the typed text, under
                    // "user_name". The two events then let subscribed screens reload it before the
                    // back press closes this one.
                    AtmosPreference.addCustomStringPre("user_name", entity.getData().getAccount());
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                    EventBus.getDefault().post(new MimeEditRefreshEvent(new Bundle()));
                    _mActivity.onBackPressed();
                } else if ("-1".equals(entity.getCode())) {
                    showLongToast(entity.getMessage());
                } else if ("1011".equals(entity.getCode())) {
                    LoginManager.showAgainLoginDialog(getProxyActivity(), MimeSetUserNameDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures only stop the indicator; no message is shown.
                LoaderUtils.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtils.stopLoading();
            }
        });
    }
}
