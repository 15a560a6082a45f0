/*
 * Runs a search screen with three panels: search history read from a local DAO, hot searches
 * fetched from the server, and live results that a server request refills on each edit of the
 * search box. onBindView builds the adapters in initView before initHistory and initHotSearch fill
 * them, then attaches the text watcher. Typing replaces the history and hot panels with the
 * results panel. Picking a result row, dynamics, news or topics saves the query to history, hides
 * the keyboard and opens a result screen for the query. Cancel clears the box and brings the first
 * two panels back.
 */
package com.cyvonor.qigyou.ec.main.show;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.db.SearchHistoryDao;
import com.cyvonor.qigyou.ec.entity.show.HotTopicEntity;
import com.cyvonor.qigyou.ec.entity.show.ShowSearchEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.news.SearchNewsResultDelegate;
import com.cyvonor.qigyou.ec.main.show.adapter.SearchResultAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowHotSearchAdapter;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowSearchAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

public class ShowSearchDelegate extends AtmosDelegate {

    private ShowSearchAdapter mShowSearchAdapter;
    private ShowHotSearchAdapter mShowHotSearchAdapter;
    private SearchResultAdapter mSearchResultAdapter;
    private SearchHistoryDao mDao;
    /**
     * Texts shown as history chips. A click on chip i reads item i back, so this list must match
     * the adapter's order.
     */
    private List<String> historyItems = new ArrayList<>();
    /**
     * Hot-search texts, indexed the same way by clicks on the hot grid.
     */
    private List<String> hotItems = new ArrayList<>();
    /**
     * User rows from the latest accepted search reply. A click on result row i opens the personal
     * center for Data.get(i).
     */
    private List<ShowSearchEntity.UserList> Data;

    @BindView(R2.id.et_search)
    AppCompatEditText etSearch = null;
    @BindView(R2.id.rlv_hot_search)
    RecyclerView rlvHotSearch = null;
    @BindView(R2.id.rlv_history)
    RecyclerView rlvHistory = null;
    @BindView(R2.id.lin_content)
    LinearLayoutCompat linContent = null;
    @BindView(R2.id.lin_search_history)
    LinearLayoutCompat linSearchHistory = null;
    @BindView(R2.id.lin_hot_search)
    LinearLayoutCompat linHotSearch = null;
    @BindView(R2.id.rlv_search_result)
    RecyclerView rlvSearchResult = null;
    @BindView(R2.id.lin_search_result)
    LinearLayoutCompat linSearchResult = null;
    @BindView(R2.id.tv_search_dyanmic)
    AppCompatTextView tvSearchDynamic = null;
    @BindView(R2.id.tv_search_dyanmics_num)
    AppCompatTextView tvSearchDynamicNum = null;
    @BindView(R2.id.tv_search_news)
    AppCompatTextView tvSearchNews = null;
    @BindView(R2.id.tv_search_news_num)
    AppCompatTextView tvSearchNewsNum = null;
    @BindView(R2.id.tv_search_topic)
    AppCompatTextView tvSearchTopic = null;
    @BindView(R2.id.tv_search_topic_num)
    AppCompatTextView tvSearchTopicNum = null;


