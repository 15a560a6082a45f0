/*
 * Caches the views of one order row so an adapter can fill them without searching the view tree on
 * each bind. The row holds store name, order status, package picture, name, price and count, an
 * icon and text for the back status, and a container for the order details.
 */
package com.cyvonor.qigyou.ec.main.order.holder;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class OrderBackListHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvStoreName;
    public AppCompatTextView tvOrderStatus;
    public AppCompatImageView ivPackagePic;
    public AppCompatTextView tvPackageName;
    public AppCompatTextView tvPackagePrice;
    public AppCompatTextView tvPackageNum;
    public AppCompatImageView ivBackStatus;
    public AppCompatTextView tvBackStatus;

    public LinearLayoutCompat linOrderDetail;

    /**
     * Lookups run once per holder and search only this row's item view. Any id missing from the
     * inflated layout leaves its field null.
     */
    public OrderBackListHolder(@NonNull View itemView) {
        super(itemView);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
        tvOrderStatus = itemView.findViewById(R.id.tv_order_status);
        ivPackagePic = itemView.findViewById(R.id.iv_package_pic);
        tvPackageName = itemView.findViewById(R.id.tv_package_name);
        tvPackagePrice = itemView.findViewById(R.id.tv_package_price);
        tvPackageNum = itemView.findViewById(R.id.tv_package_num);
        ivBackStatus = itemView.findViewById(R.id.iv_back_status);
        tvBackStatus = itemView.findViewById(R.id.tv_back_status);

        linOrderDetail = itemView.findViewById(R.id.lin_order_detail);
    }
}
