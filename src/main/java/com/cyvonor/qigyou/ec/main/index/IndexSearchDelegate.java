/*
 * Search entry screen: it shows hot search terms fetched for the selected city and the locally
 * saved history, and opens IndexSearchResultDelegate for a typed, hot or history term. onBindView
 * sets the status-bar colour, then initView builds the hot-term chip list and initData loads hot
 * terms over the network and history from SearchHistoryDao. The search and clear-history click
 * handlers rely on mDao, which exists only after initData has run. historyItems and hotItems are
 * the lists the click listeners index into, so they must match what each adapter shows.
 */
package com.cyvonor.qigyou.ec.main.index;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.view.Gravity;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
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
import com.cyvonor.qigyou.ec.entity.index.HotSearchEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.integral.adapter.HistorySearchAdapter;
import com.cyvonor.qigyou.ec.main.integral.adapter.HotSearchAdapter;
import com.cyvonor.qigyou.ec.util.DialogUtil;
import com.cyvonor.qigyou.event.OneKeyEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.widget.sweetalert.SweetAlertDialog;
import com.cyvonor.qigyou.util.storage.AtmosPreference;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

@SuppressLint("NonConstantResourceId")

public class IndexSearchDelegate extends AtmosDelegate {

    /**
     * 清除历史记录对话框
     */
    @OnClick(R2.id.tv_clean_history)
    void onCleanHistory(){
        // The first listener only closes the dialog. The second wipes stored history, hides the
        // section, empties the in-memory list, then closes.
        DialogUtil.showPromptDialog(getContext(), getString(R.string.tips), getString(R.string.sure_delete),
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
                        linHistory.setVisibility(View.GONE);
                        historyItems.clear();
                        sweetAlertDialog.cancel();
                    }
                });
    }

    /**
     * 更多搜索：返回并发出 OneKeyEvent
     */
    @OnClick(R2.id.tv_more_search)
    void onMoreSearch(){
        // Pops this screen first, then posts a OneKeyEvent with an empty Bundle for any
        // subscriber.
        getSupportDelegate().pop();
        EventBus.getDefault().post(new OneKeyEvent(new Bundle()));
    }

    /**
     * 返回
     */
    @OnClick(R2.id.iv_back)
    void onBack(){
        getSupportDelegate().pop();
    }

    /**
     * 搜索
     */
    @OnClick(R2.id.tv_search)
    void onSearch(){
        // Blank input is checked after trimming, but the untrimmed text is what gets saved and
        // searched. "  " shows a toast, while " tea " is stored and searched with its spaces.
        if (etSearch.getText().toString().trim().length() > 0){
            mDao.saveSearchHistory(etSearch.getText().toString());
            // History is reloaded before the result screen starts, so the new term is listed on
            // return.
            updateHistory();
            getSupportDelegate().start(IndexSearchResultDelegate.create(etSearch.getText().toString(), true));
        }else{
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

    private HotSearchAdapter mHotAdapter;
    private SearchHistoryDao mDao;
    private HistorySearchAdapter mHistoryAdapter;

    /**
     * Replaced by the DAO's list in initHistory and then refilled in place by updateHistory.
     */
    private List<String> historyItems = new ArrayList<>();
    /**
     * Replaced by each successful hot-search response; hot item clicks index into it.
     */
    private List<String> hotItems = new ArrayList<>();

    private void initView() {
        // Hot terms are laid out as chips, at most 6 per row, each centered. The row strategy
        // value is passed as a raw 1.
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

        //  监听热搜
        mHotAdapter.setonItemClickListener(new HotSearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The caret is moved to the end of the filled-in term. Unlike onSearch, a hot term
                // is not saved to history.
                etSearch.setText(hotItems.get(position));
                etSearch.setSelection(etSearch.getText().length());
                // This start call passes an extra argument, 2, which the other two start calls
                // here omit.
                getSupportDelegate().start(IndexSearchResultDelegate.create(etSearch.getText().toString(), true), 2);
            }
        });
    }

    private void initData() {
        initHotSearch();
        initHistory();
    }

    private void initHistory() {
        // mDao is created here, so onSearch and onCleanHistory work only after onBindView has
        // called initData.
        mDao = new SearchHistoryDao(getContext());
        historyItems = mDao.getNames();
        // The section stays hidden when history is empty; updateHistory makes it visible again.
        if (historyItems.size() == 0){
            linHistory.setVisibility(View.GONE);
        }
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        manager.setOrientation(LinearLayoutManager.VERTICAL);

        mHistoryAdapter = new HistorySearchAdapter(getContext());
        mHistoryAdapter.setData(historyItems);
        mHistoryAdapter.notifyDataSetChanged();

        rlvHistory.setLayoutManager(manager);
        rlvHistory.setAdapter(mHistoryAdapter);

        //  监听历史
        mHistoryAdapter.setonItemClickListener(new HistorySearchAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                etSearch.setText(historyItems.get(position));
                etSearch.setSelection(etSearch.getText().length());
                getSupportDelegate().start(IndexSearchResultDelegate.create(etSearch.getText().toString(), true));
            }
        });
    }

    private void initHotSearch() {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("cityName", AtmosPreference.getCustomStringPre("selected_city"));

        HttpHelper.RestClientPost(params, "hot_search", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type type = new TypeToken<HotSearchEntity>(){}.getType();
                Gson gson = new Gson();
                HotSearchEntity mData = gson.fromJson(response, type);

                // There is no try/catch here, unlike the other delegates. Error and failure
                // callbacks leave the hot list as it was.
                if (mData.getCode().equals("1")){
                    // The adapter and hotItems receive the same list reference, keeping click
                    // positions and shown chips aligned.
                    hotItems = mData.getData();
                    mHotAdapter.setData(mData.getData());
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

    private void updateHistory() {
        // removeAll with the list itself empties it in place, so the object passed to the adapter
        // stays the same before it is refilled from the DAO.
        historyItems.removeAll(historyItems);
        historyItems.addAll(mDao.getNames());
        mHistoryAdapter.setData(historyItems);
        mHistoryAdapter.notifyDataSetChanged();
        linHistory.setVisibility(View.VISIBLE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Restores the status-bar colour set in onBindView.
        changeStatusBarTextImgColor(false);
    }
}
