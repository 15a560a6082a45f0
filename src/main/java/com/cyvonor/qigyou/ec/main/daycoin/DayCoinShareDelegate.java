/*
 * Shows a share page: it renders a QR code for the share URL and the name, date and description,
 * then screenshots that page and offers it in a dialog. Arguments from create are read in onCreate
 * and used in onBindView. The screenshot work starts only after the storage permission check
 * passes. It waits, captures the screen, saves it as a PNG and opens the dialog on the UI thread.
 * Closing the dialog pops this delegate. EventBus events, registered in onStart and unregistered
 * in onDestroy, close the dialog after a share returns; a QQShareEvent also hands its result to
 * the Tencent SDK, which shows a toast.
 */
package com.cyvonor.qigyou.ec.main.daycoin;

import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.ShotShareUtil;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

import permissions.dispatcher.PermissionRequest;

public class DayCoinShareDelegate extends AtmosDelegate {
    @BindView(R2.id.iv_qr)
    AppCompatImageView ivQr;
    /**
     * Set only by showShareDialog. The dialog's own buttons and both event handlers dismiss it.
     */
    Dialog dialog;

    @BindView(R2.id.tv_name)
    AppCompatTextView tvName;
    @BindView(R2.id.tv_share_info)
    AppCompatTextView tvShareInfo;

    /**
     * Filled from the arguments in onCreate; they stay null when no arguments were set.
     */
    private String mShareImg, mShareDesc, mShareName, mShareUrl;
    private Long mShareTime;
    private String upLoadPath;

    @Override
    public Object setLayout() {
        return R.layout.delegate_day_coin_share;
    }

    /**
     * shareTime is unboxed by putLong, so it must not be null or this throws NullPointerException.
     * The keys used here must match the ones read in onCreate.
     */
    public static DayCoinShareDelegate create(String shareImg, String shareDesc, String name, Long shareTime, String shareUrl) {
        Bundle bundle = new Bundle();
        bundle.putString("share_img", shareImg);
        bundle.putString("share_desc", shareDesc);
        bundle.putString("share_name", name);
        bundle.putLong("share_time", shareTime);
        bundle.putString("share_url", shareUrl);
        DayCoinShareDelegate delegate = new DayCoinShareDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mShareImg = bundle.getString("share_img");
            mShareDesc = bundle.getString("share_desc");
            mShareName = bundle.getString("share_name");
            // getLong returns 0 when the key is absent, so mShareTime is never null after this
            // line, though it may hold 0.
            mShareTime = bundle.getLong("share_time");
            mShareUrl = bundle.getString("share_url");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The QR code is set first and the texts right after. The permission check may start the
        // capture at once, but the capture waits 500 ms on another thread, so these views are
        // filled by the time it runs.
        initQr();
        DayCoinShareDelegatePermissionsDispatcher.startCheckPhotoWithCheck(this);
        tvShareInfo.setText(mShareDesc);
        // The name and the formatted date are joined with one space, such as a name followed by a
        // space and the date text.
        tvName.setText(mShareName + " " + StringUtil.getDateToStringToday(mShareTime));
    }

