/*
 * Shows a list of notices that another component supplies through setData; the fragment itself
 * fetches no list. onBindView creates the adapter and the item click handler. setData then shows
 * either the list or the empty placeholder. Tapping an item opens its detail screen through the
 * parent delegate, and if the item's status is "2" it also reports the notice as read to the
 * server.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.message.MessageNotice;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.message.adapter.MessageNoticeAdapter;
import com.cyvonor.qigyou.ec.main.message.adapter.MessagePushAdapter;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.util.List;

/**
 * 普通消息
 */

public class MessageNoticeDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_push_message)
    RecyclerView rlvPushMessage;

    private MessageNoticeAdapter mAdapter;
    /**
     * Set only by setData; the click handler indexes this same list, so the adapter must hold the
     * same items in the same order.
     */
    private List<MessageNotice.BodyBean.NoticeListBean> mData;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_message_setting)
    void onMessageSetting() {
        getSupportDelegate().start(new MessageActivitySetDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_activity_message;
    }
    /**
     * initData uses rlvPushMessage and mAdapter, so setData has to be called after onBindView has
     * run initRecycler.
     */
    public void setData(List<MessageNotice.BodyBean.NoticeListBean> data) {
        this.mData = data;
        initData();
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // 开始初始化列表
        initRecycler();
    }

    private void initData() {
        // A null or empty list hides the recycler and shows the placeholder; otherwise the adapter
        // gets the list and redraws every row.
        if (mData != null && mData.size() > 0) {
            rlvPushMessage.setVisibility(View.VISIBLE);
            linHasNoInfo.setVisibility(View.GONE);
            mAdapter.setData(mData);
            mAdapter.notifyDataSetChanged();
        } else {
            rlvPushMessage.setVisibility(View.GONE);
            linHasNoInfo.setVisibility(View.VISIBLE);
        }
    }

    private void initRecycler() {
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MessageNoticeAdapter(getContext());
        rlvPushMessage.setLayoutManager(manager);
        rlvPushMessage.setAdapter(mAdapter);
        // item 点击
        mAdapter.setonItemClickListener(new MessagePushAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int index) {
                // The detail screen is started on the parent delegate, so it opens above the
                // container that holds this page. The int id is turned into a string for create().
                getParentDelegate().getSupportDelegate().start(MessageDetailDelegate.create(mData.get(index).getNoticeId()+""));
                // 这条消息是否是已读，未读上报已读
                if (mData.get(index).getStatus().equals("2")) {
                    setMessageRead(mData.get(index).getNoticeId());
                }
            }
        });
    }
    // 这条消息已读
    private void setMessageRead(int noticeId) {
        JSONObject param = new JSONObject();
        // The id is sent as a string, and all three callbacks are empty, so the result of the read
        // report has no effect on this screen.
        param.put("noticeId", noticeId+"");
        HttpHelper.RestClientPostRaw(param, "/min/min-user/mobile/memberNotice/updateNoticeReadStatus", new ISuccess() {
            @Override
            public void onSuccess(String response) {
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
}
