/*
 * Keeps the checkbox, picture, texts and delete text of one cart row in public fields resolved
 * when the holder is built. An adapter reads and writes these fields during binding, and since
 * rows are reused, a checkbox state set for one position stays on the view until the adapter sets
 * it again.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IntegralShopCarHolder extends RecyclerView.ViewHolder {

    public AppCompatCheckBox cbShopCarGoods;
    public AppCompatImageView ivShopCarGoodsPic;
    public AppCompatTextView tvShopCarGoodsName;
    public AppCompatTextView tvShopCarGoodsStand;
    public AppCompatTextView tvShopCarGoodsIntegral;
    public AppCompatTextView tvShopCarGoodsNum;

    public AppCompatTextView tvShopCarDisplay;
    public AppCompatTextView tvShopCarDiscountIntegral;
    public AppCompatTextView tvDelete;

    public IntegralShopCarHolder(View view) {
        super(view);
        cbShopCarGoods = view.findViewById(R.id.cb_shop_car_goods);
        ivShopCarGoodsPic = view.findViewById(R.id.iv_shop_car_goods_pic);
        tvShopCarGoodsName = view.findViewById(R.id.tv_shop_car_goods_name);
        tvShopCarGoodsStand = view.findViewById(R.id.tv_shop_car_goods_stand);
        tvShopCarGoodsIntegral = view.findViewById(R.id.tv_shop_car_goods_integral);
        tvShopCarGoodsNum = view.findViewById(R.id.tv_shop_car_goods_num);

        // These two fields read tv_display and tv_display_integral, the same ids GuessLikeHolder
        // reads, under different field names.
        tvShopCarDisplay = view.findViewById(R.id.tv_display);
        tvShopCarDiscountIntegral = view.findViewById(R.id.tv_display_integral);

        tvDelete = view.findViewById(R.id.tv_delete);
    }
}