    @Override
    public Object setLayout() {
        return R.layout.delegate_show_search;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // initView must run first, because initHistory and initHotSearch call setData on adapters
        // that initView creates.
        initView();
        initHistory();
        initHotSearch();
        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This runs before every edit, including the clearing done by cancleSearch, so any
                // change to the text shows the results panel.
                linSearchHistory.setVisibility(View.GONE);
                linHotSearch.setVisibility(View.GONE);
                linSearchResult.setVisibility(View.VISIBLE);
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // One request is sent per change, including for empty text. A reply whose s is no
                // longer the field's text is dropped.
                SearchDynamic(charSequence.toString());
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        // Returning false leaves every key event to the edit text's default handling.
        etSearch.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View view, int i, KeyEvent keyEvent) {
                return false;
            }
        });

    }

    private void initView() {
        // History chips are laid out in horizontal rows of at most six and can scroll.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                //set vertical gravity for all items in a row. Default = Gravity.CENTER_VERTICAL
                .setChildGravity(Gravity.TOP)
                //whether RecyclerView can scroll. TRUE by default
                .setScrollingEnabled(true)
                //maximum views in a row, if possible
                .setMaxViewsInRow(6)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                //row strategy for views in completed row, could be STRATEGY_DEFAULT, STRATEGY_FILL_VIEW,
                //              STRATEGY_FILL_SPACE or STRATEGY_CENTER
                .setRowStrategy(1)
                //whether strategy is applied to last row. FALSE by default
                .withLastRow(true)
                .build();
        mShowSearchAdapter = new ShowSearchAdapter(getContext());
        mShowSearchAdapter.setonItemClickListener(new ShowSearchAdapter.OnClickListener() {
            @Override
            public void searchInfo(View view, int i) {
                // Setting the text fires the watcher, which switches to the results panel and
                // sends a search for the chip's text.
                etSearch.setText(historyItems.get(i));
            }
        });
        rlvHistory.setLayoutManager(chipsLayoutManager);
        rlvHistory.setAdapter(mShowSearchAdapter);
        mShowHotSearchAdapter = new ShowHotSearchAdapter(getContext());
        mShowHotSearchAdapter.setonItemClickListener(new ShowHotSearchAdapter.OnClickListener() {
            @Override
            public void onStartSearch(View view, int i) {
                // Works like a history chip: the watcher takes over and searches for the hot
                // item's text.
                etSearch.setText(hotItems.get(i));
            }
        });
        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 2);
        rlvHotSearch.setLayoutManager(gridLayoutManager);
        rlvHotSearch.setAdapter(mShowHotSearchAdapter);

        mSearchResultAdapter = new SearchResultAdapter(getContext());
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.VERTICAL, false);
        rlvSearchResult.setLayoutManager(linearLayoutManager);
        rlvSearchResult.setAdapter(mSearchResultAdapter);
        mSearchResultAdapter.setonItemClickListener(new SearchResultAdapter.OnClickListener() {
            @Override
            public void searchInfo(View view, int i) {
                // The query is saved and the chip list reloaded before leaving, so the history is
                // current when the user comes back.
                mDao.saveSearchHistory(etSearch.getText().toString());
                updateHistory();
                hideSoftKeyboard();
                getSupportDelegate().start(ShowPresonalCenterDelegate.create(Data.get(i).getUuid()));
            }
        });
    }

    /**
     * Reads the stored names. If there are none, the whole history section is hidden. Otherwise it
     * keeps the visibility set by the layout.
     */
    private void initHistory() {
        mDao = new SearchHistoryDao(getContext());
        historyItems = mDao.getNames();
        if (historyItems.size() == 0) {
            linSearchHistory.setVisibility(View.GONE);
        }
        mShowSearchAdapter.setData(historyItems);
        mShowSearchAdapter.notifyDataSetChanged();
    }

    /**
     * Posts "newHotSearch" with no parameters. Only a reply whose code is "1" fills the grid. The
     * error and failure callbacks do nothing, so the panel stays empty in those cases.
     */
    private void initHotSearch() {
        HttpHelper.RestClientPost(null, "newHotSearch", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<HotTopicEntity>() {
                }.getType();
                HotTopicEntity entity = new Gson().fromJson(response, type);
                if (entity.getCode().equals("1")) {
                    // hotItems gets the same list the adapter shows, so click positions line up
                    // with the displayed items.
                    hotItems = entity.getData();
                    mShowHotSearchAdapter.setData(entity.getData());
                    mShowHotSearchAdapter.notifyDataSetChanged();
                }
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

    //搜索动态数量
    private void SearchDynamic(String s) {
        // Posts the text under "queryContent". An accepted reply with code "1" fills the three
        // count rows with the current text and replaces the user list.
        final WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("queryContent", s);
        HttpHelper.RestClientPost(param, "homePageQueryContent", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<ShowSearchEntity>() {
                }.getType();
                ShowSearchEntity showSearchEntity = new Gson().fromJson(response, type);
                // This check runs before the code check. For example, typing "a" then "ab" sends
                // two requests. If the "a" reply arrives last, the field reads "ab", so that reply
                // changes nothing.
                if (!s.equals(etSearch.getText().toString())) {
                    return;
                }
                if (showSearchEntity.getCode().equals("1")) {
                    tvSearchDynamic.setText(etSearch.getText().toString());
                    // %s takes the count whatever its type. For example, a count of 12 gives
                    // "12条动态".
                    tvSearchDynamicNum.setText(String.format("%s条动态", showSearchEntity.getData().getDynamicCount()));

                    tvSearchNews.setText(etSearch.getText().toString());
                    tvSearchNewsNum.setText(String.format("%s条资讯", showSearchEntity.getData().getRealTimeInfoCount()));

                    tvSearchTopic.setText(etSearch.getText().toString());
                    tvSearchTopicNum.setText(String.format("%s条话题", showSearchEntity.getData().getTopicCount()));

                    // Data and the adapter get the same list, so a click on row i opens the user
                    // shown in that row.
                    Data = showSearchEntity.getData().getUserList();
                    mSearchResultAdapter.setData(showSearchEntity.getData().getUserList());
                    mSearchResultAdapter.notifyDataSetChanged();

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Server errors appear as a long toast. Network failures are silent.
                BaseDelegate.showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    @OnClick(R2.id.lin_dynamics)
    void onDynamics() {
        // The current text is passed on without any check, even when it is empty.
        mDao.saveSearchHistory(etSearch.getText().toString());
        updateHistory();
        hideSoftKeyboard();
        getSupportDelegate().start(SearchDynamicsResult.create(etSearch.getText().toString()));
    }

    @OnClick(R2.id.lin_news)
    void onNews() {
        mDao.saveSearchHistory(etSearch.getText().toString());
        updateHistory();
        hideSoftKeyboard();
        getSupportDelegate().start(SearchNewsResultDelegate.create(etSearch.getText().toString()));
    }

    @OnClick(R2.id.lin_topics)
    void onTopics() {
        mDao.saveSearchHistory(etSearch.getText().toString());
        updateHistory();
        hideSoftKeyboard();
        getSupportDelegate().start(SearchTopicResult.create(etSearch.getText().toString()));
    }

    private void updateHistory() {
        // Empties historyItems in place and refills it from the DAO, keeping the list object that
        // chip clicks read from. Only the chip list is made visible here, not its enclosing
        // section.
        historyItems.removeAll(historyItems);
        historyItems.addAll(mDao.getNames());
        mShowSearchAdapter.setData(historyItems);
        mShowSearchAdapter.notifyDataSetChanged();
        rlvHistory.setVisibility(View.VISIBLE);
    }

    @OnClick(R2.id.tv_cancle)
    void cancleSearch() {
        // Clearing the text fires the watcher, which hides the history and hot panels and sends an
        // empty search. The three lines after it undo that panel switch, so they must stay after
        // setText.
        etSearch.setText("");
        linSearchHistory.setVisibility(View.VISIBLE);
        linHotSearch.setVisibility(View.VISIBLE);
        linSearchResult.setVisibility(View.GONE);
    }

    @OnClick(R2.id.lin_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.tv_clean_history)
    void onCleanHistory() {
        // One listener only closes the dialog. The other deletes every stored entry, hides the
        // history section, empties historyItems and refreshes the chip adapter.
        DialogUtil.showPromptDialog(getContext(),
                getString(R.string.tips),
                getString(R.string.sure_delete),
                getString(R.string.yes),
                getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mDao.deletaData();
                        linSearchHistory.setVisibility(View.GONE);
                        historyItems.clear();
                        mShowSearchAdapter.notifyDataSetChanged();
                        sweetAlertDialog.cancel();

                    }
                });
    }

}
