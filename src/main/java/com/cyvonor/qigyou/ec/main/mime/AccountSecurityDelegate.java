/*
 * Shows and changes the signed-in user's account security: the masked phone number, whether QQ and
 * WeChat are linked, password change, account closure, and the avatar upload. Link state is read
 * from stored preferences into the two labels by initData, and doBind then reads those label texts
 * to choose between an unlink prompt and a fresh QQ or WeChat authorization. QQ linking chains SDK
 * authorization, a profile fetch, doThirdAccount and doLogin, and shares mOpenId, mNickName,
 * mHeadUrl and mLoadingDialog between those steps. Cropped avatars reach onCorpEvent, are uploaded
 * to OSS, and then pass through mHandler to editPersonInfo. EventBus is registered in onStart and
 * unregistered in onDestroyView.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.login.UserInfoEntity;
import com.cyvonor.qigyou.ec.entity.mime.DelMemberRecordEntity;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.login.BindPhoneDelegate;
import com.cyvonor.qigyou.ec.main.password.ChangePwdDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.CorpPicEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeEditRefreshEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.event.QQLoginEvent;
import com.cyvonor.qigyou.event.WxBindPhoneEvent;
import com.cyvonor.qigyou.event.WxLoginEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;
import com.yalantis.ucrop.UCrop;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONObject;

/**
 * 账号安全设置页面
 */
