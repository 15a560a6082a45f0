/*
 * Caches the views of one comment row for a RecyclerView: avatar, name, delete icon, text, time,
 * and a nested list of second-level comments with a load-more label, all looked up once in the
 * constructor.
 */
package com.cyvonor.qigyou.ec.main.show.holder;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.cyvonor.qigyou.ec.R;
import com.cyvonor.qigyou.ec.entity.show.CommentListEntity;
import com.cyvonor.qigyou.ec.main.show.adapter.ShowTowCommentAdapter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.List;

public class ShowCommentHolder extends RecyclerView.ViewHolder {
    /**
     * Not assigned in this holder; it stays null until the code binding the row sets it for
     * twoRlv.
     */
    public ShowTowCommentAdapter mShowTowCommentAdapter;
    /**
     * Starts empty and lives as long as the holder, so entries put here persist when RecyclerView
     * reuses the holder for another row, unless they are cleared.
     */
    public List<CommentListEntity.DataBean.ComentListBean> Data = new ArrayList<>();
    public CircleImageView ivHead;
    public AppCompatTextView tvName;
    public AppCompatImageView ivDel;
    public AppCompatTextView tvDesc;
    public AppCompatTextView tvTime;
    public LinearLayout linContent;
    public AppCompatImageView ivHeadTop;
    public LinearLayoutCompat linRlvTwo;
    public RecyclerView twoRlv;
    public AppCompatTextView tvAddMore;

    public ShowCommentHolder(View itemView) {
        super(itemView);
        // Each lookup runs once per holder. findViewById returns null when the inflated layout
        // lacks the id, and a view of another type makes the cast throw ClassCastException.
        ivHead = (CircleImageView) itemView.findViewById(R.id.iv_head);

        tvName = (AppCompatTextView) itemView.findViewById(R.id.tv_nick_name);
        ivDel = (AppCompatImageView) itemView.findViewById(R.id.iv_comment_del);

        tvDesc = (AppCompatTextView) itemView.findViewById(R.id.tv_desc);
        tvTime = (AppCompatTextView) itemView.findViewById(R.id.tv_time);

        linContent = (LinearLayout) itemView.findViewById(R.id.lin_content);
        ivHeadTop = (AppCompatImageView) itemView.findViewById(R.id.iv_head_top);

        linRlvTwo = (LinearLayoutCompat) itemView.findViewById(R.id.lin_two_content);
        twoRlv = (RecyclerView) itemView.findViewById(R.id.rlv_tow_comments);
        tvAddMore = (AppCompatTextView) itemView.findViewById(R.id.tv_add_more_comment);
    }
}
