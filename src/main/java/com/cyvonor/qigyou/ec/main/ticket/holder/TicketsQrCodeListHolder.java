/*
 * Keeps the name, total-count and remaining-count views of one project row in a QR-code list,
 * found once when the row holder is created.
 */
package com.cyvonor.qigyou.ec.main.ticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 套餐二维码项目列表 - Holder
 */
public class TicketsQrCodeListHolder extends RecyclerView.ViewHolder {

    // 项目名称
    public AppCompatTextView tvProjectName = null;
    // 项目的总次数
    public AppCompatTextView tvProjectAllTimes = null;
    // 项目待使用的次数
    public AppCompatTextView tvProjectUnUse = null;


    /**
     * itemView must contain all three ids; any one that is absent leaves its field null for later
     * binding code.
     */
    public TicketsQrCodeListHolder(View itemView){
        super(itemView);
        this.tvProjectName = itemView.findViewById(R.id.tv_project_name);
        this.tvProjectAllTimes = itemView.findViewById(R.id.tv_project_all_times);
        this.tvProjectUnUse = itemView.findViewById(R.id.tv_project_un_use);
    }


}
