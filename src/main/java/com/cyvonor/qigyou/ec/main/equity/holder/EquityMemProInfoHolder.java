/*
 * Caches the container, image and text of one info row, looked up once when the row is inflated so
 * binding code can set the icon and text without searching the view tree again.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class EquityMemProInfoHolder extends RecyclerView.ViewHolder {
    public LinearLayoutCompat linContent;
    public AppCompatImageView ivProInfoImg;
    public AppCompatTextView tvProInfoText;

    public EquityMemProInfoHolder(View view) {
        super(view);
        linContent = (LinearLayoutCompat) view.findViewById(R.id.lin_content);
        ivProInfoImg = (AppCompatImageView) view.findViewById(R.id.iv_pro_info_img);
        tvProInfoText = (AppCompatTextView) view.findViewById(R.id.tv_pro_info_text);
    }
}
