/*
 * Lists the current notices: a pull-to-refresh screen that reloads the service-info list from the
 * "initial_data_new" endpoint for the selected city. onBindView wires the refresh layout and the
 * list, triggers the layout's auto-refresh and sends the request itself. Each callback, success or
 * failure, finishes the refresh animation. On code "1" the list is replaced wholesale. The
 * status-bar text colour is switched when the view is bound and switched back in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.index.HomeDataEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.index.adapter.IndexNoticeAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

@SuppressLint("NonConstantResourceId")

/**
 * 首页查看公告
 */

public class IndexNoticeDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_notice)
    RecyclerView rlvNotice = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;

    private IndexNoticeAdapter mAdapter;
    /**
     * Holds whatever list was last shown; the arguments in onCreate and each successful response
     * replace the reference.
     */
    private List<HomeDataEntity.ServiceInfo> mListData = new ArrayList<>();
    public static IndexNoticeDelegate create(List<HomeDataEntity.ServiceInfo> serviceInfo){
        Bundle bundle = new Bundle();
        // The cast requires the caller to pass an ArrayList whose elements are Parcelable; any
        // other List type throws ClassCastException here.
        bundle.putParcelableArrayList("notice_info", (ArrayList<? extends Parcelable>) serviceInfo);
        IndexNoticeDelegate noticeDelegate = new IndexNoticeDelegate();
        noticeDelegate.setArguments(bundle);
        return noticeDelegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            // getParcelableArrayList yields null when the key is absent, which overwrites the
            // empty default list.
            mListData = bundle.getParcelableArrayList("notice_info");
        }
    }

    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_notice;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // The refresh layout and the adapter are set up before autoRefresh and the request,
        // because the callbacks use both ptrLayout and mAdapter.
        initPtrLayout();
        initRecycleView();
        ptrLayout.autoRefresh();
        getInitialData();
    }

    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new IndexNoticeAdapter(getContext());
        rlvNotice.setLayoutManager(linearLayoutManager);
        rlvNotice.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new IndexNoticeAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {

            }
        });
    }

    private void initPtrLayout() {
        // Load-more is switched off, which is why loadMore below has no body.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                getInitialData();
            }

            @Override
            public void loadMore() {

            }
        });
    }

    private void getInitialData() {
        // The city is read with getCustomAppProfile and sent as "cityName".
        String selectedCity = AtmosPreference.getCustomAppProfile("selected_city");
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", selectedCity);

        HttpHelper.RestClientPost(params, "initial_data_new", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    // The refresh is finished before parsing, so the spinner stops even if parsing
                    // throws and the exception is swallowed.
                    ptrLayout.finishRefresh();
                    Type type = new TypeToken<HomeDataEntity>(){}.getType();
                    Gson gson = new Gson();

                    HomeDataEntity mInitialData = gson.fromJson(response, type);

                    if (mInitialData != null){
                        if (mInitialData.getCode().equals("1")){
                            // Replaces the shown list with the response's service info rather than
                            // appending to it.
                            mListData = mInitialData.getData().getServiceInfo();
                            mAdapter.setData(mListData);
                            mAdapter.notifyDataSetChanged();
                        }
                    }
                }catch (Exception e){

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                ptrLayout.finishRefresh();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                ptrLayout.finishRefresh();
            }
        });
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Reverses the changeStatusBarTextImgColor(true) call made in onBindView.
        changeStatusBarTextImgColor(false);
    }
}
