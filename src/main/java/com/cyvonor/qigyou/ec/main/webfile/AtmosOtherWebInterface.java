/*
 * Exposes methods that script in a WebView page can call to start login, download a file, move
 * between the app's screens or save an image the page supplies. Every call works through the
 * hosting AtmosDelegate, and the navigation and save calls first dismiss the optional dialog if it
 * is showing. Navigation mostly pops back to EcBottomDelegate and starts the target screen there,
 * and some targets require login first. Image saving goes from a base64 string to a bitmap, then
 * to a PNG in public storage, then to a media-scan broadcast, and ends with a delayed share dialog
 * on the UI thread.
 */
package com.cyvonor.qigyou.ec.main.webfile;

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

public final class AtmosOtherWebInterface {

    /**
     * Optional dialog hosting the page. It may be null, and each navigation and save call checks
     * it before dismissing it.
     */
    private Dialog dialog;
    /**
     * Hosting screen whose support delegate performs all navigation and whose context backs login,
     * download and save. Every bridge method dereferences it.
     */
    private AtmosDelegate DELEGATE;
    private String mUniqueId;
    /**
     * Reports share results as toasts. The success and error messages appear only when mUniqueId
     * is non-empty, while the cancel message always shows.
     */
    private IUiListener iuiListener=new IUiListener() {
        @Override
        public void onComplete(Object o) {

            if (!TextUtils.isEmpty(mUniqueId)){
                Toast.makeText(Atmos.getApplicationContext(), "分享成功", Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(Atmos.getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(UiError uiError) {
            if (!TextUtils.isEmpty(mUniqueId)){
                Toast.makeText(Atmos.getApplicationContext(), ""+uiError, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onWarning(int i) {

        }
    };

    private AtmosOtherWebInterface(AtmosDelegate delegate, Dialog dialog) {
        this.DELEGATE = delegate;
        this.dialog = dialog;
    }

    public static AtmosOtherWebInterface create(AtmosDelegate delegate, Dialog dialog) {
        return new AtmosOtherWebInterface(delegate,dialog);
    }

    @JavascriptInterface
    public void androidLogin() {
        // Pops the current screen first, then hands the delegate and its context to one-key login.
        DELEGATE.getSupportDelegate().pop();
        LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
    }

    @JavascriptInterface
    public void downLoadApk(String appPath, String mimeType) {

        // Passes the page's path and MIME type straight to the download helper, together with the
        // delegate's context.
        DownloadUtil.DownLoadMiaoTaiFile(DELEGATE.getContext(), appPath, mimeType);
    }

    @JavascriptInterface
    public void gotoBuyCoin() {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // With false, the pop keeps EcBottomDelegate and removes only the screens above it, so the
        // brands page opens directly over the bottom-tab screen.
        DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        DELEGATE.getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
    }

    @JavascriptInterface
    public void gotoIntergalType(String type) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        // Opens the integral search results for the given type, with an empty string as the second
        // argument.
        DELEGATE.getSupportDelegate().start(IntegralSearchResultDelegate.create(type,""));
    }


    @JavascriptInterface
    public void gotoPage(String page, String id) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        //101~104：切换底部标签，105：商城，106：签到，107：优惠券，108：领券，109：积分详情，111：积分秒杀，112：订单
        if (page.equals("101")) {
            // Codes 101 to 104 post a HomeEvent whose position is the code minus 101, so "103"
            // gives position 2. They then pop back to the bottom-tab screen, with the event posted
            // before the pop.
            Bundle bundle = new Bundle();
            bundle.putInt("position",0);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        }else if (page.equals("102")){
            Bundle bundle = new Bundle();
            bundle.putInt("position",1);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        } else if (page.equals("103")) {
            Bundle bundle = new Bundle();
            bundle.putInt("position",2);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        }else if (page.equals("104")){
            Bundle bundle = new Bundle();
            bundle.putInt("position",3);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
        } else if (page.equals("105")) {
            // Codes 105 to 108 open their screen only when the user is logged in. Otherwise they
            // start one-key login instead and do not navigate.
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
            }else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (page.equals("106")) {
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(WebViewDelegate.create("https://h5.example/index.html#/sign","签到",false));
            } else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (page.equals("107")) {
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(new CouponListDelegate());
            }else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (page.equals("108")) {
            if (LoginManager.getLoginStatus()) {
                DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getSupportDelegate().start(new CouponGetNewDelegate());
            }else {
                LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE);
            }
        } else if (page.equals("109")) {
            // Codes 109, 111 and 112 skip the login check, and only 109 uses id. Any other code,
            // including 110, does nothing, and a null page throws NullPointerException at the
            // first equals.
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
            DELEGATE.getSupportDelegate().start(IntegralDetailDelegate.create(id));
        }else if (page.equals("111")) {
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
            DELEGATE.getSupportDelegate().start(new IntegralSalesKillDelegate());
        } else if (page.equals("112")) {
            DELEGATE.getSupportDelegate().popTo(EcBottomDelegate.class, false);
            DELEGATE.getSupportDelegate().start(new OrderListDelegate());
        }
    }

    @JavascriptInterface
    public void gotoSaveImage(String value) {
        if (dialog != null) {
            if (dialog.isShowing()) {
                dialog.dismiss();
            }
        }
        System.out.println("============>");
        // Decodes the page's base64 image and saves it with the prefix cut_. A string that does
        // not decode to an image arrives as null and gets the failure toast.
        saveImageToGallery(DELEGATE.getContext(), convertStr2Bitmaph5(value), "cut_");
    }

    /**
     * 保存图片到图库
     */
    public void saveImageToGallery(final Context context, Bitmap bmp, String fileName) {
        if (bmp == null) {
            Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            return;
        }
        String str;
        // 首先保存图片
        SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMddHHmmss");
        // The timestamp makes names like cut_ plus fourteen digits plus .png. Two saves within the
        // same second therefore share a name, and the later one overwrites the earlier.
        Date date = new Date(System.currentTimeMillis());
        str = sdf.format(date);
        fileName = fileName + str + ".png";
        // The suffix is appended with no separator, so the folder is a sibling of Downloads whose
        // name ends in LS, such as .../DownloadLS, rather than a subfolder.
        String filePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath() + "LS";
        File appDir = new File(filePath);
        // mkdir creates only this last folder level. If the folder still does not exist, the
        // FileOutputStream below throws FileNotFoundException, which the IOException handler
        // catches.
        if (!appDir.exists()) {
            appDir.mkdir();
        }
        final File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            // For PNG the quality value 80 is ignored because the format is lossless. The returned
            // flag decides which toast appears.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            System.out.println("发送广播通知系统图库刷新数据");
            Uri uri = Uri.fromFile(file);
            // The media-scanner broadcast asks the system to index the new file so gallery apps
            // can show it.
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if (isSuccess) {
                Toast.makeText(context, "图片已保存至" + file, Toast.LENGTH_SHORT).show();
                //稍等片刻再在主线程弹出分享对话框
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // After a 500 ms pause on a new thread, the share dialog is posted to
                            // the activity's UI thread, where dialogs must be shown. The bitmap
                            // for sharing is re-read from the saved file.
                            Thread.sleep(500);
                            DELEGATE.getProxyActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    ShareManager.showShareDialog(DELEGATE.getContext(),DELEGATE.getProxyActivity(),BitmapFactory. decodeFile(file.getPath()),file.getPath());
                                }
                            });
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }
                    }
                }).start();
            } else {
                Toast.makeText(context, "图片保存失败", Toast.LENGTH_SHORT).show();
            }
        } catch (IOException e) {
            // Write errors are only printed, so the user gets no toast in that case.
            e.printStackTrace();
        }
    }

    /**
     * h5的前端页面返回的是base64字符，所有需要解码，转为bitmap格式
     */
    public static Bitmap convertStr2Bitmaph5(String string) {

        // Null or empty input skips decoding and returns null.
        if (!TextUtils.isEmpty(string)) {
            try {
                byte[] decodedString = new byte[0];
                // From API 26 the JDK basic decoder is used. It throws IllegalArgumentException on
                // any character outside the base64 alphabet, such as a data-URI prefix or a line
                // break, and the catch below turns that into null.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {

                    decodedString = Base64.getDecoder().decode(string);
                } else {
                    decodedString = android.util.Base64.decode(string, android.util.Base64.DEFAULT);
                }
                // decodeByteArray returns null when the bytes are not a supported image, and the
                // save method reports that as a failure.
                return BitmapFactory.decodeByteArray(decodedString, 0, decodedString.length);
            }catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return null;
    }
}
