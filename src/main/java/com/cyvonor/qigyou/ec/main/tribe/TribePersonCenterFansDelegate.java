/*
 * Hosts the following, fans and likes tabs for one user. It shows the user's name above a
 * ViewPager whose tabs are linked to a SmartTabLayout. The first two tabs are fans child delegates
 * created with page types "1" and "2". The third is a comment delegate created with this user's
 * id, page type "0" and related type "1". The go_page argument picks the tab shown first.
 */
package com.cyvonor.qigyou.ec.main.tribe;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.ogaclejapan.smarttablayout.SmartTabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 功能：个人主页--关注、粉丝、获赞，主页
 */
public class TribePersonCenterFansDelegate extends AtmosDelegate {

    @BindView(R2.id.tv_person_name)
    AppCompatTextView tvPersonName = null;
    @BindView(R2.id.tl_types)
    SmartTabLayout tlTypes = null;
    @BindView(R2.id.vp_content)
    ViewPager vpContent = null;

    private String mPersonName;                                                     //主页人名字
    private String mUserId;                                                         //用户 id
    private String goPage;                                                          //页面跳转位置：1：关注，2：粉丝，其它：获赞

    /**
     * The order of these titles must match the order in which pages are added, because the adapter
     * pairs them by index.
     */
    String[] titles = {"关注", "粉丝", "获赞"};

    public static TribePersonCenterFansDelegate create(String userName, String userId, String goPage) {
        final Bundle args = new Bundle();
        args.putString("user_name", userName);
        args.putString("user_id", userId);
        args.putString("go_page", goPage);

        TribePersonCenterFansDelegate newsFragment = new TribePersonCenterFansDelegate();
        newsFragment.setArguments(args);
        return newsFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        if (args != null) {
            mPersonName = args.getString("user_name");
            mUserId = args.getString("user_id");
            goPage = args.getString("go_page");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_tribe_person_center_fans;
    }

    /**
     * The back icon pops this delegate off the stack.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        tvPersonName.setText(mPersonName);

        initViewPage();

    }

    /**
     * 初始化 ViewPager
     */
    private void initViewPage() {
        List<Fragment> pages = new ArrayList<>();

        TribePersonCenterFansChildDelegate attentionDelegate = TribePersonCenterFansChildDelegate.create("1");
        TribePersonCenterFansChildDelegate fansDelegate = TribePersonCenterFansChildDelegate.create("2");
        // The likes tab reuses the comment delegate with this user's id, page type "0" and related
        // type "1".
        TribePersonCenterCommentDelegate commentDelegate = TribePersonCenterCommentDelegate.create(mUserId, "0", "1");

        pages.add(attentionDelegate);
        pages.add(fansDelegate);
        pages.add(commentDelegate);

        // 实例化 TabPagerAdapter 适配器
        TabPagerAdapter mPagerAdapter = new TabPagerAdapter(getChildFragmentManager(), pages, titles);

        vpContent.setAdapter(mPagerAdapter);
        // ViewPager raises any limit below 1 to 1, so the pages next to the current one are still
        // created ahead of time.
        vpContent.setOffscreenPageLimit(0);
        tlTypes.setViewPager(vpContent);

        // "1" opens the following tab and "2" opens the fans tab. Any other value opens the likes
        // tab at index 2.
        if (goPage.equals("1")) {
            vpContent.setCurrentItem(0);
        } else if (goPage.equals("2")) {
            vpContent.setCurrentItem(1);
        } else {
            vpContent.setCurrentItem(2);
        }

    }

}
