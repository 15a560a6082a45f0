/*
 * Shows the current user's locally stored push messages (group type "1") newest first, and opens a
 * matching screen when a row is tapped. onBindView runs initData and then initRecycler: initData
 * marks that user's unread group "1" messages as read, saves them and posts two refresh events,
 * then initRecycler loads the full list for the same user and group and hands it to the adapter.
 * mData is the list that the click listener indexes by position, so it must stay the same list the
 * adapter shows. A row click parses the message content as JSON and picks the target screen from
 * groupType and subType, usually passing the JSON's skipId. The back icon pops this delegate and
 * the settings icon opens MessagePushSetDelegate.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.content.Intent;
import android.net.Uri;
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
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.entity.message.Message;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityNewMemProCouponRewardDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.message.adapter.MessagePushAdapter;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsPackageDetailDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.MessageHomeRefreshEvent;
import com.cyvonor.qigyou.event.MessageRefreshEvent;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 推送消息
 */
public class MessagePushDelegate extends AtmosDelegate {

    /**
     * Exactly one of these two views is visible at a time: the list when the query returns rows,
     * the empty-state layout otherwise.
     */
    @BindView(R2.id.rlv_push_message)
    RecyclerView rlvPushMessage;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo;
    /**
     * Created in initRecycler; mData is the same list passed to it, so a click position maps
     * straight into mData.
     */
    private MessagePushAdapter mAdapter;
    private List<Message> mData;

    @OnClick(R2.id.iv_back)
    void onBack() {
        //返回
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_message_setting)
    void onMessageSetting() {
        getSupportDelegate().start(new MessagePushSetDelegate());
    }


    @Override
    public Object setLayout() {
        return R.layout.delegate_push_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initData goes first, so read flags are already written when initRecycler queries the
        // messages.
        initData();
        initRecycler();
    }

    /**
     * Queries unread group "1" messages whose UserId matches the "user_id" preference, sets each
     * one's read flag in memory, and writes them all back in one updateInTx transaction. If
     * nothing is unread, the loop and update do nothing, but both events are still posted.
     */
    private void initData() {
        //查询未读消息修改为已读
        List<Message> list = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(
                MessageDao.Properties.GroupType.eq("1"),
                MessageDao.Properties.ReadStatus.eq(false),
                MessageDao.Properties.UserId.eq(
                        AtmosPreference.getCustomStringPre("user_id")
                )).list();
        for (Message message : list) {
            message.setReadStatus(true);
        }
        DatabaseManager.getInstance().getMessageDao().updateInTx(list);
        // Both events carry an empty Bundle and are posted on every bind, whether or not any
        // message changed, so subscribers refresh each time this screen opens.
        EventBus.getDefault().post(new MessageRefreshEvent(new Bundle()));
        EventBus.getDefault().post(new MessageHomeRefreshEvent(new Bundle()));
    }

