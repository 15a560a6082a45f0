/*
 * Shows one group-buy package's detail page. It reads a package code from the fragment arguments,
 * posts it with the stored selected city to the package-detail endpoint, and on a zero header code
 * fills the banner, texts, tag list, two tabbed child pages and the buy bar. The parsed response
 * is kept in mData, which the order and share handlers check first, so they do nothing until a
 * load has succeeded. A countdown to the package's off time, stored in countDownCounters, updates
 * the day, hour, minute and second texts and swaps in the unavailable bar when it ends. Every
 * stored timer is cancelled in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.groupbuy;

import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.SparseArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.groupbuy.adapter.GroupTipsItemAdapter;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitDetailEntity;
import com.cyvonor.qigyou.ec.main.groupbuy.entity.GroupSuitEntity;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.PackageDetailCreator;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import me.panpf.sketch.SketchImageView;

/**
 * 套餐详情
 */
public class GroupBuySuitDelegate extends AtmosDelegate  {

    @BindView(R2.id.tl_goodsInfo)
    Toolbar tlGoods;
    @BindView(R2.id.iv_back)
    AppCompatImageView ivBlackBack;
    @BindView(R2.id.tv_suitName)
    AppCompatTextView tvSuitName;
    @BindView(R2.id.tv_suitPrice)
    AppCompatTextView tvSuitPrice;
    @BindView(R2.id.tv_saleNum)
    AppCompatTextView tvSaleNum;
    @BindView(R2.id.tv_tipsNUm)
    AppCompatTextView tvMustPerson;

    @BindView(R2.id.cb_banner)
    ConvenientBanner cbBanner;//轮播图
    @BindView(R2.id.rl_tags)
    RecyclerView rlvTags;
    @BindView(R2.id.sv_content)
    NestedScrollView scrollView;//滚动视图
    @BindView(R2.id.tv_group_price)
    AppCompatTextView tvGroupPrice;
    @BindView(R2.id.cl_group_price)
    ConstraintLayout clGroupPrice;
    @BindView(R2.id.tv_history_price)
    AppCompatTextView tvHistoryPrice;
    @BindView(R2.id.cl_history_price)
    ConstraintLayout clHistoryPrice;
    @BindView(R2.id.cl_content)
    ConstraintLayout clContent;
    @BindView(R2.id.cl_can_buy)
    ConstraintLayout clCanBuy;

    @BindView(R2.id.rl_cant_buy)
    RelativeLayout rlCantBuy;//不可购买
    @BindView(R2.id.tv_cantBuy)
    AppCompatTextView tvCantBuy;
    @BindView(R2.id.iv_blackShare)
    AppCompatImageView ivBlackShare;
    @BindView(R2.id.vp_content)
    WrapContentHeightViewPager vpContent;
    @BindView(R2.id.tl_detailInfo)
     SmartTabLayout tlDetailInfo;
    @BindView(R2.id.lin_offTime)
    LinearLayoutCompat linOffTime;//截至时间
    @BindView(R2.id.tv_day)
    AppCompatTextView tvDay;
    @BindView(R2.id.tv_hour)
    AppCompatTextView tvHour;
    @BindView(R2.id.tv_minute)
    AppCompatTextView tvMinute;
    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond;
    /**
     * Tab titles in page order: they must stay in the same order as the fragments added in
     * initViewPage, because the adapter pairs them by index.
     */
    String[] titles = {"可用门店", "购买须知"};
    /**
     * Last parsed detail response, set in the initData success callback and read by the click
     * handlers, setViewData and shareData.
     */
    private GroupSuitDetailEntity mData;
    /**
     * Running countdown timers, keyed by the hash code of the off-time layout, so this page holds
     * at most one entry at a time.
     */
    private SparseArray<CountDownTimer> countDownCounters;
    /**
     * Package code from the "package_id" argument; it stays null when no arguments were set, and
     * is then sent as null in the detail request.
     */
    private String mPackageId;
    /**
     * 点击拼团购买
     */
    @OnClick(R2.id.cl_group_price)
    void onGroupPrice()
    {
        // A click before the detail request has returned, or after a response without a body, is
        // ignored.
        if (mData == null || mData.getBody() == null) {
            return;
        }
        // The order page receives the whole package detail entity, not just the code.
        getSupportDelegate().start(GroupBuySubmitOrderDelegate.create(mData.getBody().getPackageDetail()));
    }

    /**
     * 点击返回
     */
    @OnClick({R2.id.iv_back_14,R2.id.iv_back,R2.id.iv_th_back})
    void onBack(){
        getSupportDelegate().pop();
    }

