package com.cyvonor.qigyou.ec.main.message;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import cn.jpush.android.api.JPushInterface;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.db.DatabaseManager;
import com.cyvonor.qigyou.ec.entity.message.Message;
import com.cyvonor.qigyou.ec.entity.message.MessageDao;
import com.cyvonor.qigyou.ec.entity.message.MessageEntity;
import com.cyvonor.qigyou.ec.entity.message.MessageNotice;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.coupon.CouponListDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityMemProPageDelegate;
import com.cyvonor.qigyou.ec.main.equity.EquityNewMemProCouponRewardDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.main.integral.IntegralDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.integral.IntegralSalesKillDelegate;
import com.cyvonor.qigyou.ec.main.message.adapter.MessageAdapter;
import com.cyvonor.qigyou.ec.main.news.NewsDetailDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.PackageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.order.OrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.show.ShowDetailDelegate;
import com.cyvonor.qigyou.ec.main.snapped.SnappedHomeDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsOrderDetailDelegate;
import com.cyvonor.qigyou.ec.main.ticket.TicketsPackageDetailDelegate;
import com.cyvonor.qigyou.ec.main.webfile.WebViewDelegate;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MessageHomeRefreshEvent;
import com.cyvonor.qigyou.event.MessageRefreshEvent;
import com.cyvonor.qigyou.listener.ViewCallback;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessageDelegate extends AtmosDelegate {
    @BindView(R2.id.pull_to_refresh_layout)
    PullToRefreshLayout ptrLayout;
    @BindView(R2.id.rl_show_message_point)
    RelativeLayout rlShowMessagePoint;
    @BindView(R2.id.tv_un_read_num)
    AppCompatTextView tvUnReadNum;
    @BindView(R2.id.rl_activity_message_point)
    RelativeLayout rlActivityMessagePoint;
    @BindView(R2.id.rl_MessageView)
    RecyclerView rlvMessage;
    @BindView(R2.id.rl_push_message_point)
    RelativeLayout rlPushMessagePoint;
    @BindView(R2.id.lin_has_no_info)
    LinearLayoutCompat linHasNoInfo;
    @BindView(R2.id.vp_content)
    ViewPager vpContent;
    @BindView(R2.id.tl_types)
    SmartTabLayout tlTypes;
    @BindView(R2.id.lin_open_tips)
    LinearLayoutCompat linOpenTips;
    @BindView(R2.id.tv_close_tips)
    AppCompatTextView tvCloseTips;
    @OnClick(R2.id.back)
    void onBack(){
        getSupportDelegate().pop();//返回
    }
    @OnClick(R2.id.tv_close_tips)
    void onCloseTips(){
        linOpenTips.setVisibility(View.GONE);
    }
    @OnClick(R2.id.tv_goto_notify_setting)
    void onGotoNotifySetting(){//通知设置
        JPushInterface.goToAppNotificationSettings(getContext());
    }
    @OnClick(R2.id.iv_message_setting)
    void onMessageSetting(){
        getSupportDelegate().start(new MessageSetDelegate());
    }
    @OnClick(R2.id.rl_push_message)
    void onPushMessage(){
        getSupportDelegate().start(new MessagePushDelegate());
    }
    @OnClick(R2.id.rl_Activity_message)
    void onActivityMessage(){
        getSupportDelegate().start(new MessageActivityDelegate());
    }
    @OnClick(R2.id.rl_Show_Message)
    void onShowMessage(){
        getSupportDelegate().start(new MessageShowDelegate());
    }
    private MessageAdapter mAdapter;
    private List<Message> messageData;
    private MessageNoticeDelegate delegate1;
    @OnClick(R2.id.tv_un_read_num)
    void onReadAll(){//一件已读
        List<Message> alllist=DatabaseManager.getInstance().getMessageDao().queryBuilder().where(MessageDao.Properties.ReadStatus.eq(false),
                MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).list();
        for (Message message : alllist) {
            message.setReadStatus(true);
        }
        DatabaseManager.getInstance().getMessageDao().updateInTx(alllist);
        EventBus.getDefault().post(new MessageRefreshEvent(new Bundle()));
        EventBus.getDefault().post(new  MessageHomeRefreshEvent(new Bundle()));
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_message;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        initRecycler();
        initPtrLayout();
        ptrLayout.autoRefresh();
        initViewPage();
    }
    String[] titles={"系统","通知","活动"};
    private void initViewPage() {
        List<Fragment> fragments=new ArrayList<>();
        MessagePushDelegate delegate=new MessagePushDelegate();
        delegate1=new MessageNoticeDelegate();
        MessageShowDelegate delegate2=new MessageShowDelegate();
        fragments.add(delegate);
        fragments.add(delegate1);
        fragments.add(delegate2);
        TabPagerAdapter tabPagerAdapter=new TabPagerAdapter(getChildFragmentManager(),fragments,titles);
        vpContent.setAdapter(tabPagerAdapter);
        vpContent.setOffscreenPageLimit(3);
        tlTypes.setViewPager(vpContent);
    }

    private void initPtrLayout() {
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
        HttpHelper.RestClientPost(null, "pullUserJPushMsg", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    if (ptrLayout != null) {
                        ptrLayout.finishRefresh();
                    }
                    Type type = new TypeToken<MessageEntity>() {
                    }.getType();
                    MessageEntity entity = (new Gson()).fromJson(response, type);
                    if (entity.getCode().equals("1")) {
                        List<Message> list = entity.getData();
                        for (Message message : list) {
                            message.setUserId(AtmosPreference.getCustomStringPre("user_id"));
                            if (DatabaseManager.getInstance().getMessageDao().load(message.getUuid()) == null) {
                                message.setReadStatus(false);
                                DatabaseManager.getInstance().getMessageDao().insert(message);
                            }
                        }
                        messageData = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).orderDesc(MessageDao.Properties.Xgsj).list();

                        if (messageData != null && messageData.size() > 0) {
                            rlvMessage.setVisibility(View.VISIBLE);
                            linHasNoInfo.setVisibility(View.GONE);
                            mAdapter.setData(messageData);
                            mAdapter.notifyDataSetChanged();
                        } else {
                            rlvMessage.setVisibility(View.GONE);
                            linHasNoInfo.setVisibility(View.VISIBLE);

                        }


                        EventBus.getDefault().post(new MessageHomeRefreshEvent(new Bundle()));

                        refreshPoint();
                    } else if ("1011".equals(entity.getCode())) {
                        //再次登录
                        LoginManager.showAgainLoginDialog(getProxyActivity(), MessageDelegate.this, new ViewCallback() {
                            @Override
                            public void refreshView() {
                                getSupportDelegate().pop();
                            }
                        });
                    }

                } catch (Exception e) {

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }

            }
        });

        HttpHelper.RestClientPostRaw(new JSONObject(), "/min/min-user/mobile/memberNotice/queryNoticeList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<MessageNotice>() {
                }.getType();
                MessageNotice noticeBean = (new Gson()).fromJson(response, type);
                delegate1.setData(noticeBean.getBody().getNoticeList());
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
        final LinearLayoutManager mLayoutManager = new LinearLayoutManager(getContext());
        mAdapter = new MessageAdapter(getContext());
        rlvMessage.setAdapter(mAdapter);
        rlvMessage.setLayoutManager(mLayoutManager);
        mAdapter.setonItemClickListener(new MessageAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View v, final AppCompatImageView unReadPoint, int position) {
                messageData.get(position).setReadStatus(true);
                unReadPoint.setVisibility(View.INVISIBLE);
                DatabaseManager.getInstance().getMessageDao().update(messageData.get(position));

                refreshPoint();
                JSONObject jsonObject = JSONObject.parseObject(messageData.get(position).getContent());
                if (messageData.get(position).getGroupType().equals("1")) {//系统消息
                    if (messageData.get(position).getSubType().equals("1")) {
                        getSupportDelegate().start(new CouponListDelegate());
                    } else if (messageData.get(position).getSubType().equals("2")) {
                        getSupportDelegate().start(new CouponListDelegate());
                    } else if (messageData.get(position).getSubType().equals("3")) {
                        getSupportDelegate().start(EquityMemProPageDelegate.create(true));
                    } else if (messageData.get(position).getSubType().equals("4")) {
                        getSupportDelegate().start(EquityMemProPageDelegate.create(true));
                    } else if (messageData.get(position).getSubType().equals("5")) {
                        getSupportDelegate().start(OrderDetailDelegate.create(jsonObject.getString("skipId"), "", false));
                    } else if (messageData.get(position).getSubType().equals("6")) {
                        getSupportDelegate().start(TicketsOrderDetailDelegate.create(jsonObject.getString("skipId"), ""));
                    } else if (messageData.get(position).getSubType().equals("7")) {
                        getParentDelegate().getSupportDelegate().start(WebViewDelegate.create("https://h5.app.example/html/index.html#/sign", "签到", false));
                    } else if (messageData.get(position).getSubType().equals("8")) {
                        getSupportDelegate().start(IntegralOrderDetailDelegate.create(jsonObject.getString("skipId"), false));
                    } else if (messageData.get(position).getSubType().equals("9")) {
                        getSupportDelegate().start(IntegralOrderDetailDelegate.create(jsonObject.getString("skipId"), false));
                    } else if (messageData.get(position).getSubType().equals("10")) {
                        getSupportDelegate().start(EquityNewMemProCouponRewardDelegate.create(true, FusionCode.MODULE_TYPE.BIRTHDAY));
                    } else if (messageData.get(position).getSubType().equals("11")) {
                        getSupportDelegate().start(CouponListDelegate.create(true));
                    }
                } else if (messageData.get(position).getGroupType().equals("2")) {// 活动消息
                    if (messageData.get(position).getSubType().equals("1")) {//组合
                        getSupportDelegate().start(SnappedHomeDelegate.create(jsonObject.getString("skipId")));
                    } else if (messageData.get(position).getSubType().equals("2")) {//抢购
                        getSupportDelegate().start(new IntegralSalesKillDelegate());
                    } else if (messageData.get(position).getSubType().equals("3")) {//一键购商品
                        getSupportDelegate().start(PackageForBuyDelegate.create(jsonObject.getString("skipId"), true));
                    } else if (messageData.get(position).getSubType().equals("4")) {//一键购门票
                        getSupportDelegate().start(TicketsPackageDetailDelegate.create(jsonObject.getString("skipId"), true));
                    } else if (messageData.get(position).getSubType().equals("5")) {//积分商城商品
                        getSupportDelegate().start(IntegralDetailDelegate.create(jsonObject.getString("skipId")));
                    } else if (messageData.get(position).getSubType().equals("6")) {//商家主播
                        Bundle bundle = new Bundle();
                        bundle.putInt("position", 1);
                        EventBus.getDefault().post(new HomeEvent(bundle));
                        getSupportDelegate().popTo(EcBottomDelegate.class, false);
                        changeStatusBarTextImgColor(false);
                    } else if (messageData.get(position).getSubType().equals("7")) {//生态商职品
                        Intent intent = new Intent();
                        intent.setAction("android.intent.action.VIEW");
                        Uri content_url = Uri.parse("https://www.partner-shop.example");
                        intent.setData(content_url);
                        startActivity(intent);
                    } else if (messageData.get(position).getSubType().equals("8")) {//H5活动
                        getSupportDelegate().start(WebViewDelegate.create(jsonObject.getString("skipId"), "活动", true));
                    }

                } else if (messageData.get(position).getGroupType().equals("3")) {//展会信息资讯
                    if (messageData.get(position).getSubType().equals("4")) {//展会新闻
                        getSupportDelegate().start(NewsDetailDelegate.create(jsonObject.getString("skipId"), "", true));
                    } else if (messageData.get(position).getSubType().equals("2") || messageData.get(position).getSubType().equals("1")) {//参赛的参展
                        getSupportDelegate().start(ShowDetailDelegate.create("2", jsonObject.getString("skipId"), true));
                    }
                }
            }
        });
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageRefreshEvent event) {
        if (event != null && event.getData() != null) {
            ptrLayout.autoRefresh();
        }
    }
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(LoginEvent event) {
        if (event != null && event.getData() != null) {
            ptrLayout.autoRefresh();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (JPushInterface.isNotificationEnabled(getContext()) == 0) {
            linOpenTips.setVisibility(View.VISIBLE);
        } else {
            linOpenTips.setVisibility(View.GONE);
        }
        refreshPoint();
    }

    private void refreshPoint() {
        List<Message> samePushList = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(MessageDao.Properties.GroupType.eq("1"),
                MessageDao.Properties.ReadStatus.eq(false), MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).list();
        if (samePushList.size() > 0) {
            rlPushMessagePoint.setVisibility(View.VISIBLE);
        } else {
            rlPushMessagePoint.setVisibility(View.GONE);
        }

        List<Message> sameActivityList = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(MessageDao.Properties.GroupType.eq("2"),
                MessageDao.Properties.ReadStatus.eq(false), MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).list();
        if (sameActivityList.size() > 0) {
            rlActivityMessagePoint.setVisibility(View.VISIBLE);
        } else {
            rlActivityMessagePoint.setVisibility(View.GONE);
        }

        List<Message> sameShowList = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(MessageDao.Properties.GroupType.eq("3"),
                MessageDao.Properties.ReadStatus.eq(false), MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).list();
        if (sameShowList.size() > 0) {
            rlShowMessagePoint.setVisibility(View.VISIBLE);
        } else {
            rlShowMessagePoint.setVisibility(View.GONE);
        }
        List<Message> allList = DatabaseManager.getInstance().getMessageDao().queryBuilder().where(
                MessageDao.Properties.ReadStatus.eq(false), MessageDao.Properties.UserId.eq(AtmosPreference.getCustomStringPre("user_id"))).list();
        if (allList.size() > 0) {
            tvUnReadNum.setVisibility(View.VISIBLE);
            tvUnReadNum.setText("(" + allList.size() + ")");
        } else {
            tvUnReadNum.setVisibility(View.GONE);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
        EventBus.getDefault().unregister(this);
    }
}
