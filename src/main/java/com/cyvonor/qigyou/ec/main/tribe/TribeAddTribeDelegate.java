/*
 * Drives the screen for composing a tribe post: a title, a rich-text body with inline images,
 * either pictures or one video, a chosen topic, an optional map address and, for posts without
 * video, a cover image. Picker results arrive as EventBus events. Pictures are compressed on a
 * worker thread and uploaded to OSS, and each finished upload reaches a Handler that inserts the
 * image into the editor with its OSS key. A picked mp4 is first sent through VideoCutDelegate,
 * whose VideoCutEvent swaps in the trimmed file and a thumbnail. The media state (selectList,
 * lastSelectList, comprPath, currenCheckType and the video paths) is shared by the pick, delete
 * and send paths, and every delete path resets the video fields. executePostData validates the
 * draft, posts it as a TribeTribeSendEvent and pops this delegate.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.Manifest;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.PopupMenu;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.callback.OSSProgressCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.github.ielse.imagewatcher.ImageWatcherHelper;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.event.SelectImagesEvent;
import com.luck.picture.lib.permissions.RxPermissions;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.entity.tribe.TribeUploadInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.map.MapDelegate;
import com.cyvonor.qigyou.ec.main.map.evnet.MapCheckAddressEvent;
import com.cyvonor.qigyou.ec.main.show.adapter.GridImageAdapter;
import com.cyvonor.qigyou.ec.main.show.layoutmanager.FullyGridLayoutManager;
import com.cyvonor.qigyou.ec.main.video.VideoCutDelegate;
import com.cyvonor.qigyou.ec.util.ClickUtil;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.GlideSimpleLoader;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.ec.widget.xrichtext.RichTextEditor;
import com.cyvonor.qigyou.event.CorpPicEvent;
import com.cyvonor.qigyou.event.TopicEvent;
import com.cyvonor.qigyou.event.TribeTribeSendEvent;
import com.cyvonor.qigyou.event.VideoCutEvent;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.image.ImageUtil;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;
import java.util.concurrent.atomic.AtomicInteger;

import me.panpf.sketch.SketchImageView;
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
 * PermissionsDispatcher generates TribeAddTribeDelegatePermissionsDispatcher from the annotated
 * methods below. Its startLocationWithCheck and startCheckPhotoWithCheck are called here, and
 * onRequestPermissionsResult must be forwarded to it. The annotated methods stay package-private
 * so the generated class can call them.
 */
@RuntimePermissions
public class TribeAddTribeDelegate extends AtmosDelegate {