    /**
     * 点击分享
     */
    @OnClick({R2.id.tv_th_share,R2.id.iv_blackShare,R2.id.tv_share})
    void onShare(){
        shareData();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_group_buy_suit_detail;
    }

    /**
     * Builds the page with the code under "package_id", the same key onCreate reads back.
     */
    public static GroupBuySuitDelegate create(String packageId){
        Bundle args = new Bundle();
        args.putString("package_id", packageId);
        GroupBuySuitDelegate fragment = new GroupBuySuitDelegate();
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = this.getArguments();
        if (bundle != null) {
            mPackageId = bundle.getString("package_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Created before initData because setTimes, run from the response callback, stores its
        // timer here.
        countDownCounters = new SparseArray<>();
        initData();
        scrollView.setOnScrollChangeListener(new NestedScrollView.OnScrollChangeListener(){
            @Override

            public void onScrollChange(NestedScrollView v, int l, int t, int lold, int told) {
                //滑动超过80后显示顶部工具栏
                float abs = Math.abs(told * 1.0f / 80);
                tlGoods.setBackgroundColor(getResources().getColor(R.color.white));
                System.out.println("l:" + l+"\n");
                System.out.println("t:" + t+"\n");
                System.out.println("lold:" + lold+"\n");
                System.out.println("told:" + told+"\n");
                System.out.println("abs:" + abs+"\n");
                System.out.println("=======================");
                // Uses the previous scroll offset told divided by 80. For example, told 40 gives
                // 0.5 and hides the toolbar, while told 120 gives 1.5 and shows it, so the white
                // toolbar appears only once the content was scrolled past 80 pixels.
                if (abs <= 1) {
                    tlGoods.setVisibility(View.GONE);
                } else {
                    tlGoods.setVisibility(View.VISIBLE);
                }
            }


        });

    }

    /**
     * 设置viewpage内容
     */
    private void initViewPage(String packageId,String remark){
        List<Fragment> fragments = new ArrayList<>();
        // The last argument is each page's index in the pager, matching its position in the
        // fragments list and in titles.
        GroupBuyStoreListDelegate groupBuyStoreListDelegate = GroupBuyStoreListDelegate.create(packageId, vpContent,0);
        GroupRuleDelegate groupRuleDelegate = GroupRuleDelegate.create( remark, vpContent,1);
        fragments.add(groupBuyStoreListDelegate);
        fragments.add(groupRuleDelegate);

        TabPagerAdapter adapter = new TabPagerAdapter(this.getChildFragmentManager(), fragments, titles);
        vpContent.setAdapter(adapter);

        // A limit of 3 is above the two pages, so both child fragments stay alive when switching
        // tabs.
        vpContent.setOffscreenPageLimit(3);
        tlDetailInfo.setViewPager(vpContent);
        vpContent.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager sizes itself to its content, so its height is recalculated for the
                // newly selected page.
                vpContent.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager for the first page once the adapter is set, since no selection event
        // fires for the initial page.
        vpContent.resetHeight(0);
    }

    /**
     * 初始化数据
     */
    private void initData() {

        JSONObject jsonObject = new JSONObject();
        // The request carries the city saved under "selected_city" as keyWord, together with the
        // package code.
        jsonObject.put("keyWord", AtmosPreference.getCustomStringPre("selected_city"));
        jsonObject.put("packageCode", mPackageId);
        HttpHelper.RestClientPostRaw(jsonObject, "/mobile/business/collage/package/queryDetailByPackageCode",
                new ISuccess(){

                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<GroupSuitDetailEntity>(){}.getType();
                        Gson gson = new Gson();
                        // mData is replaced before the header code is checked, so even an error
                        // response is kept here.
                        mData = gson.fromJson(response,type);
                        // Header code 0 means success. The tab pages and view data are then built
                        // from the package detail, with the body's system time as the reference
                        // for the countdown; any other code only shows the header message.
                        if(mData.getHeader().getCode() == 0){
                            initViewPage(mData.getBody().getPackageDetail().getPackageCode(),
                                    mData.getBody().getPackageDetail().getRemark());
                            setViewData(mData.getBody().getPackageDetail(),
                                    mData.getBody().getSysTime());
                        }else{
                            BaseDelegate.showLongToast(mData.getHeader().getMessage());
                        }
                    }
                },
                new IError(){

                    @Override
                    public void onError(int code, String msg) {

                    }
                },
                new IFailure(){

                    @Override
                    public void onFailure() {

                    }
                });
    }

    private void shareData() {
        // Sharing needs a loaded package with a non-empty name; otherwise the click does nothing.
        if (mData != null && mData.getBody() != null && mData.getBody().getPackageDetail() != null && !TextUtils.isEmpty(mData.getBody().getPackageDetail().getPackageName())) {
            String packageName = mData.getBody().getPackageDetail().getPackageName();
            String picUrl = mData.getBody().getPackageDetail().getPackageMainPic();
            String url = "https://mini.example/app/pages/collage/collagePackageDetail?options=" + mData.getBody().getPackageDetail().getPackageCode();
            // A package without a main picture is shared with a fixed default image.
            picUrl = TextUtils.isEmpty(picUrl) ? "https://static.example/share_img.png" : picUrl;
            packageName = TextUtils.isEmpty(packageName) ? "" : packageName;
            ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
            shareInfoEntity.setTitle(packageName);
            shareInfoEntity.setContent("打开APP参与团购更划算");
            shareInfoEntity.setImgUrl(picUrl);
            shareInfoEntity.setUrl(url);
            IUiListener uiListener = new IUiListener() {
                @Override
                public void onWarning(int i) {

                }
                @Override
                public void onComplete(Object o) {

                }
                @Override
                public void onError(UiError uiError) {

                }
                @Override
                public void onCancel() {

                }
            };
            // The popup is anchored to the content layout, and the listener's callbacks ignore
            // every result.
            ShareManager.getInstance().showPopup(getProxyActivity(), shareInfoEntity, uiListener, clContent,null);
        }

    }
    private void setViewData(GroupSuitEntity packageDetail, String sysTime) {
        setBanner(packageDetail);
        tvSuitName.setText(packageDetail.getPackageName());
        tvSuitPrice.setText(packageDetail.getCollagePriceStr());
        // The sale count is turned into a string and placed into the formatted sale-number
        // resource.
        tvSaleNum.setText(String.format(getString(R.string.group_suit_sale_num),String.valueOf(packageDetail.getSaleCount())));
        tvHistoryPrice.setText("￥" + packageDetail.getBasePriceStr());
        tvGroupPrice.setText("￥" + packageDetail.getCollagePriceStr());
        tvMustPerson.setText(String.format(getString(R.string.group_person_tips),packageDetail.getCollageNeedPerson()+""));
        GroupTipsItemAdapter adapter = new GroupTipsItemAdapter();
        adapter.setDate(packageDetail.getTagList(),this.getContext());
        adapter.setCount(0);
        rlvTags.setLayoutManager(new LinearLayoutManager(this.getContext(),LinearLayoutManager.HORIZONTAL,false));
        rlvTags.setAdapter(adapter);
        // An empty off time hides the countdown row and starts no timer.
        if(StringUtil.isEmpty(packageDetail.getOffTime())){
            linOffTime.setVisibility(View.GONE);
        }else{
            linOffTime.setVisibility(View.VISIBLE);
            setTimes(packageDetail.getOffTime(),sysTime);
        }
        // Runs after the countdown setup, so this visibility choice replaces any set synchronously
        // in setTimes. Online and not over the limit shows the buy bar; online but over the limit
        // shows the unavailable bar with the sold-out text; offline shows it with the offline
        // text.
        if(mData.getBody().isIsOnline()){
            clCanBuy.setVisibility(View.VISIBLE);
            rlCantBuy.setVisibility(View.GONE);
            if(mData.getBody().isIsOverLimit()){
                clCanBuy.setVisibility(View.GONE);
                rlCantBuy.setVisibility(View.VISIBLE);
                tvCantBuy.setText(getString(R.string.group_suit_has_no));
            }else{
                clCanBuy.setVisibility(View.VISIBLE);
                rlCantBuy.setVisibility(View.GONE);
            }
        }else{
            tvCantBuy.setText(getString(R.string.group_suit_offline));
            clCanBuy.setVisibility(View.GONE);
            rlCantBuy.setVisibility(View.VISIBLE);
        }

    }

    private  void setBanner(GroupSuitEntity packageDetail){
        cbBanner.setPages(new PackageDetailCreator(),packageDetail.getPicList())
                .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                .startTurning(3000)
                .setCanLoop(true)
                .setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(int position) {
                        // Builds the URL array and one view per picture for the full-screen
                        // viewer, taking each picture view from the banner's current child views.
                        String[] s = packageDetail.getPicList().toArray(new String[packageDetail.getPicList().size()]);
                        View[] views = new View[packageDetail.getPicList().size()];
                        if (packageDetail.getPicList().size() > 1) {
                            for (int j = 0; j < cbBanner.getChildCount(); j++) {
                                views[j] = cbBanner.getChildAt(j).findViewById(R.id.img_single);
                            }
                        } else {
                            views[0] = cbBanner.getChildAt(0).findViewById(R.id.img_single);
                        }
                        // Opens the image viewer at the clicked banner position, flying in from
                        // the matching banner view.
                        new Diooto(getContext())
                                .indicatorVisibility(View.VISIBLE)
                                .urls(s)
                                .type(DiootoConfig.PHOTO)
                                .immersive(true)
                                .position(position,0) // 飞入的图片 position(初始位置)
                                .views(views)// 被点击的图片
                                .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener(){
                                    @Override
                                    public void loadView(SketchImageView photoView, int tag) {
                                        // The tag is the picture index, so each viewer page loads
                                        // the matching URL from the same list the banner uses.
                                        photoView.displayImage(packageDetail.getPicList().get(tag));
                                        photoView.setOnLongClickListener(new View.OnLongClickListener() {
                                            @Override
                                            public boolean onLongClick(View v) {
                                                return false;
                                            }
                                        });
                                    }
                                })
                                .start();
                    }
                });
    }

    private void setTimes(String saleMaxTime, String sysTimeStr) {
        try{
            // Milliseconds left until the off time, measured against the server's system time
            // rather than the device clock.
            long sysTime = StringUtil.getStringToDateTimeNoT(saleMaxTime) - StringUtil
                    .getStringToDateTimeNoT(sysTimeStr);
            // 48 hours in milliseconds: 3,600,000 × 48 = 172,800,000, which still fits in an int
            // before widening to long.
            long dur48 = 3600000 * 48;
            // More than 48 hours left: the row stays hidden, and the timer shows it only once the
            // remaining time drops to 48 hours or less.
            if (sysTime > dur48) {
                linOffTime.setVisibility(View.GONE);
                // Any earlier timer for this row is cancelled first, so a repeated call never
                // leaves two timers updating the same texts.
                CountDownTimer timer = countDownCounters.get(linOffTime.hashCode());
                if (timer != null) {
                    timer.cancel();
                }
                if(sysTime <= 0){
                    clCanBuy.setVisibility(View.GONE);
                    rlCantBuy.setVisibility(View.VISIBLE);
                }else{
                    timer = new CountDownTimer(sysTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            // Example: with 50 hours left the row stays hidden, and it appears on
                            // the first tick after 48 hours remain.
                            if(millisUntilFinished<=dur48){
                                linOffTime.setVisibility(View.VISIBLE);
                            }else{
                                linOffTime.setVisibility(View.GONE);
                            }
                            TimeUtil.getCountTimeByDayCoin(millisUntilFinished, tvDay, tvHour,
                                    tvMinute, tvSecond);
                        }
                        @Override
                        public void onFinish() {
                            clCanBuy.setVisibility(View.GONE);
                            rlCantBuy.setVisibility(View.VISIBLE);
                        }
                    }.start();
                    // Stored so that a later call and cancelAllTimers can find and stop it.
                    countDownCounters.put(linOffTime.hashCode(), timer);
                }

            } else {
                // 48 hours or less left: the countdown row is shown right away.
                linOffTime.setVisibility(View.VISIBLE);
                CountDownTimer timer = countDownCounters.get(linOffTime.hashCode());
                if (timer != null) {
                    timer.cancel();
                }
                // The off time has already passed, so the row is hidden and the unavailable bar is
                // shown at once without a timer.
                if(sysTime <= 0){
                    linOffTime.setVisibility(View.GONE);
                    clCanBuy.setVisibility(View.GONE);
                    rlCantBuy.setVisibility(View.VISIBLE);
                }else{
                    timer = new CountDownTimer(sysTime, 1000) {
                        @Override
                        public void onTick(long millisUntilFinished) {
                            TimeUtil.getCountTimeByDayCoin(millisUntilFinished, tvDay, tvHour,
                                    tvMinute, tvSecond);
                        }
                        @Override
                        public void onFinish() {
                            clCanBuy.setVisibility(View.GONE);
                            rlCantBuy.setVisibility(View.VISIBLE);
                        }
                    }.start();
                    countDownCounters.put(linOffTime.hashCode(), timer);
                }
            }
        }catch (Exception e){}


    }

    /**
     * 取消所有定时器
     */
    public void cancelAllTimers(){
        // Guards a destroy that happens before onBindView has created the map.
        if(countDownCounters==null){
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            CountDownTimer timer = countDownCounters.get(countDownCounters.keyAt(i));
            if (timer != null) {
                timer.cancel();
            }
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timers with the fragment, so no tick later writes to its views.
        cancelAllTimers();
    }

}
