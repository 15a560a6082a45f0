/*
 * Binds a list of ticket package orders into RecyclerView rows, one adapter_ticket_order_list row
 * per TicketOrderListData entry. The caller hands over the list with setData and a listener with
 * setonItemClickListener. onBindViewHolder fills the image, store, package name, time and price,
 * then setOrderTypeInfo uses the order status to choose which buttons, status label and icons the
 * row shows. Each button press becomes a call on the listener with the row position, so the owning
 * screen decides what pay, cancel, QR code or delete does. The adapter keeps a reference to the
 * caller's list, not a copy.
 */
package com.cyvonor.qigyou.ec.main.ticket.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.ticket.TicketsOrderListEntity;
import com.cyvonor.qigyou.ec.fusion.FusionCode;
import com.cyvonor.qigyou.ec.main.ticket.holder.TicketsOrderListHolder;

import java.util.List;

public class TicketsOrderListAdapter extends RecyclerView.Adapter<TicketsOrderListHolder> {
    private Context mContext;
    /**
     * Holds the list passed to setData by reference and is null until then; getItemCount treats
     * null as an empty list.
     */
    private List<TicketsOrderListEntity.TicketOrderListData> mData;
    /**
     * Receives every click from a row. It starts null and the click handlers call it directly, so
     * it should be set before rows can be tapped.
     */
    private OnItemClickListener monItemClickListener = null;

    public TicketsOrderListAdapter(Context context) {
        this.mContext = context;
    }
    public void setonItemClickListener(OnItemClickListener listener){
        this.monItemClickListener = listener;
    }
    /**
     * Only stores the list. The caller still has to notify the adapter, for example with
     * notifyDataSetChanged, before rows are bound again from it.
     */
    public void setData(List<TicketsOrderListEntity.TicketOrderListData> data) {
        this.mData = data;
    }


