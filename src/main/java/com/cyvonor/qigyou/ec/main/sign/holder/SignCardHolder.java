/*
 * View holder for a sign-in card item. The constructor looks up the date, sign-day count, gift
 * image, gift text, finish image and content container once. Binding code then sets them directly
 * through the public fields instead of searching the view tree on each bind.
 */
package com.cyvonor.qigyou.ec.main.sign.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class SignCardHolder extends RecyclerView.ViewHolder {

    public AppCompatTextView tvDate;
    public AppCompatTextView tvSignDays;
    public AppCompatImageView ivSignGiftPic;
    public AppCompatImageView ivSignFinish;
    public AppCompatTextView tvSignGiftInfo;
    public LinearLayoutCompat linSignContent;

    public SignCardHolder(View itemView) {
        super(itemView);
        // findViewById returns null when the inflated layout lacks an id, so the card layout must
        // contain all six ids before any field is used.
        tvDate = itemView.findViewById(R.id.tv_date);
        tvSignDays = itemView.findViewById(R.id.tv_sign_days);
        ivSignGiftPic = itemView.findViewById(R.id.iv_sign_gift_pic);
        tvSignGiftInfo = itemView.findViewById(R.id.tv_sign_gift_info);
        linSignContent = itemView.findViewById(R.id.lin_sign_content);
        ivSignFinish = itemView.findViewById(R.id.iv_sign_finish);

    }
}
