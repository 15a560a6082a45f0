/*
 * Runs a camera QR scanner screen and sends each decoded string to the matching action: voucher
 * write-off, coin-machine payment, goods and order screens, ticket or coupon checks, web pages, or
 * an APK download. On resume it opens the camera once the preview surface exists, either at once
 * or later from surfaceCreated. A QrCodeActivityHandler built on camera open drives decoding and
 * hands results to handleDecode. Many branches post a request through HttpHelper, parse the JSON
 * reply with Gson and show a custom Dialog. Closing that dialog usually calls restartCamera, which
 * can also arrive as a delayed RESTARTCAMERA message or a QrScanRefreshEvent; onPause tears the
 * decode handler and camera driver down again.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.res.AssetFileDescriptor;
import android.graphics.Bitmap;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.coupon.CouponListEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.entity.qrcode.QrConsumeCoinsEntity;
import com.cyvonor.qigyou.ec.entity.qrcode.ScanGoodsCodeEntity;
import com.cyvonor.qigyou.ec.entity.qrcode.ScanGoodsExchangeEntity;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsQrProjectInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderListDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.adapter.QrCodeCardAdapter;
import com.cyvonor.qigyou.ec.main.qrcode.handler.QrCodeActivityHandler;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.CameraManager;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.ApkUtil;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.FilesUtil;
import com.cyvonor.qigyou.ec.widget.ViewfinderView;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.QrScanRefreshEvent;
import com.cyvonor.qigyou.event.TicketsProjectEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.network.NetworkUtils;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Type;
import java.util.Vector;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.wlf.filedownloader.DownloadFileInfo;
import org.wlf.filedownloader.FileDownloader;
import org.wlf.filedownloader.listener.OnFileDownloadStatusListener;
import org.wlf.filedownloader.listener.OnRetryableFileDownloadStatusListener;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;
import permissions.dispatcher.RuntimePermissions;

@RuntimePermissions
public class QrCodeDelegate extends AtmosDelegate implements SurfaceHolder.Callback {
    /**
     * Decode handler, created on the first successful camera open and set to null in onPause.
     * getHandler exposes it, and restartCamera uses it to resume decoding.
     */
    private QrCodeActivityHandler mQrCodeActivityHandler;
    private boolean isH5;
    /**
     * Project id read from the "project_id" argument in onCreate and sent with each ticket-code
     * lookup in doCheckCodeInfo.
     */
    private String mSelectProjectId;

    @BindView(R2.id.view_finder_view)
    ViewfinderView mViewfinderView;

    /**
     * Decode hints passed as-is to the QrCodeActivityHandler constructor; this class only ever
     * assigns them null, in initView.
     */
    private Vector<BarcodeFormat> mDecodeFormats;
    private String mCharacterSet;

    /**
     * Shared loading dialog, created unshown in onCreate. doCheckStoreCoupon, scanGoodsCode,
     * scanGoodsExchange, scanGoodsClose and scanZanClose show it before their request and dismiss
     * or cancel it in each of their callbacks.
     */
    private Dialog dialog;

    /**
     * True once a preview surface is usable. surfaceCreated sets it, surfaceDestroyed clears it,
     * and initView checks it against Surface.isValid before opening the camera directly.
     */
    private boolean mHasSurface;

    /**
     * Vibration length in milliseconds after a scan.
     */
    private static final long VIBRATE_DURATION = 200L;
    /**
     * Beep volume on MediaPlayer's 0.0 to 1.0 scale, applied to both channels.
     */
    private static final float BEEP_VOLUME = 0.10f;
    /**
     * Message what-code that makes the internal handler call restartCamera; failed or refused
     * scans send it with a 1500 ms delay.
     */
    private static final int RESTARTCAMERA = 0X0001;

    /**
     * initView resets mPlayBeep to true and clears it when the ringer is not in normal mode;
     * mVibrate is set to true there.
     */
    private boolean mPlayBeep;
    private boolean mVibrate;
    /**
     * Prepared beep player, built once by initBeepSound and left null if the beep resource cannot
     * be loaded.
     */
    private MediaPlayer mMediaPlayer;

    /**
     * Preview surface holder, stored in initView and handed to CameraManager.openDriver.
     */
    private SurfaceHolder mSurfaceHolder;

    /**
     * Coin total last entered or chosen in a coin-machine dialog; it is sent as consumeCoins.
     */
    private int allCoinNum = 0;
    /**
     * Values of the TP parameter in an eyQr code. 1 asks the user to type an amount, 2 opens
     * QrMachineCoinDelegate, and 3 charges one fixed per-play amount.
     */
    private final String QR_TYPE_GENERAL = "1";
    private final String QR_TYPE_CARD = "2";
    private final String QR_TYPE_TIME = "3";
    /**
     * Query part and CC value of the last eyQr code scanned by a logged-in user.
     */
    private String qrString;
    private String perConsumeCoins;

    @OnClick(R2.id.titlebar_left_imgbtn)
    void onBack(){
        _mActivity.onBackPressed();
    }

    /**
     * Uses the parity of sign to pick the flash state: an even count turns it on, an odd count
     * turns it off, and each tap increments sign. Example: first tap, sign 0, light on, sign
     * becomes 1; second tap, light off, sign becomes 2.
     */
    @OnClick(R2.id.qrcode_lightBtn)
    void onLight(){
        if (sign%2 == 0) {
            CameraManager.get().openFlashLight();
            mQrcodeLightBtn.setBackgroundResource(R.mipmap.qrcode_light_open);
        } else {
            CameraManager.get().stopFlashLight();
            mQrcodeLightBtn.setBackgroundResource(R.mipmap.qrcode_light_off);
        }
        sign++;
    }

    /**
     * 打开手电筒
     */
    @BindView(R2.id.qrcode_lightBtn)
    ImageButton mQrcodeLightBtn;
    /**
     * Tap counter for the light button; onLight reads its parity to choose on or off.
     */
    private int sign = 0;

    @Override
    public Object setLayout() {
        return R.layout.delegate_qr_code;
    }

    @BindView(R2.id.scan_preview)
    SurfaceView surfaceView=null;

    /**
     * Builds the scanner with the project id stored under "project_id", which onCreate reads back.
     */
    public static QrCodeDelegate create(String projectId) {
        Bundle args = new Bundle();
        args.putString("project_id", projectId);
        QrCodeDelegate fragment = new QrCodeDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View view) {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // CameraManager.init runs here, before any CameraManager.get() call in this class. The
        // loading dialog is prepared without being shown so request methods can reuse it.
        super.onCreate(savedInstanceState);
        CameraManager.init(getContext());
        Bundle args = getArguments();
        if (args != null){
            mSelectProjectId = args.getString("project_id");
        }
        dialog = DialogUtil.createLoadingDialogUnShow(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The decode handler is quit and dropped before the camera driver closes. Because the
        // handler is null afterwards, the next initCamera or startCamera builds a new one.
        if (mQrCodeActivityHandler != null) {
            mQrCodeActivityHandler.quitSynchronously();
            mQrCodeActivityHandler = null;
        }
        CameraManager.get().closeDriver();
        // The light button icon goes back to the off image when the driver closes.
        mQrcodeLightBtn.setBackgroundResource(R.mipmap.qrcode_light_off);
    }


    @Override
    public void onResume() {
        // Each resume rebuilds the scanner through initView, because onPause closed the camera.
        super.onResume();
        initView();
    }

    /**
     * The generated permissions dispatcher calls this once CAMERA is granted. It repeats
     * initCamera's open-and-create steps without the permission check. An IOException or
     * RuntimeException from openDriver returns early and leaves no decode handler.
     */
    @NeedsPermission({Manifest.permission.CAMERA})
    void startCamera(){
        try {
            //CameraManager.get()初始化了一个单例的CameraManager.调用openDriver()
            CameraManager.get().openDriver(mSurfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        if (mQrCodeActivityHandler == null) {
            mQrCodeActivityHandler = new QrCodeActivityHandler(this, mDecodeFormats, mCharacterSet);
        }
    }

    @OnShowRationale({Manifest.permission.CAMERA})
    void onCameraRational(PermissionRequest request) {
        // The permission request is handed to the base delegate's showRationalDialog together with
        // the camera explanation string.
        showRationalDialog(R.string.get_camera,request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
                                           @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Results are forwarded to the generated QrCodeDelegatePermissionsDispatcher, which calls
        // startCamera when CAMERA has been granted.
        QrCodeDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    /**
     * 初始化扫描界面
     */
    private void initView() {
        // A surface flagged earlier counts only if it is still valid. Otherwise this callback is
        // installed, and surfaceCreated later sets the flag and opens the camera.
        mHasSurface = mHasSurface && surfaceView.getHolder().getSurface().isValid();
        SurfaceHolder surfaceHolder = surfaceView.getHolder();
        mSurfaceHolder = surfaceHolder;
        if (mHasSurface) {
            initCamera();
        } else {
            // Install the callback and wait for surfaceCreated() to init the
            // camera.
            surfaceHolder.addCallback(this);
            // SURFACE_TYPE_PUSH_BUFFERS is the legacy preview type; the platform ignores setType
            // on newer versions, where it sets the type automatically.
            surfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        // Both hints are reset here, after initCamera may already have run. No other code in this
        // class assigns them.
        mDecodeFormats = null;
        mCharacterSet = null;
        mPlayBeep = true;
        AudioManager audioService = null;
        try {
            // The ringer mode is checked only on Android 6.0 (M) and later. On older versions
            // audioService stays null, so the beep stays enabled. Any exception from the lookup is
            // swallowed and leaves mPlayBeep true.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                audioService = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            }
            // 非响铃模式下不播放提示音
            if (audioService != null && audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                mPlayBeep = false;
            }
        } catch (Exception e) {
        }
        // initBeepSound builds the player only once, so later resumes reuse it.
        initBeepSound();
        mVibrate = true;
    }

    /**
     * 播放完成时，将声音重新定位。
     * 这使音频资产可以重复使用。
     */
    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * 初始化声音。
     */
    private void initBeepSound() {
        // A player is built only when beeps are wanted and none exists yet. If the first resume
        // happens in silent mode, a later resume in normal mode builds it then.
        if (mPlayBeep && mMediaPlayer == null) {
            // 音量键调节媒体音量，提示音在媒体音频流中播放
            getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(beepListener);

            // The raw resource is opened as a slice of a packaged file, so setDataSource needs the
            // slice's start offset and length as well as the descriptor. The descriptor is closed
            // once setDataSource has taken it.
            AssetFileDescriptor file = getResources().openRawResourceFd(
                    R.raw.beep);
            try {
                mMediaPlayer.setDataSource(file.getFileDescriptor(),
                        file.getStartOffset(), file.getLength());
                file.close();
                mMediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                // prepare() is synchronous, so the beep can start at once on a scan. On an
                // IOException the player is dropped, and playBeepSoundAndVibrate then skips the
                // sound.
                mMediaPlayer.prepare();
            } catch (IOException e) {
                mMediaPlayer = null;
            }
        }
    }

    /**
     * 初始化摄像头。
     */
    private void initCamera() {
        // With CAMERA granted the camera opens directly. Otherwise a prompt explains why it is
        // needed, and its listeners either leave the screen or request the permission through the
        // dispatcher.
        if (checkedPermission(Manifest.permission.CAMERA)){
            try {
                //CameraManager.get()初始化了一个单例的CameraManager.调用openDriver()
                CameraManager.get().openDriver(mSurfaceHolder);
            } catch (IOException ioe) {
                return;
            } catch (RuntimeException e) {
                return;
            }
            // Only one decode handler exists at a time; while it is alive, a repeat call only
            // reopens the driver.
            if (mQrCodeActivityHandler == null) {
                mQrCodeActivityHandler = new QrCodeActivityHandler(this, mDecodeFormats, mCharacterSet);
            }
        }else{
            // The first listener shows a refusal toast and pops this screen. The second dismisses
            // the prompt and asks for CAMERA through the generated dispatcher, which ends in
            // startCamera when granted.
            DialogUtil.showPromptDialog(getContext(), getString(R.string.tips),
                    getString(R.string.get_qr_camera), "同意授权", "拒绝授权", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            showLongToast("已拒绝授权");
                            sweetAlertDialog.dismissWithAnimation();
                            getSupportDelegate().pop();
                        }
                    }, new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismissWithAnimation();
                            QrCodeDelegatePermissionsDispatcher.startCameraWithCheck(QrCodeDelegate.this);
                        }
                    });
        }

    }

    /**
     * 返回解码处理器
     *
     * @return
     */
    public Handler getHandler() {
        // Null before the camera opens and again after onPause.
        return mQrCodeActivityHandler;
    }
    public ViewfinderView getViewfinderView() {
        return mViewfinderView;
    }
    public void drawViewfinder() {
        mViewfinderView.drawViewfinder();
    }

    @Override
    public void surfaceCreated(SurfaceHolder holder) {
        // The camera opens only when the flag was clear, because initView already opened it if the
        // surface was still valid.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera();
        }

    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Only the flag, the callback and the preview are reset here. The camera driver is closed
        // in onPause, and the next initView waits for a new surface.
        mHasSurface = false;
        //移除SurfaceHolder的回调
        holder.removeCallback(this);
        //停止预览
        CameraManager.get().stopPreview();
    }

    /**
     * 扫描成功时播放提示音并震动。
     */
    private void playBeepSoundAndVibrate() {
        // The beep plays only when it is enabled and the player was prepared. Vibration runs for
        // VIBRATE_DURATION, 200 ms, whenever mVibrate is set.
        if (mPlayBeep && mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    /**
     * 收到RESTARTCAMERA消息时重新启动预览。
     */

    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            // Only RESTARTCAMERA is acted on. The no-argument Handler uses the Looper of the
            // thread that built this delegate, so restartCamera runs on that thread.
            switch (msg.what) {
                case RESTARTCAMERA:
                    restartCamera();
                    break;
                default:
                    break;
            }
        }
    };


    /**
     * Resumes decoding through the decode handler when one exists, then restarts the camera
     * preview. Result dialogs and failure paths call it so scanning continues.
     */
    void restartCamera(){
        // 重新启动预览，解码下一个二维码。
        Log.d("RESTARTCAMERA","hasSurface ");
        // After onPause the handler is null, so only startPreview runs.
        if (mQrCodeActivityHandler != null) {
            mQrCodeActivityHandler.restartPreviewAndDecode();
        }
        CameraManager.get().startPreview();
    }

    /**
     * 在成功扫描时调用。
     *
     * @param rawResult 解析后的二维码数据。
     * @param bundle    扫描得到的图像。
     */
    public void handleDecode(Result rawResult, Bitmap bundle) {
        playBeepSoundAndVibrate();
        String resultString=rawResult.getText();
        // This local perConsumeCoins shadows the field; the eyQr branch copies it into the field
        // explicitly.
        String perConsumeCoins = "";
        String sNo = "";
        String dNo = "";
        String type = "";
        String md5 = "";
        // An empty result shows a failure toast and schedules a restart 1500 ms later.
        if (resultString.equals("")) {
            showLongToast("Scan failed!");
            handler.sendEmptyMessageDelayed(RESTARTCAMERA, 1500);
        } else if (resultString.contains("qgy://qgyQrCode")) {
            //二维码核销
            if (NetworkUtils.isNetworkConnected(getContext())) {
                String[] split = resultString.split("\\?");
                String voucherId = split[1];
                // Voucher write-off needs a logged-in user; without one, scanning restarts after
                // 1500 ms.
                if (LoginManager.getLoginStatus()) {
                    getQrCodeDetail(voucherId);
                } else {
                    showLongToast("请登录后进行核销！");
                    handler.sendEmptyMessageDelayed(RESTARTCAMERA, 1500);
                }
            } else {
                showLongToast("网络不可用!");
            }
        } else if (resultString.contains("qgy://eyQr")) {
            //e元机
            if (NetworkUtils.isNetworkConnected(getContext())) {
                // The whole eyQr text is saved under "qr_code" in preferences before parsing.
                AtmosPreference.addCustomStringPre("qr_code",resultString);
                String[] result1Str = resultString
                        .split("\\?");
                // Parameters are read by position, each key compared case-insensitively: index 0
                // sNo, 1 dNo, 2 TP, 3 CC and 5 MD5. Example:
                // "?sNo=S1&dNo=D2&TP=1&CC=5&X=0&MD5=abc" gives sNo S1, dNo D2, type 1,
                // perConsumeCoins 5 and md5 abc.
                String[] result2Str = result1Str[1].split("&");
                if (result2Str[0].split("=")[0].equalsIgnoreCase("sNo")) {
                    sNo = result2Str[0].split("=")[1];
                }
                if (result2Str[1].split("=")[0].equalsIgnoreCase("dNo")) {
                    dNo = result2Str[1].split("=")[1];
                }
                if (result2Str[2].split("=")[0].equalsIgnoreCase("TP")) {
                    type = result2Str[2].split("=")[1];
                }
                if (result2Str[3].split("=")[0].equalsIgnoreCase("CC")) {
                    perConsumeCoins = result2Str[3].split("=")[1];
                }
                if (result2Str[5].split("=")[0].equalsIgnoreCase("MD5")) {
                    md5 = result2Str[5].split("=")[1];
                }
                // For a logged-in user the query and the CC value are kept in fields before TP
                // picks the flow. Type 1 opens the amount dialog. Type 2 starts
                // QrMachineCoinDelegate with CC converted by StringUtil.IntegerValueOf (default
                // 0), the query and sNo. Type 3 opens the fixed-charge dialog.
                if (LoginManager.getLoginStatus()) {
                    qrString = result1Str[1];
                    this.perConsumeCoins = perConsumeCoins;
                    if (type.equalsIgnoreCase(QR_TYPE_GENERAL)) {
                        showGeneralDialog(result1Str[1], perConsumeCoins,type);
                    } else if (type.equalsIgnoreCase(QR_TYPE_CARD)) {
                        getSupportDelegate().start(QrMachineCoinDelegate.create(StringUtil.IntegerValueOf(perConsumeCoins, 0),result1Str[1],sNo));
                    } else if (type.equalsIgnoreCase(QR_TYPE_TIME)) {
                        showTimeDialog(result1Str[1], perConsumeCoins);
                    }
                } else {
                    showLongToast("请登录后进行操作！");
                    handler.sendEmptyMessageDelayed(RESTARTCAMERA, 1500);
                }
            }
        } else if (resultString.contains("qgy://goodDetail")) {
            //商品详情页
            String[] resultStr = resultString.split("\\?");
            String[] resultGoodsId = resultStr[2].split("=");
            String goodsId = "";
            if (resultGoodsId[0].equalsIgnoreCase("goodsId")) {
                goodsId = resultGoodsId[1];
            }
            getSupportDelegate().start(IntegralDetailDelegate.create(goodsId));
        } else if (resultString.contains("qgy://storeGoodEx")) {
            //扫码获取商品页
            String[] result1Str = resultString
                    .split("\\?");
            getSupportDelegate().start(QrScanGoodsGetDelegate.create(result1Str[1]));
        } else if (resultString.contains("qgy://scanGoodsCode")) {
            //向店员出示兑换已完成订单
            String[] signStr = resultString.split("\\?");
            String qrSign = signStr[1].split("=")[1];
            showGoodsClose(qrSign);
        } else if (resultString.contains("qgy://scanCollectLike")) {
            //奇积点赞关闭
            String[] result1Str = resultString
                    .split("\\?");
            // Handled only when the query starts with the qrCode key. The first two &-parameters
            // are then taken by position as the code and md5Id; for example, ?qrCode=Q1&md5=M1
            // gives Q1 and M1.
            if (result1Str[1].split("=")[0].equals("qrCode")) {
                String[] params = result1Str[1].split("&");
                String qrCode = params[0].split("=")[1];
                String md5Id = params[1].split("=")[1];
                showZanClose(qrCode, md5Id);
            }
        } else if (resultString.contains("qgy://scanTicketCode")) {
            //核销码核销跳转详情界面
            String[] result1Str = resultString
                    .split("\\?");
            // The value of the first query parameter is looked up as a ticket code for the
            // selected project.
            String qrCode = result1Str[1].split("=")[1];
            doCheckCodeInfo(qrCode);

        } else if (resultString.contains("qgy://scanCouponCode")) {
            //门店核销内容
            String[] result1Str = resultString
                    .split("\\?");
            // The value of the first query parameter is the coupon id to write off.
            String couponId = result1Str[1].split("=")[1];
            doCheckStoreCoupon(couponId);
        } else if (resultString.contains("/qijiyoumain")) {
            //奇积优门店
            String qrJoin = "https://mini.shop.example/qgyh5/pages/mall/integrated?sn=";
            String[] s = resultString.split("\\?");
            String qrCode = s[1].split("=")[1];
            qrJoin = qrJoin+qrCode;
            getSupportDelegate().pop();
            getSupportDelegate().start(WebViewDelegate.create(qrJoin, "", false));
        }else if (resultString.contains("https://image.shop.example/qgyHtml/jump")) {
            //门店排行榜
            String rankUrl = "https://image.shop.example/qgyHtml/qsmx/index.html#/lotteryTicketRank?";
            String[] s = resultString.split("\\?");
            rankUrl = rankUrl+s[1];
            getSupportDelegate().pop();
            getSupportDelegate().start(WebViewDelegate.create(rankUrl, "", false));
        } else {
            // Any other text goes to a confirmation dialog, which may download an APK or open a
            // web link.
            showDialog(getProxyActivity(), resultString);
        }
    }

    /**
     * Posts a raw JSON body with the coupon id and writerOffType 2. The reply is judged by a
     * numeric header code: 0 shows a fixed success text, and any other code shows the header
     * message. Both finish dialogs restart scanning when closed; errors and failures only hide the
     * loading dialog.
     */
    private void doCheckStoreCoupon(String couponId) {
        //核销码核销
        dialog.show();
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("couponId", couponId);
        jsonObject.put("writerOffType", "2");
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/business/coupon/useBusinessTypeCoupon", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity entity = new Gson().fromJson(response,type);
                if (entity.getHeader().getCode() == 0){
                    showFinishDialog("核销成功");
                }else{
                    showFinishDialog(entity.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the scanned code as codeQr with the selected project id. On code "1" the parsed entity
     * and the code are put in a Bundle and posted on the default EventBus as a
     * TicketsProjectEvent. Any other code shows the server message in a tip dialog that restarts
     * scanning.
     */
    private void doCheckCodeInfo(String ticketOrderNo) {
        //核销码核销
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("codeQr", ticketOrderNo);
        params.put("projectId", mSelectProjectId);
        HttpHelper.RestClientPost(params, "get_ticket_qrinfo", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type = new TypeToken<TicketsQrProjectInfoEntity>() {
                    }.getType();
                    TicketsQrProjectInfoEntity qrScanBackEntity = new Gson().fromJson(response, type);
                    if (qrScanBackEntity.getCode().equals("1")) {
                        Bundle bundle = new Bundle();
                        bundle.putSerializable("qrScanBackEntity",qrScanBackEntity);
                        bundle.putString("ticketOrderNo",ticketOrderNo);
                        EventBus.getDefault().post(new TicketsProjectEvent(bundle));
                    } else {
                        showRecordTipsDialog(qrScanBackEntity.getMessage());
                    }
                } catch (Exception e) {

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
     * 二维码核销
     *
     * @param uuid
     */
    private void getQrCodeDetail(final String uuid) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("voucherId", uuid);
        HttpHelper.RestClientPost(params, "merchant_auth_voucher", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // On code "1" only the first voucher in the reply is shown, with its status, name,
                // expiry and code. Any other code schedules a restart 1500 ms ahead and shows the
                // server message in a prompt.
                Type type = new TypeToken<CouponListEntity>() {
                }.getType();
                CouponListEntity entity = new Gson().fromJson(response, type);
                if (entity.getCode().equals("1")) {
                    showQRCodeDetailDialog(entity.getData().getVouchers().get(0).getStatus(),
                            entity.getData().getVouchers().get(0).getVoucherName(),
                            entity.getData().getVouchers().get(0).getExpireTime(),
                            entity.getData().getVouchers().get(0).getCouCode(),
                            uuid);
                } else {
                     handler.sendEmptyMessageDelayed(RESTARTCAMERA,1500);
                    DialogUtil.showPromptDialog(getContext(), "提示", entity.getMessage(), "确认", new SweetAlertDialog.OnSweetClickListener() {
                        @Override
                        public void onClick(SweetAlertDialog sweetAlertDialog) {
                            sweetAlertDialog.dismiss();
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

    /**
     * Status 2 is the one state offered for write-off: it shows the voucher code and expiry, and
     * confirm calls checkQrCodeRequest. Status 3 and 0 show fixed used or expired texts with the
     * expiry line hidden; other statuses keep the layout's text. Every button except status 2
     * confirm restarts scanning.
     */
    private void showQRCodeDetailDialog(final int status,String title,String expireTime,String couCode,final String uuid) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qrcode_layout);
        // Dialogs here are 80% of the screen width, for example 864 px on a 1080 px screen, and
        // wrap their content in height.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView textView_title = (TextView) window.findViewById(R.id.title);
        TextView phone_num = (TextView) window.findViewById(R.id.phone_num);
        TextView code_time = (TextView) window.findViewById(R.id.code_time);
        textView_title.setText(title);
        Button positiveButton = (Button) window.findViewById(R.id.positiveButton);
        Button negativeButton = (Button) window.findViewById(R.id.negativeButton);
        if (status != 2) {
            positiveButton.setText("确定");
            if (status == 3){
                phone_num.setText("该抵用券已使用");
            }
            if (status == 0){
                phone_num.setText("该抵用券已过期");
            }
            code_time.setVisibility(View.GONE);
        } else {
            phone_num.setText("抵用券码：" + couCode);
            code_time.setText("有效期：" + expireTime);
        }
        positiveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (status == 2){
                    checkQrCodeRequest(uuid);
                }else {
                    restartCamera();
                }
                dialog.dismiss();
            }
        });
        negativeButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Amount-entry dialog for TP 1. The typed amount is parsed with a default of 0, so empty input
     * sends "0". The TP value is passed on so that eyuanQrConsumeCoins uses its general-flow
     * handling.
     */
    private void showGeneralDialog(final String qrStr,final String perConsumeCoins, final String type) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qr_general);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        EditText etCoinNum = (EditText) window.findViewById(R.id.et_number);

        TextView tvOk = (TextView) window.findViewById(R.id.tv_ok);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                allCoinNum = StringUtil.IntegerValueOf(etCoinNum.getText().toString(), 0);
                eyuanQrConsumeCoins(qrStr,allCoinNum + "",perConsumeCoins,type);
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Title and message follow the result code. "1" shows success with the amount spent and the
     * coins left; "0" shows the server message; "3001" shows a not-enough-coins text and reveals
     * cancel. Other codes keep the layout defaults. Ok dismisses and pops this scanner for each
     * code, and cancel calls the activity's back handling.
     */
    private void showCoinQRResult(String code, String message, String consumeNumber,
                                  String leftCoins, String perConsumeCoins, final String storeId) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qr_coin_result);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCoinStatus = (TextView) window.findViewById(R.id.tv_coin_status);
        TextView tvMessage = (TextView) window.findViewById(R.id.tv_message);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);
        TextView tvOk = (TextView) window.findViewById(R.id.tv_ok);

        if (code.equalsIgnoreCase("1")) {
            tvCoinStatus.setText(R.string.qr_coin_success);
            // The qr_coin_expend format takes the spent amount first and the coins left second,
            // for example 10 and 90.
            tvMessage.setText(String.format(getResources().getString(R.string.qr_coin_expend), consumeNumber, leftCoins));
            tvCancel.setVisibility(View.GONE);
        } else if (code.equalsIgnoreCase("0")) {
            tvCoinStatus.setText(R.string.qr_coin_failed);
            tvMessage.setText(message);
            tvCancel.setVisibility(View.GONE);
        } else if (code.equalsIgnoreCase("3001")) {
            tvCoinStatus.setText(R.string.qr_coin_buy_coin);
            tvMessage.setText(getResources().getString(R.string.qr_coin_has_no_enough));
            tvCancel.setVisibility(View.VISIBLE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                _mActivity.onBackPressed();
            }
        });
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (code.equalsIgnoreCase("3001")) {
                    getSupportDelegate().pop();
                    dialog.dismiss();
                } else if (code.equalsIgnoreCase("1")) {
                    dialog.dismiss();
                    getSupportDelegate().pop();
                } else {
                    dialog.dismiss();
                    getSupportDelegate().pop();
                }
            }
        });
    }

    /**
     * Confirms the voucher write-off. Success and failure codes both toast the server message and
     * restart scanning.
     */
    private void checkQrCodeRequest(String voucherId) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("voucherId", voucherId);
        HttpHelper.RestClientPost(params, "merchant_check_close", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<CouponListEntity>() {
                }.getType();
                CouponListEntity entity = new Gson().fromJson(response, type);
                if (entity.getCode().equals("1")) {
                    showLongToast(entity.getMessage());
                    restartCamera();
                } else {
                    showLongToast(entity.getMessage());
                    restartCamera();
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
     * Sends the query string and amount, using its own loading dialog rather than the shared one.
     * With type 1 any reply is toasted and scanning restarts. With other types, codes 1, 0 and
     * 3001 open showCoinQRResult with the coins left, and only 3001 also passes the store id; any
     * other code only toasts.
     */
    private void eyuanQrConsumeCoins(String qrStr, String consumeNumber, final String perConsumeCoins, final String type) {
        final Dialog dialog = DialogUtil.createLoadingDialog(getContext());
        dialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("qrStr", qrStr);
        params.put("consumeCoins", consumeNumber);
        HttpHelper.RestClientPost(params, "eyuanQrConsumeCoins", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                dialog.dismiss();
                Type type1 = new TypeToken<QrConsumeCoinsEntity>() {
                }.getType();
                // Named type1 so it does not clash with the type parameter that selects the flow.
                QrConsumeCoinsEntity entity = new Gson().fromJson(response.toString(), type1);
                if (!type.equalsIgnoreCase(QR_TYPE_GENERAL)) {
                    if (entity.getCode().equalsIgnoreCase("1")) {
                        showCoinQRResult(entity.getCode(), entity.getMessage(), consumeNumber,
                                entity.getData().getLeftCoins() + "", perConsumeCoins,"");
                        return;
                    } else if (entity.getCode().equalsIgnoreCase("0")) {
                        showCoinQRResult(entity.getCode(), entity.getMessage(), consumeNumber,
                                entity.getData().getLeftCoins() + "", perConsumeCoins,"");
                        return;
                    } else if (entity.getCode().equalsIgnoreCase("3001")) {
                        showCoinQRResult(entity.getCode(), entity.getMessage(), consumeNumber,
                                entity.getData().getLeftCoins() + "", perConsumeCoins, entity.getData().getStoreId());
                        return;
                    }else {
                        BaseDelegate.showLongToast(entity.getMessage());
                    }
                } else {
                    BaseDelegate.showLongToast(entity.getMessage());
                    restartCamera();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.dismiss();
            }
        });
    }

    private void showCardDialog(final String qrStr,final String perConsumeCoins) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qr_card);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvEveryPlayCoin = (TextView) window.findViewById(R.id.tv_every_play_coin);
        final TextView tvAllCoin = (TextView) window.findViewById(R.id.tv_all_coin);
        RecyclerView rvCoin = (RecyclerView) window.findViewById(R.id.rv_coin);
        QrCodeCardAdapter adapter = new QrCodeCardAdapter(getContext());
        // Coin choices are laid out three per row.
        rvCoin.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvCoin.setAdapter(adapter);

        tvEveryPlayCoin.setText(String.format(getString(R.string.qr_coin_card_every_coin), perConsumeCoins));
        adapter.setOnItemClickLitener(new QrCodeCardAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Item 0, 1 or 2 sets the total to 1, 3 or 5 times the per-play coins; for
                // example, per-play 2 gives 2, 6 or 10. Other positions leave the previous total.
                if (position == 0){
                    allCoinNum = (position + 1) * Integer.valueOf(perConsumeCoins);
                }else if (position == 1){
                    allCoinNum = (position + 2) * Integer.valueOf(perConsumeCoins);
                }else if (position == 2){
                    allCoinNum = (position + 3) * Integer.valueOf(perConsumeCoins);
                }
                String msg = String.format(getString(R.string.qr_coin_card_all_coin), allCoinNum + "");
                tvAllCoin.setVisibility(View.VISIBLE);
                tvAllCoin.setText(msg);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });

        TextView tvOk = (TextView) window.findViewById(R.id.tv_ok);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The chosen total and the per-play value are saved as check_coin_number and
                // per_consume_coins before the request. The empty type sends the reply down the
                // result-dialog path.
                AtmosPreference.addCustomStringPre("check_coin_number", allCoinNum + "");
                AtmosPreference.addCustomStringPre("per_consume_coins", perConsumeCoins);
                eyuanQrConsumeCoins(qrStr, allCoinNum + "", perConsumeCoins, "");
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Charges exactly one play: the CC value is both the amount shown and the amount sent, and it
     * is saved to the same preference keys as the card flow.
     */
    private void showTimeDialog(final String qrStr, final String perConsumeCoins) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_qr_time);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        String msg = String.format(getString(R.string.qr_coin_time_coin_num), perConsumeCoins);
        TextView tvTimeMessage = (TextView) window.findViewById(R.id.tv_time_coin_num);
        tvTimeMessage.setText(msg);

        TextView tvOk = (TextView) window.findViewById(R.id.tv_ok);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);
        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtmosPreference.addCustomStringPre("check_coin_number", perConsumeCoins + "");
                AtmosPreference.addCustomStringPre("per_consume_coins", perConsumeCoins);
                allCoinNum = Integer.valueOf(perConsumeCoins);
                eyuanQrConsumeCoins(qrStr, allCoinNum + "", perConsumeCoins,"");
                // Scanning restarts right after the request is sent, without waiting for the
                // reply.
                restartCamera();
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Looks up scanned goods with the shared loading dialog, which each callback cancels. Code "1"
     * opens showStoreGood; any other code toasts the server message.
     */
    private void scanGoodsCode(final String qrCode) {
        dialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("qrCode", qrCode);
        HttpHelper.RestClientPost(params, "scan_goods_code", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                dialog.cancel();
                Type type = new TypeToken<ScanGoodsCodeEntity>() {
                }.getType();
                ScanGoodsCodeEntity entity = new Gson().fromJson(response.toString(), type);
                if (entity.getCode().equals("1")) {
                    showStoreGood(entity);
                } else {
                    BaseDelegate.showLongToast(entity.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.cancel();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.cancel();
            }
        });
    }

    /**
     * Lets the user pick a quantity from 1 to 5 and shows the point total as jf times quantity.
     * Confirm first checks login, then compares the total with the integral_conut preference. It
     * either toasts a shortage or calls scanGoodsExchange; without login it starts one-key login.
     * The dialog closes after confirm in each case.
     */
    private void showStoreGood(final ScanGoodsCodeEntity entity) {

        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_store_good);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvGoodsName = (TextView) window.findViewById(R.id.tv_goods_name);
        TextView tvGoodsStoreName = (TextView) window.findViewById(R.id.tv_goods_store_name);
        TextView tvQdNum = (TextView) window.findViewById(R.id.tv_qd_num);

        TextView tvOk = (TextView) window.findViewById(R.id.tv_ok);
        final TextView btnMinus = (TextView) window.findViewById(R.id.tv_num_jian);
        final TextView tvNum = (TextView) window.findViewById(R.id.tv_num);

        TextView btnPlus = (TextView) window.findViewById(R.id.tv_num_jia);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);

        tvGoodsName.setText(String.format(getString(R.string.qr_store_goods_name), entity.getData().getGoodsName()));
        tvGoodsStoreName.setText(String.format(getString(R.string.qr_store_goods_store_name), entity.getData().getStoreName()));
        tvQdNum.setText(entity.getData().getJf());

        tvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (LoginManager.getLoginStatus()) {
                    // Example: jf 30 and quantity 3 make 90, which is refused when the stored
                    // count is 80.
                    if (StringUtil.IntegerValueOf(entity.getData().getJf(), 0) * StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) > AtmosPreference.getCustomIntPre("integral_conut")) {
                        BaseDelegate.showLongToast("奇豆不足");
                    } else {
                        scanGoodsExchange(entity, tvNum.getText().toString());
                    }
                } else {
                    LoginManager.onOneKeyLogin(getContext(), QrCodeDelegate.this);
                }
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
        btnMinus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Minus stops at 1. Otherwise it decrements and recomputes the total; for example,
                // jf 30 going from quantity 3 to 2 shows 60.
                if (StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) <= 1) {
                    BaseDelegate.showLongToast("数量不可少于1个哦~");
                } else {
                    tvNum.setText((StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) - 1) + "");
                    if (StringUtil.isNotEmpty(entity.getData().getJf())) {
                        tvQdNum.setText((StringUtil.IntegerValueOf(entity.getData().getJf(), 0) *
                                StringUtil.IntegerValueOf(tvNum.getText().toString(), 1)) + "");
                    }
                }

            }
        });
        btnPlus.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Plus stops at 5 and refuses when jf times the current quantity exceeds the
                // stored count. Otherwise it increments and recomputes the total.
                if (StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) >= 5) {
                    BaseDelegate.showLongToast("数量不可大于5个哦~");
                } else if (StringUtil.IntegerValueOf(entity.getData().getJf(), 0) *
                        StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) >
                        AtmosPreference.getCustomIntPre("integral_conut")) {
                    BaseDelegate.showLongToast("奇豆不足");
                } else {
                    tvNum.setText((StringUtil.IntegerValueOf(tvNum.getText().toString(), 1) + 1) + "");
                    if (StringUtil.isNotEmpty(entity.getData().getJf())) {
                        tvQdNum.setText((StringUtil.IntegerValueOf(entity.getData().getJf(), 0) *
                                StringUtil.IntegerValueOf(tvNum.getText().toString(), 1)) + "");
                    }
                }
            }
        });
    }

    /**
     * Posts goods, store and quantity as exNum. Codes "1" and "-2" both route by the number of
     * exchange ids returned: exactly one opens that order's detail, any other count opens the
     * order list. Any other code toasts and restarts scanning.
     */
    private void scanGoodsExchange(ScanGoodsCodeEntity entity, String num) {
        dialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("goodsId", entity.getData().getGoodsId());
        params.put("storeId", entity.getData().getStoreId());
        params.put("exNum", num);
        HttpHelper.RestClientPost(params, "scan_goods_exchange", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                dialog.cancel();
                Type type = new TypeToken<ScanGoodsExchangeEntity>() {
                }.getType();
                ScanGoodsExchangeEntity entityResult = new Gson().fromJson(response.toString(), type);
                if (entityResult.getCode().equals("1")) {
                    showLongToast("兑换成功");
                    if (entityResult.getData().getExchangeIds().size() == 1) {
                        getSupportDelegate().start(IntegralOrderDetailDelegate.create(entityResult.getData().getExchangeIds().get(0), true));
                    } else {
                        getSupportDelegate().start(IntegralOrderListDelegate.create(false, true));
                    }
                } else if (entityResult.getCode().equals("-2")) {
                    showLongToast(entityResult.getMessage());
                    if (entityResult.getData().getExchangeIds().size() == 1) {
                        getSupportDelegate().start(IntegralOrderDetailDelegate.create(entityResult.getData().getExchangeIds().get(0), true));
                    } else {
                        getSupportDelegate().start(IntegralOrderListDelegate.create(false, true));
                    }
                } else {
                    showLongToast(entityResult.getMessage());
                    restartCamera();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.cancel();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.cancel();
            }
        });
    }

    /**
     * Confirms before closing an exchange: sure calls scanGoodsClose, while cancel and the close
     * icon restart scanning.
     */
    private void showGoodsClose(final String exchangeId) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_scan_goods_close);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);//关闭
        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);//领取
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanGoodsClose(exchangeId);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Shows the ticket lookup message. The sure button and cancelling the dialog both restart
     * scanning.
     */
    private void showRecordTipsDialog(String message) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_tickets_recode_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvRecordInfo = (AppCompatTextView) window.findViewById(R.id.tv_record_info);
        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        tvRecordInfo.setText(message);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }

        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                restartCamera();
            }
        });
    }

    /**
     * The reply is parsed before the shared loading dialog is cancelled. Success shows the finish
     * dialog with the success icon; other codes show the server message with the error icon.
     * Scanning restarts straight away and again when that dialog is closed.
     */
    private void scanGoodsClose(String exchangeId) {
        dialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("exchangeId", exchangeId);
        HttpHelper.RestClientPost(params, "scan_goods_close", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity entity = new Gson().fromJson(response.toString(), type);
                dialog.cancel();
                if (entity.getCode().equals("1")) {
                    showFinishDialog("核销成功", true);
                    restartCamera();
                } else {
                    showFinishDialog(entity.getMessage(), false);
                    restartCamera();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.cancel();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.cancel();
            }
        });
    }

    /**
     * Plain result dialog without an icon; both of its controls restart scanning.
     */
    private void showFinishDialog(String message) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_close_finish);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvStatus = (TextView) window.findViewById(R.id.tv_status);
        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);

        tvStatus.setText(message);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Uses the same layout as the plain version but reveals scan_result_icon and loads the success
     * or error image with Glide according to status.
     */
    private void showFinishDialog(String message, boolean status) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_close_finish);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvStatus = (TextView) window.findViewById(R.id.tv_status);
        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);
        AppCompatImageView imageView = (AppCompatImageView) window.findViewById(R.id.scan_result_icon);
        tvStatus.setText(message);
        imageView.setVisibility(View.VISIBLE);
        if (status) {
            Glide.with(getContext()).load(R.mipmap.icon_scan_sure).into(imageView);
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_scan_error).into(imageView);
        }

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Reuses the goods-close layout to confirm a like-close. Sure calls scanZanClose with the
     * scanned code and md5Id; the other controls restart scanning.
     */
    private void showZanClose(final String qrCode, final String md5Id) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_scan_goods_close);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = (TextView) window.findViewById(R.id.tv_cancel);//关闭
        TextView tvSure = (TextView) window.findViewById(R.id.tv_sure);//领取
        ImageView ivClose = (ImageView) window.findViewById(R.id.iv_close_dialog);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                scanZanClose(qrCode, md5Id);
                dialog.dismiss();
            }
        });

        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                restartCamera();
                dialog.dismiss();
            }
        });
    }

    /**
     * Sends the code as uniqueId along with md5Id. Either result code shows the server message in
     * the plain finish dialog and restarts scanning.
     */
    private void scanZanClose(String uniqueId, String md5Id) {
        dialog.show();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uniqueId", uniqueId);
        params.put("md5Id", md5Id);
        HttpHelper.RestClientPost(params, "shareapp_clike_scanclose", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                dialog.cancel();
                Type type = new TypeToken<BaseEntity>() {
                }.getType();
                BaseEntity entity = new Gson().fromJson(response, type);
                if (entity.getCode().equals("1")) {
                    showFinishDialog(entity.getMessage());
                    restartCamera();
                } else {
                    showFinishDialog(entity.getMessage());
                    restartCamera();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                dialog.cancel();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                dialog.cancel();
            }
        });
    }

    /**
     * 弹出Dialog提示框,选择操作
     *
     * @param activity
     * @param resultString
     */
    private void showDialog(final Activity activity, final String resultString) {
        // The title joins two resource strings around the scanned text. Cancel restarts scanning;
        // confirm picks an action from the text's form.
        new AlertDialog.Builder(activity)
                .setTitle(activity.getString(R.string.qw_wbym_ymdz) + resultString + activity.getString(R.string.wbym_aqyh_sfjxfw))
                .setMessage(activity.getString(R.string.wbym_aqyh_sfjxfw))
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Text ending in .apk is downloaded only when an SD card is present and
                        // neither data nor SD storage reports zero free space; otherwise a toast
                        // explains and the dialog returns.
                        if (resultString.endsWith(".apk")) {
                            if (!FilesUtil.checkSDCard()) {
                                BaseDelegate.showLongToast(getString(R.string.sd_no_exist));
                                return;
                            }

                            if ((FilesUtil.getDataStorageAvailableSpace() == 0) || (FilesUtil.getSDcardAvailableSpace() == 0)) {
                                BaseDelegate.showLongToast(getString(R.string.sd_no_zone_size));
                                return;
                            }
                            // mkdir creates only the last folder, so the parent of
                            // DOWNLOAD_SAVE_APK_PATH has to exist already.
                            File fileSavePath = new File(FusionCode.DOWNLOAD_SAVE_APK_PATH);
                            if (!fileSavePath.exists()) {
                                fileSavePath.mkdir();
                            }
                            BaseDelegate.showLongToast(getString(R.string.backstage_server_downloading));
                            // The status listener is registered before the download starts from
                            // the scanned URL, and the screen is left right after.
                            FileDownloader.registerDownloadStatusListener(mOnRetryableFileDownloadStatusListener);
                            FileDownloader.reStart(resultString);
                            _mActivity.onBackPressed();
                        }else if (resultString.startsWith("http://") ||resultString.startsWith("https://")) {
                            // http and https links open in the web view with "&status=share"
                            // removed; for example, a link ending "?a=1&status=share" opens ending
                            // "?a=1". Any other text toasts an error and leaves the screen.
                            getSupportDelegate().start(WebViewDelegate.create(resultString.replace("&status=share",""),"",true));
                        } else {
                            BaseDelegate.showLongToast("二维码异常");
                            _mActivity.onBackPressed();
                        }
                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel),
                        new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int i) {
                                restartCamera();
                                dialog.dismiss();
                            }
                        }).create().show();
    }

    /**
     * Only the completed and failed callbacks do work. Both unregister this listener before
     * checking for null file info.
     */
    private OnRetryableFileDownloadStatusListener mOnRetryableFileDownloadStatusListener = new OnRetryableFileDownloadStatusListener() {
        @Override
        public void onFileDownloadStatusRetrying(DownloadFileInfo downloadFileInfo, int i) {

        }

        @Override
        public void onFileDownloadStatusWaiting(DownloadFileInfo downloadFileInfo) {

        }

        @Override
        public void onFileDownloadStatusPreparing(DownloadFileInfo downloadFileInfo) {

        }

        @Override
        public void onFileDownloadStatusPrepared(DownloadFileInfo downloadFileInfo) {

        }

        @Override
        public void onFileDownloadStatusDownloading(DownloadFileInfo downloadFileInfo, float downloadSpeed, long remainingTime) {

        }

        @Override
        public void onFileDownloadStatusPaused(DownloadFileInfo downloadFileInfo) {

        }

        @Override
        public void onFileDownloadStatusCompleted(DownloadFileInfo downloadFileInfo) {
            // The scanner is gone by now, so its listener ends with the download.
            FileDownloader.unregisterDownloadStatusListener(this);
            if (downloadFileInfo == null) {
                return;
            }
            String path = downloadFileInfo.getFilePath();
            File apkFile = new File(path);
            // Installation starts only when the downloaded path is non-empty and the file exists;
            // ApkUtil receives the proxy activity.
            if (!TextUtils.isEmpty(path) && apkFile.exists()) {
                ApkUtil.installApk(getProxyActivity(), path);
            }
        }

        @Override
        public void onFileDownloadStatusFailed(String url, DownloadFileInfo downloadFileInfo,
                                               OnFileDownloadStatusListener.FileDownloadStatusFailReason failReason) {
            FileDownloader.unregisterDownloadStatusListener(this);
            if (downloadFileInfo == null) {
                return;
            }
            // The download error toast is shown only when file info is present.
            BaseDelegate.showLongToast(getProxyActivity().getString(R.string.download_error));
        }
    };

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrScanEvent(QrScanRefreshEvent event){
        // A refresh event carrying data resumes scanning on the main thread; a null event or null
        // data is ignored.
        if (event == null || event.getData() == null){
            return;
        }
        restartCamera();
    }


    @Override
    public void onStart() {
        super.onStart();
        // Registration is guarded because onStart runs on each return to the foreground, while
        // unregistering happens only in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
