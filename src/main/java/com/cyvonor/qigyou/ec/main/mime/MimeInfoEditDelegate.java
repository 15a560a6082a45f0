/*
 * Shows and edits the signed-in user's profile: avatar, username, nickname, password, phone, ID
 * card, sex and birthday. initData fills every row from values stored in AtmosPreference, and it
 * runs again after each successful server edit and on several EventBus events. Sex, birthday and
 * avatar changes all go through editPersonInfo, which posts an edit type and a new value. On
 * success it writes the results back to preferences and broadcasts MimeRefreshEvent. The avatar
 * path is: permission check, picker, SelectImagesEvent, UCrop square crop, CorpPicEvent, OSS
 * upload, then a main-thread Handler that calls editPersonInfo with the uploaded object key.
 * Fields such as sexFlag, birthDay, upLoadPath and tmpFileUri carry state from one step of these
 * flows to the next.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.DatePicker;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.event.SelectImagesEvent;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.UserInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.login.BindPhoneDelegate;
import com.cyvonor.qigyou.ec.main.password.FindPassowrdFinishDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.DensityUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.event.CorpPicEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeEditRefreshEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.event.WxBindPhoneEvent;
import com.cyvonor.qigyou.event.WxLoginEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.Tencent;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

/**
 * 个人信息
 */
public class MimeInfoEditDelegate extends AtmosDelegate {

    /**
     * Banner with the reward hint; initData colours two parts of it and hides it once a birthday
     * is stored.
     */
    @BindView(R2.id.tv_remind_message)
    AppCompatTextView tvRemindMessage;

