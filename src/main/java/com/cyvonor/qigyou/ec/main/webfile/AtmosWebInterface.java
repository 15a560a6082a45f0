/*
 * Bridges JavaScript in a WebView page to native app actions. Most calls pick a target page and go
 * through the private gotoPage(AtmosDelegate, boolean), which applies the login check and chooses
 * the navigation stack from isHasNoTitle. Others post EventBus events, start payments, open WeChat
 * mini programs, save images or show the share popup. Rewarded video ads need two calls in order:
 * initVideoReward fetches the ad record into mData and remembers rewardPosition, and
 * startVideoReward later shows or reloads the ad, with the listener reading both fields.
 */
package com.cyvonor.qigyou.ec.main.webfile;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.JavascriptInterface;
import android.widget.Toast;

import cj.mobile.CJRewardVideo;
import cj.mobile.listener.CJRewardListener;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ad.AdInfoEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponUseDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyOrderListDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupingOrderSubmitDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderListDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderListDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouListDelegate;
import com.cyvonor.qigyou.ec.main.qrcode.QrCodeH5AgainDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddShowDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeAddTribeDelegate;
import com.cyvonor.qigyou.ec.main.tribe.TribeListDelegate;
import com.cyvonor.qigyou.ec.main.webfile.event.Event;
import com.cyvonor.qigyou.ec.main.webfile.event.EventManager;
import com.cyvonor.qigyou.ec.main.webfile.evnetbus.RewardFinishEvent;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.PayManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.DownloadUtil;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.PayStartEvent;
import com.cyvonor.qigyou.event.QrScanRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Type;
import java.net.URLEncoder;

import org.greenrobot.eventbus.EventBus;

/**
 * Instances come only from create; the private constructor ties each bridge to one WebDelegate and
 * one navigation mode.
 */
public final class AtmosWebInterface {

    /**
     * Host page that every bridge call works through for context, WebView, activity and the
     * fragment stack.
     */
    public WebDelegate DELEGATE;
    /**
     * When true, pages open from the delegate three parents up with no popTo; when false, from the
     * direct parent after returning to EcBottomDelegate.
     */
    public boolean isHasNoTitle;
    /**
     * Last ad record parsed in initAdInfo; it stays null until a response arrives and is replaced
     * by each later response.
     */
    private AdInfoEntity mData;
    /**
     * Set on CJRewardVideo in startVideoReward; onShow and onClick read mData, so they rely on
     * initAdInfo having already filled it.
     */
    private CJRewardListener listener = new CJRewardListener() {

        @Override
        public void onLoad() {
            // 广告代码加载成功--回调
        }

        @Override
        public void onShow() {
            // 广告页面展示成功--回调
            adShow(String.valueOf(mData.getBody().getId()), "1");
        }

        @Override
        public void onVideoStart() {
            // 广告视频开始播放--回调
        }

        @Override
        public void onVideoEnd() {
            // 广告视频播放完毕--回调
        }

        @Override
        public void onError(String code, String msg) {
            // 广告代码加载失败或展示失败或视频播放失败--回调
        }

        @Override
        public void onClose() {
            // 广告视频播放完毕关闭--回调
        }

        @Override
        public void onClick() {
            // 广告点击--回调
            adShow(String.valueOf(mData.getBody().getId()), "2");
        }

        @Override
        public void onReward(String s) {
            // 播放广告给与奖励--回调
            Bundle bundle = new Bundle();
            // The bundle key "extend" carries rewardPosition from initVideoReward, not the extend
            // string given to startVideoReward.
            bundle.putString("extend", rewardPosition);
            EventBus.getDefault().post(new RewardFinishEvent(bundle));
        }
    };

    /**
     * Stored by initVideoReward so onReward can say which position earned the reward.
     */
    private String rewardPosition;

    private AtmosWebInterface(WebDelegate delegate, boolean isHasNoTitle) {
        this.DELEGATE = delegate;
        this.isHasNoTitle = isHasNoTitle;
    }

    /**
     * Sole factory; the two arguments go straight into DELEGATE and isHasNoTitle.
     */
    public static AtmosWebInterface create(WebDelegate delegate, boolean isHasNoTitle) {
        return new AtmosWebInterface(delegate, isHasNoTitle);
    }

