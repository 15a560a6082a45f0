/*
 * Caches ten child views of one row, including a ConstraintLayout and a nested RecyclerView, so
 * binding reads fields rather than searching the view tree. Lookups happen once, in the
 * constructor, and the holder is reused as RecyclerView recycles rows, so any field left unset on
 * a bind still shows the previous item's state.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PackageNewHolder extends RecyclerView.ViewHolder {
    public AppCompatImageView ivPackageImg;
    public AppCompatTextView tvPackageName;
    public AppCompatTextView tvPackageMoney;
    public AppCompatTextView tvPackageHistoryMoney;
    public AppCompatTextView tvBuyNow;
    public AppCompatTextView tvPointGet;
    public AppCompatTextView tvHotFire;
    public RecyclerView rlvPackageTips;
    public AppCompatTextView tvStorePackage;
    public ConstraintLayout clContent;

    public PackageNewHolder(View itemView) {
        super(itemView);
        // rlvPackageTips is a nested list with no adapter or layout manager set here; the binding
        // code has to provide them.
        rlvPackageTips = itemView.findViewById(R.id.rlv_package_tips);
        ivPackageImg = itemView.findViewById(R.id.iv_package_img);
        tvPackageName = itemView.findViewById(R.id.tv_package_name);
        tvPackageMoney = itemView.findViewById(R.id.tv_package_money);
        tvPackageHistoryMoney = itemView.findViewById(R.id.tv_package_history_money);
        tvBuyNow = itemView.findViewById(R.id.tv_buy_now);
        tvPointGet = itemView.findViewById(R.id.tv_point_get);
        tvHotFire = itemView.findViewById(R.id.tv_hot_fire);
        clContent = itemView.findViewById(R.id.cl_content);
        tvStorePackage = itemView.findViewById(R.id.tv_store_package);
    }
}
