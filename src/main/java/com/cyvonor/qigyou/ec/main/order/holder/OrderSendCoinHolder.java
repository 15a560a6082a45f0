/*
 * Caches the single text view of a coin amount row, which OrderSendCoinAdapter fills with the
 * amount and its coin suffix.
 */
package com.cyvonor.qigyou.ec.main.order.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class OrderSendCoinHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvCoinNum;

    public OrderSendCoinHolder(@NonNull View itemView) {
        super(itemView);
        tvCoinNum = itemView.findViewById(R.id.tv_coin);
    }
}
