/*
 * Hosts a web page as a screen and connects it to native features. The page URL and origin flags
 * come from the fragment arguments, and the WebView and its clients come from the subclass's
 * setInitializer. A JavaScript interface is attached so the page can call back into the app.
 * File-chooser requests from the page are held in mUploadMsg or mUploadMsgs, pass through a
 * permission prompt and a camera/album dialog, and are answered from onActivityResult. Image-save
 * requests take the same permission path, set a flag that startCheckPhoto reads, then write a PNG
 * and open a share dialog. EventBus events, registered in onStart, push tokens, payment status,
 * scan results and reward polling results into the page through evaluateJavascript.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import androidx.core.content.FileProvider;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.luck.picture.lib.tools.PictureFileUtils;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.OnCancelListener;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.app.ConfigKeys;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ad.ReceiveRewardEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.webfile.evnetbus.RewardFinishEvent;
import com.cyvonor.qigyou.ec.main.webfile.route.RouteKeys;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.H5QrRefreshEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.PayStartEvent;
import com.cyvonor.qigyou.event.RuleBackEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.lang.reflect.Type;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

/**
 * H5通用加载界面
 */
public abstract class WebDelegate extends AtmosDelegate implements IWebViewInitializer {
    /**
     * Built once in initWebView and set to null only in onDestroy. getWebView and every event
     * handler read it.
     */
    private FileWebView mWebView = null;
    /**
     * Queue handed to the WeakReference that wraps the new WebView in initWebView.
     */
    private final ReferenceQueue<WebView> WEB_VIEW_QUEUE = new ReferenceQueue<>();
    private String mUrl = null;
    private String mFrom = null;
    /**
     * Set true once the WebView is built and false in onDestroyView. getWebView returns null while
     * it is false.
     */
    private boolean mIsWebViewAvailable = false;
    /**
     * Optional outer delegate. getTopDelegate falls back to this delegate when none was set.
     */
    private AtmosDelegate mTopDelegate = null;
    private DialogPlus mDialog;
    /**
     * Pending file-chooser callbacks from the page, in single-Uri and Uri-array form. Each is
     * answered and then cleared, so a later reply cannot reach an old request.
     */
    private ValueCallback<Uri> mUploadMsg;
    private ValueCallback<Uri[]> mUploadMsgs;
    private static final int REQ_CODE_CROP_PHOTO = 51;
    private static final int REQ_CODE_PICK_PHOTO = 34;
    private static final int REQ_CODE_TAKE_PHOTO = 17;
    /**
     * Absolute path of the file the camera app is told to write. It is cleared when the camera
     * result is not OK, which makes processTakePhoto answer with null.
     */
    private String cameraPath;
    private boolean isFromHome;//是否来自首页

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getArguments must not be null here. A missing URL key leaves mUrl null, and getUrl then
        // throws.
        final Bundle args = getArguments();
        mUrl = args.getString(RouteKeys.URL.name());
        mFrom = args.getString("web_from");
        // The "web_has_title" flag is stored as isFromHome and handed to the JavaScript interface
        // object.
        isFromHome = args.getBoolean("web_has_title");
        initWebView();
    }

    private void initWebView() {
        // If a WebView already exists, it is cleared and destroyed and mWebView keeps pointing at
        // it. The chooser callback below is still attached in both branches.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
        } else {
            // The subclass supplies the initializer. A null one fails at once with
            // NullPointerException.
            final IWebViewInitializer initializer = setInitializer();
            if (initializer != null) {
                mWebView = new WeakReference<>(new FileWebView(getContext(), initializer.initWebChromeClient()), WEB_VIEW_QUEUE).get();
                // The initializer may configure or replace the view, so its return value becomes
                // mWebView before the client and interface are attached.
                mWebView = initializer.initWebView(mWebView, getContext());
                mWebView.setWebViewClient(initializer.initWebViewClient());
                // The JavaScript object name is read from app configuration, so the page must use
                // that name to reach AtmosWebInterface.
                final String name = Atmos.getConfiguration(ConfigKeys.JAVASCRIPT_INTERFACE);
                mWebView.addJavascriptInterface(AtmosWebInterface.create(this,isFromHome), name);
                mIsWebViewAvailable = true;
            } else {
                throw new NullPointerException("Initializer is null");
            }
        }
        mWebView.setOpenFileChooserCallBack(new FileWebChromeClient.OpenFileChooserCallBack() {

            @Override
            public void openFileChooserCallBack(ValueCallback<Uri> uploadMsg, String acceptType) {
                mUploadMsg = uploadMsg;
            }

            @Override
            public void showFileChooserCallBack(ValueCallback<Uri[]> uploadMsgs, WebChromeClient.FileChooserParams fileChooserParams) {
                // A chooser still waiting for an answer is closed with null before it is replaced
                // by the new request.
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                }
                mUploadMsgs = uploadMsgs;
                // Only pages opened without a "web_from" value get the permission prompt and photo
                // dialog. Otherwise the callback is stored but nothing is shown.
                if(StringUtil.isEmpty(mFrom)){
                    initServerPer(getString(R.string.get_camera_service));
                }
            }
        });
    }


    public void setTopDelegate(AtmosDelegate delegate) {
        mTopDelegate = delegate;
    }

    public AtmosDelegate getTopDelegate() {
        // Falls back to this delegate on first use, so callers get a non-null value.
        if (mTopDelegate == null) {
            mTopDelegate = this;
        }
        return mTopDelegate;
    }

    public FileWebView getWebView() {
        // Throws if the view was never built or was destroyed, but returns null when the view
        // exists and onDestroyView has already run.
        if (mWebView == null) {
            throw new NullPointerException("webView is NULL");
        }
        if (!mIsWebViewAvailable) {
            return null;
        }
        return mWebView;
    }

    public String getUrl() {
        if (mUrl == null) {
            throw new NullPointerException("url is NULL");
        }
        return mUrl;
    }

    @Override
    public void onPause() {
        super.onPause();
        if(mWebView!=null){
            mWebView.onPause();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if(mWebView!=null){
            mWebView.onResume();
            // Each resume calls the page's shareFun with '1'. The returned value is only logged.
            mWebView.evaluateJavascript("shareFun('1')"
                    , new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            AtmosLogger.e("webView",value);
                        }
                    });
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        mIsWebViewAvailable = false;
        // Pairs with the registration in onStart, so page-bound events stop while the view is
        // gone.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public boolean onBackPressedSupport() {
        // Back first walks the WebView history. With no history left, it posts RuleBackEvent when
        // the page came from "launcher", then pops through the parent delegate. Returning true
        // marks the press as handled in both cases.
        if (mWebView.canGoBack()) {
            mWebView.goBack();
        } else {
            if(StringUtil.isNotEmpty(mFrom)&&mFrom.equals("launcher")){
                EventBus.getDefault().post(new RuleBackEvent(new Bundle()));
            }
            getParentDelegate().getSupportDelegate().pop();
        }
        return true;
    }

    /**
     * Runs once permissions are in place. The flags set by gotoNewSaveImage and gotoSaveImage
     * choose the task and are cleared first, so the next call falls through to the photo dialog
     * for the file chooser.
     */
    void startCheckPhoto(){
        if(isShareImg){
            isShareImg = false;
            returnBitMap(imgUrl);
        }
        else if(isOldShareImg){
            isOldShareImg = false;
            saveImageToGallery(getContext(),bitmap,"cut_");
        }
        else {
            showTakePhotoDialog();
        }
    }

    /**
     * Shows the external-storage rationale dialog with the pending request, so the user can
     * continue or cancel it.
     */
    void onCheckPhotoRational(PermissionRequest request){
        showRationalDialog(R.string.write_and_read_external_storage, request);
    }


    /**
     * 权限请求结果交给权限分发器处理
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults){
        super.onRequestPermissionsResult(requestCode, permissions,  grantResults);
        WebDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode,  grantResults);
    }

    private void initServerPer(String showMessage) {
        // Storage read, storage write and camera are checked together, even when the task is only
        // saving an image.
        String[] perList = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.CAMERA
        };
        //若包含的权限都已允许，执行业务代码
        if (checkPermissionAllGranted(perList)) {
            WebDelegatePermissionsDispatcher.startCheckPhotoWithCheck(this);
        } else {
            // Before any system prompt, a custom dialog explains why access is needed. Declining
            // only shows a toast and closes the dialog; agreeing hands the request to
            // WebDelegatePermissionsDispatcher.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                    showMessage, "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            BaseDelegate.showLongToast("已拒绝授权");
                            sweetAlertDialog.dismissWithAnimation();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            WebDelegatePermissionsDispatcher.startCheckPhotoWithCheck(WebDelegate.this);
                        }
                    });
        }
    }

    private void showTakePhotoDialog() {
        // Closing the dialog by cancel, or through the cancel button, answers the array callback
        // with null so the page's chooser finishes.
        mDialog = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(new ViewHolder(R.layout.send_dynamic_view))
                .setOnCancelListener(new OnCancelListener() {
                    @Override
                    public void onCancel(DialogPlus dialog) {
                        if (mUploadMsgs != null) {
                            mUploadMsgs.onReceiveValue(null);
                            mUploadMsgs = null;
                        }
                    }
                }).create();
        mDialog.getHolderView().findViewById(R.id.cancel_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mDialog.dismiss();
                if (mUploadMsgs != null) {
                    mUploadMsgs.onReceiveValue(null);
                    mUploadMsgs = null;
                }
            }
        });
        mDialog.getHolderView().findViewById(R.id.camer_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromCamera();
            }
        });
        mDialog.getHolderView().findViewById(R.id.album_text).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                takePhotoFromPick();
            }
        });
        // The layout's video option is hidden, so only camera and album are offered.
        mDialog.getHolderView().findViewById(R.id.video_text).setVisibility(View.GONE);
        mDialog.show();
    }


    private void takePhotoFromCamera() {
        mDialog.dismiss();
        // The capture file is created as a .png in the qgy/cache/video folder of the app's
        // external files directory.
        String videoPath = getContext().getExternalFilesDir("").getAbsolutePath() + "/qgy/cache/video/";

        Intent takePhotoIntent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        // The camera is started only when some app can handle the capture intent.
        if (takePhotoIntent.resolveActivity(getActivity().getPackageManager()) != null) {
            File imageFile = PictureFileUtils.createCameraFile(getContext(), 1, videoPath, ".png");
            // The path is kept in a field because the camera result does not carry it back.
            // processTakePhoto rebuilds the URI from it.
            cameraPath = imageFile.getAbsolutePath();
            Uri imageUri = parUri(imageFile);
            takePhotoIntent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(takePhotoIntent, REQ_CODE_TAKE_PHOTO);
        }
    }

    private void takePhotoFromPick() {
        mDialog.dismiss();
        Intent pickIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        pickIntent.setType("image/*");
        startActivityForResult(pickIntent, REQ_CODE_PICK_PHOTO);
    }

    /**
     * 通过file来实例化Uri
     */
    private Uri parUri(File file) {
        Uri imageUri = null;
        String authority = getActivity().getPackageName() + ".provider";
        // Above API 23 (M), a FileProvider content URI under "<package>.provider" is used. Older
        // versions get a plain file URI.
        if (android.os.Build.VERSION.SDK_INT > Build.VERSION_CODES.M) {
            imageUri = FileProvider.getUriForFile(getContext(), authority, file);
        } else {
            imageUri = Uri.fromFile(file);
        }
        return imageUri;
    }

    private void processTakePhoto() {
        if (StringUtil.isNotEmpty(cameraPath)) {
            final Uri resultUri = Uri.fromFile(new File(cameraPath));
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(Uri.parse(resultUri.getPath()));
                mUploadMsg = null;
            }
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(new Uri[]{resultUri});
                mUploadMsgs = null;
            }
        } else {
            // An empty path means the capture was cancelled or failed, so the array callback is
            // released with null.
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }

    }

    private void processPickPhoto(Intent data) {
        // Null data is treated as a cancelled pick, and only the array callback is then answered,
        // with null.
        if (data != null) {
            final Uri pickUri = data.getData();
            if (mUploadMsg != null) {
                mUploadMsg.onReceiveValue(Uri.parse(pickUri.getPath()));
                mUploadMsg = null;
            }
            if (mUploadMsgs != null) {
                // The picked URI is passed to the array form unchanged.
                mUploadMsgs.onReceiveValue(new Uri[]{pickUri});
                mUploadMsgs = null;
            }
        } else {
            if (mUploadMsgs != null) {
                mUploadMsgs.onReceiveValue(null);
                mUploadMsgs = null;
            }
        }
    }
    private int checkTimes = 0;//轮训查询次数
    /**
     * Asks the server whether the reward named by extend was sent. Any other reply code, an error
     * or a failure repeats the same request at once.
     */
    private void checkRewardIsReceive(final String extend) {
        JSONObject params = new JSONObject();
        params.put("extend", extend);
        // The counter is raised before each request and retries continue while it is at most 10,
        // so one event makes at most 11 requests. A code 0 reply or a new reward event resets it.
        checkTimes++;
        HttpHelper.RestClientPostRaw(params, "/mobile/business/advertising/reward/queryAwardSendType",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

                        Type rewardEntityType = new TypeToken<ReceiveRewardEntity>() {
                        }.getType();
                        ReceiveRewardEntity receiveRewardEntity = new Gson().fromJson(response, rewardEntityType);
                        // Only a header code of 0 counts as sent. The page is then told through
                        // receiveVideoReward, and its return value is only logged.
                        if(receiveRewardEntity.getHeader().getCode() == 0){
                            checkTimes = 0;
                            mWebView.evaluateJavascript("receiveVideoReward()"
                                    , new ValueCallback<String>() {
                                        @Override
                                        public void onReceiveValue(String value) {
                                            AtmosLogger.e("webView",value);
                                        }
                                    });
                        }else {
                            if (checkTimes <= 10) {
                                checkRewardIsReceive(extend);
                            }
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        if (checkTimes <= 10) {
                            checkRewardIsReceive(extend);
                        }
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        if (checkTimes <= 10) {
                            checkRewardIsReceive(extend);
                        }
                    }
                });
    }
    private Bitmap bitmap;//h5上传带过来的
    private String imgUrl;
    private boolean isShareImg = false;//分享过来的图片
    private boolean isOldShareImg = false; //分享返回的一张图
    /**
     * The flag and URL are stored before the permission flow because startCheckPhoto reads them
     * only after that flow completes.
     */
    public void gotoNewSaveImage(String imgUrl){
        isShareImg = true;
        this.imgUrl = imgUrl;
        initServerPer(getString(R.string.get_camera_save));
    }
    /**
     * Like gotoNewSaveImage, but for a bitmap already in memory, which is saved directly with no
     * download.
     */
    public void gotoSaveImage(Bitmap bitmap){
        isOldShareImg = true;
        this.bitmap = bitmap;
        initServerPer(getString(R.string.get_camera_save));
    }
    public void returnBitMap(final String url) {
        // The progress dialog stays up until saveImageToGallery removes it or a failure path calls
        // removeProgressDialogOnUi.
        showProgressDialog("请稍后...");
        // The download runs on a new thread because Android forbids network I/O on the main
        // thread. UI work is posted back with runOnUiThread.
        new Thread(new Runnable(){
            @Override
            public void run() {
                URL myFileUrl = null;
                try {
                    myFileUrl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    removeProgressDialogOnUi();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) myFileUrl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    InputStream is = conn.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    // decodeStream returns null for data it cannot decode as an image, which ends
                    // the task after the dialog is hidden.
                    if (bitmap == null) {
                        removeProgressDialogOnUi();
                        return;
                    }
                    getProxyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveImageToGallery(getContext(),bitmap,"cut_");
                        }
                    });
                } catch (IOException e) {
                    e.printStackTrace();
                    removeProgressDialogOnUi();
                }
            }
        }).start();
    }
    private void removeProgressDialogOnUi() {
        // Lets the download thread hide the progress dialog, which must be touched on the UI
        // thread.
        getProxyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                removeProgressDialog();
            }
        });
    }
    File imageTmpFile = null;
    public void saveImageToGallery(Context context, Bitmap bmp,String title) {

        // The file name is the title plus a 14-digit timestamp down to the second; for example,
        // the prefix cut_ gives cut_, then 14 digits, then .png.
        SimpleDateFormat dateFormat = new SimpleDateFormat("yyyyMMddHHmmss");
        String date = dateFormat.format(new Date());
        String fileName = title+ date+".png";
        String pathFile = getProxyActivity().getExternalFilesDir(null).getPath()+"/share/";
        File dirFile = new File(pathFile);
        if(!dirFile.exists()){
            // mkdir creates only the final share folder. getExternalFilesDir creates the directory
            // above it when it returns a path.
            dirFile.mkdir();
        }
        File myCaptureFile = new File(dirFile, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(myCaptureFile);
            // PNG is lossless, so the quality value 80 is ignored by compress.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            System.out.println("发送广播通知系统图库刷新数据");
            Uri uri = Uri.fromFile(myCaptureFile);
            // The media-scanner broadcast asks the system to index the new file so gallery apps
            // can list it.
            Intent intent = new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri);
            context.sendBroadcast(intent);
            if(isSuccess){
                final File file = myCaptureFile;
                // After a 500 ms pause on a background thread, the share dialog opens on the UI
                // thread with the image decoded again from disk and its path.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            getProxyActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    removeProgressDialog();
                                    ShareManager.showShareDialog(getContext(),getProxyActivity(), BitmapFactory.decodeFile(file.getPath()),file.getPath());
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();

            }else {
                // If compression failed, only the dialog is removed and no share is offered.
                removeProgressDialog();
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // For the camera, a result other than OK clears the stored path. The pick handler decides
        // from the returned data.
        if (requestCode == REQ_CODE_TAKE_PHOTO) {
            if (resultCode != Activity.RESULT_OK) {
                cameraPath = null;
            }
            processTakePhoto();
        } else if (requestCode == REQ_CODE_PICK_PHOTO) {
            // Pick results are passed on whatever the result code, and processPickPhoto decides
            // from data alone.
            processPickPhoto(data);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event){
        // Events with null data are ignored. Otherwise the stored "token" preference is
        // concatenated into a quoted argument for the page's getNewToken.
        if(event!=null&&event.getData()!=null){
            mWebView.evaluateJavascript("getNewToken('" + AtmosPreference.getCustomStringPre("token") + "')"
                    , new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            AtmosLogger.e("webView",value);
                        }
                    });
        }

    }

    /**
     * 激励视频领取之前的结束回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RewardFinishEvent event){
        if(event!=null&&event.getData()!=null){
            checkTimes = 0;
            // The "extend" string from the event bundle names the reward that is then polled.
            checkRewardIsReceive(event.getData().getString("extend"));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PayStartEvent event){
        if(event!=null&&event.getData()!=null){
            // Any PayStartEvent with data reports status '1' to the page; the bundle contents are
            // not read.
            mWebView.evaluateJavascript("backPayStatus('1')"
                    , new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            AtmosLogger.e("webView",value);
                        }
                    });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(H5QrRefreshEvent event){
        // Events without data are ignored. String.valueOf turns a missing resultString into the
        // text "null" before it is quoted.
        if(event!=null&&event.getData()!=null){
            // 结果作为转义后的字符串字面量传入脚本
            mWebView.evaluateJavascript("getNewDopInfo(" + org.json.JSONObject.quote(String.valueOf(event.getData().getString("resultString"))) + ")"
                    , new ValueCallback<String>() {
                        @Override
                        public void onReceiveValue(String value) {
                            AtmosLogger.e("webView",value);
                        }
                    });
        }
    }
    @Override
    public void onStart() {
        super.onStart();
        // isRegistered prevents a second register call when onStart runs again; EventBus throws if
        // a subscriber registers twice.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Final teardown: the WebView is cleared, destroyed and dropped, and getWebView then
        // throws.
        if (mWebView != null) {
            mWebView.removeAllViews();
            mWebView.destroy();
            mWebView = null;
        }
        EventBus.getDefault().unregister(this);
    }

    /**
     * Subclasses return the initializer that builds the WebView and its clients. initWebView reads
     * it only while no WebView exists, and it must not be null.
     */
    public abstract IWebViewInitializer setInitializer();
}
