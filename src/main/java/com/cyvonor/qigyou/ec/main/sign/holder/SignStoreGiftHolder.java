/*
 * View holder for a store gift item. The constructor caches the content container, the store
 * picture, and the name, distance and address text views. Binding code can then fill each row and
 * attach click handling to the container without repeated lookups.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SignStoreGiftHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat linContent;
    public AppCompatImageView ivStorePic;
    public AppCompatTextView tvStoreName;
    public AppCompatTextView tvStoreLength;
    public AppCompatTextView tvStoreAddress;

    public SignStoreGiftHolder(View itemView) {
        super(itemView);
        // linContent wraps the row's content, making it the natural target for a whole-row click
        // listener.
        linContent = itemView.findViewById(R.id.lin_content);
        ivStorePic = itemView.findViewById(R.id.iv_store_pic);
        tvStoreName = itemView.findViewById(R.id.tv_store_name);
        tvStoreLength = itemView.findViewById(R.id.tv_store_length);
        tvStoreAddress = itemView.findViewById(R.id.tv_store_address);
    }
}
