/*
 * Shows ticket usage records for a time range in a vertical list. The range comes from the
 * fragment arguments set by create and read in onCreate, or later from a
 * TicketRecordListRefreshEvent. Each load posts "ticket_use_record" with startTime and endTime,
 * and a reply with code "1" replaces every row in the adapter. onBindView builds the adapter
 * before the first request because the success callback writes to it. The delegate registers with
 * EventBus in onStart and unregisters in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsRecordListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.ticket.adapter.TicketsRecordListAdapter;
import com.cyvonor.qigyou.event.TicketRecordListRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketsVerificationAllListDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_verification_list)
    RecyclerView rlvVerificationList;

    /**
     * These are sent unchanged as the request's "startTime" and "endTime" values; they are
     * replaced by the arguments and by each refresh event.
     */
    private String startTime;
    private String endTime;

    /**
     * Created in initRecycler and used by the request callback, so it must exist before any
     * request is sent.
     */
    private TicketsRecordListAdapter mAdapter;

    /**
     * The arguments are stored under the "start_time" and "end_time" keys, which onCreate reads.
     */
    public static TicketsVerificationAllListDelegate create(String startTime, String projectId){
        Bundle bundle = new Bundle();
        bundle.putString("start_time", startTime);
        // The second parameter, projectId, is stored as the end time and later sent as "endTime".
        bundle.putString("end_time", projectId);
        TicketsVerificationAllListDelegate allListDelegate = new TicketsVerificationAllListDelegate();
        allListDelegate.setArguments(bundle);
        return allListDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments both fields stay null, and onBindView then skips the first load.
        if (bundle != null) {
            startTime = bundle.getString("start_time");
            endTime = bundle.getString("end_time");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_verification_all_list;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
        // The first load runs only when StringUtil reports both bounds non-empty; otherwise the
        // list stays empty until a refresh event arrives.
        if (StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime)) {
            initRecordList();
        }
    }

    private void initRecordList(){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        HttpHelper.RestClientPost(params, "ticket_use_record", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<TicketsRecordListEntity>(){}.getType();
                Gson gson = new Gson();
                TicketsRecordListEntity mData = gson.fromJson(response, type);
                // The code is compared as the string "1". Any other code, and the empty error and
                // failure callbacks, leave the rows already shown in place.
                if(mData.getCode().equals("1")){
                    mAdapter.setData(mData.getData());
                    mAdapter.notifyDataSetChanged();
                }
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

    private void initRecycler() {
        mAdapter = new TicketsRecordListAdapter(getContext());
        rlvVerificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvVerificationList.setAdapter(mAdapter);
        // A vertical divider draws between rows, and the line_recycler drawable replaces the
        // default divider look.
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.line_recycler));// 设置分割线的样式
        rlvVerificationList.addItemDecoration(divider);
    }

    /**
     * MAIN mode runs this on the main thread, so it may touch the adapter. Unlike onBindView it
     * sends the request without checking that either key is present.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onRefresh(TicketRecordListRefreshEvent event){
        if (event != null && event.getData() != null) {
            startTime = event.getData().getString("start_time");
            endTime = event.getData().getString("end_time");
            initRecordList();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart runs every time the fragment becomes visible, and EventBus throws if an object
        // registers twice, so this check is needed.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering only here means refresh events still reach this delegate while it is
        // stopped but not destroyed.
        EventBus.getDefault().unregister(this);
    }
}
