/*
 * Shows the current user's stored messages of group type "2", newest first by Xgsj, and opens the
 * screen each one points to. On bind the list is loaded and the adapter is set up. Then every
 * unread message in that group is flagged read in the database, and two refresh events are posted
 * on the EventBus. Tapping a row parses that message's content as JSON and picks a destination
 * from its group and subtype, usually passing along the JSON's skipId. The back and settings
 * buttons pop this screen or push the settings screen.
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

public class MessageActivityDelegate extends AtmosDelegate{

    @BindView(R2.id.rlv_push_message)
    RecyclerView rlvPushMessage;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo;
    private MessagePushAdapter mAdapter;
    /**
     * This is the same list instance handed to the adapter, so the click handler's position
     * indexes the row that was tapped; replacing one without the other would open the wrong
     * message.
     */
    private List<Message> mData;

    @Override
    public Object setLayout() {
        return R.layout.delegate_activity_message;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        // initRecycler runs first, so the list is queried before initData flips the read flags in
        // the database. Both queries filter on the same user id read from preferences.
        initRecycler();
        initData();

    }


    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_message_setting)
    void onMessageSetting(){
        getSupportDelegate().start(new MessageActivitySetDelegate());
    }

    // Marks the current user's unread activity messages as read and notifies listeners
    private void initData() {

        // Only unread group "2" rows for the stored user id match. setReadStatus below changes
        // just these in-memory entities until updateInTx writes them back.
        List<Message> mList = DatabaseManager.getInstance().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.GroupType.eq("2"),
                        MessageDao.Properties.ReadStatus.eq(false),
                        MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id")))
                .list();
        for (Message message:mList) {
            message.setReadStatus(true);
        }
        // All changed rows are written in one transaction. An empty list still reaches this call,
        // and the events below are posted either way.
        DatabaseManager.getInstance().getMessageDao().updateInTx(mList);
        // The events are posted after the write, so subscribers that query the database again see
        // the new read flags. Two separate event types are sent, each carrying an empty Bundle.
        EventBus.getDefault().post(new MessageRefreshEvent(new Bundle()));
        EventBus.getDefault().post(new MessageHomeRefreshEvent(new Bundle()));
    }

    private void initRecycler() {
        // Unlike the query in initData, this one keeps read messages too. It orders by Xgsj
        // descending, so the newest message is position 0.
        mData = DatabaseManager.getInstance().getMessageDao().queryBuilder()
                .where(MessageDao.Properties.GroupType.eq("2"),
                        MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id")))
                .orderDesc(MessageDao.Properties.Xgsj)
                .list();

        final LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new MessagePushAdapter(getContext());
        rlvPushMessage.setLayoutManager(layoutManager);
        rlvPushMessage.setAdapter(mAdapter);

        // A null or empty result hides the list and shows the placeholder layout instead. The
        // click listener is attached only when there is data.
        if (mData != null && mData.size() > 0) {
            rlvPushMessage.setVisibility(View.VISIBLE);
            linHasNoInfo.setVisibility(View.GONE);
            mAdapter.setData(mData);
            mAdapter.setonItemClickListener(new MessagePushAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View v, int position) {
                    // Content is parsed up front for every branch, though only some read skipId
                    // from it. The message's group type then picks a branch, its subtype picks a
                    // destination, and a subtype with no match does nothing. For example, group
                    // "2" with subtype "3" opens PackageForBuyDelegate with the content's skipId.
                    JSONObject jsonObject = JSONObject.parseObject(mData.get(position).getContent());

                    // Group "1" subtypes map to coupons (1, 2), member pages (3, 4), order details
                    // (5 and 6), the sign-in page (7), points orders (8, 9) and a birthday reward
                    // (10).
                    if (mData.get(position).getGroupType().equals("1")){
                        if (mData.get(position).getSubType().equals("1") || mData.get(position).getSubType().equals("2")){
                            getSupportDelegate().start(new CouponListDelegate());
                        }else if (mData.get(position).getSubType().equals("3") || mData.get(position).getSubType().equals("4")){

                            getSupportDelegate().start(new EquityMemProPageDelegate());
                        }else if (mData.get(position).getSubType().equals("5")){
                            getSupportDelegate().start(OrderDetailDelegate.create(jsonObject.getString("skipId"),"",false));
                        }else if (mData.get(position).getSubType().equals("6")){
                            getSupportDelegate().start(TicketsOrderDetailDelegate.create(jsonObject.getString("skipId"),""));
                        }else if (mData.get(position).getSubType().equals("7")){
                            // Unlike the other branches, this one starts through the parent
                            // delegate's stack, with a fixed page URL and no skipId.
                            getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://image.shop.example/html/index.html#/sign", "签到", false));
                        }else if (mData.get(position).getSubType().equals("8") || mData.get(position).getSubType().equals("9")){
                            getSupportDelegate().start(IntegralOrderDetailDelegate.create(jsonObject.getString("skipId"),true));
                        }else if (mData.get(position).getSubType().equals("10")) {
                            getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(true, FusionCode.MODULE_TYPE.BIRTHDAY));
                        }
                    }else if (mData.get(position).getGroupType().equals("2")){
                        if (mData.get(position).getSubType().equals("1")){
                            getSupportDelegate().start(SnappedHomeDelegate.create(jsonObject.getString("skipId")));
                        }else if (mData.get(position).getSubType().equals("2")){
                            getSupportDelegate().start(new IntegralSalesKillDelegate());
                        }else if (mData.get(position).getSubType().equals("3")){
                            getSupportDelegate().start(PackageForBuyDelegate.create(jsonObject.getString("skipId"),true));
                        }else if (mData.get(position).getSubType().equals("4")){
                            getSupportDelegate().start(TicketsPackageDetailDelegate.create(jsonObject.getString("skipId"),true));
                        }else if (mData.get(position).getSubType().equals("5")){
                            getSupportDelegate().start(IntegralDetailDelegate.create(jsonObject.getString("skipId")));
                        }else if (mData.get(position).getSubType().equals("6")){
                            // Posts a HomeEvent carrying position 1, then pops back to
                            // EcBottomDelegate, which stays on the stack because the flag is
                            // false, and finally calls changeStatusBarTextImgColor(false).
                            Bundle bundle = new Bundle();
                            bundle.putInt("position",1);
                            EventBus.getDefault().post(new HomeEvent(bundle));
                            getSupportDelegate().popTo(EcBottomDelegate.class,false);
                            changeStatusBarTextImgColor(false);
                        }else if (mData.get(position).getSubType().equals("7")){
                            // Hands a fixed external URL to whichever app handles ACTION_VIEW,
                            // which takes the user out of this app. startActivity throws
                            // ActivityNotFoundException if no app can handle the intent.
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse("https://www.partner.example");
                            intent.setData(content_url);
                            startActivity(intent);
                        }else if (mData.get(position).getSubType().equals("8")){
                            // Here skipId is itself the page address loaded into the web view.
                            getSupportDelegate().start(WebViewDelegate.create(jsonObject.getString("skipId"), "活动", true));
                        }
                    }else if (mData.get(position).getGroupType().equals("3")){
                        if (mData.get(position).getSubType().equals("4")){
                            // Group "3" rows open a news detail for subtype "4" and a show detail
                            // for subtypes "1" to "3", each with the content's skipId.
                            getSupportDelegate().start(NewsDetailDelegate.create(jsonObject.getString("skipId"),"",true));
                        }else if (mData.get(position).getSubType().equals("2") || mData.get(position).getSubType().equals("1") || mData.get(position).getSubType().equals("3")){
                            getSupportDelegate().start(ShowDetailDelegate.create("2",jsonObject.getString("skipId"),true));
                        }
                    }

                }
            });
        }else {
            rlvPushMessage.setVisibility(View.GONE);
            linHasNoInfo.setVisibility(View.VISIBLE);
        }

    }
}
