/*
 * Holds the four views of one package-item row (the project container, name, usage count and
 * price) so list binding reads them from fields instead of calling findViewById on each bind.
 */
package com.cyvonor.qigyou.ec.main.ticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 套餐项目列表 - Holder
 */
public class TicketsPackageItemsHolder extends RecyclerView.ViewHolder {

    // 项目模块
    public LinearLayoutCompat linProject = null;
    // 项目名称
    public AppCompatTextView tvTicketItemName = null;
    // 项目次数
    public AppCompatTextView tvTicketItemTimes = null;
    // 价格
    public AppCompatTextView tvTicketMoney = null;


    /**
     * Resolves each field once from the row view; an id missing from the layout leaves its field
     * null.
     */
    public TicketsPackageItemsHolder(View itemView){
        super(itemView);
        this.linProject = itemView.findViewById(R.id.lin_project);
        this.tvTicketMoney = itemView.findViewById(R.id.tv_ticket_money);
        this.tvTicketItemTimes = itemView.findViewById(R.id.tv_ticket_item_times);
        this.tvTicketItemName = itemView.findViewById(R.id.tv_ticket_item_name);
    }


}
