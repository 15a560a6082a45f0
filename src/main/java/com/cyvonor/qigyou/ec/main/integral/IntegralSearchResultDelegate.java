/*
 * Shows search results for integral goods as four GoodsDelegate pages in a tabbed ViewPager under
 * a collapsing app bar. The keyword and label id come from the fragment arguments. Each load posts
 * the selected city to "choice_conf_list". On success it caches the sort list and rebuilds every
 * tab and page, handing each page the current point range, off flag, label id and keyword. The
 * filter dialog and pull-to-refresh write to and read from the same filter fields and then repeat
 * that load. The last tab toggles a price sort direction and broadcasts it as a GoodsSortEvent on
 * the default EventBus.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.integral.IntegralClassifyDataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.GoodsDelegate;
import com.cyvonor.qigyou.ec.main.integral.adapter.GoodsPagerAdapter;
import com.cyvonor.qigyou.ec.main.integral.dialog.RightDialogDemo;
import com.cyvonor.qigyou.event.GoodsSortEvent;
import com.cyvonor.qigyou.ui.widget.AtmosSwipeRefreshLayout;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import me.yokeyword.fragmentation.ISupportFragment;

import org.greenrobot.eventbus.EventBus;

/**
 * 描述: 搜索查询结果Delegate
 */
public class IntegralSearchResultDelegate extends AtmosDelegate {
    /**
     * Tab captions in page order. Index titles.length - 1 (the fourth) is the only tab that shows
     * price arrows and reacts to sort clicks.
     */
    String[] titles = {"综合", "销量", "上新", "奇豆"};

    /**
     * Sort direction for the last tab. It is not reset when another tab is picked, so returning to
     * the price tab continues toggling from the last direction.
     */
    private boolean isPriceUp = true;
    /**
     * While true, the next click on the price tab only highlights the up arrow and posts nothing.
     * Any click on another tab sets it back to true.
     */
    private boolean isPriceFirstClick = true;

    /**
     * Filter state shared by the initial load, the dialog's OK handler and pull-to-refresh. The
     * first load sends 0, 0 and false.
     */
    private String mKeyWord = "";
    private int mMinPoint = 0;
    private int mMaxPoint = 0;
    private boolean mIsOff = false;
    private String mLableId = "";

    /**
     * Created on the first filter click and reused afterwards, so its label id argument is the
     * mLableId value at that first opening.
     */
    private RightDialogDemo dialogDemo = null;
    /**
     * Stays null until a response with code "1" carries a non-null sort list. The filter button
     * does nothing until then.
     */
    private List<IntegralClassifyDataEntity.DataBean.SortListBean> mSortList;

    //返回
    @OnClick(R2.id.lin_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    //搜索
    @OnClick(R2.id.tv_search)
    void onSearch() {
        // Started with the Fragmentation SINGLETASK launch mode, so an IntegralSearchDelegate
        // already on the stack is brought back instead of a second one being stacked.
        getSupportDelegate().start(new IntegralSearchDelegate(), ISupportFragment.SINGLETASK);
    }

    //购物车
    @OnClick(R2.id.iv_shop_car)
    void onShopCar() {
        getSupportDelegate().start(new IntegralShopCarDelegate());
    }

    //商品检索
    @OnClick(R2.id.tv_check)
    void onGoodsCheck() {
        //分类数据尚未加载
        if (mSortList == null) {
            return;
        }
        if (dialogDemo == null) {
            // The dialog's choices come from the sub-items of the first sort-list entry.
            dialogDemo = new RightDialogDemo(getContext(), this, false, mSortList.get(0).getSubItems(), mLableId);
        }
        dialogDemo.show();
        // A new listener replaces the old one each time the dialog opens. It is attached after
        // show(), before any button can be pressed.
        dialogDemo.setListener(new RightDialogDemo.DialogClickListener() {
            @Override
            public void onOkClick(String lableId,int pointStart, int pointEnd, boolean reset) {
                // The chosen values are stored in the fields before reloading, so a later
                // pull-to-refresh repeats the same filter.
                mLableId = lableId;
                mMinPoint = pointStart;
                mMaxPoint = pointEnd;
                mIsOff = reset;
                //请求网络
                initGridViewListBean(mMinPoint, mMaxPoint, mIsOff, mLableId, mKeyWord);
                dialogDemo.dismiss();
            }

            @Override
            public void onCancelClick() {
            }
        });
    }

    /**
     * These fields are filled by IntegralSearchResultDelegate_ViewBinding and set back to null by
     * its unbind.
     */
    @BindView(R2.id.tv_search)
    AppCompatTextView tvSearch = null;
    @BindView(R2.id.iv_shop_car)
    AppCompatImageView ivShopCar = null;
    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout = null;
    @BindView(R2.id.srl_goods)
    AtmosSwipeRefreshLayout SrlGoods = null;
    @BindView(R2.id.tl_goods)
    TabLayout tlGoods = null;
    @BindView(R2.id.tv_check)
    AppCompatTextView tvCheckGoods = null;
    @BindView(R2.id.vp_goods_list)
    ViewPager vpGoodsList = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_search_result;
    }

