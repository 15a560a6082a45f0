/*
 * Caches eleven child views of one row, found once when the holder is created and reused for every
 * position RecyclerView binds it to. Several ids here, such as tv_package_name, tv_package_money
 * and tv_buy_now, are also looked up by GameTicketHolder and PackageNewHolder.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PackageSortHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvPackageName;
    public AppCompatTextView tvPackageHistoryMoney;
    public AppCompatTextView tvPackageMoney;
    public AppCompatTextView tvBuyNow;
    public AppCompatImageView ivPackagePic;
    public AppCompatTextView tvPointGet;
    public AppCompatTextView tvHotFire;
    public LinearLayoutCompat linContent;
    public AppCompatTextView tvStorePackageOnly;
    public RecyclerView recyclerView;
    public AppCompatTextView tvOrderType;

    public PackageSortHolder(View itemView) {
        super(itemView);
        ivPackagePic = itemView.findViewById(R.id.iv_package_pic);
        tvPackageName = itemView.findViewById(R.id.tv_package_name);
        tvPackageMoney = itemView.findViewById(R.id.tv_package_money);
        tvPackageHistoryMoney = itemView.findViewById(R.id.tv_package_history_money);
        tvBuyNow = itemView.findViewById(R.id.tv_buy_now);
        linContent = itemView.findViewById(R.id.lin_content);
        tvHotFire = itemView.findViewById(R.id.tv_hot_fire);
        tvPointGet = itemView.findViewById(R.id.tv_point_get);
        // The generic field name recyclerView maps to rlv_package_condition, a nested list whose
        // adapter and layout manager are not set here.
        recyclerView = itemView.findViewById(R.id.rlv_package_condition);
        tvOrderType = itemView.findViewById(R.id.tv_order_type);
        // tvStorePackageOnly reads the id tv_store_package, the same id PackageNewHolder keeps in
        // tvStorePackage.
        tvStorePackageOnly = itemView.findViewById(R.id.tv_store_package);
    }
}