    /**
     * Generic dispatcher: params is JSON whose "action" field picks an Event from EventManager,
     * and that event's execute result goes back to the page as a string.
     */
    @JavascriptInterface
    public String event(String params) {
        // 用阿里巴巴提供的fastjson将json字符串转成json对象
        String action = JSON.parseObject(params).getString("action");
        Event event = EventManager.getInstance().createEvent(action);
        // An action that EventManager does not know returns null to JavaScript and has no side
        // effect.
        if (event != null) {
            // The event gets action, delegate, context, URL and WebView before execute, so execute
            // can rely on all of them being present.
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
    public void androidLogin() {
        // Closes the current page first and then starts one-key login; androidLoginReturnToken
        // below starts login but leaves the page open.
        DELEGATE.getParentDelegate().getSupportDelegate().pop();
        LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate());
    }

    @JavascriptInterface
    public void androidLoginReturnToken() {
        LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate());
    }

    //下载App
    @JavascriptInterface
    public void downLoadApk(String downloadUrl, String name) {
        // Hands both arguments unchanged to DownloadUtil.
        DownloadUtil.DownLoadMiaoTaiFile(DELEGATE.getContext(), downloadUrl, name);
    }

    //关闭H5页面
    @JavascriptInterface
    public void closeH5() {
        // The false argument keeps EcBottomDelegate itself on the stack and removes every page
        // above it.
        DELEGATE.getParentDelegate().getSupportDelegate()
            .popTo(EcBottomDelegate.class, false);
    }

    //通知扫码页刷新并关闭页面
    @JavascriptInterface
    public void closePage() {
        // The refresh event is posted before the pop, so the scan page can react while this page
        // is closing.
        EventBus.getDefault().post(new QrScanRefreshEvent(new Bundle()));
        DELEGATE.getParentDelegate().getSupportDelegate().pop();
    }

    //更换其他机器
    @JavascriptInterface
    public void changeMachine(){
        // Opens QrCodeH5AgainDelegate on top of the current stack, with no login check.
        DELEGATE.getParentDelegate().getSupportDelegate().start(new QrCodeH5AgainDelegate());
    }

    //跳转三方支付
    @JavascriptInterface
    public void jumpToPay(String url) {
        // ACTION_VIEW with the raw URL lets the system choose which app handles the payment link.
        Intent mIntent = new Intent();
        mIntent.setAction(Intent.ACTION_VIEW);
        mIntent.setData(Uri.parse(url));
        DELEGATE.getProxyActivity().startActivity(mIntent);
    }

    //扫码充电，调用渠道支付合集
    @JavascriptInterface
    public void jumpToCheckPay(String params) {
        // 用阿里巴巴提供的fastjson将json字符串转成json对象
        JSONObject json = JSON.parseObject(params);
        // payType "1", "2" and "3" pick the three payment routes below; any other value does
        // nothing.
        String payType = json.getString("payType");
        String payinfo = json.getString("payinfo");
        if (payType.equals("1")){//微信
            onWxMiniPay(payinfo);
        }else if (payType.equals("2")){//支付宝
            PayManager.getInstance(DELEGATE.getProxyActivity(), DELEGATE).uniAliMiniProPay(DELEGATE.getContext(), payinfo, true);
        }else if (payType.equals("3")){//云闪付支付
            // Route "3" posts PayStartEvent before handing payinfo to PayManager; route "1" posts
            // it inside onWxMiniPay, and only when WeChat is installed.
            EventBus.getDefault().post(new PayStartEvent(new Bundle()));
            PayManager.getInstance(DELEGATE.getProxyActivity(), DELEGATE).uniCloudQuickPay(DELEGATE.getContext(), payinfo);
        }
    }

    //扫码充币，跳转契币购买页面
    @JavascriptInterface
    public void gotoBuyCoin() {
        // Opens the purchase page without a login check, while page code "105" opens the same page
        // with one.
        gotoPage(BrandsPageForBuyDelegate.create(true), false);
    }

    //根据storeId跳转套餐购买
    @JavascriptInterface
    public void gotoBuyStoreCoin(String storeId) {
        // storeId passes unchanged into PackageForBuyDelegate, and the page needs login.
        gotoPage(PackageForBuyDelegate.create(storeId, false), true);
    }

    //跳转积分对应分类
    @JavascriptInterface
    public void gotoIntergalType(String categoryType) {
        gotoPage(IntegralSearchResultDelegate.create(categoryType, ""), false);
    }

