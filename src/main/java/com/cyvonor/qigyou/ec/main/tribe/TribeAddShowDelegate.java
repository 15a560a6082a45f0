/*
 * Lets the user write a tribe post from text, either images or a single video, an optional map
 * address and an optional topic. It then hands the filled TribeUploadInfoEntity onward by posting
 * a TribeShowSendEvent and closing the screen. The picked media, the map address, the topic and
 * the trimmed video all come back as EventBus events, so the delegate registers in onStart and
 * unregisters in onDestroy. selectList is shared by reference with the grid adapter, while
 * currenCheckType and the clickable state of the two picker icons keep images and video apart.
 * Images are recompressed on a background thread; a picked video first goes to VideoCutDelegate
 * and counts as a video attachment only once the cut result sets videoPath.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.event.SelectImagesEvent;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribeUploadInfoEntity;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.map.MapDelegate;
import com.cyvonor.qigyou.ec.main.map.evnet.MapCheckAddressEvent;
import com.cyvonor.qigyou.ec.main.show.adapter.GridImageAdapter;
import com.cyvonor.qigyou.ec.main.show.layoutmanager.FullyGridLayoutManager;
import com.cyvonor.qigyou.ec.main.video.VideoCutDelegate;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.event.TopicEvent;
import com.cyvonor.qigyou.event.TribeShowSendEvent;
import com.cyvonor.qigyou.event.VideoCutEvent;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.string.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import me.yokeyword.fragmentation.anim.DefaultHorizontalAnimator;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * PermissionsDispatcher reads this and the annotated methods below to generate
 * TribeAddShowDelegatePermissionsDispatcher, whose startLocationWithCheck and
 * onRequestPermissionsResult are called further down.
 */
@RuntimePermissions
public class TribeAddShowDelegate extends AtmosDelegate {

    /**
     * Set only from a TopicEvent and copied into the upload entity on send; it stays null if no
     * topic was picked.
     */
    private String topicId;

    /**
     * The same bound is passed to every PictureSelector call and to the adapter, so the picker and
     * the grid agree on nine items.
     */
    private int maxSelectNum = 9;
    /**
     * Empty until a MapCheckAddressEvent arrives; it is reset to empty when location permission is
     * denied and is sent as the city field.
     */
    private String mapCheckAddress = "";
    /**
     * onMessageEvent sets it to "1" or "2" from the first selected item, and it goes back to "0"
     * when the selection becomes empty; the add tile opens the image gallery only for "1" and the
     * video gallery otherwise.
     */
    private String currenCheckType = "0";//当前上传类型:0 无 1 图片 2 视频

    /**
     * The adapter is given this same list object, so removals here show in the grid after a
     * notify; onMessageEvent replaces it with the picker's list.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Maps each original image path to the path of the compressed copy that handleImage writes; an
     * entry is removed by path when its item is deleted.
     */
    private Map<String, String> comprPath = new HashMap<>();
    /**
     * Non-empty only after a VideoCutEvent; executePostData checks it to choose attachment type
     * "1" over images, and any deletion clears it.
     */
    private String videoPath = "";
    /**
     * Path of the saved first-frame thumbnail of the cut video.
     */
    private String videoOnePath = "";

    /**
     * While false, a back press asks for confirmation; when true, onBackPressedSupport returns
     * false and leaves the back press to default handling.
     */
    private boolean sendStatus = false;

    private String imgsOssPath = "";
    private String videoOssPath;
    private String videoOssFirstImg;
    /**
     * Reset each time the video icon is tapped.
     */
    private boolean videoUpSuccess = false;

    private int mWindowHeight = 0;
    private GridImageAdapter adapter;
    private ViewGroup.MarginLayoutParams bottomParams;

    /**
     * Created at the end of onBindView and filled in step by step by the event handlers and by
     * executePostData.
     */
    private TribeUploadInfoEntity mUploadInfoData;

