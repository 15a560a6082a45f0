/*
 * Caches an image, two texts and a layout container of one row, found when the holder is created
 * so binding can reuse them.
 */
package com.cyvonor.qigyou.ec.main.integral.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IntegralHomeSalesKillHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivImg;
    public AppCompatTextView tvName;
    public AppCompatTextView tvSalesIntegral;
    public LinearLayoutCompat linContent;

    public IntegralHomeSalesKillHolder(View itemView) {
        super(itemView);
        ivImg = itemView.findViewById(R.id.iv_img);
        tvName = itemView.findViewById(R.id.tv_name);
        tvSalesIntegral = itemView.findViewById(R.id.tv_sales_integral);
        // lin_content is also the id GuessLikeHolder reads; each holder searches only inside its
        // own item view.
        linContent = itemView.findViewById(R.id.lin_content);
    }
}
