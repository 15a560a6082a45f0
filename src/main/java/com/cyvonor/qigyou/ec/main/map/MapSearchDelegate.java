/*
 * Lets the user type a place name and lists Baidu suggestion results for the city stored under
 * "selected_city". onBindView() sets up the RecyclerView with a MapSearchAdapter, then creates a
 * SuggestionSearch that sends one request with a fixed keyword. It also attaches a TextWatcher
 * that re-requests on every edit. Each result replaces the adapter's data in full. The live
 * SuggestionSearch is kept in a field so that the watcher can swap it and onDestroy() can release
 * whichever one is current.
 */
package com.cyvonor.qigyou.ec.main.map;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.mapapi.search.sug.OnGetSuggestionResultListener;
import com.baidu.mapapi.search.sug.SuggestionResult;
import com.baidu.mapapi.search.sug.SuggestionSearch;
import com.baidu.mapapi.search.sug.SuggestionSearchOption;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.main.map.adapter.MapSearchAdapter;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

public class MapSearchDelegate extends AtmosDelegate {
    @BindView(R2.id.et_search)
    AppCompatEditText etSearch;
    @BindView(R2.id.rlv_search_list)
    RecyclerView rlvSearchList;
    MapSearchAdapter mAdapter;
    SuggestionSearch mSuggestionSearch;

    /**
     * Pops first, then hides the keyboard that may still be up from the search field.
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
        hideSoftKeyboard();
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_map_search;
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        initRecycler();
        initSearch();
    }
    private void initRecycler() {
        mAdapter = new MapSearchAdapter(getContext());
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        rlvSearchList.setLayoutManager(manager);
        rlvSearchList.setAdapter(mAdapter);
        // Tapping a row closes this screen and hides the keyboard.
        mAdapter.setonItemClickListener(new MapSearchAdapter.OnClickListener() {
            @Override
            public void onClick(View view, final int position) {
                getSupportDelegate().pop();
                hideSoftKeyboard();
            }
        });
    }
    private void initSearch() {
        mSuggestionSearch = SuggestionSearch.newInstance();
        mSuggestionSearch.setOnGetSuggestionResultListener(
                new OnGetSuggestionResultListener() {
                    @Override
                    public void onGetSuggestionResult(SuggestionResult res) {
                        mAdapter.setData(res.getAllSuggestions());
                        mAdapter.notifyDataSetChanged();
                    }
                });
        // citylimit(true) keeps suggestions inside the city read from preferences at request time.
        // This first request uses a fixed keyword so that the list has content before the user
        // types.
        mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                .citylimit(true)
                .city(AtmosPreference.getCustomStringPre("selected_city"))
                .keyword("风云再起"));
        // Only onTextChanged does any work; the other two callbacks exist because TextWatcher
        // requires them.
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }
            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Every text change, deletions included, sends a new request for the whole current
                // text on a fresh search instance. The previous instance is released first.
                mSuggestionSearch.destroy();
                mSuggestionSearch = SuggestionSearch.newInstance();
                mSuggestionSearch.setOnGetSuggestionResultListener(
                        new OnGetSuggestionResultListener() {
                            @Override
                            public void onGetSuggestionResult(SuggestionResult res) {
                                mAdapter.setData(res.getAllSuggestions());
                                mAdapter.notifyDataSetChanged();
                            }
                        });
                // The city is re-read on each edit. For example, typing "ab" sends a request for
                // "a" and then one for "ab", each on its own instance.
                mSuggestionSearch.requestSuggestion(new SuggestionSearchOption()
                        .citylimit(true)
                        .city(AtmosPreference.getCustomStringPre("selected_city"))
                        .keyword(s.toString()));
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    public void onDestroy() {
        // Releases the last instance the watcher created, then nulls the field so that it is not
        // released twice.
        if (mSuggestionSearch != null) {
            mSuggestionSearch.destroy();
            mSuggestionSearch = null;
        }
        super.onDestroy();
    }
}
