/*
 * Shows a user's profile page for the user id passed through create(): initPersonData posts
 * "user_home_index", fills the header (blurred background, avatar, frame, nickname), sets up the
 * follow button and then builds a four-tab pager whose titles carry the counts. The follow button
 * posts "follow_user" with operateType, which the profile load sets and each successful toggle
 * flips. Changing the background goes through the permission dispatcher, a camera/album dialog,
 * onActivityResult and a worker thread that starts the crop screen. onCorpEvent then shows the
 * cropped image and uploads it to object storage. The EventBus registration made in onStart is
 * removed in onDestroyView.
 */
package com.cyvonor.qigyou.ec.main.show;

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

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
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
import com.cyvonor.qigyou.ec.entity.show.GetUserPageEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.mime.MimeInfoEditDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.CorpPicEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import jp.wasabeef.glide.transformations.BlurTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * 个人中心
 */
public class ShowPresonalCenterDelegate extends AtmosDelegate {

    @BindView(R2.id.vp_content)
    ViewPager vpContent = null;
    @BindView(1792)
    SmartTabLayout tlTypes = null;
    @BindView(2195)
    AppCompatTextView tvNickName = null;
    @BindView(956)
    ImageView ivBg = null;
    @BindView(1032)
    AppCompatImageView ivHeadTop = null;
    @BindView(1031)
    CircleImageView ivHead = null;
    @BindView(1810)
    AppCompatTextView tvAddFans = null;
    @BindView(1865)
    AppCompatTextView tvChangeBG = null;
    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout;
    /**
     * Read from the "user_id" argument; compared with the stored "user_id" preference to decide
     * whether this is the viewer's own page.
     */
    private String mUserId;
    /**
     * "1" asks the server to follow and "2" to unfollow; set by initPersonData from isFriend and
     * flipped after each successful follow request.
     */
    private String operateType;
    /**
     * Parsed profile response; initViewPage reads the counts from it, so it must run only after
     * this is set.
     */
    private GetUserPageEntity mData;
    private DialogPlus mDialog;
    /**
     * Object key of the latest background upload, rebuilt in onCorpEvent.
     */
    private String upLoadPath = "";

    /**
     * Order must match the fragment order in initViewPage; titles 1 to 3 are later replaced with
     * versions that carry counts.
     */
    String[] titles = {"动态", "关注", "粉丝", "喜欢"};
    //改变背影图
    private Uri tmpFileUri;
    /**
     * Request codes that onActivityResult uses to tell a camera result from an album result.
     */
    private static final int REQ_CODE_TAKE_PHOTO = 0x11;
    private static final int REQ_CODE_PICK_PHOTO = 0x22;
    private static final int REQ_CODE_CROP_PHOTO = 0x33;

    /**
     * Passed to ShowPersonalTypeDelegate to pick between the follows list and the fans list.
     */
    public static String FOUCE_TYPE = "1";
    public static String FANS_TYPE = "2";

    /**
     * operateType value while the user is already followed, so the next request unfollows;
     * UNFOCUSE is the opposite state.
     */
    public static final String FOCUSED="2";

    public static final String UNFOCUSE="1";

    /**
     * 点击事件
     */
    @OnClick(R2.id.iv_user_setting)
    void onSetting() {
        final MimeInfoEditDelegate delegate = new MimeInfoEditDelegate();
        getSupportDelegate().start(delegate);
    }

    /**
     * 改变背影
     */
    @OnClick(R2.id.tv_change_bg)
    public void changeBg() {
        //获取权限
        ShowPresonalCenterDelegatePermissionsDispatcher.startCheckPhotoWithCheck(ShowPresonalCenterDelegate.this);
    }

    /**
     * 退出界面
     */
    @OnClick(R2.id.ac_tv_back)
    void onBack() {
        //关闭整个界面
        _mActivity.onBackPressed();
    }

