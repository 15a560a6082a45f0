/*
 * Builds the points-store home tab from several independent server requests, each fired from
 * onLazyInitView and redrawing its own part of the header when its response arrives: a banner
 * carousel, a third-party banner ad, a flash-sale strip with a countdown, the user's point
 * balance, and a configuration list. The configuration list drives two views that share state: a
 * paged grid of menu buttons, and four tabbed GoodsDelegate lists that get the point-range filter
 * from the side dialog. Pull-to-refresh, setData and that dialog all re-run the same loaders.
 * EventBus events arrive only between onStart and onStop. They refresh the balance, apply theme
 * images and colours, start or cancel a 30-second browsing task, and show a low-points dialog that
 * initSignDialog must have built first.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.animation.Animator;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.AdapterView;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cj.mobile.CJBanner;
import cj.mobile.listener.CJBannerListener;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.entity.ad.AdInfoEntity;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralClassifyDataEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralKillGoodsEntity;
import com.cyvonor.qigyou.ec.entity.integral.IntegralStoreHomeEntity;
import com.cyvonor.qigyou.ec.entity.mime.PersonCenterEntity;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.event.InitSettingRefreshEvent;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.fusion.FusionField;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.customgift.CustomDetailDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuyHomeDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.GroupBuySuitDelegate;
import com.cyvonor.qigyou.ec.main.index.GoodsDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.ViewPagerAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.GoodsPagerAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralHomeSalesKillAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.IntegralMenuGridViewHomePageAdapter;
import com.cyvonor.qigyou.ec.main.integral.dialog.RightDialogDemo;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.qidou.QiDouListDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.event.GoodsListQuestCancelEvent;
import com.cyvonor.qigyou.event.GoodsSortEvent;
import com.cyvonor.qigyou.event.IntegralListEmptyEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.event.TabEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.RoundHolderCreator;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * A bottom-tab page. Its views are bound by ButterKnife from setLayout's layout, and all content
 * loading waits until onLazyInitView.
 */
public class IntegralDelegate extends BottomItemDelegate {

    @BindView(R2.id.iv_move_to_top)
    AppCompatImageView ivMoveToTop = null;
    @BindView(R2.id.iv_shop_car)
    AppCompatImageView ivShopCar = null;
    @BindView(R2.id.tv_search)
    AppCompatTextView tvSearch = null;
    @BindView(R2.id.app_bar_integral)
    AppBarLayout appBarLayout = null;
    /**
     * The offset listener in initView enables this only while the app bar is fully expanded. The
     * config request's callbacks clear its spinner.
     */
    @BindView(R2.id.srl_integral_goods)
    AtmosSwipeRefreshLayout SrlGoods = null;

    /**
     * Shows "--" while logged out; otherwise initPersonalData writes the balance here.
     */
    @BindView(R2.id.tv_point_num)
    AppCompatTextView tvPointNum = null;
    @BindView(R2.id.iv_whats_point)
    AppCompatImageView ivWhatsPoint = null;
    @BindView(R2.id.cb_goods_banner)
    ConvenientBanner cbGoodsBanner = null;
    @BindView(R2.id.lin_btns)
    LinearLayoutCompat linGoodsBtns = null;
    /**
     * Holds one GridView page per pageSize buttons, built in initViewHomeBtns.
     */
    @BindView(R2.id.vp_integral_menu)
    ViewPager vpIntegralBtns = null;
    /**
     * Holds one dot view per page of vpIntegralBtns. setOvalLayout rebuilds it each time the pages
     * are rebuilt.
     */
    @BindView(R2.id.lin_dot)
    LinearLayoutCompat linDot = null;

    /**
     * Gets its tabs from initTabAndViewPager: one custom tab view per entry in titles, in the same
     * order as the four fragments.
     */
    @BindView(R2.id.tl_goods)
    TabLayout tlGoods = null;
    @BindView(R2.id.tv_check_goods)
    AppCompatTextView tvCheckGoods = null;
    /**
     * Hosts the four GoodsDelegate fragments, recreated on every successful config load.
     */
    @BindView(R2.id.vp_goods)
    ViewPager vpGoodsList = null;

    @BindView(R2.id.rlv_sales_kill)
    RecyclerView rlvSalesKill = null;
    /**
     * Made visible only when the flash-sale response has data; hidden when data is null.
     */
    @BindView(R2.id.lin_sales_info)
    LinearLayoutCompat linSalesInfo = null;

    /**
     * labelId and keyword are passed unchanged into every GoodsDelegate created in
     * initTabAndViewPager.
     */
    private String cityName = "", labelId = "", sortId = "", selectId = "";
    String keyword = "";
    private String token = "";
    private int pageNum = 1;
    private boolean loadNow = false;

    /**
     * Replaced by a new adapter on each flash-sale load in initSalesInfo.
     */
    private IntegralHomeSalesKillAdapter mAdapter;
    private List<IntegralSearchResultEntity.DataBean.GoodsListBean> mGoodsData;
    /**
     * Filled from the config response. Entry 0 feeds the menu buttons in setGvAdapter, and entries
     * 1 and 2 supply the item ids for the four goods tabs.
     */
    private List<IntegralClassifyDataEntity.DataBean.SortListBean> mSortList;
    private List<IntegralStoreHomeEntity.DataBean.InitialListBean> mInitialList;

    /**
     * The point filter from the side dialog. It is kept here so that refreshes through
     * getIntegralDatas rebuild the tabs with the same filter.
     */
    private int mMinPoint = 0, mMaxPoint = 0;
    private boolean mIsOff = false;
    /**
     * Sort state for the last tab. isPriceFirstClick makes the first tap only switch the arrow
     * icons; later taps alternate isPriceUp and post a GoodsSortEvent.
     */
    private boolean isPriceUp = true;
    private boolean isPriceFirstClick = true;
    private RightDialogDemo dialogDemo = null;
    /**
     * The order must match the fragment list in initTabAndViewPager. The last index is the
     * sortable tab, and the second-to-last is the tab whose range comes from the stored balance.
     */
    String[] titles = {"上新", "销量", "我能兑", "奇豆"};

