/*
 * Backs the about screen: it shows the installed version name, opens fixed web pages in a
 * WebViewDelegate, and runs an update check on request. checkNewVersion posts the client type and
 * version code, parses the reply into mVersionData, and hands its body to showUpdateDialog, which
 * picks a dialog by upgrade type and method. Every download button goes through
 * AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck, which calls startDownload once
 * storage-write permission is held. When the system answers a permission request,
 * onRequestPermissionsResult forwards the answer to the dispatcher so that a pending download can
 * resume.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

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
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.util.DownloadUtil;
import com.cyvonor.qigyou.manager.ApkManager;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;

import permissions.dispatcher.PermissionRequest;

public class AboutMimeDelegate extends AtmosDelegate {

    /**
     * Despite its name, this view shows the app's version name, which initData sets.
     */
    @BindView(R2.id.tv_cache_size)
    AppCompatTextView tvCacheSize = null;

    /**
     * Parsed reply of the latest version check. Each successful response replaces it, and only
     * that response's callback reads it.
     */
    private VersionEntity mVersionData;

    /**
     * Pops the delegate stack back to EcBottomDelegate rather than starting a new one.
     */
    @OnClick(R2.id.iv_back_home)
    void onBackHome() {
        //返回首页
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }

    @OnClick(R2.id.iv_back)
    void OnBackClick() {
        //返回上级页面
        _mActivity.onBackPressed();
    }

    //关于我们
    @OnClick(R2.id.rel_about_us)
    void onAboutUs() {
        // The page opens inside the app's WebViewDelegate with the given title, not in an external
        // browser.
        getSupportDelegate().start(WebViewDelegate.create("https://image.appvendor.example/html/app/index.html#/problem?page=9", "关于我们", true));
    }

    //商务合作
    @OnClick(R2.id.rel_cooperation)
    void onCooperation() {
        getSupportDelegate().start(WebViewDelegate.create("https://image.appvendor.example/html/app/index.html#/problem?page=10", "商务合作", true));
    }

    //检查app版本升级
    @OnClick(R2.id.rel_upgrade)
    void onCheckVersion() {
        // Runs a fresh server check on every tap; no earlier reply is reused.
        checkNewVersion();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_about_mime;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initData();
    }

    private void initData() {

        // Fills the label with the installed build's version name, as ApkManager reports it for
        // this context, each time the view is bound.
        tvCacheSize.setText(ApkManager.getVersionName(getContext()));
    }



    private void checkNewVersion () {


        // The request body is clientType "2" plus the installed version code sent as a string, so
        // code 12 is sent as "12". The reply decides whether an upgrade dialog appears and which
        // kind.
        JSONObject jsonObject = new JSONObject();

        jsonObject.put("clientType", "2");//客户端类型
        jsonObject.put("versionNo", ApkManager.getVersionCode(Atmos.getApplicationContext()) + "");

        // Only the success callback acts. The error and failure callbacks are empty, so a check
        // that fails shows nothing to the user.
        HttpHelper.RestClientPostRaw(jsonObject, "/min-common/app/version/internalThirdParty/callIgnore/checkVersion", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // An anonymous TypeToken subclass supplies the Type that Gson needs to build a
                // VersionEntity together with its header and nested body.
                Type type = new TypeToken<VersionEntity>() {
                }.getType();
                Gson gson = new Gson();
                mVersionData = gson.fromJson(response,type);

                // A dialog appears only when the header code is 0, the body is present, and
                // upgradeType is "2", "3" or "4". Any other value, such as "1", ends the check
                // silently.
                if (mVersionData.getHeader().getCode() == 0) {

                    if (mVersionData.getBody() != null) {

                        if (mVersionData.getBody().getUpgradeType().equals("2")) {
                            // Each branch passes the same type string on, so showUpdateDialog
                            // compares it again to choose the buttons and behaviour.
                            showUpdateDialog(mVersionData.getBody(),"2",mVersionData.getBody().getUpgradeMethod());
                        } else if ((mVersionData.getBody().getUpgradeType().equals("3"))) {
                            showUpdateDialog(mVersionData.getBody(),"3",mVersionData.getBody().getUpgradeMethod());
                        } else if ((mVersionData.getBody().getUpgradeType().equals("4"))) {
                            showUpdateDialog(mVersionData.getBody(),"4",mVersionData.getBody().getUpgradeMethod());
                        }

                    }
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
     * Builds the update dialog from the reply body. Type "2" is made non-cancelable, and declining
     * it leads to showMustUpdateDialog. Declining type "3" just dismisses it. Type "4" is shown
     * only for a version not skipped before, and declining it records that version as skipped. An
     * upgradeMethod of "2" gives two buttons; any other value adds a third button that opens the
     * download page in a browser.
     */
    private void showUpdateDialog(final VersionEntity.BodyBean item, String type, String upgradeMethod) {
        // Inflated without a parent, so the root's layout params are not applied. The view becomes
        // the dialog's custom header and holds the new version number.
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.check_version_head_view, null);
        TextView versionView = view.findViewById(R.id.version_name);
        versionView.setText(item.getVersionNo());

        if (type.equals("2")) {
            if (upgradeMethod.equals("2")) {
                // The upgrade message arrives as HTML, and Html.fromHtml(...).toString() reduces
                // it to plain text, dropping tags and styling, before it becomes the content text.
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), 6)
                        .setCustomLayout(view)
                        .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                        .setConfirmText("立即更新")
                        .setCancelText("暂不更新")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // The download goes through the dispatcher, so it starts now if
                                // storage-write permission is held, or after the user grants it.
                                // The version code is passed as its decimal string.
                                AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck(AboutMimeDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                // Declining this upgrade type does not return to the app: the
                                // follow-up dialog offers only downloading or closing the
                                // activity.
                                showMustUpdateDialog(item);
                            }
                        });
                // Non-cancelable, so back presses and outside taps do nothing and the user must
                // press one of the buttons.
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();
            } else {
                SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), 6)
                        .setCustomLayout(view)
                        .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                        .setConfirmText("立即更新")
                        .setCancelText("暂不更新")
                        .setThirdText("手动更新")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck(AboutMimeDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                                showMustUpdateDialog(item);
                            }
                        })
                        .showThirdButton(true)
                        .setThirdClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                // Opens the download page without dismissing, so the dialog is
                                // still open when the user comes back.
                                jumpToBrowser();
                            }
                        });
                sweetAlertDialog.setCancelable(false);
                sweetAlertDialog.show();
            }
        } else if (type.equals("3")) {
            if (upgradeMethod.equals("2")) {
                // Unlike type "2", no setCancelable(false) call is made, and declining only closes
                // the dialog, so the app keeps running on its current version.
                new SweetAlertDialog(getActivity(), 6)
                        .setCustomLayout(view)
                        .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                        .setConfirmText("立即更新")
                        .setCancelText("暂不更新")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck(AboutMimeDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        }).show();
            } else {
                new SweetAlertDialog(getActivity(), 6)
                        .setCustomLayout(view)
                        .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                        .setConfirmText("立即更新")
                        .setCancelText("暂不更新")
                        .setThirdText("手动更新")
                        .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck(AboutMimeDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .showCancelButton(true)
                        .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                sweetAlertDialog.dismissWithAnimation();
                            }
                        })
                        .showThirdButton(true)
                        .setThirdClickListener(new SweetAlertDialog.OnSweetClickListener() {
                            @Override
                            public void onClick(SweetAlertDialog sweetAlertDialog) {
                                jumpToBrowser();
                            }
                        }).show();
            }
        } else {
            if (type.equals("4")) {
                // The stored "gone_version" string is compared with the offered version code. A
                // stored "15" hides an offer of 15, but an offer of 16 shows again. Only one value
                // is stored, so skipping 16 replaces 15.
                if (!AtmosPreference.getCustomStringPre("gone_version").equals(String.valueOf(item.getVersionCode()))) {
                    if (upgradeMethod.equals("2")) {
                        new SweetAlertDialog(getActivity(), 6)
                                .setCustomLayout(view)
                                .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                                .setConfirmText("立即更新")
                                .setCancelText("跳过该版本")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck(AboutMimeDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        // Recording the code here is what makes the check above
                                        // hide this version on later checks.
                                        AtmosPreference.addCustomStringPre("gone_version", String.valueOf(item.getVersionCode()));
                                    }
                                }).show();
                    } else {
                        // Held in a variable only to call show(). Like the other type "4" dialog,
                        // it stays cancelable.
                        SweetAlertDialog sweetAlertDialog = new SweetAlertDialog(getActivity(), 6)
                                .setCustomLayout(view)
                                .setContentText(Html.fromHtml(item.getUpgradeMsg()).toString())
                                .setConfirmText("立即更新")
                                .setCancelText("跳过该版本")
                                .setThirdText("手动更新")
                                .setConfirmClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck(AboutMimeDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                                        sweetAlertDialog.dismissWithAnimation();
                                    }
                                })
                                .showCancelButton(true)
                                .setCancelClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        sweetAlertDialog.dismissWithAnimation();
                                        AtmosPreference.addCustomStringPre("gone_version", String.valueOf(item.getVersionCode()));
                                    }
                                })
                                .showThirdButton(true)
                                .setThirdClickListener(new SweetAlertDialog.OnSweetClickListener() {
                                    @Override
                                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                                        jumpToBrowser();
                                    }
                                });
                        sweetAlertDialog.show();
                    }

                }
            }
        }

    }

    /**
     * Second step after a type "2" upgrade is declined: a plain, non-cancelable dialog whose only
     * exits are downloading or finishing the host activity.
     */
    private void showMustUpdateDialog(final VersionEntity.BodyBean item) {
        Dialog SecondDialog = new Dialog(getContext(), R.style.dialog);
        SecondDialog.setCancelable(false);
        SecondDialog.show();
        Window window = SecondDialog.getWindow();
        window.setContentView(R.layout.dialog_must_update_tips);
        // The width is 90% of the screen width truncated to int, so a width of 1080 gives 972; the
        // height wraps the content.
        window.setLayout((int)(DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView updateView = window.findViewById(R.id.tv_update);
        AppCompatTextView closeView = window.findViewById(R.id.tv_close);
        updateView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same permission-checked download as the main dialog's confirm button.
                AboutMimeDelegatePermissionsDispatcher.startDownloadWithCheck(AboutMimeDelegate.this, getContext(), item.getDownloadUrl(), String.valueOf(item.getVersionCode()));
                SecondDialog.dismiss();
            }
        });
        closeView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //退出应用
                getProxyActivity().finish();
                SecondDialog.dismiss();
            }
        });
    }

    /**
     * Fires an implicit VIEW intent for the fixed download page, so the system picks the app that
     * handles the link. It is started from the proxy activity, not from this delegate.
     */
    public void jumpToBrowser () {
        Intent intent = new Intent();
        intent.setAction("android.intent.action.VIEW");
        Uri content_url = Uri.parse("https://static.appvendor.example/download.html");
        intent.setData(content_url);
        getProxyActivity().startActivity(intent);
    }

    /**
     * Package-private so that the dispatcher in this package can call it. It is reached only once
     * storage-write permission is held or has just been granted.
     */
    void startDownload (Context context,String url,String version) {
        DownloadUtil.DownLoadFile(context, url, version);
    }

    /**
     * Called by the dispatcher when the system says a rationale should be shown. The request
     * handed to showRationalDialog asks for the permission again on proceed and does nothing on
     * cancel.
     */
    void onDownLoadRational (PermissionRequest request) {

        showRationalDialog(R.string.write_external_storage, request);

    }

    /**
     * super runs first, then the dispatcher checks the request code. Without this forwarding, a
     * grant would never resume the pending download.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);

        // NOTE: delegate the permission handling to the dispatcher
        AboutMimeDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }
}
