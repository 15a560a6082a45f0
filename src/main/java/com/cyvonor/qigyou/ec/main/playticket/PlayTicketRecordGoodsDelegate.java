/*
 * Shows a card's play-ticket balance and store name, loads the packages that card can exchange at
 * that store into a two-column staggered grid, and exchanges a package after the user confirms in
 * a dialog. create packs five strings into the arguments, onCreate reads them back into fields,
 * and onBindView fills the labels, builds the adapter and then starts the package request. The
 * parsed response is kept in mData, which the rule button and item clicks read. A successful
 * exchange subtracts the package cost from the shown balance locally rather than reloading it.
 */
package com.cyvonor.qigyou.ec.main.playticket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.order.BaseOrderEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.limitcoin.LimitCoinRuleDelegate;
import com.cyvonor.qigyou.ec.main.playticket.adapter.PlayTicketGetGoodsAdapter;
import com.cyvonor.qigyou.ec.main.playticket.entity.PlayTicketRecordGoodsEntity;
import com.cyvonor.qigyou.event.MimeRefreshEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.string.StringUtil;

import java.lang.reflect.Type;

import org.greenrobot.eventbus.EventBus;

public class PlayTicketRecordGoodsDelegate extends AtmosDelegate {
    @BindView(R2.id.tv_play_ticket_num)
    AppCompatTextView tvPlayTicketNum;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;
    @BindView(R2.id.rlv_record_list)
    RecyclerView rlvRecordList;

    @OnClick(R2.id.tv_rule)
    void onRule() {
        // the rule text comes with the package list, which may not have loaded yet
        if (mData == null || mData.getBody() == null) {
            return;
        }
        // Opens the rule screen with a fixed title and the exchange rule text that came with the
        // loaded response.
        getSupportDelegate().start(LimitCoinRuleDelegate.create("兑换规则", mData.getBody().getExchangeRule()));
    }

    @OnClick(R2.id.iv_use_record)
    void onUseRecord() {
        // Passes the current balance string, which already reflects any exchanges made on this
        // screen because mPlayTicketNum is rewritten after each success.
        getSupportDelegate().start(PlayTicketDelegate.create(mCardNum, mCardId, mPlayTicketNum, mStoreName));
    }

    @OnClick(R2.id.iv_record_order)
    void onRecordOrder() {
        // The order screen needs only the card number and the store uuid.
        getSupportDelegate().start(PlayTicketOrderDelegate.create(mCardNum, mStoreUuid));
    }

    @OnClick(R2.id.iv_back)
    void onBack() {
        getSupportDelegate().pop();
    }

    private PlayTicketGetGoodsAdapter mAdapter;
    /**
     * These fields are filled from the arguments in onCreate and stay null if no arguments were
     * set; they are then sent unchanged as request parameters.
     */
    private String mCardNum;
    private String mCardId;
    /**
     * Balance as text: shown on the label and rewritten after each successful exchange.
     */
    private String mPlayTicketNum;
    private String mStoreName;
    private String mStoreUuid;

    /**
     * Last parsed package response; null until the first request returns, and read by onRule and
     * by item clicks.
     */
    private PlayTicketRecordGoodsEntity mData;

    @Override
    public Object setLayout() {
        return R.layout.delegate_play_ticket_record_goods;
    }


