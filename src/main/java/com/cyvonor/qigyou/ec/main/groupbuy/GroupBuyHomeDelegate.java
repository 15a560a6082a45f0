/*
 * Shows the group-buy home screen for the city saved under "selected_city": price-range chips,
 * banner ads, in-progress group deals and the package list. A pull-to-refresh, started
 * automatically on bind, fires the four loads. The price-range load rebuilds mData and then
 * reloads the package list, which reads the chosen range from mData. A background thread
 * re-fetches the in-progress list every minute until onDestroy clears threadFlag, and EventBus
 * events re-run either list. Taps lead to other delegates, most of them only after a login check,
 * and the rule text is shown in a dialog with a five-second countdown.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.app.Dialog;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.WebView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.app.Atmos;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.banner.BannerEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.CouponGetNewDelegate;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupCheckMoneyAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupSuitAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupingSuitAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupCheckMoneyEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupRuleEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitListEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitMoneyCheckEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupingSuitEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupSuitRefreshEvent;
import com.cyvonor.qigyou.ec.main.groupbuy.event.GroupingSuitRefreshEvent;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSearchResultDelegate;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.CountDownTimerUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.ImageMatchHolderCreator;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Lives between onStart, which registers it with EventBus, and onDestroy, which unregisters it and
 * stops the polling thread, the dialog countdown and the adapter's timers.
 */
