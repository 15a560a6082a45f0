/*
 * View holder for a single sign-in item with a point image, a point text and a finish image. These
 * are looked up once, so binding code can set them through the public fields.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SignHolder extends RecyclerView.ViewHolder {

    public AppCompatImageView ivSignFinish;
    public AppCompatImageView ivSignPoint;
    public AppCompatTextView tvSignPoint;

    public SignHolder(View itemView) {
        super(itemView);
        // Each field stays null if the item layout lacks the matching id.
        tvSignPoint = itemView.findViewById(R.id.tv_sign_point);
        ivSignPoint = itemView.findViewById(R.id.iv_sign_point);
        ivSignFinish = itemView.findViewById(R.id.iv_sign_finish);
    }
}