public class AccountSecurityDelegate extends AtmosDelegate {
    /**
     * Created either in doBind's QQ chain or in LoginApi, and dismissed by the callbacks of
     * doThirdAccount, doLogin and LoginApi, so those callbacks rely on it having been created
     * first.
     */
    private Dialog mLoadingDialog;
    /**
     * Taken from LoginManager in onBindView; both QQ flows store the openid and token on it only
     * when it is non-null, and they stop there when it is null.
     */
    private Tencent mTencent;
    private AlertDialog mSelectSexAlertDialog;
    private String birthDay = "";
    /**
     * Object key chosen in onCorpEvent before the upload starts and read by mHandler after the
     * upload succeeds, where it becomes the new avatar value.
     */
    private String upLoadPath = "";
    @BindView(R2.id.tv_user_phone)
    AppCompatTextView tvUserPhone = null;//用户手机号
    /**
     * The text of these two labels is the link state that doBind reads, so it must always come
     * from initData's two string resources.
     */
    @BindView(R2.id.tv_wx_bind)
    AppCompatTextView tvWXBind = null;//微信绑定状态
    @BindView(R2.id.tv_qq_bind)
    AppCompatTextView tvQQBind = null;//qq绑定状态
    private String mOpenId;
    private String mUserName;
    private String mNickName;//登录名
    private String mHeadUrl;//头像地址
    /**
     * Stays null until initDelMemInfo succeeds; onCloseAccount does nothing while it is null or
     * holds any value other than "1", "2" or "3".
     */
    private String logOffStatus;//1：申请中 2是未申请 3是审核失败
    /**
     * qq登录返回参数
     */
    private final IUiListener qqLoginIUiListener = new IUiListener() {

        // Receives the authorization result that onMessageEvent(QQLoginEvent) hands to the Tencent
        // SDK, and leads on to userInfoListener and LoginApi.
        @Override
        public void onComplete(Object object) {
            if (object == null) {
                return;
            }
            try {
                JSONObject jsonResponse = (JSONObject) object;
                // Any ret other than 0, a missing key or a cast failure ends the flow silently
                // through the empty catch; mOpenId is written here and read later by
                // userInfoListener and LoginApi.
                if (jsonResponse.getInt("ret") == 0) {
                    //返回值为0说明登陆成功了
                    mOpenId = jsonResponse.getString("openid");
                    String accessToken = jsonResponse.getString("access_token");
                    String expires = jsonResponse.getString("expires_in");
                    // The openid and token are set on the session before the profile request so
                    // that request runs as this user.
                    if (mTencent != null) {
                        mTencent.setOpenId(mOpenId);
                        mTencent.setAccessToken(accessToken, expires);
                        //登录成功，开始获取用户信息
                        LoginManager.getInstance().getQQUserInfo(getActivity(), userInfoListener);
                    }
                }
            } catch (Exception e) {

            }


        }

        @Override
        public void onError(UiError uiError) {
            showLongToast(uiError.errorMessage);
        }

        @Override
        public void onCancel() {
            showLongToast("登录取消");
        }

        @Override
        public void onWarning(int code) {
        }
    };
    /**
     * 获取qq信息接口回调监听
     */
    private IUiListener userInfoListener = new IUiListener() {
        @Override
        public void onComplete(Object object) {
            // Nickname and avatar are stored before the login call, so a "3001" reply in LoginApi
            // can pass them to BindPhoneDelegate; SDK errors and cancels are ignored.
            if (object == null) {
                return;
            }
            try {
                JSONObject response = (JSONObject) object;
                mNickName = response.getString("nickname");
                mHeadUrl = response.getString("figureurl_qq_1");
                AtmosLogger.d("login mOpenId:" + mOpenId);
                // With an empty password LoginApi leaves out the password field; "3" is the QQ
                // login type.
                LoginApi(mOpenId, "", "3");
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
        public void onWarning(int code) {

        }
    };
    /**
     * A successful upload does not call editPersonInfo directly; it sends an empty message to
     * mHandler, whose callback makes the avatar edit and ignores the message contents.
     */
    OSSCompletedCallback mSaveCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            Log.d("PutObject", "UploadSuccess");

            Log.d("ETag", result.getETag());
            Log.d("RequestId", result.getRequestId());
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientExcepion,
                              ServiceException serviceException) {
            // 请求异常
            if (clientExcepion != null) {
                // 本地异常如网络异常等
                clientExcepion.printStackTrace();
            }
            if (serviceException != null) {
                // 服务异常
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
            // The progress dialog shown by onCorpEvent is closed here, and the toast is posted
            // through mHandler; the avatar is left unchanged and upLoadPath keeps the failed key.
            removeProgressDialog();
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLongToast("图片上传失败，请重新选择");
                }
            });
        }
    };
    /**
     * Built without an explicit Looper, so it runs on the Looper of the thread that constructed
     * this delegate. Every message sends edit type "1" with the current upLoadPath and an empty
     * opType, so neither link-clearing branch in editPersonInfo runs.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            editPersonInfo("1", upLoadPath, "", "");
            return false;
        }
    });

    @Override
    public Object setLayout() {
        return R.layout.delegate_account_security;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mTencent = LoginManager.getInstance().mTencent;
        mUserName = AtmosPreference.getCustomStringPre("user_name");
        String phone = AtmosPreference.getCustomStringPre("user_phone");
        if (!TextUtils.isEmpty(phone)) {
            // Characters 3 to 6 are masked. For example, "13812345678" gives subPhone "1234" and
            // shows "138****5678". replaceAll masks every match, so "12312341234" shows
            // "123********". The stored number needs at least seven characters.
            String subPhone = phone.substring(3, 7);
            tvUserPhone.setText(phone.replaceAll(subPhone, "****"));
        }
        // The labels are filled at once from preferences, while the log-off status arrives later
        // through a network callback.
        initData();
        initDelMemInfo();
    }

    private void initDelMemInfo() {
        com.alibaba.fastjson.JSONObject jsonObject = new com.alibaba.fastjson.JSONObject();
        // Posts an empty JSON body. Only a header code of 0 updates logOffStatus; errors and
        // failures are ignored, so the previous status is kept.
        HttpHelper.RestClientPostRaw(jsonObject, "/min/min-user/mobile/queryDelMemberRecord", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<DelMemberRecordEntity>() {
                }.getType();
                DelMemberRecordEntity mLogOffEntity = new Gson().fromJson(response, type);
                if (mLogOffEntity.getHeader().getCode() == 0) {
                    logOffStatus = mLogOffEntity.getBody().getLogOffStatus();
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

    private void initData() {
        // An empty stored uuid means unlinked, and any non-empty value means linked. doBind reads
        // these labels rather than the preferences, so initData must run after every preference
        // change.
        if (TextUtils.isEmpty(AtmosPreference.getCustomStringPre("user_qq_uuid"))) {
            tvQQBind.setText(getResources().getString(R.string.mime_center_un_bind));
        } else {
            tvQQBind.setText(getResources().getString(R.string.mime_center_binded));
        }
        if (TextUtils.isEmpty(AtmosPreference.getCustomStringPre("user_wx_uuid"))) {
            tvWXBind.setText(getResources().getString(R.string.mime_center_un_bind));
        } else {
            tvWXBind.setText(getResources().getString(R.string.mime_center_binded));
        }
    }

    /**
     * 未绑定时发起绑定，已绑定时提示解绑
     *
     * @param bindType 绑定类型 QQ/WX
     */
    private void doBind(String bindType) {
        if (bindType.equals("QQ")) {
            String qqText = tvQQBind.getText().toString();
            // An empty label or any text other than the unlinked string opens the unlink prompt,
            // so only the exact unlinked text starts QQ authorization.
            if (TextUtils.isEmpty(qqText) || !getString(R.string.mime_center_un_bind).equals(qqText)) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.prompt_qq_unbind), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        // qqText was captured when doBind ran. Only the exact linked text sends
                        // edit type "8"; for any other text, such as an empty label, the tap does
                        // nothing and the dialog stays open.
                        if (!TextUtils.isEmpty(qqText) && getString(R.string.mime_center_binded).equals(qqText)) {
                            editPersonInfo("8", "", "", bindType);
                            sweetAlertDialog.dismiss();
                        }
                    }
                });
            } else {
                // The link chain runs: SDK authorization, then storing the session on mTencent,
                // then the profile fetch, then doThirdAccount, then doLogin.
                LoginManager.getInstance().qqLogin(getProxyActivity(), new IUiListener() {
                    @Override
                    public void onComplete(Object object) {
                        if (object == null) {
                            return;
                        }
                        try {
                            JSONObject jsonResponse = (JSONObject) object;
                            if (jsonResponse.getInt("ret") == 0) {
                                //返回值为0说明登陆成功了
                                mOpenId = jsonResponse.getString("openid");
                                String accessToken = jsonResponse.getString("access_token");
                                String expires = jsonResponse.getString("expires_in");
                                if (mTencent != null) {
                                    mTencent.setOpenId(mOpenId);
                                    mTencent.setAccessToken(accessToken, expires);
                                    // The loading dialog exists only from this point on; a
                                    // non-zero ret or a null mTencent ends the chain before it, so
                                    // nothing needs dismissing.
                                    mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
                                    //登录成功，开始获取用户信息
                                    LoginManager.getInstance().getQQUserInfo(getProxyActivity(), new IUiListener() {
                                        @Override
                                        public void onComplete(Object object) {
                                            if (object == null) {
                                                return;
                                            }
                                            try {
                                                JSONObject response = (JSONObject) object;
                                                mNickName = response.getString("nickname");
                                                mHeadUrl = response.getString("figureurl_qq_1");
                                                // Only the openid goes to doThirdAccount; the
                                                // nickname and avatar stay in fields for any later
                                                // step.
                                                doThirdAccount(mOpenId);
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
                                        public void onWarning(int code) {

                                        }
                                    });
                                }
                            }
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
                    public void onWarning(int code) {

                    }
                });
            }
        } else {
            String wxText = tvWXBind.getText().toString();
            if (TextUtils.isEmpty(wxText) || !getString(R.string.mime_center_un_bind).equals(wxText)) {
                DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.prompt_wx_unbind), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.dismiss();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        if (!TextUtils.isEmpty(wxText) && getString(R.string.mime_center_binded).equals(wxText)) {
                            // Edit type "9" unlinks WeChat, and opType "WX" makes editPersonInfo
                            // clear the stored WeChat uuid.
                            editPersonInfo("9", "", "", bindType);
                            sweetAlertDialog.dismiss();
                        }
                    }
                });
            } else {
                // wxUserType is set before wxLogin. No callback is passed here; this delegate
                // reacts to the outcome through the WxBindPhoneEvent and WxLoginEvent handlers.
                FusionField.wxUserType = "1";
                LoginManager.getInstance().wxLogin();
            }
        }

    }

    @OnClick({R2.id.iv_back})
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick({R2.id.rl_change_pwd})
    void onPwdSetting() {
        getSupportDelegate().start(new ChangePwdDelegate());
    }

    @OnClick({R2.id.rl_bind_qq})
    void onBindQQ() {
        doBind("QQ");
    }

    @OnClick({R2.id.rl_bind_wechat})
    void onBindWeCheat() {
        doBind("WX");
    }

    @OnClick({R2.id.rl_close_account})
    void onCloseAccount() {
        // "2" opens the closure request page, "1" the pending status page and "3" the failed page,
        // following the codes noted on logOffStatus.
        if ("2".equals(logOffStatus)) {
            getSupportDelegate().start(new AccountCloseDelegate());
        } else if ("1".equals(logOffStatus)) {
            getSupportDelegate().start(new AccountCloseStatusDelegate());
        } else if ("3".equals(logOffStatus)) {
            getSupportDelegate().start(new AccountCloseFailedDelegate());
        }
    }

    /**
     * 第三方账号验证
     */
    private void doThirdAccount(final String openId) {
        // Sends the openid with type "3". Code "1" leaves the loading dialog open for doLogin to
        // dismiss, code "-1" dismisses it and shows the server message, and any other code only
        // dismisses it.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uuid", openId);
        params.put("type", "3");
        HttpHelper.RestClientPost(params, "third_account_verification", null, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity thirdBaseEntity = new Gson().fromJson(response, type);
                if ("1".equals(thirdBaseEntity.getCode())) {
                    doLogin(openId, "");
                } else if ("-1".equals(thirdBaseEntity.getCode())) {
                    mLoadingDialog.dismiss();
                    BaseDelegate.showLongToast(thirdBaseEntity.getMessage());
                } else {
                    mLoadingDialog.dismiss();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * The login user name comes from the mOpenId field, not from wxId; wxId and wxName are used
     * only when a "3001" reply opens BindPhoneDelegate.
     */
    private void doLogin(final String wxId, final String wxName) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        // The cached registration id is used first, and the JPush SDK is asked only when that
        // value is empty.
        String jPushRegId = AtmosPreference.getCustomAppProfile("jpushRegistId");
        if (TextUtils.isEmpty(jPushRegId)) {
            jPushRegId = JPushInterface.getRegistrationID(getContext());
        }
        params.put("userName", mOpenId);
        params.put("loginType", "3");
        params.put("registrationId", jPushRegId);
        HttpHelper.RestClientPost(params, "login", null, new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<UserInfoEntity>() {
                }.getType();
                UserInfoEntity userInfoEntity = new Gson().fromJson(response, type);
                if ("1".equals(userInfoEntity.getCode())) {
                    // On success the QQ uuid is stored and the user record saved, so a later
                    // initData shows QQ as linked.
                    AtmosPreference.addCustomStringPre("user_qq_uuid", mOpenId);
                    UserInfoManager.saveUserInfo(userInfoEntity.getData());
                    // A value that is all digits and passes isMobileNO is stored as the login
                    // phone, and any other value as the login name. The login broadcast is sent
                    // only when the value is non-empty.
                    if (!TextUtils.isEmpty(userInfoEntity.getData().getPhoneNum())) {
                        if (TextUtils.isDigitsOnly(userInfoEntity.getData().getPhoneNum()) && StringUtil.isMobileNO(userInfoEntity.getData().getPhoneNum())) {
                            AtmosPreference.addCustomStringPre("login_user_phone", userInfoEntity.getData().getPhoneNum());
                        } else {
                            AtmosPreference.addCustomStringPre("login_user_name", userInfoEntity.getData().getPhoneNum());
                        }
                        //发送登录成功广播
                        Intent intent = new Intent();
                        intent.setAction("loginSuccessAction");
                        getProxyActivity().sendBroadcast(intent);
                    }
                } else if ("1004".equals(userInfoEntity.getCode())) {
                    BaseDelegate.showLongToast(userInfoEntity.getMessage());
                } else if ("1005".equals(userInfoEntity.getCode())) {
                    BaseDelegate.showLongToast(userInfoEntity.getMessage());
                } else if ("1006".equals(userInfoEntity.getCode())) {
                    BaseDelegate.showLongToast(userInfoEntity.getMessage());
                } else if ("3001".equals(userInfoEntity.getCode())) { //未绑定手机号码 跳转绑定手机号码页面
                    getSupportDelegate().start(BindPhoneDelegate.create(mOpenId, "3", wxId, wxName, true));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(getString(R.string.unknow_error));
            }
        });
    }

    /**
     * @param editType 编辑类型 1：修改头像 8:取消QQ绑定 9：取消微信绑定
     */
    private void editPersonInfo(@NonNull final String editType, @NonNull final String newValue, final String oldValue, final String opType) {
        // Edit types used here are "1" for the avatar, "8" for unlinking QQ and "9" for unlinking
        // WeChat; the old value is empty in every call made from this delegate.
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("editType", editType);
        params.put("newValue", newValue);
        params.put("oldValue", oldValue);
        HttpHelper.RestClientPost(params, "member", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                Type type = new TypeToken<com.cyvonor.qigyou.ec.entity.mime.UserInfoEntity>() {
                }.getType();
                com.cyvonor.qigyou.ec.entity.mime.UserInfoEntity userInfoEntity = new Gson().fromJson(response, type);
                if ("1".equals(userInfoEntity.getCode())) {
                    BaseDelegate.showLongToast(getString(R.string.save_success));
                    // opType must be non-null; avatar edits pass "", which matches neither branch.
                    // Unlinking clears both the stored avatar and the matching uuid.
                    if (opType.equals("QQ")) {
                        AtmosPreference.addCustomStringPre("user_head_portrait", "");
                        AtmosPreference.addCustomStringPre("user_qq_uuid", "");
                    } else if (opType.equals("WX")) {
                        AtmosPreference.addCustomStringPre("user_head_portrait", "");
                        AtmosPreference.addCustomStringPre("user_wx_uuid", "");
                    }
                    // initData re-reads the cleared preferences, so the label switches to unlinked
                    // before MimeRefreshEvent goes out with an empty Bundle.
                    initData();
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                } else if ("-1".equals(userInfoEntity.getCode())) {
                    BaseDelegate.showLongToast(userInfoEntity.getMessage());
                } else if ("1011".equals(userInfoEntity.getCode())) {
                    // Code "1011" opens the login-again dialog, whose refresh callback does
                    // nothing.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), AccountSecurityDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures only close the progress dialog and show no message.
                removeProgressDialog();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                removeProgressDialog();
            }
        });
    }

    /**
     * @param loginType 登录类型，QQ登录为3
     */
    private void LoginApi(String userName, String pwd, String loginType) {
        // Unlike the doBind chain, this method creates its own loading dialog, and each of its
        // callbacks dismisses it.
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        String jPushRegId = AtmosPreference.getCustomAppProfile("jpushRegistId");
        if (TextUtils.isEmpty(jPushRegId)) {
            jPushRegId = JPushInterface.getRegistrationID(getContext());
        }
        final WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("userName", userName);
        //password  密码  微信或qq登录时，不用传该值
        if (!TextUtils.isEmpty(pwd)) {
            // The password is lowercased before hashing, so it is case-insensitive, and the hex
            // digest is lowercased too.
            final String md5Pwd = Md5Util.md5(pwd.toLowerCase()).toLowerCase();
            params.put("password", md5Pwd);
        }
        params.put("loginType", loginType);
        params.put("registrationId", jPushRegId);

        HttpHelper.RestClientPost(params, "login", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                Type type = new TypeToken<UserInfoEntity>() {
                }.getType();
                UserInfoEntity userInfoEntity = new Gson().fromJson(response, type);
                // Code "1" saves the user and refreshes the labels. "3001" opens phone binding
                // with the nickname and avatar saved by userInfoListener, and any other code ends
                // with only the dismissal.
                if ("1".equals(userInfoEntity.getCode())) {
                    UserInfoManager.saveUserInfo(userInfoEntity.getData());
                    initData();
                } else if ("3001".equals(userInfoEntity.getCode())) { //未绑定手机号码 跳转绑定手机号码页面
                    getSupportDelegate().start(BindPhoneDelegate.create(mOpenId, "3", mNickName, mHeadUrl, true));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
                BaseDelegate.showLongToast(getString(R.string.unknow_error));
            }
        });

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once while the view exists, and EventBus throws if the same
        // subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with onStart, so no events reach this delegate after its view is gone.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQLoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // The Tencent SDK parses the forwarded activity result and reports it to
        // qqLoginIUiListener.
        Tencent.onActivityResultData(event.getRequestCode(), event.getResultCode(), event.getData(), qqLoginIUiListener);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorpEvent(CorpPicEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // The crop output Uri is read from the intent, and the key is "user/" plus a name built
        // from the current time in milliseconds.
        final Uri corpPicUri = UCrop.getOutput(event.getData());
        // This dialog stays open through the upload and the avatar edit, and is closed by the OSS
        // failure callback or by editPersonInfo's callbacks.
        showProgressDialog("正在上传，请稍后...");
        upLoadPath = "user/" + UploadFileManager.getFileName("" + System.currentTimeMillis(), 0);
        PutObjectRequest put = new PutObjectRequest("qsmx-test", upLoadPath, corpPicUri.getPath());
        CommonUtils.makeOSSService(getContext()).asyncPutObject(put, mSaveCallback);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxBindEvent(WxBindPhoneEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        Bundle bundle = event.getData();
        // WeChat binding uses type "4", where the QQ flows pass "3"; the openid, nickname and
        // avatar come from the event bundle.
        getSupportDelegate().start(BindPhoneDelegate.create(bundle.getString("openId"), "4", bundle.getString("nickName"), bundle.getString("headUrl"), true));
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // Refreshes the link labels from preferences after a WeChat login event with data.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // Refreshes the link labels from preferences after a login event with data.
        initData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MimeEditRefreshEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // Refreshes both the link labels and the log-off status, since either may have changed on
        // another page.
        initData();
        initDelMemInfo();
    }
}
