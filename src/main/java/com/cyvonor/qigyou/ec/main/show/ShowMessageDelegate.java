/*
 * Lists the user's post notices from status_notice_list in a single column, reloading the whole
 * list on pull-to-refresh; load-more is turned off. A response with code "1" replaces mMessageList
 * and either hides the list when it is empty or hands it to the adapter, while other codes, errors
 * and failures show a toast. Tapping an item opens the post detail for notice type 1 or the news
 * detail for type 3.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.show.DynamicMessageEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowMessageAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.List;

public class ShowMessageDelegate extends AtmosDelegate {

    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.rlv_message)
    RecyclerView rlvMessage = null;
    private ShowMessageAdapter mAdapter;
    /**
     * The click handler indexes this list by adapter position, so it must hold exactly what the
     * adapter shows.
     */
    private List<DynamicMessageEntity.DataBean> mMessageList;

    @OnClick(R2.id.iv_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initPtrLayout();
        ptrLayout.autoRefresh();
        initData();
        // initRecycle creates mAdapter, which the initData success handler uses for non-empty
        // results.
        initRecycle();
    }

    private void initPtrLayout() {
        // Only refresh is used, so loadMore is left empty.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void initData() {
        // No parameters are sent; the whole notice list comes back in one response.
        HttpHelper.RestClientPost(null, "status_notice_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The spinner closes first on success, whatever the result code.
                ptrLayout.finishRefresh();
                Type type = new TypeToken<DynamicMessageEntity>() {
                }.getType();
                DynamicMessageEntity dynamicMessageEntity = new Gson().fromJson(response, type);
                if (dynamicMessageEntity.getCode().equals("1")) {
                    mMessageList = dynamicMessageEntity.getData();
                    // Null or empty data hides the RecyclerView without clearing the adapter, so
                    // earlier rows remain in it while hidden.
                    if (mMessageList == null || mMessageList.size() <= 0) {
                        rlvMessage.setVisibility(View.GONE);
                    } else {
                        rlvMessage.setVisibility(View.VISIBLE);
                        mAdapter.setData(mMessageList);
                        mAdapter.notifyDataSetChanged();
                    }
                } else {
                    BaseDelegate.showShortToast(getContext(), dynamicMessageEntity.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                ptrLayout.finishRefresh();
                BaseDelegate.showShortToast(getContext(), msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                ptrLayout.finishRefresh();
                BaseDelegate.showShortToast(getContext(), getString(R.string.unknow_error));
            }
        });
    }

    private void initRecycle() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new ShowMessageAdapter(getContext());
        rlvMessage.setLayoutManager(layoutManager);
        rlvMessage.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new ShowMessageAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Notice type 1 opens ShowDetailDelegate with "1" and the statusId, type 3 opens
                // news by noticeId, and other types do nothing.
                if (mMessageList.get(position).getNoticeType() == 1) {
                    getSupportDelegate().start(ShowDetailDelegate.create("1",mMessageList.get(position).getStatusId(),true));

                } else if (mMessageList.get(position).getNoticeType() == 3) {
                    getSupportDelegate().start(NewsDetailDelegate.create(mMessageList.get(position).getNoticeId(), "", true));
                }
            }
        });
    }
}
