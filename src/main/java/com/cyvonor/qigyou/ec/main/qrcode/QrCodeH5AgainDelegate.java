/*
 * Runs a QR scan screen inside a fragment. On each resume it either reuses the surviving preview
 * surface or waits for a new one. It then opens the camera through the permission dispatcher and
 * starts a decode handler, which calls back into handleDecode. Decoded text containing
 * "/qijiyoumain" is posted on EventBus as an H5QrRefreshEvent and the screen pops; any other text
 * asks the user first and opens http or https links in a WebViewDelegate. onPause stops decoding
 * and closes the camera, and surfaceDestroyed stops the preview, so the next resume starts both
 * again.
 */
package com.cyvonor.qigyou.ec.main.qrcode;

import android.Manifest;
import android.annotation.SuppressLint;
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
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;

import androidx.annotation.NonNull;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.qrcode.handler.QrCodeAgainActivityHandler;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.CameraManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.widget.ViewfinderView;
import com.cyvonor.qigyou.event.H5QrRefreshEvent;
import com.cyvonor.qigyou.event.QrScanRefreshEvent;

import java.io.IOException;
import java.util.Vector;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.NeedsPermission;
import permissions.dispatcher.OnShowRationale;
import permissions.dispatcher.PermissionRequest;

public class QrCodeH5AgainDelegate extends AtmosDelegate implements SurfaceHolder.Callback {

    private int allCoinNum = 0;
    /**
     * Non-null only while a scan session runs. startCamera creates it, onPause quits and clears
     * it, and getHandler hands it to the decode side.
     */
    private QrCodeAgainActivityHandler mQrCodeActivityHandler;
    /**
     * True between surfaceCreated and surfaceDestroyed. initView also drops it if the surface is
     * no longer valid after a pause.
     */
    private boolean mHasSurface;
    /**
     * initView sets this and mCharacterSet to null on every resume, and startCamera passes both to
     * the handler as they are.
     */
    private Vector<BarcodeFormat> mDecodeFormats;
    private String mCharacterSet;
    private boolean mPlayBeep;
    private boolean mVibrate;
    private final String QR_TYPE_GENERAL = "1";
    private final String QR_TYPE_CARD = "2";
    private final String QR_TYPE_TIME = "3";
    private static final long VIBRATE_DURATION = 200L;
    private static final float BEEP_VOLUME = 0.10f;
    private MediaPlayer mMediaPlayer;
    private String perConsumeCoins;
    /**
     * Counts light-button presses. Its parity picks the torch state.
     */
    private int sign;
    /**
     * The what code for handler, which schedules restartCamera after an empty scan.
     */
    private static final int RESTARTCAMERA = 1;

    private String qrString;

    private SurfaceHolder mSurfaceHolder;
    private String mSelectProjectId;
    private Dialog dialog;

    //自定义扫码界面区域
    @BindView(R2.id.preview_view)
    SurfaceView surfaceView = null;
    @BindView(R2.id.viewfinder_view)
    ViewfinderView mViewfinderView;
    @BindView(R2.id.qrcode_light_btn)
    ImageButton mQrcodeLightBtn = null;

