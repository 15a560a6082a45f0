/*
 * Holds the six views of a notice row, each found by id once in the constructor so that binding
 * can reuse them after recycling.
 */
package com.cyvonor.qigyou.ec.main.index.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class IndexNoticeHolder extends RecyclerView.ViewHolder{

    //图片
    public AppCompatImageView ivPic;
    //标题
    public AppCompatTextView tvTitle;
    //未读标记
    public AppCompatImageView ivUnRead;

    public AppCompatTextView tvTime;

    public AppCompatTextView tvDesc;

    /**
     * The only layout among the fields; the others are single image or text views.
     */
    public LinearLayoutCompat linContent;

    public IndexNoticeHolder(View itemView) {
        super(itemView);
        ivPic = itemView.findViewById(R.id.iv_pic);
        // The unread image is looked up before the title, unlike the field order; each lookup is
        // independent, so the order has no effect.
        ivUnRead = itemView.findViewById(R.id.iv_un_read);
        tvTitle = itemView.findViewById(R.id.tv_title);
        tvTime = itemView.findViewById(R.id.tv_time);
        tvDesc = itemView.findViewById(R.id.tv_desc);
        linContent = itemView.findViewById(R.id.lin_content);
    }
}
