/*
 * Settings screen that shows the installed version name, opens two in-app web pages, clears cached
 * download and media folders, checks the server for a newer release and logs the user out. Taps
 * arrive through the bound on... handlers. The version check parses the reply into mVersionData
 * and picks one of three dialog styles by upgrade type. Any APK download goes through
 * SettingDelegatePermissionsDispatcher, so storage permission is obtained before startDownload
 * runs. Logout may first demand the stored password, then posts to the server; on a success code
 * it clears local user state and broadcasts refresh events before leaving the screen.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.VersionEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.DownloadUtil;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.manager.DataCleanManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.EditPwdDialog;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

import permissions.dispatcher.PermissionRequest;

public class SettingDelegate extends AtmosDelegate {

    @BindView(R2.id.lin_check_version)
    LinearLayoutCompat linCheckVersion;

    @BindView(R2.id.tv_now_version)
    AppCompatTextView tvNowVersion;

    @BindView(R2.id.lin_clean_info)
    LinearLayoutCompat linCleanInfo;

    @BindView(R2.id.lin_about_us)
    LinearLayoutCompat linAboutUs;

    @BindView(R2.id.lin_together)
    LinearLayoutCompat linTogether;

    @BindView(R2.id.btn_login_out)
    AppCompatButton btnLoginOut;

    /**
     * Set to "2" right after the forced-upgrade dialog is shown; stays null when no forced upgrade
     * has been offered.
     */
    private String isMustUp; //是否是强制更新 2 必须更新

    /**
     * Holds the most recent version-check reply; each check overwrites it.
     */
    private VersionEntity mVersionData;

    /**
     * A new loading dialog is created for each logout request, and the success, error and failure
     * callbacks each dismiss it, so it never outlives the request.
     */
    private Dialog mLoadingDialog;

    @OnClick(R2.id.lin_about_us)
    void onAboutUs() {
        // Pushes a web view page onto the fragment stack, titled with the localized about-us
        // string.
        getSupportDelegate().start(WebViewDelegate.create("https://image.vendor.example/appHtml/site/index.html#/problem?page=9", getString(R.string.setting_about_us), true));
    }

    @OnClick(R2.id.lin_together)
    void onTogether() {
        // Same as onAboutUs but for the cooperation page and title.
        getSupportDelegate().start(WebViewDelegate.create("https://image.vendor.example/appHtml/site/index.html#/problem?page=10", getString(R.string.setting_cooperation), true));
    }

    @OnClick(R2.id.lin_check_version)
    void onCheckVersion() {
        // Each tap starts a fresh server check, so repeated taps can produce one update prompt per
        // reply.
        checkNewVersion();
    }

    @OnClick(R2.id.lin_clean_info)
    void onCleanInfo() {
        // Removes the downloaded APK folder, the saved-image folder and the image, video and temp
        // folders under the app save path.
        DataCleanManager.cleanAppData(getContext(), FusionCode.SD_PATH + "qgy/download/apk", FusionCode.DOWNLOAD_SAVE_IMAGE_PATH,
                FusionCode.SAVE_PATH + "cache/images", FusionCode.SAVE_PATH + "cache/video", FusionCode.SAVE_PATH + "tmp");
        // The success toast is shown without checking any outcome from the cleanup call.
        showLongToast(getString(R.string.clean_cache_success));
    }

    @OnClick(R2.id.btn_login_out)
    void OnLoginOut() {
        // Accounts whose ispubliccard preference is 1 must re-enter the password before the
        // confirmation prompt; any other value goes straight to the prompt.
        if (AtmosPreference.getCustomIntPre("ispubliccard") == 1) {
            checkPwdDialog();
        } else {
            // The first listener only closes the prompt; the second closes it and runs doLogout.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), "确认要退出吗？", getString(R.string.sure),
                    getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            //执行退出操作
                            doLogout();
                        }
                    });
        }
    }

    /**
     * Posts to the logout endpoint with no parameters; mLoadingDialog is assigned before the
     * request so every callback can dismiss it.
     */
    private void doLogout() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        HttpHelper.RestClientPost(null,
                "logout",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mLoadingDialog.dismiss();
                        // The reply is parsed as a plain BaseEntity because only its code is
                        // needed here.
                        Type _type = new TypeToken<BaseEntity>() {
                        }.getType();
                        Gson _gson = new Gson();
                        BaseEntity _entity = _gson.fromJson(response.toString(), _type);
                        // Only code "1" counts as success; any other code, an HTTP error or a
                        // network failure all show the same failure toast and leave local user
                        // data untouched.
                        if (_entity.getCode().equals("1")) {
                            // Local state is cleared (user info, clipboard, QQ session,
                            // unread-message flag) before the events are posted, so subscribers
                            // reacting to them already see the signed-out state.
                            UserInfoManager.clearUserInfo();
                            StringUtil.copyToClipboard("", getProxyActivity());
                            LoginManager.getInstance().qqLogout(getActivity());
                            removeMessageView();
                            Bundle bundle = new Bundle();
                            // Both events carry empty bundles; the event type alone is the signal
                            // to listeners.
                            EventBus.getDefault().post(new MimeRefreshEvent(bundle));
                            Bundle bundle1 = new Bundle();
                            EventBus.getDefault().post(new LoginEvent(bundle1));
                            // Leaves the settings screen only after the logout has fully
                            // succeeded.
                            _mActivity.onBackPressed();
                        } else {
                            showLongToast("退出失败");
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        mLoadingDialog.dismiss();
                        showLongToast("退出失败");
                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                        showLongToast("退出失败");
                    }
                });
    }

    @OnClick(R2.id.iv_back)
    void OnBackClick() {
        // Back icon behaves like the system back key.
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        //*以下设置状态栏颜色*//
        changeStatusBarTextImgColor(true);
        // The logout button is visible only when login_state is exactly 1.
        if (AtmosPreference.getCustomIntPre("login_state") == 1) {
            btnLoginOut.setVisibility(View.VISIBLE);
        } else {
            btnLoginOut.setVisibility(View.GONE);
        }
        // Formats the installed version name into the setting_version_code string for the label.
        tvNowVersion.setText(String.format(getString(R.string.setting_version_code), ApkManager.getVersionName(getContext())));
    }

    /**
     * Asks for the current password: input is lower-cased, MD5-hashed and compared with the stored
     * user_password value, and only a match leads on to the logout confirmation.
     */
    private void checkPwdDialog() {
        EditPwdDialog _checkPwdDialog_ = new EditPwdDialog(getContext());
        final EditText editText = (EditText) _checkPwdDialog_.getEditText();
        // The shake animation is loaded once per dialog and replayed on each empty or wrong entry.
        final Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_shake);
        ((Button) _checkPwdDialog_.getpositiveButton()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The hash is computed before the empty check, but empty input never reaches the
                // comparison because the first branch takes it.
                String new_pwd = Md5Util.md5(editText.getText().toString().toLowerCase());
                String old_pwd = AtmosPreference.getCustomStringPre("user_password");
                // Empty input only shakes the field, with no toast.
                if (TextUtils.isEmpty(editText.getText())) {
                    //密码框没有输入任何字符
                    editText.startAnimation(shake);
                } else if (new_pwd.equals(old_pwd)) {
                    // The password dialog closes before the prompt opens, so cancelling the prompt
                    // returns to the settings screen, not to password entry.
                    _checkPwdDialog_.dismiss();
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), "确认要退出吗？", getString(R.string.sure),
                            getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                }
                            }, new SweetAlertDialog.OnSweetClickListener() {
                                @Override
                                public void onClick(SweetAlertDialog sweetAlertDialog) {
                                    sweetAlertDialog.dismiss();
                                    //执行退出操作
                                    doLogout();
                                }
                            });
                } else {
                    //密码输入错误
                    editText.startAnimation(shake);
                    // The dialog stays open after a wrong password, so the user can retry.
                    showLongToast("密码输入错误!");
                }
            }
        });
        ((Button) _checkPwdDialog_.getnegativeButton()).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                _checkPwdDialog_.dismiss();
            }
        });
        _checkPwdDialog_.show();
    }

    /**
     * Clears the unread-message flag in both the in-memory field and the persisted have_message
     * preference, keeping the two in step.
     */
    private void removeMessageView() {
        FusionField.IS_HAVE_MESSAGE = false;
        AtmosPreference.addCustomBooleanPre("have_message", false);
    }

    /**
     * Sends clientType "2" and the installed version code as a string, e.g. code 35 becomes "35".
     * The error and failure callbacks are empty, so a failed check shows nothing to the user.
     */
    private void checkNewVersion() {
        JSONObject param = new JSONObject();
        param.put("clientType", "2");
        param.put("versionNo", ApkManager.getVersionCode(Atmos.getApplicationContext()) + "");//版本号
        HttpHelper.RestClientPostRaw(param,
                "/min-common/app/version/internalThirdParty/callIgnore/checkVersion",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        Type _type = new TypeToken<VersionEntity>() {
                        }.getType();
                        Gson _gson = new Gson();

                        // Parsed with Gson into VersionEntity so header code and body can be read
                        // separately.
                        mVersionData = _gson.fromJson(response, _type);
                        // A dialog appears only when the header code is 0 and a body is present;
                        // upgrade types other than "2", "3" and "4" show nothing.
                        if (mVersionData.getHeader().getCode() == 0) {
                            if (null != mVersionData.getBody()) {
                                if (mVersionData.getBody().getUpgradeType().equals("2")) {
                                    showUpdateDialog(mVersionData.getBody(), "2", mVersionData.getBody().getUpgradeMethod());
                                    isMustUp = "2";
                                } else if (mVersionData.getBody().getUpgradeType().equals("3")) {
                                    showUpdateDialog(mVersionData.getBody(), "3", mVersionData.getBody().getUpgradeMethod());
                                } else if (mVersionData.getBody().getUpgradeType().equals("4")) {
                                    showUpdateDialog(mVersionData.getBody(), "4", mVersionData.getBody().getUpgradeMethod());
                                }
                            }
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                new IFailure() {
                    @Override
                    public void onFailure() {

                    }
                });
    }

    /**
     * Builds the update prompt from a header layout showing the version number, with the upgrade
     * message turned from HTML into plain text. In every variant, confirm downloads the APK
     * through the permission dispatcher when upgradeMethod is "1" and otherwise opens the download
     * page in the browser.
     */
    private void showUpdateDialog(final VersionEntity.BodyBean item, String upgradeType, final String upgradeMethod) {
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.check_version_head_view, null);
        TextView tvVersionName = view.findViewById(R.id.version_name);
        // The header view is inflated fresh for each call, so each dialog owns its own copy.
        tvVersionName.setText(item.getVersionNo());
        //2 强制更新，3 可以取消，4 可以跳过该版本
        if (upgradeType.equals("2")) {
            // Forced update: declining does not just close the prompt but opens
            // showMustUpdateDialog.
            SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), 6)
                    .setCustomLayout(view)
                    .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                    .setConfirmText("立即更新")
                    .setCancelText("暂不更新")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (upgradeMethod.equals("1")) {
                                SettingDelegatePermissionsDispatcher.startDownloadWithCheck(SettingDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                            } else {
                                jumpToBrowser();
                            }
                            // Confirm closes the dialog right after the download or browser step
                            // starts, even while a permission request is still pending.
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            sDialog.dismissWithAnimation();
                            showMustUpdateDialog(item);
                        }
                    });
            // Back key and outside touches cannot dismiss the forced prompt; only its two buttons
            // close it.
            sweetAlertDialog.setCancelable(false);
            sweetAlertDialog.show();
        } else if (upgradeType.equals("3")) {
            new SweetAlertDialog(getActivity(), 6)
                    .setCustomLayout(view)
                    .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                    .setConfirmText("立即更新")
                    .setCancelText("暂不更新")
                    .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            if (upgradeMethod.equals("1")) {
                                SettingDelegatePermissionsDispatcher.startDownloadWithCheck(SettingDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                            } else {
                                jumpToBrowser();
                            }
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    })
                    .showCancelButton(true)
                    .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sDialog) {
                            // Cancel only closes the dialog, so the next check offers the same
                            // version again.
                            sDialog.dismissWithAnimation();
                        }
                    }).show();
        } else if (upgradeType.equals("4")) {
            // Skippable update: shown only when the stored gone_version differs from this version
            // code.
            if (!AtmosPreference.getCustomStringPre("gone_version").equals(String.valueOf(item.getVersionCode()))) {
                new SweetAlertDialog(getActivity(), 6)
                        .setCustomLayout(view)
                        .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                        .setConfirmText("立即更新")
                        .setCancelText("跳过该版本")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                if (upgradeMethod.equals("1")) {
                                    SettingDelegatePermissionsDispatcher.startDownloadWithCheck(SettingDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                                } else {
                                    jumpToBrowser();
                                }
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sDialog) {
                                sDialog.dismissWithAnimation();
                                // Stores the skipped code, e.g. "120", so later checks returning
                                // 120 stay silent until a different code arrives.
                                AtmosPreference.addCustomStringPre("gone_version", String.valueOf(item.getVersionCode()));
                            }
                        }).show();
            }
        }
    }

    /**
     * Second, non-cancellable dialog shown after a forced update is declined. Update always
     * downloads through the permission dispatcher and ignores upgradeMethod; close finishes the
     * hosting activity.
     */
    private void showMustUpdateDialog(final VersionEntity.BodyBean item) {
        final Dialog secondDialog = new Dialog(getContext(), R.style.dialog);
        secondDialog.setCancelable(false);
        secondDialog.show();
        final Window window = secondDialog.getWindow();
        // The content is set on the already-shown window, which is then sized to 90% of screen
        // width with wrap-content height; on a 1080-pixel-wide screen that is 972 pixels.
        window.setContentView(R.layout.dialog_must_update_tips);
        // 设置宽高
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvUpdate = window.findViewById(R.id.tv_update);
        AppCompatTextView tvClose = window.findViewById(R.id.tv_close);

        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                SettingDelegatePermissionsDispatcher.startDownloadWithCheck(SettingDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                secondDialog.dismiss();
            }
        });
        tvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Closing finishes the activity, so the user cannot stay in the app on the old
                // version from here.
                getProxyActivity().finish();
                secondDialog.dismiss();
            }
        });
    }

    /**
     * Opens the download page with an ACTION_VIEW intent; used when upgradeMethod is anything
     * other than "1".
     */
    public void jumpToBrowser() {
        //接下来要打开一个系统浏览器，所以要开启一个隐式的Intent
        Intent _intent_ = new Intent();
        _intent_.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://static.vendor.example/download.html");
        _intent_.setData(content_url);
        getProxyActivity().startActivity(_intent_);
    }

    /**
     * The dispatcher calls this only once storage permission is held; the version code string is
     * passed through to DownloadUtil with the URL.
     */
    void startDownload(Context context, String url, String version) {
        DownloadUtil.DownLoadFile(context, url, version);
    }

    /**
     * Passes the pending request to the rationale dialog built on the write_external_storage text,
     * so that dialog can proceed with or cancel the request.
     */
    void onDownLoadRational(PermissionRequest request) {
        showRationalDialog(R.string.write_external_storage, request);
    }

    /**
     * Results must be forwarded here, or a granted storage request would never resume the pending
     * download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // NOTE: delegate the permission handling to generated method
        SettingDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onDestroy() {
        // Reverts the status bar text colour that onBindView switched.
        super.onDestroy();
        //*以下设置状态栏颜色*//
        changeStatusBarTextImgColor(false);
    }
}
