/*
 * Displays a plain list of coin amounts given as strings, one row per entry, each shown with a
 * suffix meaning game coins. Rows are not clickable, and the adapter keeps no state besides the
 * list.
 */
package com.cyvonor.qigyou.ec.main.order.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.main.order.holder.OrderSendCoinHolder;

import java.util.List;

public class OrderSendCoinAdapter extends RecyclerView.Adapter<OrderSendCoinHolder> {

    private Context mContext;
    /**
     * Stored by reference without a refresh. A null or empty list yields zero rows.
     */
    private List<String> mData;

    public OrderSendCoinAdapter(Context mContext) {
        this.mContext = mContext;
    }

    public void setData(List<String> data) {
        this.mData = data;
    }

    @NonNull
    @Override
    public OrderSendCoinHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderSendCoinHolder(LayoutInflater.from(mContext).inflate(R.layout.adapter_send_coin_list, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull OrderSendCoinHolder holder, int position) {
        // The amount string is used as is, so "50" becomes "50枚游戏币".
        holder.tvCoinNum.setText(mData.get(position) + "枚游戏币");
    }

    @Override
    public int getItemCount() {
        if (mData != null && mData.size() > 0) {
            return mData.size();
        } else {
            return 0;
        }
    }
}
