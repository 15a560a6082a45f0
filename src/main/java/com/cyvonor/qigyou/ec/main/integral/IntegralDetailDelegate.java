/*
 * Shows one points-store product page. On bind it fetches the product detail and a recommendation
 * list over HTTP. It fills the banner, the three info tabs, the prices and an optional flash-sale
 * countdown, then works out btnGetStatus from login state, the stored balance and the stock
 * limits. The two action buttons read btnGetStatus and either show a toast, start login, or open a
 * spec-selection bottom dialog. That dialog shares the selection fields (hashMap, listtemp,
 * standardList, tvExchangeCount) with PropertyAdapter's tag listener, and its confirm button
 * either posts an add-to-cart request or opens the order-confirmation screen. Countdown timers
 * live in countDownCounters and are cancelled in onDestroy; EventBus registration in onStart
 * delivers QQ and WeChat share results.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.bigkoo.convenientbanner.listener.OnItemClickListener;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.orhanobut.dialogplus.DialogPlus;
import com.orhanobut.dialogplus.ViewHolder;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.diooto.Diooto;
import com.cyvonor.qigyou.ec.diooto.config.DiootoConfig;
import com.cyvonor.qigyou.ec.entity.integral.IntegralStoreDetaiEntiry;
import com.cyvonor.qigyou.ec.entity.integral.IntegralSureOrderEntity;
import com.cyvonor.qigyou.ec.entity.integral.SignPushGoodsEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.equity.EquityOpenDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.GuessYouLikeAdapter;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.manager.ShareManager;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.TimeUtil;
import com.cyvonor.qigyou.ec.widget.WrapLayout;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.entity.ShareInfoEntity;
import com.cyvonor.qigyou.event.QQShareEvent;
import com.cyvonor.qigyou.event.WxShareEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.PackageDetailCreator;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;
import com.cyvonor.qigyou.ui.widget.WrapContentHeightViewPager;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.tencent.tauth.IUiListener;
import com.tencent.tauth.Tencent;
import com.tencent.tauth.UiError;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

import me.panpf.sketch.SketchImageView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Also registered as the banner's click listener, but its own onItemClick is empty; the banner
 * gets a second, inline listener that opens the image viewer.
 */
public class IntegralDetailDelegate extends AtmosDelegate implements OnItemClickListener {

    /**
     * Read from the arguments in onCreate and sent as "goodsId" in the detail request; stays null
     * when the delegate is built without arguments.
     */
    private String mGoodsId;

    /**
     * Created at the start of initGoodsData and dismissed first thing in each of the success,
     * error and failure callbacks of the detail request.
     */
    private Dialog mLoadingDailog;

    /**
     * Countdown timers keyed by linTime.hashCode(). That is the only key used, so at most one
     * timer is stored and each setTimes call cancels the previous one before storing its own.
     * Created in onBindView before the detail request, because that request's callback reaches
     * setTimes.
     */
    private SparseArray<CountDownTimer> countDownCounters;

    /**
     * Adapter for the two-column recommendation grid; created in initRecycle and filled by the
     * initGuessYouLike response.
     */
    private GuessYouLikeAdapter mAdapter;
    /**
     * Last recommendation response. The grid's item click indexes mData.getData() by the adapter
     * position, so the adapter's list and this field must come from the same response, as they do
     * in initGuessYouLike.
     */
    private SignPushGoodsEntity mData;

    //标题
    String[] titles = {"商品介绍", "兑换规则", "重要提示"};

    //快递
    private boolean mustAddress;

    /**
     * -1 means no balance has been read. checkCanBuyGoods overwrites it from the "integral_conut"
     * preference. While it is -1, btnGetStatus keeps its default 0 (both buttons then show the
     * fallback toast), the quantity buttons skip the balance check, and the exchange confirm
     * returns without opening the order screen.
     */
    int integralInt = -1;//用户的奇豆数

    //显示属性弹框
    private String showByShopCar;

    /**
     * Holds one chosen spec per group: the key is the group's list position, the value the chosen
     * item's uuid. Putting a new uuid for an existing key replaces the earlier choice, which keeps
     * selection single-choice per group.
     */
    private HashMap<Integer, String> hashMap = new HashMap<>();//key=规格位置 value=规格项uuid
    /**
     * Quantity shown in the dialog. Starts at 1, the minus button keeps it at 1 or more, and only
     * the dialog's close button resets it to 1, so a later showPopup opens with the last quantity.
     */
    private int tvExchangeCount = 1;
    /**
     * The chosen uuids from standardList joined with "|#|"; rebuilt on each confirm and sent as
     * "standard" to the cart request or the order entity.
     */
    private String standards;
    /**
     * Read from the "token" preference in onBindView; copied into the order bundle only when
     * non-null.
     */
    private String token;
    /**
     * Total cost of the exchange, quantity × unit price. It is computed only on the exchange path
     * and only when integralPrice is set; for example 3 × 200 = 600. Otherwise it keeps its
     * previous value, 0 at first.
     */
    private int intNum; //数量*单价
    /**
     * Unit price; -1 until initViews (or showData) sets it from the discount price or the regular
     * price.
     */
    private int integralPrice = -1;//单价
    /**
     * A new dialog is built on every showPopup; the close and confirm handlers dismiss whichever
     * one is current.
     */
    private DialogPlus mDialogPlus;

    /**
     * These dialog views are re-looked-up on each showPopup, and the handlers and
     * PropertyAdapter's listener write into whichever set is current.
     */
    private ImageView ivIntegralInPop;
    private TextView tvQiDowInPop, tvProperty, sureBuy, tvJian, tvJia, tvCountPop;
    private ListView mPopListView;
    /**
     * Uuids of the chosen specs, cleared and rebuilt from hashMap's values after every tag click,
     * so it always matches the map at that moment.
     */
    List<String> standardList = new ArrayList<>();
    /**
     * Display names of the chosen specs in click order. Entries are removed by name on deselect or
     * switch. Its size is compared to standardSize to require one choice per group.
     */
    ArrayList<String> listtemp = new ArrayList<>();
    /**
     * Rebuilt in each showPopup for the product's spec groups.
     */
    private PropertyAdapter propertyAdapter;
    /**
     * Glide transformation used for the dialog thumbnail.
     */
    RoundedCorners roundedCorners;
    RequestOptions options;
    /**
     * Number of spec groups, set by PropertyAdapter's constructor. -1 means no adapter was built
     * yet, and confirm then skips the selection check. 0 means the product has no groups, and
     * confirm also skips the check.
     */
    int standardSize = -1;
    /**
     * Decides what both action buttons do. checkCanBuyGoods sets it: 100 can buy, 101 personal
     * limit reached, 102 balance too low, 103 not logged in, 104 sold out. It stays 0 when no
     * balance is stored or the detail never loaded.
     */
    int btnGetStatus;
    //圆角处理类
    {
        // Instance initializer: Glide options that round corners by 15 px and load at 300 × 300
        // for the dialog thumbnail.
        roundedCorners = new RoundedCorners(15);
        options = RequestOptions
                .bitmapTransform(roundedCorners)
                .override(300, 300);
    }
    @BindView(R2.id.rl_integral_content)
    RelativeLayout rlContent = null;
    @BindView(R2.id.cb_integral_detail)
    ConvenientBanner cbBanner = null;
    /**
     * Its height is recomputed for each selected tab page through resetHeight, so the page below
     * the tabs wraps the current content.
     */
    @BindView(R2.id.vp_integral_goods_info)
    WrapContentHeightViewPager vpGoodsInfo = null;
    /**
     * Tab strip in the page body; set up with the same ViewPager as tlTitle, so both stay in sync.
     */
    @BindView(R2.id.tl_integral_goods_detail)
    TabLayout tlGoodsInfo = null;
    @BindView(R2.id.rlv_more_goods)
    RecyclerView rlvMoreGoods = null;


