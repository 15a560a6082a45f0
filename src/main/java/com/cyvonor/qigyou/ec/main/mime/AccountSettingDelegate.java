/*
 * Account settings screen that shows one of two header states, chosen by the login status. When
 * logged in, it shows the avatar, frame, nickname and logout button; when logged out, it shows a
 * login header. Clicks open other screens, and the security and address screens first check the
 * login status. Logout can pass through a password check, then a confirmation dialog, then a
 * "logout" POST, and on success it clears local user data and posts refresh events. The EventBus
 * subscription lasts from onStart to onDestroy and redraws the header when those events arrive.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.address.AddressListDelegate;
import com.cyvonor.qigyou.ec.main.login.LoginDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.UserInfoManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.DensityUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.Md5Util;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.EditPwdDialog;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class AccountSettingDelegate extends AtmosDelegate {

    @BindView(R2.id.lin_general_setting)
    LinearLayoutCompat linGeneralSetting;

    /**
     * Header shown only while logged out; tapping it starts the login screen.
     */
    @BindView(R2.id.lin_unlogin_head)
    LinearLayoutCompat unLoginLinearLayoutCompat = null;

    /**
     * Header holding avatar and nickname, shown only while logged in.
     */
    @BindView(R2.id.lin_user_head)
    LinearLayoutCompat loginLinearLayoutCompat = null;

    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;

    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;

    @BindView(R2.id.tv_login_name)
    AppCompatTextView tvUserNickName;

    @BindView(R2.id.btn_login_out)
    AppCompatButton btnLoginOut;

    @BindView(R2.id.tv_set_head)
    AppCompatTextView tvMyInfo = null;

    /**
     * Loading dialog created anew on each doLogout call; each of the three network callbacks
     * dismisses it.
     */
    private Dialog mLoadingDialog;

    @OnClick({R2.id.lin_account_security})
    void onAccountSecurity() {
        // Account security needs a logged-in user; otherwise a toast says the user is not logged
        // in and nothing opens.
        if(LoginManager.getLoginStatus()){
            getSupportDelegate().start(new AccountSecurityDelegate());
        }else{
            showLongToast("您还未登陆");
        }
    }
    @OnClick({R2.id.lin_about_mime})
    void onAboutMime() {
        getSupportDelegate().start(new AboutMimeDelegate());
    }
    @OnClick({R2.id.lin_common_question})
    void onCommonQuestion() {
        getSupportDelegate().start(new HelpDelegate());
    }
    @OnClick({R2.id.lin_general_setting})
    void onGeneralSetting() {
        getSupportDelegate().start(new GeneralSettingDelegate());
    }

    @OnClick({R2.id.lin_address_manager})
    void onSelectAddress() {
        // Address management is gated on login the same way; the two booleans passed to create are
        // forwarded unchanged.
        if(LoginManager.getLoginStatus()) {
            getSupportDelegate().start(AddressListDelegate.create(true,true));
        }else{
            showLongToast("您还未登陆");
        }
    }

    @OnClick(R2.id.iv_back)
    void OnBackClick() {
        // Goes back through the activity's back handling instead of popping this delegate
        // directly.
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.btn_login_out)
    void OnLoginOut() {
        // When the stored int preference "ispubliccard" is 1, the user must re-enter the password
        // before the confirmation dialog appears; any other value goes straight to confirmation.
        if (AtmosPreference.getCustomIntPre("ispubliccard")==1 ){
            checkPwdDialog();
        }else {
            // Of the two listeners passed, only the second runs doLogout; the first only dismisses
            // the dialog.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), "确认要退出吗？", getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismiss();
                    doLogout();
                }
            });
        }
    }

    @OnClick(R2.id.lin_unlogin_head)
    void login() {
        // Starts the login screen for a result, with request code -1.
        getSupportDelegate().startForResult(new LoginDelegate(), -1);
    }

    @OnClick(R2.id.tv_set_head)
    void onMyInfo() {
        getSupportDelegate().start(new MimeInfoEditDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_account_setting;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Switches the status bar styling on; onDestroy passes false to switch it back.
        changeStatusBarTextImgColor(true);
        initdata();
    }

    /**
     * Fills the header from values cached in AtmosPreference, with no network call. The logged-in
     * branch only hides the logged-out header and never re-shows the logged-in header or the
     * logout button, so a caller moving from logged-out to logged-in must make those visible
     * first, as onMessageEvent does.
     */
    private void initdata() {
        if (LoginManager.getLoginStatus()) {                     //登陆了填充数据
            unLoginLinearLayoutCompat.setVisibility(View.GONE);
            String userHeadPortrait = AtmosPreference.getCustomStringPre("user_head_portrait");
            // The avatar size is 70dp converted to pixels for the current screen density.
            AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(),ivHead, userHeadPortrait,DensityUtils.dip2px(getContext(),70));
            Glide.with(getContext()).load(AtmosPreference.getCustomStringPre("frame_url")).into(ivHeadTop);
            String nickname = AtmosPreference.getCustomStringPre("user_nickname");
            // An empty or missing nickname leaves the text view's existing text in place.
            if (!TextUtils.isEmpty(nickname)) {
                tvUserNickName.setText(nickname);
            }
        } else {                                   //未登录
            loginLinearLayoutCompat.setVisibility(View.GONE);
            btnLoginOut.setVisibility(View.GONE);
            unLoginLinearLayoutCompat.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Password gate used before logout. It builds the dialog, attaches one listener to each
     * button, and then shows the dialog.
     */
    private void checkPwdDialog() {
        final EditPwdDialog dialog = new EditPwdDialog(getContext());
        final EditText editText = (EditText) dialog.getEditText();
        final Animation shake = AnimationUtils.loadAnimation(getContext(), R.anim.dialog_shake);
        Button positive_button = (Button) dialog.getpositiveButton();
        positive_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The input is lowercased before hashing, so "Abc" and "abc" give the same MD5.
                // The stored "user_password" must therefore be the hash of the lowercase form for
                // a match.
                String password = editText.getText().toString().toLowerCase();
                password = Md5Util.md5(password);
                String user_password = AtmosPreference.getCustomStringPre("user_password");
                // The emptiness test reads the raw field rather than the hash. An empty entry only
                // shakes the field and shows no error toast.
                if (TextUtils.isEmpty(editText.getText())) {
                    editText.startAnimation(shake);
                } else if (password.equals(user_password)) {
                    dialog.dismiss();
                    DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), "确认要退出吗？", getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            doLogout();
                        }
                    });
                } else {
                    // A wrong password shakes the field, shows an error toast and leaves the
                    // dialog open for another try.
                    editText.startAnimation(shake);
                    showLongToast("密码输入错误!");
                }
            }
        });
        Button negative_button = (Button) dialog.getnegativeButton();
        negative_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    private void doLogout() {
        mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        // Posts to the "logout" endpoint with no parameters. Exactly one of the three callbacks
        // handles the outcome.
        HttpHelper.RestClientPost(null, "logout", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        mLoadingDialog.dismiss();
                        Type type = new TypeToken<BaseEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // The response is parsed as a BaseEntity, and only a code equal to the
                        // string "1" counts as success.
                        BaseEntity entity = gson.fromJson(response.toString(), type);
                        if (entity.getCode().equals("1")) {
                            // Local user info is cleared before the events below are posted, so
                            // any handler of those events already sees it cleared.
                            UserInfoManager.clearUserInfo();
                            StringUtil.copyToClipboard("", getProxyActivity());
                            //退出qq登陆
                            LoginManager.getInstance().qqLogout(getActivity());
                            // Both events carry a non-null empty Bundle, so this screen's own
                            // subscribers react too. onMessageEvent re-shows the logged-in views,
                            // and then initdata hides them again if the login status now reads
                            // false.
                            MimeRefreshEvent event = new MimeRefreshEvent(new Bundle());
                            EventBus.getDefault().post(event);
                            Bundle backBundle = new Bundle();
                            EventBus.getDefault().post(new LoginEvent(backBundle));
                            // After a successful logout the screen closes through the activity's
                            // back handling.
                            _mActivity.onBackPressed();
                        } else {
                            // Any code other than "1" keeps the user logged in locally and only
                            // shows a failure toast.
                            showLongToast("退出失败");
                        }
                    }
                },
                new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // Server errors and transport failures both close the loading dialog and
                        // show the same failure toast as a rejected code.
                        mLoadingDialog.dismiss();
                        showLongToast("退出失败");
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        mLoadingDialog.dismiss();
                        showLongToast("退出失败");
                    }
                });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeRefreshEvent(MimeRefreshEvent event) {
        // Events without a data Bundle are ignored.
        if (event!=null){
            if ( event.getData()!=null){
                initdata();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event!=null){
            if (event.getData()!=null){
                // Makes the logged-in views visible by hand, because initdata on its own never
                // shows them.
                unLoginLinearLayoutCompat.setVisibility(View.GONE);
                loginLinearLayoutCompat.setVisibility(View.VISIBLE);
                btnLoginOut.setVisibility(View.VISIBLE);
                initdata();
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times, while EventBus rejects registering the same subscriber
        // twice; the check keeps repeated starts from failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onStop means events still reach this screen while
        // it is stopped but not yet destroyed.
        EventBus.getDefault().unregister(this);
        changeStatusBarTextImgColor(false);
    }
}