    /**
     * The keys used here must match the keys onCreate reads back.
     */
    public static IntegralSearchResultDelegate create(String lableId, String keyWord) {
        Bundle bundle = new Bundle();
        bundle.putString("key_word", keyWord);
        bundle.putString("lable_id", lableId);
        IntegralSearchResultDelegate delegate = new IntegralSearchResultDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            // If a key is missing, getString returns null, which replaces the empty-string
            // default.
            mKeyWord = args.getString("key_word");
            mLableId = args.getString("lable_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        //srl下拉刷新
        initRefreshLayout();
        initGridViewListBean(mMinPoint, mMaxPoint, mIsOff, mLableId, mKeyWord);
        appBarLayout.addOnOffsetChangedListener(new AppBarLayout.BaseOnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset is 0 when the bar is fully expanded and negative once it is
                // scrolled. For example, -40 disables the pull gesture.
                if (verticalOffset >= 0) {//折叠布局完全展开时才允许下拉刷新
                    SrlGoods.setEnabled(true);
                } else {
                    SrlGoods.setEnabled(false);
                }
            }
        });
        tvSearch.setText(mKeyWord);
    }

    /**
     * Only the city is sent in the request. The filter arguments are held back and passed to
     * initTabAndViewPager after a successful reply. Each of the three callbacks stops the refresh
     * spinner. A success reply with a null sort list stops the spinner but leaves the pages as
     * they are.
     */
    private void initGridViewListBean(int startPoint, int endPoint, boolean reset, String lableId, String keyWord) {
        WeakHashMap<String, Object> integralParams = new WeakHashMap<>();
        integralParams.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));
        HttpHelper.RestClientPost(integralParams, "choice_conf_list", getContext(), (String response) -> {
            SrlGoods.setRefreshing(false);//结束下拉刷新
            Type type = new TypeToken<IntegralClassifyDataEntity>() {
            }.getType();
            IntegralClassifyDataEntity integralClassifyDataEntity = new Gson().fromJson(response, type);
            // Only code "1" counts as success. Any other code shows the server's message.
            if (integralClassifyDataEntity.getCode().equals("1")) {
                if (integralClassifyDataEntity.getData().getSortList() != null) {
                    mSortList = integralClassifyDataEntity.getData().getSortList();
                    initTabAndViewPager(mSortList, lableId, keyWord, startPoint, endPoint, reset);
                }
            } else {
                showLongToast(integralClassifyDataEntity.getMessage());
            }
        }, (int errorCode, String msg) -> {
            SrlGoods.setRefreshing(false);
            showLongToast(msg);
        }, () -> {
            SrlGoods.setRefreshing(false);
            showLongToast("网络请求失败");
        });
    }

    /**
     * Needs at least three sort-list entries. Entry 1 needs at least five sub-items and entry 2 at
     * least one, or the get calls throw. Page 1 uses the first sub-item of entry 2. Pages 2 to 4
     * use sub-items 1 to 3 of entry 1, and page 4 also passes sub-item 4 as a second id. Every
     * call creates new fragments and a new adapter.
     */
    private void initTabAndViewPager(List<IntegralClassifyDataEntity.DataBean.SortListBean> sortList, String lableId, String keyWord, int startPoint, int endPoint, boolean reset) {
        List<Fragment> fragments = new ArrayList<>();
        GoodsDelegate oneDelegate = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), false, sortList.get(2).getSubItems().get(0).getItemId(), "", lableId, keyWord, startPoint, endPoint, reset, this);
        GoodsDelegate twoDelegate = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), false, sortList.get(1).getSubItems().get(1).getItemId(), "", lableId, keyWord, startPoint, endPoint, reset, this);
        GoodsDelegate threeDelegate = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), false, sortList.get(1).getSubItems().get(2).getItemId(), "", lableId, keyWord, startPoint, endPoint, reset, this);
        GoodsDelegate fourDelegate = GoodsDelegate.create(AtmosPreference.getCustomStringPre("selected_city"), false, sortList.get(1).getSubItems().get(3).getItemId(), sortList.get(1).getSubItems().get(4).getItemId(), lableId, keyWord, startPoint, endPoint, reset, this);
        oneDelegate.setGoodsCheckData(startPoint, endPoint, reset);
        twoDelegate.setGoodsCheckData(startPoint, endPoint, reset);
        threeDelegate.setGoodsCheckData(startPoint, endPoint, reset);
        fourDelegate.setGoodsCheckData(startPoint, endPoint, reset);
        fragments.add(oneDelegate);
        fragments.add(twoDelegate);
        fragments.add(threeDelegate);
        fragments.add(fourDelegate);
        GoodsPagerAdapter pagerAdapter = new GoodsPagerAdapter(getChildFragmentManager(), fragments);
        vpGoodsList.setAdapter(pagerAdapter);
        // ViewPager raises any limit below 1 to 1, so adjacent pages are still kept alive.
        vpGoodsList.setOffscreenPageLimit(0);
        // setupWithViewPager links tab selection with paging and fills tabs from the adapter.
        // removeAllTabs drops those tabs so the loop can add custom-view tabs, with tab i matching
        // page i.
        tlGoods.setupWithViewPager(vpGoodsList);
        tlGoods.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tlGoods.newTab();
            View view = View.inflate(getContext(), R.layout.tab_items, null);
            AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
            LinearLayoutCompat linPrice = (LinearLayoutCompat) view.findViewById(R.id.lin_price);
            AppCompatImageView ivUpPrice = (AppCompatImageView) view.findViewById(R.id.iv_price_up);
            AppCompatImageView ivDownPrice = (AppCompatImageView) view.findViewById(R.id.iv_price_down);
            if (i == titles.length - 1) {
                linPrice.setVisibility(View.VISIBLE);
                ivUpPrice.setVisibility(View.VISIBLE);
                ivDownPrice.setVisibility(View.VISIBLE);
            } else {
                linPrice.setVisibility(View.GONE);
            }
            tvTitle.setText(titles[i]);
            tab.setCustomView(view);
            // The parent of the custom view is the tab's own clickable view. The tag records the
            // tab index so the click handler can tell which tab was clicked.
            View parent = (View) tab.getCustomView().getParent();
            parent.setTag(i);
            parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // Worked sequence on the price tab: the first click highlights up and posts
                    // nothing. The second sets isPriceUp to false, highlights down and posts
                    // "down" as false. The third sets it back to true, highlights up and posts
                    // "down" as true.
                    if ((int) view.getTag() == titles.length - 1) {
                        if (isPriceFirstClick) {
                            isPriceFirstClick = false;
                            ivUpPrice.setImageResource(R.mipmap.icon_price_up);
                            ivDownPrice.setImageResource(R.mipmap.price_down);
                        } else {
                            if (isPriceUp) {
                                isPriceUp = false;
                                ivUpPrice.setImageResource(R.mipmap.price_up);
                                ivDownPrice.setImageResource(R.mipmap.icon_price_down);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("down", false);
                                EventBus.getDefault().post(new GoodsSortEvent(bundle));
                            } else {
                                isPriceUp = true;
                                ivUpPrice.setImageResource(R.mipmap.icon_price_up);
                                ivDownPrice.setImageResource(R.mipmap.price_down);
                                Bundle bundle = new Bundle();
                                bundle.putBoolean("down", true);
                                EventBus.getDefault().post(new GoodsSortEvent(bundle));
                            }
                        }
                    } else {
                        isPriceFirstClick = true;
                    }
                }
            });
            tlGoods.addTab(tab);
        }
    }

    /**
     * Sets up the spinner colours and position and sends each pull gesture back through
     * initGridViewListBean.
     */
    private void initRefreshLayout() {
        //下拉刷新
        SrlGoods.setColorSchemeColors(getResources().getColor(android.R.color.holo_blue_bright),
                getResources().getColor(android.R.color.holo_orange_light),
                getResources().getColor(android.R.color.holo_red_light));
        //设置下拉刷新偏移量
        SrlGoods.setProgressViewOffset(true, 120, 300);
        SrlGoods.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Repeats the load with the last stored filter, which rebuilds all four pages.
                initGridViewListBean(mMinPoint, mMaxPoint, mIsOff, mLableId, mKeyWord);
            }
        });
    }
}
