/*
 * Shows the PRO member growth-reward screen: member header, level cards, task buttons and a grid
 * of benefit modules. onBindView fires three POST requests. "pro_info_center" fills the header,
 * level pager and module grid, "pro_personal_task" sets each task button's state, and "brand_sort"
 * caches brands for the buy task. Click handlers open other delegates or post a HomeEvent and pop
 * back to EcBottomDelegate. EventBus refresh events reload the member and task data. The arguments
 * decide whether the page scrolls to the task area and which status bar colour to restore on
 * destroy.
 */
package com.cyvonor.qigyou.ec.main.equity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProCenterEntity;
import com.cyvonor.qigyou.ec.entity.equity.EquityMemProQuestEntity;
import com.cyvonor.qigyou.ec.entity.onekeybuy.NewBrandEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.equity.adapter.EquityMemProInfoAdapter;
import com.cyvonor.qigyou.ec.main.mime.adapter.CardStoreListAdapter;
import com.cyvonor.qigyou.ec.main.news.NewsListDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.webfile.RichTextWebViewDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.widget.SemicircleProgressBar;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.UpRewardRefreshEvent;
import com.cyvonor.qigyou.event.UpdateMoveEvent;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Class name : EquityMemProUpRewardDelegate
 * Class description : PRO会员升级成长奖励界面
 */

public class EquityMemProUpRewardDelegate extends AtmosDelegate {

    //顶部image
    @BindView(R.id.iv_head)
    CircleImageView ivHead;
    @BindView(R.id.iv_level_icon)
    AppCompatImageView ivLevelIcon;
    @BindView(R.id.tv_nowExp)
    AppCompatTextView tvNowExp;
    @BindView(R.id.pb_vip)
    SemicircleProgressBar pbVip;

    //顶部文字
    @BindView(R.id.tv_levelText)
    AppCompatTextView tvLevelText;

    //滑动层
    @BindView(R.id.vp_vip_card_list)
    ViewPager vpVipCardList;

    //底部任务tv
    @BindView(R.id.tv_goToSign)
    AppCompatTextView tvGoToSign;
    @BindView(R.id.tv_goToNews)
    AppCompatTextView tvGoToNews;
    @BindView(R.id.tv_goToSay)
    AppCompatTextView tvGoToSay;
    @BindView(R.id.tv_goToSend)
    AppCompatTextView tvGoToSend;
    @BindView(R.id.tv_goToBuy)
    AppCompatTextView tvGoToBuy;
    @BindView(R.id.tv_goToShare)
    AppCompatTextView tvGoToShare;

    //pro会员权益列表
    @BindView(R.id.rlv_proInfo)
    RecyclerView rlvProInfo;

    //定位滚动控件
    @BindView(R.id.nsv_content)
    NestedScrollView nsvContent;

    //数据
    private EquityMemProQuestEntity mData;

    /**
     * Read from the "parent_is_black" argument; onDestroy passes it to changeStatusBarTextImgColor
     * so the previous page gets its own status bar style back.
     */
    private boolean mParentIsBlack;//判断页面跳转来源

    /**
     * Last parsed "pro_info_center" response. The tips handler and the module grid click handler
     * read it, so both expect that request to have succeeded first.
     */
    private EquityMemProCenterEntity mMemProCenterData;//会员中心数据

    private EquityMemProInfoAdapter mAdpater; //会员列表数据适配器

    private CardStoreListAdapter cardStoreAdapter; //ViewPager fragment适配器

    /**
     * Zero-based index of the member's level card, set to level - 1 (level 3 gives page 2). It
     * serves as both the pager's start page and the progress bar's fixed current level.
     */
    private int nowLevel = 0; //当前等级

    /**
     * Number of level configurations in the last member-center response.
     */
    private int levelSize = 0; //等级设置数量

    /**
     * One EquityMemProVipCardDelegate per level configuration, in configuration order. Rebuilt on
     * every initLevelInfo call.
     */
    List<Fragment> fragmentList; //page fragment数据集

