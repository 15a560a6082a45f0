/*
 * Builds WeChat and QQ/Qzone share requests and shows the bottom popup menus and the image dialog
 * that trigger them. A single lazily created instance holds the WeChat and Tencent API handles,
 * which are taken from LoginManager when the instance is built. It also holds one PopupWindow that
 * every popup method reuses. Each popup fills a grid of ShareMenu items and shows it at the bottom
 * of the given root view. On a tap, the item position picks a WeChat, QQ, Qzone or listener
 * action, and then the popup closes. WeChat link shares run on a new thread so the thumbnail can
 * load first; image and QQ shares run on the caller's thread.
 */
package com.cyvonor.qigyou.ec.manager;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.GridView;
import android.widget.PopupWindow;

import androidx.appcompat.widget.AppCompatImageView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.R;
import com.cyvonor.qigyou.adapter.MainMenuGridViewAdapter;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.util.WxUtil;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.entity.ShareMenu;
import com.cyvonor.qigyou.task.GetBytesBitmpAsyncTask;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.image.ImageUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.tencent.mm.opensdk.modelmsg.SendMessageToWX;
import com.tencent.mm.opensdk.modelmsg.WXImageObject;
import com.tencent.mm.opensdk.modelmsg.WXMediaMessage;
import com.tencent.mm.opensdk.modelmsg.WXWebpageObject;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.util.ArrayList;
import java.util.List;

/**
 * Used only through getInstance, because the constructor is private.
 */
public class ShareManager {
    /**
     * Created on the first getInstance call and returned on every later call.
     */
    private static       ShareManager instance         = null;
    /**
     * Tencent类是SDK的主要实现类，开发者可通过Tencent类访问腾讯开放的OpenAPI。
     * 其中包含了重要的成员变量mAccessToken和openId。
     * **/
    private Tencent      mTencent                      = LoginManager.getInstance().mTencent;
    /**
     * IWXAPI 是第三方app和微信通信的openapi接口
     **/
    private IWXAPI mWXApi = LoginManager.getInstance().mWXApi;
    /**
     * One window shared by showPopup, showPopupWx and showVideoPopup. It is built on first use,
     * and later calls only replace its content view and listeners, so opening another menu reuses
     * the same window.
     */
    private PopupWindow mPopupWindow;
    /**
     * Receives the copy, delete and report taps from showVideoPopup. Positions 4 and 5 of that
     * menu call it without a null check, so it must be set before those items can be tapped.
     */
    private OnClickListener monClickListener = null;

    /**
     * Keeps only the latest listener, since the single instance has one field for it.
     */
    public void setonItemClickListener(OnClickListener monItemClickListener) {
        monClickListener = monItemClickListener;
    }

    /**
     * Returns the shared instance and creates it the first time. The null check and the assignment
     * are not locked, so the first call decides when the LoginManager handles are captured.
     */
    public static ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    private ShareManager() {
    }

    /**
     * Appends the current time in milliseconds to the type, e.g. "webpage" at 12345 ms gives
     * "webpage12345". A null type gives only the digits.
     */
    private String buildTransaction(String type) {
        return (type == null) ? String.valueOf(System.currentTimeMillis()) : type + System.currentTimeMillis();
    }

