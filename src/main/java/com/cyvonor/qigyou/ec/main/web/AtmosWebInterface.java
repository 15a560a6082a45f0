/*
 * Bridges JavaScript in a hosted web page to native actions: navigation, login, payment links,
 * downloads, sharing and saving images. Bridge methods act through DELEGATE, the web page host,
 * and many page codes end in the private gotoPage(AtmosDelegate, boolean), which uses isHasNoTitle
 * to choose the stack and, when asked, checks login first. To save an image, the code decodes
 * Base64 or downloads a URL, and saveImageToGallery writes a PNG. On success it waits briefly and
 * then opens the share dialog on the UI thread. The share overloads set or keep mUniqueId, and the
 * shared iuiListener reads it to decide which toasts to show.
 */
package com.cyvonor.qigyou.ec.main.web;

import android.content.ComponentName;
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

import com.alibaba.fastjson.JSON;
import com.luck.picture.lib.FusionCode;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponUseDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderListDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouListDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddShowDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddTribeDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeListDelegate;
import com.cyvonor.qigyou.ec.main.web.event.Event;
import com.cyvonor.qigyou.ec.main.web.event.EventManager;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.DownloadUtil;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;

import org.greenrobot.eventbus.EventBus;

public final class AtmosWebInterface {
    /**
     * The hosting web page. Nearly every bridge method dereferences it, so it must be set before
     * the page can call in.
     */
    public WebDelegate DELEGATE;
    /**
     * When true, jumps start on the ancestor three parents up and leave its stack as it is. When
     * false, they first pop the direct parent's stack back to EcBottomDelegate.
     */
    public boolean isHasNoTitle;
    /**
     * Written only by the five-argument showShareView and read by iuiListener. An empty value
     * suppresses the success and error toasts.
     */
    private String mUniqueId;

    private AtmosWebInterface(WebDelegate d,boolean hasNoTitle) {
        this.DELEGATE = d;
        this.isHasNoTitle = hasNoTitle;
    }

    public static AtmosWebInterface create(WebDelegate delegate, boolean hasNoTitle) {
        return new AtmosWebInterface(delegate,hasNoTitle);
    }

    /**
     * Dispatches a JSON message from the page. Its "action" field picks an Event from
     * EventManager, which receives the delegate's context, URL and WebView and then runs with the
     * whole raw params string. Returns that result, or null when no event exists for the action.
     */
    @JavascriptInterface
    public String event(String params) {
        final String action = JSON.parseObject(params).getString("action");
        final Event event = EventManager.getInstance().createEvent(action);
        if (event != null) {
            event.setAction(action);
            event.setDelegate(DELEGATE);
            event.setContext(DELEGATE.getContext());
            event.setUrl(DELEGATE.getUrl());
            event.setWebView(DELEGATE.getWebView());
            return event.execute(params);
        }
        return null;
    }
    @JavascriptInterface
    public void androidLogin(){
        // The current page is popped from the parent's stack before one-key login starts from that
        // same parent.
        DELEGATE.getParentDelegate().getSupportDelegate().pop();
        LoginManager.onOneKeyLogin(DELEGATE.getContext(),DELEGATE.getParentDelegate());
    }
    @JavascriptInterface
    public void downLoadApk(String url,String name){
        DownloadUtil.DownLoadMiaoTaiFile(DELEGATE.getContext(),url,name);

    }

