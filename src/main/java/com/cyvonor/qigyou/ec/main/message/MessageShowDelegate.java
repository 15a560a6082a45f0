/*
 * Lists the current user's stored push messages of group type "3", newest first, and marks that
 * group's unread messages as read. onBindView calls initRecycler and then initData; each runs its
 * own query against the message table filtered by the "user_id" preference. Marking messages read
 * posts two refresh events so other screens update their unread counts. Tapping a row parses that
 * message's JSON content and chooses a destination screen from its group type and subtype, usually
 * passing the content's "skipId" value.
 */
package com.cyvonor.qigyou.ec.main.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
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

public class MessageShowDelegate extends AtmosDelegate {
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo;
    /**
     * Holds the messages shown by the adapter. Click positions index into this same list, so it
     * must stay in step with the adapter's data.
     */
    private List<Message> mData;
    @BindView(R2.id.rlv_push_message)
    RecyclerView rlvPushMessage;
    private MessagePushAdapter mAdapter;

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.lin_message_setting)
    void onMessageSetting() {
        getSupportDelegate().start(new MessageShowSetDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_friend_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
        initData();
    }

    /**
     * Selects only unread group "3" messages for this user, flags them read and writes them back
     * in one transaction with updateInTx. The two events are posted even when nothing was unread.
     */
    private void initData() {
        List<Message> messageList = DatabaseManager.getInstance().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.GroupType.eq("3"), MessageDao.Properties.ReadStatus.eq(false),
                        MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id")))
                .list();
        for (Message message : messageList) {
            message.setReadStatus(true);
        }
        DatabaseManager.getInstance().getMessageDao().updateInTx(messageList);
        EventBus.getDefault().post(new MessageRefreshEvent(new Bundle()));
        EventBus.getDefault().post(new MessageHomeRefreshEvent(new Bundle()));
    }

    private void initRecycler() {
        // Orders by Xgsj descending. This query has no read-status filter, so messages that were
        // already read are listed too.
        mData = DatabaseManager.getInstance().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.GroupType.eq("3"),
                        MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id")))
                .orderDesc(MessageDao.Properties.Xgsj).list();
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new MessagePushAdapter(getContext());
        rlvPushMessage.setLayoutManager(manager);
        rlvPushMessage.setAdapter(mAdapter);
        // With no rows, the placeholder shows in place of the list and no click listener is
        // attached.
        if (mData != null && mData.size() > 0) {
            rlvPushMessage.setVisibility(View.VISIBLE);
            linHasNoInfo.setVisibility(View.GONE);
            mAdapter.setData(mData);
            mAdapter.setonItemClickListener(new MessagePushAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    // The content is parsed on each click. Each branch below compares strings with
                    // equals, and a subtype that matches no branch does nothing.
                    JSONObject object = JSONObject.parseObject(mData.get(position).getContent());
                    // For example, group "1" with subtype "5" opens OrderDetailDelegate with the
                    // content's skipId, and subtypes "8" and "9" both open the integral order
                    // detail.
                    if (mData.get(position).getGroupType().equals("1")) {
                        if (mData.get(position).getSubType().equals("1") || mData.get(position).getSubType().equals("2")) {
                            getSupportDelegate().start(new CouponListDelegate());
                        } else if (mData.get(position).getSubType().equals("3") || mData.get(position).getSubType().equals("4")) {
                            getSupportDelegate().start(new EquityMemProPageDelegate());
                        } else if (mData.get(position).getSubType().equals("5")) {
                            getSupportDelegate().start(OrderDetailDelegate.create(object.getString("skipId"), "", false));
                        } else if (mData.get(position).getSubType().equals("6")) {
                            getSupportDelegate().start(TicketsOrderDetailDelegate.create(object.getString("skipId"), ""));
                        } else if (mData.get(position).getSubType().equals("7")) {
                            // Unlike the other branches, this one starts the page from the parent
                            // delegate. It opens a fixed web address with a title and no skipId.
                            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.app.example/html/index.html#/sign", "签到", false));
                        } else if (mData.get(position).getSubType().equals("8") || mData.get(position).getSubType().equals("9")) {
                            getSupportDelegate().start(IntegralOrderDetailDelegate.create(object.getString("skipId"), true));
                        } else if (mData.get(position).getSubType().equals("10")) {
                            getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(true, FusionCode.MODULE_TYPE.BIRTHDAY));
                        }
                    } else if (mData.get(position).getGroupType().equals("2")) {
                        if (mData.get(position).getSubType().equals("1")) {
                            getSupportDelegate().start(SnappedHomeDelegate.create(object.getString("skipId")));
                        } else if (mData.get(position).getSubType().equals("2")) {
                            getSupportDelegate().start(new IntegralSalesKillDelegate());
                        } else if (mData.get(position).getSubType().equals("3")) {
                            getSupportDelegate().start(PackageForBuyDelegate.create(object.getString("skipId"), true));
                        } else if (mData.get(position).getSubType().equals("4")) {
                            getSupportDelegate().start(TicketsPackageDetailDelegate.create(object.getString("skipId"), true));
                        } else if (mData.get(position).getSubType().equals("5")) {
                            getSupportDelegate().start(IntegralDetailDelegate.create(object.getString("skipId")));
                        } else if (mData.get(position).getSubType().equals("6")) {
                            // Posts a HomeEvent carrying position 1 before popping back to
                            // EcBottomDelegate (kept on the stack, since the flag is false), then
                            // resets the status bar text colour for that screen.
                            Bundle bundle = new Bundle();
                            bundle.putInt("position", 1);
                            EventBus.getDefault().post(new HomeEvent(bundle));
                            getSupportDelegate().popTo(EcBottomDelegate.class, false);
                            changeStatusBarTextImgColor(false);
                        } else if (mData.get(position).getSubType().equals("7")) {
                            // Hands a fixed address to whichever app handles ACTION_VIEW, outside
                            // this delegate stack.
                            Intent intent=new Intent();
                            intent.setAction(Intent.ACTION_VIEW);
                            Uri content_url = Uri.parse("https://www.partner.example");
                            intent.setData(content_url);
                            startActivity(intent);
                        } else if (mData.get(position).getSubType().equals("8")) {
                            getSupportDelegate().start(WebViewDelegate.create(object.getString("skipId"), "活动", true));
                        }
                    } else if (mData.get(position).getGroupType().equals("3")) {
                        // Group "3" subtype "4" opens the news detail. Subtypes "1" and "2" both
                        // open the show detail with a first argument of "2".
                        if (mData.get(position).getSubType().equals("4")) {
                            getSupportDelegate().start(NewsDetailDelegate.create(object.getString("skipId"), "", true));
                        } else if (mData.get(position).getSubType().equals("2") || mData.get(position).getSubType().equals("1")) {
                            getSupportDelegate().start(ShowDetailDelegate.create("2", object.getString("skipId"), true));
                        }
                    }
                }
            });
        } else {
            rlvPushMessage.setVisibility(View.GONE);
            linHasNoInfo.setVisibility(View.VISIBLE);
        }
    }
}