    @Override
    public TicketsOrderListHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Inflating against parent with attachToRoot false gives the row the RecyclerView's layout
        // params and leaves attaching the row to the RecyclerView.
        return new TicketsOrderListHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_ticket_order_list, parent, false));
    }

    @Override
    public void onBindViewHolder(TicketsOrderListHolder holder, final int position) {
        TicketsOrderListEntity.TicketOrderListData data = mData.get(position);

        // Glide loads the package image asynchronously into the row's ImageView and shows
        // default_load_pic if the load fails.
        Glide.with(mContext).load(data.getPackageTicketImg())
                .error(R.mipmap.default_load_pic)
                .into(holder.ivPackagePic);
        holder.tvStoreName.setText(data.getStoreName());
        holder.tvPackageName.setText(data.getPackageTicketName());
        // This use time is only a default. setOrderTypeInfo replaces this text for unused and
        // fully used orders and may hide the view.
        holder.tvOrderTime.setText(data.getUseTime());
        // Tapping the detail area reports onItemClick with the position captured when the row was
        // bound.
        holder.linOrderDetail.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                monItemClickListener.onItemClick(view,position);
            }
        });


        // The three pay types WX_PAY, ALI_PAY and UN_PAY show the money amount after a yuan sign,
        // so an amount of 25 shows as ￥25. Any other pay type is shown as a coin order, so 300
        // coins shows as 300币.
        if (data.getOrderPayType().equals(FusionCode.TICKET_ORDER_PAY_TYPE.WX_PAY) || data.getOrderPayType().equals(FusionCode.TICKET_ORDER_PAY_TYPE.ALI_PAY) || data.getOrderPayType().equals(FusionCode.TICKET_ORDER_PAY_TYPE.UN_PAY)) {
            holder.tvPackageMoney.setText("￥" + data.getOrderAomunt());
        } else {
            holder.tvPackageMoney.setText(data.getOrderCoin() + "币");
        }

        setOrderTypeInfo(holder,data,position);
    }

    /**
     * Each branch sets the visibility of all seven status views (three action buttons, the time
     * line, the status label, the used stamp and the delete icon), so a recycled row from another
     * status does not keep stale views. A status that matches none of the checked constants leaves
     * the row as it was last bound.
     */
    private void setOrderTypeInfo(TicketsOrderListHolder holder,TicketsOrderListEntity.TicketOrderListData data,int posi){
        if (data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_WAIT_PAY)) {
            /*待支付*/
            holder.tvImportantClickView.setVisibility(View.VISIBLE);
            holder.tvCanClickView.setVisibility(View.GONE);
            holder.tvCantClickView.setVisibility(View.VISIBLE);
            holder.tvOrderTime.setVisibility(View.GONE);
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.ivTicketUsed.setVisibility(View.GONE);
            holder.ivOrderDelete.setVisibility(View.GONE);

            holder.tvOrderStatus.setText(mContext.getString(R.string.ticket_order_wait_pay));
            holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvImportantClickView.setText(mContext.getString(R.string.order_go_to_pay));
            holder.tvCantClickView.setText(mContext.getString(R.string.order_cancel_order));

            // The primary button is labelled with order_go_to_pay and reports through onItemClick,
            // the same callback used when the row is tapped.
            holder.tvImportantClickView.setOnClickListener(new View.OnClickListener()
            {
                @Override
                public void onClick(View view)
                {
                    monItemClickListener.onItemClick(view,posi);
                }
            });
            // The secondary button is labelled order_cancel_order and reports onCancelClick.
            holder.tvCantClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    monItemClickListener.onCancelClick(view,posi);
                }
            });

        } else if (data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_UN_USE) || data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_USE_PART)) {
            /*待使用 使用一半*/
            holder.tvImportantClickView.setVisibility(View.VISIBLE);
            holder.tvCanClickView.setVisibility(View.GONE);
            holder.tvCantClickView.setVisibility(View.GONE);
            holder.tvOrderTime.setVisibility(View.VISIBLE);
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.ivTicketUsed.setVisibility(View.GONE);
            holder.ivOrderDelete.setVisibility(View.GONE);

            holder.tvOrderStatus.setText(mContext.getString(R.string.ticket_un_use));
            holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.theme_color));
            holder.tvImportantClickView.setText(mContext.getString(R.string.ticket_see_qr_code));
            // The validity time is put into the ticket_un_use_time format string, replacing the
            // use time set in onBindViewHolder.
            holder.tvOrderTime.setText(String.format(mContext.getString(R.string.ticket_un_use_time), data.getOrderValidTime()));

            // Partly used tickets hide the validity line and override the VISIBLE set above;
            // unused tickets keep it shown.
            if (data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_USE_PART)) {
                holder.tvOrderTime.setVisibility(View.GONE);
            } else {
                holder.tvOrderTime.setVisibility(View.VISIBLE);
            }
            holder.tvImportantClickView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // For both unused and partly used orders, the primary button asks the listener
                    // to show the QR code.
                    monItemClickListener.onShowQrCode(view,posi);
                }
            });
        } else if (data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_USE_ALL)) {
            /*已使用完*/
            holder.tvImportantClickView.setVisibility(View.GONE);
            holder.tvCanClickView.setVisibility(View.GONE);
            holder.tvCantClickView.setVisibility(View.GONE);
            holder.tvOrderTime.setVisibility(View.GONE);
            holder.tvOrderStatus.setVisibility(View.GONE);
            // A fully used order shows only the used stamp and the delete icon. tvOrderTime is
            // GONE, so the used-time text set below is not visible.
            holder.ivTicketUsed.setVisibility(View.VISIBLE);
            holder.ivOrderDelete.setVisibility(View.VISIBLE);

            holder.tvOrderTime.setText(String.format(mContext.getString(R.string.ticket_used_time), data.getUseTime()));
            holder.ivOrderDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    // The delete icon is the only action for a fully used order.
                    monItemClickListener.onDeleteClick(view,posi);
                }
            });
        } else if (data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_BACKING)) {
            /*退款单 退款中*/
            holder.tvImportantClickView.setVisibility(View.GONE);
            // A refund in progress shows only tvCanClickView, which carries the same
            // ticket_order_backing text as the status label, in orange.
            holder.tvCanClickView.setVisibility(View.VISIBLE);
            holder.tvCantClickView.setVisibility(View.GONE);
            holder.tvOrderTime.setVisibility(View.GONE);
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.ivTicketUsed.setVisibility(View.GONE);
            holder.ivOrderDelete.setVisibility(View.GONE);

            holder.tvOrderStatus.setText(mContext.getString(R.string.ticket_order_backing));
            holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.ticket_orange));
            holder.tvCanClickView.setText(mContext.getString(R.string.ticket_order_backing));

        } else if (data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_BACK)) {
            /*退款单 退款成功*/
            holder.tvImportantClickView.setVisibility(View.GONE);
            holder.tvCanClickView.setVisibility(View.GONE);
            // A completed refund shows tvCantClickView with the ticket_used text and a green
            // status label.
            holder.tvCantClickView.setVisibility(View.VISIBLE);
            holder.tvOrderTime.setVisibility(View.GONE);
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.ivTicketUsed.setVisibility(View.GONE);
            holder.ivOrderDelete.setVisibility(View.GONE);

            holder.tvOrderStatus.setText(mContext.getString(R.string.ticket_order_back_success));
            holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.color_green));
            holder.tvCantClickView.setText(mContext.getString(R.string.ticket_used));

        } else if (data.getOrderStatus().equals(FusionCode.TICKET_ORDER_TYPE.ORDER_GONE_DATE)) {
            /*订单过期*/
            holder.tvImportantClickView.setVisibility(View.GONE);
            holder.tvCanClickView.setVisibility(View.GONE);
            // An expired order shows a grey status, the ticket_order_time_gone_info note and the
            // time line with the use time from onBindViewHolder.
            holder.tvCantClickView.setVisibility(View.VISIBLE);
            holder.tvOrderTime.setVisibility(View.VISIBLE);
            holder.tvOrderStatus.setVisibility(View.VISIBLE);
            holder.ivTicketUsed.setVisibility(View.GONE);
            holder.ivOrderDelete.setVisibility(View.GONE);

            holder.tvOrderStatus.setText(mContext.getString(R.string.ticket_order_time_gone));
            holder.tvOrderStatus.setTextColor(mContext.getResources().getColor(R.color.gary_text_color));
            holder.tvCantClickView.setText(mContext.getString(R.string.ticket_order_time_gone_info));
        }
    }

    @Override
    public int getItemCount() {
        // A null list or an empty list both give 0 rows, so onBindViewHolder is never reached
        // before setData supplies entries.
        if (mData == null || mData.size() <= 0) {
            return 0;
        } else {
            return mData.size();
        }
    }
    /**
     * Row callbacks. The position is the adapter position at bind time, which the caller can use
     * to find the entry in the list it passed to setData.
     */
    public interface OnItemClickListener {

        void onItemClick(View view, int position);
        void onCancelClick(View view, int position);
        void onShowQrCode(View view, int position);
        void onDeleteClick(View view, int position);
    }
}