    @BindView(R2.id.cl_bottom_content)
    ConstraintLayout clBottomContent;
    @BindView(R2.id.tv_text_num)
    AppCompatTextView tvTextNum = null;
    @BindView(R2.id.rlv_images)
    RecyclerView rlvImages = null;
    @BindView(R2.id.tv_send)
    AppCompatTextView tvSend = null;
    @BindView(R2.id.tv_address)
    AppCompatTextView tvAddress;
    @BindView(R2.id.et_comm)
    AppCompatEditText mCommEditText = null;
    @BindView(R2.id.tv_tribe_topic)
    AppCompatTextView tvTribeTopic;
    @BindView(R2.id.iv_tribe_pic)
    AppCompatImageView ivTribePic = null;
    @BindView(R2.id.iv_tribe_video)
    AppCompatImageView ivTribeVideo = null;

    @OnClick(R2.id.iv_back)
    void onBack() {
        // Goes through the activity's back dispatch, so the confirmation dialog in
        // onBackPressedSupport also applies to the back arrow.
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_send)
    void onSend() {
        hideSoftInput();
        executePostData();
    }


    @OnClick(R2.id.iv_tribe_topic)
    void onTopicDelegate() {
        hideSoftInput();
        getSupportDelegate().setFragmentAnimator(new DefaultHorizontalAnimator());
        // Opens the topic list; the chosen topic comes back as a TopicEvent and is handled in
        // onEventMessage.
        getSupportDelegate().start(TribeTopicCheckDelegate.create("1"));
    }

    @OnClick(R2.id.tv_address)
    void onShowAddress() {
        hideSoftInput();
        // Only the "map" type leads anywhere in initShowAddressPer and startLocation.
        initShowAddressPer("map");
    }