    /**
     * Sends a web page card to WeChat. A flag of 0 targets a chat session and any other value
     * targets Moments. The body runs on a new thread because the thumbnail download below waits
     * for its result. Any exception is printed and nothing else is reported to the caller.
     */
    private void share(Activity mActivity, ShareInfoEntity entity, int flag) {
        new Thread(() -> {
        try {
            // When WeChat is not installed the thread ends without sending anything.
            if (mWXApi.isWXAppInstalled()) {
                //初始化一个WXWebpageObject对象，填写url
                WXWebpageObject webpage = new WXWebpageObject();
                webpage.webpageUrl = entity.getUrl();
                //用WXWebpageObject对象初始化一个WXMediaMessage对象，填写标题、描述
                WXMediaMessage msg = new WXMediaMessage(webpage);
                msg.title = entity.getTitle();
                msg.description = entity.getContent();
                Bitmap bmp = null;
                // Uses the entity's remote image as the thumbnail when it has one, and the bundled
                // share_img resource otherwise.
                if(!TextUtils.isEmpty(entity.getImgUrl())){
                    // get() blocks this worker thread until the task returns the downloaded
                    // bitmap, which may be null.
                    bmp = new GetBytesBitmpAsyncTask(entity.getImgUrl()).execute("").get();
                }else {
                    bmp = BitmapFactory.decodeResource(mActivity.getResources(), R.mipmap.share_img);
                }
                msg.messageExt = entity.getContent();
                // A null bitmap leaves thumbData unset, and the card is still sent without a
                // thumbnail.
                if (bmp != null) {
                    msg.thumbData = ImageUtil.getBitmapBytes(bmp, true);
                    AtmosLogger.d("msg.thumbData:" + msg.thumbData);
                }
                //构造一个Req
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("webpage");
                req.message = msg;
                //立即分享
                req.scene = flag == 0 ? SendMessageToWX.Req.WXSceneSession : SendMessageToWX.Req.WXSceneTimeline;
                // The boolean from sendReq is only logged and is not returned.
                AtmosLogger.d("mWXApi.sendReq:" + mWXApi.sendReq(req));
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        }).start();

    }

    /**
     * 分享screen
     */
    public void shareNoUrl(Bitmap bitmap) {
        // Sends the whole bitmap as an image message to a WeChat chat, with a 120x120 scaled copy
        // as the thumbnail. It does nothing when WeChat is missing and prints any exception.
        try {
            if (mWXApi.isWXAppInstalled()) {
                WXImageObject imgObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                //设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                // The caller's bitmap is recycled here, so callers must not draw or reuse it after
                // this call.
                bitmap.recycle();
                msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                //分享到会话
                req.scene = SendMessageToWX.Req.WXSceneSession;
                // The send result is ignored, so the caller gets no success signal.
                mWXApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /***
     * 微信朋友圈分享图片
     *
     * @param bitmap
     */
    public void shareNoUrlFriend(Bitmap bitmap) {
        // Same steps as shareNoUrl, except the scene below is Moments instead of a chat.
        try {
            if (mWXApi.isWXAppInstalled()) {
                WXImageObject imgObj = new WXImageObject(bitmap);
                WXMediaMessage msg = new WXMediaMessage();
                msg.mediaObject = imgObj;
                //设置缩略图
                Bitmap thumbBmp = Bitmap.createScaledBitmap(bitmap, 120, 120, true);
                // Recycles the caller's bitmap, as shareNoUrl does; the caller must not reuse it.
                bitmap.recycle();
                msg.thumbData = WxUtil.bmpToByteArray(thumbBmp, true);
                SendMessageToWX.Req req = new SendMessageToWX.Req();
                req.transaction = buildTransaction("img");
                req.message = msg;
                //分享到朋友圈
                req.scene = SendMessageToWX.Req.WXSceneTimeline;
                mWXApi.sendReq(req);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // 分享到QQ图片

    public void shareImageToQQ(Activity mActivity, String imageUrl, IUiListener listener) {
        // The image is passed as a local file path under imageLocalUrl, together with request type
        // 5 and the app name. The listener receives the Tencent callbacks for this share.
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", imageUrl);
        params.putString("appName", Atmos.getApplicationContext().getResources().getString(R.string.app_name));
        params.putInt("req_type", 5);
        mTencent.shareToQQ(mActivity, params, listener); //QQ分享；接口
    }

    /**
     * 分享图片到qq空间
     *
     * @param mActivity
     * @param strImageUrl
     */

    public void shareImageToQQZone(Activity mActivity, String strImageUrl, IUiListener listener) {
        final Bundle params = new Bundle();
        params.putString("imageLocalUrl", strImageUrl);
        params.putString("appName", Atmos.getApplicationContext().getResources().getString(R.string.app_name));
        params.putInt("req_type", 5);
        // The extra cflag of 1 is the only difference from shareImageToQQ; the request still goes
        // through shareToQQ.
        params.putInt("cflag", 1);
        mTencent.shareToQQ(mActivity, params, listener); //QQ分享；接口
    }

    /**
     * Sends a link share to QQ. The summary is cut to 40 characters plus "...", so 50 characters
     * of content become 43, while 40 or fewer pass unchanged. targetUrl and imageUrl are left out
     * when they are empty.
     */
    private void share(Activity mActivity, ShareInfoEntity shareInfoEntity, IUiListener listener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("title", shareInfoEntity.getTitle());
        final String content = shareInfoEntity.getContent();
        params.putString("summary", content.length() > 40 ? content.substring(0, 40) + "..." : content);
        if (!TextUtils.isEmpty(shareInfoEntity.getUrl())) {
            params.putString("targetUrl", shareInfoEntity.getUrl());
        }
        if (!TextUtils.isEmpty(shareInfoEntity.getImgUrl())) {
            params.putString("imageUrl", shareInfoEntity.getImgUrl());
        }
        params.putString("appName", Atmos.getApplicationContext().getResources().getString(R.string.app_name));
        params.putInt("cflag", 0);
        mTencent.shareToQQ(mActivity, params, listener); //QQ分享；接口
    }

    /**
     * Qzone version of the link share. It uses the same 40-character summary rule, but passes the
     * image as a list, as shareToQzone expects.
     */
    private void shareToQz(Activity mActivity, ShareInfoEntity shareInfoEntity, IUiListener listener) {
        final Bundle params = new Bundle();
        params.putInt("req_type", 1);
        params.putString("appName", Atmos.getApplicationContext().getResources().getString(R.string.app_name));
        params.putString("title", shareInfoEntity.getTitle());
        final String content = shareInfoEntity.getContent();
        params.putString("summary", content.length() > 40 ? content.substring(0, 40) + "..." : content);
        if (!TextUtils.isEmpty(shareInfoEntity.getUrl())) {
            params.putString("targetUrl", shareInfoEntity.getUrl());
        }
        // The list is always put, and it stays empty when the entity has no image URL.
        ArrayList<String> imgUrlList = new ArrayList<>();
        if (!TextUtils.isEmpty(shareInfoEntity.getImgUrl())) {
            imgUrlList.add(shareInfoEntity.getImgUrl());

        }
        params.putStringArrayList("imageUrl", imgUrlList);
        params.putInt("cflag", 0);
        mTencent.shareToQzone(mActivity, params, listener);//分享到空间

    }

    /**
     * 显示弹窗
     */
    public void showPopup(Activity mActivity, ShareInfoEntity shareInfoEntity, IUiListener listener, View root, Handler handler) {
        // Builds the four share items in a fixed order. The positions in the click switch below (0
        // to 3) must stay in step with this order.
        List<ShareMenu> menuList = new ArrayList<>();
        ShareMenu wxlist = new ShareMenu();
        wxlist.setIcon(R.mipmap.logo_wechat);
        wxlist.setTitle("微信好友");
        ShareMenu wxfriendlist = new ShareMenu();
        wxfriendlist.setIcon(R.mipmap.logo_wechatmoments);
        wxfriendlist.setTitle("微信朋友圈");
        ShareMenu qqlist = new ShareMenu();
        qqlist.setIcon(R.mipmap.logo_qq);
        qqlist.setTitle("QQ好友");
        ShareMenu qzlist = new ShareMenu();
        qzlist.setIcon(R.mipmap.qq_space);
        qzlist.setTitle("QQ空间");
        menuList.add(wxlist);
        menuList.add(wxfriendlist);
        menuList.add(qqlist);
        menuList.add(qzlist);
        // Inflates with the application context and no parent; the popup window supplies the
        // layout size.
        LayoutInflater inflater = (LayoutInflater) Atmos.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_share_main_view, null);
        GridView menuGridView = (GridView) view.findViewById(R.id.share_menu_gv);
        menuGridView.setAdapter(new MainMenuGridViewAdapter(Atmos.getApplicationContext(), menuList));
        Button btn_cancel = (Button) view.findViewById(R.id.popup_cancel_share_btn);
        // The window is created once, at full width and content height, and reused by all three
        // popup methods.
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setContentView(view);
        // A background drawable is set together with outside-touchable, so that touches outside
        // the window dismiss it.
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.pw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        // After dismissal closePopup finds the window no longer showing, so this call does nothing
        // more.
        mPopupWindow.setOnDismissListener(() -> {
            closePopup(mPopupWindow);
        });
        btn_cancel.setOnClickListener(v -> {
            closePopup(mPopupWindow);
        });
        // Any exception from showing is printed, and the click listener below is still attached.
        try {
            mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The handler, when given, gets an empty message with what 0 before the share for the
        // tapped item starts.
        menuGridView.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
            switch (position) {
                case 0://微信好友
                    share(mActivity, shareInfoEntity, 0);
                    closePopup(mPopupWindow);
                    break;
                case 1://微信朋友圈
                    share(mActivity, shareInfoEntity, 1);
                    closePopup(mPopupWindow);
                    break;
                case 2://QQ好友
                    share(mActivity, shareInfoEntity, listener);
                    closePopup(mPopupWindow);
                    break;
                case 3://QQ空间
                    shareToQz(mActivity, shareInfoEntity, listener);
                    closePopup(mPopupWindow);
                    break;

            }
        });
    }

    /*分享到微信*/
    public void showPopupWx(Activity mActivity, ShareInfoEntity shareInfoEntity, IUiListener listener, View root, Handler handler) {
        // Shows a menu with only the two WeChat items, using the popup_share_wx_view layout.
        // Positions other than 0 and 1 match no case, and the listener argument is not used by
        // this menu.
        List<ShareMenu> menuList = new ArrayList<>();
        ShareMenu wxlist = new ShareMenu();
        wxlist.setIcon(R.mipmap.logo_wechat);
        wxlist.setTitle("微信好友");
        ShareMenu wxfriendlist = new ShareMenu();
        wxfriendlist.setIcon(R.mipmap.logo_wechatmoments);
        wxfriendlist.setTitle("微信朋友圈");

        menuList.add(wxlist);
        menuList.add(wxfriendlist);
        LayoutInflater inflater = (LayoutInflater) Atmos.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_share_wx_view, null);
        GridView menuGridView = (GridView) view.findViewById(R.id.share_menu_gv);
        menuGridView.setAdapter(new MainMenuGridViewAdapter(Atmos.getApplicationContext(), menuList));
        Button btn_cancel = (Button) view.findViewById(R.id.popup_cancel_share_btn);
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.pw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            closePopup(mPopupWindow);

        });
        btn_cancel.setOnClickListener(v -> {
            closePopup(mPopupWindow);

        });
        try {
            mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The handler, when given, is signalled first; each WeChat share then runs on its own
        // thread while the popup closes at once.
        menuGridView.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
            switch (position) {
                case 0://微信好友
                    share(mActivity, shareInfoEntity, 0);
                    closePopup(mPopupWindow);
                    break;
                case 1://微信朋友圈
                    share(mActivity, shareInfoEntity, 1);
                    closePopup(mPopupWindow);
                    break;


            }
        });
    }

    /*
     *短视频分享*/

    public void showVideoPopup(Activity mActivity, ShareInfoEntity shareInfoEntity, IUiListener listener, View root, Handler handler, String curUserId) {
        // Shows the four share items, then "copy link", then a sixth item. The sixth item is
        // "delete" when the stored user_id equals curUserId and "report" otherwise.
        List<ShareMenu> menuList = new ArrayList<>();
        ShareMenu wxlist = new ShareMenu();
        wxlist.setIcon(R.mipmap.logo_wechat);
        wxlist.setTitle("微信好友");
        ShareMenu wxfriendlist = new ShareMenu();
        wxfriendlist.setIcon(R.mipmap.logo_wechatmoments);
        wxfriendlist.setTitle("微信朋友圈");
        ShareMenu qqlist = new ShareMenu();
        qqlist.setIcon(R.mipmap.logo_qq);
        qqlist.setTitle("QQ好友");
        ShareMenu qzlist = new ShareMenu();
        qzlist.setIcon(R.mipmap.qq_space);
        qzlist.setTitle("QQ空间");
        ShareMenu copyList = new ShareMenu();
        copyList.setIcon(R.mipmap.icon_copy_connect);
        copyList.setTitle("复制链接");
        ShareMenu reportList = new ShareMenu();
        reportList.setIcon(R.mipmap.icon_report);
        reportList.setTitle("举报");//举报

        ShareMenu deleteList = new ShareMenu();
        deleteList.setIcon(R.mipmap.icon_delelte);
        deleteList.setTitle("删除");

        menuList.add(wxlist);
        menuList.add(wxfriendlist);
        menuList.add(qqlist);
        menuList.add(qzlist);
        menuList.add(copyList);

        // The stored user_id is compared with the content owner to choose the sixth item.
        String userId = AtmosPreference.getCustomStringPre("user_id");
        if (userId.equals(curUserId)) {
            menuList.add(deleteList);
        } else {
            menuList.add(reportList);
        }
        LayoutInflater inflater = (LayoutInflater) Atmos.getApplicationContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.popup_share_main_view, null);
        GridView menuGridView = (GridView) view.findViewById(R.id.share_menu_gv);
        menuGridView.setAdapter(new MainMenuGridViewAdapter(Atmos.getApplicationContext(), menuList));
        Button btn_cancel = (Button) view.findViewById(R.id.popup_cancel_share_btn);
        if (mPopupWindow == null) {
            mPopupWindow = new PopupWindow(WindowManager.LayoutParams.MATCH_PARENT,
                    WindowManager.LayoutParams.WRAP_CONTENT);
        }
        mPopupWindow.setContentView(view);
        mPopupWindow.setBackgroundDrawable(new BitmapDrawable());
        mPopupWindow.setAnimationStyle(R.style.pw);
        mPopupWindow.setFocusable(true);
        mPopupWindow.setOutsideTouchable(true);
        mPopupWindow.setOnDismissListener(() -> {
            closePopup(mPopupWindow);
        });
        btn_cancel.setOnClickListener(v -> {
            closePopup(mPopupWindow);
        });
        try {
            mPopupWindow.showAtLocation(root, Gravity.BOTTOM, 0, 0);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // Positions 0 to 3 behave as in showPopup, position 4 copies the link, and position 5
        // deletes or reports.
        menuGridView.setOnItemClickListener((AdapterView<?> parent, View view1, int position, long id) -> {
            if (handler != null) {
                handler.sendEmptyMessage(0);
            }
            switch (position) {
                case 0://微信好友
                    share(mActivity, shareInfoEntity, 0);
                    closePopup(mPopupWindow);
                    break;
                case 1://微信朋友圈
                    share(mActivity, shareInfoEntity, 1);
                    closePopup(mPopupWindow);
                    break;
                case 2://QQ好友
                    share(mActivity, shareInfoEntity, listener);
                    closePopup(mPopupWindow);
                    break;
                case 3://QQ空间
                    shareToQz(mActivity, shareInfoEntity, listener);
                    closePopup(mPopupWindow);
                    break;
                case 4://复制链接


                    // Goes through the listener set by setonItemClickListener; this class does not
                    // copy anything itself.
                    monClickListener.copyConnect();
                    closePopup(mPopupWindow);
                    break;
                case 5://删除或举报

                    // Reads user_id again at tap time to pick Delete or Report. This matches the
                    // item label as long as the stored value has not changed since the popup
                    // opened.
                    String userIds = AtmosPreference.getCustomStringPre("user_id");
                    if (userIds.equals(curUserId)) {
                        monClickListener.Delete();

                    } else {

                        monClickListener.Report();
                    }
                    closePopup(mPopupWindow);
                    break;


            }
        });
    }

    /**
     * 关闭弹窗
     *
     * @param mPopupWindow
     */
    private void closePopup(PopupWindow mPopupWindow) {
        // Does nothing when the window is null or already hidden. Before dismissing, it switches
        // the animation style to pw_in so the exit uses that style.
        if (mPopupWindow != null && mPopupWindow.isShowing()) {
            mPopupWindow.setAnimationStyle(R.style.pw_in);
            mPopupWindow.dismiss();
        }
    }

    /**
     * Callbacks for the menu items in showVideoPopup that ShareManager does not handle itself.
     */
    public interface OnClickListener {

        void copyConnect();

        void Report();

        void Delete();

    }

    /**
     * 分享弹窗
     *
     * @param context
     * @param bitmap
     * @param path
     */
    public static void showShareDialog(Context context, Activity activity, Bitmap bitmap, String path) {
        // Shows a dialog at screen width and full height with the bitmap and five icons; every
        // icon dismisses the dialog. The WeChat icons share the bitmap itself, and the QQ icons
        // share path as a local image file.
        Dialog dialog = new Dialog(context, com.cyvonor.qigyou.ec.R.style.dialog);
        dialog.setCancelable(true);
        // The dialog is shown before its window's content is set and resized, so the views below
        // are looked up after show().
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(com.cyvonor.qigyou.ec.R.layout.dialog_show_share);
        window.setLayout(DimenUtil.getScreenWidth(), WindowManager.LayoutParams.MATCH_PARENT);
        AppCompatImageView shareImg = window.findViewById(com.cyvonor.qigyou.ec.R.id.iv_share_img);
        // Glide loads the in-memory bitmap into the preview.
        Glide.with(context).load(bitmap).into(shareImg);
        /**
         * 取消
         */
        AppCompatImageView cancel = window.findViewById(com.cyvonor.qigyou.ec.R.id.iv_cancel);
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dialog.dismiss();
            }
        });
        /**
         * 微信
         */
        AppCompatImageView wx = window.findViewById(com.cyvonor.qigyou.ec.R.id.iv_wx);
        wx.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareNoUrl recycles the bitmap, and the dialog is dismissed right after, so the
                // preview is not used again.
                ShareManager.getInstance().shareNoUrl(bitmap);
                dialog.dismiss();
            }
        });
        /**
         * 朋友圈
         */
        AppCompatImageView wxFriend = window.findViewById(com.cyvonor.qigyou.ec.R.id.iv_wx_friend);
        wxFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // shareNoUrlFriend recycles the bitmap as well, so dismissing the dialog here
                // follows the same order.
                ShareManager.getInstance().shareNoUrlFriend(bitmap);
                dialog.dismiss();
            }
        });
        /**
         * QQ
         */
        AppCompatImageView qq = window.findViewById(com.cyvonor.qigyou.ec.R.id.iv_qq);
        qq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // The QQ callbacks are all empty, so the outcome of the share is not handled.
                ShareManager.getInstance().shareImageToQQ(activity, path, new IUiListener() {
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
        /**
         * QQ空间
         */
        AppCompatImageView qqFriend = window.findViewById(com.cyvonor.qigyou.ec.R.id.iv_qq_friend);
        qqFriend.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                // Same as the QQ icon, but shares to Qzone through shareImageToQQZone; the empty
                // callbacks ignore the result.
                ShareManager.getInstance().shareImageToQQZone(activity, path, new IUiListener() {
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
    }
}
