/*
 * Runs the points-mall search screen: a chip grid of hot keywords fetched with the "keyword_list"
 * request, and a vertical list of past searches read from SearchHistoryDao. Submitting a typed
 * term, or tapping a hot or history entry, opens IntegralSearchResultDelegate with that term and
 * an empty first argument. A typed term is also stored, and the history list is reloaded. Clearing
 * history asks for confirmation first. onBindView must run before any click handler, since it
 * builds the adapters and creates the DAO those handlers use.
 */
package com.cyvonor.qigyou.ec.main.integral;

import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.beloo.widget.chipslayoutmanager.gravity.IChildGravityResolver;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.db.SearchHistoryDao;
import com.cyvonor.qigyou.ec.entity.integral.IntegralSearchEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.adapter.HistorySearchAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.HotSearchAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class IntegralSearchDelegate extends AtmosDelegate {
    private HistorySearchAdapter mHistoryAdapter;
    private HotSearchAdapter mHotAdapter;
    /**
     * Entries shown in the history list; click positions index into this list, so it must match
     * the adapter's data.
     */
    private List<String> historyItems = new ArrayList<>();
    /**
     * Replaced by the keyword list from the server; it is empty until that response arrives.
     */
    private List<String> hotItems = new ArrayList<>();
    /**
     * Created in initHistory and used by the search and clear handlers.
     */
    private SearchHistoryDao mDao;
    @BindView(R2.id.et_search)
    AppCompatEditText etSearch = null;
    @BindView(R2.id.rlv_hot_search)
    RecyclerView rlvHotSearch = null;
    @BindView(R2.id.lin_history)
    LinearLayoutCompat linHistory = null;
    @BindView(R2.id.rlv_history)
    RecyclerView rlvHistory = null;
    @BindView(R2.id.lin_content)
    LinearLayoutCompat linContent = null;
    @BindView(R2.id.more_text)
    AppCompatTextView tvMore = null;

    /**
     * Of the two dialog listeners, the first only closes the dialog. The second deletes every
     * stored entry, hides the history section and empties the in-memory list before closing.
     */
    @OnClick(R2.id.tv_clean_history)
    void onCleanHistory(){
        DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete),
                getString(R.string.yes), getString(R.string.no), new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        sweetAlertDialog.cancel();
                    }
                }, new SweetAlertDialog.OnSweetClickListener() {
                    @Override
                    public void onClick(SweetAlertDialog sweetAlertDialog) {
                        mDao.deletaData();
                        linHistory.setVisibility(View.GONE);
                        historyItems.clear();
                        sweetAlertDialog.cancel();
                    }
                });
    }

    /**
     * Both "more" and back leave the screen through the activity's back handling.
     */
    @OnClick(R2.id.lin_more_search)
    void onMoreSearch(){
        _mActivity.onBackPressed();
    }

    @OnClick(R2.id.lin_back)
    void onBack() {
        _mActivity.onBackPressed();
    }

    /**
     * Only the trimmed length is checked, but the raw text is stored and searched. So "  tea " is
     * saved with its spaces, while "   " shows the empty-text toast. History is refreshed before
     * the result screen starts, so the list already includes the term on return.
     */
    @OnClick(R2.id.tv_search)
    void onSearch(){
        if (etSearch.getText().toString().trim().length() > 0){
            mDao.saveSearchHistory(etSearch.getText().toString());
            updateHistory();
            getSupportDelegate().start(IntegralSearchResultDelegate.create("",etSearch.getText().toString()));
        }else {
            showLongToast(getString(R.string.search_text_empty));
        }
    }
    @Override
    public Object setLayout() {
        return R.layout.delegate_integral_search;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        initView();
        initData();
    }


    private void initView() {
        // Lays hot keywords out as horizontally flowing chips, up to six in a row, each centred in
        // its slot.
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(getContext())
                .setChildGravity(Gravity.TOP)
                .setScrollingEnabled(true)
                .setMaxViewsInRow(6)
                .setGravityResolver(new IChildGravityResolver() {
                    @Override
                    public int getItemGravity(int position) {
                        return Gravity.CENTER;
                    }
                })
                .setOrientation(ChipsLayoutManager.HORIZONTAL)
                .setRowStrategy(1)
                .withLastRow(true)
                .build();
        mHotAdapter = new HotSearchAdapter(getContext());
        rlvHotSearch.setLayoutManager(chipsLayoutManager);
        rlvHotSearch.setAdapter(mHotAdapter);
        // Reads hotItems by position and starts the result screen with SINGLETASK, unlike history
        // clicks and typed searches.
        mHotAdapter.setonItemClickListener(new HotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                etSearch.setText(hotItems.get(position));
                etSearch.setSelection(etSearch.getText().length());
                getSupportDelegate().start(IntegralSearchResultDelegate.create("",etSearch.getText().toString()), SINGLETASK);
            }
        });
        tvMore.setText(getString(R.string.integra_search_more));
    }

    /**
     * Hot keywords load asynchronously, while history is read from the DAO at once.
     */
    private void initData() {
        initHotSearch();
        initHistory();
    }

    private void initHistory() {
        mDao = new SearchHistoryDao(getContext());
        historyItems = mDao.getNames();
        // With no stored history the section is hidden; updateHistory shows it again after the
        // next saved search.
        if (historyItems.size() == 0){
            linHistory.setVisibility(View.GONE);
        }
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        mHistoryAdapter = new HistorySearchAdapter(getContext());
        mHistoryAdapter.setData(historyItems);
        mHistoryAdapter.notifyDataSetChanged();
        rlvHistory.setLayoutManager(layoutManager);
        rlvHistory.setAdapter(mHistoryAdapter);
        mHistoryAdapter.setonItemClickListener(new HistorySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                etSearch.setText(historyItems.get(position));
                etSearch.setSelection(etSearch.getText().length());
                getSupportDelegate().start(IntegralSearchResultDelegate.create("",etSearch.getText().toString()));
            }
        });
    }

    /**
     * Only a response with code "1" changes the keywords. Errors and failures are ignored, which
     * leaves the chip grid empty.
     */
    private void initHotSearch() {
        HttpHelper.RestClientPost(null, "keyword_list", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<IntegralSearchEntity>(){}.getType();
                IntegralSearchEntity hotSearchEntity = new Gson().fromJson(response, type);
                if (hotSearchEntity.getCode().equals("1")){
                    // hotItems and the adapter take their data from the same response, so click
                    // positions line up with the chips shown.
                    hotItems = hotSearchEntity.getData().getKeywordList();
                    mHotAdapter.setData(hotSearchEntity.getData().getKeywordList());
                    mHotAdapter.notifyDataSetChanged();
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

    /**
     * Empties the list in place and refills it from the DAO, keeping the same list object that the
     * history click listener reads. It then always shows the history section.
     */
    private void updateHistory(){
        historyItems.removeAll(historyItems);
        historyItems.addAll(mDao.getNames());
        mHistoryAdapter.setData(historyItems);
        mHistoryAdapter.notifyDataSetChanged();
        linHistory.setVisibility(View.VISIBLE);
    }
    /**
     * Resets the status bar flag set in onBindView.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
    }
}