    /**
     * 关注好友
     */
    @OnClick(R2.id.ac_tv_addfans)
    void onAddFans() {
        // A logged-out viewer gets the one-key login flow instead of the request.
        if (LoginManager.getLoginStatus()){
            LoaderUtils.showLoading(getContext());
            final WeakHashMap<String, Object> map = new WeakHashMap<>();
            map.put("pasUserId", mUserId);//对方用户ID
            map.put("operateType", operateType);//1关注 2取消关注
            // Each of the three callbacks stops the loading indicator, so it never stays on after
            // a reply, error or failure.
            HttpHelper.RestClientPost(map, "follow_user", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    LoaderUtils.stopLoading();
                    Type type = new TypeToken<BaseEntity>() {
                    }.getType();
                    BaseEntity logout = new Gson().fromJson(response, type);
                    // Only code "1" changes state; any other code leaves operateType and the icon
                    // as they were.
                    if (logout.getCode().equals("1")) {
                        // Example: operateType "2" means an unfollow was just sent, so it becomes
                        // "1" and the "focus on" icon appears, ready to follow again.
                        if (operateType.equals(FOCUSED)) {
                            operateType = UNFOCUSE;
                            tvAddFans.setBackgroundResource(R.mipmap.icon_focus_on);
                            BaseDelegate.showShortToast(getContext(), getString(R.string.del_fans_success));
                        } else {
                            operateType = FOCUSED;
                            tvAddFans.setBackgroundResource(R.mipmap.icon_focus_out);
                            BaseDelegate.showShortToast(getContext(), getString(R.string.add_fans_success));
                        }
                    }
                }

            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    LoaderUtils.stopLoading();
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    LoaderUtils.stopLoading();
                }
            });
        }else
        {
            LoginManager.onOneKeyLogin(getContext(),this);
        }

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_personal_center;
    }

    /**
     * @param userId 可以是自已的
     */
    public static ShowPresonalCenterDelegate create(String userId) {
        // Keeps the id in the arguments bundle so it survives fragment recreation; onCreate reads
        // it back.
        Bundle bundle = new Bundle();
        bundle.putString("user_id", userId);
        ShowPresonalCenterDelegate delegate = new ShowPresonalCenterDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //获取用户数据
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Without arguments mUserId stays null.
            mUserId = bundle.getString("user_id");
        }

    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initPersonData is asynchronous, so the pager is only built later, from its success
        // callback.
        initView();
        initPersonData();

    }

    //初始化页面
    private void initViewPage() {
        // Fragments, titles and the adapter's page indices must stay in the same order: 0 posts, 1
        // follows, 2 fans, 3 likes.
        List<Fragment> fragments = new ArrayList<>();
        final ShowPersonalDynamicDelegate dynamicFragment = ShowPersonalDynamicDelegate.create(mUserId, "from_Personal");//动态
        final ShowPersonalTypeDelegate followFragment = ShowPersonalTypeDelegate.create(mUserId, FOUCE_TYPE, String.valueOf(mData.getData().getFriendSize()));//关注
        final ShowPersonalTypeDelegate fansFragment = ShowPersonalTypeDelegate.create(mUserId, FANS_TYPE, String.valueOf(mData.getData().getFollowerSize()));//粉丝
        final ShowPersonalDynamicDelegate likeFragment = ShowPersonalDynamicDelegate.create(mUserId, "form_dynamic_like");//喜欢
        fragments.add(dynamicFragment);
        fragments.add(followFragment);
        fragments.add(fansFragment);
        fragments.add(likeFragment);
        final TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        // Each child fragment gets the shared adapter so it can reach the pager's titles.
        dynamicFragment.setPageAdapter(pagerAdapter);
        followFragment.setPageAdapter(pagerAdapter);
        fansFragment.setPageAdapter(pagerAdapter);
        likeFragment.setPageAdapter(pagerAdapter);
        // Example: a friend size of 12 gives the title "关注12"; tab 0 keeps its plain title.
        pagerAdapter.setPageTitle(1, String.format("关注%s", String.valueOf(mData.getData().getFriendSize())));
        pagerAdapter.setPageTitle(2, String.format("粉丝%s", String.valueOf(mData.getData().getFollowerSize())));
        pagerAdapter.setPageTitle(3, String.format("喜欢%s", String.valueOf(mData.getData().getMyPraiseSize())));
        vpContent.setAdapter(pagerAdapter);
        //是数据保留在内存中的缓存页面个数。默认值是1
        vpContent.setOffscreenPageLimit(0);
        // Bound after the adapter is set so the tab strip reads the count-bearing titles.
        tlTypes.setViewPager(vpContent);

    }


    private void initPersonData() {
        final WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("userId", mUserId);
        // On error or failure nothing is shown and the pager is never built.
        HttpHelper.RestClientPost(map, "user_home_index", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<GetUserPageEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // Code "1" means success; header views and the pager are filled only in this
                // branch.
                if (mData.getCode().equals("1")) {
                    //背景透明
                    Glide.with(getContext()).load(mData.getData().getUserInfo().getHeadUrl()).apply(RequestOptions.bitmapTransform(new BlurTransformation(25, 5))).into(ivBg);
                    //个人头像
                    Glide.with(getContext()).load(mData.getData().getUserInfo().getHeadUrl()).error(R.mipmap.default_head_photo).fallback(R.mipmap.default_head_photo).into(ivHead);
                    //头像框
                    Glide.with(getContext()).load(mData.getData().getUserInfo().getFrameUrl()).into(ivHeadTop);
                    //昵称
                    tvNickName.setText(mData.getData().getUserInfo().getNickName());
                    // On the viewer's own page the follow button is hidden and operateType stays
                    // unset.
                    if (mUserId.equals(AtmosPreference.getCustomStringPre("user_id"))) {//关注或取消关注
                        tvAddFans.setVisibility(View.GONE);
                    } else {
                        // isFriend "1" means already followed, so the button shows "focus out" and
                        // the next request is an unfollow ("2").
                        if (mData.getData().getIsFriend().equals("1")) {
                            tvAddFans.setBackgroundResource(R.mipmap.icon_focus_out);
                            operateType = "2";
                        } else {
                            tvAddFans.setBackgroundResource(R.mipmap.icon_focus_on);
                            operateType = "1";
                        }
                    }
                    // Built here because the tab titles and type fragments need the counts in
                    // mData.
                    initViewPage();
                } else if ("1011".equals(mData.getCode())) {
                    LoginManager.showAgainLoginDialog(getProxyActivity(), ShowPresonalCenterDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                        }
                    });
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

    private void initView() {
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            //verticalOffset是垂直偏移量,判断竖向方向上的，没有水平方向的。
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // Fraction of the header collapsed; e.g. offset -150 over a range of 300 gives
                // 0.5.
                int totalScrollRange = appBarLayout.getTotalScrollRange();
                double abs = Math.abs(verticalOffset * 1.0f / totalScrollRange);//百分比，取绝对值，这样范围在0到1，方便计算

            }
        });
    }

    /**
     * 切换背影图
     */
    private void showTakePhotoDialog() {
        // Reuses the send_dynamic_view layout and hides its video entry, leaving cancel, camera
        // and album.
        mDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.send_dynamic_view))
                .create();
        View view = mDialog.getHolderView();
        //取消
        view.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                mDialog.dismiss();
            }
        });
        //拍照
        view.findViewById(R.id.camer_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhotoFromCamera();
            }
        });
        //从相册选照片
        view.findViewById(R.id.album_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                takePhotoFromPick();
            }
        });
        view.findViewById(R.id.video_text).setVisibility(View.GONE);
        mDialog.show();
    }

    /**
     * Closes the dialog first, then points the camera at a new temp file through EXTRA_OUTPUT so
     * the full-size photo lands there.
     */
    private void takePhotoFromCamera() {
        mDialog.dismiss();
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        String tmpFileName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            File tmpFile = CommonUtils.getAppTmpFile(tmpFileName, getContext());
            // If no temp file can be made the camera is not started.
            if (tmpFile == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            tmpFileUri = Uri.fromFile(tmpFile);
            intent.putExtra((MediaStore.EXTRA_OUTPUT), tmpFileUri);
            startActivityForResult(intent, REQ_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            Log.e("takePhoto", e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * The picked image's URI comes back in the result Intent's data.
     */
    private void takePhotoFromPick() {
        mDialog.dismiss();
        Intent intent = new Intent(Intent.ACTION_PICK,
                MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_CODE_PICK_PHOTO);
    }

    private void processTakePhoto() {
        // onActivityResult already checks tmpFileUri, so this throws only when called from
        // elsewhere.
        if (tmpFileUri == null) {
            throw new RuntimeException("photo cannot be created.");
        }
        // The camera has already written this file, so photoProcess skips decoding and crops it
        // directly.
        File imageTmpFile = new File(tmpFileUri.getPath());
        photoProcess(imageTmpFile, tmpFileUri);
    }

    /**
     * A null result Intent is ignored.
     */
    private void processPickPhoto(Intent data) {
        if (data != null) {
            Uri uri = data.getData();
            String tmpFileName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
            try {
                File tmpFile = CommonUtils.getAppTmpFile(tmpFileName, getContext());
                if (tmpFile == null) {
                    Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                // The new temp file does not exist yet, so photoProcess decodes the picked image
                // and writes it there first.
                photoProcess(tmpFile, uri);
            } catch (Exception e) {
                Log.e("PersonalInfoActivity", "processPickPhoto" + e.getMessage(), e);
                Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs off the main thread because decoding and writing a full image can be slow. Cropping
     * keeps the source URI as input and writes a square (9:9) result over the temp file. The crop
     * screen is started from the host activity, so its result does not reach this fragment's
     * onActivityResult; onCorpEvent reads the crop output from the Intent carried by a
     * CorpPicEvent.
     */
    private void photoProcess(final File imageTmpFile, final Uri imageUri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    //文件不存在时先读取图片并写入临时文件
                    if (!imageTmpFile.exists()) {
                        bitmap = MediaStore.Images.Media.getBitmap(getProxyActivity().getContentResolver(), imageUri);
                        ImageUtils.writeToSdcard(bitmap, imageTmpFile);
                        bitmap.recycle();
                    }
                    Uri imageCroppedFileUri = Uri.fromFile(imageTmpFile);
                    UCrop.of(imageUri, imageCroppedFileUri)
                            .withAspectRatio(9, 9)
                            .start(getProxyActivity());

                    // Cleared so a later camera result is handled only with a fresh file.
                    tmpFileUri = null;
                } catch (Exception e) {
                    Log.e("PersonalInfoActivity", e.getMessage(), e);
                } finally {
                    // Also releases the bitmap when writing or starting the crop throws.
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }).start();

    }

    /***
     * 权限控制
     */
    void startCheckPhoto() {
        // Reached from the dispatcher once camera and storage permissions are held.
        showTakePhotoDialog();
    }

    /**
     * The request's proceed() asks for the permissions again; its cancel() does nothing.
     */
    void onCheckPhotoRational(PermissionRequest request) {
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so a full grant opens the photo dialog.
        ShowPresonalCenterDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed picks are ignored.
        if (resultCode != Activity.RESULT_OK) {
            return;
        }
        if (requestCode == REQ_CODE_TAKE_PHOTO && tmpFileUri != null) {
            processTakePhoto();
        } else if (requestCode == REQ_CODE_PICK_PHOTO) {
            processPickPhoto(data);
        }

    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times; the check prevents registering twice, and onDestroyView
        // unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorpEvent(CorpPicEvent event) {
        // Events without a result Intent are dropped.
        if (event != null && event.getData() != null) {
            final Uri uri = UCrop.getOutput(event.getData());
            // Shows the cropped image at once, before the upload finishes.
            AlbumDisplayUtils.displayLocalAvatarAlbum(getContext(), ivBg, uri.toString());
            showProgressDialog("正在上传，请稍后...");
            // Key is "user/" followed by a name derived from the current time in milliseconds.
            upLoadPath = "user/" + UploadFileManager.getFileName(System.currentTimeMillis() + "", 0);
            // Uploads the local cropped file asynchronously; completion is reported to
            // mSaveCallback.
            CommonUtils.makeOSSService(getContext()).asyncPutObject(new PutObjectRequest(
                    "qsmx-test", upLoadPath, uri.getPath()), mSaveCallback);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
    }


    /**
     * Success logs the ETag and request id and removes the progress dialog through mHandler;
     * failure logs whichever exception is present and removes it directly.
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
        public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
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
            removeProgressDialog();
        }
    };
    /**
     * Bound to the looper of the thread that constructs the fragment; it ignores the message
     * contents, removes the progress dialog and returns false.
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            removeProgressDialog();
            return false;
        }
    });


}
