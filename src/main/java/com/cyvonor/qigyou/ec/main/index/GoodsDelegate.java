/*
 * Shows a two-column staggered grid of goods that pages in from the "choice_goods_list" endpoint,
 * filtered by city, label, sort, keyword, point range, discount flag and stored location. create()
 * packs the filters into arguments, onCreate unpacks them into fields, and onLazyInitView builds
 * the list and requests page one. Scrolling near the end or a GoodsSortEvent calls getGoodsData
 * again, which keeps one request in flight through loadNow and drops replies meant for an older
 * list. When the "my goods" variant ends up empty, it posts an IntegralListEmptyEvent, both after
 * a load and on becoming visible.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.IntegralSearchResultEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.GoodsAdapter;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.event.GoodsSortEvent;
import com.cyvonor.qigyou.event.IntegralListEmptyEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.recycler.DividerGridItemDecoration;
import com.cyvonor.qigyou.util.storage.AtmosPreference;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class GoodsDelegate extends AtmosDelegate {
    @BindView(R2.id.rv_goods)
    RecyclerView rvGoods = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;
    /**
     * Replaced, not cleared, by each initViewData call, so only the adapter bound to the current
     * mGoodsData is updated.
     */
    private GoodsAdapter mAdapter = null;
    /**
     * The list the adapter shows; its identity also marks which load cycle a network reply belongs
     * to.
     */
    private List<IntegralSearchResultEntity.DataBean.GoodsListBean> mGoodsData;
    /**
     * Last parsed response; stays null until the first reply parses, which onSupportVisible uses
     * to tell "not loaded yet" from "loaded but empty".
     */
    private IntegralSearchResultEntity mData;
    private String cityName = "";
    private String labelId = "";
    private String sortId = "";
    private String selectId = "";
    private String downSortId = "";
    String keyword = "";
    private String token = "";
    /**
     * Next page to request; starts at 1 and rises only when a reply brings at least one item.
     */
    private int pageNum = 1;
    /**
     * Set while a request is in flight so scroll events and repeat calls do not start a second
     * one.
     */
    private boolean loadNow = false;
    private String mMinPoint = "";
    private String mMaxPoint = "";
    /**
     * Sent as "isDiscount": "1" when the discount filter is on, "0" otherwise.
     */
    private String mIsOff = "";
    private AtmosDelegate mParentDelegate;
    /**
     * When true, the point range sent is 0 up to the user's stored integral count, overriding
     * mMinPoint and mMaxPoint.
     */
    private boolean isMyGet = false;

    @Override
    public Object setLayout() {
        return R.layout.delegate_goods;
    }

    /**
     * The point bounds are stored as strings, so a minPoint of 0 becomes "0", which getGoodsData
     * later treats as no bound.
     */
    public static GoodsDelegate create(String cityName, boolean isMyGet, String sortId, String downSortId, String labelId, String keyword, int minPoint, int maxPoint, boolean isOff, AtmosDelegate parentDelegate) {
        final Bundle args = new Bundle();
        args.putString("city_name", cityName);
        args.putBoolean("is_my_get", isMyGet);
        args.putString("goods_sort_id", sortId);
        args.putString("goods_down_sort_id", downSortId);
        args.putString("lable_id", labelId);
        args.putString("key_word", keyword);
        args.putString("goods_min_point", String.valueOf(minPoint));
        args.putString("goods_max_point", String.valueOf(maxPoint));
        args.putBoolean("goods_is_off", isOff);
        final GoodsDelegate delegate = new GoodsDelegate();
        delegate.setArguments(args);
        // The parent is held as a field, not in the arguments, and item clicks start the detail
        // screen on it, so it must be set before the user can tap.
        delegate.setDelegate(parentDelegate);
        return delegate;
    }

    /**
     * Only updates the filter fields; the new range and flag take effect on the next getGoodsData
     * call.
     */
    public void setGoodsCheckData(int minPoint, int maxPoint, boolean isOff) {
        mMinPoint = String.valueOf(minPoint);
        mMaxPoint = String.valueOf(maxPoint);
        if (isOff) {
            mIsOff = "1";
        } else {
            mIsOff = "0";
        }
    }

    public void setDelegate(AtmosDelegate delegate) {
        mParentDelegate = delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            cityName = args.getString("city_name");
            sortId = args.getString("goods_sort_id");
            downSortId = args.getString("goods_down_sort_id");
            mMinPoint = args.getString("goods_min_point");
            mMaxPoint = args.getString("goods_max_point");
            labelId = args.getString("lable_id");
            keyword = args.getString("key_word");
            isMyGet = args.getBoolean("is_my_get");
            if (args.getBoolean("goods_is_off")) {
                mIsOff = "1";
            } else {
                mIsOff = "0";
            }
        } else {
            cityName = "";
            sortId = "";
        }
    }

    /**
     * Resets paging and swaps in a fresh list and adapter; the sortId parameter shadows the field
     * and is captured by the scroll listener, so later pages keep the sort this cycle began with.
     */
    private void initViewData(String sortId) {
        pageNum = 1;
        loadNow = false;
        final StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        staggeredGridLayoutManager.setAutoMeasureEnabled(true);
        rvGoods.setLayoutManager(staggeredGridLayoutManager);
        mGoodsData = new ArrayList<>();
        mAdapter = new GoodsAdapter(getContext());
        mAdapter.setData(mGoodsData);
        rvGoods.setAdapter(mAdapter);
        rvGoods.addItemDecoration(new DividerGridItemDecoration(getContext()));
        // Removing old listeners first keeps a previous cycle's listener from loading with its
        // stale sort id.
        rvGoods.clearOnScrollListeners();
        rvGoods.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                StaggeredGridLayoutManager layoutManager = (StaggeredGridLayoutManager) recyclerView.getLayoutManager();
                // Only the first span's last visible position is checked; with 10 items loaded and
                // position 8 showing there, 8 >= 10 - 2 triggers the next page.
                int[] positions = layoutManager.findLastVisibleItemPositions(null);
                int last = positions[0] ;
                //快到列表底部时加载下一页
                if(last >= mGoodsData.size()  - 2){
                    getGoodsData(sortId);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if(recyclerView.computeVerticalScrollExtent() + recyclerView.computeVerticalScrollOffset()
                        >= recyclerView.computeVerticalScrollRange()){
                    System.out.println("加载更多");
                }
            }
        });
        mAdapter.setonItemClickListener(new GoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The position indexes mGoodsData directly, which matches the adapter because both
                // share the same list.
                mParentDelegate.getSupportDelegate().start(IntegralDetailDelegate.create(mGoodsData.get(position).getGoodsId()));
            }
        });
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initViewData(sortId);
        //初始化的时候请求网络
        getGoodsData(sortId);
    }

    /**
     * Builds the request from the fields plus the stored location, posts it, and on success
     * appends the page and toggles between the list and the empty view.
     */
    private void getGoodsData(String sortId) {
        /** 经度 */
        String longitude = String.valueOf(AtmosPreference.getCustomAppProfile("lon_postion"));
        /** 纬度 */
        String latitude = String.valueOf(AtmosPreference.getCustomAppProfile("lat_postion"));


        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("cityName", cityName);
        param.put("labelId", labelId);
        param.put("sortId", sortId);
        param.put("selectId", selectId);
        param.put("keyword", keyword);
        // A bound of "0" or text that does not parse counts as 0, so the range is sent only when
        // either end is above zero.
        if (StringUtil.IntegerValueOf(mMinPoint,0) > 0 || StringUtil.IntegerValueOf(mMaxPoint,0) > 0) {
            param.put("beginNum", mMinPoint);
            param.put("endNum", mMaxPoint);
        }
        if(isMyGet){
            param.put("beginNum", "0");
            param.put("endNum", String.valueOf(AtmosPreference.getCustomIntPre("integral_conut")));
        }
        param.put("isDiscount", mIsOff);
        param.put("pageNum", String.valueOf(pageNum));


        // A stored coordinate of "0.0" on either axis leaves both out of the request.
        if (!(longitude.equals("0.0") || latitude.equals("0.0"))){
            param.put("jd", longitude);
            param.put("wd", latitude);
        }
        //请求数据
        if (!loadNow) {
            loadNow = true;
            // Captures the current list so the callbacks can tell whether initViewData has
            // replaced it since this request began.
            final List<IntegralSearchResultEntity.DataBean.GoodsListBean> requestList = mGoodsData;
            HttpHelper.RestClientPost(param, "choice_goods_list", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    try {
                        // A reply for a replaced list is dropped without clearing loadNow, because
                        // the newer cycle's flag is owned by its own request.
                        if (requestList != mGoodsData) return;
                        loadNow = false;
                        //解析json
                        Type jsonType = new TypeToken<IntegralSearchResultEntity>() {
                        }.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, jsonType);
                        // A code other than "1" is reported to the user as a location problem
                        // rather than as an empty list.
                        if (mData.getCode().equals("1")) {
                            if (mData.getData().getGoodsList() != null && mData.getData().getGoodsList().size() > 0) {
                                pageNum ++;
                                //往adapters add data
                                mGoodsData.addAll(mData.getData().getGoodsList());
                                mAdapter.setData(mGoodsData);
                                mAdapter.notifyDataSetChanged();
                            }
                            if (mGoodsData.size() > 0) {
                                if (linHasNoInfo != null && rvGoods != null) {
                                    linHasNoInfo.setVisibility(View.GONE);
                                    rvGoods.setVisibility(View.VISIBLE);
                                }
                            } else {
                                if (linHasNoInfo != null && rvGoods != null) {
                                    linHasNoInfo.setVisibility(View.VISIBLE);
                                    rvGoods.setVisibility(View.GONE);
                                }
                                // The event is posted only while this screen is visible; otherwise
                                // onSupportVisible posts it when the screen shows.
                                if(isMyGet && isSupportVisible()){
                                    //我拥有的商品列表为空，发送列表为空的事件
                                    final Bundle bundle = new Bundle();
                                    EventBus.getDefault().post(new IntegralListEmptyEvent(bundle));
                                }
                            }
                        } else {
                            //定位异常
                            BaseDelegate.showShortToast(getContext(), "定位异常，请选择城市后再次尝试~");
                        }
                    } catch (Exception e) {
                        //吃掉异常
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    // A failed request clears the flag only for the current list, so the next
                    // scroll can retry the same page.
                    if (requestList == mGoodsData) loadNow = false;
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    if (requestList == mGoodsData) loadNow = false;
                }
            });
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onGoodsSortEvent(GoodsSortEvent event) {
        if (event == null || event.getData() == null)
            return;
        // A "down" event needs a non-empty downSortId; otherwise the event leaves the list as it
        // is. Any other event reloads from page one with sortId.
        if (event.getData().getBoolean("down")) {
            if (StringUtil.isNotEmpty(downSortId)) {
                initViewData(downSortId);
                getGoodsData(downSortId);
            }

        } else {
            initViewData(sortId);
            getGoodsData(sortId);
        }
    }

    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        // Repeats the empty-list notice each time the screen becomes visible, but only after a
        // reply has been parsed.
        if (isMyGet && mData != null){
            if (mGoodsData != null && mGoodsData.size() <= 0){
                //我拥有的商品列表为空，发送列表为空的事件
                final Bundle bundle = new Bundle();
                EventBus.getDefault().post(new IntegralListEmptyEvent(bundle));
            }
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        //注册EventBus
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        //注销EventBus
        EventBus.getDefault().unregister(this);
    }
}
