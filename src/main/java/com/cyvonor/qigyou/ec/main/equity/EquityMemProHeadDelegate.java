/*
 * Lets the user choose an avatar frame from two lists loaded from the server and apply it, and
 * replace the avatar photo by camera or gallery, crop, upload and profile update. onBindView
 * builds the views and adapters, then initData fills both lists. A tap on either list records
 * selectFrameId and selectFrameUrl and previews the frame. setMemHead checks membership before
 * doSetHead confirms the frame with the server and reloads the lists. For the photo, the
 * permission dispatcher opens a picker dialog, onActivityResult passes the image to photoProcess,
 * which starts a crop on the host activity. The cropped result comes back as a CorpPicEvent over
 * EventBus, is uploaded to OSS, and mHandler then calls editPersonInfo to save the new path.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.callback.OSSCompletedCallback;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.alibaba.sdk.android.oss.model.PutObjectResult;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProCheckEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProHeadEntity;
import com.cyvonor.qigyou.ec.entity.mime.UserInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProHeadAdapter;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityOpenSuitAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AlbumDisplayUtils;
import com.cyvonor.qigyou.ec.util.CommonUtils;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.ImageUtils;
import com.cyvonor.qigyou.ec.util.UploadFileManager;
import com.cyvonor.qigyou.event.CorpPicEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.yalantis.ucrop.UCrop;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

/**
 * The permissions-dispatcher library generates EquityMemProHeadDelegatePermissionsDispatcher from
 * this annotation, and startCheckPhoto is reached only through that generated class.
 */
@RuntimePermissions
public class EquityMemProHeadDelegate extends AtmosDelegate {

    /**
     * Request codes let onActivityResult tell a camera result from a gallery result; each must
     * differ from the others.
     */
    private static final int REQ_CODE_TAKE_PHOTO = 17;
    private static final int REQ_CODE_PICK_PHOTO = 34;
    private static final int REQ_CODE_CROP_PHOTO = 51;
    //拍照或调用相册挂件
    private DialogPlus mDialog;
    /**
     * Set in takePhotoFromCamera to the file the camera writes into. onActivityResult needs it
     * non-null to process a camera result, and photoProcess clears it once the crop has been
     * started.
     */
    private Uri tmpFileUri;
    /**
     * Created hidden in initView. It is shown before initData on first bind and before doSetHead,
     * and dismissed in every success, error and failure callback of those requests.
     */
    private Dialog mLoadDialog;

    /**
     * Both lists use the same adapter type. A tap in either list clears the selection in both
     * adapters, so only one frame is highlighted across the two lists.
     */
    private EquityMemProHeadAdapter mRecommendAdapter = null;
    private EquityMemProHeadAdapter mExclusiveAdapter = null;

    /**
     * Set from the last successful initData. The click listeners index into these lists by adapter
     * position, so they must hold what the adapters display.
     */
    private List<EquityMemProHeadEntity.Frame> mRecommendList = null;
    private List<EquityMemProHeadEntity.Frame> mExclusiveList = null;

    //推荐头像框id，非Pro会员也可使用
    private List<String> recommendHead = null;

    //头像的框id
    private String selectFrameId = "";
    /**
     * Set by initData from whichever frame the server marks as checked, and by a tap on a frame.
     * initData never sets selectFrameId, so the id stays empty or at the last tapped frame.
     */
    private String selectFrameUrl = "";

    /**
     * Object key of the last avatar upload, built in onCorpEvent. mHandler passes it to the
     * profile update, and it also forms the stored avatar URL.
     */
    private String upLoadPath = "";

    @BindView(R2.id.rlv_head_recommend)
    RecyclerView rlvHeadRecommend = null;
    @BindView(R2.id.rlv_head_exclusive)
    RecyclerView rlvHeadExclusive = null;
    @BindView(R2.id.rlv_head_limited)
    RecyclerView rlvHeadLimited = null;

    //头像
    @BindView(R2.id.iv_head)
    CircleImageView ivHead = null;
    //框图片
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;

