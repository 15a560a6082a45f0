package com.cyvonor.qigyou.ec.main.integral.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments. The tab strip gets its own custom tab views, so no titles.
 */
public class GoodsPagerAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragments;

    public GoodsPagerAdapter(FragmentManager fm, List<Fragment> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
