/*
 * Shows the news items of one type in a vertical RecyclerView, fetched by a single POST to
 * query_news_list when the fragment is first lazily shown. create packs the parent's status-bar
 * flag, the news type and the toolbar flag into the arguments Bundle, and onCreate reads them back
 * before onLazyInitView builds the list and sends the request. The success callback stores the
 * parsed NewsListEntity in mData, which the item click handler later indexes to open a detail
 * page. onDestroy sets the status-bar colour again from the parent's flag.
 */
package com.cyvonor.qigyou.ec.main.news;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.news.NewsListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.news.adapter.NewsListAdapter;
import com.cyvonor.qigyou.event.UpRewardRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class NewsListDelegate extends AtmosDelegate {
    /**
     * Assigned only through setDelegate, which create calls.
     */
    private AtmosDelegate mParentDelegate;
    /**
     * Read in onDestroy to pick the status-bar colour to set when this screen closes.
     */
    private boolean mParentIsBlack;
    private boolean isShow;
    private String mNewsType;
    private NewsListAdapter mAdapter;
    private NewsListEntity mData;

    @BindView(R2.id.tl_news_list)
    Toolbar mToolbar = null;
    @BindView(R2.id.rlv_news_list)
    RecyclerView rlvNewsList = null;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle = null;
    @OnClick(R2.id.iv_back)
    void onBack() {
        // Pops this delegate first, then posts an UpRewardRefreshEvent with an empty Bundle to any
        // EventBus subscriber.
        getSupportDelegate().pop();
        EventBus.getDefault().post(new UpRewardRefreshEvent(new Bundle()));
    }

    /**
     * The three plain values go into the arguments Bundle, but the parent delegate is only held in
     * a field set by setDelegate.
     */
    public static NewsListDelegate create(boolean parentIsBlack, String newsType, boolean isShow, AtmosDelegate parentDelegate) {
        Bundle args = new Bundle();
        args.putBoolean("parent_is_black", parentIsBlack);
        args.putString("news_type", newsType);
        args.putBoolean("is_show", isShow);
        NewsListDelegate newsListDelegate = new NewsListDelegate();
        newsListDelegate.setArguments(args);
        newsListDelegate.setDelegate(parentDelegate);
        return newsListDelegate;
    }
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        // With no arguments the flags stay false and mNewsType stays null.
        if (args != null) {
            mParentIsBlack = args.getBoolean("parent_is_black");
            mNewsType = args.getString("news_type");
            isShow = args.getBoolean("is_show");
        }
    }
    public void setDelegate(AtmosDelegate parent) {
        mParentDelegate = parent;
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_news_list;
    }
    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        changeStatusBarTextImgColor(true);
        // The adapter has to exist before the request is sent, because the success callback calls
        // mAdapter.setData.
        initRecycleView();
        initNewsList();
        // Only the type "qqmh" gets a new title; any other type keeps the title set in the layout.
        if(mNewsType.equals("qqmh")){
            tvTitle.setText(getString(R.string.news_type_qqmh));
        }
        // When isShow is true the whole toolbar, back button included, is hidden.
        if(isShow){
            mToolbar.setVisibility(View.GONE);
        }
    }
    private void initRecycleView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new NewsListAdapter(getContext());
        rlvNewsList.setLayoutManager(linearLayoutManager);
        rlvNewsList.setAdapter(mAdapter);
        // NewsListAdapter takes a listener of VoucherAdapter's OnItemClickLitener type.
        mAdapter.setOnItemClickLitener(new VoucherAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int i) {
                // i is the clicked row's position and indexes the list of the latest response in
                // mData, for example row 2 opens the detail of the third entry's newsId.
                getSupportDelegate().start(NewsDetailDelegate.create(mData.getData().get(i).getNewsId(), "", true));
            }
        });
    }
    private void initNewsList() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("newsType", mNewsType);
        // The request carries the news type and an empty uuid.
        params.put("uuid", "");
        HttpHelper.RestClientPost(params, "query_news_list", getContext(),
                new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // The TypeToken keeps the full type so Gson can parse the whole response
                        // body into one NewsListEntity.
                        Type type = new TypeToken<NewsListEntity>(){}.getType();
                        Gson gson = new Gson();
                        mData = gson.fromJson(response, type);
                        mAdapter.setData(mData.getData());
                        // Redraws every row, since the whole list may have changed.
                        mAdapter.notifyDataSetChanged();
                    }
                }, new IError() {
                    // The error and failure callbacks do nothing, so the list keeps whatever it
                    // showed before the request.
                    @Override
                    public void onError(int code, String msg) {

                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                    }
                });
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Passes true when the parent was created with parent_is_black, otherwise false.
        if(mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

    }
}
