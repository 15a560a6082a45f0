/*
 * Caches seven child views of one row, looked up once when the holder is created and reused each
 * time RecyclerView rebinds the holder to another position.
 */
package com.cyvonor.qigyou.ec.main.onekeybuy.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class LimitCoinSuitHolder extends RecyclerView.ViewHolder {
    public AppCompatTextView tvSuitName;
    public AppCompatTextView tvSuitHistoryMoney;
    public AppCompatTextView tvSuitMoney;
    public AppCompatTextView tvBuyNow;
    public AppCompatImageView ivSuitPic;
    public RecyclerView rlvSuitTag;
    public LinearLayoutCompat linContent;

    public LimitCoinSuitHolder(View itemView) {
        super(itemView);
        ivSuitPic = itemView.findViewById(R.id.iv_suit_pic);
        tvSuitName = itemView.findViewById(R.id.tv_suit_name);
        tvSuitMoney = itemView.findViewById(R.id.tv_suit_money);
        tvSuitHistoryMoney = itemView.findViewById(R.id.tv_suit_history_money);
        // The field name and the id differ slightly (rlvSuitTag against rlv_suit_tags). This is a
        // nested list, and no adapter or layout manager is attached here, so the binding code must
        // supply both before it lays out any rows.
        rlvSuitTag = itemView.findViewById(R.id.rlv_suit_tags);
        tvBuyNow = itemView.findViewById(R.id.tv_buy_now);
        linContent = itemView.findViewById(R.id.lin_content);
    }
}
