/*
 * Lists play-ticket exchange orders for one card at one store. create stores the card number and
 * store id as arguments, onCreate reads them, and onBindView builds the RecyclerView before
 * posting a JSON body to queryExchangeList. A loading indicator is shown before the request and
 * stopped in each callback. A header code of 0 with a non-empty body fills the adapter; an empty
 * body or any other code shows the empty-state layout, and a non-zero code also toasts the server
 * message.
 */
package com.cyvonor.qigyou.ec.main.playticket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.fastjson.JSONObject;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.playticket.adapter.PlayTicketOrderAdapter;
import com.cyvonor.qigyou.ec.main.playticket.entity.PlayTicketOrderEntity;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;
import com.cyvonor.qigyou.ui.loader.AtmosLoader;

import java.lang.reflect.Type;

public class PlayTicketOrderDelegate extends AtmosDelegate {

    /**
     * Both fields are read from the arguments in onCreate and sent as the request body.
     */
    private String mCardNum;
    private String mStoreId;

    @BindView(R2.id.rlv_order)
    RecyclerView rlvOrder;

    @BindView(R2.id.lin_has_no_list)
    LinearLayoutCompat linHasNoList;

    private PlayTicketOrderAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_play_ticket_order;
    }

    /**
     * The keys "card_num" and "store_id" must match the ones onCreate reads.
     */
    public static PlayTicketOrderDelegate create(String cardNum, String storeId){
        Bundle args = new Bundle();
        args.putString("card_num",cardNum);
        args.putString("store_id",storeId);
        PlayTicketOrderDelegate delegate = new PlayTicketOrderDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if(getArguments() != null){
            mCardNum = getArguments().getString("card_num");
            mStoreId = getArguments().getString("store_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        // The adapter has to exist before the success callback passes it data, so the recycler is
        // set up first.
        initRecycler();
        initRecordListData();
    }


    /**
     * 游票兑换列表
     */
    private void initRecordListData() {
        // The indicator stays up until one of the three callbacks stops it.
        AtmosLoader.showLoading(getContext());
        // The body uses the server's names cardNo and storeUuid, not the argument keys.
        JSONObject jsonObject = new JSONObject();
        jsonObject.put("cardNo",mCardNum);
        jsonObject.put("storeUuid",mStoreId);

        HttpHelper.RestClientPostRaw(jsonObject, "/min-user/mobile/playTicket/queryExchangeList", new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // Stopped before parsing, so the indicator clears whatever the parsing or the code
                // check does next.
                AtmosLoader.stopLoading();
                try {
                    Type type =new TypeToken<PlayTicketOrderEntity>(){}.getType();
                    PlayTicketOrderEntity entity = new Gson().fromJson(response,type);

                    // In this endpoint's header a code of 0 is success, and any other value
                    // carries a message to show.
                    if(entity.getHeader().getCode() == 0) {
                        // A null or empty body counts as no orders and shows the empty layout.
                        if (entity.getBody() != null && !entity.getBody().isEmpty()) {
                            rlvOrder.setVisibility(View.VISIBLE);
                            linHasNoList.setVisibility(View.GONE);
                            mAdapter.setData(entity.getBody());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            rlvOrder.setVisibility(View.GONE);
                            linHasNoList.setVisibility(View.VISIBLE);
                        }
                    }else{
                        rlvOrder.setVisibility(View.GONE);
                        linHasNoList.setVisibility(View.VISIBLE);
                        showShortToast(getContext(), entity.getHeader().getMessage());
                    }
                }
                catch (Exception e){
                    AtmosLoader.stopLoading();
                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // The error message is shown as a toast, and the list and empty layout keep their
                // current visibility.
                AtmosLoader.stopLoading();
                showShortToast(getContext(), msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                // On failure the indicator is stopped and nothing else changes on screen.
                AtmosLoader.stopLoading();
            }
        });
    }

    private void initRecycler() {
        mAdapter = new PlayTicketOrderAdapter(this.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rlvOrder.setAdapter(mAdapter);
        rlvOrder.setLayoutManager(layoutManager);

        // Draws the line_recycler drawable between rows of the vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.line_recycler));
        rlvOrder.addItemDecoration(dividerItemDecoration);
    }

    /**
     * 返回
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        // Goes back one screen on the delegate stack.
        getSupportDelegate().pop();
    }
}
