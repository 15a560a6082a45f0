/*
 * Holds eleven child views of one row, found once in the constructor so each later bind writes
 * straight to the fields. RecyclerView recycles the holder across positions, so any view the
 * binding code leaves unset keeps what an earlier item put there.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class GameTicketHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvPackageName;
    public AppCompatTextView tvPackageHistoryMoney;
    public AppCompatTextView tvPackageMoney;
    public AppCompatTextView tvBuyNow;
    public AppCompatImageView ivPackagePic;
    public AppCompatTextView tvPointGet;
    public AppCompatTextView tvHotFire;
    public LinearLayoutCompat linContent;
    public AppCompatTextView tvProject1;
    public AppCompatTextView tvProject2;
    public AppCompatTextView tvMore;

    public GameTicketHolder(View itemView) {
        super(itemView);
        // Each lookup returns null if the inflated layout lacks that id, so the view passed in
        // must contain all eleven ids below.
        ivPackagePic = itemView.findViewById(R.id.iv_package_pic);
        tvPackageName = itemView.findViewById(R.id.tv_package_name);
        tvPackageMoney = itemView.findViewById(R.id.tv_package_money);
        tvPackageHistoryMoney = itemView.findViewById(R.id.tv_package_history_money);
        tvBuyNow = itemView.findViewById(R.id.tv_buy_now);
        linContent = itemView.findViewById(R.id.lin_content);
        tvHotFire = itemView.findViewById(R.id.tv_hot_fire);
        tvPointGet = itemView.findViewById(R.id.tv_point_get);
        tvProject1 = itemView.findViewById(R.id.tv_project_1);
        tvProject2 = itemView.findViewById(R.id.tv_project_2);
        tvMore = itemView.findViewById(R.id.tv_more);
    }
}
