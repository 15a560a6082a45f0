/*
 * Holds the views of one RecyclerView row, looked up once from the row layout so an adapter can
 * fill them for each item without searching again. The fields are public so the adapter writes to
 * them directly.
 */
package com.cyvonor.qigyou.ec.main.limitcoin.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvGoneTime;//时间
    public AppCompatTextView tvStoreName;//门店名称
    public AppCompatTextView tvMachineType;//设备
    public AppCompatTextView tvOrderNo;//订单
    public AppCompatTextView tvUseTime;//使用时长
    public AppCompatTextView tvCoinNum; //抵扣价值
    public ConstraintLayout clContent;

    /**
     * Every lookup runs against itemView, so the row layout must contain all seven ids. A missing
     * id leaves its field null.
     */
    public LimitCoinHolder(View itemView) {
        super(itemView);
        clContent = (ConstraintLayout) itemView.findViewById(R.id.cl_content);
        tvOrderNo = (AppCompatTextView) itemView.findViewById(R.id.tv_order_no);
        tvGoneTime = (AppCompatTextView) itemView.findViewById(R.id.tv_gone_time);
        tvStoreName = (AppCompatTextView) itemView.findViewById(R.id.tv_store_name);
        tvMachineType = (AppCompatTextView) itemView.findViewById(R.id.tv_machine_type);
        tvUseTime = (AppCompatTextView) itemView.findViewById(R.id.tv_use_time);
        tvCoinNum = (AppCompatTextView) itemView.findViewById(R.id.tv_coin_num);
    }
}