    /**
     * The false argument keeps EcBottomDelegate itself on the stack and removes only the pages
     * above it.
     */
    @JavascriptInterface
    public void closeH5(){
        DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class,false);
    }

    @JavascriptInterface
    public void jumpToPay(String url){
        // ACTION_VIEW hands the URL to whatever app can open it. startActivity throws
        // ActivityNotFoundException if none can.
        Intent intent = new Intent();
        intent.setAction(Intent.ACTION_VIEW);
        intent.setData(Uri.parse(url));
        DELEGATE.getProxyActivity().startActivity(intent);
    }

    @JavascriptInterface
    public void jumpToCheckPay(String payInfo){
        // Only logs the payload and takes no other action.
        AtmosLogger.i("payInfo",payInfo);
    }


    @JavascriptInterface
    public void gotoBuyCoin(){
        // Same destination as page code 105, but without the login check that 105 requires.
        gotoPage(BrandsPageForBuyDelegate.create(true),false);

    }

    @  JavascriptInterface
    public void gotoIntergalType(String tagId){
        // Opens search results for tagId with an empty second argument and no login check.
        gotoPage(IntegralSearchResultDelegate.create(tagId,""),false);
    }

    /**
     * Maps a page code to a destination. txtTradeNo is passed on only for codes 109, 113, 123 and
     * 125. pageType must not be null, because equals is called on it. Codes matching no branch do
     * nothing.
     */
    @JavascriptInterface
    public void gotoPage(String pageType,String txtTradeNo){
        //跳转到首页
        if (pageType.equals("101")){
            // Codes 101 to 104 post a HomeEvent with tab positions 0 to 3 and then pop back to
            // EcBottomDelegate. Posting first means the event goes out before the pages above are
            // removed.
            Bundle arguments = new Bundle();
            arguments.putInt("position", 0);
            EventBus.getDefault().post(new HomeEvent(arguments));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
        }
        else if (pageType.equals("102")){
            Bundle arguments = new Bundle();
            arguments.putInt("position", 1);
            EventBus.getDefault().post(new HomeEvent(arguments));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
        }
        //跳转到部落
        else if (pageType.equals("103")){
            Bundle arguments = new Bundle();
            arguments.putInt("position", 2);
            EventBus.getDefault().post(new HomeEvent(arguments));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
        }
        else if (pageType.equals("104")){
            Bundle arguments = new Bundle();
            arguments.putInt("position", 3);
            EventBus.getDefault().post(new HomeEvent(arguments));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
        }
        //购币
        else if (pageType.equals("105")){
            // The second argument to gotoPage is needLogin. Passing true means a logged-out user
            // is sent to one-key login instead.
            gotoPage(BrandsPageForBuyDelegate.create(true),true);
        }
        //签到
        else if (pageType.equals("106")){
            gotoPage(WebViewDelegate.create("https://image.app.example/html/index.html#/sign","签到",false),true);
        }
        //跳转到优惠券
        else if (pageType.equals("107")){
            gotoPage(new CouponListDelegate(),true);
        }
        //跳转到领券
        else if (pageType.equals("108")){
            gotoPage(new CouponGetNewDelegate(),true);
        }
        //跳转到商品详情
        else if (pageType.equals("109")){
            gotoPage(IntegralDetailDelegate.create(txtTradeNo),false);
        }
        //快降秒杀
        else if (pageType.equals("111")){
            gotoPage(new IntegralSalesKillDelegate(),false);
        }
        //跳转到订单管理
        else if (pageType.equals("112")){
            gotoPage(new OrderListDelegate(),true);
        }
        //跳转到会员权益
        else if (pageType.equals("113")){
            gotoPage(EquityMemProCouponUseDelegate.create(false,txtTradeNo),true);
        }
        //快降秒杀
        if (pageType.equals("114")){
            // Code 114 opens the same page as 111, without login.
            gotoPage(new IntegralSalesKillDelegate(),false);
        }
        //跳转到部落标签
        else if (pageType.equals("116")){
            // Code 116 posts tab 2 like 103 and adds a "tab" extra of "tribe".
            Bundle arguments = new Bundle();
            arguments.putInt("position", 2);
            arguments.putString("tab","tribe");
            EventBus.getDefault().post(new HomeEvent(arguments));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
        }
        //跳转到部落晒单
        else if (pageType.equals("117")){
            gotoPage(new TribeAddShowDelegate(),true);
        }
        //跳转到部落创建
        else if (pageType.equals("118")){
            gotoPage(new TribeAddTribeDelegate(),true);
        }
        //跳转到开通权益
        else if (pageType.equals("120")){
            gotoPage(new EquityOpenDelegate(),true);
        }
        //跳转到奇豆列表
        else if (pageType.equals("121")){
            gotoPage(new QiDouListDelegate(),true);
        }
        //跳转到积分订单
        else if (pageType.equals("122")){
            gotoPage(new IntegralOrderListDelegate(),true);
        }
        //打开网页，客服链接需要登录
        else if (pageType.equals("123")){
            // For code 123, txtTradeNo is a URL. A URL with this marker opens a titled page only
            // when logged in, and otherwise starts login. This start always uses the direct parent
            // and does not consult isHasNoTitle. Any other URL opens untitled with no login check.
            if(txtTradeNo.contains("live800")){
                if(LoginManager.getLoginStatus()){
                    DELEGATE.getParentDelegate().getSupportDelegate().start(WebViewDelegate.create( txtTradeNo,"风云再起客服",false));
                }else {
                    LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate());
                }
            }else {
                gotoPage(WebViewDelegate.create( txtTradeNo,"",false),false);
            }
        }
        //打开微信
        else if (pageType.equals("124")){
            try {
                Intent intent = new Intent();
                // The app is launched by explicit component. If it is not installed,
                // startActivityForResult throws ActivityNotFoundException and the catch shows a
                // toast instead.
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                DELEGATE.getProxyActivity().startActivityForResult(intent, 0);
            } catch (Exception e) {
                //未安装微信时跳转失败
                Toast.makeText(DELEGATE.getProxyActivity(),"无法跳转到微信，请检查您是否安装了微信！",Toast.LENGTH_SHORT).show();
            }

        }
        //跳转新闻详情页
        else if (pageType.equals("125")){
            gotoPage(NewsDetailDelegate.create(txtTradeNo,"",false),false);
        }
        else if (pageType.equals("130")){
        }
    }

    /**
     * Only code 115 is handled. type and tabName go to TribeListDelegate without a login check,
     * and any other code does nothing.
     */
    @JavascriptInterface
    public void gotoPage(String pageType,String type,String tabName){
        if (pageType.equals("115")){
            gotoPage(TribeListDelegate.create(type,tabName),false);
        }
    }

    @JavascriptInterface
    public void gotoPage(String pageType,String tenantId,String type,String activityId){
        //跳转到文章首页
        if (pageType.equals("119")){
            if(tenantId.equals("1")){
                Bundle arguments = new Bundle();
                arguments.putInt("position", 2);
                arguments.putString("tab","news");
                // The type argument is sent under "activityId" and the activityId argument under
                // "taskId".
                arguments.putString("activityId",type);
                arguments.putString("taskId",activityId);
                EventBus.getDefault().post(new HomeEvent(arguments));
                DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
            }
            else if(tenantId.equals("3")){
                Bundle arguments = new Bundle();
                arguments.putInt("position", 1);
                arguments.putString("tab","goods");
                arguments.putString("activityId",type);
                arguments.putString("taskId",activityId);
                EventBus.getDefault().post(new HomeEvent(arguments));
                DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
            }
        }
    }
    /**
     * baseImg is Base64, optionally with a data-URL prefix. Decoding and writing run on the
     * JavaScript bridge thread that made the call. No progress dialog is shown here, although
     * saving removes one.
     */
    @JavascriptInterface
    public void gotoSaveImage(String baseImg){
        System.out.println("============>");
        saveImageToGallery(DELEGATE.getContext(),convertStr2Bitmaph5(baseImg),"cut_");
    }

    /**
     * Here baseImg is an image URL, not Base64. The dialog shown here is removed by
     * saveImageToGallery or by onSaveImageFailed once the background download finishes.
     */
    @JavascriptInterface
    public void gotoNewSaveImage(String baseImg){
        System.out.println("============>");
        DELEGATE.showProgressDialog("请稍后...");
        returnBitMap(baseImg);
    }

    /**
     * Starts delegate on one of two stacks chosen by isHasNoTitle. When needLogin is true and the
     * user is logged out, one-key login starts from that same ancestor and delegate is dropped.
     * Example: code 107, logged in, isHasNoTitle false: pop to EcBottomDelegate, then start
     * CouponListDelegate on top of it.
     */
    private void gotoPage(AtmosDelegate delegate,boolean needLogin){
        if(needLogin){
            if(isHasNoTitle){
                if(LoginManager.getLoginStatus()){
                    DELEGATE.getParentDelegate().getParentDelegate().getParentDelegate().getSupportDelegate().start(delegate);
                }else {
                    LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate().getParentDelegate().getParentDelegate());
                }
            }else {
                if(LoginManager.getLoginStatus()){
                    DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
                    DELEGATE.getParentDelegate().getSupportDelegate().start(delegate);
                }else {
                    LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate());
                }
            }

        }else {
            if(isHasNoTitle){
                DELEGATE.getParentDelegate().getParentDelegate().getParentDelegate().getSupportDelegate().start(delegate);
            }else {
                DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
                DELEGATE.getParentDelegate().getSupportDelegate().start(delegate);
            }

        }

    }

    /**
     * 保存文件到指定路径
     */
    public void saveImageToGallery(Context context, Bitmap bmp,String picurlname) {
        // 首先保存图片

        String fileName = picurlname+new SimpleDateFormat("yyyyMMddHHmmss").format(new Date()) + ".png";
        // The file name is the prefix, a yyyyMMddHHmmss timestamp and ".png". Two saves within the
        // same second get the same name, and the second replaces the first.
        String appDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath()+"LS";
        File dir = new File(appDir);
        // If the directory cannot be created, opening the stream throws FileNotFoundException, an
        // IOException, so the failure path runs.
        if (!dir.exists()) {
            dir.mkdir();
        }
        File file = new File(dir, fileName);
        try {
            FileOutputStream fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 80 has no effect. The returned flag decides
            // whether the share dialog opens.
            boolean isSuccess = bmp.compress(Bitmap.CompressFormat.PNG, 80, fos);
            fos.flush();
            fos.close();
            System.out.println("发送广播通知系统图库刷新数据");
            Uri uri = Uri.fromFile(file);
            context.sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri));
            if(isSuccess){
                // After a 500 ms wait on a worker thread, the dialog is removed and the saved file
                // is decoded back from disk for the share dialog. Both steps run on the UI thread.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            Thread.sleep(500);
                            DELEGATE.getProxyActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    DELEGATE.removeProgressDialog();
                                    ShareManager.showShareDialog(DELEGATE.getContext(),DELEGATE.getProxyActivity(),BitmapFactory.decodeFile(file.getPath()),file.getPath());
                                }
                            });
                        } catch (InterruptedException e) {

                            e.printStackTrace();
                        }
                    }
                }).start();

            }else {
                // When compress fails, only the dialog is removed and no failure toast is shown.
                DELEGATE.removeProgressDialog();
            }
        } catch (IOException e) {
            e.printStackTrace();
            onSaveImageFailed();
        }
    }

    /**
     * Always posts to the UI thread because the worker thread in returnBitMap calls it too.
     * Removes the progress dialog and shows a failure toast.
     */
    private void onSaveImageFailed() {
        DELEGATE.getProxyActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                DELEGATE.removeProgressDialog();
                Toast.makeText(DELEGATE.getContext(), "保存图片失败", Toast.LENGTH_SHORT).show();
            }
        });
    }
    /**
     * base64转bitmap
     */
    public static Bitmap convertStr2Bitmaph5(String code) {
        // Null or empty input returns null. Everything up to and including the first comma is
        // dropped, so a data-URL header is skipped, and with no comma indexOf gives -1 and the
        // whole string is decoded. Malformed Base64 throws IllegalArgumentException, which is
        // caught here and also yields null.
        if(!TextUtils.isEmpty(code)){
            try {
                byte[] buffer = android.util.Base64.decode(code.substring(code.indexOf(",") + 1), android.util.Base64.DEFAULT);
                return BitmapFactory.decodeByteArray(buffer, 0, buffer.length);
            }catch (RuntimeException e){
                e.printStackTrace();
            }
        }
        return  null;
    }
    /**
     * Empty title and content become "" and an empty imgUrl gets a fixed default image. activityId
     * is stored for iuiListener. The popup is posted to the UI thread because bridge calls arrive
     * on a WebView background thread.
     */
    @JavascriptInterface
    public void showShareView(String title,String content,String imgUrl,String linkUrl,String activityId){
        if (TextUtils.isEmpty(title)){
            title = "";
        }
        if (TextUtils.isEmpty(content)){
            content = "";
        }
        if (TextUtils.isEmpty(imgUrl)){
            imgUrl = "https://static.app.example/share_img.png";
        }
        if(TextUtils.isEmpty(activityId)){
            mUniqueId = "";
        }else {
            mUniqueId = activityId;
        }

        ShareInfoEntity shareInfo = new ShareInfoEntity();
        shareInfo.setTitle(title);
        shareInfo.setContent(content);
        shareInfo.setImgUrl(imgUrl);
        shareInfo.setUrl(linkUrl);
        DELEGATE.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                ShareManager.getInstance().showPopup(DELEGATE.getActivity(), shareInfo, iuiListener, DELEGATE.getWebView(),null);
            }

        });

    }

    @JavascriptInterface
    public void showShareView(String title,String content,String imgUrl,String linkUrl){
        String newTitle;
        String newContent;
        String newImgUrl;
        if (TextUtils.isEmpty(title)){
            newTitle = "";
        }else {
            newTitle = title;
        }
        if (TextUtils.isEmpty(content)){
            newContent = "";
        }else {
            newContent = content;
        }
        if (TextUtils.isEmpty(imgUrl)){
            newImgUrl = FusionCode.SERVER_STATIC_ADDR+"share_img.png";
        }else {
            newImgUrl = imgUrl;
        }
        ShareInfoEntity shareInfo = new ShareInfoEntity();
        shareInfo.setTitle(newTitle);
        shareInfo.setContent(newContent);
        shareInfo.setImgUrl(newImgUrl);
        shareInfo.setUrl(linkUrl);
        DELEGATE.getActivity().runOnUiThread(new Runnable() {
            public void run() {
                ShareManager.getInstance().showPopup(DELEGATE.getActivity(), shareInfo, iuiListener, DELEGATE.getWebView(),null);
            }
        });


    }
    /**
     * One shared instance serves both showShareView overloads. Success and error toasts need a
     * non-empty mUniqueId, a cancel always toasts, and warnings are ignored. Toasts use the
     * application context rather than DELEGATE.
     */
    private IUiListener iuiListener = new IUiListener() {
        @Override
        public void onComplete(Object o) {
            if (!TextUtils.isEmpty(mUniqueId)){
                Toast.makeText(Atmos.getApplicationContext(),"分享成功",Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onError(UiError uiError) {
            if (!TextUtils.isEmpty(mUniqueId)){
                Toast.makeText(Atmos.getApplicationContext(),""+uiError,Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            Toast.makeText(Atmos.getApplicationContext(),"分享取消",Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWarning(int i) {

        }
    };

    /**
     * Downloads and decodes the image on a new thread. A malformed URL or an I/O error calls
     * onSaveImageFailed. The bitmap is then handed to saveImageToGallery on the UI thread, so the
     * file write runs there.
     */
    public  void returnBitMap(final String url) {
        new Thread(new Runnable(){
            @Override
            public void run() {
                URL imageurl = null;
                try {
                    imageurl = new URL(url);
                } catch (MalformedURLException e) {
                    e.printStackTrace();
                    onSaveImageFailed();
                    return;
                }
                try {
                    HttpURLConnection conn = (HttpURLConnection) imageurl.openConnection();
                    conn.setDoInput(true);
                    conn.connect();
                    // An HTTP error status makes getInputStream throw an IOException, which takes
                    // the failure path.
                    InputStream is = conn.getInputStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(is);
                    is.close();
                    DELEGATE.getProxyActivity().runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            saveImageToGallery(DELEGATE.getContext(),bitmap,"cut_");
                        }
                    });

                } catch (IOException e) {
                    e.printStackTrace();
                    onSaveImageFailed();
                }
            }
        }).start();
    }

}