    @OnClick(R2.id.back_btn)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.qrcode_light_btn)
    void onLight() {
        // Example: the first press (sign 0) turns the torch on and shows the open icon. The second
        // press (sign 1) turns it off.
        if (sign % 2 == 0) {
            CameraManager.get().openFlashLight();
            mQrcodeLightBtn.setBackgroundResource(R.mipmap.qrcode_light_open);
        } else {
            CameraManager.get().stopFlashLight();
            mQrcodeLightBtn.setBackgroundResource(R.mipmap.qrcode_light_off);
        }
        sign++;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_qr_code;
    }

    /**
     * @param projectId 项目id
     */
    public static QrCodeH5AgainDelegate create(String projectId) {
        // Stored under "project_id", the same key that onCreate reads back into mSelectProjectId.
        Bundle args = new Bundle();
        args.putString("project_id", projectId);
        QrCodeH5AgainDelegate fragment = new QrCodeH5AgainDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @SuppressLint("NewApi")
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // init 照相机
        CameraManager.init(getContext());
        Bundle bundle = getArguments();
        if (bundle != null) {
            mSelectProjectId = bundle.getString("project_id");
        }
        dialog = DialogUtil.createLoadingDialogUnShow(getContext());
    }

    @Override
    public void onPause() {
        super.onPause();
        // The handler is quit before the driver closes. It is then set to null, so startCamera
        // builds a fresh one on the next resume.
        if (mQrCodeActivityHandler != null) {
            mQrCodeActivityHandler.quitSynchronously();
            mQrCodeActivityHandler = null;
        }
        CameraManager.get().closeDriver();

        // Shows the light as off once the camera is closed.
        mQrcodeLightBtn.setBackgroundResource(R.mipmap.qrcode_light_off);
    }

    @Override
    public void onResume() {
        super.onResume();
        initView();
    }

    @Override
    public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {

    }

    @NeedsPermission(Manifest.permission.CAMERA)
    void startCamera() {
        //打开摄像头,初始化摄像头
        try {
            // If the camera fails to open, with either IOException or RuntimeException, the method
            // returns with no handler, so no scanning happens until the next resume.
            CameraManager.get().openDriver(mSurfaceHolder);
        } catch (IOException ioe) {
            return;
        } catch (RuntimeException e) {
            return;
        }
        //开启handler ,开始扫码
        if (mQrCodeActivityHandler == null) {
            mQrCodeActivityHandler = new QrCodeAgainActivityHandler(this, mDecodeFormats, mCharacterSet);
        }

    }

    @OnShowRationale(Manifest.permission.CAMERA)
    void onCameraRational(final PermissionRequest request) {
        // Passes the dispatcher's request to showRationalDialog with the camera text, so that
        // dialog can re-ask for the permission.
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // This forwarding is needed: when the permission is asked for, the camera starts only from
        // here, for request code 10 with verified grants.
        QrCodeH5AgainDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    private void initView() {
        mHasSurface = mHasSurface && surfaceView.getHolder().getSurface().isValid();
        // If the surface outlived the pause, the camera reopens here; otherwise it opens from
        // surfaceCreated, once there is a surface to draw the preview on.
        mSurfaceHolder = surfaceView.getHolder();
        if (mHasSurface) {
            initCamera();
        } else {
            // 重置callback，等待surfaceCreated()来初始化camera
            mSurfaceHolder.addCallback(this);
            // PUSH_BUFFERS is the legacy surface type that older platforms needed for camera
            // preview; newer platforms ignore it.
            mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
        }
        mDecodeFormats = null;
        mCharacterSet = null;
        mPlayBeep = true;
        AudioManager audioService = null;
        try {
            // The ringer check runs only on API 23 and above; below that audioService stays null
            // and the beep stays on. Silent or vibrate mode turns the beep off, and an exception
            // leaves it on.
            if (Build.VERSION.SDK_INT >= 23) {
                audioService = (AudioManager) getContext().getSystemService(Context.AUDIO_SERVICE);
            }
            if (audioService != null && audioService.getRingerMode() != AudioManager.RINGER_MODE_NORMAL) {
                mPlayBeep = false;
            }
        } catch (Exception e) {
        }
        // Runs on every resume, but builds the player only once, because it checks mMediaPlayer
        // for null.
        initBeepSound();
        mVibrate = true;
    }

    //准备提示音
    private void initBeepSound() {
        if (mPlayBeep && mMediaPlayer == null) {
            // Makes the hardware volume keys adjust the music stream, which the beep plays on,
            // while this screen is in front.
            this.getActivity().setVolumeControlStream(AudioManager.STREAM_MUSIC);

            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setOnCompletionListener(beepListener);

            AssetFileDescriptor file = getResources().openRawResourceFd(R.raw.beep);
            try {
                mMediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(), file.getLength());
                file.close();
                // BEEP_VOLUME of 0.10 plays the beep at a tenth of full stream volume on both
                // channels.
                mMediaPlayer.setVolume(BEEP_VOLUME, BEEP_VOLUME);
                mMediaPlayer.prepare();
            } catch (IOException e) {
                // On failure the player is dropped, so playBeepSoundAndVibrate skips the sound,
                // and the next resume tries to build it again.
                mMediaPlayer = null;
            }
        }
    }

    private final MediaPlayer.OnCompletionListener beepListener = new MediaPlayer.OnCompletionListener() {
        public void onCompletion(MediaPlayer mediaPlayer) {
            // Rewinds after each play, so the next start plays the beep from the beginning.
            mediaPlayer.seekTo(0);
        }
    };

    /**
     * 检查相机权限后打开相机
     */
    private void initCamera() {
        // Opens the camera now if CAMERA is granted; otherwise the camera starts later from
        // onRequestPermissionsResult.
        QrCodeH5AgainDelegatePermissionsDispatcher.startCameraWithCheck(this);
    }

    public Handler getHandler() {
        // Null while no scan session runs.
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
        // The flag guard stops a second open when initView has already opened the camera on a
        // surviving surface.
        if (!mHasSurface) {
            mHasSurface = true;
            initCamera();
        }
    }

    @Override
    public void surfaceDestroyed(SurfaceHolder holder) {
        // Clearing the flag and removing the callback make the next initView register again and
        // wait for a new surface.
        mHasSurface = false;
        holder.removeCallback(this);
        CameraManager.get().stopPreview();
    }

    /**
     * A handler on the looper of the thread that builds the fragment. It is used only for the
     * delayed restart after an empty result and is separate from mQrCodeActivityHandler.
     */
    Handler handler = new Handler() {

        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case RESTARTCAMERA:
                    restartCamera();
                    break;

                default:
                    break;
            }
        }

    };

    @SuppressLint("ObsoleteSdkInt")
    private void playBeepSoundAndVibrate() {
        if (mPlayBeep && mMediaPlayer != null) {
            mMediaPlayer.start();
        }
        if (mVibrate) {
            Vibrator vibrator = (Vibrator) getContext().getSystemService(Context.VIBRATOR_SERVICE);
            // Vibrates for VIBRATE_DURATION (200 ms) after each decode, whether or not the beep
            // plays.
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }

    void restartCamera() {
        Log.d("RESTARTCAMERA", "hasSurface ");
        if (mQrCodeActivityHandler != null) {
            // Does nothing if onPause has already quit and cleared the handler.
            mQrCodeActivityHandler.restartPreviewAndDecode();
        }
    }

    /**
     * 最后所有扫码回来的数据都在这处理
     */
    public void handleDecode(Result result, Bitmap barcode) {
        playBeepSoundAndVibrate();
        String resultString = result.getText();
        // Empty text shows a toast, then restarts decoding after 1500 ms through handler.
        if (resultString.equals("")) {
            showLongToast("Scan failed!");
            handler.sendEmptyMessageDelayed(RESTARTCAMERA, 1500);
        } else {
            if (resultString.contains("/qijiyoumain")) {
                resultString.split("\\?");

                // The whole decoded text goes into the event under the key "resultString", and pop
                // then closes this screen.
                Bundle bundle = new Bundle();
                bundle.putString("resultString", resultString);
                EventBus.getDefault().post(new H5QrRefreshEvent(bundle));
                getSupportDelegate().pop();
            } else {
                // Any other text is shown to the user for confirmation before anything opens.
                showDialog(getProxyActivity(), resultString);
            }

        }

    }

    private void showDialog(final Activity activity, final String resultString) {
        AlertDialog.Builder viewWebDialog = new AlertDialog.Builder(activity);

        // The title wraps the decoded text between two string resources.
        viewWebDialog.setTitle(activity.getString(R.string.qw_wbym_ymdz) + resultString + activity.getString(R.string.wbym_aqyh_sfjxfw))
                .setMessage(activity.getString(R.string.wbym_aqyh_sfjxfw))
                .setPositiveButton(activity.getString(R.string.ok), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (resultString.startsWith("http://") || resultString.startsWith("https://")) {

                            getSupportDelegate().start(WebViewDelegate.create(resultString.replace("&status=share", ""), "", true));

                        } else {
                            showLongToast("二维码异常");
                            _mActivity.onBackPressed();
                        }
                    }
                })
                .setNegativeButton(activity.getString(R.string.cancel), new DialogInterface.OnClickListener() {

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Cancel resumes decoding on the same handler instead of leaving the
                        // screen.
                        restartCamera();
                        dialog.dismiss();
                    }
                });
        AlertDialog ad = viewWebDialog.create();
        ad.show();
    }

    /**
     * 扫码展示内容
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onQrScanEvent(QrScanRefreshEvent event) {
        if (event != null) {
            event.getData();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Guarded because onStart runs again after each stop, while the subscription lasts until
        // onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters only here, so events still arrive while the screen is stopped but not yet
        // destroyed.
        EventBus.getDefault().unregister(this);
    }
}
