/*
 * A single tab of the ticket order list. It pages one order status from the server, ten rows per
 * request, into a RecyclerView driven by a pull-to-refresh layout. onCreate reads the arguments
 * packed by create, and onBindView wires the adapter before starting the first refresh. A refresh
 * clears the rows and restarts at page 1, while a load more moves to the next page; both go
 * through initOrderListData, which uses a tag to decide which spinner to stop and whether to
 * replace or append rows. Row actions open the detail page, a QR dialog, or cancel and delete
 * prompts. A successful cancel or delete, or a TicketOrderListRefreshEvent received while started,
 * reloads the list.
 */
package com.cyvonor.qigyou.ec.main.ticket;

import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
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
import com.cyvonor.qigyou.ec.entity.ticket.TicketsOrderListEntity;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsOrderListQrEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.httputil.HttpHelper;
import com.cyvonor.qigyou.ec.main.onekeybuy.BrandsPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.onekeybuy.StoresPageForBuyDelegate;
import com.cyvonor.qigyou.ec.main.ticket.adapter.TicketsOrderListAdapter;
import com.cyvonor.qigyou.ec.main.ticket.adapter.TicketsQrCodeListAdapter;
import com.cyvonor.qigyou.ec.util.LoaderUtils;
import com.cyvonor.qigyou.entity.BaseEntity;
import com.cyvonor.qigyou.event.TicketOrderListRefreshEvent;
import com.cyvonor.qigyou.util.dimen.DimenUtil;
import com.cyvonor.qigyou.util.log.AtmosLogger;
import com.cyvonor.qigyou.util.zxing.ZXingUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;
import java.util.WeakHashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TicketsOrderListChildDelegate extends AtmosDelegate {


    /**
     * These tags tell initOrderListData which request type is running. LOAD_MORE makes it stop the
     * load-more spinner and append the page.
     */
    private static final String LOAD_MORE = "load_more";
    /**
     * REFRESH makes it stop the refresh spinner and replace mDataList with the returned page.
     */
    private static final String REFRESH = "refresh";

    @BindView(R2.id.ptr_layout)
    PullToRefreshLayout ptrLayout = null;

    /**
     * Sent as "orderStatus" with each list request. The parent passes an empty string for the tab
     * that shows all orders.
     */
    private String mRequestType;
    /**
     * A value of "-1" means the parent found no brand. onGoBuy then opens the brand picker instead
     * of a store page.
     */
    private String mBrandId;
    private String mBrandImg;
    /**
     * The rows on screen. Adapter callbacks pass positions that index straight into this list, so
     * it must hold the same rows the adapter was last given.
     */
    private List<TicketsOrderListEntity.TicketOrderListData> mDataList;
    private TicketsOrderListAdapter mAdapter;

    @BindView(R2.id.rlv_ticket_order_list)
    RecyclerView rlvOrderList = null;
    @BindView(R2.id.lin_has_no_order)
    LinearLayoutCompat linHasNoOrder = null;

    @OnClick(R2.id.order_go_buy_now)
    void onGoBuy() {
        // This compares against the "-1" marker set by the parent. With any real brand id, the
        // user goes straight to that brand's stores.
        if (mBrandId.equals("-1")) {
            getParentDelegate().start(BrandsPageForBuyDelegate.create(true));
        } else {
            getParentDelegate().start(StoresPageForBuyDelegate.create(mBrandId, mBrandImg, "order", true));
        }
    }

    /**
     * The page number is 1-based and sent as "page". A refresh resets it to 1, and a load more
     * raises it before the request is sent.
     */
    private int mPageNum = 1;


    /**
     * These bundle keys must match the ones read in onCreate, or the fields stay null.
     */
    public static TicketsOrderListChildDelegate create(String param,String brandId,String img) {
        final Bundle bundle = new Bundle();
        bundle.putString("request_type", param);
        bundle.putString("brandId",brandId);
        bundle.putString("brandImg",img);
        final TicketsOrderListChildDelegate delegate = new TicketsOrderListChildDelegate();
        delegate.setArguments(bundle);
        return delegate;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final Bundle args = getArguments();
        // With no arguments, all three fields stay null.
        if (args != null) {
            mRequestType = args.getString("request_type");
            mBrandId = args.getString("brandId");
            mBrandImg = args.getString("brandImg");
        }
    }

    @Override
    public Object setLayout() {
        return R.layout.delegate_ticket_order_list_child;
    }

    @Override
    public void onBindView(@Nullable Bundle saveInstanceState, View rootView) {
        // The adapter must exist before initPtrLayout starts a refresh, because the refresh body
        // calls mAdapter.notifyDataSetChanged.
        initRecycler();
        initPtrLayout();
    }

    private void initRecycler() {
        mAdapter = new TicketsOrderListAdapter(getContext());
        rlvOrderList.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvOrderList.setAdapter(mAdapter);
        mAdapter.setonItemClickListener(new TicketsOrderListAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // The "order_list" source is passed to the detail page along with the order number
                // of the tapped row.
                getParentDelegate().getSupportDelegate().start(TicketsOrderDetailDelegate.create(mDataList.get(position).getOrderNo(),"order_list"));
            }

            @Override
            public void onShowQrCode(View view, int position) {
                // The row's order status is passed on so showTicketQrCode can choose which text to
                // hide.
                getQrCodeInfo(mDataList.get(position).getOrderStatus(), mDataList.get(position).getOrderNo(), position);
            }

            @Override
            public void onCancelClick(View view, int position) {
                showCancelOrderDialog(mDataList.get(position).getOrderId());
            }

            @Override
            public void onDeleteClick(View view, int position) {
                showDeleteOrderTips(mDataList.get(position).getOrderId());
            }
        });
    }

    /**
     * Posts the order id to "delete_ticket_order". Each of the three outcomes stops the loader
     * first. Only status "10000" counts as success, and it triggers autoRefresh so the list
     * reloads from page 1 without the deleted order.
     */
    private void deleteOrder(String ticketOrderId){
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("ticketOrderId", ticketOrderId);
        // The three callbacks handle a parsed response, a server error with a code and message,
        // and a failure with no details.
        HttpHelper.RestClientPost(param, "delete_ticket_order", getContext(), response -> {
            LoaderUtils.stopLoading();
            final Type type = new TypeToken<BaseEntity>() {
            }.getType();
            final BaseEntity dataEntity = new Gson().fromJson(response, type);
            if (dataEntity.getStatus().equals("10000")) {
                ptrLayout.autoRefresh();
            } else {
                showLongToast(dataEntity.getMsg());
            }
        }, (code, msg) -> {
            LoaderUtils.stopLoading();
            showLongToast(msg);
        }, () -> {
            LoaderUtils.stopLoading();
            showLongToast(getString(R.string.unknow_error));
        });
    }

    /**
     * Fetches the QR payload for one order, then opens the dialog. orderType is the row's order
     * status, and position is kept so the dialog can read more fields from mDataList.
     */
    private void getQrCodeInfo(final String orderType, String orderNo, final int position) {
        LoaderUtils.showLoading(getContext());
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("orderNo", orderNo);
        HttpHelper.RestClientPost(param, "ticket_order_qr", getContext(), response -> {
            LoaderUtils.stopLoading();
            final Type type = new TypeToken<TicketsOrderListQrEntity>() {
            }.getType();
            final TicketsOrderListQrEntity dataEntity = new Gson().fromJson(response, type);
            if (dataEntity.getStatus().equals("10000")) {
                showTicketQrCode(orderType, dataEntity, position);
            } else {
                showLongToast(dataEntity.getMsg());
            }
        }, (code, msg) -> {
            LoaderUtils.stopLoading();
            showLongToast(msg);
        }, () -> {
            LoaderUtils.stopLoading();
            showLongToast(getString(R.string.unknow_error));
        });
    }

    private void initPtrLayout() {
        // The list is created here, before the first refresh can clear it or append to it.
        mDataList = new ArrayList<>();
        ptrLayout.autoRefresh();
        ptrLayout.setCanLoadMore(true);
        ptrLayout.setRefreshListener(new BaseRefreshListener() {
            @Override
            public void refresh() {
                // View.post runs the reset on the UI thread after the current call returns.
                ptrLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        // Stale rows are cleared and the adapter is notified before the request,
                        // so old rows do not stay on screen while the first page loads.
                        mDataList.clear();
                        mAdapter.notifyDataSetChanged();
                        mPageNum = 1;
                        initOrderListData(REFRESH);
                    }
                });

            }

            @Override
            public void loadMore() {
                // The page number goes up before the request. For example, after the first page, a
                // load more asks for page 2 with rows set to 10.
                mPageNum = mPageNum + 1;
                initOrderListData(LOAD_MORE);
            }
        });

    }

    /**
     * Sends status, page and row count to "ticket_order_list". In every outcome, the spinner that
     * mOrderType names is stopped first. On success, the page replaces or extends mDataList, and
     * the view then switches between the list and the empty placeholder.
     */
    private void initOrderListData(String mOrderType) {
        try {
            WeakHashMap<String, Object> param = new WeakHashMap<>();
            param.put("orderStatus", mRequestType);
            param.put("page", String.valueOf(mPageNum));
            param.put("row", "10");
            HttpHelper.RestClientPost(param, "ticket_order_list", getContext(), response -> {
                if (mOrderType.equals(REFRESH)) {
                    if (ptrLayout != null) {
                        ptrLayout.finishRefresh();
                    }
                } else {
                    if (ptrLayout != null) {
                        ptrLayout.finishLoadMore();
                    }
                }
                final Type type = new TypeToken<TicketsOrderListEntity>() {
                }.getType();
                final TicketsOrderListEntity dataEntity = new Gson().fromJson(response, type);
                // "10000" is the only status treated as success. Any other status shows the server
                // message and leaves the rows unchanged.
                if (dataEntity.getStatus().equals("10000")) {
                    if (mOrderType.equals(REFRESH)) {
                        // The server list (or an empty list when none is sent) becomes mDataList
                        // itself, and later load-more pages are appended to it.
                        mDataList = dataEntity.getData() != null ? dataEntity.getData() : new ArrayList<>();
                    } else {
                        // Appends to the same list the adapter already holds, so earlier pages
                        // stay in place.
                        mDataList.addAll(dataEntity.getData());
                    }
                    // The view-binding unbind sets these fields to null. A reply that arrives
                    // after the view is gone therefore stops here, after the data update but
                    // before any view is touched.
                    if (rlvOrderList == null || linHasNoOrder == null) {
                        return;
                    }
                    // For example, a refresh that returns no data leaves an empty list. The
                    // RecyclerView is then hidden and the "no order" panel with its buy button is
                    // shown.
                    if (mDataList != null && mDataList.size() > 0) {
                        rlvOrderList.setVisibility(View.VISIBLE);
                        linHasNoOrder.setVisibility(View.GONE);
                        // The adapter is handed mDataList itself. After a refresh this matters,
                        // because mDataList now points to a new list object.
                        mAdapter.setData(mDataList);
                        mAdapter.notifyDataSetChanged();
                    } else {
                        rlvOrderList.setVisibility(View.GONE);
                        linHasNoOrder.setVisibility(View.VISIBLE);
                    }
                } else {
                    showShortToast(getContext(), dataEntity.getMsg());
                }
            }, (code, msg) -> {
                if (mOrderType.equals(REFRESH)) {
                    if (ptrLayout != null) {
                        ptrLayout.finishRefresh();
                    }
                } else {
                    if (ptrLayout != null) {
                        ptrLayout.finishLoadMore();
                    }
                }
                showShortToast(getContext(), msg);
            }, () -> {
                if (mOrderType.equals(REFRESH)) {
                    if (ptrLayout != null) {
                        ptrLayout.finishRefresh();
                    }
                } else {
                    if (ptrLayout != null) {
                        ptrLayout.finishLoadMore();
                    }
                }
                showShortToast(getContext(), getString(R.string.unknow_error));
            });
        } catch (Exception e) {
            // An exception thrown while the request is set up is logged rather than allowed to end
            // the screen.
            AtmosLogger.e("orderList", e.toString());
        }
    }

    /**
     * Opens a dialog that can only be closed with its own close icon. It shows the QR image and
     * the per-item results from the response, plus text taken from the tapped row in mDataList.
     */
    private void showTicketQrCode(String orderStatus, TicketsOrderListQrEntity entity, int position) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_ticket_qr_code);
        // Width is 90% of the screen, so a 1080-pixel-wide screen gives a 972-pixel dialog. Height
        // follows the content.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.9), ViewGroup.LayoutParams.WRAP_CONTENT);
        RecyclerView rlvTicketItemsNum = (RecyclerView) window.findViewById(R.id.rlv_ticket_items_num);
        AppCompatImageView ivCancel = (AppCompatImageView) window.findViewById(R.id.iv_cancel);
        AppCompatImageView ivQrCode = (AppCompatImageView) window.findViewById(R.id.iv_qr_code);
        AppCompatTextView tvOrderNo = (AppCompatTextView) window.findViewById(R.id.tv_order_no);
        AppCompatTextView tvOrderGoneTime = (AppCompatTextView) window.findViewById(R.id.tv_order_gone_time);
        tvOrderGoneTime.setText(String.format(getString(R.string.ticket_order_date), mDataList.get(position).getOrderValidTime()));
        tvOrderNo.setText(String.format(getString(R.string.ticket_order_num), mDataList.get(position).getOrderNo()));
        // The order number is filled in but then hidden, so only the valid-time line can show.
        tvOrderNo.setVisibility(View.GONE);
        // For an order whose status equals ORDER_USE_PART, the valid-time line is also hidden.
        if (orderStatus.equals(FusionCode.TICKET_ORDER_TYPE.ORDER_USE_PART)) {
            tvOrderGoneTime.setVisibility(View.GONE);
        }
        // The QR bitmap is encoded from the "qr" string in the response, not from any field of the
        // list row.
        ivQrCode.setImageBitmap(ZXingUtil.generateQRCode(entity.getData().getQr()));
        TicketsQrCodeListAdapter adapter = new TicketsQrCodeListAdapter(getContext());
        adapter.setData(entity.getData().getResults());
        rlvTicketItemsNum.setLayoutManager(new LinearLayoutManager(getContext()));
        rlvTicketItemsNum.setAdapter(adapter);
        ivCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
    }

    /**
     * A confirmation that cannot be dismissed by back or an outside tap. "Sure" closes it and
     * calls deleteOrder, and "cancel" only closes it.
     */
    private void showDeleteOrderTips(String orderId) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(false);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_delete_order_tips);
        // Width is 80% of the screen, so a 1080-pixel-wide screen gives an 864-pixel dialog.
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        AppCompatTextView tvSure = (AppCompatTextView) window.findViewById(R.id.tv_sure);
        AppCompatTextView tvCancel = (AppCompatTextView) window.findViewById(R.id.tv_cancel);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                deleteOrder(orderId);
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
     * This dialog can be dismissed by back or an outside tap. The view found by id "cancel" is the
     * one that posts to "cancel_ticket_order", while the view with id "confirm" only closes the
     * dialog.
     */
    private void showCancelOrderDialog(final String ticketId) {
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        dialog.setCancelable(true);
        dialog.show();
        final Window window = dialog.getWindow();
        window.setContentView(R.layout.dialog_cancel_order);
        window.setLayout((int) (DimenUtil.getScreenWidth() * 0.8), ViewGroup.LayoutParams.WRAP_CONTENT);
        TextView tvCancel = (TextView) window.findViewById(R.id.cancel);
        TextView tvSure = (TextView) window.findViewById(R.id.confirm);
        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
                LoaderUtils.showLoading(getContext());
                WeakHashMap<String, Object> param = new WeakHashMap<>();
                param.put("ticketOrderId", ticketId);
                // Success ("10000") reloads the list. Other statuses show the server message.
                HttpHelper.RestClientPost(param, "cancel_ticket_order", getContext(), response -> {
                    LoaderUtils.stopLoading();
                    final Type type = new TypeToken<BaseEntity>() {
                    }.getType();
                    final BaseEntity dataEntity = new Gson().fromJson(response, type);
                    if (dataEntity.getStatus().equals("10000")) {
                        ptrLayout.autoRefresh();
                    } else {
                        showShortToast(getContext(), dataEntity.getMsg());
                    }
                }, (code, msg) -> {
                    // Error and failure paths here stop the loader without showing any message.
                    LoaderUtils.stopLoading();
                }, () -> {
                    LoaderUtils.stopLoading();
                });
            }
        });
    }


    /**
     * Runs on the main thread, so it can touch ptrLayout directly. An event whose data is null is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TicketOrderListRefreshEvent event) {
        if (event != null && event.getData() != null) {
            ptrLayout.autoRefresh();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Registration lasts only from onStart to onStop. Events posted while the tab is stopped
        // are not received by this handler.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onStop() {
        super.onStop();
        EventBus.getDefault().unregister(this);
    }
}
