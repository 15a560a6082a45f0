/*
 * Shows a paged list of TribeListEntity items for one user; the caller's type argument is sent as
 * myType and the user id as hyxx. onBindView sets up the refresh listener and the RecyclerView
 * before it starts the first refresh, so the adapter exists when results arrive. A refresh
 * replaces the list and a load-more appends to it. Tapping a row or its person area opens a detail
 * page or a personal-center page through the parent delegate. Responses follow code 0, -107 and
 * other-code branches, with finishLoading closing the spinner for the given type.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.cyvonor.qigyou.ec.main.tribe.adapter.TribePersonTribeListAdapter;
import com.cyvonor.qigyou.ec.widget.SimpleDividerItemDecoration;
import com.cyvonor.qigyou.event.TribeCloseCheckEvent;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TribePersonCenterTribeDelegate extends AtmosDelegate {

    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R2.id.rlv_tribe_list)
    RecyclerView rlvTribeList;
    AppCompatImageView ivShowMore;

    /**
     * Backs the adapter and the click lookups; a tapped position indexes straight into this list.
     */
    private List<TribeListEntity.BodyBean> dynamicItems = new ArrayList<>();
    /**
     * Last parsed response, overwritten by every request that parses.
     */
    private TribeListEntity mData;
    private TribePersonTribeListAdapter mListAdapter;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;
    /**
     * From the "tribe_type" argument; sent as myType on every request.
     */
    private String mType;
    private String mUserId;
    /**
     * Page of the last request: reset to 1 on refresh and incremented before each load-more.
     */
    private int page;
    private AtmosDelegate mParentDelegate;

    /**
     * Factory that stores both values in the arguments under the keys onCreate reads.
     */
    public static TribePersonCenterTribeDelegate create(String type, String userId) {
        Bundle args = new Bundle();
        args.putString("tribe_type", type);
        args.putString("user_id", userId);
        TribePersonCenterTribeDelegate fragment = new TribePersonCenterTribeDelegate();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@androidx.annotation.Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arguments = getArguments();
        if (arguments != null) {
            mType = arguments.getString("tribe_type");
            mUserId = arguments.getString("user_id");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_person_center_tribe;
    }

    @Override
    public void onBindView(@androidx.annotation.Nullable Bundle savedInstanceState, View rootView) {
        initRefresh();
        initTribeRecycler();
        // Started only after initTribeRecycler has created the adapter, so the response handler
        // can call mListAdapter directly.
        refreshLayout.autoRefresh();
    }

    private void initRefresh() {
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // No request is sent until a first page has loaded; the load-more gesture is
                // simply closed.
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
    }

    /**
     * type "1" means refresh and anything else load-more; page is the page to fetch, 10 items
     * each. Code 0 updates the list and the empty view, -107 clears FusionCode.TRIBE_IS_OPEN and
     * posts a TribeCloseCheckEvent with an empty bundle, and other codes toast the header message.
     */
    private void initCommunityInfoList(String type, int page) {
        //新建json对象
        JSONObject jobj = new JSONObject();
        jobj.put("myType", mType);
        jobj.put("hyxx", mUserId);
        jobj.put("page", String.valueOf(page));
        jobj.put("size", "10");
        HttpHelper.RestClientPostRaw(jobj, "/min/min-community/my_personal_info", response -> {
            try {
                Type type2 = new TypeToken<TribeListEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type2);
                if (mData.getHeader().getCode() == 0) {
                    if (type.equals("1")) {
                        //下拉刷新
                        refreshLayout.finishRefresh();
                        // A refresh takes the returned body as the new list; load-more below
                        // appends to this same list and only notifies the adapter.
                        dynamicItems = mData.getBody();
                        mListAdapter.setData(dynamicItems);
                        mListAdapter.notifyDataSetChanged();
                    } else {
                        //上拉加载
                        refreshLayout.finishLoadMore();
                        if (mData.getBody().size() != 0) {
                            dynamicItems.addAll(mData.getBody());
                            mListAdapter.notifyDataSetChanged();
                        }
                    }
                    // Shows the empty layout instead of the list when nothing has been loaded.
                    if (dynamicItems.size() > 0) {
                        linHasNoInfo.setVisibility(View.GONE);
                        rlvTribeList.setVisibility(View.VISIBLE);
                    } else {
                        linHasNoInfo.setVisibility(View.VISIBLE);
                        rlvTribeList.setVisibility(View.GONE);
                    }
                } else if (mData.getHeader().getCode() == -107) {
                    finishLoading(type);
                    FusionCode.TRIBE_IS_OPEN = false;
                    Bundle args = new Bundle();
                    EventBus.getDefault().post(new TribeCloseCheckEvent(args));
                } else {
                    finishLoading(type);
                    BaseDelegate.showLongToast(mData.getHeader().getMessage());
                }
            } catch (Exception e) {
                // A parse failure or a missing header only ends the spinner.
                finishLoading(type);
            }

        }, (code, msg) -> {
            // The second callback ends the spinner and toasts msg; the third only ends the
            // spinner.
            finishLoading(type);
            BaseDelegate.showLongToast(msg);
        }, () -> {
            finishLoading(type);
        });
    }

    /**
     * Closes the spinner that matches type: finishRefresh for "1", finishLoadMore for anything
     * else.
     */
    private void finishLoading(String type) {
        if (type.equals("1")) {
            refreshLayout.finishRefresh();
        } else {
            refreshLayout.finishLoadMore();
        }
    }

    private void initTribeRecycler() {
        mListAdapter = new TribePersonTribeListAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvTribeList.setLayoutManager(manager);
        rlvTribeList.setAdapter(mListAdapter);
        rlvTribeList.addItemDecoration(new SimpleDividerItemDecoration(getContext()));
        // Both callbacks look up dynamicItems by the adapter position and open the next page on
        // the parent delegate's stack, not this child's.
        mListAdapter.setonItemClickListener(new TribePersonTribeListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // attachmentType 0 opens the normal detail page and any other value opens the
                // video detail page, both by the item id.
                if (dynamicItems.get(position).getAttachmentType() == 0) {
                    getParentDelegate().getSupportDelegate().start(TribeNormalDetailDelegate.create(dynamicItems.get(position).getId(), false));
                } else {
                    getParentDelegate().getSupportDelegate().start(TribeVideoDetailDelegate.create(dynamicItems.get(position).getId(), false));
                }
            }

            @Override
            public void onPerson(View view, int position) {
                // Opens the personal center for the item's hyxx.
                getParentDelegate().getSupportDelegate().start(TribePersonalCenterDelegate.create(dynamicItems.get(position).getHyxx()));
            }
        });
    }
}
