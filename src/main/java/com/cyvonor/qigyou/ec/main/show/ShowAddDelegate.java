/*
 * Lets the user compose and publish a post: body text with optional topic spans, up to nine
 * pictures or one trimmed video, an optional type tag from a server list, and an optional located
 * or map-picked address. Media is chosen through PictureSelector, and the selection comes back as
 * an EventBus SelectImagesEvent. Videos go to a trimming screen and return as VideoCutEvent, while
 * pictures are processed on a worker thread into comprPath. On send, executePostData validates the
 * input, builds a StatusListBean and starts asynchronous object-storage uploads. Main-thread
 * handlers then collect the upload callbacks before sendDynamic posts the release request.
 * Location permission is checked by hand and also through PermissionsDispatcher-generated code,
 * and EventBus registration spans onStart to onDestroy.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSS;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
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
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.entity.show.DynamicTypeEntity;
import com.cyvonor.qigyou.ec.entity.show.SendDynamicEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.map.MapDelegate;
import com.cyvonor.qigyou.ec.main.map.evnet.MapCheckAddressEvent;
import com.cyvonor.qigyou.ec.main.show.adapter.GridImageAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowTypesAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.UploadAdapter;
import com.cyvonor.qigyou.ec.main.show.layoutmanager.FullyGridLayoutManager;
import com.cyvonor.qigyou.ec.main.video.VideoCutDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.ec.widget.CommEditText;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.event.TopicEvent;
import com.cyvonor.qigyou.event.VideoCutEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.location.LocationUtil;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnNeverAskAgain;
import permissions.dispatcher.OnPermissionDenied;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

import static android.Manifest.permission.ACCESS_FINE_LOCATION;

/**
 * Description 发布动态
 */
