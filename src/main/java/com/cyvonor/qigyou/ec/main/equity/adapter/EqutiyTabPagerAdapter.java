/*
 * Serves one page per fragment in the given list. The list is held by reference, not copied, so
 * its size is the page count.
 */
package com.cyvonor.qigyou.ec.main.equity.adapter;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import com.cyvonor.qigyou.delegates.base.AtmosDelegate;

import java.util.List;

/**
 * 权益页底部的分页：每个模块一页，页签是图片，故无标题。
 */
public class EqutiyTabPagerAdapter extends FragmentPagerAdapter {
    private List<AtmosDelegate> mFragments;

    public EqutiyTabPagerAdapter(FragmentManager fm, List<AtmosDelegate> fragments) {
        super(fm);
        mFragments = fragments;
    }

    @Override
    public Fragment getItem(int position) {
        // Returns the list's own instance for that position. A position outside 0..size-1 throws
        // IndexOutOfBoundsException.
        return mFragments.get(position);
    }

    @Override
    public int getCount() {
        return mFragments.size();
    }
}