    /**
     * Cached "brand_sort" result used by onGoToBuy; it stays null until that response arrives.
     */
    private NewBrandEntity mBrandsData;//品牌列表

    /**
     * The modules list from the member-center response after being sorted in place by module type.
     */
    private List<EquityMemProCenterEntity.ProModuels> mProModuels;//模块数据集（排序后）

    /**
     * Read from the "pro_move_down" argument; when true, onBindView scrolls the content to its
     * bottom after a delay.
     */
    private boolean mMoveQuest;//判断是否滚动到任务区域

    /**
     * One handler for several tip views; it shows the growth description text from the last
     * member-center response on a rich-text page.
     */
    @OnClick({2146, 1283, 1288, 1286, 1285, 1284, 1287})
    void onMemProTips() {
        getSupportDelegate().start(RichTextWebViewDelegate.create(mMemProCenterData.getData().getGrowthDesc(), getString(R.string.equity_mem_pro_reward_tips)));
    }

    @OnClick(2099)
    void onLevelReward() {
        // Opens the level reward page with its flag set to true.
        getSupportDelegate().start(EquityMemProLevelRewardDelegate.create(true));
    }

    //返回
    @OnClick(952)
    void onBack() {
        // Pops this page and resets the status bar flag to false before control returns to the
        // previous page.
        getSupportDelegate().pop();
        changeStatusBarTextImgColor(false);
    }

    //返回首页
    @OnClick(1034)
    void onHome() {
        // Posts a HomeEvent carrying position 0 in its bundle, then pops back to EcBottomDelegate,
        // leaving it on the stack.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        changeStatusBarTextImgColor(false);
    }

