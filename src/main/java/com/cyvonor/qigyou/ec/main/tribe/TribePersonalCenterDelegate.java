/*
 * Shows a community profile page for the user id passed in the arguments. Binding the view posts
 * that id to a profile endpoint. A reply with code zero stores the profile in mData, fills the
 * header views and builds the tab pager; the tabs depend on whether the server marks the profile
 * as the current user's. mData gates the list clicks and the follow toggle. A photo path runs from
 * a permission check through a chooser dialog, the camera or gallery, a temp file and UCrop; a
 * CorpPicEvent later shows the cropped image and uploads it to OSS. EventBus is registered in
 * onStart and unregistered in onDestroyView.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribePersonInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.event.CorpPicEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.TribePersonCenterRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * @description: 部落圈个人中心
 */
@RuntimePermissions
public class TribePersonalCenterDelegate extends AtmosDelegate {

    /**
     * initView attaches the collapse-offset listener to this bar, so the binding must exist before
     * onBindView runs.
     */
    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout = null;

    /**
     * List-type value for the follow list; the click handlers pass the same literal instead of
     * this field.
     */
    public static String FOUCE_TYPE  ="1";
    /**
     * List-type value for the fans list, matching the literal passed by onFansList.
     */
    public static String FANS_TYPE  ="2";


    @OnClick(R2.id.tv_see)
    void onSeeList(){
        // "1" equals FOUCE_TYPE and opens the follow list. This uses mData, so it does nothing
        // until the profile has loaded.
        if (mData == null) {
            return;
        }
        getSupportDelegate().start(TribePersonCenterFansDelegate.create(mData.getBody().getMyHyxxNc(),mUserId,"1"));
    }

    @OnClick(R2.id.tv_fans)
    void onFansList(){
        if (mData == null) {
            return;
        }
        // "2" equals FANS_TYPE and opens the fans list for the shown profile.
        getSupportDelegate().start(TribePersonCenterFansDelegate.create(mData.getBody().getMyHyxxNc(),mUserId,"2"));
    }

    @OnClick(R2.id.tv_zan)
    void onZanList(){
        if (mData == null) {
            return;
        }
        // "3" has no named constant here; it opens the list behind the view that shows the like
        // count.
        getSupportDelegate().start(TribePersonCenterFansDelegate.create(mData.getBody().getMyHyxxNc(),mUserId,"3"));
    }

