/*
 * Keeps the picture, name, distance, address and content layout of one store row, each looked up
 * once by id when the holder is built.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

/**
 * 搜索页的门店列表
 */
public class StoreSearchHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivStorePic;

    public AppCompatTextView tvStoreName;

    public AppCompatTextView tvStoreDistance;

    public AppCompatTextView tvStoreAddress;

    public LinearLayoutCompat linContent;

    public StoreSearchHolder(View itemView) {
        super(itemView);

        ivStorePic = itemView.findViewById(R.id.iv_store_pic);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
        // The distance and address ids drop the store prefix used in the field names, so edit by
        // id, not by field name.
        tvStoreDistance = itemView.findViewById(R.id.tv_distance);
        tvStoreAddress = itemView.findViewById(R.id.tv_address);
        linContent = itemView.findViewById(R.id.lin_content);
    }
}
