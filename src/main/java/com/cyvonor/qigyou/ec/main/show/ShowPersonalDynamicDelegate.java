/*
 * Shows a paged two-column grid of status posts for one user or one topic, choosing among three
 * server endpoints by the fromWhere value passed through create. onBindView requests the first
 * page and wires up the grid and the pull-to-refresh layout. A refresh resets page to 1 and
 * reloads, a load-more increments page and appends, and onListRequestFailed moves page back when a
 * load-more fails. Every loader callback replaces or extends the shared mStatusList, then shows
 * either the grid or the empty-state view depending on the list's size. Like taps post an edit
 * request and update the counter in place, and a ShowRefreshEvent on EventBus triggers an
 * automatic refresh.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;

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
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.recycler.DividerStaggerItemDecoration;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowPersonalDynamicDelegate extends AtmosDelegate {

    /**
     * Read from the "user_id" argument. It is sent as userId for the personal and liked lists, but
     * as statusTypeId for both topic lists.
     */
    private String mUserId;
    /**
     * Selects the list source. onBindView, refresh and loadMore each recognise four values, and
     * any other value sends no request.
     */
    private String fromWhere;
    /**
     * Like state the adapter reported for the last tap. clickPraise sends it as isFabulous and
     * treats 0 as liking and any other value as unliking.
     */
    private int mpraise;
    /**
     * One-based page number shared by all three loaders. refresh resets it, loadMore increments it
     * before requesting, and a failed load-more decrements it so the same page is asked for again.
     */
    private int page = 1;
    /**
     * Supplied from outside through setPageAdapter. Only the personal list uses it, to retitle tab
     * 0.
     */
    private TabPagerAdapter mTabPagerAdapter;
    private ShowDynamicAdapter mAdapter;
    /**
     * Backing list for the adapter. It is replaced on a refresh response and appended to on a
     * load-more response, and the click handlers index it by adapter position.
     */
    private List<DynamicListEntity.DataBean.StatusListBean> mStatusList;
    /**
     * These four view fields are assigned by ShowPersonalDynamicDelegate_ViewBinding from the
     * inflated layout and set back to null by its unbind.
     */
    @BindView(R2.id.tv_all_dynamic)
    AppCompatTextView tvAllDynamic = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.rlv_all_dynamic)
    RecyclerView rlvAllDynamic = null;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_personal_dynamic;
    }

    /**
     * initStatusListData calls setPageTitle on this adapter without a null check, so in personal
     * mode this must be set before a response arrives.
     */
    public void setPageAdapter(TabPagerAdapter mTabPagerAdapter) {
        this.mTabPagerAdapter = mTabPagerAdapter;
    }

    /**
     * Stores both values in the fragment arguments under the keys that onCreate reads back, so
     * they are kept when the fragment is recreated.
     */
    public static ShowPersonalDynamicDelegate create(String mUserId, String fromWhere) {
        final Bundle args = new Bundle();
        args.putString("user_id", mUserId);
        args.putString("form_where", fromWhere);
        final ShowPersonalDynamicDelegate delegate = new ShowPersonalDynamicDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, both mUserId and fromWhere stay null.
        final Bundle mArgs = getArguments();
        if (mArgs != null) {
            mUserId = mArgs.getString("user_id");
            fromWhere = mArgs.getString("form_where");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Picks the loader by fromWhere, passing mTypes "1" to replace the list and page 1 on the
        // first bind. Both topic modes go through initTopicsListData, which tells them apart with
        // its type parameter.
        if (fromWhere.equals("from_Personal")) {
            initStatusListData("", "1", page);
        } else if (fromWhere.equals("form_dynamic_like")) {
            initLikeStatusListData("", "1", page);
        } else if (fromWhere.equals("from_topical")) {
            initTopicsListData("", "1", page);
        } else if (fromWhere.equals("from_topical_hot")) {
            initTopicsListData("", "1", page);
        }
        // initRecycle creates mAdapter, which every success callback writes to.
        initRecycle();
        initPtrLayout();
    }

    /**
     * Loads one page of ten posts for the topic id held in mUserId; search is unused. When mTypes
     * is "1" the list is replaced and the refresh indicator ends; any other value appends and ends
     * the load-more indicator. "from_topical" sends type 0 and the hot mode sends type 1.
     */
    private void initTopicsListData(String search, String mTypes, int page) {
        WeakHashMap<String, Object> mParam = new WeakHashMap<>();
        mParam.put("statusTypeId", mUserId);
        mParam.put("page", String.valueOf(page));
        mParam.put("rows", "10");
        if (fromWhere.equals("from_topical")) {
            mParam.put("type", "0");
        } else {
            mParam.put("type", "1");
        }
        HttpHelper.RestClientPost(
                mParam,
                "queryStatusByTopicId", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<GetMyShowEntity>() {
                        }.getType();
                        GetMyShowEntity mEntity = new Gson().fromJson(response, type);
                        // Only a response code of "1" updates the list and ends the
                        // pull-to-refresh indicator.
                        if (mEntity.getCode().equals("1")) {
                            if (mTypes.equals("1")) {
                                mStatusList = mEntity.getData().getStatusList();
                                ptrLayout.finishRefresh();
                            } else {
                                mStatusList.addAll(mEntity.getData().getStatusList());
                                ptrLayout.finishLoadMore();
                            }
                            // An empty result hides the grid and shows the empty-state view
                            // without passing the empty list to the adapter.
                            if (mStatusList.size() > 0) {
                                mAdapter.setData(mStatusList, getParentDelegate());
                                mAdapter.notifyDataSetChanged();
                                linHasNoInfo.setVisibility(View.GONE);
                                rlvAllDynamic.setVisibility(View.VISIBLE);
                            } else {
                                linHasNoInfo.setVisibility(View.VISIBLE);
                                rlvAllDynamic.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onListRequestFailed(mTypes);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        onListRequestFailed(mTypes);
                    }
                });
    }

    /**
     * Lays out posts in two vertical staggered columns. The click listener resolves adapter
     * positions against mStatusList, so those positions must match that list.
     */
    private void initRecycle() {
        final StaggeredGridLayoutManager mStaggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        mAdapter = new ShowDynamicAdapter(getContext());
        rlvAllDynamic.addItemDecoration(new DividerStaggerItemDecoration(getContext()));
        rlvAllDynamic.setLayoutManager(mStaggeredGridLayoutManager);
        rlvAllDynamic.setAdapter(mAdapter);
        mAdapter.setOnClickListener(new ShowDynamicAdapter.OnClickListener() {
            @Override
            public void onDetail(View view, int position) {
                // Only release type "1" opens the detail screen; type "2" and any other value do
                // nothing.
                if (!mStatusList.get(position).getStatusReleaseType().equals("2")) {
                    if (mStatusList.get(position).getStatusReleaseType().equals("1")) {
                        getParentDelegate().getSupportDelegate().start(ShowDetailDelegate.create("2", mStatusList.get(position).getStatusId(), true));
                    }
                }
            }

            @Override
            public void onPraiseClick(View view, int position, int mPraise) {
                // Kept in a field because clickPraise and its success callback read the like state
                // from mpraise. Type "3" marks the edit as a like.
                mpraise = mPraise;
                clickPraise(mStatusList.get(position).getStatusId(), (AppCompatTextView) view, position, "3");
            }

            @Override
            public void onHeadClick(View view, int position) {
                //点击头像跳转用户个人中心页面
                getParentDelegate().getSupportDelegate().start(ShowPresonalCenterDelegate.create(mStatusList.get(position).getUserId()));
            }
        });
    }

    /**
     * Loads one page of ten posts liked by the user in mUserId and sets the header from the total
     * statusSize. This loader null-checks the returned list and skips empty pages, so a refresh
     * that returns nothing keeps the previous mStatusList on screen.
     */
    private void initLikeStatusListData(String search, String mTypes, int page) {
        WeakHashMap<String, Object> mParam = new WeakHashMap<>();
        mParam.put("userId", mUserId);
        mParam.put("page", String.valueOf(page));
        mParam.put("rows", "10");
        mParam.put("statusTypeId", "all");
        HttpHelper.RestClientPost(
                mParam,
                "myPraise", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<GetMyShowEntity>() {
                        }.getType();
                        GetMyShowEntity mEntity = new Gson().fromJson(response, type);
                        if (mEntity.getCode().equals("1")) {
                            // The all_dynamic string is filled with the server's total count, not
                            // with the size of this page.
                            tvAllDynamic.setText(String.format(getString(R.string.all_dynamic), String.valueOf(mEntity.getData().getStatusSize())));
                            if (mTypes.equals("1")) {
                                if (mEntity.getData().getStatusList() != null && mEntity.getData().getStatusList().size() > 0) {
                                    mStatusList = mEntity.getData().getStatusList();
                                }
                                ptrLayout.finishRefresh();
                            } else {
                                if (mEntity.getData().getStatusList() != null && mEntity.getData().getStatusList().size() > 0) {
                                    mStatusList.addAll(mEntity.getData().getStatusList());
                                }
                                ptrLayout.finishLoadMore();
                            }
                            // mStatusList can still be null here if the very first refresh
                            // returned no posts, and in that case the empty-state view is shown.
                            if (mStatusList != null && mStatusList.size() > 0) {
                                mAdapter.setData(mStatusList, getParentDelegate());
                                mAdapter.notifyDataSetChanged();
                                linHasNoInfo.setVisibility(View.GONE);
                                rlvAllDynamic.setVisibility(View.VISIBLE);
                            } else {
                                linHasNoInfo.setVisibility(View.VISIBLE);
                                rlvAllDynamic.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onListRequestFailed(mTypes);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        onListRequestFailed(mTypes);
                    }
                });
    }

    /**
     * Loads one page of ten posts by the user in mUserId. Besides setting the header count, it
     * retitles tab 0 to 动态 followed by the total; for example, a statusSize of 12 gives 动态12.
     */
    private void initStatusListData(String search, String mTypes, int page) {
        WeakHashMap<String, Object> mParam = new WeakHashMap<>();
        mParam.put("userId", mUserId);
        mParam.put("page", String.valueOf(page));
        mParam.put("rows", "10");
        mParam.put("statusTypeId", "all");
        HttpHelper.RestClientPost(
                mParam,
                "newOtherStatusList", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        Type type = new TypeToken<GetMyShowEntity>() {
                        }.getType();
                        GetMyShowEntity mEntity = new Gson().fromJson(response, type);
                        if (mEntity.getCode().equals("1")) {
                            tvAllDynamic.setText(String.format(getString(R.string.all_dynamic), String.valueOf(mEntity.getData().getStatusSize())));
                            mTabPagerAdapter.setPageTitle(0, String.format("动态%s", String.valueOf(mEntity.getData().getStatusSize())));
                            if (mTypes.equals("1")) {
                                mStatusList = mEntity.getData().getStatusList();
                                ptrLayout.finishRefresh();
                            } else {
                                mStatusList.addAll(mEntity.getData().getStatusList());
                                ptrLayout.finishLoadMore();
                            }
                            if (mStatusList.size() > 0) {
                                mAdapter.setData(mStatusList, getParentDelegate());
                                mAdapter.notifyDataSetChanged();
                                linHasNoInfo.setVisibility(View.GONE);
                                rlvAllDynamic.setVisibility(View.VISIBLE);
                            } else {
                                linHasNoInfo.setVisibility(View.VISIBLE);
                                rlvAllDynamic.setVisibility(View.GONE);
                            }
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        onListRequestFailed(mTypes);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        onListRequestFailed(mTypes);
                    }
                });
    }

    /**
     * Shared by the error and failure callbacks of all three loaders. A failed refresh only stops
     * its indicator. A failed load-more also undoes loadMore's increment: page 3 drops back to 2,
     * so the next pull asks for 3 again.
     */
    private void onListRequestFailed(String mTypes) {
        if (mTypes.equals("1")) {
            ptrLayout.finishRefresh();
        } else {
            page--;
            ptrLayout.finishLoadMore();
        }
    }

    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // Reset before the request so that a refresh always fetches the first page and the
                // next load-more asks for page 2.
                page = 1;
                if (fromWhere.equals("from_Personal")) {
                    initStatusListData("", "1", page);
                } else if (fromWhere.equals("form_dynamic_like")) {
                    initLikeStatusListData("", "1", page);
                } else if (fromWhere.equals("from_topical")) {
                    initTopicsListData("", "1", page);
                } else if (fromWhere.equals("from_topical_hot")) {
                    initTopicsListData("", "1", page);
                }
            }

            @Override
            public void loadMore() {
                // Load-more is refused while the list is null or empty, so page never moves past 1
                // before a first page exists; the indicator is still stopped in that case.
                if (mStatusList != null && mStatusList.size() != 0) {
                    page++;
                    if (fromWhere.equals("from_Personal")) {
                        initStatusListData("", "2", page);
                    } else if (fromWhere.equals("form_dynamic_like")) {
                        initLikeStatusListData("", "2", page);
                    } else if (fromWhere.equals("from_topical")) {
                        initTopicsListData("", "2", page);
                    } else if (fromWhere.equals("from_topical_hot")) {
                        initTopicsListData("", "2", page);
                    }
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    /**
     * Posts a status edit of kind mType for statusID and, on success, updates the tapped text view
     * and the matching mStatusList entry without reloading. Users who are not logged in are sent
     * to the one-key login instead. The new count is parsed from the view's text, so that text
     * must be an integer.
     */
    private void clickPraise(String statusID, final AppCompatTextView view, final int position, final String mType) {
        if (LoginManager.getLoginStatus()) {
            // The dialog is removed in each of the success, error and failure callbacks.
            showProgressDialog(getString(R.string.show_wait));
            final WeakHashMap<String, Object> mParam = new WeakHashMap<>();
            mParam.put("statusId", statusID);
            mParam.put("type", mType);
            // isFabulous is sent only for likes and carries the state from before the tap.
            if (mType.equals("3")) {
                mParam.put("isFabulous", String.valueOf(mpraise));
            }
            HttpHelper.RestClientPost(mParam, "edit_status", getContext(),
                    new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            removeProgressDialog();
                            Type type = new TypeToken<BaseEntity>() {
                            }.getType();
                            BaseEntity mEntity = new Gson().fromJson(response, type);
                            if (mEntity.getCode().equals("1")) {
                                if ("3".equals(mType)) {
                                    // An mpraise of 0 means the post was not yet liked, so success
                                    // adds a like: a view showing 7 becomes 8, the heart turns red
                                    // and the entry's flag becomes 1. Otherwise the count drops by
                                    // one, the heart turns gray and the flag becomes 0.
                                    if (mpraise == 0) {  //赞
                                        view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_red_heart, 0, 0, 0);
                                        int praise = Integer.parseInt(view.getText().toString()) + 1;
                                        view.setText(String.valueOf(praise));
                                        mStatusList.get(position).setStatusSupportNum(praise);
                                        mStatusList.get(position).setStatusSupportFlag(1);
                                        mAdapter.setData(mStatusList, getParentDelegate());
                                        mAdapter.notifyDataSetChanged();
                                    } else {  //取消赞
                                        view.setCompoundDrawablesWithIntrinsicBounds(R.mipmap.icon_gray_heart, 0, 0, 0);
                                        int praise = Integer.parseInt(view.getText().toString()) - 1;
                                        view.setText(String.valueOf(praise));
                                        mStatusList.get(position).setStatusSupportNum(praise);
                                        mStatusList.get(position).setStatusSupportFlag(0);
                                        mAdapter.setData(mStatusList, getParentDelegate());
                                        mAdapter.notifyDataSetChanged();
                                    }
                                } else if ("4".equals(mType)) {
                                    int share = Integer.parseInt(view.getText().toString()) + 1;
                                    view.setText(String.valueOf(share));
                                    mStatusList.get(position).setStatusShareNum(share);
                                }
                            } else if (mEntity.getCode().equals("-1") || mEntity.getCode().equals("-2")) {
                                Toast.makeText(getActivity(), mEntity.getMessage(), Toast.LENGTH_SHORT).show();
                            } else if (mEntity.getCode().equals("1011")) {
                                LoginManager.showAgainLoginDialog(getContext(), getParentDelegate(), new ViewCallback() {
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
            LoginManager.onOneKeyLogin(getContext(), this.getParentDelegate());
        }
    }

    /**
     * Delivered on the main thread because it touches views. Events with no data are ignored; any
     * other event asks the pull-to-refresh layout to start a refresh.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(final ShowRefreshEvent event) {
        if (event == null || event.getData() == null) return;
        ptrLayout.autoRefresh();
    }

    @Override
    public void onStart() {
        super.onStart();
        // The isRegistered check stops repeated onStart calls from registering twice, which
        // EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        // Registration lasts from the first onStart until onDestroy, so events that arrive while
        // the fragment is stopped still trigger a refresh.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
