/*
 * Caches the views of one coin-code list row so the adapter can bind data without repeated
 * lookups. All fields are public and start as null. The constructor assigns each field by id from
 * the row layout, and a field stays null if the layout lacks that id.
 */
package com.cyvonor.qigyou.ec.main.mime.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class CoinCodeHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivBrandPic = null;
    public AppCompatTextView tvStoreName = null;
    public AppCompatTextView tvCoinNum = null;
    public AppCompatTextView tvCheckCode = null;
    public AppCompatTextView tvSaveCoin = null;
    public AppCompatTextView tvCodeGone = null;
    public AppCompatTextView tvService = null;
    public AppCompatTextView tvCoinText = null;

    public LinearLayoutCompat linHasGoneTime = null;
    public LinearLayoutCompat linService = null;
    public AppCompatTextView tvGoneTime = null;
    public AppCompatTextView tvStorePackageOnly = null;


    public CoinCodeHolder(View view) {
        super(view);

        ivBrandPic = view.findViewById(R.id.iv_brand_pic);
        tvStoreName = view.findViewById(R.id.tv_store_name);
        tvCoinNum = view.findViewById(R.id.tv_coin_num);
        tvCodeGone = view.findViewById(R.id.tv_code_gone);
        tvCheckCode = view.findViewById(R.id.tv_check_code);
        tvSaveCoin = view.findViewById(R.id.tv_save_coin);
        tvService = view.findViewById(R.id.tv_service);
        tvCoinText = view.findViewById(R.id.tv_coin_text);

        // Bound to lin_not_gone_time, whose name does not match the field name, so check this id
        // before changing the layout.
        linHasGoneTime = view.findViewById(R.id.lin_not_gone_time);
        linService = view.findViewById(R.id.lin_service);
        tvGoneTime = view.findViewById(R.id.tv_gone_time);
        // Looked up like the others. If the row layout has no such id, this field stays null.
        tvStorePackageOnly = view.findViewById(R.id.tv_store_package_only);
    }
}
