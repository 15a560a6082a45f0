/*
 * Caches the views of one order row for a list adapter. These include store and status texts, the
 * package picture, name, price and count, and three action texts named as not clickable, clickable
 * and important. There is also a coin-saving text, a details container and a store-package label.
 * Lookups run once per holder, so binding a recycled row only sets content on these fields.
 */
package com.cyvonor.qigyou.ec.main.order.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class OrderListHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvStoreName;
    public AppCompatTextView tvOrderStatus;
    public AppCompatImageView ivPackagePic;
    public AppCompatTextView tvPackageName;
    public AppCompatTextView tvPackagePrice;
    public AppCompatTextView tvPackageNum;
    public AppCompatTextView tvCantClick;
    public AppCompatTextView tvCanClick;
    public AppCompatTextView tvImportantClick;
    public AppCompatTextView tvSaveCoin;
    public LinearLayoutCompat linOrderDetail;
    public AppCompatTextView tvStorePackageOnly;

    /**
     * Each field is found within this row's item view only, so identical ids in other rows do not
     * clash. An id absent from the layout leaves its field null.
     */
    public OrderListHolder(@NonNull View itemView) {
        super(itemView);

        tvStoreName = itemView.findViewById(R.id.tv_store_name);
        tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
        ivPackagePic = itemView.findViewById(R.id.iv_package_pic);
        tvPackageName = itemView.findViewById(R.id.tv_package_name);
        tvPackagePrice = itemView.findViewById(R.id.tv_package_price);
        tvPackageNum = itemView.findViewById(R.id.tv_package_num);
        tvCantClick = itemView.findViewById(R.id.tv_cant_click);
        tvCanClick = itemView.findViewById(R.id.tv_can_click);
        tvImportantClick = itemView.findViewById(R.id.tv_important_click);
        tvSaveCoin = itemView.findViewById(R.id.tv_save_coin);
        linOrderDetail = itemView.findViewById(R.id.lin_order_detail);
        tvStorePackageOnly = itemView.findViewById(R.id.tv_store_package_only);
    }
}