    @BindView(R2.id.tv_integral_goods_name)
    AppCompatTextView tvGoodsName = null;

    @BindView(R2.id.tv_integral_goods_desc)
    AppCompatTextView tvGoodsDesc = null;

    @BindView(R2.id.tv_integral_goods_integral)
    AppCompatTextView tvGoodsIntegral = null;

    @BindView(R2.id.lin_discount_integral)
    LinearLayoutCompat linDiscount = null;
    @BindView(R2.id.tv_discount_num)
    AppCompatTextView tvDiscoutNum = null;

    @BindView(R2.id.tv_history_integral)
    AppCompatTextView tvHistoryIntegral = null;

    @BindView(R2.id.tv_how_to_get)
    AppCompatTextView tvHowToGet = null;

    /**
     * Its scroll offset drives the fade between the default bar and the collapsed toolbar.
     */
    @BindView(R2.id.appbar_layout)
    AppBarLayout appBarLayout = null;

    /**
     * Tab strip inside the collapsed toolbar. It is shown and faded in only after the page has
     * scrolled past the threshold in onBindView's listener.
     */
    @BindView(R2.id.tl_integral_goods_info)
    TabLayout tlTitle = null;

    @BindView(R2.id.tb_integral_detail)
    Toolbar tbGoods = null;

    @BindView(R2.id.ll_default_toolbar)
    LinearLayoutCompat linDefaultBar = null;

    /**
     * Its text, clickability and background are set by initSeckillInfo, by the countdown's finish
     * handling and by checkCanBuyGoods.
     */
    @BindView(R2.id.tv_get_now)
    AppCompatTextView tvGetNow = null;

    @BindView(R2.id.tv_add_shop_car)
    AppCompatTextView tvAddShopCar = null;

    /**
     * Flash-sale block; visible only when the detail response carries a seckill object.
     */
    @BindView(R2.id.lin_kill_time_content)
    LinearLayoutCompat linKillTimeContent = null;

    @BindView(R2.id.tv_snapped_text)
    AppCompatTextView tvSnappedText = null;

    /**
     * Hour/minute/second countdown, used when the remaining time is at most one day; linDay holds
     * the day-format text for longer spans.
     */
    @BindView(R2.id.lin_24_hour)
    LinearLayoutCompat lin24Hour = null;

    @BindView(R2.id.tv_hour)
    AppCompatTextView tvHour = null;

    @BindView(R2.id.tv_minute)
    AppCompatTextView tvMinute = null;

    @BindView(R2.id.tv_second)
    AppCompatTextView tvSecond = null;

    /**
     * Only its hashCode is used, as the key of the countdown timer.
     */
    @BindView(R2.id.lin_time)
    LinearLayoutCompat linTime = null;

    @BindView(R2.id.lin_day)
    LinearLayoutCompat linDay = null;

    @BindView(R2.id.tv_times)
    AppCompatTextView tvTimes = null;

    /**
     * Total-price line; shown only in flash-sale mode, where the cart controls are hidden.
     */
    @BindView(R2.id.tv_integral_all_qd)
    AppCompatTextView tvIntegralAllQd = null;

    @BindView(R2.id.tv_service)
    AppCompatTextView tvService = null;

    @BindView(R2.id.tv_shopCar)
    AppCompatTextView tvShopCar = null;


    /**
     * Both share buttons (light and dark bar variants) do the same thing; shareData does nothing
     * until the detail response has set mGoodsInfo.
     */
    @OnClick(R2.id.tv_back_right_top)
    void onShare() {
        shareData();
    }

    @OnClick(R2.id.tv_blach_right_top)
    void onBlackShare() {
        shareData();
    }