    /**
     * A user whose stored is_mem_pro equals the NORMAL status may apply any selected frame; anyone
     * else may apply only ids in recommendHead. For example, a user without that status who tapped
     * an exclusive frame whose id is not among the recommended ones gets the toast and no request
     * is sent.
     */
    @OnClick(R2.id.tv_set_mem_head)
    void setMemHead() {
        if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
            doSetHead();
        } else {
            if (recommendHead.contains(selectFrameId)) {
                doSetHead();
            } else {
                showLongToast("开通Pro会员才可使用会员头像哦~");
            }
        }
    }

    /**
     * Sends the selected frame id to check_user_frame. On code "1" it shows the frame over the
     * avatar, saves frame_url, reloads both lists so the server's checked flags are current, and
     * posts MimeRefreshEvent for other subscribers. Any other code is ignored apart from
     * dismissing the dialog.
     */
    private void doSetHead() {
        mLoadDialog.show();
        HttpHelper.RestClientPost("frameId", selectFrameId, "check_user_frame", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
                // The anonymous TypeToken subclass gives Gson the target type; for a non-generic
                // class this matches passing the class itself.
                final Type type = new TypeToken<EquityMemProCheckEntity>() {
                }.getType();
                final Gson gson = new Gson();
                EquityMemProCheckEntity entity = gson.fromJson(response, type);
                if (entity.getCode().equals("1")) {
                    Glide.with(getContext())
                            .load(selectFrameUrl)
                            .into(ivHeadTop);
                    // Saving frame_url here keeps later reads of that preference in line with the
                    // frame just applied.
                    AtmosPreference.addCustomStringPre("frame_url", selectFrameUrl);
                    initData();
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        });
    }

    //更改头像
    @OnClick(R2.id.iv_head)
    void onHeadPhoto() {
        // The generated dispatcher checks the CAMERA permission, may show the rationale through
        // onCheckPhotoRational, and calls startCheckPhoto once it is granted.
        EquityMemProHeadDelegatePermissionsDispatcher.startCheckPhotoWithCheck(this);
    }

    @OnClick(R2.id.icon_top_back)
    void onBack() {
        // Pops this screen off the delegate stack, returning to the previous one.
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_mem_pro_head;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters: initView creates mLoadDialog before it is shown, and initRecycler creates
        // the adapters before initData's success callback calls setData on them.
        initView();
        initRecycler();
        mLoadDialog.show();
        initData();
    }

    private void initView() {
        // Loads the stored avatar URL, using the default photo when that value is null or fails to
        // load.
        Glide.with(getContext())
                .load(AtmosPreference.getCustomStringPre("user_head_portrait"))
                .error(R.mipmap.default_head_photo)
                .fallback(R.mipmap.default_head_photo)
                .into(ivHead);
        // The dialog is created hidden; each caller decides when to show it.
        mLoadDialog = DialogUtil.createLoadingDialogUnShow(getContext());
    }

    /**
     * Posts flag=New to user_frame. On code "1" it fills the recommended list and the exclusive
     * list, rebuilds recommendHead from the recommended ids, and picks selectFrameUrl from the
     * checked frame. The exclusive list is scanned second, so a checked exclusive frame wins over
     * a checked recommended one. If no frame is checked, the previous URL is kept.
     */
    private void initData() {
        // Keys are string literals, which stay strongly reachable, so the weak-keyed map does not
        // drop entries before the request reads them.
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("flag", "New");
        // recommendHead is replaced before the request. Until the response succeeds it is empty,
        // so setMemHead refuses every frame for a user without the NORMAL membership status.
        recommendHead = new ArrayList<>();
        HttpHelper.RestClientPost(param, "user_frame", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
                final Type type = new TypeToken<EquityMemProHeadEntity>() {
                }.getType();
                final Gson gson = new Gson();
                EquityMemProHeadEntity entity = gson.fromJson(response, type);
                if (entity.getCode().equals("1")) {
                    mRecommendList = entity.getData().getFrameArray();
                    mExclusiveList = entity.getData().getProFrameArray();

                    // setData alone does not redraw; notifyDataSetChanged makes each RecyclerView
                    // rebind with the new frames.
                    mRecommendAdapter.setData(mRecommendList);
                    mRecommendAdapter.notifyDataSetChanged();

                    mExclusiveAdapter.setData(mExclusiveList);
                    mExclusiveAdapter.notifyDataSetChanged();

                    recommendHead.clear();
                    for (EquityMemProHeadEntity.Frame frame : mRecommendList) {
                        recommendHead.add(frame.getFrameId());
                        if (frame.isCheck()) {
                            selectFrameUrl = frame.getFrameUrl();
                        }
                    }
                    for (EquityMemProHeadEntity.Frame frame : mExclusiveList) {
                        if (frame.isCheck()) {
                            selectFrameUrl = frame.getFrameUrl();
                        }
                    }
                    // Shows the checked frame over the avatar and saves its URL, matching what
                    // doSetHead stores after a successful change.
                    Glide.with(getContext())
                            .load(selectFrameUrl)
                            .into(ivHeadTop);
                    AtmosPreference.addCustomStringPre("frame_url", selectFrameUrl);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (mLoadDialog != null) {
                    mLoadDialog.dismiss();
                }
            }
        });
    }

    /**
     * The recommended frames scroll as one horizontal row and the exclusive frames sit in a
     * four-column grid. Each RecyclerView gets its own layout manager, because one manager cannot
     * serve two views.
     */
    private void initRecycler() {
        mRecommendAdapter = new EquityMemProHeadAdapter(getContext());
        mExclusiveAdapter = new EquityMemProHeadAdapter(getContext());

        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);

        rlvHeadRecommend.setAdapter(mRecommendAdapter);
        rlvHeadRecommend.setLayoutManager(linearLayoutManager);

        rlvHeadExclusive.setAdapter(mExclusiveAdapter);
        rlvHeadExclusive.setLayoutManager(gridLayoutManager);

        // A tap only previews the frame and records its id and URL. Nothing reaches the server
        // until setMemHead. The listener type comes from EquityOpenSuitAdapter's interface.
        mRecommendAdapter.setonItemClickListener(new EquityOpenSuitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mRecommendAdapter.setAllUnSelect();
                mExclusiveAdapter.setAllUnSelect();
                mRecommendList.get(position).setSelect(true);
                mRecommendAdapter.notifyDataSetChanged();
                mExclusiveAdapter.notifyDataSetChanged();
                selectFrameId = mRecommendList.get(position).getFrameId();
                selectFrameUrl = mRecommendList.get(position).getFrameUrl();
                Glide.with(getContext())
                        .load(selectFrameUrl)
                        .into(ivHeadTop);
            }
        });
        // Mirrors the recommended handler for the exclusive grid. For example, tapping position 2
        // here clears any recommended highlight, marks mExclusiveList item 2, and previews its
        // frame.
        mExclusiveAdapter.setonItemClickListener(new EquityOpenSuitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                mRecommendAdapter.setAllUnSelect();
                mExclusiveAdapter.setAllUnSelect();
                mExclusiveList.get(position).setSelect(true);
                mRecommendAdapter.notifyDataSetChanged();
                mExclusiveAdapter.notifyDataSetChanged();
                selectFrameId = mExclusiveList.get(position).getFrameId();
                selectFrameUrl = mExclusiveList.get(position).getFrameUrl();
                Glide.with(getContext())
                        .load(selectFrameUrl)
                        .into(ivHeadTop);
            }
        });
    }

    /**
     * Builds a new bottom dialog on each call and hides the video option, leaving camera, album
     * and cancel. The camera and album handlers dismiss mDialog themselves before launching their
     * intents.
     */
    private void showTakePhotoDialog() {
        mDialog = DialogPlus.newDialog(getContext())
                .setContentHolder(new ViewHolder(R.layout.send_dynamic_view))
                .create();
        final View holderView = mDialog.getHolderView();
        holderView.findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
            }
        });
        holderView.findViewById(R.id.camer_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromCamera();
            }
        });
        holderView.findViewById(R.id.album_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromPick();
            }
        });
        holderView.findViewById(R.id.video_text).setVisibility(View.GONE);
        mDialog.show();
    }

    /**
     * Passes the temp file's URI as EXTRA_OUTPUT so the camera writes the full image there instead
     * of returning a thumbnail. Any exception while creating the file is reported with the sdcard
     * toast.
     */
    private void takePhotoFromCamera() {
        mDialog.dismiss();
        final Intent photoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        final String fileName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            final File tmpFile = CommonUtils.getAppTmpFile(fileName, getContext());
            if (tmpFile == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            tmpFileUri = Uri.fromFile(tmpFile);
            photoIntent.putExtra(MediaStore.EXTRA_OUTPUT, tmpFileUri);
            startActivityForResult(photoIntent, REQ_CODE_TAKE_PHOTO);
        } catch (Exception e) {
            Log.e("takePhoto", e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Opens the system image picker; the chosen content URI arrives in onActivityResult's intent
     * data.
     */
    private void takePhotoFromPick() {
        mDialog.dismiss();
        final Intent pickIntent =
                new Intent(Intent.ACTION_PICK,
                        MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQ_CODE_PICK_PHOTO);
    }

    /**
     * onActivityResult calls this only when tmpFileUri is non-null, so the exception is not
     * reached from there. The same camera file serves as both the crop source and the crop
     * destination.
     */
    private void processTakePhoto() {
        if (tmpFileUri == null) {
            throw new RuntimeException("photo cannot be created.");
        }
        final Uri photoUri = tmpFileUri;
        // The camera has already written this file, so photoProcess finds it exists and skips
        // decoding it again.
        final File tmpFile = new File(tmpFileUri.getPath());
        photoProcess(tmpFile, photoUri);
    }

    /**
     * A gallery result supplies a content URI as the source, and a freshly generated temp file
     * becomes the crop destination. A null intent is ignored.
     */
    private void processPickPhoto(Intent data) {
        if (data == null) {
            return;
        }
        final Uri sourceUri = data.getData();
        final String fileName = CommonUtils.generateFileName(FusionCode.FileType.FILE_TYPE_TMP);
        try {
            final File tmpFile = CommonUtils.getAppTmpFile(fileName, getContext());
            if (tmpFile == null) {
                Toast.makeText(getContext(), "文件创建失败", Toast.LENGTH_SHORT).show();
                return;
            }
            photoProcess(tmpFile, sourceUri);
        } catch (Exception e) {
            Log.e("PersonalInfoActivity", "processPickPhoto" + e.getMessage(), e);
            Toast.makeText(getContext(), "未检测到sdcard，请先插入sdcard", Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Runs on a new thread. If the destination file does not exist, the image is decoded from
     * imageUri and written there first. The crop then starts with a fixed 1:1 ratio and the temp
     * file as output, and its result goes to the host activity rather than to this delegate.
     */
    private void photoProcess(final File imageTmpFile, final Uri imageUri) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = null;
                try {

                    if (!imageTmpFile.exists()) {
                        bitmap = MediaStore.Images.Media.getBitmap(getProxyActivity()
                                .getContentResolver(), imageUri);
                        ImageUtils.writeToSdcard(bitmap, imageTmpFile);
                        bitmap.recycle();
                    }
                    final Uri orginUri = Uri.fromFile(imageTmpFile);
                    //目标尺寸
                    UCrop.of(imageUri, orginUri)
                            .withAspectRatio(9, 9)
                            .start(getProxyActivity());
                    // Clearing the URI means a later camera result needs a fresh capture, because
                    // onActivityResult requires tmpFileUri to be non-null.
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

    /**
     * Runs on the main thread when the cropped result arrives. It shows the cropped image at once,
     * opens the progress dialog, builds a timestamp-based key under user/, and uploads the cropped
     * file to the fixed bucket with mSaveCallback. A null event or intent is ignored without
     * feedback.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCorpEvent(CorpPicEvent event) {

        if (event == null) {
            return;
        }

        final Intent data = event.getData();
        if (data == null) {
            return;
        }

        final Uri resultUrl = UCrop.getOutput(data);
        AlbumDisplayUtils.displayLocalAvatarAlbum(getContext(), ivHead, resultUrl.toString());
        showProgressDialog("正在上传，请稍后...");
        // The key must be set before the upload starts, because mHandler reads upLoadPath after
        // the upload succeeds.
        upLoadPath = "user/" + UploadFileManager.getFileName(System.currentTimeMillis() + "", 0);

        CommonUtils.makeOSSService(getContext()).asyncPutObject(new PutObjectRequest("qsmx-test", upLoadPath, resultUrl.getPath()), mSaveCallback);
    }

    /**
     * On success it only logs and posts an empty message, so the profile update runs through
     * mHandler. On failure it logs the client or service details and removes the progress dialog
     * without showing the user anything.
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
     * A Handler built without a Looper argument binds to the looper of the thread that constructs
     * this delegate. Any message it receives saves the uploaded path through editPersonInfo with
     * editType "1".
     */
    private Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            editPersonInfo("1", upLoadPath, "", "");
            return false;
        }
    });

    /**
     * Posts editType, newValue and oldValue to member. On code "1" it stores the returned birthday
     * and the new avatar URL, shows a success toast, reloads the avatar, calls initData and posts
     * MimeRefreshEvent. On "-1" it shows the server message, and on "1011" it opens the
     * login-again dialog with an empty refresh callback.
     */
    private void editPersonInfo(String editType, String newVlue, String oldValue, String type) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("editType", editType);
        params.put("newValue", newVlue);
        params.put("oldValue", oldValue);
        HttpHelper.RestClientPost(params, "member", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                removeProgressDialog();

                final Type userInfo = new TypeToken<UserInfoEntity>() {
                }.getType();
                final Gson gson = new Gson();
                UserInfoEntity entity = gson.fromJson(response, userInfo);
                if ("1".equals(entity.getCode())) {

                    AtmosPreference.addCustomStringPre("user_birthday", entity.getData().getBirthday());

                    if (StringUtil.isNotEmpty(upLoadPath)) {
                        // The stored URL is a fixed image host followed by the key just uploaded;
                        // for example, key user/x.jpg is stored as that host plus user/x.jpg.
                        AtmosPreference.addCustomStringPre("user_head_portrait", "http://image.example/" + upLoadPath);
                    }
                    BaseDelegate.showLongToast(getString(R.string.save_success));
                    Glide.with(getContext())
                            .load(AtmosPreference.getCustomStringPre("user_head_portrait"))
                            .into(ivHead);
                    initData();
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                } else if ("-1".equals(entity.getCode())) {
                    BaseDelegate.showLongToast(entity.getMessage());
                } else if ("1011".equals(entity.getCode())) {
                    LoginManager.showAgainLoginDialog(getProxyActivity(), EquityMemProHeadDelegate.this, new ViewCallback() {
                        @Override
                        public void refreshView() {
                        }
                    });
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

    /**
     * Reached only through the dispatcher after CAMERA is granted. The album option sits in the
     * same dialog, so it also waits on that permission.
     */
    @NeedsPermission(Manifest.permission.CAMERA)
    void startCheckPhoto() {
        showTakePhotoDialog();
    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onCheckPhotoRational(PermissionRequest request) {
        // The rationale dialog receives the PermissionRequest so the user can continue or cancel
        // the permission request.
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Forwarding the result lets the generated dispatcher call startCheckPhoto once the user
        // grants the permission.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        EquityMemProHeadDelegatePermissionsDispatcher.onRequestPermissionsResult(this,
                requestCode, grantResults);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Cancelled or failed results are dropped. A camera result is processed only while
        // tmpFileUri is still set.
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
        // EventBus throws if an object registers twice, and onStart runs each time the screen
        // starts again, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Stops CorpPicEvent delivery once the view is gone, since the subscriber writes into
        // ivHead and shows a progress dialog.
        EventBus.getDefault().unregister(this);
    }

}
