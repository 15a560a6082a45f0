package com.cyvonor.qigyou.ec.main.index.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import java.util.List;

/**
 * Pages a fixed list of fragments, one tab each, with titles[i] as the title of page i. The array
 * is kept, not copied, so setPageTitle writes into the caller's array.
 */
public class TabPagerAdapter extends FragmentPagerAdapter {
    private List<Fragment> mFragments;
    private String[] mTitles;

    public TabPagerAdapter(FragmentManager fm, List<Fragment> fragments, String[] titles) {
        super(fm);
        mFragments = fragments;
        mTitles = titles;
    }

    @Override
    public Fragment getItem(int position) {
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }

    @Override
    public CharSequence getPageTitle(int position) {
        return mTitles[position];
    }

    /**
     * Changes the title of one page. The tab strip shows it once the caller notifies the change.
     */
    public void setPageTitle(int position, String title) {
        mTitles[position] = title;
    }
}
