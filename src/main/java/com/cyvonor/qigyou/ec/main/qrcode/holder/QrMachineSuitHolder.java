/*
 * Caches the image, text and container views of one adapter_qr_suit row so QrMachineSuitAdapter
 * can bind and style them without repeated lookups.
 */
package com.cyvonor.qigyou.ec.main.qrcode.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class QrMachineSuitHolder extends RecyclerView.ViewHolder{
    public AppCompatImageView ivCoinsSelect;
    public AppCompatTextView tvCoinsSelect;
    public LinearLayoutCompat linContent;

    public QrMachineSuitHolder(View itemView) {
        super(itemView);
        // The casts assume the layout declares these ids with these AppCompat types; a mismatch
        // throws ClassCastException when the holder is created.
        this.ivCoinsSelect = (AppCompatImageView) itemView.findViewById(R.id.iv_coins_select);
        this.tvCoinsSelect = (AppCompatTextView) itemView.findViewById(R.id.tv_coin_select_text);
        this.linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
    }
}