    private void initShare() {
        // Runs on a plain background thread because the sleep, the capture and the file write
        // would block the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    // Gives the QR code and texts set in onBindView time to be drawn before the
                    // screen is captured.
                    Thread.sleep(500);
                    final Bitmap screenBitmap = ShotShareUtil.snapShotWithoutStatusBar(getProxyActivity(), null);
                    if (screenBitmap != null) {
                        try {
                            String sdCardPath = FusionCode.SHARE_IMAGE_PATH;
                            //图片文件路径
                            String filePath = sdCardPath + "share.png";
                            File file = new File(filePath);
                            // Creates any missing folders. Its result is not checked; a folder
                            // that cannot be made shows up as an exception from FileOutputStream
                            // below, which is logged.
                            file.getParentFile().mkdirs();
                            FileOutputStream os = new FileOutputStream(file);
                            // PNG is lossless, so Android ignores the quality value of 100 for
                            // this format.
                            screenBitmap.compress(Bitmap.CompressFormat.PNG, 100, os);
                            os.flush();
                            os.close();
                            // The dialog must be built on the UI thread. It gets both the bitmap,
                            // for preview and one share path, and the file path, for the other.
                            getProxyActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    // The user may have left the page while the snapshot was made.
                                    if (getContext() == null) {
                                        return;
                                    }
                                    showShareDialog(screenBitmap, filePath);
                                }
                            });
                        } catch (Exception e) {
                            // Any failure in writing the file is logged and no dialog is shown.
                            AtmosLogger.e("sharePath", e.toString());
                        }
                    }
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    private void initQr() {
        try {
            // Encodes mShareUrl as a QR bitmap. If encoding throws, ivQr keeps whatever image the
            // layout gave it.
            Bitmap bitmap = ZXingUtil.generateQRCode(mShareUrl);
            ivQr.setImageBitmap(bitmap);
        } catch (Exception e) {

        }

    }


    /**
     * Called by the dispatcher when both storage permissions are already held or have just been
     * granted.
     */
    void startCheckPhoto() {
        initShare();
    }

    /**
     * The request passed here re-asks for the permissions when its proceed method is called.
     */
    void onCheckPhotoRational(PermissionRequest request) {
        showRationalDialog(R.string.get_camera, request);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwards the result so the dispatcher can start the capture when every permission was
        // granted.
        DayCoinShareDelegatePermissionsDispatcher.onRequestPermissionsResult(this, requestCode, grantResults);
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    private void showShareDialog(final Bitmap bitmap, final String filePath) {
        // A cancelable dialog can also be closed with back or an outside tap, and every dismissal
        // pops this delegate through the listener set below.
        dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        final Window win = dialog.getWindow();
        win.setContentView(R.layout.dialog_show_share);
        // 宽高配置
        win.setLayout(DimenUtil.getScreenWidth(), ViewGroup.LayoutParams.MATCH_PARENT);
        AppCompatImageView ivShareImg = win.findViewById(R.id.iv_share_img);
        AppCompatImageView ivCancel = win.findViewById(R.id.iv_cancel);
        AppCompatImageView ivWx = win.findViewById(R.id.iv_wx);
        AppCompatImageView ivQQ = win.findViewById(R.id.iv_qq);
        // Glide previews the in-memory bitmap; the saved file is used only by the iv_qq path.
        Glide.with(getContext()).load(bitmap).into(ivShareImg);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        ivWx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The iv_wx button shares the bitmap itself and closes the dialog at once. Its
                // outcome arrives later as a WxShareEvent.
                ShareManager.getInstance().shareNoUrl(bitmap);
                dialog.dismiss();
            }
        });
        ivQQ.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the share starts, so this delegate is popped at
                // that point. The listener passed here ignores every result; the outcome is
                // handled in onMessageEvent.
                dialog.dismiss();
                ShareManager.getInstance().shareImageToQQ(getProxyActivity(), filePath, new IUiListener() {
                    @Override
                    public void onComplete(Object o) {

                    }

                    @Override
                    public void onError(UiError uiError) {

                    }

                    @Override
                    public void onCancel() {

                    }

                    @Override
                    public void onWarning(int i) {

                    }
                });
            }
        });
        // Each way of closing the dialog pops this delegate: cancel, either share button, back, an
        // outside tap, or the event handlers.
        dialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                getSupportDelegate().pop();
            }
        });
    }

    /**
     * Delivered on the main thread, because it touches the dialog.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {
        if (event != null) {
            dialog.dismiss();
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQShareEvent event) {
        if (event != null) {
            // Passes the returned request code, result code and data to the Tencent SDK, which
            // reports the outcome to this listener. Only success dismisses the dialog; errors and
            // cancels show a toast and leave it open.
            Tencent.onActivityResultData(event.getRequestCode(), event.getResultCode(), event.getData(), new IUiListener() {
                @Override
                public void onComplete(Object object) {
                    dialog.dismiss();
                    BaseDelegate.showShortToast(getContext(), getString(R.string.share_success));
                }

                @Override
                public void onError(UiError uiError) {
                    BaseDelegate.showShortToast(getContext(), getString(R.string.share_deny));
                }

                @Override
                public void onCancel() {
                    BaseDelegate.showShortToast(getContext(), getString(R.string.share_cancel));
                }

                @Override
                public void onWarning(int i) {
                }
            });
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs each time the page becomes visible, and EventBus throws on a second
        // register of the same subscriber, so the check is needed.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than in onStop keeps share events arriving while
        // another app is in front of this page.
        EventBus.getDefault().unregister(this);
    }
}