    /**
     * Guards onCreateAnimator so that one entering transition triggers a single balance refresh.
     * Exits and onPause reset it.
     */
    private boolean isGetData = false;

    /**
     * Created once by initSignDialog and reused by the IntegralListEmptyEvent handler.
     */
    private Dialog mNoPointDialog;//积分不足弹框

    /**
     * Expanding the app bar brings verticalOffset back to 0, which also re-enables pull-to-refresh
     * through the listener in initView.
     */
    @OnClick(R2.id.iv_move_to_top)
    void onMoveToTop() {
        appBarLayout.setExpanded(true);
    }

    /**
     * Opens the cart only when logged in; otherwise it starts the one-key login flow instead.
     */
    @OnClick(R2.id.iv_shop_car)
    void onShopCar() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(IntegralShopCarDelegate.create(false));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    /**
     * The dialog is created on first use and then reused. On OK, the chosen range and flag are
     * stored in the fields and initGridViewListBean reloads the config, which rebuilds the goods
     * tabs with the new filter.
     */
    @OnClick(R2.id.tv_check_goods)
    void onGoodsCheck() {
        if (dialogDemo == null) {
            dialogDemo = new RightDialogDemo(getContext(), getParentDelegate(), true, null, "");
        }
        dialogDemo.show();
        // The listener is set again after every show, replacing the earlier one, so only the
        // latest callback runs.
        dialogDemo.setListener(new RightDialogDemo.DialogClickListener() {
            @Override
            public void onOkClick(String couPonId, int minPoint, int maxPoint, boolean isOff) {
                mMinPoint = minPoint;
                mMaxPoint = maxPoint;
                mIsOff = isOff;
                initGridViewListBean(mMinPoint, mMaxPoint, mIsOff);
                dialogDemo.dismiss();
            }

            @Override
            public void onCancelClick() {

            }
        });
    }

    @OnClick(R2.id.iv_whats_point)
    void onWhats() {
        showWhatsPoint();
    }

    /**
     * Tapping the balance opens the points list when logged in, or starts login otherwise.
     */
    @OnClick(R2.id.tv_point_num)
    void onGoWhats() {
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(new QiDouListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R2.id.tv_search)
    void onSearch() {
        getParentDelegate().getSupportDelegate().start(new IntegralSearchDelegate(), 2);
    }

    /**
     * Both the "all" link and the whole flash-sale strip open the same full flash-sale page.
     */
    @OnClick({R2.id.lin_all_sales, R2.id.lin_sales_info})
    void onShowKillsMore() {
        getParentDelegate().getSupportDelegate().start(new IntegralSalesKillDelegate());
    }

    /**
     * One banner instance per fragment. initAdInfo loads into it, and its callbacks display it
     * inside flAdBanner.
     */
    CJBanner banner = new CJBanner();

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }


    /**
     * initView must run first, because it installs the refresh and app-bar listeners that the
     * loaders' callbacks rely on. initSignDialog builds mNoPointDialog, which the
     * IntegralListEmptyEvent handler dereferences.
     */
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
        initData();
        initSalesKillInfo();
        initSignDialog();