    @OnClick(R2.id.iv_tribe_pic)
    void onTribePic() {
        hideSoftInput();
        // The gallery opens only when checkedPermission reports the storage permission; otherwise
        // a prompt dialog is shown.
        if (checkedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // Preselects the current selectList and caps picks at maxSelectNum; camera captures go
            // to /qgy/cache/video/ under the app's external files dir. This class has no
            // onActivityResult and reads the picked media from the SelectImagesEvent in
            // onMessageEvent.
            PictureSelector.create(this).openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)
                    .minSelectNum(1)
                    .imageSpanCount(4)
                    .selectionMode(PictureConfig.MULTIPLE)
                    .previewImage(true)
                    .previewVideo(true)
                    .enablePreviewAudio(true) // 是否可播放音频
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
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .videoQuality(1)
                    .recordVideoSecond(15)
                    .setOutputCameraPath(getContext().getExternalFilesDir("").getAbsolutePath()
                            + "/qgy/cache/video/")
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            // DialogUtil decides which button gets which listener; the first listener only reports
            // the refusal and closes the dialog.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips)
                    , getString(R.string.get_camera_service)
                    , "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            showLongToast("已拒绝授权");
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Requests storage access. A grant only deletes PictureSelector's
                            // cache directory and does not open the gallery, so the user must tap
                            // the icon again; a refusal shows a toast.
                            RxPermissions instance = new RxPermissions(getProxyActivity());
                            instance.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                PictureFileUtils.deleteCacheDirFile(getContext());
                                            } else {
                                                Toast.makeText(getContext(), getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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

    @OnClick(R2.id.iv_tribe_video)
    void onTribeVideo() {
        hideSoftInput();
        // Reset before every video pick attempt, even when the pick is refused below.
        videoUpSuccess = false;
        if (checkedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            // The video gallery opens with zero or one item selected; with two or more, a toast
            // says only one video can be chosen at a time.
            if (selectList.size() <= 1) {
                // Uses the same options as the image picker but lists videos; maxSelectNum still
                // allows up to nine, and onMessageEvent sends each picked video to the cutter.
                PictureSelector.create(this).openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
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
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .videoQuality(1)
                        .recordVideoSecond(15)
                        .setOutputCameraPath(getContext().getExternalFilesDir("").getAbsolutePath()
                                + "/qgy/cache/video/")
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                showLongToast("只能同时选择一个视频！");
            }
        } else {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips)
                    , getString(R.string.get_video_service)
                    , "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            showLongToast("已拒绝授权");
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Handles a grant the same way as the image icon: it clears the
                            // picture cache and waits for another tap.
                            RxPermissions instance = new RxPermissions(getProxyActivity());
                            instance.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                                    .subscribe(new Observer<Boolean>() {
                                        @Override
                                        public void onSubscribe(Disposable d) {

                                        }

                                        @Override
                                        public void onNext(Boolean aBoolean) {
                                            if (aBoolean) {
                                                PictureFileUtils.deleteCacheDirFile(getContext());
                                            } else {
                                                Toast.makeText(getContext(), getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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


    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_add_show;
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // Must run before the watcher and keyboard setup, because it wires the grid adapter to
        // selectList.
        initData();
        mCommEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200; for example 37 characters give "37/200".
                // The watcher only shows the count and does not trim input.
                tvTextNum.setText(String.format("%s/200", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //显示软键盘
        mCommEditText.setFocusable(true);
        mCommEditText.setFocusableInTouchMode(true);
        mCommEditText.requestFocus();
        //显示键盘
        new Timer().schedule(new TimerTask() {
            @Override
            public void run() {
                // Runs on a java.util.Timer thread 300 ms after scheduling, after focus was
                // requested above.
                showSoftKeyboard(mCommEditText);
            }
        }, 300);
        // Every later setter call on the upload entity in this class relies on this instance.
        mUploadInfoData = new TribeUploadInfoEntity();
    }

    @NeedsPermission({Manifest.permission.ACCESS_FINE_LOCATION})
    void startLocation(String type) {
        if (type.equals("map")) {
            getSupportDelegate().start(new MapDelegate());
        }
    }

    private void initShowAddressPer(String type) {
        // With permission already granted the map opens at once. Otherwise the prompt's requesting
        // listener hands over to startLocationWithCheck, which asks for the permission and calls
        // startLocation on success.
        if (checkedPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (type.equals("map")) {
                getSupportDelegate().start(new MapDelegate());
            }
        } else {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips)
                    , getString(R.string.get_location)
                    , "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            showLongToast("已拒绝授权");
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            // Depending on the system's answer, the generated method routes to
                            // startLocation, onLocalRational, locationClose or locationNeverAsk.
                            TribeAddShowDelegatePermissionsDispatcher.startLocationWithCheck(TribeAddShowDelegate.this, "map");
                        }
                    });
        }
    }

    @OnPermissionDenied({Manifest.permission.ACCESS_FINE_LOCATION})
    void locationClose() {
        // Clearing the address means a city chosen earlier is left out of the post when location
        // is denied.
        mapCheckAddress = "";
    }

    @OnNeverAskAgain({Manifest.permission.ACCESS_FINE_LOCATION})
    void locationNeverAsk() {
        // Reached when the user has chosen never to be asked again; besides clearing the address,
        // it only shows a toast.
        showShortToast(getContext(), "定位未授权，无法使用该功能，请允许授权后再次尝试~");
        mapCheckAddress = "";
    }

    /**
     * 初始化
     */
    private void initData() {
        // A vertical grid with four columns. The add-tile and delete listeners passed in are
        // fields, so they are already set, because field initializers run at construction before
        // initData.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rlvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener, mOnDeletePicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rlvImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Ignores clicks when the list is empty; position is used directly as an index
                // into selectList, so it relies on the adapter showing this list.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // pictureToVideo maps the MIME type to 1 for image, 2 for video and 3 for
                    // audio; any other value does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TribeAddShowDelegate.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TribeAddShowDelegate.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TribeAddShowDelegate.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    /**
     * 添加图片返回
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            hideSoftInput();
            // Only an image selection keeps adding images; states "0" and "2" both open the video
            // gallery. Unlike the toolbar icons, these calls do not check storage permission or
            // set a camera output path.
            if (currenCheckType.equals("1")) {
                PictureSelector.create(TribeAddShowDelegate.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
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
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .videoQuality(1)
                        .recordVideoSecond(15)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                hideSoftInput();
                PictureSelector.create(TribeAddShowDelegate.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
                        .minSelectNum(1)
                        .imageSpanCount(4)
                        .selectionMode(PictureConfig.MULTIPLE)
                        .previewImage(true)
                        .previewVideo(true)
                        .enablePreviewAudio(true) // 是否可播放音频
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
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .videoQuality(1)
                        .recordVideoSecond(15)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

        }
    };

    /**
     * 删除图片，全部删除后重置上传类型
     */
    private GridImageAdapter.onDeletePicClickListener mOnDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {

        @Override
        public void onDelPicClick(int position) {
            // The compressed entry is removed before the list item, because its key is read from
            // the item being removed.
            comprPath.remove(selectList.get(position).getPath());
            selectList.remove(position);
            adapter.notifyItemRemoved(position);
            // The video fields are cleared on any deletion, including an image, so a later send
            // sees no video.
            videoPath = "";
            videoOnePath = "";
            videoOssPath = "";
            // When the last item goes, the type returns to "0", the image path state is cleared,
            // the grid hides, and both picker icons are enabled again with their normal images.
            if (selectList.size() == 0) {
                imgsOssPath = "";
                currenCheckType = "0";
                rlvImages.setVisibility(View.GONE);
                ivTribePic.setClickable(true);
                ivTribeVideo.setClickable(true);
                ivTribePic.setImageResource(R.mipmap.icon_tribe_pic);
                ivTribeVideo.setImageResource(R.mipmap.icon_tribe_video);
            }
        }
    };

    /**
     * 发布，数据提交
     */
    private void executePostData() {
        // Disabled during the checks and enabled again at the end on every path, success included.
        tvSend.setClickable(false);
        String info = mCommEditText.getText().toString();
        // Strips square and curly brackets from the text; for example "[hi]{x}" becomes "hix".
        // Text made only of brackets, such as "[]", ends up empty and is rejected below.
        String comm = info.replace("[", "")
                .replace("]", "").replace("{", "")
                .replace("}", "");
        if (TextUtils.isEmpty(comm)) {
            showLongToast(getString(R.string.error_no_text_ling));
        } else if (!NetworkUtils.isNetworkConnected(getContext())) {
            showLongToast(getString(R.string.my_net_connect));
        } else {
            mUploadInfoData.setRelatedType("1");
            mUploadInfoData.setInfo(comm);
            mUploadInfoData.setCity(mapCheckAddress);
            mUploadInfoData.setTopicId(topicId);
            // A cut video takes priority: type "1", with the video and thumbnail paths already set
            // by onVideoCutEvent. Otherwise the type is "0" and image paths are sent.
            if (!"".equals(videoPath)) {
                mUploadInfoData.setAttachmentType("1");
            } else {
                mUploadInfoData.setAttachmentType("0");
                List<String> imagePaths = new ArrayList<>();
                if (selectList != null) {
                    // Takes the original picked paths, not the compressed ones in comprPath, and
                    // skips anything whose type is exactly "video/mp4"; an empty result is stored
                    // as null.
                    for (LocalMedia media : selectList) {
                        if (!media.getPictureType().equals("video/mp4")) {
                            imagePaths.add(media.getPath());
                        }
                    }
                }
                mUploadInfoData.setUnUploadImagePaths(imagePaths.isEmpty() ? null : imagePaths);
            }
            Bundle bundle = new Bundle();
            // The receiver of TribeShowSendEvent reads the entity under the key "sendInfo". This
            // screen is popped right after posting, and nothing is uploaded in this class.
            bundle.putParcelable("sendInfo", mUploadInfoData);
            EventBus.getDefault().post(new TribeShowSendEvent(bundle));
            getSupportDelegate().pop();
        }
        tvSend.setClickable(true);

    }

    /**
     * 地址返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapCheckAddressEvent(MapCheckAddressEvent event) {
        if (event != null && event.getData() != null) {
            // Replaces any earlier address; the text is sent as the city field.
            mapCheckAddress = event.getData().getString("address");
            tvAddress.setText(mapCheckAddress);
        }
    }

    /**
     * 选择图片后返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectImagesEvent event) {
        if (event != null && event.getData() != null) {
            // Replaces selectList with the picker's list, read from the key "extra_result_media".
            // The adapter keeps the old list until setList is called below or in onVideoCutEvent.
            selectList = (List<LocalMedia>) event.getData().getSerializable(
                    "extra_result_media"
            );
            ArrayList<String> selectImg = new ArrayList<>();
            if (selectList != null && selectList.size() > 0) {
                rlvImages.setVisibility(View.VISIBLE);
                for (LocalMedia media : selectList) {
                    Log.i("图片-----》", media.getPath());
                    // Each mp4 starts its own VideoCutDelegate with 15 as the second argument and
                    // is left out of the image paths.
                    if (media.getPictureType().equals("video/mp4")) {
                        getSupportDelegate().start(VideoCutDelegate.create(media.getPath(), 15));
                        continue;
                    }
                    selectImg.add(media.getPath());
                }
                // The first item alone decides the mode. An image starts compression of the
                // collected image paths, refreshes the grid and disables the video icon. An mp4
                // disables the image icon and leaves the grid refresh to onVideoCutEvent.
                if (!selectList.get(0).getPictureType().equals("video/mp4")) {
                    currenCheckType = "1";
                    executeImage(selectImg);
                    adapter.setList(selectList);
                    adapter.notifyDataSetChanged();
                    ivTribeVideo.setClickable(false);
                    ivTribeVideo.setImageResource(R.mipmap.icon_tribe_video_un_use);
                } else {
                    ivTribePic.setClickable(false);
                    ivTribePic.setImageResource(R.mipmap.icon_tribe_pic_un_use);
                    currenCheckType = "2";
                }
            } else {
                // A null or empty result resets the type and hides the grid.
                currenCheckType = "0";
                rlvImages.setVisibility(View.GONE);
            }
        }
    }

    /**
     * 视频裁剪返回
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCutEvent(VideoCutEvent event) {
        if (event != null && event.getData() != null) {
            List<String> selectImg = new ArrayList<>();
            // Every mp4 in selectList gets the same cut path and duration from the event. For each
            // one a first-frame thumbnail is saved and both paths go into the upload entity; the
            // last video processed sets videoPath.
            for (LocalMedia media : selectList) {
                Log.i("图片-----》", media.getPath());
                if (media.getPictureType().equals("video/mp4")) {
                    media.setPath(event.getData().getString("video_path"));
                    media.setDuration(event.getData().getLong("video_time_long"));
                    videoPath = media.getPath();

                    Bitmap bitmap = ImageUtils.getVideoThumb(videoPath);
                    videoOnePath = ImageUtils.saveMyBitmap(bitmap, getContext());
                    mUploadInfoData.setRelatedImg(videoPath);
                    mUploadInfoData.setVideoImg(videoOnePath);
                }
                // Inside the loop, so the adapter is reset and refreshed once for each list item.
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }


    private void executeImage(ArrayList<String> imagePaths) {
        // An empty list, for example when every picked item was a video, skips the worker thread.
        if (imagePaths.size() != 0) {
            handleImage(imagePaths);
        }

    }

    private void handleImage(final List<String> imagePaths) {
        // Read on the calling thread so the worker can post the toast and the result back through
        // runOnUiThread.
        final Activity activity = getActivity();
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (String path : imagePaths) {
                    Bitmap bitmap;
                    try {
                        // Each image is downscaled and saved, and the original-to-compressed
                        // mapping is stored from this worker thread.
                        bitmap = ImageUtils.getSmallBitmap(path);
                        comprPath.put(path, ImageUtils.saveMyBitmap(bitmap, activity));
                    } catch (Exception e) {
                        e.printStackTrace();
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                Toast.makeText(activity, "图片处理失败", Toast.LENGTH_SHORT).show();
                            }
                        });
                        // Any exception ends the loop; executePostData still takes the image
                        // paths from selectList when the post is sent.
                        return;
                    }
                    bitmaps.add(bitmap);
                }
                activity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        // Once every image has been processed, stores the original paths, not the
                        // compressed ones; executePostData overwrites this field when there is no
                        // video.
                        mUploadInfoData.setUnUploadImagePaths(imagePaths);
                    }
                });
            }

        }).start();

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(TopicEvent event) {
        if (event != null && event.getData() != null) {
            // topicId is taken from the event even when topicName is empty and the tag is hidden.
            topicId = event.getData().getString("topicId");
            String topicName = event.getData().getString("topicName");
            if (StringUtil.isNotEmpty(topicName)) {
                tvTribeTopic.setVisibility(View.VISIBLE);
                // Shown wrapped in hash signs; for example "sport" becomes "#sport#".
                tvTribeTopic.setText("#" + topicName + "#");
            } else {
                tvTribeTopic.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run more than once, for example on returning from the picker or the map, and
        // EventBus rejects a second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only in onDestroy, so events posted while other screens are on top, such as
        // the map address or the cut video, still reach this delegate.
        EventBus.getDefault().unregister(this);
        hideSoftInput();
        changeStatusBarTextImgColor(false);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Passes the results to the generated dispatcher so it can call startLocation or the
        // denial handlers.
        TribeAddShowDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocalRational(PermissionRequest request) {
        // The dispatcher calls this when an explanation should be shown; the request goes to the
        // base class dialog, which proceeds or cancels it.
        showRationalDialog(R.string.gps_location, request);
    }

    @Override
    public boolean onBackPressedSupport() {
        hideSoftInput();
        // Returning true consumes the back press while the dialog is open; the confirming listener
        // pops back to EcBottomDelegate and keeps EcBottomDelegate itself on the stack.
        if (!sendStatus) {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips)
                    , getString(R.string.sure_back)
                    , getString(R.string.sure)
                    , getString(R.string.cancel)
                    , new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }
                    , new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            getSupportDelegate().popTo(EcBottomDelegate.class, false);
                        }
                    });
        } else {
            // Returning false lets default back handling pop this screen.
            return false;
        }
        return true;
    }


    private void showStopTipsDialog() {
        // Not cancelable, so only the sure button closes it, and that button stays hidden for the
        // first 3 seconds.
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_show_stop_say);
        // 80% of the screen width; for example 1080 px gives 864.
        int width = (int) (DimenUtil.getScreenWidth() * 0.8);
        dialogWindow.setLayout(width, LinearLayout.LayoutParams.WRAP_CONTENT);

        LinearLayoutCompat linCloseTime = (LinearLayoutCompat) dialogWindow.findViewById(R.id.lin_close_time);
        AppCompatTextView tvCloseTime = (AppCompatTextView) dialogWindow.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = (AppCompatTextView) dialogWindow.findViewById(R.id.tv_sure);
        LinearLayoutCompat linSure = (LinearLayoutCompat) dialogWindow.findViewById(R.id.lin_sure);
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        // Starts a 3-second countdown; when it ends, the countdown row is swapped for the sure
        // row.
        startCountDownTime(3, tvCloseTime, linCloseTime, linSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                // Closing the dialog also leaves this screen.
                getSupportDelegate().pop();
            }
        });
    }

    /**
     * 倒计时
     *
     * @param time
     * @param tvTime
     * @param linTime
     */
    private void startCountDownTime(long time, AppCompatTextView tvTime, LinearLayoutCompat linTime, LinearLayoutCompat linSure) {
        // Converts seconds to milliseconds with a one-second tick, so 3 becomes 3000 ms.
        CountDownTimerUtil timer = new CountDownTimerUtil(time * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                // Integer division shows whole seconds left; for example 2400 ms remaining shows
                // "2".
                tvTime.setText("" + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                linTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }
}
