/*
 * Fragment that lists the ticket-to-points conversion records for one card. create stores the card
 * number, store name and card id as arguments, and onCreate reads them back. onBindView shows the
 * store name, sets up pull-to-refresh and starts a refresh. Each refresh posts a queryPointsLog
 * request, parses the reply with Gson, and either fills the adapter or shows the empty-state
 * layout. The back button returns to the previous screen, and the home button notifies the bottom
 * tabs and pops back to them.
 */
package com.cyvonor.qigyou.ec.main.mime;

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
import com.jwenfeng.library.pulltorefresh.BaseRefreshListener;
import com.jwenfeng.library.pulltorefresh.PullToRefreshLayout;
import com.cyvonor.qigyou.delegates.base.AtmosDelegate;
import com.cyvonor.qigyou.delegates.base.BaseDelegate;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.R2;
import com.cyvonor.qigyou.ec.entity.point.PointListEntity;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.EcBottomDelegate;
import com.cyvonor.qigyou.ec.main.mime.adapter.TicketToPointListAdapter;
import com.cyvonor.qigyou.event.HomeEvent;
import com.cyvonor.qigyou.net.callback.IError;
import com.cyvonor.qigyou.net.callback.IFailure;
import com.cyvonor.qigyou.net.callback.ISuccess;

import java.lang.reflect.Type;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * 票转积分的记录明细
 */
public class MemTicketToPointDetailDelegate extends AtmosDelegate {

    /**
     * These views are assigned by MemTicketToPointDetailDelegate_ViewBinding and reset to null by
     * its unbind.
     */
    @BindView(R2.id.rlv_ticket_list)
    RecyclerView rlvTicketList = null;
    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;
    @BindView(R2.id.lin_has_no_ticket)
    LinearLayoutCompat linHasNoTicket = null;
    @BindView(R2.id.tv_shop_name)
    AppCompatTextView tvShopName = null;

    @OnClick(R2.id.iv_back)
    void onBack() {_mActivity.onBackPressed();}

    private TicketToPointListAdapter mAdapter;

    private String mCardNum;
    private String mStoreName;
    private String mCardId;

    /**
     * Posts a HomeEvent whose bundle has position 0, then pops the stack back to EcBottomDelegate.
     * Passing false keeps EcBottomDelegate itself on the stack.
     */
    @OnClick(R2.id.iv_home)
    void onHome() {
        final Bundle bundle = new Bundle();
        bundle.putInt("position", 0);
        EventBus.getDefault().post(new HomeEvent(bundle));
        getSupportDelegate().popTo(EcBottomDelegate.class, false);
        changeStatusBarTextImgColor(false);
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_to_point_detail;
    }

    /**
     * The bundle keys here must match the ones read in onCreate: "card_num", "storeName" and
     * "card_id".
     */
    public static MemTicketToPointDetailDelegate create(String cardNum, String storeName, String cardId) {
        Bundle bundle = new Bundle();
        bundle.putString("card_num", cardNum);
        bundle.putString("storeName", storeName);
        bundle.putString("card_id", cardId);
        MemTicketToPointDetailDelegate fragment = new MemTicketToPointDetailDelegate();
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // With no arguments, all three fields stay null and are sent as null values in the
        // request.
        if (bundle != null) {
            mCardNum = bundle.getString("card_num");
            mStoreName = bundle.getString("storeName");
            mCardId = bundle.getString("card_id");
        }
    }

    @Override
    public void onBindView(Bundle savedInstanceState, View rootView) {
        tvShopName.setText(mStoreName);
        initPtrLayout();
        // autoRefresh runs before initRecyclerView creates mAdapter. The success callback below
        // uses mAdapter, so the adapter must exist by the time a response arrives.
        ptrLayout.autoRefresh();
        initRecyclerView();
    }

    private void initRecordListData(String cardId) {
        // The request always sends qType "1" along with the card number and card id taken from the
        // fields.
        WeakHashMap<String, Object> params = new WeakHashMap<>();
        params.put("qType", "1");
        params.put("cardNum", mCardNum);
        params.put("cardId", mCardId);
        HttpHelper.RestClientPost(params, "queryPointsLog", getContext(), new ISuccess() {
            @Override
            public void onSuccess(String response) {
                // The reply can arrive after unbind has nulled the view fields, so the refresh
                // indicator is only stopped while the layout is still bound.
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
                // Any exception while parsing the reply or updating views is caught and discarded.
                // In that case the refresh has stopped, but the list and empty-state views stay as
                // they were.
                try {
                    Type listType = new TypeToken<PointListEntity>() {}.getType();
                    PointListEntity pointListEntity = new Gson().fromJson(response, listType);
                    // Code "1" with one or more records shows the list and replaces the adapter's
                    // data. Code "1" with null or empty data shows the empty layout without a
                    // message. Any other code shows the empty layout and toasts the server
                    // message.
                    if (pointListEntity.getCode().equals("1")) {
                        if (pointListEntity.getData() != null && pointListEntity.getData().size() > 0) {
                            rlvTicketList.setVisibility(View.VISIBLE);
                            linHasNoTicket.setVisibility(View.GONE);
                            mAdapter.setData(pointListEntity.getData());
                            mAdapter.notifyDataSetChanged();
                        } else {
                            rlvTicketList.setVisibility(View.GONE);
                            linHasNoTicket.setVisibility(View.VISIBLE);
                        }
                    } else {
                        rlvTicketList.setVisibility(View.GONE);
                        linHasNoTicket.setVisibility(View.VISIBLE);
                        BaseDelegate.showShortToast(getContext(), pointListEntity.getMessage());
                    }
                } catch (Exception ignored) {}
            }
        }, new IError() {
            @Override
            public void onError(int code, String msg) {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
                BaseDelegate.showShortToast(getContext(), msg);
            }
        }, new IFailure() {
            @Override
            public void onFailure() {
                if (ptrLayout != null) {
                    ptrLayout.finishRefresh();
                }
            }
        });
    }

    /**
     * Builds a vertical list with a divider drawn between items using the line_recycler drawable.
     */
    private void initRecyclerView() {
        final LinearLayoutManager manager = new LinearLayoutManager(getContext());
        mAdapter = new TicketToPointListAdapter(getContext());
        rlvTicketList.setLayoutManager(manager);
        rlvTicketList.setAdapter(mAdapter);
        final DividerItemDecoration itemDecoration = new DividerItemDecoration(getContext(), DividerItemDecoration.VERTICAL);
        itemDecoration.setDrawable(ContextCompat.getDrawable(getContext(), R.drawable.line_recycler));
        rlvTicketList.addItemDecoration(itemDecoration);
    }

    private void initPtrLayout() {
        // Load-more is off, so only a pull refresh or the initial autoRefresh requests data. Each
        // refresh fetches the whole list again and replaces the adapter data.
        ptrLayout.setCanLoadMore(false);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                initRecordListData(mCardId);
            }

            @Override
            public void loadMore() {}
        });
    }
}
