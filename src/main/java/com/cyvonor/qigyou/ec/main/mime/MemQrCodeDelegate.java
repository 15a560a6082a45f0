/*
 * Runs the member QR code page: it shows the user's avatar, frame and nickname from stored
 * preferences, a QR image built from a server code, a grid of membership benefit modules, a top
 * image banner and a third-party ad banner. The code is polled. initCodeData posts the stored
 * city, draws the dynamic code (or the static code when the dynamic one is empty), and on success
 * queues handler message 1 after queryRefresh seconds; handling that message calls initCodeData
 * again. The refresh button, onPause and onResume clear that message before acting. Brand data,
 * benefit modules and banner entries are fetched once in onBindView into fields that later click
 * handlers read, and screen brightness is forced to full while the page is visible.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import cj.mobile.CJBanner;
import cj.mobile.listener.CJBannerListener;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.ad.AdInfoEntity;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProSuitEntity;
import com.cyvonor.qigyou.ec.entity.mime.MemQrCodeEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProCouponDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProHeadDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityNewMemProCouponRewardDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemOpenProInfoAdapter;
import com.cyvonor.qigyou.ec.widget.SpacesItemDecoration;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.AbScreenUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.RoundHolderCreator;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class MemQrCodeDelegate extends AtmosDelegate {

    String expire;

    /**
     * Manual refresh calls the refresh endpoint instead of the query endpoint that initCodeData
     * uses, and it restarts the polling countdown from this response.
     */
    @OnClick(R2.id.lin_refresh)
    void onRefresh() {

        Animation operatingAnim = AnimationUtils.loadAnimation(getContext(), R.anim.anim_rotate);
        // setFillAfter keeps the icon at the rotation's final frame once the animation ends,
        // instead of snapping back.
        operatingAnim.setFillAfter(true);
        ivRefresh.startAnimation(operatingAnim);

        JSONObject objectParmas = new JSONObject();
        // The selected city from preferences is the only request field; initCodeData sends the
        // same key.
        objectParmas.put("key", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(objectParmas,
                "/min/min-user/mobile/refresh_dynamic_code",
                new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<MemQrCodeEntity>() {
                }.getType();
                Gson gson = new Gson();
                MemQrCodeEntity entity = gson.fromJson(response, type);
                // Header code 0 means success. An empty dynamic code falls back to the static
                // code, so a QR image is drawn in either case.
                if (entity.getHeader().getCode() == 0) {
                    if (StringUtil.isNotEmpty(entity.getBody().getDynamicCode())) {
                        showQrCodeImageView(entity.getBody().getDynamicCode());
                    } else {
                        showQrCodeImageView(entity.getBody().getStaticCode());
                    }
                    REFRESH_TIME = StringUtil.IntegerValueOf(entity.getBody().getQueryRefresh(), 0);
                    // The queued poll is removed before a new one is queued, so a manual refresh
                    // replaces the countdown instead of starting a second loop. With a
                    // queryRefresh of 30, the next query runs 30 seconds after this response.
                    mHandler.removeMessages(1);
                    mHandler.sendEmptyMessageDelayed(1, REFRESH_TIME * 1000);
                } else if (entity.getHeader().getCode() == -1011) {
                    showLongToast(entity.getHeader().getMessage());
                    LoginManager.showAgainLoginDialog(getProxyActivity(),
                            MemQrCodeDelegate.this,
                            new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    getSupportDelegate().pop();
                                }
                            });
                } else {
                    showLongToast(entity.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Neither the error nor the failure path touches the handler, so a poll that is
                // already queued still fires.
                showShortToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                showShortToast(getString(R.string.unknow_error));
            }
        });

    }

    @OnClick(R2.id.click_back)
    void onBack() {

        // Goes through the host activity's back handling instead of popping this delegate
        // directly.
        _mActivity.onBackPressed();

    }

    @OnClick(R2.id.tv_how_to_use)
    void onHowToUse() {

        showHowUseDialog();

    }

    @OnClick(R2.id.open_member)
    void onOpenEquity() {

        getSupportDelegate().start(new EquityOpenDelegate());

    }

    /**
     * 跳转到折扣券
     */
    @OnClick(R2.id.lin_coupon)
    void onCoupon() {

        getSupportDelegate().start(EquityMemProCouponDelegate.create(true, false));

    }

    /**
     * 跳转到专属头像
     */
    @OnClick(R2.id.lin_head)
    void onHead() {

        getSupportDelegate().start(new EquityMemProHeadDelegate());

    }

    /**
     * 一键购买套餐
     */
    @OnClick(R2.id.lin_buy_suit)
    void onBuySuit() {

        // Requires login and the selected_city_has_store flag. When the flag is false, the tap
        // does nothing.
        if (LoginManager.getLoginStatus()) {
            if (AtmosPreference.getAppFlag("selected_city_has_store")) {
                // mBrandsData is filled asynchronously by getBrandsInfo. Until it arrives, or if
                // that request fails, the data is null and the generic brand list page opens.
                if (mBrandsData != null && mBrandsData.getData() != null) {
                    // With more than one brand, the brand list opens. With exactly one brand, that
                    // brand's store page opens directly with its id and logo. An empty brand list
                    // opens nothing.
                    if (mBrandsData.getData().getBrandList().size() > 1) {
                        getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                    } else if (mBrandsData.getData().getBrandList().size() > 0 && mBrandsData.getData().getBrandList().size() <= 1) {
                        getSupportDelegate().start(StoresPageForBuyDelegate.create(
                                mBrandsData.getData().getBrandList().get(0).getBrandsId(),
                                mBrandsData.getData().getBrandList().get(0).getBrandsLogo(),
                                "",
                                false));
                    }
                } else {
                    getSupportDelegate().start(BrandsPageForBuyDelegate.create(false));
                }
            }
        } else {
            // The login prompt here is given the parent delegate, while the banner's login prompts
            // pass this page.
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }

    }

    /**
     * 跳转到周边门店
     */
    @OnClick(R2.id.lin_store)
    void onStore() {

        Bundle bundle = new Bundle();
        // Posts the same HomeEvent with position 1 that the INTEGRAL_SHOP module click posts, then
        // pops back to EcBottomDelegate. The false argument keeps EcBottomDelegate itself on the
        // stack.
        bundle.putInt("position", 1);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);

    }

    /**
     * Set from the banner image count. It turns on both looping and the page indicator only when
     * there is more than one image.
     */
    private boolean topCanLoop = false;

    /**
     * Polling interval in seconds. Each successful code response overwrites it with the server's
     * queryRefresh value before the next poll is queued.
     */
    private int REFRESH_TIME = 2;

    /**
     * Banner entries in the same order as the images handed to the banner, so a click position
     * indexes both.
     */
    private List<BannerEntity.BodyBean> mBannerList = null;

    /**
     * Filled asynchronously by getBrandsInfo and read only by onBuySuit.
     */
    private NewBrandEntity mBrandsData;
    @Override
    public Object setLayout() {
        return R.layout.delegate_mem_code;
    }

    /**
     * initRecycler must run before initData, because initData's success callback hands its modules
     * to the adapter that initRecycler creates.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {

        //设置色值
        changeStatusBarTextImgColor(true);
        // Avatar and frame images load from URLs stored in preferences at login time.
        Glide.with(getContext())
                .load(AtmosPreference.getCustomStringPre("user_head_portrait"))
                .into(ivHead);
        Glide.with(getContext())
                .load(AtmosPreference.getCustomStringPre("frame_url"))
                .into(ivHeadTop);
        tvUserName.setText(AtmosPreference.getCustomStringPre("user_nickname"));
        // Members whose is_mem_pro preference equals NORMAL get the benefits text and no open
        // button. Any other value shows the open-membership row and the invitation text.
        if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
            linOpenEquity.setVisibility(View.GONE);
            tvMemProTips.setText(getString(R.string.equity_mem_info));
        } else {
            linOpenEquity.setVisibility(View.VISIBLE);
            tvMemProTips.setText(getString(R.string.equity_want_get));
        }
        // Each of the following calls starts its own independent request, so their responses can
        // arrive in any order.
        initCodeData();

        getBrandsInfo();
        initRecycler();
        initData();
        initBanner();

        initAdInfo();

    }

    /**
     * A single CJBanner instance is kept so that the ad listener's callbacks can show and check
     * the same ad that was loaded.
     */
    CJBanner banner = new CJBanner();

    /**
     * Two-column grid of benefit modules with 15 spacing between items. Items stay empty until
     * initData delivers the sorted module list.
     */
    private void initRecycler() {

        mMemProInfoAdapter = new EquityMemOpenProInfoAdapter(getContext());
        GridLayoutManager manager = new GridLayoutManager(getContext(), 2);
        rlvProInfo.addItemDecoration(new SpacesItemDecoration(15));
        rlvProInfo.setLayoutManager(manager);
        rlvProInfo.setAdapter(mMemProInfoAdapter);

        mMemProInfoAdapter.setOnItemClickLitener(new EquityMemOpenProInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // Dispatches on the tapped module's type, read from mData at click time.
                // MONTH_SUIT, MONTH_COUPON, MIAO, BIRTHDAY and ORDER_POINT all open the reward
                // page with their own type. HEAD_TOP opens the avatar page. INTEGRAL_SHOP switches
                // the bottom page as onStore does. SKIN, DAY_COUPON and any unlisted type do
                // nothing.
                if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_SUIT)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.MONTH_SUIT));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_COUPON)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.MONTH_COUPON));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.HEAD_TOP)) {
                    getSupportDelegate().start(new EquityMemProHeadDelegate());
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.INTEGRAL_SHOP)) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    EventBus.getDefault().post(new HomeEvent(bundle));
                    getSupportDelegate().popTo(EcBottomDelegate.class, false);
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MIAO)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.MIAO));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.BIRTHDAY)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.BIRTHDAY));
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.SKIN)) {
                    // no page for this type
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.DAY_COUPON)) {
                    // no page for this type
                } else if (mData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.ORDER_POINT)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.ORDER_POINT));
                }
            }
        });
    }

    /**
     * Created in initRecycler and filled in initData's success callback.
     */
    private EquityMemOpenProInfoAdapter mMemProInfoAdapter;

    /**
     * Last parsed benefit-module response, read by the grid's click handler.
     */
    private EquityMemProSuitEntity mData;

    /**
     * Queries the current code. It is called once from onBindView, then again from each handler
     * message 1, and each success queues the next message, forming the poll loop.
     */
    private void initCodeData() {
        JSONObject objectParmas = new JSONObject();
        objectParmas.put("key", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(objectParmas,
                "/min/min-user/mobile/query_dynamic_code",
                new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<MemQrCodeEntity>() {
                }.getType();
                Gson gson = new Gson();
                MemQrCodeEntity entity = gson.fromJson(response, type);
                if (entity.getHeader().getCode() == 0) {
                    if (StringUtil.isNotEmpty(entity.getBody().getDynamicCode())) {
                        showQrCodeImageView(entity.getBody().getDynamicCode());
                    } else {
                        showQrCodeImageView(entity.getBody().getStaticCode());
                    }
                    REFRESH_TIME = StringUtil.IntegerValueOf(entity.getBody().getQueryRefresh(), 0);
                    // No removeMessages here: every caller has already cleared or consumed message
                    // 1, so exactly one poll stays queued.
                    mHandler.sendEmptyMessageDelayed(1, REFRESH_TIME * 1000);
                } else if (entity.getHeader().getCode() == -1011) {
                    showLongToast(entity.getHeader().getMessage());
                    LoginManager.showAgainLoginDialog(getProxyActivity(),
                            MemQrCodeDelegate.this,
                            new ViewCallback() {
                                @Override
                                public void refreshView() {
                                    getSupportDelegate().pop();
                                }
                            });
                } else {
                    showLongToast(entity.getHeader().getMessage());
                }
            }
        }, new IError() {
            // Errors and failures are silent and queue nothing, so polling stops until the refresh
            // button or the next onResume starts it again.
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
     * Asks the server for the third-party ad to show. The literal request fields are sent as-is
     * alongside the current time, formatted by StringUtil.
     */
    private void initAdInfo() {
        JSONObject params = new JSONObject();
        params.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        params.put("systemType", "2");
        params.put("position", "2");
        params.put("type", "1");
        HttpHelper.RestClientPostRaw(params, "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<AdInfoEntity>() {
                }.getType();
                AdInfoEntity mData = new Gson().fromJson(response, type);
                if (mData.getHeader().getCode() == 0) {
                    // The ad is requested at the container's current width, read when the response
                    // arrives, with height width / 3.4. For example, a width of 1020 px gives a
                    // height of 300 px. Nothing is loaded when the header code is not 0.
                    banner.loadAd(getProxyActivity(), mData.getBody().getThirdpartyId(), flAdBanner.getWidth(), (int) (flAdBanner.getWidth() / 3.4), new CJBannerListener() {
                        @Override
                        public void onLoad() {
                            // The ad is attached to flAdBanner only after it has loaded.
                            banner.showAd(flAdBanner);
                        }

                        @Override
                        public void onShow() {
                            // Reports a display with showType "1" and the activity id from the
                            // response. onClick reports the same id with showType "2".
                            adShow(String.valueOf(mData.getBody().getId()), "1");
                        }

                        @Override
                        public void onError(String s, String s1) {

                        }

                        @Override
                        public void onClick() {
                            adShow(String.valueOf(mData.getBody().getId()), "2");
                        }

                        @Override
                        public void onClose() {
                            // On close, the listener only calls isValid on the banner; the ad
                            // container is left as it is.
                            banner.isValid();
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
     * Records an ad event. Its outcome is ignored on every path, so a failed report changes
     * nothing on the page.
     */
    private void adShow(String adId, String showType) {
        JSONObject params = new JSONObject();
        params.put("id", adId);
        params.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        params.put("showType", showType);
        HttpHelper.RestClientPostRaw(params, "/mobile/business/advertising/reward/min-external/addAdvertisingShow", new ISuccess() {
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


    /**
     * 顶部banner
     */
    private void initBanner() {

        List<String> bannerImages = new ArrayList<>();

        JSONObject parmas = new JSONObject();
        parmas.put("locationType", "1");
        parmas.put("advertiseType", "9");
        parmas.put("relatedId", "-1");
        parmas.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(parmas,
                "/mobile/business/min-external/advertising/Info/list",
                new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<BannerEntity>() {
                }.getType();
                Gson gson = new Gson();
                BannerEntity bannerData = gson.fromJson(response, type);
                mBannerList = bannerData.getBody();
                //小于1张，不滚动，大于1张 才滚动
                for (int i = 0; i < mBannerList.size(); i++) {
                    bannerImages.add(mBannerList.get(i).getPicture());
                }

                // One image, or none, leaves looping and the indicator off; two or more turn both
                // on.
                if (bannerImages.size() > 1) {
                    topCanLoop = true;
                } else {
                    topCanLoop = false;
                }

                // The banner turns pages every 3000 ms, and looping follows topCanLoop. The click
                // listener reads mBannerList by the clicked position.
                cbBanner.setPages(new RoundHolderCreator(), bannerImages)
                        .setOnItemClickListener(new OnItemClickListener() {
                            @Override
                            public void onItemClick(int position) {
                                // Dispatches on the entry's jumpType string. Types "2", "3", "9"
                                // and "10" require login and otherwise prompt for it. Types "4" to
                                // "8" open their page directly, using the entry's typeId or
                                // jumpUrl. Type "14" launches a mini program from jumpUrl. Any
                                // other type does nothing.
                                if ("2".equals(mBannerList.get(position).getJumpType())) {
                                    if (LoginManager.getLoginStatus()) {
                                        getSupportDelegate().start(new CouponGetNewDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), MemQrCodeDelegate.this);
                                    }
                                } else if ("3".equals(mBannerList.get(position).getJumpType())) {
                                    if (LoginManager.getLoginStatus()) {
                                        // Opens a fixed web page in WebViewDelegate rather than a
                                        // URL taken from the banner entry.
                                        getSupportDelegate().start(WebViewDelegate.create("https://image.shop.example/html/app/index.html#/sign", "签到", false));
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), MemQrCodeDelegate.this);
                                    }
                                } else if ("4".equals(mBannerList.get(position).getJumpType())) {
                                    getSupportDelegate().start(new IntegralSalesKillDelegate());
                                } else if ("5".equals(mBannerList.get(position).getJumpType())) {
                                    getSupportDelegate().start(IntegralSearchResultDelegate.create(mBannerList.get(position).getTypeId(), ""));
                                } else if ("6".equals(mBannerList.get(position).getJumpType())) {
                                    getSupportDelegate().start(IntegralDetailDelegate.create(mBannerList.get(position).getTypeId()));
                                } else if ("7".equals(mBannerList.get(position).getJumpType())) {
                                    getSupportDelegate().start(NewsDetailDelegate.create(mBannerList.get(position).getTypeId(),
                                            "",
                                            false));
                                } else if ("8".equals(mBannerList.get(position).getJumpType())) {
                                    getSupportDelegate().start(WebViewDelegate.create(mBannerList.get(position).getJumpUrl(), "", false));
                                } else if ("9".equals(mBannerList.get(position).getJumpType())) {
                                    if (LoginManager.getLoginStatus()) {
                                        getSupportDelegate().start(GroupBuySuitDelegate.create(mBannerList.get(position).getTypeId()));
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), MemQrCodeDelegate.this);
                                    }
                                } else if ("10".equals(mBannerList.get(position).getJumpType())) {
                                    if (LoginManager.getLoginStatus()) {
                                        getSupportDelegate().start(new GroupBuyHomeDelegate());
                                    } else {
                                        LoginManager.onOneKeyLogin(getContext(), MemQrCodeDelegate.this);
                                    }
                                }else if ("14".equals(mBannerList.get(position).getJumpType())) {
                                    openWxMini(mBannerList.get(position).getJumpUrl());
                                }
                            }
                        })
                        .setPointViewVisible(topCanLoop)
                        //设置是否自动翻页
                        .startTurning(3000)
                        .setCanLoop(topCanLoop);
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
     * Launches a mini program through the WeChat open SDK, using the app id from FusionCode. When
     * the app is not installed, a long toast is shown instead.
     */
    private void openWxMini(String mini) {

        IWXAPI api = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);

        if (api.isWXAppInstalled()) {

            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // userName;// 拉起的小程序的username
            // path;// 拉起小程序页面的路径
            // miniprogramType;// 拉起小程序的类型，0-正式版、1-开发版、2-体验版
            req.userName = mini.split("@@")[0];
            // jumpUrl for jump type "14" must have the form "userName@@path". For example,
            // "gh_x@@pages/index" gives userName "gh_x" and path "pages/index". Without "@@" the
            // path is empty, which opens the mini program's home page.
            req.path = mini.split("@@").length > 1 ? mini.split("@@")[1] : "";
            // Always launches the release build of the mini program.
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;

            api.sendReq(req);

        } else {
            Toast.makeText(getContext(), "您未安装微信，需要安装才能使用哦！", Toast.LENGTH_LONG).show();
        }

    }

    @BindView(R2.id.civ_head)
    CircleImageView ivHead = null;

    @BindView(R2.id.iv_head_bg)
    AppCompatImageView ivHeadTop = null;

    @BindView(R2.id.tv_name)
    AppCompatTextView tvUserName = null;

    /**
     * Target of showQrCodeImageView; it holds the last generated code image.
     */
    @BindView(R2.id.iv_code)
    AppCompatImageView ivQrCode = null;

    @BindView(R2.id.tv_mem_pro_tips)
    AppCompatTextView tvMemProTips = null;

    @BindView(R2.id.lin_open_equity)
    LinearLayoutCompat linOpenEquity = null;

    @BindView(R2.id.rlv_pro_info)
    RecyclerView rlvProInfo = null;

    @BindView(R2.id.iv_refresh)
    AppCompatImageView ivRefresh;

    @BindView(R2.id.lin_refresh)
    LinearLayoutCompat linRefresh;

    @BindView(R2.id.cb_banner)
    ConvenientBanner cbBanner;

    /**
     * Builds the QR bitmap on a new background thread and sets it on the UI thread. Each call
     * starts its own thread, so when calls overlap, whichever thread finishes last sets the image.
     */
    private void showQrCodeImageView(String cardInfo) {

        Thread thread = new Thread( new Runnable() {
            public void run() {
                final Bitmap bitmap = ZXingUtil.generateQRCode( cardInfo );

                getProxyActivity().runOnUiThread(new Runnable() {
                    public void run() {
                        // Any exception from setting the bitmap is caught and ignored, which
                        // leaves the previous image in place.
                        try {
                            ivQrCode.setImageBitmap(bitmap);
                        } catch( Exception ex ) {
                        }
                    }
                });
            }
        });
        thread.start();
    }

    /**
     * Container for the CJBanner ad; its width also sets the requested ad size.
     */
    @BindView(R2.id.fl_ad_banner)
    FrameLayout flAdBanner;

    /**
     * Sends the selected city and the stored longitude and latitude, as jd and wd, to brand_sort.
     * On success it only stores the parsed result in mBrandsData; errors and failures leave the
     * field as it was.
     */
    private void getBrandsInfo() {

        String city = AtmosPreference.getCustomStringPre("selected_city");
        String longValue = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String latValue = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", city);
        params.put("jd", longValue);
        params.put("wd", latValue);

        HttpHelper.RestClientPost(
                params,
                "brand_sort",
                getContext(),
                response -> {
                    Type type = new TypeToken<NewBrandEntity>() {
                    }.getType();
                    Gson gson = new Gson();
                    mBrandsData = gson.fromJson(response.toString(), type);

                },
                (code,msg)-> {

                },
                ()-> {
                }
        );

    }

    /**
     * Message 1 is the only message used. It reruns initCodeData, which queues the next message 1
     * only when it succeeds.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            if (msg.what == 1) {
                initCodeData();
            }
        }
    };

    @Override
    public boolean onBackPressedSupport() {
        return super.onBackPressedSupport();
    }

    /**
     * Marks that onPause stopped polling, so onResume restarts it only after a real pause and not
     * on the first resume after creation.
     */
    private boolean mPollingPaused = false;

    @Override
    public void onPause() {
        super.onPause();
        // Stops the polling loop while the page is paused. onResume starts it again.
        mHandler.removeMessages(1);
        mPollingPaused = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Removing any stray message before sending keeps a single poll chain, and the immediate
        // send fetches a fresh code instead of waiting a full interval.
        if (mPollingPaused) {
            mPollingPaused = false;
            mHandler.removeMessages(1);
            mHandler.sendEmptyMessage(1);
        }
    }

    /**
     * The dialog is shown before its window content is set. Its width is 80% of the screen; for
     * example, 1080 px gives 864 px, and its height wraps the content. It closes on the cancel
     * icon or, since it is cancelable, on back.
     */
    private void showHowUseDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_code_how_use);
        int totalWidth = DimenUtil.getScreenWidth();
        window.setLayout((int) (totalWidth * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvInfo = window.findViewById(R.id.tv_info);
        ImageView ivCancel = window.findViewById(R.id.iv_cancel);
        tvInfo.setText(getString(R.string.mem_code_how_to_use));

        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    private void initData() {

        // The loader is stopped on every response path: success, error and failure.
        LoaderUtils.showLoading(getContext());

        HttpHelper.RestClientPost(null, "pro_tc_info",
                getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        LoaderUtils.stopLoading();
                        Type type = new TypeToken<EquityMemProSuitEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, type);
                        // This endpoint reports success as code "1", unlike the code endpoints,
                        // which use a header code of 0. Code "1011" opens the re-login dialog, and
                        // any other code leaves the grid empty.
                        if (mData.getCode().equals("1")) {

                            mProModuels = mData.getData().getProModuels();

                            // Modules are ordered by moduelType using String.compareTo, so the
                            // order is lexicographic, and equal types keep their relative order
                            // because the sort is stable.
                            Collections.sort(mProModuels, new Comparator<EquityMemProSuitEntity.ProModuels>() {
                                @Override
                                public int compare(EquityMemProSuitEntity.ProModuels proModuels, EquityMemProSuitEntity.ProModuels t1) {
                                    if (proModuels.getModuelType().compareTo(t1.getModuelType()) > 0) {
                                        return 1;
                                    } else if (proModuels.getModuelType().compareTo(t1.getModuelType()) == 0) {
                                        return 0;
                                    } else {
                                        return -1;
                                    }
                                }
                            });

                            // The sorted list goes to the adapter, so grid positions follow the
                            // sorted order.
                            mMemProInfoAdapter.setData(mProModuels);
                            mMemProInfoAdapter.notifyDataSetChanged();

                        } else if (mData.getCode().equals("1011")) {
                            LoginManager.showAgainLoginDialog(getProxyActivity(),
                                    MemQrCodeDelegate.this,
                                    new ViewCallback() {
                                        @Override
                                        public void refreshView() {
                                            getSupportDelegate().pop();
                                        }
                                    });
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        LoaderUtils.stopLoading();
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        LoaderUtils.stopLoading();
                    }
                });
    }

    /**
     * Sorted benefit modules as handed to the adapter.
     */
    private List<EquityMemProSuitEntity.ProModuels> mProModuels;

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the status bar text color that onBindView changed for this page.
        changeStatusBarTextImgColor(false);
    }

    @Override
    public void onSupportInvisible() {
        super.onSupportInvisible();
        // Gives brightness control back to the system when the page is hidden.
        AbScreenUtils.setBrightness(getProxyActivity(), WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_NONE);
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Forces full brightness while the page is visible, and onSupportInvisible releases it.
        AbScreenUtils.setBrightness(getProxyActivity(), WindowManager.LayoutParams.BRIGHTNESS_OVERRIDE_FULL);
    }
}
