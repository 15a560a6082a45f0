/*
 * Caches the views of one exchangeable package row, namely the picture, name, exchange button,
 * coin row and its amount. Each is looked up once by id so that binding can set them directly.
 */
package com.cyvonor.qigyou.ec.main.playticket.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class PlayTicketGetGoodsHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivPlayTicketGetGoodsPic;
    public AppCompatTextView tvGoodsName;
    public AppCompatTextView tvGetNow;
    public LinearLayoutCompat linCoins;
    public AppCompatTextView tvPackageCoins;

    /**
     * Each id must exist in the inflated layout, or the matching field is null and binding it
     * fails.
     */
    public PlayTicketGetGoodsHolder(View view){
        super(view);
        ivPlayTicketGetGoodsPic = view.findViewById(R.id.iv_play_ticket_get_goods_pic);
        tvGoodsName = view.findViewById(R.id.tv_goods_name);
        tvGetNow = view.findViewById(R.id.tv_get_now);
        linCoins = view.findViewById(R.id.lin_coins);
        tvPackageCoins = view.findViewById(R.id.tv_package_coins);
    }
}
