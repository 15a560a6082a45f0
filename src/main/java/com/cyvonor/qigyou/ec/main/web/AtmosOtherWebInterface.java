/*
 * Exposes methods that JavaScript in a web page calls through @JavascriptInterface, turning page
 * requests into navigation, login prompts, APK downloads and image saving. Every call acts through
 * the AtmosDelegate given to create. Navigation uses its support delegate to pop back to
 * EcBottomDelegate and start a new page, and most methods first dismiss the optional Dialog passed
 * with it. gotoSaveImage passes a base64 string through convertStr2Bitmaph5 into
 * saveImageToGallery. That method writes a PNG, asks the media scanner to index it, then opens the
 * share dialog on the UI thread after a short delay.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.DownloadUtil;
import com.cyvonor.qigyou.event.HomeEvent;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

/**
 * The constructor is private, so instances come only from create, and each instance keeps one
 * delegate and one dialog for its whole life.
 */
public final class AtmosOtherWebInterface {
    /**
     * Supplies the context, page navigation and proxy activity for every bridge method; it is used
     * without a null check, so create needs a non-null delegate.
     */
    private AtmosDelegate DELEGATE;
    /**
     * May be null; each method that dismisses it checks for null before calling isShowing.
     */
    private Dialog dialog;
    /**
     * Share result listener: the success and error toasts depend on mUniqueId being non-empty,
     * while cancel always shows its toast.
     */
    private IUiListener iuiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (!TextUtils.isEmpty(mUniqueId)) {
                Toast.makeText(Atmos.getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (!TextUtils.isEmpty(mUniqueId)) {
                Toast.makeText(Atmos.getApplicationContext(), uiError + "", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(Atmos.getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWarning(int i) {

        }
    };
    /**
     * Checked by onComplete and onError in iuiListener; a null or empty value suppresses those
     * toasts.
     */
    private String mUniqueId;


    private AtmosOtherWebInterface(AtmosDelegate delegate, Dialog dialog) {
        this.DELEGATE = delegate;
        this.dialog = dialog;
    }

    public static AtmosOtherWebInterface create(AtmosDelegate delegate, Dialog dialog) {
        return new AtmosOtherWebInterface(delegate, dialog);
    }


    /**
     * Removes the current page from the delegate's stack first, then starts one-key login hosted
     * by the same delegate.
     */
    @JavascriptInterface
    public void androidLogin() {
        DELEGATE.getSupportDelegate().pop();
        LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
    }

    @JavascriptInterface
    public void downLoadApk(String url,String filename){
        DownloadUtil.DownLoadMiaoTaiFile(DELEGATE.getContext(), url, filename);
    }

    @JavascriptInterface
    public void gotoBuyCoin() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Passing false keeps EcBottomDelegate itself on the stack, so the purchase page opens
        // directly above it.
        DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        DELEGATE.getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
    }

    @JavascriptInterface
    public void gotoIntergalType(String url) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // Unlike the other navigation calls, this one does not pop first; the search page is
        // stacked on the current page with an empty second argument.
        DELEGATE.getSupportDelegate().start(IntegralSearchResultDelegate.create(url, ""));
    }

    @JavascriptInterface
    public void gotoPage(String url, String intergalId) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        // url holds a page code, not an address; because it is compared with equals, a null url
        // throws here and an unmatched code does nothing after the dialog dismissal.
        if (url.equals("101")) {
            // Codes 101 to 104 each post a HomeEvent whose bundle holds a tab position from 0 to
            // 3, then pop back to EcBottomDelegate; for example, 103 posts position 2.
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        } else if (url.equals("102")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        } else if (url.equals("103")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 2);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        } else if (url.equals("104")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position", 3);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        } else if (url.equals("105")) { // 一键购
            // Codes 105 to 108 need a logged-in user; when getLoginStatus is false they start
            // one-key login and the target page is not opened.
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
            } else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (url.equals("106")) { // 签到
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate.create("https://image.app.example/html/index.html#/sign", "签到", false));
            } else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (url.equals("107")) { // 我的优惠券
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(new CouponListDelegate());
            } else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (url.equals("108")) { // 领取优惠券
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(new CouponGetNewDelegate());
            } else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (url.equals("109")) { // 积分商品详情页
            // Codes 109, 111 and 112 skip the login check, and 109 is the only branch that reads
            // intergalId, forwarding it to IntegralDetailDelegate.create.
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
            DELEGATE.getSupportDelegate().start(IntegralDetailDelegate.create(intergalId));
        } else if (url.equals("111")) {
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
            DELEGATE.getSupportDelegate().start(new IntegralSalesKillDelegate());
        } else if (url.equals("112")) { // 订单列表
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
            DELEGATE.getSupportDelegate().start(new OrderListDelegate());
        }
    }

    @JavascriptInterface
    public void gotoSaveImage(String img) {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
        System.out.println("============>");
        // The dialog closes before decoding, so it disappears even when the string cannot be
        // decoded; a null bitmap from convertStr2Bitmaph5 becomes a failure toast.
        saveImageToGallery(DELEGATE.getContext(), convertStr2Bitmaph5(img), "cut_");
    }


    /**
     * 保存图片到图库
     *
     * @param context 上下文
     * @param bmp     图片
     * @param prefix  文件名前缀
     */
    public void saveImageToGallery(Context context, Bitmap bmp, String prefix) {
        // Null arrives when the base64 string was empty or undecodable, and nothing is written.
        if (bmp == null) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        // The name is the prefix, a timestamp to the second and .png, for example cut_ followed by
        // 14 digits; two saves in the same second get the same name, and the later one replaces
        // the earlier file.
        String bmpName = prefix + new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        // 首先保存图片
        String appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "LS";

        File appDirFile = new File(appDir);
        if (!appDirFile.exists()) {
            // mkdir creates only the last directory level; if it fails, opening the stream below
            // throws and the catch block handles it.
            appDirFile.mkdir();
        }
        File file = new File(appDirFile, bmpName);
        try {
            // An IOException from opening, flushing or closing the stream skips everything after
            // it, so no toast, scan or share dialog follows.
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 80 has no effect; isSuccess only tells whether
            // compress wrote the image.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();

            System.out.println("发送广播通知系统图库刷新数据");
            // 最后通知图库更新
            Uri uri = Uri.fromFile(file);
            // The scan broadcast is sent before isSuccess is checked, so it also goes out when
            // compress failed.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));

            if (isSuccess) {
                Toast.makeText(context, "图片已保存至" + file, Toast.LENGTH_SHORT).show();
                // A background thread waits 500 ms and then posts to the proxy activity's UI
                // thread, because the share dialog must be built there; the image is decoded again
                // from the saved file rather than reusing bmp.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            DELEGATE.getProxyActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShareManager.showShareDialog(DELEGATE.getContext(), DELEGATE.getProxyActivity(), BitmapFactory.decodeFile(file.getPath()), file.getPath());
                                }
                            });
                        } catch (InterruptedException e) {
                            // If the sleep is interrupted, the share dialog is never shown.
                            e.printStackTrace();
                        }

                    }
                }).start();
            } else {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }

        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * 将base64转换成bitmap图片
     */
    public static Bitmap convertStr2Bitmaph5(String str) {
        // Null or empty input returns null without any decoding.
        if (!TextUtils.isEmpty(str)) {
            try {
                byte[] bitmapArray = new byte[0];
                // API 26 and later use java.util.Base64's basic decoder, which rejects line
                // breaks; earlier versions use android.util.Base64 with DEFAULT flags.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                    bitmapArray = Base64.getDecoder().decode(str);
                } else {
                    bitmapArray = android.util.Base64.decode(str, android.util.Base64.DEFAULT);
                }
                // decodeByteArray returns null when the bytes are not an image, so callers get
                // null for both bad base64 and non-image data.
                return BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            } catch (RuntimeException e) {
                e.printStackTrace();
                return null;
            }
        }
        return null;
    }
}
