/*
 * Holds one record-detail row's project name, phone number, time and serial-number views for a
 * RecyclerView adapter, resolved once in the constructor.
 */
package com.cyvonor.qigyou.ec.main.ticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 票券记录详情列表 - Holder
 */
public class TicketsRecordDetailListHolder extends RecyclerView.ViewHolder {

    // 项目的名称
    public AppCompatTextView tvProjectName = null;
    // 手机号
    public AppCompatTextView tvPhoneNum = null;
    // 时间
    public AppCompatTextView tvTimes = null;
    // 票券记录流水号
    public AppCompatTextView tvTicketRecordNum = null;


    public TicketsRecordDetailListHolder(View itemView){
        super(itemView);
        this.tvProjectName = itemView.findViewById(R.id.tv_project_name);
        this.tvPhoneNum = itemView.findViewById(R.id.tv_phone_num);
        this.tvTimes = itemView.findViewById(R.id.tv_times);
        // The serial-number field reads the id tv_record_num, the same id TicketsRecordListHolder
        // uses, so both row layouts must declare it under that name.
        this.tvTicketRecordNum = itemView.findViewById(R.id.tv_record_num);
    }


}
