/*
 * Shows a card's play-ticket balance and store name, then fetches that card's points log and lists
 * it. create packs four strings into the argument bundle, onCreate reads them back into fields,
 * and onBindView puts two of them into text views before building the RecyclerView and sending the
 * request. The list is built first because the success callback hands its data to the adapter. The
 * response either fills the list or swaps in the empty-state layout, and the two click handlers go
 * back one screen or return to the home tab.
 */
package com.cyvonor.qigyou.ec.main.playticket;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.DividerItemDecoration;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.playticket.adapter.PlayTicketAdapter;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

public class PlayTicketDelegate extends AtmosDelegate {
    /**
     * These four fields are filled in onCreate from the argument bundle and stay null if the
     * delegate was created without arguments.
     */
    private String mCardNum;
    private String mCardId;
    private String mPlayTicketNum;
    private String mStoreName;

    /**
     * Bound views are assigned when the view binding runs on the inflated layout and set back to
     * null by its unbind.
     */
    @BindView(R2.id.tv_ticket_num)
    AppCompatTextView tvTicketNum;
    @BindView(R2.id.tv_store_name)
    AppCompatTextView tvStoreName;

    @BindView(R2.id.rlv_play_ticket_list)
    RecyclerView rlvPlayTicketList;

    @BindView(R2.id.lin_has_no_list)
    LinearLayoutCompat linHasNoList;

    /**
     * Created in initRecycler; the request's success callback calls setData on it, so it must
     * exist before initRecordListData runs.
     */
    private PlayTicketAdapter mAdapter;

    @Override
    public Object setLayout() {
        return R.layout.delegate_play_ticket_list;
    }

    /**
     * The keys must match the ones onCreate reads; note that "play_ticket" holds playTicketNum and
     * "storeName" is camel case, unlike the other two keys.
     */
    public static PlayTicketDelegate create(String cardNum,
                                            String cardId,
                                            String playTicketNum,
                                            String storeName){
        Bundle args = new Bundle();
        args.putString("card_num",cardNum);
        args.putString("card_id",cardId);
        args.putString("play_ticket",playTicketNum);
        args.putString("storeName",storeName);
        PlayTicketDelegate delegate = new PlayTicketDelegate();
        delegate.setArguments(args);
        return delegate;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Without this guard a delegate built without create would throw here; instead the fields
        // stay null and the text views show nothing.
        if(getArguments() != null){
            mCardNum = getArguments().getString("card_num");
            mCardId = getArguments().getString("card_id");
            mPlayTicketNum = getArguments().getString("play_ticket");
            mStoreName = getArguments().getString("storeName");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvTicketNum.setText(mPlayTicketNum);
        tvStoreName.setText(mStoreName);

        // initRecycler must run first so mAdapter and the layout manager are in place before the
        // response can arrive.
        initRecycler();
        initRecordListData();
    }


    /**
     * 兑换游票列表信息
     */
    private void initRecordListData() {
        // Request parameters for queryPointsLog: a fixed qType plus the card number and card id
        // taken from the arguments.
        WeakHashMap<String, Object> raw =new WeakHashMap<>();
        raw.put("qType","4");
        raw.put("cardNum",mCardNum);
        raw.put("cardId",mCardId);
        HttpHelper.RestClientPost(raw, "queryPointsLog", this.getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                try {
                    Type type =new TypeToken<PointListEntity>(){}.getType();
                    PointListEntity entity = new Gson().fromJson(response,type);

                    // A code of "1" is success. Any other code hides the list, shows the empty
                    // layout and toasts the server's message.
                    if(entity.getCode().equals("1")) {
                        // Null or zero-size data counts as no records. In that case only the empty
                        // layout is shown and the adapter keeps whatever it held before.
                        if (entity.getData() != null && entity.getData().size() > 0) {
                            rlvPlayTicketList.setVisibility(View.VISIBLE);
                            linHasNoList.setVisibility(View.GONE);
                            mAdapter.setData(entity.getData());
                            mAdapter.notifyDataSetChanged();
                        }else{
                            rlvPlayTicketList.setVisibility(View.GONE);
                            linHasNoList.setVisibility(View.VISIBLE);
                        }
                    }else{
                        rlvPlayTicketList.setVisibility(View.GONE);
                        linHasNoList.setVisibility(View.VISIBLE);
                        showShortToast(getContext(), entity.getMessage());
                    }
                }
                catch (Exception e){

                }
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                // Only the message is toasted; the list and empty layout keep their current
                // visibility.
                showShortToast(getContext(),msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {

            }
        });
    }

    private void initRecycler() {
        mAdapter = new PlayTicketAdapter(this.getContext());
        LinearLayoutManager layoutManager = new LinearLayoutManager(this.getContext());
        rlvPlayTicketList.setAdapter(mAdapter);
        rlvPlayTicketList.setLayoutManager(layoutManager);

        // Draws the line_recycler drawable between rows of the vertical list.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(this.getContext(), DividerItemDecoration.VERTICAL);
        dividerItemDecoration.setDrawable(ContextCompat.getDrawable(this.getContext(), R.drawable.line_recycler));
        rlvPlayTicketList.addItemDecoration(dividerItemDecoration);
    }

    /**
     * 返回
     */
    @OnClick(R2.id.iv_back)
    void onBack() {
        // Goes back one screen on the delegate stack.
        getSupportDelegate().pop();
    }

    /**
     * 返回主页
     */
    @OnClick(R2.id.iv_home)
    void onHome() {
        // Posts a HomeEvent with position 0 for subscribers to select the first tab, then pops
        // back to EcBottomDelegate; false keeps EcBottomDelegate itself on the stack.
        Bundle args = new Bundle();
        args.putInt("position",0);
        EventBus.getDefault().post(new HomeEvent(args));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
    }
}
