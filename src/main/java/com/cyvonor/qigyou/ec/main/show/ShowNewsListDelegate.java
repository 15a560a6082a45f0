/*
 * Shows a list of news items of one type in a RecyclerView, loaded from the "query_news_list"
 * request and reloaded when a ShowRefreshEvent arrives. create puts the type in the arguments and
 * keeps the parent delegate in a field; onCreate reads the type back and, if no parent was given,
 * takes one from the enclosing AtmosDelegate. onBindView builds the adapter before sending the
 * first request, because the success callback hands the parsed list to it. A click opens a detail
 * page through the parent delegate, using the list kept in mData. The fragment registers with the
 * default EventBus in onStart and unregisters in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.news.NewsListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.coupon.adapter.VoucherAdapter;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.news.adapter.NewsListAdapter;
import com.cyvonor.qigyou.event.ShowRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ShowNewsListDelegate extends AtmosDelegate {
    @BindView(R2.id.rlv_news_list)
    RecyclerView rlvNewsList = null;

    /**
     * Read from the "news_type" argument in onCreate and sent as "newsType" in each list request.
     */
    private String mNewsType;

    private NewsListAdapter mAdapter;
    /**
     * Its support delegate starts the detail page; set by create, or else in onCreate.
     */
    private AtmosDelegate mParentDelegate;

    /**
     * Last parsed response; clicks index into the same list given to the adapter, so row positions
     * match.
     */
    private NewsListEntity mData;

    /**
     * The type goes into the arguments Bundle, which the framework keeps, while the parent
     * delegate lives only in a field of this instance.
     */
    public static ShowNewsListDelegate create(String type, AtmosDelegate parentDelegate) {
        final Bundle args = new Bundle();
        args.putString("news_type", type);
        final ShowNewsListDelegate fragment = new ShowNewsListDelegate();
        fragment.setArguments(args);
        fragment.setDelegate(parentDelegate);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mNewsType = args.getString("news_type");
        }
        // Fallback for when no parent was set through create, such as an instance the system
        // recreated from its arguments alone.
        if (mParentDelegate == null && getParentFragment() instanceof AtmosDelegate) {
            mParentDelegate = ((AtmosDelegate) getParentFragment()).getParentDelegate();
        }
    }

    public void setDelegate(AtmosDelegate parentDelegate) {
        mParentDelegate = parentDelegate;
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_show_news_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The adapter must exist before initNewsList, since the success callback calls setData on
        // it.
        initRecycleView();
        initNewsList();
    }

    @Override
    public void onLazyInitView(Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
    }

    private void initRecycleView() {

        final LinearLayoutManager manager = new LinearLayoutManager(getContext());

        mAdapter = new NewsListAdapter(getContext());
        rlvNewsList.setLayoutManager(manager);
        rlvNewsList.setAdapter(mAdapter);

        mAdapter.setOnItemClickLitener(new VoucherAdapter.OnItemClickLitener() {
            @Override
            public void onItemClick(View view, int position) {
                // The clicked row's news id is passed on, together with an empty string and false.
                mParentDelegate.getSupportDelegate().start(NewsDetailDelegate.create(mData.getData().get(position).getNewsId(), "", false));
            }
        });

    }

    private void initNewsList() {
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("newsType", mNewsType);
        param.put("uuid", "");
        HttpHelper.RestClientPost(param, "query_news_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // TypeToken tells Gson to parse the response as NewsListEntity.
                Type type= new TypeToken<NewsListEntity>() {}.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);

                // Replaces the adapter's whole list, then redraws every row.
                mAdapter.setData(mData.getData());
                mAdapter.notifyDataSetChanged();
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {

            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefreshEvent(ShowRefreshEvent event) {
        // Events without data are ignored; any event with data re-runs the same request.
        if (event != null && event.getData() != null) {
            initNewsList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // 注册
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // 取消注册
        EventBus.getDefault().unregister(this);
    }
}
