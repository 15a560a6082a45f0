/*
 * View holder for a notice item. It caches the container, image, title, time, view count and
 * comment count views found in the item layout when the holder is built.
 */
package com.cyvonor.qigyou.ec.main.match.holder;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;

public class MatchHomeNoticeHolder extends RecyclerView.ViewHolder {

    public LinearLayoutCompat linContent;//内容
    public AppCompatImageView ivNoticeImg;//图片
    public AppCompatTextView tvNoticeTitle;//标题
    public AppCompatTextView tvTime;//时间
    public AppCompatTextView tvSee;//查看数
    public AppCompatTextView tvSay;//评论数

    public MatchHomeNoticeHolder(View itemView) {
        super(itemView);
        // findViewById searches only this item's view tree, so ids such as lin_content can repeat
        // in other holders' layouts without clashing. A missing id leaves the field null.
        linContent = (LinearLayoutCompat) itemView.findViewById(R.id.lin_content);
        ivNoticeImg = (AppCompatImageView) itemView.findViewById(R.id.iv_notice_img);
        tvNoticeTitle = (AppCompatTextView) itemView.findViewById(R.id.tv_notice_title);
        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);
        tvSee = (AppCompatTextView) itemView.findViewById(R.id.tv_see);
        tvSay = (AppCompatTextView) itemView.findViewById(R.id.tv_say);
    }

}
