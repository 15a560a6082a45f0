/*
 * Caches six child views of one row when the holder is created, letting the adapter rebind
 * recycled rows by writing to these fields directly.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class StoresSortHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvStoreName;
    public AppCompatTextView tvStoreLength;
    public AppCompatTextView tvStoreAddress;
    public AppCompatImageView ivStorePic;
    public LinearLayoutCompat linContent;
    public AppCompatImageView ivSelectStore;
    public StoresSortHolder(View itemView) {
        super(itemView);
        ivStorePic = itemView.findViewById(R.id.iv_store_pic);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
        tvStoreLength = itemView.findViewById(R.id.tv_store_length);
        tvStoreAddress = itemView.findViewById(R.id.tv_store_address);
        linContent = itemView.findViewById(R.id.lin_content);
        // ivSelectStore is found under iv_is_select_store; because holders are recycled, its state
        // must be set for every position, or a reused row keeps the previous item's state.
        ivSelectStore = itemView.findViewById(R.id.iv_is_select_store);
    }
}
