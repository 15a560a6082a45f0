/*
 * Shows a paged list of coin activity entries fetched from "get_coin_activity_list" and lets the
 * user claim one through "receive_activity_coin". Pull-to-refresh resets to page 1 and replaces
 * the list, while load-more asks for the next page and appends it, moving mPage forward only when
 * that page comes back with code "1". mData is shared by the list callback, the adapter and the
 * item click handler, which indexes it by adapter position. Every parsed claim response ends with
 * autoRefresh, so the list is reloaded from page 1. The flag passed to create() is read in
 * onCreate and decides the status bar call made in onDestroy.
 */
package com.cyvonor.qigyou.ec.main.mime;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.mime.SendCoinEntity;
import com.cyvonor.qigyou.ec.entity.mime.SendCoinResultEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.mime.adapter.SendCoinAdapter;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.util.IntentUtils;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshLoadMoreListener;

import java.lang.reflect.Type;
import java.util.List;
import java.util.WeakHashMap;

public class SendCoinDelegate extends AtmosDelegate {

    @BindView(R2.id.rlv_send_coin)
    RecyclerView rlvSendCoin;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Empty-state container, shown in place of the list when mData is null or empty after a
     * successful load.
     */
    @BindView(R2.id.lin_has_no_list)//无数据
            LinearLayoutCompat linHasNoList;
    /**
     * Last page loaded successfully; reset to 1 on refresh and raised only after a load-more
     * succeeds, e.g. after pages 1 and 2 it is 2 and the next load-more requests page 3.
     */
    private int mPage = 1;
    /**
     * Replaced on refresh and appended on load-more; the same list reference is handed to the
     * adapter, so click positions line up with it.
     */
    private List<SendCoinEntity.Data> mData;
    private SendCoinAdapter mAdapter;
    /**
     * Stays false unless the delegate was built through create() with true.
     */
    private boolean mParentIsBlack;

    @OnClick(R2.id.iv_back)
    void OnBack() {
        getSupportDelegate().pop();
    }

    @OnClick(R2.id.iv_service)
    void onService() {
        IntentUtils.startToQQPage(getSupportDelegate());
    }

    @OnClick(R2.id.tv_go_to_buy)
    void onGotoBuy() {
        getSupportDelegate().start(new BrandsPageForBuyDelegate());
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_send_coin;
    }

