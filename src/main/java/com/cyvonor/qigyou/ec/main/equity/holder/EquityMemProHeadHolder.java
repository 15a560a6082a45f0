/*
 * Caches the views of one avatar row: a container, a top image, a check image, the circular avatar
 * and a name label. The lookups run once in the constructor; the layout must supply each id with
 * the matching widget type, or the cast throws.
 */
package com.cyvonor.qigyou.ec.main.equity.holder;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class EquityMemProHeadHolder extends RecyclerView.ViewHolder {
    public RelativeLayout rlvContent;
    public AppCompatImageView ivHeadTop;//头像上的边框
    public AppCompatImageView ivCheck;
    public CircleImageView ivHead;
    public AppCompatTextView tvHeadName;

    public EquityMemProHeadHolder(View view) {
        super(view);
        rlvContent = (RelativeLayout) view.findViewById(R.id.rlv_content);
        ivHeadTop = (AppCompatImageView) view.findViewById(R.id.iv_head_top);
        ivCheck = (AppCompatImageView) view.findViewById(R.id.iv_check);
        ivHead = (CircleImageView) view.findViewById(R.id.iv_head);
        tvHeadName = (AppCompatTextView) view.findViewById(R.id.tv_head_name);
    }
}