public class GroupBuyHomeDelegate extends AtmosDelegate {
    /**
     * Empty-state panel; initGroupSuitList shows it in place of rlvSuitList when the package list
     * is null or empty.
     */
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo;
    @BindView(R2.id.scrollView)
    NestedScrollView scrollView;
    @BindView(R2.id.toolbar)
    Toolbar mToolbar;
    @BindView(R2.id.rlv_title)
    RelativeLayout rlvTitle;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.cb_banner)
    ConvenientBanner cbBanner;
    /**
     * Wrapper for the in-progress section; initGroupingList hides it when the server returns no
     * in-progress groups.
     */
    @BindView(R2.id.cl_group_now_content)
    ConstraintLayout clGroupNowContent;
    @BindView(R2.id.rlv_group_now_list)
    RecyclerView rlvGroupNowList;
    @BindView(R2.id.tv_city_grouping)
    AppCompatTextView tvCityGrouping;
    @BindView(R2.id.tv_group_order)
    AppCompatTextView tvGroupOrder;
    @BindView(R2.id.rlv_suit_money)
    RecyclerView rlvSuitMoney;
    @BindView(R2.id.rlv_suit_list)
    RecyclerView rlvSuitList;
    /**
     * True only when the banner has more than one image; it drives both looping and the indicator
     * dots, so a single banner stays still and shows no dot.
     */
    private boolean topCanLoop = false;
    private GroupingSuitAdapter mGroupingSuitAdapter;
    private GroupCheckMoneyAdapter moneyAdapter;
    private GroupSuitAdapter mGroupSuitAdapter;
    /**
     * Holds the countdown from the most recent rule dialog so that onDestroy can cancel it; each
     * opening of the dialog overwrites it.
     */
    private CountDownTimerUtil timer;
    /**
     * Wait between polls of the in-progress list: 60 * 1000 = 60 000 ms.
     */
    private final long interval = 60 * 1000;
    /**
     * Loop condition of the polling thread; onDestroy sets it to false, and the loop checks it
     * again only after its current sleep and fetch.
     */
    private boolean threadFlag = true;
    private Thread myThread;
    /**
     * Price-range entries. initMoneyList replaces this with a new empty list before each request
     * and fills it on success; initGroupSuitList reads the selected entry from it, so it must be
     * non-null before that call.
     */
    private List<GroupSuitMoneyCheckEntity> mData;
    /**
     * Last in-progress list handed to the adapter; item clicks index into it, so it must be the
     * same list the adapter shows.
     */
    private List<GroupingSuitEntity.BodyBean.CollageBean> mGroupingSuit;
    /**
     * Last package list handed to mGroupSuitAdapter; package clicks index into it by position.
     */
    private List<GroupSuitEntity> mPackageList;
    /**
     * Rule text; it stays null until initRule gets a response whose header code is 0.
     */
    private String ruleString;

    /**
     * Pops this screen off the delegate stack.
     */
    @OnClick(R2.id.back)
    void onBack() {
        getSupportDelegate().pop();
    }

    /**
     * Shows whatever rule text has arrived by the time of the tap.
     */
    @OnClick(R2.id.rlv_rule)
    void onRule() {
        showGroupRuleDialog(ruleString);
    }

    /**
     * Logged-in users open their group orders; others get the one-key login flow with this
     * delegate as host, the same gate used by most taps here.
     */
    @OnClick(R2.id.tv_group_order)
    void onGroupOrder() {
        if (LoginManager.getLoginStatus()) {
            getSupportDelegate().start(new GroupBuyOrderListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }

    /**
     * Same login gate, leading to the full in-progress list.
     */
    @OnClick(R2.id.rlv_grouping_list)
    void onGroupingList() {
        if (LoginManager.getLoginStatus()) {
            getSupportDelegate().start(new GroupingListDelegate());
        } else {
            LoginManager.onOneKeyLogin(getContext(), this);
        }
    }

    /**
     * Layout resource that the base delegate inflates before onBindView.
     */
    @Override
    public Object setLayout() {
        return R.layout.delegate_group_buy_home;
    }

    /**
     * Wires the refresh layout (which starts the first load), fetches the rule text, builds the
     * adapters and starts the poller; the poller's first fetch comes only after one full 60-second
     * sleep.
     */
    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        initRefreshLayout();
        initRule();
        initRecycler();
        runTimeGroupingSuit();
        // Title text uses the same stored city that every request here sends as its keyword or
        // name.
        tvCityGrouping.setText(String.format(getString(R.string.grouping_city),
                AtmosPreference.getCustomStringPre("selected_city")));
        // Opacity comes from oldScrollY divided by the toolbar height. With a 100 px toolbar and
        // oldScrollY 50, abs is 0.5, alpha is (int)(0.5 * 255) = 127 and
        // changeStatusBarTextImgColor gets true. Below 20 px abs is under 0.2, alpha is 0 and it
        // gets false. Past the toolbar height only the title row changes; alpha keeps its last
        // value.
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener() {
            @Override
            public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // 标题栏透明度随滚动距离变化
                float abs = Math.abs(oldScrollY * 1.0f / mToolbar.getHeight());
                // White is set again on every scroll event, so getBackground() below returns a
                // color drawable whose alpha can then be set.
                mToolbar.setBackgroundColor(getResources().getColor(R.color.white));
                System.out.println("l:" + scrollX + "\n");
                System.out.println("t:" + scrollY + "\n");
                System.out.println("lold:" + oldScrollX + "\n");
                System.out.println("told:" + oldScrollY + "\n");
                System.out.println("abs:" + abs + "\n");
                System.out.println("=======================");
                // Up to one toolbar height the title row stays hidden, and the background fades in
                // from 0.2 onward.
                if (abs <= 1.0f) {
                    if (abs < 0.2) {
                        mToolbar.getBackground().setAlpha(0);
                        changeStatusBarTextImgColor(false);
                    } else {
                        mToolbar.getBackground().setAlpha((int) (abs * 255.0f));
                        changeStatusBarTextImgColor(true);
                    }
                    rlvTitle.setVisibility(View.INVISIBLE);
                } else {
                    rlvTitle.setVisibility(View.VISIBLE);
                }
            }
        });
    }

    /**
     * Sends an empty JSON body; only a header code of 0 stores the rule, and the error and failure
     * callbacks do nothing, so ruleString keeps its earlier value.
     */
    private void initRule() {
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/collage/package/min-external/queryCollageRule",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<GroupRuleEntity>() {
                        }.getType();
                        GroupRuleEntity ruleEntity = new Gson().fromJson(response, type);
                        if (ruleEntity.getHeader().getCode() == 0) {
                            ruleString = ruleEntity.getBody().getRule();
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
     * Banner ads for the stored city. The images list is local to each call, so every refresh
     * rebuilds the pages from that response alone.
     */
    private void initBanner() {
        List<String> images = new ArrayList<>();

        JSONObject jsonObject = new JSONObject();
        jsonObject.put("locationType", "1");
        jsonObject.put("advertiseType", "14");
        jsonObject.put("relatedId", "-1");
        jsonObject.put("relatedName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/min-external/advertising/Info/list",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<BannerEntity>() {
                        }.getType();
                        // This local mData hides the field of the same name. The click listener
                        // captures it, and images were added in body order, so a page position
                        // maps to the body entry at that index.
                        final BannerEntity mData = new Gson().fromJson(response, type);
                        // Any exception inside this block, such as a null body field, is swallowed
                        // and the banner keeps its earlier pages.
                        try {
                            if (mData.getHeader().getCode() == 0) {
                                if (mData.getBody() != null && mData.getBody().size() > 0) {
                                    for (int i = 0; i < mData.getBody().size(); i++) {
                                        images.add(mData.getBody().get(i).getPicture());
                                    }
                                    // Two or more images give a looping banner with dots; one
                                    // image gives a static page with no dot.
                                    if (images.size() > 1) {
                                        topCanLoop = true;
                                    } else {
                                        topCanLoop = false;
                                    }
                                    // startTurning(3000) advances a page every 3000 ms; it only
                                    // takes effect when looping is enabled.
                                    cbBanner.setPages(new ImageMatchHolderCreator(), images)
                                            .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                                            .setPointViewVisible(topCanLoop)
                                            .startTurning(3000)
                                            .setCanLoop(topCanLoop)
                                            .setOnItemClickListener(new OnItemClickListener() {
                                                @Override
                                                public void onItemClick(int position) {
                                                    // Each jump type is compared as "x".equals(...), so
                                                    // a null or unlisted type takes none of the branches
                                                    // and the tap does nothing.
                                                    if ("2".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 优惠券
                                                        if (LoginManager.getLoginStatus()) {
                                                            getSupportDelegate().start(new CouponGetNewDelegate());
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), GroupBuyHomeDelegate.this);
                                                        }
                                                    } else if ("3".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 签到
                                                        if (LoginManager.getLoginStatus()) {
                                                            getSupportDelegate().start(WebViewDelegate.create("https://web.example/app/index.html#/sign", "签到", false));
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), GroupBuyHomeDelegate.this);
                                                        }
                                                    } else if ("4".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 积分特卖
                                                        getSupportDelegate().start(new IntegralSalesKillDelegate());
                                                    } else if ("5".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 积分列表
                                                        getSupportDelegate().start(IntegralSearchResultDelegate.create(mData.getBody().get(position).getTypeId(), ""));
                                                    } else if ("6".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 积分详情
                                                        getSupportDelegate().start(IntegralDetailDelegate.create(mData.getBody().get(position).getTypeId()));
                                                    } else if ("7".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 新闻详情
                                                        getSupportDelegate().start(NewsDetailDelegate.create(mData.getBody().get(position).getTypeId(), "", false));
                                                    } else if ("8".equals(mData.getBody().get(position).getJumpType())) {
                                                        // H5
                                                        getSupportDelegate().start(WebViewDelegate.create(mData.getBody().get(position).getJumpUrl(), "", false));
                                                    } else if ("9".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 团购套餐
                                                        if (LoginManager.getLoginStatus()) {
                                                            getSupportDelegate().start(GroupBuySuitDelegate.create(mData.getBody().get(position).getTypeId()));
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), GroupBuyHomeDelegate.this);
                                                        }
                                                    } else if ("10".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 同城拼团
                                                        if (LoginManager.getLoginStatus()) {
                                                            // Type "10" opens another instance of this same
                                                            // screen on top of the current one.
                                                            getSupportDelegate().start(new GroupBuyHomeDelegate());
                                                        } else {
                                                            LoginManager.onOneKeyLogin(getContext(), GroupBuyHomeDelegate.this);
                                                        }
                                                    } else if ("14".equals(mData.getBody().get(position).getJumpType())) {
                                                        // 微信小程序
                                                        openWxMini(mData.getBody().get(position).getJumpUrl());
                                                    }
                                                }
                                            });
                                }
                            }
                        } catch (Exception ignored) {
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
     * Uses the application context and the app id from FusionCode; if the WeChat app is missing,
     * only a toast is shown and nothing is sent.
     */
    private void openWxMini(String jumpUrl) {
        IWXAPI api = WXAPIFactory.createWXAPI(Atmos.getApplicationContext(), FusionCode.WX_APP_ID, true);
        if (api.isWXAppInstalled()) {
            WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
            // jumpUrl holds the mini program id and page path joined by "@@". For example,
            // "abc@@pages/index" gives userName "abc" and path "pages/index". Without "@@" the
            // home page opens.
            req.userName = jumpUrl.split("@@")[0]; // 小程序原始id
            // Only the second "@@" part becomes the path, so "abc@@p@@q" gives userName "abc" and
            // path "p", and "q" is dropped.
            req.path = jumpUrl.split("@@").length > 1 ? jumpUrl.split("@@")[1] : ""; // 小程序页面路径
            req.miniprogramType = WXLaunchMiniProgram.Req.MINIPTOGRAM_TYPE_RELEASE;// 正式版
            api.sendReq(req);
        } else {
            Toast.makeText(getContext(), "您未安装微信，需要安装才能使用哦！", Toast.LENGTH_LONG).show();
        }
    }

    /**
     * The dialog is not cancelable, so the back key does not close it. Its only exit is tvSure,
     * which stays hidden until the countdown ends. Content is set on the window after show().
     */
    private void showGroupRuleDialog(String rule) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_group_rule);

        int screenWidth = DimenUtil.getScreenWidth();
        final double scale = 0.8;
        // Dialog width is 80% of the screen: on a 1080 px screen, (int)(1080 * 0.8) = 864 px.
        int dialogWidth = (int) (screenWidth * scale);

        window.setLayout(dialogWidth, ViewGroup.LayoutParams.WRAP_CONTENT);

        WebView webView = window.findViewById(R.id.wv_rule_info);
        webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webView.setBackgroundColor(Color.TRANSPARENT);
        // The rule is treated as an HTML fragment, wrapped in a font tag, and loaded with a null
        // base URL.
        webView.loadDataWithBaseURL(null, "<font size='2px'>" + rule + "</font>", "text/html", "UTF-8", null);
        LinearLayoutCompat linCloseTime = window.findViewById(R.id.lin_close_time);
        LinearLayoutCompat linSure = window.findViewById(R.id.lin_sure);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        AppCompatTextView tvCloseTime = window.findViewById(R.id.tv_close_time);
        // Starting state: the countdown row is visible and the confirm row is gone; onFinish swaps
        // them.
        linCloseTime.setVisibility(View.VISIBLE);
        linSure.setVisibility(View.GONE);
        // Five seconds before the user can close the dialog.
        startCountDownTime(5, tvCloseTime, linCloseTime, linSure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Converts seconds to ms: 5 gives 5000 ms, with one tick every 1000 ms. The label shows
     * millisUntilFinished / 1000 with integer division, so 4999 ms shows "4".
     */
    private void startCountDownTime(long time, final AppCompatTextView tvTime, final LinearLayoutCompat linTime, final LinearLayoutCompat linSure) {
        //毫秒ms
        long millisInFuture = time * 1000;
        //每隔countDownInterval毫秒执行一次onTick()
        long countDownInterval = 1000;
        // Stored in the field so that onDestroy can cancel it; each dialog opening replaces the
        // reference.
        timer = new CountDownTimerUtil(millisInFuture, countDownInterval) {
            @Override
            public void onTick(long millisUntilFinished) {
                tvTime.setText((millisUntilFinished / 1000) + "");
            }

            @Override
            public void onFinish() {
                linTime.setVisibility(View.GONE);
                linSure.setVisibility(View.VISIBLE);
            }
        };
        timer.start();
    }

    /**
     * Each pass sleeps first and then fetches, so fetches come 60 s after start and every 60 s
     * after that. An interrupt during sleep lands in the catch and ends the loop, as does any
     * exception from initGroupingList. initGroupingList is called on this background thread.
     */
    private void runTimeGroupingSuit() {
        myThread = new Thread(new Runnable() {
            @Override
            public void run() {
                while (threadFlag) {
                    try {
                        Thread.sleep(interval);//暂停当前线程
                        initGroupingList();
                    } catch (Exception e) {
                        e.printStackTrace();
                        break;
                    }
                }
            }
        });
        myThread.start();
    }

    private void initRefreshLayout() {
        // autoRefresh starts the pull-to-refresh, whose onRefresh handler below runs the first
        // load of every section.
        refreshLayout.autoRefresh();
        // Load-more is turned off, so onLoadMore is left empty.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initMoneyList();
                initBanner();
                initGroupingList();
                initData();
            }
        });
    }

    /**
     * Wrapper that the refresh handler and the price-range event both use to reload the package
     * list.
     */
    private void initData() {
        initGroupSuitList();
    }

    /**
     * Takes the money value of the last selected entry in mData as pricePeriod. With no entry
     * selected, or an empty mData, it sends "". With the initial "全部" entry selected, it sends
     * "全部". mData must already be non-null.
     */
    private void initGroupSuitList() {
        String pricePeriod = "";
        for (GroupSuitMoneyCheckEntity grpS : mData) {
            if (grpS.isSelect()) {
                pricePeriod = grpS.getMoney();
            }
        }
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        jsonObject.put("pricePeriod", pricePeriod);

        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/collage/package/queryPackageList",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // The spinner is stopped before parsing, so it stops even if parsing
                            // throws; the catch then hides the error.
                            refreshLayout.finishRefresh();
                            Type type = new TypeToken<GroupSuitListEntity>() {
                            }.getType();
                            GroupSuitListEntity mData = new Gson().fromJson(response, type);
                            if (mData.getHeader().getCode() == 0) {
                                // The same list goes to the field and to the adapter so that click
                                // positions line up.
                                mPackageList = mData.getBody().getPackageList();
                                mGroupSuitAdapter.setData(mData.getBody().getPackageList());
                                mGroupSuitAdapter.notifyDataSetChanged();
                                // A null or empty list swaps the recycler for the empty-state
                                // panel.
                                if (mData.getBody().getPackageList() == null || mData.getBody().getPackageList().size() <= 0) {
                                    rlvSuitList.setVisibility(View.GONE);
                                    linHasNoInfo.setVisibility(View.VISIBLE);
                                } else {
                                    rlvSuitList.setVisibility(View.VISIBLE);
                                    linHasNoInfo.setVisibility(View.GONE);
                                }
                            }
                        } catch (Exception ignored) {
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        // The error and failure paths stop the spinner too, so a failed request
                        // never leaves it running.
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception ignored) {
                        }
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        try {
                            refreshLayout.finishRefresh();
                        } catch (Exception ignored) {
                        }
                    }
                });
    }

    /**
     * Sends the stored city and an empty storeUuid. Only a header code of 0 updates the section;
     * on error or failure the adapter keeps its earlier list.
     */
    private void initGroupingList() {
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        jsonObject.put("storeUuid", "");

        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/collage/package/queryCollageIng",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<GroupingSuitEntity>() {
                        }.getType();
                        final GroupingSuitEntity mData = new Gson().fromJson(response, type);
                        if (mData.getHeader().getCode() == 0) {
                            mGroupingSuit = mData.getBody().getCollage();
                            try {
                                // The section is hidden when no group is in progress and shown
                                // otherwise.
                                if (mGroupingSuit == null || mGroupingSuit.size() <= 0) {
                                    clGroupNowContent.setVisibility(View.GONE);
                                } else {
                                    clGroupNowContent.setVisibility(View.VISIBLE);
                                }
                            } catch (Exception ignored) {
                            }
                            // The adapter gets the server time along with the list, even when the
                            // list is null.
                            mGroupingSuitAdapter.setData(mGroupingSuit, mData.getBody().getSysTime());
                            mGroupingSuitAdapter.notifyDataSetChanged();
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
     * mData is replaced before the request, so a failed request leaves it empty while the chip
     * adapter still holds the earlier list. On success each server string becomes one chip and
     * only "全部" starts selected. If no "全部" is returned, nothing is selected and the chained
     * package load sends "".
     */
    private void initMoneyList() {
        mData = new ArrayList<>();
        JSONObject jsonObject = new JSONObject();
        HttpHelper.RestClientPostRaw(jsonObject,
                "/mobile/business/collage/package/min-external/queryPackagePricePeriod",
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<GroupCheckMoneyEntity>() {
                        }.getType();
                        final GroupCheckMoneyEntity checkMoneyEntity = new Gson().fromJson(response, type);
                        if (checkMoneyEntity.getHeader().getCode() == 0) {
                            for (String string : checkMoneyEntity.getBody().getPricePeriod()) {
                                GroupSuitMoneyCheckEntity sub = new GroupSuitMoneyCheckEntity();
                                if (string.equals("全部")) {
                                    sub.setMoney(string);
                                    sub.setSelect(true);
                                } else {
                                    sub.setMoney(string);
                                    sub.setSelect(false);
                                }
                                mData.add(sub);
                            }
                            // The adapter gets the same list object, so selection changes made
                            // through it are what initGroupSuitList reads.
                            moneyAdapter.setData(mData);
                            moneyAdapter.notifyDataSetChanged();
                            // Reloads the package list now that the price ranges and their default
                            // selection exist.
                            initGroupSuitList();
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
     * Builds the three lists: two horizontal (in-progress groups and price chips) and one vertical
     * (packages). The click handlers index into mGroupingSuit and mPackageList, which the load
     * callbacks keep in step with the adapters.
     */
    private void initRecycler() {
        mGroupingSuitAdapter = new GroupingSuitAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rlvGroupNowList.setAdapter(mGroupingSuitAdapter);
        rlvGroupNowList.setLayoutManager(linearLayoutManager);
        mGroupingSuitAdapter.setOnItemClickListener(new GroupingSuitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (LoginManager.getLoginStatus()) {
                    // Opens order submission for the tapped group's collage number; guests get the
                    // login flow instead.
                    getSupportDelegate().start(GroupingOrderSubmitDelegate.create(mGroupingSuit.get(position).getCollageNo()));
                } else {
                    LoginManager.onOneKeyLogin(getContext(), GroupBuyHomeDelegate.this);
                }
            }
        });

        moneyAdapter = new GroupCheckMoneyAdapter(getContext());
        LinearLayoutManager moneyLinearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        rlvSuitMoney.setLayoutManager(moneyLinearLayoutManager);
        rlvSuitMoney.setAdapter(moneyAdapter);

        mGroupSuitAdapter = new GroupSuitAdapter(getContext());
        LinearLayoutManager suitLinearLayoutManager = new LinearLayoutManager(getContext());
        rlvSuitList.setLayoutManager(suitLinearLayoutManager);
        rlvSuitList.setAdapter(mGroupSuitAdapter);
        mGroupSuitAdapter.setOnItemClickListener(new GroupSuitAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                if (LoginManager.getLoginStatus()) {
                    // Opens the tapped package by its package code, behind the same login gate.
                    getSupportDelegate().start(GroupBuySuitDelegate.create(mPackageList.get(position).getPackageCode()));
                } else {
                    LoginManager.onOneKeyLogin(getContext(), GroupBuyHomeDelegate.this);
                }
            }
        });
    }

    /**
     * Delivered on the main thread. Needs a non-null event with non-null data, then reloads the
     * package list using the current selection in mData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMoneyCheckRefreshEvent(GroupSuitRefreshEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                initData();
            }
        }
    }

    /**
     * Same checks as above; reloads the in-progress list outside the 60-second poll.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGroupingRefreshEvent(GroupingSuitRefreshEvent event) {
        if (event != null) {
            if (event.getData() != null) {
                initGroupingList();
            }
        }
    }

    /**
     * The isRegistered guard stops a second registration when onStart runs again on returning to
     * this screen; EventBus rejects registering the same subscriber twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Stops event delivery and clears the poll flag; the thread exits only when its current sleep
     * ends, up to 60 s later. Then it cancels the dialog countdown and the adapter's timers, each
     * only if it was created.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        threadFlag = false;
        if (timer != null) {
            timer.cancel();
        }
        if (mGroupingSuitAdapter != null) {
            mGroupingSuitAdapter.cancelAllTimers();
        }
    }
}
