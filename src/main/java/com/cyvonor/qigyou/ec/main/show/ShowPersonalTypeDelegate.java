/*
 * Shows one user's follow list or fans list in a pull-to-refresh RecyclerView and lets the viewer
 * follow or unfollow the people in it. The create factory packs the user id, list type and count
 * into arguments, and onCreate reads them back. onBindView then builds the list and the pull
 * listener and requests the first page. Refresh replaces the shared mRetListBeans list, and
 * load-more appends to it, paging by the uuid of the last row. Follow taps look up rows in that
 * same list and update the count shown on the parent's tab through the TabPagerAdapter given to
 * setPageAdapter.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.show.FansListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowFansAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

public class ShowPersonalTypeDelegate extends AtmosDelegate {

    private String mUserId;
    /**
     * Compared with FusionCode.FOUCE_TYPE to choose the header text, the empty-state text and the
     * tab index. It is also sent as operateType in the list query.
     */
    private String mFansType;
    /**
     * The count is kept as text. A follow tap parses it with a default of 0, so a value that is
     * not a number restarts counting from 0.
     */
    private String mFansNum;
    /**
     * Used only after a successful follow tap, so setPageAdapter has to be called before the user
     * can tap.
     */
    private TabPagerAdapter mTabPagerAdapter;

    @BindView(R2.id.tv_all_fans)
    AppCompatTextView tvAllFans = null;

    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;

    @BindView(R2.id.rlv_all_person)
    RecyclerView rlvAllPerson = null;

    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo = null;

    @BindView(R2.id.tv_has_no)
    AppCompatTextView tvHasNo = null;

    public void setPageAdapter(TabPagerAdapter tabPagerAdapter) {
        this.mTabPagerAdapter = tabPagerAdapter;
    }

    private ShowFansAdapter mAdapter;

    /**
     * Rows shown by mAdapter and looked up by position in the item clicks. It is null until the
     * first successful reply; a refresh replaces it and a load-more appends to it.
     */
    private List<FansListEntity.DataBean.RetListBean> mRetListBeans;

    /**
     * The argument keys used here must match the ones onCreate reads.
     */
    public static ShowPersonalTypeDelegate create(String userId, String fansType, String fansNum) {
        final Bundle args = new Bundle();
        args.putString("user_id", userId);
        args.putString("fans_type", fansType);
        args.putString("fans_num", fansNum);
        ShowPersonalTypeDelegate delegate = new ShowPersonalTypeDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // mFansType is used without a null check in onBindView, so this delegate has to be built
        // through create so that its arguments are present.
        if (args != null) {
            mUserId = args.getString("user_id");
            mFansType = args.getString("fans_type");
            mFansNum = args.getString("fans_num");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_personal_type;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // The adapter must exist before the first request, because that request's success callback
        // calls mAdapter.setData.
        initRecycler();
        initPtrLayout();
        // An empty uuid with refresh type "1" asks for the first page.
        initFansData("", "1");
        if (mFansType.equals(FusionCode.FOUCE_TYPE)) {
            tvHasNo.setText(getString(R.string.show_has_no_frind));
        } else {
            tvHasNo.setText(getString(R.string.show_has_no_fans));
        }
    }

    /**
     * 获取关注/粉丝列表，refreshType 为 "1" 时刷新，否则从 uuid 之后加载更多
     */
    private void initFansData(String uuid, final String refreshType) {
        // The header is rewritten on every request with the count as it is now, which may have
        // changed after follow taps.
        if (mFansType.equals(FusionCode.FOUCE_TYPE)) {
            tvAllFans.setText(String.format(getString(R.string.all_person), mFansNum));
        } else {
            tvAllFans.setText(String.format(getString(R.string.all_fans), mFansNum));
        }
        // Request body: the owner of the list, the paging cursor (empty for the first page) and
        // which list to fetch.
        WeakHashMap<String, Object> map = new WeakHashMap<>();
        map.put("userId", mUserId);
        map.put("uuid", uuid);
        map.put("operateType", mFansType);
        HttpHelper.RestClientPost(map, "query_follow_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<FansListEntity>() {
                }.getType();
                Gson gson = new Gson();
                FansListEntity fansListEntity = gson.fromJson(response, type);
                // Code "1" means success. Any other code only ends the pending refresh or
                // load-more animation and leaves the list as it was.
                if (fansListEntity.getCode().equals("1")) {
                    if (refreshType.equals("1")) {
                        // A refresh replaces the list, so rows loaded earlier are dropped.
                        mRetListBeans = fansListEntity.getData().getRetList();
                        ptrLayout.finishRefresh();
                    } else {
                        // Append needs a list from an earlier refresh. loadMore only fires when
                        // the list is non-empty, which keeps this from running on null.
                        mRetListBeans.addAll(fansListEntity.getData().getRetList());
                        ptrLayout.finishLoadMore();
                    }
                    // An empty result on refresh hides the RecyclerView and shows the no-info
                    // block with the text chosen in onBindView.
                    if (mRetListBeans.size() > 0) {
                        mAdapter.setData(mRetListBeans);
                        mAdapter.notifyDataSetChanged();
                        linHasNoInfo.setVisibility(View.GONE);
                        rlvAllPerson.setVisibility(View.VISIBLE);
                    } else {
                        linHasNoInfo.setVisibility(View.VISIBLE);
                        rlvAllPerson.setVisibility(View.GONE);
                    }
                } else if (refreshType.equals("1")) {
                    ptrLayout.finishRefresh();
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Errors and failures still end the matching animation, so the layout does not
                // stay in its loading state.
                if (refreshType.equals("1")) {
                    ptrLayout.finishRefresh();
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (refreshType.equals("1")) {
                    ptrLayout.finishRefresh();
                } else {
                    ptrLayout.finishLoadMore();
                }
            }
        });
    }

    private void initRecycler() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShowFansAdapter(getContext());
        rlvAllPerson.setLayoutManager(linearLayoutManager);
        rlvAllPerson.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new ShowFansAdapter.OnClickListener() {
            @Override
            public void onAddFans(View view, int position) {
                // Logged-out users are sent to login instead, and no request is made.
                if (LoginManager.getLoginStatus()) {
                    LoaderUtils.showLoading(getContext());
                    WeakHashMap<String, Object> map = new WeakHashMap<>();
                    map.put("pasUserId", mRetListBeans.get(position).getUuid());
                    // When isFriend is 1 the request sends operateType "2", and any other value
                    // sends "1". The same flag picks the success branch below.
                    if (mRetListBeans.get(position).getIsFriend() == 1) {
                        map.put("operateType", "2");
                    } else {
                        map.put("operateType", "1");
                    }
                    HttpHelper.RestClientPost(map, "follow_user", getContext(), new ISuccess() {
                        @Override
                        public void onSuccess(String response) {
                            LoaderUtils.stopLoading();
                            Type type = new TypeToken<BaseEntity>() {
                            }.getType();
                            Gson gson = new Gson();
                            BaseEntity baseEntity = gson.fromJson(response, type);
                            if (baseEntity.getCode().equals("1")) {
                                // The flag is read before it is flipped, so the branch taken
                                // matches the request that was sent.
                                if (mRetListBeans.get(position).getIsFriend() == 1) {
                                    BaseDelegate.showShortToast(getContext(), getString(R.string.del_fans_success));
                                    mRetListBeans.get(position).setIsFriend(0);
                                    mAdapter.notifyDataSetChanged();
                                    // The count drops by one; for example "5" becomes "4". For the
                                    // follow type the tab at index 1 becomes "关注4", and otherwise
                                    // the tab at index 2 becomes "粉丝4".
                                    mFansNum = String.valueOf(StringUtil.IntegerValueOf(mFansNum, 0) - 1);
                                    if (mFansType.equals(FusionCode.FOUCE_TYPE)) {
                                        mTabPagerAdapter.setPageTitle(1, String.format("关注%s", mFansNum));
                                    } else {
                                        mTabPagerAdapter.setPageTitle(2, String.format("粉丝%s", mFansNum));
                                    }
                                } else {
                                    BaseDelegate.showShortToast(getContext(), getString(R.string.add_fans_success));
                                    // The count rises by one; for example "5" becomes "6". The tab
                                    // is updated the same way as in the unfollow branch.
                                    mFansNum = String.valueOf(StringUtil.IntegerValueOf(mFansNum, 0) + 1);
                                    mRetListBeans.get(position).setIsFriend(1);
                                    mAdapter.notifyDataSetChanged();
                                    if (mFansType.equals(FusionCode.FOUCE_TYPE)) {
                                        mTabPagerAdapter.setPageTitle(1, String.format("关注%s", mFansNum));
                                    } else {
                                        mTabPagerAdapter.setPageTitle(2, String.format("粉丝%s", mFansNum));
                                    }
                                }
                            }
                        }
                    }, new IError() {
                        @Override
                        public void onError(int code, String msg) {
                            // Both error paths only hide the loading dialog. The row and the count
                            // stay unchanged.
                            LoaderUtils.stopLoading();
                        }
                    }, new IFailure() {
                        @Override
                        public void onFailure() {
                            LoaderUtils.stopLoading();
                        }
                    });
                } else {
                    // Login is started with the parent delegate.
                    LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
                }
            }

            @Override
            public void onPersonalInfo(View view, int position) {
                // The personal center is opened on the parent delegate's stack, using the uuid of
                // the tapped row.
                getParentDelegate().getSupportDelegate().start(
                        ShowPresonalCenterDelegate.create(mRetListBeans.get(position).getUuid()));
            }
        });
    }

    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initFansData("", "1");
            }

            @Override
            public void loadMore() {
                // Without loaded rows there is no cursor to page from, so the pull does nothing.
                // Note that finishLoadMore is then never called here.
                if (mRetListBeans != null && mRetListBeans.size() != 0) {
                    // Pages from the uuid of the last row loaded, with refresh type "2" so that
                    // the reply is appended.
                    initFansData(mRetListBeans.get(mRetListBeans.size() - 1).getUuid(), "2");
                }
            }
        });
    }
}