        initAdInfo();
    }

    /**
     * Asks the raw-JSON endpoint for an ad. On a header code of 0, it loads the third-party banner
     * into flAdBanner at full width with a 3.4:1 ratio. For example, a 1020 px wide frame gives a
     * height of (int)(1020 / 3.4) = 300 px.
     */
    private void initAdInfo() {
        JSONObject headObj = new JSONObject();
        headObj.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        headObj.put("systemType", "2");
        headObj.put("position", "4");
        headObj.put("type", "1");
        HttpHelper.RestClientPostRaw(headObj, "/mobile/business/advertising/reward/min-external/queryAdvertisingActivity",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type mType = new TypeToken<AdInfoEntity>() {
                        }.getType();
                        AdInfoEntity mData = new Gson().fromJson(response, mType);
                        // The raw-JSON endpoints signal success with header code 0. The
                        // RestClientPost endpoints used elsewhere signal it with code "1".
                        if (mData.getHeader().getCode() == 0) {
                            // The size is taken from flAdBanner at the moment the response
                            // arrives, and the ad is shown into it only after onLoad.
                            banner.loadAd(getProxyActivity(), mData.getBody().getThirdpartyId(), flAdBanner.getWidth(), (int) (flAdBanner.getWidth() / 3.4), new CJBannerListener() {
                                @Override
                                public void onLoad() {
                                    banner.showAd(flAdBanner);
                                }

                                @Override
                                public void onShow() {
                                    // Reports the ad as shown with showType "1"; onClick below
                                    // reports it with "2", both through adShow.
                                    adShow(String.valueOf(mData.getBody().getId()), "1");
                                }

                                @Override
                                public void onClick() {
                                    adShow(String.valueOf(mData.getBody().getId()), "2");
                                }

                                @Override
                                public void onError(String eventCode, String eventMessage) {

                                }

                                @Override
                                public void onClose() {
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
     * Fire-and-forget report of one ad event. The id and showType are posted with a request
     * timestamp, and every response or failure is ignored.
     */
    private void adShow(String id, String type) {
        JSONObject headObj = new JSONObject();
        headObj.put("id", id);
        headObj.put("requestTime", StringUtil.getDateByTimestampNew(System.currentTimeMillis()));
        headObj.put("showType", type);
        HttpHelper.RestClientPostRaw(headObj, "/mobile/business/advertising/reward/min-external/addAdvertisingShow",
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

    @BindView(R2.id.fl_ad_banner)
    FrameLayout flAdBanner;

    /**
     * Sets up pull-to-refresh and ties its enabled state to the collapsing app bar.
     */
    private void initView() {
        //初始化刷新组件
        initRefreshLayout();

        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // AppBarLayout reports 0 when fully expanded and negative values while collapsed.
                // Refresh is therefore possible only at the very top, so a downward drag while
                // collapsed scrolls the header back instead of starting a reload.
                if (verticalOffset >= 0) {
                    SrlGoods.setEnabled(true);
                } else {
                    SrlGoods.setEnabled(false);
                }
            }
        });
    }

    /**
     * Keyed by linStartTime.hashCode(), so at most one flash-sale countdown is stored.
     * cancelAllTimers stops it on reload and in onDestroy.
     */
    private SparseArray<CountDownTimer> countDownCounters;//限时秒杀计时器

    /**
     * The page currently shown in vpIntegralBtns. MainGridViewListener uses it to turn a position
     * within one page into an index into btnsData.
     */
    private int curIndex = 0;//当前选择的坐标

    /**
     * True only when the banner has more than one image; it controls both the indicator dots and
     * looping.
     */
    private boolean topCanLoop = false;//首页banner

    @BindView(R2.id.iv_bg_banner)
    AppCompatImageView ivBannerBg;

    @BindView(R2.id.iv_top_logo)
    AppCompatImageView ivTopLogo;//顶部log
    @BindView(R2.id.tv_top_text)
    AppCompatTextView tvTopText;//顶部文字

    @BindView(R2.id.lin_start_time)
    LinearLayoutCompat linStartTime;

    @BindView(R2.id.tv_start_text)
    AppCompatTextView tvStartText;
    @BindView(R2.id.tv_start_time)
    AppCompatTextView tvStartTime;

    @BindView(R2.id.lin_down_view)
    LinearLayoutCompat linDownView;//头部图和下面view颜色

    /**
     * Loads the flash-sale goods. On code "1", the strip is shown and filled when data is present
     * and hidden when it is null. Any other code, error or failure leaves the strip as it was.
     */
    private void initSalesKillInfo() {
        HttpHelper.RestClientPost(null, "alreadySeckillGoods", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type mType = new TypeToken<IntegralKillGoodsEntity>() {
                }.getType();
                IntegralKillGoodsEntity mData = new Gson().fromJson(response, mType);

                if (mData.getCode().equals("1")) {
                    if (mData.getData() != null) {
                        linSalesInfo.setVisibility(View.VISIBLE);
                        initSalesInfo(mData);

                    } else {
                        linSalesInfo.setVisibility(View.GONE);
                    }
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
     * Stops any earlier countdown before swapping in a new SparseArray, so an old timer cannot
     * keep writing into tvStartTime. It then binds a horizontal list of the goods.
     */
    private void initSalesInfo(IntegralKillGoodsEntity data) {
        cancelAllTimers();
        countDownCounters = new SparseArray<>();
        mAdapter = new IntegralHomeSalesKillAdapter(getContext());
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        mAdapter.setData(data.getData().getGoodsList());
        rlvSalesKill.setLayoutManager(mLayoutManager);
        rlvSalesKill.setAdapter(mAdapter);

        CountDownTimer skTimer = countDownCounters.get(linStartTime.hashCode());
        if (skTimer != null) {
            skTimer.cancel();
        }

        // Both offsets are measured against the server's time, not the device clock. For example,
        // a start of 10:00:00 and a server time of 09:58:30 give start = 90000 ms, which selects
        // the not-yet-started branch with a 90-second countdown.
        long start = StringUtil.getStringToDateTimeNoT(data.getData().getStartTime()) - StringUtil.LongValueOf(data.getData().getServerTime(), 0);//距开始时间
        long end = StringUtil.getStringToDateTimeNoT(data.getData().getEndTime()) - StringUtil.LongValueOf(data.getData().getServerTime(), 0);//距结束时间

        // There are three cases: the sale starts in the future, the sale is running (start < 0 and
        // end > 0), or anything else. Both offsets exactly 0, or end <= 0, fall into the finished
        // branch.
        if (start > 0) {//显示开始时间
            tvStartText.setText("距开始");

            // Ticks every 1000 ms, and TimeUtil formats the remaining milliseconds into
            // tvStartTime. onFinish does nothing, so the last formatted value stays on screen.
            CountDownTimer startTimer = new CountDownTimer(start, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    TimeUtil.getTimeByLong(millisUntilFinished, tvStartTime);
                }

                @Override
                public void onFinish() {
                }
            };
            startTimer.start();

            // Stored so cancelAllTimers can stop it later. The grey styling below marks the
            // not-yet-started state.
            countDownCounters.put(linStartTime.hashCode(), startTimer);
            tvStartText.setBackgroundResource(R.drawable.round_corner_gary_mem_pro_suit_bg);
            linStartTime.setBackgroundResource(R.drawable.round_corner_gary_line_white_mem_pro_suit_bg);
            tvStartTime.setTextColor(getResources().getColor(R.color.gary_text_color));

        } else if (start < 0 && end > 0) {
            tvStartText.setText("距结束");

            CountDownTimer endTimer = new CountDownTimer(end, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Any exception thrown while formatting a tick is caught and dropped, so the
                    // countdown keeps running.
                    try {
                        TimeUtil.getTimeByLong(millisUntilFinished, tvStartTime);
                    } catch (Exception e) {
                    }
                }

                @Override
                public void onFinish() {
                }
            };
            endTimer.start();
            countDownCounters.put(linStartTime.hashCode(), endTimer);

        } else {
            // The finished state uses a string resource with the same grey styling, and no timer
            // is started.
            tvStartText.setText(getString(R.string.finished));//已结束
            tvStartText.setBackgroundResource(R.drawable.round_corner_gary_mem_pro_suit_bg);
            linStartTime.setBackgroundResource(R.drawable.round_corner_gary_line_white_mem_pro_suit_bg);
            tvStartTime.setTextColor(getResources().getColor(R.color.gary_text_color));

        }

        // Every item opens the full flash-sale page; the tapped position is not used.
        mAdapter.setonItemClickListener(new IntegralHomeSalesKillAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                getParentDelegate().getSupportDelegate().start(new IntegralSalesKillDelegate());
            }
        });
    }

    /**
     * Menu buttons left after setGvAdapter's filtering. Its index space is the one
     * MainGridViewListener computes into.
     */
    private List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> btnsData;
    /**
     * Computed as ceil(size / pageSize). For example, 13 buttons with pageSize 8 give 2 pages,
     * with 5 buttons on the second.
     */
    private int pageCount;
    private List<View> mPagerList;
    private LayoutInflater inflater;
    private int pageSize = 8;

    /**
     * Reloads the banner, config and balance, but not the flash-sale strip; the refresh listener
     * calls that separately.
     */
    private void initData() {
        getIntegralDatas();
    }

    /**
     * Fetches the balance only when the stored login_state is 1. Items with type 1 carry the
     * points. The value is shown in tvPointNum and saved as "integral_conut", which the "can
     * redeem" tab uses as its upper bound.
     */
    private void initPersonalData() {
        if (AtmosPreference.getCustomIntPre("login_state") == 1) {
            HttpHelper.RestClientPost(null, "personal_center", getContext(), new ISuccess() {

                @Override
                public void onSuccess(String response) {
                    Type mType = new TypeToken<PersonCenterEntity>() {
                    }.getType();
                    PersonCenterEntity mData = new Gson().fromJson(response, mType);

                    if ("1".equals(mData.getCode())) {
                        for (PersonCenterEntity.PersonalCenterData item : mData.getData()) {
                            if (item.getType() == 1) {
                                String number = "";
                                if (item.getValue() == 0) {
                                    number = "0";
                                } else {
                                    number = item.getValue() + "";
                                }
                                tvPointNum.setText(number);
                                // The text is parsed back into an int, with 0 passed as the
                                // fallback, before being stored.
                                AtmosPreference.addCustomIntPre("integral_conut", StringUtil.IntegerValueOf(number, 0));
                            }
                        }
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
        } else {
            tvPointNum.setText("--");
        }
    }

    //初始化首页所有数据
    private void getIntegralDatas() {
        //banner 数据
        initBanner();

        //初始化首页中间按钮数据
        initGridViewListBean(mMinPoint, mMaxPoint, mIsOff);

        // Refreshes the balance text and the stored integral_conut. This request runs alongside
        // the config request, with no ordering between their responses.
        initPersonalData();
    }

    /**
     * Builds one GridView per page. Each adapter gets the whole list with its page index and
     * pageSize. Inflating with attachToRoot false takes the pager's layout params but leaves
     * adding the page to the ViewPagerAdapter.
     */
    private void initViewHomeBtns(List<IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean> btnsData) {
        pageCount = (int) Math.ceil(btnsData.size() * 1.0 / pageSize);
        mPagerList = new ArrayList<>();

        inflater = LayoutInflater.from(getActivity());

        for (int i = 0; i < pageCount; i++) {
            GridView gridView = (GridView) inflater.inflate(R.layout.gv_integral_btns, vpIntegralBtns, false);
            // A ColorDrawable of 0 is fully transparent, so tapped cells show no selector
            // highlight.
            gridView.setSelector(new ColorDrawable(0));
            gridView.setAdapter(new IntegralMenuGridViewHomePageAdapter(getActivity(), btnsData, i, pageSize));
            mPagerList.add(gridView);
            // The grid reports positions within its own page; the listener adds curIndex *
            // pageSize to reach btnsData.
            gridView.setOnItemClickListener(new MainGridViewListener());
        }

        ViewPagerAdapter mAdapter = new ViewPagerAdapter(mPagerList);
        vpIntegralBtns.setAdapter(mAdapter);
        // Must come after pageCount and inflater are set above, because setOvalLayout reads both.
        setOvalLayout();
    }

    /**
     * Expects sortData to have at least 3 entries, with at least 5 sub-items in entry 1 and 2 in
     * entry 2; smaller lists throw IndexOutOfBoundsException here. Tabs 1, 2 and 4 use the
     * dialog's range, and tab 4 also passes sub-item 3 as its second id.
     */
    private void initTabAndViewPager(List<IntegralClassifyDataEntity.DataBean.SortListBean> sortData, int minPoint, int maxPoint, boolean isOff) {
        List<Fragment> fragments = new ArrayList<>();
        GoodsDelegate fragment1 = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), false,
                sortData.get(1).getSubItems().get(2).getItemId(), "", labelId, keyword, minPoint, maxPoint, isOff, getParentDelegate());

        GoodsDelegate fragment2 = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), false,
                sortData.get(1).getSubItems().get(1).getItemId(), "", labelId, keyword, minPoint, maxPoint, isOff, getParentDelegate());

        // This tab passes true instead of false and ignores the dialog range. Its range is 0 up to
        // the balance stored by initPersonalData.
        GoodsDelegate fragment3 = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), true,
                sortData.get(2).getSubItems().get(1).getItemId(), "", labelId, keyword, 0, AtmosPreference.getCustomIntPre("integral_conut"), isOff, getParentDelegate());

        GoodsDelegate fragment4 = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), false,
                sortData.get(1).getSubItems().get(4).getItemId(), sortData.get(1).getSubItems().get(3).getItemId(), labelId, keyword, minPoint, maxPoint, isOff, getParentDelegate());

        // The same filter given to create is also pushed into each fragment through
        // setGoodsCheckData.
        fragment1.setGoodsCheckData(minPoint, maxPoint, isOff);
        fragment2.setGoodsCheckData(minPoint, maxPoint, isOff);
        fragment3.setGoodsCheckData(0, AtmosPreference.getCustomIntPre("integral_conut"), isOff);
        fragment4.setGoodsCheckData(minPoint, maxPoint, isOff);

        fragments.add(fragment1);
        fragments.add(fragment2);
        fragments.add(fragment3);
        fragments.add(fragment4);
        // The child FragmentManager is used because the goods lists are nested inside this
        // fragment.
        GoodsPagerAdapter pagerAdapter = new GoodsPagerAdapter(getChildFragmentManager(), fragments);
        vpGoodsList.setAdapter(pagerAdapter);
        // Keeps one page on each side of the current one alive, so switching to a neighbouring tab
        // does not recreate its list.
        vpGoodsList.setOffscreenPageLimit(1);
        tlGoods.setupWithViewPager(vpGoodsList);
        tlGoods.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tlGoods.newTab();
            View view = View.inflate(getContext(), R.layout.tab_items, null);
            AppCompatTextView title = (AppCompatTextView) view.findViewById(R.id.tv_title);
            LinearLayoutCompat linPrice = (LinearLayoutCompat) view.findViewById(R.id.lin_price);
            AppCompatImageView ivUpPrice = (AppCompatImageView) view.findViewById(R.id.iv_price_up);
            AppCompatImageView ivDownPrice = (AppCompatImageView) view.findViewById(R.id.iv_price_down);

            // Only the last tab shows the up/down price arrows.
            if (i == titles.length - 1) {
                linPrice.setVisibility(View.VISIBLE);
                ivUpPrice.setVisibility(View.VISIBLE);
                ivDownPrice.setVisibility(View.VISIBLE);
            } else {
                linPrice.setVisibility(View.GONE);
            }
            title.setText(titles[i]);
            tab.setCustomView(view);
            // The tag on the tab's container view lets the shared click listener recover which tab
            // index was tapped.
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);

            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    int index = (int) view.getTag();

                    if (index == titles.length - 1) {//点击的位置为奇豆item
                        // For example, the first tap on the sort tab only highlights the up arrow.
                        // The next tap switches to down and posts down=true, and the one after
                        // switches back to up and posts down=false. isPriceUp is not reset when
                        // the user leaves the tab.
                        if (isPriceFirstClick) {//第一次点击此item
                            isPriceFirstClick = false;
                            ivUpPrice.setImageResource(R.mipmap.icon_price_up);
                            ivDownPrice.setImageResource(R.mipmap.price_down);

                        } else if (isPriceUp) {
                            isPriceUp = false;
                            ivUpPrice.setImageResource(R.mipmap.price_up);
                            ivDownPrice.setImageResource(R.mipmap.icon_price_down);

                            Bundle bundle = new Bundle();
                            // Sent on the default bus, which delivers the direction to every
                            // registered GoodsSortEvent subscriber.
                            bundle.putBoolean("down", true);
                            //向Fragment传递点击数据
                            EventBus.getDefault().post(new GoodsSortEvent(bundle));
                        } else {
                            isPriceUp = true;
                            ivUpPrice.setImageResource(R.mipmap.icon_price_up);
                            ivDownPrice.setImageResource(R.mipmap.price_down);

                            Bundle bundle = new Bundle();
                            bundle.putBoolean("down", false);
                            //向Fragment传递点击数据
                            EventBus.getDefault().post(new GoodsSortEvent(bundle));
                        }

                    } else if (index == titles.length - 2) {//我能兑
                        isPriceFirstClick = true;

                        // When logged out, the tap starts login and still goes on to update the
                        // fragment below.
                        if (!LoginManager.getLoginStatus()) {//没有登录
                            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                        }
                        // Re-reads integral_conut on each tap, so this tab picks up a balance that
                        // arrived after the tabs were built.
                        fragment3.setGoodsCheckData(0, AtmosPreference.getCustomIntPre("integral_conut"), isOff);
                    } else {
                        isPriceFirstClick = true;
                    }
                }
            });

            tlGoods.addTab(tab);
        }
    }

    /**
     * 初始化刷新组件
     */
    private void initRefreshLayout() {
        // The spinner cycles through these three colours. setProgressViewOffset(true, 120, 300)
        // scales it in and moves it from 120 px to 300 px.
        SrlGoods.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
        SrlGoods.setProgressViewOffset(true, 120, 300);
        // Reloads the banner, config, balance and flash sale. Only the config request's callbacks
        // clear the spinner.
        SrlGoods.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                initData();
                initSalesKillInfo();
            }
        });
    }

    /**
     * Posts the selected city. On code "1" with a non-null sortList, it stores the list, rebuilds
     * the goods tabs with the given filter, and rebuilds the menu grid.
     */
    private void initGridViewListBean(int minPoint, int maxPoint, boolean isOff) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPost(params, "choice_conf_list", getContext(), response -> {
            // The spinner is cleared on success, error and failure alike, so a pull-to-refresh
            // always ends.
            SrlGoods.setRefreshing(false); // 加载完毕后在UI线程结束下拉刷新

            Type mType = new TypeToken<IntegralClassifyDataEntity>() {
            }.getType();
            IntegralClassifyDataEntity mData = new Gson().fromJson(response, mType);

            if (mData.getCode().equals("1")) {
                if (mData.getData().getSortList() != null) {
                    mSortList = mData.getData().getSortList();

                    initTabAndViewPager(mSortList, minPoint, maxPoint, isOff);

                    setGvAdapter();
                }

            } else {
                // Any code other than "1" shows the server's message and leaves the existing tabs
                // and grid in place.
                showLongToast(mData.getMessage());
            }
        }, (code, msg) -> {
            SrlGoods.setRefreshing(false);
        }, () -> {
            SrlGoods.setRefreshing(false);
        });
    }

    /**
     * Keeps entry 0's sub-items whose itemId is not "0" and whose index is not 0. For example,
     * items (id "0", index 1), (id "5", index 0) and (id "31", index 2) keep only "31".
     */
    private void setGvAdapter() {
        btnsData = new ArrayList<>();
        if (mSortList.get(0).getSubItems() != null) {
            for (IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean item : mSortList.get(0).getSubItems()) {
                if (!"0".equals(item.getItemId())) {
                    if (item.getIndex() != 0) {
                        btnsData.add(item);
                    }
                }
            }
        }
        // Still called when sub-items are null, so the grid is rebuilt from an empty list.
        initViewHomeBtns(btnsData);

    }

    /**
     * Requests banner ads for the selected city. On header code 0 with a non-empty body, it shows
     * each picture in response order, and a click dispatches on the same body entry's jumpType.
     */
    private void initBanner() {
        List<String> images = new ArrayList<>();
        JSONObject headObj = new JSONObject();

        headObj.put("locationType", "1");
        headObj.put("advertiseType", "11");

        headObj.put("relatedId", "-1");
        headObj.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPostRaw(headObj, "/mobile/business/min-external/advertising/Info/list", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type mType = new TypeToken<BannerEntity>() {
                }.getType();
                BannerEntity mData = new Gson().fromJson(response, mType);
                // Any exception while reading the response or building the banner is swallowed,
                // leaving the banner as it was.
                try {
                    if (mData.getHeader().getCode() == 0) {
                        if (mData.getBody() != null && mData.getBody().size() > 0) {
                            for (int i = 0; i < mData.getBody().size(); i++) {
                                images.add(mData.getBody().get(i).getPicture());
                            }
                            // A single image neither loops nor shows indicator dots; two or more
                            // do both.
                            if (images.size() > 1) {
                                topCanLoop = true;
                            } else {
                                topCanLoop = false;
                            }

                            int[] indicator = new int[]{R.drawable.dot_normal, R.drawable.dot_selected};
                            cbGoodsBanner.setPages(new RoundHolderCreator(), images)
                                    .setPageIndicator(indicator)
                                    .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                    .setPointViewVisible(topCanLoop)    //设置指示器是否可见
                                    .startTurning(3000)    //设置翻页的时间间隔,毫秒为单位
                                    .setCanLoop(topCanLoop)//设置是否可以循环滑动
                                    .setOnItemClickListener(new OnItemClickListener() {
                                        @Override
                                        public void onItemClick(int position) {
                                            // jumpTypes "2", "3", "9" and "10" need login and
                                            // start the login flow otherwise. "4" through "8" and
                                            // "14" open directly, and any other value ignores the
                                            // click.
                                            if ("2".equals(mData.getBody().get(position).getJumpType())) {//领券
                                                if (LoginManager.getLoginStatus()) {//登录
                                                    getParentDelegate().getSupportDelegate().start(new CouponGetNewDelegate());

                                                } else {
                                                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                                }


                                            } else if ("3".equals(mData.getBody().get(position).getJumpType())) {//签到
                                                if (LoginManager.getLoginStatus()) {//登录
                                                    getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(
                                                            "https://image.mall.example/qgyHtml/h5/index.html#/sign", "签到", false));
                                                } else {
                                                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                                }

                                            } else if ("4".equals(mData.getBody().get(position).getJumpType())) {//限时秒杀
                                                getParentDelegate().getSupportDelegate().start(new IntegralSalesKillDelegate());

                                            } else if ("5".equals(mData.getBody().get(position).getJumpType())) {//查看精选分类
                                                // Types "5", "6" and "7" pass the entry's typeId as
                                                // the target id, while "8" opens its jumpUrl in a
                                                // web view.
                                                getParentDelegate().getSupportDelegate().start(
                                                        IntegralSearchResultDelegate.create(mData.getBody().get(position).getTypeId(), ""));
                                            } else if ("6".equals(mData.getBody().get(position).getJumpType())) {//商品详情
                                                getParentDelegate().getSupportDelegate().start(
                                                        IntegralDetailDelegate.create(mData.getBody().get(position).getTypeId()));
                                            } else if ("7".equals(mData.getBody().get(position).getJumpType())) {//攻略详情
                                                getParentDelegate().getSupportDelegate().start(
                                                        NewsDetailDelegate.create(mData.getBody().get(position).getTypeId(), "", false));
                                            } else if ("8".equals(mData.getBody().get(position).getJumpType())) {//跳转网页
                                                getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(
                                                        mData.getBody().get(position).getJumpUrl(), "", false));
                                            } else if ("9".equals(mData.getBody().get(position).getJumpType())) {//拼团详情
                                                if (LoginManager.getLoginStatus()) {//登录
                                                    getParentDelegate().getSupportDelegate().start(
                                                            GroupBuySuitDelegate.create(mData.getBody().get(position).getTypeId()));
                                                } else {
                                                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                                }
                                            } else if ("10".equals(mData.getBody().get(position).getJumpType())) {//拼团
                                                if (LoginManager.getLoginStatus()) {//登录
                                                    getParentDelegate().getSupportDelegate().start(new GroupBuyHomeDelegate());
                                                } else {
                                                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                                                }

                                            } else if ("14".equals(mData.getBody().get(position).getJumpType())) {//小程序
                                                // Type "14" treats jumpUrl as a mini-program
                                                // reference in the format openWxMini parses.
                                                openWxMini(mData.getBody().get(position).getJumpUrl());

                                            }
                                        }
                                    });

                        }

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

    private void openWxMini(String jumpUrl) {
        final IWXAPI api = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);
        // 判断是否安装微信
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // jumpUrl 格式为 "原始id@@页面路径"
            req.userName = jumpUrl.split("@@")[0];
            req.path = jumpUrl.split("@@").length > 1 ? jumpUrl.split("@@")[1] : "";
            req.miniprogramType = 0;// 可选打开 开发版，体验版和正式版

            api.sendReq(req);
        } else {
            Toast.makeText(getContext(), "您未安装微信，需要安装才能使用哦！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * Reloads the banner, config and balance. It shows the spinner until the config response
     * clears it and scrolls the header back into view.
     */
    @Override
    public void setData() {
        initData();
        SrlGoods.setRefreshing(true);
        appBarLayout.setExpanded(true);
    }

    /**
     * Opens the explanation page in a web view, titled from a string resource.
     */
    private void showWhatsPoint() {
        getParentDelegate().getSupportDelegate().start(
                WebViewDelegate.create("https://image.mall.example/qgyHtml/h5/index.html#/exchange?app=android",
                        getString(R.string.how_to_get_point), false));
    }

    //设置中间小点布局
    public void setOvalLayout() {
        // Rebuilds one dot per page, marks the first as selected, and resets curIndex. Because it
        // calls getChildAt(0), it needs at least one page.
        linDot.removeAllViews();

        for (int i = 0; i < pageCount; i++) {
            linDot.addView(inflater.inflate(R.layout.view_dot, null));
        }
        // 默认显示第一页
        linDot.getChildAt(0).findViewById(R.id.v_dot)
                .setBackgroundResource(R.drawable.dot_circel_selected);
        curIndex = 0;
        // This setter replaces any earlier listener, so rebuilding the grid does not stack
        // listeners.
        vpIntegralBtns.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {

            @Override
            public void onPageSelected(int position) {

                // Only the previously selected dot is reset, then the new one is marked, and
                // curIndex moves to the new page.
                linDot.getChildAt(curIndex).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_circel_normal);
                // 切换后的
                linDot.getChildAt(position).findViewById(R.id.v_dot)
                        .setBackgroundResource(R.drawable.dot_circel_selected);

                curIndex = position;
            }

            @Override
            public void onPageScrolled(int arg0, float arg1, int arg2) {

            }

            @Override
            public void onPageScrollStateChanged(int arg0) {

            }
        });
    }

    /**
     * 接受登录状态
     *
     * @param event 登录事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null) {
            event.getData();
        }
    }

    /**
     * 接受我的刷新
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMimeMessageEvent(MimeRefreshEvent event) {
        // A non-null bundle triggers a fresh balance load, which updates both tvPointNum and the
        // stored integral_conut.
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                initPersonalData();
            }
        }
    }

    /**
     * 接受主页切换事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TabEvent event) {
        // A "goods" tab event starts the browsing task. It shows tvTime, keeps the activity and
        // task ids for getLotteryEntries, and starts a 30-second countdown.
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                String type = bundle.getString("tab");
                if (StringUtil.isNotEmpty(type) && type.equals("goods")) {
                    tvTime.setVisibility(View.VISIBLE);
                    mActivityId = bundle.getString("activityId");
                    mTaskId = bundle.getString("taskId");

                    // Counts down in whole seconds from 30. When it finishes, tvTime is hidden and
                    // the lottery entry is claimed.
                    startCountDownTime(30, tvTime);
                }
            }
        }
    }

    /**
     * 接受初始选择更换主题
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(InitSettingRefreshEvent event) {
        // Applies the theme settings from FusionField.mThemeData. An icon URL replaces the top
        // text with the logo; INVISIBLE keeps the text's space. A mall image replaces the banner
        // background, with banner_bg as the fallback, and colorValue tints linDownView.
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                if (FusionField.mThemeData.getBody().getThemeSettings() != null) {
                    if (StringUtil.isNotEmpty(FusionField.mThemeData.getBody().getThemeSettings().getIntegralIcon())) {
                        Glide.with(getContext()).load(FusionField.mThemeData.getBody().getThemeSettings().getIntegralIcon()).into(ivTopLogo);
                        ivTopLogo.setVisibility(View.VISIBLE);
                        tvTopText.setVisibility(View.INVISIBLE);

                    } else {
                        ivTopLogo.setVisibility(View.GONE);
                        tvTopText.setVisibility(View.VISIBLE);
                    }

                    if (StringUtil.isNotEmpty(FusionField.mThemeData.getBody().getThemeSettings().getIntegralMail())) {
                        Glide.with(getContext()).load(FusionField.mThemeData.getBody().getThemeSettings().getIntegralMail())
                                .error(R.mipmap.banner_bg)
                                .into(ivBannerBg);

                    } else {
                        Glide.with(getContext()).load(R.mipmap.banner_bg).error(R.mipmap.banner_bg).into(ivBannerBg);
                    }

                    // Color.parseColor accepts forms such as "#RRGGBB" and throws
                    // IllegalArgumentException on text it cannot parse.
                    linDownView.setBackgroundColor(Color.parseColor(FusionField.mThemeData.getBody().getThemeSettings().getColorValue()));

                } else {
                    ivTopLogo.setVisibility(View.GONE);
                    tvTopText.setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * 接收列表为空事件，弹出积分不足提示
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntegralListEmptyEvent event) {
        // The stored mark has the form "userId&&date" and is written by initSignDialog's button.
        // For example, with the mark "u1&&D" the dialog is skipped only while the user is u1 and
        // today is D. With no mark at all, it is shown straight away.
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                String localSign = AtmosPreference.getCustomStringPre("has_no_point_dialog");
                if (StringUtil.isNotEmpty(localSign)) {
                    if (!mNoPointDialog.isShowing()) {
                        if (!localSign.split("&&")[0].equals(AtmosPreference.getCustomStringPre("user_id"))) {
                            mNoPointDialog.show();
                        } else {
                            if (!localSign.split("&&")[1].equals(StringUtil.getDateByTimestampNoTime(System.currentTimeMillis()))) {
                                mNoPointDialog.show();
                            }
                        }
                    }
                } else {
                    mNoPointDialog.show();
                }
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * The first entering transition after an exit or pause refreshes the balance and calls
     * changeStatusBarTextImgColor(false). Exit transitions reset the guard so the next entry
     * refreshes again.
     */
    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        if (enter && !isGetData) {
            isGetData = true;
            initPersonalData();
            changeStatusBarTextImgColor(false);

        } else {
            isGetData = false;
        }

        return super.onCreateAnimator(transit, enter, nextAnim);
    }


    /**
     * Clearing the guard means returning to this page refreshes the balance again.
     */
    @Override
    public void onPause() {
        isGetData = false;
        super.onPause();
    }

    /**
     * 展示签到进入Dialog
     */
    private void initSignDialog() {
        // Builds the low-points dialog once, at 80% of the screen width; for example, 1080 px
        // gives 864 px. Its button dismisses the dialog, opens the sign-in web page, and writes
        // the "userId&&date" mark that suppresses the dialog for the rest of that day.
        mNoPointDialog = new Dialog(getContext(), R.style.dialog);
        mNoPointDialog.setCancelable(true);

        Window dialogWindow = mNoPointDialog.getWindow();

        dialogWindow.setContentView(R.layout.dialog_integral_sign);

        //设置dialog宽高
        int screenWidth = (int) (DimenUtil.getScreenWidth() * 0.8);
        dialogWindow.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatImageView ivGoToSign = (AppCompatImageView) dialogWindow.findViewById(R.id.iv_go_to_sign);

        ivGoToSign.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mNoPointDialog.dismiss();
                getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(
                        "https://image.mall.example/qgyHtml/h5/index.html#/sign", "签到", false));

                // Stores the mark that the IntegralListEmptyEvent handler splits on "&&" into user
                // id and date.
                AtmosPreference.addCustomStringPre("has_no_point_dialog",
                        AtmosPreference.getCustomStringPre("user_id") + "&&" + StringUtil.getDateByTimestampNoTime(System.currentTimeMillis()));
            }
        });

    }

    /**
     * Maps a tapped cell to btnsData with position + curIndex * pageSize. For example, position 3
     * on page 1 gives index 11. This relies on the tapped grid being the page currently selected.
     */
    class MainGridViewListener implements AdapterView.OnItemClickListener {
        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            int i = position + curIndex * pageSize;
            int mLoginState = AtmosPreference.getCustomIntPre("login_state");

            IntegralClassifyDataEntity.DataBean.SortListBean.SubItemsBean mItemData = btnsData.get(i);
            String mId = mItemData.getItemId();
            // An item with a URL always opens it in a web view titled with the item's name.
            // Without a URL, "1001" goes through the login and agreement checks, "31" and "1002"
            // open fixed web pages, and any other id opens search results for that id.
            if (StringUtil.isEmpty(mItemData.getUrl())) {
                if (mId.equals("1001")) {
                    if (mLoginState == 1) {//登陆状态
                        // Agreement is stored per user under "agree_to_use" plus user_id, so each
                        // account is asked once.
                        if (!AtmosPreference.getCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"))) {//未接受须知
                            showIntegralTipsDialog();
                        } else {//直接跳转
                            getParentDelegate().getSupportDelegate().start(new CustomDetailDelegate());
                        }

                    } else {//未登录，去登陆
                        LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                    }
                } else if (mId.equals("31")) {//影音娱乐

                    WebViewDelegate mDelegate = WebViewDelegate.create("https://image.mall.example/qgyHtml/h5/index.html#/convenience", "影音娱乐", false);
                    getParentDelegate().getSupportDelegate().start(mDelegate);

                } else if (mId.equals("1002")) {//门票

                    WebViewDelegate mDelegate = WebViewDelegate.create("https://image.mall.example/qgyhtml/qgyPage/index.html#/ticket?version=new", "旅游门票", false);
                    getParentDelegate().getSupportDelegate().start(mDelegate);

                } else {
                    getParentDelegate().getSupportDelegate().start(IntegralSearchResultDelegate.create(mId, ""));
                }
            } else {
                getParentDelegate().getSupportDelegate().start(WebViewDelegate.create(mItemData.getUrl(), mItemData.getItemName(), false));
            }
        }
    }

    @BindView(R2.id.tv_time)
    AppCompatTextView tvTime;

    /**
     * The browsing-task countdown. onCancelTime cancels it so its onFinish never claims the entry.
     */
    private CountDownTimerUtil timer;

    /**
     * Builds a fresh agreement dialog on each call. The current-millis query parameter makes every
     * load a distinct URL, so a cached copy is not reused. Agreeing stores true and opens the
     * detail page; declining stores false, so the dialog appears again next time.
     */
    private void showIntegralTipsDialog() {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();

        Window dialogWindow = dialog.getWindow();
        dialogWindow.setContentView(R.layout.dialog_buy_tips);

        //设置dialog宽度
        int screenWidth = (int) (DimenUtil.getScreenWidth() * 0.8);

        dialogWindow.setLayout(screenWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        AppCompatTextView tvUse = (AppCompatTextView) dialogWindow.findViewById(R.id.tv_agree_use);
        AppCompatTextView tvUnUse = (AppCompatTextView) dialogWindow.findViewById(R.id.tv_un_agree_use);

        WebView wvIntroduction = (WebView) dialogWindow.findViewById(R.id.wv_content);

        wvIntroduction.loadUrl("https://app.mall.example/qgyhtml/xcxCoupon/customDes.html?time=" + System.currentTimeMillis());

        tvUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtmosPreference.addCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"), true);

                getParentDelegate().getSupportDelegate().start(new CustomDetailDelegate());
                dialog.dismiss();
            }
        });

        tvUnUse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AtmosPreference.addCustomBooleanPre("agree_to_use" + AtmosPreference.getCustomStringPre("user_id"), false);
                dialog.dismiss();
            }
        });

    }

    /**
     * Counts down with a 1000 ms interval, showing whole seconds remaining. On finish it hides the
     * label and calls getLotteryEntries.
     */
    private void startCountDownTime(long time, final AppCompatTextView tvTime) {
        timer = new CountDownTimerUtil((time * 1000), 1000) {
            @Override
            public void onTick(long millis) {
                tvTime.setText("浏览商城 " + millis / 1000 + "s");
            }

            @Override
            public void onFinish() {
                tvTime.setVisibility(View.GONE);

                getLotteryEntries();
            }
        };

        timer.start();
    }

    /**
     * Set by the "goods" TabEvent. Both are cleared after a successful claim or on a cancel event.
     */
    private String mActivityId;
    private String mTaskId;

    /**
     * 抽奖机会
     */
    private void getLotteryEntries() {
        // Claims one entry for the stored activity and task. Only header code 0 clears the ids and
        // shows a toast; other codes and failures keep them.
        JSONObject headObj = new JSONObject();
        headObj.put("activityId", mActivityId);
        headObj.put("taskId", mTaskId);

        HttpHelper.RestClientPostRaw(headObj, "/mobile/business/integral/lottery/getLotteryEntries", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type mType = new TypeToken<BaseOrderEntity>() {
                }.getType();
                BaseOrderEntity mData = new Gson().fromJson(response, mType);
                if (mData.getHeader().getCode() == 0) {
                    mActivityId = "";
                    mTaskId = "";
                    showLongToast("任务完成");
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
     * 取消任务事件
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onCancelTime(GoodsListQuestCancelEvent event) {
        // Clears the task ids and hides the label. Cancelling the timer keeps onFinish from
        // claiming the entry.
        if (event != null) {
            Bundle bundle = event.getData();
            if (bundle != null) {
                mActivityId = "";
                mTaskId = "";
                tvTime.setVisibility(View.GONE);
                if (timer != null) {
                    timer.cancel();
                }
            }
        }
    }

    /**
     * Returns early when no countdowns have been created. The entries are cancelled but left in
     * the array, and initSalesInfo replaces it anyway.
     */
    public void cancelAllTimers() {
        if (countDownCounters == null) {
            return;
        }
        CountDownTimer timer;
        for (int i = 0, length = countDownCounters.size(); i < length; i++) {
            int key = countDownCounters.keyAt(i);
            timer = countDownCounters.get(key);
            if (timer != null) {
                timer.cancel();
            }
        }
    }

    /**
     * Stops any flash-sale countdown so it stops ticking after the fragment is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        cancelAllTimers();
    }

}