    /**
     * Taken from LoginManager's shared instance each time initData runs.
     */
    private Tencent mTencent;
    /**
     * Cached copy of the stored username; onUserNmae uses it to decide whether the name can still
     * be set.
     */
    private String mUserName;
    /**
     * Kept as a field so the confirm button's listener can dismiss the dialog it belongs to.
     */
    private AlertDialog mSelectSexAlertDialog;
    private String mOpenId;
    private String mNickName;
    private String mHeadUrl;
    /**
     * Holds the formatted date between picking it and confirming it, because the confirm listener
     * runs later than onDateSet.
     */
    private String birthDay = "";
    /**
     * Sex chosen in the dialog: 0 male, 1 female, -1 until the user changes the radio selection;
     * it is not reset after a save.
     */
    private int sexFlag = -1;
    private Dialog mLoadingDialog;
    /**
     * OSS object key of the avatar uploaded in this session, or empty; editPersonInfo stores the
     * full avatar URL only when this is non-empty.
     */
    private String upLoadPath = "";
    /**
     * Media list from the last SelectImagesEvent; only its first entry is cropped.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Required-field marker for the phone row; hidden once a phone number is stored.
     */
    @BindView(R2.id.tv_phone_star)
    AppCompatTextView tvPhoneStar = null;
    /**
     * Required-field marker for the birthday row; hidden once a birthday is stored.
     */
    @BindView(R2.id.tv_brithday_star)
    AppCompatTextView tvBrithdayStar = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mime_info;
    }

    @BindView(R2.id.ll_user_head)
    LinearLayoutCompat linUserHead = null;

    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;

    @OnClick(R2.id.ll_user_head)
    void onHeadPhoto() {
        initChangeHeadPer();
    }


    @BindView(R2.id.ll_user_name)
    LinearLayoutCompat linUserName = null;

    @BindView(R2.id.tv_user_name)
    AppCompatTextView tvUserName = null;

    /**
     * The username can be set only once. If a name is already stored, a toast is shown; otherwise
     * the set-username screen opens.
     */
    @OnClick(R2.id.ll_user_name)
    void onUserNmae() {
        if (StringUtil.isNotEmpty(mUserName)) {
            showShortToast(getContext(), getString(R.string.user_name_seted));
        } else {
            getSupportDelegate().start(new MimeSetUserNameDelegate());
        }
    }

    @BindView(R2.id.ll_nickname)
    LinearLayoutCompat linUserNickName = null;

    @BindView(R2.id.tv_user_nickname)
    AppCompatTextView tvUserNickName = null;

    @OnClick(R2.id.ll_nickname)
    void onNickName() {
        getSupportDelegate().start(new MimeSetNickNameDelegate());
    }

    @BindView(R2.id.ll_user_password)
    LinearLayoutCompat linUserPassword = null;

    /**
     * A stored password value routes to the change-password screen. With none stored, the
     * find-password finish screen opens with the stored login phone and an empty second argument.
     */
    @OnClick(R2.id.ll_user_password)
    void onSetPassword() {
        String customStringPre = AtmosPreference.
                getCustomStringPre("user_password");
        if (!TextUtils.isEmpty(customStringPre)) {
            getSupportDelegate().start(new MimeSetPasswordDelegate());
        } else {
            getSupportDelegate().start(FindPassowrdFinishDelegate.create(AtmosPreference.
                    getCustomStringPre("login_user_phone"), ""));
        }
    }


    @BindView(R2.id.ll_bind_phone)
    LinearLayoutCompat linBindPhone = null;

    @BindView(R2.id.tv_user_phone)
    AppCompatTextView tvUserPhone = null;

    @BindView(R2.id.ll_user_qq)
    LinearLayoutCompat linUserQQ = null;

    @BindView(R2.id.tv_qq_bind)
    AppCompatTextView tvQQBind = null;

    @BindView(R2.id.ll_user_wx)
    LinearLayoutCompat linUserWX = null;

    @BindView(R2.id.tv_wx_bind)
    AppCompatTextView tvWXBind = null;


    @BindView(R2.id.ll_user_cardid)
    LinearLayoutCompat linUserCardId = null;

    @BindView(R2.id.tv_card_id_settings)
    AppCompatTextView tvCardIdSetting = null;

    @OnClick(R2.id.ll_user_cardid)
    void onIdCard() {
        getSupportDelegate().start(new MimeSetIdCardDelegate());
    }

    @BindView(R2.id.ll_user_sex)
    LinearLayoutCompat linUserSex = null;


    @OnClick(R2.id.ll_user_sex)
    void onUserSex() {
        showSelectSexDialog();
    }

    @BindView(R2.id.tv_user_sex)
    AppCompatTextView tvUserSex = null;

    @BindView(R2.id.ll_user_birthday)
    LinearLayoutCompat linUserBirthday = null;

    @BindView(R2.id.tv_user_birthday)
    AppCompatTextView tvUserBirthday = null;

    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;

    /**
     * Switches the status bar to its dark-content style, then renders every row from preferences.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        initData();
    }

    /**
     * Rebuilds the whole screen from preferences. It is idempotent, so callers run it after edits
     * and events. Rows whose stored value is empty keep whatever text they already show, except
     * the birthday row, which is reset to "unset".
     */
    private void initData() {
        String mText = "完善标*资料可获得50奇豆奖励哦!";
        SpannableString string = new SpannableString(mText);
        // Spans use character offsets in the literal: [3,4) covers the asterisk, and [9,13) covers
        // the reward amount and its unit, so editing the text means moving these offsets too.
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#cc000a")), 3, 4, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        string.setSpan(new ForegroundColorSpan(Color.parseColor("#f59a23")), 9, 13, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tvRemindMessage.setText(string);

        mTencent = LoginManager.getInstance().mTencent;
        String custom = AtmosPreference.getCustomStringPre("user_head_portrait");
        // The avatar is loaded from the stored head-portrait URL at 70dp converted to pixels.
        AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, custom, DensityUtils.dip2px(getContext(), 70));
        // Draws the stored frame image over the avatar.
        Glide.with(getContext()).load(AtmosPreference.getCustomStringPre("frame_url")).into(ivHeadTop);

        mUserName = AtmosPreference.getCustomStringPre("user_name");
        if (!TextUtils.isEmpty(mUserName)) {
            tvUserName.setText(mUserName);
        }
        String customStringPre = AtmosPreference.getCustomStringPre("user_nickname");
        if (!TextUtils.isEmpty(customStringPre)) {
            tvUserNickName.setText(customStringPre);
        }
        String mUserPhone = AtmosPreference.getCustomStringPre("user_phone");
        if (!TextUtils.isEmpty(mUserPhone)) {
            // Masks the middle digits. For "13812345678", substring(3,7) is "1234", giving
            // "138****5678". replaceAll treats that substring as a regex and replaces every
            // occurrence. The phone must have at least 7 characters.
            String maskedPhone = mUserPhone.replaceAll(mUserPhone.substring(3, 7), "****");
            tvUserPhone.setText(maskedPhone);
            tvPhoneStar.setVisibility(View.GONE);
        }
        String mIdCardNo = AtmosPreference.getCustomStringPre("user_id_card_num");
        if (!TextUtils.isEmpty(mIdCardNo)) {
            // Keeps the first and last four characters. An 18-character ID becomes 4 + "****" + 4
            // = 12 characters, and the value must be at least 4 long.
            String idCardNum = mIdCardNo.substring(0, 4) + "****" + mIdCardNo.substring(mIdCardNo.length() - 4);
            tvCardIdSetting.setText(idCardNum);
        }
        // Only 0 and 1 change the sex text; any other stored value, such as -1, leaves the
        // layout's default.
        int mIntSex = AtmosPreference.getCustomIntPre("user_sex");
        if (mIntSex == 0) {
            tvUserSex.setText(getResources().getString(R.string.mime_male));
        } else if (mIntSex == 1) {
            tvUserSex.setText(getResources().getString(R.string.mime_female));
        }
        String birthday = AtmosPreference.getCustomStringPre("user_birthday");
        if (StringUtil.isNotEmpty(birthday)) {
            // A birthday can be set once. With a stored value the row is made unclickable;
            // otherwise a click listener is attached that opens the date picker.
            linUserBirthday.setClickable(false);
            tvUserBirthday.setText(birthday);
            tvBrithdayStar.setVisibility(View.GONE);
        } else {
            linUserBirthday.setClickable(true);
            tvUserBirthday.setText(getString(R.string.un_set));
            linUserBirthday.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    doSetBirthDay();
                }
            });
        }
        // The reward banner is shown only while the birthday is still empty.
        if (StringUtil.isNotEmpty(birthday)) {
            tvRemindMessage.setVisibility(View.GONE);
        }
    }

    /**
     * Opens a date picker preset to today. After a date is chosen, a second dialog asks for
     * confirmation before the birthday is sent with edit type "10".
     */
    private void doSetBirthDay() {
        final Calendar mBirthday = Calendar.getInstance();
        Calendar mCalendar = Calendar.getInstance();
        mCalendar.setTimeInMillis(System.currentTimeMillis());
        int year = mCalendar.get(Calendar.YEAR);
        int month = mCalendar.get(Calendar.MONTH);
        int day = mCalendar.get(Calendar.DAY_OF_MONTH);
        // Calendar months are zero-based, so the picker receives and returns month 0 for January;
        // mBirthday stores the picked values the same way.
        DatePickerDialog dialog = new DatePickerDialog(getContext(), R.style.MyDatePickerDialogTheme, new DatePickerDialog.OnDateSetListener() {
            @Override
            public void onDateSet(DatePicker picker, int year, int month, int dayOfMonth) {

                mBirthday.set(Calendar.YEAR, year);
                mBirthday.set(Calendar.MONTH, month);
                mBirthday.set(Calendar.DAY_OF_MONTH, dayOfMonth);
                // Formatted through StringUtil; this string is both shown in the prompt and sent
                // to the server.
                birthDay = StringUtil.getDateTimeToString(mBirthday.getTime());

                // The cancel label sits on the positive button and does nothing. The OK label sits
                // on the negative button, and that is the one that submits.
                new AlertDialog.Builder(getContext())
                        .setMessage(String.format(getString(R.string.prompt_set_birth), birthDay))
                        .setPositiveButton(getString(R.string.cancel),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {

                                    }
                                })
                        .setNegativeButton(getString(R.string.ok),
                                new DialogInterface.OnClickListener() {
                                    @Override
                                    public void onClick(DialogInterface dialogInterface, int i) {
                                        // Only the new value is sent; the old value and unbind
                                        // type are empty.
                                        editPersonInfo("10", birthDay, "", "");
                                    }
                                })
                        .show();

            }
        }, year, month, day);
        // Hides the spinners so the calendar view is used instead.
        dialog.getDatePicker().setSpinnersShown(false);
        dialog.show();
    }

    /**
     * Posts editType, newValue and oldValue to the "member" endpoint. unBindType is never sent; it
     * only selects local cleanup after success and must be non-null. Every outcome dismisses the
     * progress dialog. On success the method also applies state left by other flows, namely
     * upLoadPath and sexFlag, whatever the edit type was.
     */
    private void editPersonInfo(final String editType, final String newValue,
                                String oldValue, final String unBindType) {
        // Parameter map handed to HttpHelper.RestClientPost.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("editType", editType);
        params.put("newValue", newValue);
        params.put("oldValue", oldValue);
        HttpHelper.RestClientPost(params, "member", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Dismissed before the context check so the dialog is cleared even when the screen
                // is gone.
                removeProgressDialog();
                // The request can finish after the fragment detaches. Without this return,
                // getString and view updates below would run with no context.
                if (getContext() == null) {
                    return;
                }
                Type type_b = new TypeToken<UserInfoEntity>() {
                }.getType();
                UserInfoEntity userInfoEntity = new Gson().fromJson(response, type_b);
                // Code "1" is success. "-1" shows the server message, and "1011" asks the user to
                // log in again. Any other code is ignored silently.
                if ("1".equals(userInfoEntity.getCode())) {
                    // The birthday from the response is written back for every edit type, which
                    // keeps the stored birthday in step with the server.
                    tvUserBirthday.setText(userInfoEntity.getData().getBirthday());
                    AtmosPreference.addCustomStringPre("user_birthday", userInfoEntity.getData().getBirthday());
                    // After an avatar upload, the key is stored as a full URL under the same
                    // preference initData reads, so the re-render at the end shows the new avatar.
                    if (StringUtil.isNotEmpty(upLoadPath)) {
                        AtmosPreference.addCustomStringPre("user_head_portrait", "http://image.photos.example/" + upLoadPath);
                    }
                    showLongToast(getString(R.string.save_success));
                    // An unbind of "QQ" or "WX" clears the stored avatar and that account's uuid;
                    // the empty string used by the callers shown here does neither.
                    if (unBindType.equals("QQ")) {
                        AtmosPreference.addCustomStringPre("user_head_portrait", "");
                        AtmosPreference.addCustomStringPre("user_qq_uuid", "");
                    } else if (unBindType.equals("WX")) {
                        AtmosPreference.addCustomStringPre("user_head_portrait", "");
                        AtmosPreference.addCustomStringPre("user_wx_uuid", "");
                    }
                    // Mirrors the dialog's choice into the row and the preference, so initData
                    // below keeps it.
                    if (sexFlag == 0) {
                        tvUserSex.setText(getString(R.string.mime_male));
                        AtmosPreference.addCustomIntPre("user_sex", 0);
                    } else if (sexFlag == 1) {
                        tvUserSex.setText(getString(R.string.mime_female));
                        AtmosPreference.addCustomIntPre("user_sex", 1);
                    }
                    // Re-renders every row from the updated preferences.
                    initData();
                    // Lets other screens that listen for MimeRefreshEvent reload the profile.
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                } else if ("-1".equals(userInfoEntity.getCode())) {
                    showLongToast(userInfoEntity.getMessage());
                } else if ("1011".equals(userInfoEntity.getCode())) {
                    // The callback passed here is empty, so nothing on this screen refreshes after
                    // the user logs in again.
                    LoginManager.showAgainLoginDialog(getProxyActivity(), MimeInfoEditDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                }
            }
        }, new IError() {
            // Network errors and failures only dismiss the dialog; no message is shown.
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

    /**
     * 性别选择
     */
    private void showSelectSexDialog() {
        // The dialog is shown before its window content is set, so the custom layout replaces the
        // default AlertDialog content instead of being overwritten when the dialog is created.
        mSelectSexAlertDialog = new AlertDialog.Builder(getContext()).create();
        mSelectSexAlertDialog.show();
        Window window = mSelectSexAlertDialog.getWindow();
        window.setContentView(R.layout.dialog_select_sex);
        // Width is 80% of the screen, for example 864px on a 1080px screen; height wraps the
        // content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        RadioGroup sexRg = (RadioGroup) window.findViewById(R.id.sex_rg);
        final RadioButton femaleRb = (RadioButton) window.findViewById(R.id.female_rb);
        final RadioButton maleRb = (RadioButton) window.findViewById(R.id.male_rb);
        final TextView confirmTv = (TextView) window.findViewById(R.id.select_sex_confirm);
        // The listener is attached before the clickable state is adjusted below.
        // setOnClickListener makes a view clickable, so the later setClickable(false) must come
        // after it to take effect.
        confirmTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Sends edit type "7" only when logged in and when sexFlag is 0 or 1. Otherwise
                // the dialog just closes.
                if (LoginManager.getLoginStatus()) {
                    if (sexFlag == 0) {
                        editPersonInfo("7", "0", "", "");
                    } else if (sexFlag == 1) {
                        editPersonInfo("7", "1", "", "");
                    }
                }
                if (mSelectSexAlertDialog != null && mSelectSexAlertDialog.isShowing()) {
                    mSelectSexAlertDialog.dismiss();
                }

            }
        });
        // The stored sex only pre-checks a radio button. That happens before the change listener
        // is attached, so sexFlag is not updated; if the user confirms without changing the
        // choice, sexFlag keeps its earlier value.
        int sex = AtmosPreference.getCustomIntPre("user_sex");
        if (sex == -1) {
            // With no stored sex, confirm starts grey and inactive until a choice is made.
            confirmTv.setClickable(false);
            confirmTv.setTextColor(getResources().getColor(R.color.font_gray_color));
        } else {
            if (sex == 0) {
                maleRb.setChecked(true);
                confirmTv.setClickable(true);
                confirmTv.setTextColor(getResources().getColor(R.color.font_red_color));
            } else if (sex == 1) {
                femaleRb.setChecked(true);
                confirmTv.setClickable(true);
                confirmTv.setTextColor(getResources().getColor(R.color.font_red_color));
            }
        }
        // Each change records the choice in sexFlag, then turns confirm red and clickable.
        sexRg.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup group, int checkedId) {
                if (maleRb.getId() == checkedId) {
                    sexFlag = 0;
                    maleRb.setChecked(true);
                    confirmTv.setClickable(true);
                    confirmTv.setTextColor(getResources().getColor(R.color.font_red_color));
                } else if (femaleRb.getId() == checkedId) {
                    sexFlag = 1;
                    femaleRb.setChecked(true);
                    confirmTv.setClickable(true);
                    confirmTv.setTextColor(getResources().getColor(R.color.font_red_color));
                }
            }
        });

    }

    /**
     * Request codes used by startActivityForResult and checked in onActivityResult.
     */
    private static final int REQ_CODE_TAKE_PHOTO = 17;
    private static final int REQ_CODE_PICK_PHOTO = 34;
    private static final int REQ_CODE_CROP_PHOTO = 51;
    /**
     * File URI the camera writes to. onActivityResult processes the photo only while this is
     * non-null, and photoProcess clears it once cropping starts.
     */
    private Uri tmpFileUri;
    /**
     * Bottom sheet built by showTakePhotoDialog; takePhotoFromCamera and takePhotoFromPick dismiss
     * it, so it must exist before either runs.
     */
    private DialogPlus mDialog;

    /**
     * The camera entry opens the gallery picker through selectPic, which offers its own camera
     * tile. The album entry uses the system picker. The video entry is hidden.
     */
    private void showTakePhotoDialog() {
        mDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.send_dynamic_view))
                .create();
        View dialogView = mDialog.getHolderView();
        dialogView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        dialogView.findViewById(R.id.camer_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                selectPic();
            }
        });
        dialogView.findViewById(R.id.album_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromPick();
            }
        });
        dialogView.findViewById(R.id.video_text).setVisibility(View.GONE);
        mDialog.show();
    }

    /**
     * Checks only write-storage. If it is granted, the gallery opens; if not, the user is asked
     * and the permission is requested.
     */
    private void selectPic() {
        if (checkedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Opens a single-image picker with compression on and cropping off; cropping is done
            // afterwards with UCrop when SelectImagesEvent arrives.
            PictureSelector.create(MimeInfoEditDelegate.this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(1)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true)
                    .isCamera(true)
                    .isZoomAnim(true)
                    .enableCrop(false)
                    .compress(true)
                    .synOrAsy(true)
                    .glideOverride(160, 160)
                    .withAspectRatio(3, 4)
                    .hideBottomControls(false)
                    .isGif(false)
                    .freeStyleCropEnabled(true)
                    .circleDimmedLayer(false)
                    .showCropFrame(false)
                    .showCropGrid(false)
                    .openClickSound(false)
                    .minimumCompressSize(100)
                    .videoQuality(1)
                    .recordVideoSecond(15)
                    .setOutputCameraPath(getContext().getExternalFilesDir("").getAbsolutePath() + "/qgy/cache/video/")
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // The first listener handles refusal and the second handles consent, matching the
            // order of the two button labels.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                    getString(R.string.get_camera_service),
                    "同意授权",
                    "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            showLongToast("已拒绝授权");
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // The request result is observed through RxJava.
                            RxPermissions rxPermission = new RxPermissions(getProxyActivity());
                            rxPermission.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {

                                            // A grant clears the picker's cache directory. The
                                            // gallery is not opened here, so the user taps the row
                                            // again.
                                            if (aBoolean) {
                                                PictureFileUtils.deleteCacheDirFile(getContext());
                                            } else {
                                                Toast.makeText(getContext(),
                                                        getString(R.string.picture_jurisdiction),
                                                        Toast.LENGTH_SHORT).show();
                                            }
                                        }

                                        @Override
                                        public void onError(Throwable e) {

                                        }

                                        @Override
                                        public void onComplete() {

                                        }
                                    });
                        }
                    });
        }

    }

    /**
     * Camera capture into an app temp file, with the result arriving in onActivityResult under
     * REQ_CODE_TAKE_PHOTO.
     */
    private void takePhotoFromCamera() {
        mDialog.dismiss();
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        //设置拍照后图像所存储的临时文件uri
        final String tmpFile = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            File imageFileCache = CommonUtils.getAppTmpFile(tmpFile, getContext());
            if (imageFileCache == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Stored in the field because the result intent does not carry the output location
            // when EXTRA_OUTPUT is set.
            tmpFileUri = Uri.fromFile(imageFileCache);
            //设置拍照后图像存储路径
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpFileUri);
            startActivityForResult(intent, REQ_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            Log.e("takePhoto", e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The system image picker returns a content URI in the result intent, handled by
     * processPickPhoto.
     */
    private void takePhotoFromPick() {
        mDialog.dismiss();
        final Intent intent = new Intent(Intent.ACTION_PICK, android.provider.MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_CODE_PICK_PHOTO);
    }

    /**
     * The camera has already written to tmpFileUri, so the same file is both the crop source and
     * the crop output.
     */
    private void processTakePhoto() {
        // onActivityResult checks for null before calling here, so this throw only fires if
        // another caller skips that check.
        if (tmpFileUri == null) {
            throw new RuntimeException("photo cannot be created.");
        }
        File tmpFile = new File(tmpFileUri.getPath());
        photoProcess(tmpFile, tmpFileUri);
    }

    /**
     * A null intent means no image was returned, and nothing happens. Otherwise a fresh temp file
     * is created to hold the crop output.
     */
    private void processPickPhoto(Intent data) {
        if (data == null) {
            return;
        }
        Uri imageUri = data.getData();
        String tmpFile = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            File imageFileCache = CommonUtils.getAppTmpFile(tmpFile, getContext());
            if (imageFileCache == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            // Crops from the picked content URI into the temp file.
            photoProcess(imageFileCache, imageUri);
        } catch (Exception e) {
            Log.e("PersonalInfoActivity", "processPickPhoto" + e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on a new thread because decoding a full bitmap can be slow. When the target file does
     * not exist yet, the image is first decoded from imageUri and written to it; then UCrop starts
     * with a 1:1 aspect ratio from imageUri into the file.
     */
    private void photoProcess(final File imageTmpFile, final Uri imageUri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                final Uri outputUri;
                Bitmap bitmap = null;
                try {
                    // For a camera photo the file already exists, so this decode and copy are
                    // skipped.
                    if (!imageTmpFile.exists()) {
                        bitmap = MediaStore.Images.Media.getBitmap(
                                getProxyActivity().getContentResolver(), imageUri);
                        ImageUtils.writeToSdcard(bitmap, imageTmpFile);
                        bitmap.recycle();
                    }
                    outputUri = Uri.fromFile(imageTmpFile);

                    // The crop result is consumed by onCorpEvent when CorpPicEvent is posted.
                    UCrop.of(imageUri, outputUri)
                            .withAspectRatio(9, 9)
                            .start(getProxyActivity());
                    // Cleared so a later TAKE_PHOTO result cannot reprocess an old capture.
                    tmpFileUri = null;
                } catch (Exception e) {
                    // Decode, write or crop-start errors are only logged; the user sees no
                    // message.
                    Log.e("PersonalInfoActivity", e.getMessage(), e);
                } finally {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }).start();

    }

    @Override
    public void onStart() {
        super.onStart();
        // The guard is needed because registration lasts until onDestroyView, and onStart can run
        // several times in between. EventBus throws if the same subscriber registers twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops events from reaching views that have been unbound.
        EventBus.getDefault().unregister(this);

    }

    /**
     * Receives the UCrop result. It previews the cropped file locally right away, then uploads it
     * to OSS and shows a progress dialog until mSaveCallback finishes.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorpEvent(CorpPicEvent event) {

        if (event == null || event.getData() == null) {
            return;
        }


        // UCrop.getOutput reads the cropped file's URI from the result intent.
        Uri outputUri = UCrop.getOutput(event.getData());
        AlbumDisplayUtils.displayLocalAvatarAlbum(getContext(), ivHead, outputUri.toString());
        showProgressDialog("正在上传，请稍后...");
        // Object key under "user/", built from the current time in milliseconds; it is kept in
        // upLoadPath so the profile update can send it.
        upLoadPath = "user/" + UploadFileManager.getFileName("" + System.currentTimeMillis(), 0);
        OSS oss = CommonUtils.makeOSSService(getContext());
        // Uploads the local cropped file's path under that key.
        PutObjectRequest put = new PutObjectRequest("qsmx-test", upLoadPath, outputUri.getPath());
        // The callback runs off the main thread. It returns to the UI through mHandler.
        oss.asyncPutObject(put, mSaveCallback);
    }

    /**
     * Opens phone binding with the open id, nickname and head URL from the event bundle, plus the
     * fixed "4" and true arguments.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxBindEvent(WxBindPhoneEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        Bundle data = event.getData();
        getSupportDelegate().start(BindPhoneDelegate.create(data.getString("openId")
                , "4", data.getString("nickName"), data.getString("headUrl"), true));
    }

    /**
     * Re-renders from preferences after a WeChat login; a null event or payload is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxLoginEvent(WxLoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        initData();
    }

    /**
     * Re-renders from preferences after a login event.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        initData();
    }

    /**
     * Lets other screens, such as the set-name or ID-card screens, ask this one to reload after
     * they save.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(MimeEditRefreshEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        initData();
    }

    /**
     * Receives the picker selection under "extra_result_media", then crops the first image square
     * into a new temp file. An empty or null list creates the temp file but does not start a crop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectImagesEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }

        // Unchecked cast; the bundle value must be a List of LocalMedia.
        selectList = (List<LocalMedia>) event.getData().getSerializable("extra_result_media");
        String tmpFile = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);

        try {
            File imageFileCache = CommonUtils.getAppTmpFile(tmpFile, getContext());
            if (imageFileCache == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            if (selectList != null && selectList.size() > 0) {
                // Uses the first selected image's path, since the picker allows only one.
                UCrop.of(Uri.fromFile(new File(selectList.get(0).getPath()))
                        , Uri.fromFile(imageFileCache))
                        .withAspectRatio(9, 9)
                        .start(getProxyActivity());

            }
        } catch (Exception e) {
            Log.e("PersonalInfoActivity", "processPickPhoto" + e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }


    }

    /**
     * Called by the generated permissions dispatcher once all three permissions are granted.
     */
    @NeedsPermission({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void startCheckPhoto() {
        selectPic();
    }

    /**
     * Shown by the dispatcher when the system advises explaining the request; the
     * PermissionRequest proceeds or cancels it.
     */
    @OnShowRationale({
            Manifest.permission.READ_EXTERNAL_STORAGE,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.CAMERA})
    void onCheckPhotoRational(PermissionRequest request) {
        showRationalDialog(R.string.get_camera, request);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {

        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can call startCheckPhoto or drop the request.
        MimeInfoEditDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed activities are ignored before any request code is checked.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        // The camera result is handled only while tmpFileUri is set, so a result arriving after
        // cropping has started is dropped.
        if (requestCode == REQ_CODE_TAKE_PHOTO && tmpFileUri != null) {
            processTakePhoto();
        } else if (requestCode == REQ_CODE_PICK_PHOTO) {
            processPickPhoto(data);
        }
    }

    /**
     * 修改头像
     */
    private void initChangeHeadPer() {
        // Needs read-storage, write-storage and camera together. If all are granted, the picker
        // opens right away; otherwise a prompt explains why, and consent hands off to the
        // permissions dispatcher.
        if (checkPermissionAllGranted(new String[]{
                Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        })) {
            // 第一种：有权限，直接做您应该做的事。
            selectPic();
        } else {
            // 第二种：向用户解释为什么需要此权限
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                    getString(R.string.get_camera),
                    "同意授权",
                    "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            showLongToast("已拒绝授权");
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // The dispatcher asks for the permissions and calls startCheckPhoto
                            // once they are granted.
                            MimeInfoEditDelegatePermissionsDispatcher.startCheckPhotoWithCheck(MimeInfoEditDelegate.this);
                        }
                    });
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }


    /**
     * Completion callback for the avatar upload. Success goes to the main thread through mHandler;
     * failure logs the client or service details and clears the pending key.
     */
    OSSCompletedCallback mSaveCallback = new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
        @Override
        public void onSuccess(PutObjectRequest request, PutObjectResult result) {
            Log.d("PutObject", "UploadSuccess");
            Log.d("ETag", result.getETag());
            Log.d("RequestId", result.getRequestId());
            // The message content is unused; any message makes mHandler send the profile update.
            mHandler.sendEmptyMessage(0);
        }

        @Override
        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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
            // Clears the key so a later successful edit does not store an avatar URL for a file
            // that was never uploaded.
            upLoadPath = "";
            removeProgressDialog();
            // Posted so the toast is shown on the handler's thread rather than the OSS callback
            // thread.
            mHandler.post(new Runnable() {
                @Override
                public void run() {
                    showLongToast("图片上传失败，请重新选择");
                }
            });
        }
    };

    /**
     * Created while the delegate is being built, so it uses that thread's looper. Each message it
     * handles sends the avatar update.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Edit type "1" with the uploaded object key; on success editPersonInfo stores the
            // full avatar URL and re-renders.
            editPersonInfo("1", upLoadPath, "", "");
            return false;
        }
    });
}
