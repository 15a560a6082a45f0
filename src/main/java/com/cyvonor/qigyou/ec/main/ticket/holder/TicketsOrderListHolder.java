/*
 * Caches the views of one order row in a RecyclerView list so binding code can set store, package,
 * price, time and status, and the three action buttons, without searching the row again. The
 * constructor resolves every field once from the inflated row; fields stay null until then and
 * afterwards hold whatever findViewById returned.
 */
package com.cyvonor.qigyou.ec.main.ticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 套餐订单列表 - Holder
 */
public class TicketsOrderListHolder extends RecyclerView.ViewHolder {

    // 套餐名称
    public AppCompatTextView tvPackageName = null;
    // 门店名称
    public AppCompatTextView tvStoreName = null;
    // 订单的状态
    public AppCompatTextView tvOrderStatus = null;
    // 套餐图片
    public AppCompatImageView ivPackagePic = null;
    // 套餐价格
    public AppCompatTextView tvPackageMoney = null;
    // 订单时间
    public AppCompatTextView tvOrderTime = null;
    // 不可点击的按钮
    public AppCompatTextView tvCantClickView = null;
    // 可点击的按钮
    public AppCompatTextView tvCanClickView = null;
    // 重点可点击的按钮
    public AppCompatTextView tvImportantClickView = null;
    // 查看订单-跳转按钮
    public LinearLayoutCompat linOrderDetail = null;
    // 删除 订单
    public AppCompatImageView ivOrderDelete = null;
    // 已使用
    public AppCompatImageView ivTicketUsed = null;

    /**
     * itemView must be the inflated order row; an id absent from it leaves that field null, and a
     * view whose type differs from the field's throws ClassCastException at the assignment.
     */
    public TicketsOrderListHolder(View itemView) {
        super(itemView);
        // The lookup order has no effect, since each field is resolved on its own; tvPackageName
        // is declared first but assigned fourth.
        this.tvStoreName = itemView.findViewById(R.id.tv_store_name);
        this.tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
        this.ivPackagePic = itemView.findViewById(R.id.iv_package_pic);
        this.tvPackageName = itemView.findViewById(R.id.tv_package_name);
        this.tvPackageMoney = itemView.findViewById(R.id.tv_package_money);
        this.tvOrderTime = itemView.findViewById(R.id.tv_order_time);
        this.tvCantClickView = itemView.findViewById(R.id.tv_cant_click);
        this.tvCanClickView = itemView.findViewById(R.id.tv_can_click);
        this.tvImportantClickView = itemView.findViewById(R.id.tv_important_click);
        this.linOrderDetail = itemView.findViewById(R.id.lin_order_detail);
        this.ivOrderDelete = itemView.findViewById(R.id.iv_order_delete);
        this.ivTicketUsed = itemView.findViewById(R.id.iv_ticket_used);
    }
}
