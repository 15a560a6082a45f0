/*
 * Shows payment options as a single-choice list. Each row gets the option's description, a check
 * box that mirrors its select flag, and an icon and label chosen by its pay type. Tapping a row's
 * clickable area clears the select flag on every entry, sets it on the tapped one, redraws the
 * whole list and then reports the position to the registered listener. Selection state lives in
 * the entity objects themselves, so the caller's list sees the change.
 */
package com.cyvonor.qigyou.ec.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.order.entity.OrderPayTypesEntity;
import com.cyvonor.qigyou.ec.main.order.holder.OrderPayTypesHolder;

import java.util.List;

public class OrderPayTypesAdapter extends RecyclerView.Adapter<OrderPayTypesHolder> {

    private Context mContext;
    /**
     * Stored by reference. setData does not notify, so the caller must refresh the adapter after
     * replacing the list.
     */
    private List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> mData;
    private OnItemClickListener monItemClickListener = null;

    public OrderPayTypesAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setonItemClickListener(OnItemClickListener onItemClickListener) {
        this.monItemClickListener = onItemClickListener;
    }

    public void setData(List<OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public OrderPayTypesHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderPayTypesHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_pay_types, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderPayTypesHolder holder, int position) {
        holder.tvPayInfo.setText(mData.get(position).getMarketDes());
        // Both branches set the box explicitly because a recycled holder keeps the previous row's
        // checked state.
        if (mData.get(position).isSelect()) {
            holder.cbPayType.setChecked(true);
        } else {
            holder.cbPayType.setChecked(false);
        }

        //1 微信  2 阿里 3 银联
        if (mData.get(position).getPayType() == 1) {
            //微信支付
            Glide.with(mContext).load(R.mipmap.icon_order_wx_pay).into(holder.ivCheckImg);
            holder.tvCheck.setText("微信支付");
        } else if (mData.get(position).getPayType() == 2) {
            //阿里支付
            Glide.with(mContext).load(R.mipmap.icon_order_ali_pay).into(holder.ivCheckImg);
            holder.tvCheck.setText("支付宝支付");
        } else if (mData.get(position).getPayType() == 3) {
            //银联支付
            Glide.with(mContext).load(R.mipmap.icon_order_cloud_pay).into(holder.ivCheckImg);
            holder.tvCheck.setText("云闪付支付");
        }

        // Each tap makes the choice exclusive. For example, tapping row 2 of three clears rows 0
        // to 2 and sets row 2, and the redraw rebinds every box so only row 2 is checked. A pay
        // type other than 1, 2 or 3 sets neither icon nor label. The listener is called last and
        // must already be set when a row is tapped.
        holder.linCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                for (OrderPayTypesEntity.BodyBean.UnionpayPaymentSettingsBean bean : mData) {
                    bean.setSelect(false);
                }
                mData.get(position).setSelect(true);
                notifyDataSetChanged();
                monItemClickListener.onItemClick(v, position);
            }
        });
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }
}
