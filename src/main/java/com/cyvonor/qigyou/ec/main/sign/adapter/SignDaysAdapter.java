/*
 * Serves SignDaysDelegate pages from a list set by the caller and reports zero pages until one is
 * set.
 */
package com.cyvonor.qigyou.ec.main.sign.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvonor.qigyou.ec.main.sign.SignDaysDelegate;

import java.util.List;

/**
 * 签到中心一周七天的 ViewPager 适配器：一天一页 SignDaysDelegate，页面全部留在内存里
 */
public class SignDaysAdapter extends FragmentPagerAdapter {
    private List<SignDaysDelegate> mFragmentList;

    public SignDaysAdapter(FragmentManager fm) {
        super(fm);
    }

    public void setFragmentList(List<SignDaysDelegate> fragmentList) {
        // Stored by reference without copying. FragmentPagerAdapter keeps the pages it creates in
        // the FragmentManager by position, so replacing the list does not rebuild pages already
        // shown.
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // Only called for positions below getCount, which is 0 while the list is null.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        return mFragmentList == null ? 0 : mFragmentList.size();
    }
}
