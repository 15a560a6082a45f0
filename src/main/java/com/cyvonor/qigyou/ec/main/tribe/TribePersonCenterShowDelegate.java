/*
 * Shows a paged list of TribeListEntity items for one user, posting to my_personal_info with
 * myType fixed to "2" and the user id as hyxx. Pull-to-refresh resets page to 1 and replaces the
 * list, and load-more increments page and appends to it. Each response is parsed into
 * TribeListEntity, then either updates dynamicItems and the adapter or just ends the spinner
 * through finishLoading. The type string "1" marks a refresh and any other value marks a
 * load-more: onRefresh passes "1", onLoadMore passes "2", and the response handlers and
 * finishLoading all branch on it.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.tribe.TribeListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribeHomeSquareAdapter;
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TribePersonCenterShowDelegate extends AtmosDelegate {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    private TribeHomeSquareAdapter mAdapter;
    /**
     * Items currently shown: replaced on refresh and appended to on load-more. Its size decides
     * whether load-more sends a request and whether the empty view is shown.
     */
    private List<TribeListEntity.BodyBean> dynamicItems = new ArrayList<>();
    /**
     * Read from the "user_id" argument in onCreate and sent as hyxx; it stays null if the delegate
     * was built without arguments.
     */
    private String mUserId;

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_person_center_square;
    }

    @BindView(R2.id.rlv_show_list)
    RecyclerView rlvShowList = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;
    /**
     * Page of the last request, 1 right after a refresh; onLoadMore increments it before
     * requesting and the failure callbacks step it back.
     */
    private int page;

    /**
     * Factory that stores userId under the "user_id" key, which onCreate reads back from the
     * arguments.
     */
    public static TribePersonCenterShowDelegate create(String userId) {
        Bundle args = new Bundle();
        args.putString("user_id", userId);
        TribePersonCenterShowDelegate fragment = new TribePersonCenterShowDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mUserId = arguments.getString("user_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRefresh();
        initView();
    }

    /**
     * Wires both gestures to initCommunityInfoList, then starts a refresh at once. That refresh's
     * response handler uses mAdapter, which initView creates only after this method returns,
     * because onBindView calls them in that order.
     */
    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {

            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // With nothing loaded yet there is no next page, so the gesture is closed without
                // a request and page stays unchanged.
                if (dynamicItems.size() != 0) {
                    page++;
                    initCommunityInfoList("2", page);
                } else {
                    refreshLayout.finishLoadMore();
                }
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initCommunityInfoList("1", page);
            }
        });
        refreshLayout.autoRefresh();
    }

    private void initView() {
        // Layout manager whose smooth scrolls move at a fixed speed and stop with the target row's
        // top aligned to the list's top.
        LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext()) {
            @Override
            public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
                LinearSmoothScroller smoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {

                    //返回：滑过1px时经历的时间(ms)。
                    @Override
                    protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                        // At 480 dpi this gives 150 / 480 = 0.3125 ms per pixel, so a 1000 px
                        // scroll lasts about 312 ms; a denser screen spends less time per pixel.
                        return 150f / displayMetrics.densityDpi;
                    }

                    @Override
                    public int calculateDtToFit(int viewStart, int viewEnd, int boxStart, int boxEnd, int snapPreference) {
                        // Ignores snapPreference and always aligns starts: a row at viewStart 300
                        // in a box starting at 0 yields -300, which moves it up to the top edge.
                        return (boxStart - viewStart);
                    }
                };
                smoothScroller.setTargetPosition(position);
                startSmoothScroll(smoothScroller);
            }
        };
        mAdapter = new TribeHomeSquareAdapter(getContext(), getParentDelegate());
        rlvShowList.setAdapter(mAdapter);
        rlvShowList.setLayoutManager(mLayoutManager);
        rlvShowList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
    }
    /**
     * Posts one request for page with size 10; type is "1" for a refresh and anything else for a
     * load-more. Code 0 updates the list, -107 clears FusionCode.TRIBE_IS_OPEN and posts a
     * TribeCloseCheckEvent with an empty bundle, and any other code toasts the header message.
     */
    private void initCommunityInfoList(String type, int page) {
        //新建json对象
        JSONObject jobj = new JSONObject();
        jobj.put("myType", "2");
        jobj.put("hyxx", mUserId);
        jobj.put("page", String.valueOf(page));
        jobj.put("size", "10");
        HttpHelper.RestClientPostRaw(jobj, "/min/min-community/my_personal_info", response -> {
            try {
                Type type2 = new TypeToken<TribeListEntity>() {
                }.getType();
                Gson gson = new Gson();
                TribeListEntity data = gson.fromJson(response, type2);
                if (data.getHeader().getCode() == 0) {
                    if (type.equals("1")) {
                        //下拉刷新
                        if (refreshLayout != null && refreshLayout.isRefreshing()){
                            refreshLayout.finishRefresh();
                        }
                        // A refresh takes the returned body as the new list and hands it to the
                        // adapter; load-more below appends to this same list and only notifies the
                        // adapter.
                        dynamicItems = data.getBody();
                        mAdapter.setData(dynamicItems);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        //上拉加载
                        if (refreshLayout != null && refreshLayout.isLoading()){
                            refreshLayout.finishLoadMore();
                        }
                        // An empty page adds nothing, and page keeps the value onLoadMore gave it.
                        if (data.getBody().size() != 0) {
                            dynamicItems.addAll(data.getBody());
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                    // Switches between the list and the empty-state layout by the size of the
                    // merged list.
                    if (dynamicItems.size() > 0) {
                        if (linHasNoInfo != null && rlvShowList != null) {
                            linHasNoInfo.setVisibility(View.GONE);
                            rlvShowList.setVisibility(View.VISIBLE);
                        }
                    } else {
                        if (linHasNoInfo != null && rlvShowList != null) {
                            linHasNoInfo.setVisibility(View.VISIBLE);
                            rlvShowList.setVisibility(View.GONE);
                        }
                    }
                } else if (data.getHeader().getCode() == -107) {
                    FusionCode.TRIBE_IS_OPEN = false;
                    Bundle args = new Bundle();
                    EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                    finishLoading(type);
                } else {
                    BaseDelegate.showLongToast(data.getHeader().getMessage());
                    finishLoading(type);
                }
            } catch (Exception e) {
                // A parse failure or a missing header only ends the spinner and leaves the list
                // untouched.
                finishLoading(type);
            }
        }, (code, msg) -> {
            finishLoading(type);
            // Outside a refresh, undoes the page++ from onLoadMore so the next load-more asks for
            // the same page again: a failed page 3 drops back to 2 and is retried as 3.
            if (!"1".equals(type)) {
                this.page--;
            }
        }, () -> {
            finishLoading(type);
            // Same rollback for the third callback, which also ends the spinner.
            if (!"1".equals(type)) {
                this.page--;
            }
        });
    }

    /**
     * Closes the spinner the request opened: finishRefresh for type "1", finishLoadMore otherwise.
     * It does nothing once the views are unbound.
     */
    private void finishLoading(String type) {
        if (refreshLayout == null) {
            return;
        }
        if ("1".equals(type)) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }
}
