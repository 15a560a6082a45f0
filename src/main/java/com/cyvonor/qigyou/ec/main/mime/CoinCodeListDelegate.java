/*
 * Shows a pull-to-refresh, paged list of exchange codes fetched from the "my_code" endpoint,
 * keeping only entries whose status is 1 or 2. onBindView sets up the refresh layout and adapter,
 * then starts a refresh that requests the first page. Load-more sends the uuid of the last raw
 * server entry as a cursor. mListCoinCode is shared by the network callback, the adapter and the
 * row click handlers, which index into it by adapter position. Saving a code into the card and
 * receiving a BackPriceEvent both clear the list and reload page one, and EventBus registration
 * lasts from onStart to onStop.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.ExchangeCode;
import com.cyvonor.qigyou.ec.entity.mime.ExchangeCodeEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.mime.adapter.CoinCodeAdapter;
import com.cyvonor.qigyou.ec.main.order.OrderCoinCodeDelegate;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.BackPriceEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * describe： 券码列表
 */

public class CoinCodeListDelegate extends AtmosDelegate {

    /**
     * These view fields are filled by the generated binding and set back to null on unbind, which
     * is why the network callbacks check ptrLayout before using it.
     */
    @BindView(R2.id.rlv_coin_code)
    RecyclerView rlvCoinCode = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.lin_empty_data)
    LinearLayoutCompat linEmptyData= null;

    @OnClick(R2.id.iv_back)
    void onBack(){
        _mActivity.onBackPressed();
    }

    /**
     * Does the same as the back arrow and closes this page.
     */
    @OnClick(R2.id.tv_go)
    void onGo(){
        _mActivity.onBackPressed();
    }

    /**
     * Created in initRecycleView; it must exist before any refresh, because the refresh listener
     * calls setData on it.
     */
    private CoinCodeAdapter mAdapter;

    /**
     * Holds only entries with status 1 or 2, so a row position here need not match the entry's
     * index in the server response.
     */
    private List<ExchangeCode> mListCoinCode;

    // uuid of the last entry of the last page received from the server, before filtering.
    private String mLastUuid = "";

    @Override
    public Object setLayout() {
        return R.layout.delegate_coin_code_list;
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // Paired with the false call in onDestroy, so the status bar setting is undone when this
        // page goes away.
        changeStatusBarTextImgColor(true);
        // Must be created before autoRefresh, because the refresh listener clears this list.
        mListCoinCode = new ArrayList<>();

        initPtrLayout();
        initRecycleView();
        // Starts a refresh, which goes through the listener set in initPtrLayout: it clears the
        // rows and requests the first page with an empty uuid.
        ptrLayout.autoRefresh();
    }

    private void initRecycleView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        mAdapter = new CoinCodeAdapter(getContext());

        rlvCoinCode.setLayoutManager(layoutManager);
        rlvCoinCode.setAdapter(mAdapter);

        mAdapter.setonItemClickListener(new CoinCodeAdapter.OnClickListener() {
            @Override
            public void onCheckCodeClick(View view, int position) {
                // Opens the order detail for the tapped row, using fields read from mListCoinCode
                // at that position. The literals "code" and "1" are passed unchanged, and cCount
                // goes through StringUtil.IntegerValueOf with 0 as the fallback argument.
                getSupportDelegate().start(OrderCoinCodeDelegate.create(
                        mListCoinCode.get(position).getUuid(),
                        mListCoinCode.get(position).getcOrderId(),
                        String.valueOf(mListCoinCode.get(position).getcStatus()),
                        mListCoinCode.get(position).getStoreName(),
                        mListCoinCode.get(position).getStoreId(),
                        String.valueOf(mListCoinCode.get(position).getcCoin()),
                        mListCoinCode.get(position).getQrCodeKey(),
                        mListCoinCode.get(position).getcCode(),
                        mListCoinCode.get(position).getcTime(),
                        mListCoinCode.get(position).getPackageType(),
                        "code",
                        mListCoinCode.get(position).getcPackagesId(),
                        StringUtil.IntegerValueOf(mListCoinCode.get(position).getcCount(), 0),
                        "1"));
            }

            @Override
            public void onSaveCardClick(View view, int position) {
                // The entry's uuid is sent as the orderNo parameter of the save request.
                saveIntoCard(mListCoinCode.get(position).getUuid());
            }

            @Override
            public void onService(View view, int position) {
                IntentUtils.startToCallTelPage(getProxyActivity(), CoinCodeListDelegate.this.getString(R.string.server_phone));
            }
        });
    }

    // type: 547 = refresh, 546 = load more
    private void initCoinCodeList(String uuid, final int type){
        // With an empty uuid the request asks for the first page. Otherwise uuid is the last
        // received server entry's uuid, used as the paging cursor.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        if (StringUtil.isNotEmpty(uuid)){
            params.put("uuid", uuid);
        }

        // The success callback acts only when the parsed code is "1". The error and failure
        // callbacks only close the refresh or load-more indicator and leave the list unchanged.
        HttpHelper.RestClientPost(params, "my_code", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                Type entityType = new TypeToken<ExchangeCodeEntity>(){}.getType();
                ExchangeCodeEntity entity = new Gson().fromJson(response, entityType);
                if (entity != null && entity.getCode().equals("1")){

                    List<ExchangeCode> pageCodes = new ArrayList<>();
                    if (entity.getData() != null && entity.getData().size() > 0){

                        for (ExchangeCode bean: entity.getData()) {
                            // Entries with any other status are dropped. For example, a page of 10
                            // entries with 3 of status 0 adds 7 rows.
                            if (bean.getcStatus() == 1 || bean.getcStatus() == 2){
                                pageCodes.add(bean);
                            }
                        }

                    }

                    try {
                        if (ptrLayout != null) {
                            // A refresh replaces the list with this page, while a load-more
                            // appends this page to the rows already shown.
                            if (type == 547){
                                ptrLayout.finishRefresh();
                                mListCoinCode = pageCodes;
                                // Resets the cursor on refresh. If the refreshed page has no data
                                // it stays empty, so the next load-more asks for the first page
                                // again.
                                mLastUuid = "";
                            }else {
                                ptrLayout.finishLoadMore();
                                mListCoinCode.addAll(pageCodes);
                            }
                            // The cursor comes from the unfiltered data, so a dropped last entry
                            // still moves paging forward. If a load-more returns no data, the
                            // cursor is unchanged and the next load-more repeats the same request.
                            if (entity.getData() != null && entity.getData().size() > 0){
                                mLastUuid = entity.getData().get(entity.getData().size() - 1).getUuid();
                            }
                        }

                        // The adapter receives the same list object that the click handlers read
                        // by position.
                        mAdapter.setData(mListCoinCode);
                        mAdapter.notifyDataSetChanged();

                        // Shows the empty-state layout instead of the list when no status 1 or 2
                        // entries remain.
                        if (mListCoinCode != null && mListCoinCode.size() > 0){
                            linEmptyData.setVisibility(View.GONE);
                            rlvCoinCode.setVisibility(View.VISIBLE);
                        }else {
                            linEmptyData.setVisibility(View.VISIBLE);
                            rlvCoinCode.setVisibility(View.GONE);
                        }
                    }catch (Exception e){

                    }
                }

            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                try {
                    if (ptrLayout != null) {
                        if (type == 547){
                            ptrLayout.finishRefresh();
                        }else {
                            ptrLayout.finishLoadMore();
                        }
                    }
                }catch (Exception e){
                }
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                try {
                    if (ptrLayout != null) {
                        if (type == 547){
                            ptrLayout.finishRefresh();
                        }else {
                            ptrLayout.finishLoadMore();
                        }
                    }
                }catch (Exception e){
                }
            }
        });
    }

    private void saveIntoCard(final String ordernNo){
        // Each of the three callbacks below stops this loading indicator.
        LoaderUtils.showLoading(getContext());

        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("orderNo", ordernNo);

        HttpHelper.RestClientPost(params, "coin_store_card", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                LoaderUtils.stopLoading();
                Type type = new TypeToken<BaseEntity>(){}.getType();
                BaseEntity entity = new Gson().fromJson(response, type);
                // On success the rows are cleared and the first page is requested again, so the
                // list reflects the server state after the save. Any other code only shows the
                // server message.
                if (entity.getCode().equals("1")){
                    showLongToast(entity.getMessage());

                    mListCoinCode.clear();
                    mAdapter.setData(mListCoinCode);
                    mAdapter.notifyDataSetChanged();
                    initCoinCodeList("", 547);
                }else{
                    showShortToast(getContext(), entity.getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                LoaderUtils.stopLoading();
                showShortToast(getContext(), msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                LoaderUtils.stopLoading();
                showShortToast(getContext(), getString(R.string.unknow_error));
            }
        });
    }

    private void initPtrLayout() {
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // The rows are cleared before the request is sent, so the list is empty while the
                // first page loads.
                mListCoinCode.clear();
                mAdapter.setData(mListCoinCode);
                mAdapter.notifyDataSetChanged();

                initCoinCodeList("", 547);
            }

            @Override
            public void loadMore() {
                // Continues after the last server entry received; with none yet, asks for the first page.
                initCoinCodeList(mLastUuid, 546);
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        changeStatusBarTextImgColor(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registered in onStart and unregistered in onStop, so BackPriceEvent is delivered only
        // while this page is started.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Any event with non-null data clears the rows and reloads the list
     * from the first page.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BackPriceEvent event) {
        if (event != null && event.getData() != null){
            mListCoinCode.clear();
            mAdapter.setData(mListCoinCode);
            mAdapter.notifyDataSetChanged();
            initCoinCodeList("", 547);
        }
    }

}