    /**
     * The keys written here must match the ones read in onCreate; storeId is stored under
     * "store_id" and read back into mStoreUuid.
     */
    public static PlayTicketRecordGoodsDelegate create(String cardNum, String cardId, String playTicketNum, String storeName, String storeId) {
        Bundle bundle = new Bundle();
        bundle.putString("card_num", cardNum);
        bundle.putString("card_id", cardId);
        bundle.putString("play_ticket", playTicketNum);
        bundle.putString("storeName", storeName);
        bundle.putString("store_id", storeId);
        PlayTicketRecordGoodsDelegate delegate = new PlayTicketRecordGoodsDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            mCardNum = bundle.getString("card_num");
            mCardId = bundle.getString("card_id");
            mPlayTicketNum = bundle.getString("play_ticket");
            mStoreName = bundle.getString("storeName");
            mStoreUuid = bundle.getString("store_id");
        }
    }

    @Override
    public void onBindView(@Nullable Bundle savedInstanceState, View rootView) {

        tvPlayTicketNum.setText(mPlayTicketNum);
        tvStoreName.setText(mStoreName);

        // The adapter must exist before the request starts, because the success callback hands the
        // package list to mAdapter.
        initRecycler();
        initRecordGoodsList();
    }

    private void initRecordGoodsList() {
        // The loader shown here is stopped in the success, error and failure callbacks.
        AtmosLoader.showLoading(getContext());
        JSONObject params = new JSONObject();
        params.put("cardNo", mCardNum);
        params.put("storeUuid", mStoreUuid);
        HttpHelper.RestClientPostRaw(params, "/min-user/mobile/playTicket/queryPlayTicketPackage", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                AtmosLoader.stopLoading();
                Type type = new TypeToken<PlayTicketRecordGoodsEntity>() {
                }.getType();
                Gson gson = new Gson();
                mData = gson.fromJson(response, type);
                // Code 0 gives the package list to the adapter and redraws the whole grid.
                if (mData.getHeader().getCode() == 0) {
                    mAdapter.setData(mData.getBody().getPackageList());
                    mAdapter.notifyDataSetChanged();
                } else if (mData.getHeader().getCode() == -1011) {
                    showLongToast(mData.getHeader().getMessage());
                    EventBus.getDefault().post(new MimeRefreshEvent(new Bundle()));
                    getSupportDelegate().pop();
                } else {
                    AtmosLoader.stopLoading();
                    showLongToast(mData.getHeader().getMessage());
                }
            }
        }, new IError() {
            // Error and failure only stop the loader, so the grid stays empty and no message is
            // shown.
            @Override
            public void onError(int code, String msg) {
                AtmosLoader.stopLoading();
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                AtmosLoader.stopLoading();
            }
        });
    }

    private void initRecycler() {
        mAdapter = new PlayTicketGetGoodsAdapter(getContext());
        // Two columns laid out vertically; items of different heights stagger.
        StaggeredGridLayoutManager manager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        rlvRecordList.setAdapter(mAdapter);
        rlvRecordList.setLayoutManager(manager);

        mAdapter.setOnItemClickListener(new PlayTicketGetGoodsAdapter.OnItemClickListener() {
            @Override
            public void onGetClick(View v, int position) {
                // The clicked position indexes the same package list given to the adapter; the id
                // is joined with "" to make a String parameter, and the ticket cost is carried
                // along for the deduction after success.
                showGetTipsDialog(mData.getBody().getPackageList().get(position).getPackageId() + "", mData.getBody().getPackageList().get(position).getConsumeTicket());
            }
        });
    }

    /**
     * Confirmation dialog; only the sure button goes on to the exchange request, and cancel or a
     * back press just closes it.
     */
    private void showGetTipsDialog(String packageId, int packageTicketNum) {
        Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();

        Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_get_play_ticket_package_tips);
        //宽度设置为屏幕的0.8
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);


        TextView tvCancel = window.findViewById(R.id.tv_cancel);
        TextView tvSure = window.findViewById(R.id.tv_sure);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is closed before the request so the loader is not hidden behind it.
                dialog.dismiss();
                getPlayTicketPackage(packageId,packageTicketNum);
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * Posts card number, store uuid, package id and card uuid; on code 0 the package cost is taken
     * off the balance and the label is updated.
     */
    private void getPlayTicketPackage(String packageId,int packageTicketNum) {
        AtmosLoader.showLoading(getContext());
        JSONObject params = new JSONObject();
        params.put("cardNo", mCardNum);
        params.put("storeUuid", mStoreUuid);
        params.put("packageId", packageId);
        params.put("cardUuid", mCardId);

        HttpHelper.RestClientPostRaw(params, "/min-user/mobile/playTicket/executeExchange", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                AtmosLoader.stopLoading();
                Type type = new TypeToken<BaseOrderEntity>() {
                }.getType();
                Gson gson = new Gson();
                BaseOrderEntity mOrderData = gson.fromJson(response, type);
                if (mOrderData.getHeader().getCode() == 0) {
                    /**
                     * 兑换成功后从剩余玩票数中扣除套餐所需玩票
                     */
                    mPlayTicketNum = String.valueOf(StringUtil.IntegerValueOf(mPlayTicketNum,0)- packageTicketNum);
                    tvPlayTicketNum.setText(mPlayTicketNum);
                    showLongToast("兑换成功");
                } else {
                    // A non-zero code shows the server message and leaves the balance unchanged.
                    showLongToast(mOrderData.getHeader().getMessage());
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                AtmosLoader.stopLoading();
                // Error shows the message passed to the callback; failure below shows a generic
                // string resource instead.
                showLongToast(msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                AtmosLoader.stopLoading();
                showLongToast(getString(R.string.unknow_error));
            }
        });
    }
}
