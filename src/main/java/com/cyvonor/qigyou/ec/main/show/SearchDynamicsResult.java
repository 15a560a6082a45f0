/*
 * Shows a two-column staggered grid of posts matching a search string and lets the user open a
 * post, open its author's page or toggle a like on it. create puts the search text in the
 * arguments, onCreate reads it back into content, and onBindView builds the grid, sets the
 * pull-to-refresh listener and starts an automatic refresh. Both refresh and load-more go through
 * initDynamicsListData, which posts the text with a page number and either replaces or appends to
 * mStatusList. finishLoading ends the spinner and rolls page back when a request ends without new
 * data. Like taps go through clickPraise, which updates the tapped counter view and the list entry
 * in place once the server accepts.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.DynamicListEntity;
import com.cyvonor.qigyou.ec.entity.show.GetMyShowEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowDynamicAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class SearchDynamicsResult extends AtmosDelegate {
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.rlv_all_dynamic)
    RecyclerView rlvAllDynamic = null;
    /**
     * Search text from the arguments; sent as queryContent with every list request, and null when
     * the arguments lack it.
     */
    private String content;
    private ShowDynamicAdapter mAdapter;
    /**
     * Backing list for the grid and the list that every adapter click position indexes into;
     * replaced on refresh, appended to on load-more.
     */
    private List<DynamicListEntity.DataBean.StatusListBean> mStatusList;
    private TabPagerAdapter mTabPagerAdapter;
    /**
     * Page number of the last list request; starts at 1, is reset to 1 by refresh, raised before
     * each load-more and lowered again by finishLoading when that load-more ends without data.
     */
    private int page = 1;
    /**
     * Like state handed over by the adapter on the last like tap; it is sent as isFabulous and
     * read again when the response arrives to decide which way the count moves, with 0 meaning the
     * post goes from not liked to liked.
     */
    private int mpraise;



    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    /**
     * The search text travels in the arguments Bundle under search_content so that onCreate can
     * restore it.
     */
    public static SearchDynamicsResult create(String content) {
        Bundle bundle = new Bundle();
        bundle.putString("search_content", content);
        SearchDynamicsResult fragment = new SearchDynamicsResult();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            content = bundle.getString("search_content");
        }
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_search_dynamics;
    }


    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        mStatusList = new ArrayList<>();
        initRecycle();
        initPtrLayout();
        // Triggers the refresh callback below, so the first page loads through the same path as a
        // pull-down.
        ptrLayout.autoRefresh();

    }

    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Refresh always asks for page 1 with freshType "1", which replaces the list.
                page = 1;
                //下拉刷新操作
                initDynamicsListData("", "1", page);
            }

            @Override
            public void loadMore() {
                //上啦加载更多操作
                page++;
                // freshType "2" makes the response append to mStatusList; page has already been
                // raised, e.g. from 1 to 2 after the first page.
                initDynamicsListData("", "2", page);
            }
        });
    }

    private void initRecycle() {
        // Two columns, scrolling vertically.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new ShowDynamicAdapter(getContext());
        rlvAllDynamic.addItemDecoration(new DividerStaggerItemDecoration(getContext()));
        rlvAllDynamic.setLayoutManager(staggeredGridLayoutManager);
        rlvAllDynamic.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new ShowDynamicAdapter.OnClickListener() {
            @Override
            public void onDetail(View v, int pos) {
                //跳转到内容详情
                if (!mStatusList.get(pos).getStatusReleaseType().equals("2")) {
                    if (mStatusList.get(pos).getStatusReleaseType().equals("1")) {
                        getSupportDelegate().start(ShowDetailDelegate.create("2", mStatusList.get(pos).getStatusId(), true));
                    }
                }

            }

            @Override
            public void onPraiseClick(View v, int pos, int type) {
                //点赞接口
                mpraise = type;
                // Type "3" marks the edit_status request as a like toggle; v must be the
                // AppCompatTextView that shows the count, since clickPraise casts it and parses
                // its text.
                clickPraise(mStatusList.get(pos).getStatusId(), (AppCompatTextView) v, pos, "3");
            }

            @Override
            public void onHeadClick(View v, int pos) {
                // Opens the author's personal page from the parent delegate rather than from this
                // one.
                SearchDynamicsResult.this.getParentDelegate().getSupportDelegate().start(ShowPresonalCenterDelegate.create(mStatusList.get(pos).getUserId()));
            }
        });
    }


    /**
     * Requests one page of 20 rows with type "3" for the search text; freshType "1" replaces the
     * list and any other value appends. Each outcome ends the running refresh or load-more
     * animation.
     */
    private void initDynamicsListData(String filterId, String freshType, int pager) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("queryContent", content);
        params.put("type", "3");
        params.put("page", String.valueOf(pager));
        params.put("rows", "20");
        HttpHelper.RestClientPost(params, "queryContentList", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<GetMyShowEntity>() {
                }.getType();
                GetMyShowEntity listEntity = new Gson().fromJson(response, type);
                // Only code "1" changes the list; other codes just end the refresh or load-more.
                if (listEntity.getCode().equals("1")) {
                    if (freshType.equals("1")) {
                        // A null list from the server becomes an empty list, so the adapter is
                        // still cleared.
                        mStatusList = listEntity.getData().getStatusList();
                        if (mStatusList == null) {
                            mStatusList = new ArrayList<>();
                        }
                        ptrLayout.finishRefresh();
                    } else {
                        // Appends in place; if no list exists yet, the received page becomes the
                        // list.
                        if (mStatusList != null) {
                            mStatusList.addAll(listEntity.getData().getStatusList());
                        } else {
                            mStatusList = listEntity.getData().getStatusList();
                        }
                        ptrLayout.finishLoadMore();
                    }
                    // An empty result is passed to setData too, so the grid never shows items the
                    // list no longer holds.
                    if (mStatusList != null) {
                        mAdapter.setData(mStatusList, getParentDelegate());
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    // A code other than "1" counts as no data; for a load-more this also lowers
                    // page, so the same page is requested next time.
                    finishLoading(freshType);
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                finishLoading(freshType);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                finishLoading(freshType);
            }
        });

    }

    /**
     * Ends the animation that matches freshType. Only a load-more rolls page back: a failed
     * request for page 3 leaves page at 2, and the next pull-up asks for 3 again.
     */
    private void finishLoading(String freshType) {
        if (freshType.equals("1")) {
            ptrLayout.finishRefresh();
        } else {
            ptrLayout.finishLoadMore();
            page--;
        }
    }

    /**
     * Sends a like or share edit for one post, but only while logged in; otherwise it opens the
     * one-tap login and sends nothing. A progress dialog covers the request and is removed in each
     * of the three callbacks.
     */
    private void clickPraise(String statusId, final AppCompatTextView view, final int pos, String type) {
        if (LoginManager.getLoginStatus()) {
            showProgressDialog(getString(R.string.show_wait));
            WeakHashMap<String, Object> params = new WeakHashMap<>();
            params.put("statusId", statusId);
            params.put("type", type);
            // isFabulous is added only for type "3", the like toggle.
            if (type.equals("3")) {
                //点赞
                params.put("isFabulous", String.valueOf(mpraise));
            }
            HttpHelper.RestClientPost(params, "edit_status", getContext(), new ISuccess() {
                @Override
                public void onSuccess(String response) {
                    removeProgressDialog();
                    // Named type2 so that type inside this callback still refers to the String
                    // parameter checked below.
                    Type type2 = new TypeToken<BaseEntity>() {
                    }.getType();
                    BaseEntity baseEntity = new Gson().fromJson(response, type2);
                    if (baseEntity.getCode().equals("1")) {
                        if ("3".equals(type)) {
                            //点赞
                            if (mpraise == 0) {
                                // mpraise 0 means the post was not liked, so the heart turns red
                                // and the count rises, e.g. "12" becomes 13. The list entry gets
                                // the same number and flag 1, so a rebind shows the new state.
                                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heart, 0, 0, 0);
                                int pariseNum = Integer.parseInt(view.getText().toString());
                                pariseNum = pariseNum + 1;
                                view.setText(String.valueOf(pariseNum));
                                mStatusList.get(pos).setStatusSupportNum(pariseNum);
                                mStatusList.get(pos).setStatusSupportFlag(1);
                            } else {
                                // Otherwise the like is removed: gray heart, count minus one, flag
                                // 0.
                                view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gray_heart, 0, 0, 0);
                                int pariseNum = Integer.parseInt(view.getText().toString());
                                pariseNum = pariseNum - 1;
                                view.setText(String.valueOf(pariseNum));
                                mStatusList.get(pos).setStatusSupportNum(pariseNum);
                                mStatusList.get(pos).setStatusSupportFlag(0);
                            }
                        } else if ("4".equals(type)) {
                            // Type "4" raises the share count the same way, reading the current
                            // number from the view's text.
                            int pariseNum = Integer.parseInt(view.getText().toString());
                            pariseNum = pariseNum + 1;
                            view.setText(String.valueOf(pariseNum));
                            mStatusList.get(pos).setStatusShareNum(pariseNum);
                        }
                    } else if (baseEntity.getCode().equals("-1") || baseEntity.getCode().equals("-2")) {
                        // Codes -1 and -2 show the server's message as a short toast.
                        Toast.makeText(getActivity(), baseEntity.getMessage(), Toast.LENGTH_SHORT).show();
                    } else if (baseEntity.getCode().equals("1011")) {
                        //请重新登录
                        LoginManager.showAgainLoginDialog(getContext(), getParentDelegate(), new ViewCallback() {
                            // The re-login dialog gets a callback that does nothing, so nothing is
                            // reloaded after logging in again.
                            @Override
                            public void refreshView() {
                            }
                        });
                    }
                }
            }, new IError() {
                @Override
                public void onError(int code, String msg) {
                    removeProgressDialog();
                }
            }, new IFailure() {
                @Override
                public void onFailure() {
                    removeProgressDialog();
                }
            });
        } else {
            // Not logged in: opens the one-tap login from the parent delegate.
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }
}
