/*
 * Screen for entering the user's ID card number. onBindView pre-fills the field with a masked copy
 * of the cached number. onSave checks the input and, when logged in, posts it to the member
 * endpoint. On a success code the number is cached under user_id_card_num, two refresh events are
 * posted so the profile screens reload, and the screen closes. Other codes show a message or a
 * re-login dialog.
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
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.UserInfoEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.IDCardNumUtil;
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

public class MimeSetIdCardDelegate extends AtmosDelegate {
    @BindView(R2.id.et_id_card)
    AppCompatEditText etIdCard = null;
    @BindView(R2.id.btn_save)
    AppCompatButton btnSave = null;

    /**
     * The back arrow closes this screen the same way the system back key does.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    /**
     * 保存身份证
     */
    @OnClick(R2.id.btn_save)
    void onSave() {
        //身份证
        final String idCard = etIdCard.getText().toString().trim();
        // Input that is empty after trimming stops here with a toast, before any format check or
        // request.
        if (TextUtils.isEmpty(idCard)) {
            BaseDelegate.showShortToast(getContext(), getString(R.string.id_card_can_not_null));
            return;
        }
        //验证身份证格式是否正确
        if (!IDCardNumUtil.userIdCardNumValidate(idCard.toUpperCase())) {
            BaseDelegate.showShortToast(getContext(), getString(R.string.input_ok_id_card));
            return;
        }
        // When not logged in, nothing is sent and no message is shown.
        if (LoginManager.getLoginStatus()) {
            // Edit type code "6" is what this screen sends to the shared member request; the old
            // value is always empty.
            editPersonInfo("6", idCard, "");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_set_id_card_name;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        //身份证号码
        String idCard = AtmosPreference.getCustomStringPre("user_id_card_num");
        if (!TextUtils.isEmpty(idCard)) {
            // Keeps the first four and last four characters with four asterisks between them, e.g.
            // 12345678901234567X shows as 1234****567X. The cached value must have at least eight
            // characters for both substrings to line up.
            String handlerIdCard = idCard.substring(0, 4) + "****" + idCard.substring(idCard.length() - 4);
            etIdCard.setText(handlerIdCard);
        }
    }

    /**
     * 编辑个人信息
     *
     * @param editType 操作类型编码
     * @param newValue 新编辑的值
     * @param oldValue 原始值
     */
    private void editPersonInfo(String editType, final String newValue, String oldValue) {
        // The three keys are always set and the map is handed to HttpHelper.RestClientPost with
        // the "member" path.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("editType", editType);
        params.put("newValue", newValue);
        params.put("oldValue", oldValue);
        HttpHelper.RestClientPost(params, "member", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Each of the three callbacks removes the progress dialog first, so it closes
                // however the request ends.
                removeProgressDialog();
                final Type type = new TypeToken<UserInfoEntity>() {
                }.getType();
                // The body is parsed as UserInfoEntity and the code is compared as a string. Codes
                // other than "1", "-1" and "1011" change nothing on screen.
                final UserInfoEntity userInfoEntity = new Gson().fromJson(response, type);
                if ("1".equals(userInfoEntity.getCode())) {
                    BaseDelegate.showShortToast(getContext(), getString(R.string.save_success));
                    //缓存value
                    AtmosPreference.addCustomStringPre("user_id_card_num", newValue);
                    //刷新我的信息
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                    //刷新个人信息修改页面
                    EventBus.getDefault().post(new MimeEditRefreshEvent(new Bundle()));

                    // Closing comes last, after the cache and both refresh events are updated.
                    _mActivity.onBackPressed();
                } else if ("-1".equals(userInfoEntity.getCode())) {
                    BaseDelegate.showLongToast(userInfoEntity.getMessage());
                } else if ("1011".equals(userInfoEntity.getCode())) {
                    // Code "1011" opens the re-login dialog. The callback passed does nothing, so
                    // the save is not retried after logging in again.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), MimeSetIdCardDelegate.this
                            , new ViewCallback() {
                                @Override
                                public void refreshView() {

                                }
                            });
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
}
