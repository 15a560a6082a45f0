/*
 * Pages a caller-supplied list of fragments in a ViewPager and reports zero pages until a list is
 * handed in.
 */
package com.cyvonor.qigyou.ec.main.mime.adapter;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;

import java.util.List;

/**
 * 可领卡门店 / 会员等级卡片的 ViewPager 适配器：一页一个 fragment。
 * 列表在数据返回后由 setFragmentList 交入，随后 notifyDataSetChanged 重建全部页面。
 */
public class CardStoreListAdapter extends FragmentStatePagerAdapter {
    private List<Fragment> mFragmentList;

    public CardStoreListAdapter(FragmentManager fm) {
        super(fm);
    }

    /**
     * Stores the caller's list by reference without copying it; the pager only changes after the
     * caller calls notifyDataSetChanged.
     */
    public void setFragmentList(List<Fragment> fragmentList) {
        mFragmentList = fragmentList;
    }

    @NonNull
    @Override
    public Fragment getItem(int position) {
        // The pager asks only for positions below getCount, which is 0 while the list is null, so
        // this is never reached before a list is set.
        return mFragmentList.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as empty rather than throwing.
        return mFragmentList == null ? 0 : mFragmentList.size();
    }

    @Override
    public int getItemPosition(@NonNull Object object) {
        // 列表重建后旧页面全部作废
        return POSITION_NONE;
    }
}