    private void initRecycler() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MessagePushAdapter(getContext());
        rlvPushMessage.setLayoutManager(manager);
        rlvPushMessage.setAdapter(mAdapter);
        // Same group and user filter as initData but without the read filter, sorted by Xgsj
        // descending, so the newest rows come first.
        List<Message> list = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(
                MessageDao.Properties.GroupType.eq("1"),
                MessageDao.Properties.UserId.eq(
                        AtmosPreference.getCustomStringPre("user_id")
                )).orderDesc(
                MessageDao.Properties.Xgsj).list();
        mData = list;
        // 按消息类别 groupType 和子类别 subType 跳转到对应页面
        if (mData != null && mData.size() > 0) {
            // The list is shown and the click listener is set only when there is at least one row;
            // a null or empty result takes the else branch and shows the empty-state layout.
            rlvPushMessage.setVisibility(View.VISIBLE);
            linHasNoInfo.setVisibility(View.GONE);
            mAdapter.setData(mData);
            mAdapter.setonItemClickListener(new MessagePushAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The content is parsed on every click, even for subTypes that never read
                    // skipId. For example, groupType "1" with subType "5" opens
                    // OrderDetailDelegate with that skipId, "" and false. A subType with no
                    // matching branch does nothing.
                    JSONObject jsonObject = JSONObject.parseObject(mData.get(position).getContent());
                    if (mData.get(position).getGroupType().equals("1")) {
                        if (mData.get(position).getSubType().equals("1") ||
                                mData.get(position).getSubType().equals("2")) {
                            // SubTypes "1" and "2" open the same coupon list; "3" and "4" open the
                            // same equity page.
                            getSupportDelegate().start(new CouponListDelegate());
                        } else if (mData.get(position).getSubType().equals("3") ||
                                mData.get(position).getSubType().equals("4")
                        ) {
                            getSupportDelegate().start(new EquityMemProPageDelegate());
                        } else if (mData.get(position).getSubType().equals("5")) {
                            getSupportDelegate().start(
                                    OrderDetailDelegate.create(jsonObject.getString("skipId"), "", false)
                            );
                        } else if (mData.get(position).getSubType().equals("6")) {
                            getSupportDelegate().start(
                                    TicketsOrderDetailDelegate.create(jsonObject.getString("skipId"), "")
                            );
                        } else if (mData.get(position).getSubType().equals("7")) {
                            // Unlike the other branches, this one starts the web page from the
                            // parent delegate's support delegate, not this delegate's own.
                            getParentDelegate().getSupportDelegate().start(
                                    WebViewDelegate.create("https://image.app.example/html/index.html#/sign", "签到", false)
                            );
                        } else if (mData.get(position).getSubType().equals("8") ||
                                mData.get(position).getSubType().equals("9")) {
                            // SubTypes "8" and "9" open the same integral order detail with the
                            // skipId and true.
                            getSupportDelegate().start(IntegralOrderDetailDelegate.create(jsonObject.getString("skipId"), true));
                        } else if (mData.get(position).getSubType().equals("10")) {
                            // SubType "10" opens the coupon reward page for the birthday module
                            // type.
                            getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(true, FusionCode.MODULE_TYPE.BIRTHDAY));
                        } else if (mData.get(position).getSubType().equals("11")) {
                            getSupportDelegate().start(CouponListDelegate.create(true));
                        }
                    } else if (mData.get(position).getGroupType().equals("2")) {
                        // In group "2", subTypes "1", "3", "4" and "5" pass skipId to their detail
                        // screens, and "2" opens the sales page without it.
                        if (mData.get(position).getSubType().equals("1")) {
                            getSupportDelegate().start(
                                    SnappedHomeDelegate.create(jsonObject.getString("skipId"))
                            );
                        }  else if (mData.get(position).getSubType().equals("2")) {
                            getSupportDelegate().start(new IntegralSalesKillDelegate());
                        } else if(mData.get(position).getSubType().equals("3")){
                            getSupportDelegate().start(
                                    PackageForBuyDelegate.create(jsonObject.getString("skipId"), true)
                            );
                        } else if(mData.get(position).getSubType().equals("4")){
                            getSupportDelegate().start(
                                    TicketsPackageDetailDelegate.create(jsonObject.getString("skipId"), true)
                            );
                        } else if(mData.get(position).getSubType().equals("5")){
                            getSupportDelegate().start(
                                    IntegralDetailDelegate.create(jsonObject.getString("skipId"))
                            );
                        }else if(mData.get(position).getSubType().equals("6")){
                            // The HomeEvent carrying position 1 is posted before popping back to
                            // EcBottomDelegate, and the status bar colour is changed only after
                            // the pop.
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", 1);
                            EventBus.getDefault().post(new HomeEvent(bundle));
                            getSupportDelegate().popTo(EcBottomDelegate.class, false);
                            changeStatusBarTextImgColor(false);
                        }else if(mData.get(position).getSubType().equals("7")){
                            // SubType "7" leaves the app: it hands a fixed URL to any activity
                            // that handles an ACTION_VIEW intent.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("https://www.partner.example");
                            intent.setData(content_url);
                            startActivity(intent);
                        }else if(mData.get(position).getSubType().equals("8")){
                            // Here skipId is the web address itself, opened with the title "活动"
                            // and true.
                            getSupportDelegate().start(
                                    WebViewDelegate.create(
                                            jsonObject.getString("skipId"), "活动", true)
                            );
                        }
                    } else if (mData.get(position).getGroupType().equals("3")) {
                        // In group "3", subType "4" opens news detail; subTypes "1", "2" and "3"
                        // all open ShowDetailDelegate with a fixed first argument "2" and the
                        // skipId.
                        if (mData.get(position).getSubType().equals("4")) {
                            getSupportDelegate().start(
                                    NewsDetailDelegate.create(jsonObject.getString("skipId"), "", true)
                            );
                        } else if (mData.get(position).getSubType().equals("2") ||
                                mData.get(position).getSubType().equals("1") ||
                                mData.get(position).getSubType().equals("3")) {
                            getSupportDelegate().start(
                                    ShowDetailDelegate.create(
                                            "2",
                                            jsonObject.getString("skipId"),
                                            true
                                    )
                            );
                        }
                    }
                }
            });
        } else {
            // Empty or null result: hide the list and show the empty-state layout; no click
            // listener is set.
            rlvPushMessage.setVisibility(View.GONE);
            linHasNoInfo.setVisibility(View.VISIBLE);
        }

    }
}