    @OnClick(R2.id.iv_agree_back)
    void onBack(){

        // Back is handed to the host activity, which pops this delegate like the system back key.
        _mActivity.onBackPressed();
    }
    /**
     * Id of the profile being shown, read from the "user_id" argument. It is sent as "hyxx" in
     * both requests and passed to every child tab, so create must supply it.
     */
    private String mUserId;
    public final static String FOCUSED ="2";
    public final static String UNFOCUSE="1";
    @OnClick(R2.id.iv_tc_add_fans)
    void onAddFans(){
        if (mData == null) {
            return;
        }
        // When the profile is already followed, a confirmation dialog comes first. Following a
        // profile that is not yet followed goes straight to addFans.
        if (mData.getBody().isFollow()){
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_un_fans),
                    getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {

                            // This listener only closes the dialog; nothing is sent.
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            // isFollow is read again at click time, so a refresh that lands while
                            // the dialog is open is taken into account.
                            addFans( mData.getBody().isFollow());
                        }
                    });
        }else {
            addFans( mData.getBody().isFollow());
        }

    }
    /**
     * isFollow is the state before the request. The body carries only the user id, so the flag
     * picks only how local state and the icon change after a zero code. Example: true leads to
     * setFollow(false), the focus_on icon and the removal toast. A user who is not logged in gets
     * the one-key login flow and no request.
     */
    private void addFans(boolean isFollow) {
        if (LoginManager.getLoginStatus()) {
            LoaderUtils.showLoading(getContext());
            JSONObject json = new JSONObject();
            json.put("hyxx", mUserId);
            HttpHelper.RestClientPostRaw(json, "/min/min-community/follow_user", new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    // Loading is stopped before parsing, so a parse error cannot leave the spinner
                    // showing.
                    LoaderUtils.stopLoading();
                    try {
                        Type type = new TypeToken<BaseOrderEntity>() {
                        }.getType();
                        BaseOrderEntity data = new Gson().fromJson(response, type);
                        // Only code zero changes state; any other code leaves the flag and icon as
                        // they were, with no message.
                        if (data.getHeader().getCode() == 0) {

                            // Icon mapping matches the load path: followed shows icon_focus_out
                            // and not followed shows icon_focus_on.
                            if (isFollow) {
                                mData.getBody().setFollow(false);
                                Glide.with(getContext()).load(R.mipmap.icon_focus_on).into(ivAddFans);
                                BaseDelegate.showShortToast(getContext(), getString(R.string.del_fans_success));
                            }else{
                                Glide.with(getContext()).load(R.mipmap.icon_focus_out).into(ivAddFans);
                                mData.getBody().setFollow(true);
                                BaseDelegate.showShortToast(getContext(),getString(R.string.add_fans_success));
                            }


                        }
                    } catch (Exception e) {
                        // Reached when Gson cannot parse the reply or the header is missing.
                        BaseDelegate.showLongToast("服务器异常");
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    // Errors and failures only close the loading view; the user gets no message
                    // and the follow state is unchanged.
                    LoaderUtils.stopLoading();
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    LoaderUtils.stopLoading();
                }
            });

        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }
    @BindView(R2.id.iv_tc_personal_bg)
    ImageView ivBg = null;

    @BindView(R2.id.civ_tc_head)
    CircleImageView ivHead = null;

    @BindView(R2.id.iv_tc_head_top)
    AppCompatImageView  ivHeadTop = null;

    @BindView(R2.id.tl_person_types)
    SmartTabLayout tlTypes  = null;

    @BindView(R2.id.vp_person_types)
    ViewPager vpContent  = null;

    @BindView(R2.id.tv_tc_nickname)
    AppCompatTextView tvNickName = null;
    @BindView(R2.id.tv_register_day)
    AppCompatTextView tvRegisterDay = null;

    @BindView(R2.id.iv_tc_add_fans)
    AppCompatImageView ivAddFans = null;
    @BindView(R2.id.tv_fans)
    AppCompatTextView tvFans = null;

    @BindView(R2.id.tv_see)
    AppCompatTextView tvSee = null;

    @BindView(R2.id.tv_zan)
    AppCompatTextView tvZan = null;
    /**
     * Last profile loaded with code zero. It stays null until the first such reply, and every
     * click handler returns early while it is null.
     */
    private TribePersonInfoEntity mData;
    /**
     * Tab titles for the user's own profile. Their order must match the four fragments added in
     * initViewPage.
     */
    String [] titles = {"评论","动态","帖子","喜欢"};
    /**
     * Tab titles for another user's profile, matching its two fragments.
     */
    String [] otherTitles = {"动态","帖子"};


    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_personal_center;
    }

    /**
     * The id is stored under "user_id", the key onCreate reads back.
     */
    public static TribePersonalCenterDelegate create(String data) {
        Bundle args = new Bundle();
        args.putString("user_id", data);
        final TribePersonalCenterDelegate delegate = new TribePersonalCenterDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // Without arguments mUserId stays null, and later code calls methods on it.
            mUserId = args.getString("user_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initView();
        initPersonData();
    }
    /**
     * Requires mData to be loaded, and it is called only from the success path. The own-profile
     * branch adds comments, shows, tribe type "3" and tribe type "4". The other branch adds shows
     * and type "3" only.
     */
    private void initViewPage(){
        if (mData.getBody().isCurUser()){
            List<Fragment> fragments = new ArrayList<>();
            TribePersonCenterCommentDelegate dymaDelegate = TribePersonCenterCommentDelegate.create( mUserId,"1","");
            TribePersonCenterShowDelegate showDelegate = TribePersonCenterShowDelegate.create(mUserId);
            TribePersonCenterTribeDelegate voteDelegate = TribePersonCenterTribeDelegate.create("3",mUserId);
            TribePersonCenterTribeDelegate heartDelegate = TribePersonCenterTribeDelegate.create("4",mUserId);
            fragments.add(dymaDelegate);
            fragments.add(showDelegate);
            fragments.add(voteDelegate);
            fragments.add(heartDelegate);
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),fragments,titles);
            vpContent.setAdapter(adapter);
            // ViewPager treats any limit below one as one, so the neighbouring page is still
            // created.
            vpContent.setOffscreenPageLimit(0);
            tlTypes.setViewPager(vpContent);

            // The three counts accept taps only on the user's own profile. On another profile
            // setClickable(false) stops the taps from reaching the list handlers.
            tvSee.setClickable(true);
            tvFans.setClickable(true);
            tvZan.setClickable(true);
        }else{
            List<Fragment> fragments = new ArrayList<>();
            TribePersonCenterShowDelegate showDelegate = TribePersonCenterShowDelegate.create(mUserId);
            TribePersonCenterTribeDelegate voteDelegate = TribePersonCenterTribeDelegate.create("3",mUserId);
            fragments.add(showDelegate);
            fragments.add(voteDelegate);
            TabPagerAdapter adapter = new TabPagerAdapter(getChildFragmentManager(),fragments,otherTitles);
            vpContent.setAdapter(adapter);
            vpContent.setOffscreenPageLimit(0);
            tlTypes.setViewPager(vpContent);

            tvSee.setClickable(false);
            tvFans.setClickable(false);
            tvZan.setClickable(false);

        }

    }

    /**
     * Posts the shown user's id and handles three outcomes. Code zero stores and displays the
     * profile; -1011 asks the user to log in again; any other code shows the header message as a
     * toast. Network errors and failures do nothing, so mData and the views keep their previous
     * state.
     */
    private void initPersonData() {
        JSONObject body = new JSONObject();
        body.put("hyxx",mUserId);
        HttpHelper.RestClientPostRaw(body, "/min/min-community/my_community_info", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<TribePersonInfoEntity>() {
                }.getType();
                Gson gson = new Gson();
                // mData is replaced only when the code is zero, so after a nonzero code it keeps
                // the last loaded profile.
                TribePersonInfoEntity data = gson.fromJson(response, type);
                if (data.getHeader().getCode() == 0) {
                    mData = data;
                    // The background is the avatar URL blurred with radius 25 and sampling 5.
                    // Without an avatar, the default head image is blurred instead.
                    if (StringUtil.isNotEmpty(mData.getBody().getMyHyxxTx())) {
                        Glide.with(getContext()).load(mData.getBody().getMyHyxxTx())
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                                .into(ivBg);
                    } else {
                        Glide.with(getContext()).load(R.mipmap.default_head_photo)
                                .apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5)))
                                .into(ivBg);
                    }
                    // 40 is passed unchanged to the CDN avatar helper, and the frame image is
                    // drawn on top in ivHeadTop.
                    AlbumDisplayUtils.displayAvatarAlbumFromCDN(getContext(), ivHead, mData.getBody().getMyHyxxTx(),40);
                    Glide.with(getContext()).load(mData.getBody().getMyTxFrame()).into(ivHeadTop);
                    // Each count is concatenated with its Chinese label. For example, a register
                    // day of 12 shows as "玩家生涯12天".
                    tvRegisterDay.setText("玩家生涯"+mData.getBody().getRegisterDay()+"天");
                    tvNickName.setText(mData.getBody().getMyHyxxNc());
                    tvSee.setText(mData.getBody().getMyFollowCount()+"关注");
                    tvFans.setText(mData.getBody().getMyFanCount()+"粉丝");
                    tvZan.setText(mData.getBody().getMySupportCount()+"获赞");

                    // The follow button is hidden when the shown id equals the stored "user_id"
                    // preference. This check is separate from the server's isCurUser flag, which
                    // decides the tabs.
                    if (mUserId.equals(AtmosPreference.getCustomStringPre("user_id"))) {
                        ivAddFans.setVisibility(View.GONE);
                    }else{
                        if (mData.getBody().isFollow()){
                            Glide.with(getContext()).load(R.mipmap.icon_focus_out).into(ivAddFans);
                        }else{
                            Glide.with(getContext()).load(R.mipmap.icon_focus_on).into(ivAddFans);
                        }
                    }
                    // Runs after every code-zero reply, so refresh and login events rebuild the
                    // pager with a new adapter.
                    initViewPage();

                }else if (data.getHeader().getCode() == -1011){
                    // -1011 opens the re-login dialog with an empty refresh callback. No reload
                    // happens from here; LoginEvent triggers one through onMessageEvent.
                    LoginManager.showAgainLoginDialog(getActivity(), TribePersonalCenterDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {

                        }
                    });
                }else {
                    BaseDelegate.showLongToast(data.getHeader().getMessage());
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
     * Alpha runs from 0 when the bar is expanded to 1 when it is fully collapsed. For example, an
     * offset of -150 with a range of 300 gives 0.5. With float division, a zero range yields
     * infinity or NaN instead of throwing.
     */
    private void initView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                float alpha = 1.0f * Math.abs(verticalOffset) / appBarLayout.getTotalScrollRange();

            }
        });
    }

    /**
     * Set by showTakePhotoDialog; the camera and gallery methods dismiss it before launching, so
     * they assume it was shown first.
     */
    private DialogPlus mDialog;

    /**
     * The chooser has cancel, camera and album entries; the video entry is hidden.
     */
    private void showTakePhotoDialog() {
        mDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.send_dynamic_view))
                .create();
        final View view = mDialog.getHolderView();
        view.findViewById(R.id.cancel_btn)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mDialog.dismiss();
                    }
                });
        view.findViewById(R.id.camer_text)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoFromCamera();
                    }
                });
        view.findViewById(R.id.album_text)
                .setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        takePhotoFromPick();
                    }
                });
        view.findViewById(R.id.video_text)
                .setVisibility(View.GONE);
        mDialog.show();
    }

    /**
     * Set by the camera path and read when its result returns. photoProcess clears it after
     * launching the crop.
     */
    private Uri tmpFileUri;

    //拍照
    private void takePhotoFromCamera() {
        // A new temp file is created on each call, and its file Uri is handed to the camera as the
        // output target.
        mDialog.dismiss();
        final Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String photoName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            File photo = CommonUtils.getAppTmpFile(photoName, getContext());
            if (photo == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            tmpFileUri = Uri.fromFile(photo);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, tmpFileUri);
            startActivityForResult(intent, REQ_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            Log.e("takePhoto", e.getMessage(), e);
            // Any exception while creating the file or starting the camera ends here with the sd
            // card message.
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }


    //相册获取
    private void takePhotoFromPick() {
        mDialog.dismiss();
        // Opens the image picker; the result comes back under REQ_CODE_PICK_PHOTO.
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_CODE_PICK_PHOTO);
    }

    /**
     * onActivityResult uses these codes to pick the matching handler.
     */
    private final static int REQ_CODE_TAKE_PHOTO = 17;
    private final static int REQ_CODE_PICK_PHOTO = 34;
    private final static int REQ_CODE_CROP_PHOTO = 51;


    private void processTakePhoto() {
        // onActivityResult calls this only when tmpFileUri is set, so the throw only matters for
        // other callers.
        if (tmpFileUri == null) {
            throw new RuntimeException("photo cannot be created.");
        }
        // The camera already wrote to this file, so photoProcess gets the same file as both source
        // and target and skips the copy.
        File photopath = new File(tmpFileUri.getPath());
        photoProcess(photopath, tmpFileUri);
    }

    //处理选择照片
    private void processPickPhoto(Intent data) {
        // A null intent, which means no selection, is ignored.
        if (data != null) {
            Uri originalUri = data.getData();
            String photoName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
            try {
                File imageFile = CommonUtils.getAppTmpFile(photoName, getContext());
                if (imageFile == null) {
                    Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The picked content Uri is the source, and the new empty temp file becomes the
                // crop target.
                photoProcess(imageFile, originalUri);
            } catch (Exception e) {
                Log.e("PersonalInfoActivity", "processPickPhoto" + e.getMessage(), e);
                Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on a new thread. If the temp file does not exist yet (the gallery case), the image is
     * decoded from the Uri and written to the file. UCrop then starts with a square 9:9 ratio on
     * the proxy activity, so its result goes to that activity and not to this delegate. Exceptions
     * are only logged.
     */
    private void photoProcess(final File imageTmpFile, final Uri imageUri) {
        new Thread(new Runnable() {
            @Override
            public void run() {

                Bitmap bitmap = null;
                try {
                    if (!imageTmpFile.exists()) {
                        bitmap = MediaStore.Images.Media.getBitmap(getProxyActivity().getContentResolver(), imageUri);
                        //保存到sd卡
                        ImageUtils.writeToSdcard(bitmap, imageTmpFile);
                        bitmap.recycle();
                    }
                    Uri fileUri = Uri.fromFile(imageTmpFile);
                    UCrop.of(imageUri, fileUri)
                            .withAspectRatio(9,9)
                            .start(getProxyActivity());
                    // Cleared so a later camera result cannot reuse the old file.
                    tmpFileUri = null;
                } catch (Exception e) {
                    Log.e("PersonalInfoActivity", e.getMessage(), e);
                } finally {
                    if (bitmap != null) {
                        // Covers the case where writing throws before the recycle above; recycling
                        // an already recycled bitmap has no further effect.
                        bitmap.recycle();
                    }
                }
            }
        }).start();
    }
    /**
     * PermissionsDispatcher calls this only after storage read, storage write and camera
     * permissions are all granted.
     */
    @NeedsPermission({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void startCheckPhoto() {
        showTakePhotoDialog();
    }

    @OnShowRationale({Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA})
    void onCheckPhotoRational(PermissionRequest request) {
        // The rationale dialog receives the request, so the user can continue with the system
        // prompt or cancel it.
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results must be forwarded to the generated dispatcher, otherwise startCheckPhoto never
        // runs after a grant.
        TribePersonalCenterDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);

    }
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed activity result is dropped, so the temp file is left unused.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_TAKE_PHOTO && tmpFileUri != null) {
            processTakePhoto();

        } else if (requestCode == REQ_CODE_PICK_PHOTO) {
            processPickPhoto(data);
        }

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorpEvent(CorpPicEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                Uri uri = UCrop.getOutput(event.getData());
                AlbumDisplayUtils.displayLocalAvatarAlbum(getContext(), ivBg, uri.toString());

                showProgressDialog("正在上传，请稍后...");
                // The object key is "user/" followed by a name built from the current time in
                // milliseconds. It is kept in upLoadPath.
                upLoadPath = "user/" + UploadFileManager.getFileName(System.currentTimeMillis() + "", 0);
                OSS client = CommonUtils.makeOSSService(getContext());
                PutObjectRequest put = new PutObjectRequest("qsmx-test", upLoadPath, uri.getPath());
                client.asyncPutObject(put, mSaveCallback);
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(TribePersonCenterRefreshEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                initPersonData();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                initPersonData();
            }
        }
    }
    private String operateType;
    /**
     * Object key of the most recent upload, empty until the first crop event.
     */
    private String upLoadPath = "";
    /**
     * On success the callback sends message 0 through mHandler before the dialog closes. On
     * failure it logs both exception kinds and closes the dialog inside the callback itself.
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
        public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
            if (clientException != null) {
                clientException.printStackTrace();
            }
            if (serviceException != null) {
                Log.e("ErrorCode", serviceException.getErrorCode());
                Log.e("RequestId", serviceException.getRequestId());
                Log.e("HostId", serviceException.getHostId());
                Log.e("RawMessage", serviceException.getRawMessage());
            }
            removeProgressDialog();
        }


    };

    /**
     * Created without an explicit looper, so it posts to the thread that builds this delegate. Any
     * message closes the progress dialog.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            removeProgressDialog();
            return false;
        }
    });

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run several times, and the check prevents a second registration, which
        // EventBus rejects.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unregistering here stops events once the view is gone, because each handler touches
        // views. onStart registers again if the view returns.
        EventBus.getDefault().unregister(this);
    }




}
