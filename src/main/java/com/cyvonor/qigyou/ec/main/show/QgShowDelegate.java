/*
 * Builds the show tab screen, made of a header with the user's avatar, frame and nickname area,
 * and a tab strip over a ViewPager with three child pages. On lazy init it fills the header from
 * stored preferences and builds the pages. Later login and profile-refresh events, delivered by
 * EventBus on the main thread, refill only the header. Tapping the message icon opens search, and
 * tapping the person area opens the personal center or the login flow. The fragment registers with
 * EventBus in onStart and unregisters in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.animation.Animator;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.delegates.BottomItemDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.LoginEvent;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QgShowDelegate extends BottomItemDelegate {

    @BindView(R2.id.iv_head)
    CircleImageView ivHead;
    @BindView(R2.id.iv_head_top)
    AppCompatImageView ivHeadTop;
    @BindView(R2.id.tv_nick_name)
    AppCompatTextView tvNickName;
    // 是否获取数据
    private boolean isGetData = false;
    /**
     * Tab labels, matched by index to the page list built in initViewPage. Reordering one without
     * the other mislabels the tabs.
     */
    String[] titles = new String[]{"发现","资讯","话题"};
    @BindView(R2.id.tl_types)
    SmartTabLayout tlTypes;
    @BindView(R2.id.vp_content)
    ViewPager vpContent = null;
    @BindView(R2.id.lin_person)
    LinearLayoutCompat mLinearLayoutCompat = null;

    @Override
    public Object setLayout() {
        return R.layout.delegate_new_show;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
    }

    @OnClick(R2.id.iv_message)
    void onShowSearch(){
        // The search screen is started from the parent delegate's support delegate, not from this
        // tab fragment.
        getParentDelegate().getSupportDelegate().start(new ShowSearchDelegate());
    }

    @OnClick(R2.id.lin_person)
    void onPersonal(){
        // Logged in: opens the personal center for the id stored under "user_id". Otherwise it
        // starts one-key login with the parent delegate.
        if (LoginManager.getLoginStatus()) {
            getParentDelegate().getSupportDelegate().start(ShowPresonalCenterDelegate.create(AtmosPreference.getCustomStringPre("user_id")));
        }else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

    @Override
    public void setData() {
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The header is filled first and the pager is built second. Both depend on views already
        // bound to the fields.
        initPersonalInfo();
        initViewPage();
    }

    /**
     * 初始化个人信息
     */
    private void initPersonalInfo(){
        // Logged in: the avatar comes from the stored "user_head_portrait" URL and falls back to
        // the default photo when the load fails or the URL is null. The frame comes from
        // "frame_url" and the nickname view is hidden. Logged out: the default photo is shown and
        // the nickname view asks the user to log in.
        if (LoginManager.getLoginStatus()){
            Glide.with(getContext())
                    .load(AtmosPreference.getCustomStringPre("user_head_portrait"))
                    .error(R.mipmap.default_head_photo)
                    .fallback(R.mipmap.default_head_photo)
                    .into(ivHead);
            Glide.with(getContext())
                    .load(AtmosPreference.getCustomStringPre("frame_url"))
                    .into(ivHeadTop);
            tvNickName.setVisibility(View.GONE);
        }else {
            Glide.with(getContext()).load(R.mipmap.default_head_photo).into(ivHead);
            Glide.with(getContext()).load("").into(ivHeadTop);
            tvNickName.setText("请登录");
        }
    }

    /**
     *初始化ViewPager
     */
    private void initViewPage() {
        // Pages are added in the order dynamics, news filtered by "ALL", topics, which lines up
        // with titles index 0, 1, 2 in the adapter.
        List<Fragment> list = new ArrayList<>();
        ShowNewsListDelegate dynamic = ShowNewsListDelegate.create("ALL",getParentDelegate());
        ShowDynamicsDelegate dynamics = ShowDynamicsDelegate.creat(getParentDelegate());
        TopicDelegate topic = TopicDelegate.create(getParentDelegate());

        list.add(dynamics);
        list.add(dynamic);
        list.add(topic);

        TabPagerAdapter channelPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), list,titles);
        vpContent.setAdapter(channelPagerAdapter);
        vpContent.setOffscreenPageLimit(0);
        tlTypes.setViewPager(vpContent);
    }

    @Override
    public Animator onCreateAnimator(int transit, boolean enter, int nextAnim) {
        // Entering with isGetData false sets it true and switches the status bar text and icons to
        // dark. Any other call, whether an exit or an enter while already true, sets it back to
        // false. So enter, exit, enter applies the colour twice.
        if (enter && !isGetData) {
            isGetData = true;
            changeStatusBarTextImgColor(true);
        } else {
            isGetData = false;
        }
        return super.onCreateAnimator(transit, enter, nextAnim);
    }

    @Override
    public void onStart() {
        super.onStart();
        // onStart can run many times in a fragment's life, and EventBus throws if the same
        // subscriber registers twice, so registration is checked first.
        if(!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMessageEvent(LoginEvent loginEvent) {
        // The header is refreshed only when the event and its payload are both non-null. The
        // payload itself is not read.
        if (loginEvent != null){
            if (loginEvent.getData() != null){
                initPersonalInfo();
            }
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN) //在ui线程执行
    public void onMimeRefreshEvent(MimeRefreshEvent mimeRefreshEvent) {
          if (mimeRefreshEvent != null){
              if (mimeRefreshEvent.getData() != null){
                  initPersonalInfo();
               }
          }
    }




    @Override
    public void onDestroy() {
        super.onDestroy();
        // This matches the registration in onStart. After this no further login or refresh events
        // reach the destroyed fragment.
        EventBus.getDefault().unregister(this);
    }
}