    /**
     * JavaScript picks a gotoPage overload by argument count; this two-argument one maps numeric
     * page codes to pages, and param is read only by the codes that need it.
     */
    @JavascriptInterface
    public void gotoPage(String pageCode, String param) {
        // Codes "101" to "104" post HomeEvent with tab position 0 to 3 and then return to
        // EcBottomDelegate, so the bottom page switches tab after the H5 stack is cleared.
        if (pageCode.equals("101")) {//首页
            Bundle bundle = new Bundle();
            bundle.putInt("position", 0);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);

        } else if (pageCode.equals("102")) {//积分
            Bundle bundle = new Bundle();
            bundle.putInt("position", 1);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);

        } else if (pageCode.equals("103")) {//充电
            Bundle bundle = new Bundle();
            bundle.putInt("position", 2);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);

        } else if (pageCode.equals("104")) {//我的
            Bundle bundle = new Bundle();
            bundle.putInt("position", 3);
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);

        } else if (pageCode.equals("105")) {//契币购买（需要登录）
            // Each gotoPage(delegate, true) call checks login first; if the user is not logged in,
            // one-key login starts and the target page is not opened.
            gotoPage(BrandsPageForBuyDelegate.create(true), true);

        } else if (pageCode.equals("106")) {//签到
            // The sign-in page opens directly on the parent stack, skipping both the login check
            // and the isHasNoTitle handling.
            DELEGATE.getParentDelegate().getSupportDelegate().start(
                    WebViewDelegate.create("https://image.app.example/html/index.html#/sign", "签到", false));

        } else if (pageCode.equals("107")) {//优惠券(需要登录)
            gotoPage(new CouponListDelegate(), true);

        } else if (pageCode.equals("108")) {//优惠券领取(需要登录)
            gotoPage(new CouponGetNewDelegate(), true);

        } else if (pageCode.equals("109")) {//积分详情
            gotoPage(IntegralDetailDelegate.create(param), false);

        } else if (pageCode.equals("111")) {//秒杀专区
            gotoPage(new IntegralSalesKillDelegate(), false);

        } else if (pageCode.equals("112")) {//积分订单(需要登录)
            gotoPage(new OrderListDelegate(), true);

        } else if (pageCode.equals("113")) {//权益领取
            gotoPage(EquityMemProCouponUseDelegate.create(false, param), true);
        }

        // A separate if chain starts here, but codes never overlap between the two chains, so each
        // code still runs at most one branch; "114" opens the same page as "111".
        if (pageCode.equals("114")) {//秒杀专区
            gotoPage(new IntegralSalesKillDelegate(), false);

        } else if (pageCode.equals("116")) {//调转圈子首页
            Bundle bundle = new Bundle();
            bundle.putInt("position", 2);
            bundle.putString("tab", "tribe");
            EventBus.getDefault().post(new HomeEvent(bundle));
            DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);

        } else if (pageCode.equals("117")) {//调转圈子信息发布
            gotoPage(new TribeAddShowDelegate(), true);

        } else if (pageCode.equals("118")) {//调转创建圈子
            gotoPage(new TribeAddTribeDelegate(), true);

        } else if (pageCode.equals("120")) {//升级专享
            gotoPage(new EquityOpenDelegate(), true);

        } else if (pageCode.equals("121")) {//契豆
            gotoPage(new QiDouListDelegate(), true);

        } else if (pageCode.equals("122")) {//兑换记录
            gotoPage(new IntegralOrderListDelegate(), true);

        } else if (pageCode.equals("123")) {//客服中心
            // Only a param containing this marker gets login-gated user info appended; any other
            // param opens as a plain web page.
            if (param.contains("live800")) {
                if (LoginManager.getLoginStatus()) {
                    // Builds userId, name and memo pairs from StringUtil.getRandomNum(11) and the
                    // stored nickname and user id.
                    String str = "userId=" + StringUtil.getRandomNum(11) + "&" +
                            "name=" + AtmosPreference.getCustomStringPre("user_nickname") + "&" +
                            "memo=" + AtmosPreference.getCustomStringPre("user_id");
                    try {
                        // The whole query string is encoded, so its own & and = become %26 and %3D
                        // and it travels as the single info value.
                        String s = URLEncoder.encode(str, "UTF-8");
                        DELEGATE.getParentDelegate().getSupportDelegate().start(
                                WebViewDelegate.create(param + "&info=" + s, "风云再起客服", false));
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                    }
                } else {
                    LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate());
                }
            } else {
                gotoPage(WebViewDelegate.create(param, "", false), false);
            }

        } else if (pageCode.equals("124")) {//跳转到微信
            // Starts WeChat's launcher activity by explicit component; if the app is missing, the
            // start throws, and the catch turns that into a toast.
            try {
                Intent intent = new Intent();
                ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                intent.setAction(Intent.ACTION_MAIN);
                intent.addCategory(Intent.CATEGORY_LAUNCHER);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                intent.setComponent(cmp);
                DELEGATE.getProxyActivity().startActivityForResult(intent, 0);
            } catch (Exception e) {
                Toast.makeText(DELEGATE.getProxyActivity(), "无法跳转到微信，请检查您是否安装了微信！", Toast.LENGTH_SHORT).show();
            }

        } else if (pageCode.equals("125")) {//跳转指定新闻详情页(不需要登录)
            gotoPage(NewsDetailDelegate.create(param, "", false), false);

        } else if (pageCode.equals("126")) {//跳转拼团列表
            gotoPage(new GroupBuyHomeDelegate(), true);

        } else if (pageCode.equals("127")) {//跳转团购套餐详情页
            gotoPage(GroupBuySuitDelegate.create(param), true);

        } else if (pageCode.equals("128")) {//团购订单提交页
            gotoPage(GroupingOrderSubmitDelegate.create(param), true);

        } else if (pageCode.equals("129")) {//团购订单列表
            gotoPage(new GroupBuyOrderListDelegate(), true);

        } else if (pageCode.equals("130")) {//调到小程序
            // Code "130" hands param to openWxMini, which expects "user@@path".
            openWxMini(param);
        }
    }

    /**
     * Builds its own IWXAPI from FusionCode.WX_APP_ID, whereas onWxMiniPay reuses the one held by
     * LoginManager.
     */
    private void openWxMini(String miniProgram) {
        IWXAPI mWXApi = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);
        if (mWXApi.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // "name@@pages/a" gives userName "name" and path "pages/a"; "name" alone gives path
            // "".
            req.userName = miniProgram.split("@@")[0];
            req.path = miniProgram.split("@@").length > 1 ? miniProgram.split("@@")[1] : "";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            mWXApi.sendReq(req);}
        else {
            Toast.makeText(DELEGATE.getProxyActivity(), "您未安装微信，需要安装才能使用哦！", Toast.LENGTH_LONG).show();
        }
    }

    //跳转圈子列表
    @JavascriptInterface
    public void gotoPage(String pageCode, String listType, String categoryId) {
        // Only code "115" is handled here; listType and categoryId pass unchanged to
        // TribeListDelegate.
        if (pageCode.equals("115")) {
            gotoPage(TribeListDelegate.create(listType, categoryId), false);
        }
    }

    /**
     * Four-argument overload for code "119": moduleType "1" opens the news tab at position 2 and
     * "3" opens the goods tab at position 1, and any other value does nothing.
     */
    @JavascriptInterface
    public void gotoPage(String pageCode, String moduleType, String keyword, String isRecommend) {
        if (pageCode.equals("119")) {//跳转指定模块列表
            if (moduleType.equals("1")) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 2);
                bundle.putString("tab", "news");
                // keyword and isRecommend travel in the bundle as activityId and taskId for the
                // tab that receives HomeEvent.
                bundle.putString("activityId", keyword);
                bundle.putString("taskId", isRecommend);
                EventBus.getDefault().post(new HomeEvent(bundle));
                DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);

            } else if (moduleType.equals("3")) {
                Bundle bundle = new Bundle();
                bundle.putInt("position", 1);
                bundle.putString("tab", "goods");
                bundle.putString("activityId", keyword);
                bundle.putString("taskId", isRecommend);
                EventBus.getDefault().post(new HomeEvent(bundle));
                DELEGATE.getParentDelegate().getSupportDelegate().popTo(EcBottomDelegate.class, false);
            }
        }
    }

    //初始化视频奖励
    @JavascriptInterface
    public void initVideoReward(String rewardPosition, String extend) {
        // rewardPosition must be stored before the request, so a reward that arrives later can be
        // tagged with it.
        this.rewardPosition = rewardPosition;
        initAdInfo(rewardPosition, extend);
    }

    //开启视频奖励
    @JavascriptInterface
    public void startVideoReward(String extend) {
        // The listener is attached on every start, so callbacks always come to this bridge,
        // whichever ad was loaded.
        CJRewardVideo.getInstance().setListener(listener);
        // When no ad is ready, nothing is shown; a load starts only if none is running and the
        // last ad record had header code 0, so the page must call again once loading finishes.
        if (CJRewardVideo.getInstance().isValid()) {
            // 广告已加载且可展示
            // 透传用户信息:userId; 回传透传信息extend
            CJRewardVideo.getInstance().setUserId(AtmosPreference.getCustomStringPre("user_id")).setExtend(extend);
            CJRewardVideo.getInstance().showAd(DELEGATE.getProxyActivity());
        } else {
            // 未在加载时重新加载广告
            if (!CJRewardVideo.getInstance().isLoading() && mData != null && mData.getHeader().getCode() == 0){
                CJRewardVideo.getInstance().loadAd(mData.getBody().getThirdpartyId());
            }
        }
    }

    /**
     * 请求广告信息
     */
    private void initAdInfo(String rewardPosition, String extend) {
        // The request body has the current time, fixed systemType and type values, the reward
        // position, and extend sent as activityId.
        final JSONObject params = new JSONObject();
        params.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        params.put("systemType", "2");
        params.put("position", rewardPosition);
        params.put("type", "4");
        params.put("activityId", extend);
        HttpHelper.RestClientPostRaw(params,
                "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<AdInfoEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        // Gson parses the raw response into AdInfoEntity, and the result replaces
                        // mData even when its header code is not 0.
                        mData = gson.fromJson(response, type);
                        // Only header code 0 starts an ad load, using the third-party id from the
                        // body and the proxy activity as host.
                        if (mData.getHeader().getCode() == 0) {
                            CJRewardVideo.getInstance().setMainActivity(DELEGATE.getProxyActivity()).loadAd(mData.getBody().getThirdpartyId());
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
     * Fire-and-forget report of an ad event; all three callbacks are empty, so the ad flow
     * continues whatever the server answers.
     */
    private void adShow(String id, String showType) {
        final JSONObject params = new JSONObject();
        params.put("id", id);
        params.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        params.put("showType", showType);
        HttpHelper.RestClientPostRaw(params,
                "/mobile/business/advertising/reward/min-external/addAdvertisingShow",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {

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

    //H5分享保存到相册
    @JavascriptInterface
    public void gotoSaveImage(String base64Data) {
        System.out.println("============>");
        // The bitmap may be null when the data is empty or cannot be decoded, and DELEGATE gets it
        // as is.
        DELEGATE.gotoSaveImage(convertStr2Bitmaph5(base64Data));
    }

    //H5保存图片到相册
    @JavascriptInterface
    public void gotoNewSaveImage(String DetailImageUrl) {
        System.out.println("============>");
        // Only the image URL string is passed on; the delegate does the loading and saving.
        DELEGATE.gotoNewSaveImage(DetailImageUrl);
    }

    /**
     * Shared navigation step for most page codes: isLogin gates on LoginManager.getLoginStatus,
     * and isHasNoTitle picks the stack.
     */
    private void gotoPage(AtmosDelegate toDelegate, boolean isLogin) {
        if (isLogin) {//需要登录
            // With isHasNoTitle, pages start from the delegate three parents up, with no popTo, so
            // the stack above is kept.
            if (isHasNoTitle) {
                if (LoginManager.getLoginStatus()) {
                    DELEGATE.getParentDelegate().getParentDelegate().getParentDelegate().getSupportDelegate()
                            .start(toDelegate);
                } else {
                    LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate()
                            .getParentDelegate().getParentDelegate());
                }
            } else {
                if (LoginManager.getLoginStatus()) {
                    // Returns to EcBottomDelegate before starting the target, so the new page sits
                    // right above the bottom page, not above this web page.
                    DELEGATE.getParentDelegate().getSupportDelegate()
                            .popTo(EcBottomDelegate.class, false);
                    DELEGATE.getParentDelegate().getSupportDelegate().start(toDelegate);
                } else {
                    LoginManager.onOneKeyLogin(DELEGATE.getContext(), DELEGATE.getParentDelegate());
                }
            }
        } else {//不需要登录
            if (isHasNoTitle) {
                DELEGATE.getParentDelegate().getParentDelegate().getParentDelegate().getSupportDelegate().start(toDelegate);
            } else {
                DELEGATE.getParentDelegate().getSupportDelegate()
                        .popTo(EcBottomDelegate.class, false);
                DELEGATE.getParentDelegate().getSupportDelegate().start(toDelegate);
            }
        }
    }

    //将Base64编码的图片还原H5
    public static Bitmap convertStr2Bitmaph5(String string) {
        // Returns null for null or empty input, for Base64 that fails to decode, and for bytes
        // that are not an image.
        Bitmap bitmap = null;
        if (!TextUtils.isEmpty(string)) {
            try {
                // Drops everything up to the first comma, so "prefix,XYZ" decodes "XYZ"; with no
                // comma, indexOf gives -1 and the whole string is decoded.
                byte[] bitmapArray = android.util.Base64.decode(string.substring(string.indexOf(",") + 1), android.util.Base64.DEFAULT);
                bitmap = BitmapFactory.decodeByteArray(bitmapArray, 0, bitmapArray.length);
            } catch (RuntimeException e) {
                e.printStackTrace();
            }
        }
        return bitmap;
    }

    /**
     * Set only by the five-argument showShareView; the four-argument one leaves the previous value
     * in place.
     */
    private String mUniqueId;
    /**
     * Shared by both showShareView overloads; success and error toasts appear only when mUniqueId
     * is non-empty.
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
                Toast.makeText(Atmos.getApplicationContext(), "" + uiError, Toast.LENGTH_LONG).show();
            }
        }

        @Override
        public void onCancel() {
            // A cancel toast is shown every time, without the mUniqueId check.
            Toast.makeText(Atmos.getApplicationContext(), "分享取消", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onWarning(int i) {

        }
    };

    @JavascriptInterface
    public void showShareView(String title, String content, String imageUrl, String url, String mUniqueId) {
        // TextUtils.isEmpty is true for null as well, so a missing title or content becomes "" and
        // a missing image gets the default; url passes unchanged.
        String defTitle = TextUtils.isEmpty(title) ? "" : title;
        String defContent = TextUtils.isEmpty(content) ? "" : content;
        String defImageUrl = TextUtils.isEmpty(imageUrl) ? "https://static.app.example/share_img.png" : imageUrl;
        // A null or empty id is stored as "", which silences the success and error toasts.
        if (TextUtils.isEmpty(mUniqueId)) {
            this.mUniqueId = "";
        } else {
            this.mUniqueId = mUniqueId;
        }
        ShareInfoEntity shareInfo = new ShareInfoEntity();
        shareInfo.setTitle(defTitle);
        shareInfo.setContent(defContent);
        shareInfo.setImgUrl(defImageUrl);
        shareInfo.setUrl(url);
        // The popup is shown through runOnUiThread because JavascriptInterface methods run on a
        // WebView background thread, not the UI thread.
        DELEGATE.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareManager shareManager = ShareManager.getInstance();
                shareManager.showPopup(DELEGATE.getActivity(), shareInfo, iuiListener, DELEGATE.getWebView(), null);
            }
        });

    }

    /**
     * Differs from the five-argument overload only in taking the default image from
     * SERVER_STATIC_ADDR and in leaving mUniqueId unchanged.
     */
    @JavascriptInterface
    public void showShareView(String title, String content, String imageUrl, String url) {
        String defTitle = TextUtils.isEmpty(title) ? "" : title;
        String defContent = TextUtils.isEmpty(content) ? "" : content;
        String defImageUrl = TextUtils.isEmpty(imageUrl) ? com.luck.picture.lib.FusionCode.SERVER_STATIC_ADDR + "share_img.png" : imageUrl;
        ShareInfoEntity shareInfo = new ShareInfoEntity();
        shareInfo.setTitle(defTitle);
        shareInfo.setContent(defContent);
        shareInfo.setImgUrl(defImageUrl);
        shareInfo.setUrl(url);
        DELEGATE.getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                ShareManager shareManager = ShareManager.getInstance();
                shareManager.showPopup(DELEGATE.getActivity(), shareInfo, iuiListener, DELEGATE.getWebView(), null);
            }
        });
    }

    private void onWxMiniPay(String payinfo) {
        // Uses the IWXAPI instance already held by LoginManager.
        IWXAPI mWXApi = LoginManager.getInstance().mWXApi;
        if (mWXApi.isWXAppInstalled()) {
            EventBus.getDefault().post(new PayStartEvent(new Bundle()));
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            req.userName = FusionCode.WX_USER_NAME;
            // The path carries the order id from payinfo, the stored token and fixed channel and
            // type values.
            req.path = "/pages/pay/index?orderId=" + payinfo +
                    "&token=" + AtmosPreference.getCustomStringPre("token") +
                    "&channel=android&type=4";
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 可选打开 开发版，体验版和正式版
            mWXApi.sendReq(req);
        } else {
            // Missing WeChat ends with a toast, and no PayStartEvent is posted.
            Toast.makeText(DELEGATE.getContext(), DELEGATE.getString(R.string.wechat_client_inavailable), Toast.LENGTH_LONG).show();
        }
    }
}