    /**
     * Both back buttons (light and dark bar variants) delegate to the activity's back handling,
     * which reaches onBackPressedSupport below.
     */
    @OnClick(R2.id.tv_back_left_top)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_blach_left_top)
    void onBlackBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_how_to_get)
    void onHowToGet() {
        // Opens the points help page in a WebViewDelegate titled with how_to_get_point.
        getSupportDelegate().start(WebViewDelegate.create("https://image.shop.example/html/index.html#/exchange?app=android", getString(R.string.how_to_get_point), true));
    }

    //点击立即兑换
    @OnClick(R2.id.tv_get_now)
    void onGetNow() {
        // "0" marks the exchange path; the dialog's confirm button reads this to choose between
        // exchange and cart.
        showByShopCar = "0";
        // Example: logged in, stored balance 500, regular price 300, no total limit gives status
        // 100, so the spec dialog opens. btnGetStatus reaches 100 only inside checkCanBuyGoods,
        // which runs after mGoodsInfo is set.
        if (btnGetStatus == 100) {
            // Member-only goods open the dialog only when the "is_mem_pro" preference equals
            // NORMAL. FREEZE shows a contact-support toast, and any other value offers to open
            // membership.
            if (mGoodsInfo.getProGoods()) {
                if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                    showPopup(mGoodsInfo);
                } else if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.FREEZE)) {
                    showLongToast("Pro会员状态异常，请联系客服");
                } else {
                    showHasNoProDialog();
                }
            } else {
                showPopup(mGoodsInfo);
            }
        } else if (btnGetStatus == 101) {
            showLongToast("个人已达上限");
        } else if (btnGetStatus == 102) {
            showLongToast("奇豆不足");
        } else if (btnGetStatus == 103) {
            LoginManager.onOneKeyLogin(getContext(), this);
        } else if (btnGetStatus == 104) {
            showLongToast("该商品已兑完");
        } else {
            // Fallback for status 0 (balance not stored or detail not loaded); the toast appends
            // the raw status and balance.
            showLongToast("网络异常" + btnGetStatus + integralInt + "数值错误");
        }
    }

    //点击加入购物车
    @OnClick(R2.id.tv_add_shop_car)
    void onAddShopCar() {
        // "1" marks the cart path for the dialog's confirm button.
        showByShopCar = "1";
        // Unlike the exchange button, status 102 (balance too low) still opens the dialog here;
        // adding to the cart does not spend the balance.
        if (btnGetStatus == 100 ||
                btnGetStatus == 102) {
                if (mGoodsInfo.getProGoods()) {
                    if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.NORMAL)) {
                        showPopup(mGoodsInfo);
                    } else if (AtmosPreference.getCustomStringPre("is_mem_pro").equals(FusionCode.MEM_PRO_STATUS.FREEZE)) {
                        showLongToast("Pro会员状态异常，请联系客服");
                    } else {
                        showHasNoProDialog();
                    }
                } else {
                    showPopup(mGoodsInfo);
                }
        } else if (btnGetStatus == 101) {
            showLongToast("个人已达上限");
        } else if (btnGetStatus == 103) {
            LoginManager.onOneKeyLogin(getContext(), this);
        } else if (btnGetStatus == 104) {
            showLongToast("该商品已兑完");
        } else {
            showLongToast("网络异常" + btnGetStatus + integralInt + "数值错误");
        }
    }

    //点击打开购物车
    @OnClick(R2.id.tv_shopCar)
    void onShopCar() {
        // Opens the points cart only when logged in; otherwise the tap does nothing.
        if (LoginManager.getLoginStatus()) {
            getSupportDelegate().start(IntegralShopCarDelegate.create(true));
        }
    }

    @OnClick(R2.id.tv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_detail_new;
    }


    /**
     * The goods id travels in the arguments bundle so onCreate can read it back.
     */
    public static IntegralDetailDelegate create(String goodsId) {
        Bundle args = new Bundle();
        args.putString("goods_id", goodsId);
        IntegralDetailDelegate detailDelegate = new IntegralDetailDelegate();
        detailDelegate.setArguments(args);
        return detailDelegate;
    }

    /**
     * Same as the one-argument factory, plus a "from_h5_quest" boolean in the arguments; onCreate
     * here reads only "goods_id".
     */
    public static IntegralDetailDelegate create(String goodsId,boolean type) {
        Bundle args = new Bundle();
        args.putString("goods_id", goodsId);
        args.putBoolean("from_h5_quest", type);
        IntegralDetailDelegate detailDelegate = new IntegralDetailDelegate();
        detailDelegate.setArguments(args);
        return detailDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // With no arguments mGoodsId stays null and the detail request is sent without a usable
        // id.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mGoodsId = bundle.getString("goods_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Order matters: the timer array must exist before the detail response reaches setTimes,
        // and initRecycle must create mAdapter before the recommendation response calls setData on
        // it.
        countDownCounters = new SparseArray<>();
        token = AtmosPreference.getCustomStringPre("token");
        initGoodsData();
        initRecycle();
        initGuessYouLike();

        /**
         * 标题栏变化颜色与透明度
         */
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                System.out.println("==========>" + verticalOffset);
                // AppBarLayout reports 0 when fully expanded and more negative values as the
                // header collapses.
                float alpha = verticalOffset * 1.0f;
                try {
                    // Beyond a 1800 px scroll the collapsed toolbar and its tabs fade in, and the
                    // default bar fades out.
                    if (alpha < -1800) {
                        tlTitle.setVisibility(View.VISIBLE);
                        // Fade fraction over one toolbar height. Example: offset -1900 with a 200
                        // px toolbar gives |(-1900 + 1800) / 200| = 0.5.
                        float f = Math.abs((verticalOffset + 1800) * 1.0f / tbGoods.getHeight());
                        System.out.println("==========>" + verticalOffset);
                        // Clamped so the alpha never exceeds 1 once the scroll passes the
                        // threshold by more than one toolbar height.
                        if (f > 1) {
                            f = 1;
                        }
                        tlTitle.setAlpha(f);
                        tbGoods.setAlpha(f);
                        // The default bar uses the inverse fraction, so the two bars cross-fade:
                        // at f = 0.5 both are half transparent.
                        linDefaultBar.setAlpha(1 - f);
                        changeStatusBarTextImgColor(true);
                    } else {
                        tlTitle.setAlpha(0);
                        tbGoods.setAlpha(0);
                        linDefaultBar.setAlpha(1);
                        changeStatusBarTextImgColor(false);
                        tlTitle.setVisibility(View.INVISIBLE);
                    }
                } catch (Exception e) {

                }
            }
        });
    }

    //猜你喜欢数据处理
    private void initRecycle() {
        // Two-column vertical staggered grid for the recommendations.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new GuessYouLikeAdapter(getContext());
        rlvMoreGoods.setLayoutManager(manager);
        rlvMoreGoods.setAdapter(mAdapter);
        rlvMoreGoods.addItemDecoration(new DividerStaggerItemDecoration(getContext()));
        mAdapter.setonItemClickListener(new GuessYouLikeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Opens another detail page for the tapped recommendation on top of this one,
                // using the id at the same position in mData.
                getSupportDelegate().start(IntegralDetailDelegate.create(mData.getData().get(position).getGoodsId()));
            }
        });
    }

    //tab数据处理
    private void initTabLayout(IntegralStoreDetaiEntiry entiry) {
        // Three pages built from the description, the rules and the tips, in the same order as
        // titles. Each page receives the ViewPager and its own index.
        List<Fragment> data = new ArrayList<>();
        IntegralGoodsInfoDelegate infoFirst = IntegralGoodsInfoDelegate.create(entiry.getData().getGoodsInfo().getGoodsDesc(), vpGoodsInfo, 0);
        IntegralGoodsInfoDelegate infoSecond = IntegralGoodsInfoDelegate.create(entiry.getData().getGoodsInfo().getGoodsRule(), vpGoodsInfo, 1);
        IntegralGoodsInfoDelegate infoThird = IntegralGoodsInfoDelegate.create(entiry.getData().getGoodsInfo().getTips(), vpGoodsInfo, 2);
        data.add(infoFirst);
        data.add(infoSecond);
        data.add(infoThird);
        TabPagerAdapter tabplayerAdapter = new TabPagerAdapter(getChildFragmentManager(), data, titles);
        vpGoodsInfo.setAdapter(tabplayerAdapter);
        // A limit of 3 keeps all three pages alive, so switching tabs does not rebuild them.
        vpGoodsInfo.setOffscreenPageLimit(3);
        // Both tab strips are bound to the same pager, so a tap in the collapsed toolbar also
        // switches the body tabs.
        tlGoodsInfo.setupWithViewPager(vpGoodsInfo);
        tlTitle.setupWithViewPager(vpGoodsInfo);
        vpGoodsInfo.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The pager wraps its height to the selected page; without this a short page would
                // keep a taller page's height.
                vpGoodsInfo.resetHeight(position);
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Sizes the pager for the first page, because no page-selected event fires for the initial
        // page.
        vpGoodsInfo.resetHeight(0);
    }

    //数据处理
    private IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean mGoodsInfo;

    private void initGoodsData() {
        // The dialog is dismissed in all three callbacks below.
        mLoadingDailog = DialogUtil.createLoadingDialog(getContext());

        // Longitude and latitude from the app profile, sent as "jd" and "wd" alongside the goods
        // id.
        String jd = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        String wd = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));

        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("jd", jd);
        map.put("wd", wd);
        map.put("goodsId", mGoodsId);

        // Posts to the "integral_goods_detail" endpoint. The success callback fills the whole
        // page; error and failure only dismiss the loading dialog and leave the page empty.
        HttpHelper.RestClientPost(map, "integral_goods_detail", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDailog.dismiss();
                final Type type = new TypeToken<IntegralStoreDetaiEntiry>() {
                }.getType();
                Gson gson = new Gson();
                // A response code other than "1" leaves every view in its layout default and
                // btnGetStatus at 0.
                final IntegralStoreDetaiEntiry data = gson.fromJson(response, type);
                // Any exception while filling the page (for example a missing field or a
                // non-numeric discount price in initViews) pops this delegate.
                try {
                if (data.getCode().equals("1")) {
                    //Banner
                    mGoodsInfo = data.getData().getGoodsInfo();
                    List<String> imagesPath = data.getData().getGoodsInfo().getGoodsImgs();
                    // The banner turns every 3000 ms in a loop with centred dot indicators.
                    cbBanner.setPages(new PackageDetailCreator(), imagesPath)
                            .setOnItemClickListener(IntegralDetailDelegate.this)
                            .setPageIndicator(new int[]{R.drawable.dot_normal,
                                    R.drawable.dot_selected})
                            .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                            .startTurning(3000)
                            .setCanLoop(true)
                            .setOnItemClickListener(new OnItemClickListener() {
                                @Override
                                public void onItemClick(int position) {

                                    // Builds a URL array and a view array of the same length for
                                    // the image viewer, so each URL has a matching source view.
                                    String[] imageUrls = data.getData().getGoodsInfo().getGoodsImgs().toArray(new String[data.getData().getGoodsInfo().getGoodsImgs().size()]);
                                    View[] view = new View[data.getData().getGoodsInfo().getGoodsImgs().size()];
                                    // With several images the views are taken from each banner
                                    // child up to the child count. With a single image only child
                                    // 0 is used.
                                    if (data.getData().getGoodsInfo().getGoodsImgs().size()>1){
                                        for (int i = 0; i < cbBanner.getChildCount(); i++) {
                                            view[i] = cbBanner.getChildAt(i).findViewById(R.id.img_single);
                                        }
                                    }else {
                                        view[0] = cbBanner.getChildAt(0).findViewById(R.id.img_single);
                                    }

                                    // Opens the Diooto viewer at the tapped position with the URLs
                                    // and source views collected above.
                                    new Diooto(getContext())
                                            .indicatorVisibility(View.VISIBLE)
                                            .urls(imageUrls)
                                            .type(DiootoConfig.PHOTO)
                                            .immersive(true)
                                            .position(position, 0)
                                            .views(view)
                                            .loadPhotoBeforeShowBigImage(new Diooto.OnLoadPhotoBeforeShowBigImageListener() {
                                                @Override
                                                public void loadView(SketchImageView view, int position) {
                                                    // Each viewer page loads the URL at its own position
                                                    // from the goods image list.
                                                    view.displayImage(

                                                            data.getData().getGoodsInfo().getGoodsImgs().get(position)

                                                    );
                                                    // The listener returns false, so long presses are
                                                    // not consumed.
                                                    view.setOnLongClickListener(new View.OnLongClickListener() {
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

                    //以及初始化信息
                    initTabLayout(data);
                    // initViews sets the unit price and address flag that the dialog later uses.
                    // initSeckillInfo then sets the button states and runs checkCanBuyGoods where
                    // needed.
                    initViews(data.getData().getGoodsInfo());
                    initSeckillInfo(data.getData().getIntSeckill());
                }
                }catch (Exception e){
                    // Closes the page instead of leaving it half filled.
                    getSupportDelegate().pop();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Only the loading dialog is closed; the page stays empty and btnGetStatus stays
                // 0.
                mLoadingDailog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDailog.dismiss();
            }
        });
    }

    /**
     * 处理商品的秒杀时间等逻辑处理初始化
     */
    private void initSeckillInfo(IntegralStoreDetaiEntiry.DataBean.Seckill seckill) {
        // Compares the server time with the parsed start and end times to pick one of three
        // phases: not started, running or ended. Flash-sale mode hides service, cart and
        // add-to-cart.
        if (seckill != null) {
            linKillTimeContent.setVisibility(View.VISIBLE);
            tvIntegralAllQd.setVisibility(View.VISIBLE);
            tvService.setVisibility(View.GONE);
            tvShopCar.setVisibility(View.GONE);
            tvAddShopCar.setVisibility(View.GONE);
            // Not started: count down to the start. Example: start at 10:00, server at 9:30 gives
            // 1800000 ms, under one day, so hours/minutes/seconds are shown. The get-now button
            // stays grey and unclickable until the countdown finishes.
            if (StringUtil.getStringToDateTimeNoT(seckill.getStartTime()) > seckill.getServerTime()) {
                tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvSnappedText.setText(getString(R.string.snapped_detail_start));
                setTimes(seckill, getString(R.string.store_buy_now), true, false);
                tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_to_gray_bg));
                tvGetNow.setClickable(false);
            } else if (StringUtil.getStringToDateTimeNoT(seckill.getStartTime()) <= seckill.getServerTime()
                    && seckill.getServerTime() < StringUtil.getStringToDateTimeNoT(seckill.getEndTime())) {
                tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvSnappedText.setText(getString(R.string.snapped_detail_ended));
                lin24Hour.setVisibility(View.VISIBLE);
                setTimes(seckill, getString(R.string.snapped_ended), false, true);
                tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                tvGetNow.setClickable(true);
                checkCanBuyGoods();
            } else if (seckill.getServerTime() >= StringUtil.getStringToDateTimeNoT(seckill.getEndTime())) {
                tvHour.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvSecond.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvMinute.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_bg));
                tvSnappedText.setText(getString(R.string.snapped_ended));
                lin24Hour.setVisibility(View.VISIBLE);
                linDay.setVisibility(View.GONE);
                tvHour.setText("00");
                tvMinute.setText("00");
                tvSecond.setText("00");
                tvGetNow.setText(getString(R.string.snapped_ended));
                tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_white_to_gray_bg));
                tvGetNow.setClickable(false);
            }
        } else {
            // Without a flash sale the normal cart controls are shown and the buy status is
            // computed once.
            linKillTimeContent.setVisibility(View.GONE);
            tvIntegralAllQd.setVisibility(View.GONE);
            tvService.setVisibility(View.VISIBLE);
            tvShopCar.setVisibility(View.VISIBLE);
            tvAddShopCar.setVisibility(View.VISIBLE);
            checkCanBuyGoods();
        }
    }

    /**
     * Fills the name, description and prices, and stores mustAddress and integralPrice for the
     * dialog.
     */
    private void initViews(IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean bean) {

        tvGoodsName.setText(bean.getGoodsName());

        tvGoodsDesc.setText(bean.getGoodsDetDesc());

        mustAddress = bean.isMustAddress();

        tvHowToGet.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);

        // A non-empty discount display makes the discount price the unit price and strikes through
        // the regular price. Otherwise the regular price is used and the discount row is hidden.
        if (StringUtil.isNotEmpty(bean.getDiscountDisplay())) {
            linDiscount.setVisibility(View.VISIBLE);
            tvDiscoutNum.setText(bean.getDiscountDisplay());
            tvHistoryIntegral.setText(String.valueOf(bean.getIntegral()));
            tvHistoryIntegral.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvGoodsIntegral.setText(String.valueOf(bean.getDiscountIntegral()));
            // A discount price that is not a number throws here; the caller's try block then pops
            // the page.
            integralPrice = Integer.valueOf(bean.getDiscountIntegral());
        } else {
            tvGoodsIntegral.setText(String.valueOf(bean.getIntegral()));
            linDiscount.setVisibility(View.INVISIBLE);
            integralPrice = bean.getIntegral();
        }

        // Total-price line showing the unit price set just above.
        tvIntegralAllQd.setText(String.format(getString(R.string.integral_all_qd), String.valueOf(integralPrice)));
    }

    /**
     * Each case sets btnGetStatus and greys or colours the two buttons. Example: balance 500,
     * price 300, total limit "10", sold "10" gives 104 (sold out). The same with sold "4", member
     * limit "2" and bought "2" gives 101 (personal limit reached).
     */
    private void checkCanBuyGoods() {
        if (LoginManager.getLoginStatus()) {
            // The assignment stores the balance as well as testing it. A stored value of -1 leaves
            // btnGetStatus and both buttons unchanged.
            if ((integralInt = AtmosPreference.getCustomIntPre("integral_conut")) != -1) {
                // An empty discount display compares the balance with the regular price; otherwise
                // it uses the discount price in the branch below.
                if (StringUtil.isEmpty(mGoodsInfo.getDiscountDisplay())) {
                    if (integralInt >= mGoodsInfo.getIntegral()) {
                        // A null or empty total limit means unlimited stock, so the purchase
                        // passes.
                        if (mGoodsInfo.getTotalLimit() == null || mGoodsInfo.getTotalLimit().equals("")) {
                            //通过
                            btnGetStatus = 100;
                            tvGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                            tvAddShopCar.setBackgroundResource(R.drawable.round_corner_org_bg);

                        } else {

                            // A null or empty sold count is treated as 0.
                            int saleNum = mGoodsInfo.getSaledNum() == null || "".equals(mGoodsInfo.getSaledNum()) ? 0 : Integer.parseInt(mGoodsInfo.getSaledNum());
                            int totalLimit = mGoodsInfo.getTotalLimit() == null || "".equals(mGoodsInfo.getTotalLimit()) ? 0 : Integer.parseInt(mGoodsInfo.getTotalLimit());

                            // Stock remains only while the sold count is below the total limit.
                            if (saleNum < totalLimit) {
                                //在限制下
                                if (mGoodsInfo.getMemberLimit() == null | "".equals(mGoodsInfo.getMemberLimit())) {

                                    btnGetStatus = 100;
                                    tvGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                                    tvAddShopCar.setBackgroundResource(R.drawable.round_corner_org_bg);
                                } else {
                                    int buyNum = ("".equals(mGoodsInfo.getBoughtNum())
                                            | mGoodsInfo.getBoughtNum() == null) ? 0 : Integer.parseInt(mGoodsInfo.getBoughtNum());
                                    // A negative member limit is treated as 0. Then buyNum < 0
                                    // never holds for a non-negative bought count, and the status
                                    // is 101.
                                    int limitNum = Integer.parseInt(mGoodsInfo.getMemberLimit()) > 0 ? Integer.parseInt(mGoodsInfo.getMemberLimit()) : 0;
                                    if (buyNum < limitNum) {
                                        btnGetStatus = 100;
                                        tvGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                                        tvAddShopCar.setBackgroundResource(R.drawable.round_corner_org_bg);
                                    } else {
                                        //显示已达上限;
                                        btnGetStatus = 101;
                                        tvGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                                        tvAddShopCar.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                                    }
                                }
                            } else {
                                //显示已兑完
                                btnGetStatus = 104;
                                tvGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                                tvAddShopCar.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);

                            }
                        }
                    } else {
                        //奇豆不足
                        btnGetStatus = 102;
                        tvGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                    }
                } else {
                    // Same tree as above, with the parsed discount price as the price to compare
                    // against the balance.
                    if (integralInt >= Integer.valueOf(mGoodsInfo.getDiscountIntegral())) {
                        if (mGoodsInfo.getTotalLimit() == null || mGoodsInfo.getTotalLimit().equals("")) {
                            //通过
                            btnGetStatus = 100;
                            tvGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                            tvAddShopCar.setBackgroundResource(R.drawable.round_corner_org_bg);
                        } else {

                            int saleNum = mGoodsInfo.getSaledNum() == null || "".equals(mGoodsInfo.getSaledNum()) ? 0 : Integer.parseInt(mGoodsInfo.getSaledNum());
                            int totalLimit = mGoodsInfo.getTotalLimit() == null || "".equals(mGoodsInfo.getTotalLimit()) ? 0 : Integer.parseInt(mGoodsInfo.getTotalLimit());

                            if (saleNum < totalLimit) {
                                //在限制下
                                if (mGoodsInfo.getMemberLimit() == null | "".equals(mGoodsInfo.getMemberLimit())) {

                                    btnGetStatus = 100;
                                    tvGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                                    tvAddShopCar.setBackgroundResource(R.drawable.round_corner_org_bg);
                                } else {
                                    int buyNum = ("".equals(mGoodsInfo.getBoughtNum())
                                            | mGoodsInfo.getBoughtNum() == null) ? 0 : Integer.parseInt(mGoodsInfo.getBoughtNum());
                                    int limitNum = Integer.parseInt(mGoodsInfo.getMemberLimit()) > 0 ? Integer.parseInt(mGoodsInfo.getMemberLimit()) : 0;
                                    if (buyNum < limitNum) {
                                        btnGetStatus = 100;
                                        tvGetNow.setBackgroundResource(R.drawable.round_corner_buy_bg);
                                        tvAddShopCar.setBackgroundResource(R.drawable.round_corner_org_bg);
                                    } else {
                                        //显示已达上限;
                                        btnGetStatus = 101;
                                        tvGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                                        tvAddShopCar.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                                    }
                                }
                            } else {
                                //显示已兑完
                                btnGetStatus = 104;
                                tvGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                                tvAddShopCar.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                            }
                        }
                    }else {
                        btnGetStatus = 102;
                        tvGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
                    }
                }
            }
        } else {
            //未登录
            btnGetStatus = 103;
            tvGetNow.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
            tvAddShopCar.setBackgroundResource(R.drawable.round_corner_white_to_gray_bg);
        }
    }


    /**
     * 猜你喜欢数据请求
     */
    private void initGuessYouLike() {
        // Sends no parameters. The grid fills only on code "1"; error and failure are ignored, so
        // the grid stays empty.
        HttpHelper.RestClientPost(null, "sign_push_goods", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                final Type type = new TypeToken<SignPushGoodsEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                if (mData.getCode().equals("1")) {
                    mAdapter.setData(mData.getData());
                    mAdapter.notifyDataSetChanged();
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
     * Builds a new bottom dialog each time. The quantity, the chosen names and the group-to-uuid
     * map are fields, so they carry over between openings unless a handler clears them.
     */
    private void showPopup(final IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean pGoodsInfo) {
        List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean> standard;

        AtmosPreference.getCustomIntPre("login_state");
        LayoutInflater inflater = (LayoutInflater) (getProxyActivity()).getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        // Inflated with a null parent; DialogPlus places it through its ViewHolder.
        View view = inflater.inflate(R.layout.popwindow_integral_datail, null);
        mDialogPlus = DialogPlus.newDialog(getProxyActivity())
                .setContentHolder(new ViewHolder(view))
                .create();
        ivIntegralInPop = (ImageView) view.findViewById(R.id.iv_integral_pop);
        tvQiDowInPop = (TextView) view.findViewById(R.id.tv_integral_qidou_cuont_pop);
        tvProperty = (TextView) view.findViewById(R.id.tv_property_pop);
        sureBuy = (TextView) view.findViewById(R.id.sure_buy);
        tvJian = (TextView) view.findViewById(R.id.tv_jian);
        tvJia = (TextView) view.findViewById(R.id.tv_jia);
        tvCountPop = (TextView) view.findViewById(R.id.tv_count_pop);
        mPopListView = (ListView) view.findViewById(R.id.list_view_pop_store_detail);
        // Shows the quantity kept from an earlier opening, which is 1 unless it was changed and
        // not reset.
        tvCountPop.setText(""+tvExchangeCount);
        standard = pGoodsInfo.getStandard();
        // Constructing the adapter also sets standardSize to the number of spec groups; a null
        // list throws here.
        propertyAdapter = new PropertyAdapter(getContext(), standard);

        // Loads the first product image as the rounded 300 × 300 thumbnail, if there is one.
        if (pGoodsInfo.getGoodsImgs() != null && pGoodsInfo.getGoodsImgs().size() != 0) {
            String pUrl = pGoodsInfo.getGoodsImgs().get(0);
            Glide.with(getContext()).load(pUrl).apply(options).into(ivIntegralInPop);
        }

        // The price label follows the same discount rule as initViews.
        if (StringUtil.isNotEmpty(pGoodsInfo.getDiscountDisplay())) {
            String s = pGoodsInfo.getDiscountIntegral() + "奇豆";
            tvQiDowInPop.setText(s);
        } else {
            String s = pGoodsInfo.getIntegral() + "奇豆";
            tvQiDowInPop.setText(s);
        }

        mPopListView.setAdapter(propertyAdapter);

        //点击右上角x
        ImageView backIvTopRight = (ImageView) view.findViewById(R.id.back_iv_right_top);
        backIvTopRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closing resets the confirm button, the summary text, the quantity and the chosen
                // names; hashMap and standardList keep their entries.
                sureBuy.setEnabled(true);
                sureBuy.setBackgroundResource(R.color.tv_border);
                tvProperty.setText("");
                tvCountPop.setText("1");
                listtemp.clear();
                tvExchangeCount = 1;
                mDialogPlus.dismiss();
            }
        });

        //点击减
        tvJian.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The minus button keeps the quantity at 1 or more.
                if (tvExchangeCount <= 1) {
                    tvExchangeCount = 1;
                } else {
                    tvExchangeCount--;
                }
                tvCountPop.setText(String.valueOf(tvExchangeCount));
                // With a member limit, confirm is disabled when the quantity exceeds that limit or
                // the remaining stock (total limit minus sold). Example: limit 5, total 20, sold
                // 18 leaves 2, so a quantity of 3 disables it.
                if (StringUtil.isNotEmpty(mGoodsInfo.getMemberLimit())) {
                    if (tvExchangeCount > StringUtil.IntegerValueOf(mGoodsInfo.getMemberLimit(),0)
                            || tvExchangeCount > (StringUtil.IntegerValueOf(mGoodsInfo.getTotalLimit(),0)-StringUtil.IntegerValueOf(mGoodsInfo.getSaledNum(),0))) {
                        sureBuy.setEnabled(false);
                        sureBuy.setBackgroundResource(R.color.clean_btn);
                    } else {
                        sureBuy.setEnabled(true);
                        sureBuy.setBackgroundResource(R.color.tv_border);
                    }
                } else {
                    //奇豆总价格
                    int allExNum = tvExchangeCount;
                    int priceoneQD = integralPrice;
                    int allStoreQD = tvExchangeCount * integralPrice;
                    if (integralInt != -1) {
                        if (allStoreQD > integralInt) {
                            sureBuy.setEnabled(false);
                            sureBuy.setBackgroundResource(R.color.clean_btn);
                        } else {
                            sureBuy.setEnabled(true);
                            sureBuy.setBackgroundResource(R.color.tv_border);
                        }
                    }
                }
            }
        });
        tvJia.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // The plus button has no upper bound. In the member-limit branch it can only
                // disable confirm; re-enabling happens when minus brings the quantity back into
                // range.
                tvExchangeCount++;
                tvCountPop.setText(String.valueOf(tvExchangeCount));

                if (StringUtil.isNotEmpty(mGoodsInfo.getMemberLimit())) {
                    if (tvExchangeCount > StringUtil.IntegerValueOf(mGoodsInfo.getMemberLimit(),0)
                            || tvExchangeCount > (StringUtil.IntegerValueOf(mGoodsInfo.getTotalLimit(),0) - StringUtil.IntegerValueOf(mGoodsInfo.getSaledNum(),0))) {
                        sureBuy.setEnabled(false);
                        sureBuy.setBackgroundResource(R.color.clean_btn);
                    }
                } else {
                    //奇豆总价格
                    int allStoreQD = tvExchangeCount * integralPrice;
                    if (integralInt != -1) {
                        if (allStoreQD > integralInt) {
                            sureBuy.setEnabled(false);
                            sureBuy.setBackgroundResource(R.color.clean_btn);
                        } else {
                            sureBuy.setEnabled(true);
                            sureBuy.setBackgroundResource(R.color.tv_border);
                        }
                    }
                }
            }
        });

        //直接购买
        final IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean finalMData = pGoodsInfo;
        sureBuy.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // showByShopCar was set by whichever action button opened the dialog.
                boolean addOrBuy = showByShopCar.equals("1");
                if (addOrBuy) { //判断是否是加入购物车//添加购物车


                    // Joins the chosen uuids with "|#|"; for example "a" and "b" become "a|#|b",
                    // and no selection gives "".
                    String standardText = "";
                    for (int i = 0; i < standardList.size(); i++) {
                        if (i < standardList.size() - 1) {
                            standardText = standardText + standardList.get(i) + "|#|";
                        } else {
                            standardText = standardText + standardList.get(i);
                        }
                    }

                    standards = standardText;

                    // When the product has spec groups, every group must be chosen. Example: 2
                    // groups with 1 chosen shows a toast and returns with the dialog still open.
                    if (standardSize != -1) {
                        if (standardSize == 0) {
                            Log.d("standardSize:" + standardSize, "" + standardSize);

                        } else {
                            if (listtemp.size() < standardSize) {
                                showLongToast("请选择商品规格");
                                return;
                            }
                        }
                        Log.d("standardSize:" + standardSize, "" + standardSize);

                    } else {
                        Log.d("standardSize:" + standardSize, "" + standardSize);
                    }

                    // Sends the kept quantity; the request's result appears only as a toast.
                    addShopCar(finalMData.getGoodsId(), tvExchangeCount, standards);

                    // The uuid list, the chosen names and the per-group map are cleared after
                    // adding to the cart. The count stays as it was.
                    standardList.clear();
                    listtemp.clear();
                    hashMap.clear();
                } else {//判断是否是加入购物车//去兑换页
                    // Exchange path: the same spec join and check as the cart path, then the order
                    // screen.
                    Bundle args = new Bundle();

                    String standardText = "";
                    for (int i = 0; i < standardList.size(); i++) {
                        if (i < standardList.size() - 1) {
                            standardText = standardText + standardList.get(i) + "|#|";
                        } else {
                            standardText = standardText + standardList.get(i);
                        }
                    }
                    standards = standardText;

                    if (standardSize != -1) {
                        if (standardSize == 0) {
                            Log.d("standardSize:" + standardSize, "" + standardSize);
                        } else {
                            if (listtemp.size() < standardSize) {
                                showLongToast("请选择商品规格");
                                return;
                            }
                        }
                        Log.d("standardSize:" + standardSize, "" + standardSize);
                    } else {
                        Log.d("standardSize:" + standardSize, "" + standardSize);
                    }
                    // The total is computed only when a unit price is known; otherwise intNum
                    // keeps its earlier value.
                    if (integralPrice != -1) {
                        intNum = tvExchangeCount * integralPrice;
                        if (finalMData.getStoreGood()) {
                            String.format(getString(R.string.integra_now_using), String.valueOf(intNum));
                        }else {
                            String.format(getString(R.string.integra_now_using), String.valueOf(intNum));
                        }
                    }
                    args.putString("exNum", String.valueOf(tvExchangeCount));
                    args.putString("standard", standards);
                    args.putString("goodsId", finalMData.getGoodsId());
                    args.putBoolean("mustAddress", mustAddress);
                    if (token != null) {
                        args.putString("token", token);
                    }
                    args.putString("intNum", String.valueOf(intNum));
                    // With an unknown balance (-1) the click ends here. The order screen is not
                    // opened and the dialog stays open.
                    if (integralInt == -1) {
                        return;
                    } else {
                        args.putString("integralInt", String.valueOf(integralInt));
                    }
                    // Chosen names joined with a full-width comma in click order, for display on
                    // the order screen.
                    StringBuffer children = new StringBuffer();
                    for (int i = 0; i < listtemp.size(); i++) {
                        if (i == listtemp.size() - 1) {
                            children.append(listtemp.get(i));
                        } else {
                            children.append(listtemp.get(i));
                            children.append("，");
                        }
                    }
                    String standardDetail = children.toString();

                    // A single-item order carrying the name, id, regular price, quantity, spec
                    // names and uuids, address flag, discount fields, first image, total and store
                    // flag. An empty image list throws at the first-image lookup.
                    IntegralSureOrderEntity orderEntity = new IntegralSureOrderEntity();
                    orderEntity.setGoodsName(finalMData.getGoodsName());
                    orderEntity.setGoodsId(finalMData.getGoodsId());
                    orderEntity.setIntegral(String.valueOf(finalMData.getIntegral()));
                    orderEntity.setExCartNum(tvExchangeCount);
                    orderEntity.setStandardDetail(standardDetail);
                    orderEntity.setStandarUuidList(standards);
                    orderEntity.setMustAddress(mustAddress);
                    orderEntity.setDiscountDisplay(finalMData.getDiscountDisplay());
                    orderEntity.setDiscountIntegral(finalMData.getDiscountIntegral());
                    orderEntity.setGoodsImg(finalMData.getGoodsImgs().get(0));
                    orderEntity.setTotalPrice(String.valueOf(intNum));
                    orderEntity.setStoreGood(finalMData.getStoreGood());
                    List<IntegralSureOrderEntity> integralSureOrderEntities = new ArrayList<>();
                    integralSureOrderEntities.add(orderEntity);
                    // Opens the order screen with this one-item list and false as its second
                    // argument.
                    IntegralSubmitOrder mCreate = IntegralSubmitOrder.create(integralSureOrderEntities,false);
                    getSupportDelegate().start(mCreate);
                    // On this path only the chosen names are cleared; hashMap and standardList
                    // keep their entries.
                    listtemp.clear();
                }
                // Reached by both paths unless a check above returned early.
                mDialogPlus.dismiss();
            }
        });
        //开启弹框
        mDialogPlus.show();
    }


    /**
     * Posts "goodsId", "exNum" and "standard" to "add_goods_cart". The server message is shown for
     * codes "1", "1011" and "-1"; other codes and network errors only close the loading dialog.
     */
    private void addShopCar(String goodsId, int exNum, String standards) {
        final Dialog mLoadingDialog = DialogUtil.createLoadingDialog(getContext());
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("goodsId", goodsId);
        params.put("exNum", String.valueOf(exNum));
        params.put("standard", standards);
        HttpHelper.RestClientPost(params, "add_goods_cart", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                mLoadingDialog.dismiss();
                final Type type = new TypeToken<BaseEntity>() {
                }.getType();
                Gson gson = new Gson();
                final BaseEntity mData = gson.fromJson(response, type);

                if (mData.getCode().equals("1")) {//1成功
                    showLongToast(mData.getMessage());
                } else if (mData.getCode().equals("1011")) {
                    showLongToast(mData.getMessage());
                } else if (mData.getCode().equals("-1")) {
                    showLongToast(mData.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                mLoadingDialog.dismiss();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                mLoadingDialog.dismiss();
            }
        });
    }

    //商品属性适配器
    class PropertyAdapter extends BaseAdapter {

        /**
         * Builds one row per spec group and handles tag clicks by updating the outer selection
         * fields directly.
         */
        private Context mContext;
        private List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean> standard;

        PropertyAdapter(Context context, List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean> standard) {
            this.mContext = context;
            this.standard = standard;
            // This side effect is what gives confirm its required number of choices.
            standardSize = standard.size();
        }

        @Override
        public int getCount() {
            return standard.size();
        }

        @Override
        public Object getItem(int position) {
            return standard.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            // Content is bound only when a new row is inflated; a passed-in view is returned
            // unchanged.
            if (view == null) {
                view = View.inflate(getContext(), R.layout.adapter_integral_detail_pop_list, null);
                TextView tvPropertyName = ((TextView) view.findViewById(R.id.tv_pop_property_name));
                WrapLayout itemStandard = ((WrapLayout) view.findViewById(R.id.item_standard));

                IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean goodsSpceModel = standard.get(i);
                final List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean> childList = goodsSpceModel.getItem();
                tvPropertyName.setText(goodsSpceModel.getName());
                itemStandard.setData(childList, mContext, 12, 10, 5,
                        10, 5, 0, 10, 10, 10);
                // Each row's listener keeps its group index, its items and its tag layout, so a
                // click can find and clear the group's earlier choice.
                itemStandard.setMarkClickListener(new MyPropertyAdapterListener(i, childList, itemStandard));
            }
            return view;
        }

        class MyPropertyAdapterListener implements WrapLayout.MarkClickListener {

            private int positionParent;
            private List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean> childList;
            private WrapLayout itemStandard;

            MyPropertyAdapterListener(int i, List<IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean> childList, WrapLayout itemStandard) {
                positionParent = i;
                this.childList = childList;
                this.itemStandard = itemStandard;
            }

            /**
             * Keeps at most one selected tag per group. Clicking a selected tag deselects it;
             * clicking a tag in an empty group selects it; clicking another tag in a group that
             * has a choice moves the choice to the new tag.
             */
            @Override
            public void clickMark(final int positionChild, final IntegralStoreDetaiEntiry.DataBean.GoodsInfoBean.StandardBean.ItemBean itemBean, View view) {


                TextView tvChildSpec = (TextView) view;

                boolean isSelected = tvChildSpec.isSelected();

                // Deselect removes the group's uuid and the tag's name.
                if (isSelected) {// 本身选中了,所以是要取消选中,从list和map中都要移除

                    tvChildSpec.setSelected(false);
                    tvChildSpec.setTextColor(ContextCompat.getColor(getContext(), R.color.clean_btn));
                    hashMap.remove(positionParent);
                    listtemp.remove(itemBean.getName());

                } else {// 本身没有选中,从 K-V键值对中判断不包含--选中,添加到list
                    // First choice in this group: mark the tag and record its uuid and name.
                    if (!hashMap.containsKey(positionParent)) {

                        tvChildSpec.setSelected(true);
                        tvChildSpec.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        hashMap.put(positionParent, itemBean.getUuid());
                        listtemp.add(itemBean.getName());
                    } else {
                        // 本身没有选中,从 K-V键值对中判断包含--选中,添加到list

                        String selectedValue = hashMap.get(positionParent);
                        // Finds the earlier choice by uuid and clears the tag at the same index in
                        // the layout. This relies on the layout's children being in the same order
                        // as the items.
                        for (int i = 0; i < childList.size(); i++) {

                            if (childList.get(i).getUuid().equals(selectedValue)) {

                                TextView tvSelected = (TextView) itemStandard.getChildAt(i);
                                tvSelected.setSelected(false);
                                tvSelected.setTextColor(ContextCompat.getColor(getContext(), R.color.clean_btn));
                                // The earlier name is removed by the tag's text, which matches the
                                // name added on selection.
                                listtemp.remove(tvSelected.getText().toString());
                            }
                        }
                        // The map entry is overwritten, so the group still has exactly one uuid.
                        tvChildSpec.setSelected(true);
                        tvChildSpec.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
                        hashMap.put(positionParent, itemBean.getUuid());
                        listtemp.add(itemBean.getName());
                    }
                }
                // Rebuilds the uuid list from the map's values in the map's iteration order after
                // every click.
                Set<Map.Entry<Integer, String>> entrySet = hashMap.entrySet();
                Iterator<Map.Entry<Integer, String>> iterator = entrySet.iterator();
                standardList.clear();
                while (iterator.hasNext()) {

                    Map.Entry<Integer, String> next = iterator.next();
                    String value = next.getValue();
                    standardList.add(value);
                }
                //内容设置到弹框中
                String temp = "已选：";
                // Builds the summary as the prefix plus the names joined by full-width commas;
                // with no names the text is cleared instead.
                for (int i = 0; i < listtemp.size(); i++) {
                    if (i < listtemp.size() - 1) {
                        temp = temp + listtemp.get(i) + "，";
                    } else {
                        temp = temp + listtemp.get(i);
                    }
                }
                if (listtemp.size() == 0) {
                    tvProperty.setText("");
                } else {
                    tvProperty.setText(temp);
                }
            }
        }
    }

    /**
     * Counts down to the end when kill is true and to the start otherwise, in milliseconds.
     * buttonText and canClick decide the get-now button's final state when the countdown reaches
     * zero.
     */
    private void setTimes(IntegralStoreDetaiEntiry.DataBean.Seckill seckill, final String buttonText, final boolean canClick, boolean kill) {
        long eTime = 0;
        if (kill) {
            eTime = StringUtil.getStringToDateTimeNoT(seckill.getEndTime()) - seckill.getServerTime();

        } else {
            eTime = StringUtil.getStringToDateTimeNoT(seckill.getStartTime()) - seckill.getServerTime();
        }
        // More than one day (86400000 ms) uses the single day-format text; otherwise hours,
        // minutes and seconds. Example: 90000000 ms uses the day format.
        if (eTime > 86400000) {//大于一天

            lin24Hour.setVisibility(View.GONE);
            linDay.setVisibility(View.VISIBLE);

            // Any timer already stored under this key is cancelled first, so two countdowns never
            // update the same views.
            CountDownTimer currentCount = countDownCounters.get(linTime.hashCode());
            if (currentCount != null) {
                currentCount.cancel();
            }

            if (eTime > 0) {
                // Ticks every 1000 ms from the remaining time, updating the day-format text.
                currentCount = new CountDownTimer(eTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        TimeUtil.getTimeByLong(l, tvTimes);
                    }

                    @Override
                    public void onFinish() {
                        // At zero: canClick re-enables the button and recomputes btnGetStatus.
                        // Otherwise the button is disabled, its click listener is removed and it
                        // is greyed.
                        tvGetNow.setText(buttonText);
                        if (canClick) {
                            tvGetNow.setClickable(true);
                            tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                            checkCanBuyGoods();
                        } else {
                            tvGetNow.setClickable(false);
                            tvGetNow.setOnClickListener(null);
                            tvGetNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        }
                    }
                }.start();
                // Stored so a later setTimes call or cancelAllTimers can stop it.
                countDownCounters.put(linTime.hashCode(), currentCount);
            } else {
                tvGetNow.setText(buttonText);
                if (canClick) {
                    tvGetNow.setClickable(true);
                    tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                    checkCanBuyGoods();
                } else {
                    tvGetNow.setClickable(false);
                    tvGetNow.setOnClickListener(null);
                    tvGetNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                }
            }
        } else {//小于一天
            // One day or less: hours, minutes and seconds each get their own view.
            lin24Hour.setVisibility(View.VISIBLE);
            linDay.setVisibility(View.GONE);

//            秒杀
            CountDownTimer currentCount = countDownCounters.get(linTime.hashCode());
            if (currentCount != null) {
                currentCount.cancel();
            }

            // A remaining time of zero or less applies the final button state at once, without a
            // timer.
            if (eTime > 0) {
                currentCount = new CountDownTimer(eTime, 1000) {
                    @Override
                    public void onTick(long l) {
                        try {
                            // Splits the remaining milliseconds into the three views on each tick;
                            // exceptions from the update are swallowed.
                            TimeUtil.getCountTimeByLong(l, tvHour, tvMinute, tvSecond);
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onFinish() {
                        tvGetNow.setText(buttonText);
                        if (canClick) {
                            tvGetNow.setClickable(true);
                            tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                            checkCanBuyGoods();
                        } else {
                            tvGetNow.setClickable(false);
                            tvGetNow.setOnClickListener(null);
                            tvGetNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                        }
                    }
                }.start();
                countDownCounters.put(linTime.hashCode(), currentCount);
            } else {
                // Same final state as the timer's finish handler, applied immediately.
                tvGetNow.setText(buttonText);
                if (canClick) {
                    tvGetNow.setClickable(true);
                    tvGetNow.setBackgroundDrawable(getResources().getDrawable(R.drawable.round_corner_buy_bg));
                    checkCanBuyGoods();
                } else {
                    tvGetNow.setClickable(false);
                    tvGetNow.setOnClickListener(null);
                    tvGetNow.setBackgroundResource(R.drawable.round_corner_cant_buy_bg);
                }
            }
        }


    }

    /**
     * Shares only after the detail has loaded and the name is non-empty. The goods name becomes
     * the share title and the description, cut to its first 100 characters (a 150-character text
     * keeps 100), becomes the content. A default image is used when there is no product image.
     */
    private void shareData() {
        if (mGoodsInfo != null && !TextUtils.isEmpty(mGoodsInfo.getGoodsName())) {
            String detail = mGoodsInfo.getGoodsName();
            String title =mGoodsInfo.getGoodsDetDesc().length()>100?mGoodsInfo.getGoodsDetDesc().substring(0,100):mGoodsInfo.getGoodsDetDesc();
            String imgUrl = mGoodsInfo.getGoodsImgs().size() > 0 ? mGoodsInfo.getGoodsImgs().get(0) : "";
            String url = mGoodsInfo.getShareUrl();

            title = TextUtils.isEmpty(title) ? "" : title;
            detail = TextUtils.isEmpty(detail) ? "" : detail;
            imgUrl = TextUtils.isEmpty(imgUrl) ? "https://static.shop.example/share_img.png" : imgUrl;
            ShareInfoEntity shareInfoEntity = new ShareInfoEntity();
            shareInfoEntity.setTitle(detail);
            shareInfoEntity.setContent(title);
            shareInfoEntity.setImgUrl(imgUrl);
            shareInfoEntity.setUrl(url);
            // Shows the share sheet anchored on the content layout; the listener passed here
            // ignores every outcome, and results arrive through the EventBus handlers below.
            ShareManager.getInstance().showPopup(getProxyActivity(), shareInfoEntity, new IUiListener() {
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
            }, rlContent, null);
        }
    }

    /**
     * Recomputes the name (from the detail name), the unit price and the address flag with the
     * same discount rule as initViews.
     */
    private void showData() {
        tvGoodsName.setText(mGoodsInfo.getGoodsDetName());
        if (StringUtil.isNotEmpty(mGoodsInfo.getDiscountDisplay())) {
            integralPrice = Integer.valueOf(mGoodsInfo.getDiscountIntegral());
        } else {
            integralPrice = mGoodsInfo.getIntegral();
        }
        mustAddress = mGoodsInfo.isMustAddress();
    }

    /**
     * Offers to open membership: the open button starts the membership screen and both buttons
     * close the dialog.
     */
    private void showHasNoProDialog(){
        final Dialog dialog = new Dialog(getContext(),R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_has_no_pro);
        // The dialog is 80% of the screen width, for example 864 px on a 1080 px screen, with
        // wrapped height.
        window.setLayout((int) (DimenUtil.getScreenWidth()*0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvOpenPro = (AppCompatTextView)window.findViewById(R.id.tv_open_pro);
        AppCompatTextView tvCancel = (AppCompatTextView)window.findViewById(R.id.tv_cancel);
        tvOpenPro.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getSupportDelegate().start(new EquityOpenDelegate());
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onStop() {
        super.onStop();

    }

    /**
     * Resets the status-bar style before leaving, since the scroll listener may have switched it.
     */
    @Override
    public boolean onBackPressedSupport() {
        changeStatusBarTextImgColor(false);
        return super.onBackPressedSupport();
    }

    /**
     * Hands the QQ result carried by the event to the Tencent SDK. Completion, error and cancel
     * each show their own toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(QQShareEvent shareEvent) {
        if (shareEvent != null) {
            Tencent.onActivityResultData(shareEvent.getRequestCode(), shareEvent.getResultCode(), shareEvent.getData(), new IUiListener() {
                @Override
                public void onComplete(Object o) {
                    showShortToast(getContext(), getString(R.string.share_success));
                }

                @Override
                public void onError(UiError uiError) {
                    showShortToast(getContext(), getString(R.string.share_deny));
                }

                @Override
                public void onCancel() {
                    showShortToast(getContext(), getString(R.string.share_cancel));
                }

                @Override
                public void onWarning(int i) {

                }
            });
        }
    }

    /**
     * The event's "result" int is used as a string resource id for the toast.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onWxShareEvent(WxShareEvent event) {
        if (event != null) {
            showShortToast(getContext(), getString(event.getData().getInt("result")));
        }
    }

    /**
     * onStart runs each time the page becomes visible, so registration is checked first to avoid
     * registering twice.
     */
    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * Unregisters from EventBus, resets the status bar and stops any countdown so no timer keeps
     * updating views after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        changeStatusBarTextImgColor(false);
        cancelAllTimers();
    }

    /**
     * 取消所有倒计时
     */
    public void cancelAllTimers() {
        // The array is null if onBindView never ran.
        if (countDownCounters == null) {
            return;
        }
        int size = countDownCounters.size();
        for (int i = 0; i < size; i++) {
            // Walks the stored timers by key index and cancels each non-null one.
            CountDownTimer cdt = countDownCounters.get(countDownCounters.keyAt(i));
            if (cdt != null) {
                cdt.cancel();
            }
        }
    }

    /**
     * Banner click callback required by the interface; the banner's inline listener opens the
     * image viewer.
     */
    @Override
    public void onItemClick(int position) {

    }

}
