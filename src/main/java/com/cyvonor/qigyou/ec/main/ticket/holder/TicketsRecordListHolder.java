/*
 * Caches the project-name and serial-number views of one record row so an adapter can fill them
 * per position without searching the row again.
 */
package com.cyvonor.qigyou.ec.main.ticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 票券记录列表 - Holder
 */
public class TicketsRecordListHolder extends RecyclerView.ViewHolder {

    // 项目的名称
    public AppCompatTextView tvProjectName = null;
    // 票券记录流水号
    public AppCompatTextView tvTicketRecordNum = null;


    public TicketsRecordListHolder(View itemView){
        super(itemView);
        this.tvProjectName = itemView.findViewById(R.id.tv_project_name);
        // Uses R.id.tv_record_num, the id the detail row holder also reads.
        this.tvTicketRecordNum = itemView.findViewById(R.id.tv_record_num);
    }


}