@RuntimePermissions
public class ShowAddDelegate extends AtmosDelegate {
    /**
     * Bundle key under which the semicolon-joined list of uploaded object keys travels from the
     * picture-upload callbacks to sendImageHandler.
     */
    private static final String OSS_COUNT = "ossCount";
    /**
     * Receives the bitmaps produced by handleImage, together with their source paths.
     */
    private UploadAdapter mUploadAdapter;
    /**
     * Bundle key for the StatusListBean carried as a Parcelable in both upload handlers' messages.
     */
    public static final String RES_ITEM = "res_item";
    /**
     * Goes through the activity's back handling rather than popping directly, so the same
     * onBackPressedSupport confirmation applies as for the hardware back key.
     */
    @OnClick(R2.id.toolbar_back)
    void onBack() {
        _mActivity.onBackPressed();
    }
    /**
     * Picker limit, also given to the grid adapter; picture uploads are separately capped at 9 in
     * executePostData.
     */
    private int maxSelectNum = 9;
    /**
     * Validation runs synchronously, but the uploads it starts finish later, so the button is
     * clickable again as soon as executePostData returns.
     */
    @OnClick(R2.id.tv_send)
    void onSend() {
        executePostData();
    }
    @BindView(R2.id.et_content)
    AppCompatEditText etContent = null;
    @BindView(R2.id.tv_textnum)
    AppCompatTextView tvTextNum = null;
    @BindView(R2.id.rlv_images)
    RecyclerView rlvImages = null;
    @BindView(R2.id.rlv_tips)
    RecyclerView rlvTips = null;
    /**
     * The label's text doubles as the location on/off flag: it equals the close_address string
     * exactly when location is off.
     */
    @BindView(R2.id.tv_show_city)
    AppCompatTextView tvShowCity = null;
    @BindView(R2.id.tv_send)
    AppCompatTextView tvSend = null;
    /**
     * The chosen topic comes back as a TopicEvent, handled in onEventMessage.
     */
    @OnClick(R2.id.tv_topic)
    void onTopicDelegate() {
        getSupportDelegate().start(new SelectTopicDelegate());
    }
    /**
     * Toggles location. If the label reads close_address, location is off and this turns it on
     * through the permission path. Otherwise it stops any running locator and restores the off
     * look. It also clears mapCheckAddress so that no city is sent.
     */
    @OnClick(R2.id.tv_open_close_address)
    void onShowCity() {
        if (getString(R.string.close_address).equals(tvShowCity.getText().toString())) {
            initShowAddressPer("show");
        } else {
            // locationUtil stays null until location has been started at least once.
            if (locationUtil != null) {
                locationUtil.stop();
            }
            mapCheckAddress = "";
            tvOpenCloseAddress.setText(getString(R.string.show_check_address));
            tvShowCity.setText(R.string.close_address);
            // In the off state the label cannot be tapped, so the map picker is reachable only
            // while location is on.
            tvShowCity.setClickable(false);
            tvShowCity.setTextColor(getResources().getColor(R.color.gray_color));
            tvShowCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.location_gary_icon), null, null, null);
        }
    }
    /**
     * Opens the map picker after the same permission check; the picked address arrives as a
     * MapCheckAddressEvent.
     */
    @OnClick(R2.id.tv_show_city)
    void onShowAddress() {
        initShowAddressPer("map");
    }
    @BindView(R2.id.tv_open_close_address)
    AppCompatTextView tvOpenCloseAddress;
    private GridImageAdapter adapter;
    /**
     * Sent as statusGpsCity; an empty string means no location.
     */
    private String mapCheckAddress = "";
    /**
     * Current picker selection. The grid shows it and executePostData reads file paths from it.
     * onMessageEvent replaces the reference, so the adapter must be handed the new list each time.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    /**
     * Maps each original picture path to its processed saved copy. At send time only its size is
     * read, as the check that any picture exists.
     */
    private Map<String, String> comprPath = new HashMap<>();
    private List<DynamicTypeEntity.DataBean> typeItems = new ArrayList<>();
    private ShowTypesAdapter showTypesAdapter;
    /**
     * Filled from TopicEvent and sent as statusTypeId; null or empty becomes "" in sendDynamic.
     */
    private String topicId;
    /**
     * Path of the trimmed video; a non-empty value switches the post to release type "2".
     */
    private String videoPath = "";
    /**
     * Path of the thumbnail saved from the trimmed video; it is uploaded alongside the video.
     */
    private String videoOnePath = "";
    /**
     * Index into typeItems of the selected type tag, or -1 when none is selected.
     */
    private int oldGridPostion = -1;
    /**
     * Counts finished video-mode uploads (video and thumbnail); the release is sent when it
     * reaches 2.
     */
    private int sucCount = 0;
    /**
     * Set only after a successful release, so onBackPressedSupport stops asking for confirmation.
     */
    private boolean sendStatus = false;
    @Override
    public Object setLayout() {
        return R.layout.delegate_show_add;
    }
    /**
     * Source of the post body at send time and target of topic spans; its length drives the
     * character counter.
     */
    @BindView(891)
    CommEditText mCommEditText = null;
    /**
     * initData sets up the media grid and asks for storage access, getShowType loads the tags, and
     * location then starts immediately in "show" mode.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initData();
        getShowType();
        initShowAddressPer("show");
    }
    private LocationUtil locationUtil;
    /**
     * "map" opens the map picker; any other value starts live location. Without permission, a
     * prompt dialog appears. Its first listener resets everything to the off state. The second
     * hands over to the generated startLocationWithCheck, which requests the permission and calls
     * startLocation once it is granted.
     */
    private void initShowAddressPer(String from) {
        if (checkedPermission(Manifest.permission.ACCESS_FINE_LOCATION)) {
            if (from.equals("map")) {
                getSupportDelegate().start(new MapDelegate());
            } else {
                tvOpenCloseAddress.setText(getString(R.string.close_check_address));
                tvShowCity.setText("定位中...");
                tvShowCity.setTextColor(getResources().getColor(R.color.red_color));
                tvShowCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.location_icon), null, null, null);
                locationUtil = new LocationUtil();
                locationUtil.start();
                // Takes one fix: the address string is stored, shown and the locator stops, so the
                // label keeps that address until the user toggles or picks on the map.
                locationUtil.setListener(new BDAbstractLocationListener() {
                    @Override
                    public void onReceiveLocation(BDLocation bdLocation) {
                        mapCheckAddress = bdLocation.getAddrStr();
                        tvShowCity.setText(bdLocation.getAddrStr());
                        locationUtil.stop();
                    }
                });
                // Lets a tap on the label open the map picker while location is on.
                tvShowCity.setClickable(true);
            }
        } else {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.get_location), "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    showLongToast("已拒绝授权");
                    sweetAlertDialog.dismissWithAnimation();
                    mapCheckAddress = "";
                    tvOpenCloseAddress.setText(getString(R.string.show_check_address));
                    tvShowCity.setText(R.string.close_address);
                    tvShowCity.setClickable(false);
                    tvShowCity.setTextColor(getResources().getColor(R.color.gray_color));
                    tvShowCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.location_gary_icon), null, null, null);
                }
            }, new SweetAlertDialog.OnSweetClickListener() {
                @Override
                public void onClick(SweetAlertDialog sweetAlertDialog) {
                    sweetAlertDialog.dismissWithAnimation();
                    ShowAddDelegatePermissionsDispatcher.startLocationWithCheck(ShowAddDelegate.this, from);
                }
            });
        }

    }
    /**
     * 获取发布类型列表
     */
    private void getShowType() {
        // Only response code "1" fills the tag grid. Error and failure callbacks do nothing, which
        // leaves the grid empty and the counter watcher unattached.
        HttpHelper.RestClientPost(null, "query_status_type_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<DynamicTypeEntity>() {
                }.getType();
                DynamicTypeEntity baseEntity = new Gson().fromJson(response, type);
                if (baseEntity.getCode().equals("1")) {
                    typeItems = baseEntity.getData();
                    initTypesList(typeItems);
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
     * Description  标签列表
     */
    private void initTypesList(List<DynamicTypeEntity.DataBean> typeItems) {
        // Three tag columns. typeItems here is the list just returned from the server and also
        // stored in the field, so selection flags and oldGridPostion refer to the same entries
        // used in executePostData.
        GridLayoutManager manager = new GridLayoutManager(getContext(), 3);
        showTypesAdapter = new ShowTypesAdapter(getContext());
        showTypesAdapter.setData(typeItems);
        showTypesAdapter.notifyDataSetChanged();
        rlvTips.setLayoutManager(manager);
        rlvTips.setAdapter(showTypesAdapter);
        showTypesAdapter.setonItemClickListener(new ShowTypesAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Single-select with toggle. With tag 2 selected, tapping 2 clears all flags and
                // sets oldGridPostion to -1. Tapping 0 instead selects only 0 and sets
                // oldGridPostion to 0.
                for (int i = 0; i < typeItems.size(); i++) {
                    if (i != position) {
                        typeItems.get(i).setSelected(false);
                    } else {
                        if (oldGridPostion == position) {
                            typeItems.get(i).setSelected(false);
                            oldGridPostion = -1;
                        } else {
                            typeItems.get(i).setSelected(true);
                            oldGridPostion = position;
                        }
                    }
                }
                showTypesAdapter.setData(typeItems);
                showTypesAdapter.notifyDataSetChanged();
            }
        });
        // Attached here, on the tag-list success path, so the counter updates only after the tags
        // have loaded.
        mCommEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Shows the current length against 200, e.g. "37/200" for 37 characters.
                tvTextNum.setText(String.format("%s/200", s.length()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }
    /**
     * Description  选择图片和视频组件初始化
     */
    private void initData() {
        mUploadAdapter = new UploadAdapter(getContext());
        // Four-column grid for selected media.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rlvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener, mOnDeletePicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rlvImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // The guard keeps an empty selection from being indexed.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    // pictureToVideo maps the media type to 1 for images, 2 for video and 3 for
                    // audio, and each opens the matching external preview.
                    switch (PictureMimeType.pictureToVideo(media.getPictureType())) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(ShowAddDelegate.this).themeStyle(R.style.picture_default_style).openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(ShowAddDelegate.this).externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(ShowAddDelegate.this).externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // At screen open, access to storage is requested. If it is granted, the picker library's
        // cache directory is cleared; if not, only a toast is shown.
        RxPermissions permissions = new RxPermissions(getProxyActivity());
        permissions.request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean granted) {
                        if (granted) {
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
    /**
     * Opens the gallery for all media types in multiple mode, up to maxSelectNum, with camera,
     * compression and 15-second recording. The current selectList is preselected. The result is
     * consumed in onMessageEvent.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(ShowAddDelegate.this)
                    .openGallery(PictureMimeType.ofAll())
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
                    .videoQuality(1)//视频质量0 or 1
                    .recordVideoSecond(15)
                    .forResult(PictureConfig.CHOOSE_REQUEST);
        }
    };
    /**
     * Handles deletion from the grid.
     */
    private GridImageAdapter.onDeletePicClickListener mOnDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            // The path is read before the list entry is removed, so the processed copy is dropped
            // from comprPath under its original key.
            comprPath.remove(selectList.get(position).getPath());
            selectList.remove(position);
            adapter.notifyItemRemoved(position);
            // Both video paths are cleared on any deletion, including a picture, so video state
            // never outlives a removed item.
            videoPath = "";
            videoOnePath = "";
        }
    };
    /**
     * Validation chain: empty text after stripping, then no processed picture and no video, then
     * no network. Each failing check shows a toast and stops. Otherwise a StatusListBean is filled
     * and passed to the upload overload.
     */
    private void executePostData() {
        tvSend.setClickable(false);
        // Brackets and braces are removed from the whole body. Text like "[]{}" therefore becomes
        // empty and is rejected, and the stripped text is also what gets sent.
        String content = mCommEditText.getContent().replace("[", "").replace("]", "");
        content = content.replace("{", "").replace("}", "");
        if (TextUtils.isEmpty(content)) {
            showLongToast(getString(R.string.error_no_text_ling));
        } else {
            // Uses comprPath rather than selectList, so pictures whose processing has not finished
            // count as absent.
            if (comprPath.size() == 0 && videoPath.equals("")) {
                showLongToast(getString(R.string.error_no_phoato_ling));
            } else {
                if (!NetworkUtils.isNetworkConnected(getContext())) {
                    showLongToast(getString(R.string.my_net_connect));
                } else {
                    DynamicListEntity.DataBean.StatusListBean item = new DynamicListEntity.DataBean.StatusListBean();
                    List<String> imagPath = new ArrayList<>();
                    // Upload sources are the original selection paths, not the processed copies in
                    // comprPath.
                    for (LocalMedia localMedia : selectList) {
                        imagPath.add(localMedia.getPath());
                    }
                    item.setTmpImgs(imagPath);
                    item.setStatusSmallImgs(imagPath);
                    DynamicListEntity.DataBean.StatusListBean.StatusTypeBean statusType = new DynamicListEntity.DataBean.StatusListBean.StatusTypeBean();
                    // The chosen tag is stored only on the local item; sendDynamic does not read
                    // statusType.
                    if (oldGridPostion != -1) {
                        statusType.setStatusTypeId(typeItems.get(oldGridPostion).getStatusTypeId());
                        statusType.setStatusTypeName(typeItems.get(oldGridPostion).getStatusTypeName());
                    } else {
                        statusType.setStatusTypeId("");
                        statusType.setStatusTypeName("");
                    }
                    item.setStatusType(statusType);
                    item.setStatusGpsCity(mapCheckAddress);
                    // Every run of newlines becomes exactly one blank line: "a\n\n\nb" and "a\nb"
                    // both become "a\n\nb".
                    content = content.replaceAll("\n+", "\n\n");
                    item.setStatusDescription(StringUtil.trimN(content));
                    // Local release id: the current time in milliseconds as a string. The server's
                    // value replaces it after a successful send.
                    String mKey = System.currentTimeMillis() + "";
                    item.setStatusReleaseId(mKey);
                    item.setStatusCommentNum(0);
                    item.setStatusSupportNum(0);
                    item.setHeadUrl(AtmosPreference.getCustomStringPre("user_head_portrait"));
                    item.setNickName(AtmosPreference.getCustomStringPre("user_nickname"));
                    item.setUserId(AtmosPreference.getCustomStringPre("user_id"));
                    // A trimmed video takes precedence over pictures: type "2" carries the video
                    // and thumbnail paths, otherwise the type is "1".
                    if (!"".equals(videoPath)) {
                        item.setStatusReleaseType("2");
                        item.setStatusVideoUrl(videoPath);
                        item.setStatusVideoImg(videoOnePath);
                    } else {
                        item.setStatusReleaseType("1");
                    }
                    executePostData(item);
                }
            }
        }
        tvSend.setClickable(true);
    }
    /**
     * Shows a non-cancelable progress dialog that stays until sendDynamic answers or an upload
     * fails. mKey, the user id followed by the current millis, is the base for every object name
     * in this send.
     */
    private void executePostData(DynamicListEntity.DataBean.StatusListBean item) {
        showProgressDialog(getString(R.string.send_now), false);
        final List<String> itemTmpImgs = item.getStatusSmallImgs();
        AtomicInteger compressFinish = new AtomicInteger(0);
        StringBuffer ossCount = new StringBuffer();
        long time = System.currentTimeMillis();
        String mKey = AtmosPreference.getCustomStringPre("user_id") + time;
        int uploadCount = itemTmpImgs.size();
        // Caps picture uploads at 9: 12 selected paths give 9 uploads, while 3 give 3.
        uploadCount = itemTmpImgs.size() > 9 ? 9 : uploadCount;
        OSS oss = CommonUtils.makeOSSService(getContext());
        // Video mode starts two independent uploads, thumbnail then video. Their callbacks can
        // complete in either order, and sucCount is reset first so the handler counts exactly
        // these two.
        if (item.getStatusReleaseType().equals("2")) {
            String upLoadVideoPathO = "status/" + UploadFileManager.getFileName("" + mKey);
            String upLoadVideoIamgePath = "status/" + UploadFileManager.getFileName("" + mKey, 0);

            // Both puts target the same bucket literal used for pictures, with object keys under
            // "status/" derived from mKey.
            PutObjectRequest videoPut = new PutObjectRequest("example-bucket", upLoadVideoPathO,item.getStatusVideoUrl());
            PutObjectRequest imagePut = new PutObjectRequest("example-bucket", upLoadVideoIamgePath,item.getStatusVideoImg());

            sucCount = 0;
            upLoadVideoIamgePath(oss,imagePut,item,upLoadVideoIamgePath);
            upLoadVideo(oss,videoPut,item,upLoadVideoPathO);
        } else {
            upLoadImages(uploadCount,mKey,itemTmpImgs,oss,ossCount,compressFinish,item);
        }
    }
    /**
     * Uploads the video on the storage client's callback thread. On success it records the object
     * key on the shared item and posts to sendVideoHandler so counting happens on the handler's
     * thread. On failure it only dismisses the dialog and logs, so no message is posted and
     * sucCount does not reach 2 for this send.
     */
    private void upLoadVideo(OSS oss, PutObjectRequest put, DynamicListEntity.DataBean.StatusListBean item,String upLoadVideoPath){
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Log.d("ETag", result.getETag());
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.setData(bundle);
                item.setStatusVideoUrlUp(upLoadVideoPath);
                bundle.putParcelable(RES_ITEM, item);
                sendVideoHandler.sendMessage(message);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                removeProgressDialog();
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
    /**
     * Created at field initialisation with the constructing thread's looper, so sucCount is only
     * read and changed there. The second message triggers the release with an empty picture list,
     * because both callbacks set their key on the same item before posting.
     */
    Handler sendVideoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            sucCount++;
            if (sucCount == 2){
                Bundle bundle = msg.getData();
                DynamicListEntity.DataBean.StatusListBean datasBean = bundle.getParcelable(RES_ITEM);
                sendDynamic("", datasBean);
                sucCount = 0;
            }
            return false;
        }
    });

    /**
     * Thumbnail counterpart of upLoadVideo; on success it stores the thumbnail key on the same
     * item and posts the same kind of message.
     */
    private void upLoadVideoIamgePath(OSS oss, PutObjectRequest put, DynamicListEntity.DataBean.StatusListBean item,String upLoadImagePath){
        oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.setData(bundle);
                item.setStatusVideoIamgUp(upLoadImagePath);
                bundle.putParcelable(RES_ITEM, item);
                sendVideoHandler.sendMessage(message);
            }
            @Override
            public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                removeProgressDialog();
                // 请求异常
                if (clientException != null) {
                    // 本地异常如网络异常等
                    clientException.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }
    /**
     * Starts one upload per index, naming each object from mKey plus the index. Successes append
     * their key and ";" to the shared StringBuffer, so keys appear in completion order, e.g.
     * "status/x;status/y;". The message is posted when the shared counter equals the list size or
     * 9. For 12 pictures, that happens at the ninth completion.
     */
    private void upLoadImages(int uploadCount,String mKey,List<String> itemTmpImgs,OSS oss,StringBuffer ossCount,AtomicInteger compressFinish,DynamicListEntity.DataBean.StatusListBean item){
        for (int i = 0; i < uploadCount; i++) {
            final String upLoadPath = "status/" + UploadFileManager.getFileName(""+mKey, i);
            String path = itemTmpImgs.get(i);
            PutObjectRequest put = new PutObjectRequest("example-bucket", upLoadPath, path);
            oss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    ossCount.append(upLoadPath + ";");
                    int finished = compressFinish.addAndGet(1);
                    if (finished == itemTmpImgs.size()||finished == 9) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        message.setData(bundle);
                        bundle.putParcelable(RES_ITEM, item);
                        bundle.putString(OSS_COUNT, ossCount.toString());
                        sendImageHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientException, ServiceException serviceException) {
                    removeProgressDialog();
                    // 请求异常
                    if (clientException != null) {
                        // 本地异常如网络异常等
                        clientException.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    // A failed upload also advances the shared counter, but only the success path
                    // compares it with the target.
                    compressFinish.addAndGet(1);
                }
            });
        }
    }
    /**
     * Receives one message per picture batch and forwards the joined keys and the item to
     * sendDynamic.
     */
    Handler sendImageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            DynamicListEntity.DataBean.StatusListBean datasBean = bundle.getParcelable(RES_ITEM);
            String ossCount = bundle.getString(OSS_COUNT);
            sendDynamic(ossCount, datasBean);
            return false;
        }
    });
    /**
     * Builds the release request. Picture keys, text, city, topic id and release id come from the
     * item or fields, and null video keys become "". Response code "1" saves the server ids and
     * share URL on the item, sets sendStatus, broadcasts a refresh and leaves the screen. Code
     * "-5" shows the server message, "1011" starts login and "1012" shows the stop dialog. Any
     * other code only removes the progress dialog.
     */
    private void sendDynamic(String smallImgUrlStr, DynamicListEntity.DataBean.StatusListBean item) {
        if (StringUtil.isEmpty(topicId)) {
            topicId = "";
        }
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("statusSmallImgs", smallImgUrlStr);
        map.put("statusDescription", item.getStatusDescription());
        map.put("statusGpsCity", item.getStatusGpsCity());
        map.put("statusTypeId", topicId);
        map.put("statusReleaseId", item.getStatusReleaseId());
        map.put("statusReleaseType", item.getStatusReleaseType() == null ? "" : item.getStatusReleaseType());
        map.put("statusVideoUrl", item.getStatusVideoUrlUp() == null ? "" : item.getStatusVideoUrlUp());
        map.put("statusVideoImg", item.getStatusVideoIamgUp() == null ? "" : item.getStatusVideoIamgUp());
        HttpHelper.RestClientPost(map, "release_status", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                Type type = new TypeToken<SendDynamicEntity>() {
                }.getType();
                SendDynamicEntity baseEntity = new Gson().fromJson(response, type);
                if (baseEntity.getCode().equals("1")) {
                    showLongToast("发布成功");
                    item.setStatusId(baseEntity.getData().getStatusId());
                    item.setStatusReleaseId(baseEntity.getData().getStatusReleaseId());
                    item.setStatusShareUrl(baseEntity.getData().getStatusShareUrl());
                    item.setIsFailure(false);
                    // Must be set before onBackPressed below, so onBackPressedSupport returns
                    // false and the screen closes without the discard prompt.
                    sendStatus = true;
                    Bundle bundle = new Bundle();
                    // The empty bundle just signals subscribers to refresh their lists.
                    EventBus.getDefault().post(new ShowRefreshEvent(bundle));
                    _mActivity.onBackPressed();
                } else if (baseEntity.getCode().equals("-5")) {
                    Toast.makeText(getContext(), baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                } else if (baseEntity.getCode().equals("1011")) {
                    LoginManager.onOneKeyLogin(getContext(), null);
                } else if (baseEntity.getCode().equals("1012")) {
                    showStopTipsDialog();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                removeProgressDialog();
                showLongToast("发送失败");
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                removeProgressDialog();
                showLongToast("发送失败");
            }
        });
    }
    /**
     * The map pick is applied only while the label does not read close_address, i.e. while
     * location is on.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMapCheckAddressEvent(MapCheckAddressEvent eventData) {
        if (eventData == null || eventData.getData() == null) {
            return;
        }
        if (!tvShowCity.getText().equals(getString(R.string.close_address))) {
            mapCheckAddress = eventData.getData().getString("address");
            tvShowCity.setText(mapCheckAddress);
        }
    }
    /**
     * Replaces the selection with the picker result. Each mp4 opens the trimmer with a 15-second
     * limit and is left out of picture processing. When the first item is not mp4, pictures are
     * processed and the grid gets the new list; when it is mp4, the grid refresh waits for
     * VideoCutEvent.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectImagesEvent event){
        if (event == null || event.getData() == null) {
            return;
        }
        selectList = (List<LocalMedia>) event.getData().getSerializable(PictureConfig.EXTRA_RESULT_SELECTION);
        ArrayList<String> photoPaths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            Log.i("图片-----》", media.getPath());
            if (media.getPictureType().equals("video/mp4")) {
                getSupportDelegate().start(VideoCutDelegate.create(media.getPath(),15));
                continue;
            }
            photoPaths.add(media.getPath());
        }
        if (!selectList.get(0).getPictureType().equals("video/mp4")){
            executeImage(photoPaths);
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }
    /**
     * Swaps each mp4 entry's path and duration for the trimmed result. It records that path as
     * videoPath and saves a thumbnail as videoOnePath, the two files uploaded in video mode.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCutEvent(VideoCutEvent event){
        if (event == null || event.getData() == null) {
            return;
        }
        ArrayList<String> photoPaths = new ArrayList<>();
        for (LocalMedia media : selectList) {
            Log.i("图片-----》", media.getPath());
            if (media.getPictureType().equals("video/mp4")) {
                media.setPath(event.getData().getString("video_path"));
                media.setDuration(event.getData().getLong("video_time_long"));
                videoPath = media.getPath();

                Bitmap vidioCutBm = ImageUtils.createVideoThumbnail(videoPath);
                videoOnePath = ImageUtils.saveMyBitmap(vidioCutBm, getContext());
            }
            adapter.setList(selectList);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * An empty list returns early, so no progress dialog appears when only videos were chosen.
     */
    private void executeImage(ArrayList<String> photoPaths) {
        if (photoPaths.size() == 0) {
            return;
        }
        handleImage(photoPaths);
    }
    /**
     * Processes pictures off the main thread. Each path is converted with
     * ImageUtils.getSmallBitmap and saved, and comprPath is updated as it goes. The first
     * exception dismisses the dialog and stops, leaving earlier entries in comprPath and not
     * updating mUploadAdapter. On success the bitmaps and paths are handed over on the UI thread.
     */
    private void handleImage(List<String> paths) {
        showProgressDialog("图片处理中");

        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> bms = new ArrayList<>();
                for (String item:paths) {
                    Bitmap bm = null;
                    try {
                        bm = ImageUtils.getSmallBitmap(item);
                        comprPath.put(item, ImageUtils.saveMyBitmap(bm, getContext()));
                    } catch (Exception e) {
                        e.printStackTrace();
                        _mActivity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                removeProgressDialog();
                            }
                        });
                        return;
                    }
                    bms.add(bm);
                }
                _mActivity.runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeProgressDialog();
                        mUploadAdapter.addImageBitmap(bms, paths);
                    }
                });
            }
        }).start();
    }
    /**
     * Stores the topic id for sendDynamic and inserts the topic name as a "#" span into the
     * editor.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventMessage(TopicEvent event) {
        if (event == null || event.getData() == null) {
            return;
        }
        topicId = event.getData().getString("topicId");
        String topicName = event.getData().getString("topicName");
        mCommEditText.addAtSpan("#", topicName, mCommEditText.getContent());
    }
    /**
     * onStart runs each time the screen becomes visible, hence the isRegistered guard.
     * Unregistering only in onDestroy keeps results from the map, trim and topic screens arriving
     * while they sit on top of this one.
     */
    @Override
    public void onStart() {
        super.onStart();
        // 显示视图前注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Before a successful send, back is consumed (true) and a confirm dialog appears. Its second
     * listener pops back to EcBottomDelegate and the first only dismisses. After success, false
     * lets normal back handling close the screen.
     */
    @Override
    public boolean onBackPressedSupport() {
        if (!sendStatus) {
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_back), getString(R.string.sure), getString(R.string.cancel), new SweetAlertDialog.OnSweetClickListener() {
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
        }
        return false;
    }

    /**
     * Shown for response code 1012 as a non-cancelable dialog at 80% of screen width, e.g. 864 px
     * on a 1080 px screen. The confirm row appears only after a 3-second countdown, and tapping it
     * pops this screen.
     */
    private void showStopTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_show_stop_say);
        int width = DimenUtil.getScreenWidth();
        window.setLayout((int) (width * 0.8), LinearLayout.LayoutParams.WRAP_CONTENT);
        LinearLayoutCompat linCloseTime = window.findViewById(R.id.lin_close_time);
        AppCompatTextView tvCloseTime = window.findViewById(R.id.tv_close_time);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        LinearLayoutCompat linSure = window.findViewById(R.id.lin_sure);
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        startCountDownTime(3, tvCloseTime, linCloseTime, linSure);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                getSupportDelegate().pop();
            }
        });
    }

    /**
     * Converts seconds to milliseconds for the total and ticks every 1000 ms. Each tick shows the
     * remaining whole seconds, truncated, e.g. 2999 ms displays "2". On finish, the countdown row
     * is swapped for the confirm row.
     */
    private void startCountDownTime(final long time_long, final AppCompatTextView tvCloseTime, final LinearLayoutCompat linCloseTime, final LinearLayoutCompat linSure) {
        new CountDownTimerUtil(time_long * 1000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvCloseTime.setText(millisUntilFinished / 1000 + "");
            }

            @Override
            public void onFinish() {
                linCloseTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        }.start();
    }

    /**
     * Called by the generated dispatcher once location permission is granted; it repeats the
     * granted branch of initShowAddressPer.
     */
    @NeedsPermission({ACCESS_FINE_LOCATION})
    void startLocation(String from) {
        if (from.equals("map")) {
            getSupportDelegate().start(new MapDelegate());
        } else {
            tvOpenCloseAddress.setText(getString(R.string.close_check_address));
            tvShowCity.setText("定位中...");
            tvShowCity.setTextColor(getResources().getColor(R.color.red_color));
            tvShowCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.location_icon), null, null, null);
            locationUtil = new LocationUtil();
            locationUtil.start();
            locationUtil.setListener(new BDAbstractLocationListener() {
                @Override
                public void onReceiveLocation(BDLocation bdLocation) {
                    mapCheckAddress = bdLocation.getAddrStr();
                    tvShowCity.setText(bdLocation.getAddrStr());
                    locationUtil.stop();
                }
            });
            tvShowCity.setClickable(true);
        }
    }

    /**
     * A refusal resets the city label and clears mapCheckAddress, matching the off state of the
     * toggle.
     */
    @OnPermissionDenied({ACCESS_FINE_LOCATION})
    void locationClose() {
        mapCheckAddress = "";
        tvOpenCloseAddress.setText(getString(R.string.show_check_address));
        tvShowCity.setText(R.string.close_address);
        tvShowCity.setClickable(false);
        tvShowCity.setTextColor(getResources().getColor(R.color.gray_color));
        tvShowCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.location_gary_icon), null, null, null);
    }

    /**
     * Shows the rationale dialog with the pending request so the request can be continued or
     * cancelled.
     */
    @OnShowRationale({ACCESS_FINE_LOCATION})
    void onLocalRational(PermissionRequest request) {
        showRationalDialog(R.string.gps_location, request);
    }

    /**
     * With "never ask again", a toast explains that location is unavailable and the off state is
     * restored.
     */
    @OnNeverAskAgain({ACCESS_FINE_LOCATION})
    void locationNeverAsk() {
        showShortToast(getContext(), "定位未授权，无法使用该功能，请允许授权后再次尝试~");
        mapCheckAddress = "";
        tvOpenCloseAddress.setText(getString(R.string.show_check_address));
        tvShowCity.setText(R.string.close_address);
        tvShowCity.setClickable(false);
        tvShowCity.setTextColor(getResources().getColor(R.color.gray_color));
        tvShowCity.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.location_gary_icon), null, null, null);
    }

    /**
     * Forwards the result to the generated dispatcher, which routes it to startLocation,
     * locationClose or locationNeverAsk.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        ShowAddDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }
}
