/*
 * Shows search results for one key under three tabs. create packs the key and a status-bar flag
 * into arguments, and onCreate reads them back. onBindView builds one child delegate per tab, each
 * given the same key, and places them in a ViewPager linked to a TabLayout. Tapping the search box
 * goes back to the search screen. On destroy, the status-bar colour is set from the stored flag.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.index.adapter.TabPagerAdapter;

import java.util.ArrayList;
import java.util.List;

public class IndexSearchResultDelegate extends AtmosDelegate {

    /**
     * Tab titles in page order: position i labels the i-th fragment added in onBindView, so the
     * two must change together.
     */
    String[] titles =
            {
                    "相关门店",
                    "资讯速递",
                    "玩家动态"
            };
    /**
     * Stays empty when no arguments are set; otherwise it holds the key passed to create.
     */
    private String mSearchKey = "";
    private boolean mParentIsBlack;



    @BindView(R2.id.app_bar_layout)
    AppBarLayout appBarLayout = null;
    @BindView(R2.id.tl_search)
    TabLayout tlSearch = null;
    @BindView(R2.id.vp_search_list)
    ViewPager vpSearchList = null;



    @BindView(R2.id.tv_search)
    AppCompatTextView tvSearch = null;

    /**
     * The keyboard is hidden before navigating, and IndexSearchDelegate is started in SINGLETASK
     * mode.
     */
    @OnClick(R2.id.tv_search)
    void onSearch(){
        hideSoftKeyboard();
        getSupportDelegate().start(new IndexSearchDelegate(), AtmosDelegate.SINGLETASK);
    }

    @OnClick(R2.id.lin_back)
    void onBack(){
        _mActivity.onBackPressed();
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_index_search_result;
    }

    /**
     * Use this instead of the constructor, so the key and flag reach onCreate through the argument
     * bundle, which the platform keeps when it recreates the fragment.
     */
    public static IndexSearchResultDelegate create(String search_key, boolean parent_is_black) {
        Bundle bundle = new Bundle();
        bundle.putString("search_key", search_key);
        bundle.putBoolean("parent_is_black", parent_is_black);
        IndexSearchResultDelegate indexSearchResultDelegate = new IndexSearchResultDelegate();
        indexSearchResultDelegate.setArguments(bundle);
        return indexSearchResultDelegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            mSearchKey = args.getString("search_key");
            mParentIsBlack = args.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        // 设置返回按钮和图标为黑色
        changeStatusBarTextImgColor(true);

        // The key is shown only as a hint, and tapping this view runs onSearch.
        tvSearch.setHint(mSearchKey);

        List<Fragment> list = new ArrayList<>();
        // Each child receives the same key and this delegate as its parent.
        IndexStoreSearchDelegate storeSearchDelegate = IndexStoreSearchDelegate.create(mSearchKey, this);
        IndexNewsSearchDelegate newsSearchDelegate = IndexNewsSearchDelegate.create(mSearchKey, this);
        IndexShowSearchDelegate showSearchDelegate = IndexShowSearchDelegate.create(mSearchKey, this);
        list.add(storeSearchDelegate);
        list.add(newsSearchDelegate);
        list.add(showSearchDelegate);

        // The child fragment manager makes the pages fragments of this delegate, so their
        // lifecycle follows this one.
        TabPagerAdapter adapter = new TabPagerAdapter(this.getChildFragmentManager(),list,titles);

        vpSearchList.setAdapter(adapter);
        vpSearchList.setOffscreenPageLimit(0);
        tlSearch.setupWithViewPager(vpSearchList);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Same as passing mParentIsBlack straight through: true sets black status-bar text and
        // icons again for the screen below.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
