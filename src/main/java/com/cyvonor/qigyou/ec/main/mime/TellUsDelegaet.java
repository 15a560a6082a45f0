/*
 * A feedback form where the user enters a title, content and phone number and attaches up to
 * maxSelectNum pictures or a video. Picked images are shrunk on a worker thread and the results go
 * to comprPath and mUploadAdapter. A picked video goes to VideoCutDelegate and returns through
 * VideoCutEvent with a trimmed path, from which a cover thumbnail file is made. On submit the
 * fields are checked and the media is uploaded to OSS asynchronously. Upload callbacks post
 * Messages to the two main-thread Handlers, which call sendInfo to post "submit_feedback".
 * EventBus registration in onStart must precede the picker and cut events.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.Manifest;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.show.adapter.GridImageAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.UploadAdapter;
import com.cyvonor.qigyou.ec.main.show.layoutmanager.FullyGridLayoutManager;
import com.cyvonor.qigyou.ec.main.video.VideoCutDelegate;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.VideoCutEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.concurrent.atomic.AtomicInteger;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TellUsDelegaet extends AtmosDelegate {
    /**
     * Grid that shows selectList with an add tile; its add, delete and item clicks come back
     * through the listeners declared below.
     */
    private GridImageAdapter adapter;

    /**
     * One cap shared by the picker's maxSelectNum and the grid's setSelectMax, so both limit the
     * selection to the same count.
     */
    private int maxSelectNum = 3;
    /**
     * Replaced wholesale by onMessageEvent with the picker's result, so the grid must be handed
     * the new list each time. onVideoCutEvent edits video entries in place.
     */
    private List<LocalMedia> selectList = new ArrayList<>();
    private Dialog mLoadingDialog;
    private UploadAdapter mUploadAdapter;
    /**
     * Maps each picked image path to the path of its shrunk copy written by handleImage. The
     * values become tmpImgs on submit, and deleting a tile removes its key.
     */
    private Map<String, String> comprPath = new HashMap<>();
    /**
     * Trimmed video path from the cut event. Empty means no video, which makes executePostData
     * choose release type "1" instead of "2".
     */
    private String videoPath = "";
    /**
     * File path of the thumbnail saved from the trimmed video, uploaded as the video's cover.
     */
    private String videoOnePath = "";
    private int oldGridPostion = -1;
    /**
     * Counts finished video-side uploads (video and cover). It is reset when it reaches 2 and
     * when a new video submission starts.
     */
    private int sucCount = 0;
    /**
     * Bundle key for the ";"-joined object keys of the uploaded images.
     */
    private static final String OSS_COUNT = "ossCount";
    /**
     * Bundle key under which the feedback item travels from an upload callback to a Handler.
     */
    public static final String RES_ITEM = "res_item";
    private boolean sendStatus = false;
    @BindView(R.id.et_title)
    AppCompatEditText etTitle = null;
    @BindView(R.id.et_info)
    AppCompatEditText etInfo = null;
    @BindView(R.id.et_phone)
    AppCompatEditText etPhone = null;
    @BindView(R.id.rlv_imags)
    RecyclerView rlvImages = null;
    @BindView(R.id.tv_submit)
    AppCompatTextView tvSubmit = null;

    /**
     * Opens the picker for all media types under the shared cap. selectList is passed in so
     * earlier picks stay ticked. onMessageEvent reads the chosen media from a SelectImagesEvent.
     */
    private GridImageAdapter.onAddPicClickListener onAddPicClickListener = new GridImageAdapter.onAddPicClickListener() {
        @Override
        public void onAddPicClick() {
            PictureSelector.create(TellUsDelegaet.this)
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
                    .videoQuality(1)
                    .forResult(188);
        }
    };

    /**
     * Drops the compressed copy of the deleted tile so it is not sent in tmpImgs. The grid's
     * position is used to index mUploadAdapter, so both adapters must keep items in the same
     * order.
     */
    private GridImageAdapter.onDeletePicClickListener mOnDeletePicClickListener = new GridImageAdapter.onDeletePicClickListener() {
        @Override
        public void onDelPicClick(int position) {
            comprPath.remove(mUploadAdapter.getItem(position).getPath());
        }
    };

    @OnClick(R.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R.id.tv_submit)
    void onSubmit() {
        executePostData();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tell_us;
    }

    /**
     * The loading dialog is created hidden here so that it exists before any upload shows or
     * dismisses progress.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        mLoadingDialog = DialogUtil.createLoadingDialogUnShow(getContext());
        initData();

    }

    /**
     * mUploadAdapter is not attached to any RecyclerView here. It only stores the shrunk bitmaps
     * and paths, and getPhotos is read back from it on submit.
     */
    private void initData() {
        mUploadAdapter = new UploadAdapter(getContext());
        // Four columns, vertical, matching the picker's span of four.
        FullyGridLayoutManager manager = new FullyGridLayoutManager(getContext(), 4, GridLayoutManager.VERTICAL, false);
        rlvImages.setLayoutManager(manager);
        adapter = new GridImageAdapter(getContext(), onAddPicClickListener, mOnDeletePicClickListener);
        adapter.setList(selectList);
        adapter.setSelectMax(maxSelectNum);
        rlvImages.setAdapter(adapter);
        adapter.setOnItemClickListener(new GridImageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, View v) {
                // Position indexes selectList directly, so the empty check keeps a click from
                // reading a list with no items.
                if (selectList.size() > 0) {
                    LocalMedia media = selectList.get(position);
                    String pictureType = media.getPictureType();
                    // The switch treats 1 as image, 2 as video and 3 as audio. Any other value
                    // does nothing.
                    int mediaType = PictureMimeType.pictureToVideo(pictureType);
                    switch (mediaType) {
                        case 1:
                            // 预览图片
                            PictureSelector.create(TellUsDelegaet.this)
                                    .themeStyle(R.style.picture_default_style)
                                    .openExternalPreview(position, selectList);
                            break;
                        case 2:
                            // 预览视频
                            PictureSelector.create(TellUsDelegaet.this)
                                    .externalPictureVideo(media.getPath());
                            break;
                        case 3:
                            // 预览音频
                            PictureSelector.create(TellUsDelegaet.this)
                                    .externalPictureAudio(media.getPath());
                            break;
                    }
                }
            }
        });
        // Asks for external storage write access. If granted, the picker's cache directory is
        // cleared. If denied, only a toast is shown and picking is still allowed. The error and
        // complete callbacks do nothing.
        new RxPermissions(getProxyActivity()).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new Observer<Boolean>() {
                    @Override
                    public void onSubscribe(Disposable d) {

                    }

                    @Override
                    public void onNext(Boolean aBoolean) {
                        if (aBoolean) {
                            // 权限获取成功
                            PictureFileUtils.deleteCacheDirFile(getContext());
                        } else {
                            // 拒绝权限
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

    /**
     * 图片选择结果事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SelectImagesEvent event) {
        // Each video in the selection opens VideoCutDelegate and is left out of the image list.
        // Only the first item's type decides whether images are compressed and the grid is
        // refreshed here. For example, [image, video] compresses the image and refreshes the grid,
        // while [video, image] only starts the cut screen.
        if (event != null && event.getData() != null) {
            selectList = (List<LocalMedia>) event.getData().getSerializable(PictureConfig.EXTRA_RESULT_MEDIA);
            ArrayList<String> imgs = new ArrayList<String>();
            for (LocalMedia media : selectList) {
                Log.i("图片-----》", media.getPath());
                if (media.getPictureType().equals(PictureConfig.VIDEO)) {
                    getSupportDelegate().start(VideoCutDelegate.create(media.getPath(), 15));
                    continue;
                }
                imgs.add(media.getPath());
            }
            if (!selectList.get(0).getPictureType().equals(PictureConfig.VIDEO)) {
                executeImage(imgs);
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * 视频裁剪完成后返回的事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onVideoCutEvent(VideoCutEvent event) {
        // For every video entry, the path and duration are replaced with the trimmed results. The
        // trimmed path becomes videoPath, and a thumbnail bitmap is saved to a file whose path
        // becomes videoOnePath. The grid is refreshed once for each entry in the list.
        if (event != null && event.getData() != null) {
            ArrayList<String> imgs = new ArrayList<String>();
            for (LocalMedia media : selectList) {
                Log.i("图片-----》", media.getPath());
                if (media.getPictureType().equals(PictureConfig.VIDEO)) {
                    media.setPath(event.getData().getString("video_path"));
                    media.setDuration(event.getData().getLong("video_time_long"));
                    videoPath = media.getPath();
                    Bitmap bitmap = ImageUtils.createVideoThumbnail(videoPath);
                    videoOnePath = ImageUtils.saveMyBitmap(bitmap, getContext());
                }
                adapter.setList(selectList);
                adapter.notifyDataSetChanged();
            }

        }
    }


    private void executeImage(ArrayList<String> paths) {
        // An empty list, as when only a video was picked, starts no worker and shows no dialog.
        if (paths.size() == 0) {

        } else {
            handleImage(paths);
        }
    }

    /**
     * Runs on a worker thread and shows a progress dialog while it works. Each path is shrunk,
     * saved and recorded in comprPath. The first exception dismisses the dialog and stops; paths
     * done before it stay in comprPath but none reach mUploadAdapter. Only a full run hands all
     * bitmaps and the original paths to mUploadAdapter. Dialog and adapter calls go through
     * runOnUiThread because they touch views.
     */
    private void handleImage(List<String> pathList) {
        showProgressDialog("图片处理中");
        new Thread(new Runnable() {
            @Override
            public void run() {
                final List<Bitmap> dataList = new ArrayList<>();
                for (String path : pathList) {
                    Bitmap smallBitmap;
                    try {
                        smallBitmap = ImageUtils.getSmallBitmap(path);
                        String imgPath = ImageUtils.saveMyBitmap(smallBitmap, getContext());
                        comprPath.put(path, imgPath);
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
                    dataList.add(smallBitmap);
                }
                getActivity().runOnUiThread(new Runnable() {
                    @Override
                    public void run() {
                        removeProgressDialog();
                        mUploadAdapter.addImageBitmap(dataList, pathList);
                    }
                });
            }
        }).start();
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times for one instance, so the check avoids registering twice. The
        // matching unregister is in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        changeStatusBarTextImgColor(false);
    }

    /**
     * Fields are checked in the order title, content, phone, and only the first empty one gets a
     * toast. When all are present, an item is built from the text, mUploadAdapter's photos and
     * comprPath's values. It is uploaded first if it has any media; otherwise sendInfo is called
     * directly with no image keys.
     */
    private void executePostData() {
        tvSubmit.setClickable(false);
        String title = StringUtil.replseJs(etTitle.getText().toString().trim());
        String info = StringUtil.replseJs(etInfo.getText().toString().trim());
        String phone = StringUtil.replseJs(etPhone.getText().toString().trim());
        if (StringUtil.isEmpty(title)) {
            showShortToast(getContext(), "请输入主题");
        } else if (StringUtil.isEmpty(info)) {
            showShortToast(getContext(), "请输入反馈内容");
        } else if (StringUtil.isEmpty(phone)) {
            showShortToast(getContext(), "请输入常用手机号");
        } else {
            DynamicListEntity.DataBean.StatusListBean item = new DynamicListEntity.DataBean.StatusListBean();
            item.setTellUsTitel(title);
            item.setTellUsInfo(info);
            item.setTellUsPhone(phone);
            item.setStatusSmallImgs(mUploadAdapter.getPhotos());
            List<String> selectImgList = new ArrayList<>();
            // The values come out in HashMap order, which need not match the order the images were
            // picked.
            for (String key : comprPath.keySet()) {
                selectImgList.add(comprPath.get(key));
            }
            item.setTmpImgs(selectImgList);
            // A non-empty videoPath marks the item as type "2" and carries the local video and
            // cover paths. Otherwise the type is "1".
            if (!"".equals(videoPath)) {
                item.setStatusReleaseType("2");
                item.setStatusVideoUrl(videoPath);
                item.setStatusVideoImg(videoOnePath);
            } else {
                item.setStatusReleaseType("1");
            }
            if (item.getStatusSmallImgs().size() > 0 || item.getTmpImgs().size() > 0 || item.getStatusVideoImg() != null) {
                executePostData(item);
            } else {
                sendInfo("", item);
            }
        }
        // Runs as soon as the uploads have been started, not when they finish, because they are
        // asynchronous.
        tvSubmit.setClickable(true);
    }


    /**
     * Object names come from the stored user id plus the current time in milliseconds. maxNum caps
     * image uploads at 9: for example, 12 photos give 9 uploads and 3 photos give 3. For a video,
     * the cover and the video start together and finish in any order. sucCount is reset first so
     * that sendVideoHandler counts only this submission.
     */
    private void executePostData(DynamicListEntity.DataBean.StatusListBean item) {
        showProgressDialog(getString(R.string.send_now), false);
        List<String> photos = item.getStatusSmallImgs();
        AtomicInteger uploadSuccessNum = new AtomicInteger(0);
        StringBuffer stringBuffer = new StringBuffer();
        long localtimestamp = System.currentTimeMillis();
        String id = AtmosPreference.getCustomStringPre("user_id") + localtimestamp;
        int photosNum = photos.size();
        int maxNum = photos.size() <= 9 ? photos.size() : 9;
        OSS mOss = CommonUtils.makeOSSService(getContext());
        if (item.getStatusReleaseType().equals("2")) {
            String upLoadVideoPath = "status/" + UploadFileManager.getFileName(id + "");
            String upLoadVideoImgPath = "status/" + UploadFileManager.getFileName(id + "", 0);
            PutObjectRequest videoRequest = new PutObjectRequest("qsmx-test", upLoadVideoPath, item.getStatusVideoUrl());
            PutObjectRequest imageRequest = new PutObjectRequest("qsmx-test", upLoadVideoImgPath, item.getStatusVideoImg());
            sucCount = 0;
            upLoadVideoIamgePath(mOss, imageRequest, item, upLoadVideoImgPath);
            upLoadVideo(mOss, videoRequest, item, upLoadVideoPath);
        } else {
            upLoadImages(maxNum, id, photos, mOss, stringBuffer, uploadSuccessNum, item);
        }
    }

    /**
     * On success, the video's object key is stored on the shared item, and a message carrying the
     * item goes to sendVideoHandler, which counts it as one of the two uploads it waits for. The
     * cover upload writes its own key to the same item.
     */
    private void upLoadVideo(OSS mOss, PutObjectRequest videoRequest, DynamicListEntity.DataBean.StatusListBean item, String upLoadVideoPath) {
        mOss.asyncPutObject(videoRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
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
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                // A failure sends no message. sucCount keeps whatever the other upload added until
                // the next submission starts.
                removeProgressDialog();
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
            }
        });
    }

    /**
     * Uploads the cover and, on success, records its object key on the item and notifies
     * sendVideoHandler. On failure the dialog is dismissed and the toast is posted through that
     * Handler, so it runs on the main thread where the Handler was created.
     */
    private void upLoadVideoIamgePath(OSS mOss, PutObjectRequest imageRequest, DynamicListEntity.DataBean.StatusListBean item, String upLoadVideoImgPath) {
        mOss.asyncPutObject(imageRequest, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
            @Override
            public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                Log.d("PutObject", "UploadSuccess");
                Message message = new Message();
                Bundle bundle = new Bundle();
                message.setData(bundle);
                item.setStatusVideoIamgUp(upLoadVideoImgPath);
                bundle.putParcelable(RES_ITEM, item);
                sendVideoHandler.sendMessage(message);
            }

            @Override
            public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                removeProgressDialog();
                // 请求异常。
                if (clientExcepion != null) {
                    // 本地异常如网络异常等。
                    clientExcepion.printStackTrace();
                }
                if (serviceException != null) {
                    // 服务异常。
                    Log.e("ErrorCode", serviceException.getErrorCode());
                    Log.e("RequestId", serviceException.getRequestId());
                    Log.e("HostId", serviceException.getHostId());
                    Log.e("RawMessage", serviceException.getRawMessage());
                }
                sendVideoHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        showLongToast("图片上传失败");
                    }
                });
            }
        });
    }

    /**
     * Starts one asynchronous upload for each index below maxNum, naming each object from id and
     * the index. Each success appends its key plus ";" and increments the shared counter. Reaching
     * photos.size() or 9 sends one message; for example, three photos give "k0;k1;k2;" in
     * completion order. A failure also increments the counter, so a later success can still reach
     * the threshold and send only the keys that succeeded.
     */
    private void upLoadImages(int maxNum, String id, List<String> photos, final OSS mOss, final StringBuffer stringBuffer, final AtomicInteger uploadSuccessNum, DynamicListEntity.DataBean.StatusListBean item) {
        for (int i = 0; i < maxNum; i++) {
            String upLoadPath = "status/" + UploadFileManager.getFileName(id + "", i);
            PutObjectRequest put = new PutObjectRequest("qsmx-test", upLoadPath, photos.get(i));
            mOss.asyncPutObject(put, new OSSCompletedCallback<PutObjectRequest, PutObjectResult>() {
                @Override
                public void onSuccess(PutObjectRequest request, PutObjectResult result) {
                    Log.d("PutObject", "UploadSuccess");
                    Log.d("ETag", result.getETag());
                    stringBuffer.append(upLoadPath + ";");
                    uploadSuccessNum.addAndGet(1);
                    if (uploadSuccessNum.get() == photos.size() || uploadSuccessNum.get() == 9) {
                        Message message = new Message();
                        Bundle bundle = new Bundle();
                        message.setData(bundle);
                        bundle.putParcelable(RES_ITEM, item);
                        bundle.putString(OSS_COUNT, stringBuffer.toString());
                        sendImageHandler.sendMessage(message);
                    }
                }

                @Override
                public void onFailure(PutObjectRequest request, ClientException clientExcepion, ServiceException serviceException) {
                    removeProgressDialog();
                    // 请求异常。
                    if (clientExcepion != null) {
                        // 本地异常如网络异常等。
                        clientExcepion.printStackTrace();
                    }
                    if (serviceException != null) {
                        // 服务异常。
                        Log.e("ErrorCode", serviceException.getErrorCode());
                        Log.e("RequestId", serviceException.getRequestId());
                        Log.e("HostId", serviceException.getHostId());
                        Log.e("RawMessage", serviceException.getRawMessage());
                    }
                    uploadSuccessNum.addAndGet(1);
                    sendImageHandler.post(new Runnable() {
                        @Override
                        public void run() {
                            showLongToast("图片上传失败");
                        }
                    });
                }
            });
        }
    }

    /**
     * Runs on the main thread and passes the joined image keys and the item to sendInfo.
     */
    Handler sendImageHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            Bundle bundle = msg.getData();
            DynamicListEntity.DataBean.StatusListBean item = bundle.getParcelable(RES_ITEM);
            String stringBuffer = bundle.getString(OSS_COUNT);
            sendInfo(stringBuffer, item);
            return false;
        }
    });

    // 视频和封面图都上传成功后才提交
    Handler sendVideoHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Each message counts one finished upload, and the item is submitted only when the
            // count reaches 2.
            sucCount++;
            if (sucCount == 2) {
                Bundle bundle = msg.getData();
                DynamicListEntity.DataBean.StatusListBean item = bundle.getParcelable(RES_ITEM);
                sucCount = 0;
                sendInfo("", item);
            }
            return false;
        }
    });


    /**
     * Posts the form to "submit_feedback", sending "" in place of any null type or uploaded key.
     * Every outcome dismisses the progress dialog. Only a response code of "1" shows the success
     * toast and leaves the screen; any other code leaves the form open for another try.
     */
    private void sendInfo(String stringBuffer, DynamicListEntity.DataBean.StatusListBean item) {
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("fbtitle", item.getTellUsTitel());
        map.put("submitter", item.getTellUsPhone());
        map.put("content", item.getTellUsInfo());
        map.put("feedSmallImages", stringBuffer.equals("") ? "" : stringBuffer);
        map.put("feedType", item.getStatusReleaseType() == null ? "" : item.getStatusReleaseType());
        map.put("feedVideoUrl", item.getStatusVideoUrlUp() == null ? "" : item.getStatusVideoUrlUp());
        map.put("feedVideoImg", item.getStatusVideoIamgUp() == null ? "" : item.getStatusVideoIamgUp());
        HttpHelper.RestClientPost(map, "submit_feedback", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();
                BaseEntity baseEntity = new Gson().fromJson(response, new TypeToken<BaseEntity>() {
                }.getType());
                if (baseEntity.getCode().equals("1")) {
                    BaseDelegate.showLongToast(getString(R.string.your_advise_question_summit_success));
                    _mActivity.onBackPressed();
                }
            }
        }, new IError() {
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
}