    /**
     * Stores the flag under "parent_is_black", the key onCreate reads back; a delegate built with
     * plain new keeps the flag false.
     */
    public static SendCoinDelegate create(boolean parentIsBlack) {
        Bundle bundle = new Bundle();
        bundle.putBoolean("parent_is_black", parentIsBlack);
        SendCoinDelegate delegate = new SendCoinDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments are null when create() was bypassed, leaving mParentIsBlack false.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mParentIsBlack = bundle.getBoolean("parent_is_black");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {
        changeStatusBarTextImgColor(true);
        // The recycler is set up first because initRefresh starts a request whose success callback
        // calls mAdapter.
        initRecycler();
        initRefresh();
    }

    private void initRefresh() {
        refreshLayout.setEnableLoadMore(true);
        refreshLayout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // Passes mPage + 1 without changing mPage, so a failed load-more retries the same
                // page next time.
                initSendCoin(mPage + 1);
            }

            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                mPage = 1;
                initSendCoin(mPage);
            }
        });
        // Fires onRefresh right away, so page 1 loads as soon as the view is bound.
        refreshLayout.autoRefresh();
    }

    /**
     * Sends the page number as a string; the success callback picks replace or append from the
     * refresh layout's state when the response arrives.
     */
    private void initSendCoin(int page) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("page", String.valueOf(page));
        HttpHelper.RestClientPost(params,
                "get_coin_activity_list", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        try {
                            // 0定义一个类型决定，里面是想要转换的类型
                            Type type = new TypeToken<SendCoinEntity>() {
                            }.getType();
                            // 1创建一个Gson的解析器
                            Gson gson = new Gson();
                            // 2把你的JSON数据绑定到bean实体上
                            SendCoinEntity entity = gson.fromJson(response, type);
                            //取出数据
                            if (entity.getCode().equals("1")) {
                                // Refreshing means the response is page 1 and replaces the list;
                                // loading means it is the next page and gets appended.
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.finishRefresh();
                                    mData = entity.getData();
                                } else if (refreshLayout.isLoading()) {
                                    // Advanced here, after success, so mPage always names the page
                                    // just appended.
                                    mPage = mPage + 1;
                                    refreshLayout.finishLoadMore();
                                    mData.addAll(entity.getData());
                                }
                                mAdapter.setData(mData);
                                mAdapter.notifyDataSetChanged();
                                // Chooses between the list and the empty-state view, e.g. a
                                // refresh returning zero items hides the list.
                                if (mData != null && mData.size() > 0) {
                                    rlvSendCoin.setVisibility(View.VISIBLE);
                                    linHasNoList.setVisibility(View.GONE);
                                } else {
                                    rlvSendCoin.setVisibility(View.GONE);
                                    linHasNoList.setVisibility(View.VISIBLE);
                                }
                            } else {
                                // A code other than "1" keeps the current list, only stops
                                // whichever indicator is running and shows the server message.
                                if (refreshLayout.isRefreshing()) {
                                    refreshLayout.finishRefresh();
                                } else if (refreshLayout.isLoading()) {
                                    refreshLayout.finishLoadMore();
                                }
                                showLongToast(entity.getMessage());
                            }
                        } catch (Exception exception) {
                        }
                    }
                }, new IError() {
                    @Override
                    public void onError(int code, String msg) {
                        //隐藏
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                        showLongToast(msg);
                    }
                }, new IFailure() {
                    @Override
                    public void onFailure() {
                        //隐藏
                        if (refreshLayout.isRefreshing()) {
                            refreshLayout.finishRefresh();
                        } else if (refreshLayout.isLoading()) {
                            refreshLayout.finishLoadMore();
                        }
                    }
                });
    }

    /**
     * Vertical list whose item clicks claim coins only for entries whose status equals "2".
     */
    private void initRecycler() {
        mAdapter = new SendCoinAdapter(getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        rlvSendCoin.setLayoutManager(layoutManager);
        rlvSendCoin.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new SendCoinAdapter.OnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // The position indexes mData, which is the list given to the adapter, so it points
                // at the tapped entry.
                if (mData.get(position).getStatus().equals("2")) {
                    getSendCoin(mData.get(position).getCoin(),mData.get(position).getUuid());
                }
            }
        });
    }

    /**
     * Posts the entry's uuid; coin is used only for the success dialog text. Code "1" shows the
     * success dialog, "-101" the error dialog with message and data, "-102" the no-card dialog,
     * anything else a toast.
     */
    private void getSendCoin(String coin,String uuid) {
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("uuid", uuid);
        HttpHelper.RestClientPost(params,
                "receive_activity_coin", getContext(), new ISuccess() {
                    @Override
                    public void onSuccess(String response) {
                        // 0定义一个类型决定，里面是想要转换的类型
                        Type type = new TypeToken<SendCoinResultEntity>() {
                        }.getType();
                        // 1创建一个Gson的解析器
                        Gson gson = new Gson();
                        // 2把你的JSON数据绑定到bean实体上
                        SendCoinResultEntity entity = gson.fromJson(response, type);
                        //取出数据
                        if (entity.getCode().equals("1")) {
                            showSuccessDialog(coin);
                        } else if (entity.getCode().equals("-101")) {
                            showErrorDialog(entity.getMessage(),entity.getData());
                        }else if (entity.getCode().equals("-102")) {
                            showHasNoCardDialog();
                        } else {
                            showLongToast(entity.getMessage());
                        }
                        // Runs for every parsed code, reloading page 1 so entry statuses reflect
                        // the claim.
                        refreshLayout.autoRefresh();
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
     * Cancelable dialog sized to 90% of screen width, e.g. 972 px on a 1080 px screen, with height
     * wrapping its content.
     */
    private void showSuccessDialog(String coin) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_send_coin_success_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvCoinNum = window.findViewById(R.id.tv_coin_num);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        // The claimed amount plus a fixed suffix, e.g. "5" becomes "5枚币".
        tvCoinNum.setText(coin + "枚币");
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Same sizing as the success dialog; msg is always shown, desc only when it has text.
     */
    private void showErrorDialog(String msg,String desc) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_send_coin_error_tips);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvErrorTips = window.findViewById(R.id.tv_error_tips);
        AppCompatTextView tvErrorDesc = window.findViewById(R.id.tv_error_desc);
        AppCompatTextView tvSure = window.findViewById(R.id.tv_sure);
        tvErrorTips.setText(msg);
        // An empty or missing desc hides the second line instead of leaving a blank gap.
        if (StringUtil.isNotEmpty(desc)){
            tvErrorDesc.setVisibility(View.VISIBLE);
            tvErrorDesc.setText(desc);
        }else {
            tvErrorDesc.setVisibility(View.GONE);
        }
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Offers two choices: open the member card list or just close.
     */
    private void showHasNoCardDialog() {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_send_coin_has_no_card);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), WindowManager.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvGetNow = window.findViewById(R.id.tv_get_now);
        AppCompatTextView tvCancel = window.findViewById(R.id.tv_cancel);
        tvGetNow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opens the card list before dismissing the dialog.
                getSupportDelegate().start(new MemCardListNewDelegate());
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Both branches pass the flag's own value, so true restores one status bar mode and false
        // the other.
        if (mParentIsBlack) {
            changeStatusBarTextImgColor(true);
        } else {
            changeStatusBarTextImgColor(false);
        }
    }
}
