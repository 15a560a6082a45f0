/*
 * Lists detailed ticket usage for a time range and shows a popup with a row's project name when
 * the row is tapped. The range comes from create's arguments or from a
 * TicketRecordListRefreshEvent. Each load posts "ticket_use_detail", and a reply with code "1"
 * replaces both mData and the adapter rows, so a tapped position indexes the same list that is on
 * screen. While the popup is shown, the host window is dimmed to 0.7 alpha and restored to 1.0
 * when it is dismissed.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.PopupWindow;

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
import com.cyvonor.qigyou.ec.entity.ticket.TicketsRecordDetailListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.ticket.adapter.TicketsRecordDetailListAdapter;
import com.cyvonor.qigyou.ec.widget.CustomPopWindow;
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

public class TicketsVerificationDetailsListDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_verification_list)
    RecyclerView rlvVerificationList;

    /**
     * These are sent unchanged as "startTime" and "endTime"; they are set from the arguments in
     * onCreate and replaced by each refresh event.
     */
    private String startTime;
    private String endTime;

    /**
     * Built in initRecycler before any request, because the success callback and the click handler
     * both use it.
     */
    private TicketsRecordDetailListAdapter mAdapter;
    /**
     * Kept as a field so the row click handler can map a position to the last parsed response. It
     * is replaced only by responses whose code is "1", together with the adapter's rows.
     */
    private TicketsRecordDetailListEntity mData;

    @Override
    public Object setLayout() {
        return R.layout.delegate_verification_detail_list;
    }

    public static TicketsVerificationDetailsListDelegate create(String startTime, String projectId){
        Bundle bundle = new Bundle();
        bundle.putString("start_time", startTime);
        // The projectId parameter is stored under the end time key and sent as "endTime".
        bundle.putString("end_time", projectId);
        TicketsVerificationDetailsListDelegate verificationDetailsListDelegate = new TicketsVerificationDetailsListDelegate();
        verificationDetailsListDelegate.setArguments(bundle);
        return verificationDetailsListDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle bundle = getArguments();
        // With no arguments both bounds stay null and the first load in onBindView is skipped.
        if (bundle != null) {
            startTime = bundle.getString("start_time");
            endTime = bundle.getString("end_time");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
        // The first request runs only when both bounds are non-empty; otherwise the list stays
        // empty until a refresh event arrives.
        if (StringUtil.isNotEmpty(startTime) && StringUtil.isNotEmpty(endTime)) {
            initRecordList();
        }
    }

    private void initRecordList(){
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("startTime", startTime);
        params.put("endTime", endTime);
        HttpHelper.RestClientPost(params, "ticket_use_detail", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<TicketsRecordDetailListEntity>(){}.getType();
                Gson gson = new Gson();
                TicketsRecordDetailListEntity entity = gson.fromJson(response, type);
                // Other codes, and the empty error and failure callbacks, keep the previous mData
                // and rows together, so clicks still match what is displayed.
                if(entity.getCode().equals("1")){
                    mData = entity;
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
        mAdapter = new TicketsRecordDetailListAdapter(getContext());
        rlvVerificationList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvVerificationList.setAdapter(mAdapter);
        DividerItemDecoration divider = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        divider.setDrawable(ContextCompat.getDrawable(getContext(),R.drawable.line_recycler));// 设置分割线的样式
        rlvVerificationList.addItemDecoration(divider);
        // The handler reads mData rather than the adapter. For example, tapping position 2 shows
        // the project name of mData's third item, which is the same item the adapter shows there.
        mAdapter.setonItemClickListener(new TicketsRecordDetailListAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                showPop(mData.getData().get(position).getProjectName(), view);
            }
        });
    }

    private void showPop(String content, View view) {
        // Dimming comes first, so the whole activity window is at 70% opacity while the popup is
        // visible.
        changeWindowAlfa(0.7f);
        //加载布局
        CustomPopWindow pop = new CustomPopWindow(getContext(), content);
        pop.showAsDropDown(view);
        // Without this listener the window would stay dimmed after the popup closes.
        pop.setOnDismissListener(new PopupWindow.OnDismissListener() {
            @Override
            public void onDismiss() {
                changeWindowAlfa(1.0f);
            }
        });
    }

    /**
     * Window attribute changes take effect only when the modified LayoutParams are passed back to
     * setAttributes.
     */
    private void changeWindowAlfa(float alfa) {
        WindowManager.LayoutParams layoutParams = getProxyActivity().getWindow().getAttributes();
        layoutParams.alpha = alfa;
        getProxyActivity().getWindow().setAttributes(layoutParams);
    }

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
        // onStart can run many times, and EventBus throws on a second registration of the same
        // object.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Because unregistering waits until onDestroy, refresh events still reload the list while
        // the fragment is stopped.
        EventBus.getDefault().unregister(this);
    }
}
