/*
 * Shows one match's home screen, starting from the match number that create puts in the arguments.
 * Once the view is bound, that number is posted to the "match" endpoint. A response with code
 * "200" builds three tabbed child pages (notice, vote, live) from the response data, fills the
 * image carousel and sets the title. Back pops this delegate. Home posts a HomeEvent for position
 * 0 and pops back to EcBottomDelegate. Join either opens the sign-up page or starts login. The
 * titles and imgs arrays and the order in which initTab adds fragments must line up index by
 * index.
 */
package com.cyvonor.qigyou.ec.main.match;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.match.FyMatchHomeEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;
import com.cyvonor.qigyou.ec.manager.LoginManager;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.banner.FyMatchCreator;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class FyMatchHomeDelegate extends AtmosDelegate {

    @BindView(R2.id.cb_match)
    ConvenientBanner cbMatch;
    @BindView(R2.id.tb_match)
    TabLayout tbMatch;
    @BindView(R2.id.vp_match)
    ViewPager vpMatch;
    @BindView(R2.id.tv_title)
    AppCompatTextView tvTitle;
    /**
     * Carousel image URLs; initMatchData replaces this with a new empty list on each call, and the
     * success callback fills it in response order.
     */
    private List<String> images;
    /**
     * Read from the "fy_match_num" argument in onCreate and stays null if the delegate was built
     * without arguments; it is sent with the request and handed on to the vote tab and the join
     * page.
     */
    private String matchNum;
    /**
     * Tab labels (notice, vote, live); their length drives the custom-tab loop in initTab, so imgs
     * must hold at least as many entries.
     */
    String[] titles = {"公告", "投票", "直播"};
    int[] imgs = {R.mipmap.icon_match_notice, R.mipmap.icon_match_ticket, R.mipmap.icon_match_video};

    @Override
    public Object setLayout() {
        return R.layout.delegate_fy_match_home;
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_home)
    void onHome() {
        Bundle bundle = new Bundle();
        bundle.putInt("position", 0);// 切换fragment的下标
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        changeStatusBarTextImgColor(false);
    }

    /**
     * The match number is put in the argument Bundle under "fy_match_num" so it survives fragment
     * re-creation; onCreate reads it back under the same key.
     */
    public static FyMatchHomeDelegate create(String matchNum) {
        final Bundle args = new Bundle();
        args.putString("fy_match_num", matchNum);
        final FyMatchHomeDelegate delegate = new FyMatchHomeDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // getArguments returns null when the delegate was created without create, which leaves
        // matchNum null.
        if (args != null) {
            matchNum = args.getString("fy_match_num");
        }
    }


    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Issued here rather than in onCreate because the success callback writes to tvTitle,
        // cbMatch, tbMatch and vpMatch, which are bound only by now.
        initMatchData(matchNum);

    }

    private void initMatchData(String matchNum) {
        images = new ArrayList<>();
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("matchNum", matchNum);
        // Only the success callback acts; on an error code or a network failure the screen keeps
        // its empty layout.
        HttpHelper.RestClientMatchPost(params, "match", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<FyMatchHomeEntity>() {
                }.getType();
                FyMatchHomeEntity entity = new Gson().fromJson(response, type);
                // Without code "200" nothing is filled: the tabs, carousel and title all read
                // from data.
                if (!entity.getCode().equals("200")) {
                    return;
                }
                // Tabs are built first from getData(); the loop then adds one URL per Carousel
                // item, so three items give three banner pages.
                initTab(entity);
                for (FyMatchHomeEntity.Carousel carousel : entity.getData().getCarousel()) {
                    images.add(carousel.getImgUrl());
                }
                tvTitle.setText(entity.getData().getMatchTitle());
                // FyMatchCreator builds each banner page from a URL; the two dot drawables are the
                // unselected and selected indicators, startTurning(3000) advances a page every
                // 3000 ms, and setCanLoop(true) lets the last page wrap to the first.
                cbMatch.setPages(
                        new FyMatchCreator(), images)
                        .setPageIndicator(new int[]{R.drawable.dot_normal, R.drawable.dot_selected})
                        .setPageIndicatorAlign(ConvenientBanner.PageIndicatorAlign.CENTER_HORIZONTAL)
                        .startTurning(3000)
                        .setCanLoop(true);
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

    private void initTab(FyMatchHomeEntity entity) {
        List<Fragment> fragments = new ArrayList<>();
        // Each child page gets its part of the response through its own create factory; only the
        // vote page also receives matchNum.
        FyMatchHomeNoticeDelegate matchHomeMessageDelegate = FyMatchHomeNoticeDelegate.create(entity.getData().getBulletin());
        FyMatchHomeTicketDelegate fyMatchHomeTicketDelegate = FyMatchHomeTicketDelegate.create(entity.getData().getVote(), matchNum);
        FyMatchHomeLiveDelegate fyMatchHomeLiveDelegate = FyMatchHomeLiveDelegate.create(entity.getData().getLive());
        // This add order must match titles and imgs: index 0 notice, 1 vote, 2 live.
        fragments.add(matchHomeMessageDelegate);
        fragments.add(fyMatchHomeTicketDelegate);
        fragments.add(fyMatchHomeLiveDelegate);

        TabPagerAdapter pagerAdapter = new TabPagerAdapter(getChildFragmentManager(), fragments, titles);
        vpMatch.setAdapter(pagerAdapter);
        vpMatch.setOffscreenPageLimit(0);
        // setupWithViewPager links tab selection and page swipes both ways and fills tabs from the
        // adapter; the link remains after removeAllTabs, so the custom tabs added by index below
        // still switch pages.
        tbMatch.setupWithViewPager(vpMatch);

        tbMatch.removeAllTabs();
        for (int i = 0; i < titles.length; i++) {
            TabLayout.Tab tab = tbMatch.newTab();
            View view = View.inflate(getContext(), R.layout.tab_match, null);
            AppCompatTextView title = view.findViewById(R.id.tv_title);
            AppCompatImageView img = view.findViewById(R.id.iv_tab_img);
            title.setText(titles[i]);
            img.setImageResource(imgs[i]);
            tab.setCustomView(view);
            ((View) tab.getCustomView().getParent()).setTag(i);
            tbMatch.addTab(tab);
        }


        // 初始化第一个选中
        TextView tabTitle = tbMatch.getTabAt(0).getCustomView().findViewById(R.id.tv_title);
        tabTitle.setTextColor(Color.RED);

        tbMatch.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                    @Override
                    public void onTabSelected(TabLayout.Tab tab) {
                        // 设置tab上的字体颜色
                        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                        // Only the tv_title text colour changes with selection; the tab icon stays
                        // as set in the loop.
                        textView.setTextColor(getResources().getColor(R.color.theme_color));
                    }

                    @Override
                    public void onTabUnselected(TabLayout.Tab tab) {
                        // 设置tab上的字体颜色
                        TextView textView = (TextView) tab.getCustomView().findViewById(R.id.tv_title);
                        textView.setTextColor(getResources().getColor(R.color.black));
                    }

                    @Override
                    public void onTabReselected(TabLayout.Tab tab) {

                    }
                }

        );
    }

    @OnClick(R2.id.tv_join)
    void onJoin() {
        // 报名参赛
        boolean isLogin = LoginManager.getLoginStatus();
        // A logged-in user goes to FyMatchJoinDelegate for this match; otherwise the one-key login
        // flow is started with the parent delegate rather than this one.
        if (isLogin) {
            getSupportDelegate().start(
                    FyMatchJoinDelegate.create(matchNum));
        } else {
            LoginManager.onOneKeyLogin(getContext(), getParentDelegate());
        }
    }

}