    //任务点击事件
    @OnClick(R.id.tv_goToSign)
    void onSign() {
        // A logged-out user is sent to one-key login instead of the sign-in web page.
        if (LoginManager.getLoginStatus()) {
            getSupportDelegate().start(WebViewDelegate.create("https://static.example/app/index.html#/sign", "签到", false));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.tv_goToBuy)
    void onGoToBuy() {
        if (LoginManager.getLoginStatus()) {
            // Nothing happens when the "selected_city_has_store" app flag is false. Otherwise the
            // brand count decides the target: more than one brand opens the brand list, exactly
            // one opens that brand's store page, and zero does nothing.
            if (AtmosPreference.getAppFlag("selected_city_has_store")) {
                if (mBrandsData != null && mBrandsData.getData() != null) {
                    if (mBrandsData.getData().getBrandList().size() > 1) {
                        getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
                    } else if (mBrandsData.getData().getBrandList().size() > 0 && mBrandsData.getData().getBrandList().size() <= 1) {
                        getSupportDelegate().start(StoresPageForBuyDelegate.create(mBrandsData.getData().getBrandList().get(0).getBrandsId(),
                            mBrandsData.getData().getBrandList().get(0).getBrandsLogo(), "", true));
                    }
                } else {
                    // Reached when no usable brand data is cached yet, for example when tapped
                    // before "brand_sort" has answered; it falls back to the brand list page.
                    getSupportDelegate().start(BrandsPageForBuyDelegate.create(true));
                }
            }
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @OnClick(R.id.tv_goToSend)
    void onSend() {
        // Posts a HomeEvent with position 2 and pops back to EcBottomDelegate. onCommit does
        // exactly the same thing.
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        changeStatusBarTextImgColor(false);

    }

    @OnClick(R.id.tv_goToSay)
    void onCommit() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 2);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        changeStatusBarTextImgColor(false);

    }

    @OnClick(R.id.tv_goToNews)
    void onNews() {
        // Opens the news list for the "ALL" category, passing the parent delegate along.
        getSupportDelegate().start(NewsListDelegate.create(true, "ALL", false, getParentDelegate()));

    }

    @OnClick(R.id.tv_goToShare)
    void onShare() {
        // The share URL comes from the task response, so the tap is ignored until that response
        // has been parsed.
        if (mData == null || mData.getData() == null) {
            return;
        }
        getSupportDelegate().start(WebViewDelegate.create(mData.getData().getActivityUrl(), "邀请新用户", true));
    }

    /**
     * Head frame image; initMemData loads it from the "frame_url" preference.
     */
    @BindView(R.id.iv_head_top)
    AppCompatImageView ivHeadTop = null;


    /**
     * Builds the delegate with its two flags packed into the arguments bundle, so they are still
     * there when the fragment is re-created. onCreate reads them back.
     */
    public static EquityMemProUpRewardDelegate create(boolean parentIsBlack, boolean proModuleMoveDown) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("parent_is_black", parentIsBlack);
        bundle.putBoolean("pro_move_down", proModuleMoveDown);
        EquityMemProUpRewardDelegate delegate = new EquityMemProUpRewardDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mParentIsBlack = args.getBoolean("parent_is_black");
            mMoveQuest = args.getBoolean("pro_move_down");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_equity_mem_pro_up_reward;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // Order matters here. initMemData's response handler calls mAdpater, which initRecycler
        // creates, so the adapter must exist before that handler can run.
        changeStatusBarTextImgColor(true);
        initMemData();
        initRecycler();
        getBrandsInfo();
        initQuestData();
        if (mMoveQuest) {
            // Waits one second on a worker thread, then scrolls the content to its bottom on the
            // UI thread, because views may only be touched there. An interrupt skips the scroll
            // and just prints the trace.
            new Thread(new Runnable() {
                @Override
                public void run() {
                    try {
                        Thread.sleep(1000);
                        getProxyActivity().runOnUiThread(new Runnable() {
                            @SuppressLint("WrongConstant")
                            @Override
                            public void run() {
                                nsvContent.fullScroll(NestedScrollView.FOCUS_DOWN);
                            }
                        });
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                }
            }).start();
        }
    }

    private void initQuestData() {
        // Fetches the four daily task states. Each task's button shows "finished" text, becomes
        // non-clickable and turns grey when done. Otherwise it shows "go finish", becomes
        // clickable and uses the theme background. Failure and completion callbacks do nothing.
        HttpHelper.RestClientPost(null, "pro_personal_task",
            getContext(),
            response -> {
                Type type = new TypeToken<EquityMemProQuestEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // Only a response code of "1" updates the buttons; any other code leaves them as
                // they were.
                if (mData.getCode().equals("1")) {
                    if (mData.getData().isSign() == true) {
                        tvGoToSign.setText(getString(R.string.equity_quest_finished));
                        tvGoToSign.setClickable(false);
                        tvGoToSign.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                    } else {
                        tvGoToSign.setText(getString(R.string.equity_quest_go_finish));
                        tvGoToSign.setClickable(true);
                        tvGoToSign.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_theme_bg));
                    }
                    if (mData.getData().isDynamic() == true) {
                        tvGoToSend.setText(getString(R.string.equity_quest_finished));
                        tvGoToSend.setClickable(false);
                        tvGoToSend.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                    } else {
                        tvGoToSend.setText(getString(R.string.equity_quest_go_finish));
                        tvGoToSend.setClickable(true);
                        tvGoToSend.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_theme_bg));
                    }
                    if (mData.getData().isComment() == true) {
                        tvGoToSay.setText(getString(R.string.equity_quest_finished));
                        tvGoToSay.setClickable(false);
                        tvGoToSay.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                    } else {
                        tvGoToSay.setText(getString(R.string.equity_quest_go_finish));
                        tvGoToSay.setClickable(true);
                        tvGoToSay.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_theme_bg));
                    }
                    if (mData.getData().isLookNews() == true) {
                        tvGoToNews.setText(getString(R.string.equity_quest_finished));
                        tvGoToNews.setClickable(false);
                        tvGoToNews.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_gary_mem_pro_suit_bg));
                    } else {
                        tvGoToNews.setText(getString(R.string.equity_quest_go_finish));
                        tvGoToNews.setClickable(true);
                        tvGoToNews.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_theme_bg));
                    }
                }
            },
            (code, msg) -> {
            },
            () -> {
            }
        );
    }

    private void initMemData() {
        // Fetches member-center data and, on code "1", fills the avatar, frame, level icon,
        // experience text, level pager and module grid. Errors are ignored. onRefreshEvent calls
        // this again, which rebuilds the pager.
        HttpHelper.RestClientPost(null, "pro_info_center",
            getContext(),
            response -> {
                Type type = new TypeToken<EquityMemProCenterEntity>() {
                }.getType();
                Gson gson = new Gson();
                mMemProCenterData = gson.fromJson(response, type);
                if (mMemProCenterData.getCode().equals("1")) {
                    // The avatar path from the response is appended to a fixed base URL; the level
                    // icon just below is loaded as given.
                    Glide.with(getContext())
                        .load("http://static.example/".concat(mMemProCenterData.getData().getProMemberInfos().getUserImg()))
                        .into(ivHead);
                    //加载头像顶饰
                    Glide.with(getContext())
                        .load(AtmosPreference.getCustomStringPre("frame_url"))
                        .into(ivHeadTop);

                    Glide.with(getContext())
                        .load(mMemProCenterData.getData().getProMemberInfos().getSmallIcon())
                        .into(ivLevelIcon);
                    tvNowExp.setText("成长值 " + mMemProCenterData.getData().getProMemberInfos().getCurExperience());
                    // The server level is one-based and the pager is zero-based, hence the minus
                    // one.
                    nowLevel = mMemProCenterData.getData().getProMemberInfos().getLevel() - 1;
                    levelSize = mMemProCenterData.getData().getLevelConfs().size();
                    initLevelInfo(mMemProCenterData);
                    //对模块数据进行排序
                    mProModuels = mMemProCenterData.getData().getProModuels();
                    // Orders modules by their type string in ascending natural order, returning
                    // -1, 0 or 1 from the compareTo result; for example, types "2" and "10" sort
                    // as "10" then "2". The list is sorted in place.
                    Collections.sort(mProModuels, new Comparator<EquityMemProCenterEntity.ProModuels>() {
                        @Override
                        public int compare(EquityMemProCenterEntity.ProModuels o1, EquityMemProCenterEntity.ProModuels o2) {
                            if (o1.getModuelType().compareTo(o2.getModuelType()) > 0) {
                                return 1;
                            } else {
                                if (o1.getModuelType().compareTo(o2.getModuelType()) == 0) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        }
                    });
                    mAdpater.setData(mProModuels);
                    // The adapter ends up holding the list from getProModuels(), the same list the
                    // click handler indexes. Grid positions and click lookups therefore refer to
                    // the same order.
                    mAdpater.setData(mMemProCenterData.getData().getProModuels());
                    mAdpater.notifyDataSetChanged();
                    tvLevelText.setText(String.format(getString(R.string.equity_mem_pro_level_info), String.valueOf(mMemProCenterData.getData().getProMemberInfos().getLevel())));
                }
            },
            (code, msg) -> {
            },
            () -> {
            }
        );
    }


    private void initRecycler() {
        // Two-column grid of module cards. Each tap is dispatched on the module type of the item
        // at that position in the current member-center data.
        mAdpater = new EquityMemProInfoAdapter(getContext());
        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        rlvProInfo.setAdapter(mAdpater);
        rlvProInfo.setLayoutManager(layoutManager);
        mAdpater.setOnItemClickLitener(new EquityMemProInfoAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_SUIT)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.MONTH_SUIT));
                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MONTH_COUPON)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.MONTH_COUPON));
                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.HEAD_TOP)) {
                    getSupportDelegate().start(new EquityMemProHeadDelegate());
                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.INTEGRAL_SHOP)) {
                    // The points shop posts HomeEvent position 1 and pops back to EcBottomDelegate
                    // instead of opening a page.
                    Bundle bundle = new Bundle();
                    bundle.putInt("position", 1);
                    EventBus.getDefault().post(new HomeEvent(bundle));
                    getSupportDelegate().popTo(EcBottomDelegate.class, false);
                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.MIAO)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.MIAO));
                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.BIRTHDAY)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.BIRTHDAY));
                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.SKIN)) {

                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.DAY_COUPON)) {

                } else if (mMemProCenterData.getData().getProModuels().get(position).getModuelType().equals(FusionCode.MODULE_TYPE.ORDER_POINT)) {
                    getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(false, FusionCode.MODULE_TYPE.ORDER_POINT));

                }
            }
        });
    }

    private void initLevelInfo(EquityMemProCenterEntity entity) {
        // Card i-1 gets level config i-1 and, as its target, the empiric value of the next config.
        // The last card gets 0 because no level follows it. With 4 configs, cards 0 to 2 use the
        // empiric values of configs 1 to 3, and card 3 uses 0.
        fragmentList = new ArrayList<>();
        for (int i = 1; i <= entity.getData().getLevelConfs().size(); i++) {
            if (i != entity.getData().getLevelConfs().size()) {
                fragmentList.add(EquityMemProVipCardDelegate.create(
                    entity.getData().getProMemberInfos().getLevel(),
                    entity.getData().getProMemberInfos().getCurExperience(),
                    entity.getData().getLevelConfs().get(i - 1),
                    entity.getData().getLevelConfs().get(i).getEmpiric(),
                    entity.getData().getLevelConfs().size()
                ));
            } else {
                fragmentList.add(EquityMemProVipCardDelegate.create(
                    entity.getData().getProMemberInfos().getLevel(),
                    entity.getData().getProMemberInfos().getCurExperience(),
                    entity.getData().getLevelConfs().get(i - 1),
                    0,
                    entity.getData().getLevelConfs().size()
                ));
            }
        }
        cardStoreAdapter = new CardStoreListAdapter(getChildFragmentManager());
        cardStoreAdapter.setFragmentList(fragmentList);
        vpVipCardList.setAdapter(cardStoreAdapter);
        // The progress bar gets the fixed current level, the shown page and the last page index.
        // With 4 cards and level 2, the call is (1, 1, 3).
        pbVip.setProgress(nowLevel, nowLevel, fragmentList.size() - 1);
        vpVipCardList.setCurrentItem(nowLevel);
        vpVipCardList.setOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Swiping changes only the shown page passed to the bar; the member's own level
                // (nowLevel) stays fixed.
                pbVip.setProgress(nowLevel, position, fragmentList.size() - 1);
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    private void getBrandsInfo() {
        // Sends the selected city and stored longitude/latitude, each turned into a string, to
        // "brand_sort". The parsed result only replaces mBrandsData; errors leave the old value.
        String city = AtmosPreference.getCustomStringPre("selected_city");
        String jd = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String wd = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", city);
        params.put("jd", jd);
        params.put("wd", wd);
        HttpHelper.RestClientPost(params, "brand_sort",
            getContext(),
            response -> {
                Type type = new TypeToken<NewBrandEntity>() {
                }.getType();
                Gson gson = new Gson();
                mBrandsData = gson.fromJson(response.toString(), type);
            },
            (code, msg) -> {

            },
            () -> {
            }
        );
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(UpRewardRefreshEvent event) {
        // Reloads both task states and member data, so the buttons, pager and grid reflect the
        // change that posted this event.
        initQuestData();
        initMemData();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onUpdateEvent(UpdateMoveEvent event) {
        // Scrolls straight to the bottom (the task area), without the delay used on first bind.
        nsvContent.fullScroll(NestedScrollView.FOCUS_DOWN);
    }


    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times during the page's life, so it registers only when not already
        // registered to avoid a duplicate registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregisters from EventBus, then restores the status bar style that matches the page this
        // one was opened from.
        EventBus.getDefault().unregister(this);
        if (mParentIsBlack == true) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