    /**
     * Bundle keys shared by upLoadImages, which fills the message, and sendImageHandler, which
     * reads the local path and OSS key back out.
     */
    private static final String OSS_PATH = "ossPath";
    private static final String IMG_PATH = "imgPath";
    private static final String IS_SENDING = "isSend";
    private static final String IS_FIRTST = "isFirst";
    private GridImageAdapter adapter;
    /**
     * Passed to the picker and to the grid adapter as the selection limit; executePostData
     * separately refuses more than 9 items.
     */
    private int maxSelectNum = 9;
    /**
     * Current media selection. onMessageEvent replaces this reference with the picker's list, and
     * the adapter shows the new list only after setList is called again, which onVideoCutEvent
     * does.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Maps each picked original path to the path of its compressed copy. handleImage fills it from
     * its worker thread, and entries are removed when the matching image is deleted.
     */
    private Map<String, String> comprPath = new HashMap<>();
    private int mWindowHeight = 0;
    /**
     * Stays empty until a MapCheckAddressEvent arrives; it is cleared again when location
     * permission is denied, and it is sent as the post's city.
     */
    private String mapCheckAddress = "";
    private ViewGroup.MarginLayoutParams bottomParams;
    /**
     * Set to true by sendVideoHandler once a video upload finishes, and reset by onVideo before a
     * new video pick.
     */
    private boolean videoUpSuccess = false;
    /**
     * While false, onBackPressedSupport consumes the back press and asks for confirmation instead
     * of leaving.
     */
    private boolean sendStatus = false;
    /**
     * forgetSeen removes entries from it when an image is removed from the editor or its upload
     * fails, so the same file counts as new on the next pick.
     */
    private List<LocalMedia> lastSelectList = new ArrayList<>();
    /**
     * onAddPicClick opens the image picker only for "1" and the video picker otherwise; every path
     * that empties the selection sets it back to "0".
     */
    private String currenCheckType = "0";//0 空 1图片 2视频
    private String firstImg;
    /**
     * Local path of the trimmed video, set in onVideoCutEvent. It starts as "" so the equals
     * checks in executePostData work before any pick, and a non-empty value makes the post a video
     * post.
     */
    private String videoPath = "";
    /**
     * Local path of the saved first-frame thumbnail for the trimmed video.
     */
    private String videoOnePath = "";
    /**
     * OSS key of the uploaded video and of its thumbnail, written from the OSS success callbacks;
     * both are cleared on any delete.
     */
    private String videoOssPath;
    private String videoOssFirstImg;
    /**
     * Source and target of processTakePhoto, which throws when it is null. photoProcess sets it
     * back to null after starting the crop.
     */
    private Uri tmpFileUri;
    private static final int REQ_CODE_CROP_PHOTO = 51;
    /**
     * onActivityResult routes REQ_CODE_PICK_PHOTO to processPickPhoto and REQ_CODE_TAKE_PHOTO to
     * processTakePhoto.
     */
    private static final int REQ_CODE_PICK_PHOTO = 34;
    private static final int REQ_CODE_TAKE_PHOTO = 17;
    /**
     * Collects the cover, the video paths, the title, the body, the city and the topic, and is
     * posted whole as a Parcelable when the draft is sent.
     */
    private TribeUploadInfoEntity mUploadInfoData;
    private DialogPlus mDialog;
    /**
     * Set from TopicEvent; executePostData refuses to send while it is empty.
     */
    private String topicId;
    private DynamicListEntity.DataBean.StatusListBean item;
    public static final String RES_ITEM = "res_item";
    /**
     * Full-screen viewer opened when an image inside the editor is tapped.
     */
    private ImageWatcherHelper iwHelper;
    /**
     * Holds the last getEditData result taken by the image-tap handler, where it serves only as an
     * emptiness check.
     */
    private String myContent;

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_add_tribe;
    }

    @BindView(R2.id.et_title)
    AppCompatEditText etTitle;

    @BindView(R2.id.et_input)
    RichTextEditor etInput;

    @BindView(R2.id.rl_page)
    RelativeLayout rlPage;

    @BindView(R2.id.iv_page_img)
    CircleImageView ivPageImg;

    @BindView(R2.id.iv_del_page_img)
    AppCompatImageView ivDelPageImg;

    @BindView(R2.id.tv_tribe_topic)
    AppCompatTextView tvTribeTopic;

    @BindView(R2.id.tv_address)
    AppCompatTextView tvAddress;

    @BindView(R2.id.iv_tribe_pic)
    AppCompatImageView ivTribePic;

    @BindView(R2.id.iv_tribe_video)
    AppCompatImageView ivTribeVideo;

    @BindView(R2.id.tv_send)
    AppCompatTextView tvSend;

    @BindView(R2.id.cl_bottom_content)
    ConstraintLayout clBottomContent;

    /**
     * Grid of picked media. onMessageEvent makes it visible for a video pick, and it is hidden
     * whenever the selection becomes empty.
     */
    @BindView(1623)
    RecyclerView rlvImages = null;

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        iwHelper = ImageWatcherHelper.with(getProxyActivity(), new GlideSimpleLoader());
        dealWithContent();
        initData();
        etTitle.setFocusable(true);
        etTitle.setFocusableInTouchMode(true);
        etTitle.requestFocus();
        // The TimerTask runs 300 ms later on the Timer's own thread, after the title has requested
        // focus. The Timer is not cancelled afterwards.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                showSoftKeyboard(etTitle);
            }
        }, 300);
        // Created after the listeners are set up. Those listeners and the event handlers read it
        // only on later user actions or events, so it exists by then.
        mUploadInfoData = new TribeUploadInfoEntity();


    }


    /**
     * Sets up a 4-column grid for the selection. onAddPicClickListener and
     * mOnDeletePicClickListener are field initializers, which run when the delegate is
     * constructed, so they are already set when passed here.
     */
    private void initData() {
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rlvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener, mOnDeletePicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rlvImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {

            @Override
            public void onItemClick(int position, View v) {
                // The position is looked up in the field at tap time.
                // PictureMimeType.pictureToVideo picks the viewer: 1 opens the whole list at the
                // tapped position, 2 plays the video and 3 plays audio. Any other value does
                // nothing.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TribeAddTribeDelegate.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TribeAddTribeDelegate.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TribeAddTribeDelegate.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
    }

    @OnClick(R2.id.tv_cancel)
    void onCancel() {
        // Goes through the activity's back handling rather than popping directly.
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.iv_del_page_img)
    void onDelPageImg() {
        // An empty cover makes executePostData show the cover dialog again when no video is
        // attached.
        mUploadInfoData.setCoverImage("");
        rlPage.setVisibility(View.GONE);
    }

    @OnClick(R2.id.tv_address)
    void onShowAddress() {
        hideSoftInput();
        // If location is already granted, the map opens at once. Otherwise this delegate's own
        // prompt comes first: declining only shows a toast, and agreeing hands off to the
        // generated dispatcher, which calls startLocation with "map" once permission is granted.
        if(checkedPermission(Manifest.permission.ACCESS_FINE_LOCATION)){
            getSupportDelegate().start(new MapDelegate());
        }else {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.get_location), "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    BaseDelegate.showLongToast("已拒绝授权");
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    TribeAddTribeDelegatePermissionsDispatcher.startLocationWithCheck(TribeAddTribeDelegate.this, "map");
                }
            });
        }
    }

    @OnClick(R2.id.iv_tribe_pic)
    void onPic() {
        hideSoftInput();
        // The current selectList is handed to the picker as preselected, so the picker returns the
        // full selection, old items included. The result is handled in
        // onMessageEvent(SelectImagesEvent); onActivityResult has no branch for CHOOSE_REQUEST.
        if (checkedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofImage())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)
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
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .videoQuality(1)
                    .recordVideoSecond(15)
                    .setOutputCameraPath(getContext().getExternalFilesDir("").getAbsolutePath() + "/qgy/cache/video/")
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.get_camera_service), "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    BaseDelegate.showLongToast("已拒绝授权");
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    // A grant here only clears the picker's cache directory and does not reopen
                    // the picker, so the user must tap again. A refusal shows a toast.
                    RxPermissions permissions = new RxPermissions(getProxyActivity());
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                PictureFileUtils.deleteCacheDirFile(getContext());
                            } else {
                                Toast.makeText(getContext(),
                                        getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
    void onVideo() {
        hideSoftInput();

        // Reset before the new pick, so a flag left over from an earlier upload does not count for
        // the new video.
        videoUpSuccess = false;
        if (checkedPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            PictureSelector.create(this)
                    .openGallery(PictureMimeType.ofVideo())
                    .theme(R.style.picture_default_style)
                    .maxSelectNum(maxSelectNum)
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
                    .selectionMedia(selectList)
                    .minimumCompressSize(100)
                    .videoQuality(1)
                    .recordVideoSecond(15)
                    .setOutputCameraPath(getContext().getExternalFilesDir("").getAbsolutePath() + "/qgy/cache/video/")
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        } else {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.get_video_service), "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    BaseDelegate.showLongToast("已拒绝授权");
                    sweetAlertDialog.dismissWithAnimation();
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    RxPermissions permissions = new RxPermissions(getProxyActivity());
                    permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE).subscribe(new Observer<Boolean>() {
                        @Override
                        public void onSubscribe(Disposable d) {

                        }

                        @Override
                        public void onNext(Boolean aBoolean) {
                            if (aBoolean) {
                                PictureFileUtils.deleteCacheDirFile(getContext());
                            } else {
                                Toast.makeText(getContext(),
                                        getString(R.string.picture_jurisdiction), Toast.LENGTH_SHORT).show();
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
     * Sets a horizontal slide animation, then opens the topic chooser with "2"; the chosen topic
     * comes back as a TopicEvent handled in onEventMessage.
     */
    @OnClick(1201)
    void onTribes() {
        hideSoftInput();
        getSupportDelegate().setFragmentAnimator(new DefaultHorizontalAnimator());
        getSupportDelegate().start(TribeTopicCheckDelegate.create("2"));
    }

    @OnClick(R2.id.tv_send)
    void onSend() {
        // Taps that ClickUtil reports as too close together are ignored, so one burst of taps runs
        // executePostData once.
        if (ClickUtil.isNotFastClick()) {
            hideSoftInput();
            executePostData();
        }
    }

    @OnClick(R2.id.iv_page_img)
    void onPageImg() {
        // Shows the local cover file full screen. It is reachable once onCorpEvent has set a cover
        // and made rlPage visible, and the local path is turned into a URI before it is handed to
        // the viewer.
        new Diooto(getContext())
                .indicatorVisibility(View.VISIBLE)
                .urls(ImageUtil.getUriFromPath(mUploadInfoData.getCoverImage()).toString())
                .type(DiootoConfig.PHOTO)
                .immersive(true)
                .position(0, 0)
                .views(ivPageImg)
                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                    @Override
                    public void loadView(SketchImageView view, int url_position) {
                        view.displayImage(ImageUtil.getUriFromPath(mUploadInfoData.getCoverImage()).toString());
                        view.setOnLongClickListener(new View.OnLongClickListener() {
                            // Returning false leaves the long press unconsumed.
                            @Override
                            public boolean onLongClick(View view) {
                                //当要对长按事件进行特殊处理时,返回true
                                return false;
                            }
                        });
                    }
                })
                .start();
    }

    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            hideSoftInput();
            if (currenCheckType.equals("1")) {
                PictureSelector.create(TribeAddTribeDelegate.this)
                        .openGallery(PictureMimeType.ofImage())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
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
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .videoQuality(1)
                        .recordVideoSecond(15)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            } else {
                hideSoftInput();
                PictureSelector.create(TribeAddTribeDelegate.this)
                        .openGallery(PictureMimeType.ofVideo())
                        .theme(R.style.picture_default_style)
                        .maxSelectNum(maxSelectNum)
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
                        .selectionMedia(selectList)
                        .minimumCompressSize(100)
                        .videoQuality(1)
                        .recordVideoSecond(15)
                        .forResult(PictureConfig.CHOOSE_REQUEST);
            }

        }
    };

    private GridImageAdapter.onDeletePicClickListener mOnDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDelPicClick(int index) {
            comprPath.remove(selectList.get(index).getPath());
            selectList.remove(index);
            adapter.notifyItemRemoved(index);
            videoPath = "";
            videoOnePath = "";
            videoOssPath = "";
            videoOssFirstImg = "";

            if (selectList.size() == 0) {
                firstImg = "";
                currenCheckType = "0";
                rlvImages.setVisibility(View.GONE);
                selectList.clear();
                ivTribePic.setClickable(true);
                ivTribeVideo.setClickable(true);
                ivTribePic.setImageResource(R.mipmap.icon_tribe_pic);
                ivTribeVideo.setImageResource(R.mipmap.icon_tribe_video);
            }
        }
    };


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectImagesEvent event) {
        // Ignores events without data. Otherwise the delegate's selection becomes the picker's
        // full returned list, replacing the old reference.
        if (event == null || event.getData() == null)
            return;
        selectList = (List<LocalMedia>) event.getData().getSerializable(PictureConfig.EXTRA_RESULT_SELECTION);

        ArrayList<String> paths = new ArrayList<>();
        List<String> imagePath = new ArrayList<>();

        for (LocalMedia media : selectList) {
            Log.i("图片-----》", media.getPath());
            // Only the "video/mp4" type is treated as video. Each such item starts its own
            // VideoCutDelegate with the item's path and 30.
            if (media.getPictureType().equals("video/mp4")) {
                getSupportDelegate().start(VideoCutDelegate.create(media.getPath(), 30));
            } else {
                // lastSelectList keeps every non-video item already handed on for compression and
                // not since removed, across repeated picks. Because the picker is reopened with the current
                // selection, it returns old items too. Only items not seen before (by LocalMedia's
                // equals) are added to paths, so an image is not compressed and uploaded twice.
                if (!lastSelectList.contains(media)) {
                    lastSelectList.add(media);
                    paths.add(media.getPath());
                }
            }
            if (lastSelectList.size() > 0) {
                imagePath.add(lastSelectList.get(0).getPath());
            } else {
                imagePath.add(selectList.get(0).getPath());
            }
        }
        // The first returned item decides the mode for the whole selection: images set mode "1"
        // and disable the video button, and video sets mode "2", shows the grid and disables the
        // picture button.
        if (!selectList.get(0).getPictureType().equals("video/mp4")) {
            currenCheckType = "1";
            // Only new paths reach compression. For example, with lastSelectList holding A and B
            // and the picker returning A, B and C, paths is just C, so one file is compressed and
            // uploaded.
            executeImage(paths);
            ivTribeVideo.setClickable(false);
            ivTribeVideo.setImageResource(R.mipmap.icon_tribe_video_un_use);
        } else {
            if (selectList.size() > 0) {
                rlvImages.setVisibility(View.VISIBLE);
            } else {
                rlvImages.setVisibility(View.GONE);
            }
            ivTribePic.setClickable(false);
            ivTribePic.setImageResource(R.mipmap.icon_tribe_pic_un_use);
            currenCheckType = "2";
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCutEvent(VideoCutEvent event) {
        // Applies the trim result to every mp4 item in the current selection. It takes the new
        // path and duration from the event, keeps the trimmed path as videoPath and saves a
        // thumbnail made by ImageUtils.getVideoThumb. Both local paths go into the upload data as
        // the related image and video image.
        if (event == null || event.getData() == null)
            return;
        List<String> paths = new ArrayList<>();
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
            // Gives the adapter the current selectList, which may be the list object that
            // onMessageEvent swapped in, then redraws the grid.
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    private void executeImage(ArrayList<String> imagePath) {

        // An empty list skips handleImage, so a re-pick with no new images shows no progress
        // dialog.
        if (imagePath.size() != 0) {
            handleImage(imagePath);
        }
    }

    /**
     * Shows a progress dialog, then compresses each path on a worker thread and records it in
     * comprPath. The first exception removes the dialog and returns before any upload starts,
     * although entries made earlier stay in comprPath. When every path succeeds, the dialog is
     * removed on the UI thread and each original path is uploaded. The uploads run concurrently,
     * so images enter the editor in the order they finish, which may differ from the pick order.
     */
    private void handleImage(final List<String> imagePaths) {
        showProgressDialog("图片处理中");
        new Thread(new Runnable() {
            @Override
            public void run() {
                List<Bitmap> bitmaps = new ArrayList<>();
                for (String path : imagePaths) {
                    Bitmap smallBitmap;
                    try {
                        smallBitmap = ImageUtils.getSmallBitmap(path);
                        String smallPath = ImageUtils.saveMyBitmap(smallBitmap, getContext());
                        comprPath.put(path, smallPath);
                    } catch (Exception e) {
                        e.printStackTrace();
                        getActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                removeProgressDialog();
                            }
                        });
                        return;
                    }
                    bitmaps.add(smallBitmap);
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeProgressDialog();
                        for (String path : imagePaths) {
                            upLoadImages(path);
                        }
                    }
                });

            }
        }).start();
    }

    /**
     * Resets the editor to a single empty text field, then attaches a long-press menu for removing
     * an inline image and a tap handler for previewing one.
     */
    private void dealWithContent() {
        etInput.clearAllLayout();
        etInput.addEditTextAtIndex(etInput.getLastIndex(), "");
        etInput.setOnImgLongClickListener(new RichTextEditor.OnImgLongClickListener() {
            @Override
            public void onLongClick(View view, String imagePath) {
                PopupMenu menu = new PopupMenu(getContext(), view);
                menu.getMenuInflater().inflate(R.menu.main, menu.getMenu());
                //注册菜单项的点击事件
                menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
                    @Override
                    public boolean onMenuItemClick(MenuItem menuItem) {
                        if (menuItem.getItemId() == R.id.remove_item) {
                            try {
                                if (!TextUtils.isEmpty(imagePath)) {
                                    // Dropping the path from the seen list lets the same file be
                                    // compressed and uploaded again if it is picked later.
                                    forgetSeen(imagePath);
                                    // When there is a selection, each LocalMedia whose path equals
                                    // the pressed image's path is dropped from the list and from
                                    // comprPath, and the image view leaves the editor.
                                    if (selectList.size() > 0) {
                                        for (LocalMedia media : selectList) {
                                            if (media.getPath().equals(imagePath)) {
                                                comprPath.remove(media.getPath());
                                                selectList.remove(media);
                                                etInput.removeImg(view);

                                                videoPath = "";
                                                videoOnePath = "";
                                                videoOssPath = "";
                                                videoOssFirstImg = "";

                                                // Removing the last item rebuilds the whole editor,
                                                // which also discards typed text, leaving one empty
                                                // field and both media buttons enabled.
                                                if (selectList.size() == 0) {
                                                    comprPath.clear();
                                                    etInput.clearAllLayout();
                                                    etInput.addEditTextAtIndex(etInput.getLastIndex(), "");
                                                    currenCheckType = "0";
                                                    firstImg = "";
                                                    rlvImages.setVisibility(View.GONE);
                                                    selectList.clear();
                                                    ivTribePic.setClickable(true);
                                                    ivTribeVideo.setClickable(true);
                                                    ivTribePic.setImageResource(R.mipmap.icon_tribe_pic);
                                                    ivTribeVideo.setImageResource(R.mipmap.icon_tribe_video);
                                                }
                                            }
                                            if (!selectList.contains(imagePath)) {
                                                comprPath.remove(media.getPath());
                                                etInput.removeImg(view);


                                                videoPath = "";
                                                videoOnePath = "";
                                                videoOssPath = "";
                                                videoOssFirstImg = "";
                                                if (selectList.size() == 0) {
                                                    comprPath.clear();
                                                    etInput.clearAllLayout();
                                                    etInput.addEditTextAtIndex(etInput.getLastIndex(), "");
                                                    currenCheckType = "0";
                                                    firstImg = "";
                                                    rlvImages.setVisibility(View.GONE);
                                                    selectList.clear();
                                                    ivTribePic.setClickable(true);
                                                    ivTribeVideo.setClickable(true);
                                                    ivTribePic.setImageResource(R.mipmap.icon_tribe_pic);
                                                    ivTribeVideo.setImageResource(R.mipmap.icon_tribe_video);
                                                }
                                            }
                                        }
                                    } else {
                                        // With no selection left, only the editor view and its
                                        // comprPath entry are removed before the same reset check.
                                        comprPath.remove(imagePath);
                                        etInput.removeImg(view);
                                        videoPath = "";
                                        videoOnePath = "";
                                        videoOssPath = "";
                                        videoOssFirstImg = "";
                                        if (selectList.size() == 0) {
                                            comprPath.clear();
                                            etInput.clearAllLayout();
                                            etInput.addEditTextAtIndex(etInput.getLastIndex(), "");
                                            currenCheckType = "0";
                                            firstImg = "";
                                            rlvImages.setVisibility(View.GONE);
                                            selectList.clear();
                                            ivTribePic.setClickable(true);
                                            ivTribeVideo.setClickable(true);
                                            ivTribePic.setImageResource(R.mipmap.icon_tribe_pic);
                                            ivTribeVideo.setImageResource(R.mipmap.icon_tribe_video);
                                        }
                                    }

                                }
                            } catch (Exception e) {
                            }
                        }
                        // Returning false does not report the menu click as consumed.
                        return false;
                    }
                });
                menu.show();
            }
        });
        etInput.setOnRtImageClickListener(new RichTextEditor.OnRtImageClickListener() {
            @Override
            public void onRtImageClick(View view, String imagePath) {
                try {
                    // The preview list is rebuilt from the editor's current local image paths. The
                    // tapped image opens at its position in that list.
                    myContent = getEditData();
                    // getEditData turns every image into markup, so a body with any image passes
                    // this check. Example: with text, local image P1, text and P2 in the editor,
                    // tapping P2 builds [P1, P2] and opens the viewer at index 1.
                    if (!TextUtils.isEmpty(myContent)) {
                        List<String> photoPathList = new ArrayList<>();
                        for (RichTextEditor.EditData itemData : etInput.buildEditData()) {
                            if (itemData.imagePath != null) {
                                photoPathList.add(itemData.imagePath);
                            }
                        }
                        if (!TextUtils.isEmpty(imagePath)) {
                            int index = photoPathList.indexOf(imagePath);
                            List<Uri> uriList = new ArrayList<>();
                            for (int i = 0; i < photoPathList.size(); i++) {
                                uriList.add(ImageUtil.getUriFromPath(photoPathList.get(i)));

                            }
                            iwHelper.show(uriList, index);
                        }
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
    }

    /**
     * Serialises the editor into the body that is sent. Text pieces are appended as they are, and
     * each image becomes an img tag carrying the OSS key stored when sendImageHandler inserted it.
     * Example: "Hi", an image with key status/k and "bye" give Hi<img link="status/k"/>bye. If
     * buildEditData or a later step throws, the text built so far is returned.
     */
    private String getEditData() {
        StringBuilder content = new StringBuilder();
        try {
            List<RichTextEditor.EditData> editList = etInput.buildEditData();
            for (RichTextEditor.EditData itemData : editList) {
                if (itemData.inputStr != null) {
                    content.append(itemData.inputStr);
                } else if (itemData.imagePath != null) {
                    content.append("<img link=\"" + itemData.ossPath + "\"/>");
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return content.toString();
    }

    /**
     * Walks backward so removing by index does not skip the element that shifts into the freed
     * slot, and it removes every entry with that path, duplicates included.
     */
    private void forgetSeen(String path) {
        for (int i = lastSelectList.size() - 1; i >= 0; i--) {
            if (path.equals(lastSelectList.get(i).getPath())) {
                lastSelectList.remove(i);
            }
        }
    }

    /**
     * Builds an object key under "status/" from the stored user id plus the current millisecond,
     * then uploads the file asynchronously. Success hands the local path and the key to
     * sendImageHandler. Failure clears the progress dialog, logs the client or service error and,
     * on the UI thread, forgets the path so a re-pick retries it, then shows a toast.
     */
    private void upLoadImages(String photo) {
        final AtomicInteger count = new AtomicInteger(0);
        final String time = System.currentTimeMillis() + "";
        final String uniqueId = AtmosPreference.getCustomStringPre("user_id") + time;
        OSS ossService = CommonUtils.makeOSSService(getContext());
        final String filePath = photo;
        final String upLoadPath = "status/" + UploadFileManager.getImgFileName(uniqueId + "");
        PutObjectRequest put = new PutObjectRequest("example-bucket", upLoadPath, filePath);
        ossService.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Message msg = new Message();
                        Bundle bundle = new Bundle();

                        // setData keeps the Bundle reference, so the strings put into it
                        // afterwards still travel with the message.
                        msg.setData(bundle);
                        bundle.putString(IMG_PATH, photo);
                        bundle.putString(OSS_PATH, upLoadPath);
                        sendImageHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        removeProgressDialog();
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
                        count.addAndGet(1);
                        getProxyActivity().runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                forgetSeen(photo);
                                showLongToast("图片上传失败，请重新选择");
                            }
                        });
                    }
                }
        );
    }

    /**
     * As a field initializer, this Handler binds to the looper of the thread that constructs the
     * delegate. The OSS callback thread posts here, and insertImage goes through runOnUiThread,
     * which runs at once when already on the UI thread.
     */
    Handler sendImageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            getProxyActivity().runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    etInput.insertImage(bundle.getString(IMG_PATH), bundle.getString(OSS_PATH));
                }
            });
            return false;
        }
    });

    /**
     * Uploads the trimmed video under a "status/" key built with UploadFileManager.getFileName.
     * Progress is written to the first selection item, which in video mode holds the video, and
     * the grid is redrawn on the UI thread. Success stores the key and signals sendVideoHandler;
     * failure only clears the dialog and logs.
     */
    private void upLoadVideo(String photo) {
        final String time = System.currentTimeMillis() + "";
        final String uniqueId = AtmosPreference.getCustomStringPre("user_id") + time;
        final String filePath = photo;

        final String upLoadVideoPath = "status/" + UploadFileManager.getFileName(uniqueId + "");
        OSS ossService = CommonUtils.makeOSSService(getContext());
        final PutObjectRequest put = new PutObjectRequest("example-bucket", upLoadVideoPath, filePath);
        put.setProgressCallback(new OSSProgressCallback<PutObjectRequest>() {
            @Override
            public void onProgress(PutObjectRequest request, long currentSize, long totalSize) {
                // Example: 2,500,000 of 10,000,000 bytes gives 25.0. The cast makes this
                // floating-point division, so a zero total yields NaN or infinity instead of
                // throwing.
                float progress = (float) currentSize / totalSize * 100f;
                Log.d("PutObject", "========>" + progress);
                selectList.get(0).setUploadProgress(progress);
                getProxyActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        adapter.notifyDataSetChanged();
                    }
                });
            }
        });
        ossService.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("PutObject", "UploadSuccess");

                        Log.d("ETag", result.getETag());
                        videoOssPath = upLoadVideoPath;
                        Message msg = new Message();
                        Bundle bundle = new Bundle();
                        msg.setData(bundle);
                        sendVideoHandler.sendMessage(msg);
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        removeProgressDialog();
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
                    }
                }
        );
    }

    /**
     * Uploads the video thumbnail under a key from getFileName with 0. On success it sets
     * videoOssFirstImg directly on the callback thread, and a failure only logs.
     */
    private void upLoadVideoImagePath(String photo) {
        final String time = System.currentTimeMillis() + "";
        final String uniqueId = AtmosPreference.getCustomStringPre("user_id") + time;
        final String filePath = photo;

        final String upLoadImagePath = "status/" + UploadFileManager.getFileName(uniqueId + "", 0);

        OSS ossService = CommonUtils.makeOSSService(getContext());
        final PutObjectRequest put = new PutObjectRequest("example-bucket", upLoadImagePath, filePath);
        ossService.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                    @Override
                    public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                        Log.d("PutObject", "UploadSuccess");
                        videoOssFirstImg = upLoadImagePath;
                    }

                    @Override
                    public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                        removeProgressDialog();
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
                    }
                }
        );
    }

    /**
     * Moves the video-upload success flag onto this Handler's looper thread instead of setting it
     * from the OSS callback thread.
     */
    Handler sendVideoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            videoUpSuccess = true;
            return false;
        }
    });

    /**
     * Checks in order: topic chosen, at most 9 items, title present, body present, some media
     * present, network connected, then body length. Each failed check shows one toast and stops.
     * Without video a cover is required, and a missing cover opens the cover dialog instead of
     * sending. On success the upload data is posted as a TribeTribeSendEvent and this delegate
     * pops.
     */
    private void executePostData() {
        String content = getEditData();
        if (StringUtil.isEmpty(topicId)) {
            showLongToast("请选择部落");
            return;
        }
        if (selectList.size() > 9) {
            showLongToast("图片数量不可超过9张");
            return;
        }
        if (TextUtils.isEmpty(etTitle.getText().toString())) {
            showLongToast(getString(R.string.error_no_title_ling));
        } else if (TextUtils.isEmpty(content)) {
            showLongToast(getString(R.string.error_no_text_ling));
        } else if (selectList.size() == 0 && videoPath.equals("")) {
            showLongToast(getString(R.string.error_no_phoato_ling));
        } else {
            if (!NetworkUtils.isNetworkConnected(getContext())) {
                showLongToast(getString(R.string.my_net_connect));
            } else {
                mUploadInfoData.setTitle(etTitle.getText().toString());
                mUploadInfoData.setRelatedType("2");
                // The limit counts the serialised body, markup included. Example: 1,990 typed
                // characters plus one 20-character img tag give 2,010, which is refused.
                if (content.length() > 2000) {
                    showLongToast("正文不可超过2000字");
                    return;
                }
                mUploadInfoData.setInfo(content);
                mUploadInfoData.setCity(mapCheckAddress);
                mUploadInfoData.setTopicId(topicId);
                // videoPath is set only by onVideoCutEvent and cleared by every delete path, so it
                // marks whether a trimmed video is present.
                if (!"".equals(videoPath)) {
                    mUploadInfoData.setAttachmentType("1");
                } else {
                    mUploadInfoData.setAttachmentType("0");
                    if (StringUtil.isEmpty(mUploadInfoData.getCoverImage())) {
                        showUpLoadPageImgDialog();
                        return;
                    }
                }
                Bundle bundle = new Bundle();
                bundle.putParcelable("sendInfo", mUploadInfoData);
                EventBus.getDefault().post(new TribeTribeSendEvent(bundle));
                getSupportDelegate().pop();
            }
        }
    }

    /**
     * Opens the system image picker; the result returns to onActivityResult with
     * REQ_CODE_PICK_PHOTO.
     */
    private void takePhotoFromPick() {
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        startActivityForResult(intent, REQ_CODE_PICK_PHOTO);
    }

    /**
     * Uses the same URI as source and target; when no temporary URI has been set, it throws.
     */
    private void processTakePhoto() {
        if (tmpFileUri != null) {
            File imgTmp = new File(tmpFileUri.getPath());

            photoProcess(imgTmp, tmpFileUri);
        } else {
            throw new RuntimeException("photo cannot be created.");
        }
    }

    /**
     * Null data, as from a cancelled pick, does nothing. Otherwise a new temporary file is
     * requested for the crop output: a null file shows a toast, and any exception is logged and
     * reported with a storage toast.
     */
    private void processPickPhoto(Intent data) {
        if (data != null) {
            Uri imgUri = data.getData();
            String fileName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
            try {
                File imgTmp = CommonUtils.getAppTmpFile(fileName, getContext());
                if (imgTmp == null) {
                    Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                    return;
                }
                photoProcess(imgTmp, imgUri);
            } catch (Exception e) {
                Log.e("PersonalInfoActivity", "processPickPhoto" + e.getMessage(), e);
                Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs on a worker thread. If the temporary file does not exist yet, the picked image is
     * decoded and written there first. UCrop then crops from the source URI into that file at a
     * 2:1 aspect ratio, quality 100, with free-style cropping off.
     */
    private void photoProcess(final File imgTmp, final Uri imgUri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {
                    if (!imgTmp.exists()) {
                        bitmap = MediaStore.Images.Media.getBitmap(getProxyActivity().getContentResolver(), imgUri);
                        ImageUtils.writeToSdcard(bitmap, imgTmp);

                        // Nulled after recycling, so the finally block recycles the bitmap only
                        // when writeToSdcard threw before reaching here.
                        bitmap.recycle();
                        bitmap = null;
                    }

                    Uri destinationUri = Uri.fromFile(imgTmp);

                    UCrop.Options options = new UCrop.Options();
                    options.setFreeStyleCropEnabled(false);
                    options.setCompressionQuality(100);
                    options.setCircleDimmedLayer(false);
                    options.setShowCropGrid(false);


                    // Started on the activity, so the crop result goes to the activity;
                    // onCorpEvent reads the output URI from the Intent carried by CorpPicEvent.
                    UCrop.of(imgUri, destinationUri)
                            .withAspectRatio(2f, 1f)
                            .withOptions(options)
                            .start(getProxyActivity());
                    tmpFileUri = null;
                } catch (Exception e) {
                    Log.e("PersonalInfoActivity", e.getMessage(), e);
                } finally {
                    if (bitmap != null) {
                        bitmap.recycle();
                    }
                }
            }
        }).start();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorpEvent(CorpPicEvent event) {
        if (event == null || event.getData() == null)
            return;
        // Records the cropped file's path as the cover and shows it. Making rlPage visible exposes
        // the cover's delete and preview taps.
        Uri resultUri = UCrop.getOutput(event.getData());
        mUploadInfoData.setCoverImage(resultUri.getPath());
        Glide.with(getContext()).load(resultUri.getPath()).into(ivPageImg);
        rlPage.setVisibility(View.VISIBLE);
    }

    /**
     * Builds a cancelable dialog at 80 percent of the screen width, for example 864 px on a 1080
     * px screen. The content is set after show, once getWindow is used. Choosing to open photos
     * dismisses it and requests storage permission, which leads to takePhotoFromPick.
     */
    private void showUpLoadPageImgDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_select_page_image);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tvOpenPhoto = (TextView) window.findViewById(R.id.tv_open_photo);
        tvOpenPhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
                TribeAddTribeDelegatePermissionsDispatcher.startCheckPhotoWithCheck(TribeAddTribeDelegate.this);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapCheckAddressEvent(MapCheckAddressEvent event) {
        if (event == null || event.getData() == null)
            return;
        // The address is shown at once and later sent as the city.
        mapCheckAddress = event.getData().getString("address");
        tvAddress.setText(mapCheckAddress);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(TopicEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        // The topic id is stored even when the name is empty; the label wraps the name in hashes,
        // so "Hiking" shows as "#Hiking#", and an empty name hides the label.
        topicId = event.getData().getString("topicId");
        String topicName = event.getData().getString("topicName");
        if (StringUtil.isNotEmpty(topicName)) {
            tvTribeTopic.setVisibility(View.VISIBLE);
            tvTribeTopic.setText("#" + topicName + "#");
        } else {
            tvTribeTopic.setVisibility(View.GONE);
        }
    }

    /**
     * Called by the generated dispatcher once storage permission is granted.
     */
    @NeedsPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void startCheckPhoto() {
        takePhotoFromPick();

    }

    @OnShowRationale(Manifest.permission.WRITE_EXTERNAL_STORAGE)
    void onCheckPhotoRational(final PermissionRequest request) {
        // The request is handed over so the dialog can call proceed or cancel on it.
        showRationalDialog(R.string.get_camera, request);
    }



    @NeedsPermission(Manifest.permission.ACCESS_FINE_LOCATION)
    void startLocation(final String type) {
        // Only the "map" type opens the map screen; any other value does nothing.
        if (type.equals("map")) {
            getSupportDelegate().start(new MapDelegate());
        }
    }

    @OnNeverAskAgain(Manifest.permission.ACCESS_FINE_LOCATION)
    void locationNeverAsk() {
        // Clearing the address makes the post go out without a city.
        showShortToast(getContext(), "定位未授权，无法使用该功能，请允许授权后再次尝试~");
        mapCheckAddress = "";
    }

    @OnPermissionDenied(Manifest.permission.ACCESS_FINE_LOCATION)
    void locationClose() {
        mapCheckAddress = "";
    }

    @OnShowRationale(Manifest.permission.ACCESS_FINE_LOCATION)
    void onLocalRational(final PermissionRequest request) {
        showRationalDialog(R.string.gps_location, request);
    }


    @Override
    public void onRequestPermissionsResult(int requestCode,
                                           @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding is required so the generated code learns the grant result and calls the
        // matching annotated method.
        TribeAddTribeDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public boolean onBackPressedSupport() {
        hideSoftInput();
        // While sendStatus is false, the back press is consumed and a confirmation dialog is
        // shown. The first listener only dismisses it; the second pops back to EcBottomDelegate,
        // discarding the draft, and false keeps EcBottomDelegate itself on the stack.
        if (!sendStatus) {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.tribe_back),
                    getString(R.string.sure),
                    getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {

                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
                            getSupportDelegate().popTo(EcBottomDelegate.class, false);
                        }
                    });
            return true;
        } else {
            return false;
        }

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // resultCode is not checked here. A cancelled pick arrives with null data, which
        // processPickPhoto ignores.
        if (requestCode == REQ_CODE_TAKE_PHOTO) {
            processTakePhoto();
        } else if (requestCode == REQ_CODE_PICK_PHOTO) {
            processPickPhoto(data);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs again each time the delegate returns to view, and EventBus throws when an
        // already registered subscriber registers again, hence the check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();

        // Registration lasts until destruction, so events from screens opened on top of this one
        // (map, trimmer, topic chooser, crop) still reach it while it is hidden. The status bar
        // color set in onBindView is restored here.
        EventBus.getDefault().unregister(this);
        hideSoftInput();
        changeStatusBarTextImgColor(false);
    }
}
